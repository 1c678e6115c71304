/*
 * Runs the pan-tilt calibration preview screen: it shows live video through the base preview
 * activity, lets the user pick a channel, and turns button presses into YuntaiViewModel commands.
 * At startup it asks the view model for a channel bit mask. The LiveData answer either raises a
 * closing alert when the mask is zero or builds one radio button per enabled channel, and checking
 * a button switches the base activity's channel. Every command path first copies mCurrentChannel
 * into the view model, so commands target the channel on screen. Light and wiper states are kept
 * only as local toggles, and exit or back asks the base view model to restore all IPC debug modes
 * before leaving.
 */
package com.prirotor.mdvr.direct.calibrate.yuntai;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

/**
 * AI云台角度标定
 */
public class Yuntai_PreviewActivity extends AiBasePreviewActivity {

    /**
     * Fields from here to mBtnDown are filled by Yuntai_PreviewActivity_ViewBinding from the
     * layout; they stay null until ButterKnife.bind runs in onCreate and are nulled again by
     * unbind.
     */
    VideoSurfaceView mVideoSurfaceView;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;

    HorizontalScrollView mScrollView;
    RadioGroup mRadioGroup;
    BoxedVertical mVerticalSeekbar;

    ImageButton mBtnLight;
    ImageButton mBtnWindshildwiper;

    EditText mTextPresetPosition;

    ImageButton mBtnLeft;
    ImageButton mBtnUp;
    ImageButton mBtnRight;
    ImageButton mBtnDown;

    /**
     * Bit i set means zero-based channel i supports the pan-tilt head; only the LiveData observer
     * in doBusiness writes it, so it stays 0 until the first answer arrives.
     */
    int availableYuntaiChannelBits = 0;

    /**
     * Both start off and flip on each tap without any confirmation from the device.
     */
    boolean isLightOn = false;
    boolean isWindshildwiperStart = false;

    YuntaiViewModel mYuntaiViewModel;

    /**
     * Created lazily by onAlertMessage and reused for later alerts.
     */
    FragmentCommonDialog commonDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_yuntai_preview;
    }

    @Override
    public void initViews(View... views) {
        // The base class works on its own references to these three views, so they are handed over
        // before super.initViews runs.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(views);

        // initChannelButtons builds channel buttons only while this scroll view is visible.
        mScrollView.setVisibility(View.VISIBLE);
        mBtnNext.setText(getString(R.string.p2_preview_capture));

        // Direction buttons use touch rather than click so the head moves while held and stops on
        // release; see TouchListener.
        mBtnLeft.setOnTouchListener(new TouchListener());
        mBtnRight.setOnTouchListener(new TouchListener());
        mBtnUp.setOnTouchListener(new TouchListener());
        mBtnDown.setOnTouchListener(new TouchListener());
    }

    @Override
    public void doBusiness(Context mContext) {
        //初始化Ui
        mYuntaiViewModel = ViewModelProviders.of(this).get(YuntaiViewModel.class);
        // The progress indicator is dismissed in the observer below, once the channel mask
        // arrives.
        showProgress();

        mYuntaiViewModel.getLivedata_getChannelEnableBits().observe(this, integer -> {
            availableYuntaiChannelBits = integer;
            // With a zero mask the alert's OK closes the activity, but initChannelButtons still
            // runs and adds no buttons and checks none.
            if (availableYuntaiChannelBits == 0) {
                //不支持AI云台，不能进入界面
                onAlertMessage(this.getString(R.string.yuntai_invalid_tip));
            }
            dismissProgress();
            initChannelButtons();
        });
        // Triggers the request whose result reaches the observer registered above.
        mYuntaiViewModel.getChannelEnable();
        mVerticalSeekbar.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {

            @Override
            public void onPointsChanged(BoxedVertical boxedVertical, int points) {
                // The slider value goes straight to the view model as the speed base; no range is
                // enforced here.
                mYuntaiViewModel.setSpeedBase(points);
            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedVertical) {
            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedVertical) {
            }
        });
    }

    /**
     * 根据通道数加载视频通道选择按钮
     */
    private void initChannelButtons() {

        if (mScrollView.getVisibility() == View.VISIBLE) {
            //动态增加RadioButton
            int mode = GlobalDataUtils.getInstance().getLoginResult().getChannel(); //获取通道数
            addRadioButton(mode);
            mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                //点击button 会调用监听方法
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i); //通过id获取
                if (radioButton.isChecked()) {
                    horizontalScrollViewLeftMove(radioButton);
                    // The radio button id is the zero-based channel index set in addRadioButton,
                    // so it is passed directly as the channel.
                    changeChannelTo(i);
                }
            });
            // Checking the first button fires the listener above, which scrolls to it and selects
            // its channel.
            if (mode > 0 && availableYuntaiChannelBits > 0) {
                RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * radioButton动态生成
     */
    private void addRadioButton(int count) {
        // Example: mask 0b0101 with count 4 adds buttons labelled 1 and 3 with ids 0 and 2;
        // channels whose bit is clear get no button, so child positions and channel numbers need
        // not match.
        for (int i = 0; i < count; i++) {
            //判断对应通道是否开启云台
            if ((availableYuntaiChannelBits >> i & 0x01) != 0) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setBackgroundResource(R.drawable.ahd_bg_selector);
                //去掉原有样式
                radioButton.setButtonDrawable(getResources().getDrawable(R.color.transparent));
                // Padding values are raw pixels.
                radioButton.setPadding(80, 0, 80, 0);
                radioButton.setText(String.valueOf(i + 1));
                radioButton.setTextColor(getResources().getColor(R.color.white));
                //将RadioButton 添加到RadioGroup中
                mRadioGroup.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                radioButton.setId(i);
            }
        }
    }

    /**
     * Scrolls so the chosen button sits centred: with left 300, scroll width 600 and button width
     * 160, space is 220 and the scroll target is 80.
     */
    private void horizontalScrollViewLeftMove(RadioButton radioButton) {
        int left = radioButton.getLeft();
        int lw = mScrollView.getWidth();
        int bw = radioButton.getWidth();
        int space = (lw - bw) / 2;
        int tran = left - space;
        mScrollView.smoothScrollTo(tran, 0);
    }

    /**
     * Handles exit, back and capture clicks; the capture button (btn_calibration) reaches the
     * default branch and does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                //退出云台标定之前，将所有通道的debug关闭。
                mViewModel.restoreAllIPCdebugMode().subscribe();
                toHome(this);
                break;
            case R.id.btn_previous:
                //退出云台标定之前，将所有通道的debug关闭。
                mViewModel.restoreAllIPCdebugMode().subscribe();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows a success toast only for request code 100 with RESULT_OK; the base class still
        // sees every result first.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Toast.makeText(getApplicationContext(), getString(R.string.regist_success), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the non-directional controls. The direction buttons and the preset text field are
     * also routed here on click but match no case, so for them only the slider hide and channel
     * update take effect.
     */
    public void onViewClicked2(View view) {

        // Any control tap hides the speed slider first.
        hideSeekbar();

        // Commands target whatever channel the base activity currently shows.
        mYuntaiViewModel.setChannel(mCurrentChannel);

        switch (view.getId()) {
            case R.id.btn_lightness:
                if (isLightOn) {
                    mYuntaiViewModel.yuntaiLightOff();
                } else {
                    mYuntaiViewModel.yuntaiLightOn();
                }
                isLightOn = !isLightOn;
                mBtnLight.setImageResource(isLightOn ? R.drawable.icon_lightness_pressed : R.drawable.icon_lightness);
                break;

            case R.id.btn_windshield_wiper:
                if (isWindshildwiperStart) {
                    mYuntaiViewModel.yuntaiWindshieldWiperStop();
                } else {
                    mYuntaiViewModel.yuntaiWindshieldWiperStart();
                }
                isWindshildwiperStart = !isWindshildwiperStart;
                mBtnWindshildwiper.setImageResource(isWindshildwiperStart ?
                        R.drawable.icon_windshield_wiper_pressed : R.drawable.icon_windshield_wiper);

                break;
            case R.id.btn_focal_length_up:
                mYuntaiViewModel.yuntaiFocusUp();
                break;
            case R.id.btn_focal_length_down:
                mYuntaiViewModel.yuntaiFocusDown();
                break;
            case R.id.btn_scale_up:
                mYuntaiViewModel.yuntaiZoomUp();
                break;
            case R.id.btn_scale_down:
                mYuntaiViewModel.yuntaiZoomDown();
                break;
            case R.id.btn_aperture_up:
                mYuntaiViewModel.yuntaiApertureUp();
                break;
            case R.id.btn_aperture_down:
                mYuntaiViewModel.yuntaiApertureDown();
                break;
            // Preset numbers are accepted only in 0..255; empty text or an out-of-range value
            // returns silently with no command. Invoke and delete repeat the same check.
            case R.id.btn_setting: {
                String s = mTextPresetPosition.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int i = Integer.parseInt(s);
                if (i < 0 || i > 255) {
                    return;
                }
                mYuntaiViewModel.yuntaiSetPresetPosition(i);
            }
            break;
            case R.id.btn_invoke: {
                String s = mTextPresetPosition.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int i = Integer.parseInt(s);
                if (i < 0 || i > 255) {
                    return;
                }
                mYuntaiViewModel.yuntaiInvokePresetPosition(i);
            }
            break;
            case R.id.btn_delete: {
                String s = mTextPresetPosition.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int i = Integer.parseInt(s);
                if (i < 0 || i > 255) {
                    return;
                }
                mYuntaiViewModel.yuntaiClearPresetPosition(i);
            }
            break;
            case R.id.btn_speed:
                // Because hideSeekbar ran above, the slider is always hidden at this point, so
                // this branch always shows it.
                if (mVerticalSeekbar.getVisibility() == View.VISIBLE) {
                    mVerticalSeekbar.setVisibility(View.GONE);
                } else {
                    mVerticalSeekbar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void hideSeekbar() {
        if (mVerticalSeekbar.getVisibility() == View.VISIBLE) {
            mVerticalSeekbar.setVisibility(View.GONE);
        }
    }

    /**
     * Press-and-hold handler for the four direction buttons: ACTION_DOWN starts a move, ACTION_UP
     * or ACTION_CANCEL stops it, and other actions such as ACTION_MOVE send nothing.
     */
    private class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The channel is refreshed on every event, including the one that stops.
            mYuntaiViewModel.setChannel(mCurrentChannel);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideSeekbar();
                switch (view.getId()) {
                    case R.id.btn_left:
                        mYuntaiViewModel.yuntaiMoveLeft();
                        break;
                    case R.id.btn_right:
                        mYuntaiViewModel.yuntaiMoveRight();
                        break;
                    case R.id.btn_up:
                        mYuntaiViewModel.yuntaiMoveUp();
                        break;
                    case R.id.btn_down:
                        mYuntaiViewModel.yuntaiMoveDown();
                        break;
                    default:
                        break;
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                    || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                mYuntaiViewModel.yuntaiStop();
            }
            // Returning false leaves the event unconsumed, so the button still gets its normal
            // pressed state and click.
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) looks views up in the window's decor view, so the layout must
        // already be inflated when it runs.
        ButterKnife.bind(this);
    }

    /**
     * Reuses one dialog: on later calls the shown one is dismissed and shown again with the new
     * text. Its OK button closes both the dialog and the activity.
     */
    public void onAlertMessage(String msg) {
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(R.string.message));
        } else {
            commonDialog.dismiss();
        }
        // Replaces any earlier dismiss listener with one that does nothing.
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.setContent(msg);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }
}
