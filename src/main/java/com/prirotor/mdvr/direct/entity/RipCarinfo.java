package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle part (MDVR.RIP) of the device configuration, read and written with Gson: car number
 * and car BID.
 */
public class RipCarinfo {

    /**
     * CN and BID are the device's keys. Gson leaves a field null when its key is missing.
     */
    @SerializedName("CN")
    private String carNumber;

    @SerializedName("BID")
    private String carBID;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarBID() {
        return carBID;
    }

    public void setCarBID(String carBID) {
        this.carBID = carBID;
    }
}
