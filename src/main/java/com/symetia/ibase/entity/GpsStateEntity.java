package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
"GPS":
 * 	"N":1,				GPS纬度
 * 	"SI":10	,			GPS信号（0-10）
 *	"S":1					GPS状态:1连接,0断开
 *
 *SWI:
*	"D":"1",				软件版本号
 *	"RN":"Ver2.021_201613121218",		硬件版本号
 *
 *T:
 *	"D":"30",				主机温度(摄氏度)
 *	V:
 *	"VN":2						主板电压
 *	
 */

public class GpsStateEntity {

	/**
	 * "N", "S" and "SI" come from the "GPS" object; when the key is missing, 0 matches the
	 * disconnected state.
	 */
	@SerializedName("N")
	private int n;
	
	@SerializedName("S")
	private int s;
	/**
	 * Described in the notes as a level from 0 to 10; nothing here checks the range.
	 */
	@SerializedName("SI")
	private int si;
	/**
	 * Angle and speed of the fix, each scaled by 100; absent when the device does not send them.
	 */
	@SerializedName("GD")
	private GpsDetail gpsDetail;

	/**
	 * 定位详情：方向角和速度（均为实际值乘以 100）
	 */
	public static class GpsDetail {

		@SerializedName("A")
		private int angle;

		@SerializedName("SP")
		private int speed;

		public int getAngle() {
			return angle;
		}

		public int getSpeed() {
			return speed;
		}
	}

	
	
	public int getN() {
		return n;
	}

	public int getS() {
		return s;
	}

	public int getSi() {
		return si;
	}

	public GpsDetail getGpsDetail() {
		return gpsDetail;
	}


	@Override
	public String toString() {
		return "GpsEntity [n=" + n + ", s=" + s + ", si=" + si + "]";
	}

	
	
	
}
