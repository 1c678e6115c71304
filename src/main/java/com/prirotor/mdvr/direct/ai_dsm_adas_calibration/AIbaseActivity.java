/*
 * Base for the calibration screens. Each instance pushes itself onto a stack shared by all
 * subclasses and gets a SmartpadAiCalibrationViewModel scoped to itself. toHome uses the stack to
 * close the whole flow at once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;

import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

import java.util.Stack;

abstract public class AIbaseActivity extends BaseActivity {
    protected SmartpadAiCalibrationViewModel mViewModel;

    /**
     * Shared by all subclasses. An entry is removed by toHome or when its screen is destroyed.
     */
    static Stack<BaseActivity> mActivityStack = new Stack<>();

    /**
     * With an empty stack, only this screen is finished and the calibration state is left
     * unchanged. Otherwise every stacked screen, this one included, is popped and finished, and
     * then the state is reset to NONE. The context argument is not used.
     */
    public void toHome(Context context){//back to home page
        if (mActivityStack.isEmpty()) {
            finish();
            return;
        }
        do {
            Activity activity = mActivityStack.pop();
            activity.finish();
        } while (!mActivityStack.isEmpty());
        Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.NONE;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityStack.push(this);
        // The view model is assigned before super.onCreate, so the field is already set while the
        // base class's onCreate runs.
        mViewModel =
                ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mActivityStack.remove(this);
        super.onDestroy();
    }


}
