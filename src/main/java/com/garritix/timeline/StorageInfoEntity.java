/*
 * Holds a device's storage card report as Gson fills it from JSON, using the keys in the
 * SerializedName annotations. Per-card values come as parallel arrays whose index is the card,
 * alongside the error code and cause and a card count. Instances expose getters only; Gson sets
 * the private fields directly.
 */
package com.garritix.timeline;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class StorageInfoEntity {

	@SerializedName("ERRORCAUSE")
	private String errorCause;
	@SerializedName("ERRORCODE")
	private int errorCode;
	@SerializedName("STORAGESTATUS")
	private int[] storageStatus;
	/**
	 * 存储位置
	 */
	@SerializedName("STORAGEPOSITION")
	private int[] storagePosition;
	@SerializedName("STORAGETYPE")
	private int[] storageType;
	@SerializedName("STORAGECOUNT")
	private int strorageCount;
	@SerializedName("STORAGEINDEX")
	private int[] strorageIndex;
	/**
	 * 存储卡总大小,下标从0开始,具体看存储位置配置表 主卡的下标为0 从卡的下标为1
	 */
	@SerializedName("STORAGETOTALSIZE")
	private double[] storageTotalSize;
	/**
	 * 存储卡剩余大小,下标从0开始,具体看存储位置配置表 主卡的下标为0 从卡的下标为1
	 */
	@SerializedName("STORAGELASTSIZE")
	private double[] storageLastSize;

	/**
	 * 存储卡计量单位,下标从0开始,具体看存储位置配置表 主卡的下标为0 从卡的下标为1
	 */
	@SerializedName("STORAGEUNIT")
	private int[] storageUnit;

	/**
	 * 存储位置
	 */
	public int[] getStoragePosition() {
		// Returns the array itself, so changes by a caller show up in this entity.
		return storagePosition;
	}

	/**
	 * 错误原因
	 */
	public String getErrorCause() {
		return errorCause;
	}

	/**
	 * 错误状态码
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * 存储卡个数
	 */
	public int getStrorageCount() {
		return strorageCount;
	}

	/**
	 * 主备卡存储 主卡存储:存储卡索引为 0 从卡存储:存储卡索引为 1 外置 USB(U 盘):存储卡索引为 2 外置 USB(硬盘):存储卡索引为 3 外置 TF 卡/SD
	 */
	public int[] getStrorageIndex() {
		return strorageIndex;
	}

	/**
	 * 存储卡剩余大小
	 */
	public double[] getStorageLastSize() {
		return storageLastSize;
	}

	/**
	 * 存储卡状态,下标从0开始 具体看存储位置配置表 主卡的下标为0 从卡的下标为1
	 */
	public int[] getStorageStatus() {
		return storageStatus;
	}

	/**
	 * 存储卡总大小
	 */
	public double[] getStorageTotalSize() {
		return storageTotalSize;
	}

	/**
	 * 存储卡类型
	 */
	public int[] getStorageType() {
		return storageType;
	}

	/**
	 * 存储计量单位
	 */
	public int[] getStorageUnit() {
		return storageUnit;
	}

	@Override
	public String toString() {
		// Lists every field except storagePosition; the size label is spelled as written.
		return "StorageInfoEntity [errorCause=" + errorCause + ", errorCode="
				+ errorCode + ", strorageCount=" + strorageCount
				+ ", strorageIndex=" + Arrays.toString(strorageIndex)
				+ ", stroageLastSize=" + Arrays.toString(storageLastSize)
				+ ", storageStatus=" + Arrays.toString(storageStatus)
				+ ", storageTotalSize=" + Arrays.toString(storageTotalSize)
				+ ", storageType=" + Arrays.toString(storageType)
				+ ", storageUnit=" + Arrays.toString(storageUnit) + "]";
	}

}
