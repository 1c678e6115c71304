/*
 * Describes one storage device with three numeric codes: device type 0–5, health 0–4 and storage
 * state 0–9. The Activity overloads turn each code into a localized label through the app's string
 * resources. The int getters return the raw codes, and StorageInfo.isNormal reads them. The fields
 * are public as well, and the setters do no checking, so any int can be stored.
 */
package com.symetia.ibase.entity;

import android.app.Activity;

import com.prirotor.mdvr.direct.R;

public class PassRecord {

	public int getHealthStatus() {
		return healthStatus;
	}

	public void setHealthStatus(int healthStatus) {
		this.healthStatus = healthStatus;
	}

	public int getMemeoryStatus() {
		return memeoryStatus;
	}

	public void setMemeoryStatus(int memeoryStatus) {
		this.memeoryStatus = memeoryStatus;
	}

	public int getPowerCount() {
		return powerCount;
	}

	public void setPowerCount(int powerCount) {
		this.powerCount = powerCount;
	}

	public int getPowerTime() {
		return powerTime;
	}

	public void setPowerTime(int powerTime) {
		this.powerTime = powerTime;
	}

	public String getStorgeId() {
		return storgeId;
	}

	public void setStorgeId(String storgeId) {
		this.storgeId = storgeId;
	}

	public String getStorgeNum() {
		return storgeNum;
	}

	public void setStorgeNum(String storgeNum) {
		this.storgeNum = storgeNum;
	}

	public int getStorgeType() {
		return storgeType;
	}

	public void setStorgeType(int storgeType) {
		this.storgeType = storgeType;
	}

	/**
	 * Unlike the int getStorgeType(), this returns a label. Case 5 and the default give the same
	 * string, so a code of 7 or -1 shows the same text as 5. A null context throws
	 * NullPointerException.
	 */
	public String getStorgeType(Activity context) {
		switch (storgeType) {
		case 0:
			return context.getResources().getString(R.string.hard_disk);
		case 1:
			return context.getResources().getString(
					R.string.operations_sd_card);
		case 2:
			return context.getResources().getString(
					R.string.operations_u_disk);
		case 3:
			return context.getResources().getString(R.string.operations_esate);
		case 4:
			return context.getResources().getString(
					R.string.operations_array_equipment);
		case 5:
			return context.getResources().getString(R.string.operations_other);
		default:
			return context.getResources().getString(R.string.operations_other);
		}
	}

	/**
	 * Code 4 and every code outside 0–3 give operations_invalid. For example, 9 shows as invalid
	 * rather than failing.
	 */
	public String getHealthStatus(Activity context) {
		switch (healthStatus) {
		case 0:
			return context.getResources().getString(
					R.string.operations_health);
		case 1:
			return context.getResources().getString(
					R.string.operations_mildly_damaged);

		case 2:
			return context.getResources().getString(
					R.string.operations_damaged_severely);
		case 3:
			return context.getResources().getString(
					R.string.operations_unavailable);
		
		case 4:
			return context.getResources().getString(R.string.operations_invalid);
			
		default:
			return context.getResources().getString(
					R.string.operations_invalid);
		}
	}

	/**
	 * This reads memeoryStatus, not a separate storage field. The default gives the same string as
	 * 0, so an unknown code such as 12 reads as "no storage device".
	 */
	public String getStorgeStatus(Activity context) {
		switch (memeoryStatus) {
		case 0:
			return context.getResources().getString(
					R.string.opertaions_no_storage_device);
		case 1:
			return context.getResources().getString(
					R.string.opertaions_unformatted);

		case 2:
			return context.getResources().getString(
					R.string.opertaions_faormatting);
		case 3:
			return context.getResources().getString(
					R.string.opertaions_not_mounted);
		case 4:
			return context.getResources().getString(
					R.string.opertaions_storage_device_full);
		case 5:
			return context.getResources().getString(
					R.string.opertaions_storage_device_normal);

		case 6:
			return context.getResources().getString(
					R.string.opertaions_recording);

		case 7:
			return context.getResources().getString(
					R.string.opertaions_test_storage_device);

		case 8:
			return context.getResources().getString(
					R.string.opertaions_write_error);
			
		case 9:
			return context.getResources().getString(R.string.opertaions_partition_error);
		default:
			return context.getResources().getString(
					R.string.opertaions_no_storage_device);
		}
	}

	/**
	 * Public fields and public setters both write these values without any checks.
	 */
	public int healthStatus;
	public int memeoryStatus;
	public int powerCount;
	public int powerTime;
	public String storgeId;
	public String storgeNum;
	public int storgeType;

}
