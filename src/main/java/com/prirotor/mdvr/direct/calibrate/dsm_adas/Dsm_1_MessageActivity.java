/*
 * Explanation screen of the DSM steps that only navigates. Exit goes home, the example button
 * opens Dsm_1_ImageExampleActivity_1, next opens Dsm_2_PositionActivity, and previous closes this
 * screen. It sets up no views and asks nothing of the view model.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

/**
 * DSM 说明界面
 *
 */
public class Dsm_1_MessageActivity extends AIbaseActivity {

    /**
     * 退出按钮
     */
    Button mBtnExit;
    /**
     * 上一步按钮
     */
    Button mBtnPrevious;
    /**
     * 示例图片按钮
     */
    Button mBtnEg;
    /**
     * 下一步按钮
     */
    Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_1_message;
    }

    @Override
    public void initViews(View... views) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_eg:
                Intent toDsm1ImageIntent = new Intent(this, Dsm_1_ImageExampleActivity_1.class);
                // The example screen finishes itself on previous, so the user comes back here,
                // since this screen stays below it.
                startActivity(toDsm1ImageIntent);
                break;
            case R.id.btn_next:
                Intent toDsm2Intent = new Intent(this, Dsm_2_PositionActivity.class);
                // Started with no extras; Dsm_2_PositionActivity reads the stored camera position
                // itself.
                startActivity(toDsm2Intent);
                break;
            case R.id.btn_previous:
                finish();
                break;
            default:
                break;
        }
    }
}
