/*
 * Shows an informational step of the ADAS calibration flow and dispatches its four buttons. Exit
 * returns home, learn more opens the document screen and previous closes this screen. Next marks
 * the shared calibration state as ADAS and opens the preview step for the ADAS channel. The views
 * and the click routing are set from outside through the fields and onViewClicked(View).
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Adas_3_learnMoreActivity extends AIbaseActivity {


    Button mBtnExit;
    Button mBtnLearnMore;
    Button mBtnPrevious;
    Button mBtnNext;

    @Override
    public void initViews(View... views) {

    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_3_learn_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_learn_more:
                startActivity(new Intent(this, Adas_3_DocActivity_1.class));
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                // The preview step only moves on when this shared state is ADAS, so it must be set
                // before that screen starts.
                Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.ADAS;   //设置当前处于ADAS校准模式
                Intent intent = new Intent(this, Adas_4_PreviewActivity.class);
                int adasChannel = Constant.ADAS_CHANNEL;
                intent.putExtra("channel", adasChannel);
                startActivity(intent);
                break;
        }
    }
}
