/*
 * Callback reporting a page change as a VideoFrameType and page position.
 */
package com.garritix.video.view;

public interface OnVideoPageChangeListener {
    void onVideoPageChangeListener(VideoFrameType type,int position);
}
