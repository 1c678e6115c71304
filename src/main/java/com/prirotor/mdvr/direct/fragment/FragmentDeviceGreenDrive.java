/*
 * Drives the green-drive screen of a device profile: a RadioGroup swaps one panel at a time into a
 * shared FrameLayout, covering base info, OBD data, six-axis values, drive behavior, config import
 * and export, and GDS and OBD upgrades. Device pushes reach deviceMsgCallback as JSON and pass
 * through mUpdateHandler or runOnUiThread to reach the views. Long device tasks start through
 * GeneralImpl on background schedulers, are polled each second by SchTimerTask and come back as
 * EventBus events, which updateLabelStatus turns into dialog progress or result text. The timers,
 * tasks and handlers that join these paths share mCurrentState, mCurrentGreenType and the per-task
 * sentinel fields.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ELDATRO.Upgrade.HttpPostUtil;
import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.ibase.entity.X6Info;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdevice.devtype.STNetDevUpgradeFileType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.LoadGuideActivity;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.EngineType;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.GDSDriveActionEntity;
import com.prirotor.mdvr.direct.entity.GdsObdInfo;
import com.prirotor.mdvr.direct.entity.OBDDataView;
import com.prirotor.mdvr.direct.entity.OBDUpgradeView;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.FormatDateUtil;
import com.prirotor.mdvr.direct.util.ObdUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.WordToHtmlUtil;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.AddPopWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own radio group, to dialog key presses through onKey, and to device messages as
 * an STNetDeviceCallback, which doBusiness and onHiddenChanged register with BaseBiz.
 */
public class FragmentDeviceGreenDrive extends com.symetia.ibase.base.BaseFragment
        implements RadioGroup.OnCheckedChangeListener, DialogInterface.OnKeyListener, STNetDeviceCallback {
    private static final String TAG = FragmentDeviceGreenDrive.class.getSimpleName();
    /**
     * Compile-time switch for the raw JSON log in deviceMsgCallback. Because it is a static final
     * boolean, setting it to false lets the compiler drop that logging branch.
     */
    private static final boolean DEBUG = true;
    /**
     * Task type codes kept in mCurrentGreenType and passed to exportTask or upgradeTask,
     * executeExportTask, startUpdaterTimer and showErrorText. The value picks the device call that
     * runs and the TextView that shows its result, and it comes back as getType() on each
     * GreenDriveTaskEvent. Values 0 to 4 also match the mode numbers that MockSecheduleRunnable
     * switches on.
     */
    public static final int GDS_UIMPORT_PARAMS_CONFIG = 0;
    public static final int GDS_UEXPORT_PARAMS_CONFIG = 1;
    public static final int GDS_ROMOTEIMPORT_PARAMS_CONFIG = 2;
    public static final int GDS_ROMOTEEXPORT_PARAMS_CONFIG = 3;
    public static final int GDS_UPGRADE_UDISK = 4;
    public static final int GDS_UPGRADE_REMOTE = 5;
    public static final int OBD_UPGRADE_REMOTE = 6;
    /** 获取进度时，完成进度为100% */
    private static final int COMPLETE_PROGRESS = 100;
    /**
     * Panel ids stored in mCurrentState. The minute timer queries only while the state equals
     * sBaseInfo. sAdjustSix is a short-lived state that QueryRealtimeFaultAsyncTask replaces with
     * sSixAxis once the calibration call returns. No code in this class reassigns these ids, so
     * they act as constants even though they are not final.
     */
    private static int sBaseInfo = 1, sObdData = 2, sSixAxis = 3,
            sDriveBehavior = 4, sImportConFile = 5, sGdsFirmwareUpgrade = 6,
            sObdCalibrationUpgrade = 7, sLoadingTutorial = 8,sAdjustSix = 9 ;
    /**
     * Folder paths handed to FileUtils, which resolves them against its own root. Upgrade zips are
     * scanned in MDVR_OBD, and each one is unpacked into MDVR_OBD_TEMP under a subfolder named
     * after the zip without its extension.
     */
    private static final String MDVR_OBD = "GDS/MDVR/OBD";
    /**
     * onResume scans this folder for files ending in MDVR_GDS_CRC_Suffix, and the result fills the
     * file spinner of the GDS remote upgrade panel.
     */
    private static final String MDVR_GDS = "GDS/MDVR/OBD";
    /**
     * Remote export writes to Constant.SDCARD_ROOT_PATH + MDVR_CONFIG + MDVR_CONFIG_FileName.
     * Remote import picks the first file with MDVR_CONFIG_SUFFIX found in this folder.
     */
    private static final String MDVR_CONFIG = "GDS/MDVR/Config";
    private static final String MDVR_CONFIG_FileName = "/config.gdp";
    private static final String MDVR_CONFIG_SUFFIX = "gdp";
    private static final String MDVR_GDS_CRC_Suffix = "CRC";
    private static final String MDVR_OBD_Zip_Suffix = "zip";
    private static final String MDVR_OBD_Zip_Bin_Suffix = "bin";
    private static final String MDVR_OBD_Zip_Txt_Suffix = "txt";
    private static final String MDVR_OBD_TEMP = MDVR_OBD + "/TEMP";
    /**
     * Path of the config file chosen for remote import. The remote import OK handler sets it on
     * the main thread, and executeExportTask then reads it on the config executor. Being static,
     * it keeps its last value across fragment instances; the handler clears it first and stops
     * early when no file is found.
     */
    private static String MDVR_CONFIG_IMPORT_FILEPATH = "";
    /**
     * Passed to setProgress so that a timeout reaches the matching panel. GDS touches
     * mGdsUpgradeView and its process timer, and OBD touches mObUpgradeView and its timer.
     */
    private static final int UPGRADE_TYPE_GDS = 0x01;
    private static final int UPGRADE_TYPE_OBD = 0x02;
    /**
     * Last six-axis sample from the device. Because it is static, it outlives a recreated
     * fragment. setModuleStatus reports the six-axis module as normal whenever this field holds
     * any value.
     */
    private static X6Info mX6Info;
    private MainActivity mMainActivity;
    private Fragment mParentFragment;
    private LayoutInflater mLayoutInflater;
    private RadioGroup mGreenRadioGroup;
    private FrameLayout mAddLayout;
    private BaseInfoView mBaseInfoView;
    private OBDDataView mOBDDataView;
    private OBDUpgradeView mObUpgradeView;
    private SixAxisView mSixAxisView;
    private DriveBehaviorView mDriveBehaviorView;
    private ConfigFileView mConfigFileView;
    private GDSUpgradeView mGdsUpgradeView;
    private GDSLoadingCourse mGDSLoadingCourse;
    private QueryVersionTask mQueryVersionTask;
    /**
     * Maps a zip base name to the first .bin file found in that zip's unpacked folder.
     * getOBDUpgradeFileList adds entries and nothing here removes them, so a name already present
     * is skipped on later scans. The keys fill the OBD upgrade file spinner.
     */
    private HashMap<String, File> obdBinFileMap = new HashMap<>();
    /**
     * Maps a zip base name to a map built from that zip's .txt file, with each line split at its
     * first comma into key and value. The values fill the calibration spinner. remoteUpgradeOBD
     * turns the key of the chosen value into the engine type by parsing it as hex.
     */
    private HashMap<String,HashMap<String,String>> engineTypeFileMap = new HashMap<>();
    /**
     * Currently shown panel. onCheckedChanged and the adjust button write it on the main thread,
     * and QueryRealtimeFaultAsyncTask writes it in the background. The realtime timer thread reads
     * it, and onSaveInstanceState stores it under CURRENTITEM.
     */
    private int mCurrentState = sBaseInfo;
    private static String CURRENTITEM = "CURRENT_ITEM";
    /**
     * At most one query task is kept. startAsyncTask cancels the previous one before creating the
     * next, and hiding the fragment or destroying its view cancels it too.
     */
    private QueryRealtimeFaultAsyncTask mQueryRealtimeFaultAsyncTask;
    private GdsObdInfo mObdInfo;
    private Context mContext;
    private Timer mRealTimeStateTimer;
    /**
     * Interval of mRealTimeStateTimer: the base info query reruns every 60 000 ms while that panel
     * is shown.
     */
    private final int PERIOD = 60 * 1000;// 时间间隔

    /**
     * CRC files from MDVR_GDS, replaced on every onResume. GDSUpgradeView lists their names when
     * it is built, and on OK it searches this list again to get the File back from the chosen
     * name.
     */
    private ArrayList<File> mGDSUpgradeFileList = new ArrayList<File>();
    private final Timer mTimer = new Timer();
    private final int period = 10;
    private final int delay = 420 * 1000;
    /**
     * Shared SDK facade. Device calls from timers, executors and AsyncTasks all go through this
     * object or through mGeneral.
     */
    private static final GeneralImpl mGeneralImpl = GeneralImpl.getInstance();
    /**
     * Each device task owns a triple of task id, request result and final result, all starting at
     * a distinct negative sentinel: -1 for U-disk import, -2 U-disk export, -3 remote import, -4
     * remote export, -5 U-disk upgrade, -6 remote GDS upgrade and -7 remote OBD upgrade. The
     * polling loops read a field that still equals its sentinel as "no answer yet", and
     * resetConfigValue puts every field back. The result fields are volatile because background
     * threads write them while other threads read them.
     */
    private int mGDSUImportTaskId = -1;
    private volatile int mGDSUImportRequestResult = -1;
    private volatile int mGDSUImportResult = -1;
    private int sGDSUImportResultCode = 9999;
    private int mGDSUExportTaskId = -2;
    private volatile int mGDSUExportRequestResult = -2;
    private volatile int mGDSUExportResult = -2;
    /**
     * The U-disk export branch of MockSecheduleRunnable writes the code it shows into
     * sGDSUExportResultCode. Each of these ResultCode fields starts at 9999, the same value as
     * DEFAULT_RESULT_CODE.
     */
    private int sGDSUExportResultCode = 9999;
    private int mGDSRemoteImportTaskId = -3;
    private volatile int mGDSRemoteImportRequestResult = -3;
    private volatile int mGDSRemoteImportResult = -3;
    private int sGDSRemoteImportResultCode = 9999;
    private int mGDSRemoteExportTaskId = -4;
    private volatile int mGDSRemoteExportRequestResult = -4;
    private volatile int mGDSRemoteExportResult = -4;
    private int sGDSRemoteExportResultCode = 9999;
    private int mGDSUUpgradeTaskId = -5;
    private volatile int mGDSUUpgradeRequestResult = -5;
    private volatile int mGDSUUpgradeResult = -5;
    private int sGDSUUpgradeResultCode = 9999;
    private int mGDSRemoteUpgradeTaskId = -6;
    private volatile int mGDSRemoteUpgradeRequestResult = -6;
    private volatile int mGDSRemoteUpgradeResult = -6;
    private int sGDSRemoteUpgradeResultCode = 9999;

    /**
     * executeExportTask passes this id straight into upgradeRemoteOBD. The OBD OK handler resets
     * it to -7 before each start.
     */
    private int mOBDRemoteUpgradeTaskId = -7;
    private volatile int mOBDRemoteUpgradeRequestResult = -7;
    private volatile int mOBDRemoteUpgradeResult = -7;
    private int sOBDUpgradeResultCode = 9999;
    /**
     * Type of the last task started by exportTask or upgradeTask. deviceMsgCallback and
     * getTaskEntity tag their events with it, and updateLabelStatus uses it to decide whether
     * progress 100 means completion. Only the most recent task is tracked this way.
     */
    private int mCurrentGreenType;
    private int mCurrentTaskId;
    private static final int DEFAULT_RESULT_CODE = 9999;
    /**
     * fileType values for SchTimerTask, choosing which progress query it polls: export progress,
     * import progress, U-disk upgrade progress or remote upgrade progress. SchTimerTask compares
     * against the literals 0, 1 and 2, which equal the first three values.
     */
    private static final int EXPORT_FILE = 0;
    private static final int IMPORT_FILE = 1;
    private static final int U_UPGRADE_FILE = 2;
    private static final int REMOTE_UPGRADE_FILE = 3;
    /**
     * True while the serial log popup is open. sendMessage forwards OBD JSON to the log only while
     * this is true, and the popup's cancel and save buttons clear it before emptying the text.
     */
    private boolean startWrite = false;
    private Gson gson = new Gson();
    /** 定时更新UI线程里的数据 */
    private Timer mUpdateTimer;
    /**
     * Message.what codes for mUpdateHandler: cached OBD info, a serial log line, and a module
     * status refresh.
     */
    private static final int OBD_DATA = 1;
    private static final int UPDATA_SERIALPORTMSG = 2;
    private static final int UPDATE_MPDULE_DATA = 3;
    private static final int UPGRADE_TIME = 100;
    /**
     * Poll task that startUpdaterTimer schedules on mUpdateTimer. freeUpdateTimer cancels both and
     * clears the references, so a new task never shares a timer with an old one.
     */
    private SchTimerTask mSchTimerTask;
    private TimerTask mTimerTask;
    private boolean isMockedProgress = false;
    private int mUpgradeAddTime = 0;
    /**
     * Created with the no-argument Handler constructor during field initialisation, so it binds to
     * the Looper of the thread that constructs the fragment. Device callbacks and timer threads
     * post here to reach views on that thread.
     */
    private Handler mUpdateHandler = new Handler() {
        /**
         * 更新OBD数据、串口日志与模块状态
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case OBD_DATA:
                // The info is kept even when the OBD panel is not shown. This lets setOBDDataView
                // fill a new panel at once and lets setModuleStatus read the latest pick and link
                // status. A null object also replaces the cache, and the status then reads as not
                // available.
                mObdInfo = (GdsObdInfo) msg.obj;
                if (mObdInfo != null && mOBDDataView != null) {
                    mOBDDataView.setObdInfo(mObdInfo);
                }
                break;
            case UPDATA_SERIALPORTMSG:
                // Appends the raw OBD JSON with a timestamp to the serial log popup. These
                // messages are sent only while startWrite is true.
                refreshLogView(mBaseInfoView.mLogTextView, msg.obj.toString());
                break;
            case UPDATE_MPDULE_DATA:
                // Rebuilds the module status text from the cached OBD and six-axis data. In the
                // same callback this message is queued after OBD_DATA, and the handler runs
                // messages in order, so the status sees the new OBD info.
                setModuleStatus();
                break;
            }
        }
    };
    /**
     * 获取驾驶行为信息最新的定时器
     */
    private Timer mDriverActionTimer = new Timer();

    /**
     * 获取新的实例
     * 
     * @return
     */
    public static FragmentDeviceGreenDrive newInstance() {
        FragmentDeviceGreenDrive fragment = new FragmentDeviceGreenDrive();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Makes sure the GDS folder exists before scanning it, then refreshes the CRC file list that
     * the GDS upgrade panel reads when it is next built.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!FileUtils.isFileExist(MDVR_GDS)) {
            FileUtils.createMrdirs(MDVR_GDS);
        }
        mGDSUpgradeFileList = FileUtils.getFile(MDVR_GDS, MDVR_GDS_CRC_Suffix);
        // 开启实时采集OBD数据
        Observable.fromCallable(() -> {
                mGeneralImpl.setObdUploadInfoMask(true);
                return 0;
            })
            .subscribeOn(Schedulers.io())
            .subscribe(result -> {

            }, throwable -> {
                Log.e("ai", throwable.getMessage());
            });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on Constant.mSingleExecutorServiceToGetConfig, the single executor that also
        // carries the config tasks, upload-state calls and realtime queries. This call therefore
        // waits behind any of them already queued.
        Observable.fromCallable(() -> {
            mGeneralImpl.setObdUploadInfoMask(false);
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
            .subscribe(result -> {

            }, throwable -> {
                Log.e("ai", throwable.getMessage());
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBus subscription lets updateLabelStatus receive task events; onDestroy
        // unregisters it.
        registerEventBus();
        init();
    }
    
    private String mGetSaveIp;
    private void init() {
        // onAttach runs before onCreate, so mMainActivity is already set here. getOBDEngineInfo
        // and QueryVersionTask use the device IP read now to build their HTTP URLs.
        mGetSaveIp = ((MyApp)mMainActivity.getApplication()).getIp();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENTITEM, mCurrentState);
    }
    
    /**
     * 设置父类Fragment
     * 
     * @param parent
     */
    public void setParentFragment( Fragment parent) {
        // Only a FragmentProfile parent gets load and unLoad calls around each query task. Any
        // other parent, or no parent, gets no loading indicator.
        mParentFragment = parent;
    }

    @Override
    public int bindLayout() {
        return R.layout.device_profile_green_drive;
    }

    /**
     * Parses a device push as UTF-8 JSON. A message with PARAM whose KEY is not UPEVENTSTATUS
     * carries live data in PARAM.OBD or PARAM.X6. A message whose KEY is UPEVENTSTATUS is the
     * device's task result and becomes a GreenDriveTaskEvent with progress 100 for
     * mCurrentGreenType. Other KEY values and null data are ignored, and malformed JSON is only
     * logged.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] data, int dataLen, int paramId) {
        if (data == null) {
            return;
        }

        String result = new String(data, 0, data.length, Charset.forName("utf-8"));
        if (DEBUG) {
            LogManager.d(TAG, "deviceMsgCallback is " + result);

        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // Example: {"PARAM":{"OBD":{...}}} takes this branch.
            // {"KEY":"UPEVENTSTATUS","PARAM":{"ERRORCODE":0}} fails the KEY test, falls to the
            // else branch, and posts code 0 at progress 100.
            if (jsonObject.has("PARAM") && !"UPEVENTSTATUS".equals(jsonObject.optString("KEY"))) {
                jsonObject = jsonObject.getJSONObject("PARAM");
                if (jsonObject.has("OBD")) {
                    String obdData = jsonObject.getString("OBD");
                    GdsObdInfo gdsObdInfo = ObdUtils.parseJson(obdData);
                    // Order matters here: the OBD_DATA message is queued before
                    // UPDATE_MPDULE_DATA, so the handler caches the new info before it rebuilds
                    // the status text. The raw JSON goes to the log only while recording.
                    sendObdMessage(gdsObdInfo);
                    sendMessage(obdData);
                    mUpdateHandler.sendEmptyMessage(UPDATE_MPDULE_DATA);
                }

                if (jsonObject.has("X6")) {
                    String x6InfoData = jsonObject.getString("X6");
                    X6Info x6Info = gson.fromJson(x6InfoData, X6Info.class);
                    // setX6InfoData stores the sample in mX6Info synchronously, before the status
                    // refresh is queued, so the refresh reports the six-axis module as normal.
                    setX6InfoData(x6Info);
                    mUpdateHandler.sendEmptyMessage(UPDATE_MPDULE_DATA);
                }
            } else if (jsonObject.has("KEY")) {
                String key = jsonObject.getString("KEY");
                if (!"UPEVENTSTATUS".equals(key)) {
                    return;
                }
                int code = getErrorCode(jsonObject);
                // For remote import, remote export and OBD remote upgrade, updateLabelStatus reads
                // code 0 with progress 100 as finished. Any nonzero code ends the task with its
                // message.
                EventBus.getDefault().post(new MessageEvent.GreenDriveTaskEvent(mCurrentGreenType, code, 100));
            }
        } catch (JSONException e) {
            LogManager.e(TAG, "deviceMsgCallback is " + e.getMessage());
        }
    }

    /**
     * Returns -1 when the message has no PARAM object. A PARAM without an integer ERRORCODE throws
     * JSONException, which deviceMsgCallback catches and logs.
     */
    private int getErrorCode(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has("PARAM")) {
            return -1;
        }
        JSONObject jsonObjectParam = jsonObject.getJSONObject("PARAM");
        return jsonObjectParam.getInt("ERRORCODE");
    }

    @Override
    public void initViews(View... views) {
        // The six-axis tab and its divider are hidden when the version flag is off. The loading
        // tutorial tab shows only when the default locale's language is Chinese; for example "zh"
        // keeps it and "en" hides it.
        if (!VersionManager.common_GreenDrive_showGreenDriveSixAxisStatus) {
            views[0].findViewById(R.id.green_drive_sixaxis_data).setVisibility(View.GONE);
            views[0].findViewById(R.id.divider3).setVisibility(View.GONE);
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (!Locale.CHINESE.getLanguage().equals(language)) {
            views[0].findViewById(R.id.green_drive_loading_tutorial).setVisibility(View.GONE);
            views[0].findViewById(R.id.divider7).setVisibility(View.GONE);
        }
        // mAddLayout and mLayoutInflater must be set before setBaseInfoView, because
        // BaseInfoView.addView inflates through the inflater and attaches its panel into the
        // layout.
        mAddLayout = (FrameLayout) views[0].findViewById(R.id.green_drive_linearlayout);
        mLayoutInflater = LayoutInflater.from(getActivity());
        mGreenRadioGroup = (RadioGroup) views[0].findViewById(R.id.green_drive_radiogroup);
        // The listener is attached before the default panel is built. setBaseInfoView fills the
        // container directly rather than through a checked-change event.
        mGreenRadioGroup.setOnCheckedChangeListener(this);
        setBaseInfoView();
    }

    /**
     * Starts the per-minute base info query, enables upload-state reporting and registers for
     * device messages. onHiddenChanged toggles the last two, and onDestroy and onDestroyView undo
     * all three.
     */
    @Override
    public void doBusiness(Context mContext) {
        startupRealtimeStateTimer();
        startUpdateUploadStatus();
        BaseBiz.registerDevMsgCallback(this);
    }

    private void startupRealtimeStateTimer() {
        // Any earlier timer is cancelled first, so repeated calls leave only one timer running.
        if (mRealTimeStateTimer != null) {
            mRealTimeStateTimer.cancel();
            mRealTimeStateTimer = null;
        }

        mRealTimeStateTimer = new Timer();
        // Runs on the Timer thread, first immediately and then every PERIOD. The task is started
        // through runOnUiThread because an AsyncTask must be executed from the main thread. Ticks
        // while another panel is shown do nothing.
        mRealTimeStateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mCurrentState != sBaseInfo) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startAsyncTask(mCurrentState);
                    }
                });
            }
        }, 0, PERIOD);
    }

    /**
     * cancel(true) interrupts the previous query if it is still running. The new one runs on the
     * shared single config executor, so it starts only after any work queued there ahead of it.
     */
    private void startAsyncTask(int currentState) {
        if (mQueryRealtimeFaultAsyncTask != null) {
            mQueryRealtimeFaultAsyncTask.cancel(true);
            mQueryRealtimeFaultAsyncTask = null;
        }
        mQueryRealtimeFaultAsyncTask = new QueryRealtimeFaultAsyncTask();
        mQueryRealtimeFaultAsyncTask.executeOnExecutor(Constant.mSingleExecutorServiceToGetConfig, currentState);
    }

    private void shutdownRealtimeStateTimer() {
        if (mRealTimeStateTimer != null) {
            mRealTimeStateTimer.cancel();
            mRealTimeStateTimer = null;
        }
    }

    /**
     * Background query whose work depends on the state passed in. sBaseInfo gathers the GDS
     * version from the SDK, and the OBD version and engine type over HTTP, into
     * mGDSBaseInfoEntity. sAdjustSix runs the six-axis calibration call. Every other state does no
     * work. For any state, a FragmentProfile parent shows its loader before the query and hides it
     * after.
     */
    private class QueryRealtimeFaultAsyncTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile)mParentFragment).load();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile)mParentFragment).unLoad();
            }
            // The state is checked again because the user may have switched panels while the query
            // ran. mContext is null after onDetach, so no stale base info is written to a detached
            // view.
            if (mCurrentState == sBaseInfo) {
                if (mContext != null) {
                    if (mGDSBaseInfoEntity != null) {
                        setBaseInfo(mGDSBaseInfoEntity);
                    }
                }
            }
        }

        @Override
        protected Void doInBackground(Integer... params) {
            int state = params[0];
            if (state == sBaseInfo) {
                HashMap<String, String> obdEngineInfo = getOBDEngineInfo();
                // The empty defaults mean a failed lookup blanks the matching field instead of
                // leaving old text.
                String gdsVersion = "";
                String obdVersion = "";
                String engineType = "";
                DeviceVersionInfoEntity infoEntity = mGeneralImpl.queryVersionInfo();
                if (infoEntity != null) {
                    gdsVersion = infoEntity.getGds();
                }
                if (obdEngineInfo != null) {
                    obdVersion = obdEngineInfo.get("version");
                    engineType = obdEngineInfo.get("enginetype");
                   
                }
                // Written on the background thread and read in onPostExecute. AsyncTask makes the
                // effects of doInBackground visible to onPostExecute on the main thread.
                mGDSBaseInfoEntity.mGDSVersion = gdsVersion;
                mGDSBaseInfoEntity.mOBDVersion = obdVersion;
                mGDSBaseInfoEntity.mEngineModel = engineType;
            }else if(state == sAdjustSix) {
                mGeneralImpl.setAdjustSixAxisWithExtern();
                // Switching the state to sSixAxis stops a later onHiddenChanged from repeating the
                // calibration, because onHiddenChanged passes mCurrentState to startAsyncTask.
                mCurrentState = sSixAxis;
            }
            return null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            startAsyncTask(mCurrentState);
            startUpdateUploadStatus();
            BaseBiz.registerDevMsgCallback(this);
        } else {
            if (mQueryRealtimeFaultAsyncTask != null) {
                mQueryRealtimeFaultAsyncTask.cancel(true);
                mQueryRealtimeFaultAsyncTask = null;
            }
            stopUpdateUploadStatus();
            BaseBiz.unRegisterDevMsgCallback(this);
        }
    }

    /**
     * Runs on the main thread for events from SchTimerTask, getTaskEntity and deviceMsgCallback.
     * The event's own type picks the TextView for the message, while mCurrentGreenType decides
     * whether progress 100 counts as completion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLabelStatus(MessageEvent.GreenDriveTaskEvent event) {
        int greenType = event.getType();
        int progress = event.getProgress();
        int code = event.getErrorCode();
        // 更新任务已经完成
        if ((mCurrentGreenType == GDS_ROMOTEIMPORT_PARAMS_CONFIG || mCurrentGreenType == GDS_ROMOTEEXPORT_PARAMS_CONFIG || mCurrentGreenType == OBD_UPGRADE_REMOTE) && progress == COMPLETE_PROGRESS) {
            code = ErrorCode.TASK_COMPLETE.getCode();
        }

        int progressFinal = 0;
        // 更新任务已经完成
        if (code == ErrorCode.TASK_COMPLETE.getCode()) {
            progressFinal = COMPLETE_PROGRESS;
        } else if (code == 0) {
            // 提升进度条的进度
            progressFinal = progress;
        } else {
            // 执行失败，结束进度条流程
            progressFinal = 0;
        }
        // Any nonzero code ends the task. showErrorText writes its text in the colour that
        // ErrorCode.parseCodeColor picks, the poller is stopped, and the loading dialog is closed.
        if (code != 0) {
            showErrorText(greenType, code);
            freeUpdateTimer();
            mMainActivity.hideGDSConfigLoadingDialog();
        } else {
            mMainActivity.setGDSLoadingProgress(progressFinal);
        }
    }

    /**
     * Cancels the poll timer and its task and clears both references; when neither is set it does
     * nothing. A cancelled Timer cannot be scheduled again, which is why startUpdaterTimer builds
     * a new one.
     */
    private void freeUpdateTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mSchTimerTask != null) {
            mSchTimerTask.cancel();
            mSchTimerTask = null;
        }
    }

    /**
     * 更新远程升级进度，达到100时提示超时
     * 
     * @param progress
     * @param type
     */
    private void setProgress(final int progress, final int type) {
        if (mMainActivity == null) {
            return;
        }
        // Negative progress is ignored. Both branches post to mUpdateHandler because the remote
        // process timers call this method from their Timer threads. Example: 60 of 120 GDS ticks
        // gives 50 and only moves the bar; 120 of 120 gives 100, which hides the dialog, shows the
        // timeout text and cancels the matching process timer.
        if (progress >= 0 && progress < 100) {
            mUpdateHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mMainActivity != null) {
                        mMainActivity.setUpgradeProgress(progress);
                    }
                }
            });
        } else if (progress >= 100) {
            mUpdateHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMainActivity.hideUpgradeLoadingDialog();
                    if (type == UPGRADE_TYPE_GDS) {
                        if (mGdsUpgradeView != null) {
                            mGdsUpgradeView.mUpgradeErrorTv.setText(getResources().getString(R.string.obd_upgrade_timeout));
                            mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        if (remoteGDSUpgradeProcessTimer != null) {
                            remoteGDSUpgradeProcessTimer.cancel();
                            remoteGDSUpgradeProcessTimer = null;
                        }
                    } else if (type == UPGRADE_TYPE_OBD) {
                        if (mObUpgradeView != null) {
                            mObUpgradeView.mErrorPromptTv.setText(getResources().getString(R.string.obd_upgrade_timeout));
                            mObUpgradeView.mErrorPromptTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        if (remoteOBDUpgradeProcessTimer != null) {
                            remoteOBDUpgradeProcessTimer.cancel();
                            remoteOBDUpgradeProcessTimer = null;
                        }
                    }
                }
            });
        }
    }

    private void setBaseInfo(GDSBaseInfoEntity data) {
        if (mBaseInfoView != null && data != null) {
            mBaseInfoView.mGDSVersionTextView.setText(data.mGDSVersion);
            mBaseInfoView.mOBDVersionTextView.setText(data.mOBDVersion);
            mBaseInfoView.mEngineModelTextView.setText(data.mEngineModel);
        }
    }

    /**
     * A fresh BaseInfoView is built every time this panel is selected, because resetViewValue has
     * removed the previous views. The status text is filled at once from the cached OBD and
     * six-axis data.
     */
    private void setBaseInfoView() {
        mBaseInfoView = new BaseInfoView();
        mBaseInfoView.addView();
        setModuleStatus();
    }

    /**
     * Builds three lines: OBD data status, OBD link status and six-axis status. The first two read
     * normal only when the cached info exists and its pick status or link status is 0. The
     * six-axis line reads normal whenever any sample is cached. Example: pick status 0, link
     * status 1 and no six-axis sample give normal, not available, not available. Returns early
     * once the fragment is detached.
     */
    private void setModuleStatus() {

        if (getActivity() == null) {
            return;
        }

        String obdDataString = getActivity().getResources().getString(R.string.green_drive_obd_data_status);
        String obdStatusString = getActivity().getResources().getString(R.string.green_drive_obd_status);
        String SixAxisString = getActivity().getResources().getString(R.string.green_drive_SixAxis_status);
        if (mBaseInfoView != null) {
            TextView statusTx = mBaseInfoView.mModuleStatusTextView;
            String old = statusTx.getText().toString();
            if (mObdInfo != null && mObdInfo.getObdPickStatus() == 0) {
                obdDataString += getActivity().getResources().getString(R.string.green_drive_obd_status_normal);
            }else {
                obdDataString += getActivity().getResources().getString(R.string.green_drive_obd_status_not_available);
            }

            obdDataString += "\n";
            obdDataString += obdStatusString;
            if (mObdInfo != null && mObdInfo.getObdStatus() == 0) {
                obdDataString += getActivity().getResources().getString(R.string.green_drive_obd_status_normal);
            }else {
                obdDataString += getActivity().getResources().getString(R.string.green_drive_obd_status_not_available);
            }
            obdDataString += "\n";
            obdDataString += SixAxisString;
            if (mX6Info != null) {
                obdDataString += getActivity().getResources().getString(R.string.green_drive_obd_status_normal);
            }else {
                obdDataString += getActivity().getResources().getString(R.string.green_drive_obd_status_not_available);
            }
            setText(statusTx,obdDataString);
        }
    }

    private void setText(TextView textView,String data) {
        if (textView != null) {
            textView.setText(data);
        }
    }

    /**
     * The cached OBD info is shown at once, so the new panel is not empty while it waits for the
     * next device push.
     */
    private void setOBDDataView() {
        mOBDDataView = new OBDDataView(mMainActivity, mLayoutInflater, mAddLayout);
        mOBDDataView.addView();
        if (mObdInfo != null) {
            mOBDDataView.setObdInfo(mObdInfo);
        }
    }

    private void setObdUpgradeView() {
        mObUpgradeView = new OBDUpgradeView(mMainActivity, mLayoutInflater, mAddLayout);
        mObUpgradeView.addView();
    }

    /**
     * Caches the sample even when no six-axis panel exists, then updates that panel on the main
     * thread. The lambda uses the captured parameter, not the field. Values are divided by 100.0
     * before display, so a raw X of 981 shows as 9.81 followed by the g unit string, and a raw AZ
     * of -5 shows as -0.05 followed by the rad unit.
     */
    private void setX6InfoData(X6Info x6Info) {
        mX6Info = x6Info;
        if (mMainActivity == null) {
            return;
        }
        if (mSixAxisView != null) {
            if (x6Info != null) {
                getActivity().runOnUiThread(() -> {
                    // runOnUiThread may run this after the fragment has been detached or while the
                    // activity is finishing. getResources() on a detached fragment throws
                    // IllegalStateException, so the code returns first.
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                        return;
                    }
                    mSixAxisView.mZhouValueTextViewX.setText(String.valueOf(x6Info.X / 100.0) + " " + getResources().getString(R.string.zhou_unit_g));
                    mSixAxisView.mZhouValueTextViewY.setText(String.valueOf(x6Info.Y / 100.0) + " " + getResources().getString(R.string.zhou_unit_g));
                    mSixAxisView.mZhouValueTextViewZ.setText(String.valueOf(x6Info.Z / 100.0) + " " + getResources().getString(R.string.zhou_unit_g));
                    mSixAxisView.mZhouValueTextViewAX.setText(String.valueOf(x6Info.AX / 100.0) + " " + getResources().getString(R.string.zhou_unit_rad));
                    mSixAxisView.mZhouValueTextViewAY.setText(String.valueOf(x6Info.AY / 100.0) + " " + getResources().getString(R.string.zhou_unit_rad));
                    mSixAxisView.mZhouValueTextViewAZ.setText(String.valueOf(x6Info.AZ / 100.0) + " " + getResources().getString(R.string.zhou_unit_rad));
                });

            }
        }
    }

    /**
     * Starts a config task or a U-disk upgrade. mCurrentGreenType is set first so every event for
     * this task is tagged with it, and beforeExport writes the executing text on the caller's
     * thread before the device call. The call runs on the single config executor and its code
     * comes back on the main thread: 0 opens the loading dialog and starts the poller, and any
     * other code is shown as an error. Exceptions are only logged.
     */
    private void exportTask(int type) {
        mCurrentGreenType = type;
        beforeExport(type);
        Observable.create((ObservableEmitter<Integer> emitter) -> emitter.onNext(executeExportTask(type)))
            .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                if (result == 0) {
                    mMainActivity.showGDSConfigLoadingDialog(getResources().getString(R.string.EXECUTING), 2,
                            getResources().getColor(R.color.execute_success));
                    startUpdaterTimer(type);
                }else {
                    showErrorText(type, result);
                }
            }, throwable -> {
                Log.e("ai", throwable.getMessage());
            });
    }

    /**
     * 升级GDS 与 OBD 都会调用此方法 所以 适用于 GDSUpgradeView 与 obdUpgradeView
     * 
     * @param type
     * @param file
     */
    private void upgradeTask(int type, Object... file) {
        // Differs from exportTask in three ways. It runs on the io scheduler rather than the
        // single config executor. It passes the file path, and for OBD the engine type, through to
        // executeExportTask. It opens the dialog with 1 where exportTask passes 2.
        mCurrentGreenType = type;
        beforeExport(type);
        Observable.create((ObservableEmitter<Integer> emitter) -> emitter.onNext(executeExportTask(type, file)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                if (result == 0) {
                    mMainActivity.showGDSConfigLoadingDialog(getResources().getString(R.string.EXECUTING), 1,
                            getResources().getColor(R.color.execute_success));
                    startUpdaterTimer(type);
                }else {
                    showErrorText(type, result);
                }
            }, throwable -> {
                Log.e("ai", throwable.getMessage());
            });
    }

    /**
     * Only the four config types change text here; upgrade types pass through untouched. Each
     * config type sets the EXECUTING message, coloured by ErrorCode.parseCodeColor.
     * mConfigFileView has to exist for config types, and it does, because those tasks start only
     * from its buttons.
     */
    private void beforeExport(int type) {
        if (type == GDS_UEXPORT_PARAMS_CONFIG) {
            if (mContext != null) {
                mConfigFileView.mExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                    mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                } else {
                    mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                }
            }
        } else if(type == GDS_UIMPORT_PARAMS_CONFIG){
            if (mContext != null) {
                mConfigFileView.mImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                    mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                } else {
                    mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                }
            }
        } else if(type == GDS_ROMOTEIMPORT_PARAMS_CONFIG){
            if (mContext != null) {
                mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                    mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                } else {
                    mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                }
            }
        } else if (type == GDS_ROMOTEEXPORT_PARAMS_CONFIG) {
            if (mContext != null) {
                mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                    mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                } else {
                    mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                }
            }
        }
    }

    /**
     * Runs on a background thread and returns the SDK's request code, which callers treat as
     * accepted when it is 0. Several branches also record the code or a task id in the matching
     * fields. U-disk calls get the id through the one-element taskIds array that the SDK fills,
     * while remote calls use the fixed id 0. An unknown type returns -1 without making any call.
     */
    private int executeExportTask(int type, Object... url) {
        int code = -1;
        int taskIds[] = new int[1];
        if (type == GDS_UEXPORT_PARAMS_CONFIG) {
            code = mGeneralImpl.exportGDSConfigFile(taskIds);
            mGDSUExportRequestResult = code;
        } else if(type == GDS_UIMPORT_PARAMS_CONFIG){
            code = mGeneralImpl.importGDSConfigFile(taskIds);
            mGDSUImportRequestResult = code;
            mGDSUImportTaskId = taskIds[0];
        } else if(type == GDS_ROMOTEIMPORT_PARAMS_CONFIG){ 
            code = mGeneralImpl.remoteImportGDSConfig(MDVR_CONFIG_IMPORT_FILEPATH, 0);
            mGDSRemoteImportRequestResult = code;
        } else if (type == GDS_ROMOTEEXPORT_PARAMS_CONFIG) {
            // 远程拷贝GDS配置参数 GDS/MDVR/Config
            if (!FileUtils.isFileExist(MDVR_CONFIG)) {
                FileUtils.createMrdirs(MDVR_CONFIG);
            }
            // The Config folder is created first so the export target exists. The full target is
            // Constant.SDCARD_ROOT_PATH followed by GDS/MDVR/Config/config.gdp.
            code = mGeneralImpl.remoteExportGDSConfig(Constant.SDCARD_ROOT_PATH + MDVR_CONFIG + MDVR_CONFIG_FileName, 0);
            mGDSRemoteExportRequestResult = code;
            mGDSRemoteExportTaskId = 0;
        } else if (type == GDS_UPGRADE_UDISK) {
            //升级U盘里的GDS文件
            code = mGeneralImpl.upgradeGDS(taskIds);
            mGDSUUpgradeRequestResult = code;
            mGDSUUpgradeTaskId = taskIds[0];
        } else if (type == GDS_UPGRADE_REMOTE) {
            //远程升级GDS
            String path = url[0].toString();
            // The path comes from url[0], a String that upgradeTask passes through.
            code = mGeneralImpl.upgradeRemoteGDS(path, 0);
            mGDSRemoteUpgradeTaskId = 0;
        } else if (type == OBD_UPGRADE_REMOTE) {
            // 远程升级 OBD
            String path = url[0].toString();
            // url[1] is the boxed Integer from remoteUpgradeOBD, and the cast unboxes it.
            // mOBDRemoteUpgradeTaskId, which the OK handler resets to -7, is passed as the task id
            // argument.
            int enginetype = (int) url[1];
            code = mGeneralImpl.upgradeRemoteOBD(path, mOBDRemoteUpgradeTaskId, enginetype);
        }
        return code;
    }

    /**
     * Maps the task type to the panel's message TextView. Any type not listed, which in practice
     * is OBD_UPGRADE_REMOTE, goes to the OBD upgrade panel. The matching panel object and mContext
     * must exist when this runs. The colour comes from ErrorCode.parseCodeColor, so a completion
     * code can show in the success colour.
     */
    private void showErrorText(int type, int code) {
        TextView tv = null;
        if (type == GDS_UIMPORT_PARAMS_CONFIG) {
            tv = mConfigFileView.mImportConfigErrorInfoTextView;
        } else if (type == GDS_UEXPORT_PARAMS_CONFIG) {
            tv = mConfigFileView.mExportConfigErrorInfoTextView;
        } else if (type == GDS_ROMOTEIMPORT_PARAMS_CONFIG) {
            tv = mConfigFileView.mRemoteImportConfigErrorInfoTextView;
        } else if (type == GDS_ROMOTEEXPORT_PARAMS_CONFIG) {
            tv = mConfigFileView.mRemoteExportConfigErrorInfoTextView;
        } else if (type == GDS_UPGRADE_UDISK) {
            tv = mGdsUpgradeView.mUpgradeErrorTv;
        } else if (type == GDS_UPGRADE_REMOTE) {
            tv = mGdsUpgradeView.mUpgradeErrorTv;
        } else {
            tv = mObUpgradeView.mErrorPromptTv;
        }
        tv.setText(mContext.getResources().getString(ErrorCode.parseCode(code)));
        if (ErrorCode.parseCodeColor(code)) {
            tv.setTextColor(mContext.getResources().getColor(R.color.execute_success));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
        }
    }

    /**
     * Stops any previous poller so only one runs, then maps the task type to a query mode. U-disk
     * upgrade maps to U_UPGRADE_FILE, both remote upgrades to REMOTE_UPGRADE_FILE, both exports to
     * EXPORT_FILE, and the remaining types, the two imports, to IMPORT_FILE. The export file type
     * is GDSCONFIG_FILE in every case.
     */
    private void startUpdaterTimer(int type) {
        freeUpdateTimer();
        mUpdateTimer = new Timer();
        if (type == GDS_UPGRADE_UDISK) {
            mSchTimerTask = new SchTimerTask(type, U_UPGRADE_FILE, STNetDevExportFileType.GDSCONFIG_FILE);
        } else if (type == GDS_UPGRADE_REMOTE || type == OBD_UPGRADE_REMOTE) {
            mSchTimerTask = new SchTimerTask(type, REMOTE_UPGRADE_FILE, STNetDevExportFileType.GDSCONFIG_FILE);
        } else if (type == GDS_UEXPORT_PARAMS_CONFIG || type == GDS_ROMOTEEXPORT_PARAMS_CONFIG) {
            mSchTimerTask = new SchTimerTask(type, EXPORT_FILE, STNetDevExportFileType.GDSCONFIG_FILE);
        } else {
            mSchTimerTask = new SchTimerTask(type, IMPORT_FILE, STNetDevExportFileType.GDSCONFIG_FILE);
        }
        //最短1s更新一次数据 期间会收到新的消息更新
        mUpdateTimer.schedule(mSchTimerTask, 1000, 1000);
    }

    /**
     * Timer-thread poll for one task. Each tick asks the SDK for progress in the chosen mode, then
     * reads the reply in one of two shapes: a KEY of GETPROGRESS with a RESPONSE object that
     * getTaskEntity converts, or a body with PRO and, on error, ERRORCODE. Every outcome becomes a
     * GreenDriveTaskEvent on EventBus. The task does not stop itself; updateLabelStatus stops it
     * through freeUpdateTimer once a nonzero code arrives.
     */
    private class SchTimerTask extends TimerTask {

        private int type;
        private int fileType;
        private STNetDevExportFileType exportFileType;

        public SchTimerTask(int type, int fileType, STNetDevExportFileType exportFileType) {
            super();
            this.type = type;
            this.fileType = fileType;
            this.exportFileType = exportFileType;
        }


        @Override
        public void run() {
            int code = -1;
            STResponseData sTResponseData = null;
            if (0 == fileType) {
                STNetDevExportFileType type = exportFileType;
                sTResponseData = (STResponseData) mGeneralImpl.getExportFileProcess(type);
            }else if (1 == fileType) {
                sTResponseData = (STResponseData) mGeneralImpl.getImportFileProcess();
            } else if (2 == fileType) {
                sTResponseData = (STResponseData) mGeneralImpl.getUpgradeProcess(STNetDevUpgradeFileType.UPGRADE_GDS, -1);
            } else {
                // Remote upgrades are queried with id 0, the same fixed id that the remote start
                // calls use.
                sTResponseData = (STResponseData) mGeneralImpl.getRemoteUpgradeProcess(0);
            }
            // The reply is cast to STResponseData, and its error code is read before the body is
            // parsed.
            LogManager.d(TAG, "---->" + sTResponseData.getResponseStr());
            code = sTResponseData.getError();
            try {
                JSONObject jsonObject = new JSONObject(sTResponseData.getResponseStr());
                if (jsonObject.has("KEY")) {
                    String key = jsonObject.getString("KEY");
                    // A reply with any other KEY is skipped for this tick and polled again a
                    // second later.
                    if (!"GETPROGRESS".equals(key)) {
                        return;
                    }
                    MessageEvent.GreenDriveTaskEvent taskEntity = getTaskEntity(jsonObject.getJSONObject("RESPONSE"));
                    EventBus.getDefault().post(taskEntity);
                } else {
                    int progress = 0;
                    if (jsonObject.has("PRO")) {
                        progress = jsonObject.getInt("PRO");
                    }
                    if (code != 0) {
                        int parseErrorCode = -1;
                        // When the SDK error is 7, the posted code is taken from the body's
                        // ERRORCODE; otherwise the SDK error itself is posted. Example: error 7
                        // with ERRORCODE 12 posts 12, and error 3 posts 3, each with the PRO value
                        // read above.
                        if (code == 7) {
                            parseErrorCode = jsonObject.getInt("ERRORCODE");
                        } else {
                            parseErrorCode = code;
                        }
                        EventBus.getDefault().post(new MessageEvent.GreenDriveTaskEvent(type, parseErrorCode, progress));
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent.GreenDriveTaskEvent(type, code, progress));
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON, or lacks a field read above, posts code -1 with
                // progress 0. updateLabelStatus treats that as a failure and stops the poller.
                Log.e(TAG, e.getMessage());
                EventBus.getDefault().post(new MessageEvent.GreenDriveTaskEvent(type, -1, 0));
            }
        }
    }
    /**
     * 获取进度实体
     * 
     * @param object
     * @return
     * @throws JSONException
     */
    private MessageEvent.GreenDriveTaskEvent getTaskEntity(JSONObject object) throws JSONException {
        // DEVCODE becomes the event's error code, and the event is tagged with mCurrentGreenType
        // rather than the poller's own type. A missing field throws JSONException, which
        // SchTimerTask turns into a -1 event.
        int remainder = object.getInt("GETSIZE");
        int code = object.getInt("DEVCODE");
        int dividend = object.getInt("TOTALSIZE");
        // Progress is GETSIZE as a percentage of TOTALSIZE. For example, 150 of 200 gives 75, and
        // a complete transfer (200 of 200) gives 100. A TOTALSIZE of 0 gives 0.
        int progress = dividend == 0 ? 0 : (int) (remainder * 100L / dividend);
        return new MessageEvent.GreenDriveTaskEvent(mCurrentGreenType, code, progress);
    }

    /**
     * Process timer for remoteUpgradeGDS. It ticks once a second, and progress is estimated from
     * elapsed ticks out of remoteGDSUpgradeWait, which is 120 ticks or two minutes. The timer
     * thread writes remoteGDSCount.
     */
    private Timer remoteGDSUpgradeProcessTimer;
    private int remoteGDSUpgradeWait = 60 * 2;
    private int remoteGDSCount = 0;

    /**
     * Starts a remote GDS upgrade directly rather than through upgradeTask. The loading dialog
     * opens first, then upgradeRemoteGDS runs on BaseBiz's executor. Code 0 starts the one-second
     * estimate timer, -1 shows the unstable network message, and any other code is shown through
     * ErrorCode.parseCode. Each of these view changes is posted to mUpdateHandler.
     */
    private void remoteUpgradeGDS(final File file) {
        if (mMainActivity != null) {
            mMainActivity.showUpgradeLoadingDialog();
        }

        BaseBiz.executeMulti(new Runnable() {
            @Override
            public void run() {
                // The task id is set to 0 only when the device accepts the request, which marks
                // the upgrade as running for the estimate timer.
                int code = mGeneralImpl.upgradeRemoteGDS(file.getPath(), 0);
                if (code == 0) {
                    mGDSRemoteUpgradeTaskId = 0;
                    remoteGDSCount = 0;
                    // A previous estimate timer is cancelled and the count reset, so a new upgrade
                    // starts at 0.
                    if (remoteGDSUpgradeProcessTimer != null) {
                        remoteGDSUpgradeProcessTimer.cancel();
                        remoteGDSUpgradeProcessTimer = null;
                    }
                    remoteGDSUpgradeProcessTimer = new Timer();
                    TimerTask updateTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Example: after the 60th tick remoteGDSCount is 60, and 60 * 100 /
                            // 120 reports 50. On the 120th tick the ratio reaches 100, which
                            // setProgress treats as a timeout and uses to cancel this timer. This
                            // branch handles a tick that still runs after the count has reached
                            // the limit.
                            if (remoteGDSCount == remoteGDSUpgradeWait) {
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mMainActivity != null) {
                                            mMainActivity.hideUpgradeLoadingDialog();
                                        }
                                        if (mGdsUpgradeView != null) {
                                            mGdsUpgradeView.mUpgradeErrorTv.setText(getResources().getString(R.string.obd_upgrade_timeout));
                                            mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        }
                                    }
                                });
                                remoteGDSCount = 0;
                                return;
                            }
                            remoteGDSCount++;
                            // After resetConfigValue puts the id back to -6, the ticks keep
                            // counting but report no progress.
                            if (mGDSRemoteUpgradeTaskId == -6) {
                                return;
                            }
                            int progressRatio = remoteGDSCount * 100 / remoteGDSUpgradeWait;
                            setProgress(progressRatio, UPGRADE_TYPE_GDS);
                        }
                    };
                    remoteGDSUpgradeProcessTimer.schedule(updateTask, 0, 1000);
                } else if (code == -1) {
                    // 更新界面提示
                    mUpdateHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mMainActivity != null) {
                                mMainActivity.hideUpgradeLoadingDialog();
                            }
                            mGdsUpgradeView.mUpgradeErrorTv.setText(getResources().getString(ErrorCode.parseCode(ErrorCode.UNSTABLE_NET.getCode())));
                            mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                    });
                } else {
                    mUpdateHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mMainActivity != null) {
                                mMainActivity.hideUpgradeLoadingDialog();
                            }
                            mGdsUpgradeView.mUpgradeErrorTv.setText(getResources().getString(ErrorCode.parseCode(code)));
                            mGdsUpgradeView.mUpgradeErrorTv.setTextColor(getResources().getColor(R.color.execute_failed));
                        }
                    });
                }
            }
        });
    }

    /**
     * 拿OBD升级文件路径与EngineType 去做升级
     */
    private void remoteUpgradeOBD() {
        // Reads the chosen zip name from the file spinner. A null or empty name means the list is
        // empty, and the prompt says so.
        String fileName = (String) mObUpgradeView.mOBDUpgradeFileSpinner.getSelectedItem();
        if (fileName == null || "".equals(fileName)) {
            mObUpgradeView.mErrorPromptTv.setText(mContext.getResources().getString(R.string.green_drive_obd_upgrade_file_empty));
            mObUpgradeView.mErrorPromptTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
            return;
        }
        File obdBinFile = obdBinFileMap.get(fileName);
        if (obdBinFile.getPath() == null) {
            
            return;
        }
        String select = (String) mObUpgradeView.mDemarcateSpinner.getSelectedItem();
        int engineType = -1;
        try {
            Set<Map.Entry<String, String>> entrySet = engineTypeFileMap.get(fileName).entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String value = next.getValue();
                if (value.equals(select)) {
                    engineType = Integer.parseInt(next.getKey(), 16);
                }
            }
            // With no matching value, engineType stays -1 and no upgrade starts.
            if (engineType != -1) {
                upgradeTask(OBD_UPGRADE_REMOTE, obdBinFile.getPath(), engineType);
            }
        } catch (NumberFormatException e) {
            // A key that is not valid hex shows the engine type error instead.
            mObUpgradeView.mErrorPromptTv.setText(getResources().getString(R.string.green_drive_file_engine_type_error));
            mObUpgradeView.mErrorPromptTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
            e.printStackTrace();
        }
    }

    private Timer remoteOBDUpgradeProcessTimer;
    private int remoteOBDUpgradeWait = 160 * 2;
    private int remoteOBDCount = 0;

    /**
     * Hides the upgrade dialog, then on the main thread shows the text for mOBDRemoteUpgradeResult
     * and resets all task fields. The reset runs in the same Runnable after the result is read, so
     * the result is not lost to the sentinel. A version query is restarted only if one already
     * exists, which is once the OBD panel has been opened. The OBD estimate timer is then
     * cancelled.
     */
    private void setRemoteOBDUpgradeResult() {
        mUpdateHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMainActivity != null) {
                    mMainActivity.hideUpgradeLoadingDialog();
                }
            }
        });

        if (mObUpgradeView != null) {
            mUpdateHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mMainActivity != null) {
                        mObUpgradeView.mErrorPromptTv.setText(getResources().getString(ErrorCode.parseCode(mOBDRemoteUpgradeResult)));
                        if (ErrorCode.parseCodeColor(mOBDRemoteUpgradeResult)) {
                            mObUpgradeView.mErrorPromptTv.setTextColor(getResources().getColor(R.color.execute_success));
                        } else {
                            mObUpgradeView.mErrorPromptTv.setTextColor(getResources().getColor(R.color.execute_failed));
                        }
                        resetConfigValue();
                    }
                }
            });
        }

        /** 重新获取数据 */
        if (mQueryVersionTask != null) {
            // The old query is cancelled and a new one started, so the panel shows the version
            // after the upgrade.
            mQueryVersionTask.cancel(true);
            mQueryVersionTask = null;
            mQueryVersionTask = new QueryVersionTask();
            mQueryVersionTask.execute();
        }

        if (remoteOBDUpgradeProcessTimer != null) {
            remoteOBDUpgradeProcessTimer.cancel();
            remoteOBDUpgradeProcessTimer = null;
        }
    }

    /**
     * GDS counterpart of setRemoteOBDUpgradeResult; it returns at once when mMainActivity is null.
     * The result code is read when the posted Runnable runs, not when this method is called, and
     * the estimate timer is cancelled.
     */
    private void setRemoteGDSUpgradeResult() {
        if (mMainActivity == null) {
            return;
        }
        mUpdateHandler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.hideUpgradeLoadingDialog();
            }
        });

        if (mGdsUpgradeView != null) {
            mUpdateHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGdsUpgradeView.mUpgradeErrorTv.setText(getResources().getString(ErrorCode.parseCode(mGDSRemoteUpgradeResult)));
                    if (ErrorCode.parseCodeColor(mGDSRemoteUpgradeResult)) {
                        mGdsUpgradeView.mUpgradeErrorTv.setTextColor(getResources().getColor(R.color.execute_success));
                    } else {
                        mGdsUpgradeView.mUpgradeErrorTv.setTextColor(getResources().getColor(R.color.execute_failed));
                    }
                }
            });
        }

        if (remoteGDSUpgradeProcessTimer != null) {
            remoteGDSUpgradeProcessTimer.cancel();
            remoteGDSUpgradeProcessTimer = null;
        }
    }

    /**
     * Puts every task field back to its sentinel. The polling loops read a sentinel as "no result
     * yet", so this runs after each task ends and before the next one starts. It is called from
     * both the main thread and the background pollers.
     */
    private void resetConfigValue() {
        mGDSUImportTaskId = -1;
        mGDSUImportRequestResult = -1;
        mGDSUImportResult = -1;
        mGDSUExportTaskId = -2;
        mGDSUExportRequestResult = -2;
        mGDSUExportResult = -2;
        mGDSRemoteImportTaskId = -3;
        mGDSRemoteImportRequestResult = -3;
        mGDSRemoteImportResult = -3;

        mGDSRemoteExportTaskId = -4;
        mGDSRemoteExportRequestResult = -4;
        mGDSRemoteExportResult = -4;

        mGDSUUpgradeTaskId = -5;
        mGDSUUpgradeRequestResult = -5;
        mGDSUUpgradeResult = -5;

        mGDSRemoteUpgradeTaskId = -6;
        mGDSRemoteUpgradeRequestResult = -6;
        mGDSRemoteUpgradeResult = -6;

        mOBDRemoteUpgradeTaskId = -7;
        mOBDRemoteUpgradeRequestResult = -7;
        mOBDRemoteUpgradeResult = -7;
    }

    /**
     * Clears the container, then builds the chosen panel from scratch, so view references held by
     * earlier panel objects point at detached views. Choosing base info, OBD data or six-axis also
     * restarts the background query. That query does work only for base info, but it still toggles
     * the parent's loader.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        resetViewValue();
        switch (checkedId) {
        case R.id.green_drive_base_info:
            // 基础信息
            mCurrentState = sBaseInfo;
            setBaseInfoView();
            // The cached base info is shown at once, and the restarted query refreshes it when it
            // finishes.
            setBaseInfo(mGDSBaseInfoEntity);
            startAsyncTask(mCurrentState);
            break;
        case R.id.green_drive_obd_data:
            // obd数据
            mCurrentState = sObdData;
            setOBDDataView();
            startAsyncTask(mCurrentState);
            break;
        case R.id.green_drive_sixaxis_data:
            // 六轴数据
            mCurrentState = sSixAxis;
            mSixAxisView = new SixAxisView();
            mSixAxisView.addView();
            // The last cached sample and the status are shown at once instead of the zero
            // defaults.
            setX6InfoData(mX6Info);
            setModuleStatus();
            startAsyncTask(mCurrentState);
            break;
        case R.id.green_drive_driving_behavior:
            // 驾驶行为
            mCurrentState = sDriveBehavior;
            mDriveBehaviorView = new DriveBehaviorView();
            mDriveBehaviorView.addView();
            // The drive behavior timer is replaced rather than rescheduled. The new one refreshes
            // the counts every second on the main thread.
            if (mDriverActionTimer != null) {
                mDriverActionTimer.cancel();
                mDriverActionTimer = null;
            }
            mDriverActionTimer = new Timer();
            mDriverActionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(() -> {
                        setDriverActionViewData();
                    });
                }
            }, 0, 1000);
            break;
        case R.id.green_drive_import_confile:
            // 导入配置文件
            mCurrentState = sImportConFile;
            mConfigFileView = new ConfigFileView();
            mConfigFileView.addView();
            break;
        case R.id.green_drive_gds_upgrade:
            // GDS固件升级
            mCurrentState = sGdsFirmwareUpgrade;
            mGdsUpgradeView = new GDSUpgradeView();
            mGdsUpgradeView.addView();
            break;
        case R.id.green_drive_obd_upgrade:
            // OBD标定固件升级
            mCurrentState = sObdCalibrationUpgrade;
            setObdUpgradeView();
            // Any running version query is cancelled, and a new one fills the version and engine
            // fields of the new panel.
            if (mQueryVersionTask != null) {
                mQueryVersionTask.cancel(true);
                mQueryVersionTask = null;
            }
            mQueryVersionTask = new QueryVersionTask();
            mQueryVersionTask.execute();
            // 设置Spinner获取数据;
            getOBDUpgradeFileList();
            if (mObUpgradeView != null) {
                mObUpgradeView.mOBDUpgradeFileAdapter.clear();
                if (!obdBinFileMap.isEmpty()) {
                    mObUpgradeView.mOBDUpgradeFileAdapter.addAll(obdBinFileMap.keySet());
                    //从obdFile里找出 分度文件
                    String value = mObUpgradeView.mOBDUpgradeFileAdapter.getItem(0);
                    if (engineTypeFileMap.containsKey(value)) {
                        mObUpgradeView.mDemarcateFileAdapter.clear();
                        mObUpgradeView.mDemarcateFileAdapter.addAll(engineTypeFileMap.get(value).values());
                    }
                }
            }
            // Listeners are attached after the adapters hold data; the OK button gets a
            // confirmation dialog.
            setOBDFileSpinnerItemSelectedListener();
            setOBDUpgradeOnClickListener();
            break;
        case R.id.green_drive_loading_tutorial:
            // 载入教学
            startActivity(new Intent(getActivity(), LoadGuideActivity.class));
            break;
        default:
            break;
        }
    }

    /**
     * 扫描Obd文件夹下的.zip文件 解压到TEMP文件夹 获取bin文件与发动机类型
     */
    private void getOBDUpgradeFileList() {
        // For each zip not yet in obdBinFileMap: strip the extension (calib_v2.zip becomes
        // calib_v2), unpack into MDVR_OBD_TEMP/calib_v2/ unless that folder exists, read the first
        // .txt there as GB2312 into engineTypeFileMap, and, if that gave entries, record the first
        // .bin in obdBinFileMap. Lines without a comma are skipped, and later duplicate keys
        // overwrite earlier ones. A zip without engine entries or a .bin stays out of
        // obdBinFileMap and is scanned again next time. A missing MDVR_OBD folder is created,
        // leaving the maps unchanged.
        if (FileUtils.isFileExist(MDVR_OBD)) {
            List<File> fileList = new ArrayList<File>();
            fileList = FileUtils.getFile(MDVR_OBD, MDVR_OBD_Zip_Suffix);
            if (fileList.size() > 0) {
                for (File file : fileList) {
                    String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
                    if (obdBinFileMap.containsKey(fileName)) {
                        continue;
                    }
                    String splitFile = MDVR_OBD_TEMP + File.separator + fileName + File.separator;
                    // 没有解压目录时才解压
                    if (!FileUtils.isFileExist(splitFile)) {
                        FileUtils.Unzip(MDVR_OBD + File.separator + fileName + "." + MDVR_OBD_Zip_Suffix, splitFile);
                    }
                    File txtFile = null;
                    ArrayList<File> txtFileList = FileUtils.getFile(splitFile, MDVR_OBD_Zip_Txt_Suffix);
                    if (txtFileList != null && !txtFileList.isEmpty()) {
                        txtFile = txtFileList.get(0);
                    }

                    if (txtFile != null) {
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(txtFile), "GB2312"));
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                line = new String(line.getBytes(), "utf-8");
                                if (line.indexOf(",") != -1) {
                                    if (engineTypeFileMap.containsKey(fileName)) {
                                        engineTypeFileMap.get(fileName).put(line.substring(0, line.indexOf(",")), line.substring(line.indexOf(",") + 1, line.length()));
                                    } else {
                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        hashMap.put(line.substring(0, line.indexOf(",")), line.substring(line.indexOf(",") + 1, line.length()));
                                        engineTypeFileMap.put(fileName, hashMap);
                                    }
                                }
                            }
                            // The catch below ignores IOException, so lines read before an error
                            // stay in engineTypeFileMap.
                            reader.close();
                        } catch (IOException e) {
                        }
                    }

                    if (engineTypeFileMap.containsKey(fileName)) {
                        if (engineTypeFileMap.get(fileName).isEmpty()) {
                            continue;
                        }
                        ArrayList<File> binfileList = FileUtils.getFile(splitFile, MDVR_OBD_Zip_Bin_Suffix);
                        File binFile = null;
                        if (binfileList != null && !binfileList.isEmpty()) {
                            binFile = binfileList.get(0);
                        }
                        if (binFile != null) {
                            obdBinFileMap.put(fileName, binFile);
                        }
                    }
                }
            }
        } else {
            FileUtils.createMrdirs(MDVR_OBD);
            return;
        }
    }

    /**
     * Runs on the main thread each second from the drive behavior timer. For event kinds that keep
     * arrays, the count shown is the sum of entries 0 to 2, and the last time is entry 3 of the
     * time array. For example, rapid-acceleration counts {2, 0, 1} show 3. The other kinds show a
     * single count and time.
     */
    private void setDriverActionViewData() {
        GDSDriveActionEntity data = MyApp.newInstance().getGdsDriveActionEntity();
        if (mDriveBehaviorView != null) {
            mDriveBehaviorView.mOverSpeedCountTv.setText(data.getOverSpeedCount() + "");
            mDriveBehaviorView.mOverSpeedLastTimeTv.setText(data.getOverSpeedLastTime());
            int rapidAcc[] = data.getRapidAccCount();
            String rapidAccTime[] = data.getRapidAccLastTime();
            mDriveBehaviorView.mRapidAccCountTv.setText((rapidAcc[0] + rapidAcc[1] + rapidAcc[2]) + "");
            mDriveBehaviorView.mRapidAccLastTimeTv.setText(rapidAccTime[3]);
            int rapidDec[] = data.getRapidDecCount();
            String rapidDecLastTime[] = data.getRapidDecLastTime();
            mDriveBehaviorView.mRapidDecCountTv.setText((rapidDec[0] + rapidDec[1] + rapidDec[2]) + "");
            mDriveBehaviorView.mRapidDecLastTimeTv.setText(rapidDecLastTime[3]);
            int runoffCount = data.getRunOffCount();
            String runoffTime = data.getRunOffLastTime();
            mDriveBehaviorView.mRunOffCountTv.setText(runoffCount + "");
            mDriveBehaviorView.mrunOffLastTimeTv.setText(runoffTime);
            int fatigueCount = data.getFatigueDrivingCount();
            String fatigueTime = data.getFatigueDrivingLastTime();
            mDriveBehaviorView.mFatigueDrivingCountTv.setText(fatigueCount + "");
            mDriveBehaviorView.mFatigueDrivingLastTimeTv.setText(fatigueTime);
            int coastingCount = data.getCoastingCount();
            String coastingTime = data.getCoastingLastTime();
            mDriveBehaviorView.mCoastingCountTv.setText(coastingCount + "");
            mDriveBehaviorView.mCoastingLastTimeTv.setText(coastingTime);
            int kickDownCount[] = data.getKickDownCount();
            String kickDownLastTime[] = data.getKickDownLastTime();
            mDriveBehaviorView.mKickDownCountTv.setText((kickDownCount[0] + kickDownCount[1] + kickDownCount[2]) + "");
            mDriveBehaviorView.mKickDownLastTimeTv.setText(kickDownLastTime[3]);
            int engineOverCount[] = data.getEngineOverturnCount();
            String engineOverLastTime[] = data.getEngineOverturnLastTime();
            mDriveBehaviorView.mEngineOverturnCountTv.setText((engineOverCount[0] + engineOverCount[1] + engineOverCount[2]) + "");
            mDriveBehaviorView.mEngineOverturnLastTimeTv.setText(engineOverLastTime[3]);
            int idleStopCount[] = data.getIdleStopCount();
            String idleStopLastTime[] = data.getIdleStopLastTime();
            mDriveBehaviorView.mIdleStopCountTv.setText((idleStopCount[0] + idleStopCount[1] + idleStopCount[2]) + "");
            mDriveBehaviorView.mIdleStopLastTimeTv.setText(idleStopLastTime[3]);
            int batteryAbCount = data.getBatteryAbnormalCount();
            String batteryAbLastTime = data.getBatteryAbnormalLastTime();
            mDriveBehaviorView.mBatteryAbnormalCountTv.setText(batteryAbCount + "");
            mDriveBehaviorView.mBatteryAbnormalLastTimeTv.setText(batteryAbLastTime);
        }
    }

    /**
     * Blocking HTTP request to the device at mGetSaveIp, called from the background query. A JSON
     * reply with result 0 gives a map of version and enginetype, each empty when its key is
     * missing. Any other result, or any exception, gives null, and the fields are then left blank.
     */
    private HashMap<String, String> getOBDEngineInfo() {
        try {
            HttpPostUtil httpPostUtil = new HttpPostUtil("http://" + mGetSaveIp + "/WAP/device.rsp?opt=obd&cmd=getobdversion");
            byte[] source = httpPostUtil.send();
            // Decodes the reply with the platform default charset.
            String data = new String(source);
            JSONObject json = new JSONObject(data);
            if (json.has("result") && json.getInt("result") == 0) {
                String version = json.has("version") ? json.getString("version") : "";
                String enginetype = json.has("enginetype") ? json.getString("enginetype") : "";
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("version", version);
                map.put("enginetype", enginetype);
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把串口日志写到外部存储的文件中
     */
    private boolean writeSerialPortMessage(String startTime, String endTime, String content) {
        // Writes the log to GDS/SerialPortLog/<start>_<end>.txt under the app's external files
        // folder, creating the folder first, and then asks FileUtils to refresh the new file.
        // Returns true only after the write completes, and false on any exception. When external
        // storage is not in the MEDIA_MOUNTED state (the string mounted), it shows a toast and
        // returns false.
        Log.i(TAG, "writeSerialPortMessage" + content);
        if (Environment.getExternalStorageState().equals("mounted")) {
            String rootPath = getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator;
            String fileName = startTime + "_" + endTime;
            try {
                File dir = new File(rootPath + "/GDS/SerialPortLog/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(rootPath + "GDS/SerialPortLog/" + fileName + ".txt");
                FileOutputStream stream = new FileOutputStream(file);
                // getBytes() encodes the text with the platform default charset.
                stream.write(content.getBytes());
                stream.close();
                FileUtils.refreshFile(getActivity(), file);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        Toast.makeText(getActivity(), "SD\u5361\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Refills the calibration list whenever another zip is chosen. Every spinner key is present in
     * engineTypeFileMap, so the list follows the selection.
     */
    private void setOBDFileSpinnerItemSelectedListener() {
        mObUpgradeView.mOBDUpgradeFileSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == AdapterView.INVALID_POSITION) {
                    return;
                }
                String keyStr = (String) mObUpgradeView.mOBDUpgradeFileSpinner.getSelectedItem();
                if (engineTypeFileMap.containsKey(keyStr)) {
                    mObUpgradeView.mDemarcateFileAdapter.clear();
                    mObUpgradeView.mDemarcateFileAdapter.addAll(engineTypeFileMap.get(keyStr).values());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Asks for confirmation in a dialog before starting. On OK, the OBD task id and result are
     * reset to the -7 sentinel, so the id passed to upgradeRemoteOBD and the result read later
     * start clean.
     */
    private void setOBDUpgradeOnClickListener() {
        if (mObUpgradeView != null) {
            mObUpgradeView.mOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentCommonDialog dialog = new FragmentCommonDialog();
                    dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mOBDRemoteUpgradeTaskId = -7;
                            mOBDRemoteUpgradeResult = -7;
                            remoteUpgradeOBD();
                        }
                    });
                    dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle(getResources().getString(R.string.green_drive_obd_upgrade));
                    dialog.setContent(getResources().getString(R.string.green_drive_obd_upgrade_message));
                    dialog.show(getChildFragmentManager(), TAG);
                }
            });
        }
    }

    // 基本信息
    private class BaseInfoView {
        LinearLayout mBaseInfoChildView;
        TextView mGDSVersionTextView;
        TextView mOBDVersionTextView;
        TextView mEngineModelTextView;
        TextView mModuleStatusTextView;
        Button openSerialPortsBtn;

        private AddPopWindow mAddPopWindow;
        private TextView mLogTextView;
        private Date startTimeWriteFile;
        /**
         * Builds the serial log popup first, then inflates the base info panel and attaches it.
         * Opening the popup records the start time and turns recording on. Cancel stops recording
         * and discards the text. Save stops recording, writes the text to a file named by start
         * and end time, and reports success or failure.
         */
        public void addView() {
            mAddPopWindow = new AddPopWindow(getActivity());
            View contentView = mAddPopWindow.getContentView();
            mLogTextView = (TextView) contentView.findViewById(R.id.content);
            mLogTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            Button cancelBtn = (Button) contentView.findViewById(R.id.cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recording is turned off before the text is cleared, so no further OBD lines
                    // are appended to the emptied log.
                    startWrite = false;
                    mLogTextView.setText("");
                    mAddPopWindow.dismiss();
                }
            });
            Button save = (Button) contentView.findViewById(R.id.save);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWrite = false;
                    String content = mLogTextView.getText().toString();
                    // The start time is when the popup was last opened and the end time is now;
                    // both go through FormatDateUtil.fromDate into the file name.
                    boolean isSaveSuccess = writeSerialPortMessage(FormatDateUtil.fromDate(startTimeWriteFile), FormatDateUtil.fromDate(new Date()), content);
                    if (isSaveSuccess) {
                        ToastUtils.getInstance().showToast(getActivity().getApplicationContext(), getResources().getString(R.string.green_drive_save_success));
                    } else {
                        ToastUtils.getInstance().showToast(getActivity().getApplicationContext(), getResources().getString(R.string.green_drive_save_failed));
                    }

                    mLogTextView.setText("");
                    mAddPopWindow.dismiss();
                }
            });

            mBaseInfoChildView = (LinearLayout)mLayoutInflater.inflate(R.layout.layout_green_drive_base_info, null, false);
            mGDSVersionTextView = (TextView)mBaseInfoChildView.findViewById(R.id.base_info_gds_version);
            mOBDVersionTextView = (TextView)mBaseInfoChildView.findViewById(R.id.base_info_obd_version);
            mEngineModelTextView = (TextView)mBaseInfoChildView.findViewById(R.id.base_info_engine_model);
            openSerialPortsBtn = (Button) mBaseInfoChildView.findViewById(R.id.printserialPortsBtn);
            mModuleStatusTextView = (TextView)mBaseInfoChildView.findViewById(R.id.base_info_module_status);

            openSerialPortsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start time is reset on every click, including when the popup is already
                    // showing.
                    startTimeWriteFile = new Date();
                    if (!mAddPopWindow.isShowing()) {
                        mAddPopWindow.showPopupWindow(v);
                        startWrite = true;
                    }
                }
            });
            mAddLayout.addView(mBaseInfoChildView);
        }
    }

    /**
     * Each axis starts at 0.0 plus its unit until the first sample arrives; X, Y and Z use the g
     * unit, and AX, AY and AZ the rad unit. The adjust button switches to sAdjustSix and runs the
     * calibration through the background query task.
     */
    private class SixAxisView {
        LinearLayout mSixAxisChildView;
        TextView mZhouValueTextViewX;
        TextView mZhouValueTextViewY;
        TextView mZhouValueTextViewZ;
        TextView mZhouValueTextViewAX;
        TextView mZhouValueTextViewAY;
        TextView mZhouValueTextViewAZ;
        Button mZhouAdjustButton;

        public void addView() {
            mSixAxisChildView = (LinearLayout)mLayoutInflater.inflate(R.layout.layout_green_drive_sixaxis_data, null, false);
            String text = "";
            mZhouValueTextViewX = (TextView)mSixAxisChildView.findViewById(R.id.sixaxis_data_axis_x);
            text = String.valueOf(0.0) + " " + getResources().getString(R.string.zhou_unit_g);
            mZhouValueTextViewX.setText(text);
            text = "";
            mZhouValueTextViewY = (TextView)mSixAxisChildView.findViewById(R.id.sixaxis_data_axis_y);
            text = String.valueOf(0.0) + " " + getResources().getString(R.string.zhou_unit_g);
            mZhouValueTextViewY.setText(text);
            text = "";
            mZhouValueTextViewZ = (TextView)mSixAxisChildView.findViewById(R.id.sixaxis_data_axis_z);
            text = String.valueOf(0.0) + " " + getResources().getString(R.string.zhou_unit_g);
            mZhouValueTextViewZ.setText(text);
            text = "";
            mZhouValueTextViewAX = (TextView)mSixAxisChildView.findViewById(R.id.sixaxis_data_axis_ax);
            text = String.valueOf(0.0) + " " + getResources().getString(R.string.zhou_unit_rad);
            mZhouValueTextViewAX.setText(text);
            text = "";
            mZhouValueTextViewAY = (TextView)mSixAxisChildView.findViewById(R.id.sixaxis_data_axis_ay);
            text = String.valueOf(0.0) + " " + getResources().getString(R.string.zhou_unit_rad);
            mZhouValueTextViewAY.setText(text);
            text = "";
            mZhouValueTextViewAZ = (TextView)mSixAxisChildView.findViewById(R.id.sixaxis_data_axis_az);
            text = String.valueOf(0.0) + " " + getResources().getString(R.string.zhou_unit_rad);
            mZhouValueTextViewAZ.setText(text);
            mZhouAdjustButton = (Button) mSixAxisChildView.findViewById(R.id.base_info_btn);
            mZhouAdjustButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The background task runs the calibration for sAdjustSix and then sets
                    // mCurrentState back to sSixAxis.
                    mCurrentState = sAdjustSix;
                    startAsyncTask(mCurrentState);
                }
            });
            mAddLayout.addView(mSixAxisChildView);
        }
    }

    /**
     * 点击item时会将之前的消除掉
     */
    private void resetViewValue() {
        if (mAddLayout != null) {
            mAddLayout.removeAllViews();
        }
    }

    /**
     * View holders for the drive behavior panel; setDriverActionViewData fills the count and
     * last-time TextViews each second.
     */
    private class DriveBehaviorView {
        LinearLayout mOverSpeedLl;
        TextView mOverSpeedCountTv;
        TextView mOverSpeedLastTimeTv;
        LinearLayout mRapidAccLl;
        TextView mRapidAccCountTv;
        TextView mRapidAccLastTimeTv;
        LinearLayout mRapidDecLl;
        TextView mRapidDecCountTv;
        TextView mRapidDecLastTimeTv;
        LinearLayout mRunOffLl;
        TextView mRunOffCountTv;
        TextView mrunOffLastTimeTv;
        LinearLayout mFatigueDrivingLl;
        TextView mFatigueDrivingCountTv;
        TextView mFatigueDrivingLastTimeTv;
        LinearLayout mCoastingLl;
        TextView mCoastingCountTv;
        TextView mCoastingLastTimeTv;
        LinearLayout mKickDownLl;
        TextView mKickDownCountTv;
        TextView mKickDownLastTimeTv;
        LinearLayout mEngineOverturnLl;
        TextView mEngineOverturnCountTv;
        TextView mEngineOverturnLastTimeTv;
        LinearLayout mIdleStopLl;
        TextView mIdleStopCountTv;
        TextView mIdleStopLastTimeTv;
        LinearLayout mBatteryAbnormalLl;
        TextView mBatteryAbnormalCountTv;
        TextView mBatteryAbnormalLastTimeTv;
        LinearLayout mBehaviorView;
        private void addView() {
            mBehaviorView = (LinearLayout)mLayoutInflater.inflate(R.layout.layout_green_drive_drive_behavior, null, false);
            mOverSpeedLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_overspeed_ll);
            mOverSpeedCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_overspeed_count_tv);
            mOverSpeedLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_overspeed_lasttime_tv);
            mRapidAccLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_rapidacc_ll);
            mRapidAccCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_rapidacc_count_tv);
            mRapidAccLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_rapidacc_lasttime_tv);
            mRapidDecLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_rapiddec_ll);
            mRapidDecCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_rapiddec_count_tv);
            mRapidDecLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_rapiddec_lasttime_tv);
            mRunOffLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_runoff_ll);
            mRunOffCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_runoff_count_tv);
            mrunOffLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_runoff_lastime_tv);
            mFatigueDrivingLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_fatiguedriving_ll);
            mFatigueDrivingCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_fatiguedriving_count_tv);
            mFatigueDrivingLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_fatiguedriving_lasttime_tv);
            mCoastingLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_coasting_ll);
            mCoastingCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_coasting_count_tv);
            mCoastingLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_coasting_lasttime_tv);
            mKickDownLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_kickdown_ll);
            mKickDownCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_kickdown_count_tv);
            mKickDownLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_kickdown_lasttime_tv);
            mIdleStopLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_idleStop_ll);
            mIdleStopCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_idleStop_count_tv);
            mIdleStopLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_idleStop_lasttime_tv);
            mEngineOverturnLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_engineoverturn_ll);
            mEngineOverturnCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_engineoverturn_count_tv);
            mEngineOverturnLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_engineoverturn_lasttime_tv);
            mBatteryAbnormalLl = (LinearLayout)mBehaviorView.findViewById(R.id.gds_driveraction_batteryabnormal_ll);
            mBatteryAbnormalCountTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_batteryabnormal_count_tv);
            mBatteryAbnormalLastTimeTv = (TextView)mBehaviorView.findViewById(R.id.gds_driveraction_batteryabnormal_lasttime_tv);
            mAddLayout.addView(mBehaviorView);
        }
    }

    /**
     * Config panel with four actions: U-disk import, U-disk export, remote import and remote
     * export. The actions share one dialog instance, and each click replaces its OK and cancel
     * listeners before showing it, so OK runs the action clicked last. Each OK hides the progress
     * row, clears the message, resets that task's id and result to their sentinels, and calls
     * exportTask.
     */
    private class ConfigFileView {
        private View mConfigView;
        private ImageView mImportConfigImageView;
        private LinearLayout mImportConfigLinearLayout;
        private ProgressBar mImportConfigProgressBar;
        private TextView mImportConfigScheduleTextView;
        private TextView mImportConfigErrorInfoTextView;
        private ImageView mExportConfigImageView;
        private LinearLayout mExportConfigLinearLayout;
        private ProgressBar mExportConfigProgressBar;
        private TextView mExportConfigScheduleTextView;
        private TextView mExportConfigErrorInfoTextView;
        private ImageView mRemoteImportConfigImageView;
        private LinearLayout mRemoteImportConfigLinearLayout;
        private ProgressBar mRemoteImportConfigProgressBar;
        private TextView mRemoteImportConfigScheduleTextView;
        private TextView mRemoteImportConfigErrorInfoTextView;
        private ImageView mRemoteExportConfigImageView;
        private LinearLayout mRemoteExportConfigLinearLayout;
        private ProgressBar mRemoteExportConfigProgressBar;
        private TextView mRemoteExportConfigScheduleTextView;
        private TextView mRemoteExportConfigErrorInfoTextView;
        FragmentCommonDialog dialog = new FragmentCommonDialog();

        private void addView() {
            mConfigView = mLayoutInflater.inflate(R.layout.layout_green_drive_configuration, null);
            mImportConfigImageView = (ImageView)mConfigView.findViewById(R.id.import_config_imageview);
            mImportConfigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mImportConfigLinearLayout.setVisibility(View.GONE);
                            mImportConfigProgressBar.setProgress(0);
                            mImportConfigScheduleTextView.setText("0%");
                            mImportConfigErrorInfoTextView.setText("");
                            mGDSUImportTaskId = -1;
                            mGDSUImportResult = -1;
                            exportTask(GDS_UIMPORT_PARAMS_CONFIG);
                        }
                    });
                    dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle(getResources().getString(R.string.green_drive_import_config));
                    dialog.setContent(getResources().getString(R.string.green_drive_import_config_message));
                    dialog.show(getChildFragmentManager(), TAG);
                }
            });
            mImportConfigLinearLayout = (LinearLayout)mConfigView.findViewById(R.id.import_config_linearlayout);
            mImportConfigProgressBar = (ProgressBar)mConfigView.findViewById(R.id.import_config_progressbar); 
            mImportConfigScheduleTextView = (TextView)mConfigView.findViewById(R.id.import_config_schedule_textview);
            mImportConfigErrorInfoTextView = (TextView)mConfigView.findViewById(R.id.import_config_error_info_textview);

            mExportConfigImageView = (ImageView)mConfigView.findViewById(R.id.export_config_imageview);
            mExportConfigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportConfigLinearLayout.setVisibility(View.GONE);
                            mExportConfigProgressBar.setProgress(0);
                            mExportConfigScheduleTextView.setText("0%");
                            mExportConfigErrorInfoTextView.setText("");
                            mGDSUExportTaskId = -2;
                            mGDSUExportResult = -2;
                            exportTask(GDS_UEXPORT_PARAMS_CONFIG);
                        }
                    });
                    dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle(getResources().getString(R.string.green_drive_export_config));
                    dialog.setContent(getResources().getString(R.string.green_drive_export_config_message));
                    dialog.show(getChildFragmentManager(), TAG);
                }
            });
            mExportConfigLinearLayout = (LinearLayout)mConfigView.findViewById(R.id.export_config_linearlayout);
            mExportConfigProgressBar = (ProgressBar)mConfigView.findViewById(R.id.export_config_progressbar);
            mExportConfigScheduleTextView = (TextView)mConfigView.findViewById(R.id.export_config_schedule_textview);
            mExportConfigErrorInfoTextView = (TextView)mConfigView.findViewById(R.id.export_config_error_info_textview);

            mRemoteImportConfigImageView = (ImageView)mConfigView.findViewById(R.id.remote_import_config_imageview);
            mRemoteImportConfigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //only find gdp
                    dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            // Only the first .gdp file found in the Config folder is used. Its
                            // path goes into the static field that executeExportTask reads on the
                            // config executor.
                            ArrayList<File> fileList = FileUtils.getFile(MDVR_CONFIG, MDVR_CONFIG_SUFFIX);
                            MDVR_CONFIG_IMPORT_FILEPATH = "";
                            if (fileList == null || fileList.isEmpty()) {
                                mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(R.string.green_drive_file_remote_import_empty));
                                mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                return;
                            }

                            MDVR_CONFIG_IMPORT_FILEPATH = fileList.get(0).getPath();
                            // A found file with an empty path is rejected in the same way as no
                            // file.
                            if ("".equals(MDVR_CONFIG_IMPORT_FILEPATH) || MDVR_CONFIG_IMPORT_FILEPATH == null) {
                                mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(R.string.green_drive_file_remote_import_empty));
                                mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                return;
                            }
                            mRemoteImportConfigLinearLayout.setVisibility(View.GONE);
                            mRemoteImportConfigErrorInfoTextView.setText("");
                            mGDSRemoteImportTaskId = -3;
                            mGDSRemoteImportResult = -3;
                            exportTask(GDS_ROMOTEIMPORT_PARAMS_CONFIG);
                        }
                    });
                    dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle(getResources().getString(R.string.green_drive_import_config));
                    dialog.setContent(getResources().getString(R.string.green_drive_import_config_message));
                    dialog.show(getChildFragmentManager(), TAG);

                }
            });
            mRemoteImportConfigLinearLayout = (LinearLayout)mConfigView.findViewById(R.id.remote_import_config_linearlayout);
            mRemoteImportConfigProgressBar = (ProgressBar)mConfigView.findViewById(R.id.remote_import_config_progressbar);
            mRemoteImportConfigScheduleTextView = (TextView)mConfigView.findViewById(R.id.remote_import_config_schedule_textview);
            mRemoteImportConfigErrorInfoTextView = (TextView)mConfigView.findViewById(R.id.remote_import_config_error_info_textview);

            mRemoteExportConfigImageView = (ImageView)mConfigView.findViewById(R.id.remote_export_config_imageview);
            mRemoteExportConfigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mRemoteExportConfigLinearLayout.setVisibility(View.GONE);
                            mRemoteExportConfigProgressBar.setProgress(0);
                            mRemoteExportConfigScheduleTextView.setText("0%");
                            mRemoteExportConfigErrorInfoTextView.setText("");
                            mGDSRemoteExportTaskId = -4;
                            mGDSRemoteExportResult = -4;
                            exportTask(GDS_ROMOTEEXPORT_PARAMS_CONFIG);
                        }
                    });
                    dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle(getResources().getString(R.string.green_drive_export_config));
                    dialog.setContent(getResources().getString(R.string.green_drive_export_config_message));
                    dialog.show(getChildFragmentManager(), TAG);
                }
            });
            mRemoteExportConfigLinearLayout = (LinearLayout)mConfigView.findViewById(R.id.remote_export_config_linearlayout);
            mRemoteExportConfigProgressBar = (ProgressBar)mConfigView.findViewById(R.id.remote_export_config_progressbar);
            mRemoteExportConfigScheduleTextView = (TextView)mConfigView.findViewById(R.id.remote_export_config_schedule_textview);
            mRemoteExportConfigErrorInfoTextView = (TextView)mConfigView.findViewById(R.id.remote_export_config_error_info_textview);

            mAddLayout.addView(mConfigView);
        }
    }
    
    /**
     * Holder for the three base info strings. A single instance, mGDSBaseInfoEntity, is filled by
     * the background query and shown by setBaseInfo.
     */
    private class GDSBaseInfoEntity {
        String mGDSVersion;
        String mOBDVersion;
        String mEngineModel;
    }

    /**
     * GDS upgrade panel. Item 0 of the type spinner is the U-disk option, which hides the file row
     * and starts through exportTask(GDS_UPGRADE_UDISK). Item 1 is the remote option, which shows
     * the row and starts upgradeTask(GDS_UPGRADE_REMOTE) with the file picked from
     * mGDSUpgradeFileList. One dialog instance serves every click of the upgrade button.
     */
    private class GDSUpgradeView {
        LinearLayout mGdsUpgradeView;
        RelativeLayout mChoiseGDSFileRl;
        TextView mUpgradeErrorTv;
        private void addView() {
            mGdsUpgradeView = (LinearLayout)mLayoutInflater.inflate(R.layout.layout_green_drive_gds_upgrade, null, false);
            mChoiseGDSFileRl = (RelativeLayout)mGdsUpgradeView.findViewById(R.id.gds_upgrade_upgrade_file);
            FragmentCommonDialog dialog = new FragmentCommonDialog();
            Spinner spinner = (Spinner)mGdsUpgradeView.findViewById(R.id.gds_upgrade_type_sp);
            ArrayAdapter adapterFile = new ArrayAdapter(mMainActivity, R.layout.spinner_item);
            spinner.setAdapter(adapterFile);
            adapterFile.setDropDownViewResource(R.layout.spinner_dropdown_item);
            List<String> fileTypeList = new ArrayList<>();
            fileTypeList.add(getResources().getString(R.string.green_drive_gds_upgrade_type_upan));
            fileTypeList.add(getResources().getString(R.string.green_drive_gds_upgrade_type_remote));
            String[] gdsUpgradeType = fileTypeList.toArray(new String[0]);
            // Position 0 is the U-disk option and position 1 the remote option. The OK handler
            // compares positions, while the selection listener compares the item text.
            adapterFile.addAll(gdsUpgradeType);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String keyStr = (String)spinner.getSelectedItem();
                    if (gdsUpgradeType[0].equals(keyStr)) {
                        mChoiseGDSFileRl.setVisibility(View.GONE);
                    } else if (gdsUpgradeType[1].equals(keyStr)) {
                        mChoiseGDSFileRl.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            Spinner fileSpinner = (Spinner)mGdsUpgradeView.findViewById(R.id.gds_upgrade_native_file_sp);
            ArrayAdapter adapter = new ArrayAdapter(mMainActivity, R.layout.spinner_item);
            fileSpinner.setAdapter(adapter);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            if (!mGDSUpgradeFileList.isEmpty()) {
                for (File file : mGDSUpgradeFileList) {
                    String fileName = file.getName();
                    // getName() contains no slash, so lastIndexOf returns -1 and substring(0)
                    // keeps the whole name; for example, a.CRC stays a.CRC.
                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
                    adapter.add(fileName);
                }
            }
            Button btnUpgrade = (Button)mGdsUpgradeView.findViewById(R.id.btn_gds_upgrade);
            btnUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mUpgradeErrorTv.setText("");
                            if (spinner.getSelectedItemPosition() == 0) {
                                //升级U盘里的文件
                                mGDSUUpgradeTaskId = -5;
                                mGDSUUpgradeResult = -5;
                                exportTask(GDS_UPGRADE_UDISK);
                            } else {
                                String upgradeFileName = (String)fileSpinner.getSelectedItem();
                                File selectedGDSFile = null;
                                for (File mgdsFile : mGDSUpgradeFileList) {
                                    // Matching is by substring, so when several names contain the
                                    // chosen one, the last in list order is used.
                                    if (mgdsFile.getName().contains(upgradeFileName)) {
                                        selectedGDSFile = mgdsFile;
                                    }
                                }
                                if (selectedGDSFile == null) {
                                    dialog.dismiss();
                                    mUpgradeErrorTv.setText(mContext.getResources().getString(R.string.green_drive_gds_upgrade_file_empty));
                                    mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                    return;
                                }
                                // Id 0 and result -6 mark the remote GDS upgrade as started and
                                // unfinished before the request goes out.
                                mGDSRemoteUpgradeTaskId = 0;
                                mGDSRemoteUpgradeResult = -6;
                                upgradeTask(GDS_UPGRADE_REMOTE ,selectedGDSFile.getPath());
                            }
                        }
                    });
                    dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle(getResources().getString(R.string.green_drive_gds_btn_upgrade));
                    dialog.setContent(getResources().getString(R.string.green_drive_gds_upgrade_message));
                    dialog.show(getChildFragmentManager(), TAG);
                }
            });
            // Assigned after the listeners are set up; the listeners only read it when clicked.
            mUpgradeErrorTv = (TextView)mGdsUpgradeView.findViewById(R.id.gds_upgrade_error_prompt_tv);
            mAddLayout.addView(mGdsUpgradeView);
        }
    }
    /**
     * Version query for the OBD upgrade panel. It sends the same HTTP request as getOBDEngineInfo,
     * but reads version and enginetype with getString. A reply missing either key therefore
     * throws, gives a null result, and changes nothing on screen.
     */
    private class QueryVersionTask extends AsyncTask<Void, Void, Map<String, String>> {

        @Override
        protected Map<String, String> doInBackground(Void... v) {
            try {
                HttpPostUtil httpPostUtil = new HttpPostUtil("http://"+mGetSaveIp+"/WAP/device.rsp?opt=obd&cmd=getobdversion");
                byte[] source = httpPostUtil.send();
                String data = new String(source);
                JSONObject json = new JSONObject(data);
                if (json.has("result") && json.getInt("result") == 0) {
                    String version = json.getString("version");
                    String enginetype = json.getString("enginetype");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("version", version);// 版本信息
                    map.put("enginetype", enginetype);// 发动机型号
                    /** return map.. means set the values for the obdUpgradeView.. */
                    return map;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            super.onPostExecute(result);
            // Returns when the fragment is detached, since the panel's views would no longer be
            // shown.
            if (getActivity() == null) {
                return;
            }
            if (result != null) {
                mObUpgradeView.mVersionTextView.setText(result.get("version"));
                String parseInt_ = result.get("enginetype");
                if (parseInt_ == null) {
                    return;
                }
                // The engine type arrives as a decimal string and is shown as hex, so 26 becomes
                // 0x1a. EngineType.parseCode gives a string resource, or -1 to hide the name row.
                // UNKNOWN or an empty value blanks the id instead.
                if (!"UNKNOWN".equals(parseInt_) && !"".equals(parseInt_)) {
                    int code = Integer.parseInt(parseInt_);
                    String hexEngineType = "0x" + Integer.toHexString(code);
                    mObUpgradeView.mEngineModelIdTextView.setText(hexEngineType);
                    int res = EngineType.parseCode(code);
                    if (res == -1) {
                        mObUpgradeView.mEngineModelLl.setVisibility(View.GONE);
                    } else {
                        mObUpgradeView.mEngineModelLl.setVisibility(View.VISIBLE);
                        mObUpgradeView.mEngineModelNameTextView.setText(getString(res));
                    }
                } else {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    mObUpgradeView.mEngineModelIdTextView.setText("");
                }
            }
        }
    }

    /**
     * Consumes the BACK key release while isUpgrade is true, so the dialog does not handle it.
     * Every other key or action is passed on.
     */
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        Log.d(TAG, "onKey(" + KeyEvent.keyCodeToString(keyCode) + ")");
        return keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.getAction() && isUpgrade;
    }

    /**
     * Stops the drive behavior timer and the task poller, drops the activity reference,
     * unregisters from EventBus and from device messages, and disables upload-state reporting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDriverActionTimer != null) {
            mDriverActionTimer.cancel();
            mDriverActionTimer = null;
        }
        // Nulling mMainActivity makes the background paths that check it skip their UI work after
        // destroy.
        mMainActivity = null;
        unRegisterEventBus();
        freeUpdateTimer();
        stopUpdateUploadStatus();
        BaseBiz.unRegisterDevMsgCallback(this);
    }

    /**
     * Hides the parent's loader in case a query was still running, cancels that query, and stops
     * the minute timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mParentFragment != null && mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile)mParentFragment).unLoad();
        }
        if (mQueryRealtimeFaultAsyncTask != null) {
            boolean isCancel = mQueryRealtimeFaultAsyncTask.cancel(true);
            Log.d(TAG, "isCancel=" + isCancel);
            mQueryRealtimeFaultAsyncTask = null;
        }
        shutdownRealtimeStateTimer();

    }

    /**
     * The host must be a MainActivity, otherwise the cast throws ClassCastException. mContext and
     * mMainActivity point at the same activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mMainActivity = (MainActivity)mContext;
    }

    /**
     * Only mContext is cleared here; many UI paths check it before touching resources.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
    /**
     * 把串口消息发送到日志界面
     * 
     * @param message
     */
    private void sendMessage(String message) {
        // Nothing is queued while startWrite is false, so OBD lines received while the popup is
        // closed are not kept.
        if (startWrite) {
            Message msg = new Message();
            msg.what = UPDATA_SERIALPORTMSG;
            msg.obj = message;
            mUpdateHandler.sendMessage(msg);
        }
    }

    /**
     * Every parsed result is sent, including null, so a failed parse also clears the cached info
     * and the status falls back to not available.
     */
    private void sendObdMessage(GdsObdInfo gdsObdInfo) {
        Message msg = mUpdateHandler.obtainMessage();
        msg.what = OBD_DATA;
        msg.obj = gdsObdInfo;
        mUpdateHandler.sendMessage(msg);
    }

    /**
     * Tutorial panel. It configures the WebView for JavaScript, zoom and overview layout, creates
     * WordToHtmlUtil with the document name and a width 10 pixels narrower than the display, and
     * then loads my.html from the xiao folder of the app's external files directory.
     */
    private class GDSLoadingCourse {
        RelativeLayout mGDSLoadingCourseView;

        private void addView() {
            mGDSLoadingCourseView = (RelativeLayout)mLayoutInflater.inflate(R.layout.layout_green_drive_loadcourse, null, false);
            WebView webView = (WebView)mGDSLoadingCourseView.findViewById(R.id.gds_driver_loadcourse_wv);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // 是否支持缩放
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            // getDefaultDisplay().getWidth() is in pixels, so a 1080 px display gives a width of
            // 1070.
            int webViewWidth = mMainActivity.getWindowManager().getDefaultDisplay().getWidth() - 10;
            new WordToHtmlUtil(mMainActivity, "loadcourse.doc", webViewWidth);
            webView.loadUrl("file:///" + MyApp.newInstance().getExternalFilesDir(null) + "/xiao/my.html");
            mAddLayout.addView(mGDSLoadingCourseView);
        }
    }

    /**
     * Appends the line with a timestamp and CRLF, then scrolls so the last line is visible.
     * Example: 30 lines of 40 px give an offset of 1200, so an 800 px view scrolls to 400; text
     * shorter than the view is not scrolled.
     */
    private void refreshLogView(TextView mLogView, String log) {
        mLogView.append(log + "  " + FormatDateUtil.fromDate(new Date()) + "\r\n");
        int offset = mLogView.getLineCount() * mLogView.getLineHeight();
        if (offset > mLogView.getHeight()) {
            mLogView.scrollTo(0, offset - mLogView.getHeight());
        }
    }

    /**
     * Callable form of the config and U-disk upgrade start. It writes the executing text on
     * whatever thread calls it, calls the same GeneralImpl methods as executeExportTask, and
     * stores a task id only when the request code is 0. Types other than the five it handles
     * return -1.
     */
    private class ExportCallable implements Callable<Integer> {
        private int mType;
        public ExportCallable( int type) {
            mType = type;
        }
        @Override
        public Integer call() throws Exception {
            int taskIds[] = new int[1];
            int code = -1;
            if (mType == GDS_UEXPORT_PARAMS_CONFIG) {
                if (mContext != null) {
                    mConfigFileView.mExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                    if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                        mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                    } else {
                        mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    }
                }
                code = mGeneralImpl.exportGDSConfigFile(taskIds);
                mGDSUExportRequestResult = code;
                if (code == 0) {
                    mGDSUExportTaskId = taskIds[0];
                }
                Log.e("qinjie","UExport " + taskIds[0] + " ");
            } else if(mType == GDS_UIMPORT_PARAMS_CONFIG){
                if (mContext != null) {
                    mConfigFileView.mImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                    if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                        mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                    } else {
                        mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    }
                }
                code = mGeneralImpl.importGDSConfigFile(taskIds);
                mGDSUImportRequestResult = code;
                if (code == 0) {
                    mGDSUImportTaskId = taskIds[0];
                }
                Log.e("qinjie","UImport " + taskIds[0] + " "); 
            } else if(mType == GDS_ROMOTEIMPORT_PARAMS_CONFIG){
                if (mContext != null) {
                    mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                    if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                        mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                    } else {
                        mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    }
                }
                code = mGeneralImpl.remoteImportGDSConfig(MDVR_CONFIG_IMPORT_FILEPATH, 0);
                mGDSRemoteImportRequestResult = code;
                if (code == 0) {
                    mGDSRemoteImportTaskId = 0;
                }
                Log.e("qinjie","Remote import " + mGDSRemoteImportTaskId); 
            } else if (mType == GDS_ROMOTEEXPORT_PARAMS_CONFIG) {
                if (mContext != null) {
                    mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
                    if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING.getCode())) {
                        mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                    } else {
                        mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    }
                }
                // 远程拷贝GDS配置参数 GDS/MDVR/Config
                if (!FileUtils.isFileExist(MDVR_CONFIG)) {
                    FileUtils.createMrdirs(MDVR_CONFIG);
                }
                code = mGeneralImpl.remoteExportGDSConfig(Constant.SDCARD_ROOT_PATH + MDVR_CONFIG + MDVR_CONFIG_FileName, 0);
                mGDSRemoteExportRequestResult = code;
                if (code == 0) {
                    mGDSRemoteExportTaskId = 0;
                }
                Log.e("qinjie","remote export " + mGDSRemoteExportTaskId); 
            } else if (mType == GDS_UPGRADE_UDISK) {
                // 升级GDS
                code = mGeneralImpl.upgradeGDS(taskIds);
                mGDSUUpgradeRequestResult = code;
                if (code == 0) {
                    mGDSUUpgradeTaskId = taskIds[0];
                }
            }
            return code;
        }
    }

    /**
     * Estimated-progress loop for one task; mType uses the same numbers as the GDS_* types 0 to 4.
     * It first posts the loading dialog, then waits for the request result. It fails after 10
     * one-second waits (15 for remote export and U-disk upgrade), or at once when the task id has
     * left its sentinel while the request code is not 0. Once the request is accepted, each pass
     * advances the estimate until the final result leaves its sentinel or the pass limit is
     * reached. It then shows the outcome, resets the task fields and cancels mFutureTask.
     */
    private class MockSecheduleRunnable implements Runnable {
        private int mType;
        private FutureTask<Integer> mFutureTask;
        private int remoteCount = 0;

        public MockSecheduleRunnable(int type, FutureTask<Integer> futureTask) {
            mType = type;
            mFutureTask = futureTask;
        }

        @Override
        public void run() {
            if (mType == 1) {
                if (mMainActivity != null) {
                    mUpdateHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainActivity.showGDSConfigLoadingDialog(getResources().getString(R.string.EXECUTING), 2, getResources().getColor(R.color.execute_success));
                        }
                    });
                }
            } else if (mType == 0) {
                if (mMainActivity != null) {
                    mUpdateHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainActivity.showGDSConfigLoadingDialog(getResources().getString(R.string.EXECUTING), 2, getResources().getColor(R.color.execute_success));
                        }
                    });
                }
            } else if (mType == 2) {
                if (mMainActivity != null) {
                    mUpdateHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainActivity.showGDSConfigLoadingDialog(getResources().getString(R.string.EXECUTING), 2, getResources().getColor(R.color.execute_success));
                        }
                    });
                }
            } else if (mType == 3) {
                if (mMainActivity != null) {
                    mUpdateHandler.post(new Runnable() {
                        @Override
                        public void run() {
                                mMainActivity.showGDSConfigLoadingDialog(getResources().getString(R.string.EXECUTING), 2, getResources().getColor(R.color.execute_success));
                        }
                    });
                }
            }
            
            if (mType == 1) {
                // progressCount：模拟进度计数  waitCount：等待请求结果的秒数
                int progressCount = 0;
                int waitCount = 0;
                while (true) {
                    try {
                        while (true) {
                            if (mGDSUExportRequestResult == 0) {
                                if (mMainActivity != null) {
                                    // Each outer pass sleeps 100 ms, so 120 passes take about 12
                                    // s. After 60 passes the bar shows 60 * 100 / 120 = 50, and
                                    // reaching 120 passes ends with the export timeout message.
                                    int progress = progressCount * 100 / 120;
                                    mUpdateHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mMainActivity.setGDSLoadingProgress(progress);
                                        }
                                    });
                                    if (progressCount >= 120) {
                                        mConfigFileView.mExportConfigImageView.setClickable(true);
                                        resetConfigValue();
                                        mUpdateHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mMainActivity != null) {
                                                    sGDSUExportResultCode = ErrorCode.EXECUTION_FAILED.getCode();
                                                    mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode()));
                                                    mMainActivity.hideGDSConfigLoadingDialog();
                                                    mConfigFileView.mExportConfigErrorInfoTextView.setText(getResources().getString(R.string.green_drive_file_export_parameter_timeout));
                                                    mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                                                }
                                            }
                                        });
                                        if (mFutureTask != null) {
                                            mFutureTask.cancel(true);
                                            mFutureTask = null;
                                        }
                                        return;
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(100);
                                // A result still at the -2 sentinel means there is no final result
                                // yet, so the code breaks to the outer loop, which counts one more
                                // pass and polls again.
                                if (mGDSUExportResult == -2) {
                                    break;
                                }
                                mConfigFileView.mExportConfigImageView.setClickable(true);
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext != null) {
                                            mConfigFileView.mExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSUExportResult)));
                                            if (ErrorCode.parseCodeColor(mGDSUExportResult)) {
                                                mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.TASK_COMPLETE.getCode());
                                            } else {
                                                mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(mGDSUExportResult));
                                            }
                                            mMainActivity.hideGDSConfigLoadingDialog();
                                            resetConfigValue();
                                            sGDSUExportResultCode = mGDSUExportResult;
                                        }
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            // The request code is not 0 here, so a task id that has left its
                            // sentinel ends the loop and shows the request code as a failure.
                            if (mGDSUExportTaskId != -2) {
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            sGDSUExportResultCode = mGDSUExportRequestResult;
                                            mConfigFileView.mExportConfigErrorInfoTextView.setText(getResources().getString(ErrorCode.parseCode(mGDSUExportRequestResult)));
                                            mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                                            mMainActivity.hideGDSConfigLoadingDialog();
                                        }
                                    }
                                });

                                resetConfigValue();
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }

                            // Ten one-second waits without a request code end with the execution
                            // failed message.
                            if (waitCount == 10) {
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mMainActivity != null) {
                                            sGDSUExportResultCode = ErrorCode.EXECUTION_FAILED.getCode();
                                            mConfigFileView.mExportConfigErrorInfoTextView.setText(getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode())));
                                            mConfigFileView.mExportConfigErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                                            mMainActivity.hideGDSConfigLoadingDialog();
                                        }
                                    }
                                });
                                resetConfigValue();
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            TimeUnit.MILLISECONDS.sleep(1000);
                            waitCount++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressCount++;
                }
            } else if (mType == 0) {
                int progressCount = 0;
                int waitCount = 0;
                while (true) {
                    try {
                        while (true) {
                            if (mGDSUImportRequestResult == 0) {
                                if (mMainActivity != null) {
                                    // Import uses the same 100 ms pass and 120-pass limit as
                                    // export, about 12 s.
                                    int progress = progressCount * 100 / 120;
                                    mUpdateHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mMainActivity.setGDSLoadingProgress(progress);
                                        }
                                    });
                                    if (progressCount >= 120) {
                                        mConfigFileView.mImportConfigImageView.setClickable(true);
                                        resetConfigValue();
                                        mUpdateHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mMainActivity != null) {
                                                    mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode()));
                                                    mMainActivity.hideGDSConfigLoadingDialog();
                                                    mConfigFileView.mImportConfigErrorInfoTextView.setText(getResources().getString(R.string.green_drive_file_import_parameter_timeout));
                                                    mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                                                }
                                            }
                                        });
                                        if (mFutureTask != null) {
                                            mFutureTask.cancel(true);
                                            mFutureTask = null;
                                        }
                                        return;
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(100);
                                // A result still at -1 means there is no final result yet, so the
                                // code goes back to the outer loop for another pass.
                                if (mGDSUImportResult == -1) {
                                    break;
                                }
                                mConfigFileView.mImportConfigImageView.setClickable(true);
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext != null) {
                                            mConfigFileView.mImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSUImportResult)));
                                            if (ErrorCode.parseCodeColor(mGDSUImportResult)) {
                                                mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.TASK_COMPLETE.getCode()); 
                                            } else {
                                                mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(mGDSUImportResult)); 
                                            }
                                            mMainActivity.hideGDSConfigLoadingDialog();
                                            resetConfigValue();
                                        }
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            if (mGDSUImportTaskId != -1) {
                                mUpdateHandler.post(new Runnable() {
                                    @Override 
                                    public void run() {
                                        mConfigFileView.mImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSUImportRequestResult)));
                                        mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        mMainActivity.hideGDSConfigLoadingDialog();
                                    }
                                });

                                resetConfigValue();
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            if (waitCount == 10) {
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mConfigFileView.mImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode())));
                                        mConfigFileView.mImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        mMainActivity.hideGDSConfigLoadingDialog();
                                    }
                                });
                                resetConfigValue();
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            TimeUnit.MILLISECONDS.sleep(1000);
                            waitCount++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressCount++;
                }
            } else if (mType == 2) {
                int progressCount = 0;
                int waitCount = 0;
                while (true) {
                    try {
                        while (true) {
                            if (mGDSRemoteImportRequestResult == 0) {
                                if (mMainActivity != null) {
                                    // Remote import sleeps 400 ms per pass with a 90-pass limit,
                                    // about 36 s; after 45 passes the bar shows 50.
                                    int progress = progressCount * 100 / 90;
                                    mUpdateHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mMainActivity.setGDSLoadingProgress(progress);
                                        }
                                    });
                                    if (progressCount >= 90) {
                                        mConfigFileView.mRemoteImportConfigImageView.setClickable(true);
                                        resetConfigValue();
                                        mUpdateHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mMainActivity != null) {
                                                    mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode()));
                                                    mMainActivity.hideGDSConfigLoadingDialog();
                                                    mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(getResources().getString(R.string.green_drive_file_import_parameter_timeout));
                                                    mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                                                }
                                            }
                                        });
                                        if (mFutureTask != null) {
                                            mFutureTask.cancel(true);
                                            mFutureTask = null;
                                        }
                                        return;
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(400);
                                if (mGDSRemoteImportResult == -3) {
                                    break;
                                }
                                mConfigFileView.mRemoteImportConfigImageView.setClickable(true);
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext != null) {
                                            // A final SUCCESS code is shown as the task complete
                                            // text rather than as its own text.
                                            if (mGDSRemoteImportResult == ErrorCode.SUCCESS.getCode()) {
                                                mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.TASK_COMPLETE.getCode())));
                                                mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.TASK_COMPLETE.getCode()); 
                                            } else {
                                                mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSRemoteImportResult)));
                                                mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(mGDSRemoteImportResult)); 
                                            }
                                            mMainActivity.hideGDSConfigLoadingDialog();
                                            resetConfigValue();
                                        }
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            if (mGDSRemoteImportTaskId != -3) {
                                resetConfigValue();
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSRemoteImportRequestResult)));
                                        mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        mMainActivity.hideGDSConfigLoadingDialog();
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            if (waitCount == 10) {
                                resetConfigValue();
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mConfigFileView.mRemoteImportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode())));
                                        mConfigFileView.mRemoteImportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        mMainActivity.hideGDSConfigLoadingDialog();
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            TimeUnit.MILLISECONDS.sleep(1000);
                            waitCount++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressCount++;
                }
            } else if (mType == 3) {
                int progressCount = 0;
                int waitCount = 0;
                while (true) {
                    try {
                        while (true) {
                            if (mGDSRemoteExportRequestResult == 0) {
                                if (mMainActivity != null) {
                                    // Remote export sleeps 400 ms per pass with a 180-pass limit,
                                    // about 72 s; after 90 passes the bar shows 50.
                                    int progress = progressCount * 100 / 180;
                                    mUpdateHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mMainActivity != null) {
                                                mMainActivity.setGDSLoadingProgress(progress);
                                            }
                                        }
                                    });
                                    if (progressCount >= 180) {
                                        mConfigFileView.mRemoteExportConfigImageView.setClickable(true);
                                        mUpdateHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mMainActivity != null) {
                                                    mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode()));
                                                    mMainActivity.hideGDSConfigLoadingDialog();
                                                    mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(getResources().getString(R.string.green_drive_file_export_parameter_timeout));
                                                    mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                                                    resetConfigValue();
                                                }
                                            }
                                        });
                                        if (mFutureTask != null) {
                                            mFutureTask.cancel(true);
                                            mFutureTask = null;
                                        }
                                        return;
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(400);
                                if (mGDSRemoteExportResult == -4) {
                                    break;
                                }
                                mConfigFileView.mRemoteExportConfigImageView.setClickable(true);
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext != null) {
                                            if (mGDSRemoteExportResult == ErrorCode.SUCCESS.getCode()) {
                                                mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.TASK_COMPLETE.getCode())));
                                                mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.TASK_COMPLETE.getCode()); 
                                            } else {
                                                mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSRemoteExportResult)));
                                                mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                                mMainActivity.setDSLoadingErrorCode(ErrorCode.parseCode(mGDSRemoteExportResult)); 
                                            }                            
                                            mMainActivity.hideGDSConfigLoadingDialog();
                                            resetConfigValue();
                                        }
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            if (mGDSRemoteExportTaskId != -4) {
                                resetConfigValue();
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSRemoteExportRequestResult)));
                                        mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        mMainActivity.hideGDSConfigLoadingDialog();
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            // Remote export waits up to 15 s for the request code instead of 10.
                            if (waitCount == 15) {
                                resetConfigValue();
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mConfigFileView.mRemoteExportConfigErrorInfoTextView.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.EXECUTION_FAILED.getCode())));
                                        mConfigFileView.mRemoteExportConfigErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        mMainActivity.hideGDSConfigLoadingDialog();
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            TimeUnit.MILLISECONDS.sleep(1000);
                            waitCount++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressCount++;
                }
            } else if (mType == 4) {
                int progressCount = 0;
                int waitCount = 0;
                while (true) {
                    try {
                        // U-disk upgrade waits for the request code inside this loop. Once the
                        // code is 0, each pass sleeps 1 s and counts toward 90, so 45 passes show
                        // 50 through ShowUpgradeScheduleRunnable.
                        while (mGDSUUpgradeRequestResult != 0) {
                            if (mGDSUUpgradeTaskId != -5) {
                                resetConfigValue();
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mMainActivity != null) {
                                            mMainActivity.hideUpgradeLoadingDialog();
                                        }
                                        mGdsUpgradeView.mUpgradeErrorTv.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSUUpgradeRequestResult)));
                                        mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            if (waitCount == 15) {
                                resetConfigValue();
                                mUpdateHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mMainActivity != null) {
                                            mMainActivity.hideUpgradeLoadingDialog();
                                        }
                                        mGdsUpgradeView.mUpgradeErrorTv.setText(mContext.getResources().getString(ErrorCode.parseCode(ErrorCode.UNSTABLE_NET.getCode())));
                                        mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                    }
                                });
                                if (mFutureTask != null) {
                                    mFutureTask.cancel(true);
                                    mFutureTask = null;
                                }
                                return;
                            }
                            TimeUnit.MILLISECONDS.sleep(1000);
                            waitCount++;
                        }
                        int progress = progressCount * 100 / 90;
                        mUpdateHandler.post(new ShowUpgradeScheduleRunnable(progress));
                        if (progressCount >= 90) {
                            mUpdateHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mContext != null) {
                                        if (mMainActivity != null) {
                                            mMainActivity.hideUpgradeLoadingDialog();
                                        }
                                        mGdsUpgradeView.mUpgradeErrorTv.setText(getResources().getString(R.string.obd_upgrade_timeout));
                                        mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                    }
                                }
                            });

                            resetConfigValue();
                            if (mFutureTask != null) {
                                mFutureTask.cancel(true);
                                mFutureTask = null;
                            }
                            return;
                        }
                        TimeUnit.SECONDS.sleep(1);
                        // 是否完成任务了
                        if (mGDSUUpgradeResult != -5) {
                            mUpdateHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mContext != null) {
                                        mGdsUpgradeView.mUpgradeErrorTv.setText(mContext.getResources().getString(ErrorCode.parseCode(mGDSUUpgradeResult)));
                                        if (ErrorCode.parseCodeColor(mGDSUUpgradeResult)) {
                                            mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                                        } else {
                                            mGdsUpgradeView.mUpgradeErrorTv.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                                        }
                                        resetConfigValue();
                                    }
                                }
                            });
                            if (mFutureTask != null) {
                                mFutureTask.cancel(true);
                                mFutureTask = null;
                            }
                            if (mMainActivity != null) {
                                mMainActivity.hideUpgradeLoadingDialog();
                            }
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressCount++;
                }
            }

        }
    }

    /**
     * Posted to the main thread with one progress value. A value of 100 or more also sets the
     * upgrade error code to 0 on the dialog.
     */
    private class ShowUpgradeScheduleRunnable implements Runnable {
        private int mProgress;

        public ShowUpgradeScheduleRunnable(int progress) {
            mProgress = progress;
        }

        @Override
        public void run() {
            if(mMainActivity != null) {
                mMainActivity.setUpgradeProgress(mProgress);
                if (mProgress >= 100) {
                    mMainActivity.setUpgradeErrorCode(0);
                }
            }
        }
    }

    /**
     * Read by onKey to decide whether the BACK release is consumed.
     */
    private boolean isUpgrade;

    /**
     * Created together with the fragment, so the background query can write into it before any
     * result has been shown; its fields start as null.
     */
    private GDSBaseInfoEntity mGDSBaseInfoEntity = new GDSBaseInfoEntity();

    /**
     * Enables upload-state reporting on the single config executor. The returned code is ignored,
     * and errors go to ExceptionHandler. Called from doBusiness and whenever the fragment is shown
     * again.
     */
    private void startUpdateUploadStatus() {
        // mGeneral is created when the first start is queued. stopUpdateUploadStatus does nothing
        // if upload was never started.
        if (mGeneral == null) {
            mGeneral = GeneralImpl.getInstance();
        }
        Observable.fromCallable(() -> {
            return mGeneral.setUploadStateInfo(true);
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
            .subscribe(code -> {

            }, e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Runs on the same single executor as the start call, so a stop issued after a start is
     * carried out after it.
     */
    private void stopUpdateUploadStatus() {
        if (mGeneral != null) {
            Observable.fromCallable(() -> {
                    return mGeneral.setUploadStateInfo(false);
                })
            .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
            .subscribe(code -> {

            }, e -> ExceptionHandler.INSTANCE.handle(e));
        }
    }
    /**
     * Obtained lazily from GeneralImpl.getInstance() by startUpdateUploadStatus, and used only for
     * the upload-state calls.
     */
    GeneralImpl mGeneral;

}
