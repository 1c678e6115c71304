/*
 * Holds vehicle readings that Gson parses from short JSON keys. Most are public fields read
 * directly, and three sit behind getters. Every field starts at -1, except GR at -2, so a key
 * missing from the JSON leaves that sentinel in place and callers can tell an absent reading from
 * a real zero.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 驾驶信息及油耗信息 类.
 */
public class OBDInfo {
    private final static String TAG = "OBDInfo";

    // 实时车速
    @SerializedName("S")
    public int S = -1;

    // 发动机转速
    @SerializedName("R")
    public int R = -1;

    /** 静态数据 **/
    @SerializedName("WT")
    public int WT = -1; // 胎压

    @SerializedName("T")
    public int T = -1; // 温度

    @SerializedName("TY")
    public int TY = -1; // 湿度

    @SerializedName("DL")
    public int DL = -1; // 模拟灯亮灭状态

    @SerializedName("DY")
    public int DY = -1; // 模拟点烟器状态

    @SerializedName("B")
    public int B = -1; // 断电保护，有无断电报警

    @SerializedName("A")
    public int A = -1; // 定制校车-后开车门

    // 发动机状态
    @SerializedName("OS")
    private int obdConnectStatus = -1;

    // 发动机运转时间
    @SerializedName("ETV")
    private int runtime = -1;

    // 转向灯状态：0: 没有，1左，2右，3双闪
    @SerializedName("TURN")
    private int turnDirection = -1;

    // 电瓶电压
    @SerializedName("BV")
    public int batteryVoltage = -1;

    // 冷却液温度
    @SerializedName("CT")
    public int coolantTemp = -1;

    // 当前燃油量
    @SerializedName("EB")
    public int EB = -1;

    // 发动机总油耗
    @SerializedName("RE")
    public int RE = -1;

    // 行驶总里程
    @SerializedName("CC")
    public int CC = -1;

    // 当前车速
    @SerializedName("FC")
    public int FC = -1;

    // 急刹车
    @SerializedName("BP")
    public int BP = -1;

    // 急变道
    @SerializedName("GR")
    public int GR = -2;
    // gr取值详解
    // 0XFFFF：无状态
    // 0XFFFE：右异线
    // 0XFFFD：左异线
    // 0XFFFC：右变道
    // 0XFFFB：左变道
    // 0x00：正常行驶

    // 碰撞检查
    @SerializedName("CS")
    public int CS = -1;

    // 心跳
    @SerializedName("HB")
    public int HB = -1;

    /**
     * Returns -1 when the OS key was absent.
     */
    public int getObdConnectStatus() {
        return obdConnectStatus;
    }

    /**
     * Returns -1 when the ETV key was absent.
     */
    public int getRuntime() {
        return runtime;
    }

    /**
     * Returns -1 when TURN was absent, a value outside the 0 to 3 codes listed above.
     */
    public int getTurnDirection() {
        return turnDirection;
    }
}
