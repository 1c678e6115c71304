package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * CS:
 * 	"C":1,					通道号
 * 	"S":1,					录像状态1代表正在录像，0代表没有在录像
 * 	"CAS":1					通道视频状态:1代表有视频，0代表视频丢失
 * 
 * n:录像机最多支持的通道数
RS:
 * 	"N":2,					硬件通道
	"S":1,					硬盘状态:1连接,0断开
	"NS":1,					剩余空间(MB)
	"TS":1,					总空间(MB)
 */
public class ChannelStateEntity {

	/**
	 * "C", "S" and "CAS" come from each element of the "CS" array; an absent key leaves 0, which
	 * reads as not recording or video lost.
	 */
	@SerializedName("C")
	private int c;
	@SerializedName("CAS")
	private int cas;
	@SerializedName("S")
	private int s;
	public int getC() {
		return c;
	}
	public int getCas() {
		return cas;
	}
	public int getS() {
		return s;
	}
	@Override
	public String toString() {
		return "CSEntity [c=" + c + ", cas=" + cas + ", s=" + s + "]";
	}
	
	
}
