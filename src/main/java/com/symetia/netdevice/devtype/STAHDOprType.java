package com.symetia.netdevice.devtype;

/**
 * AHD 摄像头通道操作类型；代码中只做类型转换，未引用具体常量
 */
public enum STAHDOprType {
}
