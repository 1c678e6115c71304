package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields from the "BD" object; a missing key leaves the int at 0, which reads the
 * same as the disconnected state.
 */
public class BDStateEntity {
	/**
	 * 	"N":1,				北斗纬度
	 * 	"SI":10	,			北斗信号等级（0-10）
	 *	"S":1					北斗状态:1连接,0断开
	 */
	
	@SerializedName("N")
	private int n;
	@SerializedName("S")
	private int s;
	@SerializedName("SI")
	private int si;

	public int getN() {
		return n;
	}

	public int getS() {
		return s;
	}

	public int getSi() {
		return si;
	}

	@Override
	public String toString() {
		return "BDEntity [n=" + n + ", s=" + s + ", si=" + si + "]";
	}

}
