/*
 * Holds one calibration region: four corner points (left/right, up/down) on a snapshot, plus a use
 * code, camera channel, enable flag and extend type, each bound to a short JSON key for Gson. Only
 * the @Expose fields belong to the wire format; changed and indexOfOriginArray carry no
 * annotations and are local bookkeeping, so a Gson set to require @Expose skips them. cloneTo
 * copies the geometry, channel and extend type into another instance but not use, enable or the
 * bookkeeping fields. This lets a caller keep the target's own use while replacing its points.
 */
package com.prirotor.mdvr.direct.calibrate.four_dots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalibrationArea implements Cloneable {
    @SerializedName("UEY")
    @Expose
    private int use;//标定区域用途，AI算法功能

    public int getUse() {
        return use;
    }

    /**
     * Set true by the activity on upload when this area's points were edited in its view, and
     * false otherwise.
     */
    boolean changed = false;

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Slot of this area in the array loaded from the device: -1 means no slot yet; otherwise it is
     * the index of the stored area with the same use, a free None index taken when the button is
     * checked, or 0 after a confirmed clear.
     */
    int  indexOfOriginArray = -1;
    /**
     *
     * @return  0 - 如果该用途为新增加的区域，而非更新对应用途的标定区域
            -1 - 无效区域
            其它 - 有效区域对应的index，要更新
     */
    public int getIndexOfOriginArray() {
        return indexOfOriginArray;
    }

    public void setIndexOfOriginArray(int indexOfOriginArray) {
        this.indexOfOriginArray = indexOfOriginArray;
    }

    public void setUse(int use) {
        this.use = use;
    }

    /**
     * Starts at -1, so an area that was never read or set carries no channel.
     */
    @SerializedName("CHAL")
    @Expose
    private int channel = -1;
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @SerializedName("ENL")
    @Expose
    private int enable = 0;

    /**
     * Only the stored value 1 reads as enabled; 0 and every other number read as false.
     */
    public boolean getEnable() {
        return enable == 1;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    @SerializedName("LDX")
    @Expose
    private int leftDownX;

    public int getLeftDownX() {
        return leftDownX;
    }

    public void setLeftDownX(int leftDownX) {
        this.leftDownX = leftDownX;
    }

    @SerializedName("LDY")
    @Expose
    private int leftDownY;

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

    @SerializedName("LUX")
    @Expose
    private int leftUpX;

    @SerializedName("LUY")
    @Expose
    private int leftUpY;

    @SerializedName("RDX")
    @Expose
    private int rightDownX;

    @SerializedName("RDY")
    @Expose
    private int rightDownY;

    @SerializedName("RUX")
    @Expose
    private int rightUpX;

    @SerializedName("RUY")
    @Expose
    private int rightUpY;

    @SerializedName("EXT")
    @Expose
    private int extendType;

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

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
                ", extendType=" + extendType +
                ", indexOfOriginArray=" + indexOfOriginArray +
                ", changed=" + changed +
                '}';
    }

    /**
     * Overwrites the eight corner coordinates, channel and extend type of dist and leaves its use,
     * enable, changed and indexOfOriginArray as they were. The activity relies on this both to
     * load stored points into an area whose use is already set and to write parsed points back
     * without losing that use.
     */
    public void cloneTo(CalibrationArea dist){
        dist.setLeftUpX(leftUpX);
        dist.setLeftUpY(leftUpY);
        dist.setLeftDownX(leftDownX);
        dist.setLeftDownY(leftDownY);
        dist.setRightUpX(rightUpX);
        dist.setRightUpY(rightUpY);
        dist.setRightDownX(rightDownX);
        dist.setRightDownY(rightDownY);
        dist.setChannel(channel);
        dist.setExtendType(extendType);
    }

}
