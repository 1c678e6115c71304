/*
 * Codes for the target of a remote upgrade: GDS is 0 and OBD is 1.
 */
package com.symetia.netdevice.devtype;

/**
 * 远程升级对象
 */
public enum STRmoteUpgradeType {

    GDS(0),   // GDS

    OBD(1);   // OBD

    private int value;

    STRmoteUpgradeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
