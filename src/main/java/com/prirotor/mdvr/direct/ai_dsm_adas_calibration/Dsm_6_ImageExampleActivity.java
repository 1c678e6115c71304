/*
 * Shows a DSM example image inside the layout shared with the ADAS example step. initViews swaps
 * in the DSM image, hides Exit and Next, and re-anchors Previous to both parent edges so the only
 * visible button sits centred horizontally.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

public class Dsm_6_ImageExampleActivity extends AIbaseActivity {
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    ImageView mImageEg;
    ConstraintLayout mLayoutConstraint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews(View... views) {
        mImageEg.setImageResource(R.drawable.img_dsm_eg_2);
        mBtnExit.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
        // Cloning copies the layout's current constraints, so applyTo changes only the two
        // connections set here.
        ConstraintSet set  = new ConstraintSet();
        set.clone(mLayoutConstraint);
        set.connect(R.id.btn_previous,ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT);
        // With left and right both tied to the parent, Previous is centred horizontally.
        set.connect(R.id.btn_previous,ConstraintSet.RIGHT,ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.applyTo(mLayoutConstraint);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_2_eg;
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_previous:
                finish();
                break;
            // Next is hidden by initViews but still bound; it closes the screen like Previous.
            case R.id.btn_next:
                finish();
                break;
            case R.id.btn_exit:
                toHome(this);
                break;
        }
    }
}
