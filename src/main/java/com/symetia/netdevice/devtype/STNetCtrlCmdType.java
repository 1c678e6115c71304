package com.symetia.netdevice.devtype;

/**
 * 设备控制命令
 */
public enum STNetCtrlCmdType {

    /**
     * The codes 0 to 5 are explicit, so reordering the constants does not change what is sent.
     */
    REBOOT(0),   // 重启

    AWAIT(1),   // 待机

    CLOSE(2),   // 关机

    TIMING_REBOOT(3),   // 定时重启

    SLEEP_3G(4),   // 3G 休眠

    AWAKEN(5);   // 唤醒

    private int value;

    STNetCtrlCmdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
