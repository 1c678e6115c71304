package com.symetia.ibase.entity;

/**
 * 录像导出格式
 */
public enum ExportDataType {

    /**
     * No explicit codes: anything that stores or sends ordinal() changes if the constants are
     * reordered.
     */
    VIDEO_AVI,          // AVI

    VIDEO_POOL,         // 设备原始码流

    VIDEO_MP4,          // MP4

    VIDEO_H264_PHONE    // 下载到手机的 H264 码流
}
