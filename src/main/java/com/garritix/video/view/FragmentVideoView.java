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
import com.garritix.video.view.entity.GuidlineEvent;
import com.garritix.video.view.entity.MdvrInfo;
import com.garritix.video.view.entity.RecordStatusEntity;
import com.garritix.video.view.utils.SharedPreferencesUtil;
import com.socks.library.KLog;
import com.prirotor.videopreview.equipment.BaseFragmentgGroupViewPager;
import com.prirotor.videopreview.equipment.FragmentgGroupViewPagerCorridor;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览模块关联的所有view
 * 目前除了播放视频外，还包含其他功能
 */
public class FragmentVideoView extends Fragment implements
        VideoView.OnVideoFrameFocusListener, OnVideoFrameChangedListener,
        RealPlayInterface, AudioTrackInterface, OnVideoPageChangeListener,
        IRegisterIOTCListener,IndicatorViewPager, VideoViewPager.VideoPagerGestureListener {

    /**
     * Argument keys written by newInstance and read back in onCreate; CURRENT_CHANNEL is snapped
     * to a page start in group mode but used as is in single mode.
     */
    public static final String ACCOUNT = "account";
    private static final String CURRENT_CHANNEL = "currentChannel";
    private static final String VIDEO_FRAME_TYPE = "videoFrameType";
    /**
     * Channel index for which playOrStopVideo also builds the public previewBizImpl field; it is
     * static and not final, so a change applies to every instance created afterwards.
     */
    private static int DEFAULT_CHANNEL = 2;
    /**
     * While true, onVideoFrameChangedListener ignores layout change requests.
     */
    private boolean isAudioDev = false;
    private VideoFrameType mVideoFrameType = VideoFrameType.GROUP;
    private FragmentSingleViewPager mSingleViewPager;
    private BaseFragmentgGroupViewPager mGroupViewPager;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * One preview object per channel, indexed by channel number. Each playOrStopVideo call
     * replaces it and onDestroy sets it to null, which is why InputAudioData checks it for null.
     */
    private IPreviewBiz[] previewBizImplArray;
    private Account mAccount;
    private int mChannels = 0;
    private int mFirstChannelOfPage;
    private Handler mHandler = new Handler();
    /**
     * Record status values copied from the account in onCreate and overwritten by
     * receiveParameter; each newly built pager is handed the values held at that moment.
     */
    private int revMainStatus, revSubStatus, revHardDiskSubStatus;
    private int revMainType, revSubType, revHardDiskSubType;
    private int revMirrorStatus,revMirrorType;
    /**
     * Half the default display width in pixels, computed in onCreate and handed to every pager
     * together with its listener.
     */
    private int mUnableScreenX;
    /**
     * Placeholder image and its raw RGB_565 pixels, cached for a channel when receiveSessionInfo
     * gets result code 28; the no_device pair below is used for code 82.
     */
    private Bitmap mUnableBitmap;
    private byte[] mUnableBitmapBuff;
    private Bitmap mNoDeviceBitmap;
    private byte[] mNoDeviceBitmapBuff;
    /**
     * Per channel flag for InputAudioData: a missing or true entry means the sample rate still has
     * to be reset. onDestroyView clears it and sets it to null.
     */
    private Map<Integer, Boolean> mChannelStatusMap = new HashMap<>();
    private boolean isAhdSetting;
    private IndicatorViewPager mIndicatorViewPager;
    private OnVideoFrameChangedListener onVideoFrameChangedListener;
    private OnVideoPageChangeListener onVideoPageChangeListener;
    public static BlockingQueue<Runnable>[] mBlockingQueueArray;
    /**
     * Buffer length in bytes that triggers the one time sample rate reset in InputAudioData;
     * buffers of any other length are written without it.
     */
    private static final int AUDIO_LENGTH = 1280;
    private static final boolean DEBUG = true;
    private static final String TAG = "FragmentVideoView";
    public static int POSITIVE_ANGLE = 90;
    public static int NEGATIVE_ANGLE = -90;
    public static int ZORE_ANGLE = 0;
    public static int MIRROR_ROTATE_OPEN = 1;
    public static int MIRROR_ROTATE_CLOSE = 0;
    /**
     * positiveRotate is passed only to the single pager built in onCreate.
     */
    private int positiveRotate;//正向旋转角度
    private boolean isMirrorRotate;//镜像开关
    private boolean isFlipRotate;//是否翻转
    private boolean isBitmapRatate;//图片旋转开关
    private float angel;//旋转角度

    /**
     * Extra preview object for channel DEFAULT_CHANNEL, built in group mode as a separate object
     * from the array entry for that channel.
     */
    public PreviewBizImpl previewBizImpl;

    /**
     * Read in switchStream: when true, the channel switched to the main stream in single mode is
     * muted after the switch; false does not unmute anything.
     */
    private boolean isMute;
    /**
     * Packs the account, layout code and channel into the argument bundle so they survive fragment
     * re-creation. onCreate compares videoFrameType with VideoFrameType.SINGLE.get(), and any
     * other value means group.
     */
    public static FragmentVideoView newInstance(Account account, int videoFrameType, int currentChannel){
        FragmentVideoView fragmentVideoView = new FragmentVideoView();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ACCOUNT, account);
        bundle.putInt(CURRENT_CHANNEL, currentChannel);
        bundle.putInt(VIDEO_FRAME_TYPE, videoFrameType);
        fragmentVideoView.setArguments(bundle);
        return fragmentVideoView;
    }

    public void setMute(boolean mute){
        isMute = mute;
    }

    /**
     * Ignores null or empty input. Otherwise it saves the list through SharedPreferencesUtil and
     * forces the AHD setting on, so a group layout gets the corridor pager. It then rebuilds the
     * current layout at the focus channel in single mode, or at the page start in group mode. It
     * needs the fragment attached, since it calls getActivity.
     */
    public void setMdvrInfos(MdvrInfo[] mdvrInfos) {
        if (mdvrInfos == null || mdvrInfos.length == 0){
            return;
        }

        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(getActivity());
        instance.putMdvrInfos(Arrays.asList(mdvrInfos));
        isAhdSetting = true;
        groupOrSingleVideoView(mVideoFrameType == VideoFrameType.SINGLE ? mFocusChannel : mFirstChannelOfPage, mVideoFrameType);
    }

    public void setAhdSetting(boolean isAhdSetting) {
        this.isAhdSetting = isAhdSetting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        if (DEBUG) Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // Requires an account in the arguments; the record status fields, the channel count and
        // the layout all come from it.
        if (getArguments() != null){
            Bundle bundle = getArguments();
            mAccount = bundle.getParcelable(ACCOUNT);
            revMainStatus = mAccount.getRevMainStatus();
            revSubStatus = mAccount.getRevSubStatus();
            revMainType = mAccount.getRevMainType();
            revSubType = mAccount.getRevSubType();
            revHardDiskSubStatus = mAccount.getRevHardDiskSubStatus();
            revHardDiskSubType = mAccount.getRevHardDiskSubType();
            revMirrorStatus = mAccount.getRevMirrorStatus();
            revMirrorType = mAccount.getRevMirrorType();
            int videoFrameType = bundle.getInt(VIDEO_FRAME_TYPE);
            // Single mode keeps the requested channel as its page start; group mode snaps it, e.g.
            // channel 6 becomes 4 with four channels per page.
            if (videoFrameType == VideoFrameType.SINGLE.get()) {
                mVideoFrameType = VideoFrameType.SINGLE;
                mFirstChannelOfPage = bundle.getInt(CURRENT_CHANNEL);
            }
            else{
                mVideoFrameType = VideoFrameType.GROUP;
                setFirstChannelOfPage(bundle.getInt(CURRENT_CHANNEL));
            }
            // Focus starts on the first channel shown.
            mFocusChannel = mFirstChannelOfPage;
            mChannels = mAccount.getChannel();
            Log.v(TAG, mAccount.getUsername()
                    + "," + mAccount.getIp() + "," + mAccount.getPort() + "," + mAccount.getChannel()
                    + mAccount.getRevMainStatus() + "," + mAccount.getRevSubStatus() + "," + mAccount.getRevHardDiskSubStatus()
                    + mAccount.getRevMainType()+","+ mAccount.getRevSubType()+","+mAccount.getRevHardDiskSubType());
        }

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The default display width is halved with integer division; e.g. a 1080 pixel wide screen
        // gives 540.
        mUnableScreenX = windowManager.getDefaultDisplay().getWidth() / 2;
        Log.d(TAG, "screenX=" + windowManager.getDefaultDisplay().getWidth()
                + " mUnableScreenX=" + mUnableScreenX);


        mFragmentManager = getChildFragmentManager();
        // The child pager is added on every creation. After a state restore, it replaces the child
        // fragment that the fragment manager brought back.
        {
            if (mVideoFrameType == VideoFrameType.SINGLE){
                mSingleViewPager = FragmentSingleViewPager.newInstance(mChannels, mFirstChannelOfPage);
                mSingleViewPager.setPositiveRotate(positiveRotate);
                mSingleViewPager.setAhdSetting(isAhdSetting);
                mSingleViewPager.setmParentFragment(this);
                mSingleViewPager.setOnVideoPageChangeListener(this,mUnableScreenX);
                mSingleViewPager.setIndicatorViewPager(this);
                mSingleViewPager.setVideoPagerGestureListener(this);
                mSingleViewPager.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                        revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.container, mSingleViewPager);
                mFragmentTransaction.commit();
            }
            else if (mVideoFrameType == VideoFrameType.GROUP){
                Log.d(TAG, "FragmentgGroupViewPager");
                if (isAhdSetting){
                    // Group pager sizing in groups of four: ceil(channels / 4) pages, floor(first
                    // / 4) as the starting page, and channels modulo 4 as the size of the last
                    // page, or -1 when the channels divide evenly. E.g. 10 channels starting at
                    // channel 5 give 3 pages, page 1 and remainder 2, while 8 channels give
                    // remainder -1.
                    mGroupViewPager = FragmentgGroupViewPagerCorridor.newInstance((int)Math.ceil(mChannels * 1.0f / 4), (int)Math.floor(mFirstChannelOfPage * 1.0f / 4), (mChannels % 4 == 0 ? -1 : mChannels % 4));
                    mGroupViewPager.setAhdSetting(isAhdSetting);
                }
                else {
                    mGroupViewPager = FragmentgGroupViewPager.newInstance((int) Math.ceil(mChannels * 1.0f / 4), (int) Math.floor(mFirstChannelOfPage * 1.0f / 4), (mChannels % 4 == 0 ? -1 : mChannels % 4));
                }
                mGroupViewPager.setmParentFragment(this);
                mGroupViewPager.setOnVideoPageChangeListener(this);
                mGroupViewPager.setIndicatorViewPager(this);
                mGroupViewPager.setVideoPagerGestureListener(this,mUnableScreenX);
                mGroupViewPager.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                        revMainType, revSubType, revHardDiskSubType,revMirrorStatus,revMirrorType);
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.container, mGroupViewPager);
                mFragmentTransaction.commit();
            }
        }
        // Targets the pager just committed; the frame color itself is applied 100 ms later by
        // setmFocusChannel.
        setmFocusChannel(mFirstChannelOfPage);

        mUnableBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.preview_video_no_ch_icon);
        // Copying to RGB_565 gives two bytes per pixel, so getByteCount sizes the buffer to
        // exactly the pixel data copied into it.
        mUnableBitmap = mUnableBitmap.copy(Bitmap.Config.RGB_565, true);
        ByteBuffer buff = ByteBuffer.allocate(mUnableBitmap.getByteCount());
        mUnableBitmap.copyPixelsToBuffer(buff);
        buff.flip();
        // array() returns the heap buffer's backing array, so the stored bytes are the image's raw
        // pixels in row order.
        mUnableBitmapBuff = buff.array();

        mNoDeviceBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.no_device);
        mNoDeviceBitmap = mNoDeviceBitmap.copy(Bitmap.Config.RGB_565, true);
        ByteBuffer buff2 = ByteBuffer.allocate(mNoDeviceBitmap.getByteCount());
        mNoDeviceBitmap.copyPixelsToBuffer(buff2);
        buff2.flip();
        mNoDeviceBitmapBuff = buff2.array();

        // Registered before playback is queued, so session results for the new streams can reach
        // receiveSessionInfo; onDestroy unregisters it.
        PreviewBizImpl.registerIOTCListener(this);
        playOrStopVideo();

        if (DEBUG) Log.d(TAG, "mFirstChannelOfPage=" + mFirstChannelOfPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onCreateView()");
        return inflater.inflate(R.layout.main_activity, container, false);
    }

    /**
     * 注册播放页面回调
     */
    public void setCallInterface(PreviewBizImpl previewBizImpl) {
        // Null input is ignored; otherwise this fragment is set as both callbacks of the given
        // preview object.
        if(previewBizImpl!=null){
            previewBizImpl.setCallInterface(this, this);
        }
    }
    /**
     * 进入这个页面播放视频
     */
    public void playOrStopVideo(){
        // Builds a fresh preview object for each of the mChannels channels and queues each start
        // on the BaseBiz executor instead of running it here.
        previewBizImplArray = new PreviewBizImpl[mChannels];
        if (mVideoFrameType == VideoFrameType.GROUP){
            // The fill loop and the stop loop in onDestroy lock the same monitor, so the two loops
            // never run at the same time.
            synchronized (this){
                for (int i = 0; i < mChannels; i++) {
                    // Group mode opens every channel with PHONE_STREAM_TYPE.
                    final IPreviewBiz previewBiz = new PreviewBizImpl(
                            i, StreamType.PHONE_STREAM_TYPE, this, this, 8000);
                    if (DEBUG) Log.e("previewBiz",i + " " + previewBiz.hashCode());
                    previewBizImplArray[i] = previewBiz;
                    if (DEFAULT_CHANNEL == i){
                        previewBizImpl = new PreviewBizImpl(
                                i, StreamType.PHONE_STREAM_TYPE, this, this, 8000);
                    }
                    // Only the channels of the page starting at mFirstChannelOfPage stay playing in
                    // the group layout. The window is six wide for the six-per-page device type,
                    // otherwise four.
                    if (("04.862".equals(mAccount.getDevType()) && i >= mFirstChannelOfPage && i < mFirstChannelOfPage + 6) || (i>=mFirstChannelOfPage && i<mFirstChannelOfPage + 4)){
                        BaseBiz.executeSingle(new Runnable() {
                            @Override
                            public void run() {
                                previewBiz.playVideo();
                            }
                        });
                    }else{
                        // Channels off the page are still started, then paused in the same task,
                        // so every channel has had playVideo called before switchStream later
                        // switches or pauses it.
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

        }else if (mVideoFrameType == VideoFrameType.SINGLE){
            for (int i = 0; i < mChannels; i++) {
                // Single mode opens every channel with MAIN_STREAM_TYPE and keeps only
                // mFirstChannelOfPage playing; every other channel is started and then paused at
                // once.
                final IPreviewBiz previewBiz = new PreviewBizImpl(
                        i, StreamType.MAIN_STREAM_TYPE, this, this, 8000);
                previewBizImplArray[i] = previewBiz;
                if (i == mFirstChannelOfPage){
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.playVideo();
                        }
                    });
                }else{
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
    }

    /**
     * 实时预览页面生命周期
     * @param activity
     */
    @Override
    public void onAttach(Activity activity){
        // This and the other lifecycle overrides down to onDetach only log the one based channel
        // number and call through to the superclass.
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onAttach()");
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onStart()");
        super.onStart();
    }

    @Override
    public void onResume() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onResume()");
        super.onResume();
    }

    @Override
    public void onGesture(int screenOrientation) {
        // The gesture callback from the pagers only logs the orientation.
        Log.d(TAG,"onGesture("+screenOrientation+")");
    }


    @Override
    public void onPause() {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onPause()");
        super.onPause();
    }

    @Override
    public void onDestroyView(){
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onDestroyView()");
        // Once this map is null, a 1280 byte audio buffer for the focus channel makes
        // InputAudioData log and return without writing it.
        mChannelStatusMap.clear();
        mChannelStatusMap = null;
        super.onDestroyView();

    }

    @Override
    public void onDetach(){
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onDetach()");
        super.onDetach();
    }


    @Override
    public void onDestroy()
    {
        if (DEBUG) Log.d(TAG, "channel=" + (mFirstChannelOfPage + 1) +" onDestroy()");
        super.onDestroy();
        // Unregisters first so no new session callbacks arrive, then cancels pending BaseBiz
        // tasks; the stop tasks are queued only after that call.
        PreviewBizImpl.unregisterIOTCListener(this);
        BaseBiz.cancelAllTask();
        synchronized (this){
            // Each channel's stopVideo runs later on the executor; the loop reads
            // previewBizImplArray, so it has to come before the field is cleared below.
            for (int i = 0;i < previewBizImplArray.length;i++){
                IPreviewBiz previewBiz = previewBizImplArray[i];
                BaseBiz.executeSingle(new StopVideoRunnable(previewBiz));
            }
        }
        // Clearing the pagers makes queued frame, refresh and alarm tasks skip their work, since
        // each of them checks its pager for null.
        mSingleViewPager = null;
        mGroupViewPager = null;
        previewBizImplArray = null;
        mFragmentTransaction = null;
        mFragmentManager = null;
    }

    @Override
    public void onVideoFrameChangedListener(int firstChannelOfPage, VideoFrameType videoFrameType) {
        if(DEBUG)Log.d(TAG,"onVideoFrameChangedListener("+firstChannelOfPage+","+videoFrameType+")");
        // Layout changes are dropped while isAudioDev is true.
        if (isAudioDev)
            return;
        groupOrSingleVideoView(firstChannelOfPage, videoFrameType);
    }

    public void setPositiveRotate(int positiveRotate) {
        this.positiveRotate = positiveRotate;
    }

    public void setMirrorRotate(boolean isMirrorRotate) {
        this.isMirrorRotate = isMirrorRotate;
    }

    public void setFlipRotate(boolean isFlipRotate) {
        this.isFlipRotate = isFlipRotate;
    }

    public void setBitmapRatate(boolean isBitmapRatate) { this.isBitmapRatate = isBitmapRatate; }

    public void setAngel(float angel){ this.angel = angel; }

    /**
     * Replaces the child pager with a new one for the requested layout. It commits with
     * commitAllowingStateLoss so it can also run after the state has been saved. It then switches
     * streams, tells the outer listener and moves focus to firstChannelOfPage.
     */
    public void groupOrSingleVideoView(int firstChannelOfPage, VideoFrameType videoFrameType){
        mVideoFrameType = videoFrameType;
        // Snaps the first channel to the start of its page, of six channels for the six-per-page
        // device type and of four otherwise. The view pagers are still built from the raw
        // firstChannelOfPage argument.
        setFirstChannelOfPage(firstChannelOfPage);
        if (DEBUG) Log.d(TAG, "onVideoFrameChangedListener() mFirstChannelOfPage=" + mFirstChannelOfPage);
        if (videoFrameType == VideoFrameType.SINGLE){
            // The single pager opens at firstChannelOfPage as given, not at the snapped value.
            mSingleViewPager = FragmentSingleViewPager.newInstance(mChannels, firstChannelOfPage);
            mSingleViewPager.setAhdSetting(isAhdSetting);
            mSingleViewPager.setmParentFragment(this);
            mSingleViewPager.setOnVideoPageChangeListener(this,mUnableScreenX);
            mSingleViewPager.setIndicatorViewPager(this);
            mSingleViewPager.setVideoPagerGestureListener(this);
            mSingleViewPager.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                    revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
            // onDestroy sets the manager to null, so it is fetched again when needed.
            if (mFragmentManager == null)
                mFragmentManager = getChildFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.container, mSingleViewPager);
            mFragmentTransaction.commitAllowingStateLoss();
        }
        else if (videoFrameType == VideoFrameType.GROUP){
            if (isAhdSetting){
                mGroupViewPager = FragmentgGroupViewPagerCorridor.newInstance((int)Math.ceil(mChannels * 1.0f / 4), (int)Math.floor(firstChannelOfPage * 1.0f / 4), (mChannels % 4 == 0 ? -1 : mChannels % 4));
                mGroupViewPager.setAhdSetting(isAhdSetting);
            }
            else {
                mGroupViewPager = FragmentgGroupViewPager.newInstance((int) Math.ceil(mChannels * 1.0f / 4), (int) Math.floor(firstChannelOfPage * 1.0f / 4), (mChannels % 4 == 0 ? -1 : mChannels % 4));
            }
            mGroupViewPager.setmParentFragment(this);
            mGroupViewPager.setOnVideoPageChangeListener(this);
            mGroupViewPager.setIndicatorViewPager(this);
            mGroupViewPager.setVideoPagerGestureListener(this,mUnableScreenX);
            mGroupViewPager.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                    revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
            if (mFragmentManager == null)
                mFragmentManager = getChildFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.container, mGroupViewPager);
            mFragmentTransaction.commitAllowingStateLoss();
        }
        // In group mode switchStream picks the playing window from the snapped
        // mFirstChannelOfPage; in single mode it plays firstChannelOfPage itself.
        switchStream(firstChannelOfPage, videoFrameType);
        if (onVideoFrameChangedListener != null)
            onVideoFrameChangedListener.onVideoFrameChangedListener(firstChannelOfPage, mVideoFrameType);
        setmFocusChannel(firstChannelOfPage);
    }


    /**
     * 处理播放的视频输入音频数据
     */
    @Override
    public void InputAudioData(int nChannel, byte[] mAudioBuffer, int nLen) {
        // Audio is accepted only for a channel that is in range, has a preview object and is the
        // focus channel; all other audio is dropped.
        if ((nChannel + 1<= mChannels) && previewBizImplArray != null && previewBizImplArray[nChannel] != null && nChannel==mFocusChannel) {
            // The first 1280 byte buffer for a channel resets its output to 8000 and marks the
            // channel false, so later buffers skip the reset; e.g. an absent entry becomes false
            // after one reset.
            if (nLen == AUDIO_LENGTH) {
                if (mChannelStatusMap == null){
                    KLog.e("debug"," channel StatusMap == null");
                    return;
                }

                if (mChannelStatusMap.get(nChannel) == null || mChannelStatusMap.get(nChannel)) {
                    previewBizImplArray[nChannel].resetSampleRate(8000);
                    mChannelStatusMap.put(nChannel, false);
                }
            }
            // Every accepted buffer is written, whatever its length.
            previewBizImplArray[nChannel].writeVoiceData(mAudioBuffer, nLen);
        }
    }

    /**
     * 刷新图片
     */
    @Override
    public void RealPlayRGBFrame(final int nChannel, final byte[] data, final int width, final int height, final int rotate) {
        // Out of range channels are dropped. The layout is checked when the frame arrives, but the
        // pager field is read only when the task runs, so after onDestroy a null pager drops the
        // frame.
        if (nChannel >= 0 && nChannel < mChannels) {
            if (mVideoFrameType == VideoFrameType.SINGLE){
                BaseBiz.executeSingle(new Runnable() {
                    @Override
                    public void run() {
                        if (mSingleViewPager != null){
                            mSingleViewPager.RealPlayRGBFrame(nChannel, data, width, height, rotate);
                        }
                    }
                });
            }
            else if (mVideoFrameType == VideoFrameType.GROUP){
                BaseBiz.executeSingle(new Runnable() {
                    @Override
                    public void run() {
                        if (mGroupViewPager != null){
                            mGroupViewPager.RealPlayRGBFrame(nChannel, data, width, height, rotate);
                        }
                    }
                });
            }
        }

    }
    /**
     * Task form of the start rule with a fixed four channel window from mFirstChannelOfPage, read
     * when the task runs: channels inside it play, all others play and then pause.
     */
    private class StartVideoRunnable implements Runnable{
        private IPreviewBiz previewBiz;
        private int index;
        public StartVideoRunnable(IPreviewBiz previewBiz, int index) {
            this.previewBiz = previewBiz;
            this.index = index;
        }

        @Override
        public void run() {
            if (index>=mFirstChannelOfPage && index < mFirstChannelOfPage + 4){
                previewBiz.playVideo();
            }else {
                previewBiz.playVideo();
                previewBiz.pause();
            }
        }
    }
    /**
     * Wraps one stopVideo call so onDestroy can queue it on the BaseBiz executor.
     */
    private class StopVideoRunnable implements Runnable{

        IPreviewBiz previewBiz;
        public StopVideoRunnable(IPreviewBiz previewBiz) {
            this.previewBiz = previewBiz;
        }
        @Override
        public void run() {
            previewBiz.stopVideo();
        }

    }
    /**
     * Outer listener told after each rebuild in groupOrSingleVideoView, with the raw channel and
     * the new layout.
     */
    public void setOnVideoFrameChangedListener(OnVideoFrameChangedListener onVideoFrameChangedListener) {
        this.onVideoFrameChangedListener = onVideoFrameChangedListener;
    }

    /**
     * Target for the ViewPager indicator callbacks this fragment passes on below.
     */
    public void setIndicatorViewPager(IndicatorViewPager mIndicatorViewPager){
        this.mIndicatorViewPager = mIndicatorViewPager;
    }


	/**
	 * The gesture flag reaches only the single pager, and only when one has been built.
	 */
	public void setGesture(boolean isGesture) {
		if (mSingleViewPager != null)
			mSingleViewPager.setGesture(isGesture);
	}

	/**
	 * Returns the field itself, which is null after onDestroy.
	 */
	public IPreviewBiz[] getPreviewBizImplArray() {
        return previewBizImplArray;
    }

    public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener){
        this.onVideoPageChangeListener = onVideoPageChangeListener;
    }

    public VideoFrameType getmVideoFrameType() {
        return mVideoFrameType;
    }

    public int getFirstChannelOfPage() { return mFirstChannelOfPage; }

    /**
     * Rounds down to a multiple of the page size: with four per page, 7 gives 4 and 3 gives 0;
     * with six per page, 7 gives 6. It needs mAccount set, since it reads the device type.
     */
    public void setFirstChannelOfPage(int mFirstChannelOfPage) {
        if("04.862".equals(mAccount.getDevType())){ //04.862 设备每页六个通道
            this.mFirstChannelOfPage = (int)Math.floor(mFirstChannelOfPage * 1.0f / 6) * 6;
        }else {
            this.mFirstChannelOfPage = (int)Math.floor(mFirstChannelOfPage * 1.0f / 4) * 4;
        }
    }

    @Override
    public void onVideoPageChangeListener(VideoFrameType videoFrameType,
                                          int firstChannelOfPage) {
        if (DEBUG) Log.d(TAG, "onVideoPageChangeListener(" +videoFrameType+ "," + firstChannelOfPage+")");
        // Takes the page start from the pager as is, without the snapping of
        // setFirstChannelOfPage, and focuses it. Streams are switched for the layout already held
        // in mVideoFrameType; the videoFrameType argument is only passed on to the outer listener.
        mFirstChannelOfPage = firstChannelOfPage;
        setmFocusChannel(firstChannelOfPage);

        switchStream(firstChannelOfPage, mVideoFrameType);
        if (onVideoPageChangeListener != null)
            onVideoPageChangeListener.onVideoPageChangeListener(videoFrameType, firstChannelOfPage);
    }

    /**
     * Queues one task per channel on the BaseBiz executor. Group mode switches the page window to
     * PHONE_STREAM_TYPE and pauses the rest, while single mode switches only firstChannelOfPage to
     * MAIN_STREAM_TYPE and pauses all others. previewBizImplArray must hold mChannels entries.
     */
    private void switchStream(int firstChannelOfPage, VideoFrameType videoFrameType){
        for (int i = 0; i < mChannels; i++){
            if (videoFrameType == VideoFrameType.GROUP){
                final IPreviewBiz previewBiz = previewBizImplArray[i];
                // Same window as in playOrStopVideo, taken from the field mFirstChannelOfPage
                // rather than the argument; e.g. a start of 4 with four per page switches channels
                // 4 to 7 and pauses the rest.
                if(("04.862".equals(mAccount.getDevType()) && i >= mFirstChannelOfPage && i < mFirstChannelOfPage + 6)||(i >= mFirstChannelOfPage && i < mFirstChannelOfPage + 4)){
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.switchStream(StreamType.PHONE_STREAM_TYPE);
                        }
                    });
                }else{
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.pause();
                        }
                    });
                }
            }
            else if (videoFrameType == VideoFrameType.SINGLE) {
                final IPreviewBiz previewBiz = previewBizImplArray[i];
                if (i == firstChannelOfPage){
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            previewBiz.switchStream(StreamType.MAIN_STREAM_TYPE);
                            // Mute is applied only when isMute is true; false leaves the channel's
                            // mute state as it was.
                            if (isMute){
                                previewBiz.setMute(isMute);
                            }
                        }
                    });

                }else{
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


    /**
     * Channel whose frame is highlighted and whose audio InputAudioData writes; onCreate sets it
     * directly and everything else sets it through setmFocusChannel.
     */
    private int mFocusChannel = 0;
    @Override
    public void onVideoFrameFocusListener(int channel) {
        Log.v(TAG,"onVideoFrameFocusListener("+channel+")");
        Log.v(TAG,"onVideoFrameFocusListener mFirstChannelOfPage ="+mFirstChannelOfPage);

        // Focus moves only when the reported channel falls in the range checked here against
        // mFirstChannelOfPage; any other channel leaves focus unchanged.
        if("04.862".equals(mAccount.getDevType()) && channel >= mFirstChannelOfPage && channel < mFirstChannelOfPage + 6 || (channel >= mFirstChannelOfPage && channel <= mFirstChannelOfPage + 4)) {
            setmFocusChannel(channel);
        }
    }

    /**
     * Stores the channel at once but repaints frame colors 100 ms later on mHandler. The chosen
     * channel gets the checked color, and every other channel up to the count taken at call time
     * is restored. Only a group pager draws these colors.
     */
    public void setmFocusChannel(final int channel) {
        if (DEBUG) Log.d(TAG, "setmFocusChannel(" + channel+ ")");

        mFocusChannel = channel;
        final int ch = mChannels;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < ch; i++) {
                    if (i == channel){
                        setCheckedChannelFrameColor(i);
                    }else{
                        restoreCheckedChannelFrameColor(i);
                    }
                }
            }
        }, 100);
        if (DEBUG) Log.d(TAG, "setmFocusChannel(void)");
    }

    public void setCheckedChannelFrameColor(int channel) {
        // Does nothing in the single layout or before a group pager exists.
        if(mVideoFrameType == VideoFrameType.GROUP && mGroupViewPager != null)
            mGroupViewPager.setCheckedChannelFrameColor(channel);
    }

    public void restoreCheckedChannelFrameColor(int channel){
        if(mVideoFrameType == VideoFrameType.GROUP && mGroupViewPager != null)
            mGroupViewPager.restoreCheckedChannelFrameColor(channel);
    }

    @Override
    public int receiveSessionInfo(final int nChannel, int ResultCode, String szMultiStreamInfo) {
        if (DEBUG) Log.d(TAG, "receiveSessionInfo(" + nChannel +"," + ResultCode + ","+ szMultiStreamInfo + ")");
        // Result codes 28 and 82 each post a GuidlineEvent with false, cache the matching
        // placeholder for the channel and refresh that channel in the pager. Any other code posts
        // the event with true instead.
        if ((ResultCode == 28) || (ResultCode == 82)){
            EventBus.getDefault().post(new GuidlineEvent(nChannel, false, true));

            if (ResultCode == 28) {
                // BitmapCache gets the prepared pixels and the image size for that channel before
                // the refresh task is queued.
                BitmapCache.wirteBitmap(nChannel, new VideoView.LittleBitmap(mUnableBitmapBuff, mUnableBitmap.getWidth(), mUnableBitmap.getHeight()));
            }else if (ResultCode == 82){
                BitmapCache.wirteBitmap(nChannel, new VideoView.LittleBitmap(mNoDeviceBitmapBuff, mNoDeviceBitmap.getWidth(), mNoDeviceBitmap.getHeight()));
            }

            // The cache write happens for any channel number, but the refresh only for channels in
            // range.
            if (nChannel >= 0 && nChannel < mChannels) {
                if (mVideoFrameType == VideoFrameType.SINGLE){
                    BaseBiz.executeSingle(new Runnable() {
                        @Override
                        public void run() {
                            if (mSingleViewPager != null) {
                                mSingleViewPager.onChannelUIRefresh(nChannel);
                            }
                        }
                    });
                }
                else if (mVideoFrameType == VideoFrameType.GROUP){
                    BaseBiz.executeSingle(new Runnable() {

                        @Override
                        public void run() {
                            if (mGroupViewPager != null) {
                                mGroupViewPager.onChannelUIRefresh(nChannel);
                            }

                        }
                    });
                }
            }
        }
        else
            EventBus.getDefault().post(new GuidlineEvent(nChannel, true, true));
        // Returns 0 whatever the result code.
        return 0;
    }
    /**
     * This callback and the other callbacks that only return 0 take no action on the data they
     * receive.
     */
    @Override
    public int receiveEventStatusInfo(int status, int eventCH, int channelnum, String szCiInfo) {
        return 0;
    }
    @Override
    public int receiveHearbeatInfo(int arg0) {
        return 0;
    }

    @Override
    public int receivePlaybackInfo(String arg0, int arg1, String arg2) {
        return 0;
    }

    @Override
    public int receiveFrameData(int arg0, int arg1, int arg2, int arg3, int arg4, long arg5){
        return 0;
    }

    @Override
    public int receiveParameter(String arg0, String arg1) {
        Log.d(TAG, "arg0="+arg0 +"\narg1="+arg1);
        // Only the SENDRECORDSTATUS key is handled, and its value is parsed as JSON with Gson into
        // RecordStatusEntity; any other key is only logged.
        if (arg0.compareTo("SENDRECORDSTATUS") == 0)
        {
            Gson gson = new Gson();
            RecordStatusEntity mRecordStatusEntity = gson.fromJson(arg1, RecordStatusEntity.class);

            // Mapping from the entity getters: rev to main status, res to sub status, msrst to
            // hard disk sub status, st to sub type, msrs to hard disk sub type, mt to main type,
            // remi and mit to the mirror status and type. The current pager is not told here; the
            // values reach pagers built later.
            revMainStatus = mRecordStatusEntity.getRev();
            revSubStatus = mRecordStatusEntity.getRes();
            revHardDiskSubStatus = mRecordStatusEntity.getMsrst();
            revSubType = mRecordStatusEntity.getSt();
            revHardDiskSubType = mRecordStatusEntity.getMsrs();
            revMainType = mRecordStatusEntity.getMt();
            revMirrorStatus = mRecordStatusEntity.getRemi();
            revMirrorType = mRecordStatusEntity.getMit();

            KLog.e("ai","FragmentVideoView.receiveParameter() ");
            KLog.e("ai","revMainStatus="+revMainStatus+" revSubStatus="+revSubStatus+" revHardDiskSubStatus="
                    +revHardDiskSubStatus+" revMainType="+revMainType+" revSubType="+revSubType+" revHardDiskSubType="
                    +revHardDiskSubType);
            
            Log.d("receiveParameter","revMainStatus="+revMainStatus+" revSubStatus="+revSubStatus+" revHardDiskSubStatus="
                    +revHardDiskSubStatus+" revMainType="+revMainType+" revSubType="+revSubType+" revHardDiskSubType="
                    +revHardDiskSubType);

            // The parsed entity itself is posted, tagged with the current layout.
            sendRecordEvent(mRecordStatusEntity);
        }
        return 0;
    }


    /**
     * Stamps the layout code from VideoFrameType.get() onto the entity, then posts it on the
     * default EventBus; a layout other than these two leaves the entity's value unchanged.
     */
    private void sendRecordEvent(RecordStatusEntity recordStatusEntity){
        if (mVideoFrameType == VideoFrameType.SINGLE){
            recordStatusEntity.setVideoFrameType(VideoFrameType.SINGLE.get());
        }
        else if (mVideoFrameType == VideoFrameType.GROUP){
            recordStatusEntity.setVideoFrameType(VideoFrameType.GROUP.get());
        }
        EventBus.getDefault().post(recordStatusEntity);
    }

    /**
     * Pushes record status to the current pager on the BaseBiz executor. Unlike receiveParameter
     * it leaves the stored fields unchanged, so a pager rebuilt later gets the stored values
     * instead.
     */
    public void setRevAlarmStatus(final int revMainStatus, final int revSubStatus, final int revHardDiskSubStatus,
                                  final int revMainType, final int revSubType, final int revHardDiskSubType,
                                  final int revMirrorStatus, final int revMirrorType) {
        if (mVideoFrameType == VideoFrameType.SINGLE){
            BaseBiz.executeSingle(new Runnable() {
                @Override
                public void run() {
                    if (mSingleViewPager != null)
                        mSingleViewPager.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                                revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                }
            });
        }
        else if (mVideoFrameType == VideoFrameType.GROUP){
            BaseBiz.executeSingle(new Runnable() {
                @Override
                public void run() {
                    if (mGroupViewPager != null)
                        mGroupViewPager.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                                revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                }
            });
        }
    }

    /**
     * The listener callbacks from here on return 0 and ignore their arguments, except the
     * indicator methods, which pass their calls on.
     */
    @Override
    public int receiveTransData(byte[] arg0, int arg1) {
        return 0;
    }
    @Override
    public int receiveIOStatusInfo(IOInfo[] arg0, AccInfo arg1, PluseInfo arg2) {
        return 0;
    }
    @Override
    public int receiveOBDInfo(OBDInfo arg0) {
        return 0;
    }
    @Override
    public int receiveGPSInfo(SimpleGPSInfo arg0) {
        return 0;
    }
    @Override
    public int receiveX6Info(X6Info arg0) {
        return 0;
    }
    @Override
    public int receiveAccelerateInfo(AccelInfo arg0) {
        return 0;
    }
    @Override
    public int receiveBlackBoxAccelFrame(int arg0, BlackBoxAccelFrame[] arg1) {
        return 0;
    }
    @Override
    public int receiveBlackBoxAlarmFrame(int arg0, BlackBoxAlarmFrame[] arg1) {
        return 0;
    }
    @Override
    public int receiveBlackBoxGpsFrame(int arg0, BlackBoxGpsFrame[] arg1) {
        return 0;
    }
    @Override
    public int receiveBlackBoxStateFrame(int arg0, BlackBoxStateFrame[] arg1) {
        return 0;
    }
    @Override
    public int receivePBInfo(PBInfo arg0) {
        return 0;
    }
    @Override
    public int receivePunchCardInfo(PunchCardInfo arg0) {
        return 0;
    }
    @Override
    public int receiveSensorInfo(SensorInfo mySensorInfo) {
        return 0;
    }
    @Override
    public int receiveStateInfo(StateInfo arg0) {
        return 0;
    }

    @Override
    public void setIndicatorViewPager(ViewPager mViewPager) {
        // Called by the pagers through the IndicatorViewPager interface. This method and the three
        // page callbacks below pass the call on to the outer indicator when one is set, and drop
        // it otherwise.
        Log.d(TAG, "setIndicatorViewPager()");
        if (mIndicatorViewPager != null){
            mIndicatorViewPager.setIndicatorViewPager(mViewPager);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicatorViewPager != null){
            mIndicatorViewPager.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicatorViewPager != null){
            mIndicatorViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicatorViewPager != null){
            mIndicatorViewPager.onPageSelected(position);
        }
    }
	/**
	 * Channel configuration is not applied here; the channel count comes only from the account.
	 */
	@Override
	public int receiveChnConfigInfo(int arg0, String[] arg1) {
		return 0;
	}
    @Override
    public int receiveProxyMsgData(byte[] arg0, int arg1) {
        return 0;
    }

    @Override
    public int receiveUploadInfo(String arg0) {
        return 0;
    }
    
    /**
     * Returns 0 like the other ignored callbacks.
     */
    @Override
    public int receiveMediaTaskStop(String arg0) {
        return 0;
    }
}
