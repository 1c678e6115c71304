/*
 * Mutable record of one recorded segment, set through plain accessors with no checks on channel or
 * times.
 */
package com.symetia.ibase.entity;

/**
 * 设备上的一段录像：通道、起止时间（yyyyMMddHHmmss）和录像类型
 */
public class RemoteFileInfo {

    private int channel;

    /**
     * Fixed-width fourteen-digit strings sort lexically in time order, so start and end times can
     * be compared as plain strings.
     */
    private String startTime;

    private String endTime;

    private int fileType;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
