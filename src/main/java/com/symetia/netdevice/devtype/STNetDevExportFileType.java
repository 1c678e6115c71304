/*
 * Names the kinds of file that can be exported from the device, each with a fixed integer code
 * from 0 to 24 that getValue returns. The nested enum gives the alarm type used when alarm records
 * are exported, with its own codes 0 and 1. The codes follow declaration order but are stored
 * explicitly, so getValue, not ordinal, is the code to pass on.
 */
package com.symetia.netdevice.devtype;

/**
 * 从设备导出的文件类型
 */
public enum STNetDevExportFileType {

    CONFIG(0),

    ALARM(1),

    BLACKBOX(2),

    IMAGE(3),

    USER(4),

    ROUTERLOG(5),

    PRINTBACKUPFILE(6),

    PASSENGER_FLOW_MDVR_FILE(7),

    PASSENGER_FLOW_FILE(8),

    P2_PARAM(9),

    FACE_DATABASE(10),

    EFENCE_FILE(11),

    GDSCONFIG_FILE(12),

    HWTABLE_FILE(13),

    EVIDENCE_DATA_FILE(14),

    EVIDENCE_FILE(15),

    USER_1062_CUSTOM(16),

    TEMPERATURE_PANEL_CONFIG(17),

    MOTION_SENSOR_CONFIG_FILE(18),

    MEATDATA(19),

    GPSSOURCE_FILE(20),

    DUBAI_CAR_PLATE_PICTURE(21),

    DSM_CONFIG(22),

    C34_CAMERA_CONFIG_FILE(23),

    C28_CAMERA_CONFIG_FILE(24);

    /**
     * 导出报警记录时的报警类型
     */
    public enum STNetDevExportAlarmType {

        ALL(0),   // 全部报警

        DSM(1);   // DSM 报警

        private int value;

        STNetDevExportAlarmType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int value;

    STNetDevExportFileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
