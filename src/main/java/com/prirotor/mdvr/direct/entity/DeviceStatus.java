/*
 * Carries one device status reading in public string fields and one flag, stored exactly as given,
 * with no parsing or unit conversion.
 */
package com.prirotor.mdvr.direct.entity;

/**
 * Main设备状态实体类
 * 
 */
public class DeviceStatus {

	public String voltage;
	public String temperature;
	public String speed;
	public String speedUnit;
	public String batteryVoltage;
	public boolean isDeviceLocked;

	public DeviceStatus(String voltage, String temperature, String speed, String speedUnit, String batteryVoltage,
			boolean isDeviceLocked) {
		super();
		this.voltage = voltage;
		this.temperature = temperature;
		this.speed = speed;
		this.speedUnit = speedUnit;
		this.batteryVoltage = batteryVoltage;
		this.isDeviceLocked = isDeviceLocked;
	}

	/**
	 * This shorter form assigns neither batteryVoltage nor isDeviceLocked, so they stay null and
	 * false.
	 */
	public DeviceStatus(String voltage, String temperature, String speed, String speedUnit) {
		super();
		this.voltage = voltage;
		this.temperature = temperature;
		this.speed = speed;
		this.speedUnit = speedUnit;
	}
	

}
