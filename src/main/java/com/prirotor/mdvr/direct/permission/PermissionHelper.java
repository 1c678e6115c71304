package com.prirotor.mdvr.direct.permission;

import android.content.Context;
import android.location.LocationManager;

/**
 * Checks around the permissions the Wi-Fi scan depends on.
 */
public class PermissionHelper {

    /** True when the phone's location service is on (GPS or network), which Wi-Fi scans need. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off.
        if (locationManager == null) {
            return false;
        }
        // Either provider being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
