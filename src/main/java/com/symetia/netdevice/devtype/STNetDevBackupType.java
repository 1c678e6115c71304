/*
 * Maps each recording backup format to the integer code that getValue returns, 0 through 2.
 */
package com.symetia.netdevice.devtype;

/**
 * 录像备份格式
 */
public enum STNetDevBackupType {

    ALL(0),   // 全部

    AVI(1),   // AVI

    MP4(2);   // MP4

    private int value;

    STNetDevBackupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
