/*
 * Mutable holder for one command result: error code, command, raw bytes, JSON text, error detail
 * and two timing values. GDSToolSDK's native methods return it and GDSCallBack receives it.
 */
package com.example.gdsjni;

import java.util.Arrays;

public class GDSResultData {
	public int errorCode;
	public int command;
	public byte[] resultData;
	public String jsonData;
	public String errorDetail;
	public double writeTime;
	public double taskTime;
	@Override
	public String toString() {
		// Arrays.toString prints each byte, or "null" when resultData is missing.
		return "GDSResultData [errorCode=" + errorCode + ", command=" + command
				+ ", resultData=" + Arrays.toString(resultData)
				+ ", jsonData=" + jsonData + ", errorDetail=" + errorDetail
				+ ", writeTime=" + writeTime + ", taskTime=" + taskTime + "]";
	}
}
