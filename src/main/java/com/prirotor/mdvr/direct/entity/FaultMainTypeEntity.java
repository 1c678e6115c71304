package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class FaultMainTypeEntity {
	@SerializedName("I")
	private int i;
	@SerializedName("S")
	private FaultChildTypeEntity[] mFaultChildEntity;

	public int getI() {
		return i;
	}

	public FaultChildTypeEntity[] getFaultChildEntity() {
		return mFaultChildEntity;
	}

	@Override
	public String toString() {
		return "FaultMainTypeEntity [i=" + i + ", mFaultChildEntity="
				+ Arrays.toString(mFaultChildEntity) + ']';
	}

}
