/*
 * Single-field Gson target; getVersion returns null when the VERSION key is absent.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * IPC 摄像头的版本信息（VERS 列表中的一项）
 */
public class IPCVersionEntity {

    @SerializedName("VERSION")
    private String version;

    public String getVersion() {
        return version;
    }
}
