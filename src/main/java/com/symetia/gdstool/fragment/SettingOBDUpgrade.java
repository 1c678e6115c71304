/*
 * Lets the user pick an OBD firmware package from the zip files under GDS/OneMachine/obd/, send
 * its .bin to the device through the GDS SDK, and set an engine type listed in that package.
 * Picking a package in the first drop-down unpacks it into temp/, records its .bin file and fills
 * the engine list from its .txt file. The two buttons then start async SDK calls with this
 * fragment as the callback. CallBack turns the results into messages for mUpdateHandler, which
 * updates the prompts and the progress overlay. While an upgrade runs, a self-reposting runnable
 * advances the bar, and whichClick tells the shared item listener which drop-down was opened last.
 */
package com.symetia.gdstool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.symetia.gdstool.util.MD5Util;
import com.symetia.gdstool.view.SpinerAdapter;
import com.symetia.gdstool.view.SpinerPopWindow;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingOBDUpgrade extends Fragment implements SpinerAdapter.IOnItemSelectListener, View.OnClickListener, GDSCallBack {

	private static final String TAG = "SettingOBDUpgrade";

	/**
	 * Values stored in whichClick; its initial 0 means no drop-down has been opened yet, and
	 * onItemClick then ignores selections.
	 */
	private static final int obdClickItem = 1;
	private static final int engineClickItem = 2;

	private View mObdUpdateView; // obd升级
	private View mObdDemarcateView; // obd标定

	private LinearLayout mOBDPulldownll;
	private TextView mOBDUpgradePrompt;
	private Button mOBDUpgradeBtn;
	private TextView mOBDFileTv;
	private SpinerPopWindow mOBDFileSpinerPopWindow;
	private SpinerAdapter mOBDFileAdapter;

	private LinearLayout mEngineTypePulldownll;
	private TextView mEnginePrompt;
	private Button mEngineTypeBtn;
	private TextView mEngineTypeTv;
	private SpinerPopWindow mEngineTypeSpinerPopWindow;
	private SpinerAdapter mEngineTypeAdapter;
	private MyApp mMyApp;
	private RelativeLayout obdUpgradeRl;
	private ProgressBar progressBar;
	private TextView mLoadTv;
	private GDSToolSDK gdsApi;
	private int whichClick = 0;
	/**
	 * Built with the no-arg constructor, so it is bound to the looper of the thread creating the
	 * fragment; CallBack posts messages here instead of touching views. Every message, the engine
	 * ones included, re-enables the upgrade button and hides the progress overlay before the
	 * switch.
	 */
	private Handler mUpdateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mOBDUpgradeBtn.setClickable(true);
			obdUpgradeRl.setVisibility(View.GONE);
			switch (msg.what) {
			case OBDUPGRADE_SUCCESS:
				// Stops the progress runnable so it cannot repost after the overlay is hidden; the
				// bar is reset because the runnable counts up from the bar's current value.
				mUpdateHandler.removeCallbacks(runnable);
				progressBar.setProgress(0);
				// 保存当前版本号
				mMyApp.setObdVersion(obdVersion);
				mLoadTv.setText("OBD升级成功!!!");
				mOBDUpgradePrompt.setText("OBD升级成功");
				break;
			case OBDUPGRADE_FAIL:
				mUpdateHandler.removeCallbacks(runnable);
				progressBar.setProgress(0);
				mLoadTv.setText("OBD升级失败!!!");
				mOBDUpgradePrompt.setText("OBD升级失败");
				break;
			case SETENGINE_SUCCESS:
				mEnginePrompt.setText("发动机类型配置成功");
				break;
			case SETENGINE_FAIL:
				mEnginePrompt.setText("发动机类型配置失败");
				break;

			}
		};
	};
	private static final int OBDUPGRADE_SUCCESS = 1;
	private static final int OBDUPGRADE_FAIL = 2;
	private static final int SETENGINE_SUCCESS = 3;
	private static final int SETENGINE_FAIL = 4;
	/**
	 * Base name of the chosen package read from mOBDFileTv at click time, e.g. abc for abc.zip; it
	 * is the key into obdBinFileMap.
	 */
	private String obdVersion; // 当前用户选择的OBD升级包的version

	private List<String> fileNameList = new ArrayList<String>();
	private List<String> engineTypeList = new ArrayList<String>();
	/**
	 * Maps an engine display name (second comma field of a package .txt line) to its hex code
	 * (first field); engineTypeList shows the keys.
	 */
	private Map<String, String> mHashMap = new HashMap<String, String>();
	/**
	 * Package base name to the first .bin file in its extracted folder, filled only in
	 * onItemClick, so a package must be picked before the upgrade button can find a file.
	 */
	private HashMap<String, File> obdBinFileMap = new HashMap<String, File>();
	/**
	 * Read by the runnable: 2 ends the upgrade as failed, any other value keeps it reposting.
	 */
	private int progressing = 0;
	/**
	 * Delay in milliseconds between progress steps.
	 */
	private int interval = 3400;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp=MyApp.newInstance();
		gdsApi=MyApp.getGdsApi();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setting_obd_upgrade, container, false);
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

		// 将OBD升级包文件添加到集合中
		getFileNameList();

		mObdUpdateView = view.findViewById(R.id.lay_obd_update);
		mObdUpdateView.setOnClickListener(this);
		mObdDemarcateView = view.findViewById(R.id.lay_obd_demarcate);
		mObdDemarcateView.setOnClickListener(this);

		// Each adapter wraps the same list object that onItemClick changes, so
		// notifyDataSetChanged after refilling engineTypeList updates the drop-down without a new
		// adapter.
		mOBDFileAdapter = new SpinerAdapter(getActivity(), fileNameList);
		mOBDFileAdapter.refreshData(fileNameList, 0);
		mOBDFileSpinerPopWindow = new SpinerPopWindow(getActivity());
		mOBDFileSpinerPopWindow.setAdatper(mOBDFileAdapter);
		mOBDFileSpinerPopWindow.setItemListener(this);

		mEngineTypeAdapter = new SpinerAdapter(getActivity(), engineTypeList);
		mEngineTypeAdapter.refreshData(engineTypeList, 0);
		mEngineTypeSpinerPopWindow = new SpinerPopWindow(getActivity());
		mEngineTypeSpinerPopWindow.setAdatper(mEngineTypeAdapter);
		mEngineTypeSpinerPopWindow.setItemListener(this);
		return view;
	}

	/**
	 * Appends the name of each zip file, cut at its last dot, to fileNameList, and creates the obd
	 * folder and its temp folder when missing so that later unzipping has a target.
	 */
	private void getFileNameList() {
		if (FileUtils.isFileExist("GDS/OneMachine/obd/")) {
			List<File> listFiles = FileUtils.getFile("GDS/OneMachine/obd/", "zip");
			if (listFiles.size() > 0) {
				for (File file : listFiles) {
					String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
					fileNameList.add(fileName);
				}
			}
		} else {
			FileUtils.createMrdirs("GDS/OneMachine/obd/");
		}
		if (!FileUtils.isFileExist("GDS/OneMachine/obd/temp/")) {
			FileUtils.createMrdirs("GDS/OneMachine/obd/temp/");
		}
	}

	/**
	 * Sizes the popup to its text view and records in whichClick which list the next onItemClick
	 * refers to.
	 */
	private void showSpinWindow(int id) {
		if (id == R.id.setting_obd_upgrade_ly) {
			mOBDFileSpinerPopWindow.setWidth(mOBDFileTv.getWidth());
			mOBDFileSpinerPopWindow.showAsDropDown(mOBDFileTv);
			whichClick = obdClickItem;
		} else if (id == R.id.setting_obd_enginetype_ll) {
			mEngineTypeSpinerPopWindow.setWidth(mEngineTypeTv.getWidth());
			mEngineTypeSpinerPopWindow.showAsDropDown(mEngineTypeTv);
			whichClick = engineClickItem;
		}
	}

	@Override
	public void onClick(View v) {
		// Each outer layout falls through to the case of its inner drop-down, so both open the
		// same popup.
		switch (v.getId()) {
		case R.id.lay_obd_update:
			// 文件列表条目上拉
		case R.id.setting_obd_upgrade_ly:
			showSpinWindow(R.id.setting_obd_upgrade_ly);
			break;
		case R.id.setting_obd_upgrade_btn:
			// OBD升级按钮
			obdVersion = mOBDFileTv.getText().toString();
			// Empty text means no package has been chosen; the click is ignored without a prompt.
			if (obdVersion == null || "".equals(obdVersion)) {
				return;
			}
			File binFile = obdBinFileMap.get(obdVersion);
			if (binFile == null) {
				mOBDUpgradePrompt.setText("该OBD文件为错误文件,请选择其他文件!!!");
				return;
			}
			// Stays unclickable until the handler gets a message; success and failure both make it
			// clickable again.
			mOBDUpgradeBtn.setClickable(false);
			// 将OBD.bin文件转换成byte数组
			byte[] fileChangeByteArray = FileUtils.fileChangeByteArray(binFile);
			// 将md5字符串转换成byte数组
			String fileMD5String = MD5Util.getFileMD5String(binFile);
			// What is sent is the bytes of the MD5 string in the platform default charset, not a
			// binary digest.
			byte[] bytes = fileMD5String.getBytes();
			// Returns at once; the result arrives later in CallBack, and the overlay and runnable
			// below start right after the call.
			gdsApi.TransparendOBDUpgradeAsync(fileChangeByteArray, bytes, this);
			obdUpgradeRl.setVisibility(View.VISIBLE);
			mUpdateHandler.post(runnable);
			mLoadTv.setText("OBD正在升级,请稍等...");
			break;
		case R.id.lay_obd_demarcate:
			// 发动机类型选择列表条目上拉
		case R.id.setting_obd_enginetype_ll:
			mEnginePrompt.setText("");
			showSpinWindow(R.id.setting_obd_enginetype_ll);
			break;
		case R.id.setting_obd_set_engine_btn:
			// 发动机类型设置按钮
			String carTraStr = mEngineTypeTv.getText().toString();
			// Lookup by display name; empty text or a name not in the map gives null and a prompt.
			String carEngineType = mHashMap.get(carTraStr);
			if (carEngineType == null || "".equals(carEngineType)) {
				mEnginePrompt.setText("请选择发动机类型...");
				return;
			}
			setEngineType(carEngineType);
			break;
		}
	}

	/**
	 * Strips a 0x or 0X prefix and parses the rest as hex, e.g. "0x1A" becomes "1A" and then 26;
	 * text that is not hex throws NumberFormatException, which is not caught here.
	 */
	public void setEngineType(String carEngineType) {
		if (carEngineType.startsWith("0x") || carEngineType.startsWith("0X")) {
			carEngineType = carEngineType.substring(2);
		}
		int carTypeInt = Integer.valueOf(carEngineType, 16);
		gdsApi.SetEngineTypeAsync(carTypeInt, this);
	}

	@Override
	public void CallBack(GDSResultData info) {
		Log.e(TAG, info.toString());
		// obd升级
		if (info.command == 18) {
			int errorCode = info.errorCode;
			if (errorCode == 1) {
				JSONObject json = null;
				try {
					json = new JSONObject(info.jsonData);
					if (json.has("error_code")) {
						int errorCheck = json.getInt("error_code");
						if (errorCheck == 0) {
							mUpdateHandler.sendEmptyMessage(OBDUPGRADE_SUCCESS);
						} else {
							mUpdateHandler.sendEmptyMessage(OBDUPGRADE_FAIL);
						}

					}
				} catch (JSONException e) {
				}
			} else {
				mUpdateHandler.sendEmptyMessage(OBDUPGRADE_FAIL);
			}
			// 设置发动机类型
		} else if (info.command == 12) {
			int errorCode = info.errorCode;
			if (errorCode == 1) {
				JSONObject json = null;
				try {
					json = new JSONObject(info.jsonData);
					if (json.has("result")) {
						int errorCheck = json.getInt("result");
						if (errorCheck == 1) {
							mUpdateHandler.sendEmptyMessage(SETENGINE_SUCCESS);
						} else {
							mUpdateHandler.sendEmptyMessage(SETENGINE_FAIL);
						}
					}
				} catch (JSONException e) {
				}
			} else {
				mUpdateHandler.sendEmptyMessage(SETENGINE_FAIL);
			}
		}
	}

	/***
	 * OBD升级进度条更新
	 */
	int prolength = 0;
	/**
	 * Each run adds 1 to the bar and reposts after interval while below 100. From 0 the first step
	 * is immediate, and the next 94 steps take about 320 s to reach 95.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			prolength = progressBar.getProgress();
			prolength++;
			progressBar.setProgress(prolength);
			// At exactly 95 nothing is reposted, so the bar holds there until a result message
			// arrives.
			if (prolength == 95) {
			} else if (prolength < 100) {
				// 升级失败
				if (progressing == 2) {
					mUpdateHandler.sendEmptyMessage(OBDUPGRADE_FAIL);
					mUpdateHandler.removeCallbacks(runnable);
					progressBar.setProgress(0);
				} else {
					if (progressing == 1) {
						mUpdateHandler.postDelayed(runnable, interval);
					} else {
						mUpdateHandler.postDelayed(runnable, interval);
					}
				}
			} else {
				// Reached only when the bar was at 99 or more before this run's increment.
				mUpdateHandler.sendEmptyMessage(OBDUPGRADE_SUCCESS);
				mUpdateHandler.removeCallbacks(runnable);
			}
		}
	};

	@Override
	public void onItemClick(int pos) {
		if (whichClick == 0) {
			return;
		}
		if (whichClick == obdClickItem) {
			if (!(pos < 0 || pos > fileNameList.size())) {
				String value = fileNameList.get(pos);
				mOBDFileTv.setText(value.toString());
				// Each package gets its own extraction folder; an existing folder is reused
				// without unzipping again.
				String dirfile = "GDS/OneMachine/obd/temp/" + value + File.separator;
				if (FileUtils.isFileExist(dirfile)) {

				} else {
					FileUtils.Unzip("GDS/OneMachine/obd/" + value + ".zip", dirfile);
				}
				// Only the first .bin found is used; if there is none, no map entry is made and
				// the upgrade button later shows the error prompt.
				ArrayList<File> binFileList = FileUtils.getFile(dirfile, "bin");
				File binFile = null;
				if (binFileList != null && !binFileList.isEmpty()) {
					binFile = binFileList.get(0);
				}
				if (binFile != null) {
					obdBinFileMap.put(value, binFile);
				}

				ArrayList<File> txtFileList = FileUtils.getFile(dirfile, "txt");
				File txtFile = null;
				if (txtFileList != null && !txtFileList.isEmpty()) {
					txtFile = txtFileList.get(0);
				}
				List<String> mList = new ArrayList<String>();
				if (txtFile != null) {
					try {
						InputStreamReader inputStreamReader;
						// The engine list file is decoded as GB2312.
						inputStreamReader = new InputStreamReader(new FileInputStream(txtFile), "GB2312");

						BufferedReader reader = new BufferedReader(inputStreamReader);
						String s;
						// Cleared only when a .txt file exists; without one the previous package's
						// entries stay and rebuild the list below.
						mHashMap.clear();
						while ((s = reader.readLine()) != null) {
							if (s.contains(",")) {
								// A line such as "0x1A,Engine A" stores key "Engine A" with value
								// "0x1A"; a repeated name overwrites the earlier one, and fields
								// after the second are ignored.
								mHashMap.put(s.split(",")[1], s.split(",")[0]);
							}
						}
						reader.close();
					} catch (IOException e) {
					}
				}
				engineTypeList.clear();
				if (mHashMap.size() > 0) {
					// List order follows HashMap iteration, not the order of lines in the file.
					for (String key : mHashMap.keySet()) {
						engineTypeList.add(key);
					}
					mEngineTypeAdapter.notifyDataSetChanged();
				}

			}
		} else {
			// While no package is chosen, "0" is appended on every engine selection; "0" has no
			// mHashMap entry, so the set button then asks for a type.
			if (TextUtils.isEmpty(mOBDFileTv.getText().toString())) {
				engineTypeList.add("0");
			}
			if (!(pos < 0 || pos > engineTypeList.size())) {
				String value = engineTypeList.get(pos);
				mEngineTypeTv.setText(value.toString());
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
