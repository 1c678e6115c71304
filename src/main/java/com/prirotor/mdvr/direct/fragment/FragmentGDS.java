/*
 * Shows one of several GDS screens, picked by an integer flag in the fragment arguments: base
 * info, OBD data, six-axis data, drive behaviour, configuration import, GDS firmware upgrade and
 * OBD calibration upgrade. On creation it registers with the shared GDSToolSDK and asks for the
 * GDS version. The SDK reports back through CallBack, which parses the JSON result by screen and
 * command key and posts messages to mHandler, and only the handler updates views and the shared
 * MyApp base info. The upgrade screens read files from GDS/Upgrade, unzip OBD packages into
 * GDS/OBD, send file bytes to the SDK and show the outcome. Timers poll for the version and repeat
 * restart requests. The lifecycle order matters: onAttach keeps the host activity, onCreate
 * registers, onCreateView inflates, and onDestroy logs out and stops both timers.
 */
package com.prirotor.mdvr.direct.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.prirotor.mdvr.direct.GDSMainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.SpinerAdapter;
import com.prirotor.mdvr.direct.adapter.SpinerAdapter.IOnItemSelectListener;
import com.prirotor.mdvr.direct.entity.GdsBaseInfo;
import com.prirotor.mdvr.direct.entity.GdsObdInfo;
import com.prirotor.mdvr.direct.entity.OBDDataView;
import com.prirotor.mdvr.direct.entity.SixInfo;
import com.prirotor.mdvr.direct.util.BaseUtils;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.FormatDateUtil;
import com.prirotor.mdvr.direct.util.MD5Util;
import com.prirotor.mdvr.direct.util.ObdUtils;
import com.prirotor.mdvr.direct.view.AddPopWindow;
import com.prirotor.mdvr.direct.view.SpinerPopWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK result listener, the listener of every spinner popup and the click listener of the
 * upgrade controls; one instance serves only the screen fixed by its flag for its whole life.
 */
public class FragmentGDS extends BaseFragment implements GDSCallBack,IOnItemSelectListener,OnClickListener{
	// 参数中显示界面的键
	private static final String FLAG = "mflag";
    // 主显示界面
	private int mCurrentState = GDSMainActivity.sBaseInfo;
	// 读写串口数据线程控制
	private boolean startWrite = false;
	// 升级文件路径
	private final static String baseFilePath = "GDS/Upgrade/"; 
	// GDS设置界面
	private ArrayList<File> mFileList;
	/**
	 * Names shown in the file spinners; getView creates it only for the two upgrade screens, so it
	 * stays null on every other screen.
	 */
	private List<String> fileNameList;
	private Button mTestUpgradeBtn;
	private TextView mPrompt;
	private TextView hasFile;
	private TextView mChoiceFileTv;
	private SpinerAdapter mAdapter;
	private SpinerPopWindow mSpinerPopWindow;
	private LinearLayout mPullDownLy;
	/**
	 * Folder and suffix for GDS firmware files; this path has no trailing slash, while
	 * baseFilePath above has one because the OBD code appends file names straight onto it.
	 */
	private String basePath = "GDS/Upgrade";
	private String gdsFileSuffix = "CRC";
	// GDS配置项---------------
	private static final int RESET_GDS_SUCCESS = 29;
	/**
	 * Handler message codes share one what-space with the OBD and display codes below, so each
	 * value must stay distinct from them and from the literal codes 26 and 37 to 39 used in the
	 * handler.
	 */
	private static final int UPDATEFAIL = 27;
	private static final int UPDATESUCCESS = 28;
	private GDSMainActivity gdsMainActivity;
	/**
	 * Version reported by the running GDS, compared by isCanUpgrade with the chosen file name;
	 * null until MyApp's base info has a version or the SDK answers.
	 */
	private String gdsVersionOld;
	private String mGdsVersion;
	/**
	 * Polls for the GDS version every 3 seconds; the handler cancels it on GDS_VERSION and
	 * onDestroy cancels it too.
	 */
	private Timer timer;
	private static final int GDS_VERSION = 30;
	private TimerTask task;
	/**
	 * Repeating restart request started after a failed firmware upgrade; task and resetGDSTimer
	 * are always cleared together by cancelTimer.
	 */
	private Timer resetGDSTimer;
	//--------------
	
	// OBD配置项--------------------------------------------------------
	private Button mOBDUpgradeBtn;

	private TextView mOBDFileTv;
	private LinearLayout mOBDPulldownll;
	private SpinerPopWindow mOBDFileSpinerPopWindow;
	private SpinerAdapter mOBDFileAdapter;
	/**
	 * Overlay with the progress bar shown during an OBD upgrade; the handler hides it again on any
	 * message.
	 */
	private RelativeLayout obdUpgradeRl;
	private ProgressBar progressBar;
	private TextView mLoadTv;
	private static final String obdZipSuffixName = "zip";
	private static final String engineTxtSuffixName = "txt";
	private static final String obdBinSuffixName = "bin";
	/**
	 * Each OBD zip is extracted into its own folder GDS/OBD/<name>/, and an existing folder is
	 * reused without unzipping again.
	 */
	private static final String unZipTargetPath = "GDS/OBD/";
	/**
	 * Values kept in whichClick to tell which popup was opened last, since both OBD-screen popups
	 * report through the same onItemClick.
	 */
	private static final int obdClickItem = 31;
	private static final int engineClickItem = 32;
	private TextView mOBDUpgradePrompt;
	
	// OBD文件名对应解压出的bin文件
	private HashMap<String, File> obdBinFileMap;
	// OBD文件名对应的发动机类型列表
	private HashMap<String, List<String>> engineTypeFileMap;
	// 当前OBD文件中的发动机类型列表
	private List<String> engineTypeList;
	
	private TextView mEnginePrompt;
	private Button mEngineTypeBtn;
	private TextView mEngineTypeTv;
	private LinearLayout mEngineTypePulldownll;
	private SpinerPopWindow mEngineTypeSpinerPopWindow;
	private SpinerAdapter mEngineTypeAdapter;
	//----------------
	
	// OBD显示分页数据---------------------------------------------------------
	private OBDDataView mObdDataView;
	/**
	 * Latest OBD data, kept so a rebuilt view can show it before the next message arrives.
	 */
	private GdsObdInfo mGdsObdInfo;
	// 显示OBD数据
	private static final int GDS_OBD_DATA = 1;
	
	// 六轴显示属性项---------------------------------------------------------
	private SixInfo mSixInfo;
	/**
	 * The first three views show acceleration on x, y and z, the last three angular speed on the
	 * same axes.
	 */
	private TextView addSpeedXTv;
	private TextView addSpeedYTv;
	private TextView addSpeedZTv;
	private TextView angularSpeedXTv;
	private TextView angularSpeedYTv;
	private TextView angularSpeedZTv;
	//---------------
	
	// 基本设置显示属性项--------------------------------------------------------
	private TextView mBaseGdsVersion;
	private TextView mBaseObdVersion;
	private TextView mEngineTypeText;
	private BaseUtils mBaseUtils;
	//--------------------
	
	// 自主绑定GDS对象
	private GDSToolSDK mGdsToolSDK;
	/**
	 * Handle returned by RegisterAll in init and handed back to LogoutAll in onDestroy.
	 */
	private int registCode;
	private MyApp mMyApp;
	// 日志显示View
	private TextView logTextView;
	// OBD版本号
	private String mObdVersion;
	// 发动机类型
	private String mEngineType;

	// 日志开始写入时间
	private Date startTimeWriteFile;
	
	/**
	 * The handler also accepts the literal codes 26 and 37 to 39, which no constant here names.
	 */
	private static final int UPDATASERIALPORTMSG = 0;
	private static final int OBDUPGRADE_SUCCESS = 33;
	private static final int OBDUPGRADE_FAIL = 34;
	private static final int SETENGINE_SUCCESS = 35;
	private static final int SETENGINE_FAIL = 36;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Any message, whatever its code, re-enables the OBD upgrade button and hides its
			// overlay; the null check covers the other screens, where those views are never looked
			// up.
			if (mOBDUpgradeBtn != null && obdUpgradeRl != null) {
				mOBDUpgradeBtn.setClickable(true);
				obdUpgradeRl.setVisibility(View.GONE);
			}
			switch(msg.what){
			// Log line forwarded by CallBack while startWrite is set; BaseUtils.refreshLogView
			// shows it in the popup's log view.
			case UPDATASERIALPORTMSG:
				String info = (String)msg.obj;
				mBaseUtils.refreshLogView(logTextView, info);
				break;
			case UPDATEFAIL:
				// The failed firmware upgrade first starts the repeating restart request, then
				// shows the prompt.
				resetGDS();
				mPrompt.setText("升级失败,请重试!");
				break;
			case UPDATESUCCESS:
				mPrompt.setText("升级成功!");
				break;
			case RESET_GDS_SUCCESS:
				// The GDS acknowledged a restart, so the repeating restart request stops.
				cancelTimer();
				break;
			case OBDUPGRADE_SUCCESS:
				// obdVersion holds the file name chosen when the upgrade started, and it is stored
				// as the new OBD version in the shared base info.
				mMyApp.getmGdsBaseInfo().setObdVersion(obdVersion);
				mLoadTv.setText("OBD升级成功!!!");
				mOBDUpgradePrompt.setText("OBD升级成功");
				break;
			case OBDUPGRADE_FAIL:
				mLoadTv.setText("OBD升级失败!!!");
				mOBDUpgradePrompt.setText("OBD升级失败");
				break;
			case SETENGINE_SUCCESS:
				mEnginePrompt.setText("发动机类型配置成功");
				break;
			case SETENGINE_FAIL:
				mEnginePrompt.setText("发动机类型配置失败");
				break;
			// 显示OBD信息
			case GDS_OBD_DATA:
				// The field is replaced too, so a view rebuilt later starts from this data.
				mGdsObdInfo = (GdsObdInfo) msg.obj;
				mObdDataView.setObdInfo(mGdsObdInfo);
				break;
			// 显示设置界面OBD版本号
			case 38:
				// Kept in a field as well, so that getView can show it again when the base
				// screen's view is rebuilt.
				mObdVersion = msg.getData().getString("obdVersion");
				setObdVersion(mObdVersion);
				break;
			// 显示基本设置界面发动机类型
			case 39:
				mEngineType = msg.getData().getString("engineType");
				setEngineMode(mEngineType);
				break;
			// GDS基本信息版本
			case 37:
				mGdsVersion = msg.getData().getString("version");
				setGdsVersion(mGdsVersion);
				break;
				
			// 显示六轴基本信息
			case 26:
				// Kept in mSixInfo, so getView can show the last values again on a rebuilt
				// six-axis view.
				mSixInfo = (SixInfo)msg.obj;
				setSixAxisInfo(mSixInfo);
				break;
			case GDS_VERSION:
				// The first answer ends the polling timer; a later answer still replaces
				// gdsVersionOld.
				gdsVersionOld = (String)msg.obj;
				cancelGetGDSVersionTimer();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Needs the arguments set by newInstance. Registration happens once per fragment instance and
	 * is paired with LogoutAll in onDestroy; the collections are created here so that later code
	 * can test their size before any file is found.
	 */
	private void init(){
		mCurrentState = getArguments().getInt(FLAG);
		mMyApp = MyApp.newInstance();
		mGdsToolSDK = MyApp.getGdsApi();
		mGdsToolSDK.GetGDSVersionAsync(FragmentGDS.this);
		registCode = mGdsToolSDK.RegisterAll(FragmentGDS.this);
		mBaseUtils = new BaseUtils(mMyApp,mHandler);
		mFileList = new ArrayList<File>();
		engineTypeList = new ArrayList<String>();
		obdBinFileMap = new HashMap<String, File>();
		engineTypeFileMap = new HashMap<String, List<String>>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getView(inflater,container);
	}
	
	/**
	 * flag should be one of GDSMainActivity's screen constants; any other value makes getView
	 * return null.
	 */
	public static FragmentGDS newInstance(int flag){
		FragmentGDS fragmentGDS = new FragmentGDS();
		Bundle bundle = new Bundle();
		bundle.putInt(FLAG, flag);
		fragmentGDS.setArguments(bundle);
		return fragmentGDS;
	}
	
	/**
	 * Inflates the layout for mCurrentState. The base and six-axis screens replay values already
	 * received; null values leave those views as inflated.
	 */
	private View getView(LayoutInflater inflater,ViewGroup container){
		View view = null;
		if(mCurrentState == GDSMainActivity.sBaseInfo){
			view = inflater.inflate(R.layout.layout_green_drive_base_info, container,false);
			setBaseViewInfo(view);
			setGdsVersion(mGdsVersion);
			setObdVersion(mObdVersion);
			setEngineMode(mEngineType);
		}else if(mCurrentState == GDSMainActivity.sObdData){
			view = inflater.inflate(R.layout.layout_green_drive_obd_data, container,false);
			setObdViewInfo(view);
		}else if(mCurrentState == GDSMainActivity.sSixAxis){
			view = inflater.inflate(R.layout.layout_green_drive_sixaxis_data, container,false);
			setSixAxisViewInfo(view);
			setSixAxisInfo(mSixInfo);
		}else if(mCurrentState == GDSMainActivity.sDriveBehavior){
			view = inflater.inflate(R.layout.layout_green_drive_drive_behavior, container,false);
		}else if(mCurrentState == GDSMainActivity.sImportConFile){
			view = inflater.inflate(R.layout.layout_green_drive_configuration, container,false);
		}else if(mCurrentState == GDSMainActivity.sGdsFirmwareUpgrade){
			fileNameList = new ArrayList<String>();
			view = inflater.inflate(R.layout.setting_gds_upgrade, container,false);
			setGdsUpgradeViewInfo(view);
		}else if(mCurrentState == GDSMainActivity.sObdCalibrationUpgrade){
			fileNameList = new ArrayList<String>();
			 view = inflater.inflate(R.layout.setting_obd_upgrade, container,false);
			setObdUpgradeViewInfo(view);
		}
		return view;
	}
	
///****************************************************** 基本设置界面	 **********************************************************///
	/**
	 * 设置基本信息Views属性
	 */
	@SuppressLint("InflateParams")
	private void setBaseViewInfo(View view){
		mBaseGdsVersion = (TextView) view.findViewById(R.id.base_info_gds_version);
		mBaseObdVersion = (TextView) view.findViewById(R.id.base_info_obd_version);
		mEngineTypeText = (TextView) view.findViewById(R.id.base_info_engine_model);
		Button mPrintserialPortsBtn = (Button) view.findViewById(R.id.printserialPortsBtn);
		final AddPopWindow mAddPopWindow = new AddPopWindow(getActivity());
		View contentView = mAddPopWindow.getContentView();
		logTextView = (TextView) contentView.findViewById(R.id.content);
		logTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		Button cancel = (Button) contentView.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startWrite = false;
				logTextView.setText("");
				mAddPopWindow.dismiss();
			}
		});
		Button save = (Button) contentView.findViewById(R.id.save);
		save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startWrite = false;
				String content = logTextView.getText().toString();
				if(mBaseUtils.writeSerialPortMessage(getActivity(), FormatDateUtil.fromDate(startTimeWriteFile), FormatDateUtil.fromDate(new Date()), content)){
					Toast.makeText(getActivity().getApplicationContext(), "保存成功", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "保存失败", Toast.LENGTH_LONG).show();
				}
				logTextView.setText("");
				mAddPopWindow.dismiss();
			}
		});

		mPrintserialPortsBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// The start time is reset on every press, even when the popup is already showing.
				startTimeWriteFile = new Date();
				if(!mAddPopWindow.isShowing()){
					mAddPopWindow.showPopupWindow(v);
					startWrite = true;
				}
			}
		});
		
		
		// When BaseUtils judges the shared info all empty, only a query is sent and the views wait
		// for handler updates; fully set info is shown directly, and partly set info is shown and
		// queried again.
		GdsBaseInfo mGdsBaseInfo = mMyApp.getmGdsBaseInfo();
		if(mBaseUtils.verifyBaseInfoIsAllEmpty(mGdsBaseInfo)){
			mBaseUtils.queryBaseInfo(mGdsToolSDK,this);
			return;
		}
		if(mBaseUtils.verifyBaseInfoIsAllValue(mGdsBaseInfo)){
			setViewBaseInfo(mGdsBaseInfo);
		}else{
			mBaseUtils.queryBaseInfo(mGdsToolSDK,this);
			setViewBaseInfo(mGdsBaseInfo);
		}
		
	}
	
	private void setViewBaseInfo(GdsBaseInfo mGdsBaseInfo){
		// Each null field is shown as an empty string rather than left unchanged.
		if(mGdsBaseInfo == null) return;
		mEngineTypeText.setText(mGdsBaseInfo.getEngineType()==null?"":mGdsBaseInfo.getEngineType());
		mBaseGdsVersion.setText(mGdsBaseInfo.getGdsVersion()==null?"":mGdsBaseInfo.getGdsVersion());
		mBaseObdVersion.setText(mGdsBaseInfo.getObdVersion()==null?"":mGdsBaseInfo.getObdVersion());
	}
	
	/**
	 * null means the value has not arrived yet and leaves the view unchanged; a real value is also
	 * stored in the shared MyApp base info. The two setters below follow the same rule.
	 */
	private void setObdVersion(String obdVersion){
		if(obdVersion != null){
			mBaseObdVersion.setText(obdVersion);
			mMyApp.getmGdsBaseInfo().setObdVersion(obdVersion);
		}
	}
	
	private void setGdsVersion(String mGdsVersion){
		if(mGdsVersion != null){
			mBaseGdsVersion.setText(mGdsVersion);
			mMyApp.getmGdsBaseInfo().setGdsVersion(mGdsVersion);
		}
	}
	
	private void setEngineMode(String engineType){
		if(engineType != null){
			mEngineTypeText.setText(engineType);
			mMyApp.getmGdsBaseInfo().setEngineType(engineType);
		}
	}
	
	
///****************************************************** OBD数据及六轴信息界面  **********************************************************///	

	private void setObdViewInfo(View view){
		// Wraps the inflated layout in an OBDDataView that the handler later feeds with each
		// GDS_OBD_DATA message; mGdsObdInfo may still be null here.
		mObdDataView = new OBDDataView(getActivity());
		mObdDataView.addView(view);
		mObdDataView.setObdInfo(mGdsObdInfo);
	}
	
	@SuppressLint("InflateParams")
	private void setSixAxisViewInfo(View view){
		addSpeedXTv = (TextView) view.findViewById(R.id.sixaxis_data_axis_x);
		addSpeedYTv = (TextView) view.findViewById(R.id.sixaxis_data_axis_y);
		addSpeedZTv = (TextView) view.findViewById(R.id.sixaxis_data_axis_z);
		angularSpeedXTv = (TextView) view.findViewById(R.id.sixaxis_data_axis_ax);
		angularSpeedYTv = (TextView) view.findViewById(R.id.sixaxis_data_axis_ay);
		angularSpeedZTv = (TextView) view.findViewById(R.id.sixaxis_data_axis_az);
	}
	
	/**
	 * 设置六轴信息
	 */
	private void setSixAxisInfo(SixInfo mSixInfo){
		// Null until the first six-axis message arrives; each value is shown as its getter returns
		// it.
		if(mSixInfo == null)return;
		addSpeedXTv.setText(mSixInfo.getAddSpeedX());
		addSpeedYTv.setText(mSixInfo.getAddSpeedY());
		addSpeedZTv.setText(mSixInfo.getAddSpeedZ());
		
		angularSpeedXTv.setText(mSixInfo.getAngularSpeedX());
		angularSpeedYTv.setText(mSixInfo.getAngularSpeedY());
		angularSpeedZTv.setText(mSixInfo.getAngularSpeedZ());
	}
	
	@SuppressLint("InflateParams")
	private void setGdsUpgradeViewInfo(View view){
		mTestUpgradeBtn = (Button) view.findViewById(R.id.setting_gds_upgrade_btn);
		mTestUpgradeBtn.setOnClickListener(this);
		hasFile = (TextView) view.findViewById(R.id.setting_gpd_upgrade_hasfile);
		mChoiceFileTv = (TextView) view.findViewById(R.id.setting_gds_upgrade_tv);
		mPullDownLy = (LinearLayout) view.findViewById(R.id.setting_gds_upgrade_ly);
		mPullDownLy.setOnClickListener(this);
		mPrompt = (TextView) view.findViewById(R.id.setting_gpd_upgrade_prompt);
		
        if (FileUtils.isFileExist(basePath)) {
			mFileList = FileUtils.getFile(basePath, gdsFileSuffix);
		}
		// With no files the prompt reports it, and fileNameList stays the empty list created in
		// getView.
		if (mFileList.size() > 0) {
			fileNameList = FileUtils.translatList(mFileList);
		}else{
			hasFile.setText("没有GDS升级文件!");
		}

		if (fileNameList.size() > 0) {
			mAdapter = new SpinerAdapter(getActivity(), fileNameList);
			mAdapter.refreshData(fileNameList, 0);
		}
		mSpinerPopWindow = new SpinerPopWindow(getActivity());
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(this);
		// A null or empty stored version counts as unknown and starts the polling timer.
		if(mMyApp.getmGdsBaseInfo().getGdsVersion() != null && !"".equals(mMyApp.getmGdsBaseInfo().getGdsVersion())){
			gdsVersionOld = mMyApp.getmGdsBaseInfo().getGdsVersion();
		}else{
			startGetGDSVersionTimer();
		}
		
	}
	
	private void showSpinWindow(){
		// The popup is made as wide as the text view and drops down beneath it.
		mSpinerPopWindow.setWidth(mChoiceFileTv.getWidth());
		mSpinerPopWindow.showAsDropDown(mChoiceFileTv);
	}
	
	private boolean isCanUpgrade(String fileName){
		// The chosen file name is compared with the running GDS version as a plain string. A file
		// whose name equals that version is rejected, and so is every file while the version has
		// not arrived yet.
		return gdsVersionOld != null && !gdsVersionOld.equals(fileName);
	}

	/**
	 * Fires at once and then every 3000 ms; each tick asks again only while no version is known,
	 * and the handler's GDS_VERSION case stops the timer.
	 */
	private void startGetGDSVersionTimer(){
		timer = new Timer();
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
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}
	
	private void getGDSVersion(){
		mGdsToolSDK.GetGDSVersionAsync(this);
	}
	
	
	private void resetGDS(){
		// Any earlier restart loop is cancelled first, so only one runs. The restart is then
		// requested at once and every 10 seconds until RESET_GDS_SUCCESS arrives or the fragment
		// is destroyed.
		cancelTimer();
		resetGDSTimer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				resetCode();
			}
		};
		resetGDSTimer.schedule(task, 0, 10000);
	}
	
	private void resetCode(){
		// While MyApp reports no network the tick does nothing, but the timer keeps running and
		// tries again on the next tick.
		if(!MyApp.isNetWorkSuccess)return;
		if(mGdsToolSDK == null) return;
		mGdsToolSDK.RestartGDSAsync(this);
	}
	
	/**
	 * Safe to call when nothing is scheduled, since both fields are null-checked before they are
	 * cancelled.
	 */
	private void cancelTimer(){
		if(resetGDSTimer != null){
			if(task != null){
				task.cancel();
				task = null;
			}
			resetGDSTimer.cancel();
			resetGDSTimer = null;
		}
	}
	private int progressing = 0;
	/**
	 * Milliseconds between progress steps. Starting from 0, the bar reaches 95 after 94 delays,
	 * about 94 × 3.4 = 320 seconds, and then stops advancing until a handler message hides the
	 * overlay.
	 */
	private int interval = 3400;
	/**
	 * Builds the OBD upgrade screen: the OBD file popup and the engine type popup both report
	 * through onItemClick, told apart by whichClick.
	 */
	@SuppressLint("InflateParams")
	private void setObdUpgradeViewInfo(View view){
		mOBDUpgradePrompt = (TextView) view.findViewById(R.id.setting_obd_upgrade_prompt);
		mOBDFileTv = (TextView) view.findViewById(R.id.setting_obd_upgrade_tv);
		mOBDPulldownll = (LinearLayout) view.findViewById(R.id.setting_obd_upgrade_ly);
		mOBDPulldownll.setOnClickListener(this);
		mOBDUpgradeBtn = (Button) view.findViewById(R.id.setting_obd_upgrade_btn);
		mOBDUpgradeBtn.setOnClickListener(this);
		mEnginePrompt = (TextView) view.findViewById(R.id.setting_obd_upgrade_engineprompt);
		
		mEngineTypeTv = (TextView) view.findViewById(R.id.setting_obd_enginetype_tv);
		mEngineTypePulldownll = (LinearLayout) view.findViewById(R.id.setting_obd_enginetype_ll);
		mEngineTypePulldownll.setOnClickListener(this);
		mEngineTypeBtn = (Button) view.findViewById(R.id.setting_obd_set_engine_btn);
		mEngineTypeBtn.setOnClickListener(this);
		
		obdUpgradeRl = (RelativeLayout) view.findViewById(R.id.main_obd_upgrade_rl);
		progressBar = (ProgressBar) view.findViewById(R.id.main_obd_progressbar);
		mLoadTv = (TextView) view.findViewById(R.id.main_obd_grade_tv);
		// 遍历OBD.zip文件添加到列表
		FileUtils.getFileNameList(baseFilePath, obdZipSuffixName, fileNameList);
		mOBDFileAdapter = new SpinerAdapter(getActivity(), fileNameList);
		mOBDFileAdapter.refreshData(fileNameList, 0);
		mOBDFileSpinerPopWindow = new SpinerPopWindow(getActivity());
		mOBDFileSpinerPopWindow.setAdatper(mOBDFileAdapter);
		mOBDFileSpinerPopWindow.setItemListener(this);
		// The engine adapter holds the same engineTypeList instance, so onItemClick refills that
		// list in place and notifies the adapter instead of replacing it.
		mEngineTypeAdapter = new SpinerAdapter(getActivity(), engineTypeList);
		mEngineTypeAdapter.refreshData(engineTypeList, 0);
		mEngineTypeSpinerPopWindow = new SpinerPopWindow(getActivity());
		mEngineTypeSpinerPopWindow.setAdatper(mEngineTypeAdapter);
		mEngineTypeSpinerPopWindow.setItemListener(this);
	}
	
	
	private void showSpinWindow(int id){
		// Besides showing the popup, this records which popup opened, so onItemClick knows which
		// list pos refers to.
		if(id == R.id.setting_obd_upgrade_ly){
			mOBDFileSpinerPopWindow.setWidth(mOBDFileTv.getWidth());
			mOBDFileSpinerPopWindow.showAsDropDown(mOBDFileTv);
			whichClick = obdClickItem;
		}else if(id == R.id.setting_obd_enginetype_ll){
			mEngineTypeSpinerPopWindow.setWidth(mEngineTypeTv.getWidth());
			mEngineTypeSpinerPopWindow.showAsDropDown(mEngineTypeTv);
			whichClick = engineClickItem;
		}
		
	}
	
	@Override
	public void onDestroy() {
		// Unregister before the fragment goes away so the SDK stops calling back into it, and stop
		// the version poll and the restart requests.
		mGdsToolSDK.LogoutAll(registCode);
		cancelGetGDSVersionTimer();
		cancelTimer();
		super.onDestroy();
	}

	
	
	@Override
	public void CallBack(GDSResultData gdsCallBackObject) {
		// Results are read here, but views are only changed through mHandler. JSON that does not
		// parse, such as an empty string, throws JSONException, which is logged and the result
		// dropped.
		String strJson = gdsCallBackObject.jsonData;
		int nMsgKey = gdsCallBackObject.command;
		JSONObject json;
		try {
			json = new JSONObject(strJson);
			// GDS基本信息初始化
			if(mCurrentState == GDSMainActivity.sBaseInfo){
				if(!"".equals(strJson) && strJson != null){
					mBaseUtils.parseJSON(json, nMsgKey);
					if(startWrite){
						ObdUtils.sendMessage(mHandler, UPDATASERIALPORTMSG, json.toString());
					}
				}
				// 获取OBD数据对接界面
			}else if(mCurrentState == GDSMainActivity.sObdData && nMsgKey == 10){
				mGdsObdInfo = ObdUtils.obdParseJson(json);
				Message message = new Message();
				message.what = GDS_OBD_DATA;
				message.obj = mGdsObdInfo;
				mHandler.sendMessageDelayed(message, 100);
		     // 六轴数据同步界面
			}else if(mCurrentState == GDSMainActivity.sSixAxis){
				if(!"".equals(strJson) && strJson != null){
					ObdUtils.sixAxisParseJson(mHandler, json, nMsgKey);
					if(startWrite && mCurrentState == GDSMainActivity.sBaseInfo){
						ObdUtils.sendMessage(mHandler, UPDATASERIALPORTMSG, json.toString());
					}
				}
			}else if(mCurrentState == GDSMainActivity.sGdsFirmwareUpgrade){
				int errorCode = gdsCallBackObject.errorCode;
				// Command 3 is the upgrade result: errorCode 1 means the call went through, and
				// then a result field of 1 means success. Any other errorCode is also passed to
				// the activity's progress bar.
				if(nMsgKey == 3){
					if(errorCode != 1){
						gdsMainActivity.setProgressBar(errorCode);
						mHandler.sendEmptyMessage(UPDATEFAIL);
					}else if(json.has("result") && json.getInt("result") == 1){
						gdsMainActivity.setProgressBar(1);
						mHandler.sendEmptyMessage(UPDATESUCCESS);
					}else{
						mHandler.sendEmptyMessage(UPDATEFAIL);
					}
				}else if(nMsgKey == 35){
					int ret = gdsCallBackObject.errorCode;
					if(ret == 2){
						mHandler.sendEmptyMessage(RESET_GDS_SUCCESS);
					}
				}else if(nMsgKey == 4){
					if(json.has("version")){
						String version = json.getString("version");
						Message message = Message.obtain();
						message.what = GDS_VERSION;
						message.obj = version;
						mHandler.sendMessage(message);
					}
				}
			}else if(mCurrentState == GDSMainActivity.sObdCalibrationUpgrade){
				int errorCode = gdsCallBackObject.errorCode;
				// Command 18 is the OBD upgrade result; after errorCode 1, an error_code of 0
				// means success, and a missing error_code sends no message at all.
				if(nMsgKey == 18){
					if(errorCode != 1){
						mHandler.sendEmptyMessage(OBDUPGRADE_FAIL);
						return;
					}
					if(json.has("error_code")){
						int errorId = json.getInt("error_code");
						if(errorId == 0){
							mHandler.sendEmptyMessage(OBDUPGRADE_SUCCESS);
						}else{
							mHandler.sendEmptyMessage(OBDUPGRADE_FAIL);
						}
					}
				}else if(nMsgKey == 12){
					if(errorCode != 1){
						mHandler.sendEmptyMessage(SETENGINE_FAIL);
						return;
					}
					if(json.has("result")){
						int result = json.getInt("result");
						if(result == 1){
							mHandler.sendEmptyMessage(SETENGINE_SUCCESS);
						}else{
							mHandler.sendEmptyMessage(SETENGINE_FAIL);
						}
					}
				}
			}
		} catch (JSONException e) {
			Log.e("JSONException", "JSONException is " + e.getMessage());
		}
	}

//************************************************* OBD升级界面 ******************************************************
	// 点击的是OBD文件选项还是发动机类型选项
	private int whichClick = 0;
	// 选项框点击回调方法
	@Override
	public void onItemClick(int pos) {
		// Shared by every spinner popup; which list pos refers to depends on the screen and, on
		// the OBD screen, on whichClick.
		if(mCurrentState == GDSMainActivity.sGdsFirmwareUpgrade){
			if (pos >= 0 && pos <= fileNameList.size()) {
				String value = fileNameList.get(pos);
				mChoiceFileTv.setText(value.toString());
			}
		}else if(mCurrentState == GDSMainActivity.sObdCalibrationUpgrade){
			if(whichClick == 0){
				return;
			}else if(whichClick == obdClickItem){
				if (pos >= 0 && pos <= fileNameList.size()) {
					String value = fileNameList.get(pos);
					mOBDFileTv.setText(value.toString());
					
					// Example: choosing OBD_A gives the folder GDS/OBD/OBD_A/ and the zip
					// GDS/Upgrade/OBD_A.zip.
					String targetObdFile = unZipTargetPath + value + File.separator;
					if(!FileUtils.isFileExist(targetObdFile)){
						FileUtils.Unzip(baseFilePath + value + "." + obdZipSuffixName, targetObdFile);
					}
					// The first .bin file in the folder is recorded for the upgrade button; a
					// package with no .bin gets no map entry, and the button then reports it as a
					// wrong file.
					ArrayList<File> files = FileUtils.getFile(targetObdFile, obdBinSuffixName);
					File binFile = null;
					if(files != null && !files.isEmpty()){
						binFile = files.get(0);
					}
					// 添加bin文件ID
					if(binFile != null){
						obdBinFileMap.put(value, binFile);
					}
					files = FileUtils.getFile(targetObdFile, engineTxtSuffixName);
					File txtFile = null;
					if(files != null && !files.isEmpty()){
						txtFile = files.get(0);
					}
					
					// This local list holds the types read from this package; the field of the
					// same name is the one the engine popup shows.
					List<String> engineTypeList = new ArrayList<String>();
					if(txtFile != null){
						try {
							BufferedReader br = new BufferedReader(new FileReader(txtFile));
							String line = null;
							while ((line = br.readLine()) != null) {
								// Each line containing an uppercase "0X" adds its text from that
								// marker to the end; for example "Type A 0X1F" adds "0X1F". Lines
								// with only a lowercase "0x" are not added.
								if(line.indexOf("0X") != -1){
									String str = line.substring(line.indexOf("0X"));
									engineTypeList.add(str);
								}
							}
							br.close();
						} catch (IOException e) {
						}
					}
					// The shown list is cleared in place, so a package without engine types
					// empties it; a non-empty list is also stored under the package name.
					this.engineTypeList.clear();
					if(engineTypeList.size() > 0){
						this.engineTypeList.addAll(engineTypeList);
						mEngineTypeAdapter.notifyDataSetChanged();
						engineTypeFileMap.put(value, engineTypeList);
					}
				}
			}else {
				// With no OBD file chosen, the default type "0X00" is added to the list before the
				// chosen item is read.
				if(TextUtils.isEmpty(mOBDFileTv.getText().toString()))
					engineTypeList.add("0X00");
				if(pos >= 0 && pos <= engineTypeList.size()){
					String value = engineTypeList.get(pos);
					mEngineTypeTv.setText(value.toString());
				}
			}
		}
	}

	/**
	 * Handles the buttons and pull-down rows of both upgrade screens; ids from the other screen
	 * never occur here because only one layout is inflated.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.setting_gds_upgrade_btn:
			hasFile.setText("");
			// The GDS upgrade needs chosen text that matches a listed file and differs from the
			// running version. The whole file is then sent as bytes, and the activity shows its
			// loading view.
			if(TextUtils.isEmpty(mChoiceFileTv.getText().toString())){
				mChoiceFileTv.setError("文件不能为空!");
				return;
			}
			String version = mChoiceFileTv.getText().toString();
			File mFile = FileUtils.getFileByFileName(version, mFileList);
			if(mFile == null){
				mChoiceFileTv.setError("文件不能为空!");
				return;
			}
			boolean canUpgrade = isCanUpgrade(version);
			if(!canUpgrade){
				hasFile.setText("GDS版本一致,请选择其他版本升级...");
				return;
			}
			
			byte[] upgradeFile = FileUtils.fileChangeByteArray(mFile);
			mGdsToolSDK.UpgradeGDSAsync(upgradeFile,this);
			gdsMainActivity.showGDSUpgradeLoading();
			break;
		case R.id.setting_gds_upgrade_ly:
			hasFile.setText("");
			showSpinWindow();
			break;
		case R.id.setting_obd_upgrade_ly:
			showSpinWindow(v.getId());
			break;
		case R.id.setting_obd_upgrade_btn:
			// Kept in the field so the handler's success case can record it as the new OBD
			// version.
			obdVersion = mOBDFileTv.getText().toString();
			if(obdVersion == null || "".equals(obdVersion)){
				return;
			}
			File file = obdBinFileMap.get(obdVersion);
			if(file == null){
				mOBDUpgradePrompt.setText("该OBD文件为错误文件,请选择其他文件!!!");
				return;
			}
			// Stays disabled until any handler message re-enables it.
			mOBDUpgradeBtn.setClickable(false);
			byte[] b = FileUtils.fileChangeByteArray(file);
			// The MD5 string of the file is sent as bytes together with the file contents.
			byte[] sunCode = MD5Util.getFileMD5String(file).getBytes();
			mGdsToolSDK.TransparendOBDUpgradeAsync(b, sunCode, this);
			obdUpgradeRl.setVisibility(View.VISIBLE);
			// The progress bar is advanced by the runnable, one step every interval milliseconds.
			// Each upgrade starts its bar from 0, with no step of an earlier upgrade still queued.
			mHandler.removeCallbacks(runnable);
			progressBar.setProgress(0);
			mHandler.post(runnable);
			mLoadTv.setText("OBD正在升级,请稍等...");
			break;
		case R.id.setting_obd_enginetype_ll:
			mEnginePrompt.setText("");
			showSpinWindow(v.getId());
			break;
		case R.id.setting_obd_set_engine_btn:
			String enginetype = mEngineTypeTv.getText().toString();
			// An empty choice only shows a prompt; nothing is sent to the SDK.
			if(enginetype == null || "".equals(enginetype)){
				mEnginePrompt.setText("请选择发动机类型...");
				return;
			}
			setEngineType(enginetype);
			break;
		}
	}
	
	/**
	 * Current step of the progress bar, read back from the bar on each run.
	 */
	int prolength = 0;
	/**
	 * Adds one step per run and reposts itself every interval ms below 100. At 95 it stops without
	 * reposting, so the bar holds there until the SDK result reaches the handler.
	 */
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			prolength = progressBar.getProgress();
			prolength +=1;
			progressBar.setProgress(prolength);
			if(prolength != 95){
				if(prolength < 100){
					if(progressing == OBDUPGRADE_FAIL){
						mHandler.sendEmptyMessage(OBDUPGRADE_FAIL);
						mHandler.removeCallbacks(runnable);
					}else if(progressing == OBDUPGRADE_SUCCESS){
						mHandler.postDelayed(runnable, interval);
					}else{
						mHandler.postDelayed(runnable, interval);
					}
				}else{
					mHandler.sendEmptyMessage(OBDUPGRADE_SUCCESS);
					mHandler.removeCallbacks(runnable);
				}
			}
		}
	};
	/**
	 * Name of the OBD file chosen for the running upgrade.
	 */
	private String obdVersion;
	// 发送的发动机类型
	private void setEngineType(String engineType){
		// Strips an optional 0x or 0X prefix and parses the rest as hex; for example "0X1F"
		// becomes "1F" and then 31, which is sent. Text that is not hex throws
		// NumberFormatException.
		int value;
		if(engineType.startsWith("0x") || engineType.startsWith("0X")){
			engineType = engineType.substring(2);
		}
		value = Integer.valueOf(engineType, 16);
		mGdsToolSDK.SetEngineTypeAsync(value, this);
	}
	
	@Override
	public void onAttach(Activity activity) {
		// gdsMainActivity is set only when the host is a GDSMainActivity; the firmware upgrade
		// code calls it for the loading view and the progress bar.
		if(activity instanceof GDSMainActivity){
			gdsMainActivity = (GDSMainActivity) activity;
		}
		super.onAttach(activity);
	}
	
}
