/*
 * Lets the user pick a BSD camera channel and opens that channel's preview for calibration. The
 * activity hands its bound views to the base class before the base class sets itself up. The
 * calibration button passes the selected channel on to Bsd_2_PreviewActivity.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.annotation.SuppressLint;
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

/**
 * BSD 通道选择界面
 * 有退出、上一步、标定等按钮,点击标定后进入所选通道的预览界面
 */
public class BSD_choose_channel_PreviewActivity extends AiBasePreviewActivity {

    int debugMode = 0;
    private String captureFilePath;

    VideoSurfaceView mVideoSurfaceView;

    Button mBtnNext;

    Guideline mGuideline;

    Button mBtnExit;
    Button mBtnPrevious;

    HorizontalScrollView mScrollView;

    RadioGroup mRadioGroup;

    TextView mTextTopTip;
    private int mDirectionInt = 0;


    @Override
    public void initViews(View... views) {
        // Channel 0 is selected before the base class is set up, so the preview starts on the
        // first channel.
        mCurrentChannel = 0;
        mDirectionInt = getIntent().getIntExtra("direction", 0);
        // The view binding fills this subclass's own fields, which hide the same-named base
        // fields, so the views are copied up before super.initViews runs or the base class would
        // work with unset views.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(views);
        // The channel selector is shown here because this screen's job is choosing a channel.
        mScrollView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(BSD_choose_channel_PreviewActivity.this);
                break;
            case R.id.btn_calibration:
                // The channel current at click time travels as the "channel" extra.
                Intent intent = new Intent(BSD_choose_channel_PreviewActivity.this, Bsd_2_PreviewActivity.class);
                intent.putExtra("channel", mCurrentChannel);
                BSD_choose_channel_PreviewActivity.this.startActivity(intent);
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
