package com.prirotor.mdvr.direct.util;

import java.util.regex.Pattern;

/**
 * Vehicle identification number (VIN) checks.
 */
public class VinUtil {

    /** 17 letters and digits, without I, O and Q (either case). */
    private static final Pattern VIN_PATTERN = Pattern.compile("^[A-HJ-NPR-Za-hj-npr-z0-9]{17}$");

    public static boolean verifyVinByCustom(String vin) {
        // Null gives false. Lengths other than 17 fail the pattern.
        return vin != null && VIN_PATTERN.matcher(vin).matches();
    }
}
