package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Login data of a passenger counter (APC) handed over by the device's parameter page through the
 * JS bridge: address, account, channel and counter type.
 */
public class ApcData {

    /** Counter types carried in TYPE. */
    public enum ApcType {
        /**
         * Values as carried in TYPE: 1 for P3, 2 for P5.
         */
        P3(1),
        P5(2);

        private final int value;

        ApcType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Filled only by Gson from the bridge JSON. There are no setters.
     */
    @SerializedName("IP")
    private String ip;
    @SerializedName("PORT")
    private int port;
    @SerializedName("USER")
    private String user;
    @SerializedName("PWD")
    private String pwd;
    @SerializedName("CHN")
    private int chn;
    @SerializedName("TYPE")
    private int type;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPwd() {
        return pwd;
    }

    public int getChn() {
        return chn;
    }

    /**
     * The raw TYPE value. Compare it with ApcType.getValue(); other values match neither type.
     */
    public int getType() {
        return type;
    }
}
