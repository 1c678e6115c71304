/*
 * Gson-mapped channel status for a fault: a mask under key M and a bit value under key C, both
 * public ints that default to 0.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 故障通道实体类
 *
 */
public class V5FaultChannelEntity {

    /**
     * 通道状态掩码值，用来判断故障
     */
    @SerializedName("M")
    public int channelMask;

    /**
     * 通道状态位值
     */
    @SerializedName("C")
    public int channelBit;

    @Override
    public String toString() {
        return "V5FaultChannelEntity [channelMask=" + channelMask + ", channelBit=" + channelBit + "]";
    }
}
