package com.prirotor.mdvr.direct.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Android 13 (API 33) asks for the notification permission at run time; the task progress
 * notifications need it.
 */
public class SDK33NotificationUtil {

    /**
     * A literal rather than a Manifest.permission constant, which only has this name from API 33.
     */
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * The answer reaches the activity's onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_CODE = 33;

    public static void requestNotificationPermission(Activity activity) {
        // Below 33 the permission is granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{POST_NOTIFICATIONS}, REQUEST_CODE);
        }
    }
}
