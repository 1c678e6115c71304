/*
 * Runs the live video preview screen on top of BasePreFragment and adds a side panel of controls:
 * mute, guide lines, camera swap for two channels, GPS OSD, record/mark/stop buttons, and a panel
 * of four image adjustment sliders. Device calls run off the main thread as RxJava Observables on
 * GeneralImpl or IPreview, and their results come back on the main thread. Status arrives through
 * netstreamCallback (camera state, indicator light, frame rates) and through EventBus subscribers.
 * The record button's colour changes only through RefreshPreviewBwcStatus events, which this class
 * both posts and handles. The static fields mLightInfo and mCurrentEditBtnState outlive any one
 * instance. queryIOAlarmSetting must finish before alarm events can map an IO input to a channel.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetor.video.entity.GuidlineEvent;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.SwitchChannelCameraResultEntity;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.IconView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.VideoParam;
import com.symetia.netdevice.ChnSigInfo;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netstream.STNetStreamCallback;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiCalibrationHomeActivity;
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDDebugModeEntity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.AlarmSwitchCameraEvent;
import com.prirotor.mdvr.direct.entity.FpsInfoEntity;
import com.prirotor.mdvr.direct.entity.IOAlarmSettingEntity;
import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.prirotor.mdvr.direct.entity.StateLight;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for all four seek bars and for the side panel clicks. It also receives raw
 * device stream messages through STNetStreamCallback, so each of these event sources is handled in
 * this one class.
 */
public class FragmentLivePreview_back extends BasePreFragment implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, STNetStreamCallback {
    private static final String TAG = FragmentLivePreview_back.class.getSimpleName();

    /**
     * Device handle 0, used for remote panel buttons, camera switching, the camera and IO
     * configuration queries, and the GPS OSD command.
     */
    private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);
    /**
     * True while the light is in flashing state 3. In that state, the red phase that startFlash
     * posts (status 1) must not stop the flash, so refreshPreviewBwcStatus calls stopFlash for
     * status 1 only when this is false.
     */
    private boolean is2HZ = true;
    /**
     * Timestamp in ms and count of consecutive quick taps for the hidden frame-rate toggle in
     * onWifiTextClick.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;

    /**
     * Reads and writes the per-channel chroma, brightness, contrast and saturation values in
     * adjustmentImageTask.
     */
    private IPreview mIpreview = PreviewImpl.getInstance();

    /**
     * Each of the four image parameters has a container, an icon, a value label and a seek bar.
     * While a bar is being dragged, its container and icon switch to the selected drawables.
     */
    @BindView(R.id.colority_linearlayout)
    public LinearLayout mColorityLinearLayout;
    @BindView(R.id.colority_imageView)
    public ImageView mColorityImageView;
    @BindView(R.id.colority_textView)
    public TextView mColorityTextView;
    @BindView(R.id.colority_seekbar)
    public SeekBar mColoritySeekBar;
    @BindView(R.id.contrast_linearlayout)
    public LinearLayout mContrastLinearLayout;
    @BindView(R.id.contrast_imageView)
    public ImageView mContrastImageView;
    @BindView(R.id.contrast_textView)
    public TextView mContrastTextView;
    @BindView(R.id.contrast_seekbar)
    public SeekBar mContrastSeekBar;
    @BindView(R.id.saturation_linearlayout)
    public LinearLayout mSaturationLinearLayout;
    @BindView(R.id.saturation_imageView)
    public ImageView mSaturationImageView;
    @BindView(R.id.saturation_textView)
    public TextView mSaturationTextView;
    @BindView(R.id.saturation_seekbar)
    public SeekBar mSaturationSeekbar;
    @BindView(R.id.light_linearlayout)
    public LinearLayout mLightLinearLayout;
    @BindView(R.id.light_imageView)
    public ImageView mLightImageView;
    @BindView(R.id.light_textView)
    public TextView mLightTextView;
    @BindView(R.id.light_seekbar)
    public SeekBar mLightSeekBar;
    /**
     * Panel holding the four sliders, shown or hidden by the edit button.
     */
    @BindView(R.id.preview_controller_layout)
    public FrameLayout mPreviewControllerFrameLayout;
    /**
     * Its tag holds EDIT_BTN_DEFAULT or EDIT_BTN_SAVE, and onClick reads the tag to decide whether
     * to open or close the slider panel.
     */
    @BindView(R.id.preview_controller_edit_btn)
    public Button mEditBtn;
    @BindView(R.id.preview_overlay_control_layout)
    public View mOverlayControlLayout;
    /**
     * Shown while a parameter read from the device is in flight.
     */
    @BindView(R.id.dialog_load)
    public View mLoadingView;
    @BindView(R.id.dialog_live)
    public View mLiveDialogView;
    /**
     * Its tag holds the current mute flag as a Boolean, and onClick flips it.
     */
    @BindView(R.id.preview_left_voice_on_relativeLayout)
    public RelativeLayout mPreviewLeftVoiceRelativeLayout;
    @BindView(R.id.preview_left_voice_imageView)
    public ImageView mPreviewLeftVoiceImageView;
    @BindView(R.id.preview_left_voice_textView)
    public TextView mPreviewLeftVoiceTextView;
    @BindView(R.id.preview_left_guide_on_relativeLayout)
    public RelativeLayout mPreviewLeftGuideLineRelativeLayout;
    @BindView(R.id.preview_left_guide_imageView)
    public ImageView mPreviewLeftGuideLineImageView;
    @BindView(R.id.preview_left_guide_textView)
    public TextView mPreviewLeftGuideLineTextView;
    @BindView(R.id.preview_left_ai_calibration_relativeLayout)
    View aiCalibrationLayout;

    /**
     * Camera-swap rows for device channels 1 and 2. Their labels show which camera order is
     * active, according to the last known camera index.
     */
    @BindView(R.id.preview_left_cam_switch12_relativeLayout)
    public RelativeLayout mChannelOneCamSwitchLayout;
    @BindView(R.id.preview_left_cam_switch34_relativeLayout)
    public RelativeLayout mChannelTwoCamSwitchLayout;
    @BindView(R.id.preview_left_cam_switch12_btn)
    public TextView mChannelOneCamSwitchTesxtview;
    @BindView(R.id.preview_left_cam_switch34_btn)
    public TextView mChannelTwoCamSwitchTesxtview;

    @BindView(R.id.preview_left_gps_osd_relativeLayout)
    public View mPreviewLeftGpsOsdRelativeLayout;

    /**
     * Sends remote panel code 0. Its background also works as the recording status light driven by
     * refreshPreviewBwcStatus.
     */
    @BindView(R.id.review_insert_rec_btn)
    public Button mRecButton;

    @BindView(R.id.review_insert_mark_btn)
    public Button mMarkButton;

    @BindView(R.id.review_insert_stop_btn)
    public Button mStopButton;

    @BindView(R.id.review_left_rec_relativeLayout)
    public View mPreviewLeftRecRelativeLayout;

    @BindView(R.id.review_left_mark_relativeLayout)
    public View mPreviewLeftMarkRelativeLayout;

    @BindView(R.id.review_left_stop_relativeLayout)
    public View mPreviewLeftStopRelativeLayout;

    @BindView(R.id.preview_left_calibrate_relativeLayout)
    public View mPreviewLeftCalibrateRelativeLayout;

    /**
     * Per-channel receive/decode frame rate readout, toggled by five quick taps in
     * onWifiTextClick.
     */
    @BindView(R.id.tv_fps)
    public TextView mTextFps;

    public static FragmentLivePreview_back newInstance() {
        return new FragmentLivePreview_back();
    }

    /**
     * Static and volatile, so whether the slider panel was open survives re-creation of the
     * fragment. onResume reopens the panel when this is EDIT_BTN_SAVE, and restoreInitState resets
     * it.
     */
    private static final int EDIT_BTN_DEFAULT = 0;
    private static final int EDIT_BTN_SAVE = 1;
    private static volatile int mCurrentEditBtnState = EDIT_BTN_DEFAULT;

    /**
     * Operation codes for adjustmentImageTask: read the channel's parameters, or write the slider
     * values.
     */
    private static final int GET_VIDEO_PARAM = 0;
    private static final int SET_VIDEO_PARAM = 1;

    /**
     * Bright screen wake lock held only while in reverse mode, from the reverse alarm start to its
     * end.
     */
    PowerManager.WakeLock screenOnWakelock;

    /**
     * IO alarm settings indexed by input number minus one. The list stays null until
     * queryIOAlarmSetting returns, and alarm events are ignored until then.
     */
    private List<IOAlarmSettingEntity> ioAlarmSettingEntityList;
    /**
     * Frame type and selected channel captured when switchCamera runs without a delay, such as on
     * an alarm start or a manual swap. They let an alarm end restore the earlier layout; -1 means
     * nothing was captured yet.
     */
    private int videoFreameTypeWhenReceiveStartAlarm = -1;
    private int videoChannelWhenReceiveStartAlarm = -1;

    @Override
    public int bindLayout() {
        return R.layout.device_preview_back;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Relies on super.initViews having bound the views, then wires the listeners and sets each
     * control's visibility and label from the VersionManager flags and the stored settings.
     */
    @Override
    public void initViews(View... params) {
        super.initViews(params);

        mPreviewLeftVoiceRelativeLayout.setOnClickListener(this);
        // The tag starts from the global mute flag, so the first click toggles away from the real
        // state.
        mPreviewLeftVoiceRelativeLayout.setTag(GlobalDataUtils.isSettingMute);
        mPreviewLeftGuideLineRelativeLayout.setOnClickListener(this);

        if(VersionManager.preview_showLeftAICalibrationButton){
            aiCalibrationLayout.setVisibility(View.VISIBLE);
            aiCalibrationLayout.setOnClickListener(this);
        }

        // The guide line label follows the value stored in preferences, which the guide row click
        // also updates.
        if (SharedPreferencesUtil.getInstance(getActivity()).getGuidelineStatus()) {
            mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_on));
        } else {
            mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_off));
        }


        // Listeners are always attached, but these rows are visible only on a Spad device with the
        // switch flag set. Only in that case are the camera order and IO alarm settings fetched.
        mChannelOneCamSwitchLayout.setOnClickListener(this);
        mChannelTwoCamSwitchLayout.setOnClickListener(this);
        if (VersionManager.preview_showSwitchCameras && GlobalDataUtils.getInstance().isSpad()) {
            mChannelOneCamSwitchLayout.setVisibility(View.VISIBLE);
            mChannelTwoCamSwitchLayout.setVisibility(View.VISIBLE);
            queryChannelCamera();
            // A null listener just loads the list with no follow-up action.
            queryIOAlarmSetting(null);
        }

        if (VersionManager.preview_showBwcStatus) {
            mPreviewLeftRecRelativeLayout.setVisibility(View.VISIBLE);
            mPreviewLeftMarkRelativeLayout.setVisibility(View.VISIBLE);
            mPreviewLeftStopRelativeLayout.setVisibility(View.VISIBLE);
            mPreviewLeftCalibrateRelativeLayout.setVisibility(View.VISIBLE);

            // Restores the record button colour from the last stored light state before any new
            // device update arrives.
            showPreviewBwcStatus();

        }

        if (!VersionManager.preview_showGuideLines) {
            mPreviewLeftGuideLineRelativeLayout.setVisibility(View.GONE);

        }

        if (VersionManager.preview_showGPSOSD) {
            mPreviewLeftGpsOsdRelativeLayout.setVisibility(View.VISIBLE);
            mPreviewLeftGpsOsdRelativeLayout.setOnClickListener(this);
        }


        // The icon and label follow the global mute flag, which the voice row click updates.
        if (!GlobalDataUtils.isSettingMute) {
            mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(
                    R.drawable.preview_left_icon_voice_on_selector));
            mPreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_on));
        } else {
            mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(
                    R.drawable.preview_left_icon_voice_off_selector));
            mPreviewLeftVoiceTextView.setText(R.string.preview_left_voice_off);
        }


        // Each slider ranges from 0 to 63, and the label shows the raw progress value.
        mColoritySeekBar.setOnSeekBarChangeListener(this);
        mColoritySeekBar.setMax(63);

        mContrastSeekBar.setOnSeekBarChangeListener(this);
        mContrastSeekBar.setMax(63);
        mSaturationSeekbar.setOnSeekBarChangeListener(this);
        mSaturationSeekbar.setMax(63);
        mLightSeekBar.setOnSeekBarChangeListener(this);
        mLightSeekBar.setMax(63);

        mEditBtn.setTag(EDIT_BTN_DEFAULT);
        mEditBtn.setOnClickListener(this);

    }

    /**
     * Last RLS value from a light update with LT == 1, kept static across instances. The value 0
     * is both the initial state and a real reported value; in either case showPreviewBwcStatus
     * starts polling the local record flags.
     */
    private static int mLightInfo;

    /**
     * Maps the stored light value to a button status: 0 starts the 500 ms polling timer, 1 and 2
     * set solid red or green, and 3 starts flashing with is2HZ set. Any other value leaves the
     * button unchanged.
     */
    private void showPreviewBwcStatus() {
        if (mLightInfo == 0) {
            startRefreshBwcStatus();
        } else if (mLightInfo == 1) {
            is2HZ = false;
            EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(1));
        } else if (mLightInfo == 2) {
            is2HZ = false;
            EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(2));
        } else if (mLightInfo == 3) {
            is2HZ = true;
            EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(3));
        }
    }


    /**
     * Loads the camera info into mMdvrInfos before super.doBusiness runs, so the list is in place
     * by then. This is skipped when the layout is fixed to two channels.
     */
    @Override
    public void doBusiness(Context mContext) {

        if (!VersionManager.preview_fixedChannel2) {
            mMdvrInfos = GlobalDataUtils.getInstance().getCameraInfo();
        }
        super.doBusiness(mContext);
    }

    /**
     * Panel codes sent to the device: record = 0, stop = 1, mark = 2. Note that the button order
     * does not match the code order.
     */
    @OnClick(R.id.review_insert_rec_btn)
    public void preViewRec(View view) {
        remotePanlButton(0);
    }

    @OnClick(R.id.review_insert_mark_btn)
    public void preViewMark(View view) {
        remotePanlButton(2);
    }

    @OnClick(R.id.review_insert_stop_btn)
    public void preViewStop(View view) {
        remotePanlButton(1);
    }

    @OnClick(R.id.preview_left_calibrate_relativeLayout)
    public void preViewToCalibrate(View view) {
        toAiCalibrationHome();
    }

    private Disposable remotePanlButtonDisposable;

    /**
     * Disposes any earlier request first, so only the latest press delivers a result. The call
     * runs on the io scheduler with the current user name, and the integer result is only logged.
     */
    private void remotePanlButton(int btnState) {
        dispose(remotePanlButtonDisposable);
        remotePanlButtonDisposable = Observable.fromCallable(() -> mGeneralImpl.remotePanlButton(btnState,
                MyApp.newInstance().getUserName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                            LogManager.d("integer is " + String.valueOf(integer));
                        },
                        throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    private Disposable mDelayDisposable;

    /**
     * Every 500 ms, posts status 1 (red) while IconView reports normal or alarm recording, and
     * status 2 (green) otherwise. The first tick comes after 500 ms, and the timer runs until a
     * device light update with LT == 1 disposes it, or until onDestroy.
     */
    private void startRefreshBwcStatus() {
        dispose(mDelayDisposable);
        mDelayDisposable = Observable.interval(500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            if (IconView.isNormalRecord || IconView.isAlarmRecord) {
                                EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(1));
                            } else {
                                EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(2));
                            }
                        },
                        throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * Flips on each flash tick to choose between the red and black phases.
     */
    private Disposable mStartFlashDisposable;
    private boolean isStartRed = false;

    /**
     * Calls stopFlash first so two flash timers never run at once. Each 500 ms tick alternates
     * status 4 (black) and status 1 (red), so one full blink takes 1000 ms. The record button
     * stays unclickable while flashing.
     */
    private void startFlash() {
        stopFlash();
        mStartFlashDisposable = Observable.interval(500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribe(value -> {
            mRecButton.setClickable(Boolean.FALSE);
            if (isStartRed) {
                EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(1));
            } else {
                EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(4));
            }
            isStartRed = !isStartRed;
        }, e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Disposing the flash timer also makes the record button clickable again.
     */
    private void stopFlash() {
        dispose(mStartFlashDisposable);
        mRecButton.setClickable(true);
    }

    /**
     * Status codes: 0 white, 1 red, 2 green, 3 start flashing, 4 black. Codes 1 and 4 also arrive
     * from startFlash's own ticks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPreviewBwcStatus(MsgEvent.RefreshPreviewBwcStatus msgEvent) {
        switch (msgEvent.getBwcStatus()) {
            case 0:
                stopFlash();
                mRecButton.setBackground(getResources().getDrawable(R.drawable.common_white_selector));
                break;

            case 1:
                // With is2HZ true, this red frame is part of the flash, so the flash timer keeps
                // running.
                if (!is2HZ) {
                    stopFlash();
                }
                mRecButton.setBackground(getResources().getDrawable(R.drawable.common_red_selector));
                break;

            case 2:
                stopFlash();
                mRecButton.setBackground(getResources().getDrawable(R.drawable.common_green_selector));
                break;

            case 3: //红色的闪
                startFlash();
                break;

            case 4:
                mRecButton.setBackground(getResources().getDrawable(R.drawable.layout_black_bg));
                break;
        }
    }

    /**
     * Null-safe and idempotent, so every disposable field can be passed in, whether or not it was
     * ever assigned.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onPause() {
        // Mutes and pauses all channels before the base class pauses. onHiddenChanged does the
        // same when the fragment is hidden.
        setMute(true);
        pauseAllChannel();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the camera rotation configuration on every resume.
        getCameraRotateConfig();

        if (mVideoFrameType == VideoFrameType.SINGLE) {
            mOverlayControlLayout.setVisibility(View.VISIBLE);
            mEditBtn.setVisibility(View.VISIBLE);

            // Reopens the slider panel if it was open last time. The sliders are zeroed, and the
            // loading view covers them until the device values arrive.
            if (mCurrentEditBtnState == EDIT_BTN_SAVE) {

                mEditBtn.setTag(EDIT_BTN_SAVE);
                mEditBtn.setText(getString(R.string.hide));
                showControlPannel();
                clearSeekBarValue();
                adjustmentImageTask(true, GET_VIDEO_PARAM, null);

            } else {

                mEditBtn.setTag(EDIT_BTN_DEFAULT);
                mEditBtn.setText(getString(R.string.edit));
                hideControlPannel();
            }
        }

        // The hide-adjust flag forces the edit button to GONE; otherwise the visibility chosen
        // above is kept.
        mEditBtn.setVisibility(VersionManager.preview_hideAdjustImage ? View.GONE : mEditBtn.getVisibility());

        setMute(GlobalDataUtils.isSettingMute);

        if (VersionManager.preview_enableFaceMosaicIfSupport)
            GeneralImpl.getInstance().enableVideoMosaicIfSupport();

    }

    /**
     * Stops the three kept timers and subscriptions and removes this fragment from the SDK's
     * stream message callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose(mStartFlashDisposable);
        dispose(mDelayDisposable);
        dispose(remotePanlButtonDisposable);


        RMNetSDK.unregisterStreamMsgCallback(this);
    }


    @Override
    public void onVideoFrameFocusListener(int position) {
        super.onVideoFrameFocusListener(position);
    }

    /**
     * Slot order is colority, light, contrast, saturation, which matches the argument order of the
     * VideoParam constructor in startTask.
     */
    private int[] allVideoParamProgressess() {
        int[] values = new int[5];
        values[0] = mColoritySeekBar.getProgress();
        values[1] = mLightSeekBar.getProgress();
        values[2] = mContrastSeekBar.getProgress();
        values[3] = mSaturationSeekbar.getProgress();
        return values;
    }

    /**
     * Sets the moved bar's progress first, so the snapshot includes it, then writes all four
     * values to the selected channel without a loading view. For example, if contrast is dragged
     * to 40 while the others are 10, 20 and 30, the call is VideoParam(ch, 10, 20, 40, 30).
     */
    private void startTask(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        int[] values = allVideoParamProgressess();

        VideoParam param = new VideoParam(mSelectedChannel, values[0], values[1], values[2], values[3]);
        adjustmentImageTask(false, SET_VIDEO_PARAM, param);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made by code are ignored. This way clearSeekBarValue and
        // adjustmentImage can fill the bars without sending write requests back to the device.
        if (!fromUser)
            return;
        switch (seekBar.getId()) {
            case R.id.colority_seekbar:
                Log.d(TAG, "onProgressChanged() 色度改变");
                mColorityTextView.setText(String.valueOf(progress));
                startTask(mColoritySeekBar, progress);
                break;


            case R.id.contrast_seekbar:
                Log.d(TAG, "onProgressChanged() 对比度改变");
                mContrastTextView.setText(String.valueOf(progress));
                startTask(mContrastSeekBar, progress);
                break;

            case R.id.saturation_seekbar:
                Log.d(TAG, "onProgressChanged() 饱和度改变");
                mSaturationTextView.setText(String.valueOf(progress));
                startTask(mSaturationSeekbar, progress);
                break;

            case R.id.light_seekbar:
                Log.d(TAG, "onProgressChanged() 亮度改变");
                mLightTextView.setText(String.valueOf(progress));
                startTask(mLightSeekBar, progress);
                break;

        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStartTrackingTouch()");
        // Highlights the dragged parameter's container and icon. onStopTrackingTouch restores the
        // default drawables.
        switch (seekBar.getId()) {
            case R.id.colority_seekbar:
                mColorityLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
                mColorityImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_colority_icon_selected));
                break;
            case R.id.contrast_seekbar:
                mContrastLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
                mContrastImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_contrast_icon_selected));
                break;
            case R.id.saturation_seekbar:
                mSaturationLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
                mSaturationImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_saturation_icon_selected));
                break;
            case R.id.light_seekbar:
                mLightLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_selected);
                mLightImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_light_icon_selected));
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStopTrackingTouch()");
        switch (seekBar.getId()) {
            case R.id.colority_seekbar:
                mColorityLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
                mColorityImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_colority_icon_default));
                break;
            case R.id.contrast_seekbar:
                mContrastLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
                mContrastImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_contrast_icon_default));
                break;
            case R.id.saturation_seekbar:
                mSaturationLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
                mSaturationImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_saturation_icon_default));
                break;
            case R.id.light_seekbar:
                mLightLinearLayout.setBackgroundResource(R.drawable.preview_controller_btn_bg_default);
                mLightImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.preview_controller_light_icon_default));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preview_controller_edit_btn:
                // The tag is stored as an Integer, so it is unboxed for the comparison. DEFAULT
                // opens the panel and fetches values; SAVE closes it.
                if ((Integer) mEditBtn.getTag() == EDIT_BTN_DEFAULT) {

                    // Records the open state in the static field as well, so onResume and
                    // videoParamStatus know the panel is showing.
                    mCurrentEditBtnState = EDIT_BTN_SAVE;
                    mEditBtn.setTag(EDIT_BTN_SAVE);
                    mEditBtn.setText(getString(R.string.hide));

                    showControlPannel();
                    mPreviewControllerFrameLayout.setVisibility(View.VISIBLE);
                    // Zeroing the bars first keeps stale values from another channel from showing
                    // while the read is pending.
                    clearSeekBarValue();
                    adjustmentImageTask(true, GET_VIDEO_PARAM, null);

                } else {

                    mCurrentEditBtnState = EDIT_BTN_DEFAULT;
                    mEditBtn.setTag(EDIT_BTN_DEFAULT);
                    mEditBtn.setText(getString(R.string.edit));
                    hideControlPannel();
                }

                break;
            case R.id.preview_left_voice_on_relativeLayout:
                // The tag holds the current mute flag. Both branches flip the global flag, the
                // icon, the text and the tag, and setMute then applies the new flag to the audio.
                if (!(Boolean) mPreviewLeftVoiceRelativeLayout.getTag()) {
                    //关闭声音
                    GlobalDataUtils.isSettingMute = true;
                    mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(
                            R.drawable.preview_left_icon_voice_off_selector));
                    mPreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_off));
                    mPreviewLeftVoiceRelativeLayout.setTag(GlobalDataUtils.isSettingMute);
                } else {
                    //开启声音
                    GlobalDataUtils.isSettingMute = false;
                    mPreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(
                            R.drawable.preview_left_icon_voice_on_selector));
                    mPreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_on));
                    mPreviewLeftVoiceRelativeLayout.setTag(GlobalDataUtils.isSettingMute);
                }
                setMute(GlobalDataUtils.isSettingMute);
                break;

            case R.id.preview_left_guide_on_relativeLayout:
                // Inverts the stored preference, updates the label, saves the new value, and
                // broadcasts a GuidlineEvent that applies to all channels, not only one.
                boolean showGuildLine = !SharedPreferencesUtil.getInstance(getActivity()).getGuidelineStatus();
                if (showGuildLine) {
                    mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_on));
                } else {
                    mPreviewLeftGuideLineTextView.setText(getResources().getString(R.string.preview_left_guide_off));
                }
                SharedPreferencesUtil.getInstance(getActivity()).putGuidelineStatus(showGuildLine);

                GuidlineEvent showGuidlineEvent = new GuidlineEvent();
                showGuidlineEvent.setForSingleChannel(false);
                showGuidlineEvent.setEnableGuildLines(showGuildLine);
                EventBus.getDefault().post(showGuidlineEvent);

                break;
            case R.id.preview_left_ai_calibration_relativeLayout:
                toAiCalibrationHome();
                break;
            case R.id.preview_left_cam_switch12_relativeLayout:
                // Swaps device channel 1 between camera index 0 and 1 based on the current index,
                // and sends the command. The label is not changed here; it refreshes only when
                // queryChannelCamera or a SwitchChannelCameraResultEntity event updates the
                // indices.
                switchCamera(currentChannelOneCameraIndex == 0 ? 1 : 0, 0, true, true, false, () -> {
                }, 0);
                break;
            case R.id.preview_left_cam_switch34_relativeLayout:
                // Same as above for device channel 2 (page 1).
                switchCamera(currentChannelTwoCameraIndex == 0 ? 1 : 0, 1, true, true, false, () -> {
                }, 0);
                break;
            case R.id.preview_left_gps_osd_relativeLayout:
                setDisplayGpsOsdStatus();
                break;
        }
    }


    private void toAiCalibrationHome() {
        Intent intent = new Intent(getActivity(), AiCalibrationHomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 100 and RESULT_OK shows the registration success toast.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(getActivity(), getString(R.string.regist_success), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * page is the 0-based channel, and signal is the camera index sent to the device.
     * switchSurfave chooses whether the displayed surface changes, and sendCommand whether the
     * device command is sent. delayTime marks an alarm end that should restore the earlier layout
     * after delayTimeSecond seconds. listener runs only when the device returns 0.
     */
    public void switchCamera(int signal, int page, boolean switchSurfave, boolean sendCommand, boolean delayTime, CameraSwitchSuccessListener listener, int delayTimeSecond) {

        // Immediate switches capture the current layout and channel, so a later delayed call can
        // return to them.
        if (!delayTime){
            videoFreameTypeWhenReceiveStartAlarm = mVideoFrameType.get();
            videoChannelWhenReceiveStartAlarm = mSelectedChannel;
        }

        // An immediate switch from the grid goes to the single view of the given page.
        if (switchSurfave && !delayTime && mVideoFrameType == VideoFrameType.GROUP && true) {
            mVideoFrameType = VideoFrameType.SINGLE;
            mCurrentVideoPage = page;
            mSelectedChannel = page;
            mVideoLayout.showSingleSurface(page);
            mIconLayout.showSingleSurface(page);
            setEditViewStatus();
            setIndicatorViewItem(mDeviceChannelOfNums);

        } else if (switchSurfave) {

            // Already in single view, or a delayed call: the view moves to the page only if a
            // different channel is selected.
            if (mSelectedChannel != page) {
                mSelectedChannel = page;
                mVideoLayout.showSingleSurface(page);
                mIconLayout.showSingleSurface(page);
                setEditViewStatus();
                setIndicatorViewItem(mDeviceChannelOfNums);
            }

            // Restores the earlier layout only if one was captured and the frame type has changed
            // since. Example: captured GROUP with channel 5 restores page 5 / 4 = 1 in the grid;
            // captured SINGLE with channel 2 shows channel 2 alone.
            if (delayTime && (videoChannelWhenReceiveStartAlarm != -1 && videoFreameTypeWhenReceiveStartAlarm != -1)
                    && mVideoFrameType.get() != videoFreameTypeWhenReceiveStartAlarm) {

                VideoFrameType videoFrameType = VideoFrameType.GROUP;
                if (videoFreameTypeWhenReceiveStartAlarm == VideoFrameType.GROUP.get()){
                    videoFrameType = VideoFrameType.GROUP;
                } else {
                    videoFrameType = VideoFrameType.SINGLE;
                }

                // The selected channel is reset at once, but the surfaces only change when the
                // delayed task runs.
                mSelectedChannel = videoChannelWhenReceiveStartAlarm;

                VideoFrameType finalVideoFrameType = videoFrameType;
                // The Handler binds to the calling thread's looper, which is the main thread for
                // the alarm subscribers. A delay of 3 seconds posts the task after 3000 ms.
                new Handler().postDelayed(() -> {

                    if (finalVideoFrameType == VideoFrameType.GROUP) {
                        mVideoFrameType = VideoFrameType.GROUP;
                        mCurrentVideoPage = mSelectedChannel / 4;
                        switchMultieScreen(mCurrentVideoPage);
                    } else {
                        mVideoFrameType = VideoFrameType.SINGLE;
                        mCurrentVideoPage = mSelectedChannel;
                        showSingleScreen(mCurrentVideoPage);
                    }

                    setEditViewStatus();
                    setIndicatorViewItem(mDeviceChannelOfNums);

                }, delayTimeSecond * 1000);
            }

        }
        if (sendCommand) {
            Observable.fromCallable(() -> {
                ChnSigInfo mSwitchCameraOrderPan = new ChnSigInfo();
                // The device numbers channels from 1, so page 0 becomes chn 1.
                mSwitchCameraOrderPan.chn = page + 1;
                mSwitchCameraOrderPan.sig = signal;
                ChnSigInfo[] channels = {mSwitchCameraOrderPan};
                return mGeneralImpl.switchChannelCamera(channels);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                                if (integer == 0) {
                                    listener.onSwitchSuccess();
                                }
                            },
                            e -> ExceptionHandler.INSTANCE.handle(e));
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int position) {
        super.onVideoFrameDoubleTapListener(position);
        setEditViewStatus();

    }

    /**
     * Reloads the slider values when the device reports a parameter change, but only while the
     * panel is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoParamStatus(MessageEvent.VideoParamStatus videoParamStatus) {
        if (mCurrentEditBtnState == EDIT_BTN_DEFAULT) {
            return;
        }
        clearSeekBarValue();
        adjustmentImageTask(true, GET_VIDEO_PARAM, null);
    }

    /**
     * The edit button is offered only in single view; the grid view hides it and the panel.
     */
    private void setEditViewStatus() {
        if (mVideoFrameType == VideoFrameType.SINGLE) {
            showEditView();
        } else if (mVideoFrameType == VideoFrameType.GROUP) {
            hideEditView();
        }
    }

    @Override
    public void netstreamCallback(STNetDevMsgType type, byte[] bMsgBuf, int size, int sessionID) {
        super.netstreamCallback(type, bMsgBuf, size, sessionID);
        if (bMsgBuf == null) return;
        // The whole buffer is decoded as UTF-8. Only device code, JSON and frame-rate messages are
        // parsed further.
        String json = new String(bMsgBuf, 0, bMsgBuf.length, Charset.forName("utf-8"));

        LogManager.d(TAG, "000 REQUESTALIVEVIDEO netstreamCallback  STNetDevMsgType: " + type.getValue() + "  ---  json is " + json);
        if (type.getValue() == STNetDevMsgType.NMSG_DEV_CODE.getValue()
                || type.getValue() == STNetDevMsgType.NMSG_JSON.getValue()
                || type.getValue() == STNetDevMsgType.NMSG_FPS_INFO.getValue()) {

            try {
                JSONObject jsonObject = new JSONObject(json);
                // Messages with CHANNEL set that camera's state: ERRORCODE 28 gives flags (true,
                // false), 82 gives (false, true) and 0 gives (false, false). Any other code
                // returns before the state or light handling.
                if (jsonObject.has("CHANNEL")) {
                    int channel = jsonObject.getInt("CHANNEL");
                    int ERRORCODE = jsonObject.getInt("ERRORCODE");
                    IconView.CameraInvalidState cameraInvalidState = null;
                    if (ERRORCODE == 28) {
                        cameraInvalidState = new IconView.CameraInvalidState(true, false, channel);
                    } else if (ERRORCODE == 82) {
                        cameraInvalidState =  new IconView.CameraInvalidState(false, true, channel);
                    } else if (ERRORCODE == 0){
                        if (cameraInvalidState == null){
                            cameraInvalidState = new IconView.CameraInvalidState(false, false, channel);
                        }
                    }

                    if (cameraInvalidState == null) return;

                    // The state is kept per channel in the global map and also posted, so views
                    // that appear later can read it.
                    GlobalDataUtils.cameraInvalidStateMap.put(channel, cameraInvalidState);
                    EventBus.getDefault().post(cameraInvalidState);

                    // A DEVINFOCHANGEUPLOAD message carries the light state in PARAM.SVL. Only LT
                    // == 1 is handled: it stops the polling timer, maps RLS 0 to 3 to button
                    // statuses, and stores RLS in static mLightInfo. For example, RLS 3 sets is2HZ
                    // and posts status 3, which starts flashing.
                    if (jsonObject.has("KEY") && "DEVINFOCHANGEUPLOAD".equals(jsonObject.getString("KEY"))) {

                        JSONObject param = jsonObject.getJSONObject("PARAM");
                        if (param.has("SVL")) {
                            JSONObject svl = param.getJSONObject("SVL");
                            int lightType = svl.getInt("LT");
                            int lightInfo = svl.getInt("RLS");

                            StateLight stateLight = new StateLight();
                            stateLight.setLightType(lightType);
                            stateLight.setLightInfo(lightInfo);

                            if (stateLight.getLightType() == 1) {
                                dispose(mDelayDisposable);
                                if (stateLight.getLightInfo() == 0) {
                                    EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(0));
                                } else if (stateLight.getLightInfo() == 1) {
                                    is2HZ = false;
                                    EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(1));
                                } else if (stateLight.getLightInfo() == 2) {
                                    is2HZ = false;
                                    EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(2));
                                } else if (stateLight.getLightInfo() == 3) {
                                    is2HZ = true;
                                    EventBus.getDefault().post(new MsgEvent.RefreshPreviewBwcStatus(3));
                                }
                                // Stored even when RLS is outside 0 to 3, in which case
                                // showPreviewBwcStatus later changes nothing.
                                mLightInfo = stateLight.getLightInfo();
                            }
                        }

                    }

                }  else if (json.contains("FPSINFO")){
                    // Frame-rate JSON without CHANNEL is parsed with Gson and keyed by its
                    // channel, so each channel keeps only its latest sample, and the text is
                    // rebuilt.
                    FpsInfoEntity fpsInfoEntity = new Gson().fromJson(json, FpsInfoEntity.class);
                    if (mFpsInfoEntityHashMap == null){
                        mFpsInfoEntityHashMap = new HashMap<>();
                    }
                    mFpsInfoEntityHashMap.put(fpsInfoEntity.fps.channel, fpsInfoEntity.fps);
                    updateFpsView();
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }

    }

    /**
     * Asks the device for the camera index of device channels 1 and 2 (only chn is set). It parses
     * the RESPONSE object with Gson, with an empty entity standing in when the result is null,
     * then updates the swap labels on the main thread.
     */
    private void queryChannelCamera() {
        ChnSigInfo mSwitchCameraOrderPan1 = new ChnSigInfo();
        mSwitchCameraOrderPan1.chn = 1;
        ChnSigInfo mSwitchCameraOrderPan2 = new ChnSigInfo();
        mSwitchCameraOrderPan2.chn = 2;
        ChnSigInfo[] channels = {mSwitchCameraOrderPan1, mSwitchCameraOrderPan2};

        Observable.fromCallable(() -> {
            String s = mGeneralImpl.queryChannelCamera(channels);
            JSONObject jsonObject = new JSONObject(s);
            JSONObject response = jsonObject.getJSONObject("RESPONSE");
            SwitchChannelCameraResultEntity switchChannelCameraResultEntity = new Gson().fromJson(response.toString(), SwitchChannelCameraResultEntity.class);
            if (switchChannelCameraResultEntity == null){
                switchChannelCameraResultEntity = new SwitchChannelCameraResultEntity();
            }
            return switchChannelCameraResultEntity;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(switchChannelCameraResultEntity -> {
                            //这里更新记录的摄像头信息
                    updateChannelCameraIndex(switchChannelCameraResultEntity);
                        },
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    private void updateChannelCameraIndex(SwitchChannelCameraResultEntity switchChannelCameraResultEntity) {
        // An empty or missing list leaves both indices and labels unchanged. Only channels 1 and 2
        // are read; others are skipped.
        if (switchChannelCameraResultEntity != null && switchChannelCameraResultEntity.getChannelCameraList() != null && switchChannelCameraResultEntity.getChannelCameraList().size() > 0){
            for (SwitchChannelCameraResultEntity.ChannelCamera channelCamera : switchChannelCameraResultEntity.getChannelCameraList()){
                if (channelCamera.getChannel() == 1) {
                    currentChannelOneCameraIndex = channelCamera.getCameraIndex();
                } else if (channelCamera.getChannel() == 2){
                    currentChannelTwoCameraIndex = channelCamera.getCameraIndex();
                }
            }
            // Index 0 shows the 1-2 order and any other index shows 2-1; channel 2 does the same
            // with 3-4 and 4-3.
            mChannelOneCamSwitchTesxtview.setText(getString(currentChannelOneCameraIndex == 0? R.string.preview_left_cam_1_2 : R.string.preview_left_cam_2_1));
            mChannelTwoCamSwitchTesxtview.setText(getString(currentChannelTwoCameraIndex == 0? R.string.preview_left_cam_3_4 : R.string.preview_left_cam_4_3));
        }
    }

    /**
     * Builds the request
     * {"PARAMETER":{"MDVR":{"IOP":"?"}},"MODULE":"CONFIGMODEL","OPERATION":"GET"} and runs it on
     * the shared single-thread executor from Constant, so configuration reads run one at a time.
     * The MDVR.IOP array becomes ioAlarmSettingEntityList, and the listener runs only after the
     * list is set.
     */
    private void queryIOAlarmSetting(QueryIOSettingFinishListener listener) {
        byte[] reply = null;
        JSONObject getMdvrObject = new JSONObject();
        JSONObject inputObject = new JSONObject();
        JSONObject mdvrObject = new JSONObject();
        Long replylen = 4096L;


        try {
            mdvrObject.put("IOP", "?");
            inputObject.put("MDVR", mdvrObject);
            getMdvrObject.put("PARAMETER", inputObject);
            getMdvrObject.put("MODULE", "CONFIGMODEL");
            getMdvrObject.put("OPERATION", "GET");
            reply = new byte[replylen.intValue()];

            Observable.fromCallable(() -> mGeneralImpl.getMDVRConfig(getMdvrObject.toString()))
                    .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stResponseData -> {
                        String config = stResponseData.getResponseStr();

                        // An empty response only logs and keeps the previous list. A JSONException
                        // thrown inside this consumer reaches the error consumer through RxJava.
                        if (!TextUtils.isEmpty(config)){
                            JSONObject configJsonObject = new JSONObject(config);
                            JSONArray jsonArray = configJsonObject.getJSONObject("MDVR").getJSONArray("IOP");

                            Gson gson = new Gson();
                            ioAlarmSettingEntityList = gson.fromJson(jsonArray.toString(), new TypeToken<List<IOAlarmSettingEntity>>() {
                            }.getType());

                            if (listener != null) listener.onQueryFinish();
                        } else
                            KLog.e("ai", "json result is null");
                    }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));

        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

    }

    /**
     * Notified once the IO alarm list has been loaded.
     */
    interface QueryIOSettingFinishListener {
        void onQueryFinish();
    }

    /**
     * True from a reverse alarm start until its end. While set, every other alarm event is
     * dropped.
     */
    private boolean isInReverseMode = false;

    /**
     * First applies the reverse-mode gate, then looks up the 1-based IO input in the loaded
     * settings and turns its first linked channel into a camera switch. Starts switch at once and
     * capture the layout; ends restore it after the linked time. A reverse alarm's end restores it
     * with no delay.
     */
    private void handleAlarmSwitchCamera(AlarmSwitchCameraEvent msgEvent){
        int ioIndex = msgEvent.getIOindex();

        boolean isCarReverseAlarm = msgEvent.isCarReverseAlarm();
        boolean isStartAlarm = msgEvent.isStartAlarm();
        int type = isStartAlarm? 1 : 0;



        if (isInReverseMode){
            // Only the reverse alarm's end leaves reverse mode and releases the wake lock. Any
            // other event during reverse mode returns here.
            if (msgEvent.isCarReverseAlarm() && type == 0){
                isInReverseMode = false;
                if (screenOnWakelock != null) screenOnWakelock.release();
            } else {
                return;
            }
        } else {
            // A reverse alarm start acquires a bright screen wake lock with ACQUIRE_CAUSES_WAKEUP,
            // which turns the screen on and keeps it on until the alarm ends.
            if (msgEvent.isCarReverseAlarm() && type != 0){
                isInReverseMode = true;
                PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                screenOnWakelock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "symetia::tag");
                screenOnWakelock.acquire();
            }
        }

        if (ioAlarmSettingEntityList == null) return;
        // Inputs are numbered from 1, so input 3 needs at least three entries and reads index 2.
        if (ioIndex > ioAlarmSettingEntityList.size()) return;
        IOAlarmSettingEntity ioAlarmSettingEntity = ioAlarmSettingEntityList.get(ioIndex - 1);
        if (ioAlarmSettingEntity.getEnable() == 0) return;
        if (ioAlarmSettingEntity.getLinkSetting() == null) return;

        // Link type 1 means the displayed surface changes; otherwise only the command, if any, is
        // sent.
        boolean switchSurface = ioAlarmSettingEntity.getLinkSetting().getLinkChannelType() == 1;
        if (ioAlarmSettingEntity.getLinkSetting().getLinkedChannel().length == 0) return;
        // Linked channels are 1-based, so a linked list [2, 3] gives page 1.
        int page = ioAlarmSettingEntity.getLinkSetting().getLinkedChannel()[0] - 1;

        // The device command is sent only for a reverse alarm linked to page 1 (device channel 2).
        boolean isReverseCommand = isCarReverseAlarm && page == 1;
        boolean delayTime = true;
        if (isCarReverseAlarm && (type == 0)){
            delayTime = false;
        }
        int delayTimeSecond = delayTime? ioAlarmSettingEntity.getLinkSetting().getLinkedTime() : 0;

        if (page < 0) return;

        // signal is 1 for a start and 0 for an end. Passing !isStartAlarm as the delay flag makes
        // starts capture the layout and ends restore it.
        switchCamera(type, page, switchSurface, isReverseCommand, !isStartAlarm, () -> {
            // do nothing
        }, delayTimeSecond);

    }

    /**
     * Refreshes the camera indices and swap labels when another part of the app reports a switch
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelCameraSwitchedEvent(SwitchChannelCameraResultEntity switchChannelCameraResultEntity){
        updateChannelCameraIndex(switchChannelCameraResultEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmEvent(AlarmSwitchCameraEvent msgEvent){
        handleAlarmSwitchCamera(msgEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSlip(MessageEvent.SlipPage msgEvent){
    }

    /**
     * Defaults used until queryChannelCamera answers. For channel one, 0 means the 1-2 order.
     */
    private int currentChannelOneCameraIndex = 1;
    private int currentChannelTwoCameraIndex = 0; //3-4 : 0  4-3 : 1
    /**
     * Latest frame-rate sample per 0-based channel, created on the first FPSINFO message.
     */
    private HashMap<Integer, FpsInfoEntity.FpsData> mFpsInfoEntityHashMap;

    /**
     * Also resets the button's tag and text, but not mCurrentEditBtnState. So if the panel was
     * open, it reopens on the next resume in single view.
     */
    public void hideEditView() {
        mEditBtn.setVisibility(View.GONE);
        mPreviewControllerFrameLayout.setVisibility(View.GONE);
        mEditBtn.setTag(EDIT_BTN_DEFAULT);
        mEditBtn.setText(getString(R.string.edit));
    }

    /**
     * Shows only the button and overlay; the slider panel stays as it was.
     */
    public void showEditView() {
        mEditBtn.setVisibility(VersionManager.preview_hideAdjustImage ? View.GONE : View.VISIBLE);
        mOverlayControlLayout.setVisibility(View.VISIBLE);
    }

    public void hideControlPannel() {
        mPreviewControllerFrameLayout.setVisibility(View.GONE);
    }

    public void showControlPannel() {
        mPreviewControllerFrameLayout.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 图像调节
     */
    private void adjustmentImageTask(boolean showLoading, int operation, VideoParam videoParamLocal) {
        // GET reads the selected channel's values. SET marks the parameter with status 1 and
        // stores the device's error code in it. The subscriber applies only results with marker 0,
        // so a write's echo never moves the sliders mid-drag. Each call runs on a new thread.
        if (showLoading) {
            showLoadingView();
        }
        Observable.fromCallable(() -> {
            if (operation == GET_VIDEO_PARAM) {
                return mIpreview.getParams(mSelectedChannel);
            } else {
                videoParamLocal.setMarkerStatus(1);
                videoParamLocal.setErrorCode(mIpreview.setVideoParam(videoParamLocal));
                return videoParamLocal;
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoParam -> {
                    if (showLoading) {
                        hideLoadingView();
                    }
                    if (videoParam == null) {
                        return;
                    }
                    if (videoParam.getMarkerStatus() == 0) {
                        adjustmentImage(videoParam);
                    }
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * Copies the four device values to the bars and labels. SeekBar clamps each value into 0 to
     * 63, and because these changes are not from the user, no write is sent back.
     */
    private void adjustmentImage(VideoParam videoParam) {
        int chorma = videoParam.getChorma();
        int bright = videoParam.getBright();
        int contrast = videoParam.getContrast();
        int satura = videoParam.getSatura();

        mColoritySeekBar.setProgress(chorma);
        mColorityTextView.setText(String.valueOf(chorma));
        mLightSeekBar.setProgress(bright);
        mLightTextView.setText(String.valueOf(bright));
        mContrastSeekBar.setProgress(contrast);
        mContrastTextView.setText(String.valueOf(contrast));
        mSaturationSeekbar.setProgress(satura);
        mSaturationTextView.setText(String.valueOf(satura));
    }

    /**
     * Resets all bars and labels to 0, for example before a read for a newly opened panel or a
     * changed parameter.
     */
    public void clearSeekBarValue() {
        mColoritySeekBar.setProgress(0);
        mColorityTextView.setText(String.valueOf(0));
        mLightSeekBar.setProgress(0);
        mLightTextView.setText(String.valueOf(0));
        mContrastSeekBar.setProgress(0);
        mContrastTextView.setText(String.valueOf(0));
        mSaturationSeekbar.setProgress(0);
        mSaturationTextView.setText(String.valueOf(0));
    }

    /**
     * Uses the ViewModel scoped to this fragment. When the load completes with true, it reloads
     * the camera info and applies rotation, unless the layout is fixed to two channels. The value
     * is reset to null so the next load's result is seen fresh; the null check skips that reset
     * emission. getPCA then starts the load.
     */
    public void getCameraRotateConfig() {
        SmartpadAiCalibrationViewModel smartpadAiCalibrationViewModel =
                ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        smartpadAiCalibrationViewModel.mLiveData_getPacComplete.observe(this, aBoolean -> {
            if (aBoolean == null) return;
            if (aBoolean) {
                mMdvrInfos = GlobalDataUtils.getInstance().getCameraInfo();
                if (!VersionManager.preview_fixedChannel2) {
                    updateUIRotateConfig(mMdvrInfos);
                }
            }
            smartpadAiCalibrationViewModel.mLiveData_getPacComplete.setValue(null);
        });
        smartpadAiCalibrationViewModel.getPCA();
    }

    private BSDDebugModeEntity mCurretnBsdDebugModeEntity;

    /**
     * Sends the hide-GPS-OSD command on a new thread. On that same thread it switches the global
     * setting to sub-stream-only preview and moves the selected channel to the sub stream, then
     * shows a success toast on the main thread.
     */
    private void setDisplayGpsOsdStatus() {
        Observable.fromCallable(() -> mGeneralImpl.hideGpsOsd(true))
                .subscribeOn(Schedulers.newThread())
                .doOnNext(result ->{
                    VersionManager.preview_onlyUseSubStreamPreview = true;
                    switchStream(mSelectedChannel, STEnumType.STStreamType.SUB);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogManager.d(TAG, "setDisplayGpsOsdStatus result = " + result + " set completed");
                    ToastUtils.getInstance().showToast(getContext(), getString(R.string.preview_set_gpsosd_success));
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }

    /**
     * Closes the slider panel for the next instance that resumes in single view.
     */
    public static void restoreInitState() {
        mCurrentEditBtnState = EDIT_BTN_DEFAULT;
    }

    /**
     * Wall-clock time in ms of the last hide.
     */
    long lastHiddenTime = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, it restores the page indicator and rotation configuration, resumes the
        // visible channels and re-enables mosaic if configured. When hidden, it mutes and pauses
        // all channels, as onPause does.
        if (!hidden) {
            setIndicatorViewSelected(mCurrentVideoPage);
            getCameraRotateConfig();
            LogManager.d(TAG, "onHiddenChanged - resumeVisiableChannelAfterPause ");
            resumeVisiableChannelAfterPause();

            if (VersionManager.preview_enableFaceMosaicIfSupport){
                KLog.e("ai", "setopen resul  = " + GeneralImpl.getInstance().enableVideoMosaicIfSupport());
            }

        } else {
            setMute(true);
            pauseAllChannel();

            lastHiddenTime = System.currentTimeMillis();
        }

    }

    /**
     * Lists channels in ascending order as "CH<n+1>    ReceiveFPS:<r>    DecodeFPS:<d>" lines,
     * with each rate truncated to an int. For example, channel 0 with "24.7" and "23.2" gives "CH1
     * ReceiveFPS:24    DecodeFPS:23". The text is applied through runOnUiThread, whichever thread
     * calls this.
     */
    private void updateFpsView(){
        if (mFpsInfoEntityHashMap == null) return;
        Integer[] sortKeys = mFpsInfoEntityHashMap.keySet().toArray(new Integer[0]);
        Arrays.sort(sortKeys);

        List<Integer> sortKeyList = Arrays.asList(sortKeys);
        Iterator<Integer> iterator = sortKeyList.iterator();

        StringBuilder stringBuilder = new StringBuilder();
        while (iterator.hasNext()){
            Integer next = iterator.next();
            FpsInfoEntity.FpsData fpsData = mFpsInfoEntityHashMap.get(next);
            String receiveFps = fpsData.receiveFps;
            String decodeFps = fpsData.decodeFps;
            stringBuilder.append("CH");
            stringBuilder.append(next + 1);
            stringBuilder.append("    ");
            stringBuilder.append("ReceiveFPS:");
            stringBuilder.append((int)Float.parseFloat(receiveFps));
            stringBuilder.append("    ");
            stringBuilder.append("DecodeFPS:");
            stringBuilder.append((int)Float.parseFloat(decodeFps));
            stringBuilder.append("    ");
            stringBuilder.append("\n");
        }

        String s = stringBuilder.toString();
        getActivity().runOnUiThread(() -> {
            mTextFps.setText(s);
            mTextFps.setTextColor(Color.RED);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiTextClick(MsgEvent.WifiTextClickEvent event){
        // A tap within 500 ms of the previous one adds to the count; a slower tap resets it to 0.
        // So after a pause it takes six quick taps: the first sets 0 and the next five reach 5,
        // which toggles the frame-rate view and resets the count.
        long offset = System.currentTimeMillis() - lastClickTime;
        KLog.e("ai", "click count= " + clickCount + ", diff = " + offset);
        if (offset < 500){
            clickCount = clickCount + 1;
        } else {
            clickCount = 0;
        }

        lastClickTime = System.currentTimeMillis();

        if (clickCount >= 5){
            clickCount = 0;
            mTextFps.setVisibility(mTextFps.getVisibility() == View.VISIBLE? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Called by switchCamera on the main thread only when the device returns 0 for the switch
     * command.
     */
    public interface CameraSwitchSuccessListener{
        void onSwitchSuccess();
    }


}
