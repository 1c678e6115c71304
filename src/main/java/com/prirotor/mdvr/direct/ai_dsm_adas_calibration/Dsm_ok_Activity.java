/*
 * Shows the final confirmation layout of the DSM calibration steps and routes its buttons by id:
 * exit and later return home, previous closes this screen, and yes opens the ADAS check activity.
 * initViews also resets the shared calibration state in Constant to NONE.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_1_CheckActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_ok_Activity extends AIbaseActivity {


    /**
     * Assigned by the matching view binding; null before binding and after unbind.
     */
    Button mBtnExit;
    Button mBtnLater;
    Button mBtnPrevious;
    Button mBtnYes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
            // Falls through, so later behaves exactly like exit.
            case R.id.btn_later:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_yes:
                startActivity(new Intent(this, Adas_1_CheckActivity.class));
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_8_ok;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
