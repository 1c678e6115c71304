/*
 * Holds one set of calibration coordinates. It is passed between screens as a Serializable and
 * read or written as JSON by Gson under the upper-case keys in the annotations.
 * FragmentP3NewEditImageDialog fills FLUX, FLUY, FRDX and FRDY with the left and right endpoints
 * of the saved line as decimal strings. It leaves the D-prefixed fields and CM as they were.
 */
package com.prirotor.mdvr.direct.p3_new;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P3DataNewEntity implements Serializable {
    /**
     * CM is an int, so it reads 0 when the JSON lacks the key or when either constructor is used.
     */
    @SerializedName("CM")
    private int calibrationType;
    /**
     * The coordinates are kept as strings and stay null until set.
     */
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

    public P3DataNewEntity() {
    }

    /**
     * Sets all eight coordinate strings but not calibrationType, which stays 0.
     */
    public P3DataNewEntity(String flux, String fluy, String frdx, String frdy, String dlux, String dluy, String drdx, String drdy) {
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

    public void setFlux(String flux) {
        this.flux = flux;
    }

    public void setFluy(String fluy) {
        this.fluy = fluy;
    }

    public void setFrdx(String frdx) {
        this.frdx = frdx;
    }

    public void setFrdy(String frdy) {
        this.frdy = frdy;
    }

    public void setDlux(String dlux) {
        this.dlux = dlux;
    }

    public void setDluy(String dluy) {
        this.dluy = dluy;
    }

    public void setDrdx(String drdx) {
        this.drdx = drdx;
    }

    public void setDrdy(String drdy) {
        this.drdy = drdy;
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
}
