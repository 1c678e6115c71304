package com.symetia.common;

/**
 * 设备通用状态查询项，每项占一位，可按位或组合成一次查询
 */
public enum STQueryStatusType {

    /**
     * One bit per item, so items combine with OR: REMOTE_DEVICE_STATUS | ESIM_STATUS = 1 | 8 = 9.
     */
    REMOTE_DEVICE_STATUS(1),           // 外设(AI 盒等)状态

    TEMPERATURE_SENSOR_STATUS(1 << 1), // 温度传感器状态

    BLUETOOTH_MODULE(1 << 2),          // 蓝牙模块

    ESIM_STATUS(1 << 3),               // eSIM 状态

    ELECTRONIC_LOCK_STATUS(1 << 4),    // 电子锁状态

    SERIAL_STATUS(1 << 5),             // 串口状态

    DT1_CAR_TYPE_LIST(1 << 6),         // DT1 车型列表

    /**
     * 127, bits 0..6 set; an item at 1 << 7 needs ALL widened.
     */
    ALL((1 << 7) - 1);                 // 以上全部

    private int value;

    STQueryStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
