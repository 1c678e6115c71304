package com.symetia.gdstool.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the GDS tool's serial-port log: used in log lines and in log file names, so it
 * holds no characters that file names forbid ("yyyy-MM-dd_HH-mm-ss").
 */
public class FormatDateUtil {

	/**
	 * As in DateUtil, a fresh formatter is built per call. An underscore and hyphens take the
	 * place of the space and colons so the text can be used in a file name.
	 */
	public static String fromDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(date);
	}
}
