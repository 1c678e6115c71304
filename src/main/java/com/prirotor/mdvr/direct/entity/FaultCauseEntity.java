/*
 * Gson model of one fault cause read from single-letter keys. Only m has a setter, so the fault
 * description code can be replaced after parsing while the other fields stay as read.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class FaultCauseEntity {
	// 故障部位ID
	@SerializedName("C")
	private int c;
	// 部位标识码
	@SerializedName("I")
	private int i;
	// 状态
	@SerializedName("S")
	private int s;
	// 主题
	@SerializedName("T")
	private String t;
	// 非用户可操作单元
	@SerializedName("U")
	private int u;
	// 故障描述
	@SerializedName("M")
	private int m;

	public int getC() {
		return c;
	}

	public int getI() {
		return i;
	}

	public int getS() {
		return s;
	}

	public String getT() {
		return t;
	}

	public int getU() {
		return u;
	}

	public int getM() {
		return m;
	}

	public void setM(int mm) {
		this.m = mm;
	}

	@Override
	public String toString() {
		return "BFaultEntity [c=" + c + ", i=" + i + ", s=" + s + ", t=" + t
				+ ", u=" + u + ", m=" + m + "]";
	}

}
