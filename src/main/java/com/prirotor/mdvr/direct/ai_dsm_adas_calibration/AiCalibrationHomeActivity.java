/*
 * Serves as the menu for the calibration tools. Each button opens one calibration or preview
 * screen. initViews hides every button whose VersionManager flag is off. The DSC button is also
 * hidden when the login result reports an older platform. doBusiness turns off video mosaic on
 * entry. Clicks arrive through onViewClicked, which maps the button id to the target activity.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.DotsCalibration.Dots_PreviewActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.busParking.BusParking_PreviewActivity;
import com.prirotor.mdvr.direct.c27Calibration.C27_PreviewActivity;
import com.prirotor.mdvr.direct.c28_1062.C28_1062_PreviewActivity;
import com.prirotor.mdvr.direct.c28calibrate.C28PreviewActivity;
import com.prirotor.mdvr.direct.c34Calibration.C34_PreviewActivity;
import com.prirotor.mdvr.direct.driverRegist.DriverRegist_PreviewActivity;
import com.prirotor.mdvr.direct.trash.HuanweiPreviewActivity;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.yuntai.Yuntai_PreviewActivity;

/**
 * The button fields are assigned by AiCalibrationHomeActivity_ViewBinding before initViews reads
 * them.
 */
public class AiCalibrationHomeActivity extends AIbaseActivity {

    Button mBtnExit;
    Button mBtnAdas;
    Button mBtnDsm;
    Button mBtnBsd;
    Button mBtnC34;
    Button mBtnHuanwei;
    Button mBtn4Dots;
    Button mBtnDriverRegist;
    Button mBtnC27;
    Button mBtnYunTai;
    Button mBtnBusParking;
    Button mBtn718C28;
    Button mBtnDSC;
    Button mBtn1062C28;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViews(View... view) {

        // Each check hides one entry independently, so any combination of entries can be shown.
        if (!VersionManager.preview_showC34Calibrate) {
            mBtnC34.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showAdasCalibrate) {
            mBtnAdas.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showDsmCalibrate) {
            mBtnDsm.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showDriverRegistCalibrate) {
            mBtnDriverRegist.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_show4DotsCalibrate) {
            mBtn4Dots.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showC27Calibrate) {
            mBtnC27.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showTripodHeadCalibrate) {
            mBtnYunTai.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showSanitationCalibrate) {
            mBtnHuanwei.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showBusParkingCalibrate) {
            mBtnBusParking.setVisibility(View.GONE);
        }

        if (!VersionManager.preview_showC28Calibrate) {
            mBtn718C28.setVisibility(View.GONE);
        }
        if (!VersionManager.preview_showBSDCalibrateEntrance) {
            mBtnBsd.setVisibility(View.GONE);
        }

        // Unlike AiBasePreviewActivity, this line reads the login result without a null check, so
        // it must already be present. The button shows only when both the flag is on and the
        // platform version is new.
        if (!VersionManager.preview_showDscCalibrate || !GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
            mBtnDSC.setVisibility(View.GONE);
        }

        if(!VersionManager.preview_show1062C28Calibrate){
            mBtn1062C28.setVisibility(View.GONE);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_home_1;
    }


    @Override
    public void doBusiness(Context mContext) {
        // Runs each time this menu's business setup runs, before any calibration screen is opened
        // from it.
        GeneralImpl.getInstance().disableVideoMosaic();
    }

    public void onViewClicked(View view) {
        // Stays null for exit and for any unmatched id, so nothing is started in those cases.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.btn_exit:
                // Exit finishes this menu without starting another screen.
                finish();
                break;

            case R.id.btn_adas:
                intent = new Intent(this, Adas_choose_channel_PreviewActivity.class);
                break;

            case R.id.btn_dsm:
                intent = new Intent(this, Dsm_choose_channel_PreviewActivity.class);
                break;

            case R.id.btn_bsd:
                intent = new Intent(this, Bsd_1_ChooseActivity.class);
                break;

            case R.id.btn_c34:
                intent = new Intent(this, C34_PreviewActivity.class);
                break;

            case R.id.btn_driver_regist:
                intent = new Intent(this, DriverRegist_PreviewActivity.class);
                break;

            case R.id.btn_4_dots:
                intent = new Intent(this, Dots_PreviewActivity.class);
                break;

            case R.id.btn_huanwei:
                intent = new Intent(this, HuanweiPreviewActivity.class);
                break;

            case R.id.btn_c27:
                intent = new Intent(this, C27_PreviewActivity.class);
                break;

            case R.id.btn_yuntai:
                intent = new Intent(this, Yuntai_PreviewActivity.class);
                break;

            case R.id.btn_bus_parking:
                intent = new Intent(this, BusParking_PreviewActivity.class);
                break;

            case R.id.btn_c28:
                intent = new Intent(this, C28PreviewActivity.class);
                break;

            case R.id.btn_dsc:
                intent = new Intent(this, DSC_previewActivity.class);
                break;

            case R.id.btn_1062_c28:
                intent = new Intent(this, C28_1062_PreviewActivity.class);
                break;

        }
        // Only the calibration buttons produce an intent. Each click starts a new screen on top of
        // this menu.
        if (intent != null) startActivity(intent);
    }
}
