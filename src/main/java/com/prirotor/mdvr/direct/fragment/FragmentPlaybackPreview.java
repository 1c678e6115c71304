/*
 * Drives one channel's playback screen. It shows the video surface, a seek bar mapped onto seconds
 * of the day, and a control bar whose buttons pass play, pause, stop, speed, frame-step and sound
 * requests to the hosting PlaybackPreviewActivity. Play, stop and voice state live in shared
 * static flags on Constant, and the fragment keeps a local play/pause mirror and its icons in step
 * with them. Seeks and speed changes run on Constant's single executor through RxJava and report
 * back on the main thread while a loading view is shown. A Timer hides both bars after a few idle
 * seconds, and user actions call clearCount to restart that countdown.
 */
package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.ibase.IPlayBack;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.PlaybackPreviewActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.VideoTimeRangeManager;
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

public class FragmentPlaybackPreview extends Fragment implements View.OnClickListener, VideoSurfaceView.OnVideoFrameDoubleTapListener, VideoSurfaceView.OnVideoFrameFocusListener {
	private final static String TAG="FragmentPlaybackPreview";
	private VideoSurfaceView mPlaybackVideobackVideview;
	private LinearLayout mPlaybackVideobackSeekbarLayout,mPlaybackVideobackControlLayout;
	private XSeekBar mSeekBar;
	private TextView mPlaybackVideoPlayTimeTextView,mPlaybackVideoTotalTimeTextView,mPalybackVideoSpeedText;
	private RelativeLayout mPlaybackVideoStopLayout;
	private TextView mPlaybackVideoStopTextView;
	private TextView mPlaybackSlwoPlayTextView;
	private TextView mPlaybackVideoFastReverseTextView;
	private RelativeLayout mPlaybackVideoPlayLayout;
	private TextView mPlaybackVideoPlayTextView;
	private TextView mPlaybackVideoFastForwardTextView;
	private TextView mPlaybackFrameTextView;
	private RelativeLayout mPlaybackVideoSoundLayout;
	private TextView mPlaybackVideoSoundTextView;
	private Animation mSeekBarInAnimation;
	private Animation mSeekBarOutAnimation;
	private Animation mControlInAnimation;
	private Animation mControlOutAnimation;
	private TimerTask mTimeTask;
	private Timer mTimer;
	/**
	 * Idle tick counter shared between two threads: the main thread resets it to 1 in clearCount
	 * and the timer thread increments it. It is volatile so each side sees the other's writes.
	 */
	private volatile long count=1L;
	/**
	 * Tick count at which the bars hide. With a 1000 ms period, a fresh count of 1 reaches 5 on
	 * the fifth tick, roughly four to five seconds after the last clearCount.
	 */
	private int interval=5;
	private final int period=1000;
	private final int delay=0;
	private Date mStartDate,mEndDate;
	/**
	 * Clock positions of the range start and end, counted in seconds since midnight from the
	 * parsed dates.
	 */
	private int mStartSeconds,mEndSeconds;
	private String mEndTime;
	private PlaybackPreviewActivity mPlaybackPreviewActivity;
	private IPlayBack mPlayBackImpl = PlayBackImpl.getInstance();
	private final SimpleDateFormat mDateTimestampFormat=new SimpleDateFormat("yyyyMMddHHmmss");
	private final SimpleDateFormat mTimestampFormat=new SimpleDateFormat("HH:mm:ss");
	private final SimpleDateFormat  mDateFormat = new SimpleDateFormat("yyyyMMdd");
	/**
	 * mCurrentSeconds is the last position reported through setPlayProgress. mSeekSeconds is the
	 * position the seek bar points at, rewritten on every progress change.
	 */
	private volatile int mCurrentSeconds,mSeekSeconds;
	private volatile boolean isSeekBarVisible,isControlVisible,isTouchSeekBar=false;
	private int mCurrentChannel=-1;
	private final int PAUSE_STATE=0,PLAY_STATE=1;
	/**
	 * Local mirror of play/pause used by the play button. It is set from Constant.PLAYBACK_PAUSE
	 * when the view is built and again in syncIconsOfChannels.
	 */
	private volatile int mCurrentPlayState=PLAY_STATE;
	private volatile boolean direction=true,isPlaybackEnd=false;
	/**
	 * Seek bar resolution: progress runs from 0 to 10000 and maps linearly onto 0..mEndSeconds,
	 * not onto the span from start to end.
	 */
	private final int SEEKBAR_PROGRESS__MAX=10000;
	private Handler mHandler=new Handler();
	/**
	 * True from the moment a seek request starts on the executor until its success callback runs.
	 * While it is set, setPlayProgress drops player updates so the bar does not jump back to the
	 * old position.
	 */
	private boolean isWaitingSeekResult=false;
	/**
	 * Set when frame stepping pauses playback. While it is set, fastForward and slowPlay leave the
	 * play icon in place. A play-button click clears it.
	 */
	private boolean isFrame=false;
	private View mLoadingView;
	
	private static boolean DEBUG = true;
	
	/**
	 * Only the channel and the two yyyyMMddHHmmss time strings go into the arguments. The channel
	 * is also set on the field directly, so getChannel works before onCreate.
	 */
	public static FragmentPlaybackPreview newInstance(int the_channel,String startTime,String endTime,boolean isStopped,boolean isPaused,boolean isVoiceOn) {
		FragmentPlaybackPreview fragment = new FragmentPlaybackPreview();
		fragment.setChannel(the_channel);
		Bundle args = new Bundle();
		args.putInt("currentChannel", the_channel);
		args.putString("startTime", startTime);
		args.putString("endTime", endTime);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Keeps the value set by setChannel, or -1, when the argument is missing.
			mCurrentChannel = getArguments().getInt("currentChannel", mCurrentChannel);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// Restores channel, end time and play state after recreation. The arguments below replace
		// mEndTime when present, and the play state is overwritten further down from
		// Constant.PLAYBACK_PAUSE.
		if(savedInstanceState != null){
			mCurrentChannel = savedInstanceState.getInt("currentChannel");
			mEndTime = savedInstanceState.getString("endTime");
			mCurrentPlayState = savedInstanceState.getInt("playState");
		}

		try {
			if(getArguments() != null){
				String startTime = getArguments().getString("startTime");
				mEndTime = getArguments().getString("endTime");
				mStartDate=mDateTimestampFormat.parse(startTime);
				mEndDate=mDateTimestampFormat.parse(mEndTime);
				
			}
			
			// Seconds since midnight from the Date getters; a clock time of 01:30:00 gives
			// 1*3600+30*60+0 = 5400. The date part is dropped here and added back from mStartDate
			// when a seek timestamp is built.
			mStartSeconds=mStartDate.getHours()*60*60+mStartDate.getMinutes()*60+mStartDate.getSeconds();
			mCurrentSeconds=mSeekSeconds=mStartSeconds;
			mEndSeconds=mEndDate.getHours()*60*60+mEndDate.getMinutes()*60+mEndDate.getSeconds();
			if(DEBUG){
				Log.d(TAG, "startDate="+mStartDate+",endDate="+mEndDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		View contentView = inflater.inflate(R.layout.device_playback_video, container, false);

		mPlaybackVideobackVideview = (VideoSurfaceView) contentView.findViewById(R.id.playback_video_back_videview);
		mPlaybackVideobackVideview.setOnClickListener(this);
		mPlaybackVideobackVideview.setChannel(mCurrentChannel);
		mPlaybackVideobackVideview.setVideoFrameFocusListener(this);
		mPlaybackVideobackVideview.setVideoFrameDoubleTapListener(this);
		
		mPlaybackVideobackSeekbarLayout = (LinearLayout) contentView.findViewById(R.id.playback_video_back_seekbar_layout);
		mSeekBar = (XSeekBar) contentView.findViewById(R.id.playback_video_seekbar);
		// Initial position as a fraction of mEndSeconds: a start of 1800 s and an end of 5400 s
		// give 1800*10000/5400 = 3333.
		mSeekBar.setProgress((int)(mStartSeconds*1.0f*SEEKBAR_PROGRESS__MAX/mEndSeconds));
		mSeekBar.setMax(SEEKBAR_PROGRESS__MAX);
		mSeekBar.setOnSeekBarChangeListener(new XSeekBar.OnSeekBarChangeListener(){

			@Override
			public void onStopTrackingTouch(XSeekBar xSeekBar) {
				// Seeks to where the user let go of the thumb. Comparing that with the last played
				// second decides the direction flag.
				seekDone(mSeekSeconds,mCurrentSeconds);
			}

			@Override
			public void onStartTrackingTouch(XSeekBar xSeekBar) {
				// While the thumb is held, setPlayProgress ignores player updates and the bars
				// stay visible.
				isTouchSeekBar=true;
				clearCount();
			}

			@Override
			public void onProgressChanged(XSeekBar xSeekBar, int progressValue, boolean fromUser) {
				// Maps progress back to seconds: with mEndSeconds at 5400, progress 5000 gives
				// 2700 s. This assignment sits outside the fromUser check, so it runs for every
				// reported change.
				mSeekSeconds=(int)(progressValue*1.0f*mEndSeconds/SEEKBAR_PROGRESS__MAX);
				if(fromUser){
					setTimestampAndProgress(mSeekSeconds,progressValue);
					clearCount();
				}
			}
			
		});
		// Hands the seek bar this channel's entry from VideoTimeRangeManager. The raw List cast
		// leaves the element type unchecked.
		mSeekBar.setTimeRange((List) VideoTimeRangeManager.newInstance().get().get(mCurrentChannel));
		
		contentView.findViewById(R.id.playback_video_back_imageview).setOnClickListener(this);
		
		mPlaybackVideobackControlLayout = (LinearLayout) contentView.findViewById(R.id.playback_video_back_control_layout);
	    contentView.findViewById(R.id.playback_video_play_time_layout).setOnClickListener(this);
		mPlaybackVideoPlayTimeTextView = ((TextView)contentView.findViewById(R.id.playback_video_play_time_textview));
		mPlaybackVideoPlayTimeTextView.setText(mTimestampFormat.format(mStartDate));
		mPlaybackVideoTotalTimeTextView = (TextView) contentView.findViewById(R.id.playback_video_total_time_textview);
		mPlaybackVideoTotalTimeTextView.setText(mTimestampFormat.format(mEndDate));
		
		mPlaybackVideoStopLayout = (RelativeLayout) contentView.findViewById(R.id.playback_video_stop_relativelayout);
		mPlaybackVideoStopLayout.setOnClickListener(this);
		mPlaybackVideoStopTextView = (TextView) contentView.findViewById(R.id.playback_video_stop_textview);
		contentView.findViewById(R.id.playback_video_fast_reverse_relativelayout).setOnClickListener(this);
		mPlaybackVideoFastReverseTextView = (TextView) contentView.findViewById(R.id.playback_video_fast_reverse_textview);
		mPlaybackVideoPlayLayout = (RelativeLayout) contentView.findViewById(R.id.playback_video_play_relativelayout);
		mPlaybackVideoPlayLayout.setOnClickListener(this);
		mPlaybackVideoPlayTextView = (TextView) contentView.findViewById(R.id.playback_video_play_textview);
		contentView.findViewById(R.id.playback_video_fast_forward_relativelayout).setOnClickListener(this);
		mPlaybackVideoFastForwardTextView = (TextView) contentView.findViewById(R.id.playback_video_fast_forward_textview);
		contentView.findViewById(R.id.playback_video_slow_play_relativelayout).setOnClickListener(this);
		mPlaybackSlwoPlayTextView = (TextView) contentView.findViewById(R.id.playback_video_slow_play_textview);
		contentView.findViewById(R.id.playback_video_frame_relativelayout).setOnClickListener(this);
		mPlaybackFrameTextView = (TextView) contentView.findViewById(R.id.playback_video_frame_textview);
		mPlaybackVideoSoundLayout = (RelativeLayout) contentView.findViewById(R.id.playback_video_sound_relativelayout);
		mPlaybackVideoSoundLayout.setOnClickListener(this);
		mPlaybackVideoSoundTextView = (TextView) contentView.findViewById(R.id.playback_video_sound_textview);
		
		mPalybackVideoSpeedText = (TextView) contentView.findViewById(R.id.play_preview_channel_speed);

        // Icon rule shared with syncIconsOfChannels and updatePlayStatus: stopped shows the play
        // icon, playing shows the pause icon, paused shows the play icon.
        if(Constant.PLAYBACK_PAUSE){
        	mCurrentPlayState = PAUSE_STATE;
        }else{
        	mCurrentPlayState = PLAY_STATE;
        }

        if(Constant.PLAYBACK_STOP){
        	mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
			mPlaybackVideoPlayTextView.setText(R.string.play);
        }else if(!Constant.PLAYBACK_PAUSE){
        	mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_pause_icon_selector);
			mPlaybackVideoPlayTextView.setText(R.string.pause);
        }else{
        	mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
			mPlaybackVideoPlayTextView.setText(R.string.play);
        }
        
        if(!Constant.PLAYBACK_VOICE_ON){
	    	mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_stopsound_icon_selector);
			mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_off);
	    }else{
	    	mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_playsound_icon_selector);
			mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_on);
	    }

	    mLoadingView = contentView.findViewById(R.id.playback_preview_progressBar);
	    
	    initAnimation();
        // Both visibility flags start false, so resetTimer takes its show branch, animates both
        // bars in and starts the auto-hide timer.
        clearCount();
        resetTimer();

		return contentView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The activity reference is kept only when the host is a PlaybackPreviewActivity, and
		// onDestroy clears it.
		if(context instanceof PlaybackPreviewActivity){
			mPlaybackPreviewActivity = (PlaybackPreviewActivity)context;
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.playback_video_back_imageview:
				back();
				break;
			case R.id.playback_video_back_videview:
				// A tap on the video toggles the bars: resetTimer shows them when they are hidden
				// and hides them when they are shown.
				clearCount();
				resetTimer();
				break;
			case R.id.playback_video_play_relativelayout:
				// Leaves frame mode, so a later fastForward or slowPlay may switch the icon back
				// to pause.
				isFrame = false;
				// From stopped, the button restarts playback on the activity and marks the state
				// as playing with voice unchanged, instead of toggling pause.
				if(Constant.PLAYBACK_STOP){
					clearCount();
					if(null != mPlaybackPreviewActivity){
						mPlaybackPreviewActivity.singlePlayVideo();
						mPlaybackPreviewActivity.setChannelStopStatus(mCurrentChannel, false);
					}
					updatePlayStatus(Constant.PLAYBACK_VOICE_ON, false, false);
				}else{
					if(null != mPlaybackPreviewActivity){
						// Asks the activity for the opposite of the shared pause flag, then flips
						// the local mirror. The icon shows the action available next, so a playing
						// video shows pause.
						mPlaybackPreviewActivity.pausePlay(!Constant.PLAYBACK_PAUSE);
					}
					if(mCurrentPlayState == PAUSE_STATE){
						mCurrentPlayState = PLAY_STATE;
						clearCount();
						mPlaybackVideoPlayLayout.post(()->{
							mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_pause_icon_selector);
		                    mPlaybackVideoPlayTextView.setText(R.string.pause);
						});

						if(null != mPlaybackPreviewActivity){
							mPlaybackPreviewActivity.setChannelPauseStatus(mCurrentChannel, false);
						}
					}else if(mCurrentPlayState == PLAY_STATE){
						mCurrentPlayState = PAUSE_STATE;
						clearCount();
						if(null != mPlaybackVideoPlayLayout && null != mPlaybackVideoPlayTextView){
							mPlaybackVideoPlayLayout.post(()->{
								mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
								mPlaybackVideoPlayTextView.setText(R.string.play);
							});
						}

						if(null != mPlaybackPreviewActivity){
							mPlaybackPreviewActivity.setChannelPauseStatus(mCurrentChannel, true);
						}
					}
				}
				break;
			case R.id.playback_video_stop_relativelayout:
				clearCount();
				stop();
				// Resets both the bar and the time label to zero seconds.
				setTimestampAndProgress(0,0);
				if(null != mPlaybackPreviewActivity){
					mPlaybackPreviewActivity.setChannelStopStatus(mCurrentChannel, true);
				}
				break;
			case R.id.playback_video_fast_reverse_relativelayout:
				fastReverse();
				break;
			case R.id.playback_video_fast_forward_relativelayout:
				fastForward();
				break;
			case R.id.playback_video_slow_play_relativelayout:
				slowPlay();
				break;
			case R.id.playback_video_frame_relativelayout:
				frame();
				break;
			case R.id.playback_video_sound_relativelayout:
				sound();
				break;
		    default:
		    	break;
		}
	}

	public void back(){
		if(null == mPlaybackPreviewActivity){
			return;
		}
		mPlaybackPreviewActivity.back(mCurrentChannel);
	}

	/**
	 * Re-reads the shared Constant flags into the local state and icons, so this fragment matches
	 * them after they were changed elsewhere.
	 */
	public void syncIconsOfChannels() {
		if(Constant.PLAYBACK_PAUSE){
        	mCurrentPlayState = PAUSE_STATE;
        }else{
        	mCurrentPlayState = PLAY_STATE;
        }

        if(Constant.PLAYBACK_STOP){
        	mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
			mPlaybackVideoPlayTextView.setText(R.string.play);
        }else if(!Constant.PLAYBACK_PAUSE){
        	mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_pause_icon_selector);
			mPlaybackVideoPlayTextView.setText(R.string.pause);
        }else{
        	mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
			mPlaybackVideoPlayTextView.setText(R.string.play);
        }
        
        if(!Constant.PLAYBACK_VOICE_ON){
	    	mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_stopsound_icon_selector);
			mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_off);
	    }else{
	    	mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_playsound_icon_selector);
			mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_on);
	    }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(null == outState){
			outState = new Bundle();
		}
		outState.putInt("currentChannel", mCurrentChannel);
		outState.putString("endTime", mEndTime);
		outState.putInt("playState", mCurrentPlayState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the auto-hide timer so its thread stops posting to the views of a destroyed
		// fragment.
		freeTimer();
		isFrame = false;
		mPlaybackPreviewActivity = null;
	}

	public void seekDone(int value,int currentProgress){
		if(null == mPlayBackImpl){
			return;
		}
		// direction is true when the target lies beyond the last played second.
		direction = value > currentProgress;
		int maxSeconds=mSeekBar.getMaxSeconds();
		// Clamps the target. A bar covering under 10 seconds seeks to 0, and a target at or past
		// the bar's maximum backs off 5 seconds; for example, a max of 3600 and a value of 3600
		// give 3595.
		if(maxSeconds<10){
			value=0;
		}else if(value>=maxSeconds){
			value=maxSeconds-5;
		}
		// The day comes from mStartDate as yyyyMMdd and the time from the clamped seconds, so a
		// seek stays on the start date.
		final String the_time_stamp = mDateFormat.format(mStartDate) + DateUtils.getSecond2Timestamp(value, "");
		loadingView();
		// seekTime runs on Constant's single executor, off the UI thread, and returns -1 when no
		// activity is attached. The result is handled on the main thread, where a code of 0
		// refreshes the speed label.
		Observable.fromCallable(()-> {
			isWaitingSeekResult=true;
			if(null != mPlaybackPreviewActivity){
				return mPlaybackPreviewActivity.seekTime(the_time_stamp);
			}
			return -1;
		})
		.subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe((errCode)->{
			if(errCode==0){
				int speed = mPlaybackPreviewActivity.getPlaySpeed();
				setSpeed(mCurrentChannel, speed);
			}
			isWaitingSeekResult=false;
			unLoadingView();
		},(throwable)->{
			unLoadingView();
		});

		// These lines run right after subscribing, without waiting for the seek result.
		isTouchSeekBar = false;
		clearCount();
		// A target at or past the end pauses a playing video by clicking the play button, and a
		// target before the end resumes a paused one the same way. performClick goes through
		// onClick, so the local state, icons and activity pause status follow. isPlaybackEnd
		// records which case applied.
		if(value >= mEndSeconds){
			if(!mPlayBackImpl.isPauseVideo()){
				mPlaybackVideoPlayLayout.performClick();
			}
			isPlaybackEnd=true;
		}else{
			if(mPlayBackImpl.isPauseVideo()){
				mPlaybackVideoPlayLayout.performClick();
			} 
			isPlaybackEnd=false;
		}
	}
	
	/**
	 * Loads the four bar animations. Each listener only sets the final visibility when its
	 * animation ends: VISIBLE after an in-animation, GONE after an out-animation.
	 */
	public void initAnimation() {
		mSeekBarInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_to_up);
		mSeekBarInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				mPlaybackVideobackSeekbarLayout.setVisibility(View.VISIBLE);
			}
		});
		mSeekBarOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_to_up);
		mSeekBarOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				mPlaybackVideobackSeekbarLayout.setVisibility(View.GONE);
			}
		});
		
		mControlInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_down);
		mControlInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				mPlaybackVideobackControlLayout.setVisibility(View.VISIBLE);
			}
		});
		
		mControlOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_from_down);
		mControlOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				mPlaybackVideobackControlLayout.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Restarts the idle countdown. User actions call it so the bars stay up while the user is
	 * busy.
	 */
	public void clearCount(){
	    count=1;
	}
	
	/**
	 * Toggles the two bars. isSeekBarVisible and isControlVisible are only ever assigned together,
	 * in one chained statement.
	 */
	public void resetTimer(){
		if(!isSeekBarVisible && !isControlVisible){
			isControlVisible = isSeekBarVisible = true;
			mSeekBarOutAnimation.cancel();
			mControlOutAnimation.cancel();
			mPlaybackVideobackSeekbarLayout.startAnimation(mSeekBarInAnimation);
			mPlaybackVideobackControlLayout.startAnimation(mControlInAnimation);
			if(mPlaybackPreviewActivity!=null){
				// This fragment sends onGesture(2) to the activity when the bars are shown and
				// onGesture(1) when they are hidden.
				mPlaybackPreviewActivity.onGesture(2);
			}
			 
		    // Drops any previous timer before making a new one, so only one countdown runs.
		    freeTimer();
	        mTimer = new Timer();
		    mTimeTask = new TimerTask() {
			    @Override
			    public void run() {
			        // Runs on the timer thread. The flags are written here, but the animations are
			        // posted to the views so they start on the main thread. onGesture(1) is called
			        // directly from this thread.
			        if( count >= interval){
			        	isControlVisible  = isSeekBarVisible = false;
						mPlaybackVideobackSeekbarLayout.post(()->{
	        			    mPlaybackVideobackSeekbarLayout.startAnimation(mSeekBarOutAnimation);
						});
						mPlaybackVideobackControlLayout.post(()->{
						    mPlaybackVideobackControlLayout.startAnimation(mControlOutAnimation);
						});

						if(mPlaybackPreviewActivity!=null){
							mPlaybackPreviewActivity.onGesture(1);
						}

			            //cancel and reset
		        	    cancel();
		        	    mTimeTask = null;
		            }
			        count++;
			    }
		    };
		    
		    // The first tick runs at once (delay 0), then one runs every second.
		    mTimer.schedule(mTimeTask, delay, period);
		}else if(isControlVisible && isSeekBarVisible){
			isControlVisible = isSeekBarVisible = false;
			freeTimer();
			mSeekBarInAnimation.cancel();
			mControlInAnimation.cancel();
			mPlaybackVideobackSeekbarLayout.post(()->{
			    mPlaybackVideobackSeekbarLayout.startAnimation(mSeekBarOutAnimation);
			});
			mPlaybackVideobackControlLayout.post(()->{
			    mPlaybackVideobackControlLayout.startAnimation(mControlOutAnimation);
			});
			
			if(mPlaybackPreviewActivity!=null){
				mPlaybackPreviewActivity.onGesture(1);
			}
		}
	}
	private void freeTimer(){
		if(mTimeTask!=null){
			mTimeTask.cancel();
			mTimeTask = null;
		}
		if(mTimer!=null){
			mTimer.cancel();
			mTimer = null;
		}
	}

	/**
	 * Only resets the countdown and shows a short toast; nothing is sent to the player.
	 */
	public void fastReverse(){
		clearCount();
		Toast.makeText(getActivity().getApplicationContext(), "\u4e0d\u652f\u6301", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Requests a faster speed from the current position. It returns early when no activity is
	 * attached or playback is stopped.
	 */
	public void fastForward(){
		clearCount();
		if(null == mPlaybackPreviewActivity){
			return;
		}
		if(Constant.PLAYBACK_STOP){
			return;
		}
		loadingView();
		// The request runs on the executor. The main-thread callback reads the new speed,
		// reapplies the shared pause flag through pausePlay and updates the label.
		Observable.fromCallable(()->{
			String the_time_stamp = mDateFormat.format(mStartDate) + DateUtils.getSecond2Timestamp(mCurrentSeconds, "");
			mPlaybackPreviewActivity.fastForward(the_time_stamp);
			return 0;
		})
		.subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe((errCode)->{
			int speed = mPlaybackPreviewActivity.getPlaySpeed();
			mPlaybackPreviewActivity.pausePlay(Constant.PLAYBACK_PAUSE);
			setSpeed(mCurrentChannel,speed);
			unLoadingView();
		},(throwable)->{
			unLoadingView();
		});
		// Switches the icon to pause right away, before the request finishes, unless playback was
		// paused by frame stepping.
		if(mCurrentPlayState == PAUSE_STATE && !isFrame){
			mCurrentPlayState = PLAY_STATE;
            mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_pause_icon_selector);
            mPlaybackVideoPlayTextView.setText(R.string.pause);
		}
	}

	/**
	 * Same flow as fastForward, but through the activity's slowPlay. Unlike fastForward, the icon
	 * update at the end also runs when no activity is attached.
	 */
	public void slowPlay(){
		clearCount();
		if(null != mPlaybackPreviewActivity){
			if(Constant.PLAYBACK_STOP){
				return;
			}
			
			loadingView();
			Observable.fromCallable(()->{
				String the_time_stamp = mDateFormat.format(mStartDate) + DateUtils.getSecond2Timestamp(mCurrentSeconds, "");
				mPlaybackPreviewActivity.slowPlay(the_time_stamp);
				return 0;
			})
			.subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe((errCode)->{
				int speed = mPlaybackPreviewActivity.getPlaySpeed();
			    mPlaybackPreviewActivity.pausePlay(Constant.PLAYBACK_PAUSE);
				setSpeed(mCurrentChannel,speed);
				unLoadingView();
			},(throwable)->{
				unLoadingView();
			});
		}
		if(mCurrentPlayState == PAUSE_STATE && !isFrame){
			mCurrentPlayState = PLAY_STATE;
            mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_pause_icon_selector);
            mPlaybackVideoPlayTextView.setText(R.string.pause);
		}
	}

	public boolean isFrame(){
		return isFrame;
	}

	/**
	 * Steps one frame through the activity. If the local state was playing, it moves to paused
	 * with isFrame set, so the speed buttons keep the play icon.
	 */
	public void frame(){
		clearCount();
		if(null != mPlaybackPreviewActivity){
			if(Constant.PLAYBACK_STOP){
				return;
			}
			boolean isFrame = Constant.PLAYBACK_PAUSE;
			mPlaybackPreviewActivity.framePlay();
		}
		if(mCurrentPlayState == PLAY_STATE){
			mCurrentPlayState = PAUSE_STATE;
			isFrame = true;
            mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
            mPlaybackVideoPlayTextView.setText(R.string.play);
		}
	}

	/**
	 * Toggles the shared voice flag and swaps the sound icon and text. It then starts or stops
	 * voice on the activity for this channel and reports the new state.
	 */
	private void sound(){
		if(Constant.PLAYBACK_VOICE_ON){
			mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_stopsound_icon_selector); 
	        mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_off);
	        Constant.PLAYBACK_VOICE_ON = false;
	        if(null != mPlaybackPreviewActivity){
				mPlaybackPreviewActivity.stopVoice();
			}
			
		}else{
			mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_playsound_icon_selector); 
	        mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_on);
	        Constant.PLAYBACK_VOICE_ON = true;
	        if(null != mPlaybackPreviewActivity){
				mPlaybackPreviewActivity.startVoice(mCurrentChannel);
			}
		}
		if(null != mPlaybackPreviewActivity){
			mPlaybackPreviewActivity.setChannelVoiceStatus(mCurrentChannel,Constant.PLAYBACK_VOICE_ON);
		}
	}

	/**
	 * Sets the shared stop flag first, so setPlayProgress drops updates from then on. The label
	 * and icon changes are posted through mHandler, then the activity stops every channel.
	 */
	public void stop(){
		Constant.PLAYBACK_STOP = true;
		
		mHandler.post(()->{
			if(null!=mPlaybackVideobackVideview){
			    if(null != mPlaybackPreviewActivity){
					int speed = mPlaybackPreviewActivity.getPlaySpeed();
					setSpeed(mCurrentChannel,speed);
				}
			}
			if(null!=mPlaybackVideoPlayLayout){
				mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
			}
			if(null!=mPlaybackVideoPlayTextView){
				mPlaybackVideoPlayTextView.setText(R.string.play);
			}
		});
		if(null != mPlaybackPreviewActivity){
			mPlaybackPreviewActivity.stopAllChannel();
		}
	}

	/**
	 * Relies on onCreateView having run, since mLoadingView is only set there. The same holds for
	 * unLoadingView.
	 */
	public void loadingView(){
		mLoadingView.setVisibility(View.VISIBLE);
	}

	public void unLoadingView(){
		mLoadingView.setVisibility(View.GONE);
	}

	public int getChannel(){
		return mCurrentChannel;
	}

	public void setChannel(int channel){
		mCurrentChannel = channel;
	}

	private VideoSurfaceView.OnVideoFrameDoubleTapListener mOnVideoFrameDoubleTapListener;
	public void setOnVideoFrameDoubleTapListener(VideoSurfaceView.OnVideoFrameDoubleTapListener l){
		mOnVideoFrameDoubleTapListener = l;
	}

	/**
	 * Forwards double taps to the listener set through setOnVideoFrameDoubleTapListener; nothing
	 * happens when none is set.
	 */
	@Override
	public void onVideoFrameDoubleTapListener(int channel){
		if(null != mOnVideoFrameDoubleTapListener){
			mOnVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(channel);
		}
	}

	public VideoSurfaceView getVideoSurfaceView(){
		return mPlaybackVideobackVideview;
	}

	/**
	 * Posts both updates to the views' queues, so it can be called from a non-UI thread. The time
	 * text comes from DateUtils.getSecond2Timestamp with ":" as the separator.
	 */
	public void setTimestampAndProgress(int second,int progress){
		if(null!=mSeekBar){
			mSeekBar.post(()->mSeekBar.setProgress(progress));
		}
		if(null!=mPlaybackVideoPlayTimeTextView){
			mPlaybackVideoPlayTimeTextView.post(()->mPlaybackVideoPlayTimeTextView.setText(DateUtils.getSecond2Timestamp(second, ":")));
		}
	}

	/**
	 * Writes all three shared flags, refreshes the speed label and reports the states to the
	 * activity. mCurrentPlayState becomes PLAY_STATE whatever paused is. It calls
	 * mPlaybackPreviewActivity without a null check, so it needs an attached activity.
	 */
	public void updatePlayStatus(boolean voiceOn,boolean paused,boolean stopped){
		Constant.PLAYBACK_STOP = stopped;
		Constant.PLAYBACK_PAUSE = paused;
		Constant.PLAYBACK_VOICE_ON = voiceOn;
		
		int speed=mPlaybackPreviewActivity.getPlaySpeed();
		setSpeed(mCurrentChannel, speed);
		
		mCurrentPlayState = PLAY_STATE;
		
		mPlaybackPreviewActivity.setChannelPauseStatus(0,paused);
		mPlaybackPreviewActivity.setChannelStopStatus(0,stopped);
		mPlaybackPreviewActivity.setChannelVoiceStatus(0,voiceOn);
		
		if(stopped){
			if(null != mPlaybackVideoPlayLayout && null != mPlaybackVideoPlayTextView){
				mPlaybackVideoPlayLayout.post(()->{
					mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
					mPlaybackVideoPlayTextView.setText(R.string.play);
				});
			}
		}else if(!paused){
			if(null != mPlaybackVideoPlayLayout && null != mPlaybackVideoPlayTextView){
				mPlaybackVideoPlayLayout.post(()->{
					mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_pause_icon_selector);
					mPlaybackVideoPlayTextView.setText(R.string.pause);
				});
			}
		}else{
			if(null != mPlaybackVideoPlayLayout && null != mPlaybackVideoPlayTextView){
				mPlaybackVideoPlayLayout.post(()->{
					mPlaybackVideoPlayLayout.setBackgroundResource(R.drawable.playback_video_play_icon_selector);
					mPlaybackVideoPlayTextView.setText(R.string.play);
				});
			}
		}

		if(!voiceOn){
			if(null != mPlaybackVideoSoundLayout && null != mPlaybackVideoSoundTextView){
				mPlaybackVideoSoundLayout.post(()->{
					mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_stopsound_icon_selector);
					mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_off);
				});
			}
			// Turning voice off stops it on the activity, while turning it on here changes only
			// the icon.
			mPlaybackPreviewActivity.stopVoice();
		}else{
			if(null != mPlaybackVideoSoundLayout && null != mPlaybackVideoSoundTextView){
				mPlaybackVideoSoundLayout.post(()->{
					mPlaybackVideoSoundLayout.setBackgroundResource(R.drawable.playback_video_playsound_icon_selector);
					mPlaybackVideoSoundTextView.setText(R.string.preview_left_voice_on);
				});
			}
		}
		
	}

	/**
	 * Takes the player's current second. It is ignored while stopped, while the user drags, at or
	 * past the end, and while a seek is pending.
	 */
	public void setPlayProgress(int seconds){
		if(Constant.PLAYBACK_STOP){
			return;
		}
		if(isTouchSeekBar){
			return;
		}
		if(seconds>=mEndSeconds){
			return;
		}
		if(isWaitingSeekResult){
			return;
		}
		mCurrentSeconds=seconds;
		// Seconds within a day stay below 86400, so seconds*10000 fits in an int before the float
		// division; 2700 s out of 5400 gives progress 5000.
		setTimestampAndProgress(seconds,(int)((seconds*SEEKBAR_PROGRESS__MAX)*1.0f/mEndSeconds));
	}

	public void setSpeed(int channel,int speed){
		// For example, channel 0 at speed 2 gives "CH1" and "2X" on two lines.
		String speedStr="CH"+(channel+1)+"\n"+speed+"X";
		if(null!=mPalybackVideoSpeedText){
			mPalybackVideoSpeedText.post(()->{
				mPalybackVideoSpeedText.setText(speedStr);
			});
		}
	}

	public void showTimeDialog(){
	}

	@Override
	public void onVideoFrameFocusListener(int channel){
		clearCount();
		resetTimer();
	}
}
