/*
 * Gson target with two read-only fields; status is 0 and id is null when their keys are missing.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * iButton 司机卡：状态（1 已刷卡，0 未刷卡）和卡号
 */
public class IButton {

    @SerializedName("S")
    private int status;

    @SerializedName("ID")
    private String id;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
