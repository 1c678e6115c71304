/*
 * Read-only Gson target for one remote device: five int codes from the keys CH, DT, DM, LS and CS.
 * It has no setters, so its values come only from deserialization. A key missing from the JSON
 * leaves its field at 0.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

import com.google.gson.annotations.SerializedName;

public class RemoteDevice {
    @SerializedName("CH")
    private int channel;

    @SerializedName("DT")
    private int deviceType;

    @SerializedName("DM")
    private int calibrationMode;

    @SerializedName("LS")
    private int onlineState;

    @SerializedName("CS")
    private int calibrationState;

    public int getChannel() {
        return channel;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getCalibrationMode() {
        return calibrationMode;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public int getCalibrationState() {
        return calibrationState;
    }
}
