/*
 * Holds shared static values: two ratio floats, and string keys named for a device's IP, port,
 * user, password and channel.
 */
package com.prirotor.mdvr.direct.p2common;

public class P2Global {
	public static float ORIGINAL_RATIO = 6.0f;
	public static float P5_ORIGINAL_RATIO = 1f;

	public static String P2_IP = "device_ip";
	public static String P2_PORT = "device_port";
	public static String P2_USER = "device_user";
	public static String P2_PWD = "device_pwd";
	public static String P2_CHN = "device_chn";
}
