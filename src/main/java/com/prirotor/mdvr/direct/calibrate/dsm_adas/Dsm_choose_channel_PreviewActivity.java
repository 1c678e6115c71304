/*
 * Lets the user pick the camera channel to calibrate while watching a live preview, then starts
 * the DSM wizard at Dsm_1_MessageActivity. It hands its bound preview, channel scroll strip and
 * radio group to the base activity, and leaves doBusiness entirely to the base class. The value of
 * mCurrentChannel at the moment Calibration is pressed is passed on through the static
 * Constant.DSM_RESULT_CHANNEL, not through the Intent.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;

/**
 * 切换预览通道
 */
public class Dsm_choose_channel_PreviewActivity extends AiBasePreviewActivity {

    @BindView(R.id.preview) VideoSurfaceView mVideoSurfaceView;


    @BindView(R.id.guideline) Guideline mGuideline;

    @BindView(R.id.btn_exit) Button                              mBtnExit;
    @BindView(R.id.btn_previous)
    Button                              mBtnPrevious;
    @BindView(R.id.btn_calibration)
    Button                              mBtnNext;
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.text_tip)
    TextView mTextTopTip;
    @Override public void initViews(View... views) {
        // Set before super.initViews, so the base class sees channel 0 when it runs.
        mCurrentChannel = 0;
        // The subclass fields shadow base class fields with the same names. The bound views are
        // therefore copied up before the base initialisation runs.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(views);

        mScrollView.setVisibility(View.VISIBLE);
    }

    int debugMode = 0;
    private String captureFilePath;

    @Override public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
    }

    @OnClick({R.id.btn_exit, R.id.btn_previous,R.id.btn_calibration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_calibration:

                Intent intent = new Intent(this, Dsm_1_MessageActivity.class);
                // Written before startActivity. The static field outlives this activity, so code
                // elsewhere can read the chosen channel without Intent extras.
                Constant.DSM_RESULT_CHANNEL = mCurrentChannel;
                startActivity(intent);
                break;
        }
    }

    @Override public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }
}
