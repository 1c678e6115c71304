package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The M3G.MP branch of the device configuration: mobile network type, authentication, APN,
 * account and dial number.
 */
public class MPEntity {

    /**
     * Keys follow the device's short names. Changing a SerializedName value stops the field from
     * being read or written.
     */
    @SerializedName("NT")
    private int networkType;
    @SerializedName("CT")
    private int certification;
    /**
     * The capitalised field name does not matter to Gson here; the annotation sets the key.
     */
    @SerializedName("APN")
    private String APN;
    @SerializedName("UN")
    private String userName;
    /**
     * Written back under PW exactly as set here.
     */
    @SerializedName("PW")
    private String password;
    /**
     * Kept as text, so leading zeros and symbols survive.
     */
    @SerializedName("NM")
    private String number;

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public String getAPN() {
        return APN;
    }

    public void setAPN(String APN) {
        this.APN = APN;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
