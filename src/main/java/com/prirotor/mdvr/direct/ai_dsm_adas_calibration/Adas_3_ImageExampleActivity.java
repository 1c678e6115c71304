/*
 * Shows one example image during ADAS calibration, using the drawable resource id passed in the
 * intent's img extra. Exit and Next are hidden and Previous is centred, so the visible screen only
 * offers going back.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.prirotor.mdvr.direct.R;

/**
 * 展示预览示例图片
 */
public class Adas_3_ImageExampleActivity extends AIbaseActivity {
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.image_eg)
    ImageView mImageEg;
    @BindView(R.id.layout_constraint)
    ConstraintLayout mLayoutConstraint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_2_eg;
    }

    @Override
    public void initViews(View... view) {
        Intent intent = getIntent();
        // 0 means no image was passed, and the ImageView then keeps whatever the layout gives it.
        int imgRes = intent.getIntExtra("img", 0);
        if (imgRes != 0) {
            mImageEg.setImageResource(imgRes);
        }
        // GONE also takes the buttons out of layout, so they use no space.
        mBtnExit.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
        // Cloning the current constraints keeps every other rule. Only Previous's start and end
        // are tied to the parent's edges, which centres it horizontally, and the set is then
        // applied back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mLayoutConstraint);
        constraintSet.connect(R.id.btn_previous, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.btn_previous, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.applyTo(mLayoutConstraint);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                // This can be reached only if btn_next is made visible again, since initViews
                // hides it.
                startActivity(new Intent(this, Adas_4_calibraModeActivity.class));
                break;
        }
    }
}
