/*
 * Declares remote playback control: month and file searches, opening a stream on a surface, speed,
 * seek and pause, voice talk-back, callback registration, black-box download, backup and export
 * with progress getters, and local recording. Searches return a caller-chosen generic type, while
 * progress getters return Object that callers must cast.
 */
package com.symetia.ibase;

import com.symetia.ibase.entity.ExportDataType;

/**
 * 远程回放、检索与录像备份业务接口，与 SDK 代际无关：码流类型、存储介质等以 Object 传递
 */
public interface IPlayBack {

    <T> T queryByMonth(long channel, int streamType, int year, Object type, Object diskType);

    <T> T queryFileList(long channel, String day, String day2, Object type, Object diskType);

    /**
     * The date and time are passed as strings, the surfaces as one untyped object, and isHardly is
     * forwarded unchanged.
     */
    void openPlayback(long channel, String year, String day, Object nativeSurfaceViews, Object type, Object diskType, boolean isHardly);

    void stopRemotePlay();

    void openVoice(int channelNum);

    void closeVoice();

    void fastForward();

    void slowPlay();

    void framePlay();

    int getPlaySpeed();

    /**
     * Takes the buffer together with a separate size instead of using the array length.
     */
    void writeVoiceData(byte[] pcmData, int dataSize);

    void remotePlayFrame(int skipFrameCount);

    void setSpeed(int speed);

    int playSeek(String time);

    void pausePlay(boolean isPause);

    boolean isPauseVideo();

    void switchSurface(int channel, Object nativeSurfaceView, boolean isHardly);

    void addStream(Object type, Object nativeSurfaceView, String time, int bitRate);

    void removeStream(Object type, String time, int bitRate);

    /**
     * Registration is paired with unRegisterPlaybackCallback, which takes the same untyped
     * callback.
     */
    void registerPlaybackCallback(Object callback);

    void unRegisterPlaybackCallback(Object callback);

    <T> int downloadBlackBoxData(String time, String time2, String path, T type);

    Object getDoloadProgress();

    void stopDownloadBlackBoxData();

    int setUploadStateInfo(boolean isUpload);

    int unlock(long channel, Object type, String name, String time);

    /**
     * Both size queries take the same arguments and return the size as a long.
     */
    long queryVideoFileSize(Object streamType, String day, String startTime, long channel, Object diskType);

    long queryBlackBoxFileSize(Object streamType, String day, String startTime, long channel, Object diskType);

    int cancelBackup();

    /**
     * Alarm types are given as an int[], and ExportDataType is the only typed export setting.
     */
    int backup(long channel, Object streamType, String day, String startTime, int[] alarmList, ExportDataType exportDataType, Object diskType);

    int exportBlackBoxFile(String startTime, String endTime, Object storageType);

    Object getBackupRecordFileProcess();

    Object getExportFileProcess();

    int backupALLAlarmVideo(long channel, Object streamType, String startTime, String endTime, int[] alarmList, ExportDataType exportFileType, Object diskType);

    String getDevicePlayBackPwd();

    /**
     * Recording here takes no index, unlike IPreview's startRecord(int, String).
     */
    void startRecord(String recordFile);

    void stopRecord();
}

