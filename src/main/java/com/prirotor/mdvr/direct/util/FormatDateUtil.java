package com.prirotor.mdvr.direct.util;

/**
 * The app's name for the GDS tool's date formatting ({@link com.symetia.gdstool.util.FormatDateUtil#fromDate}).
 */
public class FormatDateUtil extends com.symetia.gdstool.util.FormatDateUtil {
}
