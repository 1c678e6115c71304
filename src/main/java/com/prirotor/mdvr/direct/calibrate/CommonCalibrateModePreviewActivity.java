/*
 * Calibration preview for a single channel that lets the user switch the camera between normal and
 * calibrate mode and capture a frame for the next calibration step. It reuses the base preview by
 * handing it its own bound views, and reads its setup from intent extras: a fixed channel hides
 * the channel strip, a mode flag shows the mode chooser, and a class name picks the screen started
 * after capture. Each time a channel is opened, the view model is asked for that channel's debug
 * mode, and its answer checks the matching mode button.
 */
package com.prirotor.mdvr.direct.calibrate;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.CaptureUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class CommonCalibrateModePreviewActivity extends AiBasePreviewActivity {


    /**
     * Intent extra keys read by this screen; the PARAM_DOTS_USE_TYPE value is also forwarded to
     * the screen started after capture.
     */
    public static final String PARAM_CHANNEL = "PARAM_CHANNEL";
    public static final String PARAM_CLASS = "PARAM_CLASS";
    public static final String PARAM_DOTS_USE_TYPE = "PARAM_DOTS_USE_TYPE";
    public static final String PARAM_GET_CHANNEL_MODE = "PARAM_GET_CHANNEL_MODE";
    @BindView(R.id.videoSurfaceView)
    VideoSurfaceView mVideoSurfaceView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    private String captureFilePath;
    @BindView(R.id.btn_normal_mode)
    RadioButton mNormalModeBtn;
    @BindView(R.id.btn_calibration_mode)
    RadioButton mCalibrationModeBtn;
    @BindView(R.id.radiogroup_choose_mode)
    RadioGroup mChooseModeGroup;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.guideline)
    Guideline mGuideline;

    @Override
    public void initViews(View... v) {
        // Starts at 0 rather than -1, so the first changeChannelTo takes the base class's
        // close-then-open path.
        mCurrentChannel = 0;
        // These fields hide the base fields of the same names, so the bound views are copied into
        // the base before super.initViews uses them.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(v);
        mScrollView.setVisibility(View.VISIBLE);
        // Defaults to 1, so the mode chooser is shown unless the caller passes another value.
        int getChannelMode = getIntent().getIntExtra(PARAM_GET_CHANNEL_MODE,1);
        if (getChannelMode==1){
            mChooseModeGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // With a fixed channel, the strip that super.doBusiness built is hidden and that channel
        // is played directly.
        if (getIntent().hasExtra(PARAM_CHANNEL)) {
            mCurrentChannel = getIntent().getIntExtra(PARAM_CHANNEL,0);
            mScrollView.setVisibility(View.GONE);
            changeChannelTo(mCurrentChannel);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calibration:
                showProgress();
                Observable.fromCallable(() -> {
                    // The capture runs on an I/O thread; an empty result shows a toast on the UI
                    // thread and is thrown as an error, so the error branch below runs instead.
                    String result = CaptureUtils.getInstance().doCaptureOne(Constant.ROOT_PATH + File.separator, mCurrentChannel);
                    if (TextUtils.isEmpty(result)) {
                        KLog.e("ai", "doCaptureOne:  result empty");
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show());
                        throw new NullPointerException(getString(R.string.p2_preview_capture_fail));
                    }
                    this.captureFilePath = result;
                    return result;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> {
                            dismissProgress();
                            // Without PARAM_CLASS the captured path is kept, but no next screen is
                            // started.
                            if (getIntent().hasExtra(PARAM_CLASS)) {
                                Class cls = Class.forName(getIntent().getStringExtra(PARAM_CLASS));
                                Intent intent = new Intent(this, cls);
                                intent.putExtra("channel", mCurrentChannel);
                                intent.putExtra("filePath", captureFilePath);
                                intent.putExtra(PARAM_DOTS_USE_TYPE, getIntent().getIntExtra(PARAM_DOTS_USE_TYPE, -1));
                                intent.setClass(this, cls);
                                startActivity(intent);
                            }
                        },
                        throwable -> {
                            // On failure the error is reported first, and then the view model
                            // restores the debug mode of all cameras.
                            dismissProgress();
                            ExceptionHandler.INSTANCE.handle(throwable);
                            //capture fail
                            mViewModel.restoreAllIPCdebugMode().subscribe();
                        }
                );
                break;
            case R.id.btn_calibration_mode:
                // The button is checked first, and then the mode is sent for the current channel.
                setCalibrateModeInteraction(true);
                setCalibrateMode(true);
                break;
            case R.id.btn_dmsfcw_camera_level:
                // Finishes every stacked calibration screen, not only this one.
                toHome(this);
                break;
            case R.id.btn_normal_mode:
                setCalibrateModeInteraction(false);
                setCalibrateMode(false);
                break;
            case R.id.btn_exit:
                // Closes only this screen, unlike toHome.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void openChannel(int channel) {
        super.openChannel(channel);
        // A new observer bound to this activity's lifecycle is added on every open; the answer to
        // getIPCDebugMode arrives through liveData_getDebugMode.
        mViewModel.liveData_getDebugMode.observe(this, mode -> {
            if (mode == ChannelMode.Calibrate.getValue()) {
                setCalibrateModeInteraction(true);
            } else {
                setCalibrateModeInteraction(false);
            }
        });
        mViewModel.getIPCDebugMode(mCurrentChannel);
    }

    private void setCalibrateModeInteraction(boolean calibrationMode) {
        if (calibrationMode) {
            mCalibrationModeBtn.setChecked(true);
        } else {
            mNormalModeBtn.setChecked(true);
        }
    }

    private void setCalibrateMode(boolean calibrationMode) {
        if (calibrationMode) {
            mViewModel.setDebugMode(mCurrentChannel, ChannelMode.Calibrate.getValue());
        } else {
            mViewModel.setDebugMode(mCurrentChannel, ChannelMode.Normal.getValue());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }

    int debugMode = 0;

    /**
     * Numeric modes exchanged with the view model: Normal is 0, Debug is 1 and Calibrate is 2, so
     * a read value of 1 checks the normal button.
     */
    public enum ChannelMode {
        Normal(0),
        Debug(1),
        Calibrate(2);

        ChannelMode(int mode) {
            this.mValue = mode;
        }

        private int mValue;

        public int getValue() {
            return mValue;
        }
    }

}
