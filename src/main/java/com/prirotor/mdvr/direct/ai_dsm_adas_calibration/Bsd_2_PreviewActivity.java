/*
 * Shows one channel's live preview, captures a still frame from it and opens
 * BSDCalibrationActivity with that image. On start it queries the camera's debug mode, and on
 * success it switches the camera to mode 2. The calibration button waits two seconds, captures a
 * frame and sets the mode back to 0. Both mode changes report through one result LiveData, and the
 * debugMode field tells the two apart, so only the result of the switch to mode 0 leads on to
 * calibration. A progress dialog covers each step.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.CaptureUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class Bsd_2_PreviewActivity extends AiBasePreviewActivity {

    /**
     * This field holds the last requested debug mode: 2 after the query on start, 0 after a
     * successful capture. The result observer reads it to decide whether to go on to calibration.
     */
    int debugMode = 0;
    /**
     * Set only after a non-empty capture. It is sent on as the "filePath" extra.
     */
    private String captureFilePath;

    VideoSurfaceView mVideoSurfaceView;

    Button mBtnNext;

    Guideline mGuideline;

    Button mBtnExit;
    Button mBtnPrevious;
    private int mDirectionInt = 0;


    @Override
    public void initViews(View... views) {

        // Same hand-off as in the channel screen: the bound field hides the base field, so the
        // view is copied up before super.initViews.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.initViews(views);
    }

    @SuppressLint("CheckResult")
    @Override
    public void doBusiness(Context mContext) {
        // Example: on start, setDebugMode(channel, 2) answers 0 while debugMode is 2, so progress
        // is only dismissed. After a capture, debugMode is 0, so a result of 0 starts calibration.
        // Any non-zero result just dismisses progress.
        mViewModel.liveData_SetDebugModeResult.observe(this, result -> {
            dismissProgress();
            if (result == 0 && debugMode == 0) {
                Intent intent = new Intent(Bsd_2_PreviewActivity.this, BSDCalibrationActivity.class);
                intent.putExtra("channel", mCurrentChannel);
                intent.putExtra("filePath", captureFilePath);
                intent.setClass(Bsd_2_PreviewActivity.this, BSDCalibrationActivity.class);
                // The direction comes from Constant.BSD_CURRENT_DIRECTION, not from an intent
                // extra.
                intent.putExtra("direction",Constant.BSD_CURRENT_DIRECTION);
                intent.putExtra("AI",1);
                startActivity(intent);
            }
        });
        mViewModel.liveData_getDebugMode.observe(this, SUCCESS -> {
            // A value of 0 means the query succeeded. The mode it returned is not checked before
            // switching to mode 2.
            if (SUCCESS == 0) {
                debugMode = 2;
                //1.切换到模式2
                mViewModel.setDebugMode(mCurrentChannel, debugMode);
            } else {    //2.无法获取当前模式信息
                dismissProgress();
            }
        });
        // Progress stays up until one of the two observers above dismisses it, so these calls must
        // follow the observer registration.
        showProgress();
        //获取当前IPC的调试模式
        mViewModel.getIPCDebugMode(mCurrentChannel);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(Bsd_2_PreviewActivity.this);
                break;
            case R.id.btn_calibration:
                // This dialog is dismissed on capture failure, on error, or by the set-mode result
                // observer after the switch back to mode 0.
                showProgress();
                //1.0 抓拍一张图
                Observable.timer(2, TimeUnit.SECONDS)
                        .map(aLong -> CaptureUtils.getInstance().doCaptureOne(Constant.IMAGE_DIR + File.separator, mCurrentChannel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // An empty path means no image was taken. The mode is not restored and
                            // no calibration starts.
                            if (TextUtils.isEmpty(result)) {
                                dismissProgress();
                                KLog.e("ai", "doCaptureOne:  result empty");
                                Toast.makeText(Bsd_2_PreviewActivity.this, getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The path is stored before the mode change is requested, because the
                            // result observer reads it when it launches calibration.
                            captureFilePath = result;
                            // Setting debugMode to 0 both chooses the mode to send and marks the
                            // coming result as the one that must open calibration.
                            debugMode = 0;
                            //2.切换回前一个模式
                            mViewModel.setDebugMode(mCurrentChannel, debugMode);
                        }, throwable -> {
                            // As with an empty path, the camera stays in mode 2 and the user can
                            // press again.
                            dismissProgress();
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });

                break;
            case R.id.btn_previous:
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }

}
