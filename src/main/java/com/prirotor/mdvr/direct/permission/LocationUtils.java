package com.prirotor.mdvr.direct.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

/**
 * Asks the location service for one fix, so that the phone's location is current when the
 * Wi-Fi list is scanned.
 */
public class LocationUtils {

    private static final String TAG = "LocationUtils";

    public static void requestLocation(Context context) {
        // Either fine or coarse location is enough. With neither, requesting an update throws
        // SecurityException, so return quietly.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Prefer the network provider when it is on; otherwise try GPS.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // Both off: no fix can come, so nothing is requested.
        if (!locationManager.isProviderEnabled(provider)) {
            return;
        }
        // One update only, delivered on the main looper so this can be called from any thread. The
        // fix is only logged; the point is to refresh the phone's location.
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.d(TAG, "location " + location.getLatitude() + "," + location.getLongitude());
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
