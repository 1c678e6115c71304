/*
 * Callback that receives a VideoFrameType and the index of the page that is now shown.
 */
package com.seldetor.video.listener;

import com.seldetor.video.entity.VideoFrameType;

public interface OnVideoPageChangeListener {
    void onVideoPageChangeListener(VideoFrameType type, int pageIndex);
}
