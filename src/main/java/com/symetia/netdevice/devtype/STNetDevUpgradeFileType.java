/*
 * Names the upgrade file types, each coded 0 to 15 through getValue in declaration order. The
 * nested enum picks the door of a P2 device: front is 0, center 1 and rear 2.
 */
package com.symetia.netdevice.devtype;

/**
 * 升级文件类型
 */
public enum STNetDevUpgradeFileType {

    UPGRADE_FIREWARE(0),

    UPGRADE_IPC(1),

    UPGRADE_IPC_PARAM(2),

    UPGRADE_P2(3),

    UPGRADE_P2TOF(4),

    UPGRADE_CP4(5),

    UPGRADE_RWATCH(6),

    UPGRADE_SLALARM(7),

    UPGRADE_GPS(8),

    UPGRADE_GDS(9),

    UPGRADE_PRINTER(10),

    UPGRADE_CONTROL_BOX(11),

    UPGRADE_CANBOX(12),

    UPGRADE_SERVER_PARAM(13),

    UPGRADE_DSM_PARAM(14),

    UPGRADE_TEMPERATURE_PANEL(15);

    /**
     * P2 客流设备所在车门
     */
    public enum STNetDeviceP2Type {

        DOOR_FRONT(0),   // 前门

        DOOR_CENTER(1),   // 中门

        DOOR_BEBIND(2);   // 后门

        private int value;

        STNetDeviceP2Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Code for the upgrade type, separate from the nested door codes, which start again at 0.
     */
    private int value;

    STNetDevUpgradeFileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
