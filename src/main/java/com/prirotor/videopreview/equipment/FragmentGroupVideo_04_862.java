/*
 * Shows one page of up to six live video tiles in a grid, each tied to a global channel number
 * computed from the page index and the slot. onCreate reads the arguments set by newInstance, then
 * onCreateView wires the first mCount tiles with their channel, gestures, listeners and alarm
 * state. Decoded frames arrive through RealPlayRGBFrame and go to a slot by channel modulo six,
 * while focus and double-tap events are passed up to the fragment given to setParentFragment. Tile
 * thumbnails are saved to BitmapCache on pause and redrawn from it on resume. The latest alarm
 * status is kept in fields so tiles inflated later start with it.
 */
package com.prirotor.videopreview.equipment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.BitmapCache;
import com.garritix.video.view.OnChannelUIRefresh;
import com.garritix.video.view.R;
import com.garritix.video.view.VideoFrameType;
import com.garritix.video.view.VideoView;

public class FragmentGroupVideo_04_862 extends Fragment implements VideoView.OnVideoFrameFocusListener,
        VideoView.OnVideoFrameDoubleTapListener, RealPlayInterface, OnChannelUIRefresh,
        VideoView.OnVideoPreviewRevAlarmListener {

    private static final String TAG = "FragGroupVideo_04_862";
    private static final boolean DEBUG = true;

    private static final String PARAM_PAGE = "page";
    private static final String PARAM_COUNT = "count";

    private int mPage;
    private int mCount;

    private Fragment mParentFragment;

    /**
     * Filled in onCreateView, so every slot is null before then; the other methods check each
     * entry before using it.
     */
    private VideoView[] mVideoView = new VideoView[6];

    /**
     * Matched to mVideoView by index, so slot i always takes the i-th id, and both arrays need the
     * same length.
     */
    private int[] mVideoViewId = new int[]{
            R.id.videoView_ch_01,R.id.videoView_ch_02,R.id.videoView_ch_03,
            R.id.videoView_ch_04,R.id.videoView_ch_05,R.id.videoView_ch_06
    };

    // number of channels shown per page
    private int mode = 6;

    /**
     * Holds the last alarm status received by onVideoPreviewRevAlarmListener so onCreateView can
     * apply it to tiles inflated after the update; all stay zero until the first call.
     */
    private int revMainStatus ;
    private int revSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubStatus;
    private int revHardDiskSubType;
    private int  revMirrorStatus;
    private int  revMirrorType;

    /**
     * Puts the page index and tile count in the arguments bundle so onCreate reads them back,
     * including when the system recreates the fragment.
     */
    public static FragmentGroupVideo_04_862 newInstance(int page, int count) {
        FragmentGroupVideo_04_862 fragment = new FragmentGroupVideo_04_862();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGE, page);
        args.putInt(PARAM_COUNT, count);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(PARAM_PAGE);
            mCount = getArguments().getInt(PARAM_COUNT);
            if (DEBUG) {
                Log.d(TAG, "mPage=" + mPage + " mCount=" + mCount);
            }
            // A negative count means a full page, so newInstance(page, -1) shows all six tiles.
            if (mCount < 0) {
                mCount = mode;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, mPage + " onCreateView()");
        }
        View v = inflater.inflate(R.layout.video_group_04_862, container, false);

        // Every slot is looked up, but only the first mCount get a channel, listeners and alarm
        // state; with mCount 4, slots 4 and 5 exist but stay unbound.
        for (int i = 0; i < mVideoView.length; i++) {
            mVideoView[i] = (VideoView) v.findViewById(mVideoViewId[i]);
            if (i + 1 <= mCount) {
                mVideoView[i].setGesture(true);
                // The global channel is the page times six plus the slot, so page 1, slot 2 is
                // channel 8.
                mVideoView[i].setmChannel(mPage * mode + i);
                mVideoView[i].setVideoFrameFocusListener(this);
                mVideoView[i].setVideoFrameDoubleTapListener(this);
                mVideoView[i].setRevAlarmStatus(revMainStatus, revSubStatus, revHardDiskSubStatus,
                        revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.GROUP);

            }
        }

        Log.d("receiveParameter", "FragmentGroupVideo onCreateView("+revMainStatus + "," +revSubStatus+"," + revHardDiskSubStatus +","
                + revMainType + "," + revSubType +","+revHardDiskSubType+")");

    return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, mPage + " onActivityCreated()");
        }
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onDestroy() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onDestroy()");
        }
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onDestroyView()");
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onDetach()");
        }
        super.onDetach();
        // Views are recycled only after the detach; slots that were never inflated are null and
        // are skipped.
        for (int i = 0; i < mVideoView.length; i++) {
            if (mVideoView[i] != null) {
                mVideoView[i].recycle();
            }
        }
    }

    @Override
    public void onStart() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onStart()");
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onStop()");
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, mPage + " onViewCreated()");
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onResume()");
        }
        super.onResume();

        // Each slot from 0 to 5 is redrawn from the thumbnail cached at the last pause.
        for (int i = 0; i < mVideoView.length; i++) {
            onChannelUIRefresh(i);
        }
    }

    @Override
    public void onPause() {
        if (DEBUG) {
            Log.d(TAG, mPage + " onPause()");
        }

        super.onPause();
        // Saves each tile's current small bitmap under its global channel, the same key
        // onChannelUIRefresh reads when the page resumes.
        for (int i = 0; i < mVideoView.length; i++){
            if(mVideoView[i] != null){
                BitmapCache.wirteBitmap(mPage * mode + i, mVideoView[i].getLittleBitmap());
            }
        }
    }

    @Override
    public void onVideoFrameFocusListener(int moduleId) {
        if (DEBUG) {
            Log.d(TAG, "onVideoFrameFocusListener(" + moduleId + ")");
        }
        // Forwards the event only when the parent implements the listener; with no parent set, the
        // event is dropped.
        if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
            ((VideoView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(moduleId);
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int moduleId) {
        if (DEBUG) {
            Log.d(TAG, "onVideoFrameDoubleTapListener(" + moduleId + ")");
            Log.d(TAG, "onVideoFrameDoubleTapListener()" + (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener));
        }
        if (mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener) {
            ((VideoView.OnVideoFrameDoubleTapListener) mParentFragment).onVideoFrameDoubleTapListener(moduleId);
        }
    }


    public void setParentFragment(Fragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, final byte[] data, int width, int height,int ratote) {
        // Maps a global channel back to its slot on this page, e.g. channel 8 goes to slot 2.
        int channel = nChannel % mode;
        if (mVideoView[channel] != null) {
            mVideoView[channel].setBitmap(data, width, height);
        }
    }

    @Override
    public void onChannelUIRefresh(final int channel) {
        // The channel argument here is a slot index, turned into the same global key that onPause
        // writes under.
        final VideoView.LittleBitmap littleBitmap = BitmapCache.readBitmap((mPage * 6 + channel));
        if (littleBitmap != null && mVideoView[channel] != null) {
            // The cached bitmap is applied 10 ms later through the view's message queue; nothing
            // is drawn when the cache has no entry or the slot is not inflated.
            mVideoView[channel].postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoView[channel].setBitmap(littleBitmap.getData(),
                            littleBitmap.getWidth(), littleBitmap.getHeight());
                }
            }, 10);
        }
    }

    /**
     * channel is a slot index from 0 to 5 here, not a global channel.
     */
    public void setCheckedChannelFrameColor(int channel) {
        if (mVideoView[channel] != null) {
            mVideoView[channel].setSelectedFrameColor();
        }
    }

    public void restoreCheckedChannelFrameColor(int channel) {
        if (mVideoView[channel] != null) {
            mVideoView[channel].restoreDefaultFrameColor();
        }
    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus,
                                               int revMainType, int revSubType, int revMirrorStatus, int revMirrorType,int revHardDiskSubType) {
        Log.d("receiveParameter", "FragmentGroupVideo onVideoPreviewRevAlarmListener("+revMainStatus + "," +revSubStatus+"," +
                revMainType + "," + revSubType+")");
        // Stored so tiles inflated after this call still get the status in onCreateView; tiles
        // that already exist are updated by the loop below.
        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;
        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revHardDiskSubType = revHardDiskSubType;
        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;

        for (int i = 0; i < mVideoView.length; i++) {
            if (mVideoView[i] != null){
                mVideoView[i].setRevAlarmStatus(revMainStatus,revSubStatus,revHardDiskSubStatus,revMainType,
                                revSubType,revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.GROUP);
            }
        }
    }
}
