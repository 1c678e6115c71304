/*
 * Base fragment for a page of grouped video tiles that implements the focus, double-tap, frame, UI
 * refresh, alarm and pager gesture callbacks with empty bodies. Calling any method on an instance
 * of this class itself does nothing, and the setters keep no value. A subclass overrides the
 * members it needs, and code typed against this class works with any such subclass.
 */
package com.prirotor.videopreview.equipment;

import android.support.v4.app.Fragment;

import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.IndicatorViewPager;
import com.garritix.video.view.OnChannelUIRefresh;
import com.garritix.video.view.OnVideoPageChangeListener;
import com.garritix.video.view.VideoView;
import com.garritix.video.view.VideoViewPager;

public class BaseFragmentgGroupViewPager extends Fragment implements VideoView.OnVideoFrameFocusListener, VideoView.OnVideoFrameDoubleTapListener,
        RealPlayInterface, OnChannelUIRefresh, VideoView.OnVideoPreviewRevAlarmListener, VideoViewPager.VideoPagerGestureListener {
    public void setmParentFragment(Fragment fragment) {

    }

    public void setOnVideoPageChangeListener(OnVideoPageChangeListener listener) {

    }

    public void setIndicatorViewPager(IndicatorViewPager viewPager) {

    }

    @Override
    public void onVideoFrameFocusListener(int channel) {

    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {

    }

    /**
     * The frame data is ignored here, so frames sent to this base type are not drawn.
     */
    @Override
    public void RealPlayRGBFrame(int channel, byte[] rgbData, int width, int height, int rotate) {

    }

    @Override
    public void onChannelUIRefresh(int channel) {

    }

    public void setCheckedChannelFrameColor(int channel) {

    }

    public void restoreCheckedChannelFrameColor(int channel) {

    }

    public void setAhdSetting(boolean ahdSetting) {

    }

    /**
     * The listener and gestureIndex are dropped here; nothing is registered unless a subclass
     * overrides this method.
     */
    public void setVideoPagerGestureListener(VideoViewPager.VideoPagerGestureListener videoPagerGestureListener, int gestureIndex) {

    }

    @Override
    public void onGesture(int direction) {

    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus,
                                               int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {

    }
}
