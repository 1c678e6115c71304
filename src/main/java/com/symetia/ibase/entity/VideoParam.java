/*
 * Picture settings for one channel, fixed at construction, plus a result code and a marker status
 * set afterwards.
 */
package com.symetia.ibase.entity;

/**
 * 单个通道的图像参数及设置结果
 */
public class VideoParam {

    private int channel;

    private int chorma;

    private int bright;

    private int contrast;

    private int satura;

    private int errorCode;

    /**
     * Zero until setMarkerStatus runs.
     */
    private int markerStatus;

    /**
     * The argument order is channel, chorma, bright, contrast, satura; all are plain ints with no
     * range check.
     */
    public VideoParam(int channel, int chorma, int bright, int contrast, int satura) {
        this.channel = channel;
        this.chorma = chorma;
        this.bright = bright;
        this.contrast = contrast;
        this.satura = satura;
    }

    public int getChannel() {
        return channel;
    }

    public int getChorma() {
        return chorma;
    }

    public int getBright() {
        return bright;
    }

    public int getContrast() {
        return contrast;
    }

    public int getSatura() {
        return satura;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getMarkerStatus() {
        return markerStatus;
    }

    public void setMarkerStatus(int markerStatus) {
        this.markerStatus = markerStatus;
    }
}
