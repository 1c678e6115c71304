/*
 * Code for the parameter file type in remote import and export; GDS alone, coded 0.
 */
package com.symetia.netdevice.devtype;

/**
 * 远程导入导出的参数文件类型
 */
public enum STRemoteParamFileType {

    GDS(0);   // GDS 参数

    private int value;

    STRemoteParamFileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
