/*
 * Shows and saves which side the driver sits on for ADAS. Each onStart shows progress and requests
 * the stored position. The reply checks the left radio button for 0 and the right one for anything
 * else. Save sends 1 when right is checked, otherwise 0, and shows a success or failure toast.
 * Each result LiveData is reset to null after it is handled.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;

public class DSC_DriverPositionActivity extends AIbaseActivity {

    RadioGroup mRadioGroup;
    RadioButton mRadioButtonLeft;
    RadioButton mRadioButtonRight;
    Button mBtnExit;

    Button mBtnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(View... views) {
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void doBusiness(Context mContext) {
        // Registered before onStart's request, so the reply is received.
        mViewModel.liveData_getAdasDriverPosition.observe(this,result->{
            // Null is the cleared state set below, so the re-delivery that setValue(null) triggers
            // is ignored.
            if(result == null)return;
            dismissProgress();
            if(result  == 0  )
                mRadioButtonLeft.setChecked(true);
            else mRadioButtonRight.setChecked(true);
            // Clearing the value stops an old position from being applied again when this observer
            // next becomes active.
            mViewModel.liveData_getAdasDriverPosition.setValue(null);
        }
                );
        mViewModel.liveData_setAdasDriverPosition.observe(this,result->{
            if(result == null)return;
            dismissProgress();
            if(result  == 0  )
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            else  Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            // Clearing the value stops the save toast from showing again on a later lifecycle
            // restart.
            mViewModel.liveData_setAdasDriverPosition.setValue(null);
        }
        );
        // An error only removes the progress dialog. The radio buttons keep their last state.
        mViewModel.liveData_onError.observe(this,result->{
            dismissProgress();
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground, so the position is fetched again each time.
        showProgress();

        //获取adas 驾驶员位置信息
        mViewModel.getAdasDriverPosition();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_dsc_driver_position;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(DSC_DriverPositionActivity.this);
                break;
            case R.id.btn_save:
                showProgress();
                //保存adas 驾驶员位置信息
                mViewModel.setAdasDriverPosition(mRadioButtonRight.isChecked() ? 1 : 0);
                break;
        }
    }


}
