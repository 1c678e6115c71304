/*
 * Exports a time range of recorded video from the connected recorder into the app's external
 * Downloads folder, one file at a time, and reports progress through LiveData. startDownload reads
 * the car number from the device config on a new thread, queries the matching recordings, queues
 * them and hands the first to downloadSingle. downloadSingle starts a device download and polls it
 * every second; when a file completes it disposes its own chain and subscribes to the next queued
 * file. The queue, the byte counters and mDisposable are shared across these chains, and
 * cancelDownload or onCleared reset them all.
 */
package com.com.timeline;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.common.STSearchDiskType;
import com.symetia.ibase.entity.RemoteFileInfoEx;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdownloadrecordfile.STNetDownloadRecord;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.symetia.sdk2.entity.NetDevice;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.RipCarinfo;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import com.prirotor.mdvr.direct.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecordToLocalManager extends AndroidViewModel {

    /**
     * Reassigned by downloadSingle to the app's external Downloads directory before each file is
     * written.
     */
    public static String floderPath = "";
    public MutableLiveData<String> livedata_error = new MutableLiveData<>();
    /**
     * Receives null from startDownload, used only as a signal that an export has begun.
     */
    public MutableLiveData<Nullable> livedata_showExportProgressDislog = new MutableLiveData<>();
    /**
     * Carries the overall percent for every poll, plus an error code or the finished file path
     * when a file ends.
     */
    public MutableLiveData<TaskEntity> livedata_showExportProgress = new MutableLiveData<>();
    /**
     * 要下载的全部视频大小
     */
    private long totalSizeToDownload = 0;
    /**
     * 文件名
     */
    private String fileDownloadName;
    /**
     * Full target path of the file currently being written; reported as the finished path when
     * that file completes.
     */
    private String fileDownloadPath;

    private final STNetDevice mNetDevice;
    private STNetDownloadRecord mDownloadRecord;
    /**
     * Holds whichever subscription is active: first the startDownload chain, later the per-file
     * chain started after each completion, so cancelDownload always stops the current one.
     */
    Disposable mDisposable;
    PlayBackImpl mPlayBack;
    GeneralImpl mGeneral;
    /**
     * Queue of files still to fetch; index 0 is the file in progress and is removed when it
     * completes.
     */
    List<RemoteFileInfoEx> mRemoteFileInfoExes = new ArrayList<>();
    private String channelName;
    private String carNumber;
    /**
     * 已经下载的大小
     */
    private long downloadedSize = 0;

    public DownloadRecordToLocalManager(Application application) {
        super(application);
        mPlayBack = PlayBackImpl.getInstance();
        mGeneral = GeneralImpl.getInstance();
        mNetDevice = NetDevice.newSingletonInstance();
    }

    /**
     * Builds the device time strings by appending the colon-free time to date, so a startTime of
     * 08:30:00 becomes date + "083000". Any error in the chain is posted to livedata_error and the
     * whole export is cancelled.
     */
    public void startDownload(long totalSize, long mChannelBit, String date, String startTime, String endTime) {
        totalSizeToDownload = totalSize;
        KLog.e("debug", "DownloadRecordToLocalManager.startDownload() called with: totalSize = [" + totalSize + "], mChannelBit = [" + mChannelBit + "], date = [" + date + "], startTime = [" + startTime + "], endTime = [" + endTime + "]");
        String startTime_str = date + startTime.replace(":", "");
        String stopTime_str = date + endTime.replace(":", "");
        livedata_showExportProgressDislog.postValue(null);
        mDisposable = Observable.fromCallable(() -> {
            return getCarInfo();
        }).subscribeOn(Schedulers.newThread()).map(carinfo -> {
            // channelName is fetched here, but only the car number feeds the file names built in
            // downloadSingle.
            channelName = getChannelName();
            carNumber = carinfo.getCarNumber();
            if (TextUtils.isEmpty(carNumber)) {
                // With no car number in the device config, the login result's device number is
                // used in file names instead.
                carNumber = GlobalDataUtils.getInstance().getLoginResult().getDsNo();
            }
            return 0;
        }).map(i -> {
            return getFileList(mChannelBit, startTime_str, stopTime_str);
        }).map(remoteFileInfoExes -> {
            // An empty result is turned into an error so the subscriber posts a message instead of
            // silently finishing.
            if (remoteFileInfoExes.isEmpty()) {
                throw new NullPointerException("remoteFileInfoExes empty");
            }
            mRemoteFileInfoExes.addAll(remoteFileInfoExes);
            // Only the first file is started here; later files are started one by one from
            // downloadSingle as each completes.
            return remoteFileInfoExes.get(0);
        }).flatMap(fileEntity -> {
            return downloadSingle(fileEntity);
        }).subscribe(s -> {
        }, error -> {
            KLog.e("ai", "DownloadRecordToLocalManager.startDownload() " + error.getMessage());
            livedata_error.postValue(error.getMessage());
            cancelDownload();
        });
    }

    /**
     * Names and prepares the local file, starts the device transfer, then polls its progress once
     * a second until the file completes or fails.
     */
    private Observable<Integer> downloadSingle(RemoteFileInfoEx fileEntity) {
        //设置好文件名、文件保存路径
        return Observable.just(fileEntity).subscribeOn(Schedulers.io()).map(RemoteFileInfoEx -> {
                    int channel = fileEntity.getChannel() + 1;
                    // Assumes 14-character yyyyMMddHHmmss times: the name is
                    // date_startTime_endTime_car_CHn.264, with the zero-based channel shifted by
                    // one, so channel 0 becomes CH1.
                    fileDownloadName = RemoteFileInfoEx.getStartTime().substring(0, 8) + "_" + RemoteFileInfoEx.getStartTime().substring(8, 14) + "_" + RemoteFileInfoEx.getEndTime().substring(8, 14) + "_" + carNumber + "_CH" + channel + ".264";
                    floderPath = getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    fileDownloadPath = floderPath + File.separator + fileDownloadName;
                    KLog.e("ai", "downloadSingle() file path = " + fileDownloadPath);
                    FileUtils.createFile(floderPath);
                    // Any earlier file with the same name is removed so the transfer writes a
                    // fresh file.
                    FileUtils.deleteFile(fileDownloadPath);
                    return RemoteFileInfoEx;
                }
        ).map(remoteFileInfoEx -> {
            mDownloadRecord = new STNetDownloadRecord(mNetDevice);
            // A nonzero return means the transfer did not start; it is mapped to a localized
            // message and thrown to the error handler.
            int state = mDownloadRecord.startDownloadRecordData(remoteFileInfoEx.getName(), fileDownloadPath, remoteFileInfoEx.getStartTime(), remoteFileInfoEx.getEndTime());
            if (state != 0) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(state)));
            }
            KLog.e("ai", "downloadSingle() file info = " + remoteFileInfoEx.toString());
            return 0;
        }).flatMap(i -> {
            // Emits immediately and then every second; each tick triggers one progress query
            // below.
            return Observable.interval(0, 1000, TimeUnit.MILLISECONDS);
        }).map(l -> {
            return mDownloadRecord.getDownloadRecordDataProcess();
        }).map(data -> {
            if (data.getError() != 0) {
                KLog.e("debug", "downloadSingle getprocess Error :" + data.getError());
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(data.getError())));
            }
            KLog.e("debug", "downloadSingle getprocess :" + data.getResponseStr());
            try {
                // Expects a reply of the form
                // {"RESPONSE":{"GETSIZE":..,"TOTALSIZE":..,"STATE":..}}; a missing key raises
                // JSONException, which becomes a chain error.
                JSONObject jO = new JSONObject(data.getResponseStr());
                JSONObject RESPONSE = jO.getJSONObject("RESPONSE");
                String GETSIZE = RESPONSE.getString("GETSIZE");
                String TOTALSIZE = RESPONSE.getString("TOTALSIZE");
                int STATE = RESPONSE.getInt("STATE");
                long temptotal = downloadedSize + Long.parseLong(GETSIZE);
                TaskEntity taskEntity = new TaskEntity();
                // Example: 30 bytes from completed files plus 30 from the current one, over a
                // total of 120, gives 50.
                int percent = (int) (((float) temptotal / (float) totalSizeToDownload) * 1f * 100);
                KLog.e("downloadSingle", "downloadSingle temptotal =" + temptotal + " , percent = " + percent + ", state = " + STATE);
                taskEntity.setProgress(percent);
                // State 2 is treated as failure: the failure is reported, everything is stopped
                // and every .264 file written so far is deleted.
                if (STATE == 2) {
                    taskEntity.setErrorCode(ErrorCode.EXECUTION_FAILED.getCode());
                    livedata_showExportProgress.postValue(taskEntity);
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                    downloadedSize = 0;
                    cancelDownload();
                    FileUtils.deleteAllH264File();
                    return 0;
                }
                // The error code is set to 0 for normal progress updates posted below.
                taskEntity.setErrorCode(0);
                // State 3 with a nonzero total marks the current file as complete.
                if (STATE == 3 && Long.parseLong(TOTALSIZE) != 0) {
                    downloadedSize += Long.parseLong(GETSIZE);
                    if (mRemoteFileInfoExes.size() > 0) {
                        mRemoteFileInfoExes.remove(0);
                    }
                    // Reaching 100 percent means the last file is done, so the counter is reset
                    // for the next export.
                    if (percent >= 100) {
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        downloadedSize = 0;
                    }
                    taskEntity.setFinishedDownloadPath(fileDownloadPath);
                    // Disposing the chain stops this file's polling interval before the next
                    // file's chain replaces mDisposable.
                    mDisposable.dispose();
                    if (mRemoteFileInfoExes.size() > 0) {
                        // The next file runs on its own subscription with the same error handling
                        // as startDownload.
                        mDisposable = downloadSingle(mRemoteFileInfoExes.get(0)).subscribe(s -> {
                        }, error -> {
                            KLog.e("ai", "DownloadRecordToLocalManager.startDownload() " + error.getMessage());
                            livedata_error.postValue(error.getMessage());
                            cancelDownload();
                        });
                    }
                }
                livedata_showExportProgress.postValue(taskEntity);
                return 0;
            } catch (JSONException e) {
                e.printStackTrace();
                throw new NullPointerException(e.getMessage());
            }
        });
    }

    /**
     * Queries the device for recordings on the channels in channelBit between the two times, using
     * the configured stream type and storage medium.
     */
    private List<RemoteFileInfoEx> getFileList(long channelBit, String startDateTime, String endTime) {
        STEnumType.STStreamType streamType = STEnumType.STStreamType.MAIN;
        // Unknown stream type values keep the MAIN default set above.
        if (Constant.PlaybackStreamType == STEnumType.STStreamType.SUB.getValue()) {
            streamType = STEnumType.STStreamType.SUB;
        } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.MAIN.getValue()) {
            streamType = STEnumType.STStreamType.MAIN;
        } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.IMAGE.getValue()) {
            streamType = STEnumType.STStreamType.IMAGE;
        }
        // A storage setting of 0 searches the disk; any other value searches the SD card.
        STSearchDiskType search_disk_type = Constant.Playback_Storage_Type == 0 ? STSearchDiskType.DISK : STSearchDiskType.SDCARD;
        RemoteFileInfoEx queryList[] = (RemoteFileInfoEx[]) mPlayBack.queryFileList(channelBit, startDateTime, endTime, streamType, search_disk_type);
        long totalSize = 0;
        // The summed size is only logged; the progress denominator comes from startDownload's
        // caller.
        for (RemoteFileInfoEx fileEntity : queryList) {
            totalSize += fileEntity.getnFileSize();
        }
        KLog.e("ai", "DownloadRecordToLocalManager.getFileList() totalSize = " + totalSize);
        return Arrays.asList(queryList);
    }

    /**
     * Resets progress, empties the queue and disposes the active chain before stopping any device
     * transfer that was created.
     */
    public void cancelDownload() {
        downloadedSize = 0;
        mRemoteFileInfoExes.clear();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Nothing has been started on the device until downloadSingle has created a record.
        if (mDownloadRecord == null) {
            return;
        }
        mDownloadRecord.stopDownloadRecordData();
    }

    /**
     * Requests the RIP section of the recorder config; an empty reply is an error, and a reply
     * without MDVR yields a default RipCarinfo.
     */
    private RipCarinfo getCarInfo() throws JSONException {
        JSONObject jo = new JSONObject();
        JSONObject ParameterJson = new JSONObject();
        JSONObject MdvrJson = new JSONObject();
        JSONObject RipJson = new JSONObject();
        MdvrJson.put("RIP", "?");
        ParameterJson.put("MDVR", MdvrJson);
        jo.put("MODULE", "CONFIGMODEL");
        jo.put("OPERATION", "GET");
        jo.put("PARAMETER", ParameterJson);
        KLog.e("ai", "QuickSettingViewModel.getCarInfo() " + jo.toString());
        STResponseData stResponseData = mGeneral.getMDVRConfig(jo.toString());
        String result = stResponseData.getResponseStr();
        if (TextUtils.isEmpty(result)) {
            KLog.e("ai", "json result is null");
            throw new NullPointerException("get rip json result is null");
        }
        KLog.json("debug", result);
        JSONObject result_jsonobj = new JSONObject(result);
        if (!result_jsonobj.has("MDVR")) {
            return new RipCarinfo();
        }
        // Gson maps the MDVR.RIP object onto RipCarinfo, from which startDownload reads the car
        // number.
        JSONObject re_RipJson = result_jsonobj.getJSONObject("MDVR").getJSONObject("RIP");
        RipCarinfo ripCarinfo = new Gson().fromJson(re_RipJson.toString(), RipCarinfo.class);
        return ripCarinfo;
    }

    /**
     * Requests the DOSD channel names and returns the first one, "-" when the reply has no MDVR,
     * and an error when the list is empty.
     */
    private String getChannelName() throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject paramJson = new JSONObject();
        JSONObject mdvrJson = new JSONObject();
        JSONObject dosdJson = new JSONObject();
        dosdJson.put("CHN", "?");
        mdvrJson.put("DOSD", dosdJson);
        paramJson.put("MDVR", mdvrJson);
        json.put("MODULE", "CONFIGMODEL");
        json.put("OPERATION", "GET");
        json.put("PARAMETER", paramJson);
        KLog.e("ai", "getChannelName() " + json.toString());
        STResponseData stResponseData = mGeneral.getMDVRConfig(json.toString());
        String result = stResponseData.getResponseStr();
        if (TextUtils.isEmpty(result)) {
            KLog.e("ai", "json result is null");
            throw new NullPointerException("get channel json result is null");
        }
        KLog.json("debug", result);
        JSONObject result_jsonobj = new JSONObject(result);
        if (!result_jsonobj.has("MDVR")) {
            return "-";
        }
        JSONArray chnArray = result_jsonobj.getJSONObject("MDVR").getJSONObject("DOSD").getJSONArray("CHN");
        String[] chnEntity = new Gson().fromJson(chnArray.toString(), String[].class);
        if (chnEntity != null && chnEntity.length > 0) {
            return chnEntity[0];
        } else {
            throw new NullPointerException("get channel json result is null");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing the ViewModel also stops any export still running so no polling outlives the
        // screen.
        cancelDownload();
    }

}
