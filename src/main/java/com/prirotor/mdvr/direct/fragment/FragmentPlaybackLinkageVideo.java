/*
 * Shows one channel's recorded video, with top and bottom toolbars, a seek bar, and play/pause and
 * voice buttons whose state lives in shared Constant flags. A tap shows the toolbars, or hides
 * them if they are already shown; a Timer counts idle seconds in count and hides them after about
 * four seconds without interaction. The host activity pushes playback positions through
 * setPlayProgress, which moves the bar and time label. Releasing the bar calls seekDone, which
 * runs the activity's seekTime on a background executor and updates the speed label on the main
 * thread. Build it with newInstance so the arguments exist when onCreate parses the times that
 * onCreateView needs.
 */
package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.ibase.IPlayBack;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.PlaybackLinkageActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.VideoTimeRangeManager;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.XSeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentPlaybackLinkageVideo extends Fragment implements View.OnClickListener, VideoSurfaceView.OnVideoFrameDoubleTapListener,
        VideoSurfaceView.OnVideoFrameFocusListener {
    private final static String TAG = FragmentPlaybackLinkageVideo.class.getSimpleName();
    /**
     * Gates the extra Log.d and KLog output in onCreate and setPlayProgress.
     */
    private final static boolean DEBUG = true;
    private PlaybackLinkageActivity mPlaybackLinkageActivity;
    private LinearLayout mPlaybackLinkageTopLayout;
    private LinearLayout mPlaybackLinkageBottomLayout;
    private VideoSurfaceView mVideoView;
    private View mLoadingView;
    private ImageView mPlaybackLinkagePlayImageView;
    private ImageView mPlaybackLinkageBackImageView;
    private ImageView mPlaybackLinkageVoiceImageView;
    private TextView mPlaybackLinkagePlayTimeTextView;
    private TextView mPlaybackLinkageTotalTimeTextView;
    private TextView mPlaybackLinkageChannelText;
    private XSeekBar mPlaybackLinkageSeekBar;

    //动画相关
    private boolean isTopVisible;
    /**
     * This and isTopVisible record the toolbar state as resetTimer sets it, not the views'
     * visibility; resetTimer uses them to decide whether to show or hide.
     */
    private boolean isBottomVisible;
    private Animation mTopInAnimation;
    private Animation mTopOutAnimation;
    private Animation mBottomInAnimation;
    private Animation mBottomOutAnimation;
    private Timer mTimer;
    /**
     * Idle ticks since the last interaction. The timer thread increments it and the UI thread
     * resets it through clearCount, hence volatile.
     */
    private volatile long count = 1l;
    /**
     * Tick count at which the timer task hides the toolbars.
     */
    private final int interval = 5;
    /**
     * Timer period in milliseconds, so each tick of count is one second.
     */
    private final int period = 1000;
    private final int delay = 0;
    private int mCurrentChannel;
    private String mStartTime;
    private String mEndTime;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Seconds of day of the start time, for example 08:30:15 gives 30615; the date part is
     * dropped.
     */
    private int mStartSeconds;
    /**
     * Seconds of day of the end time; it is the full span of the seek bar, so the bar runs from
     * 00:00:00 to the end, not from start to end.
     */
    private int mEndSeconds;
    /**
     * Seek target in seconds, recomputed on every progress change and passed to seekDone when the
     * drag ends.
     */
    private volatile int mSeekSeconds;
    /**
     * Last playback position accepted by setPlayProgress; seekDone compares the target with it to
     * set direction.
     */
    private volatile int mCurrentSeconds;
    /**
     * Parses the 14-digit startTime and endTime arguments.
     */
    private final SimpleDateFormat mDateTimestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Formats the start and end dates for the two time labels.
     */
    private final SimpleDateFormat mTimestampFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Supplies the day prefix of the seek string built in seekDone.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd");

    // 进度拉事件
    private boolean isTouchSeekBar = false;

    /**
     * While true, setPlayProgress drops incoming positions.
     */
    private boolean mIsStop = false;

    /**
     * Set by seekDone to true when the seek target is later than the current position.
     */
    private volatile boolean direction = true;

    /**
     * Set by seekDone when a seek lands at or past the end time, and cleared otherwise.
     */
    private volatile boolean isPlaybackEnd = false;

    /**
     * Seek bar resolution. Progress p maps to p * mEndSeconds / 10000 seconds; with the end at
     * 10:00:00 (36000 s), p = 5000 gives 18000 s, which is 05:00:00.
     */
    private final int SEEKBAR_PROGRESS_MAX = 10000;

    /**
     * Set on the background thread just before seekTime runs and cleared when the result arrives.
     * While it is set, setPlayProgress ignores positions so old positions do not pull the bar
     * back.
     */
    private boolean isWaitingSeekResult = false;

    /**
     * Singleton queried in seekDone for the current pause state.
     */
    private IPlayBack mPlayBackImpl = PlayBackImpl.getInstance();

    /**
     * Stores the channel directly and in the arguments. After recreation only the arguments
     * remain, and onCreate reads them.
     */
    public static FragmentPlaybackLinkageVideo newInstance(int currentChannel, String startTime, String endTime) {
        FragmentPlaybackLinkageVideo fragment = new FragmentPlaybackLinkageVideo();
        fragment.setmChannel(currentChannel);
        Bundle args = new Bundle();
        args.putInt("currentChannel", currentChannel);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the arguments are read, so it logs the channel from setmChannel, or 0 on a
        // recreated instance.
        Log.d(TAG, "channel(" + mCurrentChannel + ") onCreate()");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keeps the current field value when the key is absent.
            mCurrentChannel = getArguments().getInt("currentChannel", mCurrentChannel);
            mStartTime = getArguments().getString("startTime");
            mEndTime = getArguments().getString("endTime");
            try {
                // If parsing fails, the dates stay null, the seconds fields stay 0 and
                // onCreateView leaves both time labels unset.
                mStartDate = mDateTimestampFormat.parse(mStartTime);
                mEndDate = mDateTimestampFormat.parse(mEndTime);
                // Uses the deprecated Date getters in the default time zone: hours*3600 +
                // minutes*60 + seconds, so 08:30:15 gives 8*3600 + 30*60 + 15 = 30615.
                mStartSeconds = mStartDate.getHours() * 60 * 60 + mStartDate.getMinutes() * 60 + mStartDate.getSeconds();
                mEndSeconds = mEndDate.getHours() * 60 * 60 + mEndDate.getMinutes() * 60 + mEndDate.getSeconds();
                if (DEBUG) {
                    Log.d(TAG, "startDate=" + mStartDate + ",endDate=" + mEndDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Turns on video mosaic through GeneralImpl only when the version flag asks for it.
        if (VersionManager.preview_enableFaceMosaicIfSupport) {
            GeneralImpl.getInstance().enableVideoMosaicIfSupport();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playback_linkage_video, container, false);
        // Tapping the container or the video goes to onClick, which shows or hides the toolbars.
        view.findViewById(R.id.playback_linkage_video_back_relativelayout).setOnClickListener(this);
        mLoadingView = view.findViewById(R.id.playback_preview_progressBar);
        mVideoView = (VideoSurfaceView) view.findViewById(R.id.playback_linkage_video_back_videoview);
        mVideoView.setOnClickListener(this);
        mVideoView.setChannel(mCurrentChannel);
        mVideoView.setVideoFrameDoubleTapListener(this);
        mVideoView.setVideoFrameFocusListener(this);

        //视频工具条
        mPlaybackLinkageTopLayout = (LinearLayout) view.findViewById(R.id.playback_linkage_top_layout);
        mPlaybackLinkageBottomLayout = (LinearLayout) view.findViewById(R.id.playback_linkage_bottom_layout);

        view.findViewById(R.id.playback_linkage_back_imageview).setOnClickListener(this);
        view.findViewById(R.id.playback_linkage_play_time_layout).setOnClickListener(this);

        mPlaybackLinkagePlayTimeTextView = (TextView) view.findViewById(R.id.playback_linkage_play_time_textview);
        if (mStartDate != null) {
            mPlaybackLinkagePlayTimeTextView.setText(mTimestampFormat.format(mStartDate));
        }

        mPlaybackLinkageTotalTimeTextView = (TextView) view.findViewById(R.id.playback_linkage_total_time_textview);
        if (mEndDate != null) {
            mPlaybackLinkageTotalTimeTextView.setText(mTimestampFormat.format(mEndDate));
        }

        mPlaybackLinkagePlayImageView = (ImageView) view.findViewById(R.id.playback_linkage_play_imageview);
        mPlaybackLinkagePlayImageView.setOnClickListener(this);
        // The icon follows the shared pause flag, so each channel fragment shows the same state;
        // the pause icon means video is playing.
        if (!Constant.PLAYBACK_PAUSE) {
            mPlaybackLinkagePlayImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_pause));
        } else {
            mPlaybackLinkagePlayImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_play));
        }

        mPlaybackLinkageVoiceImageView = (ImageView) view.findViewById(R.id.playback_linkage_voice_imageview);
        mPlaybackLinkageVoiceImageView.setOnClickListener(this);
        if (!Constant.PLAYBACK_VOICE_ON) {
            mPlaybackLinkageVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_voice_off));
        } else {
            mPlaybackLinkageVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_voice_on));
        }
        mPlaybackLinkageSeekBar = (XSeekBar) view.findViewById(R.id.playback_linkage_seekbar);
        // Starts the bar at the start time. For a start of 30615 s and an end of 36000 s, 1.0f *
        // 30615 * 10000 / 36000 = 8504.16, stored as 8504.
        float progress = 1.0f * mStartSeconds * SEEKBAR_PROGRESS_MAX / mEndSeconds;
        mPlaybackLinkageSeekBar.setProgress((int) progress);
        mPlaybackLinkageSeekBar.setMax(SEEKBAR_PROGRESS_MAX);
        mPlaybackLinkageSeekBar.setOnSeekBarChangeListener(new XSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(final XSeekBar seekBar) {
                // mSeekSeconds is the latest dragged target and mCurrentSeconds the last accepted
                // position.
                seekDone(mSeekSeconds, mCurrentSeconds);
            }

            @Override
            public void onStartTrackingTouch(XSeekBar seekBar) {
                // Stops setPlayProgress from moving the bar during the drag; clearCount keeps the
                // toolbars from hiding.
                isTouchSeekBar = true;
                clearCount();
            }

            @Override
            public void onProgressChanged(XSeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for programmatic progress changes, so mSeekSeconds always follows the
                // latest bar value. Progress 5000 with an end of 36000 gives 18000.
                mSeekSeconds = (int) (progress * 1.0f * mEndSeconds / SEEKBAR_PROGRESS_MAX);
                if (fromUser) {
                    setTimestampAndProgress(mSeekSeconds, progress);
                    clearCount();
                }
            }
        });
        // Hands the bar this channel's entry from VideoTimeRangeManager, cast to a raw List.
        mPlaybackLinkageSeekBar.setTimeRange((List) VideoTimeRangeManager.newInstance().get().get(mCurrentChannel));
        mPlaybackLinkageChannelText = (TextView) view.findViewById(R.id.play_linkage_channel_speed);
        initAnimation();
        // The flags start false, so this first resetTimer shows the toolbars and starts the hide
        // timer.
        clearCount();
        resetTimer();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts leave the field null; most calls into the activity check for null first.
        if (context instanceof PlaybackLinkageActivity) {
            mPlaybackLinkageActivity = (PlaybackLinkageActivity) context;
        }
    }

    @Override
    public void onClick(View view) {
        // Each control also calls clearCount so that using it keeps the toolbars visible.
        switch (view.getId()) {
            case R.id.playback_linkage_video_back_relativelayout:
            case R.id.playback_linkage_video_back_videoview:
                clearCount();
                resetTimer();
                break;
            case R.id.playback_linkage_back_imageview:
                mPlaybackLinkageActivity.back();
                break;
            case R.id.playback_linkage_play_imageview:
                clearCount();
                playVideo();
                break;
            case R.id.playback_linkage_voice_imageview:
                clearCount();
                playVoice();
                break;
            default:
                break;
        }
    }

    /**
     * Turns a finished drag into an asynchronous seek request, then makes the play state match the
     * target: paused at or past the end, playing otherwise.
     */
    public void seekDone(int seekSeconds, int curSeconds) {
        if (mPlayBackImpl == null) {
            return;
        }
        direction = seekSeconds > curSeconds;
        final int maxSecond = mPlaybackLinkageSeekBar.getMaxSeconds();
        // Clamps the target. If maxSecond < 10, it seeks to 0; past the maximum, it backs off 5 s.
        // With a maximum of 36000, a target of 36010 becomes 35995 and 18000 stays 18000.
        int second = (maxSecond < 10) ? 0 : (seekSeconds < maxSecond ? seekSeconds : maxSecond - 5);
        // The yyyyMMdd of the start date followed by DateUtils' rendering of the seconds with no
        // separator.
        String startTimeString = mDateFormat.format(mStartDate) + DateUtils.getSecond2Timestamp(second, "");
        Log.v(TAG, "seek to " + startTimeString);

        // The spinner stays visible until the seek result or an error arrives.
        loadingView();

        // The blocking seekTime call runs on Constant's executor, not the UI thread; -1 stands for
        // having no activity.
        Observable.fromCallable(() -> {
            isWaitingSeekResult = true;
            if (mPlaybackLinkageActivity != null) {
                return mPlaybackLinkageActivity.seekTime(startTimeString);
            } else {
                return -1;
            }
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            // Only a result of 0 refreshes the speed label with the activity's current play speed.
            if (integer == 0) {
                int speed = mPlaybackLinkageActivity.getPlaySpeed();
                setSpeed(mCurrentChannel, speed);
            }
            isWaitingSeekResult = false;
            unLoadingView();
        }, error -> {
            unLoadingView();
        });
        // These lines run as soon as the seek is subscribed, without waiting for its result.
        isTouchSeekBar = false;
        clearCount();
        // performClick goes through onClick to playVideo, which flips the shared pause flag and
        // the icon. Each branch clicks only when the current pause state differs from the one
        // wanted.
        if (second >= mEndSeconds) {
            if (!mPlayBackImpl.isPauseVideo()) {
                mPlaybackLinkagePlayImageView.performClick();
            }
            isPlaybackEnd = true;
        } else {
            if (mPlayBackImpl.isPauseVideo()) {
                mPlaybackLinkagePlayImageView.performClick();
            }
            isPlaybackEnd = false;
        }
    }

    /**
     * A view animation does not change visibility by itself, so each end listener sets the final
     * VISIBLE or GONE state. This needs getActivity(), so it runs from onCreateView.
     */
    public void initAnimation() {
        mTopInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_to_up);
        mTopInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlaybackLinkageTopLayout.setVisibility(View.VISIBLE);
            }
        });

        mTopOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_to_up);
        mTopOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlaybackLinkageTopLayout.setVisibility(View.GONE);
            }
        });

        mBottomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_down);
        mBottomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlaybackLinkageBottomLayout.setVisibility(View.VISIBLE);
            }
        });
        mBottomOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_from_down);
        mBottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlaybackLinkageBottomLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Restarts the idle countdown; 1 counts as the first tick.
     */
    public void clearCount() {
        count = 1;
    }

    /**
     * Shows the toolbars and starts the hide timer when both flags are false, and hides them at
     * once when both are true.
     */
    public void resetTimer() {
        if (!isTopVisible && !isBottomVisible) {
            // Cancels any running hide animations before the show animations start.
            mTopOutAnimation.cancel();
            mBottomOutAnimation.cancel();
            mPlaybackLinkageTopLayout.startAnimation(mTopInAnimation);
            mPlaybackLinkageBottomLayout.startAnimation(mBottomInAnimation);
            if (mPlaybackLinkageActivity != null) {
                // Tells the activity 2 when the toolbars show and 1 when they hide.
                mPlaybackLinkageActivity.onGesture(2);
            }
            isBottomVisible = true;
            isTopVisible = true;
            // Frees the old timer first so only one hide timer runs.
            freeTimer();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Trace after clearCount: ticks at 0, 1, 2 and 3 s raise count from 1 to 5,
                    // and the tick at 4 s hides the toolbars.
                    if (count >= interval) {
                        isBottomVisible = isTopVisible = false;
                        // This runs on the Timer thread, so the animations are posted to the
                        // views' UI thread.
                        mPlaybackLinkageTopLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mPlaybackLinkageTopLayout.startAnimation(mTopOutAnimation);
                            }
                        });
                        mPlaybackLinkageBottomLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mPlaybackLinkageBottomLayout.startAnimation(mBottomOutAnimation);
                            }
                        });

                        if (mPlaybackLinkageActivity != null) {
                            mPlaybackLinkageActivity.onGesture(1);
                        }
                        // Cancels only the task; the Timer object stays until the next freeTimer.
                        cancel();
                        mTimerTask = null;
                    }
                    count++;
                }
            };
            mTimer.schedule(mTimerTask, delay, period);
        } else if (isTopVisible && isBottomVisible) {
            isBottomVisible = isTopVisible = false;
            freeTimer();
            mTopInAnimation.cancel();
            mBottomInAnimation.cancel();
            mPlaybackLinkageTopLayout.post(() -> {
                mPlaybackLinkageTopLayout.startAnimation(mTopOutAnimation);
            });
            mPlaybackLinkageBottomLayout.post(() -> {
                mPlaybackLinkageBottomLayout.startAnimation(mBottomOutAnimation);
            });
            if (mPlaybackLinkageActivity != null) {
                mPlaybackLinkageActivity.onGesture(1);
            }
        }
    }

    private TimerTask mTimerTask;

    /**
     * Cancels the task and the Timer and nulls both; with nothing scheduled, it does nothing.
     */
    private void freeTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Makes the label "CH" + (channel+1) + newline + speed + "X"; channel 0 at speed 2 gives
     * "CH1\n2X". It is posted so any thread can call it, and it does nothing before the view
     * exists.
     */
    public void setSpeed(int channel, int playSpeed) {
        if (mPlaybackLinkageChannelText == null) {
            return;
        }
        String s = "CH" + (channel + 1) + "\n" + playSpeed + "X";
        mPlaybackLinkageChannelText.post(() -> {
            mPlaybackLinkageChannelText.setText(s);
        });
    }

    /**
     * Called with playback positions in seconds of day; 18000 with an end of 36000 moves the bar
     * to 5000.
     */
    public void setPlayProgress(int second) {
        if (mIsStop || isTouchSeekBar) {
            if (DEBUG) {
                KLog.e("ai", "回调时间 1" + mIsStop + " " + isTouchSeekBar + " " + mCurrentSeconds + " " + second);
            }
            return;
        }
        // Positions at or past the end are dropped, so playback alone never moves the bar to the
        // end.
        if (second >= mEndSeconds) {
            return;
        }
        if (isWaitingSeekResult) {
            return;
        }
        mCurrentSeconds = second;
        final int seconds = second;
        setTimestampAndProgress(seconds, (int) (second * SEEKBAR_PROGRESS_MAX * 1.0f / mEndSeconds));
    }

    /**
     * Flips the shared pause flag and the icon, then passes the new state to the activity. The
     * icon changes only while the fragment is attached.
     */
    public void playVideo() {
        if (Constant.PLAYBACK_PAUSE) {
            if (getActivity() != null) {
                mPlaybackLinkagePlayImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_pause));
            }
            Constant.PLAYBACK_PAUSE = false;
        } else {
            if (getActivity() != null) {
                mPlaybackLinkagePlayImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_play));
            }
            Constant.PLAYBACK_PAUSE = true;
        }
        pausePlay(Constant.PLAYBACK_PAUSE);
    }

    public void pausePlay(boolean isPause) {
        if (mPlaybackLinkageActivity == null) {
            return;
        }
        mPlaybackLinkageActivity.pausePlay(isPause);
    }

    /**
     * Flips the shared voice flag and starts or stops audio for this channel; the icon changes
     * only when the activity is set.
     */
    public void playVoice() {
        if (!Constant.PLAYBACK_VOICE_ON) {
            if (mPlaybackLinkageActivity != null) {
                mPlaybackLinkageVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_voice_on));
            }
            Constant.PLAYBACK_VOICE_ON = true;
            startVoice();
        } else {
            if (mPlaybackLinkageActivity != null) {
                mPlaybackLinkageVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_voice_off));
            }
            Constant.PLAYBACK_VOICE_ON = false;
            stopVoice();
        }
    }

    public void startVoice() {
        if (mPlaybackLinkageActivity != null) {
            mPlaybackLinkageActivity.startVoice(mCurrentChannel);
        }
    }

    public void stopVoice() {
        if (mPlaybackLinkageActivity != null) {
            mPlaybackLinkageActivity.stopVoice();
        }
    }

    /**
     * Reloads both icons from the shared flags, for when another channel's fragment has changed
     * them.
     */
    public void syncIconsOfChannels() {
        if (!Constant.PLAYBACK_PAUSE) {
            mPlaybackLinkagePlayImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_pause));
        } else {
            mPlaybackLinkagePlayImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_play));
        }
        if (!Constant.PLAYBACK_VOICE_ON) {
            mPlaybackLinkageVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_voice_off));
        } else {
            mPlaybackLinkageVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.playback_linkage_voice_on));
        }
    }

    public int getChannel() {
        return mCurrentChannel;
    }

    public void setmChannel(int channel) {
        this.mCurrentChannel = channel;
    }

    public void showTimeDialog() {
    }

    private VideoSurfaceView.OnVideoFrameDoubleTapListener mOnVideoFrameDoubleTapListener;

    public void setOnVideoFrameDoubleTapListener(VideoSurfaceView.OnVideoFrameDoubleTapListener listener) {
        this.mOnVideoFrameDoubleTapListener = listener;
    }

    /**
     * The fragment is the video view's double-tap listener and passes the event on to the listener
     * set above, if any.
     */
    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        if (mOnVideoFrameDoubleTapListener != null) {
            mOnVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(channel);
        }
    }

    /**
     * Both updates are posted, so playback callbacks on other threads can call this. The label
     * uses DateUtils with ":" as the separator.
     */
    public void setTimestampAndProgress(final int second, final int progress) {
        if (mPlaybackLinkageSeekBar != null) {
            mPlaybackLinkageSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    mPlaybackLinkageSeekBar.setProgress(progress);
                }
            });
        }
        if (mPlaybackLinkagePlayTimeTextView != null) {
            mPlaybackLinkagePlayTimeTextView.post(new Runnable() {
                @Override
                public void run() {
                    mPlaybackLinkagePlayTimeTextView.setText(DateUtils.getSecond2Timestamp(second, ":"));
                }
            });
        }
    }

    public VideoSurfaceView getVideoSurfaceView() {
        return mVideoView;
    }

    /**
     * Focus on the video frame acts like a tap: it shows or hides the toolbars.
     */
    @Override
    public void onVideoFrameFocusListener(int channel) {
        clearCount();
        resetTimer();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the hide timer so its task no longer touches the views after destruction.
        freeTimer();
    }
    /**
     * Needs onCreateView to have run, since mLoadingView is set there.
     */
    public void loadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void unLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }
}
