/*
 * Maps the two download kinds, video and black box, to integer codes.
 */
package com.com.timeline;

public enum DownloadType {

    VIDEO(0), BLACKBOX(1);
    private int type;

    DownloadType(int type) {
        this.type = type;
    }

}
