/*
 * Holds a recording status record that Gson fills from the upper-case JSON keys named in each
 * SerializedName, plus an unannotated frame type field that also has a setter. All other values
 * are read through getters only.
 */
package com.seldetor.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordStatusEntity implements Serializable{
	private static final long serialVersionUID = 1L;

	@SerializedName("MSRS")
	private int msrs;
	/**
	 * 映射类型字段ID 
	 */
	@SerializedName("MSRST")
	private int msrst;
	/**
	 * 是否支持子码流
	 */
	@SerializedName("REV")
	private int rev;
	/**
	 * 录像分辨率
	 */
	@SerializedName("RES")
	private int res;
	/*
	 * 视频编码类型
	 */
	@SerializedName("ST")
	private int st;
	/*
	 * 录像模式
	 */
	@SerializedName("MT")
	private int mt;
	@SerializedName("MIT")
	private int mit;
	@SerializedName("REMI")
	private int remi;

	/**
	 * Starts as VideoFrameType.SINGLE.get(), which is 0; stored as a plain int, so the setter
	 * accepts any int, not only a VideoFrameType code.
	 */
	private int mVideoFrameType = VideoFrameType.SINGLE.get();

	public int getVideoFrameType() {
		return mVideoFrameType;
	}

	public void setVideoFrameType(int frameType) {
		mVideoFrameType = frameType;
	}

	public int getMsrs() {
		return msrs;
	}
	public int getMsrst() {
		return msrst;
	}

	public int getRev(){
		return rev;
	}

	public int getRes(){
		return res;
	}
	
	public int getMt(){
		return mt;
	}

	public int getSt() {
		return st;
	}

	public int getMit() {
		return mit;
	}

	public int getRemi() {
		return remi;
	}
	
}
