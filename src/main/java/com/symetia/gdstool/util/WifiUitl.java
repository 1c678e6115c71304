/*
 * Wraps a static WifiManager in static helpers for scanning, building and adding network
 * configurations, connecting, disconnecting and reading connection details. setmWifiManager must
 * be called first, because every method except createWifiConfiguration and getSignalNumsLevel
 * dereferences that shared field. A connection can be made by building a configuration with
 * createWifiConfiguration, passing it to addNetWork to get a network id, and handing that id to
 * connect.
 */
package com.symetia.gdstool.util;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class WifiUitl {
	private static WifiManager mWifiManager;

	public static void setmWifiManager(WifiManager manager) {
		mWifiManager = manager;
	}

	public static boolean startStan() {
		return mWifiManager.startScan();
	}

	public static List<ScanResult> getScanResults() {
		List<ScanResult> list = mWifiManager.getScanResults();
		// Returns an empty list instead of null, so callers can iterate without a null check.
		if (list == null) {
			return new ArrayList<ScanResult>();
		}
		return list;
	}

	public static void enableWifiNetwork() {
		if (!mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(true);
		}
	}

	public static boolean connect(int index) {
		// With true as the second argument, the framework disables the other configured networks
		// while it tries this one.
		return mWifiManager.enableNetwork(index, true);
	}

	public static WifiConfiguration createWifiConfiguration(String SSID,
			String password, WifiCipherType type) {
		WifiConfiguration configuration = new WifiConfiguration();
		// The bit sets are cleared so that only the flags set by the chosen branch below apply.
		configuration.allowedAuthAlgorithms.clear();
		configuration.allowedGroupCiphers.clear();
		configuration.allowedKeyManagement.clear();
		configuration.allowedPairwiseCiphers.clear();
		configuration.allowedProtocols.clear();
		// The SSID is wrapped in double quotes, the form WifiConfiguration uses for a text SSID;
		// for example, MyNet is stored as "MyNet" with the quotes included.
		configuration.SSID = "\"" + SSID + "\"";

		if (type == WifiCipherType.WIFICIPHER_NOPASS) {
			configuration.wepKeys[0] = "\"\"";// \"\"如果该属性无值则引号间填写空值
			configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.NONE);
			configuration.wepTxKeyIndex = 0;  
			return configuration ;
		}

		if (type == WifiCipherType.WIFICIPHER_WEP) {
			
			// The password is quoted so the framework treats it as a text key rather than a hex
			// key.
			configuration.wepKeys[0] = "\"" + password + "\"";
			configuration.wepTxKeyIndex = 0;
			// With hiddenSSID set, the device probes for the SSID by name, so it can join a
			// network that does not broadcast its name.
			configuration.hiddenSSID = true;
			configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			return configuration ;
		}
		if (type == WifiCipherType.WIFICIPHER_WPA) {
			// The quoted password is taken as a text passphrase.
			configuration.preSharedKey = "\"" + password + "\"";
			configuration.hiddenSSID = true;
			configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

			configuration.status = WifiConfiguration.Status.ENABLED;
			return configuration ;
		}
		// Only a null type reaches this line, because each of the three enum values returns above.
		return null ;
	}

	public static int addNetWork(WifiConfiguration configuration) {
		// Returns the new network id, or -1 if the framework rejects the configuration.
		return mWifiManager.addNetwork(configuration);
	}

	public static int getSignalNumsLevel(int rssi, int numLevel) {
		// Maps an RSSI to a level from 0 to numLevel - 1; for example, numLevel 5 gives a level
		// between 0 and 4.
		return WifiManager.calculateSignalLevel(rssi, numLevel);
	}

	public static WifiInfo getConntectionInfo() {
		return mWifiManager.getConnectionInfo();
	}

	public static WifiConfiguration isConfiguration(String SSID) {

		List<WifiConfiguration> config = mWifiManager.getConfiguredNetworks();
		// Returns the first match only; getConfiguredNetworks may return null, in which case
		// null is returned.
		if (config == null) {
			return null;
		}
		for (WifiConfiguration wi : config) {
			// The match is exact and case-sensitive, so the SSID passed in must include the
			// surrounding quotes that createWifiConfiguration adds.
			if (wi.SSID.equals(SSID)) {
				return wi;
			}
		}
		return null;
	}

	public static boolean removeConfiguration(int networkId) {
		return mWifiManager.removeNetwork(networkId);
	}

	public static boolean saveConfiguration() {
		return mWifiManager.saveConfiguration();
	}

	public static boolean disconnect() {
		return mWifiManager.disconnect();
	}

	public static boolean disableNetwork(int networkId) {

		return mWifiManager.disableNetwork(networkId);
	}

	public static String getMac() {
		return mWifiManager.getConnectionInfo().getMacAddress();
	}
	public static boolean reconnect(){
		return mWifiManager.reconnect();
	}
	public static String getGateway(){
		String gateway = "";
		// The DHCP gateway is held as an int and converted to an address here.
		InetAddress adress = NetworkUtils.intToInetAddress(mWifiManager
				.getDhcpInfo().gateway);
		
		// If the conversion gives null, the empty string is returned.
		if (adress != null) {
			gateway = adress.getHostAddress();
		}
		return gateway;
	}
	
	/**
	 * 几种加密类型
	 */
	public enum WifiCipherType {
		/**
		 * Selects which branch of createWifiConfiguration fills in the security settings.
		 */
		WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
	}
}
