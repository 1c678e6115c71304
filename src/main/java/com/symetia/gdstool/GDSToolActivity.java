/*
 * Hosts a four-tab screen (profile, data preview, upgrade, settings) that swaps cached fragments
 * into one container, and watches both the Wi-Fi link and the device SDK's reconnect callbacks.
 * Wi-Fi broadcasts flow through WifiReceiver into setWifiState, which either reconnects or rejoins
 * the network stored in the application object via verifySsid. SDK callbacks arrive in CallBack
 * and are forwarded as messages to mHandler, which updates the disconnect banner on the main
 * thread. A second handler and a self-reposting Runnable drive a paced upgrade progress bar that
 * stalls at 98 until setProgressBar reports the result. Exit goes through a confirmation dialog,
 * closes the SDK and opens the Wi-Fi list screen before finishing.
 */
package com.symetia.gdstool;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.fragment.FragmentCommonDialog;
import com.symetia.gdstool.fragment.FragmentCommonDialog.onCancelListener;
import com.symetia.gdstool.fragment.FragmentCommonDialog.onOkListener;
import com.symetia.gdstool.fragment.FragmentDataPreview;
import com.symetia.gdstool.fragment.FragmentExitLoadingDialog;
import com.symetia.gdstool.fragment.FragmentProfile;
import com.symetia.gdstool.fragment.FragmentSetting;
import com.symetia.gdstool.fragment.FragmentUpgrade;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.OnFragmentInteractionListener;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.WifiListActivity;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.symetia.gdstool.util.WifiUitl.WifiCipherType;

/**
 * Implements GDSCallBack so the SDK can report reconnect progress and results to CallBack once
 * onResume registers this activity.
 */
public class GDSToolActivity extends AppCompatActivity implements
        OnFragmentInteractionListener, View.OnClickListener, GDSCallBack {
	
	private static final String TAG = "MainActivity";
	private static final String CURRENT_ITEM = "currentItem";
	private static final boolean DEBUG = true;
	/**
	 * Tab indexes; they index fragments and are the values held in mCurrentItem and saved under
	 * CURRENT_ITEM.
	 */
	private static final int PROFILE = 0;
	private static final int PREVIEW = 1;
	private static final int UPGRADE = 2;
	private static final int SETTING = 3;
	/**
	 * Message codes for mHandler only; the upgrade handler uses its own literal codes 1 to 3,
	 * which do not clash because each Handler dispatches only the messages sent to it.
	 */
	private static final int HIDE_PROGRESSBAR = 1;
	private static final int NETSTATE_CONNECTTING = 2;
	private static final int NETSTATE_CONNECTFAIL = 3;
	private static final int NETSTATE_CONNECTSUCCESS = 4;

	private ImageView previewUnderlineImageView;
	private ImageView profileUnderlineImageView;
	private ImageView paramsUnderlineImageView;
	private ImageView upgradeUnderlineImageView;
	private LinearLayout previewLinearLayout;
	private LinearLayout profileLinearLayout;
	private LinearLayout paramsLinearLayout;
	private LinearLayout upgradeLinearLayout;
	private ImageView mAbMoreView;
	private View mPopupView;
	private PopupWindow mPopupWindow;
	private Point mScreenPoint = new Point();
	private LinearLayout mSettingLinearLayout;
	/**
	 * Created once in onCreate; each tab reuses its instance, so switching tabs replaces the
	 * container's fragment rather than building a new one.
	 */
	private Fragment[] fragments;
	/**
	 * Selected tab index; starts at PROFILE (0), so a first launch opens the profile tab unless
	 * saved state restores another.
	 */
	private int mCurrentItem;
	/**
	 * Tab view selected last; onTabunSelected reads it to reset that tab's underline before the
	 * next selection.
	 */
	private View mCurrentTableView;
	private GDSToolSDK gdsApi;
	private final BroadcastReceiver wifiReceiver = new WifiReceiver();
	private FragmentExitLoadingDialog mFragmentExitLoadingDialog;
	/**
	 * Flag set through setHasBackupTask and read through isHasBackupTask.
	 */
	private boolean isHasBackupTask = false;
	private RelativeLayout mNetStatePromptRl;
	private TextView mNetworkStatePrompt;
	private LinearLayout mLinearLayout;
	//系统升级控件
	private View gdsUpgradeLoading;
	private TextView mGDSProgressTv;
	private ProgressBar progressBar;
	
	/**
	 * Created on the main thread, so messages posted by CallBack are handled there and the banner
	 * views are touched from the thread that owns them, whatever thread CallBack runs on.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_PROGRESSBAR:	
				hideGDSUpgradeLoading();
				break;
			case NETSTATE_CONNECTTING:				
				// MyApp.isNetWorkSuccess is application-wide state: cleared while reconnecting and
				// set again on success; a failure message leaves it as it was.
				MyApp.isNetWorkSuccess = false;
				netStatePrompt(NETSTATE_CONNECTTING);				
				break;
			case NETSTATE_CONNECTFAIL:				
				netStatePrompt(NETSTATE_CONNECTFAIL);				
				break;
			case NETSTATE_CONNECTSUCCESS:		
				MyApp.isNetWorkSuccess = true;
				netStatePrompt(NETSTATE_CONNECTSUCCESS);
				
				break;					
			}
		};
	};
	
	/**
	 * Callbacks are empty; binding with BIND_AUTO_CREATE keeps DriverActionService created and
	 * bound from onCreate until unbindService in onDestroy.
	 */
	private ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder binder) {
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
		}
	};

	/**
	 * 断线提示信息处理
	 * @param state 	网络连接状态
	 */
	private void netStatePrompt(int state){		
		// Connecting and failure show the whole banner container with their text; success hides
		// it.
		if(state==NETSTATE_CONNECTTING){
			// 显示提示信息
			mNetworkStatePrompt.setText("网络已断开,系统正在连接...");
			mNetStatePromptRl.setVisibility(View.VISIBLE);
		}else if(state==NETSTATE_CONNECTFAIL){
			//网络还未连接成功
			mNetworkStatePrompt.setText("网络已断开,系统连接失败...");
			mNetStatePromptRl.setVisibility(View.VISIBLE);
		}else if(state==NETSTATE_CONNECTSUCCESS){			
				//网络连接成功
				mNetworkStatePrompt.setText("网络连接成功...");
				// The version reply returns through CallBack with an error code other than 8 or 9,
				// so there it is only logged.
				gdsApi.GetGDSVersionAsync(this);
				mNetStatePromptRl.setVisibility(View.GONE);			
		}			
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		// 初始化fragment
		fragments = new Fragment[] {
				FragmentProfile.newInstance(null, null),
				FragmentDataPreview.newInstance(null, null),
				FragmentUpgrade.newInstance(),
				FragmentSetting.newInstance(null, null) };
		// 绑定DriverActionService
		Intent serviceintent = new Intent(GDSToolActivity.this,
				DriverActionService.class);
		bindService(serviceintent, conn, Context.BIND_AUTO_CREATE);
		if (savedInstanceState != null) {
			// Restores the tab index; init() later clicks the matching tab so its fragment and
			// underline come back.
			mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
		}

		// SDK instance held by the application object; used here for version requests, reconnect
		// registration and Close on exit.
		gdsApi = MyApp.getGdsApi();
		// 设置不锁屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.gds_activity_main);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter
				.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction("com.symetia.gdstool.direct.exit");
		// Paired with unregisterReceiver() in finish(), or in onDestroy() when the activity is
		// destroyed without finish(). The exit action is also registered, but onReceive() has no
		// branch for it, so it is ignored here.
		registerReceiver(wifiReceiver, intentFilter);
		// Screen size in pixels must be stored before init(), which sizes and places the popup
		// from it.
		getWindow().getWindowManager().getDefaultDisplay().getSize(mScreenPoint);
		init();
	}

	/**
	 * 检测网络状态并设置
	 */
	public void checkNetworkState(boolean isConnected) {
		// 判断是否连接上wifi
			if (!isConnected) {
				// Toggles only the prompt TextView, whereas netStatePrompt toggles its enclosing
				// mNetStatePromptRl.
				setNetwork();
			} else {
				mNetworkStatePrompt.setVisibility(View.GONE);
			}
	}

	// 设置网络
	private void setNetwork() {
		// 显示设置网络提示
		mNetworkStatePrompt.setVisibility(View.VISIBLE);
	}

	public void init() {
		// Popup for the more button with settings and logout rows, both routed to onClick and
		// handled by onPopupWindowSelected.
		mPopupView = LayoutInflater.from(this)
				.inflate(R.layout.gds_ab_popup_widow, null);
		mSettingLinearLayout = (LinearLayout) mPopupView
				.findViewById(R.id.setting_linearLayout);
		mSettingLinearLayout.setOnClickListener(this);
		mPopupView.findViewById(R.id.logout_linearLayout).setOnClickListener(
				this);
		
		
		
		mPopupWindow = new PopupWindow(this);
		mPopupWindow.setContentView(mPopupView);
		// Popup is a seventh of screen width and a ninth of its height: on a 1400x900 screen,
		// 200x100 pixels.
		mPopupWindow.setWidth(mScreenPoint.x/7);
		mPopupWindow.setHeight(mScreenPoint.y / 9);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		// 设置空背景
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));

		profileLinearLayout = (LinearLayout) findViewById(R.id.profile_linearLayout);
		profileLinearLayout.setOnClickListener(this);
		profileUnderlineImageView = (ImageView) findViewById(R.id.profile_underline_imageview);

		// Each tab is clicked only if it matches mCurrentItem; performClick runs onClick, which
		// highlights the tab and commits its fragment, so the tab's underline view must be found
		// before its check, as each block does.
		if (mCurrentItem == PROFILE)
			profileLinearLayout.performClick();
		previewLinearLayout = (LinearLayout) findViewById(R.id.preview_linearLayout);
		previewLinearLayout.setOnClickListener(this);
		previewUnderlineImageView = (ImageView) findViewById(R.id.preview_underline_imageview);

		if (mCurrentItem == PREVIEW)
			previewLinearLayout.performClick();

		// 升级
		upgradeLinearLayout = (LinearLayout) findViewById(R.id.upgrade_linearLayout);
		upgradeLinearLayout.setOnClickListener(this);
		upgradeUnderlineImageView = (ImageView) findViewById(R.id.upgrade_underline_imageview);
		if (mCurrentItem == UPGRADE)
			upgradeLinearLayout.performClick();

		// 设置
		paramsLinearLayout = (LinearLayout) findViewById(R.id.params_linearLayout);
		paramsLinearLayout.setOnClickListener(this);
		paramsUnderlineImageView = (ImageView) findViewById(R.id.params_underline_imageview);

		if (mCurrentItem == SETTING)
			paramsLinearLayout.performClick();
		// 设置网络状态提示按钮
		mNetStatePromptRl = (RelativeLayout) findViewById(R.id.network_state_rl);
		mNetworkStatePrompt = (TextView) findViewById(R.id.network_status_tv);
		mLinearLayout = (LinearLayout) findViewById(R.id.shangmian);	
		//系统升级相关
		this.gdsUpgradeLoading = this.findViewById(R.id.main_gds_upgrade_loading);
		this.mGDSProgressTv = (TextView) findViewById(R.id.main_gds_grade_tv);
		this.progressBar = (ProgressBar)findViewById(R.id.main_gds_progressbar);

		this.mAbMoreView = (ImageView)findViewById(R.id.ab_more_imageview);
		mAbMoreView.setOnClickListener(this);
	}
	
	/**
	 * Resets the bar to 0 and runs the first step at once; at 3400 ms per step the bar reaches the
	 * 98 stall after 97 delays, about 330 seconds.
	 */
	public void showGDSUpgradeLoading(){
		progressBar.setMax(100);
		prolength = 0;
		progressBar.setProgress(0);
		progressing = 0;
		interval = 3400;
		handler.post(runnable);
		
        mGDSProgressTv.setText("系统正在升级...");
        mLinearLayout.setVisibility(View.GONE);
		gdsUpgradeLoading.setVisibility(View.VISIBLE);
	}
	public void hideGDSUpgradeLoading(){		
		 mLinearLayout.setVisibility(View.VISIBLE);			
		 gdsUpgradeLoading.setVisibility(View.GONE);
		
    }
	
	// issuccessed为1表示升级成功，其他值表示失败
	public void setProgressBar(int issuccessed){
		// On success the runnable resumes after 10 ms at a 50 ms pace: from 98 it steps to 99,
		// then 100, which sends code 1 to show success and hide the overlay 3 seconds later. Any
		// other value sets progressing to 2, so the next step below 100 sends code 2 instead.
		if(issuccessed == 1){
			progressing = 1;
		    interval = 50;
		    handler.postDelayed(runnable, 10);
		}else{
			progressing = 2;
			handler.post(runnable);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onFragmentInteraction(Object... parameters) {
	}

	@Override
	public void onClick(View v) {
		// The more button and popup rows return early; any other view falls through to tab
		// handling, which clears the previous tab's underline before highlighting the clicked one.
		if (onMoreButtonSelected(v))
			return;
		if (onPopupWindowSelected(v))
			return;
		// Opens the system Wi-Fi settings for the prompt text, then still runs the tab handling
		// below.
		if (v.getId() == R.id.network_status_tv) {
			
			startActivity(new Intent(
					Settings.ACTION_WIFI_SETTINGS));
		}

		onTabunSelected();
		onTabselected(v);
	}

	public boolean onMoreButtonSelected(View v) {
		switch (v.getId()) {
		case R.id.ab_more_imageview:
			showPopupWindow();
			return true;
		}
		return false;
	}

	public boolean onPopupWindowSelected(View v) {
		boolean isHandled = false;
		switch (v.getId()) {
		case R.id.setting_linearLayout:
			isHandled = true;
			break;
		case R.id.logout_linearLayout:
			// 注销操作
			backPressed();
			isHandled = true;
			break;
		}
		// The popup is dismissed only for its own rows; logout first opens the exit confirmation.
		if (isHandled)
			mPopupWindow.dismiss();
		return isHandled;
	}

	public synchronized void onTabselected(View v) {
		// Stays true for the four tab ids; for any other view mCurrentTableView keeps pointing at
		// the earlier tab.
		boolean isHandled = true;
		switch (v.getId()) {
		case R.id.profile_linearLayout:
			mCurrentItem = PROFILE;
			profileUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_selected);

			// The isAdded check skips a replace when the fragment is already shown, for example
			// when the current tab is clicked again.
			if (!fragments[PROFILE].isAdded()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, fragments[PROFILE]).commit();
			}
			break;
		case R.id.preview_linearLayout:

			mCurrentItem = PREVIEW;
			previewUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_selected);

			if (!fragments[PREVIEW].isAdded())
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, fragments[PREVIEW]).commit();
			break;
		case R.id.params_linearLayout:

			mCurrentItem = SETTING;
			paramsUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_selected);

			if (!fragments[SETTING].isAdded())
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, fragments[SETTING]).commit();
			break;
		case R.id.upgrade_linearLayout:

			mCurrentItem = UPGRADE;
			upgradeUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_selected);

			if (!fragments[UPGRADE].isAdded())
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, fragments[UPGRADE]).commit();
			break;

		default:
			isHandled = false;
			break;
		}
		if (isHandled)
			mCurrentTableView = v;
	}

	public synchronized void onTabunSelected() {
		// Nothing to reset before the first tab has been selected.
		if (null == mCurrentTableView)
			return;
		switch (mCurrentTableView.getId()) {
		case R.id.profile_linearLayout:
			profileUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_default);
			break;
		case R.id.preview_linearLayout:
			previewUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_default);
			break;
		case R.id.params_linearLayout:
			paramsUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_default);
			break;
		case R.id.upgrade_linearLayout:
			upgradeUnderlineImageView
					.setBackgroundResource(R.drawable.ab_underline_default);
			break;
		}
	}

	public void showPopupWindow() {
		// An x offset of -(popupWidth - anchorWidth) lines the popup's right edge up with the
		// anchor's: with a 200-pixel popup and a 48-pixel anchor it moves 152 pixels left, and 5
		// pixels down.
		mPopupWindow.showAsDropDown(mAbMoreView,
				-((mScreenPoint.x/7) - mAbMoreView.getWidth()), 5);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly; it opens the same logout confirmation as the popup's
		// logout row.
		Log.d(TAG, "onBackPressed()");
		backPressed();
	}

	@Override
	protected void onDestroy() {
		// Balances bindService from onCreate.
		unbindService(conn);
		// Destroyed without finish(), e.g. re-created on rotation: finish() has not unregistered it.
		if (!isFinishing())
			freeSystemResource();
		Log.d(TAG, "onDestroy()");
		super.onDestroy();
		Log.d(TAG, "onDestroy(void)");
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "onStop()");
		super.onStop();
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause()");
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		Log.d(TAG, "onResume()");
		// Registers this activity for both reconnect notifications on each resume; CallBack tells
		// them apart by error codes 8 and 9.
		gdsApi.RegisterReconnectWill(this);
		gdsApi.RegisterReconnectDid(this);
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.d(TAG, "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
		if (outState == null)
			outState = new Bundle();
		outState.putInt(CURRENT_ITEM, mCurrentItem);
	}

	@Override
	protected void onStart() {
		Log.d(TAG, "onStart()");
		super.onStart();
	}

	@Override
	protected void onRestart() {
		Log.d(TAG, "onRestart()");
		super.onRestart();
	}

	@Override
	public void finish() {
		// The receiver is unregistered here, so it is released as soon as exit begins; onDestroy()
		// unregisters it only when the activity is destroyed without finish().
		Log.d(TAG, "finish()");
		super.finish();
		freeSystemResource();
		Log.d(TAG, "finish(void)");
	}

	/**
	 * 重连wifi
	 */
	private class WifiReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Acts on NETWORK_STATE_CHANGED only; a Wi-Fi state change just logs when Wi-Fi is not
			// enabled, and other actions do nothing.
			String action = intent.getAction();
			Log.e("devuser", action);
			if (action.equals("com.symetia.gdstool.direct.reconnect.wifi_list_activity")) {
				// 重连请求不做处理
			} else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
				int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
						WifiManager.WIFI_STATE_UNKNOWN);
				if (state != WifiManager.WIFI_STATE_ENABLED)
					Log.w(TAG, "please turn on wifi_list_activity!");
			} else if (action.equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)) {
			} else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
				// The detailed state comes from the NetworkInfo extra; when the WifiInfo extra is
				// null no SSID is passed, so a CONNECTED state is then ignored by setWifiState.
				NetworkInfo networkInfo = (NetworkInfo) intent
						.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
				DetailedState state = networkInfo.getDetailedState();
				WifiInfo connectionInfo = (WifiInfo) intent
						.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_WIFI_INFO);
				if (null != connectionInfo) {
					// SSID可能带有双引号，需去掉
					String ssid = connectionInfo.getSSID();
					// Strips one pair of surrounding quotes, so "\"abc\"" becomes abc, while an
					// unquoted abc is passed as is.
					if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
						ssid = connectionInfo.getSSID().substring(1,connectionInfo.getSSID().length() - 1);
						setWifiState(state, ssid);
					}else{
						setWifiState(state, connectionInfo.getSSID());
					}
				}else{
					setWifiState(state, null);
				}
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.d(TAG, "onRestoreInstanceState()");
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void backPressed() {
		Log.d(TAG, "backPressed()");
		final FragmentCommonDialog dialog = new FragmentCommonDialog();
		dialog.setOnOKListener(new onOkListener() {
			@Override
			public void okListener() {
				// On OK the steps run in order: broadcast the exit action to other listeners,
				// dismiss the dialog, call MyApp.setMe, close the SDK, then run ExitAsyncTask to
				// leave this screen.
				Intent intent = new Intent();
				intent.setAction("com.symetia.gdstool.direct.exit");
				Log.v(TAG, "broadcast() exit app!");
				sendBroadcast(intent);
				dialog.dismiss();
				
				MyApp.setMe();
				gdsApi.Close();
	        
				new ExitAsyncTask().execute();
			}
		});
		dialog.setOnCancelListener(new onCancelListener() {
			@Override
			public void cancelListener() {
				dialog.dismiss();
			}
		});
		dialog.setTitle(getResources().getString(R.string.logout));
		dialog.setContent(getResources().getString(R.string.confirm_lagout));
		dialog.show(getSupportFragmentManager(), TAG);
	}

	public void setWifiState(DetailedState state, String ssid) {
		Log.v(TAG, "setWifiState(" + state + "," + ssid + ")");
		// Only CONNECTED and DISCONNECTED lead to action; every other state falls through with no
		// effect.
		if (state == DetailedState.AUTHENTICATING) {
			// 认证中，不进行任何操作
		} else if (state == DetailedState.BLOCKED) {
			// 访问被阻止，不进行任何操作
		} else if (state == DetailedState.CONNECTED) {
			// 已连接
			if (ssid != null) {
				// verifySsid rejoins the stored network if a different one connected.
				verifySsid(ssid);
			}
		} else if (state == DetailedState.CONNECTING) {
			// 连接中，不进行任何操作
		} else if (state == DetailedState.DISCONNECTED) {
			// 连接断开
			if (DEBUG)
				Log.w(TAG, "reconnect wifi_list_activity \""
						+ ((MyApp) getApplication()).getEssid() + "\"");
			// The stored ESSID is only logged here; the reconnect itself is left to WifiUitl.
			WifiUitl.reconnect();
		} else if (state == DetailedState.DISCONNECTING) {
			// 正在断开连接
		} else if (state == DetailedState.FAILED) {
			// 连接失败
		} else if (state == DetailedState.IDLE) {
			// 空闲，不进行任何操作
		} else if (state == DetailedState.OBTAINING_IPADDR) {
			// 正在获取IP地址，不进行任何操作
		} else if (state == DetailedState.SCANNING) {
			// 搜索Wi-Fi，不进行任何操作
		} else if (state == DetailedState.SUSPENDED) {
			// 连接挂起，不进行任何操作
		}
	}

	/**
	 * onPreExecute shows the loading dialog on the main thread, then doInBackground starts the
	 * Wi-Fi list activity and finishes this one, and finish() unregisters the receiver.
	 */
	private class ExitAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			Log.d(TAG, "ExitAsyncTask.onPreExecute()");
			super.onPreExecute();
			mFragmentExitLoadingDialog = waitTaskCompleteBeforeExit();
			Log.d(TAG, "ExitAsyncTask.onPreExecute(void)");
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.d(TAG, "ExitAsyncTask.doInBackground()");
			Intent intent = new Intent(GDSToolActivity.this,
					WifiListActivity.class);
			startActivity(intent);
			GDSToolActivity.this.finish();
			Log.d(TAG, "ExitAsyncTask.doInBackground(void)");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.d(TAG, "ExitAsyncTask.onPostExecute()");
			super.onPostExecute(result);
			Log.d(TAG, "ExitAsyncTask.onPostExecute(void)");
		}
	}

	/**
	 * Returns the shown dialog so ExitAsyncTask can keep it in mFragmentExitLoadingDialog.
	 */
	private FragmentExitLoadingDialog waitTaskCompleteBeforeExit() {
		FragmentExitLoadingDialog dialog = new FragmentExitLoadingDialog();
		dialog.show(getSupportFragmentManager(), TAG);
		return dialog;
	}

	public boolean isHasBackupTask() {
		return isHasBackupTask;
	}

	public void setHasBackupTask(boolean hasBackupTask) {
		Log.d(TAG, "setHasBackupTask(" + hasBackupTask + ")");
		this.isHasBackupTask = hasBackupTask;
	}

	public void freeSystemResource() {
		// Must run once per registration: unregistering a receiver twice throws
		// IllegalArgumentException, which is why onDestroy skips this when finish() already ran
		// it.
		unregisterReceiver(wifiReceiver);
	}

	public void verifySsid(String ssid) {
		Log.d(TAG, "verifySsid(" + ssid + ") ");
		MyApp application = (MyApp) getApplication();
		// Stored network's SSID, capabilities and password, all read from the application object.
		String defaultSsid = application.getEssid();
		String capabilities = application.getCapabilities();
		String password = application.getWifipassword();
		Log.i(TAG, "verifySsid() defaultSsid=" + defaultSsid + ","
				+ ssid.equals(defaultSsid));
		// Nothing happens when the connected SSID already matches the stored one.
		if (!ssid.equals(defaultSsid)) {
			WifiCipherType cipherType = WifiCipherType.WIFICIPHER_NOPASS;
			// Cipher type comes from the capability string, with WEP checked first:
			// "[WPA2-PSK-CCMP][ESS]" contains WPA and gives WIFICIPHER_WPA, while a string with
			// neither WEP nor WPA keeps WIFICIPHER_NOPASS.
			if (capabilities.contains("WEP")) {
				cipherType = WifiCipherType.WIFICIPHER_WEP;
			} else if (capabilities.contains("WPA")
					|| capabilities.contains("WPA2")) {
				cipherType = WifiCipherType.WIFICIPHER_WPA;
			}
			Log.i(TAG, "disconnected " + ssid + "and connected to "
					+ defaultSsid);
			WifiConfiguration disconfiguration = WifiUitl
					.isConfiguration(defaultSsid);
			// An existing saved configuration for the stored SSID is disabled and removed before a
			// fresh one is added with the current password and cipher type.
			if (disconfiguration != null) {
				WifiUitl.disableNetwork(disconfiguration.networkId);
				WifiUitl.removeConfiguration(disconfiguration.networkId);
			}
			// The new network id is saved and then connected; both outcomes are only logged.
			int netId = WifiUitl.addNetWork(WifiUitl.createWifiConfiguration(
					defaultSsid, password, cipherType));
			Log.i(TAG, "wifi_list_activity save configuration status:"
					+ WifiUitl.saveConfiguration());
			Log.i(TAG, "wifi_list_activity connected to " + defaultSsid + ",status:" + WifiUitl.connect(netId));
		}
	}

	@Override
	public void CallBack(GDSResultData result) {
		// Only codes 8 and 9 change the banner; every result is logged.
		int eCode = result.errorCode;
		
		// 8：正在重连；9：重连结果，resultData[0]为0表示成功
		if(eCode == 8){
			mHandler.sendEmptyMessage(NETSTATE_CONNECTTING);
		}else if(eCode == 9){
			// resultData[0] equal to 0 means the reconnect succeeded; any other value shows the
			// failure text.
			int isSuccess = result.resultData[0];
			if(isSuccess == 0x0){
			   mHandler.sendEmptyMessage(NETSTATE_CONNECTSUCCESS);	
			}else{
            	mHandler.sendEmptyMessage(NETSTATE_CONNECTFAIL);
            }			
		}
		Log.e(TAG, result.toString());
	}
    
	// 1：升级成功；2：升级失败；3：隐藏升级界面
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mGDSProgressTv.setText("系统升级成功!");
				handler.sendEmptyMessageDelayed(3, 3000);//3秒后隐藏升级界面
				break;
			case 2:
				mGDSProgressTv.setText("系统升级失败!");
				handler.sendEmptyMessageDelayed(3, 3000);
				break;
			case 3:		
				hideGDSUpgradeLoading();
			}
		};
        			
	};	
	
	// 0：升级中；1：升级成功；2：升级失败
	private int progressing = 0;
	
	/**
	 * 3400 during the slow phase; setProgressBar drops it to 50 once success is reported.
	 */
	private int interval = 3400;// 控制进度增长间隔(毫秒)。
	int prolength = 0;// 当前进度
	Runnable runnable = new Runnable() {

		public void run() {
			// 设置水平进度条的当前值，该数字应该在0-MAX之间
			// 设置到进度条，其中setProgress()传入的参数为水平进度条的绝对值
			prolength = (progressBar.getProgress()+1);
			progressBar.setProgress(prolength);
			setTitle(String.valueOf(prolength));
			// 进度停在98，等待升级结果
			if(prolength==98)
				return;
			// Below 100 the runnable reposts itself unless failure was reported; at 100 it reports
			// success and stops.
			if(prolength < 100){	
				if(progressing == 2){
					handler.sendEmptyMessage(2);
			    	handler.removeCallbacks(runnable);
				}else {
			    	handler.postDelayed(runnable, interval);
				}
			}else{
				handler.sendEmptyMessage(1);
            	handler.removeCallbacks(runnable);
			}
		}
	};

}
