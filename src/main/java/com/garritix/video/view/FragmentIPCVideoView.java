/*
 * Shows a grid of IPC channel slots and runs one preview stream for each entry registered in
 * IPCManager. onCreate builds a PreviewBizImpl per entry, records its original channel and starts
 * playback. onCreateView then creates mChannel slot views and marks as IPC the slots whose index
 * matches a recorded channel. Decoded frames arrive through RealPlayRGBFrame, are handed to
 * BaseBiz.executeSingle and drawn by the layout. onDestroy stops every stream that onCreate
 * started.
 */
package com.garritix.video.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.AudioTrackInterface;
import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.biz.BaseBiz;
import com.garritix.video.view.biz.IPreviewBiz;
import com.garritix.video.view.biz.PreviewBizImpl;
import com.garritix.video.view.entity.IPCEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FragmentIPCVideoView extends Fragment implements
		RealPlayInterface, AudioTrackInterface {
	private static final String TAG = "FragmentIPCVideoView";
	private static final boolean DEBUG = true;
	private IPCVideoLayout mIpcVideoLayout;
	private static final String CHANNEL = "channel";
	/**
	 * Original channel numbers of the registered IPC entries. onCreate fills it, and onCreateView
	 * checks it to decide which slots are IPC.
	 */
	private List<Integer> mChannelList = new ArrayList<Integer>();
	private int mChannel;
	private LayoutInflater mLayoutInflater;
	private IPreviewBiz[] iPreviewBizs;

	public static FragmentIPCVideoView newInstance(int channel) {
		FragmentIPCVideoView fragmentVideoView = new FragmentIPCVideoView();
		Bundle args = new Bundle();
		args.putInt(CHANNEL, channel);
		fragmentVideoView.setArguments(args);
		return fragmentVideoView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mChannel = getArguments().getInt(CHANNEL);
		}
		mChannelList.clear();
		// One preview per registered entry, filled in the order queryAll() iterates. This fragment
		// serves as both the frame callback and the audio callback of each preview.
		iPreviewBizs = new PreviewBizImpl[IPCManager.size()];
		int count = 0;
		Collection<IPCEntity> coEntities = IPCManager.queryAll();
		for (IPCEntity ipcEntity : coEntities) {
			int ipcChannel = ipcEntity.getOriginalChannel();
			iPreviewBizs[count] = new PreviewBizImpl(ipcChannel, StreamType.PHONE_STREAM_TYPE, FragmentIPCVideoView.this, FragmentIPCVideoView.this, 8000);
			mChannelList.add(ipcChannel);
			count++;
		}
		if (iPreviewBizs != null) {
			for (int k = 0; k < iPreviewBizs.length; k++) {
				if (iPreviewBizs[k] != null) {
					// Streams start here, before any view exists. RealPlayRGBFrame drops frames
					// that arrive while mIpcVideoLayout is still null.
					iPreviewBizs[k].playVideo();
				}
			}
		}
		// Kept for onCreateView, which inflates each slot view with it.
		mLayoutInflater = LayoutInflater.from(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreateView()");
		View v = inflater.inflate(R.layout.video_ipc, container, false);
		mIpcVideoLayout = (IPCVideoLayout) v.findViewById(R.id.videoLayout);
		mIpcVideoLayout.setChannel(mChannel);
		// Removes any views that came with the layout XML, so the layout ends up with exactly
		// mChannel slots.
		mIpcVideoLayout.removeAllViews();
		for (int i = 0; i < mChannel; i++) {
			IPCVideoView videoView = (IPCVideoView) mLayoutInflater.inflate(
					R.layout.video_ipc_item, null, false);
			mIpcVideoLayout.addView(videoView);
		}
		// Slot index i is compared with original channel numbers, so channel 3 from IPCManager
		// marks the slot at index 3, whose tag is set to 3. Slots with no matching channel are put
		// in state 2.
		for (int i = 0; i < mChannel; i++) {
			IPCVideoView videoView = (IPCVideoView) mIpcVideoLayout.getChildAt(i);
			videoView.setmChannel(i);
			if (mChannelList.contains(i)) {
				videoView.setIPC(true);
				videoView.setTag(i);
			} else {
				videoView.setmCurrentState(2);
			}
		}
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		if (DEBUG)
			Log.d(TAG, "onAttach()");
		super.onAttach(activity);
	}

	@Override
	public void onStart() {
		if (DEBUG)
			Log.d(TAG, "onStart()");
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		if (DEBUG)
			Log.d(TAG, "onResume()");
		super.onResume();
	}

	@Override
	public void onPause() {
		if (DEBUG)
			Log.d(TAG, "onPause()");
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		if (DEBUG)
			Log.d(TAG, "onDestroyView()");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		if (DEBUG)
			Log.d(TAG, "onDetach()");
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		if (DEBUG)
			Log.d(TAG, "onDestroy()");
		super.onDestroy();
		if (iPreviewBizs != null) {
			for (int k = 0; k < iPreviewBizs.length; k++) {
				if (iPreviewBizs[k] != null) {
					// Stops each preview started in onCreate, pairing this call with playVideo
					// there.
					iPreviewBizs[k].stopVideo();
				}
			}
		}
	}

	@Override
	public void RealPlayRGBFrame(final int nChannel, final byte[] data,
			final int width, final int height, final int rotate) {
		// The frame is handed to BaseBiz.executeSingle rather than drawn on the calling thread.
		// The parameters are final so the Runnable can capture them.
		BaseBiz.executeSingle(new Runnable() {

			@Override
			public void run() {
				if (mIpcVideoLayout != null) {
					mIpcVideoLayout.RealPlayRGBFrame(nChannel, data, width,
							height, rotate);
				}
			}
		});
	}

	/**
	 * Audio data delivered by the previews is ignored.
	 */
	@Override
	public void InputAudioData(int nChannel, byte[] mAudioBuffer, int nLen) {

	}

}
