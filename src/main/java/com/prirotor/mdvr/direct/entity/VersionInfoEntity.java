/*
 * Holds the device's component version strings, which Gson parses from a JSON object whose short
 * upper-case keys map to the fields below. Most fields have only getters and are filled by
 * deserialization; soundLightAlarm, bluetooth, printer, cp4 and gds also have setters. A key
 * absent from the JSON leaves its field null.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 版本信息Entity
 *
 */
public class VersionInfoEntity {

    @SerializedName("SLAV")
    private String soundLightAlarm;

    /* 蓝牙 */
    @SerializedName("BT")
    private String bluetooth;

    /**
     * JSON key SPV, the same label that the faultId comment in V5FaultEntity uses for fault 0.
     */
    @SerializedName("SPV")
    private String printer;

    /* 应用版本号 */
    @SerializedName("APPVERSION")
    private String appVersion;

    /* Rwatch */
    @SerializedName("RWV")
    private String rwatch;

    @SerializedName("KERNEL")
    private String kernel;

    @SerializedName("MANVERSION")
    private String manVersion;

    @SerializedName("MCU")
    private String mcu;

    @SerializedName("PROTOCOLVERSION")
    private String protocolVersion;

    @SerializedName("ROOTFS")
    private String rootfs;

    /**
     * The field is named uBoot, so its getter is getuBoot; Gson takes the JSON key from the
     * annotation, not from the field name.
     */
    @SerializedName("UBOOT")
    private String uBoot;

    /**
     * cp4 and gds both have setters, so code can overwrite these values after parsing.
     */
    @SerializedName("CP4")
    private String cp4;

    @SerializedName("GDS")
    private String gds;

    public String getSoundLightAlarm() {
        return soundLightAlarm;
    }

    public void setSoundLightAlarm(String soundLightAlarm) {
        this.soundLightAlarm = soundLightAlarm;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    /**
     * 获取应用版本号
     *
     * @return 应用版本号
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getRwatch() {
        return rwatch;
    }

    /**
     * 获取内核版本号
     *
     * @return 内核版本号
     */
    public String getKernel() {
        return kernel;
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    public String getManVersion() {
        return manVersion;
    }

    /**
     * 获取单片机版本号
     *
     * @return 单片机版本号
     */
    public String getMcu() {
        return mcu;
    }

    /**
     * 获取协议版本号
     *
     * @return 协议版本号
     */
    public String getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * 获取文件系统版本号
     *
     * @return 文件系统版本号
     */
    public String getRootfs() {
        return rootfs;
    }

    /**
     * 获取uBoot版本号
     *
     * @return uBoot版本号
     */
    public String getuBoot() {
        return uBoot;
    }

    /**
     * 获取cp4版本号
     *
     * @return cp4版本号
     */
    public String getCp4() {
        return cp4;
    }

    public void setCp4(String cp4) {
        this.cp4 = cp4;
    }

    public String getGds() {
        return gds;
    }

    public void setGds(String gds) {
        this.gds = gds;
    }

    /**
     * Leaves out soundLightAlarm, bluetooth, printer and rwatch, so logs of this object do not
     * show those versions.
     */
    @Override
    public String toString() {
        return "VersionInfoEntity [appVersion=" + appVersion + ", kernel=" + kernel + ", manVersion=" + manVersion
                + ", mcu=" + mcu + ", protocolVersion=" + protocolVersion + ", rootfs=" + rootfs + ", uBoot=" + uBoot
                + ", cp4=" + cp4 + ", gds=" + gds + "]";
    }

}
