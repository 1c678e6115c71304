/*
 * Offers a calibration menu for one channel, showing only the buttons that fit the channel's
 * configured use and platform, and launching the chosen calibration activity. The flow is
 * asynchronous: doBusiness registers observers and requests the configuration, the configuration
 * observer records platformType and then asks for the channel's use, and the use observer picks
 * the buttons, shows a blocking dialog, or opens a calibration screen directly. Clicks read the
 * same platformType, currentChannel and captureFilePath fields, so those must already be set when
 * a button appears. Every launched activity receives the same "channel" and "filePath" extras.
 */
package com.prirotor.mdvr.direct.calibrate.trash;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse;
import com.prirotor.mdvr.direct.calibrate.trash.faceCapture.TrashFaceCaptureCalibrationActivity;
import com.prirotor.mdvr.direct.calibrate.trash.faceCapture.TrashFaceCaptureCalibrationActivityNovatek;
import com.prirotor.mdvr.direct.calibrate.trash.kitchenWaste.TrashKitchenWasteCalibrationActivity;
import com.prirotor.mdvr.direct.calibrate.trash.rcs.TrashRcsCalibrationActivity;
import com.prirotor.mdvr.direct.calibrate.trash.rcs.TrashRcsCalibrationActivityNovatek;
import com.prirotor.mdvr.direct.calibrate.trash.rcsp.TrashRcspCalibrationActivity;
import com.prirotor.mdvr.direct.calibrate.trash.rcsp.TrashRcspCalibrationActivityNovatek;
import com.prirotor.mdvr.direct.calibrate.trash.trashOverflow.TrashOverflowCalibrationActivity;
import com.prirotor.mdvr.direct.calibrate.trash.trashOverflow.TrashOverflowCalibrationActivityNovatek;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 垃圾投递AI标定入口页
 */

public class HuanweiCalibrationHomeActivity extends AIbaseActivity {

    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_rcs)
    Button mBtnTrashDump;
    @BindView(R.id.btn_kitchen_waste)
    Button mBtnKitchenWaste;
    @BindView(R.id.btn_rcsp)
    Button mBtnPassenger;
    @BindView(R.id.btn_face_capture)
    Button mBtnFaceCapture;
    @BindView(R.id.btn_trash_overflow)
    Button mBtnTrashOverflow;
    @BindView(R.id.wrap_layout)
    View layoutWrap;
    @BindView(R.id.btn_trash_collection)
    Button mBtnTrashCollection;

    /**
     * Supplies both LiveData streams observed in doBusiness; it is created there, so it is null
     * until doBusiness runs.
     */
    TrashRcsCalibrationViewModel mViewModel;
    /**
     * Holds -1 only until initViews replaces it with the "channel" extra, which defaults to 0. It
     * is used as the index into the configuration list and forwarded to every child activity.
     */
    private int currentChannel = -1;
    /**
     * Forwarded unchanged to child activities; it becomes null when the launching intent has no
     * "filePath" extra, because getStringExtra returns null for a missing key.
     */
    private String captureFilePath = "";
    /**
     * Stays 0 until the configuration arrives. A value of 1 selects the ...Novatek activity
     * variants and a different button set; any other value takes the default branch.
     */
    private int platformType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_home_1;
    }

    @Override
    public void initViews(View... vViews) {
        //获取外部传递过来的业务通道参数
        currentChannel = getIntent().getIntExtra("channel", 0);
        captureFilePath = getIntent().getStringExtra("filePath");
    }

    @Override
    public void doBusiness(Context mContext) {
        // Observers are registered before the request at the end of this method, so no result is
        // missed.
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        mViewModel.liveData_getUseOfChannel.observe(this, value -> {
            dismissProgress();
            // Any use outside these five values means the channel cannot be calibrated here.
            if (value != CalibrationUse.TRASH_PASSENGER.getValue() && value != CalibrationUse.KITCHEN_WASTE.getValue() && value != CalibrationUse.TRASH_DUMP.getValue() && value != CalibrationUse.TRASH_FULL.getValue() && value != CalibrationUse.TRASH_COLLECTION.getValue()) {
                FragmentCommonDialog dialog = new FragmentCommonDialog();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setShowCancelBtn(false);
                dialog.setVisibleTitle(false);
                // The dialog has no cancel button and ignores outside touches, so pressing OK,
                // which finishes this activity, is the only way to leave.
                dialog.setOnOKListener(this::finish);
                dialog.setContent(getString(R.string.huanwei_null_use_tip));
                dialog.show(getSupportFragmentManager(), "dialog");
            } else {
                // Example: passenger use with platformType 1 shows only face capture; with
                // platformType 0 it shows dump, passenger and face capture.
                if (value == CalibrationUse.TRASH_PASSENGER.getValue()) {
                    if (platformType == 1) {
                        mBtnFaceCapture.setVisibility(View.VISIBLE);
                    } else {
                        mBtnTrashDump.setVisibility(View.VISIBLE);
                        mBtnPassenger.setVisibility(View.VISIBLE);
                        mBtnFaceCapture.setVisibility(View.VISIBLE);
                    }
                } else if (value == CalibrationUse.TRASH_DUMP.getValue()) {
                    if (platformType == 1) {
                        mBtnTrashDump.setVisibility(View.VISIBLE);
                        mBtnPassenger.setVisibility(View.VISIBLE);
                        mBtnTrashOverflow.setVisibility(View.VISIBLE);
                    } else {
                        mBtnTrashDump.setVisibility(View.VISIBLE);
                        mBtnFaceCapture.setVisibility(View.VISIBLE);
                        mBtnTrashOverflow.setVisibility(View.VISIBLE);
                    }
                } else if (value == CalibrationUse.KITCHEN_WASTE.getValue()) {
                    // Kitchen waste has no menu: the wrapper is hidden and its calibration screen
                    // opens at once. This activity stays underneath, so Back returns to an empty
                    // page.
                    layoutWrap.setVisibility(View.GONE);
                    Intent intent = new Intent(HuanweiCalibrationHomeActivity.this, TrashKitchenWasteCalibrationActivity.class);
                    intent.putExtra("channel", currentChannel);
                    intent.putExtra("filePath", captureFilePath);
                    startActivity(intent);
                } else if (value == CalibrationUse.TRASH_FULL.getValue()) {
                    mBtnPassenger.setVisibility(View.VISIBLE);
                    mBtnFaceCapture.setVisibility(View.VISIBLE);
                    mBtnTrashOverflow.setVisibility(View.VISIBLE);
                } else if (value == CalibrationUse.TRASH_COLLECTION.getValue()) {
                    // The collection button is made visible, but the wrapper holding it is hidden
                    // next, and the calibration screen opens directly.
                    mBtnTrashCollection.setVisibility(View.VISIBLE);
                    layoutWrap.setVisibility(View.GONE);
                    Intent intent = new Intent(HuanweiCalibrationHomeActivity.this, TrashCollectionCalibrationActivity.class);
                    intent.putExtra("channel", currentChannel);
                    intent.putExtra("filePath", captureFilePath);
                    startActivity(intent);
                }
            }
            // Requests a redraw from the observer after visibility changes, using the post variant
            // that may be called off the UI thread.
            layoutWrap.postInvalidate();
        });
        // The spinner is dismissed only when the channel use arrives, which covers both requests
        // in the chain.
        showProgress();
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, value -> {
            // platformType must be set here, before getChannelUse, because the use observer and
            // the click handler both branch on it.
            platformType = value.get(currentChannel).getPlatformType();
            mViewModel.getChannelUse(currentChannel);
        });
        // Starts the chain: configuration, then channel use, then the button setup.
        mViewModel.getHuanweiConfig();
    }


    @OnClick({
            R.id.btn_exit,
            R.id.btn_rcs,
            R.id.btn_kitchen_waste,
            R.id.btn_rcsp,
            R.id.btn_face_capture,
            R.id.btn_trash_overflow
    })
    public void onViewClicked(View view) {
        // Stays null for exit, kitchen waste and unknown ids, so nothing is started for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                break;
            // This case has no break, so execution continues into the kitchen waste case, which
            // only breaks and keeps the intent chosen here.
            case R.id.btn_rcs:
                if (platformType == 1) {
                    intent = new Intent(this, TrashRcsCalibrationActivityNovatek.class);
                } else {
                    intent = new Intent(this, TrashRcsCalibrationActivity.class);
                }
            // The kitchen waste button starts nothing from here; kitchen waste is opened only from
            // the use observer.
            case R.id.btn_kitchen_waste:
                break;
            case R.id.btn_rcsp:
                if (platformType == 1) {
                    intent = new Intent(this, TrashRcspCalibrationActivityNovatek.class);
                } else {
                    intent = new Intent(this, TrashRcspCalibrationActivity.class);
                }
                break;
            case R.id.btn_face_capture:
                //人脸抓拍
                if (platformType == 1) {
                    intent = new Intent(this, TrashFaceCaptureCalibrationActivityNovatek.class);
                } else {
                    intent = new Intent(this, TrashFaceCaptureCalibrationActivity.class);
                }
                break;
            case R.id.btn_trash_overflow:
                if (platformType == 1) {
                    intent = new Intent(this, TrashOverflowCalibrationActivityNovatek.class);
                } else {
                    intent = new Intent(this, TrashOverflowCalibrationActivity.class);
                }
                break;
            default:
                break;
        }
        // Every calibration screen receives the same channel and file path this activity was
        // given.
        if (intent != null) {
            intent.putExtra("channel", currentChannel);
            intent.putExtra("filePath", captureFilePath);
            startActivity(intent);
        }
    }
}
