/*
 * Holds Wi-Fi status parsed by Gson. MAC and IP carry no @SerializedName, so Gson matches them to
 * JSON keys spelled exactly MAC and IP.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * WiFi状态实体类.
 * 
 */
public class WifiStateEntity {

	@SerializedName("ID")
	private String id;

	@SerializedName("MS")
	private int ms = 0;

	/**
	 * Starts at -1, and ms starts at 0; each value is kept when its key is missing from the JSON.
	 */
	@SerializedName("SL")
	private int sl = -1;

	/** wifi的mac地址 **/
	private String MAC;

	/** wifi开启后分配的ip地址 **/
	private String IP;

	@SerializedName("IP6")
	private String ipv6Address;

	public String getMAC() {
		return MAC;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		this.IP = iP;
	}

	public String getIpv6Address() {
		return ipv6Address;
	}

	public void setIpv6Address(String ipv6Address) {
		this.ipv6Address = ipv6Address;
	}

	public String getId() {
		return id;
	}

	public int getMs() {
		return ms;
	}

	public int getSl() {
		return sl;
	}

	@Override
	public String toString() {
		// Prints only id, ms and sl; MAC, IP and the IPv6 address are left out.
		return "WifiEntity [id=" + id + ", ms=" + ms + ", sl=" + sl + "]";
	}
}
