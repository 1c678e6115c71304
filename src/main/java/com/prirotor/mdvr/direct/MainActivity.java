/*
 * Runs the main screen of a logged-in device session. A tab bar swaps five fragments in one
 * container, and a drop-down menu offers help, about, acceptance, decoding, key entry, platform
 * and logout actions. A Wi-Fi watcher tries to keep the phone on the device's access point. Clicks
 * arrive in onClick, which tries the title-bar buttons, then the menu rows, then the tabs; for
 * tabs, onTabunSelected resets the underlines before onTabselected hides the old fragment and
 * shows the new one. Network broadcasts flow from WifiReceiver into setWifiState, which may call
 * verifySsid and then reconnectWifi, and the shared isConnected flag records the outcome. Logout
 * runs stopAllVideos, then the SDK logout, then afterLogout, while onDestroy releases receivers,
 * services and cached session data through freeSystemResource.
 */
package com.prirotor.mdvr.direct;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.com.timeline.NotifyManager;
import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.InportExportEntity.UI.FragmentDeviceOtherInfo;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.BaseVersionEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.VersionUpgradeEvents;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.prirotor.mdvr.direct.fragment.FragmentAboutDialog;
import com.prirotor.mdvr.direct.fragment.FragmentAcceptModeDialog;
import com.prirotor.mdvr.direct.fragment.FragmentAesDialog;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentDecodeTypeDialog;
import com.prirotor.mdvr.direct.fragment.FragmentGDSExportLoadingDialog;
import com.prirotor.mdvr.direct.fragment.FragmentLivePreview_back;
import com.prirotor.mdvr.direct.fragment.FragmentLog;
import com.prirotor.mdvr.direct.fragment.FragmentPlayback;
import com.prirotor.mdvr.direct.fragment.FragmentPreferences;
import com.prirotor.mdvr.direct.fragment.FragmentProfile;
import com.prirotor.mdvr.direct.fragment.FragmentUpgradeLoadingDialog;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.p3_new.P3NewMainActivity;
import com.prirotor.mdvr.direct.p3common.DirectP3ChannelSelectFragment;
import com.prirotor.mdvr.direct.p3common.P3MainActivity;
import com.prirotor.mdvr.direct.p5common.FragmentP5Preview;
import com.prirotor.mdvr.direct.p5common.P5MainActivity;
import com.prirotor.mdvr.direct.util.FloatingWindowManager;
import com.prirotor.mdvr.direct.util.SDK33NotificationUtil;
import com.prirotor.mdvr.direct.util.ScheduleService;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.TaskManager;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides bindLayout, initViews and doBusiness of BaseActivity, and serves as the click listener
 * for the tabs, the menu rows, the more button and the SSID label.
 */
public class MainActivity extends BaseActivity implements OnFragmentInteractionListener, View.OnClickListener {
    private static final boolean DEBUG = true;
    private static final String TAG = "MainActivity";
    /**
     * Tab indices kept in mCurrentItem; initViews maps 0 to 4 onto the profile, preview, playback,
     * log and preferences tabs in that order.
     */
    private static final int PROFILE = 0;
    private static final int PREVIEW = 1;
    private static final int PLAYBACK = 2;
    private static final int LOG = 3;
    private static final int PREFERENCE = 4;
    /**
     * Fragment manager tags. onTabselected first looks a fragment up by its tag, so a fragment the
     * manager still holds is reused instead of a second copy being added.
     */
    private static final String LOG_TAG = "LOG";
    private static final String PREVIEW_TAG = "PREVIEW";
    private static final String PLAYBACK_TAG = "PLAYBACK";
    private static final String CONFIG_TAG = "CONFIG";
    private static final String GENERAL_TAG = "GENERAL";
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab index and onCreate reads
     * it back.
     */
    private static final String CURRENT_ITEM = "currentItem";
    private Point mScreenPoint = new Point();
    public View mProgressView;
    public LinearLayout profileLinearLayout;
    public LinearLayout previewLinearLayout;
    public LinearLayout playbackLinearLayout;
    public LinearLayout logLinearLayout;
    public LinearLayout paramsLinearLayout;
    public ImageView profileUnderlineImageView;
    public ImageView previewUnderlineImageView;
    public ImageView playbackUnderlineImageView;
    public ImageView logUnderlineImageView;
    public ImageView paramsUnderlineImageView;
    public ImageView mAbMoreView;
    public TextView mTextSsid;

    private int mCurrentItem;
    private View mCurrentTableView;
    private View mPopupView;
    private PopupWindow mPopupWindow;
    private LinearLayout mSettingLinearLayout;
    private LinearLayout mHelpLinearLayout;
    private LinearLayout mAboutLinearLayout;
    private MyApp mApp;
    /**
     * Registered on the application context rather than this activity, so it keeps receiving until
     * unRegisterWifiReceiver runs. Unregistering it twice throws IllegalArgumentException, which
     * every caller catches.
     */
    private final BroadcastReceiver wifiReceiver = new WifiReceiver();
    private boolean isHasBackupTask = false;
    /**
     * Whether the phone is believed to be on the device's Wi-Fi. setWifiState, verifySsid,
     * reconnectWifi and the network callback write it. reconnectWifi and onFirewareUpgradeProgress
     * skip reconnecting while it is true.
     */
    private boolean isConnected = true;
    /**
     * Only one request callback is kept; reconnectWifi unregisters the previous one before making
     * a new request.
     */
    private ConnectivityManager.NetworkCallback mWifiNetworkCallback;
    private Gson mGson = new Gson();


    /**
     * Connection for the GreenDriveBehaviorService binding made in init. The binder is held in
     * mMyBinder and cleared when the service disconnects or in onDestroy.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mMyBinder = null;

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            mMyBinder = (GreenDriveBehaviorService.MyBinder) service;

        }
    };
    private GreenDriveBehaviorService.MyBinder mMyBinder;
    private int currentProfileItem = 0;
    private FragmentManager mFragmentManager = getSupportFragmentManager();
    private FragmentTransaction mTransaction;
    /**
     * Tag of the fragment being shown. oldTag holds the tag shown before, which onTabselected
     * hides on the next switch.
     */
    private String mTag = GENERAL_TAG;
    private String oldTag = null;
    /**
     * Fragment picked by the latest tab switch; onTabselected stops early while it is still null.
     */
    private Fragment mLastFrgment;
    private FragmentLivePreview_back fragmentLivePreview;
    private FragmentProfile fragmentProfile;
    private FragmentPlayback fragmentPlayback;
    private FragmentPreferences fragmentPreferences;
    private FragmentP5Preview fragmentP5Preview;
    private IPreview mPreviewImpl;


    private FragmentLog mFragmentLog;
    private FragmentUpgradeLoadingDialog mFragmentUpgradeLoadingDialog;
    private FragmentUpgradeLoadingDialog mFragmentUpgradeLoadingDialogBackUp;

    private FragmentGDSExportLoadingDialog mFragmentGDSExportLoadingDialog;
    private boolean isFinish = false;
    private int mChannelCount;
    /**
     * Flags of open preview streams, one per channel, shared through GlobalDataUtils;
     * stopAllVideos clears each flag as its channel closes.
     */
    private boolean[] isOpenStreamTag;

    /**
     * startObtainIp and repeatConnectCount together hold back SSID verification in setWifiState
     * until a second CONNECTED event follows an IP-address phase.
     */
    private boolean startObtainIp = false;
    //重连次数
    private int repeatConnectCount = 0;
    FragmentDecodeTypeDialog decodeTypeDialog;
    FragmentAesDialog fragmentAesDialog;
    private GlobalDataUtils globalDataUtils = GlobalDataUtils.getInstance();
    /**
     * Static, so the latest device message type survives activity re-creation and can be read
     * without an instance through getNetDevMsgType.
     */
    private static STNetDevMsgType netDevMsgType = STNetDevMsgType.NMSG_DEV_ONLINE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init is called before super.onCreate. When a saved tab index is present, it then
        // replaces the one init read from the intent.
        init();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
        }
        // EventBus registration pairs with the unregister in onDestroy, as ConstantRegister.init
        // pairs with uninit; the @Subscribe handlers below run on the main thread.
        EventBus.getDefault().register(this);
        ConstantRegister.init();
    }

    private void init() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        Intent bindIntent = new Intent(MainActivity.this, GreenDriveBehaviorService.class);
        // Bound through the application context and unbound the same way in onDestroy;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        MyApp.newInstance().bindService(bindIntent, conn, Context.BIND_AUTO_CREATE);
        // The starting tab comes from the currentProfileItem extra, 0 when missing.
        mCurrentItem = getIntent().getIntExtra("currentProfileItem", 0);
        mApp = (MyApp) this.getApplication();
        // When the app was sent to the device task, the tab is forced to profile (0) and
        // currentProfileItem is set to 6.
        if (mApp.isTask2Device()) {
            if (mCurrentItem != 0)
                mCurrentItem = 0;
            currentProfileItem = 6;
        }
        // The log tab is never kept as the starting tab: an extra of 3 becomes 4, so the
        // preferences tab opens instead.
        if (mCurrentItem == LOG) {
            mCurrentItem += 1;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * 菜单选择触发操作
     *
     * @param it
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem it) {
        return super.onOptionsItemSelected(it);
    }

    /**
     * all view onclick event
     *
     * @param v touched view
     */
    @Override
    public void onClick(View v) {
        // Order matters. A view claimed by the title bar or the popup stops here, and only the
        // remaining views are treated as tabs, whose underlines are reset before the new tab is
        // selected.
        if (onMoreButtonSelected(v)) {
            return;
        }
        if (onPopupWindowSelected(v)) {
            return;
        }
        onTabunSelected(v);
        onTabselected(v);
    }

    /**
     * Titlebar event
     *
     * @param v touched view
     * @return if event handled
     */
    private boolean onMoreButtonSelected(View v) {
        boolean handled = true;
        // The more button opens the drop-down. The SSID label only posts WifiTextClickEvent for
        // whichever subscriber handles it.
        switch (v.getId()) {
            case R.id.ab_more_imageview:
                showPopupWindow();
                break;
            case R.id.mdvr_essid_textview:
                EventBus.getDefault().post(new MsgEvent.WifiTextClickEvent());
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    /**
     * Popup window event
     *
     * @param v touched view
     * @return if event handled
     */
    private boolean onPopupWindowSelected(View v) {
        boolean handled = true;
        // Every matched row counts as handled, including the settings row that does nothing, so
        // the popup is dismissed afterwards.
        switch (v.getId()) {
            case R.id.setting_linearLayout:
                break;
            case R.id.help_linearLayout:
                Intent intent = new Intent(MainActivity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.about_linearLayout://关于
                FragmentAboutDialog fragmentAboutDialog = new FragmentAboutDialog();
                fragmentAboutDialog.show(getSupportFragmentManager(), TAG);
                break;
            case R.id.acceptance_linearLayout://验收
                // Outside acceptance mode this asks to enter it. Inside it, this posts
                // QuitAcceptMode, which toQuitAcceptMode below turns into a confirmation dialog.
                if (!SharedPreferencesUtil.getInstance(this).isInAcceptanceMode()) {
                    FragmentAcceptModeDialog dialog = new FragmentAcceptModeDialog();
                    dialog.show(getSupportFragmentManager(), "enter");
                } else {
                    EventBus.getDefault().post(new MessageEvent.QuitAcceptMode());
                }

                break;
            case R.id.logout_linearLayout://退出
                // The logout flag is set before backPressed shows its confirmation dialog; the
                // logout itself only happens if that dialog is confirmed.
                mApp.setLogoutFlag(1);
                backPressed();
                break;
            case R.id.decode_linearLayout:
                decodeTypeDialog = new FragmentDecodeTypeDialog();
                decodeTypeDialog.show(getSupportFragmentManager(), "decode");
                break;
            case R.id.aes_key_linearLayout://AES密钥
                fragmentAesDialog = new FragmentAesDialog();
                fragmentAesDialog.show(getSupportFragmentManager(), "fragmentAesDialog");
                // Confirming a key unregisters the Wi-Fi receiver and logs out of the device. The
                // unregister is wrapped in try/catch because the receiver may already be
                // unregistered.
                fragmentAesDialog.setOnOKListener(new FragmentAesDialog.onOkListener() {
                    @Override
                    public void okListener(String key) {
                        try {
                            unRegisterWifiReceiver();
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                        logoutDevice();
                    }
                });
                break;
            case R.id.platform_linearLayout:
                // With a platform login, the maintenance screen opens in a new task; otherwise the
                // Wi-Fi list opens with the isPlatAuto extra. Either way the app's exit flag is
                // set.
                if (mApp.isPlatformLogin()) {
                    Intent intentMaintenance = new Intent(MainActivity.this, MaintenanceActivity.class);
                    intentMaintenance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentMaintenance);
                } else {
                    startActivity(new Intent(this, WifiListActivity.class).putExtra("isPlatformLogin", "isPlatAuto"));
                }
                mApp.setExit(true);
                break;
            default:
                handled = false;
                break;
        }
        if (handled) mPopupWindow.dismiss();
        return handled;
    }

    /**
     * select specific item
     *
     * @param v touched view
     */
    private synchronized void onTabselected(View v) {
        // A fresh manager and transaction are taken on each call, but the switches below each
        // commit their own separate transactions.
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        //当前View是否能被选择
        boolean canBeSelelected = false;
        // Each tab case sets the index, marks its underline, picks or creates its fragment and
        // records its tag.
        switch (v.getId()) {
            case R.id.profile_linearLayout:
                mCurrentItem = PROFILE;
                profileUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                // The cached field is tried first, then a fragment the manager still holds under
                // the tag, and only then a new instance, so a restored fragment is reused rather
                // than duplicated.
                if (fragmentProfile == null) {
                    fragmentProfile = (FragmentProfile) mFragmentManager.findFragmentByTag(GENERAL_TAG);
                    if (fragmentProfile == null) {
                        fragmentProfile = FragmentProfile.newInstance();
                    }
                }
                mLastFrgment = fragmentProfile;
                mTag = GENERAL_TAG;
                canBeSelelected = true;
                break;
            case R.id.preview_linearLayout:
                mCurrentItem = PREVIEW;
                previewUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                if (fragmentLivePreview == null) {
                    fragmentLivePreview = (FragmentLivePreview_back) mFragmentManager.findFragmentByTag(PREVIEW_TAG);
                    if (fragmentLivePreview == null) {
                        fragmentLivePreview = FragmentLivePreview_back.newInstance();
                    }
                }
                mLastFrgment = fragmentLivePreview;
                mTag = PREVIEW_TAG;
                canBeSelelected = true;
                break;

            case R.id.playback_linearLayout:
                mCurrentItem = PLAYBACK;
                playbackUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                if (fragmentPlayback == null) {
                    fragmentPlayback = (FragmentPlayback) mFragmentManager.findFragmentByTag(PLAYBACK_TAG);
                    if (fragmentPlayback == null) {
                        fragmentPlayback = FragmentPlayback.newInstance();
                    }
                }
                mLastFrgment = fragmentPlayback;
                mTag = PLAYBACK_TAG;
                canBeSelelected = true;
                break;
            case R.id.log_linearLayout:
                mCurrentItem = LOG;
                logUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                if (mFragmentLog == null) {
                    mFragmentLog = (FragmentLog) mFragmentManager.findFragmentByTag(LOG_TAG);
                    if (mFragmentLog == null) {
                        mFragmentLog = FragmentLog.newInstance();
                    }
                }
                mLastFrgment = mFragmentLog;
                mTag = LOG_TAG;
                canBeSelelected = true;
                break;
            case R.id.params_linearLayout:
                // The login result is logged as JSON before its device type picks the branch.
                LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
                Log.d("设备登录信息", "" + new Gson().toJson(loginResult));

                // A direct P5 connection opens P5MainActivity and returns before any fragment
                // switch, so the shown fragment and mCurrentTableView stay as they were.
                if (GlobalDataUtils.getInstance().isDirectConnectedP5()) {
                    toP5PreviewActivity();
                    return;
                }

                // P3 connections and main types 0x77 or 0x78 get a channel chooser: the first
                // button opens channel 0, the second channel 1. The preferences fragment is still
                // switched in underneath the dialog.
                if (GlobalDataUtils.getInstance().isDirectConnectedP3() || loginResult.getMainType() == 0x77 || loginResult.getMainType() == 0x78) {
                    DirectP3ChannelSelectFragment fragment = new DirectP3ChannelSelectFragment();
                    fragment.setBtn1ClickListener(view -> {
                        toP3Activity(0);
                        fragment.dismiss();
                    });
                    fragment.setBtn2ClickListener(view -> {
                        toP3Activity(1);
                        fragment.dismiss();
                    });
                    fragment.show(getSupportFragmentManager(), "p3_direct");

                    paramsUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                    mCurrentItem = PREFERENCE;
                    if (fragmentPreferences == null) {
                        fragmentPreferences = (FragmentPreferences) mFragmentManager.findFragmentByTag(CONFIG_TAG);
                        if (fragmentPreferences == null) {
                            fragmentPreferences = FragmentPreferences.newInstance();
                        }
                    }
                    mLastFrgment = fragmentPreferences;
                    mTag = CONFIG_TAG;
                    canBeSelelected = true;
                } else {
                    paramsUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                    mCurrentItem = PREFERENCE;
                    if (fragmentPreferences == null) {
                        fragmentPreferences = (FragmentPreferences) mFragmentManager.findFragmentByTag(CONFIG_TAG);
                        if (fragmentPreferences == null) {
                            fragmentPreferences = FragmentPreferences.newInstance();
                        }
                    }
                    mLastFrgment = fragmentPreferences;
                    mTag = CONFIG_TAG;
                    canBeSelelected = true;
                }
                break;
        }

        // An id that matches no tab leaves mLastFrgment as it was, so the same fragment is simply
        // shown again; before any tab has been chosen it is null and nothing happens.
        if (mLastFrgment == null) {
            return;
        }
        // The previously shown fragment is hidden by its tag rather than removed, so each fragment
        // keeps its state across tab switches.
        Fragment lastFragment = mFragmentManager.findFragmentByTag(oldTag);
        if (null != lastFragment) {
            mFragmentManager.beginTransaction().hide(lastFragment).commit();
        }

        // Each fragment is added once under its tag; after that it is only shown or hidden.
        if (!mLastFrgment.isAdded()) {
            mFragmentManager.beginTransaction().add(R.id.container, mLastFrgment, mTag).commit();
        }
        mFragmentManager.beginTransaction().show(mLastFrgment).commit();
        // Remember this tag so that the next switch hides this fragment.
        oldTag = mTag;

        if (canBeSelelected)
            mCurrentTableView = v; // change current item
    }

    /**
     * Passes the session's address, port, user and password from MyApp plus the chosen channel.
     * Main types 0x77 and 0x78 open P3NewMainActivity; any other type opens P3MainActivity.
     */
    private void toP3Activity(int ch) {
        String ip = mApp.getIp();
        int port = mApp.getPort();
        String user = mApp.getUserName();
        String pwd = mApp.getPassword();
        Bundle bundle = new Bundle();
        bundle.putString(P2Global.P2_IP, ip);
        bundle.putInt(P2Global.P2_PORT, port);
        bundle.putString(P2Global.P2_USER, user);
        bundle.putString(P2Global.P2_PWD, pwd);
        bundle.putInt(P2Global.P2_CHN, ch);

        Intent P3Activity;
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        if(loginResult.getMainType() == 0x77 || loginResult.getMainType() == 0x78){
            P3Activity = new Intent(MainActivity.this, P3NewMainActivity.class);
        }else {
            P3Activity = new Intent(MainActivity.this, P3MainActivity.class);
        }
        P3Activity.putExtras(bundle);
        startActivity(P3Activity);
    }

    /**
     * Builds the same connection bundle as toP3Activity, but with no channel.
     */
    private void toP5PreviewActivity() {
        String ip = mApp.getIp();
        int port = mApp.getPort();
        String user = mApp.getUserName();
        String pwd = mApp.getPassword();
        Bundle bundle = new Bundle();
        bundle.putString(P2Global.P2_IP, ip);
        bundle.putInt(P2Global.P2_PORT, port);
        bundle.putString(P2Global.P2_USER, user);
        bundle.putString(P2Global.P2_PWD, pwd);

        Intent P5Activity = new Intent(MainActivity.this, P5MainActivity.class);
        P5Activity.putExtras(bundle);
        startActivity(P5Activity);
    }

    /**
     * select nothing
     *
     * @param v current bar view, select this one will do nothing for it
     */
    private synchronized void onTabunSelected(View v) { // 连接P5的不onUnselect
        // Skipped for direct P5 connections and for the params tab on direct P3, matching
        // onTabselected, which for P5 opens another activity without switching tabs.
        if (GlobalDataUtils.getInstance().isDirectConnectedP5() || (GlobalDataUtils.getInstance().isDirectConnectedP3() && v.getId() == R.id.params_linearLayout)) {
            return;
        }
        // All five underlines go back to default, then the clicked tab's child at index 1 is
        // marked selected. This relies on each tab layout holding its underline image at that
        // index.
        profileUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
        previewUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
        playbackUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
        logUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
        paramsUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
        ((LinearLayout) findViewById(v.getId())).getChildAt(1).setBackgroundResource(R.drawable.ab_underline_selected);
    }

    /**
     * Show popup window
     */
    private void showPopupWindow() {
        // The popup is screen width / 7 wide, so this x offset lines its right edge up with the
        // button's right edge. For example, a 1400-pixel screen and a 48-pixel button give a
        // 200-pixel popup shifted by -152, with a 5-pixel gap below.
        mPopupWindow.showAsDropDown(mAbMoreView, -(mScreenPoint.x / 7 - mAbMoreView.getWidth()), 5);
    }

    /**
     * 物理按键返回事件
     */
    @Override
    public void onBackPressed() {
        // The back key does not close the screen directly; it goes through the logout
        // confirmation.
        backPressed();
    }

    @Override
    protected void onDestroy() {
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

        super.onDestroy();
        // Unbinding uses the same application context that made the binding. freeSystemResource
        // then releases the receiver, the service and the session data.
        MyApp.newInstance().unbindService(conn);
        mMyBinder = null;
        freeSystemResource();
        fragmentLivePreview = null;
        fragmentProfile = null;
        fragmentPlayback = null;
        fragmentPreferences = null;
        EventBus.getDefault().unregister(this);
        ConstantRegister.uninit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Returning to the device task re-runs init, which binds the service again and resets the
        // tab index. The flag is then cleared so this happens only once.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        if (mApp.isTask2Device()) {
            init();
            mApp.setTask2Device(false);
        }
        // SSID label rules, the same as in the delayed block of initViews. On one specific device
        // name, build model and device, the label shows the device name and the method returns
        // before super.onNewIntent. An "ST-" prefix is cut off, so "ST-1234" shows "1234". An
        // unknown SSID falls back to the device name.
        if ("SPAD".equals(globalDataUtils.getLoginResult().getDevName()) && "msm8953 for arm64".equals(Build.MODEL) && "msm8953_64".equals(Build.DEVICE)) {
            mTextSsid.setText(globalDataUtils.getLoginResult().getDevName());
            return;
        } else if (mApp.getEssid() != null && mApp.getEssid().startsWith("ST-")) {
            mTextSsid.setText(mApp.getEssid().substring(3));
        } else if ("<unknown ssid>".equals(mApp.getEssid()) || "unknown ssid".equals(mApp.getEssid())) {
            mTextSsid.setText(globalDataUtils.getLoginResult().getDevName());
        } else {
            mTextSsid.setText(mApp.getEssid());
        }
        KLog.e("ai", "mianactivity  show essid: " + mApp.getEssid());
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab index is saved; onCreate restores it after super.onCreate.
        Bundle bundle = outState == null ? new Bundle() : outState;
        bundle.putInt(CURRENT_ITEM, mCurrentItem);
    }


    @Override
    public void finish() {
        // isFinish is set before the base finish, and MyApp's exit flag is set after it.
        isFinish = true;
        super.finish();
        mApp.setExit(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(View... views) {
        // The screen size is read first because the popup's size and its drop-down offset are
        // derived from it.
        getWindow().getWindowManager().getDefaultDisplay().getSize(mScreenPoint);
        Log.e(TAG, "initViews: "+getResources().getConfiguration().smallestScreenWidthDp);
        mPopupView = LayoutInflater.from(this).inflate(R.layout.ab_popup_widow, null);
        mSettingLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.setting_linearLayout);
        mSettingLinearLayout.setOnClickListener(this);
        mAboutLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.about_linearLayout);
        mHelpLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.help_linearLayout);
        mHelpLinearLayout.setOnClickListener(this);
        mAboutLinearLayout.setOnClickListener(this);
        // Each VersionManager flag can hide a menu row and its divider. The acceptance and decode
        // rows still get click listeners while hidden; the key row gets one only when it is shown.
        if (!VersionManager.more_showAcceptance) {
            mPopupView.findViewById(R.id.acceptance_linearLayout).setVisibility(View.GONE);
            mPopupView.findViewById(R.id.divider5).setVisibility(View.GONE);
        }
        mPopupView.findViewById(R.id.acceptance_linearLayout).setOnClickListener(this);
        mAboutLinearLayout.setVisibility(View.VISIBLE);
        mPopupView.findViewById(R.id.logout_linearLayout).setOnClickListener(this);
        if (!VersionManager.more_showDecodeType) {
            mPopupView.findViewById(R.id.decode_linearLayout).setVisibility(View.GONE);
            mPopupView.findViewById(R.id.divider4).setVisibility(View.GONE);
        }
        mPopupView.findViewById(R.id.platform_linearLayout).setOnClickListener(this);
        mPopupView.findViewById(R.id.decode_linearLayout).setOnClickListener(this);
        if (VersionManager.more_showIputkey) {
            mPopupView.findViewById(R.id.aes_key_linearLayout).setVisibility(View.VISIBLE);
            mPopupView.findViewById(R.id.divider6).setVisibility(View.VISIBLE);
            mPopupView.findViewById(R.id.aes_key_linearLayout).setOnClickListener(this);
        }

        if (!VersionManager.more_showHelp) {
            mHelpLinearLayout.setVisibility(View.GONE);
        }

        if (!VersionManager.more_showPlatform) {
            mPopupView.findViewById(R.id.platform_linearLayout).setVisibility(View.GONE);
            mPopupView.findViewById(R.id.divider3).setVisibility(View.GONE);
        }
        // The playback tab can be hidden. The log tab is made visible only when its flag is set,
        // so otherwise its visibility comes from the layout.
        if (!VersionManager.playback_showPlaybackTab) {
            playbackLinearLayout.setVisibility(View.GONE);
            findViewById(R.id.imageView2).setVisibility(View.GONE);
        }

        if (VersionManager.preference_showLogTab) {
            logLinearLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.imageView3).setVisibility(View.VISIBLE);
        }
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(mPopupView);
        // For a 1400 x 720 screen the popup is 200 wide and 336 tall; the height multiplies by 7
        // before dividing by 15 to keep integer precision.
        mPopupWindow.setWidth(mScreenPoint.x / 7);
        mPopupWindow.setHeight(mScreenPoint.y * 7 / 15);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background drawable is set so that touches outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mTextSsid = (TextView) findViewById(R.id.mdvr_essid_textview);
        // The SSID label is filled one second later. Without a login result it stays unchanged,
        // and an empty ESSID shows the device name.
        mTextSsid.postDelayed(() -> {

            if (globalDataUtils.getLoginResult() == null) return;

            if (StringUtils.isEmpty(mApp.getEssid()) && globalDataUtils.getLoginResult() != null) {
                mTextSsid.setText(globalDataUtils.getLoginResult().getDevName());
                return;
            }

            if ("SPAD".equals(globalDataUtils.getLoginResult().getDevName()) && "msm8953 for arm64".equals(Build.MODEL) && "msm8953_64".equals(Build.DEVICE)) {
                mTextSsid.setText(globalDataUtils.getLoginResult().getDevName());
            } else {
                // Exceptions from the ESSID checks are passed to ExceptionHandler rather than
                // escaping the delayed callback.
                try {
                    if (mApp.getEssid().startsWith("ST-")) {
                        mTextSsid.setText(mApp.getEssid().substring(3));
                    } else if ("<unknown ssid>".equals(mApp.getEssid()) || "unknown ssid".equals(mApp.getEssid())) {
                        mTextSsid.setText(globalDataUtils.getLoginResult().getDevName());
                    } else {
                        mTextSsid.setText(mApp.getEssid());
                    }
                } catch (Exception e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }
        }, 1000);
        profileLinearLayout.setOnClickListener(this);
        previewLinearLayout.setOnClickListener(this);
        playbackLinearLayout.setOnClickListener(this);
        logLinearLayout.setOnClickListener(this);
        paramsLinearLayout.setOnClickListener(this);
        mAbMoreView.setOnClickListener(this);
        mTextSsid.setOnClickListener(this);
        // Clicking the matching tab sends the starting tab through onClick, the same path as a
        // user tap. An intent extra of 3 arrives here as 4 because of init.
        if (mCurrentItem == 0) {
            profileLinearLayout.performClick();
        }
        if (mCurrentItem == 1) {
            previewLinearLayout.performClick();
        }
        if (mCurrentItem == 2) {
            playbackLinearLayout.performClick();
        }
        if (mCurrentItem == 3) {
            logLinearLayout.performClick();
        }
        if (mCurrentItem == 4) {
            paramsLinearLayout.performClick();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The receiver is registered here and removed before logout or in freeSystemResource.
        // ScheduleService is started by class here and stopped in freeSystemResource by package
        // and action.
        registerWifiReceiver();
        Intent service = new Intent();
        service.setPackage("com.prirotor.mdvr.direct");
        service.setClass(this, ScheduleService.class);
        service.setAction("com.prirotor.mdvr.direct.util.ScheduleService");
        mContext.startService(service);
    }


    /**
     * fragment init data
     */
    @Override
    public void onFragmentInteraction(Object... obj) {

    }

    /**
     * Reacts to state changes of the Wi-Fi connection.
     */
    public void setWifiState(NetworkInfo.DetailedState state, String wifiName) {
        Log.v(TAG, "setWifiState(" + state + "," + wifiName + ")" + "   origin ssid :" + mApp.getEssid());
        switch (state) {
            // A disconnect resets the verification counters, marks the Wi-Fi lost and shows the
            // tip. WifiUitl.reconnect runs only when Wi-Fi checking is enabled.
            case DISCONNECTED:
                startObtainIp = false;
                repeatConnectCount = 0;
                Log.w(TAG, "reconnect wifi_list_activity \"" + mApp.getEssid() + "\"");
                isConnected = false;
                showToast(getString(R.string.network_not_available_tip));
                if (!isSpad() && VersionManager.shouldCheckWifiState) {
                    WifiUitl.reconnect();
                }
                break;
            case AUTHENTICATING:
                break;
            case BLOCKED:
                break;
            case CONNECTING:
                break;
            // A CONNECTED event for the expected ESSID returns at once. Otherwise, once
            // OBTAINING_IPADDR has set startObtainIp, the first mismatching CONNECTED only raises
            // repeatConnectCount from 0 to 1, and the next one calls verifySsid.
            case CONNECTED:
                KLog.e("ai", "MainActivity.setWifiState() repeatConnectCount  = " + repeatConnectCount + " startObtainIp = " + startObtainIp);
                if (wifiName != null && wifiName.equals(mApp.getEssid()))
                    return;
                if (repeatConnectCount >= 1) {
                    KLog.e("ai", "MainActivity.setWifiState() verifySsid");
                    verifySsid(wifiName);
                } else {
                    if (startObtainIp)
                        repeatConnectCount++;
                }
                KLog.e("ai", "mainactivity wifi connected --- " + wifiName);
                break;
            case DISCONNECTING:
                break;
            case FAILED:
                break;
            case IDLE:
                break;
            // Marks that an IP address is being obtained; the CONNECTED branch only counts
            // attempts after this flag is set.
            case OBTAINING_IPADDR:
                startObtainIp = true;
                break;
            case SCANNING:
                break;
            case SUSPENDED:
                break;
        }
        Log.e(TAG, "isConnected is " + isConnected);
    }


    public Observable<Integer> stopAllVideos() {
        KLog.e("ai", "MainActivity.stopAllVideos() ");
        //关闭当前所有通道预览
        isOpenStreamTag = globalDataUtils.getIsOpenStreamTag();
        // The channel count is 0 when there is no login result.
        mChannelCount = globalDataUtils.getLoginResult() == null ? 0 : globalDataUtils.getLoginResult().getChannel();
        // With no stream flags there is nothing to close; a single 0 is emitted so that the
        // lastElement in logoutDevice still fires.
        if (isOpenStreamTag == null) {
            return Observable.just(0);
        }
        mPreviewImpl = PreviewImpl.getInstance(mChannelCount);
        // Fixed-channel builds close only channel 1, synchronously when subscribed.
        if (VersionManager.preview_fixedChannel2) {
            return Observable.fromCallable(() -> {
                mPreviewImpl.closeVideo(1);
                isOpenStreamTag[1] = false;
                return 0;
            });
        } else {
            // Each open channel is closed on its own new thread, and its index is emitted when
            // done, so the order follows completion: flags [true, false, true] close channels 0
            // and 2. When no flag is set, defaultIfEmpty supplies index 0, so closeVideo still
            // runs once for channel 0.
            return Observable.range(0, isOpenStreamTag.length)
                    .subscribeOn(Schedulers.io())
                    .filter(index -> isOpenStreamTag[index])
                    .defaultIfEmpty(0)
                    .flatMap(index -> Observable.fromCallable(() -> {
                        int result = mPreviewImpl.closeVideo(index);
                        KLog.e("ai", "stopAllVideos channel:+ " + index + " result:" + result + " thread:" + Thread.currentThread().getName());
                        isOpenStreamTag[index] = false;
                        return index;
                    }).subscribeOn(Schedulers.newThread()));
        }
    }

    /**
     * Shows the loading view and waits for the last closed channel, then clears the stream flags
     * and logs out on an IO thread. afterLogout runs on the main thread after success, and also
     * after an error has been handled, so the screen closes either way.
     */
    private void logoutDevice() {
        showLoad();
        stopAllVideos().observeOn(Schedulers.io())
                .doOnNext(index -> KLog.e("ai", "closed single channel: " + index))
                .lastElement()
                .flatMap(num -> Maybe.fromCallable(() -> {
                    //到这里当前已经全部视频流已关闭
                    isOpenStreamTag = null;
                    globalDataUtils.setIsOpenStreamTag(null);
                    GeneralImpl.getInstance(0).logout(null);
                    KLog.e("ai", "MainActivity.logoutDevice() " + Thread.currentThread().getName());
                    return 0;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    afterLogout();
                }, error -> {
                    ExceptionHandler.INSTANCE.handle(error);
                    afterLogout();
                });
    }

    public void backPressed() {
        // Without a device login, the saved login IP is cleared even if the dialog is then
        // cancelled.
        if (!mApp.isDeviceLogin()) {
            Constant.savedLoginIp = null;
        }
        FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
        fragmentCommonDialog.setOnOKListener(() -> {
            fragmentCommonDialog.dismiss();
            // The receiver is removed before logout so that Wi-Fi events during teardown don't
            // start reconnects. freeSystemResource later tries again, and the exception it hits is
            // caught there.
            try {
                unRegisterWifiReceiver();
                Log.v(TAG, "反注册WIFI接收器");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            logoutDevice();
        });
        fragmentCommonDialog.setOnCancelListener(() -> fragmentCommonDialog.dismiss());
        fragmentCommonDialog.setTitle(getResources().getString(R.string.logout));
        fragmentCommonDialog.setContent(getResources().getString(R.string.confirm_lagout));
        fragmentCommonDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Unless the starting intent carried directBack=true, the Wi-Fi list screen opens before this
     * activity finishes. The AI calibration state and both calibration flags are reset for the
     * next session.
     */
    private void afterLogout() {
        KLog.e("ai", "MainActivity.afterLogout() ");
        dismisLoad();
        clearFloatingAcceptModeView();
        if (!getIntent().getBooleanExtra("directBack", false))
            startActivity(new Intent(MainActivity.this, WifiListActivity.class));
        finish();
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
        Constant.IS_ADAS_CALIBRATE_OK = false;
        Constant.IS_DSM_CALIBRATE_OK = false;
    }


    /**
     * Creates a new dialog on each call and points both fields at it; hideUpgradeLoadingDialog
     * dismisses through both references.
     */
    public void showUpgradeLoadingDialog() {
        mFragmentUpgradeLoadingDialog = new FragmentUpgradeLoadingDialog();
        mFragmentUpgradeLoadingDialogBackUp = mFragmentUpgradeLoadingDialog;
        mFragmentUpgradeLoadingDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Replaces the field with a new dialog on each call. The hide, progress and error methods act
     * only while the field is non-null.
     */
    public void showGDSConfigLoadingDialog(String title, int max, int progress) {
        mFragmentGDSExportLoadingDialog = new FragmentGDSExportLoadingDialog(title, max, progress);
        mFragmentGDSExportLoadingDialog.show(getSupportFragmentManager(), TAG);
    }

    public void hideGDSConfigLoadingDialog() {
        if (mFragmentGDSExportLoadingDialog != null) {
            mFragmentGDSExportLoadingDialog.dismiss();
            mFragmentGDSExportLoadingDialog = null;
        }
    }

    public void setGDSLoadingProgress(int progress) {
        if (mFragmentGDSExportLoadingDialog != null) {
            mFragmentGDSExportLoadingDialog.setProgress(progress);
        }
    }

    public void setDSLoadingErrorCode(int error) {
        if (mFragmentGDSExportLoadingDialog != null) {
            mFragmentGDSExportLoadingDialog.setErrorCode(error);
        }
    }

    public void hideUpgradeLoadingDialog() {
        if (mFragmentUpgradeLoadingDialog != null) {
            mFragmentUpgradeLoadingDialog.dismiss();
            mFragmentUpgradeLoadingDialogBackUp.dismiss();
        }
    }

    /**
     * Upgrade progress and error codes reach the dialog only while a dialog is held.
     */
    public void setUpgradeProgress(int progress) {
        if (mFragmentUpgradeLoadingDialog != null) {
            mFragmentUpgradeLoadingDialog.setProgress(progress);
        }
    }

    public void setUpgradeErrorCode(int error) {
        if (mFragmentUpgradeLoadingDialog != null) {
            mFragmentUpgradeLoadingDialog.setErrorCode(error);
        }
    }

    /**
     * Switches only from the opposite state, and does nothing when the layout has no progress
     * view.
     */
    public void showLoad() {
        if (null != mProgressView && View.GONE == mProgressView.getVisibility()) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    public void dismisLoad() {
        if (null != mProgressView && mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Listens for Wi-Fi state, network state and supplicant changes. Above API 33 the receiver is
     * registered as not exported, and system broadcasts like these still reach it.
     */
    public void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT > 33) {
            MyApp.newInstance().registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            MyApp.newInstance().registerReceiver(wifiReceiver, filter);
        }
    }

    /**
     * Throws IllegalArgumentException when the receiver is not registered; every caller in this
     * class wraps the call in try/catch.
     */
    public void unRegisterWifiReceiver() {
        MyApp.newInstance().unregisterReceiver(wifiReceiver);
    }

    /**
     * 资源释放
     */
    public void freeSystemResource() {
        // Runs in this order: the receiver, then the schedule service, then static screen state,
        // pending tasks and notifications, and finally the session data held by MyApp and
        // GlobalDataUtils.
        Log.e("freeSystemResource", "freeSystemResource");

            /*** 1.反注册接收器 ***/
        try {
            /*** 1.1反注册进度接收器 ***/
            Log.v(TAG, "反注册进度接收器");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            /*** 1.2反注册WIFI接收器 ***/
            unRegisterWifiReceiver();
            Log.v(TAG, "反注册WIFI接收器");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        Log.v(TAG, "反注册SDK监听器");

        /*** 2.移除服务、任务等 ***/
        /*** 2.1移除定时服务####***/
        Intent service = new Intent();
        // Stopped by package and action, matching the action set on the start intent in
        // doBusiness.
        service.setPackage(getPackageName());
        service.setAction("com.prirotor.mdvr.direct.util.ScheduleService");
        stopService(service);
        Log.v(TAG, "取消进度查询服务");

        // Static state in other classes is reset here, since static fields outlive this activity
        // and would otherwise carry into the next device session.
        FragmentDeviceOtherInfo.restoreInitState();
        BaseVersionEntity.mCurrentUpgradeItem = -1;

        Log.v(TAG, "重置设备概要版本信息");

        FragmentPlayback.restoreInitState();


        Log.v(TAG, "重置设备概要回放信息");

        Log.v(TAG, "重置实时预览信息");

        TaskManager.removeAll();
        Log.v(TAG, "移除所有查询进度的任务ID");
        BaseBiz.cancelAllTask();
        Log.v(TAG, "取消所有异步执行的任务");
        NotifyManager.removeNotify();
        MyApp.newInstance().setP2VersionEntity(null);
        // The session data cached in MyApp is cleared and the device is marked logged out, so the
        // next login starts from empty values.
        mApp.setDevCheckInfoJson(null);
        mApp.setDevVerifyJsonString(null);
        mApp.setMainTainInfo(null);
        mApp.setMainTainFault(null);
        mApp.setVerifySuccess(false);
        mApp.setMainTainanceType(0);
        mApp.setDeviceLogin(false);
        GlobalDataUtils.getInstance().recycle();
    }

    /**
     * Compares the connected Wi-Fi name with the ESSID stored in MyApp. No stored ESSID counts as
     * disconnected, a match counts as connected, and an empty or different name triggers
     * reconnectWifi.
     */
    public void verifySsid(String wifiName) {
        WifiUitl.startStan();

        String ssid = mApp.getEssid();
        if (ssid == null) {
            isConnected = false;
            return;
        }
        if (TextUtils.isEmpty(wifiName) || !wifiName.equals(ssid)) {
            Log.i(TAG, "disconnected " + wifiName + "and connected to " + ssid);
            reconnectWifi();
        } else {
            isConnected = true;
        }
    }

    private void reconnectWifi() {
        String ssid = mApp.getEssid();
        String capabilities = mApp.getCapabilities();
        String password = mApp.getWifipassword();
        // Needs both the stored ESSID and its capabilities; without either, isConnected becomes
        // false and nothing else happens.
        if (ssid != null && capabilities != null) {
            WifiInfo info = WifiUitl.getWifiManager().getConnectionInfo();
            if (info == null)
                return;
            String currSSid = info.getSSID();
            // Android reports a UTF-8 SSID in double quotes, so "\"Net1\"" is compared as Net1.
            // Already being on the stored network ends the method.
            if (currSSid.startsWith("\"") && currSSid.endsWith("\"")) {
                currSSid = info.getSSID().substring(1, info.getSSID().length() - 1);
            } else {
                currSSid = info.getSSID();
            }
            if (currSSid.equals(ssid))
                return;
            KLog.e("ai", "wifiutil scan result = " + WifiUitl.startStan());
            // If the access point is not in the scan results, the phone disconnects and shows the
            // no-network tip instead of trying to join.
            if (!WifiUitl.isWifiApExist(ssid)) {
                WifiUitl.disconnect();
                isConnected = false;
                showToast(getString(R.string.network_not_available_tip));
            } else {
                boolean connected;
                // When already marked connected, the method returns without making a new request.
                if (isConnected)
                    return;
                // From Android 10 on, a network request is made with a specifier for the SSID and,
                // when one is stored, a WPA2 passphrase. INTERNET is removed so that a network
                // without internet access still satisfies the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WifiUitl.getWifiManager().createWifiLock(WifiManager.WIFI_MODE_FULL_LOW_LATENCY, "lock").acquire();

                    WifiNetworkSpecifier.Builder specifierBuilder =
                            new WifiNetworkSpecifier.Builder()
                                    .setSsid(ssid);
                    if (!TextUtils.isEmpty(password)) {
                        specifierBuilder.setWpa2Passphrase(password);
                    }
                    WifiNetworkSpecifier specifier = specifierBuilder.build();
                    NetworkRequest request =
                            new NetworkRequest.Builder()
                                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                                    .setNetworkSpecifier(specifier)
                                    .build();
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Unregisters the previous callback before replacing it; one that was already
                    // released throws IllegalArgumentException, which is only logged.
                    if (mWifiNetworkCallback != null) {
                        try {
                            connectivityManager.unregisterNetworkCallback(mWifiNetworkCallback);
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                    mWifiNetworkCallback =
                            new ConnectivityManager.NetworkCallback() {
                                @Override
                                public void onLost(Network network) {
                                    super.onLost(network);
                                    isConnected = false;
                                }

                                @Override
                                public void onAvailable(Network network) {
                                    super.onAvailable(network);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Binding the process to this network sends the app's
                                        // sockets over this Wi-Fi even though it is not the
                                        // default network; before M the older static call does the
                                        // same.
                                        connectivityManager.bindProcessToNetwork(network);
                                    } else {
                                        ConnectivityManager.setProcessDefaultNetwork(network);
                                    }
                                    isConnected = true;
                                }

                                @Override
                                public void onUnavailable() {
                                    super.onUnavailable();
                                    isConnected = false;
                                }

                                @Override
                                public void onLosing(Network network, int maxMsToLive) {
                                    super.onLosing(network, maxMsToLive);
                                    isConnected = false;
                                }
                            };
                    connectivityManager.requestNetwork(request, mWifiNetworkCallback);
                } else {
                    // On older versions the connection goes through WifiUitl with the password and
                    // capabilities; only a success changes isConnected and shows the reconnected
                    // tip.
                    connected = WifiUitl.connectToSsid(ssid, password, capabilities);
                    if (connected) {
                        isConnected = true;
                        showToast(getString(R.string.network_reconnected));
                    }
                }
            }
        } else {
            isConnected = false;
        }
    }

    public static void setNetDevMsgType(STNetDevMsgType type) {
        netDevMsgType = type;
    }

    public static STNetDevMsgType getNetDevMsgType() {
        return netDevMsgType;
    }

    /**
     * A logout posted by another screen follows the same path as confirming the logout dialog, but
     * without unregistering the receiver first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromWebviewLogout(MessageEvent.LogoutEvent logoutEvent) {
        logoutDevice();
    }


    //固件升级过程中检查wifi状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirewareUpgradeProgress(VersionUpgradeEvents.FireWareUpgradeProgress event) {
        // During a firmware upgrade, each progress event retries reconnectWifi while the Wi-Fi is
        // marked lost and checking is enabled. Because isSpad returns false, only the flag and
        // isConnected decide.
        if (isSpad() || isConnected || !VersionManager.shouldCheckWifiState) {
            return;
        }
        reconnectWifi();
    }

    // 设备离线提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceOfflineMsg(MessageEvent.OfflineEvent offlineEvent) {
        // Uses the application context, so the toast does not depend on this activity's lifetime.
        Toast.makeText(MyApp.newInstance(), MyApp.newInstance().getString(R.string.device_offline_tip), Toast.LENGTH_LONG).show();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toQuitAcceptMode(MessageEvent.QuitAcceptMode quitAcceptMode) {
        // A result of 0 or NOT_SUPPORT_FUNCTION counts as having left acceptance mode and clears
        // the stored flag; any other code shows its message and keeps the flag. The floating
        // acceptance view is removed in every case.
        FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
        dialog.setTitle(getString(R.string.acceptance));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setWidthPercentOfScreen(0.35f);
        dialog.setContent(getString(R.string.quit_acceptance_mode_tip));
        dialog.setOnOKListener(() -> {
            int Result = GeneralImpl.getInstance().quitAcceptanceMode();
            if (Result != 0 && Result != ErrorCode.NOT_SUPPORT_FUNCTION.getCode()) {
                Toast.makeText(getApplicationContext(), getString(ErrorCode.parseCode(Result)), Toast.LENGTH_SHORT).show();
            } else {
                SharedPreferencesUtil.getInstance(this).setInAcceptanceMode(false);
            }
            clearFloatingAcceptModeView();
        });
        dialog.show(getSupportFragmentManager(), "quit");
    }

    private void clearFloatingAcceptModeView() {
        FloatingWindowManager.INSTANCE.removeFloatingView();
    }

    /**
     * 版本适配检测是否需要通知运行时权限
     */
    private void initNotificationPermission() {
        SDK33NotificationUtil.requestNotificationPermission(this);
    }

    /**
     * Returns false, so every isSpad() guard in this class falls through to its other condition.
     */
    private boolean isSpad() {
        return false;
    }

    private class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Wi-Fi that is disabled or changing state is only logged.
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState != WifiManager.WIFI_STATE_ENABLED) {
                    Log.w(TAG, "please turn on wifi_list_activity!");
                }
            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // The detailed state is read first. Nothing is forwarded when there is no
                // WifiManager or when VersionManager turns Wi-Fi checking off.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
                if (WifiUitl.getWifiManager() == null) return;
                WifiInfo info = WifiUitl.getWifiManager().getConnectionInfo();
                //SPAD 不需验证WIFI，默认是支持的
                if (isSpad() || !VersionManager.shouldCheckWifiState) {
                    return;
                }
                // Quotes are stripped as in reconnectWifi. With no connection info, the state is
                // passed with a null name, which setWifiState treats as not matching the ESSID.
                if (info != null) {
                    String ssid = info.getSSID();
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        setWifiState(detailedState, info.getSSID().substring(1, info.getSSID().length() - 1));
                    } else {
                        setWifiState(detailedState, info.getSSID());
                    }
                } else {
                    setWifiState(detailedState, null);
                }
            }
        }
    }
}
