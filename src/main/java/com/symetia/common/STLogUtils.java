/*
 * Static wrappers that pass tag and message straight to android.util.Log at debug or error level.
 */
package com.symetia.common;

import android.util.Log;

/**
 * SDK 内部日志输出
 */
public class STLogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
