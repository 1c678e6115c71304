package com.symetia.common;

/**
 * 视频解码方式，getValue() 的值保存在偏好设置中（0 为软解）
 */
public enum STVideoDecodeType {

    SOFT(0),        // 软解码

    HARD(1),        // 硬解码

    HARD_NV12(2);   // 硬解码，NV12 输出

    /**
     * Saved settings hold these numbers, so changing one changes what a stored setting means.
     */
    private int value;

    STVideoDecodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
