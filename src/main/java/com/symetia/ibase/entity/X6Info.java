/*
 * Public int fields filled by Gson; divide by 100 to get real units, so a reading of 98 means
 * 0.98.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 六轴传感器数据：三轴加速度（X、Y、Z，单位 g）和三轴角速度（AX、AY、AZ），均为实际值乘以 100
 */
public class X6Info {

    @SerializedName("X")
    public int X;

    @SerializedName("Y")
    public int Y;

    @SerializedName("Z")
    public int Z;

    @SerializedName("AX")
    public int AX;

    @SerializedName("AY")
    public int AY;

    @SerializedName("AZ")
    public int AZ;
}
