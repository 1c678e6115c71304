/*
 * Static network helpers that keep no state: one reports whether an active network is available,
 * one formats the current Wi-Fi IPv4 address, and one returns the first non-loopback IPv4 address
 * across all interfaces.
 */
package com.ixnovia.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetWorkUtils {

	/**
	 * 检查是否连接网络
	 */
	public static boolean checkEnable(Context context) {
		boolean enabled = false;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo localNetworkInfo = manager.getActiveNetworkInfo();
		// A null active network means no connection, so availability is checked only when one
		// exists.
		if ((localNetworkInfo != null) && (localNetworkInfo.isAvailable())) {
			enabled = true;
		}
		return enabled;
	}

	// 获取IP地址 Wifi
	public static String getLocalIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();

		// The low byte is printed first, so 0x0100A8C0 becomes 192.168.0.1.
		return String.format("%d.%d.%d.%d", (ipAddress & 0xff),
				(ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
				(ipAddress >> 24 & 0xff));

	}

	
	// 获取IP地址
	public static String getIpAddress() {
		try {
			for (final Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				final NetworkInterface intf = en.nextElement();
				for (final Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					final InetAddress inetAddress = enumIpAddr.nextElement();
					// The first match in the platform's interface order wins; IPv6 addresses are
					// skipped.
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no match exists or the enumeration threw.
		return null;
	}
}
