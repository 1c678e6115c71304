/*
 * Gson model pairing an int from key M with a server parameter list from key SP. Both can be
 * replaced through setters after parsing.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterServerParam {

	@SerializedName("M")
	int mask;

	@SerializedName("SP")
	List<ServerParam> mServerParams;

	public List<ServerParam> getServerParams() {
		return mServerParams;
	}

	public void setServerParams(List<ServerParam> mServerParams) {
		this.mServerParams = mServerParams;
	}

	public int getMask() {
		return mask;
	}

	public void setMask(int mask) {
		this.mask = mask;
	}

}
