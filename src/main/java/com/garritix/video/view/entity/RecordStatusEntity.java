/*
 * Holds recording status codes that Gson parses from the JSON keys MSRS, MSRST, REV, RES, MT, ST,
 * MIT and REMI, all exposed read-only through getters. A separate video frame type sits alongside
 * them and is changed through its own setter.
 */
package com.garritix.video.view.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordStatusEntity implements Serializable{
    @SerializedName("MSRS")
    private int msrs;
    @SerializedName("MSRST")
    private int msrst;
    @SerializedName("REV")
    private int rev;
    @SerializedName("RES")
    private int res;
    @SerializedName("MT")
    private int mt;
    @SerializedName("ST")
    private int st;
    @SerializedName("MIT")
    private int mit;
    @SerializedName("REMI")
    private int remi;
    private static final long serialVersionUID = 1L;

    /**
     * This field has no SerializedName, so Gson looks for a key named mVideoFrameType. When that
     * key is absent, the value stays 0 until setVideoFrameType is called.
     */
    private int  mVideoFrameType=0;


    public int getVideoFrameType() {
        return mVideoFrameType;
    }

    public void setVideoFrameType(int videoFrameType) {
        this.mVideoFrameType = videoFrameType;
    }

    public int getMsrs() {
        return msrs;
    }

    public int getMsrst() {
        return msrst;
    }

    public int getRev() {
        return rev;
    }

    public int getRes() {
        return res;
    }

    public int getMt() {
        return mt;
    }

    public int getSt() {
        return st;
    }

    public int getMit() {
        return mit;
    }

    public int getRemi() {
        return remi;
    }
}
