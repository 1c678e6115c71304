/*
 * Shows the live video preview for the ADAS step and handles its three buttons. Next opens IO
 * setup only when the shared calibration state is ADAS; otherwise the click does nothing.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;

// ADAS calibrate:   Step4   (preview)
public class Adas_4_PreviewActivity extends AiBasePreviewActivity {

    VideoSurfaceView mVideoSurfaceView;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;

    @Override
    public void initViews(View... views) {
        // This field hides the base class field of the same name. The bound view is copied into
        // the base field before super.initViews runs, so whatever that call does with its field
        // sees the bound view.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.initViews(views);
    }

    @Override
    public void doBusiness(Context mContext) {

    }



    @Override
    public int bindLayout() {
        return R.layout.activity_adas_4_preview;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                // This state is set by the learn-more step's next button; reaching this screen
                // another way leaves next without effect.
                if (Constant.CurrentAiCalibrationSate == Constant.AiCalibrationState.ADAS) {
                    Intent intent = new Intent(this, Adas_5_SetIOActivity.class);   //设置IO设置
                    startActivity(intent);
                }
                break;
        }
    }
}
