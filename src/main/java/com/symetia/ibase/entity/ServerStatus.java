/*
 * Holds one server's status as Gson reads it from JSON, with plain getters and setters and no
 * logic or checks. Fields marked with SerializedName read the named key, and the others read a key
 * equal to the field name. It implements Serializable, so instances can go through Java
 * serialization.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName("platformName")
	private String platformName;
	/**
	 * The JSON key serviceName fills serverName, so the key and the getter name differ.
	 */
	@SerializedName("serviceName")
	private String	serverName;
	/**
	 * Keep the unit comments below with their fields. The values are stored as parsed and are not
	 * converted.
	 */
	private String operateStatus;
	// 取小数点后两位
	@SerializedName("cpuOccupy")
	private double cpuShare;
	private String operateTime;
	// 单位M
	@SerializedName("memoryUse")
	private int takeUpMemory;
	/**
	 * This annotation sits above the unit comment, but it still applies to diskSpace.
	 */
	@SerializedName("diskUse")
	// 单位G
	private double diskSpace;
	/**
	 * connNum and serverPort have no annotation, so Gson matches the keys connNum and serverPort.
	 * A missing key leaves 0.
	 */
	private int connNum;
	private int serverPort;

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getOperateStatus() {
		return operateStatus;
	}

	public void setOperateStatus(String operateStatus) {
		this.operateStatus = operateStatus;
	}

	public double getCpuShare() {
		return cpuShare;
	}

	public void setCpuShare(double cpuShare) {
		this.cpuShare = cpuShare;
	}

	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	public int getTakeUpMemory() {
		return takeUpMemory;
	}

	public void setTakeUpMemory(int takeUpMemory) {
		this.takeUpMemory = takeUpMemory;
	}

	public double getDiskSpace() {
		return diskSpace;
	}

	public void setDiskSpace(double diskSpace) {
		this.diskSpace = diskSpace;
	}

	public int getConnNum() {
		return connNum;
	}

	public void setConnNum(int connNum) {
		this.connNum = connNum;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

}
