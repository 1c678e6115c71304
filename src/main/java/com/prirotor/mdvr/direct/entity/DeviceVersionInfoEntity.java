/*
 * Maps a device's version reply, as in the sample JSON below. Gson fills the nested DEVINFO
 * object, the ERRORCAUSE text and the ERRORCODE number, and callers read them through the getters.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 *映射主机返回数据   
 */
public class DeviceVersionInfoEntity {

	/* {"DEVINFO":{"DEVTYPE":867,"DEVCLASS":257,"DEVVERSION":"NVR.00.01.00.01","DEVMODEL":"ZMP-5104HPGRM3S2Nxxx","DEVTOTALCHL":4,"DEVNAME":"zmp0001"},"ERRORCAUSE":"Ret_Ok","ERRORCODE":0}*/

	@SerializedName("DEVINFO")
	private VersionInfoEntity versionInfoEntity;
	/**
	 * 错误提示
	 */
	@SerializedName("ERRORCAUSE")
	private String errorCause;
	/**
	 * This is an int, so it stays 0 when the reply omits ERRORCODE, which is the same value the
	 * sample pairs with "Ret_Ok".
	 */
	@SerializedName("ERRORCODE")
	private int errorCode;

	public VersionInfoEntity getVersionInfoEntity() {
		return versionInfoEntity;
	}

	public void setVersionInfoEntity(VersionInfoEntity versionInfoEntity) {
		this.versionInfoEntity = versionInfoEntity;
	}

	public String getErrorCause() {
		return errorCause;
	}

	public void setErrorCause(String errorCause) {
		this.errorCause = errorCause;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * String concatenation prints the nested object through its own toString, or "null" when
	 * DEVINFO was absent.
	 */
	@Override
	public String toString() {
		return "DeviceVersionInfoEntity [versionInfoEntity=" + versionInfoEntity + ", errorCause=" + errorCause
				+ ", errorCode=" + errorCode + "]";
	}
	
}
