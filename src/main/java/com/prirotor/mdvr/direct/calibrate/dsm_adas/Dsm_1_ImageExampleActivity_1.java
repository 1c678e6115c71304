/*
 * Shows one DSM example picture with only a back button. initViews sets the image, hides exit and
 * next, and re-anchors the previous button to both edges of the parent so it sits centred.
 * Previous closes this screen, and no data is read from the view model.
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

/**
 * DSM示例图片
 *
 */
public class Dsm_1_ImageExampleActivity_1 extends AIbaseActivity {

    /**
     * 退出
     */
    Button mBtnExit;
    /**
     * 上一步
     */
    Button mBtnPrevious;
    /**
     * 下一步
     */
    Button mBtnNext;
    /**
     * 图片
     */
    ImageView mImageEg;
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
    public void initViews(View... views) {
        mImageEg.setImageResource(R.drawable.img_dsm_eg_1);
        // Exit and next become GONE, so only previous can be clicked.
        mBtnExit.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
        // clone copies the layout's current constraints so only the two connections below change;
        // applyTo writes the result back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mLayoutConstraint);
        // Tying both the left and right edges to the parent centres the previous button
        // horizontally.
        constraintSet.connect(R.id.btn_previous, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.btn_previous, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.applyTo(mLayoutConstraint);
    }

    @Override
    public void doBusiness(Context mContext) {
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_next:
                Intent toAdas2EgIntent = new Intent(this, Dsm_2_PositionActivity.class);

                toAdas2EgIntent.putExtra("img", R.drawable.img_adas_eg_2);
                startActivity(toAdas2EgIntent);
                break;
            case R.id.btn_previous:
                // Returns to the screen that started this one, such as Dsm_1_MessageActivity.
                finish();
                break;
            default:
                break;
        }
    }
}
