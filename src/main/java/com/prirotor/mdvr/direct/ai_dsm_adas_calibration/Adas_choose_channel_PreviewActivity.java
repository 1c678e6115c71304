/*
 * Shows a video preview with a channel strip and lets the user start ADAS calibration on the
 * chosen channel. Most behaviour comes from AiBasePreviewActivity. initViews hands this screen's
 * bound preview, scroll view and radio group to the base class before the base class does its own
 * setup. The calibration button saves the base class's mCurrentChannel to Constant.ADAS_CHANNEL
 * before opening Adas_1_CheckActivity.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

public class Adas_choose_channel_PreviewActivity extends AiBasePreviewActivity {


    /**
     * These fields hide same-named fields of the base class. ButterKnife fills these, not the base
     * ones, which is why initViews copies three of them upward.
     */
    @BindView(R.id.preview)
    VideoSurfaceView mVideoSurfaceView;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_calibration)
    Button mBtnNext;
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.text_tip)
    TextView mTextTopTip;
    private String captureFilePath;
    int debugMode = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }

    @Override
    public void initViews(View... views) {
        // The channel is reset to 0 and the three views are copied before super.initViews runs, so
        // the base setup sees them.
        mCurrentChannel = 0;
        super.mVideoSurfaceView = this.mVideoSurfaceView;
        super.mScrollView = this.mScrollView;
        super.mRadioGroup = this.mRadioGroup;
        super.initViews(views);
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
    }

    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_calibration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_calibration:
                // The chosen channel reaches the next screen through the global
                // Constant.ADAS_CHANNEL rather than as an Intent extra. It is stored before
                // startActivity is called.
                Intent intent = new Intent(this, Adas_1_CheckActivity.class);
                Constant.ADAS_CHANNEL = mCurrentChannel;
                startActivity(intent);
        }
    }
}
