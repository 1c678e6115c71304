/*
 * Turns raw sensor readings into display strings, with fixed-decimal formatting and temperatures
 * given as hundredths of a degree Celsius that can optionally be converted to Fahrenheit.
 */
package com.prirotor.mdvr.direct.util;

import java.text.DecimalFormat;

public class FormatAndTransitUtil {
	
	/** g-sensor 1/4096g **/
	public final static double ACCEL_UNIT_SIX = 2.44140625e-4;
	
	/** g-sensor 1/256g **/
	public final static double ACCEL_UNIT_THREE = 3.90625e-3;
	
	/**
	 * 保留两位小数
	 * 
	 * @param src
	 * @return
	 */
	public static String retainTowDecimal(double src) {
		DecimalFormat decimalFormat = new DecimalFormat("#0.00");
		return decimalFormat.format(src);
	}
	
	/**
	 * 保留五位小数
	 * 
	 * @param src
	 * @return
	 */
	public static String retainFiveDecimal(double src) {
		DecimalFormat decimalFormat = new DecimalFormat("#0.00000");
		return decimalFormat.format(src);
	}

	public static String getFormatedTemperature(String src, boolean isTemperatureF) {

		int len = src.length();
		double temperature;

		DecimalFormat decimalFormat = new DecimalFormat("#0.00");

		// Strings under five characters are read as positive hundredths, so "2550" gives 25.50, or
		// 77.90 in Fahrenheit.
		if (len < 5) {
			temperature = Double.parseDouble(src) / 100;

			if (isTemperatureF) {
				temperature = temperatureCToF(temperature);
				return decimalFormat.format(temperature);
			}
		} else {

			// Longer strings have their first character skipped and the rest negated, so "12550"
			// gives -25.50.
			temperature = Double.parseDouble(src.substring(1, src.length())) / 100;

			// Skipping zero avoids a -0.0 that would print as "-0.00".
			if (temperature != 0) {
				temperature = -temperature;
			}
			if (isTemperatureF) {
				temperature = temperatureCToF(temperature);
			}
		}

		return decimalFormat.format(temperature);
	}

	public static double temperatureCToF(double c) {

		return 1.8 * c + 32;
	}

	public static double temperatureFToC(double f) {

		return (f - 32) / 1.8;
	}
}
