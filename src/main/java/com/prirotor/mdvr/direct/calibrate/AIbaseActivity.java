/*
 * Base for the calibration screens: each instance pushes itself onto a stack shared by every
 * subclass when created, removes itself when destroyed, and gets a SmartpadAiCalibrationViewModel
 * scoped to itself. toHome uses that stack to finish all open calibration screens at once and
 * reset the shared calibration state to NONE.
 */
package com.prirotor.mdvr.direct.calibrate;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;

import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.common.Constant;

import java.util.Stack;

public abstract class AIbaseActivity extends BaseActivity {

    protected SmartpadAiCalibrationViewModel mViewModel;
    /**
     * Static, so one stack is shared by all subclass instances, with the newest screen on top.
     */
    static Stack<BaseActivity> mActivityStack = new Stack<>();


    public void toHome(Context context) {
        // With an empty stack only this screen is finished, and the calibration state is left
        // unchanged.
        if (mActivityStack.isEmpty()){
            finish();
            return;
        }
        // Pops and finishes every stacked activity, including this one. Activities finished in
        // other ways are removed from the stack in onDestroy.
        do {
            BaseActivity baseActivity = mActivityStack.pop();
            baseActivity.finish();
        } while (!mActivityStack.isEmpty());
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityStack.push(this);
        mViewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mActivityStack.remove(this);
        super.onDestroy();
    }
}
