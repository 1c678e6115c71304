/*
 * Four per-channel arrays filled by Gson, where index i is the same channel in every array; an
 * array is null when its key is missing.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 各通道的图像参数（色度、亮度、对比度、饱和度），数组按通道下标
 */
public class VideoQuality {

    @SerializedName("CHORM")
    private int[] chorms;

    @SerializedName("BRIGHT")
    private int[] brights;

    @SerializedName("CONTRAST")
    private int[] contrasts;

    @SerializedName("SATURA")
    private int[] saturas;

    public int[] getChorms() {
        return chorms;
    }

    public int[] getBrights() {
        return brights;
    }

    public int[] getContrasts() {
        return contrasts;
    }

    public int[] getSaturas() {
        return saturas;
    }
}
