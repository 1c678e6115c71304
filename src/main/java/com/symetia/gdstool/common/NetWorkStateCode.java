/*
 * Network state code holder whose parseValue maps 0 and 1 to Chinese connection text and any other
 * value to null.
 */
package com.symetia.gdstool.common;

public enum NetWorkStateCode {

	NETCONNECT_SUCCESS (0x00);

	private int value;
	
	private NetWorkStateCode(int value) {
		this.value = value;
	}
	
	
	public int getValue() {
		return this.value;
	}
	
	public static String parseValue(int value) {
		String resultStr = null;
		switch (value) {
		case 0:
			resultStr = "未连接";
			break;
		case 1:
			resultStr = "连接成功";
			break;

		default:
			break;
		}
		return resultStr;
	}
}
