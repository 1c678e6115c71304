package com.prirotor.mdvr.direct.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex text: of a file, from the GDS tool's {@link com.symetia.gdstool.util.MD5Util},
 * and of a string (UTF-8), for the maintenance platform's login.
 */
public class MD5Util extends com.symetia.gdstool.util.MD5Util {

    public static String getMD5String(String s) {
        try {
            // UTF-8, so the same text gives the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two lower-case hex digits per byte. "& 0xff" keeps negative bytes from
                // sign-extending, so 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
