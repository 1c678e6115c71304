/*
 * Read-only Gson holder for two version strings under the keys MPUV and MCUV. There are no
 * setters, so a key missing from the JSON leaves its field null.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class SoftwareInfoEntity {

	@SerializedName("MPUV")
	private String mpuv;
	
	@SerializedName("MCUV")
	private String mcnv;

	public String getMcnv() {
		return mcnv;
	}
	
	public String getMpuv() {
		return mpuv;
	}
	
	@Override
	public String toString() {
		return "SWIEntity [mcnv=" + mcnv + ", mpuv=" + mpuv + "]";
	}
}
