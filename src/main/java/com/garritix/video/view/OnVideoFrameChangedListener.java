/*
 * Callback reporting a new frame count together with its VideoFrameType.
 */
package com.garritix.video.view;

public interface OnVideoFrameChangedListener {
  void onVideoFrameChangedListener(int frameCount,VideoFrameType type);
}
