/*
 * Shared constants: result codes, broadcast action names, preference and extra keys, a colour
 * resource table, and a helper that formats a seconds count as a clock string.
 */
package com.symetia.gdstool.common;

import com.prirotor.mdvr.direct.R;

public class Constant {

	public static final int EXECUTE_SUCCESS = 0xFF00FF00;
	public static final int EXECUTE_FAILED = 0xFFFF0000;

	public static final String ACTION_EXIT = "com.symetia.gdstool.direct.exit";
	public static final String ACTION_RECONECT_WIFI = "com.symetia.gdstool.direct.reconnect.wifi_list_activity"; //重新连接设备

	public static final String KEEP_SATE = "keepSate";

	public static final String DEVICE_IP = "deviceIp";

	public static final String DEVICE_PORT = "devicePort";

	public static final String DEVICE_MODEL = "type";
	
	public static final String DEVICE_MAIN_TYPE = "mtype";

	/**
	 * Ten colour resource ids, where the first two entries are the same.
	 */
	public static int[] colors = new int[] {R.color.blue_dark,
		R.color.blue_dark,		
		R.color.red_dark, 
		R.color.red_light,
		R.color.green_dark,
		R.color.green_light,
		R.color.orange_dark,
		R.color.orange_light,		
		R.color.purple_dark,
		R.color.purple_light
	};
	
	public static final String CHANNEL = "channel";
	
	public static final String LEVEL = "level";
	
	public static final String DEVCLASS = "devclass";
	
	public static final String DEVICE_SUB_TYPE = "stype";
	
	public static final String SERIALNUM = "serialnum";
	
	public static final String USER_NAME = "userName";
	
	public static final String PASSWORD = "password";
	
	public static final String USER_SHARE = "userInfo";
	
	public static final String ESSID = "essid";

	/**
	 * Rounds the input, then splits it into hours, minutes and seconds; for example, 3725.4 rounds
	 * to 3725, which gives 01:02:05 with delimiter ':'.
	 */
	public static String getSecond2Timestamp(float seconds, String delimiter) {
		float extra = Math.round(seconds) % 60;
		int result = ((Math.round(seconds) / 60)) % 60;
		int hour = ((Math.round(seconds) / 60) / 60);
		// Only exactly 24 hours wraps to 00; 25 or more is printed as is, since hours are not
		// reduced modulo 24.
		if (hour == 24) {
			hour = 0;
		}
		String timeStamp = String.format("%02d", hour) + delimiter + String.format("%02d", result) + delimiter + String.format("%02d", Math.round(extra));
		return timeStamp;
	}
}
