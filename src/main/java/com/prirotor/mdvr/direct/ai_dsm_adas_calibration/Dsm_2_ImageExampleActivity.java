/*
 * First DSM calibration page, showing an example picture. initViews relies on the bound fields
 * being filled. It hides exit and next and re-anchors the previous button to both sides of the
 * parent, so that button sits centred on its own. Clicks arrive through onViewClicked.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;

public class Dsm_2_ImageExampleActivity extends AIbaseActivity {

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
        mImageEg.setImageResource(R.drawable.img_dsm_eg_1);
        //设置第1页不出现 退出按钮和下一步按钮
        mBtnExit.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);

        // Cloning copies the layout's current constraints, so only the two horizontal edges of
        // btn_previous change; anchoring left and right to the parent centres it horizontally once
        // applyTo runs.
        ConstraintSet set = new ConstraintSet();
        set.clone(mLayoutConstraint);
        set.connect(R.id.btn_previous, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(R.id.btn_previous, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.applyTo(mLayoutConstraint);
    }

    /**
     * Nothing to load; the page content is fixed by initViews.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_2_eg;
    }


    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                // Starts the position step and passes a drawable id under the key "img".
                intent = new Intent(this, Dsm_3_PositionActivity.class);
                intent.putExtra("img",R.drawable.img_adas_eg_2);
                startActivity(intent);
                break;
        }
    }
}
