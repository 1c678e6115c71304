/*
 * Detail part of a fault, nested under key E of V5FaultEntity, holding an array of storage faults
 * and one channel status.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 故障子类实体类
 *
 */
public class V5FaultChildEntity {

    /**
     * 硬盘状态列表
     */
    @SerializedName("S")
    public V5FaultStorageEntity[] v5FaultStorageEntityArray;

    /**
     * 通道状态对象
     */
    @SerializedName("CH")
    public V5FaultChannelEntity v5FaultChannelEntity;

    @Override
    public String toString() {
        // Arrays.toString prints each storage entry and writes null for an absent array instead of
        // throwing.
        return "V5FaultChildEntity [v5FaultStorageEntityArray=" + Arrays.toString(v5FaultStorageEntityArray)
                + ", v5FaultChannelEntity=" + v5FaultChannelEntity + "]";
    }

}
