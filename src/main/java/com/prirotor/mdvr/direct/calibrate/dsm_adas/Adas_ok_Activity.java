/*
 * Offers a choice after ADAS calibration. Yes opens the first DSM screen, later and exit both go
 * home, and previous closes this screen.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

/**
 * ADAS校准汇总-提示是否校准DSM
 */
public class Adas_ok_Activity extends AIbaseActivity {

    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnYes;
    Button mBtnLater;

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_12_ok;
    }

    @Override
    public void initViews(View... rootViews) {
        // Resets the shared calibration state to NONE as soon as this screen's views are set up,
        // so the state no longer reports a calibration in progress.
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_yes:
                startActivity(new Intent(this, Dsm_1_MessageActivity.class));
                break;
            case R.id.btn_later:
                toHome(this);
                break;
        }
    }
}
