/*
 * Shows a device settings web page in a WebView and links it to native screens. When a login
 * result exists and the user is an admin or isChangYun holds for the device types, loadURL reads
 * the web port off the main thread and loads a logincheck URL that carries the stored credentials.
 * The page calls WebAppInterface to replace the IPC lists, open the AHD or P3 AHD screens, start a
 * P2 device login, or log out. A WEB_ACTION broadcast sends the remote device list back into the
 * page as JSON. A connectivity receiver and the load-error handler set flags that onResume reads
 * to decide whether to reload.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.IPCEntity;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.utils.IPCManager;
import com.socks.library.KLog;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.RedEVEntity;
import com.symetia.ibase.entity.RedEVIPCEntity;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.AhdSettingActivity;
import com.prirotor.mdvr.direct.IPCSwitchActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.OnFragmentInteractionListener;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.entity.ApcData;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.p2common.P2MainActivity;
import com.prirotor.mdvr.direct.p3_new.P3NewMainActivity;
import com.prirotor.mdvr.direct.p3ahd.P3AhdActivity;
import com.prirotor.mdvr.direct.p3ahd.P3AhdConstant;
import com.prirotor.mdvr.direct.p3common.P3MainActivity;
import com.prirotor.mdvr.direct.p5common.P5MainActivity;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.XDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPreferences extends Fragment {

    private static final String TAG = "FragmentPreferences";
    /**
     * Gates the Log.d tracing here and in the inner classes. It is not final, so the checks stay
     * in the code.
     */
    private static boolean DEBUG = true;
    /**
     * Registered as the filter for SendData2WebReceiver and matched again in its onReceive. A
     * broadcast with this action makes the page receive the current remote device list.
     */
    public static final String WEB_ACTION = "WEB_ACTION";
    public static String URL = "file:///android_asset/ipc_test.html";
    private View rootView;

    private LinearLayout mPermissionDeniedFrameLayout;
    private ProgressBar mPreferencesSeekBar;
    private WebView mWebView;
    private TextView mPreferencesTextView;
    private LinearLayout mPreferencesLinearLayout;

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the page's JSON in setIPCData and then copied into
     * IPCManager.staticRemoteDeviceInfoList.
     */
    public ArrayList<RedEVIPCEntity> mRedevSrcList;
    public ArrayList<RedEVEntity> mRedevCloneList;

    private GlobalDataUtils globaDataUtils = GlobalDataUtils.getInstance();
    /**
     * Read once when the fragment is constructed, so it holds whatever login result the singleton
     * had at that moment. onCreateView and onResume check the singleton again for null before
     * using it.
     */
    private LoginResult loginResult = globaDataUtils.getLoginResult();

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mNetStateBroadcastReceiver;
    private Gson mGson = new Gson();

    private MyApp myApp;

    private XDialog mXDialog;

    private View mP2LoadingView;
    /**
     * Holds the running P2 login. setP2Data cancels any earlier task before starting a new one,
     * and onDestroy cancels it too.
     */
    private P2LoginWorkAsyncTask mP2LoginWorkAsyncTask;
    private static final int REQUEST_CODE = 0;

    public FragmentPreferences() {
        // Required empty public constructor
    }

    public static FragmentPreferences newInstance() {
        FragmentPreferences fragment = new FragmentPreferences();
        return fragment;
    }

    /**
     * Language code appended to the login URL. onCreate replaces it with
     * PreferenceConstant.getLanguage() before any load.
     */
    String language = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The receiver is registered on the activity, so onDestroy unregisters it there. With a
        // null context, registerBroadrecevicer returns without registering.
        registerBroadrecevicer(getActivity());

        myApp = (MyApp) getActivity().getApplication();
        language = PreferenceConstant.getLanguage();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is kept when the view is recreated. A view may have only one parent, so it
        // is detached from its old container before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }

            // initView runs again to rebind the view fields and reapply the WebView settings. This
            // branch returns before the URL load, the JavaScript interface and the WEB_ACTION
            // receiver, so those are set up only on the first inflation.
            initView();
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.device_preferences, container, false);
            initView();
        }

        // Without a login result the page stays blank, and neither the bridge nor the WEB_ACTION
        // receiver is registered.
        if (globaDataUtils.getLoginResult() == null) {
            return rootView;
        }

        int mainType = globaDataUtils.getLoginResult().getMainType();
        int subType = globaDataUtils.getLoginResult().getSubType();
        // Admins, and device types for which isChangYun holds, get the settings page. Everyone
        // else sees the permission-denied layout, with the WebView and progress bar hidden.
        if (loginResult.isAdmin() || GlobalDataUtils.isChangYun(mainType, subType)) {
            loadURL();
        } else {
            mPermissionDeniedFrameLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            mPreferencesLinearLayout.setVisibility(View.GONE);
        }
        // Exposes WebAppInterface to page JavaScript as the global object Android, so the page can
        // call, for example, Android.setP2Data(json).
        mWebView.addJavascriptInterface(
                new WebAppInterface(getActivity()),"Android");

        receiver = new SendData2WebReceiver();
        IntentFilter intentFilter = new IntentFilter(FragmentPreferences.WEB_ACTION);
        // Above API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app reach it.
        if (Build.VERSION.SDK_INT > 33) {
            getActivity().registerReceiver(receiver,intentFilter,  Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver,intentFilter );
        }

        return rootView;
    }

    /**
     * Limits the connectivity receiver to flagging one interruption. onResume resets it to 0.
     */
    private int count = 0;
    /**
     * The flag is inverted: false means a network loss was seen since the last reload.
     */
    private boolean isNetInterrupt = true;
    /**
     * onReceivedError sets this to false so that the next onResume retries the load.
     */
    private boolean isLoadSuccess = true;

    @Override
    public void onResume() {
        super.onResume();

        // Reloads when the last load failed or the network dropped; otherwise it only hides the
        // progress bar. For example, if the network is lost while paused, isNetInterrupt becomes
        // false, and on resume both flags reset and loadURL runs if the permission check passes.
        if ((!isLoadSuccess && mWebView != null) || isNetInterrupt == false) {
            if (isNetInterrupt == false) {
                isNetInterrupt = true;
                count = 0;
            }
            mWebView.clearFormData();
            // Reset before the reload. onReceivedError sets it to false again if this load fails
            // too.
            isLoadSuccess = true;
            if (globaDataUtils.getLoginResult() == null) {
                return;
            }
            int mainType = globaDataUtils.getLoginResult().getMainType();
            int subType = globaDataUtils.getLoginResult().getSubType();
            if (loginResult.isAdmin() || GlobalDataUtils.isChangYun(mainType, subType)) {
                loadURL();
            }
        } else {
            mPreferencesLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the web port on an IO thread and loads the page on the main thread. Failures from
     * either step go to ExceptionHandler.
     */
    private void loadURL() {
        Observable.fromCallable(() -> {
            KLog.e("ai", "FragmentPreferences.loadURL() thread :" + Thread.currentThread().getName());
            return BaseBiz.getWebPort();
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(webPort -> {
            if (webPort == 0) {
                webPort = 80;
            }
            // The port arrives asynchronously, so by then the fragment may be detached or its
            // activity closing. Loading is skipped in that case.
            if (isAdded() && !getActivity().isFinishing()) {
                // Username and password are Uri-encoded so that characters such as & or = cannot
                // break the query. The url parameter names the page to open after login.
                String url = "http://" + myApp.getIp() + ":" + webPort + "/logincheck.rsp?username=" + Uri.encode(myApp.getUserName()) + "&userpwd=" + Uri.encode(myApp.getPassword())
                        + "&url=/WAP/mobileTelephone_left.rsp&language=" + language;
                // The logged copy replaces the encoded password value with asterisks.
                Log.e("setting-onResume", url.replace("&userpwd=" + Uri.encode(myApp.getPassword()) + "&", "&userpwd=*****&"));
                mWebView.loadUrl(url);

            }
        }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * Binds the views and configures the WebView. It runs on every onCreateView, so each step here
     * must tolerate being repeated.
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        mP2LoadingView = rootView.findViewById(R.id.preferences_p2_login_load_progressBar);
        mPreferencesLinearLayout = (LinearLayout) rootView.findViewById(R.id.preferences_linearlayout);
        mPreferencesTextView = (TextView) rootView.findViewById(R.id.preferences_percentage_textview);
        mPreferencesSeekBar = (ProgressBar) rootView.findViewById(R.id.preferences_seekbar);
        mPreferencesLinearLayout.setVisibility(View.VISIBLE);

        mPermissionDeniedFrameLayout = (LinearLayout) rootView.findViewById(R.id.permission_denied_framelayout);
        mWebView = (WebView) rootView.findViewById(R.id.device_preference_webview);

        // Cache, form data and cookies are cleared only the first time a WebView is opened for
        // this MyApp instance, after which the flag is turned off.
        if (MyApp.newInstance().isFirstOpenWebView()) {
            mWebView.clearCache(true);
            mWebView.clearFormData();
            getActivity().getCacheDir().delete();
            CookieManager.getInstance().removeAllCookie();
            MyApp.newInstance().setFirstOpenWebView(false);
        }

        mWebView.setDrawingCacheEnabled(true);
        mWebView.setDrawingCacheBackgroundColor(getResources().getColor(android.R.color.transparent));
        mWebView.buildDrawingCache();

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the Android bridge and for the receiveDataFromPad calls to
        // work.
        webSettings.setJavaScriptEnabled(true);
        //增加缩放按钮
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //支持自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置默认字符集
        webSettings.setDefaultTextEncodingName("utf-8");
        String cacheDirPath = getActivity().getApplication().getCacheDir().getAbsolutePath();
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Color 0 is fully transparent, so the layout behind the WebView shows through. The error
        // page draws white text over it.
        mWebView.setBackgroundColor(0);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());

        // Created here, shown by P2LoginWorkAsyncTask, and dismissed in onDestroy.
        mXDialog = new XDialog(getActivity());
    }


    /**
     * Forwards the value to the host activity. It does nothing while detached, because onDetach
     * clears mListener.
     */
    public void onButtonPressed(int uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the listener and the WebView reference. Later callbacks such as onReceivedError check
     * mWebView for null because of this.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mWebView = null;

        // 通过反射清空子 FragmentManager
        try {
            // If the field is missing or access is denied, detaching throws a RuntimeException
            // that wraps the cause.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // P2 登录加载动画
    private void showP2LoginLoading() {
        if (mP2LoadingView != null) {
            mP2LoadingView.setVisibility(View.VISIBLE);
        }
    }

    // 关闭 P2 登录加载动画
    private void closeP2LoginLoad() {
        if (mP2LoadingView != null) {
            mP2LoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Cancelling the P2 login with cancel(true) interrupts its worker, and AsyncTask then skips
     * onPostExecute, so no screen is started after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mP2LoginWorkAsyncTask != null) {
            mP2LoginWorkAsyncTask.cancel(true);
            mP2LoginWorkAsyncTask = null;
        }

        // All three calls share one try block. An exception from any of them is logged by its
        // message, and the calls after it do not run.
        try {
            mXDialog.dismissDialog();
            getActivity().unregisterReceiver(mNetStateBroadcastReceiver);
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Called from setIPCData after both IPC lists have been replaced.
     */
    public void showIPCSwitchDialog() {
        Intent intent = new Intent(getActivity(), IPCSwitchActivity.class);
        startActivity(intent);
    }

    /**
     * Serializes IPCManager.staticRemoteDeviceInfoList to JSON and passes it as a JavaScript array
     * literal to the page function receiveDataFromPad. For example, result 0 and an empty list
     * give javascript:receiveDataFromPad(0,[]).
     */
    public void sendData2Web(int result) {
        String arrJson = mGson.toJson(IPCManager.staticRemoteDeviceInfoList);
        KLog.e("ai", "Preference:sendData2Web-loadurl =  javascript:receiveDataFromPad("+result+","+arrJson+")");
        // loadUrl is queued with post so it runs on the WebView's thread even when this method is
        // called from a broadcast or a bridge call.
        mWebView.post(()->{
            mWebView.loadUrl("javascript:receiveDataFromPad("+result+","+arrJson+")");
        });
        if (DEBUG){
            Log.d(TAG, "sendData2Web(void)");
        }
    }

    public class WebAppInterface {

        Context mContext;

        //建立一个构造函数，参数为 activity 传递进来的上下文
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * 此处设置远程IPC车辆数据
         */
        @JavascriptInterface
        public void setIPCData(String rede, String ipcs) {
            // Both arguments are JSON arrays. IPCManager is emptied and refilled in page order,
            // then the remote device list is replaced, and then IPCSwitchActivity opens. A parse
            // error throws before the later steps run.
            if (DEBUG){
                Log.d(TAG, "setIPCData("+rede+","+ipcs+")");
            }
            IPCManager.removeAll();
            ArrayList<IPCEntity> rets = mGson.fromJson(ipcs, new TypeToken<List<IPCEntity>>(){}.getType());
            for (IPCEntity r : rets) {
                if (DEBUG){
                    Log.d(TAG, r.toString());
                }
                IPCManager.addIPC(r);
            }

            mRedevSrcList = new ArrayList<RedEVIPCEntity>();
            // Gson returns a new list, which replaces the one assigned just above.
            mRedevSrcList = mGson.fromJson(rede, new TypeToken<List<RedEVIPCEntity>>(){}.getType());
            // The shared static list is cleared and refilled in place rather than reassigned, so
            // code holding the same list object sees the new contents.
            IPCManager.staticRemoteDeviceInfoList.clear();
            IPCManager.staticRemoteDeviceInfoList.addAll(mRedevSrcList);
            showIPCSwitchDialog();
            if (DEBUG){
                Log.d(TAG, "setIPCData(void)");
            }
        }

        // 设置 AHD
        @JavascriptInterface
        public void setAHDData() {
            // Takes no data from the page and only opens the AHD settings screen.
            Intent intent = new Intent(getActivity(), AhdSettingActivity.class);
            startActivity(intent);
        }

        // 设置 P2
        @JavascriptInterface
        public void setP2Data(String json) {
            // Empty JSON, or ApcData without an IP, is ignored. Otherwise a P2LoginWorkAsyncTask
            // logs in with the parsed connection details.
            KLog.e("ai", "WebAppInterface.setP2Data()");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            ApcData apcData = mGson.fromJson(json, ApcData.class);
            if (TextUtils.isEmpty(apcData.getIp())) {
                return;
            }
            // Only one login runs at a time: an earlier task is cancelled before the new one
            // starts on the BaseBiz executor.
            if (mP2LoginWorkAsyncTask != null) {
                mP2LoginWorkAsyncTask.cancel(true);
                mP2LoginWorkAsyncTask = null;
            }
            mP2LoginWorkAsyncTask = new P2LoginWorkAsyncTask();
            mP2LoginWorkAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), apcData);
        }

        /**
         * 设置 P3 AHD 配置
         */
        @JavascriptInterface
        public void setP3AhdData(String json) {

            // The JSON must carry integer CHN and DP, or the call returns without effect. For
            // example, {"CHN":2,"DP":1} sets channel 2 and doorIndex 1.
            KLog.e("ai", "WebAppInterface.setP3AhdData() " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            try {
                JSONObject ja = new JSONObject(json);
                if (!ja.has("CHN") || !ja.has("DP")) {
                    return;
                }

                // The values go into static P3AhdConstant fields and are assigned before
                // P3AhdActivity is started. A value that is not an integer throws JSONException,
                // which goes to ExceptionHandler.
                P3AhdConstant.channel =  ja.getInt("CHN");
                P3AhdConstant.doorIndex = ja.getInt("DP");
                Intent intent = new Intent(getActivity(), P3AhdActivity.class);
                startActivity(intent);

            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }

        // 登出
        @JavascriptInterface
        public void logout() {
            // The page's logout is turned into a LogoutEvent on the default EventBus.
            EventBus.getDefault().post(new MessageEvent.LogoutEvent());
        }
    }

    /**
     * Logs in to the device described by ApcData on the executor thread. Then, on the main thread,
     * it either opens a device main screen or shows an error toast for the returned code.
     */
    private class P2LoginWorkAsyncTask extends AsyncTask<ApcData, Integer, Integer> {

        private String deviceIp;
        private int devicePort;
        private String username;
        private String password;
        private int channel = 0;
        private int type = 0;
        /**
         * The same GeneralImpl instance handles both the login and the later getP3DevInfo call.
         */
        private GeneralImpl generalImpl = GeneralImpl.getInstance(1);

        public P2LoginWorkAsyncTask() {}

        /**
         * Posts CloseVideo before the login starts and shows the blocking dialog, which
         * onPostExecute dismisses.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            EventBus.getDefault().post(new MessageEvent.CloseVideo());
            mXDialog.showDialog();
        }

        @Override
        protected Integer doInBackground(ApcData... data) {
            // Only the first ApcData is used. Its values are copied into fields so that
            // onPostExecute can build the bundle from them.
            ApcData apcData = data[0];
            deviceIp = apcData.getIp();
            devicePort = apcData.getPort();
            username = apcData.getUser();
            password = apcData.getPwd();
            channel = apcData.getChn();
            type = apcData.getType();
            // Returns the login code, where 0 is success. onPostExecute maps the other codes to
            // messages.
            return generalImpl.loginDevice(deviceIp, devicePort, username, password, null, true);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            mXDialog.dismissDialog();
            Context context = getActivity();
            // The fragment may have detached during the login. Without an activity there is
            // nothing to show a toast on or to start from.
            if (context == null) return;
            if (integer == 0) {
                Bundle bundle = new Bundle();
                bundle.putString(P2Global.P2_IP, deviceIp);
                bundle.putInt(P2Global.P2_PORT, devicePort);
                bundle.putString(P2Global.P2_USER, username);
                bundle.putString(P2Global.P2_PWD, password);
                // The channel is stored one lower than the page's value, so chn 1 becomes P2_CHN 0
                // and chn 0 becomes -1.
                int index = channel - 1;
                bundle.putInt(P2Global.P2_CHN, index);

                // The device info query runs on a new thread. The choice of screen and
                // startActivity run on the main thread.
                Observable.fromCallable(() -> 0)
                        .subscribeOn(Schedulers.newThread())
                        .map(s -> {
                            String devInfo = generalImpl.getP3DevInfo();
                            return devInfo;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {

                            Class<? extends Activity> c;
                            try {
                                JSONObject ja = new JSONObject(r);
                                // RESPONSE.MTYPE decides first, and 119 or 120 selects
                                // P3NewMainActivity. Otherwise, and also when the reply is not
                                // valid JSON, the ApcData type selects the P3 or P5 screen, with
                                // P2MainActivity for any other type.
                                if (ja.has("RESPONSE") && ja.getJSONObject("RESPONSE").has("MTYPE")
                                        && (ja.getJSONObject("RESPONSE").getInt("MTYPE") == 119 || ja.getJSONObject("RESPONSE").getInt("MTYPE") == 120)) {
                                    c = P3NewMainActivity.class;
                                } else {
                                    if(type == ApcData.ApcType.P3.getValue()) {
                                        c = P3MainActivity.class;
                                    }else if(type == ApcData.ApcType.P5.getValue()) {
                                        c = P5MainActivity.class;
                                    }else {
                                        c = P2MainActivity.class;
                                    }
                                }
                            } catch (Exception e) {
                                if(type == ApcData.ApcType.P3.getValue()) {
                                    c = P3MainActivity.class;
                                }else if(type == ApcData.ApcType.P5.getValue()) {
                                    c = P5MainActivity.class;
                                }else {
                                    c = P2MainActivity.class;
                                }
                            }
                            startActivityForType(context, c, bundle);

                        }, throwable -> {
                            // A failed query shows the throwable's message as a toast, or a fixed
                            // text when there is no throwable.
                            if (throwable != null) {
                                ToastUtils.getInstance().showToast(getActivity(), "" + throwable.getMessage());
                            } else {
                                ToastUtils.getInstance().showToast(getActivity(), "get device info error");
                            }
                        });


            } else if (integer == 5) {
                ToastUtils.getInstance().showToast(context, getResources().getString(R.string.username_or_password_error));
            } else if (integer == -1) {
                ToastUtils.getInstance().showToast(context, getResources().getString(R.string.server_error));
            } else if (integer == 100) {
                ToastUtils.getInstance().showToast(context, getResources().getString(R.string.LOGIN_EXPIRED));
            } else {
                ToastUtils.getInstance().showToast(context, getString(ErrorCode.parseCode(integer)));
            }
        }

        /**
         * The context only builds the intent. The fragment's startActivity launches it, so the
         * back stack belongs to the host activity.
         */
        private void startActivityForType(Context context, Class<? extends Activity> c, Bundle bundle) {
            Intent intent = new Intent(context, c);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 显示页面加载进度
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (DEBUG){
                Log.d(TAG, "onProgressChanged("+newProgress+")");
            }
            mPreferencesSeekBar.setProgress(newProgress);
            mPreferencesTextView.setText(String.valueOf(newProgress + "%"));
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * 处理 WebView 页面加载事件
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Each URL passed here is loaded in this same WebView. A URL containing
         * logincheck.rsp?method=logout also posts LogoutEvent, so the app logs out along with the
         * page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (DEBUG){
                Log.d(TAG, "shouldOverrideUrlLoading("+view + ", " + url+")");
            }
            view.loadUrl(url); // 将 url 返回到 webview 控件处理，自己控件加载 URL

            // 页面登出时通知退出登录
            if(url.contains("logincheck.rsp?method=logout")) {
                EventBus.getDefault().post(new MessageEvent.LogoutEvent());
            }


            return false;
        }

        /**
         * Masks the credentials in the failing URL, turns the code into a name, and replaces the
         * page with showErrorPage. Setting isLoadSuccess to false makes the next onResume reload.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            if (DEBUG){
                Log.d(TAG, "onReceivedError("+ webView + ", "+ errorCode +",description, "+ failingUrl+")");
            }

            String replaceUrl = replaceUsernameAndPwd(failingUrl);
            int index = failingUrl.indexOf("userpwd=");
            int replaceEndIndex = failingUrl.indexOf("&", index);

            super.onReceivedError(webView, errorCode, description, failingUrl);
            String error = null;
            // Codes without a case are shown as their number.
            switch (errorCode) {
                case ERROR_AUTHENTICATION:
                    error = "ERROR_AUTHENTICATION";
                    break;
                case ERROR_BAD_URL:
                    error = "ERROR_BAD_URL";
                    break;
                case ERROR_CONNECT:
                    error = "ERROR_CONNECT";
                    break;
                case ERROR_FILE:
                case ERROR_FAILED_SSL_HANDSHAKE:
                    error = "ERROR_FAILED_SSL_HANDSHAKE";
                    break;
                case ERROR_FILE_NOT_FOUND:
                    error = "ERROR_FILE_NOT_FOUND";
                    break;
                case ERROR_HOST_LOOKUP:
                    error = "ERROR_HOST_LOOKUP";
                    break;
                case ERROR_IO:
                    error = "ERROR_IO";
                    break;
                case ERROR_PROXY_AUTHENTICATION:
                    error = "ERROR_PROXY_AUTHENTICATION";
                    break;
                case ERROR_REDIRECT_LOOP:
                    error = "ERROR_REDIRECT_LOOP";
                    break;
                case ERROR_TIMEOUT:
                    error = "ERROR_TIMEOUT";
                    break;
                case ERROR_TOO_MANY_REQUESTS:
                    error = "ERROR_TOO_MANY_REQUESTS";
                    break;
                case ERROR_UNKNOWN:
                    error = "ERROR_UNKNOWN";
                    break;
                case ERROR_UNSUPPORTED_AUTH_SCHEME:
                    error = "ERROR_UNSUPPORTED_AUTH_SCHEME";
                    break;
                case ERROR_UNSUPPORTED_SCHEME:
                    error = "ERROR_UNSUPPORTED_SCHEME";
                    break;
                default:
                    error = String.valueOf(errorCode);
            }

            isLoadSuccess = false;
            // Skipped after onDetach, which sets mWebView to null.
            if (mWebView != null) {
                mWebView.loadDataWithBaseURL(null, showErrorPage(error, replaceUrl), "text/html", "UTF-8", null);
            }
        }

        //页面开始加载时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the progress bar, which onPageFinished hides again.
            super.onPageStarted(view, url, favicon);
            if (DEBUG){
                Log.d(TAG, "onPageStarted("+ url +")'");
            }
            // 显示进度条
            mPreferencesLinearLayout.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (DEBUG){
                Log.d(TAG, "onPageFinished("+ s +")'");
            }
            //隐藏进度条
            mPreferencesLinearLayout.setVisibility(View.GONE);

        }

        /**
         * Masks username, userpwd and password in turn, each through replaceKeywords.
         */
        private String replaceUsernameAndPwd(String failingUrl) {
            String replaceUrl = failingUrl;
            //替换username
            replaceUrl = replaceKeywords(replaceUrl, "username=");

            //替换userpwd
            replaceUrl = replaceKeywords(replaceUrl, "userpwd=");

            //替换password
            replaceUrl = replaceKeywords(replaceUrl, "password=");

            return replaceUrl==null?failingUrl:replaceUrl;
        }

        /**
         * Keeps the key and replaces its value, up to the next & or the end of the URL, with
         * *****. For example, a?username=bob&x=1 becomes a?username=*****&x=1, and a?userpwd=abc
         * becomes a?userpwd=*****.
         */
        private String replaceKeywords(String failingUrl, String keywords) {
            String replaceUrl = failingUrl;
            if(failingUrl.contains(keywords)){
                //替换关键字对应的值
                int nameIndex = replaceUrl.indexOf(keywords);
                int replaceNameStartIndex = nameIndex + keywords.length();
                // The search for & starts at the key, so the & ending the value is found. A value
                // at the end of the URL has no &, so the string length is used instead.
                int replaceNameEndIndex = replaceUrl.indexOf("&", nameIndex);
                if(replaceNameEndIndex == -1){
                    replaceNameEndIndex = replaceUrl.length();
                }

                String replaceStr = keywords + "*****";

                // replaceNameStartIndex minus the key length equals nameIndex, so everything
                // before the key is kept unchanged.
                replaceUrl = failingUrl.substring(0, replaceNameStartIndex - keywords.length()).
                        concat(replaceStr).concat(failingUrl.substring(replaceNameEndIndex));
            }
            return replaceUrl;
        }

    }

    // 创建错误页面
    public String showErrorPage(String error, String failingUrl) {

        // Builds a small HTML page with the failing URL as a white link and the localized
        // error-code label followed by the error name. The URL is HTML-escaped before it goes into
        // both the href and the link text. The font size is the webview_text_size dimension in
        // pixels.
        int textSize = getResources().getDimensionPixelSize(R.dimen.webview_text_size);
        float dip2px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getDip(R.dimen.webview_text_size), getResources().getDisplayMetrics());
        String safeUrl = TextUtils.htmlEncode(failingUrl);
        StringBuilder sb = new StringBuilder();
        sb.append("<html><body >").append("<table align=\"center\" style=\"color:white;font-size:" + textSize + "px;\">");
        sb.append("<tr><td><a href=\"" + safeUrl + "\" style=\"color:white;\">" + safeUrl + "</a></td></tr>");

        sb.append("<tr><td>").append(getResources().getString(R.string.error_code)).append(error).append("</td></tr>");
        sb.append("</table></body></html>");
        return sb.toString();
    }

    /**
     * Returns a dimension resource's number in its declared unit, without converting it to pixels,
     * so a 16sp dimension gives 16. Any resource that is not a dimension gives -1.
     */
    public float getDip(int dimensId) {
        TypedValue tv = new TypedValue();
        getResources().getValue(dimensId, tv, true);

        if (tv.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToFloat(tv.data);
        } else {
            return -1;
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerBroadrecevicer(Context context) {

        // A null context skips registration, which leaves mNetStateBroadcastReceiver null for
        // onDestroy.
        if (context == null) {
            return;
        }
        mNetStateBroadcastReceiver = new IntenterBoradCastReceiver();

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        if (Build.VERSION.SDK_INT > 33) {
            context.registerReceiver(mNetStateBroadcastReceiver, mIntentFilter,  Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mNetStateBroadcastReceiver, mIntentFilter );
        }

    }

    /**
     * 监听网络状态广播接收器
     */
    public class IntenterBoradCastReceiver extends BroadcastReceiver {

        /**
         * On a connectivity change with no available network, records one interruption for
         * onResume. An available network changes nothing, whatever its type.
         */
        private ConnectivityManager mConnectivityManager;
        private NetworkInfo netInfo;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {

                    String name = netInfo.getTypeName();

                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {

                    } else {

                    }

                } else {
                    // count stays at 1 after the first loss, so later losses are ignored until
                    // onResume resets it. For example, two drops while paused cause one reload.
                    if(count==0){
                        isNetInterrupt = false;
                        count++;
                    }

                }
            }

        }
    }

    /**
     * Created and registered only on the first inflation in onCreateView, and unregistered in
     * onDestroy.
     */
    private SendData2WebReceiver receiver;

    /**
     * Any WEB_ACTION broadcast sends the remote device list to the page with result 0.
     */
    private class SendData2WebReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(WEB_ACTION.equals(intent.getAction())){
                sendData2Web(0);
            }
        }

    }

}
