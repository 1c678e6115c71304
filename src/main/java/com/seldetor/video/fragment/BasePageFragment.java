/*
 * Base for one page of video frames inside the pager. Subclasses expose the page's views and draw
 * or clear the highlight on a chosen channel. Focus and double-tap events are passed up to
 * whatever parent fragment was set, if that parent implements the matching listener interface.
 */
package com.seldetor.video.fragment;

import android.support.v4.app.Fragment;

import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.ibase.base.BaseFragment;

public abstract class BasePageFragment extends BaseFragment implements VideoSurfaceView.OnVideoFrameDoubleTapListener, VideoSurfaceView.OnVideoFrameFocusListener {

	protected Fragment mParentFragment;

	public abstract Object getChannelNameTextViews();
	public abstract Object getVideoSurfaceViews();
	public abstract void setCheckedChannelFrameColor(int channel);
	public abstract void restoreCheckedChannelFrameColor(int channel);

	public void setParentFragment(Fragment parentFragment) {
		this.mParentFragment = parentFragment;
	}

	/**
	 * 当视频帧获取到焦点时
	 */
	@Override
	public void onVideoFrameFocusListener(int channel) {
		if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameFocusListener) {
			((VideoSurfaceView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
		}
	}

	@Override
	public void onVideoFrameDoubleTapListener(int channel) {
		// A null parent, or one that is not a double-tap listener, makes the double tap a no-op.
		if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameDoubleTapListener) {
			((VideoSurfaceView.OnVideoFrameDoubleTapListener) mParentFragment).onVideoFrameDoubleTapListener(channel);
		}
	}

}
