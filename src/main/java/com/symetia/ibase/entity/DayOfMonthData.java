/*
 * Mutable holder for one calendar day of recordings, filled through setters; day can be set but is
 * not read back here.
 */
package com.symetia.ibase.entity;

/**
 * 录像日历中某一天的数据：日期、属性、有录像的通道位和各通道的录像状态
 */
public class DayOfMonthData {

    private int day;

    private int property;

    /**
     * A long bit mask, so at most 64 channels can be flagged.
     */
    private long channelBits;

    private int channelNums;

    /**
     * Null until setChannelsRecordStates is called; nothing ties its length to channelNums.
     */
    private int[] channelsRecordStates;

    public void setDay(int day) {
        this.day = day;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public long getChannelBits() {
        return channelBits;
    }

    public void setChannelBits(long channelBits) {
        this.channelBits = channelBits;
    }

    public int getChannelNums() {
        return channelNums;
    }

    public void setChannelNums(int channelNums) {
        this.channelNums = channelNums;
    }

    public int[] getChannelsRecordStates() {
        return channelsRecordStates;
    }

    public void setChannelsRecordStates(int[] channelsRecordStates) {
        this.channelsRecordStates = channelsRecordStates;
    }
}
