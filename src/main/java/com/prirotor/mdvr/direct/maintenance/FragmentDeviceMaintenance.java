/*
 * Runs the device maintenance page. It checks the recorder's standard equipment, recording and
 * storage, decides whether maintenance passed, exports the device's operation record, and zips the
 * collected files for upload or queuing. Background work runs in three AsyncTask classes and two
 * java.util.Timer loops. Timer, export, HTTP and FTP results come back as message codes to
 * mUpdateHandler. Device pushes arrive in deviceMsgCallback and are parsed into a MainTainInfo,
 * which is merged into a MainTainFault cached on MyApp so a recreated page can redraw without
 * asking again. Static flags carry the verification outcome, and the maintain-complete button
 * reads them to pick FINISH or UNFINISH.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.FaultInfo;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.MainTainFault;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.ibase.entity.PassRecord;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.StorageInfo;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.ibase.listener.PermissionsChecker;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdevice.devtype.STNetDevSendFileType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.QuickSettingViewModel;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.VideoInfoAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.RipCarinfo;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.fragment.FragmentProfile;
import com.prirotor.mdvr.direct.fragment.LoginDialogFragment;
import com.prirotor.mdvr.direct.listener.OnCameraListener;
import com.prirotor.mdvr.direct.util.CaptureUtils;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.DialogUtil;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FileSizeUtil;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.FtpManager;
import com.prirotor.mdvr.direct.util.GsonUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself for device messages in onCreate and unregisters in onDestroy. The camera and
 * permission listener methods have empty bodies, as does onCheckedChanged for the completion
 * dialog's radio group.
 */
public class FragmentDeviceMaintenance extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,OnCameraListener,PermissionsChecker.PermissionCheckListener
        ,STNetDeviceCallback {
    private static final String TAG = FragmentDeviceMaintenance.class.getSimpleName();
    /**
     * Task type strings held in sMainTainType and compared by value in SchTimerTask and
     * setMsgType. EXPORT_SDCARD is matched by its value "UPLOAD_SD", not by its name.
     */
    private static final String EXPORT_RECORD = "EXPORT_RECORD";
    private static final String MAINTAIN_COMPLETED = "MAINTAIN_COMPLETED";
    private static final String EXPORT_SDCARD = "UPLOAD_SD";
    /**
     * Values for Message.what in mUpdateHandler. The switch there would not compile if two handled
     * codes shared a value, so a new code must differ from every existing case.
     */
    private static final int EXPORT_SUCCESS = 0;
    private static final int EXPORT_FAILED = 1;
    private static final int EXPORT_TIME_OUT = -1;
    private static final int UPLOAD_TIME_OUT = -2;
    private static final int UPLOAD_SUCCESS = 9;
    private static final int UPLOAD_FAILED = 10;
    /**
     * Delay in milliseconds for posting EXPORT_SUCCESS, not a message code; 0 posts the message at
     * once.
     */
    private static final int DELAYTIME = 0;
    private static final int GET_FAILED = 12;
    private static final int SEND_SUCCESS = 3;
    private static final int SEND_FAILED = 4;
    private static final int SNOT_FAILED = 5;
    /**
     * Period in milliseconds of the SchTimerTask progress poll started by UPDATE_SCHLUDE.
     */
    private static final int UPADTE_TIME = 2000;
    private static final int UPDATE_SCHLUDE = 2;
    private static final int UPDATE_FAULT = 11;
    private static final int UPDATE_SCH = 113;
    private static final int UPDATE_SUCCESS = 112;
    private static final int UPDATE_SCHEDUL_DATA = 111;
    //检测时间范围(3分钟)
    private static final long CUTTIME = 180000;
    //验证页面计时时间
    private static final int VERFITY_UPDATE_TIME = 1000;
    //上传文件到ftp服务器
    private static final int CONNETCT_FTPSERVER = 8;
    private static final int MAIN_GETDATA = 2;
    //手动验证
    private static final int MAINRAINCHECK = 1;
    //使用设备回传的验证结果
    private static final int MAINTAINVERIFY = 0;
    //无通道数量
    private static final int NOCHANNEL = 0;
    //硬盘
    private static final int HDD = 0;
    //SD卡
    private static final int SD_CARD = 1;
    //U盘
    private static final int FLASH_DISK = 2;
    //未知
    private static final int UNKNOW = 0;
    //未完成
    private static final int UNFINISH = 1;
    //完成
    private static final int FINISH = 2;
    //导出文件保存路径
    private static final String EXPORT_FILE_SAVE_PATH = Constant.SAVE_EXPORT_RACORD_PATH + "Operate_Record.txt";
    //默认设备维护正常
    private static boolean isMainTainComplete = true;
    //默认准备设备是正常的
    private static boolean isNormalStandard = true;
    //默认录像是正常的
    private static boolean isNormalRecord = true;
    //默认存储设备是正常的
    private static boolean isNormalStorage = true;
    //设备维护完成状态
    private static int sMainTainStatus = UNFINISH;
    //导出记录对应的任务id
    private static int sExportRecordTaskId = -1;
    //设备维护完成对应的任务id
    private static int sMainTainCompletedTaskId = -2;
    //导出记录SD卡对应的任务id
    private static int sExportSdCardTaskId = -3;
    //任务的类型
    private static String sMainTainType = EXPORT_RECORD;
    /**
     * Static like the flags above, so it outlives this fragment instance; MainTainCompleteAsyTask
     * sets it to true when the export starts.
     */
    private static boolean isLastExport = false;
    /**
     * Set by the verify button and cleared by the countdown's cancel. It must be true for the
     * maintain-complete button to record FINISH.
     */
    private static boolean isDeviceVerify = false;
    //上传到平台
    private static final STNetDevSendFileType.SendFileLocationType SEND_TO_PLATFORM = STNetDevSendFileType.SendFileLocationType.SERVER;
    //上传到U盘或SD卡
    private static final STNetDevSendFileType.SendFileLocationType SEND_TO_SDCARD = STNetDevSendFileType.SendFileLocationType.SDCARDORUDISK;
    private boolean isTake = false;//默认不进行抓拍
    /**
     * Application object, read in onCreate. It holds the pushed verify JSON, the cached
     * MainTainInfo and MainTainFault, and the maintenance type, all of which outlive this
     * fragment.
     */
    private MyApp myApp;
    /**
     * True after the user picks later verification in recordDialog. The next verify press then
     * opens showChoiceDialog instead of starting a new countdown.
     */
    private boolean isLaterVerify = false;
    private LoginResult loginResult;
    /**
     * Device SDK entry used for the record export, the progress queries, the server status query
     * and the maintenance checks.
     */
    private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);
    private PermissionsChecker mPermissionsChecker = PermissionsChecker.getInstance();
    private FragmentChannelCaptureThumbnails mCaptureThumbnails;
    private FragmentMainTainPhotoThumbnails mFragmentMainTainThumbnails;
    private FragmentCaptureSlip mFragmentCaptureSlip;
    private FragmentPhotoSingleSlip mFragmentPhotoSingleSlip;
    private FragmentCamera mFragmentCamera;
    private FtpManager mFtpManager;
    /**
     * Kept so freeUpLoadFilesAsyTask and freeDeviceAsyTask can cancel a running task before a new
     * one is created.
     */
    private ZipFilesAsyTask mZipFilesAsyTask;
    private DeviceVerifyAsyTask mDeviceVerifyAsyTask;
    private Disposable mCaptureDisposable;
    private ServerState mServerState;
    private String mOneUrlString;
    private String mTwoUrlString;
    private String mUpLoadUrlString;
    private Button mDeviceVerifyButton;
    private RadioGroup mCompleteChoiceGroup;
    private MainActivity mainActivity;
    private Fragment mParentFragment;
    private LoginDialogFragment mLoginDialogFragment;
    private RadioButton mUpLoadButton;
    private TextView mNotSupportTextView;
    private ListView mFaultListView;
    private ListView mVideoListView;
    private ListView mStorageListView;
    private TextView mVideoTextView;
    private ProgressBar mExportRecordPb;
    private Button mCameraSnotButton;
    private Button mMaintainTakePicButton;
    private TextView mMaintainLoginButton;
    private TextView mNotFaultText;
    private TextView mStandardNotText;
    private View mFaultView;
    /**
     * Seconds left on the verify countdown. The verify button, the cancel button and freeTimeTask
     * reset it to 50.
     */
    private int mVerifyTime = 50;
    /**
     * Number of SchTimerTask ticks allowed once progress reaches 100% or the total size reads 0.
     * At 2 s per tick, 20 allows about 40 seconds before the timeout code is posted.
     */
    private int mExportOutTime = 20;
    private int mUpLoadOutTime = 20;
    private View mMainTainPbView;
    private View mLayoutMainView;
    private View mLayoutSnotView;
    private View mLayAdvanceSettingView;
    private TextView mExportScheduleText;
    private Timer mVerifyTimer;
    private Timer mUpdateTimer;
    private TimerTask mVerifyTimerTask;
    private SchTimerTask mSchTimerTask;
    private CaptureUtils mCaptureUtils;
    private Button mExportMaintainRecordButton;
    private DialogUtil mTimeDialogUtil;
    private Button mMaintainCompleteButton;
    private DialogUtil mScheduleDialogUtil;
    private String mZipFilesName;
    /**
     * One-slot array whose index 0 SchTimerTask uses as the task id when polling progress.
     * MainTainCompleteAsyTask allocates a fresh array before each export.
     */
    private int mTaskId[];
    /**
     * Channel count from the login result, read in onCreate.
     */
    private int mChannels;
    private boolean isSlipPicture = false;
    /**
     * Selects the result toast text in mUpdateHandler: 0 or 1 use the send-to-device strings, 2
     * uses the export strings. It is also passed to getMainTainRecord and ZipFilesAsyTask.
     */
    private int mUploadPlatform = 0;
    //二次验证
    private boolean isRevalidate = false;
    //当前抓拍类型
    private int mSlipType = NOCHANNEL;

    @Override
    public void takePictureEnable(boolean enable) {

    }

    @Override
    public void takePictureVisibility(int visibility) {

    }

    /**
     * Polls transfer progress on the Timer thread and reports it through mUpdateHandler. mType
     * picks the download progress query for EXPORT_RECORD and the send-file query for any other
     * type. A failure reply is routed by the static sMainTainType instead.
     */
    private class SchTimerTask extends TimerTask {
        private String mType;

        public SchTimerTask(String type) {
            this.mType = type;
        }

        @Override
        public void run() {
            String mInforString;
            // Obtained on every tick but sent only when a percentage is computed; the failure path
            // posts its own message.
            Message msg = mUpdateHandler.obtainMessage();
            try {
                if (mType.equals(EXPORT_RECORD)) {
                    mInforString = mGeneralImpl.getDownloaddataProcess(mTaskId[0]);
                    // The timeout is checked before this tick's progress is read. The counter
                    // starts at 20 and drops by one on each tick after completion, so it reaches 0
                    // after 20 such ticks and the 21st fires EXPORT_TIME_OUT. The reset lets a
                    // later timer count from 20 again.
                    if (mExportOutTime <= 0) {
                        refreshCurrentStatus(EXPORT_TIME_OUT);
                        mExportOutTime = 20;
                    }
                } else {
                    mInforString = mGeneralImpl.getSendFileProcess(mTaskId[0]);
                    // Same countdown for sends. refreshCurrentStatus cancels this timer, so a run
                    // posts one timeout and then stops.
                    if (mUpLoadOutTime <= 0) {
                        refreshCurrentStatus(UPLOAD_TIME_OUT);
                        mUpLoadOutTime = 20;
                    }
                }
                // A null or empty reply does nothing on this tick and leaves both counters
                // unchanged.
                if (!EasyCheckUtils.isEmpty(mInforString)) {
                    JSONObject mJsonObject = new JSONObject(mInforString);
                    if (mJsonObject.has("RESPONSE")) {
                        JSONObject mResultJson = mJsonObject.getJSONObject("RESPONSE");
                        // getInt values are widened to long, so the multiply by 100 below uses
                        // long arithmetic.
                        long mSendSize = mResultJson.getInt("GETSIZE");
                        long mTotalSize = mResultJson.getInt("TOTALSIZE");
                        Log.e("MyTimerTask mJsonString", mInforString);
                        if (0 != mTotalSize) {
                            // Removes any progress message still queued so the bar shows only the
                            // newest value. Example: GETSIZE 512 of TOTALSIZE 2048 gives 51200 /
                            // 2048 = 25, sent as sch 25.
                            mUpdateHandler.removeMessages(UPDATE_SCHEDUL_DATA);
                            Log.e("mSendSize / mTotalSize", ((mSendSize * 100) / mTotalSize) + "%");
                            msg.what = UPDATE_SCHEDUL_DATA;
                            Bundle bundle = new Bundle();
                            bundle.putInt("sch", (int) ((mSendSize * 100) / mTotalSize));
                            msg.setData(bundle);
                            mUpdateHandler.sendMessage(msg);
                            //进度达到100%后开始计算超时
                            if ((mSendSize * 100) / mTotalSize >= 100) {
                                // Both counters drop whatever mType is; only the counter matching
                                // this task's type is checked at the top of run.
                                mUpLoadOutTime--;
                                mExportOutTime--;
                            }
                        } else {
                            // A total of zero also counts toward the timeout, and this branch
                            // avoids dividing by zero.
                            mUpLoadOutTime--;
                            mExportOutTime--;
                        }
                    } else {
                        // A reply without RESPONSE counts as failure. The two send types post
                        // SEND_FAILED and every other type posts UPLOAD_FAILED; both handlers end
                        // in fileDialog.
                        if (sMainTainType.equals(MAINTAIN_COMPLETED) || sMainTainType.equals(EXPORT_SDCARD)) {
                            EasyCheckUtils.sendMessage(mUpdateHandler, SEND_FAILED, null);
                        } else {
                            EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_FAILED, null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception ends only this tick, and the Timer keeps scheduling later runs.
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    /**
     * Exports the device operation record from the stored session start time up to now, waits for
     * the record file to appear, then posts EXPORT_SUCCESS or EXPORT_FAILED.
     */
    private class MainTainCompleteAsyTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            // Shows the parent's loading indicator. The EXPORT_SUCCESS and EXPORT_FAILED handlers
            // call unLoad to hide it.
            FragmentDeviceMaintenance.this.load();
            isLastExport = true;
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            KLog.e("ai","MainTainCompleteAsyTask.doInBackground() ");
            // Fresh array, so SchTimerTask reads this export's slot.
            mTaskId = new int[1];
            // With the type cleared, a later NMSG_TASK_STOP in setMsgType posts nothing, and a
            // SchTimerTask failure reply would post UPLOAD_FAILED.
            sMainTainType = "";
            int result;
            //判断文件系统
            int storageType = GlobalDataUtils.getInstance().isNewFileSystem() ? 2 : 16;
            // The record range runs from the start time stored in SharedPreferences to
            // DateUtils.getCurrentTime().
            result = mGeneralImpl.exportMainTainRecord(storageType, EXPORT_FILE_SAVE_PATH,
                    SharedPreferencesUtil.getInstance(mainActivity).getStartTime(),
                    DateUtils.getCurrentTime(), mTaskId[0]);
            KLog.e("ai","MainTainCompleteAsyTask.doInBackground() result: " +result);
            sExportRecordTaskId = mTaskId[0];
            // Polls the record file under SAVE_FILES_PATH, the folder that ZipFilesAsyTask later
            // zips.
            File moperationFile = new File(Constant.SAVE_FILES_PATH + "Operate_Record.txt");
            if (moperationFile.exists()) {
                long length = moperationFile.length();
            }
            // wait drops after each 1 s sleep and the loop breaks once it goes below zero. A
            // missing or empty file is therefore polled for at most 21 seconds.
            int wait = 20;// 20 * 1s;
            while (!moperationFile.exists() || moperationFile.length() <= 0) {
                KLog.e("ai", "MainTainCompleteAsyTask.doInBackground() wait: "+" mOperationFile.exists(): "+ moperationFile.exists()+ "mOperationFile.length(): "+ moperationFile.length());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
                if(--wait<0){
                    break;
                }
            }
            KLog.e("ai","MainTainCompleteAsyTask.doInBackground() get record again result: " +result);
            KLog.e("ai", "mOperationFile exists and length > 0 "+ moperationFile.exists()+" "+moperationFile.length());
            // Only a missing file forces failure. A file that exists but is still empty keeps the
            // SDK's own result.
            if (!moperationFile.exists()) {// 处理逻辑上的错误，没有文件认为获取失败
                result = -1;// 导出失败
                KLog.e("ai","MainTainCompleteAsyTask.doInBackground() end ---"+" mOperationFile.exists(): "+ moperationFile.exists()+ "mOperationFile.length(): "+ moperationFile.length());
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            KLog.e("ai","MainTainCompleteAsyTask.onPostExecute()  + result "+result);
            // Only -1 counts as failure. Any other result posts EXPORT_SUCCESS after DELAYTIME,
            // and that handler opens the maintain-complete dialog.
            if (result == -1) {
                EasyCheckUtils.sendMessage(mUpdateHandler, EXPORT_FAILED, null);
            } else {
                mUpdateHandler.sendEmptyMessageDelayed(EXPORT_SUCCESS, DELAYTIME);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Gets the server state and a MainTainInfo off the UI thread, then redraws the fault panels.
     * With MAINTAINVERIFY it parses the JSON the device already pushed. MAINRAINCHECK and FINISH
     * query the device for the CUTTIME window ending at the device's current time.
     */
    private class DeviceVerifyAsyTask extends AsyncTask<Void, Void, MainTainInfo> {
        private int mVerifyType;

        public DeviceVerifyAsyTask(int verifyType) {
            this.mVerifyType = verifyType;
        }

        @Override
        protected void onPreExecute() {
            // MAINRAINCHECK shows no loading indicator, because the countdown dialog from
            // timeDialog is on screen. Its onPostExecute branch calls no unLoad either.
            if (mVerifyType == MAINTAINVERIFY || FINISH == mVerifyType) {
                FragmentDeviceMaintenance.this.load();
            }
            super.onPreExecute();
        }

        @Override
        protected MainTainInfo doInBackground(Void... params) {
            // The server status is queried for every verify type, and onPostExecute saves it.
            mServerState = mGeneralImpl.queryServerStatus();
            if (mVerifyType == MAINTAINVERIFY) {
                if (null == mCaptureUtils) {
                    mCaptureUtils = CaptureUtils.getInstance();
                }
                // A null or empty cached string falls through to return null, which updateListView
                // treats as no new data.
                String result = myApp.getDevVerifyJsonString();
                if (!EasyCheckUtils.isEmpty(result)) {
                    MainTainInfo mainTainInfo = null;
                    try {
                        // A parse failure leaves mainTainInfo null, so null is returned.
                        mainTainInfo = GsonUtils.analysisFaultInfo(new JSONObject(result));
                    } catch (JSONException e) {
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    return mainTainInfo;
                }
            } else if (MAINRAINCHECK == mVerifyType || FINISH == mVerifyType) {
                // Resets the stored maintenance type to UNKNOW. After that, initViews on a later
                // page creation redraws from the cached MainTainInfo instead of the summary status
                // line.
                myApp.setMainTainanceType(UNKNOW);
                int[] protocolOut = new int[1];
                String[] facturerInfoOut = new String[1];
                // The SDK fills the one-slot out arrays, but only the returned UTC entity is used.
                // Its time is treated as seconds and multiplied by 1000 below.
                MainTainInfo.UtcEntity utc = mGeneralImpl.getCurrentDeviceUtcTime(protocolOut, facturerInfoOut);
                Log.e(TAG, " utctime is " + utc.getCurrentTime() + " timeZone is " + utc.getUtcZone());
                long mainTainTime = utc.getCurrentTime();
                // A device time of 0 falls back to the phone clock, converted to seconds to match
                // the device time.
                if (0 == mainTainTime) {
                    mainTainTime = System.currentTimeMillis() / 1000;
                }

                Log.e("mainTainCheckInfo", "start");
                // The window ends at the device time and starts CUTTIME (180000 ms) earlier.
                // Example: a device time of 1,000 s gives an end of 1,000,000 ms and a start of
                // 820,000 ms, both formatted in the device's UTC zone.
                String startTime = DateUtils.converTime(mainTainTime * 1000 - CUTTIME, utc.getUtcZone());
                String endTime = DateUtils.converTime(mainTainTime * 1000, utc.getUtcZone());
                Log.e("time after change", "startTime=" + startTime + " endTime=" + endTime);
                MainTainInfo mainTainInfo = mGeneralImpl.mainTainCheckInfo(startTime,
                        endTime);
                Log.e("mainTainCheckInfo", "end");
                return mainTainInfo;

            }
            return null;
        }

        @Override
        protected void onPostExecute(MainTainInfo mainTainInfo) {
            // Runs for every verify type, even when doInBackground returned null.
            EasyCheckUtils.saveMaintainServerInfo(mainActivity, mServerState);
            // Clears the pushed JSON so initViews does not replay it on the next page creation.
            if (mVerifyType == MAINTAINVERIFY) {
                FragmentDeviceMaintenance.this.unLoad();
                myApp.setDevVerifyJsonString(null);
            } else if (MAINRAINCHECK == mVerifyType) {
                // Re-enables the verify button and closes the countdown dialog if it is still
                // open. freeTimeTask does nothing when the timeout has already closed it.
                mDeviceVerifyButton.setClickable(true);
                if (mTimeDialogUtil != null && mTimeDialogUtil.mCommonDialog != null) {
                    freeTimeTask(mTimeDialogUtil.mCommonDialog);
                }
            } else if (FINISH == mVerifyType) {
                FragmentDeviceMaintenance.this.unLoad();
            }
            // Every type ends here, so a null result still reaches updateListView's no-data
            // branch.
            updateListView(mainTainInfo,mVerifyType);
            super.onPostExecute(mainTainInfo);
        }
    }

    //压缩文件
    private class ZipFilesAsyTask extends AsyncTask<Void, Void, Void> {
        private int mUpLoadType;

        public ZipFilesAsyTask(int type) {
            this.mUpLoadType = type;
        }

        @Override
        protected void onPreExecute() {
            FragmentDeviceMaintenance.this.load();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The archive name is the current timestamp plus ".ML". It stays in mZipFilesName for
            // fileDialog, the FTP upload, the HTTP report and every later delete.
            mZipFilesName = DateUtils.getCurrentTimestamp() + ".ML";
            String lastFilePath = Constant.SAVE_LAST_FILES_PATH;
            // Zips the whole SAVE_FILES_PATH folder into SAVE_LAST_FILES_PATH, then deletes the
            // sources so this session's files are not zipped again.
            FileUtils.zipFolder(mainActivity, Constant.SAVE_FILES_PATH, lastFilePath + mZipFilesName);
            FileUtils.deleteAllFiles(new File(Constant.SAVE_FILES_PATH));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // fileDialog reads the archive's size, so it runs only after the zip has been written.
            FragmentDeviceMaintenance.this.unLoad();
            fileDialog();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * A no-argument Handler uses the Looper of the thread that builds it, here the fragment's
     * creating thread, so each case runs there. Timer tasks, AsyncTasks, HTTP callbacks and the
     * FTP thread report through it.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any message that arrives after the fragment has left its activity, since the
            // cases below read resources and views.
            if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                return;
            }
            switch (msg.what) {
                case EXPORT_TIME_OUT:
                    // Timeout while exporting: shows a toast and makes the export button clickable
                    // again.
                    ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.export_out_time));
                    if (null != mExportMaintainRecordButton) {
                        mExportMaintainRecordButton.setClickable(true);

                    }
                    break;
                // Picks the toast by mUploadPlatform; values other than 1 and 2 show no toast. The
                // archive is then deleted through BaseBiz.executeSingle.
                case UPLOAD_TIME_OUT:
                    if (null != mainActivity) {
                        if (mUploadPlatform == 1) {
                            ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.upload_out_time));
                        } else if (mUploadPlatform == 2) {
                            ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.export_out_time));

                        }
                    }
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
                        }
                    });
                    break;
                // Posted by saveUpdateMainTainMsg. Unlike setMainTainFault, it redraws only the
                // standard fault list and leaves the recording and storage panels alone.
                case UPDATE_FAULT:
                    MainTainInfo mainTainInfo = (MainTainInfo)msg.obj;

                    if (mDeviceVerifyButton != null) {
                        mDeviceVerifyButton.setClickable(true);
                    }
                    List<FaultInfo> mStandardFaultList = mainTainInfo.getStandardFaultInfos();
                    // These views stay null when init showed the not-supported prompt, so nothing
                    // is drawn.
                    if (mFaultListView == null || mStandardNotText == null) {
                        return;
                    }
                    if (null != mStandardFaultList && mStandardFaultList.size() > 0) {
                        mFaultListView.setVisibility(View.VISIBLE);
                        mStandardNotText.setVisibility(View.GONE);
                        setFaultAdapter(mStandardFaultList);
                    } else {
                        mFaultListView.setVisibility(View.GONE);
                        mStandardNotText.setVisibility(View.VISIBLE);
                        isNormalStandard = true;
                    }
                    break;
                case EXPORT_SUCCESS:
                    // The complete dialog opens first, then the loading indicator from
                    // MainTainCompleteAsyTask is hidden.
                    mainTainCompleteDialog();
                    unLoad();
                    break;
                case EXPORT_FAILED:
                    if (mainActivity != null) {
                        ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.export_failed));
                    }
                    // Stops progress polling and closes the progress dialog before the buttons are
                    // re-enabled.
                    freeUpdateTimer();
                    if (mScheduleDialogUtil != null)
                        mScheduleDialogUtil.dismiss();
                    //更新导出按钮状态
                    mExportMaintainRecordButton.setClickable(true);
                    mMaintainCompleteButton.setEnabled(true);
                    unLoad();
                    break;
                case UPDATE_SCHLUDE:
                    // msg.obj carries the task type string for SchTimerTask. Any running poll is
                    // freed first, so one update timer runs at a time.
                    String mType = (String) msg.obj;
                    freeUpdateTimer();
                    // 2秒更新一次
                    mUpdateTimer = new Timer();
                    mSchTimerTask = new SchTimerTask(mType);
                    // First poll after 500 ms, then every UPADTE_TIME ms.
                    mUpdateTimer.schedule(mSchTimerTask, 500, UPADTE_TIME);
                    break;
                case SEND_SUCCESS:
                    // Ends a send to the device: full progress bar, cleared caches and the summary
                    // line. Deleting the archive and staging files and saving the status run on a
                    // plain thread.
                    if (mScheduleDialogUtil != null) {
                        mScheduleDialogUtil.dismiss();
                    }
                    KLog.e("ai","设备登陆 上传成功");
                    ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.send_file_todevice_success));
                    if (mExportRecordPb != null && mExportScheduleText != null) {
                        mExportRecordPb.setProgress(100);
                        mExportScheduleText.setText("100%");
                    }
                    freeUpdateTimer();
                    // With both caches cleared, initViews on a later page creation falls back to
                    // the stored maintenance type.
                    myApp.setMainTainInfo(null);
                    myApp.setMainTainFault(null);
                    // updateMaintainStatus sets sMainTainStatus on this thread before the worker
                    // below starts, so the worker saves the value just computed.
                    updateMaintainStatus();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
                            FileUtils.deleteAllFiles(new File(Constant.SAVE_FILES_PATH));
                            myApp.setMainTainanceType(sMainTainStatus);
                        }
                    }).start();
                    break;

                case SEND_FAILED:
                    if (null != mainActivity) {
                        ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.send_file_todevice_failed));
                    }
                    freeUpdateTimer();
                    if (mScheduleDialogUtil != null) {
                        mScheduleDialogUtil.dismiss();
                    }
                    // Reopens fileDialog, whose OK adds the archive to the stored task list.
                    fileDialog();
                    break;
                case SNOT_FAILED:
                    if (null != mainActivity) {
                        ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.snot_failed));
                    }
                    break;
                case UPDATE_SCHEDUL_DATA:
                    int sch = msg.getData().getInt("sch");
                    Log.e("schedule", sch + "%");
                    // 100 is not drawn here; SEND_SUCCESS draws the full bar. The bar and text are
                    // the ones exportRecordDialog created.
                    if (sch != 100) {
                        mExportRecordPb.setProgress(sch);
                        mExportScheduleText.setText(sch + "%");
                    }
                    break;
                case UPDATE_SUCCESS:
                    // Posted by the FTP listener when the upload finishes. It reports
                    // /RepairRecord/<current date>/<archive name> to the server, the same folder
                    // form upLoadFile uploads into.
                    String date = DateUtils.getCurrentDateTime();
                    String partValue = "/RepairRecord/" + date + "/";
                    getRepairRecord(mUpLoadUrlString, partValue + mZipFilesName);
                            break;
                case UPDATE_SCH:
                    // FTP progress arrives as an Integer in msg.obj, unlike UPDATE_SCHEDUL_DATA,
                    // which carries it in the Bundle.
                    int progress = (Integer) msg.obj;
                    if (mExportRecordPb != null && mExportScheduleText != null) {
                        mExportRecordPb.setProgress(progress);
                        mExportScheduleText.setText(progress + "%");
                    }
                    break;
                case UPLOAD_SUCCESS:
                            // Platforms 0 and 1 share the send text and platform 2 uses the export
                            // text. The archive, staging files and caches are then cleared and the
                            // status saved on a plain thread.
                            unLoad();
                            updateMaintainStatus();
                            mScheduleDialogUtil.dismiss();
                            if (null != mainActivity) {
                                if (mUploadPlatform == 1 || mUploadPlatform == 0) {
                                    KLog.e("ai","设备登陆 上传成功");
                                    ToastUtils.getInstance().showToast(mainActivity,
                                            getResources().getString(R.string.send_file_todevice_success));
                                } else if (mUploadPlatform == 2) {
                                    ToastUtils.getInstance().showToast(mainActivity,
                                            getResources().getString(R.string.export_file_todevice_success));
                                }
                    }
                            // Started after updateMaintainStatus, so it stores the status just
                            // computed.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
                                    FileUtils.deleteAllFiles(new File(Constant.SAVE_FILES_PATH));
                                    myApp.setMainTainInfo(null);
                                    myApp.setMainTainFault(null);
                                    myApp.setMainTainanceType(sMainTainStatus);
                                }
                            }).start();
                    break;
                case UPLOAD_FAILED:
                    // Unlike SEND_FAILED, this also hides the loading indicator; both reopen
                    // fileDialog.
                    unLoad();
                    if (null != mainActivity) {
                        if (mUploadPlatform == 1 || mUploadPlatform == 0) {
                            ToastUtils.getInstance().showToast(mainActivity,
                                    getResources().getString(R.string.send_file_todevice_failed));
                        } else if (mUploadPlatform == 2) {
                            ToastUtils.getInstance().showToast(mainActivity,
                                    getResources().getString(R.string.export_file_todevice_failed));
                        }
                    }
                    mScheduleDialogUtil.dismiss();
                    fileDialog();
                    break;

                // Only shows a toast; with no activity, nothing happens.
                case GET_FAILED:
                    if (null == mainActivity) {
                        return;
                    }
                    ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.platform_failed_to_get));
                    break;
                    case CONNETCT_FTPSERVER:
                    // The Bundle holds mFtpIp and mFtpPort from getRepairRecord. The transfer runs
                    // on a new thread and reports back with UPDATE_SCH and UPDATE_SUCCESS.
                    final Bundle bundle = msg.getData();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upLoadFile(bundle);
                        }
                    }).start();
                            break;
            }
        }
    };

    @Override
    public void permissionAccess() {

    }

    @Override
    public void permissionDenied() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mainActivity is set in onAttach, which the framework calls before onCreate, so the
        // application can be read here.
        myApp = (MyApp) mainActivity.getApplication();
        loginResult = GlobalDataUtils.getInstance().getLoginResult();
        // Without a login result the device callback is not registered, and init shows the
        // not-supported prompt.
        if (loginResult==null){
            return;
        }
        mChannels = loginResult.getChannel();
        // Starts deviceMsgCallback deliveries; onDestroy unregisters.
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewModel();
    }

    /**
     * 检测到TASK_STOP回调时，对正在运行的任务做处理
     *
     * @param type 回调的消息类型
     */
    public void setMsgType(STNetDevMsgType type) {
        // Forwarded from deviceMsgCallback for every message type, before the payload is checked.
        if (type == STNetDevMsgType.NMSG_TASK_STOP) {
            // Only the two send types end on a task stop. EXPORT_RECORD, or the empty type set by
            // MainTainCompleteAsyTask, posts nothing here.
            if (sMainTainType.equals(MAINTAIN_COMPLETED)) {
                EasyCheckUtils.sendMessage(mUpdateHandler, SEND_SUCCESS, null);
            } else {//导出到u盘或sd卡
                if (sMainTainType.equals(EXPORT_SDCARD)) {
                    EasyCheckUtils.sendMessage(mUpdateHandler, SEND_SUCCESS, null);
                }
            }
        }
    }

    public void setParentFragment(Fragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("isMainActivityDestroy",true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init decides whether the full page or only the not-supported prompt is shown.
        View view = inflater.inflate(R.layout.device_maintain_home, container, false);
        init(view);
        return view;
    }

    //初始化ui
    private void init(View view) {
        mLayoutMainView = view.findViewById(R.id.layout_main);
        mNotSupportTextView = view.findViewById(R.id.tv_v232_does_not_support_prompt_words);
        // A missing login result or LoginTse -1 shows the not-supported prompt and leaves every
        // other view null. Only 0 or 1 build the full page.
        if (loginResult == null || loginResult.getLoginTse() == -1) {
            mLayoutMainView.setVisibility(View.GONE);
            mNotSupportTextView.setVisibility(View.VISIBLE);
        } else if (loginResult.getLoginTse() == 1 || loginResult.getLoginTse() == 0) {
            mLayoutMainView.setVisibility(View.VISIBLE);
            mNotSupportTextView.setVisibility(View.GONE);
            initViews(view);
            ViewUtils.inject(view);
        }
    }

    /**
     * Finds views, wires listeners, sets clickability from the login flag, then chooses how to
     * fill the fault panels from what MyApp has cached.
     */
    private void initViews(View view) {
        //设备维护验证部分
        mDeviceVerifyButton = (Button) view.findViewById(R.id.btn_operations_devices_verify);
        mDeviceVerifyButton.setOnClickListener(this);
        mNotFaultText = (TextView) view.findViewById(R.id.tv_not_fault);
        mStandardNotText = (TextView) view.findViewById(R.id.tv_standard_not_fault);
        mFaultView = view.findViewById(R.id.lay_fault_list);
        mFaultListView = (ListView) view.findViewById(R.id.listview_fault);
        mVideoListView = (ListView) view.findViewById(R.id.listview_video);
        mVideoTextView = (TextView) view.findViewById(R.id.tv_device_verify_video_status);
        mStorageListView = (ListView) view.findViewById(R.id.lv_device_verify_memory_status);
        //快照按钮
        mCameraSnotButton = (Button) view.findViewById(R.id.btn_operations_camera_snot);
        mCameraSnotButton.setOnClickListener(this);
        mMaintainTakePicButton = (Button) view.findViewById(R.id.btn_operates_maintain_take_picture);
        mMaintainTakePicButton.setOnClickListener(this);
        //点击登录
        mMaintainLoginButton = (TextView) view.findViewById(R.id.btn_operations_maintain_login);
        mMaintainLoginButton.setOnClickListener(this);
        // A stored staff name replaces the login prompt and is drawn in the selected colour.
        String name = SharedPreferencesUtil.getInstance(mainActivity).getMainTainStaffName();
        if (!EasyCheckUtils.isEmpty(name)){
            mMaintainLoginButton.setText(name);
            mMaintainLoginButton.setTextColor(getResources().getColor(R.color.text_selected_color));
        }
        mExportMaintainRecordButton = (Button) view.findViewById(R.id.btn_operations_export_maintain_record);
        mExportMaintainRecordButton.setOnClickListener(this);
        mMaintainCompleteButton = (Button) view.findViewById(R.id.btn_operations_maintain_complete);
        mMaintainCompleteButton.setOnClickListener(this);
        //快照
        mLayoutSnotView = view.findViewById(R.id.layout_screensnot);
        mMainTainPbView = view.findViewById(R.id.lay_maintain_pb);
        setViewVisibility(true,true);
        mFtpManager = new FtpManager();
        loginToast();
        setButtonClick();
        // Order of precedence: pushed verification JSON first, then a known stored maintenance
        // status, then a cached MainTainInfo. With none of these, the panel is reset and a FINISH
        // check queries the device.
        if (myApp.getDevVerifyJsonString() != null) {
            freeDeviceAsyTask();
            myApp.setFirstLogin(false);
            mDeviceVerifyAsyTask = new DeviceVerifyAsyTask(MAINTAINVERIFY);
            mDeviceVerifyAsyTask.execute();
        } else {
            myApp.setFirstLogin(false);
            if (myApp.getMainTainanceType() != UNKNOW) {
                updateMaintainStatus();
            }else if(myApp.getMainTainInfo() != null){
                updateListView(myApp.getMainTainInfo(), FINISH);
            }else {
                // Draws from the cached MainTainFault, or from an empty one, before the device
                // query returns.
                setMainTainFault(null, FINISH);
                freeDeviceAsyTask();
                mDeviceVerifyAsyTask = new DeviceVerifyAsyTask(FINISH);
                mDeviceVerifyAsyTask.execute();
            }
        }
    }

    private void setViewVisibility(boolean isShowSnot,boolean isShowMain){
    }

    public static FragmentDeviceMaintenance newInstance() {
        return new FragmentDeviceMaintenance();
    }

    /**
     * 点击运维页面抓拍跳转
     * */
    private void maintainTakePictures(){

        // Posts a capture request with argument 0 on the default EventBus; subscribers elsewhere
        // handle it.
        EventBus.getDefault().post(new MessageEvent.ThumbnilsPictakeMsg(0));
    }
    @Override
    public void onDestroyView() {

        // Re-enables the verify button in case a check was still running when the view was torn
        // down.
        if (null != mDeviceVerifyButton) {
            mDeviceVerifyButton.setClickable(true);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels the task and timers first so nothing reports into a destroyed fragment, hides
        // the parent's loading indicator, then stops device callbacks.
        freeAllAsyTask();
        unLoad();
        BaseBiz.unRegisterDevMsgCallback(this);
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_operations_devices_verify:// 设备验证
                // Stays unclickable until the check ends, times out, is cancelled, or the choice
                // dialog is confirmed.
                mDeviceVerifyButton.setClickable(false);
                isDeviceVerify = true;
                mVerifyTime = 50;
                if (isLaterVerify) {
                    showChoiceDialog();
                } else {
                    timeDialog();
                }

                break;
            case R.id.btn_operations_maintain_complete:// 设备维护完成
                // A car number is required; the car-info observer in initViewModel sets it.
                if (TextUtils.isEmpty(GlobalDataUtils.getInstance().getCarNumber())){
                    Toast.makeText(getContext(),R.string.maintain_no_car_number_error,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only warns; completion goes on even when there are fewer snapshots than
                // channels.
                showNoPicturesToast();
                // FINISH needs a verify press and normal standard, record and storage results. For
                // example, a StorageInfo reporting abnormal sets isNormalStorage false and makes
                // the status UNFINISH.
                if (isDeviceVerify && isNormalStandard && isNormalRecord && isNormalStorage) {
                    isMainTainComplete = true;
                } else {
                    isMainTainComplete = false;//验证未通过
                }
                sMainTainStatus = isMainTainComplete ? FINISH : UNFINISH;
                // Disabled until the complete dialog's OK or cancel, or EXPORT_FAILED, re-enables
                // it.
                mMaintainCompleteButton.setEnabled(false);
                new MainTainCompleteAsyTask().execute();
                break;
            case R.id.btn_operates_maintain_take_picture://运维抓拍
                setViewVisibility(false,true);
                maintainTakePictures();
                break;
            case R.id.btn_operations_camera_snot://快照
                // Creates the snapshot folder, sets mSlipType to 1, then asks over EventBus for a
                // group preview fragment.
                FileUtils.createFile(Constant.SAVE_SNOPSHOT_FILES_PATH);
                mSlipType = 1;
                EventBus.getDefault().post(new MessageEvent.AddPreFragment(VideoFrameType.GROUP,0));
                break;
            case R.id.btn_operations_maintain_login:
                mainTainLogin();
                break;
        }
    }

    private void showNoPicturesToast() {
        // Counts every entry in the snapshot folder, not only images. Example: with 4 channels and
        // 3 entries the warning shows; a missing folder shows it too.
        int channelNum = GlobalDataUtils.getInstance().getLoginResult().getChannel();
        //得到快照目录下有多少张图片
        File snotFile = new File(Constant.SAVE_SNOPSHOT_FILES_PATH);
        if (!snotFile.exists()||snotFile.list().length < channelNum) {
            Toast.makeText(getContext(), R.string.maintain_cameras_not_all_captured, Toast.LENGTH_SHORT).show();
        }
    }

    public void onScreenShotCapture() {
        mSlipType = 1;
    }

    private void mainTainLogin() {
        // Built once and reused. mParentFragment is refreshed on each show, and the dialog cannot
        // be dismissed by touching outside or pressing back.
        if (mLoginDialogFragment == null) {
            mLoginDialogFragment = LoginDialogFragment.getInstance(this, mMaintainLoginButton);
        }
        mLoginDialogFragment.setmParentFragment(mParentFragment);
        mLoginDialogFragment.show(getFragmentManager(), "Login");
        mLoginDialogFragment.setCancelable(false);
    }

    @Override
    public void onAttach(Activity activity) {
        // mainActivity stays null when the host is another activity, and many methods here read
        // it.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void showLoad(boolean isShow) {
        // Toggles this page's own progress view. It is separate from the parent's indicator driven
        // by load and unLoad.
        mMainTainPbView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //回调信令信息
    @Override
    public void deviceMsgCallback(STNetDevMsgType msgType, byte[] data, int len, int options) {
        // The type is logged and forwarded before the payload is checked, so NMSG_TASK_STOP is
        // handled even without data.
        int type = msgType.getValue();
        LogManager.d(TAG,"msgType is "+type);
        setMsgType(msgType);
        if (data == null) {
            return;
        }
        // The payload is decoded as UTF-8 JSON.
        String result = new String(data, 0, data.length, Charset.forName("utf-8"));
        LogManager.e(TAG, "deviceMsgCallback is " + result);
        JSONObject mJsonObject = null;
        try {
            mJsonObject = new JSONObject(result);
            // OPERATION DEVVERIFY messages carry their result under RESPONSE. Messages whose KEY
            // field equals "KEY" carry it under PARAM; anything else is ignored.
            if (mJsonObject.has("OPERATION")) {
                if ("DEVVERIFY".equals(mJsonObject.getString("OPERATION"))) {
                    saveUpdateMainTainMsg(mJsonObject,"RESPONSE");
                }
            } else if (mJsonObject.has("KEY") && "KEY".equals(mJsonObject.getString("KEY"))) {
                saveUpdateMainTainMsg(mJsonObject,"PARAM");
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

    }

    private void saveUpdateMainTainMsg(JSONObject object,String key) throws JSONException {
        // The raw JSON string is kept as well; mainTainCompleteDialog writes it to
        // Current_Fault.txt. The parsed info reaches the views only through UPDATE_FAULT.
        myApp.setDevCheckInfoJson(object.getString(key));
        MainTainInfo maintainInfo = GsonUtils.analysisFaultInfo(object.getJSONObject(key));
        myApp.setMainTainInfo(maintainInfo);
        EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_FAULT, maintainInfo);
    }
    //弹出时间计算的倒计时
    private void timeDialog() {
        // Starts a manual check. It shows a 50-second countdown dialog and runs a MAINRAINCHECK
        // DeviceVerifyAsyTask; a timeout, the cancel button or the task's end closes the dialog.
        isLaterVerify = false;
        mTimeDialogUtil = new DialogUtil(mainActivity, R.layout.layout_time_dialog, 0.5, 0.375);
        //计时的时间显示
        final TextView timeTextView = (TextView) mTimeDialogUtil.mDialogView.findViewById(R.id.tv_dialog_verify_time);
        //取消
        View cancelButton = mTimeDialogUtil.mDialogView.findViewById(R.id.btn_verify_cancel);
        // 绑定取消事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            // Cancel stops both timers, drops the check and resets the verify state and counters.
            public void onClick(View view) {
                freeUpdateTimer();
                freeVerifyTimer();
                mTimeDialogUtil.dismiss();
                freeDeviceAsyTask();
                mDeviceVerifyButton.setClickable(true);
                isDeviceVerify = false;
                mVerifyTime = 50;
                mUpLoadOutTime = 20;
            }
        });
        // Cancels any earlier check reference before the new task is created.
        freeDeviceAsyTask();
        mTimeDialogUtil.mCommonDialog.show();
        // 启动计时器
        showTime(timeTextView, mTimeDialogUtil.mCommonDialog);
        mDeviceVerifyAsyTask = new DeviceVerifyAsyTask(MAINRAINCHECK);
        mDeviceVerifyAsyTask.execute();

    }

    //导出设备操作记录进度
    private void exportRecordDialog() {

        // Builds the progress dialog and keeps its bar and text for the progress cases in
        // mUpdateHandler; the dialog is not shown here.
        mScheduleDialogUtil = new DialogUtil(mainActivity, R.layout.dialog_export_record, 0.5, 0.375);
        mExportRecordPb = (ProgressBar) mScheduleDialogUtil.mDialogView.findViewById(R.id.export_record_progressbar);
        mExportScheduleText = (TextView) mScheduleDialogUtil.mDialogView.findViewById(R.id.export_record_schedule_textview);
    }

    //利用计时器显示时间
    private void showTime(final TextView time, final Dialog dialog) {
        // freeUpdateTimer cancels mUpdateTimer; freeVerifyTimer cancels the previous mVerifyTimer.
        freeUpdateTimer();
        freeVerifyTimer();
        // A new Timer is created for each countdown, since a cancelled java.util.Timer cannot be
        // scheduled again.
        mVerifyTimer = new Timer();
        if (null != mVerifyTimerTask) {
            mVerifyTimerTask.cancel();
            mVerifyTimerTask = null;
        }
        mVerifyTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(new Runnable() {
                        public void run() {

                            // Runs on the UI thread. The first tick fires at once, so the text
                            // reads 49, 48 and so on, and the dialog closes at 0, about 50 s after
                            // start. Digits are not padded, so 5 reads "00:00:5".
                            mVerifyTime--;
                            time.setText("00:00:" + String.valueOf(mVerifyTime));
                            if (mVerifyTime <= 0) {
                                freeTimeTask(dialog);
                            }
                        }
                    });
                }
            }
        };
        mVerifyTimer.schedule(mVerifyTimerTask, 0, VERFITY_UPDATE_TIME);
    }

    /**
     * Acts only while the dialog is showing, so whichever of timeout or task end comes second does
     * nothing. It also cancels the check and re-enables the verify button.
     */
    private void freeTimeTask(final Dialog dialog) {

        if (dialog != null && dialog.isShowing()) {
            freeUpdateTimer();
            freeVerifyTimer();
            dialog.dismiss();
            mVerifyTime = 50;
            freeDeviceAsyTask();
            mDeviceVerifyButton.setClickable(true);
        }
    }

    //刷新状态
    private void refreshCurrentStatus(int status) {

        // Called from SchTimerTask on the Timer thread. It stops polling, closes the progress
        // dialog and hands the timeout code to mUpdateHandler.
        freeUpdateTimer();
        mScheduleDialogUtil.dismiss();
        EasyCheckUtils.sendMessage(mUpdateHandler, status, null);
    }

    //维护完成对话框
    private void mainTainCompleteDialog() {
        // Mirrors the last pushed check JSON into Current_Fault.txt under SAVE_FAULT_FILES_PATH,
        // and deletes that file when nothing was pushed.
        String mStandardJson = myApp.getDevCheckInfoJson();
        if (!EasyCheckUtils.isEmpty(mStandardJson)){
            FileUtils.stringWriteInFile(mStandardJson,
                    Constant.SAVE_FAULT_FILES_PATH + "Current_Fault.txt");
        }else {
            FileUtils.deleteFile(Constant.SAVE_FAULT_FILES_PATH + "Current_Fault.txt");
        }
        final DialogUtil mainTainCompleteDialog = new DialogUtil(mainActivity, R.layout.maintain_complete_dialog, 0.65, 0.8);
        mainTainCompleteDialog.mCommonDialog.show();
        Button okbutton = (Button) mainTainCompleteDialog.mDialogView.findViewById(R.id.btn_operations_ok);
        Button cancelbutton = (Button) mainTainCompleteDialog.mDialogView.findViewById(R.id.btn_operations_cancel);
        mCompleteChoiceGroup = (RadioGroup) mainTainCompleteDialog.mDialogView.findViewById(R.id.rg_complete_choice);
        mCompleteChoiceGroup.setOnCheckedChangeListener(this);
        mLayAdvanceSettingView =  mainTainCompleteDialog.mDialogView.findViewById(R.id.lay_advanced_settings);
        final TextView choiceTextView = (TextView) mainTainCompleteDialog.mDialogView.findViewById(R.id.tv_already_choice);
        final Button advancedSettingsBtu = (Button) mainTainCompleteDialog.mDialogView.findViewById(R.id.btn_operations_advanced_settings);
        SharedPreferencesUtil.getInstance(mainActivity).getUpLoadWay();
        //描述框
        final EditText describe = (EditText) mainTainCompleteDialog.mDialogView.findViewById(R.id.maintain_dialog_desc);
        // Greys out each file entry whose file is missing before the dialog is used.
        setCompleteFilesEnabled(mainTainCompleteDialog);
        // 绑定确定事件
        okbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Re-enables the complete button and cancels any earlier zip task. It zips only
                // when getMainTainRecord accepts the description, status, platform and car number,
                // sending an absent car number as an empty string.
                mMaintainCompleteButton.setEnabled(true);
                freeUpLoadFilesAsyTask();
                String carNumber = GlobalDataUtils.getInstance().getCarNumber();
                if (EasyCheckUtils.getMainTainRecord(myApp, describe.getText().toString().trim(),
                        sMainTainStatus, mUploadPlatform, mainTainCompleteDialog,carNumber==null?"":carNumber)) {
                    mZipFilesAsyTask = new ZipFilesAsyTask(mUploadPlatform);
                    mZipFilesAsyTask.execute();
                } else {
                    ToastUtils.getInstance().showToast(mainActivity, getResources().getString(R.string.toast_this_required));
                }
            }
        });
        // 绑定取消事件
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mMaintainCompleteButton.setEnabled(true);
                if (mainTainCompleteDialog != null)
                    mainTainCompleteDialog.dismiss();
            }
        });

    }

    /**
     * Only a FragmentProfile parent has a loading indicator. With no parent, or a parent of
     * another type, load and unLoad do nothing.
     */
    public void load(){

        if (mParentFragment == null){
            return;
        }
        if (mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile)mParentFragment).load();
        }
    }
    public void unLoad(){

        if (mParentFragment == null){
            return;
        }
        if (mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile)mParentFragment).unLoad();
        }
    }
    /**
     * A non-null result is merged and drawn. A null result shows the normal text and resets all
     * three flags to normal, but only when no MainTainFault is cached.
     */
    private void updateListView(MainTainInfo maintainInfo,int verifyType){

        if(maintainInfo != null){
            setMainTainFault(maintainInfo,verifyType);
        }else {
            if(null == myApp.getMainTainFault()){
                mNotFaultText.setVisibility(View.VISIBLE);
                mNotFaultText.setText(mainActivity.getResources().getString(
                        R.string.tv_operations_device_normal));
                mFaultView.setVisibility(View.GONE);
                isNormalStandard = true;
                isNormalRecord = true;
                isNormalStorage = true;
            }
        }
    }
    /**
     *
     * 准备设备和录像机
     */
    private void setMainTainFault(MainTainInfo mainTainInfo,int verifyType) {
        // Merges mainTainInfo into the cached MainTainFault, stores it back on MyApp, then redraws
        // the standard fault, recording and storage sections from the merged copy.
        mNotFaultText.setVisibility(View.GONE);
        mFaultView.setVisibility(View.VISIBLE);
        MainTainFault faultInfo = myApp.getMainTainFault();
        if(faultInfo==null){
            faultInfo = new MainTainFault();
        }
        // A manual check clears the verified flag, so a recording section with channels opens
        // recordDialog again.
        if(verifyType==MAINRAINCHECK){
            faultInfo.setVerify(false);
        }
        // Only non-null sections overwrite the cache; a check that returns no storage info keeps
        // the previous one.
        if(null!=mainTainInfo) {
            if(mainTainInfo.getStandardFaultInfos()!=null) {
                faultInfo.setStandardFaultInfos(mainTainInfo.getStandardFaultInfos());
            }
            if(mainTainInfo.getStorageInfo()!=null) {
                faultInfo.setStorageInfo(mainTainInfo.getStorageInfo());
            }
            if(mainTainInfo.getRecordInfo()!=null) {
                faultInfo.setRecordInfo(mainTainInfo.getRecordInfo());
            }

        }
        myApp.setMainTainFault(faultInfo);
        List<FaultInfo> mStandardFaultList = faultInfo.getStandardFaultInfos();
        if (null != mStandardFaultList && mStandardFaultList.size() > 0) {
            mFaultListView.setVisibility(View.VISIBLE);
            mStandardNotText.setVisibility(View.GONE);
            setFaultAdapter(mStandardFaultList);
        } else {
            mFaultListView.setVisibility(View.GONE);
            mStandardNotText.setVisibility(View.VISIBLE);
            isNormalStandard = true;
        }
        if (faultInfo.getRecordInfo() != null) {
            // No channels shows the no-data text instead of a list.
            if (faultInfo.getRecordInfo().getChannelNum() == NOCHANNEL) {
                mVideoListView.setVisibility(View.GONE);
                mVideoTextView.setVisibility(View.VISIBLE);
                mVideoTextView.setText(mainActivity.getResources().getString(R.string.no_data));
            } else {
                mVideoListView.setVisibility(View.VISIBLE);
                // FINISH draws the status list without asking; otherwise an unverified record
                // opens recordDialog.
                if (faultInfo.isVerify()||verifyType == FINISH){
                    VideoInfoAdapter.videoListAdapter(mainActivity, faultInfo, R.layout.record_status_item, mVideoListView);
                    if(faultInfo.isRecordNormal()) {
                        mVideoTextView.setText(mainActivity.getResources().getString(R.string.tv_device_status_normal));
                    }else {
                        mVideoTextView.setText(mainActivity.getResources().getString(R.string.tv_device_status_not_normal));
                    }
                }else{
                    recordDialog(mainTainInfo,faultInfo);
                }
            }
        } else {
            // No recording info counts as normal and clears any pending later verification.
            isLaterVerify = false;
            isNormalRecord = true;
            mVideoTextView.setVisibility(View.GONE);
            faultInfo.setRecordNormal(isNormalRecord);
        }

        StorageInfo mStorageInfo = faultInfo.getStorageInfo();
        // Storage rows are drawn only when pass records exist. An empty or missing list hides the
        // view but keeps its space, and counts as normal.
        if (null != mStorageInfo && null != mStorageInfo.getPassRecords() && mStorageInfo.getPassRecords().size() > 0) {
            mStorageListView.setVisibility(View.VISIBLE);
            List<PassRecord> mPassRecords = mStorageInfo.getPassRecords();
            storageDialog(mStorageInfo, mPassRecords, mStorageListView);
        } else {
            mStorageListView.setVisibility(View.INVISIBLE);
            isNormalStorage = true;
        }
    }

    /**
     * Enables each file entry in the complete dialog only when its file exists. The entries are
     * three named text files in SAVE_FILES_PATH, the maintain-camera folder and the snapshot
     * folder.
     */
    private void setCompleteFilesEnabled(DialogUtil dialog){

        TextView preFault = (TextView) dialog.mDialogView.findViewById(R.id.tv_pre_fault);
        TextView afterFault = (TextView) dialog.mDialogView.findViewById(R.id.tv_after_fault);
        TextView exportRecord = (TextView) dialog.mDialogView.findViewById(R.id.tv_export_record);
        TextView maintain_take_picture = (TextView) dialog.mDialogView.findViewById(R.id.tv_take_picture);
        TextView camera_shotsnop = (TextView) dialog.mDialogView.findViewById(R.id.tv_camera_shotsnop);
        preFault.setEnabled(FileUtils.isExistFiles(Constant.SAVE_FILES_PATH, "Previous_Fault.txt"));
        afterFault.setEnabled(FileUtils.isExistFiles(Constant.SAVE_FILES_PATH, "Current_Fault.txt"));
        exportRecord.setEnabled(FileUtils.isExistFiles(Constant.SAVE_FILES_PATH, "Operate_Record.txt"));
        maintain_take_picture.setEnabled(FileUtils.isExistFiles(Constant.getMaintainCameraDirPath()));
        camera_shotsnop.setEnabled(FileUtils.isExistFiles(Constant.SAVE_SNOPSHOT_FILES_PATH));

    }
    /**
     * Lets the user judge recording by hand. Normal and abnormal both mark the fault verified, set
     * isNormalRecord, redraw the status list and cache the fault. Later verification leaves it
     * unverified and caches mainTainInfo so showChoiceDialog can redraw it.
     */
    private void recordDialog(MainTainInfo mainTainInfo,final MainTainFault mainTainFault) {
        final DialogUtil recordDialogUtil = new DialogUtil(mainActivity, R.layout.maintain_record_dialog, 0.65, 0.6525);
        ListView listView = (ListView) recordDialogUtil.mCommonDialog.findViewById(R.id.record_listview);
        Button noralButton = (Button) recordDialogUtil.mCommonDialog.findViewById(R.id.btn_operations_record_normal);
        Button abnoralButton = (Button) recordDialogUtil.mCommonDialog.findViewById(R.id.btn_operations_record_abnormal);
        Button laterVerifyButton = (Button) recordDialogUtil.mDialogView.findViewById(R.id.btn_operations_record_later_verify);
        VideoInfoAdapter.videoListAdapter(mainActivity, mainTainFault, R.layout.record_dialog_item, listView);
        recordDialogUtil.show();
        noralButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recordDialogUtil.dismiss();
                isNormalRecord = true;
                isLaterVerify = false;
                mainTainFault.setRecordNormal(isNormalRecord);
                mainTainFault.setVerify(true);
                VideoInfoAdapter.videoListAdapter(mainActivity, mainTainFault, R.layout.record_status_item, mVideoListView);
                mVideoTextView.setVisibility(View.VISIBLE);
                mVideoTextView.setText(getResources().getString(R.string.tv_device_status_normal));
                myApp.setMainTainFault(mainTainFault);

            }
        });

        abnoralButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recordDialogUtil.dismiss();
                isNormalRecord = false;
                isLaterVerify = false;
                mainTainFault.setRecordNormal(isNormalRecord);
                mainTainFault.setVerify(true);
                VideoInfoAdapter.videoListAdapter(mainActivity, mainTainFault, R.layout.record_status_item, mVideoListView);
                mVideoTextView.setVisibility(View.VISIBLE);
                mVideoTextView.setText(mainActivity.getResources().getString(R.string.tv_device_status_not_normal));
                myApp.setMainTainFault(mainTainFault);
            }
        });
        laterVerifyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recordDialogUtil.dismiss();
                isLaterVerify = true;
                mVideoTextView.setVisibility(View.GONE);
                myApp.setMainTainInfo(mainTainInfo);
            }
        });
    }

    /**
     * isNormalStorage follows the StorageInfo flag, not the individual rows.
     */
    private void storageDialog(StorageInfo mStorageInfo, List<PassRecord> mPassRecords, ListView lv) {
        isNormalStorage = mStorageInfo.isNormal();

        CommonAdapter<PassRecord> mPassRecoradAdapture = new CommonAdapter<PassRecord>(
                mainActivity, mPassRecords, R.layout.storage_dialog_item) {
            @Override
            public void convert(ViewHolder helper, PassRecord item,
                                int position) {
                TextView storageDevice = (TextView) helper.getConvertView().findViewById(R.id.tv_storage_dialog_storage_device);
                StringBuffer sb = new StringBuffer();
                // HDD rows read "type:status、health". Every other storage type reads
                // "type:status".
                if (item.getStorgeType() == HDD) {
                    sb.append(item.getStorgeType(mainActivity));
                    sb.append(":");
                    sb.append(item.getStorgeStatus(mainActivity));
                    sb.append("、");
                    sb.append(item.getHealthStatus(mainActivity));
                } else {
                    sb.append(item.getStorgeType(mainActivity));
                    sb.append(":");
                    sb.append(item.getStorgeStatus(mainActivity));
                }
                storageDevice.setText(sb.toString());
            }
        };
        lv.setAdapter(mPassRecoradAdapture);
    }

    /**
     * Maps each FaultInfo to a faultName row through GsonUtils. A non-empty mapped list marks
     * standard equipment abnormal; an empty one marks it normal and shows the normal text, even if
     * faultList itself had entries.
     */
    private void setFaultAdapter(List<FaultInfo> faultList) {
        List<Map<String, String>> mFaultMapList = GsonUtils
                .getFaultMapList(myApp, faultList);
        if (null != mFaultMapList && mFaultMapList.size() > 0) {
            SimpleAdapter faultAdapter = new SimpleAdapter(mainActivity,
                    mFaultMapList, R.layout.item_simple_fault,
                    new String[]{"faultName"},
                    new int[]{R.id.tv_fault_name});
            mFaultListView.setAdapter(faultAdapter);
            faultAdapter.notifyDataSetChanged();
            isNormalStandard = false;
        } else {
            isNormalStandard = true;
            mStandardNotText.setVisibility(View.VISIBLE);
            mStandardNotText.setText(mainActivity.getResources().getString(R.string.tv_operations_device_normal));
            mFaultListView.setVisibility(View.GONE);
        }
    }

    /**
     * Two uses of one POST. An empty mFtpPath asks the server for FtpIp and FtpPort, which go to
     * CONNETCT_FTPSERVER. A non-empty path reports the uploaded archive, and success then posts
     * UPLOAD_SUCCESS.
     */
    private void getRepairRecord(String urlString, final String mFtpPath) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("Path", mFtpPath);
        mRequestParams.addBodyParameter("Action", "Inform");
        HttpUtils mHttpUtils = new HttpUtils();
        mHttpUtils.send(HttpRequest.HttpMethod.POST, urlString,
                mRequestParams, new RequestCallBack<String>() {
                    public void onFailure(HttpException error, String msg) {
                        EasyCheckUtils.sendMessage(mUpdateHandler,
                                UPLOAD_FAILED, null);
                        Log.e("onFailure", "onFailure" + DateUtils.getCurrentFormatTime());
                        // Posts UPLOAD_FAILED and also hides the parent's loading indicator
                        // directly.
                        unLoad();
                    }

                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JSONObject mJsonObject;
                        try {
                            mJsonObject = new JSONObject(responseInfo.result);
                            int mCode = mJsonObject.getInt("Code");
                            boolean mResult = mJsonObject.getBoolean("Result");
                            Log.e("mJsonObject", mJsonObject.toString());
                            // Success needs Code 200 and Result true; any other pair posts
                            // UPLOAD_FAILED.
                            if (mCode == 200 && mResult == true) {
                                if (!EasyCheckUtils.isEmpty(mFtpPath)) {
                                    EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_SUCCESS, null);
                                    Log.e("onSuccess", "onSuccess" + DateUtils.getCurrentFormatTime());
                                } else {
                                    // Removes a queued connect request so only the newest FTP
                                    // address is used.
                                    mUpdateHandler.removeMessages(CONNETCT_FTPSERVER);
                                    // A successful reply that lacks either FTP field posts
                                    // nothing.
                                    if (mJsonObject.has("FtpIp") && mJsonObject.has("FtpPort")) {
                                        String mFtpIp = mJsonObject.getString("FtpIp");
                                        int mFtpPort = mJsonObject.getInt("FtpPort");
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("mFtpIp", mFtpIp);
                                        mBundle.putInt("mFtpPort", mFtpPort);
                                        Message mMessage = mUpdateHandler.obtainMessage();
                                        mMessage.setData(mBundle);
                                        mMessage.what = CONNETCT_FTPSERVER;
                                        mUpdateHandler.sendMessage(mMessage);
                                    }
                                }
                            } else {
                                EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_FAILED, null);
                            }

                        } catch (JSONException e) {
                            // A non-JSON body, or a missing Code or Result field, ends here
                            // without posting a result message.
                            ExceptionHandler.INSTANCE.handle(e);
                        }
                    }

                });
    }



    /**
     * Runs on the thread started by CONNETCT_FTPSERVER. It tries the default FtpManager login,
     * then the second credential pair, and uploads the archive into /RepairRecord/<current date>/.
     */
    private void upLoadFile(final Bundle bundle) {
        boolean result = mFtpManager.isConnect(bundle.getString("mFtpIp"), bundle
                .getInt("mFtpPort"), FtpManager.sUserName, FtpManager.sPassWord);
        if(!result) {
             result = mFtpManager.isConnect(bundle.getString("mFtpIp"), bundle.getInt("mFtpPort"),
                            FtpManager.sUserName_1366, FtpManager.sPassWord_1366);
        }
        if(result) {
            try {
                mFtpManager.uploadSingleFile(Constant.SAVE_LAST_FILES_PATH, mZipFilesName,
                        "/RepairRecord/" + DateUtils.getCurrentDateTime() + "/",
                        new FtpManager.UploadProgressListener() {
                            public void onUploadProgress(int currentStep, long uploadSize, File file) {
                                // Step 1 marks the upload as finished and leads to the HTTP
                                // report; step 0 carries progress.
                                if (currentStep == 1) {
                                    //更新上传状态
                                    EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_SUCCESS, null);
                                } else if (currentStep == 0) {
                                    // Float division keeps fractions. Example: 3,000 of 12,000
                                    // bytes gives 0.25 × 100 = 25, sent as UPDATE_SCH 25.
                                    int precent = (int) (((float) uploadSize / file.length()) * 100);
                                    EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_SCH, precent);
                                }
                            }
                        });
            } catch (IOException e) {
                // An IOException during the upload is handed to ExceptionHandler and posts no
                // result message.
                ExceptionHandler.INSTANCE.handle(e);
            }
        }else{
            // Both logins failed.
            EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_FAILED, null);
        }
    }

    //更新维护状态
    private void updateMaintainStatus() {
        // Replaces the fault panels with one summary line. It sets sMainTainStatus from
        // isMainTainComplete, which is static and keeps its value across fragment instances.
        mNotFaultText.setVisibility(View.VISIBLE);
        mFaultView.setVisibility(View.GONE);
        if (!isMainTainComplete) {
            mNotFaultText.setText(mainActivity.getResources().getString(R.string.tv_operations_device_maintaining));
            sMainTainStatus = UNFINISH;
        } else {
            mNotFaultText.setText(mainActivity.getResources().getString(R.string.tv_operations_device_normal));
            sMainTainStatus = FINISH;
        }
    }

    /**
     * Requests cancellation and drops the reference, so repeated calls do nothing.
     */
    private void freeDeviceAsyTask() {
        if (null != mDeviceVerifyAsyTask) {
            mDeviceVerifyAsyTask.cancel(true);
            mDeviceVerifyAsyTask = null;
        }

    }
    private void freeMainTainAsyTask() {
    }

    /**
     * Cancelling the Timer stops its future runs. The task is cancelled too and both references
     * are cleared, so UPDATE_SCHLUDE can start a new pair.
     */
    private void freeUpdateTimer() {
        if (null != mUpdateTimer) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (null != mSchTimerTask) {
            mSchTimerTask.cancel();
            mSchTimerTask = null;
        }
    }

    private void freeVerifyTimer() {
        if (null != mVerifyTimer) {
            mVerifyTimer.cancel();
            mVerifyTimer = null;
        }
        if (null != mVerifyTimerTask) {
            mVerifyTimerTask.cancel();
            mVerifyTimerTask = null;
        }
    }

    private void freeUpLoadFilesAsyTask() {

        if (null != mZipFilesAsyTask) {
            mZipFilesAsyTask.cancel(true);
            mZipFilesAsyTask = null;
        }
    }

    /**
     * Ties the five action buttons' clickability to the stored login flag; the login button keeps
     * its own state.
     */
    public void setButtonClick() {
        boolean isLogin = SharedPreferencesUtil.getInstance(mainActivity).isLogin();
        mDeviceVerifyButton.setClickable(isLogin);
        mMaintainTakePicButton.setClickable(isLogin);
        mExportMaintainRecordButton.setClickable(isLogin);
        mCameraSnotButton.setClickable(isLogin);
        mMaintainCompleteButton.setClickable(isLogin);
    }

    /**
     * Shown when verify is pressed after a later-verification choice. isRevalidate is a field and
     * keeps the last selection, so pressing OK without a new choice repeats it; it starts as
     * false.
     */
    private void showChoiceDialog() {
        DialogUtil mDialogUtil;
        mDialogUtil = new DialogUtil(mainActivity, R.layout.dialog_choice_verify, .5, .4);
        final RadioGroup choiceRadiogroup = (RadioGroup) mDialogUtil.mCommonDialog.findViewById(R.id.rg_dialog_verify);
        mDialogUtil.show();
        choiceRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dialog_revalidation:
                        isRevalidate = true;
                        break;
                    case R.id.rb_dialog_later_verification:
                        isRevalidate = false;
                        break;
                }
            }
        });
        View conform = mDialogUtil.mCommonDialog.findViewById(R.id.btn_common_ok);
        conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceVerifyButton.setClickable(true);
                if (isRevalidate) {
                    timeDialog();
                } else {
                    // Redraws the cached info as a manual check. That clears the verified flag and
                    // reopens recordDialog when recording channels exist; a null cache goes to
                    // updateListView's no-data branch.
                    MainTainInfo mainTainInfo = myApp.getMainTainInfo();
                    updateListView(mainTainInfo,MAINRAINCHECK);
                }
                if (null != mDialogUtil) {
                    mDialogUtil.dismiss();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {

    }
    /**
     * Stops the device check, both timers and any capture subscription; called from onDestroy
     * before callbacks are unregistered.
     */
    private void freeAllAsyTask(){

        freeDeviceAsyTask();
        freeMainTainAsyTask();
        freeUpLoadFileToServerAsyTask();
        freeUpdateTimer();
        freeVerifyTimer();

        if (mCaptureDisposable!=null && !mCaptureDisposable.isDisposed()){
            mCaptureDisposable.dispose();
        }
    }

    /**
     * Shows a login reminder when the stored login flag is false.
     */
    private void loginToast() {

        boolean isLogin = SharedPreferencesUtil.getInstance(mainActivity).isLogin();
        if (!isLogin) {
            ToastUtils.getInstance().showToast(mainActivity, mainActivity.getResources().getString(R.string.tv_operations_login_toast));
        }
    }
    /**
     * Reports the archive size. OK adds the archive to the stored task list. The layout's cancel
     * button is hidden, and of its OK buttons only btn_common_ok is shown.
     */
    private void fileDialog() {

        String fileSize = FileSizeUtil.getAutoFileOrFilesSize(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
        final DialogUtil mDialogUtil = new DialogUtil(mainActivity, R.layout.common_dialog, 0.5, 0.625);
        TextView mCommonTitle = (TextView) mDialogUtil.mDialogView.findViewById(R.id.common_title);
        mCommonTitle.setText(mainActivity.getResources().getString(R.string.tv_operationd_dialog_flie_size));
        TextView mCommonContent = (TextView) mDialogUtil.mDialogView.findViewById(R.id.common_content);
        View cancelcButton = mDialogUtil.mDialogView.findViewById(R.id.btn_common_cancel);
        cancelcButton.setVisibility(View.GONE);
        mCommonContent.setText(mainActivity.getResources().getString(
                R.string.tv_operations_dialog_file_current_size)
                + fileSize + mainActivity.getResources()
                .getString(R.string.tv_operations_dialog_file_upload));
        mDialogUtil.show();
        // common_dialog shows the main dialogs' buttons; here only this dialog's own OK shows.
        mDialogUtil.mCommonDialog.findViewById(R.id.btn_common_ok).setVisibility(View.VISIBLE);
        mDialogUtil.mCommonDialog.findViewById(R.id.common_ok_btn).setVisibility(View.GONE);
        mDialogUtil.mCommonDialog.findViewById(R.id.common_cancel_btn).setVisibility(View.GONE);
        // Dismisses the dialog, then queues the archive through addToMaintainRecordList.
        mDialogUtil.mCommonDialog.findViewById(R.id.btn_common_ok).setOnClickListener(v -> {
            mDialogUtil.dismiss();
            addToMaintainRecordList();
        });
        mDialogUtil.mCommonDialog.findViewById(R.id.btn_common_cancel).setOnClickListener(v -> {
            mDialogUtil.dismiss();
            // Deletes the archive on a plain thread when it exists.
            new Thread(() -> {
                if(FileUtils.isExistFiles(Constant.SAVE_LAST_FILES_PATH + mZipFilesName)) {
                    FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
                }

            }).start();
        });
    }

    /**
     * Appends an unfinished TaskInfo with the staff name, current date-time and archive name to
     * the SharedPreferences task list, starting a new list when none is stored. Only the file name
     * is saved; ZipFilesAsyTask wrote the file under SAVE_LAST_FILES_PATH.
     */
    private void addToMaintainRecordList(){
        TaskInfo taskInfo = new TaskInfo();
        List<TaskInfo> taskInfoList = SharedPreferencesUtil.getInstance(mainActivity).getTaskInfosList();
        String userName = SharedPreferencesUtil.getInstance(mainActivity).getMainTainStaffName();
        if (null == taskInfoList)
            taskInfoList = new ArrayList<>();
        taskInfo.setFinish(false);
        taskInfo.setUserName(userName);
        taskInfo.setMainTainTime(DateUtils.getCurrentDateTime());
        taskInfo.setFilePath(mZipFilesName);
        taskInfoList.add(taskInfo);
        SharedPreferencesUtil.getInstance(mainActivity).putTaskInfosList(taskInfoList);
    }
    private void captureSlipPictures() {
    }

    private void freeUpLoadFileToServerAsyTask() {
    }

    /**
     * Called from onResume, so car info is requested on every resume. The observer uses the
     * fragment as lifecycle owner.
     */
    private void initViewModel(){
        QuickSettingViewModel quickSettingViewModel =  ViewModelProviders.of(this).get(QuickSettingViewModel.class);
        // Ignores null, otherwise stores the car number that the maintain-complete button
        // requires, then calls getAndSetDebugMode(0).
        final Observer<RipCarinfo> observerCarInfo = (carinfo) ->{
            if (carinfo == null){
                return;
            }
            //设置车牌
            GlobalDataUtils.getInstance().setCarNumber(carinfo.getCarNumber());
            quickSettingViewModel.getAndSetDebugMode(0);
        };
        quickSettingViewModel.getRipCarinfo().observe(this,observerCarInfo);
        quickSettingViewModel.getCarInfo();
    }

}
