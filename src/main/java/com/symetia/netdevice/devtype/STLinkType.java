/*
 * Link protocols with explicit numeric codes; getValue returns the code, not the ordinal.
 */
package com.symetia.netdevice.devtype;

/**
 * 登录设备的连接协议
 */
public enum STLinkType {

    LINK_N9M(0);   // N9M 协议

    private int value;

    STLinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
