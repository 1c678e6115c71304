/*
 * Holds a snapshot of device and vehicle details as plain values: a date, a vehicle name, a
 * terminal id, versions, the engine type, the network status, a server address and a GPS fix. Each
 * field is read and written only through its matching getter and setter, which do no checks, and
 * toString joins all the fields into one line for logging.
 */
package com.symetia.gdstool.entity;

/**
 * Values are kept exactly as given: nothing here parses, trims or validates them. A port or
 * coordinate that is not numeric is stored and returned unchanged, and any field never set reads
 * back as null.
 */
public class BaseInfo {

	/** 系统日期 */
	private String mSystemDate;
	/** 车辆名称 */
	private String mVehicleName;
	/** 终端ID */
	private String teminalId;

	/** 系统版本 */
	private String mSystemVersion;
	/** 记录仪OBD版本 */
	private OBDVersionInfo mOBDVersion;
	/** 引擎类型 */
	private String mEngineType;
	/** 网络状态 */
	private String mNetWorkStatus;
	/** 服务器类型 */
	private String serverType;
	/** 平台端口 */
	private String tcpPort;
	/** 平台IP */
	private String ip;

	/** 纬度 */
	private String latitude;
	/** 经度 */
	private String longitude;
	/** 是否定位 */
	private String gpsPositon;

	/**
	 * Lists the fields in declaration order. Unset fields appear as "null" because string
	 * concatenation turns a null reference into that text. The OBD version is printed through its
	 * own toString.
	 */
	@Override
	public String toString() {
		return "BaseInfo [mSystemDate=" + mSystemDate + ", mVehicleName="
				+ mVehicleName + ", teminalId=" + teminalId
				+ ", mSystemVersion=" + mSystemVersion + ", mOBDVersion="
				+ mOBDVersion + ", mEngineType=" + mEngineType
				+ ", mNetWorkStatus=" + mNetWorkStatus + ", serverType="
				+ serverType + ", tcpPort=" + tcpPort + ", ip=" + ip
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ ", gpsPositon=" + gpsPositon + "]";
	}

	/**
	 * Latitude and longitude are held as text, not numbers, so callers must parse them before
	 * doing any arithmetic.
	 */
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getGpsPositon() {
		return gpsPositon;
	}

	public void setGpsPositon(String gpsPositon) {
		this.gpsPositon = gpsPositon;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public String getTcpPort() {
		return tcpPort;
	}

	public void setTcpPort(String tcpPort) {
		this.tcpPort = tcpPort;
	}

	/**
	 * Accessors for fields with an m prefix drop the prefix, so getSystemDate reads mSystemDate.
	 */
	public String getSystemDate() {
		return mSystemDate;
	}

	public void setSystemDate(String mSystemDate) {
		this.mSystemDate = mSystemDate;
	}

	public String getVehicleName() {
		return mVehicleName;
	}

	public void setVehicleName(String mVehicleName) {
		this.mVehicleName = mVehicleName;
	}

	public String getTeminalId() {
		return teminalId;
	}

	public void setTeminalId(String teminalId) {
		this.teminalId = teminalId;
	}

	public String getSystemVersion() {
		return mSystemVersion;
	}

	public void setSystemVersion(String mSystemVersion) {
		this.mSystemVersion = mSystemVersion;
	}

	/**
	 * Returns the stored OBDVersionInfo reference with no copy made here.
	 */
	public OBDVersionInfo getOBDVersion() {
		return mOBDVersion;
	}

	public void setOBDVersion(OBDVersionInfo mOBDVersion) {
		this.mOBDVersion = mOBDVersion;
	}

	public String getEngineType() {
		return mEngineType;
	}

	public void setEngineType(String mEngineType) {
		this.mEngineType = mEngineType;
	}

	public String getNetWorkStatus() {
		return mNetWorkStatus;
	}

	public void setNetWorkStatus(String mNetWorkStatus) {
		this.mNetWorkStatus = mNetWorkStatus;
	}

}
