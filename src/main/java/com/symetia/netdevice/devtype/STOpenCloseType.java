/*
 * The only switchable feature, video mosaic, has code 0, returned by getValue.
 */
package com.symetia.netdevice.devtype;

/**
 * 可开关的功能项
 */
public enum STOpenCloseType {

    VIDEO_MOSAIC(0);   // 视频马赛克

    private int value;

    STOpenCloseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
