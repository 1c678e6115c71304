/*
 * Lets the user read and save a left-or-right driver position through the shared view model.
 * onStart shows progress and asks for the stored value, the get observer checks the matching radio
 * button, and the save button sends the choice, with the set observer showing a success or failure
 * toast. Each observer skips null and then writes null back into its LiveData, so a reply is
 * handled once and is not replayed when the observer attaches again. An error on liveData_onError
 * only hides the progress indicator.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

/**
 * DSC 驾驶员位置设置界面
 *
 */
public class DSC_DriverPositionActivity extends AIbaseActivity {

    /**
     * 退出按钮
     */
    Button mBtnExit;

    /**
     * 保存按钮
     */
    Button mBtnSave;
    /**
     * Bound to rg_adas_unit by the view binding; the left and right buttons below are its two
     * choices.
     */
    RadioGroup mRadioGroup;
    /**
     * 选择左侧
     */
    RadioButton mRadioButtonLeft;
    /**
     * 选择右侧
     */
    RadioButton mRadioButtonRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_dsc_driver_position;
    }

    @Override
    public void initViews(View... views) {

        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {

        });
    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel.liveData_getAdasDriverPosition.observe(this, result -> {
            // Null is the reset value written at the end of this observer, so it is skipped rather
            // than read as a reply.
            if (result == null) return;
            dismissProgress();
            // Only 0 means left; any other value, not just 1, checks the right button.
            if (result == 0) {
                mRadioButtonLeft.setChecked(true);
            } else {
                mRadioButtonRight.setChecked(true);
            }
            mViewModel.liveData_getAdasDriverPosition.setValue(null);
        });

        mViewModel.liveData_setAdasDriverPosition.observe(this, result -> {
            if (result == null) return;
            dismissProgress();
            if (result == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            mViewModel.liveData_setAdasDriverPosition.setValue(null);
        });

        mViewModel.liveData_onError.observe(this, errorCode -> dismissProgress());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reads the stored position again and
        // replaces any unsaved choice.
        showProgress();
        mViewModel.getAdasDriverPosition();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_save:
                showProgress();
                // Sends 1 for right and 0 otherwise, the same coding the get observer reads back.
                mViewModel.setAdasDriverPosition(mRadioButtonRight.isChecked() ? 1 : 0);
                break;
            default:
                break;
        }
    }
}
