/*
 * Gives each hardware table control command (login, password change, table creation) an integer
 * code through getValue.
 */
package com.symetia.netdevice.devtype;

/**
 * 硬件实配表控制命令
 */
public enum STNetDevHWCtrlType {

    LOGIN(0),   // 登录

    EDITPASS(1),   // 修改密码

    CREATE(2);   // 生成实配表

    private int value;

    STNetDevHWCtrlType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
