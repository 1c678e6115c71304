/*
 * Hosts a device's live video preview. It builds an Account from the application's login and
 * record-status data, embeds a FragmentVideoView as a child fragment, and adds side buttons for
 * mute, snapshot and guidelines, plus an edit panel of four image sliders. The video view reports
 * back through the frame, page and pager callbacks this class implements, which track the current
 * channel, show the edit button in single-channel mode and drive the page indicator. MyAsyncTask
 * reads or writes the channel's image parameters off the main thread, while GetSupportVideoTask
 * loads camera info for the video view on each view creation. Edit mode and mute are static, so
 * they carry across instances until restoreInitState resets them.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritix.video.view.FragmentVideoView;
import com.garritix.video.view.IndicatorView;
import com.garritix.video.view.IndicatorViewPager;
import com.garritix.video.view.OnVideoFrameChangedListener;
import com.garritix.video.view.OnVideoPageChangeListener;
import com.garritix.video.view.VideoFrameType;
import com.garritix.video.view.biz.BaseBiz;
import com.garritix.video.view.biz.IPreviewBiz;
import com.garritix.video.view.entity.Account;
import com.garritix.video.view.entity.GuidlineEvent;
import com.garritix.video.view.entity.MdvrInfo;
import com.garritix.video.view.utils.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.biz.IVideoParamsBiz;
import com.prirotor.mdvr.direct.biz.ProfileImpl;
import com.prirotor.mdvr.direct.biz.VideoParamsImpl;
import com.prirotor.mdvr.direct.common.DeviceMainType;
import com.prirotor.mdvr.direct.common.DeviceSubType;
import com.symetia.ibase.entity.ChannelInfo;
import com.prirotor.mdvr.direct.util.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the video view's listener interfaces and IndicatorViewPager itself, so this fragment
 * is handed to FragmentVideoView as the receiver of frame, page and pager events.
 */
public class FragmentLivePreview extends Fragment implements
		SeekBar.OnSeekBarChangeListener,
		View.OnClickListener,
		OnVideoFrameChangedListener,
		OnVideoPageChangeListener,
		IndicatorViewPager
{

	private Fragment mParentFragment;
	private static final boolean DEBUG = true;
	private static final String TAG = "FragmentLivePreview";
	/**
	 * Values stored in the edit button's tag: 0 means the button offers Edit with the panel
	 * hidden, and 1 means it offers Hide with the panel shown.
	 */
	private static final int EDIT_BTN_SHOW_STATE = 0;//按钮的状态是【编辑】
	private static final int EDIT_BTN_HIDE_STATE = 1;//按钮的状态是【隐藏】

	/** 发送请求是获取视频参数 */
	private static final int GET_VIDEO_PARAM = 0;
	/** 发送请求是设置视频参数 */
	private static final int SET_VIDEO_PARAM = 1;
	private static final int STATUS_BITS = 15;

	/**
	 * Aliases: DEFAULT equals SHOW_STATE (0) and SAVE equals HIDE_STATE (1), so the static edit
	 * mode and the button tag can be compared under either name; SAVE means the panel is open.
	 */
	private static  final  int EDIT_BTN_DEFAULT = EDIT_BTN_SHOW_STATE;
	private static final int EDIT_BTN_SAVE= EDIT_BTN_HIDE_STATE;
	//编辑按钮默认状态
	private static volatile int mCurrentEditBtnState = EDIT_BTN_SHOW_STATE;
	/**
	 * Records the last visibility given to the edit button through showEditView or hideEditView.
	 */
	private static int mEditBtnState = EDIT_BTN_SAVE;

	private FragmentVideoView mFragmentVideoView;

	private IndicatorView mIndicatorView;

	/**
	 * Static mute flag shared by every instance; onPause and onDestroy mute the players without
	 * changing it, so onResume can bring back the user's choice from it.
	 */
	private static volatile boolean isMute = false;

	private RelativeLayout mPreviewLeftVoiceRelativeLayout;
	private RelativeLayout mPreviewLeftPhotoRelativeLayout;
	private ImageView mPreviewLeftVoiceImageView;
	private TextView mPreviewLeftVoiceTextView;

	private RelativeLayout mPreviewLeftGuideLineRelativeLayout;
	private ImageView mPreviewLeftGuideLineImageView;
	private TextView mPreviewLeftGuideLineTextView;

	private View mLoadingView;

	/**
	 * Progress view shown while GetSupportVideoTask runs; it is separate from mLoadingView, which
	 * covers parameter reads.
	 */
	private View mLiveDialogView;

	// controller
	private FrameLayout mPreviewControllerFrameLayout;

	private LinearLayout mColorityLinearLayout;
	private SeekBar mColoritySeekBar;
	private TextView mColorityTextView;
	private ImageView mColorityImageView;

	private LinearLayout mContrastLinearLayout;
	private SeekBar mContrastSeekBar;
	private TextView mContrastTextView;
	private ImageView mContrastImageView;

	private LinearLayout mSaturationLinearLayout;
	private SeekBar mSaturationSeekbar;
	private TextView mSaturationTextView;
	private ImageView mSaturationImageView;

	private LinearLayout mLightLinearLayout;
	private SeekBar mLightSeekBar;
	private TextView mLightTextView;
	private ImageView mLightImageView;

	private Button mEditBtn;

	/**
	 * Only the newest parameter task is kept here; every place that starts one cancels the task it
	 * replaces first.
	 */
	private MyAsyncTask myAsyncTask;

	private Account mAccount;

	/**
	 * Channel whose image parameters the sliders read and write; the video view callbacks update
	 * it, and it is passed to FragmentVideoView.newInstance on view creation.
	 */
	private int mCurrentChannel;

	/**
	 * Frame layout as the int code from VideoFrameType.get(); starts as GROUP and is refreshed
	 * from the video view in onDestroy.
	 */
	private int mVideoFrameType = VideoFrameType.GROUP.get();

	/**
	 * Called from MyAsyncTask.doInBackground, so its calls run on a worker thread.
	 */
	private final IVideoParamsBiz videoParamsBiz = new VideoParamsImpl();

	/**
	 * Queried on a worker thread by GetSupportVideoTask for the raw camera info string.
	 */
	private final ProfileImpl mProfileImpl = new ProfileImpl();

	private List<ChannelInfo> mChannelInfos;

	//每个通道是否有摄像头
	private List<Boolean> cameraHasList;

	public static FragmentLivePreview newInstance(String param1, String param2) {
		FragmentLivePreview fragment = new FragmentLivePreview();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(DEBUG) Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
	}

	public void setParentFragment(Fragment fragment){
		mParentFragment = fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.device_preview, container, false);

		mPreviewLeftVoiceRelativeLayout = (RelativeLayout) v.findViewById(R.id.preview_left_voice_on_relativeLayout);
		mPreviewLeftVoiceRelativeLayout.setOnClickListener(this);

		//拍照
		mPreviewLeftPhotoRelativeLayout = (RelativeLayout)v.findViewById(R.id.preview_left_photo_relativeLayout);
		mPreviewLeftPhotoRelativeLayout.setOnClickListener(this);

		//消音
		mPreviewLeftVoiceRelativeLayout.setTag(isMute);
		mPreviewLeftVoiceImageView = (ImageView) v.findViewById(R.id.preview_left_voice_on_imageview);
		mPreviewLeftVoiceTextView = (TextView) v.findViewById(R.id.preview_left_voice_textview);

		//参考线
		mPreviewLeftGuideLineRelativeLayout = (RelativeLayout)v.findViewById(R.id.preview_left_guide_on_relativeLayout);
		mPreviewLeftGuideLineImageView = (ImageView)v.findViewById(R.id.preview_left_guideline_on_imageview);
		mPreviewLeftGuideLineTextView = (TextView)v.findViewById(R.id.preview_left_guideline_textview);
		mPreviewLeftGuideLineRelativeLayout.setOnClickListener(this);
		// The guideline choice comes from shared preferences, so it persists across launches;
		// onClick inverts and stores it.
		boolean isGuidelineEnable = SharedPreferencesUtil.getInstance(getActivity()).getGuidelineStatus();

		if(isGuidelineEnable)
		{
			mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_on));
		}else
			mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_off));

		// Icon and label follow the static mute flag, which may already be true from an earlier
		// instance; the layout's tag was set to the same flag above so onClick can toggle from it.
		if(!isMute){
			mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_on_selector));
			mPreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_on));
		}else{
			mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_off_selector));
			mPreviewLeftVoiceTextView.setText(R.string.preview_left_voice_off);
		}

		//控制器
		mPreviewControllerFrameLayout = (FrameLayout) v.findViewById(R.id.preview_controller_framelayout);

		mColorityLinearLayout = (LinearLayout)v.findViewById(R.id.colority_linearlayout);
		mColoritySeekBar = (SeekBar) v.findViewById(R.id.colority_seekbar);
		mColoritySeekBar.setOnSeekBarChangeListener(this);
		// Each of the four sliders spans 0 to 63; progress is shown on the label and passed to
		// setParams unchanged.
		mColoritySeekBar.setMax(63);
		mColorityTextView = (TextView) v.findViewById(R.id.colority_textview);
		mColorityImageView = (ImageView) v.findViewById(R.id.colority_imageview);

		//contrast
		mContrastLinearLayout = (LinearLayout) v.findViewById(R.id.contrast_linearlayout);
		mContrastSeekBar = (SeekBar) v.findViewById(R.id.contrast_seekbar);
		mContrastSeekBar.setOnSeekBarChangeListener(this);
		mContrastSeekBar.setMax(63);
		mContrastTextView = (TextView) v.findViewById(R.id.contrast_textview);
		mContrastImageView = (ImageView) v.findViewById(R.id.contrast_imageview);

		//saturation
		mSaturationLinearLayout = (LinearLayout) v.findViewById(R.id.saturation_linearlayout);
		mSaturationSeekbar = (SeekBar) v.findViewById(R.id.saturation_seekbar);
		mSaturationSeekbar.setOnSeekBarChangeListener(this);
		mSaturationSeekbar.setMax(63);
		mSaturationTextView = (TextView) v.findViewById(R.id.saturation_textview);
		mSaturationImageView = (ImageView) v.findViewById(R.id.saturation_imageview);

		//light
		mLightLinearLayout = (LinearLayout) v.findViewById(R.id.light_linearlayout);
		mLightSeekBar = (SeekBar) v.findViewById(R.id.light_seekbar);
		mLightSeekBar.setOnSeekBarChangeListener(this);
		mLightSeekBar.setMax(63);
		mLightTextView = (TextView) v.findViewById(R.id.light_textview);
		mLightImageView = (ImageView) v.findViewById(R.id.light_imageview);

		//Edit Button
		mEditBtn = (Button) v.findViewById(R.id.preview_controller_edit_btn);
		// onClick reads this tag to choose between entering and leaving edit mode; onResume may
		// overwrite it from the static edit mode.
		mEditBtn.setTag(EDIT_BTN_DEFAULT);//设置Tag=0表示按钮的状态是【编辑】

		mEditBtn.setOnClickListener(this);

		//Loading
		mLoadingView = v.findViewById(R.id.preview_progressBar);

		//Indicator
		mIndicatorView = (IndicatorView)v.findViewById(R.id.id_indicator);
		if(DEBUG) Log.d(TAG, "onCreateView()  mIndicatorView="+mIndicatorView);

		//Dialog
		mLiveDialogView=v.findViewById(R.id.live_progressBar);//初始化进度条

		// Device model and login details come from the application object, so the fragment must be
		// attached to an activity when the view is created.
		MyApp app = (MyApp)getActivity().getApplication();

		final String  debType = app.getDeviceModel();
		if(		app.getDeviceMainType() == DeviceMainType.X1.getValue()
				&&(
				app.getDeviceSubType() == DeviceSubType.X1_M.getValue()
						||app.getDeviceSubType() == DeviceSubType.X1_V2_M1H0401.getValue()
		)
				){
		}
		if(
				app.getDeviceMainType() == DeviceMainType.X1_AHD.getValue()
						&&(
						app.getDeviceSubType() == DeviceSubType.X1_V2_M1H0401_AHD.getValue()
								||app.getDeviceSubType() == DeviceSubType.X1_V2_M1SH0401_AHD.getValue()
				)
				){
		}
		// With a record status entity, its eight values complete the Account; without one, the
		// shorter constructor gets six zeros in their place.
		if(app.getRecordStatusEntity()!=null)
		{
			mAccount = new Account(
					debType,
					app.getUserName(),//用户名
					app.getPassword(),//密码
					app.getIp(),//服务器地址
					app.getPort(),//端口
					app.getChannel(),//频道
					"",
					app.getRecordStatusEntity().getRev(),
					app.getRecordStatusEntity().getRes(),
					app.getRecordStatusEntity().getMsrs(),
					app.getRecordStatusEntity().getMt(),
					app.getRecordStatusEntity().getSt(),
					app.getRecordStatusEntity().getMsrst(),
			        app.getRecordStatusEntity().getRemi(),
            		app.getRecordStatusEntity().getMit()
			);
		}else {
			mAccount = new Account(
					debType,
					app.getUserName(),//用户名
					app.getPassword(),//密码
					app.getIp(),//服务器地址
					app.getPort(),//端口
					app.getChannel(),//频道
					"",
					0,
					0,
					0,
					0,
					0,
					0
			);
		}

		// Listeners are attached before the child transaction is committed; the frame type and
		// channel are those saved by onDestroy, or GROUP and 0 on first creation.
		mFragmentVideoView = FragmentVideoView.newInstance(mAccount, mVideoFrameType, mCurrentChannel);
		mFragmentVideoView.setOnVideoFrameChangedListener(this);
		mFragmentVideoView.setIndicatorViewPager(this);
		mFragmentVideoView.setOnVideoPageChangeListener(this);
		mFragmentVideoView.setAhdSetting(true);
		getChildFragmentManager().beginTransaction().add(R.id.preview_container, mFragmentVideoView).commit();

		// Any camera-info task from an earlier view is cancelled before a new one starts, so only
		// one is referenced at a time.
		freeGetSupportVideoTask();
		mGetSupportVideoTask = new GetSupportVideoTask();
		mGetSupportVideoTask.execute();

		return v;
	}

	private GetSupportVideoTask mGetSupportVideoTask;
	/**
	 * cancel(true) may interrupt the worker thread, and a cancelled AsyncTask skips onPostExecute.
	 */
	private void freeGetSupportVideoTask(){
		if(mGetSupportVideoTask != null){
			mGetSupportVideoTask.cancel(true);
			mGetSupportVideoTask = null;
		}
	}


	/**
	 * Shows the live progress view, fetches and parses the camera info on a worker thread, then
	 * hides the view and passes the parsed array to the video view.
	 */
	private class GetSupportVideoTask  extends AsyncTask<Void,Void,MdvrInfo[] >
	{

		@Override
		protected void onPreExecute()
		{
			mLiveDialogView.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected MdvrInfo[] doInBackground(Void... params) {
			// Runs off the main thread: the raw string from ProfileImpl is turned into MdvrInfo
			// entries by TextUtils.getMdvrInfos.
			String mCameraInfoString = mProfileImpl.getCameraInfo();
			MdvrInfo[] mdvrInfos =TextUtils.getMdvrInfos(mCameraInfoString);
			return mdvrInfos;
		}

		@Override
		protected void onPostExecute(MdvrInfo[] mdvrInfos)
		{
			mLiveDialogView.setVisibility(View.GONE);
			// A null array leaves the video view without camera info; the progress view is hidden
			// either way.
			if(mdvrInfos != null)
			{
				mFragmentVideoView.setMdvrInfos(mdvrInfos);
			}
			super.onPostExecute(mdvrInfos);
		}
	}

	@Override
	public void onStart() {
		if(DEBUG) Log.d(TAG, "onStart()");
		super.onStart();
	}

	@Override
	public void onStop() {
		if(DEBUG) Log.d(TAG, "onStop()");
		super.onStop();

	}

	/**
	 * Players are muted while the fragment is paused, but isMute is left alone so setMute(isMute)
	 * in onResume restores the user's choice.
	 */
	@Override
	public void onPause() {

		//静音
		if(!isMute){
			setMute(true);
		}
		super.onPause();
		if(DEBUG) Log.d(TAG, "onPause()");
	}

	@Override
	public void onResume() {

		super.onResume();
		if(DEBUG) Log.d(TAG, "onResume()");

		// Edit controls apply only in single-channel mode. When the static mode is SAVE, the panel
		// is reopened, gestures are turned off, sliders are zeroed and the channel's parameters
		// are reloaded, the same steps onClick takes on entering edit mode.
		if(mVideoFrameType == VideoFrameType.SINGLE.get()){
			mEditBtn.setVisibility( View.VISIBLE);
			if(mCurrentEditBtnState == EDIT_BTN_SAVE){//编辑状态
				mEditBtn.setTag(EDIT_BTN_SAVE);
				mEditBtn.setText(getString(R.string.hide));
				showControlPannel();//显示控制器
				mFragmentVideoView.setGesture(false);
				clearSeekBarValue();
				if(myAsyncTask != null)
				{
					myAsyncTask.cancel(true);
					myAsyncTask = null;
				}
				myAsyncTask = new MyAsyncTask(true);
				myAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),GET_VIDEO_PARAM);
			}else{//非编辑状态
				mEditBtn.setTag(EDIT_BTN_SHOW_STATE);
				mEditBtn.setText(getString(R.string.edit));
				hideControlPannel();//隐藏控制面板
				mFragmentVideoView.setGesture(true);
			}
		}
		// Reapplies the stored flag to every player, undoing the mute from onPause when the user
		// had sound on.
		setMute(isMute);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(DEBUG) Log.d(TAG, "onDestroy()");
		//释放资源
		mVideoFrameType = mFragmentVideoView.getmVideoFrameType().get();
		// Along with the frame type saved above, the first channel of the video view's current
		// page is kept so a later onCreateView of this instance reopens there.
		mCurrentChannel = mFragmentVideoView.getFirstChannelOfPage();
		// Players are muted on destroy while isMute keeps the user's setting.
		if(!isMute){
			setMute(true);
		}
		freeGetSupportVideoTask();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Reflection sets the support Fragment's private child-manager field to null after
			// detach, reaching past its access check.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			// A missing field or refused access is rethrown unchecked, so the detach fails instead
			// of continuing silently.
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {

		if(DEBUG) Log.d(TAG, "onProgressChanged("+progress+","+fromUser+")");
		// Only user drags send values; setProgress calls from onPostExecute and clearSeekBarValue
		// arrive with fromUser false and never start a set request.
		if(fromUser){
			switch (seekBar.getId()) {
				case R.id.colority_seekbar:
					if(DEBUG) Log.d(TAG, "onProgressChanged() 色度改变");
					mColorityTextView.setText(String.valueOf(progress));

					if(myAsyncTask != null)
					{
						myAsyncTask.cancel(true);
						myAsyncTask = null;
					}

					myAsyncTask = new MyAsyncTask(false);
					// Arguments are type, chroma, luminance, contrast, saturation, acutance, with
					// -1 in every slot but the changed one; for example, colority at 20 sends (1,
					// 20, -1, -1, -1, -1).
					myAsyncTask.execute(SET_VIDEO_PARAM,progress,-1,-1,-1,-1);

					break;
				case R.id.contrast_seekbar:
					if(DEBUG)Log.d(TAG, "onProgressChanged() 对比度改变");
					mContrastTextView.setText(String.valueOf(progress));

					if(myAsyncTask != null)
					{
						myAsyncTask.cancel(true);
						myAsyncTask = null;
					}

					myAsyncTask = new MyAsyncTask(false);
					// Contrast fills slot 3, so 40 sends (1, -1, -1, 40, -1, -1); unlike the other
					// three sliders, this request runs on BaseBiz's executor rather than
					// execute()'s default one.
					myAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),SET_VIDEO_PARAM,-1,-1,progress,-1,-1);
					break;
				case R.id.light_seekbar:
					if(DEBUG)Log.d(TAG, "onProgressChanged() 亮度改变");
					mLightTextView.setText(String.valueOf(progress));

					if(myAsyncTask != null)
					{
						myAsyncTask.cancel(true);
						myAsyncTask = null;
					}

					myAsyncTask = new MyAsyncTask(false);
					// The light slider writes the luminance slot, the same value a GET places at
					// index 2 and shows on this slider.
					myAsyncTask.execute(SET_VIDEO_PARAM,-1,progress,-1,-1,-1);

					break;
				case R.id.saturation_seekbar:
					if(DEBUG)Log.d(TAG, "onProgressChanged() 饱和度改变");
					mSaturationTextView.setText(String.valueOf(progress));

					if(myAsyncTask != null)
					{
						myAsyncTask.cancel(true);
						myAsyncTask = null;
					}

					myAsyncTask = new MyAsyncTask(false);
					// Saturation goes in slot 4, e.g. 10 sends (1, -1, -1, -1, 10, -1).
					myAsyncTask.execute(SET_VIDEO_PARAM,-1,-1,-1,progress,-1);

					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if(DEBUG)Log.d(TAG, "onStartTrackingTouch()");
		// Highlights the touched slider's row and icon; onStopTrackingTouch puts back the default
		// drawables.
		switch (seekBar.getId()) {
			case R.id.colority_seekbar:
				mColorityLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
				mColorityImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_colority_icon_selected));
				break;
			case R.id.contrast_seekbar:
				mContrastLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
				mContrastImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_contrast_icon_selected));
				break;
			case R.id.light_seekbar:
				mLightLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
				mLightImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_light_icon_selected));
				break;
			case R.id.saturation_seekbar:
				mSaturationLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
				mSaturationImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_saturation_icon_selected));
				break;

			default:
				break;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(DEBUG)Log.d(TAG, "onStopTrackingTouch()");
		switch (seekBar.getId()) {
			case R.id.colority_seekbar:
				mColorityLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
				mColorityImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_colority_icon_default));
				break;
			case R.id.contrast_seekbar:
				mContrastLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
				mContrastImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_contrast_icon_default));
				break;
			case R.id.light_seekbar:
				mLightLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
				mLightImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_light_icon_default));
				break;
			case R.id.saturation_seekbar:
				mSaturationLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
				mSaturationImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_controller_saturation_icon_default));
				break;
			default:
				break;
		}

	}

	//setMute on or off
	private void setMute(boolean isMute)
	{
		// Applies the flag to each non-null player in the video view's array and does nothing
		// before the video view exists. The parameter shadows the static isMute, so callers can
		// mute without changing the stored choice.
		if(mFragmentVideoView != null){
			IPreviewBiz[] previewBizArray = mFragmentVideoView.getPreviewBizImplArray();
			if(previewBizArray != null){
				for (int i = 0; i < previewBizArray.length; i++) {
					if(previewBizArray[i] != null){
						previewBizArray[i].setMute(isMute);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.preview_controller_edit_btn:
				//如果Tag=0表示按钮的图标是【编辑】，那么点击后需要切换到【隐藏】
				int state = (Integer) mEditBtn.getTag();

				// Tag 0 enters edit mode and tag 1 leaves it; the new mode also goes into the
				// static field so onResume can restore it.
				if(state == EDIT_BTN_SHOW_STATE){
					//进入编辑状态
					mCurrentEditBtnState = EDIT_BTN_SAVE;
					mEditBtn.setTag(EDIT_BTN_SAVE);
					mEditBtn.setText(getString(R.string.hide));
					showControlPannel();//显示控制器
					mFragmentVideoView.setGesture(false);
					// Sliders are zeroed before the read so values from another channel are not
					// shown while loading.
					clearSeekBarValue();

					if(myAsyncTask != null)
					{
						myAsyncTask.cancel(true);
						myAsyncTask = null;
					}
					// The read shows the loading view and runs on BaseBiz's executor;
					// onPostExecute then fills all four sliders from its result.
					myAsyncTask = new MyAsyncTask(true);
					myAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),GET_VIDEO_PARAM);
				}else{

					//否则切换模式
					mCurrentEditBtnState =EDIT_BTN_SHOW_STATE;
					mEditBtn.setTag(EDIT_BTN_SHOW_STATE);
					mEditBtn.setText(getString(R.string.edit));
					hideControlPannel();
					mFragmentVideoView.setGesture(true);
				}
				break;
			case R.id.preview_left_voice_on_relativeLayout:
				// The tag holds the current mute flag, so false means sound is on and this click
				// mutes; the tag is then set to the new flag so the next click toggles back.
				boolean isOn = (Boolean) mPreviewLeftVoiceRelativeLayout.getTag();
				if (!isOn) {
					isMute = true;
					mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_off_selector));
					mPreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_off));
					mPreviewLeftVoiceRelativeLayout.setTag(isMute);
				} else {
					isMute = false;
					mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_on_selector));
					mPreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_on));
					mPreviewLeftVoiceRelativeLayout.setTag(isMute);
				}
				// Applies the new flag to every player right away.
				setMute(isMute);
				break;
			case R.id.preview_left_photo_relativeLayout:
				FragmentSnapshotDialog fragmentSnapshotDialog = new FragmentSnapshotDialog();
				// The snapshot dialog is shown through the child fragment manager under this
				// class's TAG.
				fragmentSnapshotDialog.show(getChildFragmentManager(), TAG);
				break;
			case R.id.preview_left_guide_on_relativeLayout:
				boolean isGuidelineEnableNew = true;
				// The stored setting is inverted, shown on the label, written back, and posted on
				// the default EventBus as a GuidlineEvent marked not single-channel for any
				// subscriber.
				boolean isGuidelineEnableOld = SharedPreferencesUtil.getInstance(getActivity()).getGuidelineStatus();
				if(isGuidelineEnableOld)
				{
					isGuidelineEnableNew = false;
				}
				if(isGuidelineEnableNew)
				{
					mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_on));
				}else
					mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_off));
				SharedPreferencesUtil.getInstance(getActivity()).putGuidelineStatus(isGuidelineEnableNew);
				final GuidlineEvent guidlineEvent = new GuidlineEvent();
				guidlineEvent.setForSingleChannel(false);
				guidlineEvent.setEnableGuildLines(isGuidelineEnableNew);
				EventBus.getDefault().post(guidlineEvent);

				break;
			default:
				break;
		}

	}

	/**
	 * 隐藏编辑按钮
	 */
	public void hideEditView(){
		// Only the button is hidden; the control panel keeps whatever visibility it had.
		mEditBtn.setVisibility(View.GONE);
		mEditBtnState = EDIT_BTN_HIDE_STATE;
	}

	public void showEditView(){
		mEditBtn.setVisibility(View.VISIBLE);
		mEditBtnState = EDIT_BTN_SHOW_STATE;
	}

	/**
	 * 隐藏控制器
	 */
	public void hideControlPannel(){
		mPreviewControllerFrameLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示控制器
	 */
	public void showControlPannel(){
		mPreviewControllerFrameLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示加载视图
	 */
	public void showLoadingView(){
		mLoadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏加载视图
	 */
	public void hideLoadingView(){
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * Reads or writes the current channel's image parameters. params[0] picks GET (0) or SET (1),
	 * and mIsLoading decides whether the loading view covers the wait.
	 */
	private class MyAsyncTask extends AsyncTask<Integer, Void, Integer[]> {
		private boolean mIsLoading;
		public MyAsyncTask(boolean isLoding){
			mIsLoading = isLoding;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(mIsLoading){
				showLoadingView();
			}
		}

		/**
		 * 返回的数组的结构：
		 * 执行类型(获取0、设置1)，获取时依次为chroma、luminance、contrast、saturation、acutance、result，设置时为设置结果
		 * */
		@Override
		protected void onPostExecute(Integer[] result) {
			if(DEBUG) Log.d(TAG, "onPostExecute("+String.valueOf(Arrays.asList(result))+")");
			super.onPostExecute(result);

			// Only loading tasks showed the view in onPreExecute, so only they hide it.
			if(mIsLoading){
				hideLoadingView();
			}

			if(result != null){
				int type = result[0];

				// A SET result holds just the type and setParams' return code, and none of it
				// reaches the UI; only a GET result moves the sliders.
				if(type == GET_VIDEO_PARAM){
					int chroma = result[1];
					int luminance = result[2];
					int contrast = result[3];
					int saturation = result[4];
					int acutance = result[5];
					mColoritySeekBar.setProgress(chroma);
					mColorityTextView.setText(String.valueOf(chroma));
					mLightSeekBar.setProgress(luminance);
					mLightTextView.setText(String.valueOf(luminance));
					mContrastSeekBar.setProgress(contrast);
					mContrastTextView.setText(String.valueOf(contrast));
					mSaturationSeekbar.setProgress(saturation);
					mSaturationTextView.setText(String.valueOf(saturation));
				}
			}
		}

		@Override
		protected Integer[] doInBackground(Integer... params) {
			if(DEBUG) Log.d(TAG, "doInBackground("+String.valueOf(Arrays.asList(params))+") mCurrentChannel="+mCurrentChannel);
			int type = params[0];

			if(type == GET_VIDEO_PARAM){
				//获取参数
				Map<String, Integer> data = videoParamsBiz.getParams(mCurrentChannel);
				Integer[] result = new Integer[7];
				result[0] = type;
				//返回参数
				result[1] = data.get("chroma");
				result[2] = data.get("luminance");
				result[3] = data.get("contrast");
				result[4] = data.get("saturation");
				result[5] = data.get("acutance");
				result[6] = data.get("result");
				return result;
			}else if(type == SET_VIDEO_PARAM){
				//设置参数
				int chroma = params[1];
				int luminance = params[2];
				int contrast = params[3];
				int saturation = params[4];
				int acutance = params[5];
		
				// Every request sends all five values, with -1 in the slots the slider did not
				// change; the returned code becomes index 1 of a two-entry array.
				int result = videoParamsBiz.setParams(mCurrentChannel, chroma, luminance, contrast, saturation, acutance);
				Integer[] retResult = new Integer[2];
				retResult[0] = type;
				retResult[1] = result;
				return retResult;
			}
			// Any type other than GET or SET gives null.
			return null;
		}
	}

	/**
	 * 清空控制条的数据，全部置0
	 */
	public void clearSeekBarValue(){
		// setProgress here reports fromUser false, so zeroing the sliders sends nothing to
		// setParams.
		mColoritySeekBar.setProgress(0);
		mColorityTextView.setText(String.valueOf(0));

		mLightSeekBar.setProgress(0);
		mLightTextView.setText(String.valueOf(0));

		mContrastSeekBar.setProgress(0);
		mContrastTextView.setText(String.valueOf(0));

		mSaturationSeekbar .setProgress(0);
		mSaturationTextView.setText(String.valueOf(0));
	}

	@Override
	public void onVideoFrameChangedListener(int channel, VideoFrameType videoFrameType) {
		// Records the channel reported by the video view so later reads and writes target it; the
		// page indicator stays hidden until setIndicatorViewPager shows it again.
		mCurrentChannel = channel;
		mIndicatorView.setVisibility(View.GONE);
		if(videoFrameType == VideoFrameType.SINGLE){
			//切换成单通道模式
			showEditView();
		}else if(videoFrameType == VideoFrameType.GROUP){
			//切换成平铺模式
			hideEditView();
		}
	}

	@Override
	public void onVideoPageChangeListener(VideoFrameType frameType, int channel) {
		if(DEBUG) Log.d(TAG, "onVideoPageChangeListener("+frameType+","+channel+")");
		mCurrentChannel = channel;
		// Paging outside group mode while editing zeroes the sliders and reloads the new channel's
		// parameters; in group mode or outside edit mode, only the channel is recorded.
		if(frameType != VideoFrameType.GROUP ){
			//单通道模式下翻页
			if(mCurrentEditBtnState != EDIT_BTN_DEFAULT) {
				clearSeekBarValue();

				if (myAsyncTask != null) {
					myAsyncTask.cancel(true);
					myAsyncTask = null;
				}
				myAsyncTask = new MyAsyncTask(true);
				myAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), GET_VIDEO_PARAM);
			}
		}
	}

    @Override
    public void onAttach(Activity activity)
    {
		if(DEBUG) Log.d(TAG, "onAttach()");
	    super.onAttach(activity);

    }

    @Override
	public void onDestroyView() {
		if(DEBUG) Log.d(TAG, "onDestroyView()");
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if(DEBUG) Log.d(TAG, "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
	}

	/**
	 * 恢复编辑按钮和静音的初始状态
	 */
	public static void restoreInitState(){
		// Being static, it can reset edit mode, button state and mute before any instance exists;
		// the next onCreateView and onResume read these values.
		mCurrentEditBtnState = EDIT_BTN_DEFAULT;
		mEditBtnState = EDIT_BTN_SAVE;
		isMute = false;
	}

	@Override
	public void setIndicatorViewPager(ViewPager mViewPager) {
		if(DEBUG) Log.d(TAG, "setIndicatorViewPager()");
		// Shows the indicator that onVideoFrameChangedListener hid and binds it to the pager the
		// video view supplies.
		mIndicatorView.setVisibility(View.VISIBLE);
		mIndicatorView.setViewPager(mViewPager);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Pager events are forwarded unchanged so the indicator tracks the video pages.
		mIndicatorView.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		mIndicatorView.onPageScrolled(position,positionOffset,positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		mIndicatorView.onPageSelected(position);
	}

	private void getHasCameraInfoList(){
		MyApp app = (MyApp) getActivity().getApplication();
		app.getChannel();
		cameraHasList = new ArrayList<>();
		for (int i=0;i<mChannelInfos.size();i++) {
			if (mChannelInfos.get(i)==null){
				cameraHasList.add(false);
			}else {
				cameraHasList.add(true);
			}
		}
	}

}
