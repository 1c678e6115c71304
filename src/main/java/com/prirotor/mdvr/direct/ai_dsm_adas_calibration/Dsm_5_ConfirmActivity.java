/*
 * Confirmation step before DSM calibration starts, with no view setup or data loading of its own.
 * Previous closes it, Exit and Start return home, and the example button opens
 * Dsm_6_ImageExampleActivity. Start also posts the calibration request for the DSM channel and
 * records DSM as the current calibration state.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

import org.greenrobot.eventbus.EventBus;

public class Dsm_5_ConfirmActivity extends AIbaseActivity {
    Button mBtnExit;
    Button mBtnEg;
    Button mBtnPrevious;
    Button mBtnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_5_calibra_confirm;
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_eg:
                startActivity(new Intent(this, Dsm_6_ImageExampleActivity.class));
                break;
            case R.id.btn_start:
                // Posted sticky so a subscriber that registers after the return home still
                // receives the request.
                EventBus.getDefault().postSticky(new MessageEvent.AdasDsmCalibrationEvent(Constant.DSM_RESULT_CHANNEL));
                toHome(this);
                // From here on, code reading CurrentAiCalibrationSate sees DSM.
                Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.DSM;
                break;
        }
    }
}
