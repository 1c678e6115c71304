/*
 * Holds the fields of one device task query as a serializable bean. Gson maps it to and from JSON
 * under the key named by each @SerializedName, and plain getters and setters read and write those
 * fields without checks.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 
 * 问题定位（查询任务）
 *
 */
public class DeviceTask implements Serializable {

	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Gson can use this no-argument constructor to create the instance before filling fields from
	 * JSON.
	 */
	public DeviceTask() {
		super();
	}

	/**
	 * Accessors are named Username while the field and JSON key are userName.
	 */
	@SerializedName("userName")
	private String userName;


	/**
	 * Each JSON key equals its field name, so renaming a field without its annotation keeps the
	 * wire format unchanged.
	 */
	@SerializedName("carLicense")
	private String carLicense;

	/**
	 * Defaults to 0 when repairState is absent.
	 */
	@SerializedName("repairState")
	private int repairState;
	/**
	 * Stored as received text; nothing here parses or checks its format.
	 */
	@SerializedName("appointTime")
	private String appointTime;


	@SerializedName("beforeFaultId")
	private String beforeFaultId;


	@SerializedName("chipCode")
	private String chipCode;

	public String getChipCode() {
		return chipCode;
	}

	public void setChipCode(String chipCode) {
		this.chipCode = chipCode;
	}

	public String getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}

	public String getBeforeFaultId() {
		return beforeFaultId;
	}

	public void setBeforeFaultId(String beforeFaultId) {
		this.beforeFaultId = beforeFaultId;
	}

	public String getUsername() {
		return userName;
	}

	public void setUsername(String username) {
		this.userName = username;
	}

	public int getRepairState() {
		return repairState;
	}

	/**
	 * Any int is accepted as is.
	 */
	public void setRepairState(int repairState) {
		this.repairState = repairState;
	}

	public String getCarLicense() {
		return carLicense;
	}

	public void setCarLicense(String carLicense) {
		this.carLicense = carLicense;
	}


}
