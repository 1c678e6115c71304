/*
 * Groups two enums used when asking the device to send a file. One gives the file type, with only
 * MAINTAIN (0). The other gives the destination, the server (0) or an SD card or USB disk (1). The
 * outer class holds no state.
 */
package com.symetia.netdevice.devtype;

/**
 * 让设备发送文件时使用的类型
 */
public class STNetDevSendFileType {

    /**
     * 发送的文件类型
     */
    public enum SendFileType {

        MAINTAIN(0);   // 维护文件

        private int value;

        SendFileType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 文件发送到的位置
     */
    public enum SendFileLocationType {

        SERVER(0),   // 平台服务器

        SDCARDORUDISK(1);   // SD卡或U盘

        private int value;

        SendFileLocationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
