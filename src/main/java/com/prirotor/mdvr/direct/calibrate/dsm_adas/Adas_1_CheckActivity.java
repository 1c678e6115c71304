/*
 * Drives the first ADAS calibration check through the view model it inherits. doBusiness reads the
 * channel's debug mode and, when it arrives, saves it and sets mode 2. Each way out writes the
 * saved mode back and closes the screen only after the write result is observed. The other two
 * buttons open the example picture or the height-setting step.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

/**
 * First ADAS calibration step. It switches the ADAS channel to debug mode 2 while open and
 * restores the earlier mode when leaving by exit, previous or back.
 */
public class Adas_1_CheckActivity extends AIbaseActivity {
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnEg;
    Button mBtnNext;
    CheckBox mCheckBox1;
    CheckBox mCheckBox2;
    /**
     * Holds -1 until the device's mode arrives in doBusiness's observer. onBackPressed uses that
     * value to tell whether there is a mode to restore.
     */
    private int oldDebugMode = -1;
    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_1_check;
    }

    @Override
    public void initViews(View... views) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Until the mode read returns, debug mode 2 was not set, so there is nothing to restore.
        if (oldDebugMode == -1) {
            super.onBackPressed();
            return;
        }
        // The observer is registered before the write is sent, so the result it receives hides the
        // progress and then closes the screen.
        mViewModel.liveData_SetDebugModeResult.observe(this, result -> {
            dismissProgress();
            finish();
        });
        mViewModel.setDebugMode(Constant.ADAS_CHANNEL, oldDebugMode);
    }

    @Override
    public void doBusiness(Context mContext) {
        //DebugMode

        mViewModel.liveData_getDebugMode.observe(this, mode -> {
            oldDebugMode = mode;
            mViewModel.setDebugMode(Constant.ADAS_CHANNEL, 2);
        });
        mViewModel.getIPCDebugMode(Constant.ADAS_CHANNEL);
    }

    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.btn_exit:
                // Exit also restores the saved mode, but once the result arrives it leaves through
                // the inherited toHome instead of closing only this screen.
                mViewModel.liveData_SetDebugModeResult.observe(this, result -> {
                    dismissProgress();
                    toHome(this);
                });
                mViewModel.setDebugMode( Constant.ADAS_CHANNEL,oldDebugMode);
                break;
            case R.id.btn_previous:
                mViewModel.liveData_SetDebugModeResult.observe(this, result -> {

                    dismissProgress();
                    finish();
                });
                mViewModel.setDebugMode( Constant.ADAS_CHANNEL,oldDebugMode);

                break;
            case R.id.btn_eg:
                intent = new Intent(this, Adas_1_ImageExampleActivity_1.class);
                intent.putExtra("img", R.drawable.img_adas_eg_1);
                startActivity(intent);
                break;
            case R.id.btn_next:
                // Both checkboxes must be ticked to open Adas_2_setHeightActivity. Otherwise a
                // short toast is shown and the screen stays.
                if (mCheckBox1.isChecked() && mCheckBox2.isChecked()){

                    intent = new Intent(this, Adas_2_setHeightActivity.class);
                    startActivity(intent);
                }else
                    Toast.makeText(this, getString(R.string.please_check_the_steps_above), Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
