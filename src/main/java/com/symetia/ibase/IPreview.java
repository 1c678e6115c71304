/*
 * Declares live preview for each channel: opening and closing video on a surface, sound and
 * muting, stream switching and pausing, video parameters, voice talk-back, face and driver
 * registration, and per-index local recording.
 */
package com.symetia.ibase;

import com.symetia.ibase.entity.VideoParam;

/**
 * 实时预览业务接口，与 SDK 代际无关：码流类型、画面等以 Object 传递
 */
public interface IPreview {

    int openVideo(int channel, Object type, Object nativeSurfaceView, int rotateType, boolean isHardly);

    int closeVideo(int channel);

    void openSound(int channel);

    void closeSound();

    void resetSampleRate(int i);

    void setMute(boolean b);

    /**
     * An async close is declared next to closeVideo; both take only the channel.
     */
    int closeVideoAsync(int i);

    int pauseStream(int channel, boolean isPause);

    int switchStream(int channel, Object type);

    int switchSurface(int channel, Object nativeSurfaceView, Object type, int rotateType, boolean isHardly);

    /**
     * Stream message callbacks are registered and removed per channel.
     */
    void registerStreamMsgCallback(int channel, Object callback);

    void unRegisterStreamMsgCallback(int channel, Object callback);

    void writeVoiceData(byte[] pcmData, int dataSize);

    int setVideoParam(VideoParam videoParam);

    VideoParam getParams(int channel);

    Object getRemoteFace(int channel, String time);

    int driverInfoRegist(String name, String driverCard, Object[] fileInfo);

    /**
     * Recording is keyed by an index, so several recordings can be told apart.
     */
    void startRecord(int index, String recordFile);

    void stopRecord(int index);
}

