package com.prirotor.mdvr.direct.p3_new;

import com.google.gson.annotations.SerializedName;

/**
 * The P3 self-check band ("CAB" under PIS/PCP3T), read with Gson: its top row and height on the
 * device's 1080-row image.
 */
public class P3NewCBAEntity {
    /**
     * Rows of the 1080-row device image, not view pixels. Gson leaves both 0 when a key is
     * missing.
     */
    @SerializedName("Y")
    private int y;
    @SerializedName("H")
    private int height;

    public int getY() {
        return y;
    }

    public int getHeight() {
        return height;
    }
}
