/*
 * Plain holder of public fields; the array starts null.
 */
package com.ixnovia.net;

/**
 * 旧版设备接口按月检索录像返回的一天：年、月、日、属性和各通道的录像状态位
 */
public class CalendarData {
	public int nYear;
	public int nMonth;
	public int nDay;
	public int Property;
	public int[] nChannelState;
}
