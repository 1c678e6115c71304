package com.symetia.gdstool.util;

import java.util.regex.Pattern;

/**
 * Input checks of the GDS tool's server settings.
 */
public class RegexUtil {

	/**
	 * Digits only, at least one.
	 */
	private static final Pattern NUM = Pattern.compile("^[0-9]+$");
	private static final Pattern IP = Pattern.compile(
			"^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	/**
	 * True when the text is digits only (with dots allowed, so an IP address counts as numeric
	 * and is then checked with matchIpForRegex).
	 */
	public static boolean matchNumForRegex(String text) {
		return text != null && NUM.matcher(text.replace(".", "")).matches();
	}

	/**
	 * True when the text is a dotted IPv4 address, each part 0-255.
	 */
	public static boolean matchIpForRegex(String text) {
		// Each octet must be 0-255 with no leading zero. "255" and "10" pass; "256" and "01" fail.
		return text != null && IP.matcher(text).matches();
	}
}
