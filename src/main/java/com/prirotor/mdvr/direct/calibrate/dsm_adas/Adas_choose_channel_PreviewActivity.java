/*
 * Channel-selection preview before ADAS calibration. It hands its bound views to the shared
 * preview base class and starts on channel 0 with the channel selector shown. The calibration
 * button stores the current channel in Constant.ADAS_CHANNEL and opens the first ADAS check
 * screen. Exit returns home, and previous closes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Adas_choose_channel_PreviewActivity extends AiBasePreviewActivity {

    VideoSurfaceView mVideoSurfaceView;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    HorizontalScrollView mScrollView;
    RadioGroup mRadioGroup;
    TextView mTextTopTip;


    private String captureFilePath;

    int debugMode = 0;

    @Override
    public void initViews(View... rootViews) {
        this.mCurrentChannel = 0;
        // These fields hide the base class fields of the same names, so super. is needed to copy
        // the bound views there before super.initViews runs.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(rootViews);
        // The channel strip is made visible after the base setup has run.
        mScrollView.setVisibility(View.VISIBLE);

    }

    @Override
    public void doBusiness(Context context) {
        super.doBusiness(context);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_calibration:
                Intent intent = new Intent(this, Adas_1_CheckActivity.class);
                // Stored in shared state before the next screen starts, so the chosen channel
                // reaches the rest of the ADAS flow through Constant rather than through the
                // Intent.
                Constant.ADAS_CHANNEL = mCurrentChannel;//用户通道选择后的通道
                startActivity(intent);
                break;
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }


}
