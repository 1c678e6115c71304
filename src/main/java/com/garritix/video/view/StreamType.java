/*
 * Stream choices mapped to the integer codes 0, 1 and 2 that get returns.
 */
package com.garritix.video.view;

//流类型:0:子码流,1:主码流
public enum  StreamType {
    SUB_STREAM_TYPE(0),
    MAIN_STREAM_TYPE(1),
    PHONE_STREAM_TYPE(2);
    
    private int type;

    StreamType(int type) {
        this.type = type;
    }
    
    public int get(){
        return this.type;
    }
}
