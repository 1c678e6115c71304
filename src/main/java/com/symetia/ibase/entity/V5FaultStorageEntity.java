/*
 * One storage fault entry from key S of V5FaultChildEntity: a storage index and a loss-type code
 * whose values, per its comment, come from StorageEntity.LostStorageType.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 故障硬盘实体类
 *
 */
public class V5FaultStorageEntity {

    /**
     * 硬盘ID
     */
    @SerializedName("I")
    public int index;

    /**
     * StorageEntity.LostStorageType硬盘丢失类型
     */
    @SerializedName("L")
    public int type;

    @Override
    public String toString() {
        return "V5FaultStorageEntity [index=" + index + ", type=" + type + "]";
    }

}
