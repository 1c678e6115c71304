/*
 * Mutable holder set field by field; channelNum and the channel list are independent, so their
 * sizes can differ.
 */
package com.symetia.ibase.entity;

import java.util.List;

/**
 * 维护检测中的录像信息（"R"）：开机时长、录像通道数、制式和各通道的录像参数
 */
public class RecordInfo {

    private int bootTime;

    private int channelNum;

    /**
     * 制式：0 为 PAL（25 帧），1 为 NTSC（30 帧）
     */
    private int ts;

    /**
     * Null until setChannelInfos runs; the list is stored as given, not copied.
     */
    private List<ChannelInfo> channelInfos;

    public int getBootTime() {
        return bootTime;
    }

    public void setBootTime(int bootTime) {
        this.bootTime = bootTime;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getTs() {
        return ts;
    }

    /**
     * Accepts any int; only 0 and 1 carry a meaning.
     */
    public void setTs(int ts) {
        this.ts = ts;
    }

    public List<ChannelInfo> getChannelInfos() {
        return channelInfos;
    }

    public void setChannelInfos(List<ChannelInfo> channelInfos) {
        this.channelInfos = channelInfos;
    }
}
