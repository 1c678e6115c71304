/*
 * Callback that receives a frame position together with that frame's new VideoFrameType.
 */
package com.seldetor.video.listener;

import com.seldetor.video.entity.VideoFrameType;

/**
 * 监听视频框状态变化
 */
public interface OnVideoFrameChangedListener {
    void onVideoFrameChangedListener(int position, VideoFrameType type);
}
