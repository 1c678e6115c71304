/*
 * Holds one alarm record's fields as public values and logs them at verbose level.
 */
package com.seldetor.BlackBox;

import android.util.Log;

public class AlarmInfo {
	private static final String TAG = "AlarmInfo";
	public byte cVersion;
	public byte cAlarmType;
	public byte cAlarmStep;
	public byte cPerRecord;
	public byte cDelayRecord;
	public int iChlMask;
	public String OsdName;
	public int lSubType;
	public String Instruction;
	public DateTime starttime;
	public DateTime endtime;
	
	/**
	 * Logs only the six numeric fields, each byte as a signed decimal, then the start and end
	 * times; both times must be set, or the call throws NullPointerException.
	 */
	public void print() {
		String Format = new String();
		Format += "cVersion = %d\r\n";
		Format += "cAlarmType = %d\r\n";
		Format += "cAlarmStep = %d\r\n";
		Format += "cPerRecord = %d\r\n";
		Format += "cDelayRecord = %d\r\n";
		Format += "iChlMask = %d\r\n";
		
		String Info = String.format(Format, 
				cVersion, cAlarmType, cAlarmStep, cPerRecord, cDelayRecord, iChlMask);

		Log.v(TAG, Info);
		starttime.print();
		endtime.print();
	};
}
