package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The M3G.M3M branch of the device configuration: how the mobile network is woken (active mode)
 * and the three numbers allowed to do so.
 */
public class M3MEntity {

    /**
     * The JSON keys are the device's short names. Java names may change, but the SerializedName
     * values must stay as they are.
     */
    @SerializedName("AM")
    private int activeMode;
    /**
     * Numbers stay strings, so leading zeros and plus signs survive the round trip.
     */
    @SerializedName("N1")
    private String number1;
    @SerializedName("N2")
    private String number2;
    @SerializedName("N3")
    private String number3;

    public int getActiveMode() {
        return activeMode;
    }

    public void setActiveMode(int activeMode) {
        this.activeMode = activeMode;
    }

    public String getNumber1() {
        return number1;
    }

    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    public String getNumber2() {
        return number2;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    public String getNumber3() {
        return number3;
    }

    public void setNumber3(String number3) {
        this.number3 = number3;
    }
}
