/*
 * Shows the first ADAS example picture on a layout it shares with the second example screen.
 * initViews loads the drawable id passed as "img" and hides exit. It then pins previous to the
 * parent's start and next to the parent's end, so the two remaining buttons sit at the edges.
 * Previous closes this screen, and next opens the second example with the second picture.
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

public class Adas_1_ImageExampleActivity_1 extends AIbaseActivity {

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
        // A missing extra reads as 0, and 0 leaves the layout's own image in place.
        int imgid=intent.getIntExtra("img",0);
        if (imgid!=0)
            mImageEg.setImageResource(imgid);
        mBtnExit.setVisibility(View.GONE);
        // clone copies every current constraint, so only the two connections below change. applyTo
        // writes the result back to the layout.
        ConstraintSet set = new ConstraintSet();
        set.clone(mLayoutConstraint);//将之前的布局内容导入到set
        set.connect(R.id.btn_previous,ConstraintSet.START,ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(R.id.btn_next,ConstraintSet.END,ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.applyTo(mLayoutConstraint);//应用set到布局
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_exit:
                // toHome comes from the base class. This button is set to GONE in initViews.
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:

                intent = new Intent(this, Adas_1_ImageExampleActivity_2.class);
                intent.putExtra("img",R.drawable.img_adas_eg_2);
                startActivity(intent);
                break;
        }
    }
}
