/*
 * Fixed integer codes for the file system a disk is formatted with: N9M is 0 and FAT32 is 1.
 */
package com.symetia.netdevice.devtype;

/**
 * 格式化的文件系统
 */
public enum STNetDevFormatType {

    N9M(0),   // 设备自有格式

    FAT32(1);   // FAT32

    private int value;

    STNetDevFormatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
