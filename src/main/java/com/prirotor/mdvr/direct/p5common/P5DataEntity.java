/*
 * Holds a set of device settings as a Gson-mapped object: each field is read from or written to
 * the JSON key named in its SerializedName, so Java names can change freely but the keys cannot.
 * Two rectangles are stored as four corner strings each and are set together through the paired
 * area setters. The remaining settings are plain ints, each with its own getter and setter.
 */
package com.prirotor.mdvr.direct.p5common;

import com.google.gson.annotations.SerializedName;

public class P5DataEntity {

    /**
     * The eight corner fields are Strings, so Gson copies whatever text sits under the key without
     * parsing it as a number. A missing key leaves the field null, and with Gson's default
     * settings a null field is left out when serializing.
     */
    @SerializedName("FLUX")
    private String flux;//FLUX=%x%;

    @SerializedName("FLUY")
    private String fluy;//FLUY=%y%;

    @SerializedName("FRDX")
    private String frdx;// FRDX=%x%;

    @SerializedName("FRDY")
    private String frdy;// FRDY=%y%;

    @SerializedName("DLUX")
    private String dlux;//DLUX=%x%;

    @SerializedName("DLUY")
    private String dluy;//DLUY=%y%;

    @SerializedName("DRDX")
    private String drdx;// DRDX=%x%;

    @SerializedName("DRDY")
    private String drdy;// DRDY=%y%;

    /**
     * If this or any later int key is absent on read, the field keeps its default of 0, so a
     * stored 0 cannot be told apart from a missing value. A 0 is still written out on
     * serialization.
     */
    @SerializedName("CBT")
    private int calibrationType;//CBT=%int%;

    @SerializedName("ODD")
    private int distanceToDoorEdge;//ODD=%cm%

    @SerializedName("MIH")
    private int minHeight;//MIH=%m%

    @SerializedName("ICD")
    private int distanceToImageCenter;//ICD=%cm%

    @SerializedName("LDD")
    private int distanceToLeftDoor;//LDD=%cm%

    @SerializedName("RDD")
    private int distanceToRightDoor;//RDD=%cm%

    @SerializedName("ISD")
    private int setupDirection; // ISD=%int%  朝向

    @SerializedName("DDEN")
    private int detectionDrawEnable; //DDEN=%int%  是否绘制盲区

    @SerializedName("ITH")
    private int installHeight;

    @SerializedName("BCL")
    private int baseCrossLine; //基准线

    /**
     * Sets the four F keys at once: the first point (x1, y1) goes to FLUX/FLUY and the second (x2,
     * y2) to FRDX/FRDY. There is no check on order or content, so swapping the two points swaps
     * the stored corners.
     */
    public void setProhibitedArea(String x1, String y1, String x2, String y2) {
        this.flux = x1;
        this.fluy = y1;
        this.frdx = x2;
        this.frdy = y2;
    }

    /**
     * Follows the same pattern for the D keys: (x1, y1) goes to DLUX/DLUY and (x2, y2) to
     * DRDX/DRDY. For example, setDetectionArea("10","20","300","400") makes getDlux() return "10"
     * and getDrdy() return "400".
     */
    public void setDetectionArea(String x1, String y1, String x2, String y2) {
        this.dlux = x1;
        this.dluy = y1;
        this.drdx = x2;
        this.drdy = y2;
    }


    public String getFlux() {
        return flux;
    }

    public String getFluy() {
        return fluy;
    }

    public String getFrdx() {
        return frdx;
    }

    public String getFrdy() {
        return frdy;
    }

    public String getDlux() {
        return dlux;
    }

    public String getDluy() {
        return dluy;
    }

    public String getDrdx() {
        return drdx;
    }

    public String getDrdy() {
        return drdy;
    }

    public int getCalibrationType() {
        return calibrationType;
    }

    public void setCalibrationType(int calibrationType) {
        this.calibrationType = calibrationType;
    }

    public int getDistanceToDoorEdge() {
        return distanceToDoorEdge;
    }

    public void setDistanceToDoorEdge(int distanceToDoorEdge) {
        this.distanceToDoorEdge = distanceToDoorEdge;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getDistanceToImageCenter() {
        return distanceToImageCenter;
    }

    public void setDistanceToImageCenter(int distanceToImageCenter) {
        this.distanceToImageCenter = distanceToImageCenter;
    }

    public int getDistanceToLeftDoor() {
        return distanceToLeftDoor;
    }

    public void setDistanceToLeftDoor(int distanceToLeftDoor) {
        this.distanceToLeftDoor = distanceToLeftDoor;
    }

    public int getDistanceToRightDoor() {
        return distanceToRightDoor;
    }

    public void setDistanceToRightDoor(int distanceToRightDoor) {
        this.distanceToRightDoor = distanceToRightDoor;
    }

    public int getSetupDirection() {
        return setupDirection;
    }

    public void setSetupDirection(int setupDirection) {
        this.setupDirection = setupDirection;
    }

    public int getDetectionDrawEnable() {
        return detectionDrawEnable;
    }

    public int getInstallHeight() {
        return installHeight;
    }

    public void setInstallHeight(int installHeight) {
        this.installHeight = installHeight;
    }

    public int getBaseCrossLine() {
        return baseCrossLine;
    }

    public void setBaseCrossLine(int baseCrossLine) {
        this.baseCrossLine = baseCrossLine;
    }

    public void setDetectionDrawEnable(int detectionDrawEnable) {
        this.detectionDrawEnable = detectionDrawEnable;
    }

    /**
     * Builds a log string by concatenation, and a null corner prints as 'null' inside the quotes.
     * Only the corner strings and the ints from calibrationType through setupDirection are
     * included, so a new field shows up here only if it is added by hand. minHeight is printed
     * under the label setupHeight.
     */
    @Override
    public String toString() {
        return "P3DataEntity{" +
                "flux='" + flux + '\'' +
                ", fluy='" + fluy + '\'' +
                ", frdx='" + frdx + '\'' +
                ", frdy='" + frdy + '\'' +
                ", dlux='" + dlux + '\'' +
                ", dluy='" + dluy + '\'' +
                ", drdx='" + drdx + '\'' +
                ", drdy='" + drdy + '\'' +
                ", calibrationType=" + calibrationType +
                ", distanceToDoorEdge=" + distanceToDoorEdge +
                ", setupHeight=" + minHeight +
                ", distanceToImageCenter=" + distanceToImageCenter +
                ", distanceToLeftDoor=" + distanceToLeftDoor +
                ", distanceToRightDoor=" + distanceToRightDoor +
                ", setupDirection=" + setupDirection +
                '}';
    }
}
