// Stand-in for KLog (com.socks.library, not served by Maven Central): the static methods the app
// calls, logging through android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Logging helper: a tag and any number of objects per line, and indented JSON. */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static final int JSON_INDENT = 4;

    private KLog() {
    }

    /**
     * Each message goes out in a single Log call here, so logcat cuts off long ones. KLog splits
     * long messages into 4000-character pieces.
     */
    public static void d(String tag, Object... objects) {
        Log.d(tag, join(objects));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, join(objects));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag, join(objects));
    }

    /** Logs the JSON text indented; text that is not a JSON object or array is logged as it is. */
    public static void json(String tag, String json) {
        String message;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(JSON_INDENT);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(JSON_INDENT);
            } else {
                message = json;
            }
        } catch (JSONException e) {
            message = e.getMessage() + "\n" + json;
        }
        Log.d(tag, String.valueOf(message));
    }

    private static String join(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            sb.append("Param[").append(i).append("] = ").append(objects[i]).append('\n');
        }
        return sb.toString();
    }
}
