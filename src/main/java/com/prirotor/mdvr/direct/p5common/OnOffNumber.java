/*
 * Holds three integers that Gson fills from the JSON keys getonNum, getoffNum and doorStatus,
 * exposed only through read-only getters.
 */
package com.prirotor.mdvr.direct.p5common;

import com.google.gson.annotations.SerializedName;

class OnOffNumber {

    /**
     * Gson sets this field by reflection from the named key, and a key missing from the JSON
     * leaves it at 0.
     */
    @SerializedName("getonNum")
    private int onNum;

    @SerializedName("getoffNum")
    private int offNum;

    @SerializedName("doorStatus")
    private int doorStatus;

    public int getOnNum() {
        return onNum;
    }

    public int getOffNum() {
        return offNum;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    /**
     * Prints the Java field names rather than the JSON keys.
     */
    @Override
    public String toString() {
        return "OnOffNumber{" +
                "onNum=" + onNum +
                ", offNum=" + offNum +
                ", doorStatus=" + doorStatus +
                '}';
    }
}
