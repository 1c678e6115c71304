/*
 * Runs the login screen that joins the phone to a recorder's Wi-Fi network and then logs in,
 * either straight to the device through the SDK or to a maintenance platform over HTTP. A connect
 * task started from onCreate or a QR scan calls connectWifi. A broadcast receiver, registered in
 * onResume, passes each network-state change to setWifiState, which fills in the IP and port and
 * enables the login button. login() then branches on isDeviceLogin. The device path probes a TCP
 * socket, calls loginDeviceTask, then getDeviceInfoTask, and finally gotoActivity opens
 * MainActivity. The platform path runs LoginPlatformAsyTask and hands off to WebService. State is
 * shared through fields such as mSsidToConnect and isAutoLoginFromScanQrCode, and through the
 * static Constant.savedLoginIp, which survives across instances.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.RecordStatusEntity;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.discovery.Device;
import com.symetia.ibase.IGeneral;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.manager.STManager;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.CaptureActivity;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.OnFragmentInteractionListener;
import com.prirotor.mdvr.direct.QuickSettingViewModel;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.CameraStatusEntity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.P2VersionEntity;
import com.prirotor.mdvr.direct.entity.RipCarinfo;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.RegexUtil;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.StoreUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.WebService;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆设备
 */
public class FragmentLoginDevice extends BaseFragment implements View.OnFocusChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, STNetDeviceCallback {
    /**
     * Host activity cast in onAttach; onButtonPressed forwards view ids to it, for example after
     * device info is fetched or when the reconnect button is delegated.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Loading overlay; showLoading and hideLoading only change it when its visibility actually
     * flips, and they tolerate null.
     */
    public View mProgressView;

    /**
     * Status line for the Wi-Fi connection; initViews looks it up, and the connect, state and
     * discovery code overwrites or hides it.
     */
    public TextView mWifiConnectState;
    /**
     * Checking either radio button runs onCheckedChanged, which sets isDeviceLogin and refills the
     * form, so these buttons drive the whole login mode.
     */
    public RadioGroup mLoginRadioGroup;
    public RadioButton mDeviceLoginButton;
    public RadioButton mMainTainLoginButton;
    public TextView mAddressText;
    /**
     * Device or server address field; setWifiState, setDefaultLoginData2, the discovery spinner
     * and the preset credentials all write it, and both login paths read it.
     */
    public EditText mDeviceIpEt;
    public EditText mDevicePortEt;
    public EditText mDeviceUserEt;
    public EditText mDevicePasswordEt;
    public Button mWifiReconnctBtn;
    public Button mLoginBtn;
    /**
     * Decides whether the password is stored as remembered (keepSate 1) or not (keepSate 2) by
     * write(), and whether setDefaultLoginData2 and setExitChecked refill it.
     */
    public CheckBox mKeepSateCheckbox;
    public TextView mProgressTipText;
    /**
     * Privacy-agreement widgets; doBusiness shows and wires them only for the CN store build.
     */
    public CheckBox dealCheckbox;
    public TextView tvDeal;
    public LinearLayout llDealCheck;

    /**
     * At most one Wi-Fi connect task is kept; connectWifiAndLoginDevice cancels the previous one
     * before starting a new one.
     */
    private WifiDirectWorkAsyncTask mWifiDirectWorkAsyncTask;
    /**
     * State from the previous setWifiState call; a DISCONNECTED that directly follows
     * AUTHENTICATING is read as a failed authentication.
     */
    private NetworkInfo.DetailedState mLastWifiConnectState;

    private IntentFilter mWifiIntentFilter;
    private BroadcastReceiver mWifiBroadcastReceiver;
    /**
     * Wi-Fi password from the arguments; when empty, no WPA2 passphrase is set on the network
     * request and jumpToHuaweiSystemWifi does nothing.
     */
    private String mWifiPwd;
    /**
     * Target SSID; it stays empty unless set from the arguments or a QR scan, and while empty a
     * previously saved login IP takes priority over other IP sources.
     */
    private String mSsidToConnect = "";
    /**
     * Last real SSID seen; placeholder unknown names are never stored here, and a successful
     * device login passes it to MyApp.
     */
    private String mSsidToShowInMainActivity;
    /**
     * Security capabilities for the target network: taken from the arguments, else from MyApp, and
     * forced to "none" on the QR path.
     */
    private String mCapabilities;
    private boolean isSsidToConnectSameWithLast = false;

    private View mSpinnerView;
    private Spinner mWifiSpinner;
    /**
     * Set after a QR scan. While true, verify() passes everything, a finished connection clicks
     * login automatically, and empty credentials get defaults. It is cleared once a device login
     * result arrives.
     */
    private boolean isAutoLoginFromScanQrCode;

    private final static boolean DEBUG = true;
    private static final String TAG = "FragmentLoginDevice";

    /**
     * Bundle keys written by the newInstance factories and read back in onCreate and initViews.
     */
    private static final String PARAM_SSID = "ssid";
    private static final String PARAM_PASSWORD = "wifipwd";
    private static final String PARAM_CAPABILITY = "capabilities";
    private static final String WIFI_DEFAULT_PASSWORD = "";//默认Wi-Fi热点密码
    private static final String DEFAULT_PAGE = " default_page";

    /**
     * Request code for the QR scanner; onActivityResult acts on it only together with result code
     * 1.
     */
    public final static int REQUEST_CODE_SCAN_QR = 16;

    private static boolean isFirstLogin = true;

    private Context mContext;
    /**
     * SDK handle at index 0, used for loginDevice, getDevInfo and searchLocal.
     */
    private IGeneral generalImpl = GeneralImpl.getInstance(0);
    private GlobalDataUtils mGlobalDataUtils = GlobalDataUtils.getInstance();
    private Gson mGson = new Gson();

    /**
     * Guards against registering or unregistering the Wi-Fi receiver twice.
     */
    private boolean isRegister = false;
    /**
     * True only while a DHCP cycle has been seen since the last CONNECTING or DISCONNECTED. For
     * example, OBTAINING_IPADDR followed by CONNECTED enables login, but a CONNECTED with no
     * preceding OBTAINING_IPADDR does not.
     */
    private boolean ipObtained = false;
    /**
     * Set by checkAutoLogin from the login-flag argument; while true, initViews skips enabling
     * login from the current Wi-Fi snapshot.
     */
    private boolean isAutoLogin = false;
    /**
     * Snapshot of the current connection taken in onCreate; initViews and doBusiness read it.
     */
    private WifiInfo wifiInfo;
    /**
     * Saved Wi-Fi entries from preferences, replaced by an empty list when none are stored.
     */
    private List<com.prirotor.mdvr.direct.entity.WifiInfo> wifiInfos;
    QuickSettingViewModel viewModel;
    /**
     * Argument key for the auto-login flag, whose recognised values are "deviceAutoLogin" and
     * "isPlatAuto".
     */
    private final static String LOGIN_FLAG = "LOGIN_FLAG";
    private String loginString;
    private MyApp myApp;
    private String carNumber;
    private final static String DEFAULT_PLATFORM_IP = "192.168.151.43";
    private final static String DEFAULT_PLATFORM_PORT = "6006";
    private final static String DEFAULT_USERNAME = "admin";
    /**
     * Static and not final: onCreate may swap it when a VersionManager flag is set, and the new
     * value then holds for every later instance in the process.
     */
    private static String DEFAULT_PAWD = "admin";
    /**
     * Stored "keepSate" codes; write() uses the same 1 and 2.
     */
    private final static int KEEP_STATE_DEFAULT = 0;
    private final static int KEEP_STATE_TRUE = 1;
    private final static int KEEP_STATE_FALSE = 2;
    /**
     * Value read() returns when no device port has been stored.
     */
    private final static int DEVICE_PORT_DEFAULT = -1;
    /**
     * Both URLs are built by the LoginPlatformAsyTask constructor and probed in its background
     * step.
     */
    private String mOneUrlString;
    private String mTwoUrlString;
    /**
     * Retry counter for device login; with a maximum of 1, a failed probe is retried once before
     * the user sees an error.
     */
    private int mCurrentLoginCount = 0;
    private final static int MAX_LOGIN_COUNT = 1;
    private LoginPlatformAsyTask mLoginPlatformAsyTask;
    long loginStartTime;
    /**
     * Period in milliseconds between local device searches started by delayTimeSearchLocal.
     */
    private static final int DELAT_TIME = 5000;
    /**
     * Chosen login mode: true for direct device login, false for the maintenance platform;
     * initViews checks the device radio, so the mode starts as true.
     */
    private boolean isDeviceLogin = false;

    SmartpadAiCalibrationViewModel mSmartViewModel;
    /**
     * Argument keys for preset logins; a missing value reads as -1, meaning not supplied.
     */
    private final static String LOGIN_TYPE = "LOGIN_TYPE";
    private final static String USER_TYPE = "USER_TYPE";
    private int loginType;
    private int userType;
    private int defaultPage;
    /**
     * Repeating discovery subscription; it is disposed before each restart and in onDestroy.
     */
    private Disposable mDelayTimeSearchLocalDisposable;
    private Disposable mSearchLocalDeviceDisposable;
    /**
     * Discovered devices keyed by wired address, so repeated discovery pushes for the same device
     * are ignored.
     */
    HashMap<String, Device> mDeviceHashMap = new HashMap<>();
    /**
     * Kept as fields so onDestroy can unregister the network request made in connectWifi.
     */
    ConnectivityManager connectivityManager;
    ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Polling timer created by checkSpadLocalServerEnable.
     */
    Timer checkSpadLocalServer;

    /**
     * Shows platform-login errors posted by WebService: -3 is also sent by LoginPlatformAsyTask
     * when neither URL responds, and -1 means bad credentials.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -3) {
                ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.server_error));
            } else if (msg.what == -1) {
                ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.username_or_password_error));
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentLoginDevice.
     */
    public static FragmentLoginDevice newInstance(String ssid, String wifipwd, String capabilities) {
        // Wi-Fi variant: onCreate reads these values and starts connecting when the SSID is
        // non-empty.
        FragmentLoginDevice fragment = new FragmentLoginDevice();
        Bundle args = new Bundle();
        args.putString(PARAM_SSID, ssid);
        args.putString(PARAM_PASSWORD, wifipwd);
        args.putString(PARAM_CAPABILITY, capabilities);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Auto-login variant; the flag is read in initViews and handled by checkAutoLogin.
     */
    public static FragmentLoginDevice newInstance(String loginFlag) {
        FragmentLoginDevice fragment = new FragmentLoginDevice();
        Bundle args = new Bundle();
        args.putString(LOGIN_FLAG, loginFlag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preset variant: for example loginType 1 and userType 0 make initViews fill "admin" with the
     * stored Android-machine IP and password, then click login.
     */
    public static FragmentLoginDevice newInstance(int loginType, int userType, int defaultPage) {
        FragmentLoginDevice fragment = new FragmentLoginDevice();
        Bundle args = new Bundle();
        args.putInt(LOGIN_TYPE, loginType);
        args.putInt(USER_TYPE, userType);
        args.putInt(DEFAULT_PAGE, defaultPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns each Wi-Fi network-state broadcast into UI changes. CONNECTED fills in the address and
     * port and may enable login; OBTAINING_IPADDR marks that DHCP ran; DISCONNECTED unbinds the
     * process network and shows the failure. Every state ends up in mLastWifiConnectState.
     */
    public void setWifiState(NetworkInfo info) {
        KLog.e(TAG, "wifi-- networkinfo : " + info.toString());
        NetworkInfo.DetailedState state = info.getDetailedState();
        WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Quotes are removed because the platform wraps UTF-8 SSIDs in double quotes, so
        // "\"ST-1234\"" becomes ST-1234.
        final String ssid = wifi.getConnectionInfo().getSSID().replace("\"", "");

        if (state == NetworkInfo.DetailedState.AUTHENTICATING) {
        } else if (state == NetworkInfo.DetailedState.BLOCKED) {
        } else if (state == NetworkInfo.DetailedState.CONNECTED) {
            if (null != mContext && null != ssid) {
                // Re-applies the process network binding on newer platform levels, where
                // connectWifi binds the process through a network request.
                if (Build.VERSION.SDK_INT >= 29) {
                    bindNetwork();
                }


                // The DHCP server of the joined network serves as the default device address,
                // converted from the platform's packed int.
                String serverip = intToIp(wifi.getDhcpInfo().serverAddress);
                Log.i("FragmentLoginDevice", "device ip : " + WifiUitl.getGateway());
                // In device mode the fixed-IP flags win, first for one specific board and then in
                // general. Otherwise, only when no preset loginType was given, a saved login IP is
                // used if no SSID was requested, else the DHCP server. Maintenance mode always
                // uses the stored server IP.
                if (isDeviceLogin) {
                    if (VersionManager.login_useFixedIP && Build.MODEL.equals("msm8953 for arm64") && Build.DEVICE.equals("msm8953_64")) {
                        mDeviceIpEt.setText("127.0.0.1");
                        mDeviceIpEt.setEnabled(false);//设备端地址不可修改
                    } else if (VersionManager.login_useFixedIP) {
                        mDeviceIpEt.setText("192.168.50.234");
                        mDeviceIpEt.setEnabled(false);//设备端地址不可修改
                    } else if (loginType == -1) {
                        showConnectedTo(ssid);
                        mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("hintIp", "");
                        if (!TextUtils.isEmpty(Constant.savedLoginIp) && TextUtils.isEmpty(mSsidToConnect)) {
                            mDeviceIpEt.setText(Constant.savedLoginIp);
                        } else {
                            mDeviceIpEt.setText(serverip);
                        }
                    }


                } else {
                    mDeviceIpEt.setText(SharedPreferencesUtil.getInstance(myApp).getMaintainServerIP());
                }

                // The port is chosen after the IP because isGdsLogin inspects the address just
                // filled in.
                if (WifiUitl.isGdsLogin(mDeviceIpEt.getText().toString().trim())) {
                    mDevicePortEt.setText(getActivity().getResources().getString(R.string.gds_port_value));
                } else if (isDeviceLogin) {
                    mDevicePortEt.setText(getActivity().getResources().getString(R.string.port_value));
                } else {
                    mDevicePortEt.setText(SharedPreferencesUtil.getInstance(myApp).getPlatformPort());
                }
            }

            // Enabling login waits 1300 ms and is skipped if the activity has gone by then. On the
            // QR path it also clicks login, and it can restart local discovery.
            if (null != mLoginBtn && ipObtained) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        showConnectedTo(ssid);

                        mLoginBtn.setEnabled(true);
                        if (isAutoLoginFromScanQrCode) {
                            mLoginBtn.setEnabled(true);
                            mLoginBtn.performClick();
                        }
                        if (VersionManager.login_showLocalDevice) {
                            delayTimeSearchLocal();
                        }
                    }
                }, 1300);
            }
        } else if (state == NetworkInfo.DetailedState.CONNECTING) {
            ipObtained = false;
        } else if (state == NetworkInfo.DetailedState.DISCONNECTED) {
            ipObtained = false;
            if (null != mContext) {

                // A process still bound to a vanished network cannot open sockets, so the binding
                // is cleared on disconnect.
                unBindNetwork();

                // mSsidToConnect is null when the fragment came from a factory that doesn't set
                // the SSID argument; the last shown SSID is used then.
                if (mSsidToConnect != null) {
                    showFailedConnectTo(mSsidToConnect);
                } else if (mSsidToShowInMainActivity != null) {
                    showFailedConnectTo(mSsidToShowInMainActivity);
                }

                // Reads a disconnect straight after authenticating as a failed password and may
                // send the user to the system Wi-Fi picker.
                if (mLastWifiConnectState != null && mLastWifiConnectState == NetworkInfo.DetailedState.AUTHENTICATING) {
                    jumpToHuaweiSystemWifi();
                }

            }
        } else if (state == NetworkInfo.DetailedState.DISCONNECTING) {
        } else if (state == NetworkInfo.DetailedState.FAILED) {
        } else if (state == NetworkInfo.DetailedState.IDLE) {
        } else if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
            ipObtained = true;
            if (null != mContext && null != ssid) {
                // With the filter flag on, a leading "ST-" is hidden from the user, so ST-1234
                // shows as 1234.
                if (VersionManager.login_filterSTwifi) {
                    if (ssid.startsWith("ST-")) {
                        mWifiConnectState.setText(MessageFormat.format(mContext.getResources().getString(R.string.wifi_get_ip_address), ssid.substring(3)));
                    } else {
                        mWifiConnectState.setText(MessageFormat.format(mContext.getResources().getString(R.string.wifi_get_ip_address), ssid));
                    }
                } else {
                    mWifiConnectState.setText(MessageFormat.format(mContext.getResources().getString(R.string.wifi_get_ip_address), ssid));
                }
            }
        } else if (state == NetworkInfo.DetailedState.SCANNING) {
        } else if (state == NetworkInfo.DetailedState.SUSPENDED) {
        } else if (state == NetworkInfo.DetailedState.VERIFYING_POOR_LINK) {
        }
        mLastWifiConnectState = state;
    }


    /**
     * Shows the failure text for the given SSID, which must not be null because startsWith is
     * called on it; the same prefix hiding applies.
     */
    private void showFailedConnectTo(String ssid) {
        if (VersionManager.login_filterSTwifi) {
            if (ssid.startsWith("ST-")) {
                mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_failed_connected_to) + ssid.substring(3));
            } else {
                mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_failed_connected_to) + ssid);
            }
        } else {
            mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_failed_connected_to) + ssid);
        }
    }

    /**
     * Shows the connected text and records the SSID for MainActivity; placeholder names such as
     * "<unknown ssid>" are displayed but never recorded.
     */
    private void showConnectedTo(String ssid) {
        if (ssid == null) return;
        if (ssid.contains("\"")) ssid = ssid.replace("\"", "");
        if (!"<unknown ssid>".equals(ssid) && !"unknown ssid".equals(ssid)) {
            mSsidToShowInMainActivity = ssid;
        }
        if (VersionManager.login_filterSTwifi) {
            if (ssid.startsWith("ST-")) {
                mWifiConnectState.setText(mContext.getResources().getString(R.string.wifi_connected_to) + ssid.substring(3));
            } else {
                mWifiConnectState.setText(mContext.getResources().getString(R.string.wifi_connected_to) + ssid);
            }
        } else {
            mWifiConnectState.setText(mContext.getResources().getString(R.string.wifi_connected_to) + ssid);
        }
    }

    private String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * Reads the Wi-Fi arguments, loads preferences and view models, and starts the connect task
     * only when an SSID was given, there is no QR flow, no auto-login flag and Constant.isOpen is
     * false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        if (getArguments() != null) {
            mSsidToConnect = getArguments().getString(PARAM_SSID);
            mCapabilities = getArguments().getString(PARAM_CAPABILITY);
            mWifiPwd = getArguments().getString(PARAM_PASSWORD);
        }
        if (VersionManager.login_use_190_default_pwd) {
            DEFAULT_PAWD = "Sv123456";
        }
        // The host application must be a MyApp, otherwise this cast throws.
        myApp = (MyApp) getActivity().getApplication();
        wifiInfo = WifiUitl.getConntectionInfo();
        wifiInfos = SharedPreferencesUtil.getInstance(myApp).getWifiInfosList();
        if (wifiInfos == null) wifiInfos = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(QuickSettingViewModel.class);
        // Any car info emitted by the view model opens MainActivity and finishes the host,
        // whatever its content.
        viewModel.getRipCarinfo().observe(this, ripCarinfo -> checkCarInfo(ripCarinfo));

        if (!isAutoLoginFromScanQrCode && !Constant.isOpen && loginString == null
                && !TextUtils.isEmpty(mSsidToConnect)) {
            mWifiDirectWorkAsyncTask = new WifiDirectWorkAsyncTask();
            mWifiDirectWorkAsyncTask.executeOnExecutor(BaseBiz.getMultiExe());
        }
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers only run
        // while the fragment lives.
        EventBus.getDefault().register(this);
    }

    /**
     * Logs every installed content provider whose authority contains the given prefix, with its
     * index, plus the total count.
     */
    private void printConflictProviders() {
        StringBuffer stringBuffer = new StringBuffer();
        List<ProviderInfo> list = getContext().getApplicationContext().getPackageManager().queryContentProviders(null, 0, 0);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).authority.contains("com.prirotor.")) {
                stringBuffer.append("i: " + i + " " + list.get(i).toString() + "---" + list.get(i).authority + "\n");
            }
        }
        Log.e(TAG, "provide:  size " + list.size() + "\n" + stringBuffer);
    }

    /**
     * Registers the Wi-Fi broadcast receiver once, from onResume; onPause undoes it.
     */
    private void registerReceiver() {
        if (!isRegister) {
            mWifiBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts arriving after the activity has gone are dropped, so setWifiState
                    // never touches a dead UI.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    String action = intent.getAction();
                    Log.d(TAG, "action=" + action);

                    if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                        switch (wifiState) {
                            case WifiManager.WIFI_STATE_ENABLED:
                                break;
                            default:
                                Log.w(TAG, "please turn on wifi_list_activity!");
                                break;
                        }
                    } else if (action.equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)) {
                    } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                        // Only network-state changes reach setWifiState; the other actions are at
                        // most logged.
                        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        setWifiState(networkInfo);
                    }
                }
            };

            mWifiIntentFilter = new IntentFilter();
            mWifiIntentFilter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
            mWifiIntentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
            mWifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mWifiIntentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
            mWifiIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            mWifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            // Newer platform levels demand an explicit export flag for receivers registered at
            // runtime.
            if (Build.VERSION.SDK_INT > 33) {
                mContext.registerReceiver(mWifiBroadcastReceiver, mWifiIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mWifiBroadcastReceiver, mWifiIntentFilter);
            }
            isRegister = true;
        }
    }

    /**
     * A failed unregister is logged and leaves isRegister true.
     */
    private void unregisterReceiver() {
        if (isRegister) {
            try {
                mContext.unregisterReceiver(mWifiBroadcastReceiver);
                isRegister = false;
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Applies the logout flag once: 1 selects device mode, any other non-zero value selects
     * maintenance, then the flag is reset to 0. The password is cleared unless it is remembered.
     */
    private void setExitChecked() {
        boolean isDevice = myApp.getLogoutFlag() == 1;
        if (myApp.getLogoutFlag() != 0) {
            mDeviceLoginButton.setChecked(isDevice);
            mMainTainLoginButton.setChecked(!isDevice);
            myApp.setLogoutFlag(0);
            if (!mKeepSateCheckbox.isChecked()) {
                mDevicePasswordEt.setText("");
            }
        }
    }

    /**
     * Fills the form for the selected mode from storage. For example, a device login with nothing
     * saved gives the gateway IP and port 9006, "admin" or an empty user depending on a flag, and
     * keepState 1, so the box is checked.
     */
    private void setDefaultLoginData2() {
        if (mContext == null || isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String ip;
        String port;
        String username;
        String password;
        int keepState;
        if (isDeviceLogin) {
            SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            ip = sp.getString("deviceIp", WifiUitl.getGateway());
            port = String.valueOf(sp.getInt("devicePort", 9006));
            username = sp.getString("userName", VersionManager.login_showDefaultAccount ? "admin" : "");
            password = sp.getString("password", VersionManager.login_showDefaultPassword ? DEFAULT_PAWD : "");
            keepState = sp.getInt("keepSate", 1);
        } else {
            ip = SharedPreferencesUtil.getInstance(myApp).getMaintainServerIP();
            port = SharedPreferencesUtil.getInstance(myApp).getMaintainServerPort();
            username = SharedPreferencesUtil.getInstance(myApp).getMainTainStaffName();
            password = SharedPreferencesUtil.getInstance(myApp).getMainTainStaffPwd();
            keepState = SharedPreferencesUtil.getInstance(myApp).getMaintainServerRememberPwd() ? KEEP_STATE_TRUE : KEEP_STATE_FALSE;
        }
        mAddressText.setText(R.string.server_address);
        // Same rule as setWifiState: a saved session IP wins only when no particular SSID was
        // requested.
        if (!TextUtils.isEmpty(Constant.savedLoginIp) && TextUtils.isEmpty(mSsidToConnect)) {
            mDeviceIpEt.setText(Constant.savedLoginIp);
        } else {
            mDeviceIpEt.setText(ip);
        }

        mDevicePortEt.setText(port);
        mDeviceUserEt.setText(username);
        // The password is restored only when remembered and the version flag allows refilling; in
        // every other case it is cleared.
        if (keepState == KEEP_STATE_TRUE) {
            mKeepSateCheckbox.setChecked(true);
            if (password != null && VersionManager.login_fillInRememberedPassword) {
                mDevicePasswordEt.setText(password);
            } else {
                mDevicePasswordEt.setText("");
            }
        } else {
            mKeepSateCheckbox.setChecked(false);
            mDevicePasswordEt.setText("");
        }

    }

    /**
     * Maps the login flag to a mode. Checking the radio button also runs onCheckedChanged; any
     * other flag value leaves isAutoLogin at its previous value.
     */
    private boolean checkAutoLogin() {
        if ("deviceAutoLogin".equals(loginString)) {
            isDeviceLogin = true;
            isAutoLogin = true;
            mDeviceLoginButton.setChecked(true);
        } else if ("isPlatAuto".equals(loginString)) {
            isDeviceLogin = false;
            isAutoLogin = true;
            mMainTainLoginButton.setChecked(true);
        }
        return isAutoLogin;
    }

    /**
     * Forwards a view id to the host activity, if one is attached.
     */
    public void onButtonPressed(int id) {
        if (mListener != null) {
            mListener.onFragmentInteraction(id);
        }
    }

    /**
     * Returning to this screen ends any live device session: the SDK logout runs on a background
     * executor, the app is marked exited, and then the button is restored on the UI thread.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
        if (myApp.isExit()) {
            mLoginBtn.setEnabled(true);
            mLoginBtn.setText(getString(R.string.login));
        } else if (myApp.isDeviceLogin()) {
            // 尝试在这个自动登出，下次点击登录再登录。
            BaseBiz.executeSingle(new Runnable() {
                @Override
                public void run() {
                    IGeneral general = GeneralImpl.getInstance(0);
                    general.logout(null);
                    myApp.setExit(true);
                    myApp.setDeviceLogin(false);
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            mLoginBtn.setEnabled(true);
                            mLoginBtn.setText(getString(R.string.login));
                        });
                    }
                }
            });
        }

    }

    /**
     * Without a device session the saved IP is dropped, so the next fill falls back to stored or
     * DHCP values.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause()");
        super.onPause();
        unregisterReceiver();
        if (!myApp.isDeviceLogin()) {
            Constant.savedLoginIp = null;
        }
    }

    /**
     * The host must implement OnFragmentInteractionListener; the activity also becomes mContext
     * for resources and preferences.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Checks one EditText and sets an error on it: empty fails everywhere, the IP must match the
     * regex, and the port only has to parse as an integer. The QR flow skips every check.
     */
    public boolean verify(View view) {
        if (isAutoLoginFromScanQrCode) {
            return true;
        }

        if (null == view) {
            return false;
        } else {
            EditText et = (EditText) view;
            String value = et.getText().toString();
            if (null == value || value.length() == 0) {
                et.setError(mContext.getResources().getString(R.string.required));
                return false;
            } else {
                switch (view.getId()) {
                    case R.id.device_ip:
                        if (!RegexUtil.matchIpForRegex(value)) {
                            et.setError(mContext.getResources().getString(R.string.ip_format_error));
                            return false;
                        }
                        break;
                    case R.id.device_port:
                        try {
                            Integer.valueOf(value);
                        } catch (NumberFormatException e) {
                            et.setError(mContext.getResources().getString(R.string.nan));
                            return false;
                        }
                        break;
                    default:

                        break;
                }
                et.setError(null);
                return true;
            }
        }
    }

    /**
     * The reconnect button clears the saved IP and either opens the system picker with request
     * code 1 or lets the host handle it; scanning also clears the saved IP.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_device_btn:
                if (getActivity() == null || getActivity().isFinishing()) return;
                login();
                break;
            case R.id.wifi_reconnect_btn:
                Constant.savedLoginIp = null;
                if (VersionManager.login_use_system_wifi_page) {
                    Intent i = new Intent();
                    i.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                    startActivityForResult(i, 1);
                } else {
                    onButtonPressed(view.getId());
                }

                break;
            case R.id.btn_scanQRcode:
                Constant.savedLoginIp = null;
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE_SCAN_QR);
                break;
            default:

                break;
        }
    }


    /**
     * A QR result arrives with result code 1 and starts connect-and-login; request code 1 comes
     * back from the system Wi-Fi picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN_QR && data != null && resultCode == 1) {
            showLoading();
            String result = data.getStringExtra("qr_code");
            KLog.e("ai", "result = " + result);
            isAutoLoginFromScanQrCode = true;

            connectWifiAndLoginDevice(result);

        } else if (requestCode == 1) {
            WifiUitl.isConnect();
        }

    }

    /**
     * The prefix is added when "ST-" appears nowhere in the text, so "1234" becomes "ST-1234"
     * while "ST-9" stays as it is. Any previous connect task is cancelled first.
     */
    private void connectWifiAndLoginDevice(String result) {
        if (!result.contains("ST-")) {
            result = "ST-" + result;
        }
        mSsidToConnect = result;
        mCapabilities = "none";
        if (mWifiDirectWorkAsyncTask != null) {
            mWifiDirectWorkAsyncTask.cancel(true);
            mWifiDirectWorkAsyncTask = null;
        }
        mWifiDirectWorkAsyncTask = new WifiDirectWorkAsyncTask();
        mWifiDirectWorkAsyncTask.executeOnExecutor(BaseBiz.getSingleExe());
    }

    /**
     * Asks the user to confirm before connecting to the scanned network; OK runs
     * connectWifiAndLoginDevice.
     */
    private void showConnectWifiDialog(String result) {

        FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(true);
        fragmentCommonDialog.setTitle(getResources().getString(R.string.connect_wifi_dialog_title));
        fragmentCommonDialog.setContent(getResources().getString(R.string.connect_wifi_dialog_message) + result+ " ?");
        fragmentCommonDialog.setOnCancelListener(() -> fragmentCommonDialog.dismiss());
        fragmentCommonDialog.setOnOKListener(() -> {
            connectWifiAndLoginDevice(result);
        });
        fragmentCommonDialog.show(getActivity().getSupportFragmentManager(), "wifi_list_activity");
    }


    /**
     * Device mode without a session probes the address in a new thread with a 2-second connect
     * timeout, then logs in on the UI thread; any failure goes to the retry logic. With a session
     * already open it goes straight on. Platform mode checks IP, port and user in turn, stopping
     * at the first failure, before restarting the platform task.
     */
    private void login() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached())
            return;
        if (StoreUtil.needLoginCheckDeal(getActivity()))     //国内商店版本，不同意隐私政策的，返回
            return;
        if (isDeviceLogin) {
            hideKeyBoard();

            if (!myApp.isDeviceLogin()) {
                showLoading();

                new Thread(() -> {
                    try {
                        loginStartTime = System.currentTimeMillis();
                        Socket socket = new Socket();
                        socket.setSoTimeout(100);
                        socket.setKeepAlive(false);
                        String ip = mDeviceIpEt.getText().toString().trim();
                        // The fixed-IP flag overrides whatever the field holds.
                        if (VersionManager.login_useFixedIP) {
                            ip = "192.168.50.234";
                        }
                        // A port that doesn't parse throws here and takes the retry path, because
                        // the device path doesn't call verify.
                        int port = Integer.parseInt(mDevicePortEt.getText().toString());
                        socket.connect(new InetSocketAddress(ip, port), 2000);
                        if (socket.isConnected()) {
                            if (socket.isConnected()) {
                                socket.close();
                            }
                            // Copy made effectively final so the lambda can capture it.
                            String finalIp = ip;
                            getActivity().runOnUiThread(() -> {
                                if (getActivity() == null || getActivity().isFinishing())
                                    return;
                                if (mDeviceIpEt == null || mDevicePortEt == null || mDeviceUserEt == null || mDevicePasswordEt == null)
                                    return;
                                KLog.e("ai", "网络 开始登陆。。" + (System.currentTimeMillis() - loginStartTime));
                                loginDeviceTask(finalIp, port, mDeviceUserEt.getText().toString().trim(), mDevicePasswordEt.getText().toString());
                            });
                        } else {
                            KLog.e("ai", "网络 未连接");
                            resetViewStatusAndReLogin();
                        }
                    } catch (Exception e) {
                        ExceptionHandler.INSTANCE.handle(e);
                        resetViewStatusAndReLogin();
                    }
                }).start();

            } else {
                gotoActivity();
            }
        } else {
            //校验IP地址和端口Port
            if (verify(mDeviceIpEt) && verify(mDevicePortEt) && verify(mDeviceUserEt)) {
                freeLoginPlatformAsyTask();
                mLoginPlatformAsyTask = new LoginPlatformAsyTask();
                mLoginPlatformAsyTask.execute();
                myApp.setCapabilities(mCapabilities);
            }
        }
    }

    /**
     * The first failure retries login after 500 ms. The second resets the counter, re-enables the
     * button and shows a toast: count 0 leads to one retry, and count 1 fails the test against
     * MAX_LOGIN_COUNT.
     */
    private void resetViewStatusAndReLogin() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        getActivity().runOnUiThread(() -> {
            if (mCurrentLoginCount < MAX_LOGIN_COUNT) {
                mCurrentLoginCount++;
                new Handler().postDelayed(() -> {
                    login();
                }, 500);
            } else {
                mCurrentLoginCount = 0;
                if (mLoginBtn == null) return;
                mLoginBtn.setEnabled(true);
                hideLoading();
                ToastUtils.getInstance().showToast(mContext, getString(R.string.network_not_available_tip));
            }
        });
    }

    /**
     * Cancels and drops any running platform-login task.
     */
    private void freeLoginPlatformAsyTask() {
        if (null != mLoginPlatformAsyTask) {
            mLoginPlatformAsyTask.cancel(true);
            mLoginPlatformAsyTask = null;
        }
    }


    /**
     * Handles pushes from the device SDK, which loginDevice registers this fragment for. Each push
     * is UTF-8 JSON whose "KEY" picks the branch and whose "PARAM" holds the payload; JSON errors
     * are reported rather than thrown.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType arg0, byte[] data, int arg1, int arg2) {
        if (data == null) {
            return;
        }
        String recMsg = new String(data, 0, data.length, Charset.forName("utf-8"));
        try {
            JSONObject mJsonObject = new JSONObject(recMsg);
            if (!mJsonObject.has("KEY")) {
                return;
            }
            String key = mJsonObject.getString("KEY");
            // Stored globally and posted sticky, so screens that subscribe later still get the
            // latest recording status.
            if ("SENDRECORDSTATUS".equals(key)) {
                String param = mJsonObject.getString("PARAM");
                RecordStatusEntity recordStatusEntity = mGson.fromJson(param, RecordStatusEntity.class);
                GlobalDataUtils.getInstance().setRecordStatusEntity(recordStatusEntity);
                EventBus.getDefault().postSticky(new MessageEvent.RecordStatus(recordStatusEntity));
            } else if ("DEVFAULTUPLOAD".equals(key)) {
                // The old fault file is deleted before writing, so only the latest fault report
                // stays on disk.
                String param = mJsonObject.getString("PARAM");
                myApp.setDevVerifyJsonString(param);
                FileUtils.createFile(Constant.SAVE_FAULT_FILES_PATH);
                FileUtils.deleteFile(Constant.SAVE_FAULT_FILES_PATH + "Previous_Fault.txt");
                FileUtils.stringWriteInFile(param, Constant.SAVE_FAULT_FILES_PATH + "Previous_Fault.txt");
            } else if ("DEVINFOCHANGEUPLOAD".equals(key)) {
                String param = mJsonObject.getString("PARAM");
                JSONObject paramJson = new JSONObject(param);
                if (paramJson.has("CAMS")) {
                    Gson gson = new Gson();
                    List<CameraStatusEntity> cameraList = gson.fromJson(paramJson.getJSONArray("CAMS").toString(), new TypeToken<List<CameraStatusEntity>>() {
                    }.getType());
                    for (int i = 0; i < cameraList.size(); i++) {
                        CameraStatusEntity statusEntity = cameraList.get(i);
                        if (statusEntity != null && !"ADAS".equals(statusEntity.getName())) {
                            "DSM".equals(statusEntity.getName());
                        }
                    }
                }
                // The version entity is parsed from the whole PARAM text, and only when RESPONSE
                // contains P2I.
                if (!paramJson.has("RESPONSE"))
                    return;
                JSONObject resJson = paramJson.getJSONObject("RESPONSE");
                if (!resJson.has("P2I"))
                    return;
                P2VersionEntity resVersionEntity = mGson.fromJson(param, P2VersionEntity.class);
                myApp.setP2VersionEntity(resVersionEntity);
            } else if ("DEVICEDISCOVER".equals(key)) {
                String param = mJsonObject.getString("PARAM");
                JSONObject paramJson = new JSONObject(param);
                Device discoveredDevice = new Gson().fromJson(paramJson.toString(), Device.class);
                if (mDeviceHashMap.get(discoveredDevice.wiredNetwork.Address) != null) {
                    return;
                }
                mDeviceHashMap.put(discoveredDevice.wiredNetwork.Address, discoveredDevice);
                getActivity().runOnUiThread(() -> {
                    mSpinnerView.setVisibility(View.VISIBLE);
                    mWifiConnectState.setVisibility(View.GONE);
                    Device[] devices1 = new Device[mDeviceHashMap.values().size()];
                    initSpinner(mDeviceHashMap.values().toArray(devices1));
                });
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Sets up the views from views[0], the root. The order matters: the default radio is checked
     * before the arguments are read, auto-login may click at once, and the preset credentials
     * click login last.
     */
    @Override
    public void initViews(View... views) {
        super.initViews(views);
        mSmartViewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        if (VersionManager.login_showScanQRcodeToLogin && !GlobalDataUtils.getInstance().isSpad()) {
            Button btnScanQRcode = views[0].findViewById(R.id.btn_scanQRcode);
            btnScanQRcode.setVisibility(View.VISIBLE);
            btnScanQRcode.setOnClickListener(this);
        }
        if (!VersionManager.login_showPlatformLogin) {
            views[0].findViewById(R.id.rg_login).setVisibility(View.GONE);
        }
        if (!VersionManager.login_showRememberPasswordCheckbox) {
            views[0].findViewById(R.id.layout_remember).setVisibility(View.INVISIBLE);
        }
        if (!VersionManager.login_showLoginIpAndPort) {
            views[0].findViewById(R.id.layout_ip).setVisibility(View.GONE);
        }
        mSpinnerView = views[0].findViewById(R.id.rl_spinner);
        mWifiSpinner = views[0].findViewById(R.id.wifi_spinner);
        mWifiConnectState = views[0].findViewById(R.id.wifi_connect_state);
        if (!VersionManager.login_show_search_wifi_btn) {
            mWifiReconnctBtn.setVisibility(View.INVISIBLE);
        }
        if (!VersionManager.login_show_wifi_connect_state) {
            mWifiConnectState.setVisibility(View.INVISIBLE);
        }
        mWifiReconnctBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        // Port input is capped at 5 characters, enough for 65535.
        mDevicePortEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mLoginRadioGroup.setOnCheckedChangeListener(this);
        // Checking this button runs onCheckedChanged, which sets device mode and refills the form
        // from storage.
        mDeviceLoginButton.setChecked(true);
        if (getArguments() != null) {
            mCapabilities = getArguments().getString(PARAM_CAPABILITY);
            loginString = getArguments().getString(LOGIN_FLAG);
            // A missing DEFAULT_PAGE reads as 0, which gotoActivity treats as no page requested.
            loginType = getArguments().getInt(LOGIN_TYPE, -1);
            userType = getArguments().getInt(USER_TYPE, -1);
            defaultPage = getArguments().getInt(DEFAULT_PAGE);
        }
        if (mCapabilities == null) {
            mCapabilities = myApp.getCapabilities();
        }
        if (checkAutoLogin()) {
            mLoginBtn.performClick();
        }

        if (VersionManager.login_useFixedIP && Build.MODEL.equals("msm8953 for arm64") && Build.DEVICE.equals("msm8953_64")) {
            mWifiReconnctBtn.setVisibility(View.INVISIBLE);
            views[0].findViewById(R.id.layout_wifi_connect).setVisibility(View.INVISIBLE);
            mDeviceIpEt.setText("127.0.0.1");
            mDeviceIpEt.setEnabled(false);//设备端地址不可修改
            mDeviceIpEt.setBackground(new ColorDrawable(Color.TRANSPARENT));
            mDevicePortEt.setText("9006");
            mLoginBtn.setEnabled(true);
        }
        // An SSID of "0x" or a network id of -1 means no current connection, so login stays
        // disabled.
        if (!isAutoLogin && wifiInfo != null && !EasyCheckUtils.isEmpty(wifiInfo.getSSID()) && !"0x".equals(wifiInfo.getSSID()) && wifiInfo.getNetworkId() != -1) {
            mLoginBtn.setEnabled(true);
            showConnectedTo(wifiInfo.getSSID());
        }

        setExitChecked();

        // User type 1 or 2 selects an AES key set; other values are only stored in Constant.
        mSmartViewModel.xiaoCheGotUserType.observe(this, integer -> {
            KLog.e("ai", "xiaoche aes  get user " + integer);
            Constant.XIAO_CHE_USER_TYPE = integer;
            if (integer == 1) {
                setXiaoCheAesInfo(1);
            } else if (integer == 2) {
                setXiaoCheAesInfo(2);
            }
        });
        // Preset login: userType 0 means admin, any other value "user". loginType 0, 1 or 2 picks
        // the stored IP and password; other values only set the user before the click.
        if (loginType != -1 && userType != -1) {
            boolean isAdmin = userType == 0;//0为 管理员，1 为操作员
            mDeviceUserEt.setText(isAdmin ? "admin" : "user");
            if (loginType == 0) {
                mDeviceIpEt.setText(SharedPreferencesUtil.getInstance(mContext).getTPXCalibrationMachineIp());
                mDevicePasswordEt.setText(SharedPreferencesUtil.getInstance(mContext).getTPXCalibrationMachinePwd(isAdmin));
            } else if (loginType == 1) {
                mDeviceIpEt.setText(SharedPreferencesUtil.getInstance(mContext).getTPXAndroidIp());
                mDevicePasswordEt.setText(SharedPreferencesUtil.getInstance(mContext).getTPXAndroidPwd(isAdmin));
            } else if (loginType == 2) {
                mDeviceIpEt.setText(SharedPreferencesUtil.getInstance(mContext).getTPX360MachineIp());
                mDevicePasswordEt.setText(SharedPreferencesUtil.getInstance(mContext).getTPX360MachinePwd(isAdmin));
            }
            mLoginBtn.performClick();
        }
    }

    /**
     * Starts repeated local discovery when a Wi-Fi SSID is already known, and shows the
     * privacy-agreement row for the CN store build.
     */
    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        if (wifiInfo != null) {
            if (!StringUtils.isEmpty(wifiInfo.getSSID())) {
                if (VersionManager.login_showLocalDevice) {
                    delayTimeSearchLocal();
                }
            }
        }

        //国内商店版本，登录页面显示隐私政策和协议
        if (StoreUtil.isCN_version()) {
            llDealCheck.setVisibility(View.VISIBLE);
            StoreUtil.initLoginDeal(tvDeal, getActivity());
            tvDeal.setOnClickListener(v -> {
                dealCheckbox.setChecked(!dealCheckbox.isChecked());
            });
            dealCheckbox.setChecked(StoreUtil.isLoginCheckDeal());
            dealCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                StoreUtil.selCheckDeal(isChecked);
            });
        }
    }


    /**
     * Keeps login disabled and polls local port 9006 every second from the timer thread. The first
     * connection ends the polling and re-enables login; the first IOException also ends it but
     * leaves login disabled. UI changes go through post.
     */
    private void checkSpadLocalServerEnable() {
        mLoginBtn.setEnabled(false);
        showLoading();
        mProgressTipText.setText(R.string.spad_reboot_initializing_bofore_login_enable);
        checkSpadLocalServer = new Timer();
        checkSpadLocalServer.schedule(new TimerTask() {
            @Override
            public void run() {

                try {
                    Socket socket = new Socket("127.0.0.1", 9006);
                    if (socket.isConnected()) {
                        checkSpadLocalServer.cancel();
                        mLoginBtn.post(() -> {

                            mLoginBtn.setEnabled(true);
                            hideLoading();
                            mProgressTipText.setText(R.string.logging_in);
                        });
                    }
                } catch (IOException e) {
                    checkSpadLocalServer.cancel();
                    ExceptionHandler.INSTANCE.handle(e);
                    mLoginBtn.post(() -> {

                        mLoginBtn.setEnabled(false);
                    });
                }
            }
        }, 0, 1000);
    }


    /**
     * Hides the soft keyboard if a view in the activity holds focus.
     */
    public void hideKeyBoard() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private class LoginPlatformAsyTask extends AsyncTask<Void, Void, Boolean> {
        private boolean isNeed;

        public LoginPlatformAsyTask() {
            StringBuilder sb = new StringBuilder();
            sb.append("http://");
            sb.append(mDeviceIpEt.getText().toString());
            sb.append(":");
            sb.append(mDevicePortEt.getText().toString());
            mOneUrlString = sb.toString();
            sb.append("/Saffron");
            mTwoUrlString = sb.toString();
        }

        @Override
        protected void onPreExecute() {
            showLoading();
            super.onPreExecute();
        }

        /**
         * 在子线程中检测平台地址是否可用
         *
         * @param params
         * @return boolean
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            // The plain URL is tried first; the suffixed one only when the first is unreachable.
            if (WifiUitl.isNetworkAvailable(myApp, mOneUrlString)) {
                isNeed = false;
                return true;
            } else {
                if (WifiUitl.isNetworkAvailable(myApp, mTwoUrlString)) {
                    isNeed = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isNetOk) {
            // When reachable, WebService takes over login and reports errors through
            // mUpdateHandler; otherwise a -3 message shows the server error.
            if (isNetOk) {
                WebService.loginPlatform(getActivity(), mUpdateHandler, mDeviceIpEt.getText().toString(),
                        mDevicePortEt.getText().toString(), mDeviceUserEt.getText().
                                toString().trim(), mDevicePasswordEt.getText().toString().trim(),
                        mSsidToConnect, mProgressView, isNeed, mKeepSateCheckbox.isChecked(), false);

            } else {
                WebService.sendMessage(mUpdateHandler, -3, 0, null, null, null);
                hideLoading();
            }
            super.onPostExecute(isNetOk);
        }
    }


    /**
     * Runs connectWifi off the UI thread. On newer platform levels a true result only means the
     * network request was filed; the real connection is reported later by broadcasts.
     */
    private class WifiDirectWorkAsyncTask extends AsyncTask<Void, Void, Boolean> {
        public WifiDirectWorkAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return connectWifi();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            KLog.e(TAG, "wifi-- change wifi result = " + result);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (result) {
                if (null != mContext) {
                    if (isSsidToConnectSameWithLast) {
                        mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_connected_to) + (mSsidToConnect.startsWith("ST-") ? mSsidToConnect.substring(3) : mSsidToConnect));
                        if (isAutoLoginFromScanQrCode) {

                            mLoginBtn.setEnabled(true);
                            mLoginBtn.performClick();
                        }
                    } else {
                        // With the filter flag on, a leading "ST-" is hidden, so ST-1234 shows as
                        // 1234.
                        if (VersionManager.login_filterSTwifi) {
                            if (mSsidToConnect.startsWith("ST-")) {
                                mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_connecting_to) + mSsidToConnect.substring(3));
                            } else {
                                mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_connecting_to) + mSsidToConnect.substring(4));
                            }
                        } else {
                            mWifiConnectState.setText(getActivity().getResources().getString(R.string.wifi_connecting_to) + mSsidToConnect);
                        }
                    }
                }
            } else {
                // A false result hides loading and shows the failure text.
                hideLoading();

                showFailedConnectTo(mSsidToConnect);
            }
        }
    }

    /**
     * On API 29 and up it takes a low-latency Wi-Fi lock and asks for a Wi-Fi network that matches
     * the SSID and password, then returns true at once; the callback binds or unbinds the process
     * network. Below 29 it returns WifiUitl.connectToSsid's result and may open the system picker
     * when that fails.
     */
    private Boolean connectWifi() {
        if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 29) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (WifiUitl.getWifiManager() == null) return false;
                WifiManager.WifiLock lock = WifiUitl.getWifiManager().createWifiLock(WifiManager.WIFI_MODE_FULL_LOW_LATENCY, "lock");
                lock.acquire();
            }
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder()
                    .setSsid(mSsidToConnect);
            if (!TextUtils.isEmpty(mWifiPwd)) {
                specifierBuilder.setWpa2Passphrase(mWifiPwd);
            }
            WifiNetworkSpecifier wifiNetworkSpecifier = specifierBuilder.build();
            // Dropping the internet capability lets a device hotspot with no internet access
            // satisfy the request.
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build();

            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override

                public void onLost(Network network) {
                    super.onLost(network);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager.bindProcessToNetwork(null);
                    } else {
                        ConnectivityManager.setProcessDefaultNetwork(null);
                    }

                }

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    KLog.e("ai", "FragmentLoginDevice.onAvailable() ");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Binding routes all of the process's sockets, the login probe included,
                        // through the device network rather than another active network.
                        connectivityManager.bindProcessToNetwork(network);
                    } else {
                        ConnectivityManager.setProcessDefaultNetwork(network);
                    }


                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    KLog.e("ai", "FragmentLoginDevice.onUnavailable() ");
                    // When no matching network is found, the system Wi-Fi picker may be offered,
                    // if the fragment is still attached.
                    if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                        jumpToHuaweiSystemWifi();
                    }
                }
            };


            // The request stays active until onDestroy unregisters the callback.
            connectivityManager.requestNetwork(networkRequest, networkCallback);
            return true;
        } else {

            boolean result = WifiUitl.connectToSsid(mSsidToConnect, mWifiPwd, mCapabilities);
            if (!result) {
                if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
                    return result;
                }
                if (!TextUtils.isEmpty(mWifiPwd)
                        && ("HUAWEI".equals(android.os.Build.MANUFACTURER) || "HUAWEI".equals(android.os.Build.BRAND) || "honor".equals(android.os.Build.BRAND))) {
                    Intent i = new Intent();
                    i.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                    startActivity(i);
                }
            }
            return result;
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.login_device;
    }

    /**
     * Opens the system Wi-Fi picker only when a password was given and the manufacturer or brand
     * matches one of the listed values.
     */
    private void jumpToHuaweiSystemWifi() {
        if (!TextUtils.isEmpty(mWifiPwd)
                && ("HUAWEI".equals(android.os.Build.MANUFACTURER) || "HUAWEI".equals(android.os.Build.BRAND) || "honor".equals(android.os.Build.BRAND))) {
            Intent i = new Intent();
            i.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
            startActivity(i);
        }
    }

    /**
     * Clears any process network binding so that default routing applies again.
     */
    private void unBindNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.bindProcessToNetwork(null);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
    }

    /**
     * Reads the current binding, clears it and applies the same network again; if nothing was
     * bound, the process stays unbound.
     */
    private void bindNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = manager.getBoundNetworkForProcess();
        unBindNetwork();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.bindProcessToNetwork(network);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(network);
        }
    }

    /**
     * Any String posted on the EventBus is shown as a short toast on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveWifiConfigrationDeleteResult(String msg) {
        Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Releases the device message callback, the platform task, discovery, EventBus and the network
     * request; the exit flag is reset to false.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseBiz.unRegisterDevMsgCallback(this);
        freeLoginPlatformAsyTask();
        dispose(mDelayTimeSearchLocalDisposable);
        isRegister = false;
        isAutoLogin = false;
        myApp.setExit(false);
        EventBus.getDefault().unregister(this);
        if (connectivityManager != null && networkCallback != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
    }


    /**
     * Runs on the UI thread: it marks the button as logging in and resolves the credentials. It
     * then calls loginDevice on an IO thread, passing this fragment as the message callback. The
     * result is handled on that IO thread, so the error-path UI work is posted back to the UI
     * thread.
     */
    private void loginDeviceTask(String finalIp, int port, String user, String pwd) {
        mLoginBtn.setText(R.string.logging_in);
        mLoginBtn.setEnabled(false);
        // That password is refused unless the version allows it; the refusal goes through error
        // code 5, which shows the credentials toast.
        if (!VersionManager.login_canUseSuperPwd && "120223".equals(pwd)) {
            dealLoginErrorStatus(5);
            if (mLoginBtn == null) return;
            mLoginBtn.setEnabled(true);
            mLoginBtn.setText(getString(R.string.login));
            return;
        }
        if (TextUtils.isEmpty(user) && isAutoLoginFromScanQrCode) {
            user = "admin";
        }

        if (TextUtils.isEmpty(pwd) && isAutoLoginFromScanQrCode) {
            pwd = "120223";
        }

        String finalUser = user;
        String finalPwd = pwd;
        // The checkbox is read here on the UI thread, before the work moves to the IO thread.
        boolean isKeepState = mKeepSateCheckbox.isChecked();
        Observable.fromCallable(() -> {
            KLog.e("ai", "网络 开始登陆。。2 " + (System.currentTimeMillis() - loginStartTime));
            int loginResult = generalImpl.loginDevice(finalIp, port, finalUser, finalPwd, this, !VersionManager.login_use190Md5Pwd);
            KLog.e("ai", "网络 登陆接口结束 " + (System.currentTimeMillis() - loginStartTime));
            return loginResult;
        }).subscribeOn(Schedulers.io()).subscribe(integer -> {
            if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                return;
            }
            isAutoLoginFromScanQrCode = false;
            // A result of 0 is success. The credentials are stored, session data is copied into
            // MyApp, and getDeviceInfoTask continues toward MainActivity.
            if (integer == 0) {
                KLog.e("ai", "网络 第一步登陆成功 " + (System.currentTimeMillis() - loginStartTime));
                write(isKeepState, finalIp, port, finalUser, finalPwd);
                SharedPreferencesUtil.getInstance(mContext).setStartFormatTime(DateUtils.getCurrentFormatTime());
                SharedPreferencesUtil.getInstance(mContext).setStartTime(DateUtils.getCurrentTime());
                // 保存临时登陆数据
                myApp.setUserName(finalUser);
                myApp.setPassword(finalPwd);
                myApp.setIp(finalIp);
                myApp.setPort(port);
                myApp.setEssid(mSsidToShowInMainActivity);
                KLog.e("ai", "mianactivity  show essid:  set:: " + mSsidToShowInMainActivity);
                myApp.setCapabilities(mCapabilities);
                myApp.setWifipassword("");
                myApp.setDeviceLogin(true);
                getDeviceInfoTask();
                // Kept as the preferred address for later refills until onPause clears it with no
                // session open.
                Constant.savedLoginIp = finalIp;

                // Storage password checks are reset for each new session.
                Constant.KEY_526_HDD_PASSWORD_CHECK_PASSED = false;    //初始化hdd密码校验结果
                Constant.KEY_526_SD_PASSWORD_CHECK_PASSED = false;     //初始化sd密码校验结果
            } else {

                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    dealLoginErrorStatus(integer);
                });
                if (mLoginBtn == null) return;
                getActivity().runOnUiThread(() -> {
                    mLoginBtn.setEnabled(true);
                    mLoginBtn.setText(getString(R.string.login));
                    hideLoading();
                });
            }
        }, e -> {
            ExceptionHandler.INSTANCE.handle(e);
        });
    }

    /**
     * Switches the mode flag and the highlight colours; in maintenance mode the button is enabled
     * at once. Both cases refill the form for the new mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_device_login:
                isDeviceLogin = true;
                mMainTainLoginButton.setTextColor(getResources().getColor(R.color.light_blue));
                mDeviceLoginButton.setTextColor(getResources().getColor(R.color.black));
                if (VersionManager.login_show_search_wifi_btn) {
                    mWifiReconnctBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_maintenance_login:
                isDeviceLogin = false;
                mMainTainLoginButton.setTextColor(getResources().getColor(R.color.black));
                mDeviceLoginButton.setTextColor(getResources().getColor(R.color.light_blue));
                mWifiReconnctBtn.setVisibility(View.INVISIBLE);
                mLoginBtn.setEnabled(true);
                break;
            default:
                break;
        }
        setDefaultLoginData2();
    }

    /**
     * Returns the stored device login as a map, with -1 for a missing port and keep state 1 when
     * nothing is stored.
     */
    public Map<String, Object> read() {
        SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String deviceIp = sp.getString("deviceIp", null);
        int devicePort = sp.getInt("devicePort", DEVICE_PORT_DEFAULT);
        String userName = sp.getString("userName", VersionManager.login_showDefaultAccount ? "admin" : null);
        String password = sp.getString("password", VersionManager.login_showDefaultAccount ? DEFAULT_PAWD : null);
        int keepState = sp.getInt("keepSate", KEEP_STATE_TRUE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("deviceIp", deviceIp);
        map.put("devicePort", devicePort);
        map.put("userName", userName);
        map.put("password", password);
        map.put("keepSate", keepState);
        return map;
    }

    /**
     * Stores the device login in the userInfo preferences; commit writes synchronously, and
     * keepSate is 1 or 2 to match the KEEP_STATE constants.
     */
    public void write(boolean isKeepState, String deviceIp, int devicePort, String userName, String password) {
        if (null == mContext)
            return;
        SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("deviceIp", deviceIp);
        editor.putInt("devicePort", devicePort);
        editor.putString("userName", userName);
        editor.putString("password", password);
        if (isKeepState) {
            editor.putInt("keepSate", 1);
        } else {
            editor.putInt("keepSate", 2);
        }
        editor.commit();
    }


    /**
     * 收到车辆信息后进入主界面
     *
     * @param ripCarinfo
     */
    private void checkCarInfo(RipCarinfo ripCarinfo) {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    /**
     * Refills the form when another screen reports that the hint IP has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHintIpSetted(MessageEvent.HintIpSetted messageEvent) {

        setDefaultLoginData2();
    }


    private void showLoading() {
        if (mProgressView != null && mProgressView.getVisibility() == View.GONE) {

            mProgressView.setVisibility(View.VISIBLE);
        }
    }


    private void hideLoading() {
        if (mProgressView != null && mProgressView.getVisibility() == View.VISIBLE) {

            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Names collect across discovery rounds and are never cleared. Two devices with the same
     * display name share one map entry, and the later one wins.
     */
    private Set<String> mDeviceNames = new HashSet<>();
    private Map<String, Device> deviceMap = new HashMap<>();

    /**
     * Each device is labelled by car number, else device name, else wired address. The adapter is
     * rebuilt with every name seen so far. Choosing an entry fills the form with its address and
     * media port, and with "admin" or DEFAULT_PAWD when the device reports none.
     */
    private void initSpinner(Device[] stDevices) {
        for (int i = stDevices.length - 1; i >= 0; i--) {
            Device entity = stDevices[i];
            String deviceName = entity.carNum;
            if (TextUtils.isEmpty(entity.carNum)) {
                if (!TextUtils.isEmpty(entity.deviceName)) {
                    deviceName = entity.deviceName;
                } else {
                    deviceName = entity.wiredNetwork.Address;
                }
            }
            mDeviceNames.add(deviceName);
            deviceMap.put(deviceName, entity);
        }

        List<String> nameList = new LinkedList<String>();
        nameList.addAll(mDeviceNames);
        if (nameList.size() == 0 || getActivity() == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, nameList);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mWifiSpinner.setAdapter(adapter);

        mWifiSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String deviceName = nameList.get(position);
                Device entity = deviceMap.get(deviceName);
                setLoginUser(entity.wiredNetwork.Address, String.valueOf(entity.nMediaPort), TextUtils.isEmpty(entity.Username) ? "admin" : entity.Username, TextUtils.isEmpty(entity.Userpassword) ? DEFAULT_PAWD : entity.Userpassword);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void setLoginUser(String address, String mediaPort, String username, String Userpassword) {
        mDeviceIpEt.setText(address);
        mDevicePortEt.setText(mediaPort);
        mDeviceUserEt.setText(username);
        mDevicePasswordEt.setText(Userpassword);
    }


    /**
     * Asks the SDK for a local search; answers arrive as DEVICEDISCOVER messages in
     * deviceMsgCallback. With no subscribeOn, the call runs on the subscribing thread.
     */
    private void searchLocalDevice() {
        dispose(mSearchLocalDeviceDisposable);
        Observable.fromCallable(() -> {
            generalImpl.searchLocal();
            return 1;
        }).subscribe(i -> {
        });
    }

    private void dispose(Disposable mDisposable) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }


    /**
     * Restarts discovery: once immediately, then every DELAT_TIME ms on the main thread, until it
     * is disposed.
     */
    private void delayTimeSearchLocal() {
        dispose(mDelayTimeSearchLocalDisposable);
        mDelayTimeSearchLocalDisposable = Observable.interval(0, DELAT_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            searchLocalDevice();
        }, e -> {
            ExceptionHandler.INSTANCE.handle(e);
        });
    }


    /**
     * After a device login, resets the playback constants and asks the view model for settings on
     * the config executor, then fetches the device info. On the main thread it stores the login
     * result, flags a device-number change and may set both AES keys. It then notifies the host
     * and opens MainActivity, for one client name only after a declaration check.
     */
    private void getDeviceInfoTask() {
        Observable.fromCallable(() -> {

            Constant.PlaybackStreamType = 1;
            Constant.Playback_Storage_Type = 0;

            mSmartViewModel.getPCA();

            if (VersionManager.login_police_contorl) {
                Constant.XIAO_CHE_USER_TYPE = 0;
                mSmartViewModel.getXiaoCheUserType();
            }

            return "";
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).
                map(it -> generalImpl.getDevInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String res = jsonObject.getString("RESPONSE");
                        LoginResult loginResult = mGson.fromJson(res, LoginResult.class);
                        if (VersionManager.playback_forceEnableStreamChoice) {
                            loginResult.setLoginTse(1);
                        }
                        mGlobalDataUtils.setLoginResult(loginResult);

                        String oldNumber = SharedPreferencesUtil.getInstance(getContext()).getDeviceNo();
                        String newNumber = loginResult.getDsNo();
                        // A different device number marks stored captures for deletion; for
                        // example, stored "A" and new "B" give true.
                        GlobalDataUtils.isNeedDeleteCaptureOfPic = !oldNumber.equals(newNumber);
                        SharedPreferencesUtil.getInstance(getContext()).setDeviceNo(newNumber);

                        if (VersionManager.login_police_contorl && loginResult.getLevel() == 1) {
                            setXiaoCheAesInfo(0);
                        }

                    } catch (JSONException e) {
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    // Reached even when parsing failed, so the host is notified either way.
                    onButtonPressed(R.id.login_device_btn);
                    KLog.e("ai", "网络 登陆成功 耗时" + (System.currentTimeMillis() - loginStartTime));
                    // For this client, a pending declaration dialog is shown. Otherwise the stored
                    // parameter is fetched: 0 shows the declaration, anything else goes straight
                    // to MainActivity. Accepting the declaration writes the parameter, and its
                    // observer then opens MainActivity.
                    if ("CUSTOMER_00.0010_GD1076".equals(mGlobalDataUtils.getLoginResult().getClientName())) {
                        dismissProgress();
                        mSmartViewModel.mLiveData_getYueBiaoParamChecked.observe(this, integer -> {
                            KLog.e("ai", "FragmentLoginDevice.getDeviceInfoTask() get yuebiao param " + integer);
                            if (integer == 0) {
                                showYueBiaoDecalration();
                            } else {
                                gotoActivity();
                            }
                        });
                        mSmartViewModel.mLiveData_setueBiaoParamChecked.observe(this, integer -> {
                            dismissProgress();
                            gotoActivity();
                        });
                        if (SharedPreferencesUtil.getInstance(getContext()).shouldShowYueBiaoDeclaration()) {
                            showYueBiaoDecalration();
                        } else {
                            KLog.e("ai", "FragmentLoginDevice.getDeviceInfoTask() get yuebiao param ");
                            mSmartViewModel.getYueBiaoParam();
                        }
                    } else {
                        gotoActivity();
                    }
                }, e -> ExceptionHandler.INSTANCE.handle(e))
        ;
    }

    /**
     * Opens MainActivity with the requested page, if any. Preset logins get directBack and save
     * their IP and password back by loginType. The host is finished, so Back does not return to
     * login.
     */
    private void gotoActivity() {
        //启动主界面
        if (VersionManager.login_is1062) {
            VersionManager.preview_onlyUseSubStreamPreview = false;
        }
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), MainActivity.class);
        Intent intent2 = new Intent(getActivity(), MainActivity.class);
        if (defaultPage != 0) {
            intent2.putExtra("currentProfileItem", defaultPage);
        }
        if (loginType != -1 && userType != -1) {
            intent2.putExtra("directBack", true);
            boolean isAdmin = userType == 0;//0为 管理员，1 为操作员

            if (loginType == 0) {
                SharedPreferencesUtil.getInstance(mContext).setTPXCalibrationMachineData(mDeviceIpEt.getText().toString(), isAdmin, mDevicePasswordEt.getText().toString());
            } else if (loginType == 1) {
                SharedPreferencesUtil.getInstance(mContext).setTPXAndroidMachineData(mDeviceIpEt.getText().toString(), isAdmin, mDevicePasswordEt.getText().toString());
            } else if (loginType == 2) {
                SharedPreferencesUtil.getInstance(mContext).setTPX360MachineData(mDeviceIpEt.getText().toString(), isAdmin, mDevicePasswordEt.getText().toString());
            }
        }
        startActivity(intent2);
        getActivity().finish();
    }


    /**
     * Shows the toast for a device login result: 5 is a credentials error and -1 a server error,
     * and both restart discovery when enabled. 132 shows the authorization dialog, but only for
     * one client name. Any other code is looked up through ErrorCode.parseCode.
     */
    private void dealLoginErrorStatus(int integer) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
            return;
        }

        if (integer == 5) {
            if (mContext != null) {
                ToastUtils.getInstance().showToast(mContext, getResources().getString(R.string.username_or_password_error));
            }
            if (VersionManager.login_showLocalDevice) {
                delayTimeSearchLocal();
            }
        } else if (integer == -1) {
            if (mContext != null) {
                ToastUtils.getInstance().showToast(mContext, getResources().getString(R.string.server_error));
            }
            if (VersionManager.login_showLocalDevice) {
                delayTimeSearchLocal();
            }

        } else if (integer == 132) {
            if (mContext != null) {
                if ("CUSTOMER_00.0010_GD1076".equals(mGlobalDataUtils.getLoginResult().getClientName())) {
                    showYueBiaoAuthorition();
                }

            }
        } else {
            if (mContext != null) {
                ToastUtils.getInstance().showToast(mContext, getResources().getString(ErrorCode.parseCode(integer)));
            }
        }
    }

    //获取到用户类型后设置aes所需的密钥
    private void setXiaoCheAesInfo(int type) {
        int KeyType = 256;  //aes算法类型
        KLog.e("ai", "xiaoche aes  set key " + type);
        if (type == 0) {
            STManager.setAllChannelAesInfo(KeyType, true, true, "CUSTOMER_90038", "CUSTOMER_ETTS");
        } else if (type == 1) {
            STManager.setAllChannelAesInfo(KeyType, true, true, "CUSTOMER_90038");
        } else if (type == 2) {
            STManager.setAllChannelAesInfo(KeyType, true, true, "CUSTOMER_ETTS");
        }
    }

    /**
     * Accepting stores that the declaration has been shown and writes the parameter as true; the
     * observer set up in getDeviceInfoTask then opens MainActivity.
     */
    private void showYueBiaoDecalration() {
        KLog.e("ai", "FragmentLoginDevice.showYueBiaoDecalration() ");
        FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(false);
        fragmentCommonDialog.setTitle(getString(R.string.disclaimer));
        fragmentCommonDialog.setContent(getString(R.string.disclaimer_tip));
        fragmentCommonDialog.setOnOKListener(() -> {
            SharedPreferencesUtil.getInstance(getContext()).setShouldShouldYueBiaoDeclaration(false);
            mSmartViewModel.setYueBiaoParam(true);

        });
        fragmentCommonDialog.show(getChildFragmentManager(), "yuebiao");
    }


    /**
     * Informational dialog only: OK dismisses it and the user stays on the login screen.
     */
    private void showYueBiaoAuthorition() {
        KLog.e("ai", "FragmentLoginDevice.showYueBiaoDecalration() ");
        FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(false);
        fragmentCommonDialog.setTitle(getString(R.string.message));
        fragmentCommonDialog.setContent("记录仪授权已过期，请联系保险续约，联系电话400 000 0000");
        fragmentCommonDialog.setOnOKListener(() -> {
            fragmentCommonDialog.dismiss();

        });
        fragmentCommonDialog.show(getChildFragmentManager(), "yuebiao2");
    }


}
