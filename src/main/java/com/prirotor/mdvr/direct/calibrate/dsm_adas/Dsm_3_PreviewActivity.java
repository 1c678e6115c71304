/*
 * Runs the live-preview step of the DSM calibration wizard. On start it queries the view model for
 * the IPC debug mode of mCurrentChannel, switches the mode to 2 if the query reports 0, and shows
 * progress until a reply arrives. Every button sends mode 0 again. Complete also marks debugMode,
 * so a successful reply to that request sends the user home with a completion toast.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_3_PreviewActivity extends AiBasePreviewActivity {

    @BindView(R.id.preview) VideoSurfaceView mVideoSurfaceView;


    @BindView(R.id.guideline) Guideline mGuideline;
    @BindView(R.id.btn_exit) Button                              mBtnExit;
    @BindView(R.id.btn_previous)
    Button                              mBtnPrevious;
    @BindView(R.id.btn_complete)
    Button                              mBtnNext;
    @Override public void initViews(View... views) {
        // The subclass field shadows the base class field of the same name. The bound preview is
        // therefore copied into the base class field before super.initViews runs.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.initViews(views);
    }

    /**
     * Local flag rather than the device's mode: it is 2 while previewing and 0 once Complete is
     * pressed. The result observer finishes the wizard only when it is 0.
     */
    int debugMode = 0;

    @Override public void doBusiness(Context mContext) {
        debugMode = 2;
        showProgress();

        // When the query reports 0, mode 2 is requested. That request's result only dismisses
        // progress, because debugMode is still 2. Any other reported mode needs no change, so
        // progress ends here.
        mViewModel.liveData_getDebugMode.observe(this,(mode)->{
            if(mode == 0){
                mViewModel.setDebugMode(mCurrentChannel,2);
            }else {
                dismissProgress();
            }
        });
        mViewModel.liveData_SetDebugModeResult.observe(this,(result)->{
            dismissProgress();
            // Example: Complete sets debugMode to 0 and sends mode 0; a result of 0 then goes home
            // and shows the toast. Exit and Previous send mode 0 without changing debugMode, so
            // their results only hide progress.
            if(result == 0 && debugMode == 0) {
                toHome(this);
                Toast.makeText(MyApp.newInstance(),getString(R.string.calibration_completed),Toast.LENGTH_SHORT).show();
            }
        });

        // The query is sent after both observers are attached, so its reply and the follow-up set
        // result are both handled by the code above.
        mViewModel.getIPCDebugMode(mCurrentChannel);
    }

    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                mViewModel.setDebugMode(mCurrentChannel,0);
                toHome(this);
                break;
            case R.id.btn_previous:
                mViewModel.setDebugMode(mCurrentChannel,0);
                finish();
                break;
            case R.id.btn_complete:
                debugMode = 0;
                mViewModel.setDebugMode(mCurrentChannel,0);
                break;
        }
    }
    @Override public int bindLayout() {
        return R.layout.activity_dsm_preview;
    }
}
