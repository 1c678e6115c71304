/*
 * Final DSM preview step. On start it reads the IPC debug mode and, if the reply is 0, switches
 * DSM_RESULT_CHANNEL to debug mode 2; pressing complete sets mode 0 again. debugMode records which
 * of those two requests is outstanding. This lets the shared result observer show the completion
 * toast and return home only after the mode-0 request.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class DsmPreviewActivity extends AiBasePreviewActivity {

    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    VideoSurfaceView mVideoSurfaceView;
    Guideline mGuideline;


    /**
     * 2 while the entry switch is pending, 0 after complete is pressed.
     */
    int debugMode = 0;

    @Override
    public void initViews(View... views) {
        // The bound field hides the base class field of the same name, so it is copied into super
        // before super.initViews; otherwise the base class sees no surface view.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.initViews(views);
    }

    @Override
    public void doBusiness(Context mContext) {
        debugMode = 2;
        showProgress();
        // Only a reply of 0 triggers the switch; any other value just closes the progress
        // indicator.
        mViewModel.liveData_getDebugMode.observe(this, aInteger -> {
            if (aInteger == 0) {
                mViewModel.setDebugMode(Constant.DSM_RESULT_CHANNEL, 2);
            } else {
                dismissProgress();
            }
        });
        mViewModel.liveData_SetDebugModeResult.observe(this, aInteger -> {
            dismissProgress();
            // Success after the entry request (debugMode 2) keeps the user on the preview; only
            // success after complete (debugMode 0) ends the flow.
            if (aInteger == 0) {

                if(debugMode==0){
                    Toast.makeText(this, getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
                    toHome(this);
                }
            } else {
                dismissProgress();
            }
        });

        // mCurrentChannel comes from the base class, while the switch above targets
        // DSM_RESULT_CHANNEL set by the position step.
        mViewModel.getIPCDebugMode(mCurrentChannel);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_dsm_preview;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_complete:
                debugMode = 0;
                showProgress();
                // This uses Constant.DSM_RESULT_CHANNEL, the same channel as the
                // entry request.
                mViewModel.setDebugMode(Constant.DSM_RESULT_CHANNEL, 0);
                break;
        }
    }
}
