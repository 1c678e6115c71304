/*
 * Codes for where exported files are saved: the default medium is 0 and a USB disk is 1.
 */
package com.symetia.netdevice.devtype;

/**
 * 导出文件保存到的存储介质
 */
public enum STStorageType {

    DEFAULT(0),   // 默认

    UDISK(1);   // U盘

    private int value;

    STStorageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
