/*
 * Groups hex command codes as int constants, and isBaseInfoCommand tests a received code against a
 * fixed subset of them.
 */
package com.prirotor.mdvr.direct.common;

public class CommandCode {

    public static final int NetWork_param = 0x22;// 网络配置
    public static final int OBD_version = 0x0b;
    public static final int OBD_param = 0x0a;
    public static final int Six_param = 0x06;
    public static final int GDS_version = 0x04;
    public static final int Engine_type = 0x11;
    public static final int NetWork_status = 0x26;
    public static final int GPS_status = 0x25;
    public static final int GDS_systemdate = 0x35;

    /**
     * Returns true for exactly four codes: 0x04, 0x11, 0x26 and 0x22. Any other value, such as
     * GPS_status 0x25 or GDS_systemdate 0x35, gives false.
     */
    public static boolean isBaseInfoCommand(int code) {
        if (code == GDS_version) {
            return true;
        } else if (code == Engine_type) {
            return true;
        } else if (code == NetWork_status) {
            return true;
        } else if (code == NetWork_param) {
            return true;
        }
        return false;
    }

}
