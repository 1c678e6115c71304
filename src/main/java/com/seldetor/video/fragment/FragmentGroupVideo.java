/*
 * One page of the grouped video layout, showing the channels that start at four times the page
 * number. The page and visible count arrive through the arguments and are read in onCreate.
 * initViews then orders the page's channels with unrotated ones before rotated ones, hands that
 * order and the rotated count to both the video and icon layouts, and posts it on the EventBus.
 * Focus and double-tap events on frames are passed up to the parent fragment, and the highlight
 * methods recolour one frame of the video layout.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.IconLayout;
import com.seldetor.video.view.VideoLayout;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.ibase.entity.MdvrInfo;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentGroupVideo extends BasePageFragment {
	private static final String TAG = "FragmentGroupVideo";
	private final static boolean DEBUG = true;

	private static final String PARAM_PAGE = "page";
	private static final String PARAM_COUNT = "count";

	private int mPage;
	private int mCount;

	private VideoLayout mVideoLayout;
	private IconLayout mIconLayout;

	/**
	 * Separate from the base class's field of the same name; setParentFragment below fills this
	 * one, and the event handlers here read it.
	 */
	private Fragment mParentFragment;

	private MdvrInfo[] mdvrInfos;

	private List<Integer> mLastRotateList;

	public static FragmentGroupVideo newInstance(int page, int count) {
		FragmentGroupVideo fragment = new FragmentGroupVideo();
		Bundle bundle = new Bundle();
		bundle.putInt(PARAM_PAGE, page);
		bundle.putInt(PARAM_COUNT, count);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int bindLayout() {
		return R.layout.video_group;
	}

	@Override
	public void initViews(View... view) {
		// Must run before the layouts are set up, since it fills mLastRotateList, which they
		// receive.
		int rotaionCount = countRotateChannels();

		mVideoLayout = (VideoLayout) view[0].findViewById(R.id.video_layout);
		mVideoLayout.setPage(mPage);
		mVideoLayout.setVideoFrameFocusListener(this);
		mVideoLayout.setVideoFrameDoubleTapListener(this);
		mVideoLayout.setVisibleChannelCountOfCurrentPage(mCount);
		mVideoLayout.setCurrentRotateChannels(rotaionCount);
		mVideoLayout.setChannelListInCurrentPage(mLastRotateList);

		mIconLayout = (IconLayout) view[0].findViewById(R.id.icon_layout);
		mIconLayout.setPage(mPage);
		mIconLayout.setVisibleChannelCountOfCurrentPage(mCount);
		mIconLayout.setCurrentRotateChannels(rotaionCount);
		mIconLayout.setChannelListInCurrentPage(mLastRotateList);

		// Other subscribers learn this page's channel order, which is the same list both layouts
		// received.
		EventBus.getDefault().post(
				new MessageEvent.RotateChannelMsg(mPage, mLastRotateList));
	}

	private int countRotateChannels() {
		mLastRotateList = new ArrayList<>();
		// the channels' camera info as last read from the recorder (null until it is read)
		mdvrInfos = GlobalDataUtils.getInstance().getCameraInfo();
		int count = 0;
		// 旋转过的通道
		List<Integer> rotateList = new ArrayList<>();
		// 正常的通道
		List<Integer> normalList = new ArrayList<>();
		// Covers channels 4*page through 4*page+count-1; with no camera info, every channel counts
		// as normal.
		for (int i = 4 * mPage; i < 4 * mPage + mCount; i++) {
			// Worked example: page 1 with count 3 covers channels 4, 5 and 6. If only channel 5
			// has rt 3, the list becomes [4, 6, 5] and the method returns 1.
			if (mdvrInfos != null && mdvrInfos[i] != null
					&& (mdvrInfos[i].getRt() == 1 || mdvrInfos[i].getRt() == 3)) {
				count++;
				rotateList.add(i);
			} else {
				normalList.add(i);
			}
		}
		// Normal channels come first and rotated ones last, each group in channel order.
		mLastRotateList.addAll(normalList);
		mLastRotateList.addAll(rotateList);
		return count;
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mPage = bundle.getInt(PARAM_PAGE);
			mCount = bundle.getInt(PARAM_COUNT);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when the view was never created.
		if (mIconLayout != null) {
			mIconLayout.recycle();
		}
	}

	@Override
	public void onVideoFrameFocusListener(int channel) {
		// Focus is forwarded only when the parent implements the focus interface.
		if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameFocusListener) {
			((VideoSurfaceView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
		}
	}

	@Override
	public void onVideoFrameDoubleTapListener(int channel) {
		if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameDoubleTapListener) {
			((VideoSurfaceView.OnVideoFrameDoubleTapListener) mParentFragment).onVideoFrameDoubleTapListener(channel);
		}
	}

	@Override
	public void setParentFragment(Fragment parentFragment) {
		this.mParentFragment = parentFragment;
	}

	@Override
	public Object getChannelNameTextViews() {
		// This page exposes no channel name views.
		return null;
	}

	@Override
	public void setCheckedChannelFrameColor(int channel) {
		// Before initViews the layout has not been found yet, so the call does nothing.
		if (mVideoLayout == null) {
			return;
		}
		// The channel is used directly as a child index within this page's layout.
		final VideoSurfaceView surfaceView = (VideoSurfaceView) mVideoLayout
				.getChildAt(channel);
		// Posting runs the colour change on the view's UI thread after the work already in its
		// queue.
		surfaceView.post(new Runnable() {
			@Override
			public void run() {
				surfaceView.setSelectedFrameColor();
			}
		});

	}

	@Override
	public void restoreCheckedChannelFrameColor(int channel) {
		if (mVideoLayout == null) {
			return;
		}
		final VideoSurfaceView surfaceView = (VideoSurfaceView) mVideoLayout
				.getChildAt(channel);
		surfaceView.post(new Runnable() {
			@Override
			public void run() {
				surfaceView.restoreDefaultFrameColor();
			}
		});
	}

	@Override
	public Object getVideoSurfaceViews() {
		// Returns the whole VideoLayout, not an array of surface views.
		return mVideoLayout;
	}

}
