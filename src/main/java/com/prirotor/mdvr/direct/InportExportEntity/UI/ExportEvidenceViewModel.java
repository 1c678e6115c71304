/*
 * Runs a three-stage export on the device, in this order: alarm video, then the evidence-data
 * file, then images. It reports progress, errors, stage completion and dismissal to the UI through
 * LiveData. Each stage makes one export call off the main thread and, if that call returns 0, sets
 * currentStep and polls the device once a second. The device can also push UPEVENTSTATUS messages
 * through deviceMsgCallback. Both sources feed the per-stage progress handlers, which ignore any
 * report whose stage does not match currentStep. When a stage reaches 100, its handler resets
 * currentStep, posts that stage's success and starts the next stage; cancelExport and onCleared
 * stop polling.
 */
package com.prirotor.mdvr.direct.InportExportEntity.UI;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.ibase.entity.ExportDataType;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevDiskType;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/***
 * 依次导出视频、黑匣子文件、图片,开始进度为0
 * 每一步进度达到100后开始下一步
 */

public class ExportEvidenceViewModel extends AndroidViewModel implements STNetDeviceCallback {
    /**
     * These are stage-completion and dismissal events. Every post to them is null, so observers
     * react to the notification itself, not to a value.
     */
    MutableLiveData<Nullable> livedata_videoExportSuccess = new MutableLiveData<>();
    MutableLiveData<Nullable> livedata_blackboxExportSuccess = new MutableLiveData<>();
    MutableLiveData<Nullable> livedata_imageExportSuccess = new MutableLiveData<>();
    MutableLiveData<Nullable> livedata_dismiss = new MutableLiveData<>();

    /**
     * Holds the percentage of the current stage, read from the device's PRO key; the dialog shows
     * it as text and on the progress bar.
     */
    MutableLiveData<Integer> livedata_progress = new MutableLiveData<>();

    /**
     * Receives non-zero codes from either the initial export call of a stage or a later progress
     * report.
     */
    MutableLiveData<Integer> livedata_error_code = new MutableLiveData<>();
    /**
     * Stage identifiers stored in currentStep. STEP_NONE means no stage accepts progress, which
     * includes the gaps between stages.
     */
    int STEP_NONE = 0;
    int STEP_EXPORT_VIDEO = 1;
    int STEP_EXPORT_BLACKBOX = 2;
    int STEP_EXPORT_IMAGE = 3;

    /**
     * This is the gate that decides which progress handler, if any, may act on a report. It is
     * read and written from the single config executor, the io scheduler and the device callback
     * thread.
     */
    int currentStep = STEP_NONE;

    /**
     * Holds the chain of whichever stage is running, and each startN overwrites it. The progress
     * handlers dispose it from inside the polling callback to end that stage's polling.
     */
    Disposable progressDisposable; //定时获取进度的Disposable
    /**
     * Kept so that the next stage, which is started from a progress handler, exports the same time
     * range.
     */
    String startTime, endTime;

    PlayBackImpl mPlayBack = PlayBackImpl.getInstance();
    GeneralImpl mGeneral = GeneralImpl.getInstance();

    /**
     * Registering here means push messages arrive for the whole life of the ViewModel; onCleared
     * removes the registration.
     */
    public ExportEvidenceViewModel(Application application) {
        super(application);
        BaseBiz.registerDevMsgCallback(this);
    }


    public void start(String startTime, String endTime) {
        start1(startTime, endTime);
    }

    /**
     * Called by both the video poller and the push callback, and posts every matching report. A
     * non-zero code stops polling and posts the error. Progress 100 stops polling, resets
     * currentStep so late video reports are dropped, announces success and starts the
     * evidence-data stage with the stored time range.
     */
    private void onVideoExportProgress(int progress, int code) {
        KLog.e("ai", "ExportEvidenceViewModel.onVideoExportProgress()  1111");

        // Reports that arrive after a reset, or that belong to another stage, end here.
        if (currentStep != STEP_EXPORT_VIDEO) {
            return;
        }
        livedata_progress.postValue(progress);
        if (code != 0) { //出错
            progressDisposable.dispose();
            currentStep = STEP_NONE;
            livedata_error_code.postValue(code);
        }
        if (progress == 100) { //开始下一步
            progressDisposable.dispose();
            currentStep = STEP_NONE;

            livedata_videoExportSuccess.postValue(null);

            KLog.e("ai", "ExportEvidenceViewModel.onVideoExportProgress() 开始下载黑匣子");
            start2(startTime, endTime);
        }
    }

    /**
     * Follows the video handler's pattern for the evidence-data stage. A non-zero code posts the
     * error and resets currentStep, so every later poll tick returns 0 without querying. Progress
     * 100 disposes polling and starts the image stage.
     */
    private void onBlackboxProgress(int progress, int code) {
        if (currentStep != STEP_EXPORT_BLACKBOX) {
            return;
        }
        livedata_progress.postValue(progress);
        if (code != 0) { //出错
            livedata_error_code.postValue(code);
            currentStep = STEP_NONE;
        }

        if (progress == 100) { //开始下一步
            progressDisposable.dispose();
            currentStep = STEP_NONE;

            livedata_blackboxExportSuccess.postValue(null);

            start3(startTime, endTime);
        }
    }

    /**
     * Last stage: progress 100 disposes polling and posts image success, and no further stage
     * follows.
     */
    private void onImageProgress(int progress, int code) {
        if (currentStep != STEP_EXPORT_IMAGE) {
            return;
        }
        livedata_progress.postValue(progress);
        if (code != 0) { //出错
            livedata_error_code.postValue(code);
            currentStep = STEP_NONE;
        }

        if (progress == 100) { //完成
            progressDisposable.dispose();
            currentStep = STEP_NONE;

            livedata_imageExportSuccess.postValue(null);
        }
    }

    /**
     * The export call runs on the shared single-thread executor. Only when it returns 0 is
     * currentStep set to video and the one-second poll attached through flatMap. A non-zero return
     * posts the code and ends the chain with an error, which goes to ExceptionHandler; the
     * subscriber ignores the values the poll emits.
     */
    public void start1(String startTime, String endTime) {
        // Cleared before the export call, so no progress report is accepted until the device has
        // accepted the request.
        currentStep = STEP_NONE;
        this.startTime = startTime;
        this.endTime = endTime;
        progressDisposable =
                Observable.fromCallable(() -> exportAlarmVideo(startTime, endTime))
                        .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                        .flatMap(integer -> {
                            if (integer != 0) {
                                livedata_error_code.postValue(integer);
                                return Observable.error(new Exception("" + integer));
                            } else {
                                currentStep = STEP_EXPORT_VIDEO;
                                //开启定时获取进度
                                return getExportVideoProgress();
                            }
                        })
                        .subscribe(aVoid -> {
                        }, throwable -> {
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
    }

    /**
     * Asks for a backup of every channel set in the login result, both main and sub streams, as
     * AVI on the hard disk, for the given range. The caller treats a return of 0 as accepted.
     */
    private int exportAlarmVideo(String startTime, String endTime) {
        return mPlayBack.backupALLAlarmVideo(GlobalDataUtils.getInstance().getLoginResult().getAllChannelBits(),    //全通道
                STEnumType.STStreamType.SUBANDMAIN, startTime, endTime,               //时间
                new int[]{}, ExportDataType.VIDEO_AVI, STNetDevDiskType.HDD);
    }

    /***
     * 获取导出视频进度,每1s获取一次,在io线程执行
     */
    private Observable<Integer> getExportVideoProgress() {
        // interval first emits after one second and then every second, and each tick reads the
        // backup progress as JSON.
        return Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Once the stage has ended or been cancelled, ticks skip the device query.
                        if (currentStep != STEP_EXPORT_VIDEO) {
                            return 0;
                        }
                        STResponseData data = (STResponseData) mPlayBack.getBackupRecordFileProcess();

                        JSONObject jsonObject = new JSONObject(data.getResponseStr());
                        // A response without PRO carries no progress and is skipped.
                        if (!jsonObject.has("PRO")) {
                            return 0;
                        }
                        int errorCode = 0;
                        if (jsonObject.has("ERRORCODE")) {
                            errorCode = jsonObject.getInt("ERRORCODE");
                        }

                        // Error code 81 is skipped like a missing PRO: it neither updates progress
                        // nor stops the stage.
                        if (errorCode == 81) {
                            //不管
                            return 0;
                        }
                        int progress = 0;
                        if (jsonObject.has("PRO")) {
                            progress = jsonObject.getInt("PRO");
                        }

                        onVideoExportProgress(progress, errorCode);

                        // The returned code is only an emission; the handler call above is what
                        // acts on the report.
                        return errorCode;
                    }
                });
    }

    /**
     * Same structure as start1, but for the evidence-data stage and run on the io scheduler.
     * Polling uses getExportFileProgress with EVIDENCE_DATA_FILE, so reports go to
     * onBlackboxProgress.
     */
    private void start2(String startTime, String endTime) {
        this.currentStep = STEP_NONE;
        this.startTime = startTime;
        this.endTime = endTime;

        progressDisposable = Observable.fromCallable(() -> exportBlackbox(startTime, endTime))
                .subscribeOn(Schedulers.io())
                .flatMap(integer -> {
                    if (integer != 0) {
                        livedata_error_code.postValue(integer);
                        return Observable.error(new Exception("" + integer));
                    } else {
                        currentStep = STEP_EXPORT_BLACKBOX;
                        //开启定时获取进度
                        return getExportFileProgress(STNetDevExportFileType.EVIDENCE_DATA_FILE);
                    }
                }).subscribe(o -> {
                }, throwable -> {

                });
    }

    /**
     * Image-stage counterpart of start2; polling with IMAGE sends reports to onImageProgress.
     */
    private void start3(String startTime, String endTime) {
        this.currentStep = STEP_NONE;
        this.startTime = startTime;
        this.endTime = endTime;

        progressDisposable = Observable.fromCallable(() -> exportImage(startTime, endTime))
                .subscribeOn(Schedulers.io())
                .flatMap(integer -> {
                    if (integer != 0) {
                        livedata_error_code.postValue(integer);
                        return Observable.error(new Exception("" + integer));
                    } else {
                        currentStep = STEP_EXPORT_IMAGE;
                        //开启定时获取进度
                        return getExportFileProgress(STNetDevExportFileType.IMAGE);
                    }
                }).subscribe(o -> {
                }, throwable -> {

                });
    }

    private int exportBlackbox(String startTime, String endTime) {
        return mGeneral.exportEvidenceDataBlockboxFile(false, startTime, endTime);
    }

    private int exportImage(String startTime, String endTime) {
        return mGeneral.exportImage(new int[]{0}, false, startTime, endTime);
    }

    /**
     * One poller serves both file stages. Its gate accepts either file stage, and type selects
     * both the device progress query and the handler that receives the result. Parsing follows the
     * video poller: a missing PRO is skipped, ERRORCODE defaults to 0, and 81 is skipped.
     */
    private Observable<Integer> getExportFileProgress(STNetDevExportFileType type) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        if (currentStep != STEP_EXPORT_BLACKBOX && currentStep != STEP_EXPORT_IMAGE) {
                            return 0;
                        }

                        STResponseData data = (STResponseData) mGeneral.getExportFileProcess(type);

                        JSONObject jsonObject = new JSONObject(data.getResponseStr());
                        if (!jsonObject.has("PRO")) {
                            return 0;
                        }
                        int errorCode = 0;
                        if (jsonObject.has("ERRORCODE")) {
                            errorCode = jsonObject.getInt("ERRORCODE");
                        }

                        if (errorCode == 81) {
                            //不管
                            return 0;
                        }
                        int progress = 0;
                        if (jsonObject.has("PRO")) {
                            progress = jsonObject.getInt("PRO");
                        }

                        if (type == STNetDevExportFileType.EVIDENCE_DATA_FILE) {
                            onBlackboxProgress(progress, errorCode);
                        } else {
                            onImageProgress(progress, errorCode);
                        }

                        return errorCode;
                    }
                });
    }

    /**
     * Push path for progress. Only JSON messages with KEY equal to UPEVENTSTATUS and a PARAM
     * object are used. PARAM must contain ERRORCODE, otherwise getInt throws and the exception
     * goes to ExceptionHandler; a missing PRO counts as 0. The report goes to the current stage's
     * handler, or is dropped when no stage is active.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] bytes, int i, int i1) {
        if (bytes == null) {
            return;
        }

        // Decoded as UTF-8; malformed JSON also ends in the catch block below.
        String msg = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (!jsonObject.has("KEY")) {
                return;
            }
            if ("UPEVENTSTATUS".equals(jsonObject.getString("KEY"))) {
                KLog.e("ai", "ExportEvidenceViewModel.deviceMsgCallback() 收到 UPEVENTSTATUS");
                KLog.json("debug", msg);

                if (!jsonObject.has("PARAM")) {
                    return;
                }
                JSONObject paramJSONObject = jsonObject.getJSONObject("PARAM");

                int errorCode = paramJSONObject.getInt("ERRORCODE");
                int progress = 0;
                if (paramJSONObject.has("PRO")) {
                    progress = paramJSONObject.getInt("PRO");
                }

                if (currentStep == STEP_EXPORT_VIDEO) {
                    onVideoExportProgress(progress, errorCode);
                } else if (currentStep == STEP_EXPORT_BLACKBOX) {
                    onBlackboxProgress(progress, errorCode);
                } else if (currentStep == STEP_EXPORT_IMAGE) {
                    onImageProgress(progress, errorCode);
                }
            }

        } catch (Exception e) {
            ExceptionHandler.INSTANCE.handle(e);
        }


    }


    /***
     * 取消导出,停止定时获取进度并通知设备取消,然后关闭界面
     */
    public void cancelExport() {
        // With no stage active there is nothing to stop on the device, so the dialog is closed at
        // once.
        if (currentStep == STEP_NONE) { //没开始
            livedata_dismiss.postValue(null);
        }
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        // The stage is captured before the reset because the background task below must know which
        // stage to stop, while the reset makes every handler ignore late reports.
        final int step = currentStep;
        currentStep = STEP_NONE;
        // Runs on the same single-thread executor as the video export call. The video stage uses
        // cancelBackup, the evidence-data stage uses stopOperationTask, and the image stage sends
        // nothing to the device. Dismissal is posted once this task finishes.
        Observable.fromCallable(() -> {
            if (step == STEP_EXPORT_VIDEO) {
                mPlayBack.cancelBackup();
            } else if (step == STEP_EXPORT_BLACKBOX) {
                mGeneral.stopOperationTask(STNetDevExportFileType.EVIDENCE_DATA_FILE, 0);
            }
            return 0;
        })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {
                    livedata_dismiss.postValue(null);
                });
    }

    /**
     * Removes the push registration made in the constructor and stops any running poll when the
     * ViewModel is discarded.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        BaseBiz.unRegisterDevMsgCallback(this);
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }
}
