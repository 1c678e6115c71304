/*
 * Runs the maintenance home screen: a tab bar that swaps four content fragments (server status,
 * device fault, device task, camera) into R.id.container, plus an overflow popup with AES key
 * entry and logout. Every click goes through onClick, which tries the more button, then the popup
 * entries, then clears the old tab underline and selects the new tab. EventBus messages from the
 * photo screens replace the container with camera, thumbnail or single-photo fragments. Logout and
 * AES confirmation both run ExitAsyncTask, which opens the Wi-Fi list and calls finish; finish
 * sets isFinish so that onDestroy releases SDK, service and app state. The selected tab index is
 * saved to the bundle and read back in onCreate before init, so init re-clicks the same tab.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.com.timeline.NotifyManager;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.InportExportEntity.UI.FragmentDeviceOtherInfo;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentAboutDialog;
import com.prirotor.mdvr.direct.fragment.FragmentAesDialog;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentPlayback;
import com.prirotor.mdvr.direct.maintenance.FragmentCamera;
import com.prirotor.mdvr.direct.maintenance.FragmentDeviceFault;
import com.prirotor.mdvr.direct.maintenance.FragmentDeviceTask;
import com.prirotor.mdvr.direct.maintenance.FragmentMainTainPhotoThumbnails;
import com.prirotor.mdvr.direct.maintenance.FragmentPhotoSingleSlip;
import com.prirotor.mdvr.direct.maintenance.FragmentServerStatus;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.TaskManager;
import com.prirotor.mdvr.direct.util.WebService;
import com.prirotor.mdvr.direct.versions.VersionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运维主页
 */

public class MaintenanceActivity extends BaseActivity implements OnFragmentInteractionListener, View.OnClickListener {

    /**
     * Bundle key under which onSaveInstanceState stores mCurrentItem and onCreate reads it back.
     */
    private static final String CURRENT_ITEM = "currentItem";
    private static final boolean DEBUG = true;
    private static final String TAG = "MaintenanceActivity";

    /**
     * Replaced with a new dialog each time the AES key entry is clicked.
     */
    FragmentAesDialog fragmentAesDialog;
    private MyApp myApp;
    private LinearLayout mSettingLinearLayout;
    private LinearLayout mHelpLinearLayout;
    private LinearLayout mAboutLinearLayout;
    private LinearLayout paramsLinearLayout;
    private ImageView mAbMoreView;
    private PopupWindow mPopupWindow;
    /**
     * Filled in onCreate before init runs. The popup is sized from it at width x/7 and height y/3,
     * so a 1080x1920 screen gives a 154x640 popup.
     */
    private Point mScreenPoint = new Point();
    private ImageView mServerUnderlineImageView;
    private LinearLayout previewLinearLayout;
    private ImageView previewUnderlineImageView;
    private LinearLayout playbackLinearLayout;
    private ImageView playbackUnderlineImageView;
    private ImageView picUnderlineImageView;
    /**
     * Underline of the last selected content tab. The settings tab re-highlights it, because
     * onClick has just reset the current tab's underline through onTabunSelected and settings does
     * not become the current tab.
     */
    private ImageView mConfigurationImageView;
    /**
     * Tab whose underline is highlighted. Only the four content tabs are ever stored here, so
     * onTabunSelected knows which underline to reset.
     */
    private View mCurrentTableView;
    private TextView abTabPreviewTextView;
    private TextView abTabPlaybackTextView;
    private ImageView abTabPlaybackImageView;
    private ImageView abTabPreviewImageView;
    private View mPopupView;
    private String ssid;
    private TextView mSsidTextView;
    private View mLoadingView;

    /**
     * Fragment most recently put into the container by a tab selection.
     */
    private Fragment mFragment;
    /**
     * Indexed by SERVER through MAINTAIN_TAKE. PREFERENCE has no entry because the settings tab
     * opens an activity instead of a fragment.
     */
    private Fragment[] mTabFragments;
    /**
     * Index of the selected tab. It stays 0 (SERVER) when there is no saved state, so the server
     * tab is clicked on first start.
     */
    private int mCurrentItem;
    /**
     * Set only in finish(). onDestroy frees resources only when it is true, so a destroy without
     * finish, such as a configuration change, keeps the SDK and app state.
     */
    private boolean isFinish = false;

    /**
     * These values serve both as indices into mTabFragments and as stored values of mCurrentItem.
     */
    private static final int SERVER = 0;                 // 服务器Fragment
    private static final int FAULT_SEARCH = 1;           // 故障查询Fragment
    private static final int TASK_SEARCH = 2;          // 任务查询Fragment
    private static final int MAINTAIN_TAKE = 3;          // 运维拍照Fragment
    private static final int PREFERENCE = 4;             // 设置Fragment


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("MaintenanceActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        //注册eventbus
        registerEventBus();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        // Tells other subscribers that the maintenance screen now exists. finish() posts the
        // matching finished event.
        EventBus.getDefault().post(new MessageEvent.MaintainActiityCreated());
        // Built through the same getInstance(false) accessor that addTakePicFragment uses for the
        // photo flow.
        FragmentCamera fragmentMainTainCamera = FragmentCamera.getInstance(false);

        // 初始化所有TabBar下的Fragment
        mTabFragments = new Fragment[]{
                FragmentServerStatus.newInstance(),         // 服务器Fragment
                FragmentDeviceFault.newInstance(),          // 故障查询Fragment
                FragmentDeviceTask.newInstance(),           // 任务查询Fragment
                fragmentMainTainCamera,             // 拍照Fragment
        };

        // Must run before init, because init compares mCurrentItem with each tab index to decide
        // which tab to performClick.
        if(savedInstanceState!=null){
            mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);
        }

        // Keeps the display on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_maintain);
        // The screen size must be known before init, which derives the popup width and height from
        // it.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getSize(mScreenPoint);

        myApp = (MyApp) getApplication();

        init();

        // Sends the push registration id to the server's token endpoint, together with "1" or "0"
        // for whether notifications are enabled and the app's validate value.
        WebService.sendToken(Constant.sConnectUrlFrontString + "/api/token",
                SharedPreferencesUtil.getInstance(getApplicationContext()).getRegistrationId(),
                EasyCheckUtils.isNotificationEnabled(getApplicationContext()) ? "1" : "0", myApp.getValidate());

    }

    private void init() {
        // Inflated without a parent, because it becomes the content of mPopupWindow rather than
        // part of the activity layout.
        mPopupView = LayoutInflater.from(this).inflate(R.layout.ab_popup_widow, null);
        mSettingLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.setting_linearLayout);
        mSettingLinearLayout.setOnClickListener(this);

        mHelpLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.help_linearLayout);

        mHelpLinearLayout.setOnClickListener(this);

        mAboutLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.about_linearLayout);
        mAboutLinearLayout.setOnClickListener(this);

        LinearLayout logoutLinearLayout = (LinearLayout) mPopupView.findViewById(R.id.logout_linearLayout);
        logoutLinearLayout.setOnClickListener(this);
        
        // Hides the platform, help, setting, about and decode entries. Their click listeners stay
        // attached but cannot fire while they are gone, so logout and the optional AES entry are
        // the only active items.
        mPopupView.findViewById(R.id.platform_linearLayout).setVisibility(View.GONE);
        mPopupView.findViewById(R.id.help_linearLayout).setVisibility(View.GONE);
        mPopupView.findViewById(R.id.setting_linearLayout).setVisibility(View.GONE);
        mPopupView.findViewById(R.id.about_linearLayout).setVisibility(View.GONE);
        mPopupView.findViewById(R.id.decode_linearLayout).setVisibility(View.GONE);

        // The AES key entry and its divider are shown, and made clickable, only when this version
        // flag is set.
        if (VersionManager.more_showIputkey) {
            mPopupView.findViewById(R.id.aes_key_linearLayout).setVisibility(View.VISIBLE);
            mPopupView.findViewById(R.id.divider6).setVisibility(View.VISIBLE);
            //设置AES密钥
            mPopupView.findViewById(R.id.aes_key_linearLayout).setOnClickListener(this);

        }
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(mPopupView);
        mPopupWindow.setWidth(mScreenPoint.x / 7);
        mPopupWindow.setHeight(mScreenPoint.y / 3);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Gives the popup a non-null background drawable. PopupWindow on older Android versions
        // needs one for outside touches to dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The SSID comes from the launching intent. If that extra is empty, it falls back to the
        // ESSID held by the application.
        Intent intent = getIntent();
        ssid = intent.getStringExtra("ssid");

        if(EasyCheckUtils.isEmpty(ssid))
            ssid = myApp.getEssid();
        mSsidTextView = (TextView) findViewById(R.id.mdvr_essid_textview);
        // Shows the SSID after a one-second delay and strips an "ST-" prefix, so "ST-BUS12" is
        // shown as "BUS12". Any exception, such as one from a null ssid, is only printed, and the
        // label is left unchanged.
        mSsidTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("MaintenanceActivity", "init()  app=" + ((MyApp) getApplication()) + "  essid=" + ssid);
                try {
                    if (ssid.startsWith("ST-")) {
                        mSsidTextView.setText(ssid.substring(3));
                    } else {
                        mSsidTextView.setText(ssid);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },1000);

        // Each tab gets its listener before performClick, because performClick routes through
        // onClick; the click on the saved tab would do nothing if no listener were set.
        LinearLayout mServiceStatusLinearLayout = (LinearLayout) findViewById(R.id.profile_linearLayout);
        mServiceStatusLinearLayout.setOnClickListener(this);

        mServerUnderlineImageView = (ImageView) findViewById(R.id.profile_underline_imageview);
        ImageView serviceStatusImageView = (ImageView) findViewById(R.id.ab_tab_profile_imageview);
        serviceStatusImageView.setImageResource(R.drawable.platform_server_selector);
        TextView serviceStatusTextView = (TextView) findViewById(R.id.ab_tab_profile_textview);
        serviceStatusTextView.setText(getResources().getString(R.string.tv_maintaince_server_monitoring));
        if (mCurrentItem == SERVER)
            mServiceStatusLinearLayout.performClick();

        previewLinearLayout = (LinearLayout) findViewById(R.id.preview_linearLayout);
        previewLinearLayout.setOnClickListener(this);
        previewUnderlineImageView = (ImageView) findViewById(R.id.preview_underline_imageview);
        abTabPreviewImageView = (ImageView) findViewById(R.id.ab_tab_preview_imageview);
        abTabPreviewImageView.setImageResource(R.drawable.platform_fault_selector);
        abTabPreviewTextView = (TextView) findViewById(R.id.ab_tab_preview_textview);
        abTabPreviewTextView.setText(getResources().getString(R.string.tv_maintaince_device_fault));
        if (mCurrentItem == FAULT_SEARCH)
            previewLinearLayout.performClick();

        playbackLinearLayout = (LinearLayout) findViewById(R.id.playback_linearLayout);
        playbackLinearLayout.setOnClickListener(this);
        playbackUnderlineImageView = (ImageView) findViewById(R.id.playback_underline_imageview);
        abTabPlaybackImageView = (ImageView) findViewById(R.id.ab_tab_playback_imageview);
        abTabPlaybackImageView.setImageResource(R.drawable.platform_task_selector);
        abTabPlaybackTextView = (TextView) findViewById(R.id.ab_tab_playback_textview);
        abTabPlaybackTextView.setText(getResources().getString(R.string.tv_maintaince_task_look));
        if (mCurrentItem == TASK_SEARCH)
            playbackLinearLayout.performClick();

        // The photo tab uses the log tab's layout ids and forces that layout visible. It maps to
        // MAINTAIN_TAKE.
        LinearLayout picLinearLayout = (LinearLayout) findViewById(R.id.log_linearLayout);
        picLinearLayout.setVisibility(View.VISIBLE);
        picLinearLayout.setOnClickListener(this);
        picUnderlineImageView = (ImageView) findViewById(R.id.log_underline_imageview);
        ImageView picImageView = (ImageView) findViewById(R.id.ab_tab_log_imageview);
        picImageView.setImageResource(R.drawable.platform_task_selector);
        TextView picTextView = (TextView) findViewById(R.id.ab_tab_log_textview);
        picTextView.setText(getResources().getString(R.string.tv_operations_maintain_take_pictures));
        if (mCurrentItem == MAINTAIN_TAKE)
            picLinearLayout.performClick();

        // The settings tab has no underline of its own. onTabselected re-highlights the current
        // content tab's underline instead.
        paramsLinearLayout = (LinearLayout) findViewById(R.id.params_linearLayout);
        paramsLinearLayout.setOnClickListener(this);
        TextView paramsTextView = (TextView) findViewById(R.id.ab_tab_params_textview);
        paramsTextView.setText(getString(R.string.tv_maintaince_device_setting));

        mAbMoreView = (ImageView) findViewById(R.id.ab_more_imageview);
        mAbMoreView.setOnClickListener(this);

        // Progress view shared by load, which brings it to the front, and unLoad, which hides it.
        mLoadingView = findViewById(R.id.profile_progressBar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Object... objects) {
    }

    public void load() {
        mLoadingView.bringToFront();
    }

    public void unLoad() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Drops clicks once the activity is closing or destroyed, including delayed performClick
        // calls.
        if (isDestroyed() || isFinishing())
            return;
        // The handlers are tried in order and the first match consumes the click. Only an
        // unmatched view reaches the tab logic, so the popup entries never change the tab
        // underlines.
        if (onMoreButtonSelected(view))
            return;
        if (onPopupWindowSelected(view))
            return;
        onTabunSelected();
        onTabselected(view);
    }

    /**
     * Returns true only for the overflow image, which opens the popup.
     */
    private boolean onMoreButtonSelected(View view) {
        boolean isClick = false;
        switch (view.getId()) {
            case R.id.ab_more_imageview:
                isClick = true;
                showPopupWindow();
                break;

            default:
                break;
        }
        return isClick;
    }

    /**
     * Starts as true so that every matched entry dismisses the popup after its action. Only
     * unmatched views return false and fall through to the tab handling. The setting and platform
     * entries match but do nothing apart from dismissing.
     */
    private boolean onPopupWindowSelected(View view) {
        boolean isClick = true;
        switch (view.getId()) {
            case R.id.setting_linearLayout:
            case R.id.platform_linearLayout:
                break;
            case R.id.aes_key_linearLayout:
                // The OK callback gets the entered key string but does not use it here. It only
                // starts ExitAsyncTask, which leaves this screen.
                fragmentAesDialog = new FragmentAesDialog();
                fragmentAesDialog.show(getSupportFragmentManager(), "fragmentAesDialog");
                fragmentAesDialog.setOnOKListener(new FragmentAesDialog.onOkListener() {
                    @Override
                    public void okListener(String aesString) {
                        new ExitAsyncTask().execute();
                    }
                });
                break;
            case R.id.help_linearLayout:
                Intent mAhdSettingActivity = new Intent(this, AhdSettingActivity.class);
                startActivity(mAhdSettingActivity);
                break;
            case R.id.about_linearLayout:
                new FragmentAboutDialog().show(getSupportFragmentManager(), "MaintenanceActivity");
                break;
            // Sets the application's logout flag to 2 and then asks for confirmation through the
            // same dialog used by the back button.
            case R.id.logout_linearLayout:
                myApp.setLogoutFlag(2);
                backPressed();
                break;
            default:
                isClick = false;
                break;
        }
        if (isClick)
            mPopupWindow.dismiss();
        return isClick;
    }

    /**
     * For each content tab: record the index, highlight its underline, remember that underline for
     * the settings tab, and replace the container only if the tab's fragment is not already added.
     * Re-tapping the shown tab therefore leaves the container untouched.
     */
    private synchronized void onTabselected(View view) {
        boolean isSelected = true;
        switch (view.getId()) {
            case R.id.profile_linearLayout:
                mCurrentItem = SERVER;
                mServerUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                mConfigurationImageView = mServerUnderlineImageView;
                if (mFragment != null)
                    getSupportFragmentManager().beginTransaction().remove(mFragment);
                if (!mTabFragments[SERVER].isAdded()) {
                    mFragment = mTabFragments[SERVER];
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, mTabFragments[SERVER]).commit();
                }
                break;
            case R.id.preview_linearLayout:
                mCurrentItem = FAULT_SEARCH;
                previewUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                mConfigurationImageView = previewUnderlineImageView;
                if (mFragment != null)
                    getSupportFragmentManager().beginTransaction().remove(mFragment);

                if (!mTabFragments[FAULT_SEARCH].isAdded()) {
                    mFragment = mTabFragments[FAULT_SEARCH];
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, mTabFragments[FAULT_SEARCH]).commit();
                }
                break;
            case R.id.playback_linearLayout:
                mCurrentItem = TASK_SEARCH;
                playbackUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                mConfigurationImageView = playbackUnderlineImageView;
                if (mFragment != null)
                    getSupportFragmentManager().beginTransaction().remove(mFragment);

                if (!mTabFragments[TASK_SEARCH].isAdded()) {
                    mFragment = mTabFragments[TASK_SEARCH];
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, mTabFragments[TASK_SEARCH]).commit();
                }
                break;
            case R.id.log_linearLayout:
                mCurrentItem = MAINTAIN_TAKE;
                picUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                mConfigurationImageView = picUnderlineImageView;
                if (mFragment != null)
                    getSupportFragmentManager().beginTransaction().remove(mFragment);

                if (!mTabFragments[MAINTAIN_TAKE].isAdded()) {
                    mFragment = mTabFragments[TASK_SEARCH];
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, mTabFragments[MAINTAIN_TAKE]).commit();
                }
                break;
            // Settings opens a separate screen instead of swapping fragments. It sends the user to
            // WifiListActivity with the auto-login extra when no device is logged in, and
            // otherwise to MainActivity in a new task. Either way the app is then marked as
            // exiting, and isSelected stays false, so mCurrentTableView keeps the previous content
            // tab.
            case R.id.params_linearLayout:
                mConfigurationImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                isSelected = false;
                    if (myApp == null) {
                        myApp = (MyApp) getApplication();
                    }

                    if (myApp.isDeviceLogin() == false) {
                        Intent intent = new Intent(MaintenanceActivity.this, WifiListActivity.class);
                        startActivity(intent.putExtra("isDeviceLogin", "deviceAutoLogin"));
                    } else {
                        Intent intent = new Intent(MaintenanceActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    myApp.setExit(true);
                break;

            default:
                isSelected = false;
                break;
        }
        // Only the content tabs reach this point with isSelected true.
        if (isSelected)
            mCurrentTableView = view;
    }

    /**
     * Called just before onTabselected. It resets the underline of the tab recorded in
     * mCurrentTableView, and does nothing before the first selection.
     */
    private synchronized void onTabunSelected() {
        if (mCurrentTableView != null) {
            switch (mCurrentTableView.getId()) {
                case R.id.profile_linearLayout:
                    mServerUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
                case R.id.preview_linearLayout:
                    previewUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
                case R.id.playback_linearLayout:
                    playbackUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
                case R.id.log_linearLayout:
                    picUnderlineImageView.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Anchors the popup under the more button, shifted left by the popup width minus the button
     * width so their right edges line up. On a 1080-wide screen with a 48-pixel button, the x
     * offset is -(154-48) = -106 and y is 5.
     */
    private void showPopupWindow() {
        mPopupWindow.showAsDropDown(mAbMoreView, -(mScreenPoint.x / 7 - mAbMoreView.getWidth()), 5);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It always opens the logout confirmation dialog.
        backPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resources are released only when finish() ran first and set isFinish.
        if (isFinish) {
            freeSystemResource();
        }

        unRegisterEventBus();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Refreshes the SSID label from the application's ESSID, stripping "ST-" as init does. Extras
     * on the new intent are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        if (myApp.getEssid().startsWith("ST-")) {
            mSsidTextView.setText(myApp.getEssid().substring(3));
        } else {
            mSsidTextView.setText(myApp.getEssid());
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("MaintenanceActivity", "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        if (outState == null)
            outState = new Bundle();
        // Stores the selected tab so onCreate can restore it and init can re-click it.
        outState.putInt(CURRENT_ITEM, mCurrentItem);
    }

    @Override
    public void finish() {
        // The finished event is posted, and isFinish is set, before super.finish(). The flag must
        // be in place before onDestroy runs.
        EventBus.getDefault().post(new MessageEvent.MaintainActiityFinished());
        isFinish = true;
        super.finish();
        myApp.setExit(true);
    }

    //退出系统
    private class ExitAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Starts WifiListActivity and then finishes this activity, which sets isFinish so
         * onDestroy calls freeSystemResource. The pre- and post-execute steps add nothing.
         */
        @Override
        protected Void doInBackground(Void... params) {
            Intent intent = new Intent(MaintenanceActivity.this, WifiListActivity.class);
            startActivity(intent);
            finish();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Shows a logout confirmation. OK dismisses the dialog and runs ExitAsyncTask; cancel only
     * dismisses it.
     */
    public void backPressed() {
        Log.d("MaintenanceActivity", "backPressed()");
        final FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
        fragmentCommonDialog.setOnOKListener(() -> {
            fragmentCommonDialog.dismiss();
            new ExitAsyncTask().execute();
        });
        fragmentCommonDialog.setOnCancelListener(() -> fragmentCommonDialog.dismiss());
        fragmentCommonDialog.setTitle(getResources().getString(R.string.logout));
        fragmentCommonDialog.setContent(getResources().getString(R.string.confirm_lagout));
        fragmentCommonDialog.show(getSupportFragmentManager(), "MaintenanceActivity");
    }

    //释放资源
    public void freeSystemResource() {
        // Teardown order: stop the schedule service through an intent bound to this package and
        // action, reset the static state of two fragments, clear TaskManager, queue an SDK logout
        // on BaseBiz's single executor, cancel BaseBiz tasks, remove the notification, and finally
        // clear the cached maintenance data in the application.
        Log.e("freeSystemResource", "freeSystemResource");
        // 反注册SDK监听器
        Log.v(TAG, "反注册SDK监听器");
        Intent intent = new Intent();
        intent.setPackage("com.prirotor.mdvr.direct");
        intent.setAction("com.prirotor.mdvr.direct.util.ScheduleService");
        stopService(intent);
        // 取消进度查询服务
        Log.v(TAG, "取消进度查询服务");
        FragmentDeviceOtherInfo.restoreInitState();
        // 重置设备概要版本信息
        Log.v(TAG, "重置设备概要版本信息");
        FragmentPlayback.restoreInitState();
        // 重置设备概要回放信息
        Log.v(TAG, "重置设备概要回放信息");
        // 重置实时预览信息
        Log.v(TAG, "重置实时预览信息");
        TaskManager.removeAll();
        // 移除所有查询进度的任务ID
        Log.v(TAG, "移除所有查询进度的任务ID");
        BaseBiz.executeSingle(new Runnable() {
            @Override
            public void run() {
                int handle = 0;
                GeneralImpl.getInstance(handle).logout(null);
                Log.v(TAG, "关闭HANDLE");
            }
        });
        BaseBiz.cancelAllTask();
        Log.v(TAG, "取消所有异步执行的任务");
        NotifyManager.removeNotify();
        //退出系统，清空Json报文
        myApp.setDevCheckInfoJson(null);
        myApp.setDevVerifyJsonString(null);
        myApp.setMainTainInfo(null);
        myApp.setMainTainFault(null);
        myApp.setVerifySuccess(false);
        myApp.setMainTainanceType(0);
    }

    /**
     * Configures the camera fragment's fixed position and whether only the last picture is kept,
     * then puts it in the container. commitAllowingStateLoss lets these event-driven swaps go
     * through after instance state has been saved, instead of throwing.
     */
    private void addTakePicFragment(int fixedFocusPosition, boolean onlySaveLast) {

        FragmentCamera fragmentMainTain;
        fragmentMainTain = FragmentCamera.getInstance(false);
        fragmentMainTain.setFixedPosition(fixedFocusPosition);
        fragmentMainTain.setOnlySaveLastPicture(onlySaveLast);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentMainTain).commitAllowingStateLoss();
    }

    /**
     * Puts the photo thumbnail fragment in the container, committed the same way as
     * addTakePicFragment.
     */
    private void addThubnailsFragment() {
        FragmentMainTainPhotoThumbnails fragmentMainTainPhotoThumbnails = FragmentMainTainPhotoThumbnails.getInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentMainTainPhotoThumbnails).commitAllowingStateLoss();
    }

    /**
     * 监听拍照的预览消息
     *
     * @param takePicPreMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentPre(MessageEvent.TakePicPreMsg takePicPreMsg) {
        // Opens the camera at position 0 and keeps all pictures.
        addTakePicFragment(0, false);
    }

    /**
     * 处理图片的消息
     *
     * @param browsePhotoThumbnailMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addThumbFragment(MessageEvent.BrowsePhotoThumbnailMsg browsePhotoThumbnailMsg) {
        // Shows the thumbnail grid, replacing whatever the container holds.
        addThubnailsFragment();
    }

    /**
     * 监听单屏图片点击的预览消息
     *
     * @param thumbnilsPicPreMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thubFragmentPre(MessageEvent.ThumbnilsPicPreMsg thumbnilsPicPreMsg) {
        // Same camera setup as onFragmentPre: position 0 and all pictures kept.
        addTakePicFragment(0, false);
    }

    /**
     * 监听单屏图片的点击拍照
     * @param thumbnilsPictakeMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thubFragmentTake(MessageEvent.ThumbnilsPictakeMsg thumbnilsPictakeMsg) {
        // Opens the camera at the position carried by the message.
        addTakePicFragment(thumbnilsPictakeMsg.getFixedPosition(), false);
    }

    /**
     * 设置图片滑动的监听事件
     *
     * @param singlePhotoSlipEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maintainSlip(MessageEvent.SinglePhotoSlipEvent singlePhotoSlipEvent) {
        // The single-photo pager starts at the selected index from the event. It is committed with
        // plain commit, unlike the other photo-flow swaps.
        int currentSelectedPosition = singlePhotoSlipEvent.getCurrentSelected();
        FragmentPhotoSingleSlip photoSingleSlip = new FragmentPhotoSingleSlip(currentSelectedPosition);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, photoSingleSlip).commit();
    }

    /**
     * 滑动图片的回退按钮
     *
     * @param toPhotoThumbnail
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slipPicFragmentPre(MessageEvent.ToPhotoThumbnail toPhotoThumbnail) {
        // Going back from the single-photo pager returns to the thumbnail grid.
        addThubnailsFragment();
    }

    /**
     * Retakes a photo at the message's position. It is the only camera entry that passes true, so
     * only the last picture taken is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlipPicTakePic(MessageEvent.RePhotoGraph rePhotoGraph) {
        int fixedPostion = rePhotoGraph.getFixedPosition();
        addTakePicFragment(fixedPostion, true);
    }

}
