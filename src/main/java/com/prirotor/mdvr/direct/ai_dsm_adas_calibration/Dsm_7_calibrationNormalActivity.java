/*
 * Last DSM step, which asks for the channel to go back to mode 0. The current mode is read from
 * the view model and shown in the spinner, and Next writes mode 0 only when the first entry is
 * picked. A result of 0 marks DSM calibration done and opens Ai_ok_Activity when ADAS calibration
 * is also done, else Dsm_ok_Activity. The arrow button opens the spinner through the no-argument
 * onViewClicked.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Ai_ok_Activity;
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_7_calibrationNormalActivity extends AIbaseActivity {
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    Spinner mSpinner;
    ImageButton mBtnSpinner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter is set inside the observer, so each reported mode rebuilds it before the
        // value is used as a spinner position.
        mViewModel.liveData_getDebugMode.observe(this,e->{
            mSpinner.setAdapter(new ArrayAdapter(this,R.layout.spinner_textview,getResources().getStringArray(R.array.ipc_mode)));
            mSpinner.setSelection(e);
        });
        mViewModel.getIPCDebugMode(Constant.DSM_RESULT_CHANNEL);
        // Progress is dismissed for every result; a non-zero result leaves the flag unset and the
        // user on this screen.
        mViewModel.liveData_SetDebugModeResult.observe(this,e->{dismissProgress();if (e==0){
            Constant.IS_DSM_CALIBRATE_OK = true;
            if (Constant.IS_ADAS_CALIBRATE_OK)startActivity(new Intent(this,Ai_ok_Activity.class));
            else startActivity(new Intent(this,Dsm_ok_Activity.class));
        }});
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_7_calibra_normal;
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_previous: finish();break;
            case R.id.btn_next:
                // Position 0 is the mode written below; any other choice shows a toast and sends
                // nothing.
                if (mSpinner.getSelectedItemPosition()!=0)
                    Toast.makeText(this,getString(R.string.ai_dsm_7_message_1),Toast.LENGTH_SHORT).show();
                else{
                    showProgress();
                    mViewModel.setDebugMode(Constant.DSM_RESULT_CHANNEL,0);
                }
                break;
            case R.id.btn_exit:toHome(this);break;
        }
    }

    /**
     * Opens the spinner's dropdown when the arrow button is tapped.
     */
    public void onViewClicked() {
        mSpinner.performClick();
    }
}
