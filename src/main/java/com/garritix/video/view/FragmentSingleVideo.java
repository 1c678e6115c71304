/*
 * Shows one full-size channel in a single VideoView and carries frames, taps, alarm state and
 * display settings to it. Ratio, angle, AHD, mirror and flip are stored by their setters and
 * applied only in onCreateView, so they must be set before the view is created. Only setGesture
 * also updates a view that already exists. Alarm state is cached the same way and pushed with
 * VideoFrameType.SINGLE. A snapshot is saved to BitmapCache under the channel index on pause and
 * drawn again on resume. onDetach recycles the view and clears the reference, so later frames and
 * pending redraws skip it.
 */
package com.garritix.video.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.RealPlayInterface;

public class FragmentSingleVideo extends Fragment implements
		VideoView.OnVideoFrameFocusListener, VideoView.OnVideoFrameDoubleTapListener,
		RealPlayInterface, OnChannelUIRefresh, VideoView.OnVideoPreviewRevAlarmListener {

	private static final String TAG = "FragmentSingleVideo";
	private static final boolean DEBUG = true;
	private VideoView mVideoView;
	/**
	 * Bundle key for the channel index that becomes the view's channel and the snapshot cache key.
	 */
	private static String INDEX = "index";
	private int mIndex;
	private float ratio;
	private boolean isAhdSetting;
	/**
	 * Gestures stay enabled unless setGesture(false) is called.
	 */
	private boolean isGesture = true;
	private float angel;
	
	/**
	 * Last alarm state, replayed in onCreateView. All values are 0 until the first
	 * onVideoPreviewRevAlarmListener call.
	 */
	private int revMainStatus;
	private int revSubStatus;
	private int revMainType;
	private int revSubType;
	private int revHardDiskSubType;
	private int revHardDiskSubStatus;
	private int revMirrorStatus;
	private int revMirrorType;

	
	private boolean isMirrorRotate;
	private boolean isFlipRotate;

	public static FragmentSingleVideo newInstance(int index) {
		FragmentSingleVideo fragmentSingleVideo = new FragmentSingleVideo();
		Bundle args = new Bundle();
		args.putInt(INDEX, index);
		fragmentSingleVideo.setArguments(args);
		return fragmentSingleVideo;
	}

	
	public void setMirrorRotate(boolean isMirrorRotate) {
		this.isMirrorRotate = isMirrorRotate;
	}
	
	public void setFlipRotate(boolean isFlipRotate) {
		this.isFlipRotate = isFlipRotate;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mIndex = getArguments().getInt(INDEX);
		}
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public void setAngel(float angel) {
		this.angel = angel;
	}
	
	public void setAhdSetting(boolean isAhdSetting) {
		this.isAhdSetting = isAhdSetting;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View v = inflater.inflate(R.layout.video_view, container, false);
		mVideoView = (VideoView) v.findViewById(R.id.videoView);
		mVideoView.setmChannel(mIndex);
		mVideoView.setRatio(ratio);
		mVideoView.setAhdSetting(isAhdSetting);
		mVideoView.setVideoFrameFocusListener(this);
		mVideoView.setVideoFrameDoubleTapListener(this);
		mVideoView.setFlipRotate(isFlipRotate);
		mVideoView.setMirrorRotate(isMirrorRotate);
		mVideoView.setSingle(true);
		mVideoView.setAngel(angel);
		mVideoView.setGesture(isGesture);
		// Replays the cached alarm state, marked as a single-frame view.
		mVideoView.setRevAlarmStatus(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.SINGLE);
		return v;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Redraws the snapshot that onPause saved under mIndex.
		onChannelUIRefresh(mIndex);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The cache entry is keyed by the channel index alone, and onChannelUIRefresh reads it
		// back with the same key.
		BitmapCache.wirteBitmap(mIndex, mVideoView.getLittleBitmap());
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		if (mVideoView != null) {
			// Clearing mVideoView makes RealPlayRGBFrame and any pending posted redraw skip
			// drawing from now on.
			mVideoView.recycle();
			mVideoView = null;
		}
	}

	@Override
	public void onVideoFrameFocusListener(int channel) {
		Log.v(TAG, "onVideoFrameFocusListener channel ="+channel);
		// A parent that is null or doesn't implement the interface makes instanceof false, so the
		// event is dropped.
		if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
			((VideoView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
		}
	}

	@Override
	public void onVideoFrameDoubleTapListener(int channel) {
		if (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener) {
			((VideoView.OnVideoFrameDoubleTapListener) mParentFragment).onVideoFrameDoubleTapListener(channel);
		}
	}

	private Fragment mParentFragment;

	public void setParentFragment(Fragment parentFragment) {
		this.mParentFragment = parentFragment;
	}

	// 获取当前视频画面帧
	@Override
	public void RealPlayRGBFrame(final int nChannel, final byte[] data,
			final int width, final int height, final int rotate) {
		
		// Frames are drawn directly with their rotation on the calling thread. They are dropped
		// before onCreateView and after onDetach.
		if (mVideoView != null) {
			
			mVideoView.setBitmap(data, width, height, rotate);
		}
	}

	public void setGesture(boolean isGesture) {
		this.isGesture = isGesture;
		// Unlike the other setters, this one also applies to a view that already exists.
		if (mVideoView != null) {
			mVideoView.setGesture(isGesture);
		}
	}

	@Override
	public void onChannelUIRefresh(final int channel) {
		final VideoView.LittleBitmap littleBitmap = BitmapCache.readBitmap(channel);
		if (littleBitmap != null && mVideoView != null) {
			// The redraw runs on the view's message queue 10 ms later. A channel with no cached
			// snapshot draws nothing.
			mVideoView.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Checked again because onDetach may have cleared mVideoView during the delay.
					if (mVideoView != null) {
						mVideoView.setBitmap(littleBitmap.getData(),
								littleBitmap.getWidth(), littleBitmap.getHeight());
					}
				}
			}, 10);
		}
	}

	@Override
	public void onVideoPreviewRevAlarmListener(int revMainStatus,int revSubStatus,
			int revHardDiskSubStatus,int mainType,int subType,int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
		if (DEBUG) {
			Log.d(TAG, "onVideoPreviewRevAlarmListener("+revMainStatus+","+revSubStatus+","+mainType+","+subType+")");
		}
		// The values are stored first, so a view created later receives them through onCreateView.
		this.revMainStatus=revMainStatus;
		this.revSubStatus=revSubStatus;
		this.revMainType=mainType;
		this.revSubType=subType;
		this.revHardDiskSubType=revHardDiskSubType;
		this.revHardDiskSubStatus=revHardDiskSubStatus;
		this.revMirrorStatus=revMirrorStatus;
		this.revMirrorType=revMirrorType;
		
		if (mVideoView != null) {
			// 单画面
			mVideoView.setRevAlarmStatus(revMainStatus, revSubStatus,revHardDiskSubStatus, mainType, subType, revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.SINGLE);
		}
		
	}
}
