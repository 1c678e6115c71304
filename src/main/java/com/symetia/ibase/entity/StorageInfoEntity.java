/*
 * Maps a device's storage reply, in which STORAGECOUNT gives the disk count and each STORAGE array
 * holds one entry per disk, so one index across the arrays describes one disk. ERRORCODE and
 * ERRORCAUSE report the outcome of the call. Gson fills all fields, and the class has getters
 * only.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

// {"STORAGECOUNT":3,"STORAGEINDEX":[0,1,2],"STORAGELASTSIZE":[29520.0,17.0,3.0],"STORAGEPOSITION":[0,0,0],"STORAGESTATUS":[3,1,1],"STORAGETOTALSIZE":[29520.0,1094.0,111.0],"STORAGETYPE":[7,7,7],"STORAGEUNIT":[0,0,0],"ERRORCAUSE":"Ret_Ok","ERRORCODE":0}

/**
 * 
 * 获取设备的存储信息
 * `STORAGECOUNT`  返回存储盘的结果
 * `STORAGEINDEX`   [0,1,2] 返回的存储盘的index，0，1，2是常见index，每个存储盘对应index值Json数组[属性:0-0]
 * - `STORAGELASTSIZE`   数组，存储盘的剩余容量单位MB，每个存储盘对应容量LastSize值Json数组[属性:0-0-0]
 * - `STORAGEPOSITION` 数组，存储盘的位置，0:硬盘内，1:外置产品内，每个存储盘对应位置StoragePosition值Json数组[属性:0-0-0]
 * - `STORAGESTATUS`   数组，存储盘的状态，0:未检测，1：正常，2：未知 每个存储盘对应状态Status值Json数组,3 未格式化[属性:1-1-3]
 * - `STORAGETOTALSIZE`数组，存储盘的总容量，单位MB，每个存储盘对应容量TotalSize值Json数组[属性:0-0-0]
 * - `STORAGETYPE` 数组，存储盘的类型，0:ATA硬盘，1:SATA硬盘，2:SSD硬盘，3:U盘[属性:0-0-0]
 * - `STORAGEUNIT`	数组，存储盘单位，0：m，1:g，每个存储盘对应单位值Json数组 0 m[属性:0-0-0]
 * - `ERRORCAUSE` 执行结果
 * - `ERRORCODE`  执行返回码，0:成功,  -4:设备为安全，不能操作，请使用授权码，大于 0:	与平台通信失败[属性:0]
 *
 */
public class StorageInfoEntity {
	/**
	 * 获取设备的存储信息
	 */

	/**
	 * 解析字段：
	 * `STORAGECOUNT`                       返回存储盘的结果
	 * `STORAGEINDEX`   [0,1,2]       返回的存储盘的index，0，1，2是常见index，每个存储盘对应index值Json数组[属性:0-0]
	 * - `STORAGELASTSIZE`   [0,0,0]  数组，存储盘的剩余容量单位MB，每个存储盘对应容量LastSize值Json数组[属性:0-0-0]
	 * - `STORAGEPOSITION` [0,0,0] 	数组，存储盘的位置，0:硬盘内，1:外置产品内，每个存储盘对应位置StoragePosition值Json数组[属性:0-0-0]
	 * - `STORAGESTATUS`   [3,1,1]  数组，存储盘的状态，0:未检测，1：正常，2：未知 每个存储盘对应状态Status值Json数组,3 未格式化[属性:1-1-3]
	 * - `STORAGETOTALSIZE`[0,0,0]  数组，存储盘的总容量，单位MB，每个存储盘对应容量TotalSize值Json数组[属性:0-0-0]
	 * - `STORAGETYPE`  [0,0,0]		数组，存储盘的类型，0:ATA硬盘，1:SATA硬盘，2:SSD硬盘，3:U盘[属性:0-0-0]
	 * - `STORAGEUNIT`	[1,1,1]			数组，存储盘单位，0：m，1:g，每个存储盘对应单位值Json数组 0 m[属性:0-0-0]
	 * - `ERRORCAUSE` "Ret_Ok"		执行结果
	 * - `ERRORCODE`   0  	         	执行返回码，0:成功,  -4:设备为安全，不能操作，请使用授权码，大于 0:	与平台通信失败[属性:0]
	 *
	 */
	@SerializedName("STORAGECOUNT")
	private int strorageCount;
	@SerializedName("STORAGEINDEX")
	private int[] strorageIndex;
	/**
	 * Sizes are doubles because the device sends values such as 29520.0, and STORAGEUNIT at the
	 * same index gives their unit. In the sample, disk 0 has 29520.0 left of 29520.0 total, with
	 * unit 0.
	 */
	@SerializedName("STORAGELASTSIZE")
	private double[] storageLastSize;
	@SerializedName("STORAGEPOSITION")
	private int[] storagePosition;
	/**
	 * In the sample, status [3,1,1] means disk 0 is unformatted and disks 1 and 2 are normal, per
	 * the field notes.
	 */
	@SerializedName("STORAGESTATUS")
	private int[] storageStatus;
	@SerializedName("STORAGETOTALSIZE")
	private double[] storageTotalSize;
	@SerializedName("STORAGETYPE")
	private int[] storageType;
	@SerializedName("STORAGEUNIT")
	private int[] storageUnit;
	/**
	 * Medium of each disk (SD card built in or external, hard disk, SSD); older devices omit it.
	 */
	@SerializedName("STORAGEMEDIUMTYPE")
	private int[] storageMediumType;
	@SerializedName("ERRORCAUSE")
	private String errorCause;
	/**
	 * This stays 0, the success code, when ERRORCODE is missing. The notes list -4 and positive
	 * values as failures.
	 */
	@SerializedName("ERRORCODE")
	private int errorCode;

	public int[] getStoragePosition() {
		return storagePosition;
	}
	public String getErrorCause() {
		return errorCause;
	}
	public int getErrorCode() {
		return errorCode;
	}
	/**
	 * The count and the array lengths arrive separately, and nothing here ties them together. In
	 * the sample both are 3.
	 */
	public int getStrorageCount() {
		return strorageCount;
	}
	public int[] getStrorageIndex() {
		return strorageIndex;
	}
	public double[] getStorageLastSize() {
		return storageLastSize;
	}
	public int[] getStorageStatus() {
		return storageStatus;
	}
	public double[] getStorageTotalSize() {
		return storageTotalSize;
	}
	public int[] getStorageType() {
		return storageType;
	}
	public int[] getStorageUnit() {
		return storageUnit;
	}

	/**
	 * Returns null when a device omits STORAGEMEDIUMTYPE, so read it only after a null check.
	 */
	public int[] getStorageMediumType() {
		return storageMediumType;
	}

	/**
	 * This leaves out storagePosition and storageMediumType.
	 */
	@Override
	public String toString() {
		return "StorageInfoEntity [errorCause=" + errorCause + ", errorCode=" + errorCode + ", strorageCount="
				+ strorageCount + ", strorageIndex=" + Arrays.toString(strorageIndex) + ", stroageLastSize="
				+ Arrays.toString(storageLastSize) + ", storageStatus=" + Arrays.toString(storageStatus)
				+ ", storageTotalSize=" + Arrays.toString(storageTotalSize) + ", storageType="
				+ Arrays.toString(storageType) + ", storageUnit=" + Arrays.toString(storageUnit) + "]";
	}

}
