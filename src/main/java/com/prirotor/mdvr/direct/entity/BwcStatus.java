/*
 * Gson model of one BWC entry: its channel, police and device IDs, and a connection status code.
 * getBwcConnectStatus turns that code into a localized label for display.
 */
package com.prirotor.mdvr.direct.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;

import java.io.Serializable;

/**
 * BWC状态信息
 *
 */

public class BwcStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    // bwc连接状态类型.
    public static final int DEVICE_OFLINE = 0;
    public static final int NOT_AUTHENTICATED_LOGIN = 1;
    public static final int AUTHENTICATED_LOGIN = 2;

    @SerializedName("CHANNEL")
    private int channel;// 设备通道

    @SerializedName("POLICEID")
    private String policeId;// POLICEID

    @SerializedName("DEVICEID")
    private String deviceId;// DEVICEID

    @SerializedName("STATUS")
    private int status;// 连接状态

    public String getPoliceId() {
        return policeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Only 1 and 2 have their own strings. 0 and any unknown code, such as 5, fall through to the
     * offline label. A non-null Context is needed for the resource lookup.
     */
    public String getBwcConnectStatus(Context con) {
        if (NOT_AUTHENTICATED_LOGIN == status) {
            return con.getResources().getString(R.string.bwc_status_name_status_not_authenticated_login);
        } else if (AUTHENTICATED_LOGIN == status) {
            return con.getResources().getString(R.string.bwc_status_name_status_authentication_login);
        } else {
            // 其他各类状态都显示为离线.
            return con.getResources().getString(R.string.bwc_status_name_status_device_offline);
        }
    }
}
