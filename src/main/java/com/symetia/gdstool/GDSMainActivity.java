/*
 * Hosts the tool's main screen: four tabs that swap fragments into one container, a small
 * drop-down menu with setting and logout entries, a network-state banner, and a full-screen
 * upgrade progress overlay. Wi-Fi broadcasts flow from WifiReceiver into setWifiState, which asks
 * WifiUitl to reconnect on disconnect and, once connected, lets verifySsid switch back to the SSID
 * stored in MyApp if another network was joined. GDS SDK reconnect callbacks arrive in CallBack
 * and are posted to mHandler, which updates the banner and, on success, calls GetGDSVersionAsync.
 * The upgrade overlay is driven by a self-reposting runnable on a second handler, started by
 * showGDSUpgradeLoading and ended through setProgressBar. Logout confirms in a dialog, closes the
 * SDK, broadcasts an exit action and opens WifiListActivity.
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
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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

/***********************************************************************************
 * FileName: GDSMainActivity.java
 *
 * Description:MainActivity
 *
 **********************************************************************************/
public class GDSMainActivity extends AppCompatActivity implements
        OnFragmentInteractionListener, OnClickListener,
        GDSCallBack {
    private final static boolean DEBUG = true;
    private final static String TAG = "MainActivity";

    /**
     * Tab indexes into fragments[] and the value saved under CURRENT_ITEM; 0 (PROFILE) is what
     * mCurrentItem holds when nothing is restored.
     */
    private final static int PROFILE = 0;
    private final static int PREVIEW = 1;
    private final static int UPGRADE = 2;
    private final static int SETTING = 3;

    /**
     * Message codes for mHandler; they must stay distinct from HIDE_PROGRESSBAR, which is handled
     * by the same switch.
     */
    private final static int NETSTATE_CONNECTING = 2;
    private final static int NETSTATE_CONNECTFAIL = 3;
    private final static int NETSTATE_CONNECTSUCCESS = 4;

    private static final int HIDE_PROGRESSBAR = 1;

    private final static String CURRENT_ITEM = "currentItem";

    private int mCurrentItem;

    private PopupWindow mPopupWindow;

    private ImageView mAbMoreView;

    private View mPopupView;

    /**
     * Last tab view passed to onTabselected; onTabunSelected reads it to reset that tab's
     * underline, and it stays null until a tab has been selected once.
     */
    private View mCurrentTableView;

    private LinearLayout profileLinearLayout;
    private LinearLayout previewLinearLayout;
    private LinearLayout upgradeLinearLayout;
    private LinearLayout paramsLinearLayout;
    private LinearLayout mLinearLayout;

    private ImageView profileUnderlineImageView;
    private ImageView previewUnderlineImageView;
    private ImageView upgradeUnderlineImageView;
    private ImageView paramsUnderlineImageView;

    /**
     * Built in onCreate before init runs, and indexed by the tab constants, so the element order
     * must stay PROFILE, PREVIEW, UPGRADE, SETTING.
     */
    private Fragment fragments[];

    /**
     * Filled with the display size in onCreate before init, because init and showPopupWindow size
     * and place the popup from it.
     */
    private Point mScreenPoint = new Point();

    private final BroadcastReceiver wifiReceiver = new WifiReceiver();

    private LinearLayout mSettingLinearLayout;
    private RelativeLayout mNetStatePromptRl;

    private TextView mNetworkStatePrompt;
    private FragmentExitLoadingDialog mFragmentExitLoadingDialog;
    private boolean isHasBackupTask = false;
    private GDSToolSDK gdsApi;

    private View gdsUpgradeLoading;
    private ProgressBar progressBar;
    private TextView mGDSProgressTv;

    /**
     * Created on the main thread during construction, so its messages run there; CallBack posts
     * here instead of touching views directly, and NETSTATE_CONNECTING and NETSTATE_CONNECTSUCCESS
     * also update MyApp.isNetWorkSuccess before the banner changes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NETSTATE_CONNECTING:
                    MyApp.isNetWorkSuccess = false;
                    netStatePrompt(NETSTATE_CONNECTING);
                    break;
                case HIDE_PROGRESSBAR:
                    hideGDSUpgradeLoading();
                    break;
                case NETSTATE_CONNECTFAIL:
                    netStatePrompt(NETSTATE_CONNECTFAIL);
                    break;
                case NETSTATE_CONNECTSUCCESS:
                    MyApp.isNetWorkSuccess = true;
                    netStatePrompt(NETSTATE_CONNECTSUCCESS);
                    break;
            }
        }
    };

    /**
     * Connecting and failure show the banner with a message; success hides the banner and also
     * requests the GDS version with this activity as the callback, so the reply comes back through
     * CallBack.
     */
    private void netStatePrompt(int flags) {
        if (flags == NETSTATE_CONNECTING) {
            mNetworkStatePrompt.setText("网络已断开,系统正在连接...");
            mNetStatePromptRl.setVisibility(View.VISIBLE);
        } else if (flags == NETSTATE_CONNECTFAIL) {
            mNetworkStatePrompt.setText("网络已断开,系统连接失败...");
            mNetStatePromptRl.setVisibility(View.VISIBLE);
        } else if (flags == NETSTATE_CONNECTSUCCESS) {
            mNetworkStatePrompt.setText("网络连接成功...");
            gdsApi.GetGDSVersionAsync(this);
            mNetStatePromptRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle saved) {
        if (DEBUG) {
            Log.d(TAG, "onCreate()");
        }
        super.onCreate(saved);

        // The fragments must exist before init, because init's performClick on the restored tab
        // reaches onTabselected, which indexes this array.
        fragments = new Fragment[]{
                FragmentProfile.newInstance(null, null),
                FragmentDataPreview.newInstance(null, null),
                FragmentUpgrade.newInstance(),
                FragmentSetting.newInstance(null, null)
        };

        Intent intent = new Intent(this, DriverActionService.class);
        // Bound with BIND_AUTO_CREATE and an empty connection; onDestroy unbinds the same conn, so
        // both calls must stay paired.
        bindService(intent, conn, BIND_AUTO_CREATE);

        // A restored index makes init re-select the tab that was open; for example, a saved 2
        // makes init click upgradeLinearLayout.
        if (saved != null) {
            mCurrentItem = saved.getInt(CURRENT_ITEM);
        }
        gdsApi = MyApp.getGdsApi();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.gds_activity_main);

        // The exit action is the one backPressed broadcasts; this receiver is unregistered in
        // finish or, for a destroy without finish, in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("com.symetia.gdstool.direct.exit");
        registerReceiver(wifiReceiver, filter);

        getWindow().getWindowManager().getDefaultDisplay()
                .getSize(mScreenPoint);

        // Runs after setContentView and after the screen size is read, since it looks up layout
        // views and sizes the popup.
        init();
    }

    /**
     * Shows the status text view when the flag is false and hides it when true; it changes only
     * the text view, not the surrounding mNetStatePromptRl banner.
     */
    public void checkNetworkState(boolean isNetWorkSuccess) {
        if (!isNetWorkSuccess) {
            setNetwork();
        } else {
            mNetworkStatePrompt.setVisibility(View.GONE);
        }

    }

    private void setNetwork() {
        mNetworkStatePrompt.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the popup menu, wires every click target to onClick and looks up the views the rest
     * of the class uses. Each tab's underline view is looked up before that tab may be clicked,
     * because the click path sets its background at once.
     */
    @SuppressLint("InflateParams")
    public void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        mPopupView = layoutInflater.inflate(R.layout.gds_ab_popup_widow, null);
        mSettingLinearLayout = (LinearLayout) mPopupView
                .findViewById(R.id.setting_linearLayout);
        mSettingLinearLayout.setOnClickListener(this);

        View mLogOutlayout = mPopupView
                .findViewById(R.id.logout_linearLayout);
        mLogOutlayout.setOnClickListener(this);

        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(mPopupView);
        // Width is one seventh of the screen, the same value showPopupWindow uses to align the
        // popup; for a 1280 by 720 screen that is 182 by 80 pixels.
        mPopupWindow.setWidth(mScreenPoint.x / 7);
        mPopupWindow.setHeight(mScreenPoint.y / 9);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // Gives the popup a non-null, empty background alongside the outside-touch setting above.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));

        profileLinearLayout = (LinearLayout) findViewById(R.id.profile_linearLayout);
        profileLinearLayout.setOnClickListener(this);
        profileUnderlineImageView = (ImageView) findViewById(R.id.profile_underline_imageview);

        // mCurrentItem is already known here, so exactly one of these four checks fires and
        // selects the restored tab through the normal onClick path.
        if (mCurrentItem == PROFILE) {
            profileLinearLayout.performClick();
        }

        previewLinearLayout = (LinearLayout) findViewById(R.id.preview_linearLayout);
        previewLinearLayout.setOnClickListener(this);
        previewUnderlineImageView = (ImageView) findViewById(R.id.preview_underline_imageview);

        if (mCurrentItem == PREVIEW) {
            previewLinearLayout.performClick();
        }

        upgradeLinearLayout = (LinearLayout) findViewById(R.id.upgrade_linearLayout);
        upgradeLinearLayout.setOnClickListener(this);
        upgradeUnderlineImageView = (ImageView) findViewById(R.id.upgrade_underline_imageview);

        if (mCurrentItem == UPGRADE) {

            upgradeLinearLayout.performClick();
        }

        paramsLinearLayout = (LinearLayout) findViewById(R.id.params_linearLayout);
        paramsLinearLayout.setOnClickListener(this);
        paramsUnderlineImageView = (ImageView) findViewById(R.id.params_underline_imageview);

        if (mCurrentItem == SETTING) {

            paramsLinearLayout.performClick();
        }

        mNetStatePromptRl = (RelativeLayout) findViewById(R.id.network_state_rl);
        mNetworkStatePrompt = (TextView) findViewById(R.id.network_status_tv);

        mLinearLayout = (LinearLayout) findViewById(R.id.shangmian);

        gdsUpgradeLoading = findViewById(R.id.main_gds_upgrade_loading);
        mGDSProgressTv = (TextView) findViewById(R.id.main_gds_grade_tv);
        progressBar = (ProgressBar) findViewById(R.id.main_gds_progressbar);

        mAbMoreView = (ImageView) findViewById(R.id.ab_more_imageview);
        mAbMoreView.setOnClickListener(this);
    }


    /**
     * Resets the bar to 0 of 100, clears progressing and sets a 3400 ms step before posting the
     * runnable, then hides the main content and shows the overlay. At that step the bar reaches 98
     * about 330 s later (97 steps of 3.4 s after the first immediate step).
     */
    public void showGDSUpgradeLoading() {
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

    public void hideGDSUpgradeLoading() {
        mLinearLayout.setVisibility(View.VISIBLE);
        gdsUpgradeLoading.setVisibility(View.GONE);
    }

    /**
     * With 1, the step drops to 50 ms and the runnable runs 10 ms later; from 98 it goes to 99,
     * then 100 after 50 ms more, which sends message 1. Any other value sets progressing to 2, so
     * the very next step sends message 2 and stops.
     */
    public void setProgressBar(int isProgressing) {

        if (isProgressing == 1) {
            progressing = 1;
            interval = 50;
            handler.postDelayed(runnable, 10);

        } else {
            progressing = 2;
            handler.post(runnable);
        }
    }

    /**
     * Upgrade outcome read by the runnable: 0 still running, 1 succeeded (finish quickly), 2
     * failed.
     */
    private int progressing = 0;

    // 1: upgrade succeeded, 2: upgrade failed, 3: hide the upgrade view
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages 1 and 2 show the result text and schedule 3 after 3000 ms, so the result
            // stays visible for three seconds before the overlay is hidden.
            switch (msg.what) {
                case 1:
                    mGDSProgressTv.setText("系统升级成功!");
                    handler.sendEmptyMessageDelayed(3, 3000);
                    break;
                case 2:
                    mGDSProgressTv.setText("系统升级失败!");
                    handler.sendEmptyMessageDelayed(3, 3000);
                    break;
                case 3:
                    hideGDSUpgradeLoading();
                    break;
            }
        }
    };

    /**
     * Milliseconds between runnable steps; 3400 while waiting, 50 after setProgressBar(1).
     */
    private int interval = 3400;

    /**
     * Each run adds one to the bar and mirrors the value in the activity title, then decides
     * whether to post itself again on handler with the current interval.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            prolength = progressBar.getProgress() + 1;
            progressBar.setProgress(prolength);
            setTitle(String.valueOf(prolength));
            // At exactly 98 nothing is re-posted, so the bar holds there until setProgressBar
            // posts the runnable again.
            if (prolength == 98)
                ;
            else {
                if (prolength < 100) {
                    if (progressing == 2) {
                        handler.sendEmptyMessage(2);
                        // Removes any pending post of this runnable on handler so no further steps
                        // run after the result message.
                        handler.removeCallbacks(runnable);
                    } else if (progressing == 1) {
                        handler.postDelayed(runnable, interval);
                    } else {
                        handler.postDelayed(runnable, interval);
                    }
                } else {
                    // Reaching 100 means success regardless of progressing, so message 1 is sent
                    // and the loop ends.
                    handler.sendEmptyMessage(1);
                    handler.removeCallbacks(runnable);
                }
            }
        }
    };
    int prolength = 0;

    /**
     * Both callbacks are empty; the connection exists so the service can be bound in onCreate and
     * unbound in onDestroy.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Object... objects) {

    }

    /**
     * Handles the more button, popup entries and tabs in that order; the first two return early so
     * menu clicks never change the selected tab.
     */
    @Override
    public void onClick(View view) {
        if (onMoreButtonSelected(view)) {
            return;
        }

        if (onPopupWindowSelected(view)) {
            return;
        }

        if (view.getId() == R.id.network_status_tv) {
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }

        // Unselect must run before select: if reversed, clicking the current tab again would end
        // with its underline reset to the default image.
        onTabunSelected();
        onTabselected(view);

    }

    /**
     * Returns true only for the more button, after showing the popup, so onClick stops there.
     */
    public boolean onMoreButtonSelected(View v) {
        boolean b = false;
        if (v.getId() == R.id.ab_more_imageview) {
            showPopupWindow();
            b = true;
        }

        return b;
    }

    /**
     * Both popup entries dismiss the popup and return true; logout first opens the confirmation
     * dialog through backPressed, while the setting entry only closes the menu.
     */
    public boolean onPopupWindowSelected(View v) {
        boolean dismiss = false;

        switch (v.getId()) {
            case R.id.setting_linearLayout:
                dismiss = true;
                break;
            case R.id.logout_linearLayout:
                backPressed();
                dismiss = true;
                break;
            default:
                break;
        }

        if (dismiss) {
            mPopupWindow.dismiss();
        }

        return dismiss;
    }

    /**
     * Marks the clicked tab's underline as selected, records its index in mCurrentItem and puts
     * its fragment in the container; select records whether the view was a tab at all.
     */
    public synchronized void onTabselected(View view) {
        int select = 0;

        switch (view.getId()) {
            case R.id.profile_linearLayout:
                mCurrentItem = PROFILE;
                profileUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_selected);

                // Skips the transaction when the fragment is already attached, so clicking the
                // current tab does not re-create its view.
                if (!fragments[PROFILE].isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, fragments[PROFILE])
                            .commit();
                }
                select = 1;

                break;
            case R.id.preview_linearLayout:
                mCurrentItem = PREVIEW;
                previewUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_selected);

                if (!fragments[PREVIEW].isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, fragments[PREVIEW])
                            .commit();
                }

                select = 1;
                break;
            case R.id.upgrade_linearLayout:
                mCurrentItem = UPGRADE;
                upgradeUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_selected);

                if (!fragments[UPGRADE].isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, fragments[UPGRADE])
                            .commit();
                }
                select = 1;
                break;
            case R.id.params_linearLayout:
                mCurrentItem = SETTING;
                paramsUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_selected);

                if (!fragments[SETTING].isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, fragments[SETTING])
                            .commit();
                }


                select = 1;
                break;
            default:
                break;
        }

        // Only tab views are stored, so a non-tab view never becomes the view onTabunSelected
        // resets.
        if (select != 0) {
            mCurrentTableView = view;
        }
    }

    /**
     * Resets the underline of the previously selected tab; does nothing before the first
     * selection.
     */
    public synchronized void onTabunSelected() {
        if (mCurrentTableView == null) {
            return;
        }

        switch (mCurrentTableView.getId()) {
            case R.id.profile_linearLayout:
                profileUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_default);
                break;
            case R.id.preview_linearLayout:
                previewUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_default);
                break;
            case R.id.upgrade_linearLayout:
                upgradeUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_default);
                break;
            case R.id.params_linearLayout:
                paramsUnderlineImageView
                        .setBackgroundResource(R.drawable.ab_underline_default);
                break;
            default:
                break;
        }
    }

    /**
     * Aligns the popup's right edge with the more button's right edge and drops it 5 pixels below;
     * for a 1280-pixel screen and a 48-pixel button, offsetX is -(182 - 48) = -134.
     */
    public void showPopupWindow() {
        int popWindwoWidth = mAbMoreView.getWidth();
        int screenWidth = mScreenPoint.x;
        int windwoWidth = screenWidth / 7;
        int windwowHeight = 5;

        int offsetX = -(windwoWidth - popWindwoWidth);

        mPopupWindow.showAsDropDown(mAbMoreView, offsetX, windwowHeight);
    }

    /**
     * super is not called, so back never closes the activity directly; it always asks for
     * confirmation through backPressed.
     */
    @Override
    public void onBackPressed() {
        if (DEBUG) {
            Log.d(TAG, "onBackPressed()");
        }

        backPressed();
    }

    @Override
    protected void onDestroy() {
        // Matches the bindService call in onCreate.
        unbindService(conn);
        // Destroyed without finish(), e.g. re-created on rotation: finish() has not unregistered it.
        if (!isFinishing()) {
            freeSystemResource();
        }
        if (DEBUG) {
            Log.d(TAG, "onDestroy()");
        }

        super.onDestroy();

        if (DEBUG) {
            Log.d(TAG, "onDestroy(void)");
        }
    }

    @Override
    protected void onStop() {
        if (DEBUG) {
            Log.d(TAG, "onStop()");
        }

        super.onStop();
    }

    @Override
    protected void onPause() {
        if (DEBUG) {
            Log.d(TAG, "onPause()");
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        if (DEBUG) {
            Log.d(TAG, "onResume()");
        }
        // Registered on every resume so reconnect events reach CallBack while the screen is shown.
        gdsApi.RegisterReconnectWill(this);
        gdsApi.RegisterReconnectDid(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (DEBUG) {
            Log.d(TAG, "onSaveInstanceState()");
        }

        super.onSaveInstanceState(outState);

        if (outState == null) {
            outState = new Bundle();
        }

        // Restored in onCreate and used by init to re-select the same tab.
        outState.putInt(CURRENT_ITEM, mCurrentItem);
    }

    @Override
    protected void onStart() {
        if (DEBUG) {
            Log.d(TAG, "onStart()");
        }

        super.onStart();
    }

    @Override
    protected void onRestart() {
        if (DEBUG) {
            Log.d(TAG, "onRestart()");
        }

        super.onRestart();
    }

    @Override
    public void finish() {
        if (DEBUG) {
            Log.d(TAG, "finish()");
        }

        // The receiver is unregistered in finish(), or in onDestroy() when the activity is
        // destroyed without finish().
        super.finish();
        // Runs after super.finish(); when the activity is later destroyed, isFinishing() is true,
        // so onDestroy does not unregister a second time.
        freeSystemResource();

        if (DEBUG) {
            Log.d(TAG, "finish(void)");
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onRestoreInstanceState()");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only two states act: CONNECTED with a known SSID checks it against the configured one, and
     * DISCONNECTED asks WifiUitl to reconnect; every other state is only logged.
     */
    public void setWifiState(DetailedState state, String arg1) {
        if (DEBUG) {
            Log.v(TAG, "setWifiState(" + state + "," + arg1 + ")");
        }

        if (state == DetailedState.AUTHENTICATING) {

        } else if (state == DetailedState.BLOCKED) {

        } else if (state == DetailedState.CONNECTED) {

            if (arg1 != null) {
                verifySsid(arg1);
            }

        } else if (state == DetailedState.CONNECTING) {

        } else if (state == DetailedState.DISCONNECTED) {

            if (DEBUG) {
                String ssid = ((MyApp) getApplication()).getEssid();
                Log.w(TAG, "reconnect wifi_list_activity \"" + ssid
                        + "\"");
            }
            // The SSID read above is used only in the debug log; the reconnect itself goes through
            // WifiUitl.
            WifiUitl.reconnect();

        } else if (state == DetailedState.DISCONNECTING) {

        } else if (state == DetailedState.FAILED) {

        } else if (state == DetailedState.IDLE) {

        } else if (state == DetailedState.OBTAINING_IPADDR) {

        } else if (state == DetailedState.SCANNING) {

        } else if (state == DetailedState.SUSPENDED) {

        }

    }

    /**
     * Shows a confirm dialog; OK runs the whole exit sequence and cancel only dismisses it. Also
     * reached from the popup's logout entry.
     */
    public void backPressed() {
        if (DEBUG) {
            Log.d(TAG, "backPressed()");
        }

        final FragmentCommonDialog dialog = new FragmentCommonDialog();

        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
            @Override
            public void okListener() {
                Intent intent = new Intent();
                intent.setAction("com.symetia.gdstool.direct.exit");
                Log.v(TAG, "broadcast() exit app!");
                sendBroadcast(intent);
                dialog.dismiss();

                MyApp.setMe();

                // The SDK is closed before the exit task starts, so nothing after this point
                // should call gdsApi.
                gdsApi.Close();
                new ExitAsyncTask().execute();
            }
        });

        dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
            @Override
            public void cancelListener() {
                dialog.dismiss();
            }
        });

        dialog.setTitle(getResources().getString(R.string.logout));
        dialog.setContent(getResources().getString(R.string.confirm_lagout));

        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Shows the exit loading dialog and returns it so the caller can keep a reference.
     */
    private FragmentExitLoadingDialog waitTaskCompleteBeforeExit() {
        FragmentExitLoadingDialog dialog = new FragmentExitLoadingDialog();
        dialog.show(getSupportFragmentManager(), TAG);

        return dialog;
    }

    /**
     * Exit sequence: the loading dialog is shown on the UI thread in onPreExecute, then
     * doInBackground opens WifiListActivity and finishes this activity.
     */
    private class ExitAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.onPreExecute()");
            }

            super.onPreExecute();

            mFragmentExitLoadingDialog = waitTaskCompleteBeforeExit();

            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.onPreExecute(void)");
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.doInBackground()");
            }

            Intent intent = new Intent(GDSMainActivity.this,
                    WifiListActivity.class);
            startActivity(intent);
            // finish() here also unregisters wifiReceiver through freeSystemResource.
            finish();

            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.doInBackground(void)");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.onPostExecute()");
            }

            super.onPostExecute(result);

            if (DEBUG) {
                Log.d(TAG, "ExitAsyncTask.onPostExecute(void)");
            }
        }
    }

    public boolean isHasBackupTask() {
        return this.isHasBackupTask;
    }

    public void setHasBackupTask(boolean args) {
        if (DEBUG) {
            Log.d(TAG, "setHasBackupTask(" + args + ")");
        }

        this.isHasBackupTask = args;
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, so this must run once per
     * registration: from finish, or from onDestroy when not finishing.
     */
    public void freeSystemResource() {
        unregisterReceiver(wifiReceiver);
    }

    /**
     * Verify whether the connected SSID is the configured one. If not,
     * reconnect the wifi according to the default configuration.
     *
     * @param actualSsid the SSID currently connected to
     */
    public void verifySsid(String actualSsid) {
        if (DEBUG) {
            Log.d(TAG, "verifySsid(" + actualSsid + ") ");
        }

        MyApp myApp = (MyApp) getApplication();
        String defaulteSsid = myApp.getEssid();
        String capabilities = myApp.getCapabilities();
        String password = myApp.getWifipassword();

        // result only feeds the log; the decision below repeats the comparison. actualSsid is
        // non-null because setWifiState calls this only with a non-null SSID.
        boolean result = actualSsid.equals(defaulteSsid);
        if (DEBUG) {
            Log.i(TAG, "verifySsid() defaultSsid=" + defaulteSsid + ","
                    + result);
        }

        if (!actualSsid.equals(defaulteSsid)) {
            WifiCipherType type = WifiCipherType.WIFICIPHER_NOPASS;
            // WEP is checked first, then WPA; for example "[WPA2-PSK-CCMP][ESS]" contains "WPA"
            // and gives WIFICIPHER_WPA, while a string with neither stays WIFICIPHER_NOPASS.
            if (capabilities.contains("WEP")) {
                type = WifiCipherType.WIFICIPHER_WEP;
            } else if (capabilities.contains("WPA")
                    || capabilities.contains("WPA2")) {
                type = WifiCipherType.WIFICIPHER_WPA;
            }

            Log.i(TAG, "disconnected " + actualSsid + "and connected to "
                    + defaulteSsid);

            WifiConfiguration configuration = WifiUitl
                    .isConfiguration(defaulteSsid);

            // Any saved configuration for the target SSID is disabled and removed first, so the
            // new one added below does not sit beside an old entry.
            if (configuration != null) {
                WifiUitl.disableNetwork(configuration.networkId);
                WifiUitl.removeConfiguration(configuration.networkId);
            }

            configuration = WifiUitl.createWifiConfiguration(defaulteSsid,
                    password, type);
            // The network id returned here is the one passed to connect below; the configuration
            // is saved before connecting.
            int id = WifiUitl.addNetWork(configuration);

            Log.i(TAG, "wifi_list_activity save configuration status:"
                    + WifiUitl.saveConfiguration());

            Log.i(TAG, "wifi_list_activity connected to " + defaulteSsid
                    + ",status:" + WifiUitl.connect(id));
        }
    }

    /**
     * Turns Wi-Fi broadcasts into setWifiState calls; only NETWORK_STATE_CHANGED_ACTION leads to
     * any action, and Wi-Fi state changes other than enabled are only logged.
     */
    private class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("jdoe", action);
            if (action.equals("com.symetia.gdstool.direct.reconnect.wifi_list_activity")) {
            } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);

                if (state != WifiManager.WIFI_STATE_ENABLED) {
                    Log.w(TAG, "please turn on wifi_list_activity!");
                }
            } else if (action
                    .equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)) {
            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                DetailedState detailedState = networkInfo.getDetailedState();
                WifiInfo info = intent
                        .getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);

                if (info != null) {
                    // The platform reports SSIDs wrapped in double quotes when they decode as
                    // text, so the quotes are stripped before comparison; for example "\"Cam01\""
                    // becomes "Cam01", and an unquoted value passes through unchanged.
                    if (info.getSSID().startsWith("\"")
                            && info.getSSID().endsWith("\"")) {
                        setWifiState(
                                detailedState,
                                info.getSSID().substring(1,
                                        info.getSSID().length() - 1));
                    } else {
                        setWifiState(detailedState, info.getSSID());
                    }
                } else {
                    // Without Wi-Fi info the state still goes through, but a CONNECTED state then
                    // skips verifySsid.
                    setWifiState(detailedState, null);
                }

            }
        }
    }

    /**
     * May be called by the SDK for reconnect events and for the version request; it only posts to
     * mHandler, so views are touched on the main thread. Codes other than 8 and 9 are only logged.
     */
    @Override
    public void CallBack(GDSResultData gdsResultData) {
        switch (gdsResultData.errorCode) {
            case 9:// 网络连接状态
                // A first result value of 0 counts as connected; any other value counts as a
                // failed connection.
                if (gdsResultData.resultData[0] == 0) {
                    mHandler.sendEmptyMessage(NETSTATE_CONNECTSUCCESS);
                } else
                    mHandler.sendEmptyMessage(NETSTATE_CONNECTFAIL);
                break;
            case 8:
                mHandler.sendEmptyMessage(NETSTATE_CONNECTING);
                break;
            default:
                break;
        }
        Log.e(TAG, gdsResultData.toString());
    }
}
