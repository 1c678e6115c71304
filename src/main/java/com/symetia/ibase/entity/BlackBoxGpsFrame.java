/*
 * Plain data holders for black-box playback: one speed-curve point with its time of day, and a
 * Gson-mapped download-progress reply that nests per-location sizes.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 黑匣子速度曲线中的一帧：时、分、秒、速度和速度单位
 */
public class BlackBoxGpsFrame {

    /**
     * Hour, minute and second are signed bytes; values up to 127 fit, which covers every clock
     * field.
     */
    public byte hour;

    public byte minute;

    public byte second;

    public float speed;

    public BlackBoxGpsItem.SpeedUnit mSpeedUnit;

    /**
     * 黑匣子数据下载进度（KEY 为 GETPROGRESS2）：各存储位置已下载的大小和总大小
     */
    public static class BlackBoxPro {

        @SerializedName("KEY")
        public String key;

        @SerializedName("RESPONSE")
        public Response response;

        public static class Response {

            /**
             * Matches totalSize by storage location, so getSize[i] over totalSize[i] is that
             * location's progress; for example, 512 of 2048 is 25%.
             */
            @SerializedName("GETSIZE")
            public long[] getSize;

            @SerializedName("TOTALSIZE")
            public long[] totalSize;
        }
    }
}
