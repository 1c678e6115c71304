/*
 * Lets the user pick which of four BSD directions to calibrate, or leave the screen. A chosen
 * direction is written to the shared static Constant.BSD_CURRENT_DIRECTION. The common preview
 * activity is then opened with BSDCalibrationActivity's class name as its PARAM_CLASS extra.
 * BSDCalibrationActivity reads that static value, so it must be set before that activity starts.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_articulated;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity;
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Bsd_1_ChooseActivity_Articulated extends AIbaseActivity {
    /**
     * Package-private so the view binding in this package can assign them; nothing in this class
     * reads them.
     */
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnLeft;
    Button mBtnRight;
    Button mBtnLeft2;
    Button mBtnRight2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_choose_articulated;
    }

    @Override
    public void initViews(View... view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Any id not listed falls through with no effect; the two second-direction buttons differ from
     * the first pair only in the constant they store.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this); //退出到上一级（首页）
                break;
            case R.id.btn_previous:
                // Unlike exit, this finishes only this activity and returns to whatever started
                // it.
                finish();
                break;
            case R.id.btn_left:
                Constant.BSD_CURRENT_DIRECTION=Constant.BSD_DIRECTION_LEFT;
                toBsdPreview();
                break;
            case R.id.btn_right:
                Constant.BSD_CURRENT_DIRECTION=Constant.BSD_DIRECTION_RIGHT;
                toBsdPreview();
                break;
            case R.id.btn_left_2:
                Constant.BSD_CURRENT_DIRECTION=Constant.BSD_DIRECTION_LEFT_SECOND;
                toBsdPreview();
                break;
            case R.id.btn_right_2:
                Constant.BSD_CURRENT_DIRECTION=Constant.BSD_DIRECTION_RIGHT_SECOND;
                toBsdPreview();
                break;
        }
    }

    private void toBsdPreview() {
        // No direction is put in the intent; the receiver relies on the static value set just
        // before this call.
        Intent intent = new Intent(this, CommonCalibrateModePreviewActivity.class);
        intent.putExtra("PARAM_CLASS", BSDCalibrationActivity.class.getName());
        startActivity(intent);
    }
}
