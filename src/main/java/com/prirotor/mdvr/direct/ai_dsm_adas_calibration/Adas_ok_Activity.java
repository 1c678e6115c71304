/*
 * Shows the screen for finished ADAS calibration and offers to go on with DSM. Setting up its
 * views resets the shared calibration state to NONE. Yes opens Dsm_1_MessageActivity, Previous
 * closes this screen, and Exit or Later go home.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

public class Adas_ok_Activity extends AIbaseActivity {


    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_yes)
    Button mBtnYes;
    @BindView(R.id.btn_later)
    Button mBtnLater;


    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_12_ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {
        // From this point, any code reading Constant.CurrentAiCalibrationSate sees no calibration
        // in progress, even if the user goes back.
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }


    @Override
    public void doBusiness(Context mContext) {

    }


    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_yes, R.id.btn_later})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Exit and Later fall through to the same home navigation.
            case R.id.btn_exit:
            case R.id.btn_later:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_yes:
                startActivity(new Intent(this, Dsm_1_MessageActivity.class));
                break;
        }
    }


}
