/*
 * Gson model of eSIM state: a status code from ST, the EID string, and a list of numbers under
 * NUMLIST. eid starts as an empty string, so a response without EID gives "" rather than null.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsimEntity {
	@SerializedName("ST")
	private int status;

	@SerializedName("EID")
	private String eid = "";

	@SerializedName("NUMLIST")
	List<EsimNumber> numberList;

	/**
	 * A non-static inner class, so each instance is tied to an enclosing EsimEntity. Each one
	 * holds its activation state, ICCID, provider and config name.
	 */
	public class EsimNumber {
		@SerializedName("STATE")
		private int state; // 0,未激活；1，激活；2，禁用。

		@SerializedName("ICCID")
		private String iccid = "";// 与SIM卡上的id一致

		@SerializedName("PROVIDER")
		private String providerName = "";

		@SerializedName("CFG")
		private String configName = "";

		public int getState() {
			return state;
		}

		public String getIccid() {
			return iccid;
		}

		public String getProviderName() {
			return providerName;
		}

		public String getConfigName() {
			return configName;
		}

	}

	public int getStatus() {
		return status;
	}

	public String getEid() {
		return eid;
	}

	public List<EsimNumber> getNumberList() {
		return numberList;
	}

}
