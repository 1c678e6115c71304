/*
 * Gson model of BWC status. WIFIMODE holds the access point mode, 0 for station and 1 for AP as
 * the MODE constants give it, and BWCS holds one BwcStatus for each connected entry.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * BWC信息
 *
 */

public class BwcInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    // BWC接入点模式
    public static final int MODE_STATION = 0;
    public static final int MODE_AP = 1;

    @SerializedName("WIFIMODE")
    private int wifiMode;// 0-station 1-ap

    @SerializedName("BWCS")
    private BwcStatus[] bwcStatus;

    public int getWifiMode() {
        return wifiMode;
    }

    public BwcStatus[] getBwcStatus() {
        return bwcStatus;
    }

    public void setBwcStatus(BwcStatus[] bwcStatus) {
        this.bwcStatus = bwcStatus;
    }
}
