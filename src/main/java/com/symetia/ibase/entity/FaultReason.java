/*
 * Describes one fault cause with its repair advice, where the fault, the reason and the advice
 * each carry an id and a text. All are strings under Gson keys equal to the field names, and the
 * class implements Serializable with a fixed version id of 1.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaultReason  implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Ids are kept as strings, so they compare as text, and a missing key leaves the field null
	 * rather than 0.
	 */
	@SerializedName("id")
	private String id;
	@SerializedName("faultId")
	private String faultId;
	@SerializedName("faultName")
	private String faultName;
	@SerializedName("reasonId")
	private String reasonId;
	@SerializedName("faultReason")
	private String faultReason;
	@SerializedName("adviceId")
	private String adviceId;
	@SerializedName("repairAdvice")
	private String repairAdvice;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFaultId() {
		return faultId;
	}

	public void setFaultId(String faultId) {
		this.faultId = faultId;
	}

	public String getFaultName() {
		return faultName;
	}

	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public String getReasonId() {
		return reasonId;
	}

	public void setReasonId(String reasonId) {
		this.reasonId = reasonId;
	}

	public String getFaultReason() {
		return faultReason;
	}

	public void setFaultReason(String faultReason) {
		this.faultReason = faultReason;
	}

	public String getAdviceId() {
		return adviceId;
	}

	public void setAdviceId(String adviceId) {
		this.adviceId = adviceId;
	}

	public String getRepairAdvice() {
		return repairAdvice;
	}

	public void setRepairAdvice(String repairAdvice) {
		this.repairAdvice = repairAdvice;
	}

}
