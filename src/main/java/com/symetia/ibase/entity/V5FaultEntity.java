/*
 * Top-level fault record parsed by Gson: an id under key I, GPS data under G and fault details
 * under E; each nested object stays null when its key is absent.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 故障对象实体类
 *
 */
public class V5FaultEntity {

    /**
     * 故障ID： 0：没有对应SPV版本 1：无位置信息 2：硬盘故障
     */
    @SerializedName("I")
    public int faultId;

    /**
     * GPS信息对象
     */
    @SerializedName("G")
    public V5FaultGpsEntity v5FaultGpsEntity;

    /**
     * 故障子类对象
     */
    @SerializedName("E")
    public V5FaultChildEntity v5FaultChildEntity;

    @Override
    public String toString() {
        return "V5FaultEntity [faultId=" + faultId + ", v5FaultGpsEntity=" + v5FaultGpsEntity + ", v5FaultChildEntity="
                + v5FaultChildEntity + "]";
    }

}
