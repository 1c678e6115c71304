/*
 * Computes HMAC-MD5 by hand over 64-byte blocks and renders digests as lowercase hex.
 * getHmacMd5Bytes fits the key to 64 bytes and hashes key XOR 0x36 followed by the data. It then
 * hashes key XOR 0x5C followed by that 16-byte inner digest. checkHmacMD5 applies this with a
 * fixed key to a value returned by the device and compares the hex result with the expected
 * string.
 */
package com.prirotor.mdvr.direct.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HMacMD5 {
	
	private static byte[] md5(byte[] bt) throws NoSuchAlgorithmException {
		byte[] returnByte = null;
		MessageDigest md = MessageDigest.getInstance("MD5"); 
	    md.update(bt); 
	    returnByte = md.digest(); 
		return returnByte;
	}
	
	public static byte[] getHmacMd5Bytes(byte[] key, byte[] data) throws NoSuchAlgorithmException {
		int i;  
		byte[] iPad  = new byte[64];  
		byte[] oPad =  new byte[64];  
		// The inner buffer holds the 64 padded key bytes plus the data; the outer one holds 64 key
		// bytes plus a 16-byte MD5 digest.
		byte[] ipadKey = new byte[64+data.length];  
		byte[] opadKey = new byte[64+16];  
		for(i=0;i<iPad.length;i++)  
		{  
			iPad[i] = (byte)0x36;  
			oPad[i] = (byte)0x5C;  
		}  
		byte[] TempKey = new byte[64];  
		// A key longer than 64 bytes is replaced by its 16-byte MD5 and then zero-padded, just
		// like a short key.
		if(key.length > 64)  
		{  
			key = md5(key);  
		}
		for(i=0;i<key.length;i++)  
		{  
			TempKey[i] = key[i];  
		}  
		if(key.length<64)  
		{  
			for(i=key.length;i<64;i++)  
			{  
				TempKey[i] = 0;  
			}  
	   	}     
	   	byte[] TempKey_1 =new byte[64];  
	   	  
	   	for(i=0;i<64;i++)  
	   	{  
	   		TempKey_1[i] =(byte)(TempKey[i] ^ iPad[i]);      
	   	}      
	   	for(i=0;i<64;i++)  
	   	{  
	   		ipadKey[i] = TempKey_1[i];  
	   	}  
	   	for(i=0;i<data.length;i++)  
	   	{  
	   		ipadKey[i+64] = data[i];  
	   	}  
	   	byte[] innerHash = md5(ipadKey);  
	   	byte[] TempKey_2 =new byte[64];  
	   	for(i=0;i<64;i++)  
	   	{  
	   		TempKey_2[i] = (byte)(TempKey[i] ^ oPad[i]);  
	   	}  
	   	for(i=0;i<64;i++)  
	   	{  
	   		opadKey[i] = TempKey_2[i];  
	   	}     
		for(i=0;i<innerHash.length;i++)  
		{  
			opadKey[i+64] = innerHash[i];  
		}  
		opadKey = md5(opadKey);  
		return opadKey;
	}
	
	public static String getHmacMD5String(String key, String data)
			throws NoSuchAlgorithmException {
		// getBytes uses the platform default charset, so both strings are encoded that way before
		// hashing.
		byte[] b = getHmacMd5Bytes(key.getBytes(), data.getBytes());
		String result = bytesToHexString(b);
		return result;
	}
	
	/**
	 * 将加密密码跟自己计算出来的密码相比较
	 * @param desPwd
	 * @param passWd
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static boolean checkHmacMD5(String desPwd, String passWd) throws NoSuchAlgorithmException {
		
		String key = "YOUR_HMAC_KEY";
		String data = desPwd;                 //设备返回的密码
		String psw = getHmacMD5String(key, data);
		// The comparison is exact and case-sensitive against lowercase hex.
		if (psw.equals(passWd)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 字节数组转十六进制字符串
	 * @param src  
	 * 
	 * @return
	 */
	public static String bytesToHexString(byte[] src) {

		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input returns null, not an empty string.
		if (src == null || src.length <= 0) {
			return null;
		}

		for (int i = 0; i < src.length; i++) {

			// Masking maps negative bytes into the 0 to 255 range, e.g. -1 becomes "ff"; single
			// digits get a leading zero, so 0x0A becomes "0a".
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);

			if (hv.length() < 2) {
				stringBuilder.append(0);
			}

			stringBuilder.append(hv);
		}

		return stringBuilder.toString();
	}
}
