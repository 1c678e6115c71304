/*
 * Step that asks for the DSM channel to be put into mode 2 before moving on. The spinner is filled
 * from the ipc_mode array and shows the mode the view model reports for the DSM channel. Next
 * sends mode 2 only when the third entry is picked, and opens Dsm_5_ConfirmActivity only after the
 * write reports 0. The arrow button opens the spinner through the no-argument onViewClicked.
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
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_4_CalibrationActivity extends AIbaseActivity {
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
        mSpinner.setAdapter(new ArrayAdapter(this,R.layout.spinner_textview,getResources().getStringArray(R.array.ipc_mode)));
    }

    @Override
    public void doBusiness(Context mContext) {
        // The reported mode is used directly as a spinner position, so mode 2 selects the third
        // entry.
        mViewModel.liveData_getDebugMode.observe(this,e-> mSpinner.setSelection(e));
        mViewModel.getIPCDebugMode(Constant.DSM_RESULT_CHANNEL);/*获取DSM调试模式 0 ： 正常模式 2 ：标定模式*/
        // Dismisses the progress shown by Next for every result; any result other than 0 leaves
        // the user on this screen with no message.
        mViewModel.liveData_SetDebugModeResult.observe(this,e->{dismissProgress();if (e==0)startActivity(new Intent(this,Dsm_5_ConfirmActivity.class));});
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_4_calibra;
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                // Spinner position 2 matches the mode value written below; any other choice only
                // shows a toast and sends nothing.
                if (mSpinner.getSelectedItemPosition()!=2){
                    Toast.makeText(this,getString(R.string.ai_dsm_4_message_1),Toast.LENGTH_SHORT).show();
                }else {
                    showProgress();
                    mViewModel.setDebugMode(Constant.DSM_RESULT_CHANNEL,2);
                }
                break;
            case R.id.btn_exit:
                toHome(this);
                break;
        }
    }

    public void onViewClicked() {
        mSpinner.performClick();
    }
}
