/*
 * Gson maps the short JSON keys onto private fields through SerializedName. A section missing from
 * a push stays null, so each getter's result must be checked before use.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 设备定时推送的基本信息（UPLOADGPSINFO 的 PARAM）：定位、主机状态、OBD、六轴、iButton、DT1，
 * 每次推送只带其中的一部分
 */
public class BaseInfoEntity {

    /**
     * 定位信息，速度为实际值（km/h）乘以 100
     */
    public static class GpsInfo {

        /**
         * Divide by 100 for km/h: an SP value of 6543 reads as 65.43 km/h.
         */
        @SerializedName("SP")
        private double speed;

        public double getSpeed() {
            return speed;
        }
    }

    @SerializedName("GPS")
    private GpsInfo gpsInfo;

    @SerializedName("DS")
    private DeviceStatus deviceStatus;

    @SerializedName("OBD")
    private OBDInfo obdInfo;

    @SerializedName("X6")
    private X6Info x6Info;

    @SerializedName("IBUTTON")
    private IButton iButton;

    @SerializedName("DT1")
    private DT1 dt1;

    public GpsInfo getGpsInfo() {
        return gpsInfo;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public OBDInfo getObdInfo() {
        return obdInfo;
    }

    public X6Info getX6Info() {
        return x6Info;
    }

    public IButton getIButton() {
        return iButton;
    }

    public DT1 getDT1() {
        return dt1;
    }
}
