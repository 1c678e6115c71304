/*
 * Gson target for the optional module blocks in one push. Nested objects stay null and int
 * statuses keep -1 when absent, so callers must test for both before use.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * UPLOADGPSINFO 推送中的外接模块信息：主机状态（电池）、OBD、R-Watch、声光报警器、风扇、控制盒；
 * 连接状态为 -1 表示本次推送未带该项
 */
public class ModuleInfoEntity {

    /**
     * 风扇状态
     */
    public static class FanInfo {

        /**
         * Starts at -1 like the outer statuses, so a missing S can be told apart from a reported
         * 0.
         */
        @SerializedName("S")
        private int status = -1;

        public int getStatus() {
            return status;
        }
    }

    /**
     * Null when the push has no DS block; its transient display fields are never filled here.
     */
    @SerializedName("DS")
    private DeviceStatus deviceStatus;

    @SerializedName("OBD")
    private OBDInfo obdInfo;

    @SerializedName("RW")
    private int rwatchStatus = -1;

    @SerializedName("SLA")
    private int soundLightAlarmStatus = -1;

    @SerializedName("FAN")
    private FanInfo fanInfo;

    @SerializedName("CB")
    private int controlBoxStatus = -1;

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public OBDInfo getOBDInfo() {
        return obdInfo;
    }

    public int getRwatchStatus() {
        return rwatchStatus;
    }

    public int getSoundLightAlarmStatus() {
        return soundLightAlarmStatus;
    }

    public FanInfo getFanInfo() {
        return fanInfo;
    }

    public int getControlBoxStatus() {
        return controlBoxStatus;
    }
}
