/*
 * Holds one set of parameters carried as JSON through Gson, where each field's @SerializedName
 * key, such as FLUX, CM or IH, is the wire name instead of the Java name. The eight String fields
 * are set only by the constructor and are read back through getters. The int fields are filled
 * either by deserialization or by their setters, except doorPosition, which has no setter.
 * toString produces a one-line dump of the fields.
 */
package com.prirotor.mdvr.direct.p3common;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson builds instances without running the constructor
 * below and writes fields straight from the JSON. A key absent from the JSON leaves its String
 * null or its int 0.
 */
public class P3DataEntity {
    @SerializedName("FLUX")
    private String flux;
    @SerializedName("FLUY")
    private String fluy;
    @SerializedName("FRDX")
    private String frdx;
    @SerializedName("FRDY")
    private String frdy;
    @SerializedName("DLUX")
    private String dlux;
    @SerializedName("DLUY")
    private String dluy;
    @SerializedName("DRDX")
    private String drdx;
    @SerializedName("DRDY")
    private String drdy;

    /**
     * Because a missing key and an explicit 0 both give 0, a reader cannot tell from these ints
     * whether a value was sent.
     */
    @SerializedName("CM")
    private int calibrationType;
    @SerializedName("IDD")
    private int distanceToDoorEdge;
    @SerializedName("IH")
    private int setupHeight;
    @SerializedName("IICD")
    private int distanceToImageCenter;
    @SerializedName("ILDD")
    private int distanceToLeftDoor;
    @SerializedName("IRDD")
    private int distanceToRightDoor;
    @SerializedName("ISD")
    private int setupDirection;
    /**
     * With no setter, this value is written only by deserialization in the code shown.
     */
    @SerializedName("DP")
    private int doorPosition;

    /**
     * Strings are stored as given, including null, while every int stays 0 until a setter is
     * called. Serializing a freshly built instance with default Gson settings therefore sends each
     * int key, for example "CM":0, and leaves out any key whose String is null.
     */
    public P3DataEntity(String flux, String fluy, String frdx, String frdy, String dlux, String dluy, String drdx, String drdy) {
        this.flux = flux;
        this.fluy = fluy;
        this.frdx = frdx;
        this.frdy = frdy;
        this.dlux = dlux;
        this.dluy = dluy;
        this.drdx = drdx;
        this.drdy = drdy;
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

    /**
     * The setters store any int without a range check.
     */
    public void setCalibrationType(int calibrationType) {
        this.calibrationType = calibrationType;
    }

    public int getDistanceToDoorEdge() {
        return distanceToDoorEdge;
    }

    public void setDistanceToDoorEdge(int distanceToDoorEdge) {
        this.distanceToDoorEdge = distanceToDoorEdge;
    }

    public int getSetupHeight() {
        return setupHeight;
    }

    public void setSetupHeight(int setupHeight) {
        this.setupHeight = setupHeight;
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

    public int getDoorPosition() {
        return doorPosition;
    }

    @Override
    public String toString() {
        // Null strings still appear inside the quotes, so a null flux prints as flux='null'.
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
                ", setupHeight=" + setupHeight +
                ", distanceToImageCenter=" + distanceToImageCenter +
                ", distanceToLeftDoor=" + distanceToLeftDoor +
                ", distanceToRightDoor=" + distanceToRightDoor +
                ", setupDirection=" + setupDirection +
                '}';
    }
}
