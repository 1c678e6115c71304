/*
 * Final DSM calibration step: it previews video and switches the camera's debug mode on while the
 * screen is shown and off when it is left. doBusiness asks for the current mode; if it is 0 the
 * observer enables mode 0x02, otherwise it hides the progress. The debugMode field sets the
 * complete button apart from exit and previous. Complete waits for a successful set result before
 * going home with a toast, while exit and previous navigate at once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_3_PreviewActivity extends AiBasePreviewActivity {

	VideoSurfaceView mVideoSurfaceView;
	Button mBtnExit;
	Button mBtnPrevious;
	Button mBtnNext;
	Guideline mGuideline;
	int debugMode = 0;

	@Override
	public int bindLayout() {
		return R.layout.activity_dsm_preview;
	}

	@Override
	public void initViews(View... views) {
		// Hands the bound surface view to the base class's field of the same name before its
		// initViews runs, since this class's field hides that one.
		super.mVideoSurfaceView = mVideoSurfaceView;
		super.initViews(views);
	}

	@Override
	public void doBusiness(Context mContext) {
		// The value 2 marks an active calibration, so set results sent by exit or previous never
		// trigger the completion branch; only btn_complete sets 0.
		debugMode = 2;
		showProgress();
		mViewModel.liveData_getDebugMode.observe(this, mode -> {
			if (mode.intValue() == 0) mViewModel.setDebugMode(Constant.DSM_RESULT_CHANNEL, 0x02);
			else dismissProgress();
        });
        mViewModel.liveData_SetDebugModeResult.observe(this, state -> {
			if (state.intValue() == 0 && debugMode == 0) {
				toHome(this);
				Toast.makeText(MyApp.newInstance(), getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
			}
        });
        mViewModel.getIPCDebugMode(mCurrentChannel);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
				// 关闭调试模式,结束
				debugMode = 0;
				mViewModel.setDebugMode(mCurrentChannel, 0);
				break;
            case R.id.btn_exit:
				mViewModel.setDebugMode(mCurrentChannel, 0);
				toHome(this);
                break;
            case R.id.btn_previous:
				mViewModel.setDebugMode(mCurrentChannel, 0);
				finish();
                break;
		}
	}
}
