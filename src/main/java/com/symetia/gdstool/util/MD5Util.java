package com.symetia.gdstool.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file, as the GDS box expects it with an OBD upgrade file: 32 lower-case hex digits.
 */
public class MD5Util {

	/**
	 * Returns null if the file cannot be read.
	 */
	public static String getFileMD5String(File file) {
		try {
			// Every Java platform must provide MD5, so the NoSuchAlgorithmException branch is not
			// expected to run.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			InputStream in = new FileInputStream(file);
			// The file is read in 8 KB pieces, so a large upgrade file is never held in memory
			// whole.
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				// The & 0xff turns a negative byte into 0-255, and %02x keeps the leading zero.
				// Byte -1 gives "ff" and byte 10 gives "0a", so the 16 digest bytes always give 32
				// digits.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (IOException | NoSuchAlgorithmException e) {
			return null;
		}
	}
}
