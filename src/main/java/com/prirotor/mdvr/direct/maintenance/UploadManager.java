/*
 * Uploads a maintenance record file from local storage to an FTP server and reports its progress
 * and result over EventBus. upload builds one RxJava chain that picks a reachable HTTP base URL
 * and asks that server for the FTP host and port. The chain then uploads the file with FtpManager,
 * waits for 100 percent, posts the server path back and deletes the local file. The steps pass
 * state through fields (FTP address, current task and both file paths) and save the task list to
 * SharedPreferences on each change. getTaskInfoList must run before upload, because the progress
 * and success handlers loop over mTaskInfos.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.FtpManager;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.WebService;
import com.prirotor.mdvr.direct.util.WifiUitl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: upload util to upload maintain files
 */

public class UploadManager {
    /**
     * Holds the emitter of the upload currently running; it is replaced by each new doRxUpload
     * subscription.
     */
    ObservableEmitter uploadEmitter;
    private int mFTPport;
    private Disposable mSubscribe;
    private String mFTPip;
    /**
     * Task list shared by getTaskInfoList, the progress listener, postProgress and
     * showUploadSuccess; it stays null until getTaskInfoList runs.
     */
    private List<TaskInfo> mTaskInfos;
    private String mUpLoadUrlString;
    /**
     * Set only inside the FTP progress callback, so postProgress works only after the first
     * callback has fired, which holds for values coming out of doRxUpload.
     */
    private TaskInfo currentTaskInfo;
    private String currentServerFilePath;
    private String currentLocalFilePath;
    private int mLastPosition;

    public void upload(TaskInfo fileInfo) {
        // Order matters. The 30-second timeout covers each wait between items from the stages
        // above it, including an FTP login that never emits. skipWhile holds back every progress
        // value until the first 100, so the notify POST runs only after the file is fully sent.
        // showUploadSuccess is wired to both onNext and onComplete. It disposes the chain on its
        // first call, so it runs once.
        mSubscribe = Observable.fromCallable(() -> getUploadUrl())
                .subscribeOn(Schedulers.io())
                .flatMap(uploadUrl -> getRxFTPipAndPort(uploadUrl))
                .flatMap(ftpIp -> doRxUpload(fileInfo))
                .timeout(30000, TimeUnit.MILLISECONDS)
                .doOnNext(progress -> postProgress(progress))
                .skipWhile(progress -> progress !=100)
                .flatMap(progress -> notifyAfterUploadSuccess(mUpLoadUrlString, currentServerFilePath))
                .flatMap(result->deleteLocalFile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showUploadSuccess(),
                        throwable -> broadcastUploadFailed(throwable.getMessage()),
                        () -> showUploadSuccess());
    }

    /**
     * Tries the /Saffron path on the configured maintenance server first and falls back to the
     * bare host:port. It returns an empty string when neither answers.
     */
    private String getUploadUrl(){
        String uploadUrl="";
        String ip = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getMaintainServerIP();
        String port = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getMaintainServerPort();
        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append("http://").append(ip).append(":").append(port);

        KLog.e("ai", "thread..."+Thread.currentThread().getName());
        String safeURL = urlStringBuilder.toString() + "/Saffron";
        String unSafeURL = urlStringBuilder.toString() ;

        if(WifiUitl.isNetworkAvailable(safeURL)){
            uploadUrl = safeURL;
            uploadUrl += "/RepairRecord.do";
        }else if(WifiUitl.isNetworkAvailable(unSafeURL)){
            uploadUrl = unSafeURL;
            uploadUrl += "/RepairRecord.do";
        }

        return uploadUrl;
    }

    private Observable<String> getRxFTPipAndPort(String uploadUrl) {
        KLog.e("ai", "url: "+uploadUrl);
        return Observable.<String>create(subscriber -> {
            // Saved here so that the later notify step posts to the same URL that gave out the FTP
            // address.
            mUpLoadUrlString = uploadUrl;
            getRepairRecord(uploadUrl, "", subscriber);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits "delete" when the server accepts the uploaded path. That value only triggers
     * deleteLocalFile; its content is not used.
     */
    private Observable<String> notifyAfterUploadSuccess(String uploadUrl, String path) {
        KLog.e("ai",  "UploadManager.notifyAfterUploadSuccess() ");
        return Observable.<String>create(subscriber -> {
            getRepairRecord(uploadUrl, path, subscriber);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * get uploadFile ftp address info from server, or notify the server of an uploaded file
     *
     * @param uploadUrl upload file url
     * @param mFtpPath  server file path, empty to request the ftp address
     */
    private void getRepairRecord(String uploadUrl, final String mFtpPath, ObservableEmitter<String> subscriber) {
        // The same POST serves both purposes: an empty Path asks for the FTP address, and a
        // non-empty Path reports the finished upload. The Action stays "Inform" either way.
        RequestParams params = new RequestParams();
        params.addBodyParameter("Path", mFtpPath);
        params.addBodyParameter("Action", "Inform");
        // A token header is added only when the platform uses the secured login mode.
        if (WebService.useSafeMathodLoginPlatform)
            params.addHeader("Token", WebService.TOKEN);

        HttpUtils mHttpUtils = new HttpUtils();
        mHttpUtils.send(HttpRequest.HttpMethod.POST, uploadUrl, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // broadcastUploadFailed matches this exact message to choose message id -1 instead
                // of the generic failure text.
                subscriber.onError(new Throwable("url is empty"));
                KLog.e("ai" ,"url is empty");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject result = new JSONObject(responseInfo.result);
                    int code = result.getInt("Code");
                    boolean info = result.getBoolean("Result");
                    // A response counts as success only when Code is 200 and Result is true. Any
                    // other combination fails the stream, with a message that depends on which
                    // request was made.
                    if ((code != 200) || !info) {
                        if (TextUtils.isEmpty(mFtpPath)) {
                            subscriber.onError(new Throwable("get ftp param failed!"));
                            KLog.e("ai" ,"get ftp param failed!");
                        } else {
                            subscriber.onError(new Throwable("notify failed after upload success!"));
                            KLog.e("ai" ,"notify failed after upload success!");
                        }
                        return;
                    }
                    // For a notify request the response carries no FTP fields, so the method stops
                    // after signalling success.
                    if (!EasyCheckUtils.isEmpty(mFtpPath)){
                        subscriber.onNext("delete");
                        return;
                    }
                    // Stored in fields because doRxUpload reads them later instead of receiving
                    // them through the chain.
                    mFTPip = result.getString("FtpIp");
                    mFTPport = result.getInt("FtpPort");
                    KLog.e("ai" ,"ftp: "+mFTPip+mFTPport);
                    if(subscriber != null){
                        subscriber.onNext(mFTPip);
                    }
                } catch (JSONException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                    subscriber.onError(e.getCause());
                }
            }

        });
    }

    private void broadcastUploadFailed(String exception) {
        MessageEvent.UploadMaintainFileResult event = new MessageEvent.UploadMaintainFileResult();
        event.setSuccess(false);
        // Only the exact "url is empty" message maps to -1; a null message or any other text maps
        // to the upload-failed string.
        if (exception != null && "url is empty".equals(exception)) {
            event.setMessageResId(-1);
        } else {
            event.setMessageResId(R.string.maintain_file_upload_failed);
        }
        EventBus.getDefault().post(event);
    }

    private void broadcastUploadSuccess() {
        MessageEvent.UploadMaintainFileResult event = new MessageEvent.UploadMaintainFileResult();
        event.setSuccess(true);
        event.setMessageResId(R.string.maintain_file_upload_success);
        EventBus.getDefault().post(event);
    }

    /**
     * delete local file.
     */

    private Observable<String> deleteLocalFile() {
        KLog.e("ai",  "UploadManager.deleteLocalFile() ");
        return Observable.<String>create(subscriber-> {
            FileUtils.deleteFile(currentLocalFilePath);
            subscriber.onNext("complete");
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Keeps only tasks whose file still exists under SAVE_LAST_FILES_PATH, writes that filtered
     * list back to preferences and caches it for the upload callbacks. A stored list that is null
     * or empty gives an empty list.
     */
    public List<TaskInfo> getTaskInfoList() {
        List<TaskInfo> infoList = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getTaskInfosList();
        List<TaskInfo> unfinishedTaskList = new ArrayList<>();
        if (infoList != null && infoList.size() > 0) {
            for (TaskInfo taskInfo : infoList) {
                File file = new File(Constant.SAVE_LAST_FILES_PATH + taskInfo.getFilePath());
                if (file.exists()) {
                   unfinishedTaskList.add(taskInfo);
                }
            }
        }
        SharedPreferencesUtil.getInstance(MyApp.newInstance()).putTaskInfosList(unfinishedTaskList);
        mTaskInfos = unfinishedTaskList;
        return unfinishedTaskList;
    }

    private Observable<Integer> doRxUpload(TaskInfo taskInfo) {
        return Observable.<Integer>create(subscriber -> {
            // Kept in a field so the current upload emitter can be reached outside this lambda.
            uploadEmitter = subscriber;
            doUpload(mFTPip, mFTPport, taskInfo , subscriber);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Logs in with the default FTP account, then with the alternative one. If both logins fail, it
     * returns without emitting anything, and the timeout in upload then ends the chain with an
     * error.
     */
    private void doUpload(String ip, int port, TaskInfo taskInfo ,ObservableEmitter<Integer> subscriber) {
        FtpManager manager = new FtpManager();
        boolean ftpIsConnected = false;

                    // try the default account first, then the alternative one
                    ftpIsConnected = manager.isConnect(ip, port, FtpManager.sUserName, FtpManager.sPassWord);
                    if (!ftpIsConnected) {
                        ftpIsConnected = manager.isConnect(ip, port, FtpManager.sUserName_1366, FtpManager.sPassWord_1366);
                    }

        if (!ftpIsConnected) return;
        // The remote path groups files under a folder named by the current date-time. The local
        // path is the one deleteLocalFile removes later.
        currentServerFilePath = "/RepairRecord/"+DateUtils.getCurrentDateTime()+"/"+taskInfo.getFilePath();
        currentLocalFilePath = Constant.SAVE_LAST_FILES_PATH+taskInfo.getFilePath();
        try {
            manager.uploadSingleFile(Constant.SAVE_LAST_FILES_PATH, taskInfo.getFilePath(), "/RepairRecord/"+DateUtils.getCurrentDateTime()+"/",
                    new FtpManager.UploadProgressListener() {
                        @Override
                        public void onUploadProgress(int currentStep, long uploadSize, File file) {
                            currentTaskInfo = taskInfo;
                            // step 1 means the upload has finished
                            if (1 == currentStep) {
                                // Emits 100 and then completes. The 100 gets past skipWhile and
                                // starts the notify step.
                                subscriber.onNext(100);
                                KLog.e("ai", "progress: 100");
                                subscriber.onComplete();
                                KLog.e("ai", "progress: complete");
                                return;
                            }
                            // Progress as a whole percent of the file length, truncated by the int
                            // cast: 512 of 2048 bytes gives 0.25 × 100 = 25.
                            int schedule = (int) (((float) uploadSize / (float) file.length()) * 100);
                            Log.e("upLoadFile", "sche is " + schedule);
                            // Updates the matching task by file path, so several entries with the
                            // same path all get the new value.
                            for (TaskInfo info : mTaskInfos) {
                                if (info.getFilePath().equals(taskInfo.getFilePath())) {
                                    info.setSchedule(schedule);
                                }
                            }
                            KLog.e("ai" ,"progress: "+schedule);
                            subscriber.onNext(schedule);
                            // Each value is also emitted, and doOnNext in upload posts it as well,
                            // so every value reaches postProgress from both places.
                            postProgress(schedule);

                        }
                    });
        } catch (IOException e) {
            KLog.e("ai" ,"upload error: "+e.getMessage());
            e.printStackTrace();
            // The IOException is wrapped, so the failure handler receives the wrapper's message,
            // which is built from the cause, not from the exception itself.
            subscriber.onError(new Throwable(e));
        }

    }

    private void showUploadSuccess() {
        // Disposing here stops any later onNext or onComplete from calling this method a second
        // time.
        mSubscribe.dispose();
        postProgress(100);
        // Marks the uploaded task finished at 100 percent before saving the list, so a later
        // getTaskInfoList still returns it only while its local file exists.
        for (TaskInfo info : mTaskInfos) {
            if (info.getFilePath().equals(currentTaskInfo.getFilePath())) {
                info.setFinish(true);
                info.setSchedule(100);
            }
        }
        SharedPreferencesUtil.getInstance(MyApp.newInstance()).putTaskInfosList(mTaskInfos);
        broadcastUploadSuccess();

    }

    /**
     * Writes the percentage into the matching task, saves the whole list and then posts the event.
     * Subscribers therefore see the event only after the stored list already has the new value.
     */
    private void postProgress(int schedule) {
        MessageEvent.UploadMaintainFileProgress event = new MessageEvent.UploadMaintainFileProgress();
        event.setProgress(schedule);
        for (TaskInfo info : mTaskInfos) {
            if (info.getFilePath().equals(currentTaskInfo.getFilePath())) {
                info.setSchedule(schedule);
            }
        }
        SharedPreferencesUtil.getInstance(MyApp.newInstance()).putTaskInfosList(mTaskInfos);
        EventBus.getDefault().post(event);
        KLog.e("ai",  "UploadManager.postProgress() ");
    }


}
