/*
 * One element of the device's BSDC array, mapped by Gson from short device keys onto named fields.
 * The view model loads a list of these, edits ROIX/ROIY or BINH/BFWH of one element, and
 * serializes the whole list back under the same keys. A key absent from the JSON leaves its field
 * at 0.
 */
package com.prirotor.mdvr.direct.BSDCalibration;

import com.google.gson.annotations.SerializedName;

public class BSDEntity {
    /**
     * Written by saveBSDHeight from its bsdHeight argument.
     */
    @SerializedName("BINH")
    private int bsdHeight;

    @SerializedName("CH")
    private int channel;

    /**
     * ROIX and ROIY are written together by saveBSDArray from its x and y arguments.
     */
    @SerializedName("ROIX")
    private int crossPointX;

    @SerializedName("ROIY")
    private int crossPointY;

    /**
     * Written by saveBSDHeight from its horizontal argument.
     */
    @SerializedName("BFWH")
    private int distence2CarHead;

    public int getBsdHeight() {
        return bsdHeight;
    }

    public void setBsdHeight(int bsdHeight) {
        this.bsdHeight = bsdHeight;
    }

    public int getDistence2CarHead() {
        return distence2CarHead;
    }

    public void setDistence2CarHead(int distence2CarHead) {
        this.distence2CarHead = distence2CarHead;
    }

    public int getCrossPointX() {
        return crossPointX;
    }

    public void setCrossPointX(int crossPointX) {
        this.crossPointX = crossPointX;
    }

    public int getCrossPointY() {
        return crossPointY;
    }

    public void setCrossPointY(int crossPointY) {
        this.crossPointY = crossPointY;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Uses the Java field names, not the device keys, so logged output cannot be pasted back as
     * device JSON.
     */
    @Override
    public String toString() {
        return "BSDEntity{" +
                "bsdHeight=" + bsdHeight +
                ", distence2CarHead=" + distence2CarHead +
                ", crossPointX=" + crossPointX +
                ", crossPointY=" + crossPointY +
                ", channel=" + channel +
                '}';
    }
}
