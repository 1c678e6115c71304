/*
 * Gives each storage medium that holds recordings a fixed integer code, read through getValue; HDD
 * is 0.
 */
package com.symetia.netdevice.devtype;

/**
 * 录像所在的存储介质
 */
public enum STNetDevDiskType {

    HDD(0),   // 硬盘

    SDCARD(1),   // SD卡

    PROTECT_STORAGE(2);   // 保护区

    private int value;

    STNetDevDiskType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
