/*
 * Device types with explicit numeric codes; getValue returns that code, not the ordinal.
 */
package com.symetia.netdevice.devtype;

/**
 * 外接设备类型
 */
public enum STExternDevType {

    GDS(0);   // GDS 六轴传感器

    private int value;

    STExternDevType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
