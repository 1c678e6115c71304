// Stand-in for the recorder's SDK (a device, not rebuilt): process-wide SDK setup, and the LAN search
// that reports the stand-in recorder.
package com.symetia.manager;

import com.symetia.common.STVideoDecodeType;
import com.symetia.netdevice.StandInRecorder;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK-wide settings: log level, decoder, AES keys of encrypted video; device search.
 */
public class STManager {
    private static LogLevel sLogLevel = LogLevel.NORMAL;
    private static int sLogDays;
    private static STVideoDecodeType sDecodeType = STVideoDecodeType.SOFT;
    private static int sAesBits;
    private static String[] sAesKeys = new String[0];

    private STManager() {
    }

    /** Loads the native layer (RMNetSDK's library) before any device call. */
    public static void initMiddleWare() {
        try {
            Class.forName(RMNetSDK.class.getName(), true, STManager.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLogLevel(LogLevel level, int days) {
        sLogLevel = level;
        sLogDays = days;
    }

    public static void setVideoDecodeType(STVideoDecodeType type) {
        sDecodeType = type;
    }

    public static STVideoDecodeType getVideoDecodeType() {
        return sDecodeType;
    }

    public static void setAesInfo(int bits, String key, boolean video, boolean audio) {
        sAesBits = bits;
        sAesKeys = new String[]{key};
    }

    public static void setAllChannelAesInfo(int bits, boolean video, boolean audio, String... keys) {
        sAesBits = bits;
        sAesKeys = keys;
    }

    /** Searches the LAN; each recorder found arrives as a {"KEY":"DEVICEDISCOVER","PARAM":{...}} device message. */
    public static void SearchLocalDevice() {
        try {
            JSONArray devices = new JSONArray(RMNetSDK.LocalSearch("{}"));
            for (int i = 0; i < devices.length(); i++) {
                StandInRecorder.push(STNetDevMsgType.NMSG_JSON.getValue(),
                        new JSONObject().put("KEY", "DEVICEDISCOVER").put("PARAM", devices.getJSONObject(i)).toString());
            }
        } catch (JSONException e) {
            StandInRecorder.push(STNetDevMsgType.NMSG_OTHER_MSG.getValue(), "{}");
        }
    }
}
