/*
 * Keeps one integer per video channel, read from a JSON "FMT" array, and answers whether a
 * channel's value is 7 or 8. initData replaces the list only when the new array differs;
 * hasFMT_Data and isPBM1080 read it afterwards, and getInstance hands out one shared instance
 * created on first use.
 */
package com.prirotor.mdvr.direct.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class PBMManager{
    private final String TAG = "PBM简易标定";
    public ArrayList<Integer> channelPx;
    private boolean handNow = false;
    private volatile static PBMManager instance;

    public PBMManager() {
        channelPx = new ArrayList<>();
        handNow = false;
        channelPx.clear();
    }

    public static PBMManager getInstance() {
        if (instance == null) {
            synchronized (PBMManager.class) {
                if (instance == null) {
                    instance = new PBMManager();
                }
            }
        }
        return instance;
    }

    public void release() {
        try {
            channelPx.clear();
        } catch (Exception e) {
        }
    }

    public boolean hasFMT_Data() {
        return channelPx.size()>0;
    }

    public boolean isPBM1080(int channel){
        if(channelPx.size()>0){
            Log.d(TAG, "isPBM1080 channel = "+channel);
            Log.d(TAG, "isPBM1080 data = "+new Gson().toJson(channelPx));
            // The bounds checks come first, so a negative channel or one past the end returns
            // false instead of throwing; with [7, 2], channel 0 is true, while channels 1 and 5
            // are false.
            if(	channel>=0&&channel < channelPx.size() && (channelPx.get(channel) == 7 || channelPx.get(channel) == 8)){
             return true;
            }
        }
        return false;
    }

    public void initData(JSONObject mJsonObject) {
        if(handNow){
            return;
        }
        handNow = true;
        // Starts empty, so a missing or non-array FMT leaves an empty list; if the current list
        // has entries, that counts as different and clears them.
        ArrayList<Integer> newChannelPx = new ArrayList<>();
        try {
            TypeToken<ArrayList<Integer>> type = new TypeToken<ArrayList<Integer>>() {};
            String data = mJsonObject.getJSONArray("FMT").toString();
            newChannelPx = new Gson().fromJson(data, type.getType());
        } catch (JSONException e) {
            Log.i(TAG, "initData: json parse error "+e.getMessage());
        }
        boolean channelPxSame =  true;
        if(newChannelPx==null||!newChannelPx.equals(channelPx)){
            channelPxSame = false;
        }
        if(!channelPxSame){
            channelPx.clear();
            if(newChannelPx!=null){
                channelPx.addAll(newChannelPx);
            }
            Log.i(TAG, "initData: different with old array, repace all");
        }

        handNow = false;
        Log.i(TAG, "initData: "+
                channelPx.stream().map(integer -> integer.toString()).collect(Collectors.joining(",")));
    }
}
