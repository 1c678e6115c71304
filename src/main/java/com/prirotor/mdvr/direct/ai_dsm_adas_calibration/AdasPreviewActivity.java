/*
 * Shows a live video preview during ADAS calibration, with exit, previous and next buttons bound
 * by Butter Knife and routed through onViewClicked. Exit returns home and Previous closes this
 * screen. Next opens the normal calibration screen, but only while the shared calibration state is
 * ADAS.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class AdasPreviewActivity extends AiBasePreviewActivity {
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.preview)
    VideoSurfaceView mVideoSurfaceView;

    @Override
    public void initViews(View... views) {
        // The subclass field hides the base class field of the same name. The bound preview is
        // therefore copied into the base field before super.initViews runs and reads it.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.initViews(views);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_adas_preview;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick({R.id.btn_exit, R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_next:
                // In any other calibration state, Next does nothing and the user stays on this
                // screen.
                if (Constant.CurrentAiCalibrationSate == Constant.AiCalibrationState.ADAS) {
                    startActivity(new Intent(this, Adas_8_calibrationNormalActivity.class));
                }
                break;
            case R.id.btn_previous:
                finish();
                break;
        }
    }
}
