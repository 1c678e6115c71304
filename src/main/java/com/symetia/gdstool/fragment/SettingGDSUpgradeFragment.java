/*
 * Lets the user pick a GDS upgrade file from the GDS/OneMachine/gds/ folder, send it to the device
 * and see the result. onCreateView lists the files with the CRC suffix and shows their names, cut
 * at the first dot, in a drop-down. It either takes the cached device version from MyApp or polls
 * GDSToolSDK for it every 3 seconds. The upgrade button maps the chosen name back to its file and
 * uploads only when that name differs from the known version. GDSToolSDK replies through CallBack,
 * which posts messages to mUpdateHandler; the handler updates the prompt, stores the version and
 * starts or stops the two timers.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.GDSToolActivity;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.symetia.gdstool.util.GdsUtils;
import com.symetia.gdstool.view.SpinerAdapter;
import com.symetia.gdstool.view.SpinerPopWindow;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drop-down item listener, click listener and SDK callback, so every asynchronous
 * GDSToolSDK reply requested here arrives in CallBack.
 */
public class SettingGDSUpgradeFragment extends Fragment implements SpinerAdapter.IOnItemSelectListener,View.OnClickListener,GDSCallBack{

	private static final String TAG = "SettingGDSUpgradeFragment";
	private TextView mChoiceFileTv;
	private LinearLayout mPullDownLy;
	private SpinerPopWindow mSpinerPopWindow;
	private SpinerAdapter mAdapter;
	private Button mTestUpgradeBtn;
	/**
	 * Passed to FileUtils.getFile to select the upgrade files in the folder.
	 */
	private String gdsFileSuffix = "CRC";
	private GDSToolActivity gdsMainActivity;
	/**
	 * mFileList and fileNameList keep the same order, and fileNameList holds each file's name cut
	 * at its first dot, as shown in the drop-down.
	 */
	private ArrayList<File> mFileList = new ArrayList<File>();
	private List<String> fileNameList = new ArrayList<String>();
	private MyApp mMyApp;
	private GDSToolSDK gdsApi;
	private TextView mPrompt;
	private View mUpdateGdsView;
	/**
	 * timer polls for the version, while resetGDSTimer with task repeats the restart request;
	 * cancelTimer clears the second pair together.
	 */
	private Timer timer;
	private Timer resetGDSTimer;
	private TimerTask task;
	private GDSToolActivity mainActivity;
	private TextView hasFile;
	/**
	 * Message codes for mUpdateHandler; CallBack posts RESET_GDS_SUCCESS, UPDATESUCCESS,
	 * UPDATEFAIL and GDS_VERSION.
	 */
	private static final int RESET_GDS_SUCCESS = 0;
	private static final int UPDATING = 1;
	private static final int UPDATEED = 2;
	private static final int UPDATEFAIL = 3;
	private static final int UPDATESUCCESS = 4;
	private static final int GDS_VERSION = 5;
	/**
	 * Device version from command 4 or from MyApp; while null, isCanUpgrade refuses every file and
	 * the poll keeps asking.
	 */
	private String gdsVersionOld;

	@Override
	public void onAttach(Activity activity) {
		// Both activity fields hold the same host reference and are left unset for any other
		// activity type.
		if (activity instanceof GDSToolActivity) {
			gdsMainActivity = (GDSToolActivity) activity;
			mainActivity = gdsMainActivity;
		}
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = MyApp.newInstance();
		gdsApi = MyApp.getGdsApi();
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.setting_gds_upgrade, container, false);
        mTestUpgradeBtn = (Button) view.findViewById(R.id.setting_gds_upgrade_btn);
        mTestUpgradeBtn.setOnClickListener(this);
        hasFile = (TextView) view.findViewById(R.id.setting_gpd_upgrade_hasfile);
        mChoiceFileTv = (TextView) view.findViewById(R.id.setting_gds_upgrade_tv);
        mPullDownLy = (LinearLayout) view.findViewById(R.id.setting_gds_upgrade_ly);
        mPullDownLy.setOnClickListener(this);
        mPrompt = (TextView) view.findViewById(R.id.setting_gpd_upgrade_prompt);
        mUpdateGdsView = view.findViewById(R.id.lay_gds_update);
        mUpdateGdsView.setOnClickListener(this);
        // The folder is created when missing, so both branches list an existing directory.
        if(FileUtils.isFileExist("GDS/OneMachine/gds/")){
        	mFileList = FileUtils.getFile("GDS/OneMachine/gds/", gdsFileSuffix);
        }else{
        	FileUtils.createMrdirs("GDS/OneMachine/gds/");
			mFileList = FileUtils.getFile("GDS/OneMachine/gds/", gdsFileSuffix);
        }
        
        // With no files, fileNameList stays empty, so no adapter is built below and the hint text
        // tells the user.
        if(mFileList.size()>0){
        	fileNameList = translatList(mFileList);
        }else{
        	hasFile.setText("没有GDS升级文件!");
        }
        if(fileNameList.size()>0){
        	mAdapter = new SpinerAdapter(gdsMainActivity, fileNameList);
            mAdapter.refreshData(fileNameList, 0);
        }
        mSpinerPopWindow = new SpinerPopWindow(gdsMainActivity);
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(this);
        // A version cached in MyApp skips polling; a null or empty one starts the 3-second poll.
        if(mMyApp.getGdsVersion() == null || "".equals(mMyApp.getGdsVersion())){
        	startGetGDSVersionTimer();
        }else{
        	gdsVersionOld = mMyApp.getGdsVersion();
        }
        return view;  
    } 
	
	private void showSpinWindow() {
		// Sizes the popup to the text field before anchoring it below, so the list lines up with
		// the field.
		mSpinerPopWindow.setWidth(mChoiceFileTv.getWidth());
		mSpinerPopWindow.showAsDropDown(mChoiceFileTv);
	}
	
	/**
	 *将文件列表准换成文件名字符串
	 * @param list
	 * @return
	 */
	public List<String> translatList(List<File> list){
		List<String> listStr = new ArrayList<String>();
		if(list!=null){
			for(File file : list){
				// The name is cut at its first dot, so "a.b.CRC" becomes "a"; getFileByFileName
				// relies on the same rule to map names back.
				listStr.add(file.getName().substring(0, file.getName().indexOf(".")));
			}
		}
		return listStr;
	}

	/**
	 * 根据文件名得到文件
	 * @param fileName
	 * @return
	 */
	public File getFileByFileName(String fileName){
		if(fileName == null || "".equals(fileName)){
			return null;
		}else{
			// Linear scan that returns the first file whose cut name matches, so of two files
			// sharing a base name only the first is reachable.
			for(File file :mFileList ){
				String fileStr = file.getName().substring(0, file.getName().indexOf("."));
				if(fileStr.equals(fileName)){
					return file;
				}
			}
		}
		return null;
	}
	@Override
	public void onItemClick(int pos) {
		// The picked name goes into mChoiceFileTv, and onClick later reads that text back to find
		// the file.
		if(pos >= 0 && pos <= fileNameList.size()){
			String fileValue = fileNameList.get(pos);
			mChoiceFileTv.setText(fileValue.toString());
		}
	}
	
	@Override  
	public void onClick(View v) {  
	    switch (v.getId()) {  
	    	case R.id.setting_gds_upgrade_btn:
	    		hasFile.setText("");
	    		// An empty field and a name with no matching file both show the same error and
	    		// stop before any upload.
	    		if(TextUtils.isEmpty(mChoiceFileTv.getText().toString())){
	    			mChoiceFileTv.setError("文件不能为空!");
	    			return;
	    		}
	    		String fileName = mChoiceFileTv.getText().toString();
	    		File file = getFileByFileName(fileName);
	    		if(file == null){
	    			mChoiceFileTv.setError("文件不能为空!");
	    			return;
	    		}
	    		// The whole file is read into memory and handed to the SDK; the result comes back
	    		// later in CallBack as command 3.
	    		if(isCanUpgrade(fileName)){
		    		byte[] gdsBytes = FileUtils.fileChangeByteArray(file);
		    		gdsApi.UpgradeGDSAsync(gdsBytes, this);
		    		mainActivity.showGDSUpgradeLoading();
	    		}else{
	    			hasFile.setText("GDS版本一致,请选择其他版本升级...");
	    		}
	    		break;
	        // Both the layout and lay_gds_update open the same drop-down.
	        case R.id.setting_gds_upgrade_ly:
	        case R.id.lay_gds_update:
	        	hasFile.setText("");
	            showSpinWindow();
	            break;  
	    }  
	}
	
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView < ? > parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView < ? > parent) {
        }
    }
    
    private boolean isCanUpgrade(String fileName){
    	// Upgrade is allowed only when the version is known and differs from the file's base name,
    	// e.g. version "V2" with file "V2.CRC" gives "V2" and is refused.
    	if(fileName != null && gdsVersionOld!=null && !gdsVersionOld.equals(fileName)){
    		return true;
    	}
    	return false;
    }
    
   	private void startGetGDSVersionTimer(){
   		
   		timer = new Timer();
   		// Runs at once and then every 3000 ms; each tick requests the version again until a
   		// GDS_VERSION message stops the timer.
   		timer.schedule(new TimerTask() {
   			@Override
   			public void run() {
   				if(gdsVersionOld == null || "".equals(gdsVersionOld)){
   					getGDSVersion();
   				}
   			}
   		}, 0, 3000);
   	}

	private void cancelGetGDSVersionTimer(){
		if(timer!=null){
			timer.cancel();
			// Cleared so a later cancel or onDestroyView is a no-op.
			timer = null;
		}
	}
	
   	private void getGDSVersion() {
		gdsApi.GetGDSVersionAsync(this);
	}
	public void resetGDS(){
		cancelTimer();
		resetGDSTimer = new Timer();
		task = new TimerTask() {

			@Override
			public void run() {
				resetCode();
			}
		};
		// Sends a restart request at once and then every 10000 ms until cancelTimer runs.
		resetGDSTimer.schedule(task, 0, 10000);
	}
	
	public void resetCode(){
		// While the network flag is false, ticks send nothing but the timer keeps running.
		if(MyApp.isNetWorkSuccess){
			if(gdsApi ==null){
				return;
			}
			gdsApi.RestartGDSAsync(this);
		}
	}
	
	/**
	 * CallBack and the timer tasks touch the views only through this handler, which runs on the
	 * looper of the thread that constructs the fragment.
	 */
	private Handler mUpdateHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			
			case RESET_GDS_SUCCESS:
				cancelTimer();
				break;
			case UPDATING:
				break;
			case UPDATESUCCESS:
				mPrompt.setText("升级成功!");
				break;
			case UPDATEFAIL:
				// A failed upgrade starts a restart loop that repeats until command 35 reports
				// errorCode 2; calling this again cancels the earlier resetGDSTimer before
				// starting a new one.
				resetGDS();
				mPrompt.setText("升级失败,请重试!");
				break;
			case GDS_VERSION:
				// Stores the reported version and ends the poll, which enables isCanUpgrade.
				gdsVersionOld = (String) msg.obj;
				cancelGetGDSVersionTimer();
				break;
			default:
				break;
			}
		}
	};
 
	public void cancelTimer() {
		if(resetGDSTimer != null){
			// The task is cancelled along with its timer and both are nulled, so resetGDS can
			// start a fresh pair.
			if(task != null){
				task.cancel();
				task = null;
			}
			resetGDSTimer.cancel();
			resetGDSTimer = null;
		}
	}
	
	@Override
	public void CallBack(GDSResultData resultData) {
		int errorCode = resultData.errorCode;
		Log.e(TAG, resultData.toString());
		int command = resultData.command;
		// Command 3 is the upgrade result: errorCode 1 carries JSON whose "result" value 1 means
		// success; any other result, a missing key or any other errorCode counts as failure.
		if (command == 3) {
			if (errorCode == 1) {
				JSONObject json;
				try {
					json = new JSONObject(resultData.jsonData);
					if(json.has("result")){
						if (json.getInt("result") == 1) {
							mainActivity.setProgressBar(1);
							mUpdateHandler.sendEmptyMessage(UPDATESUCCESS);
						} else {
							mUpdateHandler.sendEmptyMessage(UPDATEFAIL);
						}
					}else{
						mUpdateHandler.sendEmptyMessage(UPDATEFAIL);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} 
			} else {
				// The non-1 errorCode is passed to the progress bar before the failure is
				// reported.
				mainActivity.setProgressBar(errorCode);
				mUpdateHandler.sendEmptyMessage(UPDATEFAIL);
			}
		}else if(command == 35){
			// Command 35 is the restart reply; only errorCode 2 stops the restart loop, and any
			// other code lets it keep retrying.
			if(resultData.errorCode == 2){
        		mUpdateHandler.sendEmptyMessage(RESET_GDS_SUCCESS);
        	}
		} else if(command==4){
			JSONObject json;
			try {
				json = new JSONObject(resultData.jsonData);
				// Without a "version" key or with bad JSON nothing is posted, so the 3-second poll
				// continues.
				if(json.has("version")){
					String version = json.getString("version");
					GdsUtils.sendMessage(mUpdateHandler, GDS_VERSION, version);
				}
			} catch (JSONException e) {
				
			} 
		}
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy");
		// Stops the restart loop when the fragment is destroyed.
		cancelTimer();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Stops the version poll when the view is torn down.
		cancelGetGDSVersionTimer();
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		Log.e(TAG, "onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.e(TAG, "onResume");
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.e(TAG, "onStop");
		super.onStop();
	}
	  
}
