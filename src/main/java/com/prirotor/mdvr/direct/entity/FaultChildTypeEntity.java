package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class FaultChildTypeEntity {
	@SerializedName("I")
	private int i;
	@SerializedName("B")
	private FaultCauseEntity mFaultCauseEntity[];

	public int getI() {
		return i;
	}

	public FaultCauseEntity[] getFaultCauseEntity() {
		return mFaultCauseEntity;
	}

	@Override
	public String toString() {
		return "FaultChildTypeEntity [i=" + i + ", mFaultCauseEntity="
				+ Arrays.toString(mFaultCauseEntity) + ']';
	}

}
