/*
 * Hosts the video pager for one device and routes events between it and the outer screen. onCreate
 * reads the Account and time range from the arguments, sizes the per-channel arrays and takes the
 * shared open-stream flags. addFragment then builds a single-frame or grouped pager, wires this
 * fragment in as its page listener, parent and indicator relay, and swaps it into the container.
 * Page, focus and frame-change callbacks write the current channel back into the Account, and the
 * page's first channel is derived from it. addFragment needs onCreate to have run and
 * mFragmentManager to be set first, which this class does not do itself.
 */
package com.seldetor.video.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.seldetor.video.entity.Account;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.IndicatorViewPager;
import com.seldetor.video.listener.OnVideoFrameChangedListener;
import com.seldetor.video.listener.OnVideoPageChangeListener;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.base.BaseFragment;
import com.prirotor.mdvr.direct.R;

import org.greenrobot.eventbus.EventBus;

public class BaseVideoFragment extends BaseFragment implements
		OnVideoPageChangeListener, OnVideoFrameChangedListener, VideoSurfaceView.OnVideoFrameFocusListener, IndicatorViewPager {
	protected static final String TAG = BaseVideoFragment.class.getSimpleName();

	protected static final int SINGLE = 0;
	protected static final int GROUP = 1;
	/**
	 * Argument keys; onCreate reads the account, the start and end times and the current seconds
	 * by these names.
	 */
	protected static final String RECORD_STATUS = "recordStatus";
	protected static final String CURRENT_TIME = "currentSeconds";
	protected static final String END_TIME = "endTime";
	protected static final String START_TIME = "startTime";
	protected static final String ACCOUNT = "account";
	protected static final String IS_MUTE = "isMute";

	protected IndicatorViewPager mIndicatorViewPager;
	protected OnVideoPageChangeListener onVideoPageChangeListener;
	protected OnVideoFrameChangedListener onVideoFrameChangedListener;
	protected String mEndTime;
	protected int mCurrentSeconds;
	protected String mStartTime;
	protected Activity mParentActivity;
	protected boolean mIsMute;
	protected boolean isPause;//回放是否暂停
	protected int mCurrentPosition = 0;
	protected int mScreenWidth;
	/**
	 * Channels shown per group page; it divides channel numbers into page indexes and the channel
	 * count into a page count.
	 */
	protected int mMaxChannels = 4;

	protected View mVideoFragmentView;//回放fragment的v层

	protected BaseFragmentViewPager mBaseFragmentViewPager;
	protected FragmentManager mFragmentManager;
	protected FragmentTransaction mFragmentTransaction;
	protected VideoFrameType mVideoFrameType = VideoFrameType.GROUP;
	protected VideoSurfaceView [] mNativeSurfaceViews;

	protected Account mAccount;
	protected int mChannelCount;
	protected int mFirstChannelOfPage;//每页 第一个通道
	protected String mDeviceName;
	public View mContainerView;

	protected boolean[] isOpenStreamTag;//每个通道开关
	protected GlobalDataUtils globalDataUtils = GlobalDataUtils.getInstance();


	@Override
	public void onPause() {
		super.onPause();
		// Registration happens in onCreate and again in onResume; removal happens here.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreate has already registered before the first resume, and EventBus throws when the
		// same subscriber is registered twice, so the guard is needed here.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public int bindLayout() {
		return R.layout.video_fragmentview;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);

		Bundle bundle = getArguments();
		if (getArguments() != null && getArguments().size() > 0) {
			LogManager.d(TAG,"getArguments()="+getArguments()
					+"\nargs.size()="+bundle.size());
			mAccount = (Account) bundle.getParcelable(ACCOUNT);
			mStartTime = bundle.getString(START_TIME);
			mEndTime = bundle.getString(END_TIME);
			mCurrentSeconds = bundle.getInt(CURRENT_TIME);

			// The channel count sets the size of both per-channel arrays created below.
			mChannelCount = mAccount.getChannelCount();
			// Any frame type other than the single value maps to the grouped layout.
			if (mAccount.getFrameType() == VideoFrameType.SINGLE.get()) {
				mVideoFrameType = VideoFrameType.SINGLE;
			} else {
				mVideoFrameType = VideoFrameType.GROUP;
			}
			mDeviceName = mAccount.getDevName();
		}
		setFirstChannelOfPage(mAccount.getCurChannel());
		isOpenStreamTag = globalDataUtils.getIsOpenStreamTag();
		// The shared flags are reused only when their length matches this device's channel count.
		// Otherwise a fresh all-false array is used, and it reaches GlobalDataUtils only when
		// recycle stores it.
		if (isOpenStreamTag == null || mChannelCount != isOpenStreamTag.length) {
			isOpenStreamTag = new boolean[mChannelCount];
		}
		mNativeSurfaceViews = new VideoSurfaceView[mChannelCount];
	}

	/**
	 * 添加视频展示Fragment
	 */
	public void addFragment(VideoFrameType videoFrameType, Account account) {
		// The listener hears the change, with the account's channel, before this fragment's own
		// fields are updated.
		if (onVideoFrameChangedListener != null) {
			onVideoFrameChangedListener.onVideoFrameChangedListener(account.getCurChannel(), videoFrameType);
		}
		mVideoFrameType = videoFrameType;
		mAccount = account;
		mChannelCount = account.getChannelCount();
		// Page index of the first channel on the current page; for example, first channel 8 gives
		// page 2.
		mCurrentPosition = mFirstChannelOfPage / mMaxChannels;
		if (mBaseFragmentViewPager != null) {
			mFragmentTransaction.hide(mBaseFragmentViewPager);
		}
		// Each switch needs a new transaction, since one that has already been committed cannot be
		// reused.
		mFragmentTransaction = mFragmentManager.beginTransaction();// 确保重复开启多个事务
		if (videoFrameType == VideoFrameType.SINGLE) {
			mBaseFragmentViewPager = FragmentSingleViewPager.newInstance(
					mChannelCount, account.getCurChannel());
		} else if (videoFrameType == VideoFrameType.GROUP) {
			// Rounds the stored first channel down to a page start; it is already one, so the
			// value is unchanged.
			setFirstChannelOfPage(mFirstChannelOfPage);
			// Worked example for 6 channels: count = ceil(6/4) = 2 pages, mod = 6/4 = 1 full page,
			// and mode = 6%4 = 2 frames on the last page. For 8 channels, mode falls back to 4 and
			// mod is 2.
			int count = (int) Math.ceil(mChannelCount * 1.0f / mMaxChannels);
			int mod = mAccount.getChannelCount() / 4;
			int mode = mChannelCount % mMaxChannels == 0 ? 4 : mChannelCount % mMaxChannels;
			mBaseFragmentViewPager = FragmentgGroupViewPager.newInstance(count, mod, mode);
		}
		// The new pager reports page changes, focus and indicator events back to this fragment.
		mBaseFragmentViewPager.setOnVideoPageChangeListener(this);
		mBaseFragmentViewPager.setParentFragment(this);
		mBaseFragmentViewPager.setIndicatorViewPager(this);
		mFragmentTransaction.replace(R.id.container, mBaseFragmentViewPager);
		// commitAllowingStateLoss lets the swap happen even after the state has been saved,
		// instead of throwing; the change may then be lost if the fragment state is restored.
		mFragmentTransaction.commitAllowingStateLoss();
	}

	protected void setFirstChannelOfPage(int curChannel) {
		// Integer division rounds down to the page's first channel: channel 6 gives 6/4*4 = 4, and
		// channel 3 gives 0.
		mFirstChannelOfPage = curChannel / mMaxChannels * 4;
	}

	/**
	 * 页面改变事件
	 */
	@Override
	public void onVideoPageChangeListener(VideoFrameType videoFrameType, int position) {
		// Only the grouped layout tracks a page index here.
		if (videoFrameType == VideoFrameType.GROUP) {
			mCurrentPosition = position;
		}
		if (null != onVideoPageChangeListener) {
			onVideoPageChangeListener.onVideoPageChangeListener(videoFrameType, position);
		}
		// The position is stored as the account's current channel, and the page's first channel is
		// recomputed from it.
		mAccount.setCurChannel(position);
		setFirstChannelOfPage(position);
	}

	/**
	 * 切换视频帧事件
	 */
	@Override
	public void onVideoFrameChangedListener(int channel, VideoFrameType videoFrameType) {
		// The channel is saved first because addFragment reads it from the account to pick the
		// single pager's channel.
		mAccount.setCurChannel(channel);
		addFragment(videoFrameType, mAccount);//切换视频帧，重新添加fragment
	}

	@Override
	public void setIndicatorViewPager(ViewPager indicatorViewPager) {
		if (mIndicatorViewPager != null) {
			mIndicatorViewPager.setIndicatorViewPager(indicatorViewPager);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mIndicatorViewPager != null) {
			mIndicatorViewPager.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mIndicatorViewPager != null) {
			mIndicatorViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Mirrors onVideoPageChangeListener: in single mode the selected index is not kept as a
		// page position.
		if (mVideoFrameType == VideoFrameType.GROUP) {
			mCurrentPosition = position;
		}
		if (mIndicatorViewPager != null) {
			mIndicatorViewPager.onPageSelected(position);
		}
	}

	/**
	 * 当视频帧获取到焦点时，保存当前通道
	 */
	@Override
	public void onVideoFrameFocusListener(int channel) {
		mAccount.setCurChannel(channel);
	}

	public void setOnVideoPageChangeListener(
			OnVideoPageChangeListener onVideoPageChangeListener) {
		this.onVideoPageChangeListener = onVideoPageChangeListener;
	}

	public void setOnVideoFrameChangedListener(
			OnVideoFrameChangedListener onVideoFrameChangedListener) {
		this.onVideoFrameChangedListener = onVideoFrameChangedListener;
	}

	public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
		this.mIndicatorViewPager = indicatorViewPager;
	}

	/**
	 * 设置选中视频帧的边框颜色
	 */
	protected void setCheckedChannelFrameColor(int channel) {
		// The single layout gets no highlight, and calls made before a pager exists are ignored.
		if (mVideoFrameType != VideoFrameType.SINGLE) {
			if (mBaseFragmentViewPager != null) {
				mBaseFragmentViewPager.setCheckedChannelFrameColor(channel);
			}
		}
	}

	/**
	 * 恢复选中视频帧的边框颜色
	 */
	protected void restoreCheckedChannelFrameColor(int channel) {
		if (mVideoFrameType != VideoFrameType.SINGLE) {
			if (mBaseFragmentViewPager != null) {
				mBaseFragmentViewPager.restoreCheckedChannelFrameColor(channel);
			}
		}
	}

	public void setParentActivity(Activity parentActivity) {
		this.mParentActivity = parentActivity;
	}

	public boolean isPauseVideo() {
		return isPause;
	}

	public void setIsPause(boolean isP) {
		isPause = isP;
	}

	/**
	 * 是否有打开播放的通道*/
	protected boolean isHasPlayChannel() {
		// Returns at the first open channel; an array with every flag false, or with no entries,
		// gives false.
		for (boolean flag:isOpenStreamTag) {
			if (Boolean.valueOf(flag)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 清理使用过的资源*/
	public void recycle() {
		// Flags are cleared in place, and the same array is handed back to GlobalDataUtils. A
		// later onCreate with the same channel count therefore starts with every channel closed.
		for (int i = 0;i < isOpenStreamTag.length;i++) {
			isOpenStreamTag[i] = false;
		}
		//数据置false
		globalDataUtils.setIsOpenStreamTag(isOpenStreamTag);
	}

	@Override
	public void initViews(View... rootView) {
		// The container found here is the view that addFragment places the pager into.
		mContainerView = rootView[0].findViewById(R.id.container);
	}

	@Override
	public void doBusiness(Context context) {

	}

	public int getFocusChannel() {
		// The account's current channel, as last set by focus, page or frame-change events.
		return mAccount.getCurChannel();
	}

	public void setCurrentPosition(int position) {
		// Needs a pager created by addFragment; before that call the field is null.
		mBaseFragmentViewPager.setCurrentPage(position);
	}
}
