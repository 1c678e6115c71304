/*
 * Ends an AI calibration flow. Opening the screen resets the shared calibration state to NONE.
 * Exit returns to the home screen, and previous closes this screen.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

public class Ai_ok_Activity extends AIbaseActivity {


    Button mBtnExit;
    Button mBtnPrevious;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViews(View... view) {
        // Any later screen that reads Constant.CurrentAiCalibrationSate sees NONE once this screen
        // has been set up.
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_ok;
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                // toHome leaves the calibration flow entirely, while btn_previous only closes this
                // screen.
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
        }
    }
}
