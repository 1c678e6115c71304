/*
 * Holds calibration settings for one channel, exchanged as JSON through Gson. Each field is read
 * from and written to the key in its SerializedName, so renaming a Java field leaves the JSON form
 * unchanged.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

import com.google.gson.annotations.SerializedName;

public class BSDEntity {

    /**
     * A key missing from the JSON leaves its int field at 0, and no scaling or range check is
     * applied here, so values keep whatever scale the JSON carries.
     */
    @SerializedName("BINH")
    private int bsdHeight;
    @SerializedName("BFWH")
    private int distence2CarHead;
    @SerializedName("ROIX")
    private int crossPointX;
    @SerializedName("ROIY")
    private int crossPointY;
    @SerializedName("CH")
    private int channel;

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
     * Prints the Java field names rather than the JSON keys, so the logged text does not match the
     * serialized form.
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
