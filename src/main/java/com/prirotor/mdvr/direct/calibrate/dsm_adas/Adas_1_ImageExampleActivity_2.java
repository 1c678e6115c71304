/*
 * Shows the second ADAS example picture, using the same layout as the first example. initViews
 * loads the drawable id from the "img" extra and hides both exit and next. It then ties previous
 * to the parent's start and end, which centres it horizontally. Previous finishes this screen and
 * returns to the first example.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

public class Adas_1_ImageExampleActivity_2 extends AIbaseActivity {

    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    ImageView mImageEg;
    ConstraintLayout mLayoutConstraint;

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_2_eg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {
        Intent intent=getIntent();
        // The default of 0 stands for no extra. In that case the image keeps whatever the layout
        // sets.
        int imgid=intent.getIntExtra("img",0);
        if (imgid!=0)
            mImageEg.setImageResource(imgid);
        mBtnExit.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
        ConstraintSet set = new ConstraintSet();
        // Starts from a copy of the existing constraints, so only previous's horizontal anchors
        // change.
        set.clone(mLayoutConstraint);//将之前的布局内容导入到set
        set.connect(R.id.btn_previous,ConstraintSet.START,ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(R.id.btn_previous,ConstraintSet.END,ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.applyTo(mLayoutConstraint);//应用set到布局
    }

    @Override
    public void doBusiness(Context mContext) {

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
            // This case opens Adas_2_setHeightActivity. Its button is set to GONE in initViews.
            case R.id.btn_next:
                intent = new Intent(this, Adas_2_setHeightActivity.class);
                startActivity(intent);
                break;
        }
    }
}
