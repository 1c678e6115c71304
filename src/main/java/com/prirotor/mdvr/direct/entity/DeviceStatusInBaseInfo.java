/*
 * Bundles display strings for speed, speed unit, voltage, temperature and battery voltage, plus a
 * device lock flag. The fields are public and set only by the constructors.
 */
package com.prirotor.mdvr.direct.entity;

public class DeviceStatusInBaseInfo {

	public String speed;

	public String speedUnit;

	public String voltage;

	public String temperature;

	public String batteryVoltage;

	public boolean isDeviceLocked;

	public DeviceStatusInBaseInfo(String voltage, String temperature,
			String speed, String speedUnit, String batteryVoltage,
			boolean isDeviceLocked) {
		this.voltage = voltage;
		this.temperature = temperature;
		this.speed = speed;
		this.speedUnit = speedUnit;
		this.batteryVoltage = batteryVoltage;
		this.isDeviceLocked = isDeviceLocked;
	}


	/**
	 * This shorter form leaves batteryVoltage null and isDeviceLocked false, so readers must
	 * handle a missing battery value.
	 */
	public DeviceStatusInBaseInfo(String voltage, String temperature,
								  String speed, String speedUnit
								  ) {
		this.voltage = voltage;
		this.temperature = temperature;
		this.speed = speed;
		this.speedUnit = speedUnit;
	}
}
