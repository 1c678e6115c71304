/*
 * Holds three strings that Gson reads from the JSON keys SN, ST and TZ. There are no setters, so
 * the values come only from deserialization.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class BaseInfoEntity {

	@SerializedName("SN")
	private String sn;

	@SerializedName("ST")
	private String st;

	@SerializedName("TZ")
	private String tz;

	public BaseInfoEntity() {
		super();
	}

	public String getSn() {
		return sn;
	}

	public String getSt() {
		return st;
	}

	public String getTz() {
		return tz;
	}

	@Override
	public String toString() {
		return "BIEntity [sn=" + sn + ", st=" + st + ", tz=" + tz + "]";
	}

}
