/*
 * Holds a timestamp as public fields, with the year stored as an offset from 2000.
 */
package com.seldetor.BlackBox;

import android.util.Log;

public class DateTime {
	private static final String TAG = "DateTime";
    public byte cYear;
    public byte cMonth;
    public byte cDay;
    public byte cHour;
    public byte cMinute;
    public byte cSecond;
    public short usMilliSecond;
    public short usWeek;
    public short usMilliValidate;
	
	/**
	 * Logs year (cYear plus 2000) through second; the millisecond, week and validate fields are
	 * not printed.
	 */
	public void print() {
		String Info = String.format("%04d-%02d-%02d %02d:%02d:%02d", 
			cYear+2000, 
			cMonth, 
			cDay,
			cHour,
			cMinute,
			cSecond);
		
		Log.v(TAG, Info);
	}
}
