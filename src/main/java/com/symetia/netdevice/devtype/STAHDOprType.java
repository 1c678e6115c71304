/*
 * Five key operations as plain constants with no explicit codes.
 */
package com.symetia.netdevice.devtype;

/**
 * AHD 摄像头通道操作类型：AhdSettingActivity 的方向键（上、下、左、右）与确认键
 */
public enum STAHDOprType {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    OK
}
