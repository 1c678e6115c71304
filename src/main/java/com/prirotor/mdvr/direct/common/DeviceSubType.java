package com.prirotor.mdvr.direct.common;

/**
 * Each constant carries an explicit sub-type code. From D5M_50 onward, ordinal() and the code no
 * longer match (D5M_50 has ordinal 47 but value 46), so convert codes only through getValue.
 */
public enum DeviceSubType {
    //0
    DOUBLE_MAIN_IPC(0),
    DOUBLE_SUB_IPC(1),
    X1_M(2),
    X1_H(3),
    X1_N(4),
    X7_SV(5),
    X7_DEFAULT(6),
    X3_H0402(7),
    X3_H0204(8), //X3_HDVR8004_N0400
    X5_A5_H0804(9),
    X5_A5_E0804(10),//X5_HDVR8000_4H0402
    X3_AHD(11),
    X1_V2_M1H0401(12),
    X1_V2_M1SH0401(13),
    X1_V2_X1N0400(14),
    X1_V2_X1H0401(15),
    X1_V2_M1H0401_AHD(16),
    X1_V2_M1SH0401_AHD(17),
    X1_V2_X1N0400_AHD(18),
    X1_V2_X1H0401_AHD(19),//X1_V2(AHD)_MDVR_24_X1H0401
    D5_SD(20),//D5_D5000_SD
    D5_AHD(21),//D5_D5000
    D5M35_SD(22),//D5M35(SD)
    D5M35_HDD(23),//D5M35(HDD)
    ES4206_V1 (24),//24 ES4206_V1
    ES4206_V2(25),// 25
    ES8412_V1(26),
    ES8412_V2(27),
    A5_AHD_V1(28),
    A5_AHD_V2(29),
    T5_STANDARD(30),
    T5_SANLY(31),
    D5_35_STANDARD(32),
    D5_35_SV_HDD(33), //33 D5_35_SV_HDD
    A5_AHD_PON(34), //A5(AHD)_HDVR6004_4AC_4H0401
    X1_AHD_ZD_H0401(35), //X1(AHD)_DVR4_H0401_ZD
    X3_AHD_N0400(36), //X3(AHD)_X3A_N0400
    X3_AHD_H0401(37), //X3(AHD)_X3A_H0401
    M3_STANDARD_HDD(38),
    M3_STANDARD_SD(39),
    M3_BUS_HDD(40),
    M3_BUS_SD(41),
    /**
     * The underscore prefix lets the name keep its leading digits, since Java identifiers cannot
     * start with a number.
     */
    _718_VA_V1(42),//b718vb 42
    _718_VA_V2(43), //43
    M3_H2S(44), //44
    M3_H2D(45), //45 SR_M300
    D5M_50_HDD(46),
    D5M_50(46), //46  D5M_50_SD 无此子机型
    D5_35_SV_SD(47), //47
    X7_N1600(48),
    X7_N0800(49),//X7N
    D5_50(50),//50 D5-50 SD
    HDVR800_V30_AHD(51),// //HDVR800 V3.0(AHD) SR_N300
    D5M_50_SD(52),//52 D5M-50 HDD/SD D5M_50_SD
    D5P_50(53), // D5P-50
    X5_AHD_50(54),// X5-50(新X5) old X5
    ANT_III_SD_RESOLUTION(55),//55
    ANT_III_AHD(56), //56
    X3_AHD_H0404(57),//X3 AHD H0404 X3_HDVR8004_4H0404
    _6A_II_AVX_V1(58),//58 AVX V1
    _6A_II_AVX_V2(59),// AVX V2
    _6A_II_AV3_V1(60),//60 AV3 V1
    _6A_II_AV3_V2(61),// AV3 V2
    T5B(62),//62 T5B
    D5X_SD(63), //D5X SD
    D5X_HDD(64),
    _833_PON(65), // 833_PON
    _833_USB(66), // 833 USB
    D5X_SD_NO_AI(67),//D5X SD  无AI
    D5X_HDD_NO_AI(68),
    X1_SE_H0401(69),//X1_SC_H0401
    X1_SE_N0400(70),//普通模块 普通镜头 X1_HDVR800X_A_V0_N0400
    X1_SE_M1(71),//普通模块 特殊镜头 X1_HDVR800X_A_V0_M1 X1S
    X3_SE_H0602(72),//X3 SE 4+2模组 X3_SC_H0602
    X3_SE_A06(73),//X3 SE 多相机类型 X3_SC_A06
    X7_SE(74),
    X7_PRO(75),
    D5X_LITE(76),// D5X_LITE_MMHD
    D5X_XR_V1(77),//D5-XR V1
    D5X_XR_V2(78),//D5-XR V2
    AIBOX40_BUSKIT_SD(79), //==3A_MDVR_K1_SD_ADASKIT
    AIBOX40_BUSKIT_AD(80), //==3A_MDVR_K1_AHD
    AIBOX40_NORMAL(81), //==3A_MDVR_K1_SD
    AIBOX40_BUSKIT_FC(82), //==3A_MDVR_K1_SD_ALLINONE
    AIBOX40_BSD(83), //==3A_MDVR_K1_SD_BSD
    AIBOX40_BUSKIT_BSD(84), //==3A_MDVR_K1_SD_BSDKIT
    AIBOX40_BUSKIT_BD(85), //==3A_MDVR_K1_SD_BDKIT
    AIBOX40_BUSKIT_AS(86), //==3A_MDVR_K1_AHD_ASKIT
    AIBOX40_BUSKIT_DBSD(87), //==3A_MDVR_K1_SD_DBSDKIT
    X3_SE_H0404(88),
    TEV2_V1(89),// TE-V2  25g 8ch
    TEV2_V2(90);// TE-V2  22g 16ch

    /**
     * This is the numeric code exchanged with the device. It is set only by the constructor and
     * has no setter.
     */
    private int value;

    DeviceSubType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
