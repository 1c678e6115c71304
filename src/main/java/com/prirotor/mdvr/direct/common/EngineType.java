/*
 * Pairs vehicle make constants with one-byte codes, and separately maps raw integer codes to
 * Android string resource ids for display. getCode reads the code stored in a constant. parseCode
 * works only on the int and never consults the constants, so the constructor arguments and the
 * switch cases must be kept in step by hand. parseCode returns -1 for any code without a case, so
 * callers must check the result before using it in a resource lookup.
 */
package com.prirotor.mdvr.direct.common;

import com.prirotor.mdvr.direct.R;

/**
 * Codes run consecutively from 0x00 to 0x38 in declaration order, so each constant's code
 * currently equals its ordinal(). Inserting or reordering constants would break that match without
 * any error.
 */
public enum  EngineType {
    standard_OBD(0x00),
    VOLKSWAGEN(0x01),
    GM(0x02),
    Ford(0x03),
    Toyota(0x04),
    Honda(0x05),
    Nissan(0x06),
    Subaru(0x07),
    kIa(0x08),
    Hyundai_Motor(0x09),
    Peugeot_car(0x0A),
    Citroen(0x0B),
    VOLVO(0x0C),
    Renault(0x0D),
    Mitsubishi(0x0E),
    Land_Rover(0x0F),
    BMW(0x10),
    BENZ(0x11),
    Pentium(0x12),
    The_Chinese_people(0x13),
    Popular(0x14),
    Fengshen(0x15),
    Jaguar(0x16),
    Yangtze_and_Huai_rivers(0x17),
    Lufeng(0x18),
    Big_hair(0x19),
    Chery(0x1A),
    LUXGEN(0x1B),
    ZTE(0x1C),
    Zotye(0x1D),
    Fiat(0x1E),
    Mg(0x1F),
    Hover(0x20),
    Changan(0x21),
    Suzuki(0x22),
    Isuzu(0x23),
    BYD(0x24),
    GEELY(0x25),
    EMGRAND(0x26),
    SMART(0x27),
    Brilliance(0x28),
    Trumpchi(0x29),
    Daewoo(0x2A),
    Ssangyong(0x2B),
    Huatai(0x2C),
    Great_Wall(0x2D),
    Roewe(0x2E),
    Kowloon(0x2F),
    Opel(0x30),
    Saab(0x31),
    Mazda(0x32),
    Ha_ma(0x33),
    rover(0x34),
    LEXUS(0x35),
    Beijing_automobile(0x36),
    BAOJUN(0x37),
    SAIC_chase(0x38),
    ;

    /**
     * Set once in the constructor and only read afterwards, through getCode.
     */
    private int value;

    EngineType(int value){
        this.value = value;
    }

    /**
     * Returns the code passed to the constructor; for example, BENZ gives 0x11 (decimal 17).
     */
    public int getCode(){
        return value;
    }

    /**
     * Takes a plain int rather than an EngineType, so any number can be passed in. For example,
     * 0x11 returns R.string.engine_11, while 0x39 or any negative value falls through to the
     * default case.
     */
    public static int parseCode(int code){
        switch (code){
            case 0x00:
                return R.string.engine_00;
            case 0x01:
                return  R.string.engine_01;
            case 0x02:
                return  R.string.engine_02;
            case 0x03:
                return  R.string.engine_03;
            case 0x04:
                return  R.string.engine_04;
            case 0x05:
                return  R.string.engine_05;
            case 0x06:
                return  R.string.engine_06;
            case 0x07:
                return  R.string.engine_07;
            case 0x08:
                return  R.string.engine_08;
            case 0x09:
                return  R.string.engine_09;
            case 0x0A:
                return  R.string.engine_0A;
            case 0x0B:
                return  R.string.engine_0B;
            case 0x0C:
                return  R.string.engine_0C;
            case 0x0D:
                return  R.string.engine_0D;
            case 0x0E:
                return  R.string.engine_0E;
            case 0x0F:
                return  R.string.engine_0F;
            case 0x10:
                return  R.string.engine_10;
            case 0x11:
                return  R.string.engine_11;
            case 0x12:
                return  R.string.engine_12;
            case 0x13:
                return  R.string.engine_13;
            case 0x14:
                return  R.string.engine_14;
            case 0x15:
                return  R.string.engine_15;
            case 0x16:
                return  R.string.engine_16;
            case 0x17:
                return  R.string.engine_17;
            case 0x18:
                return  R.string.engine_18;
            case 0x19:
                return  R.string.engine_19;
            case 0x20:
                return  R.string.engine_20;
            case 0x21:
                return  R.string.engine_21;
            case 0x22:
                return  R.string.engine_22;
            case 0x23:
                return  R.string.engine_23;
            case 0x24:
                return  R.string.engine_24;
            case 0x25:
                return  R.string.engine_25;
            case 0x26:
                return  R.string.engine_26;
            case 0x27:
                return  R.string.engine_27;
            case 0x28:
                return  R.string.engine_28;
            case 0x29:
                return  R.string.engine_29;
            case 0x2A:
                return  R.string.engine_2A;
            case 0x2B:
                return  R.string.engine_2B;
            case 0x2C:
                return  R.string.engine_2C;
            case 0x2D:
                return  R.string.engine_2D;
            case 0x2E:
                return  R.string.engine_2E;
            case 0x2F:
                return  R.string.engine_2F;
            case 0x30:
                return R.string.engine_30;
            case 0x31:
                return  R.string.engine_31;
            case 0x32:
                return  R.string.engine_32;
            case 0x33:
                return  R.string.engine_33;
            case 0x34:
                return  R.string.engine_34;
            case 0x35:
                return  R.string.engine_35;
            case 0x36:
                return R.string.engine_36;
            case 0x37:
                return  R.string.engine_37;
            case 0x38:
                return  R.string.engine_38;
            // -1 marks a code with no case. It is not a valid resource id, so passing it to
            // Resources.getString would throw Resources.NotFoundException.
            default:
                return -1;
        }
    }

}
