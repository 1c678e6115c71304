/*
 * Record type filter codes: 0 selects all recordings and 1 selects only alarm recordings, read
 * through getValue.
 */
package com.symetia.netdevice.devtype;

/**
 * 录像类型
 */
public enum STNetRecordVideoType {

    ALL_TYPE_RECORD(0),   // 全部录像

    ALARM_RECORD(1);   // 报警录像

    private int value;

    STNetRecordVideoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
