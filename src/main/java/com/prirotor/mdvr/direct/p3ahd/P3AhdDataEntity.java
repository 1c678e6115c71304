/*
 * Carries one set of calibration values between JSON and code through Gson, which matches each
 * field to the key in its @SerializedName annotation. Gson writes fields by reflection, not
 * through the constructor or setters. Any field whose key is absent keeps its default: null for
 * the strings, 0 for the ints. The constructor fills only the eight coordinate strings, leaving
 * the integer settings at 0 until setters fill them before serialization.
 */
package com.prirotor.mdvr.direct.p3ahd;

import com.google.gson.annotations.SerializedName;

public class P3AhdDataEntity {

    /**
     * The eight coordinates are kept as strings and passed through as they are; nothing here
     * parses or checks them.
     */
    @SerializedName("FLUX") private String flux;
    @SerializedName("FLUY") private String fluy;
    @SerializedName("FRDX") private String frdx;
    @SerializedName("FRDY") private String frdy;
    @SerializedName("DLUX") private String dlux;
    @SerializedName("DLUY") private String dluy;
    @SerializedName("DRDX") private String drdx;
    @SerializedName("DRDY") private String drdy;
    /**
     * Integer settings are read from and written to JSON as numbers; a missing key leaves 0.
     */
    @SerializedName("CM") private int calibrationType;
    @SerializedName("IDD") private int distanceToDoorEdge;
    @SerializedName("IH") private int setupHeight;
    @SerializedName("IICD") private int distanceToImageCenter;
    @SerializedName("ILDD") private int distanceToLeftDoor;
    @SerializedName("IRDD") private int distanceToRightDoor;
    @SerializedName("ISD") private int setupDirection;
    /**
     * This field has only a getter, so in this class it takes a value only from JSON.
     */
    @SerializedName("DP") private int doorPosition;

    /**
     * These three keys are serialized with the rest; direction has no accessor in this class, so
     * it is set and read only through Gson.
     */
    @SerializedName("DIR") private int direction;
    @SerializedName("PFE") private int fileterOfwheelchairs;
    @SerializedName("ACE") private int ifCountWhenAccTurnOf;

    /**
     * Builds an object holding just the coordinates; every int field starts at 0 until a setter or
     * Gson changes it.
     */
    public P3AhdDataEntity(String flux, String fluy,
                           String frdx, String frdy,
                           String dlux, String dluy,
                           String drdx, String drdy) {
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

    public int getFileterOfwheelchairs() {
        return fileterOfwheelchairs;
    }

    public void setFileterOfwheelchairs(int fileterOfwheelchairs) {
        this.fileterOfwheelchairs = fileterOfwheelchairs;
    }

    public int getIfCountWhenAccTurnOf() {
        return ifCountWhenAccTurnOf;
    }

    public void setIfCountWhenAccTurnOf(int ifCountWhenAccTurnOf) {
        this.ifCountWhenAccTurnOf = ifCountWhenAccTurnOf;
    }

    /**
     * Lists the coordinates and calibration ints under the label P3DataEntity. doorPosition,
     * direction and the last two flags are left out, so a logged value does not show them.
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
                ", setupHeight=" + setupHeight +
                ", distanceToImageCenter=" + distanceToImageCenter +
                ", distanceToLeftDoor=" + distanceToLeftDoor +
                ", distanceToRightDoor=" + distanceToRightDoor +
                ", setupDirection=" + setupDirection +
                '}';
    }
}
