/*
 * Final screen of the AI calibration flow. Setting up its views resets the shared calibration
 * state to NONE, and its two buttons either go home or close the screen.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Ai_ok_Activity extends AIbaseActivity {

    Button mBtnExit;
    Button mBtnPrevious;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... rootViews) {
        // Clears the shared calibration state once the flow reaches this screen.
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }

    @Override
    public void doBusiness(Context context) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_ok;
    }
}
