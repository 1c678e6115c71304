package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
RS:
 * 	"N":2,					硬盘号
	"S":1,					硬盘状态:1连接,0断开,2未格式化
	"NS":1,					剩余空间(MB)
	"TS":1,					总空间(MB)
	
	"T":
 * 	"D":"30",				主机温度(摄氏度)
	
	"SWI":
 * 	"D":"1",				软件版本号
	"RN":"Ver2.021_201613121218",				硬件版本号
	
	"V":
 * 	"VN":2
R:

 *	"CH":8,				支持的通道数
 *	"CS":					通道状态数组
 *	"C":1,					通道号
 *	"S":1,					录像状态1代表正在录像，0代表没有在录像
 *	"CAS":1					通道视频状态:1代表有视频，0代表视频丢失
	 */
public class RecordSateEntity {

	/**
	 * CH gives the channel count the device supports; the CS array may hold fewer entries, so size
	 * loops by the array.
	 */
	@SerializedName("CH")
	private int ch;
	/**
	 * Null when "CS" is absent; callers should check before iterating.
	 */
	@SerializedName("CS")
	private ChannelStateEntity[] mChannelStateEntities;
	
	public int getCh() {
		return ch;
	}
	public ChannelStateEntity[] getChannelStateEntities() {
		return mChannelStateEntities;
	}
	@Override
	public String toString() {
		return "REntity [ch=" + ch + ", csEntities=" + Arrays.toString(mChannelStateEntities) + "]";
	}
	
	
}
