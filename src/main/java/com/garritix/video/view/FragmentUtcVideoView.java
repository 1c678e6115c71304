/*
 * Hosts live preview for every channel of one account, either as a grouped page of several
 * channels or as one full channel. onCreate reads the account from the arguments and builds one
 * preview object per channel. It queues their start and places a FragmentUtcSingleViewPager in the
 * container. Later mode and page changes rebuild that pager or rerun switchStream, which resumes
 * the visible channels on the matching stream type and pauses the others. Frame, audio and session
 * callbacks from the preview layer go to the current pager, with placeholder bitmaps for two
 * session codes, and onDestroy queues a stop for each channel.
 */
package com.garritix.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixnovia.avstream.AudioTrackInterface;
import com.ixnovia.avstream.RealPlayInterface;
import com.ixnovia.net.AccInfo;
import com.ixnovia.net.AccelInfo;
import com.ixnovia.net.IOInfo;
import com.ixnovia.net.IRegisterIOTCListener;
import com.ixnovia.net.OBDInfo;
import com.ixnovia.net.PBInfo;
import com.ixnovia.net.PluseInfo;
import com.ixnovia.net.PunchCardInfo;
import com.ixnovia.net.SensorInfo;
import com.ixnovia.net.SimpleGPSInfo;
import com.ixnovia.net.StateInfo;
import com.ixnovia.net.X6Info;
import com.google.gson.Gson;
import com.seldetor.BlackBox.BlackBoxAccelFrame;
import com.seldetor.BlackBox.BlackBoxAlarmFrame;
import com.seldetor.BlackBox.BlackBoxGpsFrame;
import com.seldetor.BlackBox.BlackBoxStateFrame;
import com.garritix.video.view.biz.BaseBiz;
import com.garritix.video.view.biz.IPreviewBiz;
import com.garritix.video.view.biz.PreviewBizImpl;
import com.garritix.video.view.entity.Account;
import com.garritix.video.view.entity.MdvrInfo;
import com.garritix.video.view.entity.RecordStatusEntity;
import com.garritix.video.view.utils.SharedPreferencesUtil;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FragmentUtcVideoView extends Fragment implements VideoView.OnVideoFrameFocusListener, OnVideoFrameChangedListener, RealPlayInterface, AudioTrackInterface, OnVideoPageChangeListener, IRegisterIOTCListener, IndicatorViewPager, VideoViewPager.VideoPagerGestureListener {

    /**
     * Bundle keys read in onCreate; newInstance writes the same strings as literals, so a key
     * changed here must also be changed there.
     */
    public static final String ACCOUNT = "account";
    private static final String TAG = "FragmentVideoView";
    private static final String VIDEO_FRAME_TYPE = "videoFrameType";
    private static final String CURRENT_CHANNEL = "currentChannel";
    private static final boolean DEBUG = true;
    public static int POSITIVE_ANGLE = 90;
    public static int NEGATIVE_ANGLE = -90;
    public static int ZORE_ANGLE = 0;
    public static int MIRROR_ROTATE_OPEN = 1;
    public static int MIRROR_ROTATE_CLOSE = 0;
    private boolean isAudioDev = false;
    private FragmentUtcSingleViewPager mSingleViewPager;
    /**
     * Starts as GROUP; onCreate and groupOrSingleVideoView overwrite it, and
     * onVideoPageChangeListener passes it to switchStream to pick each channel's action.
     */
    private VideoFrameType mVideoFrameType = VideoFrameType.GROUP;
    private Handler mHandler = new Handler();
    private int mChannels = 0;
    /**
     * Index of the first channel on the visible page; setFirstChannelOfPage rounds it down to a
     * page start, but onVideoPageChangeListener stores the pager's channel unrounded.
     */
    private int mFirstChannelOfPage;
    /**
     * The only channel whose audio InputAudioData writes out; it is set once in onCreate to
     * mFirstChannelOfPage.
     */
    private int mFocusChannel = 0;
    /**
     * Half of the display width, computed in onCreate and handed to each pager along with the
     * page-change listener.
     */
    private int mUnableScreenX;
    private boolean isMute = false;
    /**
     * Record status values taken from the account in onCreate and replaced when receiveParameter
     * gets a SENDRECORDSTATUS message.
     */
    private int revMainStatus;
    private int revSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubStatus;
    private int revHardDiskSubType;
    private Account mAccount;
    private boolean isFlipRotate = false;
    private Bitmap mUnableBitmap;
    /**
     * Raw RGB_565 pixel bytes of mUnableBitmap, two bytes per pixel, cached for session code 28;
     * mNoDeviceBitmapBuff plays the same role for code 82.
     */
    private byte[] mUnableBitmapBuff;
    private MdvrInfo[] mdvrInfos;
    private Bitmap mNoDeviceBitmap;
    private byte[] mNoDeviceBitmapBuff;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private IndicatorViewPager mIndicatorViewPager;
    /**
     * Indexed by channel number, with length mChannels; its runtime type is PreviewBizImpl[], so
     * storing any other IPreviewBiz implementation would throw ArrayStoreException.
     */
    private IPreviewBiz[] previewBizImplArray;
    private boolean isNotSupportDoubleClick;
    private OnVideoPageChangeListener onVideoPageChangeListener;
    private OnVideoFrameChangedListener onVideoFrameChangedListener;
    private boolean isMirrorRotate;//调整左右镜像
    private boolean isHashCamera;
    /**
     * Angle handed to each pager built by groupOrSingleVideoView; the pager created in onCreate
     * does not receive it.
     */
    private float angel;
    private int mirrorRotate;
    private int positiveRotate;
    private boolean isBitmapRatate = false;

    /**
     * 创建一个fragment
     */
    public static FragmentUtcVideoView newInstance(Account account, int videoFrameType, int currentChannel) {
        // The arguments carry the account, the starting channel and the frame type; onCreate turns
        // these into the first page and mode, and any type value other than SINGLE's selects group
        // mode.
        FragmentUtcVideoView fragmentVideoView = new FragmentUtcVideoView();
        Bundle args = new Bundle();
        args.putParcelable("account", account);
        args.putInt("currentChannel", currentChannel);
        args.putInt("videoFrameType", videoFrameType);
        fragmentVideoView.setArguments(args);
        return fragmentVideoView;
    }

    public void setNotSupportDoubleClick(boolean notSupportDoubleClick) {
        isNotSupportDoubleClick = notSupportDoubleClick;
    }

    /**
     * Read when queued play and switch tasks run, so a change reaches only channels started or
     * switched afterwards; a preview object gets setMute only when this is true.
     */
    public void setMute(boolean mute) {
        isMute = mute;
    }

    /**
     * Must be set before onCreate for the list to be saved to preferences;
     * onVideoFrameChangedListener later replaces it with the saved copy.
     */
    public void setMdvrInfos(MdvrInfo[] mdvrInfos) {
        this.mdvrInfos = mdvrInfos;
    }

    /**
     * Read only when a pager is created, so it must be set before onCreate to affect the first
     * pager; later values reach only pagers built by groupOrSingleVideoView.
     */
    public void setFlipRotate(boolean isFlipRotate) {
        this.isFlipRotate = isFlipRotate;
    }

    /*
    是否调整左右镜像
     */
    public void setMirrorRotate(boolean mirrorRotate) {
        // Like setFlipRotate, this reaches only pagers created after the call.
        isMirrorRotate = mirrorRotate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // Without arguments, mAccount stays null and mChannels stays 0, so the array below is
        // empty and no channel is started.
        if (getArguments() != null) {
            Bundle args = getArguments();
            mAccount = args.getParcelable(ACCOUNT);
            revMainStatus = mAccount.getRevMainStatus();
            revSubStatus = mAccount.getRevSubStatus();
            revMainType = mAccount.getRevMainType();
            revSubType = mAccount.getRevSubType();
            revHardDiskSubStatus = mAccount.getRevHardDiskSubStatus();
            revHardDiskSubType = mAccount.getRevHardDiskSubType();
            int type = args.getInt(VIDEO_FRAME_TYPE);
            // Single mode keeps the given channel as is; group mode rounds it down to its page
            // start, e.g. channel 5 becomes 4 with four channels per page.
            if (type == VideoFrameType.SINGLE.get()) {
                mVideoFrameType = VideoFrameType.SINGLE;
                mFirstChannelOfPage = args.getInt(CURRENT_CHANNEL);
            } else {
                mVideoFrameType = VideoFrameType.GROUP;
                setFirstChannelOfPage(args.getInt(CURRENT_CHANNEL));
            }
            mFocusChannel = mFirstChannelOfPage;
            // mChannels sets the array length below and bounds the per-channel loops and the range
            // checks in the callbacks.
            mChannels = mAccount.getChannel();
            Log.v(TAG, mAccount.getUsername() + "," + mAccount.getIp() + "," + mAccount.getPort() + "," + mAccount.getChannel() + mAccount.getRevMainStatus() + ","
                    + mAccount.getRevSubStatus() + "," + mAccount.getRevHardDiskSubStatus() + mAccount.getRevMainType() + "," + mAccount.getRevSubType() + "," + mAccount.getRevHardDiskSubType());
        }
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // For example, a display 1080 pixels wide gives 540.
        mUnableScreenX = wm.getDefaultDisplay().getWidth() / 2;
        if (DEBUG) Log.d(TAG, "screenX=" + wm.getDefaultDisplay().getWidth() + " mUnableScreenX=" + mUnableScreenX);

        mFragmentManager = getChildFragmentManager();
        // On recreation, the child fragment manager restores its own pager, so none is added here;
        // mSingleViewPager then stays null, and frame and refresh tasks skip their work until
        // groupOrSingleVideoView builds a new one.
        if (savedInstanceState == null) {
            mSingleViewPager = FragmentUtcSingleViewPager.newInstance(mChannels, mFirstChannelOfPage);
            mSingleViewPager.setMirrorRotate(isMirrorRotate);
            mSingleViewPager.setFlipRotate(isFlipRotate);
            mSingleViewPager.setmParentFragment(this);
            mSingleViewPager.setOnVideoPageChangeListener(this, mUnableScreenX);
            mSingleViewPager.setIndicatorViewPager(this);
            mSingleViewPager.setVideoPagerGestureListener(this);
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.container, mSingleViewPager);
            mFragmentTransaction.commit();
        }

        // Each placeholder is copied to a mutable RGB_565 bitmap, and its pixels are dumped into a
        // heap ByteBuffer whose backing array is kept; flip only resets the position and leaves
        // that array as it is.
        mUnableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.preview_video_no_ch_icon);
        mUnableBitmap = mUnableBitmap.copy(Bitmap.Config.RGB_565, true);
        ByteBuffer buff = ByteBuffer.allocate(mUnableBitmap.getByteCount());
        mUnableBitmap.copyPixelsToBuffer(buff);
        buff.flip();
        mUnableBitmapBuff = buff.array();


        mNoDeviceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_device);
        mNoDeviceBitmap = mNoDeviceBitmap.copy(Bitmap.Config.RGB_565, true);
        buff = ByteBuffer.allocate(mNoDeviceBitmap.getByteCount());
        mNoDeviceBitmap.copyPixelsToBuffer(buff);
        buff.flip();
        mNoDeviceBitmapBuff = buff.array();

        // Registers this fragment with PreviewBizImpl before any channel is started; onDestroy
        // undoes this as its first step.
        PreviewBizImpl.registerIOTCListener(this);
        if (DEBUG) Log.d(TAG, "mFirstChannelOfPage=" + mFirstChannelOfPage);
        previewBizImplArray = new PreviewBizImpl[mChannels];
        /*
            分组
         */
        if (mVideoFrameType == VideoFrameType.GROUP) {
            // Holds the fragment's lock while filling the array, the same lock onDestroy takes
            // while walking it.
            synchronized (this) {
                for (int i = 0; i < mChannels; i++) {
                    // Group mode uses the phone stream type for every channel; each
                    // StartVideoRunnable decides when it runs whether its channel keeps playing or
                    // is paused.
                    IPreviewBiz previewBiz = new PreviewBizImpl(i, StreamType.PHONE_STREAM_TYPE, this, this, 8000);
                    Log.e("previewBiz", i + " " + previewBiz.hashCode());
                    previewBizImplArray[i] = previewBiz;
                    BaseBiz.executeSingle(new StartVideoRunnable(previewBiz, i));
                }
            }
        } else if (mVideoFrameType == VideoFrameType.SINGLE) {
            for (int i = 0; i < mChannels; i++) {
                // Single mode uses the main stream; only the given channel keeps playing, and
                // every other channel is started and paused at once so that switchStream can
                // resume it later.
                final IPreviewBiz previewBiz = new PreviewBizImpl(i, StreamType.MAIN_STREAM_TYPE, this, this, 8000);
                previewBizImplArray[i] = previewBiz;
                if (i == mFirstChannelOfPage) {
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.playVideo();
                            if (isMute) {
                                previewBiz.setMute(isMute);
                            }
                        }
                    });
                } else {
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.playVideo();
                            previewBiz.pause();
                        }
                    });
                }

            }
        }
        //保存信息
        if (mdvrInfos != null) {
            // Saved so that onVideoFrameChangedListener can reload the list from preferences.
            SharedPreferencesUtil.getInstance(getActivity()).putMdvrInfos(Arrays.asList(mdvrInfos));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onCreateView()");
        /**
         * 绑定图形布局
         */
        return inflater.inflate(R.layout.main_activity, container, false);

    }

    @Override
    public void onAttach(Activity activity) {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onAttach()");
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onStart()");
        super.onStart();
    }

    @Override
    public void onResume() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onResume()");
        super.onResume();
    }

    @Override
    public void onGesture(int type) {
        if (DEBUG) Log.d(TAG, "onGesture(" + type + ")");
    }

    @Override
    public void onPause() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onPause()");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onDetach()");
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) + " onDestroy()");
        super.onDestroy();
        // Order: deregister the listener, cancel pending tasks, then queue one stop per channel,
        // so each stop is queued after whatever cancelAllTask clears.
        PreviewBizImpl.unregisterIOTCListener(this);
        BaseBiz.cancelAllTask();
        synchronized (this) {
            for (int i = 0; i < previewBizImplArray.length; i++) {
                final IPreviewBiz previewBiz = previewBizImplArray[i];
                BaseBiz.executeSingle(new StopVideoRunnable(previewBiz));
            }
        }
        // Fields are cleared only after the stops are queued; each stop task keeps its own
        // reference, and the frame, audio and refresh paths check for null and skip their work.
        mSingleViewPager = null;
        previewBizImplArray = null;
        mFragmentTransaction = null;
        mFragmentManager = null;
    }

    @Override
    public void onVideoFrameChangedListener(int channel, VideoFrameType videoFrameType) {
        if (DEBUG) Log.d(TAG, "onVideoFrameChangedListener(" + channel + "," + videoFrameType + ")");
        // Reloads the MdvrInfo list saved in onCreate before rebuilding the view.
        if (!isAudioDev) {
            mdvrInfos = SharedPreferencesUtil.getInstance(getActivity()).getMdvrInfoInfos();
            groupOrSingleVideoView(channel, videoFrameType);
        }
    }

    /**
     * 设置旋转角度
     */
    public void setPositiveRotate(int rotate) {
        this.positiveRotate = rotate;
    }

    public void setMirrorRotate(int mirrorRotate) {
        this.mirrorRotate = mirrorRotate;
    }

    public void setBitmapRatate(boolean bitmapRatate) {
        isBitmapRatate = bitmapRatate;
    }

    public void groupOrSingleVideoView(int channel, VideoFrameType videoFrameType) {
        mVideoFrameType = videoFrameType;
        // Rounds the channel down to the start of its page, using six channels per page for the
        // "04.862" layout and four otherwise.
        setFirstChannelOfPage(channel);
        if (DEBUG)
            Log.d(TAG, "onVideoFrameChangedListener() mFirstChannelOfPage=" + mFirstChannelOfPage);
        // The pager receives the unrounded channel, while switchStream below uses the rounded page
        // start in group mode and the unrounded channel in single mode.
        mSingleViewPager = FragmentUtcSingleViewPager.newInstance(mChannels, channel);

        mSingleViewPager.setMirrorRotate(isMirrorRotate);
        mSingleViewPager.setFlipRotate(isFlipRotate);
        mSingleViewPager.setAngel(angel);
        mSingleViewPager.setmParentFragment(this);
        mSingleViewPager.setOnVideoPageChangeListener(this, mUnableScreenX);
        mSingleViewPager.setIndicatorViewPager(this);
        mSingleViewPager.setVideoPagerGestureListener(this);
        // The manager is null after onDestroy, so it is fetched again here.
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, mSingleViewPager);
        // commitAllowingStateLoss lets the switch go through after the host state has been saved,
        // where commit would throw IllegalStateException.
        mFragmentTransaction.commitAllowingStateLoss();
        // Streams are switched after the new pager is committed, and only then does the outside
        // listener hear the new mode.
        switchStream(channel, videoFrameType);
        if (onVideoFrameChangedListener != null)
            onVideoFrameChangedListener.onVideoFrameChangedListener(channel, mVideoFrameType);
    }

    public void setAngel(float angel) {
        this.angel = angel;
    }

    @Override
    public void InputAudioData(int channel, byte[] buff, int flag) {
        // channel + 1 <= mChannels is the same test as channel < mChannels; audio from any channel
        // other than mFocusChannel is dropped.
        if (channel + 1 <= mChannels && previewBizImplArray != null && previewBizImplArray[channel] != null) {
            /*
             *只有聚焦才需要声音
            */
            if (channel == mFocusChannel) {
                previewBizImplArray[channel].writeVoiceData(buff, flag);
            }
        }
    }

    @Override
    public void RealPlayRGBFrame(final int nChannel, final byte[] pRGBData, final int nWidth, final int nHeight, final int rotate) {
        // Frames for channels outside 0 to mChannels - 1 are dropped before any task is queued;
        // the pager is looked up when the task runs.
        if (nChannel >= 0 && nChannel < mChannels) {
            BaseBiz.executeSingle(new Runnable() {
                @Override
                public void run() {
                    int tmpRotate = rotate;
                    if (mSingleViewPager != null) {
                        // Rotation passes through only after setHashCamera(true); otherwise a
                        // frame reported with rotate 90 is drawn with 0.
                        if (!isHashCamera) {
                            tmpRotate = 0;
                        }
                        mSingleViewPager.RealPlayRGBFrame(nChannel, pRGBData, nWidth, nHeight, tmpRotate);
                    }
                }
            });
        }
    }

    public void setHashCamera(boolean isHashCamera) {
        this.isHashCamera = isHashCamera;
    }

    public void setOnVideoFrameChangedListener(OnVideoFrameChangedListener onVideoFrameChangedListener) {
        this.onVideoFrameChangedListener = onVideoFrameChangedListener;
    }


    /**
     * Sets the outside indicator that receives the child pager and its page events; the overridden
     * overload below forwards to it.
     */
    public void setIndicatorViewPager(IndicatorViewPager mIndicatorViewPager) {
        this.mIndicatorViewPager = mIndicatorViewPager;
    }

    @Override
    public void setIndicatorViewPager(ViewPager mViewPager) {
        if (DEBUG) Log.d(TAG, "setIndicatorViewPager()");
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mViewPager);
        }
    }

    /**
     * Returns the live array itself, which is null after onDestroy.
     */
    public IPreviewBiz[] getPreviewBizImplArray() {
        return previewBizImplArray;
    }

    public void setOnVideoPageChangeListener(OnVideoPageChangeListener mOnVideoPageChangeListener) {
        this.onVideoPageChangeListener = mOnVideoPageChangeListener;
    }

    public VideoFrameType getmVideoFrameType() {
        return mVideoFrameType;
    }

    public int getFirstChannelOfPage() {
        return mFirstChannelOfPage;
    }

    /**
     * Rounds down to a multiple of the page size, e.g. channel 7 gives 4 with four per page, and 6
     * when the device type is "04.862". It reads mAccount, so it must run after onCreate has
     * loaded the arguments.
     */
    public void setFirstChannelOfPage(int mFirstChannelOfPage) {
        if ("04.862".equals(mAccount.getDevType())) {
            this.mFirstChannelOfPage = (int) Math.floor(mFirstChannelOfPage * 1.0f / 6) * 6;

        } else {
            this.mFirstChannelOfPage = (int) Math.floor(mFirstChannelOfPage * 1.0f / 4) * 4;
        }
    }

    /**
     * Queued by onCreate in group mode, one per channel.
     */
    private class StartVideoRunnable implements Runnable {
        private IPreviewBiz previewBiz;
        private int index;

        public StartVideoRunnable(IPreviewBiz previewBiz, int index) {
            this.previewBiz = previewBiz;
            this.index = index;
        }

        /**
         * Reads mFirstChannelOfPage and the device type when the task runs, not when it was
         * queued, so a page change in between moves the window it tests.
         */
        public void run() {
            // Uses a six-channel window for "04.862" devices and four otherwise; channels outside
            // it are started and then paused at once so switchStream can later resume them.
            if (("04.862".equals(mAccount.getDevType()) && index >= mFirstChannelOfPage && index < mFirstChannelOfPage + 6) || (index >= mFirstChannelOfPage && index < mFirstChannelOfPage + 4)) {
                previewBiz.playVideo();
            } else {
                previewBiz.playVideo();
                previewBiz.pause();
            }
        }
    }

    /**
     * Queued by onDestroy; holds its own reference to the preview object so the stop can run after
     * the array is cleared.
     */
    private class StopVideoRunnable implements Runnable {
        IPreviewBiz previewBiz;

        public StopVideoRunnable(IPreviewBiz previewBiz) {
            this.previewBiz = previewBiz;
        }

        public void run() {
            previewBiz.stopVideo();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page scroll events from the child pager are forwarded to the outside indicator only when
        // one is set; the next two callbacks do the same.
        if (mIndicatorViewPager != null)
            mIndicatorViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicatorViewPager != null)
            mIndicatorViewPager.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicatorViewPager != null) mIndicatorViewPager.onPageScrollStateChanged(state);
    }

    @Override
    public void onVideoPageChangeListener(VideoFrameType videoFrameType, int currentChannel) {
        if (DEBUG)
            Log.d(TAG, "onVideoPageChangeListener(" + videoFrameType + "," + currentChannel + ")");
        // Stores currentChannel without rounding, and gives switchStream the stored
        // mVideoFrameType rather than the parameter, which is only forwarded to the outside
        // listener.
        mFirstChannelOfPage = currentChannel;
        switchStream(currentChannel, mVideoFrameType);
        if (onVideoPageChangeListener != null) {
            onVideoPageChangeListener.onVideoPageChangeListener(videoFrameType, currentChannel);
        }
    }

    private void switchStream(final int currentChannel, VideoFrameType videoFrameType) {
        // Example in group mode with 10 channels, page start 4 and a device type other than
        // "04.862": channels 4 to 7 switch to the phone stream and the rest are paused.
        // previewBizImplArray must be non-null with mChannels entries.
        for (int i = 0; i < mChannels; i++) {
            if (videoFrameType == VideoFrameType.GROUP) {
                final IPreviewBiz previewBiz = previewBizImplArray[i];
                // For "04.862" the six-channel window is tested first; the four-channel test after
                // the OR applies to every device type.
                if (("04.862".equals(mAccount.getDevType()) && i >= mFirstChannelOfPage && i < mFirstChannelOfPage + 6) || (i >= mFirstChannelOfPage && i < mFirstChannelOfPage + 4)) {
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.switchStream(StreamType.PHONE_STREAM_TYPE);
                        }
                    });
                } else {
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.pause();
                        }
                    });
                }
            } else if (videoFrameType == VideoFrameType.SINGLE) {
                final IPreviewBiz previewBiz = previewBizImplArray[i];
                // Only the chosen channel resumes, on the main stream; setMute is applied only
                // when isMute is true.
                if ((i == currentChannel)) {
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.switchStream(StreamType.MAIN_STREAM_TYPE);
                            if (isMute) {
                                previewBiz.setMute(isMute);
                            }
                        }
                    });
                } else {
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.pause();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onVideoFrameFocusListener(int focusChannel) {
        if (DEBUG) Log.v(TAG, "onVideoFrameFocusListener(" + focusChannel + ")");
        if (DEBUG)
            Log.v(TAG, "onVideoFrameFocusListener mFirstChannelOfPage =" + mFirstChannelOfPage);
        if ("04.862".equals(mAccount.getDevType()) && focusChannel >= mFirstChannelOfPage
                && focusChannel < mFirstChannelOfPage + 6 || focusChannel < mFirstChannelOfPage
                || focusChannel <= mFirstChannelOfPage + 4) {
        }
    }

    /**
     * 正常的返回码为0，其余返回码请参照文档说明
     */
    @Override
    public int receiveSessionInfo(final int channel, int resultCode,
                                  String category) {

        if (DEBUG)
            Log.d(TAG, "receiveSessionInfo(" + channel + "," + resultCode + "," + category + ")");
        // Codes 28 and 82 each cache their own placeholder for the channel, and any other code is
        // only logged. The bitmap is cached even for an out-of-range channel, but the UI refresh
        // is queued only for channels 0 to mChannels - 1.
        if (resultCode == 28 || resultCode == 82) {
            if (resultCode == 28) {
                BitmapCache.wirteBitmap(channel, new VideoView.LittleBitmap(mUnableBitmapBuff, mUnableBitmap.getWidth(), mUnableBitmap.getHeight()));
            } else if (resultCode == 82) {
                BitmapCache.wirteBitmap(channel, new VideoView.LittleBitmap(mNoDeviceBitmapBuff, mNoDeviceBitmap.getWidth(), mNoDeviceBitmap.getHeight()));
            }

            if (channel >= 0 && channel < mChannels) {
                BaseBiz.executeSingle(new Runnable() {
                    @Override
                    public void run() {
                        if (mSingleViewPager != null)
                            mSingleViewPager.onChannelUIRefresh(channel);
                    }
                });
            }
        }
        return 0;
    }

    /**
     * receiveFrameData, receiveTransData and every receive callback after receiveTransData return
     * 0 without using their arguments.
     */
    @Override
    public int receiveFrameData(int arg0, int arg1, int arg2, int arg3,
                                int arg4, long arg5) {
        return 0;
    }

    @Override
    public int receiveParameter(String arg0, String arg1) {
        if (DEBUG) Log.d(TAG, "arg0=" + arg0 + "\narg1=" + arg1);
        // Only SENDRECORDSTATUS is handled: arg1 is parsed with Gson as a RecordStatusEntity,
        // whose rev, res, mt, st, msrst and msrs values fill the six record status fields. Other
        // names are only logged.
        if (arg0.compareTo("SENDRECORDSTATUS") == 0) {
            Gson gson = new Gson();
            RecordStatusEntity mRecordStatusEntity = gson.fromJson(arg1, RecordStatusEntity.class);
            revMainStatus = mRecordStatusEntity.getRev();
            revSubStatus = mRecordStatusEntity.getRes();
            revMainType = mRecordStatusEntity.getMt();
            revSubType = mRecordStatusEntity.getSt();
            revHardDiskSubStatus = mRecordStatusEntity.getMsrst();
            revHardDiskSubType = mRecordStatusEntity.getMsrs();
            setRevAlarmStatus(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType);
            if (DEBUG) {
                Log.d("receiveParameter", "revMainStatus=" + revMainStatus + " revSubStatus=" + revSubStatus + " revHardDiskSubStatus=" + revHardDiskSubStatus + " revMainType=" + revMainType + " revSubType=" + revSubType + " revHardDiskSubType=" + revHardDiskSubType);
            }
        }
        return 0;
    }

    public void setRevAlarmStatus(final int revMainStatus, final int revSubStatus, final int revHardDiskSubStatus, final int revMainType, final int revSubType, final int revHardDiskSubType) {
        BaseBiz.executeSingle(new Runnable() {
            @Override
            public void run() {
                if (mSingleViewPager == null) {

                }
            }
        });
    }

    @Override
    public int receiveTransData(byte[] buff, int nSize) {
        return 0;
    }

    @Override
    public int receiveIOStatusInfo(IOInfo[] ioInfos, AccInfo accInfo, PluseInfo pluseInfo) {
        return 0;
    }

    @Override
    public int receiveOBDInfo(OBDInfo obdInfo) {
        return 0;
    }

    @Override
    public int receiveGPSInfo(SimpleGPSInfo simpleGpsInfo) {
        return 0;
    }

    @Override
    public int receiveX6Info(X6Info X6Info) {
        return 0;
    }

    @Override
    public int receiveAccelerateInfo(AccelInfo accelInfo) {
        return 0;
    }

    @Override
    public int receivePBInfo(PBInfo pbInfo) {
        return 0;
    }

    @Override
    public int receivePunchCardInfo(PunchCardInfo punchCardInfo) {
        return 0;
    }

    @Override
    public int receiveStateInfo(StateInfo stateInfo) {
        return 0;
    }

    @Override
    public int receiveSensorInfo(SensorInfo sensorInfo) {
        return 0;
    }

    @Override
    public int receiveBlackBoxStateFrame(int i, BlackBoxStateFrame[] blackBoxStateFrames) {
        return 0;
    }

    @Override
    public int receiveBlackBoxAccelFrame(int i, BlackBoxAccelFrame[] blackBoxAccelFrames) {
        return 0;
    }

    @Override
    public int receiveBlackBoxGpsFrame(int i, BlackBoxGpsFrame[] blackBoxGpsFrames) {
        return 0;
    }

    @Override
    public int receiveBlackBoxAlarmFrame(int i, BlackBoxAlarmFrame[] blackBoxAlarmFrames) {
        return 0;
    }

    @Override
    public int receiveChnConfigInfo(int i, String[] strings) {
        return 0;
    }

    @Override
    public int receiveProxyMsgData(byte[] bytes, int i) {
        return 0;
    }

    @Override
    public int receiveHearbeatInfo(int i) {
        return 0;
    }

    @Override
    public int receiveEventStatusInfo(int i, int i1, int i2, String s) {
        return 0;
    }

    @Override
    public int receivePlaybackInfo(String s, int i, String s1) {
        return 0;
    }

    @Override
    public int receiveUploadInfo(String s) {
        return 0;
    }

    @Override
    public int receiveMediaTaskStop(String s) {
        return 0;
    }
}
