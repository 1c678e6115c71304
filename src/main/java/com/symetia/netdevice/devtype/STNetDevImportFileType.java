/*
 * Names the kinds of file that can be imported to the device, coded 0 to 13 through getValue.
 * These codes are not the export enum's: CONFIG is 0 in both, but P2_PARAM is 1 here and 9 there.
 */
package com.symetia.netdevice.devtype;

/**
 * 导入到设备的文件类型
 */
public enum STNetDevImportFileType {

    CONFIG(0),

    P2_PARAM(1),

    EFENCE_FILE(2),

    GDSCONFIG_FILE(3),

    HWTABLE_FILE(4),

    EVIDENCE_FILE(5),

    TEMPERATURE_PANEL_CONFIG(6),

    TEMPERATURE_PANEL_AUDIO_FILE(7),

    SCHOOL_BUS_ALARM_MP3_FILE(8),

    AI_MP3_FILE(9),

    DRIVER_RESP_SURE(10),

    MOTION_SENSOR_CONFIG_FILE(11),

    C34_CAMERA_CONFIG_FILE(12),

    C28_CAMERA_CONFIG_FILE(13);

    private int value;

    STNetDevImportFileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
