/*
 * Background service that uploads maintenance files: queued resumable upload tasks, offline
 * maintenance archives, and single screenshots announced on the event bus. A timer checks every 30
 * seconds, reloading the server address and staff credentials from shared preferences. If no
 * upload is running, it hands the first unfinished task to UploadManager; each
 * UploadMaintainFileResult event then either stops the chain or starts the next task. Whether the
 * maintenance screen is still open decides if an uploaded screenshot is deleted at once or kept
 * until that screen closes. Offline pictures are zipped into a new task, which restarts the timer.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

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
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.WebService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 运维断点续传服务
 */

public class MaintainUploadService extends Service {
    public final String TAG = getClass().getSimpleName();
    /**
     * Only one timer is kept; startRegularCheck cancels the old one before scheduling a new one.
     */
    Timer mTimer;
    /**
     * Set when a task chain starts and cleared when a result fails or no unfinished task is left;
     * the timer skips its check while it is true.
     */
    private boolean isUploading;
    //运维界面是否已退出,退出后为true
    private boolean isMaintainPlatformActivityFinished;
    /**
     * Screenshots uploaded while the maintenance screen was open; they are deleted when the screen
     * closes.
     */
    private List<File> uploadedFileList = new ArrayList<>();
    /**
     * Screenshots whose upload has started but not returned. The close handler leaves these on
     * disk so the upload callback can delete them.
     */
    private List<File> uploadingFileList = new ArrayList<>();
    UploadManager mUploadManager;
    /**
     * Filled by getLoginIP on each timer tick and read by the upload code, so they hold the values
     * from the last tick.
     */
    String ip, port, user, pwd;

    public MaintainUploadService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so no binder is offered.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUploadManager = new UploadManager();
        EventBus.getDefault().register(this);
        startRegularCheck();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed, so the timer comes back
        // through onCreate.
        return START_STICKY;
    }

    //获取IP
    private void getLoginIP() {
        ip = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getMaintainServerIP();
        port = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getMaintainServerPort();
        user = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getMainTainStaffName();
        pwd = SharedPreferencesUtil.getInstance(MyApp.newInstance()).getMainTainStaffPwd();
    }

    /**
     * 定时检查文件夹，上传
     */
    private void startRegularCheck() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // First check after 300 ms, then every 30000 ms. Restarting the timer is how the event
        // handlers trigger a near-immediate check.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                KLog.e("ai", "MaintainUploadService.run() 运维上传服务运行中");
                // Credentials are reloaded before the busy check, so they stay current even while
                // an upload chain runs.
                getLoginIP();
                if(isUploading) return;
                checkAndUploadMaintailFiles();
            }
        }, 300, 30000L);
    }

    /**
     * Function : 上传单张图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUploadSinglePicture(MessageEvent.MaintainUploadSinglePicture singlePicture) {
        //上传图片
        File uploadingFile = singlePicture.getFile();
        // Marked as in flight before the request, so a close event arriving meanwhile does not
        // delete the file.
        uploadingFileList.add(uploadingFile);

        String baseUrl = "http://" + ip + ":" + port + "/RepairRecord.do?Action=imageupload";
        KLog.e("UploadSinglePicture", "url = " + baseUrl);
        WebService.uploadMaintainPicture(baseUrl,
                user,
                singlePicture.getFixedPosition() + "",
                singlePicture.getPicturePath(),
                singlePicture.getCarNumber(),
                singlePicture.getPictureFullName(),
                (result, code) -> {
                    KLog.e("UploadSinglePicture",
                            "result = " + result + " code = " + code +
                                    " car = " + singlePicture.getCarNumber() +
                                    " picName = " + singlePicture.getPictureFullName()+
                                    " picPosition = " + singlePicture.getFixedPosition());
                    // The file leaves the in-flight list whatever the outcome.
                    if(uploadingFileList.contains(uploadingFile))
                        uploadingFileList.remove(uploadingFile);
                    if (result && code == 200) {
                        //判断运维界面是否已经关闭
                        if (isMaintainPlatformActivityFinished) {
                            // When the screen has already closed, nothing will clean up later, so
                            // the uploaded file is deleted right away.
                            uploadingFile.delete();
                            if (new File(Constant.SAVE_FILES_PATH_PLATFORM + "Camera_Screenshot/").list().length == 0) {
                                KLog.e("ai", "全部上传完成");
                            }
                        } else {
                            // With the screen open, the file is kept and recorded. Completion is
                            // logged when the uploaded count equals the number of entries in the
                            // screenshot folder, for example 4 uploaded and 4 on disk.
                            uploadedFileList.add(uploadingFile);
                            File screenShotFile = new File(Constant.SAVE_FILES_PATH_PLATFORM + "Camera_Screenshot/");
                            if (uploadedFileList.size() == screenShotFile.list().length) {
                                KLog.e("ai", "全部上传完成");
                            }
                        }

                        Toast.makeText(MaintainUploadService.this, getResources().getString(R.string.send_file_todevice_success), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(MaintainUploadService.this, getResources().getString(R.string.send_file_todevice_failed), Toast.LENGTH_SHORT).show();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(integer -> {
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintainActivityFinished(MessageEvent.MaintainActiityFinished event) {
        //运维界面已经关闭，后续不需要在判断
        isMaintainPlatformActivityFinished = true;
        // Sweeps the screenshot folder. Uploaded files are deleted and dropped from the list, and
        // files never sent are deleted. Files still uploading are left for their callback, which
        // now deletes them because the flag is set.
        File screenshotDir = new File(Constant.SAVE_FILES_PATH_PLATFORM + "Camera_Screenshot/");
        File[] screenshotFiles = screenshotDir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, so there is nothing to
        // sweep.
        if (screenshotFiles == null) {
            return;
        }
        for (File f : screenshotFiles) {
            if (uploadedFileList.contains(f)) {
                f.delete();
                uploadedFileList.remove(f);
            } else if(!uploadingFileList.contains(f)) {
                //删除未上传文件
                f.delete();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalMaintainTakePictureFinished(MessageEvent.LocalMaintainTakePictureFinished event) {
        // Zipping runs on an io thread. A true result means a new task was stored, so the timer is
        // restarted to pick it up within 300 ms.
        Observable.fromCallable(this::zipOfflineMaintainFile)
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startRegularCheck();
                    }
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintainActivityCreated(MessageEvent.MaintainActiityCreated event) {
        //打开运维界面，需要重新判断
        isMaintainPlatformActivityFinished = false;
        // Restarting the timer makes the next check run soon after the screen opens.
        startRegularCheck();
    }

    public void checkAndUploadMaintailFiles() {
        // Marks busy before looking for a task; with no unfinished task the flag is cleared again,
        // ending the chain.
        isUploading = true;
        TaskInfo taskInfo = getTaskInfoToUpload();
        if (taskInfo != null) {
            mUploadManager.upload(taskInfo);
        } else {
            isUploading = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadMaintainFileResult(MessageEvent.UploadMaintainFileResult event) {
        // -1 means the event carries no message to show.
        if (event.getMessageResId() != -1) {
            Toast.makeText(MaintainUploadService.this, getResources().getString(event.getMessageResId()), Toast.LENGTH_SHORT).show();
        }
        if (!event.isSuccess()) {
            isUploading = false;
            return;
        }
        // On success the next unfinished task starts, so tasks upload one after another until none
        // is left or one fails.
        checkAndUploadMaintailFiles();
    }

    private TaskInfo getTaskInfoToUpload() {
        // Returns the first task not marked finished, in list order, or null when all are finished
        // or the list is empty.
        List<TaskInfo> list = mUploadManager.getTaskInfoList();
        //返回第一个未完成的补传任务
        if (list.size() > 0) {
            for (TaskInfo taskInfo : list) {
                if (!taskInfo.isFinish()) {
                    return taskInfo;
                }
            }
        }
        return null;
    }

    private boolean zipOfflineMaintainFile() {
        File offlineMaintainDir = new File(Constant.SAVE_FILES_PATH_OFFLINE + "Camera_Screenshot/");
        // An absent or empty offline folder yields false and no task.
        if (!offlineMaintainDir.exists() || offlineMaintainDir.list().length <= 0) {
            return false;
        } else {
            // The record text is written into the offline folder first, so it goes into the
            // archive.
            createLocalMaintainLogTxt();
            String fileName = DateUtils.getCurrentTimestamp() + ".ML";
            //压缩断点续传文件
            String folder_lasted_files = Constant.SAVE_LAST_FILES_PATH;
            // The whole offline folder is zipped into the last-files folder, named by the current
            // timestamp with the .ML suffix. The offline folder is then removed.
            FileUtils.zipFolder(getApplicationContext(), Constant.SAVE_FILES_PATH_OFFLINE, folder_lasted_files + fileName);
            //压缩完成，删除离线文件跟路径
            FileUtils.deleteAllFiles(new File(Constant.SAVE_FILES_PATH_OFFLINE));
            TaskInfo taskInfo = new TaskInfo();
            List<TaskInfo> list = SharedPreferencesUtil.getInstance(getApplicationContext()).getTaskInfosList();
            if (list == null) {
                list = new ArrayList<>();
            }
            taskInfo.setFinish(false);
            taskInfo.setUserName(user);
            taskInfo.setMainTainTime(DateUtils.getCurrentDateTime());
            // Only the file name is stored, not its folder path.
            taskInfo.setFilePath(fileName);
            list.add(taskInfo);
            // The new unfinished task is appended to the saved list, which starts empty when
            // nothing was stored.
            SharedPreferencesUtil.getInstance(getApplicationContext()).putTaskInfosList(list);
            return true;
        }
    }

    private void createLocalMaintainLogTxt() {
        String txtMaintainLogString = EasyCheckUtils.getMaintainRecordString("",
                SharedPreferencesUtil.getInstance(MyApp.newInstance()).getKeyOfflineMaintainStartTime(),
                SharedPreferencesUtil.getInstance(MyApp.newInstance()).getKeyOfflineMaintainFinishTime(), user, pwd,
                "", 1, 1,
                SharedPreferencesUtil.getInstance(this).getCarNumber());
        // Writes the record file only when the builder returned text.
        if (!EasyCheckUtils.isEmpty(txtMaintainLogString)) {
            FileUtils.stringWriteInFile(txtMaintainLogString, Constant.SAVE_FILES_PATH_OFFLINE + "Maintain_Record.txt");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic checks and unregisters from the event bus, so no handler runs after
        // destruction.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
