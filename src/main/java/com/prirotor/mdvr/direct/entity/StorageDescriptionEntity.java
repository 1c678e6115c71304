/*
 * Read-only Gson holder for the key SE (int) and the key T (long). A key missing from the JSON
 * leaves its field at 0.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class StorageDescriptionEntity {
	@SerializedName("SE")
	private int se;

	@SerializedName("T")
	private long t;

	public int getSe() {
		return se;
	}

	public long getT() {
		return t;
	}

	@Override
	public String toString() {
		return "STEntity [se=" + se + ", t=" + t + "]";
	}
}
