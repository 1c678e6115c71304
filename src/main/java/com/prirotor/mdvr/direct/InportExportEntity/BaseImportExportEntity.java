/*
 * Runs one device import, export or command task as a single table row: a dialog confirms the
 * task, the command is sent on a background thread, and the row's progress bar and status text
 * follow the task until it ends. Subclasses supply the dialog, the command and whether progress is
 * real or mocked. Real progress comes from a one-second Timer that polls the device and posts
 * OtherTaskEvent messages on the default EventBus. Mocked progress comes from an RxJava one-second
 * interval that ends in a fixed result. The static CurrentType and isExecuteFinished are shared by
 * every row, so only one task may run at a time and the row's image button refuses a new task
 * until the gate reopens. State moves DEFAULT, then BEING, then COMPLETE, and COMPLETE silences
 * most later display calls.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.InportExportEntity.UI.FragmentExportEvidenceDataDialog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.fragment.FragmentChannelChooseDialog;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentConfirmPasswordDialog;
import com.prirotor.mdvr.direct.fragment.FragmentFileExportDialog;
import com.prirotor.mdvr.direct.fragment.PrintLogLevelDialogFragment;
import com.prirotor.mdvr.direct.util.TaskManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共UI
 */
public abstract class BaseImportExportEntity
{
    /**
     * Handle of the mocked-progress interval; disposeMock ends it when a result is shown so no
     * later tick can overwrite the row.
     */
    private Disposable  mockedProgressDispose;
    protected Context mContext;
    protected TableRow mTableRow;
    protected TextView textTitle;
    protected Button btnCancel;
    protected TextView textError;
    protected TextView textProgress;
    protected ProgressBar progressBar;
    protected View progressLayout;
    protected ImageView image;
    protected ImageView logSetImageView;
    /**
     * Same value as the reset in afterTaskState and the initial mCurrentTaskId, meaning no device
     * task is tracked.
     */
    protected static final int NO_TASK = -1;
    public int mCurrentTaskId = -1;
    /**
     * beforeTaskState sets BEING and afterTaskState sets COMPLETE; once COMPLETE, showProgress,
     * showResult, showExecuting and showErrorInfo return without touching the row.
     */
    public ExportState mExportState = ExportState.DEFAULT_STATE;
    public int mCurrentProgress = 0;
    /**
     * Stays NO_RESULT until a result is known; init skips all result display while it holds this
     * sentinel.
     */
    public int mCurrentResult = NO_RESULT;
    protected final static int NO_RESULT = -9999;
    private PrintLogLevelDialogFragment printLogDialogFragment;

    /* ******************导入导出参数配置********************* */
    public static final int EXPORT_ALARM_LOG = 0;
    public static final int EXPORT_USER_LOG = 1;
    public static final int EXPORT_PARAMS_CONFIG = 2;
    public static final int IMPORT_PARAMS_CONFIG = 3;
    public static final int EXPORT_DSMALARM = 4;
    public static final int IMPORT_DSM = 5;
    public static final int IMPORT_SERVER = 6;
    public static final int IMPORT_IPC = 7;
    public static final int EXPORT_BLACK_BOX = 8;
    public static final int EXPORT_DIAL_LOG = 9;
    public static final int RESTORE_DEFAULT_SETTING = 10;
    public static final int EXPORT_IMAGE = 11;
    public static final int UPGRADE_OBD = 12;
    public static final int EXPORT_PRINT_DATA = 13;
    public static final int EXPORT_FENCE = 14;
    public static final int IMPORT_FENCE = 15;
    public static final int EXPORT_BORAD_LOG_IN_APC = 16; // APC导出乘客流日志
    public static final int EXPORT_BORAD_PARAMS_IN_APC = 17; //APC导出参数文件
    public static final int IMPORT_BORAD_PARAMS_IN_APC = 18;   //APC导入参数文件
    public static final int EXPORT_BORAD_LOG_IN_MDVR = 19;  //MDVR导出main
    public static final int REBOOT = 20; // 重启
    public static final int EXPORT_GPS_DATA = 21; // 导出GPS校准数据文件
    public static final int IMPORT_DRIVER_CHECKING_FILE = 22; // 导入驾驶员校验规则文件
    public static final int DELETE_DRIVER_CHECKING_FILE = 23; // 删除驾驶员校验规则文件
    public static final int IMPORT_CAMERA_CONFIG_FILE = 24; // 导入摄像头配置文件
    public static final int EXPORT_CAMERA_CONFIG_FILE = 25; // 导出摄像头配置文件
    public static final int EXPORT_EVIDENCE_DATA_FILE = 26; // 导出证据文件
    public static final int EXPORT_190_EVIDENCE = 27;
    public static final int IMPORT_190_EVIDENCE = 28;
    public static final int EXPORT_FACE_LIBRARY = 29;
    public static final int IMPORT_C34_CAMERA_CONFIG = 30;
    public static final int EXPORT_C34_CAMERA_CONFIG = 31;
    public static final int IMPORT_MONTION_SENSOR_COFIG = 32;
    public static final int EXPORT_MONTION_SENSOR_COFIG = 33;
    public static final int IMPORT_SCHOOL_BUS_ALARM_MP3 = 34;
    public static final int EXPORT_DUBAI_CAR_PLATE_PICTURE = 35;
    public static final int IPC_RESET = 36;
    public static final int IMPORT_AI_MP3 = 37;
    public static final int DELETE_AI_MP3 = 38;
    public static final int EXPORT_DSM = 39;
    public static final int DELETE_SCHOOL_BUS_ALARM_MP3 = 40; // 校车告警音清除
    public static final int IMPORT_TEMPERATURE_PANEL_CONFIG = 41;
    public static final int EXPORT_TEMPERATURE_PANEL_CONFIG = 42;
    public static final int IMPORT_PORT_TEMPERATURE_PANEL_AUDIO_FILE = 43;
    public static final int RESET_TEMPERATURE_PANEL_PWD = 44;
    public static final int CLEAR_VIDEO_ENCRYPT_KEY = 45;
    public static final int IMPORT_VIDEO_ENCRYPT_KEY = 46;
    public static final int IMPORT_CAN_CONFIG = 47;
    public static final int EXPORT_CAN_CONFIG = 48;
    public static final int IMPORT_FANCE_CONFIG = 49;
    public static final int EXPORT_FANCE_CONFIG = 50;
    public static final int IMPORT_NETWORK_CONFIG = 51;
    public static final int EXPORT_NETWORF_CONFIG = 52;
    public static final int EXPORT_1062_CUSTOM_USER_LOG = 53;
    public static final int EXPORT_AVM_CONFIG = 54;  //全景配置导出
    public static final int IMPORT_AVM_CONFIG = 55;  //全景配置导入
    public static final int EXPORT_AVM_BOX_CONFIG = 56;  //全景配置导出
    public static final int IMPORT_AVM_BOX_CONFIG = 57;  //全景配置导入
    public static final int IMPORT_UPGRADE_PUBLIC_KEY = 58;  //升级公钥导入
    public static final int CLEAR_UPGRADE_PUBLIC_KEY = 59;  //升级公钥清除
    /**
     * Display order of the entity type ids, which differs from their numeric order; for example
     * EXPORT_1062_CUSTOM_USER_LOG (53) comes third.
     */
    public static int SortedEntityType[] = {EXPORT_ALARM_LOG, EXPORT_USER_LOG, EXPORT_1062_CUSTOM_USER_LOG, EXPORT_DIAL_LOG, EXPORT_BLACK_BOX, EXPORT_IMAGE,
            EXPORT_PARAMS_CONFIG, IMPORT_PARAMS_CONFIG, IMPORT_IPC, EXPORT_DSMALARM, IMPORT_SERVER, UPGRADE_OBD, EXPORT_FENCE, IMPORT_FENCE,
            EXPORT_DSM, IMPORT_DSM, RESTORE_DEFAULT_SETTING, EXPORT_PRINT_DATA, EXPORT_BORAD_LOG_IN_APC, EXPORT_BORAD_PARAMS_IN_APC, IMPORT_BORAD_PARAMS_IN_APC, EXPORT_BORAD_LOG_IN_MDVR,
            REBOOT, EXPORT_GPS_DATA, IMPORT_DRIVER_CHECKING_FILE, DELETE_DRIVER_CHECKING_FILE, IMPORT_CAMERA_CONFIG_FILE, EXPORT_CAMERA_CONFIG_FILE, EXPORT_EVIDENCE_DATA_FILE, EXPORT_190_EVIDENCE, IMPORT_190_EVIDENCE, EXPORT_FACE_LIBRARY, EXPORT_C34_CAMERA_CONFIG, IMPORT_C34_CAMERA_CONFIG,
            EXPORT_MONTION_SENSOR_COFIG, IMPORT_MONTION_SENSOR_COFIG, IMPORT_SCHOOL_BUS_ALARM_MP3, DELETE_SCHOOL_BUS_ALARM_MP3, EXPORT_DUBAI_CAR_PLATE_PICTURE, IPC_RESET, IMPORT_AI_MP3, DELETE_AI_MP3,
            IMPORT_TEMPERATURE_PANEL_CONFIG, EXPORT_TEMPERATURE_PANEL_CONFIG, IMPORT_PORT_TEMPERATURE_PANEL_AUDIO_FILE, RESET_TEMPERATURE_PANEL_PWD, IMPORT_VIDEO_ENCRYPT_KEY, CLEAR_VIDEO_ENCRYPT_KEY, EXPORT_CAN_CONFIG, IMPORT_CAN_CONFIG, EXPORT_FANCE_CONFIG, IMPORT_FANCE_CONFIG, EXPORT_NETWORF_CONFIG, IMPORT_NETWORK_CONFIG, EXPORT_AVM_CONFIG, IMPORT_AVM_CONFIG, EXPORT_AVM_BOX_CONFIG, IMPORT_AVM_BOX_CONFIG,
            IMPORT_UPGRADE_PUBLIC_KEY, CLEAR_UPGRADE_PUBLIC_KEY};
    /**
     * Filled by the time-stamp callback of the file export dialogs and formatted by
     * showExportEvidenceDataDialog.
     */
    protected Date mExportStartTime, mExportEndTime;
    /**
     * Shared by this instance; showExportEvidenceDataDialog switches its pattern to
     * yyyyMMddHHmmss, and later formatting keeps that compact pattern.
     */
    protected final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /* ****************导入导出参数配置答案终结点******************* */

    boolean isExportAll;
    /**
     * Set as a side effect of parseExportType; SchTimerTask reads it right after that call to
     * choose the export or import progress query.
     */
    private boolean isExportType;
    /**
     * At most one polling timer per row; onSendCommandCompleteState replaces it and
     * freeUpdateTimer cancels and clears it.
     */
    private Timer progressTimer;
    /**
     * Custom result text kept so init can show it again when the row is rebuilt.
     */
    public String savedResultString;
    public static final String TAG = "dialog";
    /**
     * Static and shared by all rows; this class only reads it, in parseExportType and in log
     * lines.
     */
    public static int CurrentType = -1;
    /**
     * Global gate for one running task: beforeTaskState clears it, and afterTaskState,
     * onCancelComplete and every dialog cancel listener set it again.
     */
    public static boolean isExecuteFinished = true;
    FragmentFileExportDialog fileExportDialog;  //包含“全部”与“不全部”选项的对话框
    FragmentFileExportDialog fileExportDialogWithDetailTime;  //包含“全部”与“不全部”选项的对话框
    FragmentCommonDialog commonDialog;
    FragmentConfirmPasswordDialog passwordDialog;
    FragmentChannelChooseDialog mChannelChooseDialog;
    FragmentExportEvidenceDataDialog mEvidenceDataDialog;
    /**
     * Device business singleton used for the cancel call and the progress queries.
     */
    protected GeneralImpl profileBiz = GeneralImpl.getInstance();

    /**
     * Inflates the row without a parent and caches its views; the constructor calls the abstract
     * isMockedProgress, so overrides must not depend on subclass fields, which are not yet
     * initialised at that point.
     */
    public BaseImportExportEntity(Fragment fragment) {
        mContext = fragment.getContext();
        mTableRow = (TableRow) LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_export_param, null, false);
        textTitle = mTableRow.findViewById(R.id.export_alarm_log_textview);
        btnCancel = mTableRow.findViewById(R.id.export_alarm_log_cancel_btn);
        textError = mTableRow.findViewById(R.id.export_alarm_log_error_info_textview);
        textProgress = mTableRow.findViewById(R.id.export_alarm_log_schedule_textview);
        progressBar = mTableRow.findViewById(R.id.export_alarm_log_progressbar);
        progressLayout = mTableRow.findViewById(R.id.export_alarm_log_linearlayout);
        image = mTableRow.findViewById(R.id.export_alarm_log_imageview);
        // Hidden when there is no login result or the user is not admin; INVISIBLE keeps the
        // column width.
        if (GlobalDataUtils.getInstance().getLoginResult() == null || !GlobalDataUtils.getInstance().getLoginResult().isAdmin()) {
            image.setVisibility(View.INVISIBLE);
        }
        // The image is the row's start button; a running task blocks it with a toast, otherwise
        // the subclass dialog opens.
        image.setOnClickListener((v) -> {
            KLog.i("debug", "btn click, currentType:" + CurrentType);
            if (!isExecuteFinished) {
                Toast.makeText(fragment.getContext(), fragment.getActivity().getResources().getString(R.string.toast_last_task_not_finished), Toast.LENGTH_SHORT).show();
                return;
            }
            KLog.i("debug", "btn click new task, currentType:" + CurrentType);
            showDialog(fragment);
        });
        btnCancel.setOnClickListener((v) -> {
            doCancel();
        });

        // Mocked tasks have no cancel button; beforeTaskState and init check the same flag before
        // showing it.
        if (isMockedProgress()) {
            btnCancel.setVisibility(View.GONE);
        }
    }

    public abstract void showDialog(Fragment fragment);

    /**
     * Rebuilds the row from saved values, for example after the view is recreated; only BEING and
     * COMPLETE states change the visible row.
     */
    public void init(int result, ExportState state, int progress, int resultId, String resultStr) {
        mCurrentResult = result;
        mCurrentTaskId = resultId;
        mCurrentProgress = progress;
        mExportState = state;
        savedResultString = resultStr;
        if (state == ExportState.BEING_STATE || state == ExportState.COMPLETE_STATE) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            textProgress.setText(progress + "%");
            this.mCurrentTaskId = resultId;

            if (result != NO_RESULT) {
                // A saved EXECUTING result only reshows the executing text; showExecuting itself
                // returns when state is COMPLETE.
                if (result == ErrorCode.EXECUTING.getCode()) {
                    showExecuting();
                } else if (state == ExportState.COMPLETE_STATE) {
                    // State is briefly set to BEING because showErrorInfo returns at once when
                    // COMPLETE; the saved state is restored right after.
                    mExportState = ExportState.BEING_STATE;
                    if (ErrorCode.parseCodeColor(result)) {
                        showSuccessInfo();
                    } else {
                        showErrorInfo(result);
                    }
                    mExportState = state;
                } else {
                    // For a BEING row with a final result, showResult ends the task: it stops the
                    // progress source and afterTaskState marks it COMPLETE.
                    showResult(result);
                }
            }

            // Uses the parameter, not the field, since showResult above may already have moved
            // mExportState to COMPLETE.
            if (state == ExportState.BEING_STATE && !isMockedProgress()) {
                btnCancel.setVisibility(View.VISIBLE);
            }

            // custom error info
            if(!TextUtils.isEmpty(resultStr)) {
                // Overrides the text set above; the colour follows
                // ErrorCode.parseCodeColor(result), where true means the success colour.
                textError.setText(resultStr);
                if(ErrorCode.parseCodeColor(result)) {
                    textError.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                } else {
                    textError.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                }
            }
        }
    }

    /**
     * Updates the bar and percentage, and a value of 100 or more finishes the task as SUCCESS;
     * calls after COMPLETE are ignored.
     */
    public void showProgress(int progress) {
        KLog.i("debug", "currentType:" + CurrentType + ", progress:" + progress);
        if (mExportState == ExportState.COMPLETE_STATE) {
            return;
        }

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        textProgress.setText(progress + "%");
        this.mCurrentProgress = progress;
        if (progress >= 100) {
            KLog.e("ai", "BaseImportExportEntity.showProgress() 100");
            showResult(ErrorCode.SUCCESS.getCode());
        }
    }

    /**
     * Stops whichever progress source this row uses, then shows success or failure by
     * parseCodeColor(state); a success stores the SUCCESS code in place of the incoming one.
     */
    public void showResult(int state) {
        if (mExportState == ExportState.COMPLETE_STATE) {
            return;
        }

        if (isMockedProgress()) {
            disposeMock();
        } else {
            freeUpdateTimer();
        }

        if (ErrorCode.parseCodeColor(state)) {
            showSuccessInfo();
            afterTaskState(ErrorCode.SUCCESS.getCode());
        } else {
            showErrorInfo(state);
            afterTaskState(state);
        }
        // afterTaskState has already set isExecuteFinished and COMPLETE, so repeated calls to this
        // method return early.
        KLog.i("debug", "showErrorInfo," + "currentType" + CurrentType + " state:" + state, " set isExecuteFinished true");
    }

    /**
     * Shows the EXECUTING text in the success colour; it leaves the progress bar and state fields
     * alone.
     */
    private void showExecuting() {
        if (mExportState == ExportState.COMPLETE_STATE) {
            return;
        }

        textError.setText(mContext.getString(ErrorCode.parseCode(ErrorCode.EXECUTING.getCode())));
        textError.setTextColor(mContext.getResources().getColor(R.color.execute_success));
    }

    /**
     * Resets the visible row to 0% and hides the message without changing any state field.
     */
    public void showNoneProgressAndError() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        textProgress.setText("0%");
        textError.setVisibility(View.GONE);
    }

    /**
     * Has no COMPLETE guard, so init can call it for a finished row; it also forces the stored
     * progress to 100.
     */
    private void showSuccessInfo() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(100);
        textProgress.setText("100%");
        mCurrentProgress = 100;
        mCurrentResult = ErrorCode.SUCCESS.getCode();
        textError.setVisibility(View.VISIBLE);
        textError.setText(mContext.getString(ErrorCode.parseCode(ErrorCode.SUCCESS.getCode())));
        textError.setTextColor(mContext.getResources().getColor(R.color.execute_success));
    }

    /**
     * GET_DATA_FAILED gets its own message; any other code is turned into a string resource by
     * ErrorCode.parseCode. Failure always resets the bar and stored progress to 0.
     */
    private void showErrorInfo(int state) {
        if (mExportState == ExportState.COMPLETE_STATE) {
            return;
        }

        textError.setVisibility(View.VISIBLE);
        if (state == ErrorCode.GET_DATA_FAILED.getCode()) {
            textError.setText(mContext.getString(R.string.export_non_passenger_flow_data));
        } else {
            textError.setText(mContext.getString(ErrorCode.parseCode(state)));
        }
        textError.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
        progressBar.setProgress(0);
        textProgress.setText("0%");
        mCurrentProgress = 0;
        mCurrentResult = state;
    }

    /**
     * Shows a caller-supplied message and ends the task. afterTaskState(0) runs before
     * mCurrentResult is set, so the stored result ends up as code, not 0.
     */
    public void showCustomStringResult(int code, String result, int progress) {
        textError.setText(result);
        if(ErrorCode.parseCodeColor(code)) {
            textError.setTextColor(mContext.getResources().getColor(R.color.execute_success));
        } else {
            textError.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
        }
        afterTaskState(0);

        progressBar.setProgress(progress);
        textProgress.setText(progress + "%");
        // Only the mocked interval is disposed here; a polling SchTimerTask stops itself on its
        // next tick because afterTaskState set isExecuteFinished.
        disposeMock();

        mCurrentProgress = progress;
        mCurrentResult = code;
        savedResultString = result;
    }

    /**
     * Puts the row into the running state before the command is sent, and closes the global gate
     * so other rows cannot start.
     */
    private void beforeTaskState() {
        mExportState = ExportState.BEING_STATE;
        mCurrentResult = ErrorCode.EXECUTING.getCode();
        showExecuting();
        mCurrentProgress = 0;
        if (!isMockedProgress()) {
            btnCancel.setVisibility(View.VISIBLE);
        }
        progressLayout.setVisibility(View.VISIBLE);
        isExecuteFinished = false;
        KLog.i("debug", "set isExecuteFinished false, currentType" + CurrentType);
        progressBar.setProgress(0);
        textProgress.setText("0%");
    }

    /**
     * Removes the task from TaskManager using the id before the id is reset to -1; the reverse
     * order would remove task -1 instead.
     */
    public void afterTaskState(int state) {
        isExecuteFinished = true;
        mCurrentResult = state;
        mExportState = ExportState.COMPLETE_STATE;
        btnCancel.setVisibility(View.GONE);
        TaskManager.removeTask(mCurrentTaskId);
        mCurrentTaskId = -1;
        // A cancel leaves the bar at 0 rather than at the last progress.
        if (state == ErrorCode.EXPORT_CANCEL.getCode()) {
            mCurrentProgress = 0;
            progressBar.setProgress(0);
        }
    }

    /**
     * True means progress is simulated by a timed interval instead of being polled from the
     * device.
     */
    protected abstract boolean isMockedProgress();

    /**
     * Number of one-second ticks the mocked progress lasts.
     */
    protected int getMockWaitTimeSecond() {
        return 30;
    }

    /**
     * At the last mocked tick, true reports OPERATE_OVERTIME and false reports SUCCESS.
     */
    protected boolean waitAsyncResult() {
        return true;
    }

    /**
     * Runs on an io thread; an implementation can write the device task id into taskIds[0], and a
     * return of 0 means the command was accepted.
     */
    protected abstract int sendCommand(int[] taskIds);

    protected void startSendCommand() {
        beforeTaskState();
        // One-element array so the background lambda can hand the task id back to the main-thread
        // callback.
        int[] taskId = new int[1];
        if (!isMockedProgress()) {
            Observable.fromCallable(() -> sendCommand(taskId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        // Runs on the main thread; 0 starts the polling timer, any other result is
                        // shown as final.
                        onSendCommandCompleteState(r, taskId[0]);
                    }, e -> {
                        ExceptionHandler.INSTANCE.handle(e);
                    });
        } else if (isMockedProgress()) {
            Observable.fromCallable(() -> {
                int r = sendCommand(taskId);
                // In mocked mode TASK_COMPLETE counts as SUCCESS.
                if (r == ErrorCode.TASK_COMPLETE.getCode()) {
                    r = ErrorCode.SUCCESS.getCode();
                }
                return r;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((r) -> {
                        // Any code other than 0 or TASK_COMPLETE is shown as the final result at
                        // once; otherwise the fake progress starts.
                        if (r != 0 && r != ErrorCode.TASK_COMPLETE.getCode()) {
                            showResult(r);
                            return;
                        }

                        // The task may have been cancelled or ended while the command ran, in
                        // which case no ticks are started.
                        if (mExportState != ExportState.BEING_STATE) {
                            return;
                        }

                        // simulated progress: one tick per second until the wait time runs out
                        int waitTimeSecond = getMockWaitTimeSecond();
                        // intervalRange emits 0 to waitTimeSecond-1, the first at once and then
                        // one per second; with 30 that is ticks 0 to 29.
                        mockedProgressDispose = Observable.intervalRange(0, waitTimeSecond, 0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((progress) -> {
                                    // The last tick ends the task; earlier ticks only move the
                                    // bar.
                                    if (progress == waitTimeSecond - 1) {
                                        if (!waitAsyncResult()) {
                                            showResult(ErrorCode.SUCCESS.getCode());
                                        } else {
                                            showResult(ErrorCode.OPERATE_OVERTIME.getCode());
                                        }
                                    } else {
                                        // If the row left BEING, the interval is stopped, and
                                        // showProgress below returns at once when the state is
                                        // COMPLETE.
                                        if (mExportState != ExportState.BEING_STATE) {
                                            mockedProgressDispose.dispose();
                                        }
                                        // Percentage of elapsed ticks: tick 15 of 30 gives 50,
                                        // tick 28 gives 93, so the mocked bar never reaches 100
                                        // through showProgress.
                                        showProgress((int) (progress * 100 / (waitTimeSecond * 1.0f)));
                                    }
                                }, e -> {
                                    ExceptionHandler.INSTANCE.handle(e);
                                });
                    }, e -> {
                        ExceptionHandler.INSTANCE.handle(e);
                    });
        }
    }

    /**
     * Safe to call repeatedly or before any interval exists.
     */
    private void disposeMock() {
        if (mockedProgressDispose != null && !mockedProgressDispose.isDisposed()) {
            mockedProgressDispose.dispose();
        }
    }

    /**
     * On 0 the device task id is stored and a fresh timer polls every second after a one-second
     * delay; any old timer is cancelled first so only one poller exists.
     */
    protected void onSendCommandCompleteState(int result, int taskId) {
        if (result == 0) {
            mCurrentTaskId = taskId;
            if (progressTimer == null) {
                progressTimer = new Timer();
            } else {
                freeUpdateTimer();
                progressTimer = new Timer();
            }
            progressTimer.schedule(new SchTimerTask(), 1000, 1000);
        } else {
            showResult(result);
        }
    }

    /**
     * Asks the device to stop the current task on an io thread, with loading events posted around
     * the call, then finishes the row on the main thread.
     */
    private void doCancel() {
        Observable.fromCallable(() -> {
            EventBus.getDefault().post(new MessageEvent.ShowCancelLoadingEvent());
            KLog.e("ai", "before doCancel " + CurrentType);
            // The file type comes from CurrentType through parseExportType, together with the
            // stored task id.
            profileBiz.stopOperationTask(parseExportType(), mCurrentTaskId);
            KLog.e("ai", "after doCancel" + CurrentType);
            EventBus.getDefault().post(new MessageEvent.DismissCancelLoadingEvent());
            return 1;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((r) -> {
                    onCancelComplete();
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * Shows the cancel result and reopens the global gate; the gate is reset here even when
     * showResult returned early because the row was already COMPLETE.
     */
    private void onCancelComplete() {
        KLog.e("ai", "export onCancelComplete");
        showResult(ErrorCode.EXPORT_CANCEL.getCode());
        isExecuteFinished = true;
        KLog.i("debug", "cancel task, set isExecuteFinished true, currentType:" + CurrentType);
    }

    //全部与不全部
    protected void showExportFileDialog(Fragment fragment, int stringResId) {
        // OK sends the command and cancel reopens the gate; the chosen range is kept in
        // isExportAll, mExportStartTime and mExportEndTime for the subclass's sendCommand to read.
        fileExportDialog = FragmentFileExportDialog.newInstance(false);
        fileExportDialog.setOnOKListener(this::startSendCommand);
        fileExportDialog.setOnCancelListener(() -> isExecuteFinished = true);
        fileExportDialog.setFileDownLoadTimeStamp((isExportAll, exportStartTime, exportEndTime) -> {
            this.isExportAll = isExportAll;
            this.mExportStartTime = exportStartTime;
            this.mExportEndTime = exportEndTime;
        });
        fileExportDialog.setTitle(mContext.getResources().getString(stringResId));
        fileExportDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    //带有年月日的文件下载
    protected void showExportFileDialogWithDetailTime(Fragment fragment, int stringResId) {
        // Same flow as showExportFileDialog, using the default-constructed dialog.
        fileExportDialogWithDetailTime = new FragmentFileExportDialog();
        fileExportDialogWithDetailTime.setOnOKListener(this::startSendCommand);
        fileExportDialogWithDetailTime.setOnCancelListener(() -> isExecuteFinished = true);
        fileExportDialogWithDetailTime.setFileDownLoadTimeStamp((isExportAll, exportStartTime, exportEndTime) -> {
            this.isExportAll = isExportAll;
            this.mExportStartTime = exportStartTime;
            this.mExportEndTime = exportEndTime;
        });
        fileExportDialogWithDetailTime.setTitle(mContext.getResources().getString(stringResId));
        fileExportDialogWithDetailTime.show(fragment.getChildFragmentManager(), TAG);
    }

    //单天的日质检
    protected void showOneDayExportDialog(Fragment fragment, int stringResId) {
        // OK does not send a command here; it closes this dialog and opens the evidence dialog
        // with the range stored by the time-stamp callback.
        fileExportDialogWithDetailTime = FragmentFileExportDialog.newInstance(true, true);
        fileExportDialogWithDetailTime.setOnOKListener(() -> {
            fileExportDialogWithDetailTime.dismiss();   //日质检文件下载，需要先选择通道、日期，再选择目录
            showExportEvidenceDataDialog(fragment);
        });
        fileExportDialogWithDetailTime.setOnCancelListener(() -> isExecuteFinished = true);
        fileExportDialogWithDetailTime.setFileDownLoadTimeStamp((isExportAll, exportStartTime, exportEndTime) -> {
            this.isExportAll = isExportAll;
            this.mExportStartTime = exportStartTime;
            this.mExportEndTime = exportEndTime;
        });
        fileExportDialogWithDetailTime.setTitle(mContext.getResources().getString(stringResId));
        fileExportDialogWithDetailTime.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void showCommonDialog(Fragment fragment, int titleId) {
        // Content is "are you sure" plus the lowercased title and a question mark, so a title
        // "Reboot" gives a question ending "reboot?".
        commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(this::startSendCommand);
        commonDialog.setOnCancelListener(() -> isExecuteFinished = true);
        commonDialog.setTitle(mContext.getResources().getString(titleId));
        commonDialog.setContent(mContext.getResources().getString(R.string.are_you_sure) + " " + mContext.getResources().getString(titleId).toLowerCase() + "?");
        commonDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void showCommonDialog(Fragment fragment, int titleId, int contentId) {
        // Same confirm flow, with a content string resource instead of the built question.
        commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(this::startSendCommand);
        commonDialog.setOnCancelListener(() -> isExecuteFinished = true);
        commonDialog.setTitle(mContext.getResources().getString(titleId));
        commonDialog.setContent(mContext.getResources().getString(contentId));
        commonDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void show1062CommonDialogWithContentString(Fragment fragment, int titleId, String content) {
        // Confirm flow with a ready-made content string and the dialog's warning-left style.
        commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(this::startSendCommand);
        commonDialog.setShowWorningLeft(true);
        commonDialog.setOnCancelListener(() -> isExecuteFinished = true);
        commonDialog.setTitle(mContext.getResources().getString(titleId));
        commonDialog.setContent(content);
        commonDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void show526CommonDialog(Fragment fragment, int titleId) {
        // Builds the same title and question as showCommonDialog(fragment, titleId).
        commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(this::startSendCommand);
        commonDialog.setOnCancelListener(() -> isExecuteFinished = true);
        commonDialog.setTitle(mContext.getResources().getString(titleId));
        commonDialog.setContent(mContext.getResources().getString(R.string.are_you_sure) + " " + mContext.getResources().getString(titleId).toLowerCase() + "?");
        commonDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    public void showExportBoardResultDialog(Fragment fragment, int titleId, String content) {
        // Only shows a result text, aligned left; both buttons just reopen the gate and no command
        // is sent.
        commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(() -> isExecuteFinished = true);
        commonDialog.setOnCancelListener(() -> isExecuteFinished = true);
        commonDialog.setTitle(mContext.getResources().getString(titleId));
        commonDialog.setContent(content);
        commonDialog.setGravity(Gravity.LEFT);
        commonDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void showPasswordDialog(Fragment fragment, String title) {
        // Sends the command only after the password dialog's OK.
        passwordDialog = new FragmentConfirmPasswordDialog();
        passwordDialog.setTitle(title);
        passwordDialog.setOnOKListener(this::startSendCommand);
        passwordDialog.setOnCancelListener(() -> isExecuteFinished = true);
        passwordDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void showChooseChannelDialog(Fragment fragment, int titleId) {
        mChannelChooseDialog = new FragmentChannelChooseDialog();
        // The selected channel count is ignored; OK just starts the command.
        mChannelChooseDialog.setOnOKListener((selectCount) -> startSendCommand());
        mChannelChooseDialog.setOnCancelListener(() -> isExecuteFinished = true);
        mChannelChooseDialog.setTitle(mContext.getResources().getString(titleId));
        mChannelChooseDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    protected void showExportEvidenceDataDialog(Fragment fragment) {
        // Changes the shared formatter's pattern for good, then formats the stored start and end
        // times as compact timestamps for the evidence dialog.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        mEvidenceDataDialog = new FragmentExportEvidenceDataDialog();
        mEvidenceDataDialog.setStartTime(mSimpleDateFormat.format(mExportStartTime));
        mEvidenceDataDialog.setEndTime(mSimpleDateFormat.format(mExportEndTime));
        mEvidenceDataDialog.show(fragment.getChildFragmentManager(), TAG);
    }

    public TableRow getTableRow() {
        return mTableRow;
    }

    /**
     * Maps CurrentType to a device file type. Listed export types set isExportType true; any other
     * type falls to ALARM with isExportType false, meaning an import progress query.
     * EXPORT_DSMALARM gives ALARM with true, IMPORT_PARAMS_CONFIG gives ALARM with false.
     */
    private STNetDevExportFileType parseExportType() {
        isExportType = true;
        STNetDevExportFileType type;
        switch (CurrentType) {
            case EXPORT_ALARM_LOG:
            case EXPORT_DSMALARM:
                type = STNetDevExportFileType.ALARM;
                break;
            case EXPORT_PARAMS_CONFIG:
                type = STNetDevExportFileType.CONFIG;
                break;
            case EXPORT_BLACK_BOX:
                type = STNetDevExportFileType.BLACKBOX;
                break;
            case EXPORT_USER_LOG:
                type = STNetDevExportFileType.USER;
                break;
            case EXPORT_DIAL_LOG:
                type = STNetDevExportFileType.ROUTERLOG;
                break;
            case EXPORT_IMAGE:
                type = STNetDevExportFileType.IMAGE;
                break;
            case EXPORT_FENCE:
                type = STNetDevExportFileType.EFENCE_FILE;
                break;
            case EXPORT_PRINT_DATA:
                type = STNetDevExportFileType.PRINTBACKUPFILE;
                break;
            case EXPORT_BORAD_LOG_IN_MDVR: //MDVR的 main文件
                type = STNetDevExportFileType.PASSENGER_FLOW_MDVR_FILE;
                break;
            case EXPORT_BORAD_PARAMS_IN_APC:
                type = STNetDevExportFileType.P2_PARAM;
                break;
            case EXPORT_BORAD_LOG_IN_APC:
                type = STNetDevExportFileType.PASSENGER_FLOW_FILE;
                break;
            case EXPORT_FACE_LIBRARY:
                type = STNetDevExportFileType.FACE_DATABASE;
                break;
            default:
                isExportType = false;
                type = STNetDevExportFileType.ALARM;
                break;
        }
        return type;
    }

    /**
     * Cancels the polling timer and clears the field so onSendCommandCompleteState creates a new
     * one.
     */
    private void freeUpdateTimer() {
        if (null != progressTimer) {
            progressTimer.cancel();
            progressTimer = null;
        } else {
            LogManager.d("freeUpdateTimer", "null==progressTimer");
        }
    }

    /**
     * Runs on the Timer's own thread, so it touches no views and reports through EventBus instead;
     * it stops itself once the task is finished or COMPLETE.
     */
    private class SchTimerTask extends TimerTask {
        @Override
        public void run() {
            if (isExecuteFinished || mExportState == ExportState.COMPLETE_STATE) {
                LogManager.d("SchTimerTask", "isExecuteFinished || mExportState == ExportState.COMPLETE_STATE");
                this.cancel();
                return;
            }

            STResponseData stResponseData;
            STNetDevExportFileType type = parseExportType();
            if (isExportType) {
                // The export query needs the file type, while the import query takes no argument.
                stResponseData = (STResponseData) profileBiz.getExportFileProcess(type);
            } else {
                stResponseData = (STResponseData) profileBiz.getImportFileProcess();
            }

            LogManager.d("SchTimerTask", stResponseData.getResponseStr());
            int code = stResponseData.getError();
            JSONObject jsonObject;
            int progress = 0;
            String message = "";
            // Only codes 0 and 81 keep polling; any other code stops this task without posting an
            // event.
            if (code != 0 && code != 81) {
                this.cancel();
                return;
            }
            try {
                // Progress is read from the PRO key of the JSON reply and stays 0 when the key is
                // absent; at 100 the task cancels itself but still posts this last value.
                jsonObject = new JSONObject(stResponseData.getResponseStr());
                if (jsonObject.has("PRO")) {
                    progress = jsonObject.getInt("PRO");
                }
                if (progress == 100) {
                    this.cancel();
                }
            } catch (JSONException e) {
                // A reply that is not JSON is posted with code -1 and progress 0 unless the task
                // has already finished.
                ExceptionHandler.INSTANCE.handle(e);
                if (isExecuteFinished) {
                    this.cancel();
                    return;
                }
                EventBus.getDefault().post(new MessageEvent.OtherTaskEvent(0, -1, 0, message));
                return;
            }

            // Checked again because the task may have finished while the device query ran.
            if (isExecuteFinished) {
                this.cancel();
                return;
            }
            // Carries the device code and parsed progress for the receiver to display.
            EventBus.getDefault().post(new MessageEvent.OtherTaskEvent(0, code, progress, message));
        }
    }

    /**
     * Opens a new log level dialog on each call, using the fragment's own manager rather than its
     * child manager.
     */
    protected void showPrintLog(Fragment fragment) {
        if (null != printLogDialogFragment) {
            printLogDialogFragment = null;
        }
        printLogDialogFragment = new PrintLogLevelDialogFragment();
        printLogDialogFragment.show(fragment.getFragmentManager(), "PrintLogLevelDialogFragment");
    }
}
