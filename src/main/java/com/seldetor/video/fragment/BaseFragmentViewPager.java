/*
 * Base for the fragment that pages through video views. It keeps the parent fragment, the
 * page-change listener and the indicator relay that the host injects through the setters. It
 * leaves the page list, paging and frame highlighting to subclasses. Focus on a video frame is
 * passed up to the parent when the parent can take it, and because the class is abstract,
 * double-tap handling is left to subclasses.
 */
package com.seldetor.video.fragment;

import android.support.v4.app.Fragment;

import com.seldetor.video.listener.IndicatorViewPager;
import com.seldetor.video.listener.OnVideoPageChangeListener;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.ibase.base.BaseFragment;

import java.util.List;

public abstract class BaseFragmentViewPager extends BaseFragment implements VideoSurfaceView.OnVideoFrameFocusListener,
	VideoSurfaceView.OnVideoFrameDoubleTapListener {

	protected OnVideoPageChangeListener onVideoPageChangeListener;
	protected Fragment mParentFragment;
	protected IndicatorViewPager mIndicatorViewPager;

	public abstract List<BasePageFragment> getFragmentList();
	public abstract void setCurrentPage(int page);
	public abstract void setCheckedChannelFrameColor(int focusChannel);
	public abstract void restoreCheckedChannelFrameColor(int lastChannel);

	public void setParentFragment(Fragment parentFragment) {
		this.mParentFragment = parentFragment;
	}

	public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener) {
		this.onVideoPageChangeListener = onVideoPageChangeListener;
	}

	public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
		this.mIndicatorViewPager = indicatorViewPager;
	}

	/**
	 * 当视频帧获取到焦点时
	 */
	@Override
	public void onVideoFrameFocusListener(int channel) {
		// The instanceof check also skips a null parent, so focus events are dropped until
		// setParentFragment has run.
		if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameFocusListener) {
			((VideoSurfaceView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
		}
	}

}
