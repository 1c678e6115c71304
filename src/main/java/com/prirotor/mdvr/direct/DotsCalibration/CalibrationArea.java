/*
 * A calibration quadrilateral: four corner points stored as separate x and y ints under device
 * keys, plus use, channel, enable and extend-type codes. The twelve device fields carry @Expose.
 * The bookkeeping fields changed and indexOfOriginArray do not, so they are left out of JSON only
 * when Gson is set to honor @Expose. cloneTo copies geometry between instances while the target
 * keeps its own use, enable and bookkeeping state.
 */
package com.prirotor.mdvr.direct.DotsCalibration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalibrationArea implements Cloneable {
    @Expose
    @SerializedName("UEY")
    private int use;

    /**
     * Because the class has a no-argument constructor, Gson runs this initializer, so a JSON
     * object without CHAL leaves channel at -1.
     */
    @Expose
    @SerializedName("CHAL")
    private int channel = -1;

    /**
     * Stored as the raw int code; getEnable turns it into a boolean.
     */
    @Expose
    @SerializedName("ENL")
    private int enable = 0;

    @Expose
    @SerializedName("LDX")
    private int leftDownX;

    @Expose
    @SerializedName("LDY")
    private int leftDownY;

    @Expose
    @SerializedName("LUX")
    private int leftUpX;

    @Expose
    @SerializedName("LUY")
    private int leftUpY;

    @Expose
    @SerializedName("RDX")
    private int rightDownX;

    @Expose
    @SerializedName("RDY")
    private int rightDownY;

    @Expose
    @SerializedName("RUX")
    private int rightUpX;

    @Expose
    @SerializedName("RUY")
    private int rightUpY;

    @Expose
    @SerializedName("EXT")
    private int extendType;

    /**
     * Not set anywhere in this class; callers use it to mark an area as edited.
     */
    boolean changed = false;
    /**
     * Stays -1 until a caller records the area's position in its source array.
     */
    int indexOfOriginArray = -1;

    public int getUse() {
        return use;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public int getIndexOfOriginArray() {
        return indexOfOriginArray;
    }

    public void setIndexOfOriginArray(int indexOfOriginArray) {
        this.indexOfOriginArray = indexOfOriginArray;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * True only when the stored code is exactly 1; for example 0 or 2 both read as false.
     */
    public boolean getEnable() {
        return enable == 1;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getLeftDownX() {
        return leftDownX;
    }

    public void setLeftDownX(int leftDownX) {
        this.leftDownX = leftDownX;
    }

    public int getLeftDownY() {
        return leftDownY;
    }

    public void setLeftDownY(int leftDownY) {
        this.leftDownY = leftDownY;
    }

    public int getLeftUpX() {
        return leftUpX;
    }

    public void setLeftUpX(int leftUpX) {
        this.leftUpX = leftUpX;
    }

    public int getLeftUpY() {
        return leftUpY;
    }

    public void setLeftUpY(int leftUpY) {
        this.leftUpY = leftUpY;
    }

    public int getRightDownX() {
        return rightDownX;
    }

    public void setRightDownX(int rightDownX) {
        this.rightDownX = rightDownX;
    }

    public int getRightDownY() {
        return rightDownY;
    }

    public void setRightDownY(int rightDownY) {
        this.rightDownY = rightDownY;
    }

    public int getRightUpX() {
        return rightUpX;
    }

    public void setRightUpX(int rightUpX) {
        this.rightUpX = rightUpX;
    }

    public int getRightUpY() {
        return rightUpY;
    }

    public void setRightUpY(int rightUpY) {
        this.rightUpY = rightUpY;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    /**
     * Copies the eight corner coordinates, the channel and the extend type into target. use,
     * enable, changed and indexOfOriginArray are not copied, so target keeps its own values for
     * those.
     */
    public void cloneTo(CalibrationArea target) {
        target.leftDownX = this.leftDownX;
        target.leftDownY = this.leftDownY;

        target.rightDownX = this.rightDownX;
        target.rightDownY = this.rightDownY;

        target.leftUpX = this.leftUpX;
        target.leftUpY = this.leftUpY;

        target.rightUpX = this.rightUpX;
        target.rightUpY = this.rightUpY;


        target.channel = this.channel;
        target.extendType = this.extendType;
    }

    /**
     * Leaves out extendType, changed and indexOfOriginArray.
     */
    @Override
    public String toString() {
        return "CalibrationArea{" +
                "use=" + use +
                ", channel=" + channel +
                ", enable=" + enable +
                ", leftDownX=" + leftDownX +
                ", leftDownY=" + leftDownY +
                ", leftUpX=" + leftUpX +
                ", leftUpY=" + leftUpY +
                ", rightDownX=" + rightDownX +
                ", rightDownY=" + rightDownY +
                ", rightUpX=" + rightUpX +
                ", rightUpY=" + rightUpY +
                '}';
    }
}
