/*
 * Enumerates engine type codes and turns a raw code back into a label. Each constant stores its
 * code for getValue. parseValue uses its own switch rather than the constants and returns the
 * matching constant's name as text.
 */
package com.symetia.gdstool.common;

public enum EngineTypeCode {

	/**
	 * The codes are hexadecimal, so 0x0109 is followed by 0x0110, and 0x010A-0x010F have no entry.
	 */
	BoschEDC7 (0x0101),
	XC_CA6DL1 (0x0102),
	Commins_ISDe (0x0103),
	XC_CA4DF3 (0x0104),
	YC_4F115 (0x0105),
	YC_6L260 (0x0106),
	SC8DK250Q3 (0x0107),
	WP10NG260E40 (0x0108),
	YUCHAI_4E140 (0x0109),
	CUMMINS_ISBE (0x0110),
	CUMMINS_ISCL (0x0111),
	CA6DLX_XXEX (0x0112),
	CA6DFX_XXEX (0x0113),
	CA4DFX_XXEX (0x0114),
	ISD3_185_30 (0x0115),
	YUCHAI6L26042 (0x0116),
	SAE_J1939_PRTL (0x0117);
	
	private int value;
	
	private EngineTypeCode(int value) {
		this.value = value;
	}
	
	
	public int getValue() {
		return this.value;
	}
	
	/**
	 * For example, 0x0110 (272) yields CUMMINS_ISBE; any code not listed, including 0, returns
	 * null, so callers must handle null.
	 */
	public static String parseValue(int value) {
		String resultStr = null;
		switch (value) {
		case 0x0101:
			resultStr = "BoschEDC7";
			break;
		case 0x0102:
			resultStr = "XC_CA6DL1";
			break;
		case 0x0103:
			resultStr = "Commins_ISDe";
			break;
		case 0x0104:
			resultStr = "XC_CA4DF3";
			break;
		case 0x0105:
			resultStr = "YC_4F115";
			break;
		case 0x0106:
			resultStr = "YC_6L260";
			break;
		case 0x0107:
			resultStr = "SC8DK250Q3";
			break;
		case 0x0108:
			resultStr = "WP10NG260E40";
			break;
		case 0x0109:
			resultStr = "YUCHAI_4E140";
			break;
		case 0x0110:
			resultStr = "CUMMINS_ISBE";
			break;
		case 0x0111:
			resultStr = "CUMMINS_ISCL";
			break;
		case 0x0112:
			resultStr = "CA6DLX_XXEX";
			break;
		case 0x0113:
			resultStr = "CA6DFX_XXEX";
			break;
		case 0x0114:
			resultStr = "CA4DFX_XXEX";
			break;
		case 0x0115:
			resultStr = "ISD3_185_30";
			break;
		case 0x0116:
			resultStr = "YUCHAI6L26042";
			break;
		case 0x0117:
			resultStr = "SAE_J1939_PRTL";
			break;
		default:
			break;
		}
		return resultStr;
	}
}
