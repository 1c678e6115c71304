package com.prirotor.mdvr.direct.util;

/**
 * The app's name for the GDS tool's input checks ({@link com.symetia.gdstool.util.RegexUtil#matchIpForRegex}).
 */
public class RegexUtil extends com.symetia.gdstool.util.RegexUtil {
}
