package com.symetia.gdstool.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the GDS tool's driving-event records ("yyyy-MM-dd HH:mm:ss").
 */
public class DateUtil {

	/**
	 * A new SimpleDateFormat is built on every call because the class keeps mutable state. One
	 * shared instance used from several threads could garble the text. HH is the 24-hour clock, 00
	 * to 23.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
	}
}
