/*
 * Groups the SDK's enums; each constant carries a fixed int code that getValue returns, and the
 * code is not always the ordinal.
 */
package com.symetia.common;

/**
 * SDK 公用枚举
 */
public class STEnumType {

    /**
     * 码流类型
     */
    public enum STStreamType {

        MAIN(0),         // 主码流

        SUB(1),          // 子码流

        IMAGE(2),        // 图片流

        SUBANDMAIN(3);   // 主子码流

        /**
         * The code that getValue returns; the other enums here follow the same pattern.
         */
        private int value;

        STStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 按模块读取的设备参数
     */
    public enum STNetDevParamType {

        MDVR_PORT(0),      // 端口

        MDVR_GSP_TM(1),    // 定位上报时间

        MDVR_PCA(2),       // 客流统计

        MDVR_REDEV(3),     // 外设

        MDVR_SVIP(4);      // 视频参数

        private int value;

        STNetDevParamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 画面旋转角度
     */
    public enum STRotateType {

        /**
         * The codes here are angles in degrees, so getValue can be used directly as a rotation,
         * with NOMAL meaning no rotation.
         */
        NOMAL(0),

        ROTATE90(90),

        ROTATE270(270);

        private int value;

        STRotateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 文件数据类型
     */
    public enum STFileDataType {

        VIDEO(0),      // 录像

        BLACKBOX(1);   // 黑匣子

        private int value;

        STFileDataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
