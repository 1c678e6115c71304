/*
 * Shows a terminal's profile and can log its serial-port traffic in a popup. The profile covers
 * system time, plate, terminal ID, GDS and OBD versions, engine type, network state, server IP and
 * TCP port, and GPS position. Asynchronous SDK calls return results to MyQueryData.CallBack, which
 * passes successful JSON to parseJSON. parseJSON stores each value in the app-wide BaseInfo cache
 * and posts a Message to mHandler, which writes the matching TextView and counts the update toward
 * hiding the spinner or ending a pull-down refresh. While capture is on, serial and network-state
 * results are appended to the popup log, and that text can be saved to a file.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.GDSToolActivity;
import com.symetia.gdstool.biz.PullDownElasticImp;
import com.symetia.gdstool.common.EngineTypeCode;
import com.symetia.gdstool.common.NetWorkStateCode;
import com.symetia.gdstool.entity.BaseInfo;
import com.symetia.gdstool.entity.OBDVersionInfo;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.symetia.gdstool.util.FormatDateUtil;
import com.symetia.gdstool.view.PullDownScrollView;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.AddPopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProfile extends Fragment {
	private static final String TAG = "FragmentProfile";
	private static final boolean DEBUG = true;

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Message codes that carry no profile field: 1 ends a pull-down refresh and 2 appends one line
	 * to the serial-port log.
	 */
	private static final int UPDATAVIEW = 1;
	private static final int UPDATASERIALPORTMSG = 2;

	/**
	 * Stays null unless the host activity is a GDSToolActivity; onCreateView, the save button's
	 * toasts and writeSerialPortMessage all use it.
	 */
	private GDSToolActivity mMainActivity;
	/**
	 * App object holding the shared BaseInfo cache, the server parameters and the SDK handle;
	 * values cached there outlive this fragment and are shown straight away the next time the view
	 * is built.
	 */
	private MyApp mMyApp;
	/** 网络状态 */
	private static final int UPDATA_NetworkState = 9;
	/** 终端ID */
	private static final int UPDATA_TerminalId = 5;
	/** 车牌号 */
	private static final int UPDATA_VehicleName = 4;
	/** 系统时间*/
	private static final int UPDATA_SystemDate = 3;
	/** 系统版本 */
	private static final int UPDATA_SystemVersion = 6;
	/** OBD版本 */
	private static final int UPDATA_OBDVersion = 7;
	/** 引擎类型 */
	private static final int UPDATA_EngineType = 8;
	/** GPS状态 */
	private static final int UPDATA_GPSStatus = 12;
	/** 服务器ip*/
	private static final int UPDATA_IP = 10;
	/** 服务器tcp端口*/
	private static final int UPDATA_TCPPort = 11;
	/** 检查网络状态 */
	private static final int UPDATA_shownetworkstate = 0;
	
	/**
	 * Filled either all at once from the cached BaseInfo in setViewBaseInfo or one at a time by
	 * mHandler; all are looked up in onCreateView.
	 */
	private TextView mSystemDateTv;
	private TextView mVehicleNameTv;
	private TextView mEquipmentNumTv;
	private TextView mSystemVersionTv;
	
	/**
	 * OBD version views, always written together from one OBDVersionInfo.
	 */
	private TextView mGuidTv;
	private TextView mSerialVersionTv;
	private TextView mHardVersionTv;
	private TextView mDataVersionTv;
	private TextView mDevTypeTv;
	private TextView mBootVersionTv;
	private TextView mDownloadVersionTv;
	private TextView mDiagnosedVersionTv;
	
	private TextView mEngineNumTv;
	private TextView mNetworkStateTv;
	private TextView mGPSStatusTv;
	private TextView mProfileServerIpTv;
	private TextView mTcpPortTv;
	private TextView mUdpPortTv;
	private TextView mServerTypeTv;
	
	private PullDownScrollView mPullDownScrollView;
	
	private Button openSerialPortsBtn;
	private AddPopWindow popupwindow; // 串口信息popwindow
	private TextView logTextView;

	private View mLoadingView;
	/**
	 * Number of field updates handled by mHandler since the last reset; isHideProgressBar acts
	 * when it reaches nine and sets it back to 0.
	 */
	private int countTv = 0;

	/**
	 * Id returned by RegisterAll; 0 means nothing is registered yet, so the first onResume skips
	 * LogoutAll.
	 */
	private int registId = 0;

	private Date startTimeWriteFile; // 串口消息写入文件开始时间
	/**
	 * SDK handle taken from the app object in onCreate; used for every query and for callback
	 * registration.
	 */
	private GDSToolSDK gdsApi;

	/**
	 * Decides whether the ninth counted update ends the pull-down refresh or hides the loading
	 * view.
	 */
	private boolean isPullDownRefresh = false; // 是否为下拉刷新
	
	/**
	 * Bound to the looper of the thread that constructed the fragment, so every TextView write
	 * happens there whatever thread the SDK callback used. Each field case reads the bundle key
	 * that parseJSON attached through sendHandlerMessage.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			switch (msg.what) {
			case UPDATA_NetworkState:
				mNetworkStateTv.setText(bundle.getString("netWorkState"));
				isHideProgressBar();
				break;
			case UPDATA_shownetworkstate:
				mMainActivity.checkNetworkState(false);
				// 继续执行结束刷新
			case UPDATAVIEW:
				mPullDownScrollView.finishRefresh(mMyApp.getLastRefreshTime());
				break;
			case UPDATASERIALPORTMSG:
				String msgData = msg.getData().getString("serialPostMsg");
				refreshLogView(msgData);
				break;
			case UPDATA_TerminalId:
				mEquipmentNumTv.setText(bundle.getString("terminalID"));
				isHideProgressBar();
				break;
			case UPDATA_VehicleName:
				mVehicleNameTv.setText(bundle.getString("vehicleName"));
				isHideProgressBar();
				break;
			case UPDATA_SystemDate:
				mSystemDateTv.setText(bundle.getString("systemDate"));
				isHideProgressBar();
				break;
			case UPDATA_SystemVersion:
				mSystemVersionTv.setText(bundle.getString("version"));
				// The version also goes to the app object, apart from BaseInfo.
				mMyApp.setGdsVersion(bundle.getString("version"));
				isHideProgressBar();
				break;
			case UPDATA_OBDVersion:
				// A missing obdVersion extra leaves the views unchanged but still counts toward
				// the nine updates.
				OBDVersionInfo obdVer = (OBDVersionInfo) bundle.getSerializable("obdVersion");
				if (obdVer != null) {
					mGuidTv.setText(obdVer.getGuid());
					mSerialVersionTv.setText(obdVer.getSerialVersion());
					mHardVersionTv.setText(obdVer.getHardVersion());
					mDataVersionTv.setText(obdVer.getDataVersion());
					mMyApp.setObdVersion(obdVer.getDataVersion());
					mDevTypeTv.setText(obdVer.getDevType());
					mBootVersionTv.setText(obdVer.getBootVersion());
					mDownloadVersionTv.setText(obdVer.getDownloadVersion());
					mDiagnosedVersionTv.setText(obdVer.getDiagnosedVersion());
				}
				isHideProgressBar();
				break;
			case UPDATA_EngineType:
				mEngineNumTv.setText(bundle.getString("engineType"));
				isHideProgressBar();
				break;
			case UPDATA_GPSStatus:
				mGPSStatusTv.setText("GPS/北斗     纬度：" + bundle.getString("Latitude")
						+ "   经度：" + bundle.getString("Longitude"));
				isHideProgressBar();
				break;
			case UPDATA_IP:
				mProfileServerIpTv.setText(bundle.getString("ip"));
				isHideProgressBar();
				break;
			case UPDATA_TCPPort:
				mTcpPortTv.setText(bundle.getString("tcpPort"));
				isHideProgressBar();
				break;
			}
		}
	};

	// 串口流量标志
	private boolean startWrite = false;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment FragmentProfile.
	 */
	public static FragmentProfile newInstance(String param1, String param2) {
		FragmentProfile fragment = new FragmentProfile();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public FragmentProfile() {
		// Required empty public constructor
	}
	/**
	 * Example: a refresh sets countTv to 0. Nine messages then arrive, such as date, version, OBD,
	 * engine, network, terminal ID, plate, IP and TCP port. The ninth call sees 9, finishes the
	 * refresh and clears the flag. A repeated update of one field counts as well. The counter
	 * returns to 0 only on reaching exactly 9 or when a new refresh starts.
	 */
	public void isHideProgressBar(){
		++countTv;
		if (countTv == 9) {
			if (isPullDownRefresh) {
				mPullDownScrollView.finishRefresh(mMyApp.getLastRefreshTime());
				countTv = 0;
				isPullDownRefresh = false;
			} else {
				hideProgressBar();
				countTv = 0;
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate()");
		Log.e("FragmentProfile", "onCreate");
		super.onCreate(savedInstanceState);
		getArguments();

		// The app object supplies the shared cache and the SDK handle read on the next line.
		mMyApp = mMyApp.newInstance();

		gdsApi = mMyApp.getGdsApi();
	}

	@Override
	public void onStart() {
		Log.i(TAG, "onStart()");
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.i(TAG, "onStop()");
		// Stopping closes the log popup and clears its text, but startWrite keeps its value.
		if (popupwindow.isShowing()) {
			logTextView.setText("");
			popupwindow.dismiss();
		}
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "onPause()");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume()");
		// Registers a callback on every resume after logging out the previous one, and keeps
		// only the latest id. onDestroy logs out that one id.
		if (registId != 0) {
			gdsApi.LogoutAll(registId);
		}
		registId = gdsApi.RegisterAll(new MyQueryData());
	}

	@Override
	public void onDestroy() {
		// Releases the id registered on the last resume; ids from earlier resumes were already
		// released in onResume.
		gdsApi.LogoutAll(registId);
		super.onDestroy();
		Log.i(TAG, "onDestroy()");
		if (mLoadingView.getVisibility() == View.VISIBLE) {
			Log.i(TAG, "VISIBALE");
			mLoadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// For any other host, mMainActivity is left as it was.
		if (activity instanceof GDSToolActivity) {
			mMainActivity = (GDSToolActivity) activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		Log.i(TAG, "onDestroyView()");
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gds_device_profile,
				container, false);
		mPullDownScrollView = (PullDownScrollView) view
				.findViewById(R.id.refresh_root); // 下拉刷新布局
		mPullDownScrollView.setRefreshListener(new MyRefresh()); // 下拉刷新listener
		mPullDownScrollView.setPullDownElastic(new PullDownElasticImp(
				mMainActivity)); // 下拉刷新头，加载中动画
		
		
		mSystemDateTv = (TextView) view.findViewById(R.id.systemDate); // 系统时间
		mVehicleNameTv = (TextView) view.findViewById(R.id.vehicleName); // 车牌号
		mEquipmentNumTv = (TextView) view.findViewById(R.id.equipmentNum); // 设备编号
		mSystemVersionTv = (TextView) view.findViewById(R.id.systemVersion); // 系统版本号
	
		mGuidTv = (TextView) view.findViewById(R.id.profile_obdversion_guid);
		mSerialVersionTv = (TextView) view.findViewById(R.id.profile_obdversion_serialversion);
		mHardVersionTv = (TextView) view.findViewById(R.id.profile_obdversion_hardversion);
		mDataVersionTv = (TextView) view.findViewById(R.id.profile_obdversion_dataversion);
		mDevTypeTv = (TextView) view.findViewById(R.id.profile_obdversion_devtype);
		mBootVersionTv = (TextView) view.findViewById(R.id.profile_obdversion_bootversion);
		mDownloadVersionTv = (TextView) view.findViewById(R.id.profile_obdversion_downloadversion);
		mDiagnosedVersionTv = (TextView) view.findViewById(R.id.profile_obdversion_diagnosedversion);
		
		mEngineNumTv = (TextView) view.findViewById(R.id.engineNum); // 引擎号
		mNetworkStateTv = (TextView) view.findViewById(R.id.networkState); // 网络状态
		mProfileServerIpTv = (TextView) view.findViewById(R.id.profile_server_ip); // 服务器IP
		mTcpPortTv = (TextView) view.findViewById(R.id.profile_server_tcp_port); // TCP端口
		mUdpPortTv = (TextView) view.findViewById(R.id.profile_server_udp_port); // UDP端口
		mServerTypeTv = (TextView) view.findViewById(R.id.profile_server_type); // 服务器类型
		mGPSStatusTv = (TextView) view.findViewById(R.id.gpsStatus); // GPS/北斗状态
		
		// Its content view supplies the log TextView and the cancel and save buttons wired below.
		popupwindow = new AddPopWindow(mMainActivity); // 串口日志popupwindow
		View newview = popupwindow.getContentView(); // 获取Popwindow上的自定义布局
		logTextView = (TextView) newview
				.findViewById(com.symetia.sdk2.R.id.content);
		logTextView.setMovementMethod(ScrollingMovementMethod.getInstance()); // 可移动光标，以获取焦点，textView默认不可滚动

		// 取消按钮事件监听
		Button cancelBtn = (Button) newview.findViewById(R.id.cancel);
		// Cancel stops capture and discards the collected text without saving.
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startWrite = false;
				logTextView.setText("");
				popupwindow.dismiss();
			}
		});

		// 保存按钮事件监听
		Button saveBtn = (Button) newview.findViewById(R.id.save);
		saveBtn.setOnClickListener(new View.OnClickListener() {

			// Capture stops first so no line is appended while saving. The visible text is written
			// under a name built from the open time and the current time, and a toast reports the
			// result. The text is cleared and the popup closed whether or not the save worked.
			public void onClick(View v) {
				startWrite = false;
				String message = logTextView.getText().toString();
				Date endTimeWritrFile = new Date();
				String endtime = FormatDateUtil.fromDate(endTimeWritrFile);
				String starttime = FormatDateUtil
						.fromDate(startTimeWriteFile);
				if (writeSerialPortMessage(starttime, endtime, message)) {
					Toast.makeText(mMainActivity.getApplicationContext(), "保存成功",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mMainActivity.getApplicationContext(), "保存失败",
							Toast.LENGTH_LONG).show();
				}
				logTextView.setText("");
				popupwindow.dismiss();
			}
		});

		openSerialPortsBtn = (Button) view.findViewById(R.id.printserialPortsBtn);
		openSerialPortsBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The start time is reset on every click, even when the popup is already showing
				// and capture goes on.
				startTimeWriteFile = new Date();
				if (!popupwindow.isShowing()) {
					popupwindow.showPopupWindow(v);

					startWrite = true;
				}
			}
		});

		mLoadingView = view.findViewById(R.id.profile_progressBar);
		// If all eleven checked fields in the cache are null, the fragment queries and shows the
		// spinner. If all are set, it only displays the cache. If only some are set, it displays
		// what is cached and queries again. Example: with only the system date cached, the third
		// branch runs.
		BaseInfo baseInfo = mMyApp.getBaseInfo();
		if (verifyBaseInfoIsAllEmpty(baseInfo)) {
			queryBaseInfo();
			showProgressBar();
		} else if (verifyBaseInfoIsAllValue(baseInfo)) {
			setViewBaseInfo(baseInfo);
		} else {
			setViewBaseInfo(baseInfo);
			queryBaseInfo();
			showProgressBar();
		}

		// After ten seconds the spinner is hidden if it is still visible, which covers replies
		// that never reach nine counted updates.
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			public void run() {
				if (mLoadingView.getVisibility() == View.VISIBLE) {
					hideProgressBar();
				}
			}
		};
		handler.postDelayed(runnable, 1000 * 10);
		return view;
	}

	/**
	 * 写文件
	 * 
	 * @param startTime
	 *            开始时间，用于文件名
	 * @param endTime
	 *            结束时间，用于文件名
	 * @param content
	 *            待写入内容
	 * @return 是否写入成功
	 */
	public boolean writeSerialPortMessage(String startTime, String endTime,
			String content) {
		String sd;
		Log.i(TAG,"writeSerialPortMessage"+content);

		// Returns false with a toast when external storage is not mounted; otherwise the file goes
		// under the app-specific external files directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检测SD卡是否存在
			sd = getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator; // 获取应用外部存储目录
		} else {
			Toast.makeText(mMainActivity, "SD卡不存在", Toast.LENGTH_SHORT).show(); // 提示SD卡不存在
			return false;
		}

		// Example: start S and end E give the name S_E.txt inside GDS/SerialPortLog under that
		// directory.
		String fileName = startTime + "_" + endTime;
		File file = new File(sd + "/GDS/SerialPortLog/" + fileName + ".txt"); // 创建文件
		FileOutputStream out;
		try {
			// mkdirs creates any missing parent folders before the empty file is created.
			if (!file.exists()) {
				File parentDir = new File(file.getParent());
				parentDir.mkdirs();// 创建文件夹！

				file.createNewFile();// 创建文件
			}
			// An existing file with the same name is truncated and overwritten.
			out = new FileOutputStream(file);
			// getBytes encodes with the platform default charset.
			out.write(content.getBytes());
			out.close();

			FileUtils.refreshFile(mMainActivity, file);
			return true;

		} catch (Exception e) {
			ExceptionHandler.INSTANCE.handle(e);
			return false;
		}

	}

	/**
	 * 显示串口监听到的日志
	 * 
	 * @param msg
	 *            待显示内容
	 */
	void refreshLogView(String msg) {
		String showMsg = msg;
		Date date = new Date();
		// Each line gets the current formatted time and a CRLF.
		showMsg = showMsg + "  " + FormatDateUtil.fromDate(date) + "\r\n";
		logTextView.append(showMsg);
		// 计算textview需要的高度并移动焦点，以实时显示串口消息
		int offset = logTextView.getLineCount() * logTextView.getLineHeight();
		if (offset > logTextView.getHeight()) {
			logTextView.scrollTo(0, offset - logTextView.getHeight());
		}
	}

	// 显示popwindow
	public void showPopupWindow(View serialButton) {
		// Builds a new PopupWindow from serialport_popwindow on each call; it is separate from the
		// popupwindow field and its log view.
		View contentView = LayoutInflater.from(mMainActivity).inflate(
				R.layout.serialport_popwindow, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);

		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				Log.i("mengdd", "onTouch : ");
				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PoppipWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});
		popupWindow.setOutsideTouchable(true);
		// The fixed 500 by 280 size replaces the WRAP_CONTENT given to the constructor.
		popupWindow.setWidth(500);
		popupWindow.setHeight(280);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.wifi_refresh_default_btn));
		// 显示PopupWindow
		popupWindow.showAtLocation(serialButton, Gravity.CENTER, 0, 0);
	}

	private void showProgressBar() {
		mLoadingView.setVisibility(View.VISIBLE);
	}

	private void hideProgressBar() {
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * baseInfo must be non-null. Returns true only when all eleven fields are null; the UDP port
	 * is not checked.
	 */
	private boolean verifyBaseInfoIsAllEmpty(BaseInfo baseInfo) {
		if (baseInfo.getSystemDate() == null
				&& baseInfo.getVehicleName() == null
				&& baseInfo.getTeminalId() == null
				&& baseInfo.getSystemVersion() == null
				&& baseInfo.getOBDVersion() == null
				&& baseInfo.getEngineType() == null
				&& baseInfo.getNetWorkStatus() == null
				&& baseInfo.getIp() == null && baseInfo.getTcpPort() == null
				&& baseInfo.getLatitude() == null
				&& baseInfo.getLongitude() == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true only when all eleven fields are non-null; empty strings count as present.
	 */
	private boolean verifyBaseInfoIsAllValue(BaseInfo baseInfo) {
		if (baseInfo.getSystemDate() != null
				&& baseInfo.getVehicleName() != null
				&& baseInfo.getTeminalId() != null
				&& baseInfo.getSystemVersion() != null
				&& baseInfo.getOBDVersion() != null
				&& baseInfo.getEngineType() != null
				&& baseInfo.getNetWorkStatus() != null
				&& baseInfo.getIp() != null && baseInfo.getTcpPort() != null
				&& baseInfo.getLatitude() != null
				&& baseInfo.getLongitude() != null) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * With a null argument, no view changes. Otherwise every cached field is written. The OBD
	 * views are skipped when no OBDVersionInfo is cached, so they keep their previous text. Unlike
	 * mHandler, this does not touch countTv.
	 */
	private void setViewBaseInfo(BaseInfo baseInfo) {
		if (baseInfo == null) {
			return;
		}
		
		mSystemDateTv.setText(baseInfo.getSystemDate());
		mVehicleNameTv.setText(baseInfo.getVehicleName());
		mEquipmentNumTv.setText(baseInfo.getTeminalId());
		mSystemVersionTv.setText(baseInfo.getSystemVersion());
		
		OBDVersionInfo obdVersionInfo = baseInfo.getOBDVersion();
		if(obdVersionInfo != null){
			mGuidTv.setText(obdVersionInfo.getGuid());
			mSerialVersionTv.setText(obdVersionInfo.getSerialVersion());
			mHardVersionTv.setText(obdVersionInfo.getHardVersion());
			mDataVersionTv.setText(obdVersionInfo.getDataVersion());
			mDevTypeTv.setText(obdVersionInfo.getDevType());
			mBootVersionTv.setText(obdVersionInfo.getBootVersion());
			mDownloadVersionTv.setText(obdVersionInfo.getDownloadVersion());
			mDiagnosedVersionTv.setText(obdVersionInfo.getDiagnosedVersion());
		
		}
	
		mEngineNumTv.setText(baseInfo.getEngineType());
		mNetworkStateTv.setText(baseInfo.getNetWorkStatus());
		
		mProfileServerIpTv.setText(baseInfo.getIp());
		mTcpPortTv.setText(baseInfo.getTcpPort());
		mGPSStatusTv.setText("GPS/北斗     纬度：" + baseInfo.getLatitude() + "   经度："
				+ baseInfo.getLongitude());
	}
	
	/**
	 * The first four calls request date, GDS version, OBD version and engine type with one
	 * callback object, and each reply arrives separately through CallBack. GetGDSNetWorkParam
	 * takes no callback here. The other fields come only from results with commands 34, 37 and 38.
	 */
	public void queryBaseInfo(){

		MyQueryData queryData = new MyQueryData();
		gdsApi.GetSystemDateAsync(queryData);
		gdsApi.GetGDSVersionAsync(queryData);
		gdsApi.GetOBDVersionAsync(queryData);
		gdsApi.GetEngineTypeAsync(queryData);
		gdsApi.GetGDSNetWorkParam();

	}

	/**
	 * An instance of this class is also passed to RegisterAll in onResume, so results arrive here
	 * from both paths.
	 */
	public class MyQueryData implements GDSCallBack {

		@Override
		public void CallBack(GDSResultData gdsresultdata) {
			// 只处理成功的结果
			if (gdsresultdata.errorCode != 1) {
				return;
			}

			String jsonData = gdsresultdata.jsonData;
			int type = gdsresultdata.command;
			try {
				// Empty or null data skips parsing; a JSON error goes to ExceptionHandler and no
				// view changes.
				if (!"".equals(jsonData) && jsonData != null) {
					JSONObject param = new JSONObject(jsonData);
					parseJSON(param, type);
				}
			} catch (JSONException e) {
				ExceptionHandler.INSTANCE.handle(e);
			}

		}

	}

	private class MyRefresh implements PullDownScrollView.RefreshListener {

		@Override
		public void onRefresh(PullDownScrollView view) {

			// The refresh re-queries and resets the counter, so the ninth later update ends it
			// through isHideProgressBar.
			queryBaseInfo();
			countTv = 0;
			isPullDownRefresh = true;
			Timer timer = new Timer();
			// The TimerTask runs on the Timer's own thread, so it only posts UPDATAVIEW and the
			// handler finishes the refresh. If fewer than nine updates came, isPullDownRefresh
			// stays true until nine are counted.
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					if (mPullDownScrollView.getVisibility() == View.VISIBLE) {
						mHandler.sendEmptyMessage(UPDATAVIEW);
					}
				}
			}, 1000 * 10);

		}

	}

	/**
	 * Selects on the SDK command number. Each case stores the decoded value in BaseInfo or the
	 * server parameters, then posts the matching UPDATA_ message. Keys not read by a case are
	 * ignored.
	 */
	public void parseJSON(JSONObject param, int type) throws JSONException {
		String netWorkStatus;
		String systemDate;
		String engineType;
		String terminalId;
		String vehicleName;
		String latitude;
		String longitude;
		String version;
		Bundle serialPortBundle;
		Bundle bundle;
		BaseInfo baseInfo;
		switch (type) {
		// 返回终端参数，其余参数项不处理
		case 34:
			// Only the first key matched in this else-if chain is handled, so one result updates
			// at most one field. The UDP port is stored in the server parameters without posting a
			// message.
			if (param.has("UDP port number")) {// UDP端口
				bundle = new Bundle();
				String udpPort = param.getString("UDP port number");
				bundle.putString("udpPort", udpPort);
				mMyApp.getServerParam().setUdpPort(udpPort);
			} else if (param.has("TCP port number")) {// TCP端口
				bundle = new Bundle();
				String tcpPort2 = param.getString("TCP port number");
				bundle.putString("tcpPort", tcpPort2);
				baseInfo = mMyApp.getBaseInfo();
				baseInfo.setTcpPort(tcpPort2);
				sendHandlerMessage(bundle, UPDATA_TCPPort);
			} else if (param.has("IP (domain name)")) {// ip
				bundle = new Bundle();
				String ip2 = param.getString("IP (domain name)");
				bundle.putString("ip", ip2);
				baseInfo = mMyApp.getBaseInfo();
				if (baseInfo == null || !baseInfo.equals(ip2)) {
					mMyApp.getBaseInfo().setIp(ip2);
					sendHandlerMessage(bundle, UPDATA_IP);
				}
			} else if (param.has("wireless module dial access point")) {

			} else if (param.has("data service number - dial number")) {

			} else if (param.has("manufacturer ID")) {

			} else if (param.has("City area")) {

			} else if (param.has("Provincial")) {

			} else if (param.has("wireless module dial user name")) {

			} else if (param.has("license plate classification")) {

			} else if (param.has("vehicle identification code")) {

			} else if (param.has("license plate color")) {

			} else if (param.has("terminal ID")) {// 终端ID
				bundle = new Bundle();
				terminalId = param.getString("terminal ID");
				bundle.putString("terminalID", terminalId);
				sendHandlerMessage(bundle, UPDATA_TerminalId);
				// The message is sent before the cache is updated; both happen on this thread.
				mMyApp.getBaseInfo().setTeminalId(terminalId);
			} else if (param.has("terminal type")) {

			} else if (param.has("customer type")) {

			} else if (param.has("wireless module dial code")) {

			} else if (param.has("sleep time reporting interval")) {

			} else if (param.has("terminal heartbeat interval")) {

			} else if (param.has("default distance reporting interval")) {

			} else if (param.has("default time reporting interval")) {

			} else if (param.has("reporting strategies")) {

			} else if (param.has("terminal cell phone number")) {

			} else if (param.has("license plate number")) {// 车牌号
				bundle = new Bundle();
				vehicleName = param.getString("license plate number");
				try {
					// Round-trips the plate through GBK bytes: characters GBK can encode come back
					// unchanged, and others become the encoder's replacement character.
					vehicleName = new String(vehicleName.getBytes("GBK"), "GBK");
				} catch (UnsupportedEncodingException e) {
					vehicleName = "";
				}
				bundle.putString("vehicleName", vehicleName);
				mMyApp.getBaseInfo().setVehicleName(vehicleName);
				sendHandlerMessage(bundle, UPDATA_VehicleName);
			} else if (param.has("network connection protocol type")) {

			}

			break;
		// 返回获取系统时间信息
		case 53:
			// Fields are joined as given with no padding. Example: year Y, month 3, day 9 give
			// "Y-3-9" followed by two spaces and the time.
			systemDate = param.getString("year") + "-"
					+ param.getString("month") + "-" + param.getString("day")
					+ "  " + param.getString("hour") + ":"
					+ param.getString("minute") + ":"
					+ param.getString("second");
			baseInfo = mMyApp.getBaseInfo();
			baseInfo.setSystemDate(systemDate);
			bundle = new Bundle();
			bundle.putString("systemDate", systemDate);
			sendHandlerMessage(bundle, UPDATA_SystemDate);
			break;
		// 返回获取OBD版本信息
		case 11:
			// A new object is built each time; keys missing from the JSON leave their fields
			// unset, and it replaces any cached OBD info.
			OBDVersionInfo obdVersionInfo = new OBDVersionInfo();
			if (param.has("GUID")){
				obdVersionInfo.setGuid(param.getString("GUID"));}
			if (param.has("serialVersion")){
				obdVersionInfo.setSerialVersion(param
						.getString("serialVersion"));}
			if (param.has("hardVersion")){
				obdVersionInfo.setHardVersion(param.getString("hardVersion"));}
			if (param.has("dataVersion")){
				obdVersionInfo.setDataVersion(param.getString("dataVersion"));}
			if (param.has("devType")){
				obdVersionInfo.setDevType(param.getString("devType"));}
			if (param.has("bootVersion")){
				obdVersionInfo.setBootVersion(param.getString("bootVersion"));}
			if (param.has("downloadVersion")){
				obdVersionInfo.setDownloadVersion(param
						.getString("downloadVersion"));}
			if (param.has("diagnosedVersion")){
				obdVersionInfo.setDiagnosedVersion(param
						.getString("diagnosedVersion"));
			}
			mMyApp.getBaseInfo().setOBDVersion(obdVersionInfo);
			bundle = new Bundle();
			bundle.putSerializable("obdVersion", obdVersionInfo);
			sendHandlerMessage(bundle, UPDATA_OBDVersion);
			break;
		// 获取当前引擎类型
		case 17:
			Log.e(TAG, "Type="+type+":"+param);
			if (param.has("type")) {// 获取是当前引擎类型
				int type2 = param.getInt("type");
				// When the code has no name, the number itself is shown. Example: an unknown type
				// 7 shows "7".
				engineType = EngineTypeCode.parseValue(type2);
				if (engineType != null && !"".equals(engineType)) {
					mMyApp.getBaseInfo().setEngineType(engineType);
				} else {
					mMyApp.getBaseInfo().setEngineType(String.valueOf(type2));
					engineType = String.valueOf(type2);
				}

				bundle = new Bundle();
				bundle.putString("engineType", engineType);
				sendHandlerMessage(bundle, UPDATA_EngineType);

			}
			break;
		case 37:
			if (param.has("Latitude") && param.has("Longitude")) {
				latitude = param.getString("Latitude");
				longitude = param.getString("Longitude");
				baseInfo = mMyApp.getBaseInfo();
				String baseLatitude = baseInfo.getLatitude();
				String baseLongitude = baseInfo.getLongitude();
				bundle = new Bundle();
				bundle.putString("Latitude", latitude);
				bundle.putString("Longitude", longitude);
				// Because && binds tighter than ||, it posts when no coordinates are stored yet,
				// or when both latitude and longitude differ from the stored ones. A change in
				// only one of them is neither stored nor posted.
				if ((baseLatitude == null && baseLongitude == null)
						|| baseLatitude.equals(latitude) == false
						&& baseLongitude.equals(longitude) == false) {
					mMyApp.getBaseInfo().setLongitude(longitude);
					mMyApp.getBaseInfo().setLatitude(latitude);
					sendHandlerMessage(bundle, UPDATA_GPSStatus);
				}
			}

			break;
		// 获取网络连接状态
		case 38:
			if (param.has("workState")) {
				// The network state is decoded to text, cached and shown, and while capture is on
				// it is also echoed into the serial log.
				netWorkStatus = NetWorkStateCode.parseValue(param
						.getInt("workState"));
				bundle = new Bundle();
				bundle.putString("netWorkState", netWorkStatus);
				mMyApp.getBaseInfo().setNetWorkStatus(netWorkStatus);
				sendHandlerMessage(bundle, UPDATA_NetworkState);
				if (startWrite) {
					serialPortBundle = new Bundle();
					serialPortBundle.putString("serialPostMsg", netWorkStatus);
					sendHandlerMessage(serialPortBundle, UPDATASERIALPORTMSG);
				}
			}
			break;
		// 返回获取GDS版本信息
		case 4:
			if (param.has("version")) {
				version = param.getString("version");
				mMyApp.getBaseInfo().setSystemVersion(version);
				bundle = new Bundle();
				bundle.putString("version", version);
				sendHandlerMessage(bundle, UPDATA_SystemVersion);
			}
			break;
		// 串口信息，显示日志
		case 6:
			// Raw serial results are logged only while capture is on; otherwise they are dropped,
			// not buffered.
			if (startWrite) {
				serialPortBundle = new Bundle();
				serialPortBundle.putString("serialPostMsg", param.toString());
				sendHandlerMessage(serialPortBundle, UPDATASERIALPORTMSG);
			}
			break;
		default:
			break;
		}
	}

	public void sendHandlerMessage(Bundle bundle, int type) {
		// obtainMessage takes a Message from the handler's pool, and the type becomes what so
		// mHandler can select the case.
		Message message = mHandler.obtainMessage();
		message.what = type;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState(" + outState + ")");
		// A null outState is replaced by an empty bundle before the superclass saves into it.
		if (outState == null) {
			outState = new Bundle();
		}
		super.onSaveInstanceState(outState);
	}

	
	@Override 
	public void onDetach() {
		Log.i(TAG, "onDetach()");
		super.onDetach(); 
		try { 
			// After detaching, the support Fragment's private mChildFragmentManager field is set
			// to null by reflection. If the field is missing or cannot be set, detach fails with a
			// RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager"); 
			childFragmentManager.setAccessible(true); 
			childFragmentManager.set(this, null); 

		} catch (NoSuchFieldException e) { 
			throw new RuntimeException(e); 
		} catch (IllegalAccessException e) { 
			throw new RuntimeException(e); 
		} 
	} 
}
