// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the member the app calls.
package com.lidroid.xutils.util;

import android.util.Log;

/** Logging helper whose tag names the calling class, method and line. */
public class LogUtils {

    public static void e(String content) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1) + "."
                + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
        Log.e(tag, content);
    }
}
