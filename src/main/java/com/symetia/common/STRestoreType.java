/*
 * Restore targets, each with a fixed int code that getValue returns.
 */
package com.symetia.common;

/**
 * 恢复出厂设置的对象
 */
public enum STRestoreType {

    DEVICE(0),   // 主机

    IPC(1);      // IPC 摄像头

    private int value;

    STRestoreType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
