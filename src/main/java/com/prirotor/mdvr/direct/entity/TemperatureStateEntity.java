package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 设备温度Entity
 */
public class TemperatureStateEntity {

    /**
     * A missing key leaves its float at 0.
     */
    @SerializedName("I")
    private float i;
    @SerializedName("O")
    private float o;

    /**
     * 获取当前温度
     *
     * @return 当前温度
     */
    public float getI() {
        return i;
    }

    /**
     * 获取上次保存的温度
     *
     * @return 上次保存的温度
     */
    public float getO() {
        return o;
    }

    @Override
    public String toString() {
        return "TEntity [i=" + i + ", o=" + o + "]";
    }

}
