/*
 * Two kinds of video frame, single and group, each carrying a fixed int code (0 and 1) that get()
 * returns.
 */
package com.garritix.video.view;

/**
 * @describe 镜头类型
 */
public enum VideoFrameType {

    /**
     * 单个镜头
     */
    SINGLE(0),
    /**
     * 多个镜头
     */
    GROUP(1);

    private int value;

    private VideoFrameType(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }
}
