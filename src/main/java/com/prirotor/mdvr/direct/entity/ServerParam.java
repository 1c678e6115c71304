/*
 * Holds server connection settings in two groups. The first group is mapped by Gson under short
 * uppercase keys (EN, NWT, CP, MS, CS and the port keys). The second group is plain strings with
 * no annotations, which Gson would read and write under their Java names. Fields are
 * package-private, so code in this package can also set them without the setters.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class ServerParam {
	@SerializedName("EN")
	int isEnable;
	@SerializedName("NWT")
	int networkType;// 介质1-中心服务器 2-流媒体服务器
	@SerializedName("CP")
	int protocolType;// 协议类型
	@SerializedName("MS")
	String mediaServerIp;// 流媒体服务器ip
	@SerializedName("CS")
	String centerServerIp;// 中心服务器 IP 地址
	@SerializedName("CPORT")
	int centerServerPort;// 中心服务器TCP端口
	@SerializedName("MPORT")
	int mediaServerPort;// 媒体服务器TCP端口
	@SerializedName("CUPORT")
	int mainServerUDPport;// 中心主服务 UDP端口
	@SerializedName("MUPORT")
	int backupServerUDPport;// 中心备服务 UDP端口

	/**
	 * Only exactly 1 counts as enabled. A value of 0, 2 or -1 all return false, while the setter
	 * takes the raw int.
	 */
	public boolean getIsEnable() {
		return isEnable == 1 ? true : false;
	}

	public void setIsEnable(int isEnable) {
		this.isEnable = isEnable;
	}

	public int getNetworkType() {
		return networkType;
	}

	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}

	public int getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}

	public String getMediaServerIp() {
		return mediaServerIp;
	}

	public void setMediaServerIp(String mediaServerIp) {
		this.mediaServerIp = mediaServerIp;
	}

	public int getCenterServerPort() {
		return centerServerPort;
	}

	public void setCenterServerPort(int centerServerPort) {
		this.centerServerPort = centerServerPort;
	}

	public int getMediaServerPort() {
		return mediaServerPort;
	}

	public void setMediaServerPort(int mediaServerPort) {
		this.mediaServerPort = mediaServerPort;
	}

	public int getMainServerUDPport() {
		return mainServerUDPport;
	}

	public void setMainServerUDPport(int mainServerUDPport) {
		this.mainServerUDPport = mainServerUDPport;
	}

	public int getBackupServerUDPport() {
		return backupServerUDPport;
	}

	public void setBackupServerUDPport(int backupServerUDPport) {
		this.backupServerUDPport = backupServerUDPport;
	}

	public String getCenterServerIp() {
		return centerServerIp;
	}

	public void setCenterServerIp(String centerServerIp) {
		this.centerServerIp = centerServerIp;
	}

	// GDS box server settings (the GDS tool's server page), kept as the text the box reports.
	String ip;
	/**
	 * Ports in this group are stored as text. Nothing here parses them or checks their range.
	 */
	String tcpPort;
	String udpPort;
	String agreementType;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getTcpPort() {
		return tcpPort;
	}

	public void setTcpPort(String tcpPort) {
		this.tcpPort = tcpPort;
	}

	public String getUdpPort() {
		return udpPort;
	}

	public void setUdpPort(String udpPort) {
		this.udpPort = udpPort;
	}

	public String getAgreementType() {
		return agreementType;
	}

	public void setAgreementType(String agreementType) {
		this.agreementType = agreementType;
	}

}
