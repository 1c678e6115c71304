/*
 * Holds one cellular modem status block, which DevOpsEntity reuses for its 3G, 4G and 5G keys.
 * IMEI, SIM, IP and the version are strings, and every other field is an int that stays 0 when its
 * key is absent.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
"G3":

 *	"IMEI":"12346",			3G-IMEI
 *	"NT":0	,				3G类型
 *	"NM":0	,				网络强度
 *	"SIM":"12346",			3G-SIM卡
 *	"ST":1,					3G-SIM卡状态:1连接,0断开
 *	"SI":0						信号等级（0-100）
 */
public class ThreeGEntity {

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

	/**
	 * The keys BS and SS are exposed as dialStatus and simCardStatus. DevOpsEntity's notes list SS
	 * 0 as normal and give larger values as specific SIM or dial failures, for example 18 for no
	 * IP address obtained.
	 */
	@SerializedName("BS")
	private int dialStatus;

	@SerializedName("SS")
	private int simCardStatus;

	@SerializedName("SVER")
	private String versioninfo;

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

	/**
	 * This prints only imei, nt, nm, sim, st and si, leaving out ip, dial status, SIM card status
	 * and version.
	 */
	@Override
	public String toString() {
		return "G3Entity [imei=" + imei + ", nt=" + nt + ", nm=" + nm + ", sim=" + sim + ", st=" + st + ", si=" + si
				+ "]";
	}
	
	
}
