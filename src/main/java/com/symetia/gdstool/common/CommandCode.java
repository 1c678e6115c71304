/*
 * Command code constants for device queries, plus a check that groups four of them as base-info
 * commands.
 */
package com.symetia.gdstool.common;

public class CommandCode {

	public static final int Six_param = 6;
	
	public static final int OBD_param = 10;
	public static final int OBD_version = 11;

	public static final int GDS_version = 4;
	public static final int Engine_type = 0x11;

	public static final int GPS_status = 0x25;
	public static final int NetWork_status = 0x26;
	public static final int NetWork_param = 0x22;
	
	public static final int GDS_systemdate = 0x35;
	
	/**
	 * Returns true only for GDS_version, Engine_type, NetWork_status and NetWork_param; GPS_status
	 * and every other code return false.
	 */
	public static boolean isBaseInfoCommand(int command) {
		if(command == GDS_version) return true;
		if(command == Engine_type) return true;
		if(command == NetWork_status) return true;
		if(command == NetWork_param) return true;
		return false;
	}
}
