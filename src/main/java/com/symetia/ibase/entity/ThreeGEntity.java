/*
 * Holds the cellular modem's status as parsed by Gson: the IMSI, IMEI and ICCID strings, network
 * and signal codes, addresses and module version text. Most fields are read-only; only
 * versioninfo, simCardStatus and dialStatus have setters. Fields without an initializer stay null
 * or 0 when their key is missing, while ipv6Address and iccid default to empty strings and ipType
 * defaults to -1.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 3G实体类
 */

public class ThreeGEntity { // G3Entity

	@SerializedName("IF")
	private String interfaceInfo;

	@SerializedName("IMSI")
	private String imsi;

	@SerializedName("IMEI")
	private String imei;

	@SerializedName("NT")
	private int nt;

	@SerializedName("NM")
	private int nm;

	@SerializedName("SIM")
	private String sim;

	@SerializedName("SI")
	private int si;

	@SerializedName("ST")
	private int st;

	@SerializedName("IP")
	private String ip;

	@SerializedName("SS")
	private int simCardStatus;

	@SerializedName("BS")
	private int dialStatus;

	@SerializedName("IP6")
	private String ipv6Address = "";

	/**
	 * -1 keeps an absent PRO key apart from a parsed 0.
	 */
	@SerializedName("PRO")
	private int ipType = -1;

	@SerializedName("EN")
	private int enable = 0;

	@SerializedName("ICCID")
	private String iccid = "";

	/**
	 * 1:DNRC G3. 2:“中科微” G3. 3:“移远” G3. 4:联创4G
	 */
	@SerializedName("MN")
	private int moduleName;

	/**
	 * M800 3G模组的子版本
	 */
	@SerializedName("MVER")
	private String subVersioninfo;

	/**
	 * G3的软件版本信息
	 */
	@SerializedName("SVER")
	private String versioninfo;

	/**
	 * Returns 0 when MN is absent, a value outside the codes listed above.
	 */
	public int getModuleName() {
		return moduleName;
	}

	/**
	 * @return G3的软件版本信息
	 */
	public String getVersioninfo() {
		return versioninfo;
	}

	public void setVersioninfo(String versioninfo) {
		this.versioninfo = versioninfo;
	}

	public String getImei() {
		return imei;
	}

	public int getNt() {
		return nt;
	}

	public int getNm() {
		return nm;
	}

	public String getSim() {
		return sim;
	}

	public int getSi() {
		return si;
	}

	public int getSt() {
		return st;
	}

	public String getIp() {
		return ip;
	}

	public int getSimCardStatus() {
		return simCardStatus;
	}

	public void setSimCardStatus(int simCardStatus) {
		this.simCardStatus = simCardStatus;
	}

	public int getDialStatus() {
		return dialStatus;
	}

	public void setDialStatus(int dialStatus) {
		this.dialStatus = dialStatus;
	}

	public String getInterfaceInfo() {
		return interfaceInfo;
	}

	public String getImsi() {
		return imsi;
	}

	public String getIpv6Address() {
		return ipv6Address;
	}

	public int getIpType() {
		return ipType;
	}

	public int getEnable() {
		return enable;
	}

	public String getIccid() {
		return iccid;
	}

	public String getSubVersioninfo() {
		return subVersioninfo;
	}

	@Override
	public String toString() {
		// Prints only imei, nt, nm, sim, st and si; addresses, status codes and versions are left
		// out.
		return "G3Entity [imei=" + imei + ", nt=" + nt + ", nm=" + nm + ", sim=" + sim + ", st=" + st + ", si=" + si + "]";
	}
}
