/*
 * Adapts a device's remote playback, recording search, black-box download, backup and export calls
 * to the IPlayBack interface, turning the device's JSON replies into SDK entity objects and
 * integer result codes. A static STNetPlayback runs the playback session. openPlayback and
 * switchSurface set isPlay, which fastForward, slowPlay, framePlay and playSeek require;
 * stopRemotePlay clears it and resets the speed index. Calendar and file-list lookups go through
 * STNetSearch and black-box downloads through STNetDownloadFile. Lock, size, backup and export
 * requests go straight to mNetDevice, with getResult normalising their error codes.
 */
package com.symetia.sdk2.biz;

import android.text.TextUtils;

import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.common.STSearchDiskType;
import com.symetia.decode.NativeSurfaceView;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.entity.DayOfMonthData;
import com.symetia.ibase.entity.ExportDataType;
import com.symetia.ibase.entity.RemoteFileInfo;
import com.symetia.ibase.entity.RemoteFileInfoEx;
import com.symetia.netdevice.devtype.STNetDevBackupType;
import com.symetia.netdevice.devtype.STNetDevDiskType;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetRecordVideoType;
import com.symetia.netdevice.devtype.STStorageType;
import com.symetia.netdownloadfile.STHardDiskVersionType;
import com.symetia.netdownloadfile.STNetDownloadFile;
import com.symetia.netplayback.STNetPlayback;
import com.symetia.netplayback.STNetPlaybackCallback;
import com.symetia.netplayback.STPlayBackRotateType;
import com.symetia.netsearch.STNetSearch;
import com.symetia.sdk2.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayBackImpl implements IBaseBiz, IPlayBack {

    private static final String TAG = PlayBackImpl.class.getSimpleName();
    private static PlayBackImpl instance;

    /**
     * Static so getInstance can compare the requested channel count against the one the current
     * instance was built with.
     */
    private static int mChannelNum;
    /**
     * Created once when the class loads and never replaced by the constructor, so a playback
     * session and its registered callbacks outlive an instance rebuilt by getInstance(int).
     */
    private static STNetPlayback mStNetPlayback = new STNetPlayback(mNetDevice);
    private STNetSearch stNetSearch;
    private STNetDownloadFile stNetDownloadFile;
    /**
     * Index into ITEM for the current speed; 4 selects the value 1, and fastForward, slowPlay and
     * stopRemotePlay are the only methods that move it.
     */
    private int mCurrentItem = 4;
    /**
     * Speed steps sent to remotePlayHighSpeed, ordered so that raising the index moves toward 16
     * and lowering it moves toward -16.
     */
    private static final int[] ITEM = {-16, -8, -4, -2, 1, 2, 4, 8, 16};
    /**
     * True after openPlayback or switchSurface and false after stopRemotePlay; the speed, frame
     * and seek controls do nothing while it is false.
     */
    private boolean isPlay;
    /**
     * Last value passed to pausePlay, reported by isPauseVideo; stopRemotePlay does not reset it.
     */
    private boolean isPause;

    private PlayBackImpl(int channelNum) {
        mChannelNum = channelNum;
        stNetSearch = new STNetSearch(mNetDevice);
        stNetDownloadFile = new STNetDownloadFile(mNetDevice);
    }

    /**
     * Rebuilds the singleton whenever channelNum differs from the last count. The new instance
     * gets fresh search and download helpers, and isPlay, isPause and the speed index return to
     * their defaults, while the static playback object is kept.
     */
    public static PlayBackImpl getInstance(int channelNum) {
        if (instance == null || mChannelNum != channelNum) {
            instance = new PlayBackImpl(channelNum);
        }
        return instance;
    }

    /**
     * Returns whatever instance exists, whatever its channel count; a count of 0 is used only when
     * no instance exists yet.
     */
    public static PlayBackImpl getInstance() {
        if (instance == null) {
            instance = new PlayBackImpl(0);
        }
        return instance;
    }

    /**
     * Returns a map from day of month to DayOfMonthData. An empty response, a missing RESPONSE or
     * CALENDER key, or an empty CALENDER array yields an empty map. CHCALENDER and CHANNEL must
     * also be present, or the lookup throws and the map stays empty; a JSONException part-way
     * through leaves only the days parsed so far.
     */
    @Override
    public Object queryByMonth(long channel, int streamType, int year,
                               Object type, Object diskType) {
        STResponseData responseData = stNetSearch.searchCalendarByMonthEx(channel,
                (STEnumType.STStreamType) type, streamType, year, (STSearchDiskType) diskType);
        String response = responseData.getResponseStr();
        Map<Integer, DayOfMonthData> map = new HashMap<>();
        if (TextUtils.isEmpty(response)) {
            return map;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if (!jsonObject.has("RESPONSE")) {
                return map;
            }
            jsonObject = jsonObject.getJSONObject("RESPONSE");
            if (!jsonObject.has("CALENDER")) {
                return map;
            }
            JSONArray jsonArr = jsonObject.getJSONArray("CALENDER");
            JSONArray channelJsonArr = jsonObject.getJSONArray("CHCALENDER");
            int channelNum = jsonObject.getInt("CHANNEL");
            if (jsonArr == null || jsonArr.length() == 0) {
                return map;
            }
            // CALENDER and CHCALENDER are read as parallel arrays: entry i of one is matched with
            // object i of the other, keyed by the first eight characters of the calendar entry.
            for (int i = 0; i < jsonArr.length(); i++) {
                DayOfMonthData data = new DayOfMonthData();
                String dayInfo = jsonArr.getString(i);
                // Each calendar entry is a digit string: characters 6 and 7 give the day and
                // characters 8 to 15 the property value, so an entry must be at least 16
                // characters long.
                int day = Integer.valueOf(dayInfo.substring(6, 8));
                int property = Integer.valueOf(dayInfo.substring(8, 16));
                data.setDay(day);
                data.setProperty(property);
                JSONObject channelJson = channelJsonArr.getJSONObject(i);
                JSONArray array = channelJson.getJSONArray(dayInfo.substring(0, 8));
                int channelBit = 0;
                int[] channelRecords = new int[array.length()];
                // Builds a bitmask of channels that have data and keeps each channel's value, with
                // 0 for "null". For example, ["5", "null", "3"] sets bits 0 and 2, giving
                // channelBit 5 and channelRecords [5, 0, 3].
                for (int j = 0; j < array.length(); j++) {
                    if (!"null".equals(array.getString(j))) {
                        channelBit += 1 << j;
                        channelRecords[j] = Integer.parseInt(array.getString(j));
                    } else {
                        channelRecords[j] = 0;
                    }
                }
                data.setChannelsRecordStates(channelRecords);
                data.setChannelBits(channelBit);
                data.setChannelNums(channelNum);
                // A repeated day overwrites the earlier entry in the map.
                map.put(day, data);
            }

        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return map;
    }

    /**
     * Uses a new STNetSearch rather than the field. Success returns a RemoteFileInfoEx[] with
     * COUNT entries, while every rejected or unparsable reply returns an empty RemoteFileInfo[],
     * so callers can test the length of the result.
     */
    @Override
    public Object queryFileList(long channel, String day, String day2, Object type, Object diskType) {
        STNetSearch stNetSearch = new STNetSearch(mNetDevice);
        STResponseData responseData = stNetSearch.searchFilelistByDayEx(channel,
                (STEnumType.STStreamType) type, day, day2, (STSearchDiskType) diskType);
        String response = responseData.getResponseStr();
        if (TextUtils.isEmpty(response)) {
            return new RemoteFileInfo[0];
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if (!jsonObject.has("RESPONSE")) {
                return new RemoteFileInfo[0];
            }
            jsonObject = jsonObject.getJSONObject("RESPONSE");
            // COUNT, CHANNEL, STARTTIME, ENDTIME and TYPE are required; FILENAME and SIZE are
            // optional and read with optJSONArray.
            if (!(jsonObject.has("COUNT")
                    && jsonObject.has("CHANNEL")
                    && jsonObject.has("STARTTIME")
                    && jsonObject.has("ENDTIME")
                    && jsonObject.has("TYPE"))) {//不存在
                return new RemoteFileInfo[0];
            }

            int count;
            count = jsonObject.getInt("COUNT");
            if (count <= 0) {
                return new RemoteFileInfo[0];
            }
            //文件大小、文件名称
            JSONArray fileNameJsonArr = jsonObject.optJSONArray("FILENAME");
            JSONArray fileSizeJsonArr = jsonObject.optJSONArray("SIZE");

            JSONArray startTimeJsonArr = jsonObject.getJSONArray("STARTTIME");
            JSONArray endTimeJsonArr = jsonObject.getJSONArray("ENDTIME");
            JSONArray channelJsonArr = jsonObject.getJSONArray("CHANNEL");
            JSONArray typeJsonArr = jsonObject.getJSONArray("TYPE");

            // STARTTIME, ENDTIME and CHANNEL must each have exactly COUNT entries. TYPE's length
            // is not compared, so a shorter TYPE array throws inside the loop and the method
            // returns an empty array.
            if (startTimeJsonArr.length() != endTimeJsonArr.length()) {
                return new RemoteFileInfo[0];
            }
            if (endTimeJsonArr.length() != channelJsonArr.length()) {
                return new RemoteFileInfo[0];
            }
            if (channelJsonArr.length() != count) {
                return new RemoteFileInfo[0];
            }

            RemoteFileInfoEx[] remoteFileInfos = new RemoteFileInfoEx[count];
            for (int i = 0; i < count; i++) {
                RemoteFileInfoEx remoteFileInfo = new RemoteFileInfoEx();
                remoteFileInfo.setChannel(channelJsonArr.getInt(i));
                remoteFileInfo.setStartTime(startTimeJsonArr.getString(i));
                remoteFileInfo.setEndTime(endTimeJsonArr.getString(i));
                // The device's type value is shifted up by one, so 0 becomes 1.
                remoteFileInfo.setFileType(typeJsonArr.getInt(i) + 1);
                // Names and sizes are filled only when their array has exactly COUNT entries;
                // otherwise those fields keep their defaults for every file.
                if (fileNameJsonArr != null && fileNameJsonArr.length() == count) {
                    remoteFileInfo.setName(fileNameJsonArr.getString(i));
                }
                if (fileSizeJsonArr != null && fileSizeJsonArr.length() == count) {
                    // Each size is read as a string and parsed with Long.parseLong, so it must be
                    // a decimal integer.
                    remoteFileInfo.setnFileSize(Long.parseLong(fileSizeJsonArr.getString(i)));
                }
                remoteFileInfos[i] = remoteFileInfo;
            }
            return remoteFileInfos;
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return new RemoteFileInfo[0];
    }

    /**
     * Marks the session as playing before asking the device. Every surface gets the same unrotated
     * orientation and the shared isHardly flag. nativeSurfaceViews must be a NativeSurfaceView[],
     * and type and diskType the stream and search-disk enums, or the casts throw
     * ClassCastException.
     */
    @Override
    public void openPlayback(long channel, String year, String day, Object nativeSurfaceViews,
                             Object type, Object diskType, boolean isHardly) {
        isPlay = true;
        NativeSurfaceView[] nativeSurfaceViews1 =
                (NativeSurfaceView[]) nativeSurfaceViews;
        STPlayBackRotateType[] rotateTypes = new STPlayBackRotateType[nativeSurfaceViews1.length];
        for (int i = 0; i < rotateTypes.length; i++) {
            rotateTypes[i] = new STPlayBackRotateType(STEnumType.STRotateType.NOMAL, isHardly);
        }
        mStNetPlayback.openPlayback(channel, (STEnumType.STStreamType) type, nativeSurfaceViews1,
                year, day, (STSearchDiskType) diskType, rotateTypes);
    }

    /**
     * Resets the speed index to 4 so the next session's speed controls start from 1.
     */
    @Override
    public void stopRemotePlay() {
        isPlay = false;
        mCurrentItem = 4;
        mStNetPlayback.stopRemotePlay();
    }

    @Override
    public void openVoice(int channelNum) {
        mStNetPlayback.openSound(channelNum);
    }

    @Override
    public void closeVoice() {
        mStNetPlayback.closeSound();
    }

    /**
     * Steps one place up ITEM and sends the new speed: from index 4 (speed 1) it moves to 5 and
     * sends 2; at index 8 (speed 16) it does nothing.
     */
    @Override
    public void fastForward() {
        if (!isPlay) {
            return;
        }
        if (mCurrentItem < ITEM.length - 1) {
            mCurrentItem = mCurrentItem + 1;
            setSpeed(ITEM[mCurrentItem]);
        }
    }

    /**
     * Steps one place down ITEM: from index 4 (speed 1) it moves to 3 and sends -2; at index 0
     * (speed -16) it does nothing.
     */
    @Override
    public void slowPlay() {
        if (!isPlay) {
            return;
        }
        if (mCurrentItem > 0) {
            mCurrentItem = mCurrentItem - 1;
            setSpeed(ITEM[mCurrentItem]);
        }
    }

    /**
     * Advances one frame without changing the tracked speed index.
     */
    @Override
    public void framePlay() {
        if (!isPlay) {
            return;
        }
        remotePlayFrame(1);
    }

    /**
     * Reports the speed tracked by the index, not one read from the device, so a direct setSpeed
     * call is not reflected here.
     */
    @Override
    public int getPlaySpeed() {
        return ITEM[mCurrentItem];
    }

    @Override
    public void writeVoiceData(byte[] pcmData, int dataSize) {

    }

    @Override
    public void remotePlayFrame(int skipFrameCount) {
        mStNetPlayback.remotePlayFrame(skipFrameCount);
    }

    /**
     * Sends the value straight to the device and leaves mCurrentItem unchanged.
     */
    @Override
    public void setSpeed(int speed) {
        mStNetPlayback.remotePlayHighSpeed(speed);
    }

    /**
     * Returns -1 when no session is marked playing; otherwise returns the device's seek result.
     */
    @Override
    public int playSeek(String time) {
        if (!isPlay) {
            return -1;
        }
        return mStNetPlayback.remotePlaySeek(time);
    }

    /**
     * Stores the flag before the device call, so isPauseVideo reports the requested state whatever
     * the call returns.
     */
    @Override
    public void pausePlay(boolean isPause) {
        this.isPause = isPause;
        mStNetPlayback.remotePlayPause(isPause);
    }

    @Override
    public boolean isPauseVideo() {
        return isPause;
    }

    /**
     * Also marks the session as playing, which enables the speed, frame and seek controls.
     */
    @Override
    public void switchSurface(int channel, Object nativeSurfaceView, boolean isHardly) {
        isPlay = true;
        mStNetPlayback.switchSurface(channel, (NativeSurfaceView) nativeSurfaceView,
                STEnumType.STRotateType.NOMAL, isHardly);
    }

    @Override
    public void addStream(Object type, Object nativeSurfaceView, String time, int bitRate) {
        mStNetPlayback.addStream((STEnumType.STStreamType) type,
                (NativeSurfaceView) nativeSurfaceView, time, bitRate);
    }

    @Override
    public void removeStream(Object type, String time, int bitRate) {
        mStNetPlayback.removeStream((STEnumType.STStreamType) type, time, bitRate);
    }

    @Override
    public void registerPlaybackCallback(Object callback) {
        mStNetPlayback.registerPlaybackMsgCallback((STNetPlaybackCallback) callback);
    }

    @Override
    public void unRegisterPlaybackCallback(Object callback) {
        mStNetPlayback.unregisterPlaybackMsgCallback((STNetPlaybackCallback) callback);
    }

    /**
     * type must be an STHardDiskVersionType. Progress is read with getDoloadProgress, and the
     * transfer is ended with stopDownloadBlackBoxData.
     */
    @Override
    public <T> int downloadBlackBoxData(String time, String time2,
                                        String path, T type) {
        return stNetDownloadFile.startDownloadBlackBoxFileStart(time, time2,
                path, (STHardDiskVersionType) type);
    }

    @Override
    public Object getDoloadProgress() {
        return stNetDownloadFile.getDownloadProcess();
    }

    @Override
    public void stopDownloadBlackBoxData() {
        stNetDownloadFile.stopDownload();
    }

    @Override
    public int setUploadStateInfo(boolean isUpload) {
        return mNetDevice.setUploadStateInfo(isUpload);
    }

    /**
     * Wraps the single file name and time into one-element arrays and calls setRecordLock with
     * false as its first argument; the result goes through getResult.
     */
    @Override
    public int unlock(long channel, Object type, String name, String time) {
        String[] fileNames = new String[]{name};
        String[] time2 = new String[]{time};
        STResponseData responseData = mNetDevice.setRecordLock(false,
                channel, (STEnumType.STStreamType) type, fileNames, time2);
        return getResult(responseData);
    }

    /**
     * Returns TOTALSIZE from the device's JSON reply, or 0 when the key is absent or the reply
     * does not parse.
     */
    @Override
    public long queryVideoFileSize(Object streamType, String day, String startTime,
                                   long channel, Object diskType) {
        STResponseData responseData = mNetDevice.getFileTotalSize(STEnumType.STFileDataType.VIDEO,
                (STEnumType.STStreamType) streamType, day, startTime, (STNetDevDiskType) diskType, channel);
        long size = 0L;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseData.getResponseStr());
            if (jsonObject.has("TOTALSIZE")) {
                size = jsonObject.getLong("TOTALSIZE");
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);

        }
        return size;
    }

    /**
     * Same lookup as queryVideoFileSize, but for black-box data.
     */
    @Override
    public long queryBlackBoxFileSize(Object streamType, String day, String startTime,
                                      long channel, Object diskType) {
        STResponseData responseData = mNetDevice.getFileTotalSize(STEnumType.STFileDataType.BLACKBOX,
                (STEnumType.STStreamType) streamType, day, startTime, (STNetDevDiskType) diskType, channel);
        long size = 0L;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseData.getResponseStr());
            if (jsonObject.has("TOTALSIZE")) {
                size = jsonObject.getLong("TOTALSIZE");
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return size;
    }

    /**
     * Stops the black-box and alarm export tasks and the full backup task, but returns only the
     * backup stop's result; the other two results are discarded.
     */
    @Override
    public int cancelBackup() {
        mNetDevice.stopTask(STNetDevExportFileType.BLACKBOX);
        mNetDevice.stopTask(STNetDevExportFileType.ALARM);
        return mNetDevice.stopTask(STNetDevBackupType.ALL);
    }

    /**
     * 备份数据
     */
    @Override
    public int backup(long channel, Object streamType, String day, String startTime,
                      int[] alarmList, ExportDataType exportDataType, Object diskType) {
        // VIDEO_AVI and VIDEO_MP4 select their matching formats; any other export type, null
        // included, keeps ALL.
        STNetDevBackupType type = STNetDevBackupType.ALL;
        if (exportDataType == ExportDataType.VIDEO_AVI) {
            type = STNetDevBackupType.AVI;
        } else if (exportDataType == ExportDataType.VIDEO_MP4) {
            type = STNetDevBackupType.MP4;
        }
        // Backs up all record types for the given channel and stream; the result code goes through
        // getResult.
        STResponseData responseData = mNetDevice.backupRecordFile(type, day, startTime,
                channel, (STEnumType.STStreamType) streamType, (STNetDevDiskType) diskType,
                STNetRecordVideoType.ALL_TYPE_RECORD);
        return getResult(responseData);
    }

    /**
     * 导出黑匣子数据
     */
    @Override
    public int exportBlackBoxFile(String startTime, String endTime, Object storageType) {
        STResponseData responseData;
        // Exports every alarm type of black-box data between startTime and endTime to the given
        // storage, passing false for both flags; storageType must be an STStorageType.
        responseData = mNetDevice.exportFileConvertTxt(STNetDevExportFileType.BLACKBOX,
                STNetDevExportFileType.STNetDevExportAlarmType.ALL,
                startTime, endTime, false, (STStorageType) storageType, false);
        return getResult(responseData);
    }

    @Override
    public Object getBackupRecordFileProcess() {
        return mNetDevice.getBackupRecordFileProcess();
    }

    @Override
    public Object getExportFileProcess() {
        return mNetDevice.getExportFileProcess(STNetDevExportFileType.BLACKBOX);
    }

    /**
     * Normalises a device result: error 7 is replaced by the reply's ERRORCODE when present, error
     * 5 becomes 9999, and anything else passes through. For example, error 7 with the reply
     * {"ERRORCODE": 12} returns 12, while error 7 with a reply that lacks the key or fails to
     * parse stays 7.
     */
    private int getResult(STResponseData data) {
        int result = data.getError();
        if (result == 7) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data.getResponseStr());
                if (jsonObject.has("ERRORCODE")) {
                    result = jsonObject.getInt("ERRORCODE");
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        } else if (result == 5) {
            result = 9999;
        }
        return result;
    }

    /**
     * Like backup with type ALL, but restricted to alarm recordings, and it passes startTime and
     * endTime where backup passes day and startTime.
     */
    @Override
    public int backupALLAlarmVideo(long channel, Object streamType, String startTime, String endTime, int[] alarmList, ExportDataType exportFileType, Object diskType) {
        STResponseData responseData = mNetDevice.backupRecordFile(STNetDevBackupType.ALL, startTime, endTime,
                channel, (STEnumType.STStreamType) streamType, ((STNetDevDiskType) diskType),
                STNetRecordVideoType.ALARM_RECORD);
        return getResult(responseData);
    }

    /**
     * Returns the device reply's raw string, unparsed.
     */
    @Override
    public String getDevicePlayBackPwd() {
        return mNetDevice.getDevicePlayBackPwd().getResponseStr();
    }

    @Override
    public void startRecord(String recordFile) {
        mStNetPlayback.startRecord(recordFile);
    }

    @Override
    public void stopRecord() {
        mStNetPlayback.stopRecord();
    }
}
