package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's Wi-Fi helper: the GDS tool's {@link com.symetia.gdstool.util.WifiUitl} (scan, configure,
 * connect) plus what the login and session screens need on top of it. setmWifiManager must be
 * called first.
 */
public class WifiUitl extends com.symetia.gdstool.util.WifiUitl {

    /**
     * Applies to connect and to read separately, so one check can take about 6 s.
     */
    private static final int CHECK_TIMEOUT_MS = 3000;

    /**
     * Methods below read this and throw NullPointerException if setmWifiManager has not been
     * called.
     */
    private static WifiManager sWifiManager;

    public static void setmWifiManager(WifiManager manager) {
        sWifiManager = manager;
        // The base class keeps its own copy, which the inherited methods used here read.
        com.symetia.gdstool.util.WifiUitl.setmWifiManager(manager);
    }

    public static WifiManager getWifiManager() {
        return sWifiManager;
    }

    /** Turns Wi-Fi on when it is off. */
    public static void enableWifiNetwork(Context context) {
        // The context is not used.
        enableWifiNetwork();
    }

    /** True when Wi-Fi is on and joined to a network. */
    public static boolean isConnect() {
        if (!sWifiManager.isWifiEnabled()) {
            return false;
        }
        WifiInfo info = sWifiManager.getConnectionInfo();
        // Network id -1 means Wi-Fi is on but not joined to any network.
        return info != null && info.getNetworkId() != -1;
    }

    /** True when the access point needs a key (WEP, WPA/WPA2 or enterprise). */
    public static boolean isNeedPassword(ScanResult scanResult) {
        String capabilities = scanResult.capabilities;
        // Null capabilities count as open.
        return capabilities != null && (capabilities.contains("WEP") || capabilities.contains("WPA")
                || capabilities.contains("PSK") || capabilities.contains("EAP"));
    }

    /** True when the last scan saw the access point (ssid with or without quotes). */
    public static boolean isWifiApExist(String ssid) {
        // Scan results hold SSIDs without quotes, so strip them before comparing.
        String name = unquote(ssid);
        for (ScanResult result : getScanResults()) {
            if (name.equals(result.SSID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any stored configuration of ssid with one built from password and the scan
     * capabilities, then joins it; returns whether the join was accepted.
     */
    public static boolean connectToSsid(String ssid, String password, String capabilities) {
        // Anything without WEP or WPA in capabilities, null included, is joined as open; "WPA2"
        // also matches WPA.
        WifiCipherType type = WifiCipherType.WIFICIPHER_NOPASS;
        if (capabilities != null && capabilities.contains("WEP")) {
            type = WifiCipherType.WIFICIPHER_WEP;
        } else if (capabilities != null && capabilities.contains("WPA")) {
            type = WifiCipherType.WIFICIPHER_WPA;
        }
        String name = unquote(ssid);
        // Stored configurations hold the SSID in quotes.
        WifiConfiguration configuration = isConfiguration("\"" + name + "\"");
        if (configuration != null) {
            // The old entry is removed so a changed password takes effect.
            disableNetwork(configuration.networkId);
            removeConfiguration(configuration.networkId);
        }
        configuration = createWifiConfiguration(name, password, type);
        int id = addNetWork(configuration);
        // -1 means the system refused the configuration.
        if (id == -1) {
            return false;
        }
        // Saved before connecting, so the new entry persists.
        saveConfiguration();
        return connect(id);
    }

    /** True when ip is the gateway of a GDS box hotspot (SSID "GDS_..."). */
    public static boolean isGdsLogin(String ip) {
        // Throws if setmWifiManager has not been called.
        WifiInfo info = sWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return false;
        }
        // The SSID may come quoted, so strip it before the prefix check. The gateway must also
        // match ip exactly.
        return unquote(info.getSSID()).startsWith("GDS_") && getGateway().equals(ip);
    }

    /** True when urlString answers an HTTP GET with 200 within a few seconds. */
    public static boolean isNetworkAvailable(String urlString) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setConnectTimeout(CHECK_TIMEOUT_MS);
            connection.setReadTimeout(CHECK_TIMEOUT_MS);
            // Any code but 200 counts as unavailable.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                // Disconnect in every case to release the connection.
                connection.disconnect();
            }
        }
    }

    /** Like {@link #isNetworkAvailable(String)}, but false at once when the phone has no network. */
    public static boolean isNetworkAvailable(Context context, String urlString) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return isNetworkAvailable(urlString);
    }

    private static String unquote(String ssid) {
        // length > 1 keeps a lone quote from reaching substring(1, 0), which would throw. For
        // example, "\"GDS_1\"" becomes "GDS_1".
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
