/*
 * Sends debug and error lines to the Android log, with or without a tag.
 */
package com.symetia.ibase;

import android.util.Log;

/**
 * 应用日志输出，未指定 TAG 时使用默认 TAG
 */
public class LogManager {

    /**
     * Used by the one-argument forms d(msg) and e(msg).
     */
    private static final String TAG = "LogManager";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
