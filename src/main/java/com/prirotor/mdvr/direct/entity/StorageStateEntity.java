/*
 * Gson-mapped storage state holding an ID, a nested ST object parsed into
 * StorageDescriptionEntity, and an int T. Note that the nested T is a long. All three are
 * read-only and are set only by deserialization.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class StorageStateEntity {

	@SerializedName("ID")
	private int id;
	@SerializedName("ST")
	private StorageDescriptionEntity mStorageDescriptionEntity;
	@SerializedName("T")
	private int t;
	/**
	 * This is the only field with a setter. Gson fills it only from a key literally named postion;
	 * otherwise it stays 0 until setPostion is called.
	 */
	private int postion ;

	public int getId() {
		return id;
	}

	public StorageDescriptionEntity getStorageDescriptionEntity() {
		return mStorageDescriptionEntity;
	}

	public int getT() {
		return t;
	}

	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	@Override
	public String toString() {
		return "SEntity [id=" + id + ", stEntity=" + mStorageDescriptionEntity
				+ ", t=" + t + "]";
	}

}
