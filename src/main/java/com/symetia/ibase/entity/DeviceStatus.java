/*
 * Holds a host status in two forms: raw fields that Gson fills from the device keys, and transient
 * display fields that the app sets itself, which neither Gson nor Java serialization writes. The
 * four-argument constructor builds a display-only instance, and the no-argument one is the one
 * deserialization uses.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 主机状态：设备上报的原始值（电压、温度、速度为实际值乘以 100）和整理后用于显示的文本
 */
public class DeviceStatus {

    /**
     * 一块备用电池的序号、状态和剩余电量百分比
     */
    public static class BatteryInfo {

        /**
         * Each field stays 0 when its key is missing from the entry.
         */
        @SerializedName("I")
        private int batteryIndex;

        @SerializedName("S")
        private int status;

        @SerializedName("C")
        private int batteryCapacity;

        public int getBatteryIndex() {
            return batteryIndex;
        }

        public int getStatus() {
            return status;
        }

        public int getBatteryCapacity() {
            return batteryCapacity;
        }
    }

    /**
     * The only numeric raw reading; the other raw values arrive as strings and are null when their
     * keys are missing.
     */
    @SerializedName("V")
    private double voltage;

    @SerializedName("TC")
    private String carTemp;

    @SerializedName("TD")
    private String deviceTemp;

    /**
     * Still scaled by 100 while stored as text, so it must be parsed and divided before display;
     * for example, "2500" means 25.00.
     */
    @SerializedName("SP")
    private String speed;

    /**
     * "0" 为公制（km/h），其他为英制
     */
    @SerializedName("SU")
    private String speedUnit;

    @SerializedName("BV")
    private String batteryVoltage;

    /**
     * Null, not empty, when the BATTERY key is absent.
     */
    @SerializedName("BATTERY")
    private List<BatteryInfo> batteryInfoList;

    /**
     * Transient, so parsing never fills these three; they stay null or false until a setter runs.
     */
    private transient String voltageStr;

    private transient String temperature;

    private transient boolean deviceLocked;

    public DeviceStatus() {
    }

    /**
     * Leaves voltage at 0.0 and the raw temperatures, battery voltage and battery list null.
     */
    public DeviceStatus(String voltageStr, String temperature, String speed, String speedUnit) {
        this.voltageStr = voltageStr;
        this.temperature = temperature;
        this.speed = speed;
        this.speedUnit = speedUnit;
    }

    public double getVoltage() {
        return voltage;
    }

    public String getCarTemp() {
        return carTemp;
    }

    public String getDeviceTemp() {
        return deviceTemp;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public List<BatteryInfo> getBatteryInfoList() {
        return batteryInfoList;
    }

    public String getVoltageStr() {
        return voltageStr;
    }

    public void setVoltageStr(String voltageStr) {
        this.voltageStr = voltageStr;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public boolean isDeviceLocked() {
        return deviceLocked;
    }

    public void setDeviceLocked(boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
    }
}
