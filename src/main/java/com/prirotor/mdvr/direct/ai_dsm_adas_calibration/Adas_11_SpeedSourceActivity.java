/*
 * Lets the user pick the speed source during ADAS calibration: it reads the current setting from
 * the view model and writes the chosen one back. Spinner positions and device values differ above
 * position 1, so values are mapped both ways. Device values 4 and 6 show as positions 2 and 3, and
 * positions 2 and 3 are sent as 4 and 6. A successful write ends calibration, returns home and
 * sets the shared done flag.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

/**
 * 速度源选择
 */
public class Adas_11_SpeedSourceActivity extends AIbaseActivity {


    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.btn_spinner)
    ImageButton mBtnSpinner;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_11_speed;
    }

    @Override
    public void initViews(View... view) {
        // The option list depends on the login's main type: type 159 gets its own array, and every
        // other type gets the default one.
        int arrayId = R.array.speed_source_x1;
        int loginType = GlobalDataUtils.getInstance().getLoginResult().getMainType();
        if (loginType == 159) {//C6dai
            arrayId = R.array.speed_source_c6dai;

        }
        String[] sourceArray = getResources().getStringArray(arrayId);
        mSpinner.setAdapter(new ArrayAdapter<String>(
                this,
                R.layout.spinner_textview, sourceArray));

    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel.liveData_getSpeedConfig.observe(this, speedConfig -> {
            int sf = speedConfig.getSF();
            if (sf == 6) sf = 3;
            else if (sf == 4) sf = 2;
            else if(sf > mSpinner.getAdapter().getCount() - 1) sf = mSpinner.getAdapter().getCount() - 1;

            mSpinner.setSelection(sf);

        });
        mViewModel.getSpeedAlarmTriggerSource();
        mViewModel.liveData_setSpeedConfigResult.observe(this, result -> {
            // The progress shown when Next was pressed is dismissed for every result. Only 0
            // counts as success; any other value leaves the user on this screen.
            dismissProgress();
            if (result == 0) {
                Toast.makeText(this, getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
                toHome(this);
                Constant.IS_ADAS_CALIBRATE_OK = true;
            }
        });
    }


    @OnClick({R.id.btn_spinner, R.id.btn_exit, R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_spinner:
                // The image button opens the dropdown by clicking the spinner itself.
                mSpinner.performClick();
                break;
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_next:
            {
                showProgress();
                int speedSource = mSpinner.getSelectedItemPosition();
                // Positions 0 and 1 are sent unchanged.
                if (speedSource == 2) speedSource = 4;
                else if (speedSource == 3) speedSource = 6;

                mViewModel.setSpeedConfig(speedSource);
                break;
            }
            case R.id.btn_previous:
                finish();
                break;
        }
    }

}
