/*
 * Keeps one thumbnail frame per integer index in a process-wide synchronized map, so playback code
 * can write frames and read them back later. removeAllBitmap empties the map.
 */
package com.prirotor.mdvr.direct.util;

import android.util.Log;

import com.garritix.video.view.VideoView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 控制回放时图片缓存
 */
public class PlaybackBitmapCache {

    private static final String TAG = "PlaybackBitmapCache";
    private static final boolean DEBUG = true;

    public static Map<Integer, VideoView.LittleBitmap> mBitmapDataMap = Collections.synchronizedMap(new HashMap<Integer, VideoView.LittleBitmap>());

    public static void wirteBitmap(int index, VideoView.LittleBitmap data) {
        if (DEBUG)
            Log.d(TAG, "wirteBitmap(" + index + "," + data + ") ");
        // A null entry or one without pixel data is skipped, so any earlier frame stored for that
        // index stays in place.
        if (data != null && data.getData() != null)
            mBitmapDataMap.put(index, data);
    }

    public static VideoView.LittleBitmap readBitmap(int index) {
        if (DEBUG)
            Log.d(TAG, "readBitmap(" + index + ") " + mBitmapDataMap.get(index));
        return mBitmapDataMap.get(index);
    }

    public static void removeAllBitmap() {
        mBitmapDataMap.clear();
    }

}
