/*
 * Read-only Gson model of one serial port entry, filled from the S-prefixed keys described by the
 * field comments. There are no setters, so every value is exactly what deserialization read.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class DevSerialEntity {
	// 串口号
	@SerializedName("SNUM")
	private String serialNumber;
	// 主分类
	@SerializedName("SMAIN")
	private int mainId;
	// 小分类
	@SerializedName("SSUB")
	private int subId;
	// 设备名称
	@SerializedName("SNAME")
	private String deviceName;
	// 波特率
	@SerializedName("SBAUD")
	private int baudRate;
	// 连接状态 0 - 为连接；1 - 连接
	@SerializedName("SS")
	private int connectStatus;

	public String getSerialNumber() {
		return serialNumber;
	}
	public int getMainId() {
		return mainId;
	}
	public int getSubId() {
		return subId;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public int getBaudRate() {
		return baudRate;
	}
	public int getConnectStatus() {
		return connectStatus;
	}
	
}
