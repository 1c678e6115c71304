package com.prirotor.mdvr.direct.calibrate.busParking;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the recorder's bus parking config (MDVR-IAP-RBP): the point of the parking line on
 * the 1920x1080 calibration image (x stays the image centre, y is the line's height).
 */
public class BusParkingEntity {
    /**
     * The upper-case JSON keys are the recorder's names, so renaming these fields does not change
     * the config format.
     */
    @SerializedName("X")
    private int x;
    @SerializedName("Y")
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
