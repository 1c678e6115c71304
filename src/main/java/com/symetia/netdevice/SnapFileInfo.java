/*
 * Immutable pair set only by the constructor; both strings are stored as given, with no format
 * check.
 */
package com.symetia.netdevice;

/**
 * 驾驶员注册时引用的设备抓拍图片：抓拍时间和图片的 UUID
 */
public class SnapFileInfo {

    private String time;

    private String uuid;

    public SnapFileInfo(String time, String uuid) {
        this.time = time;
        this.uuid = uuid;
    }

    public String getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }
}
