/*
 * Read-only lock status filled by Gson; ints read 0 and the id reads null when a key is missing,
 * which callers cannot tell apart from a real zero.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 电子锁状态：序列号、在线状态、电池电量百分比、授权状态和锁（门）状态
 */
public class ElectronicLockState {

    @SerializedName("ID")
    private String idString;

    @SerializedName("LINK")
    private int linkState;

    /**
     * A percentage, so values are expected in 0 to 100; nothing here checks the range.
     */
    @SerializedName("VP")
    private int voltagePerctent;

    @SerializedName("AUTH")
    private int authorizationState;

    @SerializedName("STATE")
    private int deviceState;

    public String getIdString() {
        return idString;
    }

    public int getLinkState() {
        return linkState;
    }

    public int getVoltagePerctent() {
        return voltagePerctent;
    }

    public int getAuthorizationState() {
        return authorizationState;
    }

    public int getDeviceState() {
        return deviceState;
    }
}
