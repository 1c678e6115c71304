/*
 * Holds one fault report that Gson fills from JSON whose short keys, such as "SN" and "F", map
 * through @SerializedName onto readable fields. Each element of the "F" array is a V5FaultEntity
 * that nests its own GPS and child objects, so toString prints the whole report tree as one debug
 * string.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 故障信息实体类
 *
 */
public class V5FaultReportEntity {

    /**
     * 序列号
     */
    @SerializedName("SN")
    public String serialNumber;

    /**
     * 设备的电话号码
     */
    @SerializedName("DEV")
    public String deviceNumber;

    /**
     * 车辆
     */
    @SerializedName("V")
    public String vehicle;

    /**
     * 车牌号
     */
    @SerializedName("BV")
    public String vehicleNum;

    /**
     * 上报时间
     */
    @SerializedName("DT")
    public String datetime;

    /**
     * 故障对象列表
     */
    @SerializedName("F")
    public V5FaultEntity[] v5FaultArray;

    /**
     * 上报版本
     */
    @SerializedName("VER")
    public String version;

    /**
     * Arrays.toString expands each fault through V5FaultEntity.toString. It prints "null" when "F"
     * is absent.
     */
    @Override
    public String toString() {
        // String fields that Gson left null print as the text "null" through concatenation, so a
        // partial report still logs without throwing.
        return "V5FaultReportEntity [serialNumber=" + serialNumber + ", deviceNumber=" + deviceNumber + ", vehicle="
                + vehicle + ", vehicleNum=" + vehicleNum + ", datetime=" + datetime + ", v5FaultArray="
                + Arrays.toString(v5FaultArray) + ", version=" + version + "]";
    }

}
