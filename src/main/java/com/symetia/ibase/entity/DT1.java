/*
 * Gson target for an OBD box report: status and authorization codes, a version string and a nested
 * vehicle-data block. Fields are read-only from outside, and isAuthorized turns the numeric auth
 * code into a flag.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * DT1 OBD 盒上报的数据：连接状态、授权、车型文件版本和车辆 OBD 数据
 */
public class DT1 {

    /**
     * 1、2 解析成功，3 解析失败
     */
    @SerializedName("LS")
    private int linkStatus;

    /**
     * 1 已授权，0 未授权
     */
    @SerializedName("AUTH")
    private int auth;

    /**
     * Null when the report has no CTV key.
     */
    @SerializedName("CTV")
    private String carTypeFileVersion;

    /**
     * Null when the report has no OBD object, so check it before reading its fields.
     */
    @SerializedName("OBD")
    private ObdInfo obdInfo;

    /**
     * 车辆 OBD 数据；-1 表示设备未上报该项，速度、里程等为实际值乘以 100
     */
    public static class ObdInfo {

        /**
         * The -1 initializers survive parsing because Gson builds the object with its no-argument
         * constructor and leaves absent keys untouched.
         */
        @SerializedName("SP")
        public int speed = -1;

        @SerializedName("RS")
        public int rotateSpeed = -1;

        /**
         * A long, unlike the other counters, so large scaled totals can go beyond the int range.
         */
        @SerializedName("TM")
        public long totalMail = -1;

        @SerializedName("GR")
        public int gear = -1;

        @SerializedName("ACC")
        public int accelerator = -1;

        @SerializedName("BV")
        public int batteryVoltage = -1;

        @SerializedName("CL")
        public int clutchStatus = -1;

        @SerializedName("CT")
        public int coolantTemp = -1;

        @SerializedName("DA")
        public int directionAngle = -1;

        @SerializedName("EL")
        public int engineLoad = -1;

        @SerializedName("HB")
        public int highBeam = -1;

        @SerializedName("IG")
        public int ignitionStatus = -1;

        @SerializedName("IOS")
        public int instantOilSpend = -1;

        @SerializedName("IA")
        public int intakeAir = -1;

        @SerializedName("BK")
        public int isBreak = -1;

        @SerializedName("OP")
        public int oilPressure = -1;

        @SerializedName("OSP")
        public int oilSpend = -1;

        /**
         * Has no default: it stays null, not empty, when PC is absent.
         */
        @SerializedName("PC")
        public int[] problemCode;

        @SerializedName("RO")
        public int remaingingOil = -1;

        @SerializedName("RT")
        public int runtime = -1;

        @SerializedName("SB")
        public int safetyBelt = -1;

        @SerializedName("TOS")
        public int totalOilSpend = -1;

        @SerializedName("TURN")
        public int turnDirection = -1;
    }

    public int getLinkStatus() {
        return linkStatus;
    }

    public int getAuth() {
        return auth;
    }

    /**
     * True only for exactly 1; 0 and any other code give false.
     */
    public boolean isAuthorized() {
        return auth == 1;
    }

    public String getCarTypeFileVersion() {
        return carTypeFileVersion;
    }

    public ObdInfo getObdInfo() {
        return obdInfo;
    }
}
