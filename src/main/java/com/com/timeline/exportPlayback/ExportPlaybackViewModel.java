/*
 * Runs an export to storage in up to three steps: recorded video, then a black box file, then, on
 * the new file system, an alarm log, with each step reported through LiveData. exportVideo must
 * start the chain, since it stores the time range and storage type the later steps reuse. Video
 * progress comes from a one-second poll and from device status events registered in the
 * constructor. Either path can start the black box step at 100, and after that only status events
 * move the chain on. mCurrentExportItem tells the event handler which step an event belongs to.
 */
package com.com.timeline.exportPlayback;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.entity.ExportDataType;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdevice.devtype.STStorageType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.TaskEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ExportPlaybackViewModel extends AndroidViewModel implements STNetDeviceCallback {
    PlayBackImpl mPlayBackImpl = PlayBackImpl.getInstance();
    GeneralImpl mGeneral = GeneralImpl.getInstance();

    /**
     * Carries no value; only null is posted, as a signal that the backup call returned 0.
     */
    public MutableLiveData<Nullable> livedata_showExportProgressDislog = new MutableLiveData<>();
    public MutableLiveData<String> livedata_showExportError = new MutableLiveData<>();
    /**
     * Carries progress and error codes for all steps; a step also posts here with only an error
     * code set when its start call fails.
     */
    public MutableLiveData<TaskEntity> livedata_showExportProgress = new MutableLiveData<>();


    private static final int EXPORTING_VIDEO = 0x01;
    private static final int EXPORTING_BLACKBOX = 0x02;
    private static final int EXPORTING_ALARMLOG = 0x03;


    /**
     * Set by exportVideo and reused by exportBlackbox and exportAlarmLog.
     */
    private String startTime;
    private String endTime;
    private STStorageType stStorageType;

    /**
     * The progress poll; it is disposed on cancel, when the poll reads 100, and on a terminal
     * status event.
     */
    Disposable mDisposable;


    public ExportPlaybackViewModel(Application application) {
        super(application);
        // Paired with the unregister in onCleared so the callback does not outlive the ViewModel.
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        BaseBiz.unRegisterDevMsgCallback(this);
        cancelExport();

    }

    private int mCurrentExportItem = EXPORTING_VIDEO;
    // Set when the poll sees the video at 100 before the recorder's status event for that end,
    // which then still comes and is not the next step's.
    private boolean mVideoEndEventPending;
    private ExportDataType mExportDataType = ExportDataType.VIDEO_POOL;

    public void exportVideo(long channel, Object taskinfo, String startTime, String endTime, ExportDataType exportDataType, Object picMark) {
        mCurrentExportItem = EXPORTING_VIDEO;
        // Cleared so a flag left from an earlier run cannot swallow this run's first terminal
        // event.
        mVideoEndEventPending = false;
        this.mExportDataType = exportDataType;
        this.startTime = startTime;
        this.endTime = endTime;
        stStorageType = STStorageType.DEFAULT;
        // Storage type 0 selects UDISK; any other value keeps DEFAULT.
        if (Constant.Playback_Storage_Type == 0) {
            stStorageType = STStorageType.UDISK;
        }
        Observable.fromCallable(() -> {
                    int[] status = new int[1];
                    return mPlayBackImpl.backup(channel, taskinfo, startTime, endTime, status, exportDataType, picMark);
                }
        ).subscribeOn(Schedulers.newThread())
                .subscribe(integer -> {
                    // The backup runs and this subscriber fires on a new thread, hence postValue.
                    // A result of 0 starts polling and signals the dialog, -1 maps to the generic
                    // failure text, and any other code goes through ErrorCode.parseCode to a
                    // string resource.
                    if (integer == 0) {
                        getExportVideoProgress();
                        livedata_showExportProgressDislog.postValue(null);
                    } else {
                        if (integer == -1) {
                            livedata_showExportError.postValue(getApplication().getString(R.string.back_up_failed));
                        } else
                            livedata_showExportError.postValue(getApplication().getString(ErrorCode.parseCode(integer)));//返回0 是导出成功,不等于0 导出错误,展示对应的错误码
                    }
                }, mErrorConsumer);

    }

    private void exportBlackbox() {
        mCurrentExportItem = EXPORTING_BLACKBOX;
        Observable.fromCallable(() -> {
                    //视频导出完成后导出黑匣子文件
                    return mPlayBackImpl.exportBlackBoxFile(startTime, endTime, stStorageType);
                }
        ).subscribeOn(Schedulers.newThread())
                .subscribe(integer -> {
                    // Only a failed start is posted here; completion of this step arrives as a
                    // status event in deviceMsgCallback.
                    if (integer != 0) {
                        TaskEntity taskEntity = new TaskEntity();
                        taskEntity.setErrorCode(integer);
                        livedata_showExportProgress.postValue(taskEntity);
                    }
                }, mErrorConsumer);
    }

    private void exportAlarmLog() {
        mCurrentExportItem = EXPORTING_ALARMLOG;
        Observable.fromCallable(() -> {

                    int[] status = new int[1];
                    return mGeneral.exportAllAlarmLog(status, false, startTime, endTime, stStorageType, false);
                }
        ).subscribeOn(Schedulers.newThread())
                .subscribe(integer -> {
                    // As with the black box, success is reported by the status event, which ends
                    // the chain at 100.
                    if (integer != 0) {
                        TaskEntity taskEntity = new TaskEntity();
                        taskEntity.setErrorCode(integer);
                        livedata_showExportProgress.postValue(taskEntity);
                    }

                }, mErrorConsumer);
    }


    private void getExportVideoProgress() {
        // Disposes an earlier poll so only one runs.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        //每秒查询一次视频导出进度
        mDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .map(aLong -> getProgressFromResopnse((STResponseData) mPlayBackImpl.getBackupRecordFileProcess()))
                .subscribe(taskEntity -> {
                    // Readings below 0 mean no usable data and are skipped; 99 falls in neither
                    // branch, so it is also ignored.
                    int progress = taskEntity.getProgress();
                    if (progress < 0) {
                        return;
                    }

                    if (progress <= 98) {
                        livedata_showExportProgress.postValue(taskEntity);
                    } else if (progress == 100) {
                        // Unlike the status-event path, this branch starts the black box step for
                        // any export data type; the flag keeps the later status event from doing
                        // it again.
                        mVideoEndEventPending = true;
                        //视频导出完成后导出黑匣子文件，存储类型为2时直接上报完成
                        if (Constant.Playback_Storage_Type != 2) {
                            taskEntity.setProgress(98);
                            livedata_showExportProgress.postValue(taskEntity);
                            exportBlackbox();
                        } else {
                            livedata_showExportProgress.postValue(taskEntity);
                        }
                        // Disposed from inside its own onNext, so no further ticks run after 100.
                        if (!mDisposable.isDisposed())
                            mDisposable.dispose();
                    }

                }, mErrorConsumer);
    }

    /**
     * Stops only the poll; no call goes to the device, and the registered callback still handles
     * later status events.
     */
    public void cancelExport() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Shared onError handler, so a failure in any step's Rx chain goes to ExceptionHandler rather
     * than going unhandled.
     */
    Consumer<Throwable> mErrorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            ExceptionHandler.INSTANCE.handle(throwable);
        }
    };

    /**
     * Returns progress -1, which the poll skips, when PRO is missing, ERRORCODE is 81 or the text
     * is not JSON; otherwise it returns PRO and ERRORCODE, with the code defaulting to 0. For
     * {"PRO":45} the result is progress 45, code 0.
     */
    private TaskEntity getProgressFromResopnse(STResponseData responeStr) {
        TaskEntity mTaskEntity = new TaskEntity();
        mTaskEntity.setProgress(-1);
        try {
            JSONObject jSONObject = new JSONObject(responeStr.getResponseStr());
            if (!jSONObject.has("PRO")) {
                return mTaskEntity;
            }

            int ERRORCODE = jSONObject.has("ERRORCODE") ? jSONObject.getInt("ERRORCODE") : 0;
            if (ERRORCODE == 81) {
                return mTaskEntity;
            }
            int progress = jSONObject.has("PRO") ? jSONObject.getInt("PRO") : 0;
            mTaskEntity.setErrorCode(ERRORCODE);
            mTaskEntity.setProgress(progress);
            return mTaskEntity;
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return mTaskEntity;
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] arg1, int arg2, int arg3) {
        if (arg1 == null) {
            return;
        }

        // The bytes are decoded as UTF-8 and must form an object with both KEY and PARAM; only KEY
        // UPEVENTSTATUS is handled, and a PARAM lacking ERRORCODE or PRO throws JSONException,
        // handled below.
        String response = new String(arg1, 0, arg1.length, Charset.forName("utf-8"));
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.has("PARAM") || !jsonObject.has("KEY")) {
                return;
            }
            if (jsonObject.has("KEY") &&
                    "UPEVENTSTATUS".equals(jsonObject.getString("KEY"))) {
                JSONObject jsonParams = jsonObject.getJSONObject("PARAM");
                int errorCode = jsonParams.getInt("ERRORCODE");
                int progress = jsonParams.getInt("PRO");
                // && binds before ||, so an event is terminal on any code other than 0 or 81, or
                // at progress 100: code 5 at 30 ends the step with an error, code 81 at 50 is
                // ignored, and code 0 at 100 finishes it.
                if (errorCode != 0 && errorCode != 81 || progress == 100) {
                    // Swallows the one event matching the end the poll already handled, and clears
                    // the flag.
                    if (mVideoEndEventPending) {
                        mVideoEndEventPending = false;
                        return;
                    }
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }

                    TaskEntity taskEntity = new TaskEntity();
                    taskEntity.setErrorCode(errorCode);
                    taskEntity.setProgress(progress);

                    if (mCurrentExportItem == EXPORTING_VIDEO) {
                        //视频导出到100时还需导出黑匣子，先暂时返回98
                        if (progress == 100 && mExportDataType == ExportDataType.VIDEO_POOL && Constant.Playback_Storage_Type != 2) {
                            taskEntity.setProgress(98);
                            livedata_showExportProgress.postValue(taskEntity);
                            exportBlackbox();
                        } else {
                            // Errors, and a 100 for other data types or storage type 2, go out as
                            // received.
                            livedata_showExportProgress.postValue(taskEntity);
                        }
                    } else if (mCurrentExportItem == EXPORTING_BLACKBOX) {
                        // Code 33 counts as finished in this step.
                        if (errorCode == 33) progress = 100;
                        if (GlobalDataUtils.getInstance().isNewFileSystem()) {
                            //新版文件系统 黑匣子导出完成后再导出报警日志
                            if (progress == 100) {
                                // On the new file system a finished black box posts nothing and
                                // hands over to the alarm log step, whose status event brings the
                                // final 100.
                                taskEntity.setProgress(99);
                                exportAlarmLog();//导出报警日志
                            } else {
                                livedata_showExportProgress.postValue(taskEntity);
                            }
                        } else {
                            // On the old file system the black box result ends the chain.
                            livedata_showExportProgress.postValue(taskEntity);
                        }
                    } else if (mCurrentExportItem == EXPORTING_ALARMLOG) {
                        // Code 33 is reported as success; this step always posts 100, so any
                        // terminal event here ends the chain.
                        if (errorCode == 33) errorCode = 0;
                        taskEntity.setErrorCode(errorCode);
                        taskEntity.setProgress(100);
                        livedata_showExportProgress.postValue(taskEntity);
                    }
                    KLog.e("ai", "export--->  callback FragmentExportProgressDialog.run() " + taskEntity.toString());
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

}
