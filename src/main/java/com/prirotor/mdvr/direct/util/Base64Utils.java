/*
 * Two string encoders: Base64 over the UTF-8 bytes with any line breaks removed, and URL
 * form-encoding in UTF-8.
 */
package com.prirotor.mdvr.direct.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {

    /**
     * Returns null if UTF-8 is unsupported; for example "hi" becomes "aGk=".
     */
    public static String base64Encrypt(String str){
        byte[] encodeBase64 = null;
        try {
            encodeBase64 = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        if (encodeBase64 != null) {
            str = new String(Base64.encodeBase64(encodeBase64));
        }
        // Splitting on every line-break form and rejoining the pieces leaves one unbroken line.
        if (str.contains("\n")){
            String[] strs = str.split("\r\n|\r|\n|\n\r");
            str = "";
            for (String s : strs) {
                str += s;
            }
        }
        return str;
    }

    /**
     * Returns an empty string if encoding fails; spaces become '+'.
     */
    public static String urlEncrypt(String str){
        String encode = "";
        try {
            encode = URLEncoder.encode(str,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encode;
    }
}
