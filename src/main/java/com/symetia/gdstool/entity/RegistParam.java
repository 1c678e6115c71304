/*
 * Groups ten parameter values as a mutable bean: nine strings and one int, each set and read
 * through its own accessor, with toString listing them all. Nothing is checked or converted here,
 * so whoever fills the object decides every format. Unlike OBDVersionInfo, it does not implement
 * Serializable.
 */
package com.symetia.gdstool.entity;

public class RegistParam {

	private String province;
	private String maker;
	private String terminalId;
	private String vehicleIdentifyCode;
	private String city;
	private String terminaltype;
	/**
	 * This is a primitive int, so an unset colour reads as 0 rather than null, and callers cannot
	 * tell an unset value from an explicit 0.
	 */
	private int vehicleColor;
	private String vehicleLicense;
	private String licenseClassification;
	private	String terminalPhone;
	
	
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getMaker() {
		return maker;
	}
	public void setMaker(String maker) {
		this.maker = maker;
	}
	public String getTerminalId() {
		return terminalId;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	public String getVehicleIdentifyCode() {
		return vehicleIdentifyCode;
	}
	public void setVehicleIdentifyCode(String vehicleIdentifyCode) {
		this.vehicleIdentifyCode = vehicleIdentifyCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getTerminaltype() {
		return terminaltype;
	}
	public void setTerminaltype(String terminaltype) {
		this.terminaltype = terminaltype;
	}
	public int getVehicleColor() {
		return vehicleColor;
	}
	public void setVehicleColor(int vehicleColor) {
		this.vehicleColor = vehicleColor;
	}
	public String getVehicleLicense() {
		return vehicleLicense;
	}
	public void setVehicleLicense(String vehicleLicense) {
		this.vehicleLicense = vehicleLicense;
	}
	public String getLicenseClassification() {
		return licenseClassification;
	}
	public void setLicenseClassification(String licenseClassification) {
		this.licenseClassification = licenseClassification;
	}
	public String getTerminalPhone() {
		return terminalPhone;
	}
	public void setTerminalPhone(String terminalPhone) {
		this.terminalPhone = terminalPhone;
	}
	@Override
	public String toString() {
		// Fields appear in declaration order. A fresh instance prints null for every string field
		// and 0 for vehicleColor, for example "province=null, ... vehicleColor=0, ...".
		return "RegistParam [province=" + province + ", maker=" + maker
				+ ", terminalId=" + terminalId + ", vehicleIdentifyCode="
				+ vehicleIdentifyCode + ", city=" + city + ", terminaltype="
				+ terminaltype + ", vehicleColor=" + vehicleColor
				+ ", vehicleLicense=" + vehicleLicense
				+ ", licenseClassification=" + licenseClassification
				+ ", terminalPhone=" + terminalPhone + "]";
	}
	
}
