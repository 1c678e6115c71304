/*
 * Storage media for a recording search; getValue returns each constant's fixed code, 0 to 2.
 */
package com.symetia.common;

/**
 * 录像检索的存储介质
 */
public enum STSearchDiskType {

    DISK(0),      // 硬盘

    SDCARD(1),    // SD卡

    PROTECT(2);   // 保护区(镜像盘)

    private int value;

    STSearchDiskType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
