/*
 * Lists engine models with two-byte codes in the 0x01xx range and turns a raw code back into a
 * constant's name. getValue reads the code from a constant. parseValue instead switches on the int
 * and returns the matching constant's toString, or null when no case matches.
 */
package com.prirotor.mdvr.direct.common;

public enum EngineTypeCode {
    BoschEDC7(0x0101),
    XC_CA6DL1(0x0102),
    Commins_ISDe(0x0103),
    XC_CA4DF3(0x0104),
    YC_4F115(0x0105),
    YC_6L260(0x0106),
    SC8DK250Q3(0x0107),
    WP10NG260E40(0x0108),
    YUCHAI_4E140(0x0109),
    CUMMINS_ISBE(0x0110),
    CUMMINS_ISCL(0x0111),
    CA6DLX_XXEX(0x0112),
    CA6DFX_XXEX(0x0113),
    CA4DFX_XXEX(0x0114),
    ISD3_185_30(0x0115),
    YUCHAI6L26042(0x0116),
    SAE_J1939_PRTL(0x0117);

    private int value;

    EngineTypeCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns toString of the matching constant, which is its declared name because no override is
     * present. For example, 0x0116 returns "YUCHAI6L26042", and 0x0200 returns null.
     */
    public static String parseValue(int value){
        switch (value){
            case 0x0101:
                return BoschEDC7.toString();
            case 0x0102:
                return XC_CA6DL1.toString();
            case 0x0103:
                return Commins_ISDe.toString();
            case 0x0104:
                return XC_CA4DF3.toString();
            case 0x0105:
                return YC_4F115.toString();
            case 0x0106:
                return YC_6L260.toString();
            case 0x0107:
                return SC8DK250Q3.toString();
            case 0x0108:
                return WP10NG260E40.toString();
            case 0x0109:
                return YUCHAI_4E140.toString();
            case 0x0110:
                return CUMMINS_ISBE.toString();
            case 0x0111:
                return CUMMINS_ISCL.toString();
            case 0x0112:
                return CA6DLX_XXEX.toString();
            case 0x0113:
                return CA6DFX_XXEX.toString();
            case 0x0114:
                return CA4DFX_XXEX.toString();
            case 0x0115:
                return ISD3_185_30.toString();
            case 0x0116:
                return YUCHAI6L26042.toString();
            case 0x0117:
                return SAE_J1939_PRTL.toString();
            // null means the code has no case here, so callers must check for it before using the
            // string.
            default:
                return null;
        }
    }
}
