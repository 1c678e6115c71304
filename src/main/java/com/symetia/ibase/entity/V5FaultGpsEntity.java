/*
 * GPS snapshot attached to a fault, mapped by Gson from single-letter keys; coordinates and speed
 * are floats, the angle is an int and the time stays a raw string.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 故障GPS信息实体类
 *
 */
public class V5FaultGpsEntity {

    /**
     * GPS：0：无效，1：有效
     */
    @SerializedName("V")
    public int locationStatus;

    /**
     * 车辆的经度
     */
    @SerializedName("J")
    public float lng;

    /**
     * 车辆的纬度
     */
    @SerializedName("W")
    public float lat;

    /**
     * 车辆的速度
     */
    @SerializedName("S")
    public float speed;

    /**
     * 车辆的角度
     */
    @SerializedName("C")
    public int angle;

    /**
     * 时间
     */
    @SerializedName("T")
    public String time;

    /**
     * String concatenation prints a null time as the text null.
     */
    @Override
    public String toString() {
        return "V5FaultGpsEntity [locationStatus=" + locationStatus + ", lng=" + lng + ", lat=" + lat + ", speed="
                + speed + ", angle=" + angle + ", time=" + time + "]";
    }

}
