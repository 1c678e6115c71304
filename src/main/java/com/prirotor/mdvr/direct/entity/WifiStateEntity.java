/*
 * Holds the Wi-Fi block of a status reply. Gson fills the name, the mode and the signal level, and
 * the class has getters but no setters.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * "WIFI":
 * 	"ID":"123",				WI-FI名称
 * 	"MS":1,					主机模式	1-Master，0-WI-FI
 *	"SL":1					信号强度	信号强度等级（0-10）
 */
public class WifiStateEntity {

	@SerializedName("ID")
	private String id;
	
	@SerializedName("MS")
	private int ms;
	
	@SerializedName("SL")
	private int sl;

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
		return "WifiEntity [id=" + id + ", ms=" + ms + ", sl=" + sl + "]";
	}
	
}
