/*
 * Holds one frame head; its values are set only in the constructor and read through getters.
 */
package com.symetia.ibase.entity;

/**
 * 新文件系统黑匣子数据的帧头：帧时间、子项数量和帧头长度
 */
public class BlackBoxFrameHead {

    private DateTimeEntity dateTimeEntity;

    /**
     * Number of item entries that follow this head in the frame.
     */
    private long itemCount;

    private long headLength;

    public BlackBoxFrameHead(DateTimeEntity dateTimeEntity, long itemCount, long headLength) {
        this.dateTimeEntity = dateTimeEntity;
        this.itemCount = itemCount;
        this.headLength = headLength;
    }

    public DateTimeEntity getDateTimeEntity() {
        return dateTimeEntity;
    }

    public long getItemCount() {
        return itemCount;
    }
}
