/*
 * Reads and writes per-channel video image quality through mDvrNet. getParams gathers five values
 * through one-element out-arrays into a string-keyed map, together with the call's status.
 * setParams forwards five values unchanged.
 */
package com.prirotor.mdvr.direct.biz;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class VideoParamsImpl implements IVideoParamsBiz {

    private static final String TAG = "VideoParamsImpl";

    private static final boolean DEBUG = true;

    /**
     * The map always holds six keys. "result" carries GetVideoQuality's return. A value slot the
     * call leaves unwritten stays 0, so callers should check "result" before trusting the five
     * values.
     */
    @Override
    public Map<String, Integer> getParams(int channel) {
        if (DEBUG) Log.d(TAG, "getParams(" + channel + ")");
        int[] chroma = new int[1];
        int[] luminance = new int[1];
        int[] contrast = new int[1];
        int[] saturation = new int[1];
        int[] acutance = new int[1];

        int retGetVQuality = mDvrNet.GetVideoQuality(channel, chroma,
                luminance, contrast, saturation, acutance);

        Map<String, Integer> data = new HashMap<String, Integer>();
        data.put("result", Integer.valueOf(retGetVQuality));
        data.put("chroma", Integer.valueOf(chroma[0]));
        data.put("luminance", Integer.valueOf(luminance[0]));
        data.put("contrast", Integer.valueOf(contrast[0]));
        data.put("saturation", Integer.valueOf(saturation[0]));
        data.put("acutance", Integer.valueOf(acutance[0]));
        if (DEBUG) Log.d(TAG, "getParams(void) data=" + data);
        return data;
    }

    /**
     * Values are forwarded as given, with no range check, and SetVideoQuality's status is
     * returned.
     */
    @Override
    public int setParams(int channel, int chroma, int luminance, int contrast, int saturation,
            int acutance) {
        if (DEBUG)
            Log.d(TAG, "setParams():通道(" + channel + "),色度(" + chroma + "),亮度(" + luminance +
                    "),对比度(" + contrast + "),饱和度(" + saturation + "),锐度(" + acutance + ")");
        return mDvrNet.SetVideoQuality(channel, chroma, luminance, contrast, saturation, acutance);
    }

}
