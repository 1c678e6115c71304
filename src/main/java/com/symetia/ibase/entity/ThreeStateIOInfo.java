package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 三个状态的指示灯(vgc/pwc) 类.
 */
public class ThreeStateIOInfo {

	/**
	 * I/O接口有无使用
	 */
	@SerializedName("USG")
	public int use;

	/**
	 * I/O接口状态
	 */
	@SerializedName("STA")
	public int status;
}
