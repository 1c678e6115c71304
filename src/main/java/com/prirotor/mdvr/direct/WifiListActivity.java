/*
 * Runs the launcher screen of the app. It hosts the login and Wi-Fi search fragments, lists saved
 * maintenance tasks whose files still exist on disk, and walks the user through privacy consent,
 * runtime permissions and location. Once created, a timer asks the device at the typed IP for its
 * system time every 3 seconds and shows the date part. Two hidden tap sequences toggle an editable
 * IP hint and logcat recording. The task list is read from SharedPreferencesUtil again on resume,
 * on fragment callbacks and on upload-progress events, so stored preferences, not the mTaskInfos
 * field, hold the current list.
 */
package com.prirotor.mdvr.direct;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.ibase.listener.PermissionsChecker;
import com.symetia.manager.LogLevel;
import com.symetia.manager.STManager;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.LocalPlayback.LocalListActivity;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.prirotor.mdvr.direct.fragment.FragmentLoginDevice;
import com.prirotor.mdvr.direct.fragment.FragmentWifiSearch;
import com.prirotor.mdvr.direct.fragment.PrivacyDialogFragment;
import com.prirotor.mdvr.direct.fragment.PrivacyTipsDialogFragment;
import com.prirotor.mdvr.direct.permission.LocationUtils;
import com.prirotor.mdvr.direct.permission.PermissionHelper;
import com.prirotor.mdvr.direct.util.DialogUtil;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.LogcatFileManager;
import com.prirotor.mdvr.direct.util.PBMManager;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.StoreUtil;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.GLSurface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WifiListActivity extends BaseEventbusActivity implements OnFragmentInteractionListener {
    private static final int CONNETCT_FTPSERVER = 2;
    private static final int UPDATE_UPLOAD_SCH = 0;
    private static final int UPDATE_SUCCESS = 1;
    private static final int UPLOAD_FAILED = 3;
    private static final int UPLOAD_SUCCESS = 4;
    private static final String TAG = "WifiListActivity";
    private CommonAdapter<TaskInfo> mTaskInfoAdapter;
    private int mLastPosition;
    public String deviceLogin;
    public String platFormLoin;
    /**
     * Cached copy of the stored task list. It is overwritten from preferences before each use, so
     * changes made here without putTaskInfosList are lost on the next reload.
     */
    private List<TaskInfo> mTaskInfos;
    private ListView mTaskListView;
    private TextView mExportScheduleText;
    private TaskInfo mLastTaskInfo;
    private ProgressBar mExportRecordPb;
    private DialogUtil mScheduleDialogUtil;
    private Button mTakePicBtn;
    private String mOneUrlString;
    private String mTwoUrlString;
    private String mUpLoadUrlString;
    private TextView mCachePathTextView;
    private View mLogoView;
    private View mTaskView;
    /**
     * Polls the device time; created in onCreate and cancelled in onDestroy.
     */
    private Timer getDeviceTimeTimer;
    private TextView sysstemTimeTextView;
    private String currentServerFilePath;
    private String currentLocalFilePath;
    /**
     * Set only by onBackPressed and read in onDestroy to tell a back-press exit from other
     * destroys.
     */
    private boolean isBackpressed;


    @Override
    protected void onResume() {
        // Reloads tasks each time the screen returns so uploads or edits made on other screens
        // show up. An empty list leaves the current task and logo visibility unchanged, because
        // only the non-empty case touches the views.
        super.onResume();
        PBMManager.getInstance().release();
        mTaskInfos = SharedPreferencesUtil.getInstance(this).getTaskInfosList();
        if (mTaskInfos != null && mTaskInfos.size() > 0) {
            mTaskView.setVisibility(View.VISIBLE);
            mLogoView.setVisibility(View.GONE);
            setTaskAdapter(mTaskInfos);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //退出动画
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.wifi_list_activity);
        // 显示自定义的启动背景
        if(VersionManager.login_showCustomBackground){
            findViewById(R.id.layout_root).setBackgroundResource(R.drawable.bg_bubble);
            findViewById(R.id.layout_content).setBackgroundColor(Color.TRANSPARENT);
        }
        // WifiUitl is given the application-context WifiManager before any fragment or permission
        // step can use it.
        WifiUitl.setmWifiManager((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        initViews();
        //定时获取device系统时间
        getDeviceTimeTimer = new Timer();
        // The task body runs on the Timer's own thread, first after 1000 ms and then every 3000 ms
        // until onDestroy cancels the timer.
        TimerTask getDeviceTimeTask = new TimerTask() {
            @Override
            public void run() {
                getDeviceSystemTime();
            }
        };
        getDeviceTimeTimer.schedule(getDeviceTimeTask, 1000, 3000);
        MyApp myApp = (MyApp) getApplication();
        deviceLogin = getIntent().getStringExtra("isDeviceLogin");
        platFormLoin = getIntent().getStringExtra("isPlatformLogin");
        int loginType = getIntent().getIntExtra("LoginType", -1);
        int userType = getIntent().getIntExtra("UserType", -1);
        int defaultPage = getIntent().getIntExtra("DefaultPage", 0);
        // Chooses the first fragment. A platform login string beats a device login string when
        // both are present. Explicit login and user types (both other than -1) come next, and the
        // plain login form is the fallback.
        if (!TextUtils.isEmpty(deviceLogin) || !TextUtils.isEmpty(platFormLoin)) {
            // 从其他页面返回自动登录
            if (savedInstanceState == null) {
                String loginThisOne = deviceLogin;
                if (!TextUtils.isEmpty(platFormLoin)) {
                    loginThisOne = platFormLoin;
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentLoginDevice.newInstance(loginThisOne)).commitAllowingStateLoss();
            }
        } else if (loginType != -1 && userType != -1) {
            // 指定的页面打开登录
            getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentLoginDevice.newInstance(loginType, userType, defaultPage)).commitAllowingStateLoss();
        } else {
            // 普通的登录界面
            getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentLoginDevice.newInstance("", "", "")).commitAllowingStateLoss();
        }

        // Registration has to come before the UserPrivacy post below. The subscriber runs in MAIN
        // mode and the post comes from the main thread, so the event reaches showUserPrivacyDialog
        // at once and would be missed if the activity were not yet registered.
        SharedPreferencesUtil.getInstance(this).setLongClickStatus(true);
        EventBus.getDefault().register(this);

        initHintIpText();
        initHintLogText();
        Log.i(TAG, "onCreate Pid: "+android.os.Process.myPid());
        // Consent decides the path. Without stored consent, a Chinese locale with the privacy flag
        // on shows the privacy dialog first, and its agree button then calls doCheckPermission.
        // Every other case checks permissions straight away.
        boolean sdkAgreeUserPrivacy = SharedPreferencesUtil.getInstance(getApplicationContext()).isAgreedUserPrivacy();
        if(!sdkAgreeUserPrivacy){
            if("zh".equals(Locale.getDefault().getLanguage())){
                if(VersionManager.login_show_user_privacy){
                    EventBus.getDefault().post(new MsgEvent.UserPrivacy());
                }else {
                    doCheckPermission();
                }
            }else {
                doCheckPermission();
            }
        }else {
            doCheckPermission();
        }
    }

    /**
     * Common tail of every successful permission path. It optionally turns Wi-Fi on, then checks
     * location services.
     */
    private void afterPermissionGranted(){
        if(VersionManager.login_enableWifiWhenAppStart){
            enableWifiAdaptable();
        }
        doStartLocation();
    }

    private PrivacyTipsDialogFragment privacyTipsDialogFragment;

    /**
     * The CN build shows an explanatory tips dialog before asking. Other builds request fine and
     * coarse location plus camera directly, and a denial leads to the settings prompt.
     */
    private void doCheckPermission(){
        if(StoreUtil.isCN_version()){
            doCNPermission();
        }else {
            getPermissionsChecker().doCheck(this, new String[]{ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION,CAMERA}, new PermissionsChecker.PermissionCheckListener() {
                @Override
                public void permissionAccess() {
                    afterPermissionGranted();
                }
                @Override
                public void permissionDenied() {
                    showPermissionAlert(getString(R.string.permission_message));
                }
            });
        }
    }


    /**
     * When the three permissions are already granted, the tips dialog is skipped and the flow goes
     * straight to afterPermissionGranted. Otherwise agreeing runs the system request, while
     * disagreeing goes straight to the settings prompt without asking.
     */
    private void doCNPermission(){ // 中国版本, 展示 tips
        boolean isAllAccess = getPermissionsChecker().checkAllPermissionGranted(this, new String[]{ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION, CAMERA});
        if(!isAllAccess){
            privacyTipsDialogFragment = new PrivacyTipsDialogFragment();
            privacyTipsDialogFragment.show(getSupportFragmentManager(), "privacyTipsDialogFragment");
            privacyTipsDialogFragment.setOnAgreeListener(new PrivacyTipsDialogFragment.AgreePrivacyListener() {
                @Override
                public void onAgree() {
                    privacyTipsDialogFragment.dismiss();
                    getPermissionsChecker().doCheck(WifiListActivity.this, new String[]{ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION, CAMERA}, new PermissionsChecker.PermissionCheckListener() {
                        @Override
                        public void permissionAccess() {
                            afterPermissionGranted();
                        }
                        @Override
                        public void permissionDenied() {
                            showPermissionAlert(getString(R.string.permission_message));
                        }
                    });
                }

                @Override
                public void onDisAgree() {
                    privacyTipsDialogFragment.dismiss();
                    showPermissionAlert(getString(R.string.permission_message));
                }
            });
        }else {
            afterPermissionGranted();
        }
    }

    /**
     * Confirm opens this app's system details page, where permissions can be granted by hand.
     * Cancel only closes the dialog, so the permission flow does not resume on its own.
     */
    private void showPermissionAlert(String message){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.message));
        dialog.setMessage(getString(R.string.permission_message));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.confirm), (dialogInterface, i) -> {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" scheme plus the package name is the URI form that
            // ACTION_APPLICATION_DETAILS_SETTINGS expects to pick the app.
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Runs again on every Wi-Fi refresh or reconnect. With location services off, only the dialog
     * is shown and no location request is made.
     */
    private void  doStartLocation(){
        // 检测是否需要位置弹窗
        if (!PermissionHelper.isLocServiceEnable(this)) {
            DialogUtil.showLocServiceDialog(this);
        } else {
            LocationUtils.requestLocation(this);
        }
    }


    private void initViews() {
        GLSurface glSurfaceView = new GLSurface(this);
        // The GL surface is added at 1x1 pixels, so it stays practically invisible while still
        // being part of the window.
        addContentView(glSurfaceView, new ViewGroup.LayoutParams(1, 1));
        mCachePathTextView = findViewById(R.id.tv_login_cach_path);
        // Appends the root path label and Constant.LOCAL_PATH_ADDRESS to whatever text the layout
        // already gives this view.
        String cachePath = mCachePathTextView.getText().toString() + getResources().getString(R.string.tv_login_root_path) + Constant.LOCAL_PATH_ADDRESS;
        mCachePathTextView.setText(cachePath);
        mTaskListView = findViewById(R.id.task_listview);
        mLogoView = findViewById(R.id.lay_logo);
        mTaskView = findViewById(R.id.lay_task_list);
        mTakePicBtn = findViewById(R.id.btn_maintain_takepic);
        if(!VersionManager.login_showPlatformLogin){
            mTakePicBtn.setVisibility(View.GONE);
        }
        // Hidden unless platform login is enabled, but the listener is set in both cases.
        mTakePicBtn.setOnClickListener((view)->{
            startActivity(new Intent(this, LocalMainTainPicActivity.class));
        });
        findViewById(R.id.btn_exit).setOnClickListener((view)->{
            // Ends the whole process at once instead of finishing the activity, so onDestroy
            // cleanup is not reached. The button stays visible only for system-app builds.
            System.exit(0);
        });
        if (VersionManager.login_showLocalPlaybackBtn){
            findViewById(R.id.btn_local_playback).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_local_playback)
                    .setOnClickListener((view) ->{
                        startActivity(new Intent(this, LocalListActivity.class));
            });
        }
        mTaskInfos = SharedPreferencesUtil.getInstance(this).getTaskInfosList();
        mLastTaskInfo = new TaskInfo();
        if (FileUtils.isExistFiles(Constant.SAVE_LAST_FILES_PATH)) {
            mCachePathTextView.setVisibility(View.VISIBLE);
        } else {
            mCachePathTextView.setVisibility(View.GONE);
        }
        // Drops tasks whose files are gone and saves the filtered list back. This way stale
        // entries are removed from storage, not just from the screen, and the stored list is never
        // null afterwards.
        mTaskInfos = getNewTaskInfosList(mTaskInfos);
        SharedPreferencesUtil.getInstance(getApplicationContext()).putTaskInfosList(mTaskInfos);
        if (mTaskInfos != null && mTaskInfos.size() > 0) {
            mTaskView.setVisibility(View.VISIBLE);
            mLogoView.setVisibility(View.GONE);
            setTaskAdapter(mTaskInfos);
        } else {
            mTaskView.setVisibility(View.GONE);
            mLogoView.setVisibility(View.VISIBLE);
        }
        if(VersionManager.login_showLoginPageAppNameText){
            findViewById(R.id.text_name).setVisibility(View.VISIBLE); // 默认启动页，app名称
        }
        if(!VersionManager.login_showLoginPageTopLogo){
            findViewById(R.id.imageView1).setVisibility(View.GONE); // 隐藏，默认下展示
        }
        if(!VersionManager.login_showPlatformLogin){
            findViewById(R.id.btn_maintain_takepic).setVisibility(View.GONE);
        }
        if(!VersionManager.login_showLoginPageBottomLogo){
            findViewById(R.id.imageView2).setVisibility(View.GONE);// 隐藏，默认下展示
        }
        if(!VersionManager.isSystemApp){
            findViewById(R.id.btn_exit).setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new adapter on every call instead of updating the existing one. Each row shows user
     * name, maintenance time and progress as "n%", and rows are not clickable.
     */
    private void setTaskAdapter(List<TaskInfo> taskInfos) {
        mTaskInfoAdapter = new CommonAdapter<TaskInfo>(this, taskInfos, R.layout.login_task_item) {
            @Override
            public void convert(ViewHolder holder, TaskInfo taskInfo, int position) {
                TextView tvName = holder.getConvertView().findViewById(R.id.tv_login_task_user);
                TextView tvDate = holder.getConvertView().findViewById(R.id.tv_login_task_time);
                TextView tvSchedule = holder.getConvertView().findViewById(R.id.tv_login_task_sch);
                TextView tvState = holder.getConvertView().findViewById(R.id.tv_login_task_state);
                holder.getConvertView().findViewById(R.id.fl_login_upload);
                tvName.setText(taskInfo.getUserName());
                tvDate.setText(taskInfo.getMainTainTime());
                tvSchedule.setText(taskInfo.getSchedule()+"%");
                taskInfo.isFinish();
            }
        };
        mTaskInfoAdapter.setCanClick(false);
        mTaskListView.setAdapter(mTaskInfoAdapter);
    }


    private void exportRecordDialog() {
        // Creates the export progress dialog and keeps its progress bar and schedule text, so
        // later updates can reach them through the fields.
        mScheduleDialogUtil = new DialogUtil(this, R.layout.dialog_export_record, 0.5, 0.375);
        mExportRecordPb = mScheduleDialogUtil.mDialogView.findViewById(R.id.export_record_progressbar);
        mExportScheduleText = mScheduleDialogUtil.mDialogView.findViewById(R.id.export_record_schedule_textview);
        mScheduleDialogUtil.show();
    }

    /**
     * Keeps only tasks whose file, SAVE_LAST_FILES_PATH plus the task's file path, exists, in the
     * original order. A null or empty input gives a new empty list, never null.
     */
    public static List<TaskInfo> getNewTaskInfosList(List<TaskInfo> taskInfos) {
        List<TaskInfo> taskInfoList = new ArrayList<>();
        if (taskInfos != null && taskInfos.size() > 0) {
            for (TaskInfo taskInfo : taskInfos) {
                if (new File(Constant.SAVE_LAST_FILES_PATH + taskInfo.getFilePath()).exists()) {
                    taskInfoList.add(taskInfo);
                }
            }
        }
        return taskInfoList;
    }


    @Override
    public void onFragmentInteraction(Object... data) {
        // data[0] must be an Integer view id, or the cast throws. Any other id falls to default
        // and does nothing.
        int ID = (int) data[0];
        // Reloaded so the search fragment gets the current stored tasks, not the copy from
        // creation time.
        mTaskInfos = SharedPreferencesUtil.getInstance(this).getTaskInfosList();
        switch (ID) {
            // Refresh and reconnect behave the same: locate again, then replace the container with
            // a fresh Wi-Fi search fragment.
            case R.id.wifi_list_refresh_btn:
                //再次定位
                doStartLocation();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentWifiSearch.newInstance(mTaskInfos)).commitAllowingStateLoss();
                break;
            case R.id.wifi_reconnect_btn:
                //再次定位
                doStartLocation();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentWifiSearch.newInstance(mTaskInfos)).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        Log.i(TAG,"onBackPressed: ");
        isBackpressed = true;
        super.onBackPressed();

    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogManager.e("onConfigurationChanged", "Configuration = " + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The returned consent flag is not used here.
            SharedPreferencesUtil.getInstance(getApplicationContext()).isAgreedUserPrivacy();
        }
    }

    // 显示隐私协议等
    private PrivacyDialogFragment privacyDialogFragment;

    /**
     * Handles the UserPrivacy event posted from onCreate. Agreeing stores consent, so later
     * launches skip the dialog, and then continues into the permission flow. No listener is set
     * for declining here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUserPrivacyDialog(MsgEvent.UserPrivacy userPrivacy) {
        if (isFinishing() || isDestroyed()) {
            LogManager.e("showUserPrivacyDialog", "isFinishing()||this.isDestroyed()");
        }
        privacyDialogFragment = new PrivacyDialogFragment();
        privacyDialogFragment.show(getSupportFragmentManager(), "privacy");
        privacyDialogFragment.setOnAgreeListener(() -> {
            SharedPreferencesUtil.getInstance(WifiListActivity.this).setAgreedUserPrivacy(true);
            privacyDialogFragment.dismiss();
            doCheckPermission();
        });
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        //退出动画
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        if(isBackpressed && VersionManager.login_force_kill_on_backpress){
            Log.i(TAG,"onDestroy: WIFI list ondestory  to  exit app");
        }
        // Stops the 3-second polling so no further time requests are started after the screen is
        // gone.
        getDeviceTimeTimer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each upload progress event reloads tasks from preferences and rebuilds the whole adapter to
     * show the new percentages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintainRecordUploadProgress(MessageEvent.UploadMaintainFileProgress event) {
        KLog.e("ai","WifiListActivity.onMaintainRecordUploadProgress() ");
        mTaskInfos = SharedPreferencesUtil.getInstance(this).getTaskInfosList();
        setTaskAdapter(mTaskInfos);

    }

    /**
     * Tap-sequence state for the IP hint and log toggles. A time of 0 means no sequence is in
     * progress.
     */
    private long lastHintIpClickTime;
    private int clickHitIpCount;
    private long lastHintLogClickTime;
    private int clickHitLogCount;
    private EditText mTextHintIp;

    private void initHintIpText() {
        mTextHintIp = findViewById(R.id.text_hint_ip);
        findViewById(R.id.text_hint).setVisibility(View.GONE);
        mTextHintIp.setVisibility(View.GONE);
        findViewById(R.id.text_hint).setOnClickListener(v -> {
            // Hidden state. A gap over 300 ms since the last tap resets the count and ignores that
            // tap. Four quick taps (counts 0 to 3, then the fourth tap) reveal the field filled
            // with the saved hint IP.
            if (mTextHintIp.getVisibility() == View.GONE) {
                KLog.e("ai", "gone" + clickHitIpCount +" "+lastHintIpClickTime);
                if (lastHintIpClickTime != 0 && (System.currentTimeMillis() - lastHintIpClickTime) > 300) {
                    lastHintIpClickTime = 0;
                    clickHitIpCount = 0;
                    return;
                }
                if (clickHitIpCount < 3) {
                    clickHitIpCount++;
                } else {
                    mTextHintIp.setVisibility(View.VISIBLE);
                    SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    String hintIp = sp.getString("hintIp", "");
                    mTextHintIp.setText(hintIp);
                    clickHitIpCount = 0;
                    lastHintIpClickTime = 0;
                }
                // Also runs right after a reveal, so the 300 ms window in the visible branch is
                // measured from the revealing tap.
                lastHintIpClickTime = System.currentTimeMillis();
            } else if (mTextHintIp.getVisibility() == View.VISIBLE) {
                if (lastHintIpClickTime != 0 && (System.currentTimeMillis() - lastHintIpClickTime) > 300) {
                    lastHintIpClickTime = 0;
                    clickHitIpCount = 0;
                    return;
                }
                if (clickHitIpCount < 2) {
                    clickHitIpCount++;
                } else {
                    mTextHintIp.setVisibility(View.GONE);
                    SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the trimmed IP is stored before
                    // HintIpSetted is posted for listeners to read it.
                    sp.edit().putString("hintIp", mTextHintIp.getText().toString().trim()).commit();
                    clickHitIpCount = 0;
                    lastHintIpClickTime = 0;
                    EventBus.getDefault().post(new MessageEvent.HintIpSetted());
                }
            }
        });

    }

    private void initHintLogText() {
        final TextView textView = findViewById(R.id.text_hint_log);
        // The label text doubles as state. Non-empty means recording is on, and the click handler
        // decides which way to toggle from it.
        if (Constant.isLogFileRecording) {
            textView.setText(Constant.LogFileRecordingPath);
        } else {
            textView.setText("");
        }
        textView.setOnClickListener(v -> {
            // Same timing rule as the IP hint: a pause over 300 ms resets the count and swallows
            // that tap. Taps one to six count up, and the seventh quick tap toggles.
            if (lastHintLogClickTime != 0 && (System.currentTimeMillis() - lastHintLogClickTime) > 300) {
                lastHintLogClickTime = 0;
                clickHitLogCount = 0;
                return;
            }
            if (clickHitLogCount < 6) {
                clickHitLogCount++;
            } else {
                // Empty label: raise STManager logging to DEBUG and start logcat capture, showing
                // the path it returns. Otherwise stop capture, restore NORMAL level and offer the
                // log file for sharing.
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    STManager.setLogLevel(LogLevel.DEBUG, 20);
                    textView.setText(LogcatFileManager.getInstance().startLogcatManager(getApplicationContext()));
                    Constant.isLogFileRecording = true;
                } else {
                    LogcatFileManager.getInstance().stopLogcatManager();
                    textView.setText("");
                    STManager.setLogLevel(LogLevel.NORMAL, 20);
                    shareLogFile();
                    Constant.isLogFileRecording = false;
                }
                clickHitLogCount = 0;
                lastHintLogClickTime = 0;
            }
            // Runs after a toggle too, so a following tap within 300 ms starts a new count.
            lastHintLogClickTime = System.currentTimeMillis();
        });

    }

    /**
     * The file must sit under a path covered by the FileProvider for that authority, or
     * getUriForFile throws IllegalArgumentException. The read and write grant flags let the
     * receiving app open the content URI.
     */
    private void shareLogFile() {
        File file = new File(Constant.LogFileRecordingPath);
        Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(), "com.prirotor.mdvr.direct.fileprovider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra("subject", "logfile");
        shareIntent.putExtra("body", "  ");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(shareIntent);
    }


    /**
     * Handle of the current time request, kept so the next poll can cancel it.
     */
    private Disposable getDeviceSystemTimePosable;

    void getDeviceSystemTime() {
        // Reads the IP field each time, so the polled address follows what the user types. Nothing
        // happens while the layout has no such field or the text is not a valid IPv4 address.
        EditText ipEt = findViewById(R.id.device_ip);
        if(ipEt == null) {
            return;
        }
        final String deviceIP = String.valueOf(ipEt.getText());
        // ip 校验
        if (!isValidIPAddress(deviceIP)) return;
        // Cancels any earlier request so at most one request started here is active.
        dispose(getDeviceSystemTimePosable);
        getDeviceSystemTimePosable = Observable.fromCallable(() ->
                getHttpResult("http://" + deviceIP + ":80/devapi/v1/basic/systemtime"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        val -> {
                            // An empty result from a failed request makes the JSONObject
                            // constructor throw. That goes to the error consumer, which clears the
                            // time label.
                            JSONObject s = new JSONObject(val);
                            analysisDeviceSystemTimeValue(s);
                            Log.e(TAG, "getHttpResult s = " + s);
                        }, e -> {
                            ((TextView) findViewById(R.id.text_systemtime)).setText("");
                            ExceptionHandler.INSTANCE.handle(e);
                        });
    }

    /**
     * Four dot-separated octets, each 0 to 255. Short forms such as "7" and leading zeros such as
     * "010" pass, "256" fails, and an empty string fails.
     */
    private boolean isValidIPAddress(String ip) {
        Pattern pattern = Pattern.compile(
                "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                        + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
        return pattern.matcher(ip).matches();
    }

    /**
     * Reads data.systemtime and keeps the text before the first space, the date in "yyyy-MM-dd
     * HH:mm:ss" style. A Chinese locale shows it as is; other locales reparse it and show
     * "MM/dd/yyyy". A missing key or a bad date throws to the caller.
     */
    private void analysisDeviceSystemTimeValue(JSONObject s) throws Exception {
        JSONObject data = s.getJSONObject("data");
        String str = data.getString("systemtime");
        String str1 = str.split(" ")[0];
        // Local variable that shadows the field of the same name; the field is not set here.
        TextView sysstemTimeTextView = (TextView) findViewById(R.id.text_systemtime);
        if (Locale.getDefault().getLanguage().equals("zh")){
            sysstemTimeTextView.setText(str1);
        } else {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str1);
            sysstemTimeTextView.setText(new SimpleDateFormat("MM/dd/yyyy").format(date));
        }
    }

    /**
     * Null-tolerant and idempotent: already-disposed or absent handles are left alone.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns the body only for HTTP 200. Any other status, and any exception raised inside,
     * yields an empty string, so callers must treat "" as failure.
     */
    private String getHttpResult(String getPath) throws IOException {
        LogManager.e(TAG, "getHttpResult url = " + getPath);
        try {
            URL url = new URL(getPath);
            Log.e("GetDeviceTime", "path:" + getPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //设置通用的请求属性
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("GET");
            // The connect timeout is kept short because this runs every 3 seconds from the timer.
            // Both the connect and the read phases are bounded.
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(1000);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                byte[] data = readInputStream(conn.getInputStream());
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String result = new String(data);
                return result;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. On an IOException it returns
     * the bytes read so far, and the streams are closed only on the normal path.
     */
    private byte[] readInputStream(InputStream inputStream) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            inputStream.close();
            outStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return outStream.toByteArray();
    }

    /**
     * Called only when login_enableWifiWhenAppStart is set, after permissions are granted.
     */
    private void enableWifiAdaptable(){
        WifiUitl.enableWifiNetwork(this);
    }


}
