/*
 * Hosts one page of a multi-channel video grid. It inflates a VideoLayout, gives it the page
 * number and visible channel count, and passes frames, alarm state and frame-colour changes down
 * to it. Focus and double-tap events from the frames come back through the listener callbacks and
 * go on to the fragment set with setParentFragment. On pause each channel's small snapshot is
 * written to BitmapCache under a page-based key. On resume the same keys are read back and drawn
 * after a short delay, so the grid shows the last picture before live frames arrive.
 */
package com.garritix.video.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.RealPlayInterface;

public class FragmentGroupVideo extends Fragment implements VideoView.OnVideoFrameFocusListener,
		VideoView.OnVideoFrameDoubleTapListener, RealPlayInterface, OnChannelUIRefresh,
		VideoView.OnVideoPreviewRevAlarmListener {

	private static final String TAG = "FragmentGroupVideo";
	private static final boolean DEBUG = true;

	private VideoLayout mVideoLayout;
	private static final String PARAM_PAGE = "page";
	private static final String PARAM_COUNT = "count";
	private int mPage;
	private int mCount;
	/**
	 * Last alarm state received through onVideoPreviewRevAlarmListener. It is kept here because
	 * that call can arrive before the view exists, and onCreateView replays these values into the
	 * new layout.
	 */
	private int revMainStatus;
	private int revSubStatus;
	private int revMainType;
	private int revSubType;

	private int revHardDiskSubType;
	private int revHardDiskSubStatus;

	private int revMirrorStatus;
	private int revMirrorType;

	/**
	 * Page and count travel in the arguments Bundle, so onCreate can read them back, also when the
	 * framework recreates the fragment from its saved arguments.
	 */
	public static FragmentGroupVideo newInstance(int page, int count) {
		FragmentGroupVideo fragmentVideo = new FragmentGroupVideo();
		Bundle args = new Bundle();
		args.putInt(PARAM_PAGE, page);
		args.putInt(PARAM_COUNT, count);
		fragmentVideo.setArguments(args);
		return fragmentVideo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mPage and mCount stay 0, so the layout is told page 0 with a visible
		// channel count of 0.
		if (getArguments() != null) {
			mPage = getArguments().getInt(PARAM_PAGE);
			mCount = getArguments().getInt(PARAM_COUNT);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, mPage + " onCreateView()");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v  = inflater.inflate(R.layout.video_group, container, false);
		mVideoLayout = (VideoLayout) v.findViewById(R.id.videoLayout);
		mVideoLayout.setmPage(mPage);
		mVideoLayout.setVideoFrameFocusListener(this);
		mVideoLayout.setVideoFrameDoubleTapListener(this);
		mVideoLayout.setVisibleChannelCountOfCurrentPage(mCount);
		// Replays the cached alarm state into the fresh layout; if no alarm call has arrived yet,
		// all eight values are still 0.
		mVideoLayout.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
		
		Log.d("receiveParameter", "FragmentGroupVideo onCreateView("+revMainStatus+","+revSubStatus+","
		+revHardDiskSubStatus+","+revMainType+","+revSubType+","+revHardDiskSubType +")");
		return v;
	}
	
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, mPage + " onActivityCreated()");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {
		if (DEBUG)
			Log.d(TAG, mPage + " onDestroy()");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		if (DEBUG)
			Log.d(TAG, mPage + " onDestroyView()");
		super.onDestroyView();
	}

	/**
	 * mVideoLayout is still null here if onCreateView never ran, in which case there is nothing to
	 * recycle.
	 */
	@Override
	public void onDetach() {
		if (DEBUG)
			Log.d(TAG, mPage + " onDetach()");
		super.onDetach();
		// Every child is cast to VideoView, so the layout must hold only VideoView children or the
		// cast on the next line throws.
		for (int i = 0; mVideoLayout != null && i < mVideoLayout.getChildCount(); i++) {
			VideoView videoView = (VideoView) mVideoLayout.getChildAt(i);
			if (videoView != null) {
				videoView.recycle();
			}
		}
	}

	@Override
	public void onStart() {
		if (DEBUG)
			Log.d(TAG, mPage + " onStart()");	
		super.onStart();
	}


	@Override
	public void onStop() {
		if (DEBUG)
			Log.d(TAG, mPage + " onStop()");
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, mPage + " onViewCreated()");
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		if (DEBUG)
			Log.d(TAG, mPage + " onResume()");
		super.onResume();
		// Redraws each channel from the snapshot that onPause stored under the same page-based
		// key.
		for (int i = 0; i < mVideoLayout.getChildCount(); i++) {
			onChannelUIRefresh(i);
			VideoView videoView = (VideoView) mVideoLayout.getChildAt(i);
			
		}
	}

	@Override
	public void onPause() {
		if (DEBUG)
			Log.d(TAG, mPage + " onPause()");
		super.onPause();
		if (mVideoLayout != null) {
			for (int i = 0; i < mVideoLayout.getChildCount(); i++) {
				VideoView  videoView= (VideoView) mVideoLayout.getChildAt(i);
				// The cache key combines page and child index as mPage * 4 + i, so page 2, child 1
				// is stored under 9. onChannelUIRefresh reads with the same formula, so the two
				// must change together.
				BitmapCache.wirteBitmap(mPage * 4 + i, videoView.getLittleBitmap());
			}
		}
	}

	@Override
	public void onVideoFrameFocusListener(int channel) {
		if (DEBUG) {
			Log.d(TAG, "onVideoFrameFocusListener(" + channel + ")");
			Log.d(TAG, "onVideoFrameFocusListener()"
					+ (mParentFragment instanceof VideoView.OnVideoFrameFocusListener));
		}
		// A parent that is null or doesn't implement the interface makes instanceof false, and the
		// focus event is dropped without error.
		if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
			((VideoView.OnVideoFrameFocusListener) mParentFragment)
					.onVideoFrameFocusListener(channel);
		}
	}

	@Override
	public void onVideoFrameDoubleTapListener(int channel) {
		if (DEBUG) {
			Log.d(TAG, "onVideoFrameDoubleTapListener(" + channel + ")");
			Log.d(TAG, "onVideoFrameDoubleTapListener()"
					+ (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener));
		}
		// As with focus, a double tap is dropped unless the parent implements the double-tap
		// interface.
		if (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener) {
			((VideoView.OnVideoFrameDoubleTapListener) mParentFragment)
					.onVideoFrameDoubleTapListener(channel);
		}
	}

	/**
	 * Set by the containing fragment through setParentFragment; both tap callbacks forward to it.
	 */
	private Fragment mParentFragment;

	public void setParentFragment(Fragment parentFragment) {
		this.mParentFragment = parentFragment;
	}

	// 获取当前视频帧画面
	@Override
	public void RealPlayRGBFrame(int nChannel, byte[] data, int width,
			int height, int rotate) {
		// Frames that arrive before onCreateView has assigned mVideoLayout are dropped.
		if (mVideoLayout != null) {
			mVideoLayout.RealPlayRGBFrame(nChannel, data, width, height, rotate);
		}
	}
	
	@Override
	public void onChannelUIRefresh(final int channel) {
		// Uses the same key formula as onPause, so page 1, channel 3 reads entry 7. A null result
		// means nothing was cached, and nothing is drawn.
		final VideoView.LittleBitmap littleBitmap = BitmapCache.readBitmap(mPage * 4 + channel);
		if (littleBitmap != null && mVideoLayout != null) {
			final VideoView videoView = (VideoView) mVideoLayout.getChildAt(channel);
			if (videoView != null) {
				// The draw is posted to the view's message queue with a 10 ms delay instead of
				// running at once. getChildAt returns null for an index outside the children, so
				// such a channel is skipped.
				videoView.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						videoView.setBitmap(littleBitmap.getData(), littleBitmap.getWidth(), littleBitmap.getHeight());
					}
				}, 10);
			}
			
		}
	}

	/**
	 * channel is used directly as the child index within this page; an index with no child is
	 * ignored.
	 */
	public void setCheckedChannelFrameColor(int channel) {
		if (DEBUG)
			Log.d(TAG, "setCheckedChannelFrameColor(" + channel + ") page="
					+ mPage);
		if (mVideoLayout != null) {
			VideoView view = (VideoView) mVideoLayout.getChildAt(channel);
			if (view != null) {
				view.setSelectedFrameColor();
			}
		}
	}

	/**
	 * Undoes setCheckedChannelFrameColor for the same child index.
	 */
	public void restoreCheckedChannelFrameColor(int channel) {
		if (DEBUG)
			Log.d(TAG, "restoreCheckedChannelFrameColor(" + channel + ") page="
					+ mPage);
		if (mVideoLayout != null) {
			VideoView view = (VideoView) mVideoLayout.getChildAt(channel);
			if (view != null) {
				view.restoreDefaultFrameColor();
			}
		}
	}

	@Override
	public void onVideoPreviewRevAlarmListener(int revMainStatus,
			int revSubStatus, int revHardDiskSubStatus,int revMainType,
			int revSubType,int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
		Log.d("receiveParameter", "FragmentGroupVideo onVideoPreviewRevAlarmListener("+revMainStatus+","+revSubStatus+","+revMainType+","+revSubType+")");
		// The values are stored before they are forwarded, so a view created later gets the same
		// state through onCreateView.
		this.revMainStatus=revMainStatus;
		this.revSubStatus=revSubStatus;
		this.revMainType=revMainType;
		this.revSubType=revSubType;
		this.revHardDiskSubStatus=revHardDiskSubStatus;
		this.revHardDiskSubType=revHardDiskSubType;
		this.revMirrorStatus=revMirrorStatus;
		this.revMirrorType=revMirrorType;

		if (mVideoLayout != null) {
			mVideoLayout.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType,revHardDiskSubType, revMirrorStatus, revMirrorType);
		}
	}
}
