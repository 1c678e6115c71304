/*
 * Displays the height example layout with one working back step. The view binding fills the button
 * and layout fields and sends every button click to onViewClicked, which only finishes the screen
 * or goes home.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

/**
 * Height example screen; exit is hidden and next has no case, so only previous does anything.
 */
public class Adas_2_ImageExampleActivity extends AIbaseActivity {
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    /**
     * Filled by the view binding but never read in this class.
     */
    ConstraintLayout mLayoutConstraint;

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_height_2_eg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initViews(View... views) {
        mBtnExit.setVisibility(View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case cannot be reached here because initViews hides the exit button.
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;

        }
    }
}
