/*
 * Calibration home screen for one camera channel. It asks the view model what that channel is used
 * for and adjusts the menu to match. initViews reads the channel and the captured picture path
 * from the launching intent. doBusiness registers an observer and then requests the channel's use.
 * The result hides the buttons that do not fit, goes straight to kitchen-waste calibration, or
 * shows a dialog that closes the screen. Each calibration button forwards the same channel and
 * path extras to its activity.
 */
package com.prirotor.mdvr.direct.trash;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirotor.mdvr.direct.DotsCalibration.CalibrationUse;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.AIbaseActivity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.trash.faceCapture.TrashFaceCaptureCalibrationActivity;
import com.prirotor.mdvr.direct.trash.kitchenWaste.TrashKitchenWasteCalibrationActivity;
import com.prirotor.mdvr.direct.trash.rcs.TrashRcsCalibrationActivity;
import com.prirotor.mdvr.direct.trash.rcsp.TrashRcspCalibrationActivity;
import com.prirotor.mdvr.direct.trash.trashOverflow.TrashOverflowCalibrationActivity;

public class HuanweiCalibrationHomeActivity extends AIbaseActivity {

    /**
     * -1 until initViews replaces it with the intent's "channel" extra, which defaults to 0 when
     * absent.
     */
    private int currentChannel = -1;
    /**
     * Replaced in initViews by the "filePath" extra, which is null if the intent does not carry
     * one.
     */
    private String captureFilePath = "";

    @BindView(R.id.btn_rcsp)
    Button mBtnPassenger;
    @BindView(R.id.btn_kitchen_waste)
    Button mBtnKitchenWaste;
    @BindView(R.id.btn_rcs)
    Button mBtnTrashDump;
    @BindView(R.id.btn_trash_overflow)
    Button mBtnTrashOverflow;
    @BindView(R.id.wrap_layout)
    View layoutWrap;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_face_capture)
    Button mBtnFaceCapture;
    TrashRcsCalibrationViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {
        // doBusiness sends currentChannel to the view model, so it relies on these extras already
        // being read.
        currentChannel = getIntent().getIntExtra("channel", 0);
        captureFilePath = getIntent().getStringExtra("filePath");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_home_1;
    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        // Handles the channel-use reply and hides the progress indicator shown before the request.
        // With passenger use, kitchen-waste and overflow are hidden. With dump use, passenger and
        // kitchen-waste are hidden. With full use, dump and kitchen-waste are hidden. Face capture
        // is never hidden.
        mViewModel.liveData_getUseOfChannel.observe(this, integer -> {
            dismissProgress();
            if (integer == CalibrationUse.TRASH_PASSENGER.getValue()
                    || integer == CalibrationUse.KITCHEN_WASTE.getValue()
                    || integer == CalibrationUse.TRASH_DUMP.getValue()
                    || integer == CalibrationUse.TRASH_FULL.getValue()) {
                if (integer == CalibrationUse.TRASH_PASSENGER.getValue()) {
                    mBtnKitchenWaste.setVisibility(View.GONE);
                    mBtnTrashOverflow.setVisibility(View.GONE);
                } else if (integer == CalibrationUse.TRASH_DUMP.getValue()) {
                    mBtnPassenger.setVisibility(View.GONE);
                    mBtnKitchenWaste.setVisibility(View.GONE);
                } else if (integer == CalibrationUse.KITCHEN_WASTE.getValue()) {
                    // For kitchen-waste use the menu is hidden and its calibration activity is
                    // opened at once with the same extras.
                    layoutWrap.setVisibility(View.GONE);
                    Intent intent = new Intent(this, TrashKitchenWasteCalibrationActivity.class);
                    intent.putExtra("channel", currentChannel);
                    intent.putExtra("filePath", captureFilePath);
                    startActivity(intent);
                } else if (integer == CalibrationUse.TRASH_FULL.getValue()) {
                    mBtnTrashDump.setVisibility(View.GONE);
                    mBtnKitchenWaste.setVisibility(View.GONE);
                }
            } else {
                // Any other use value shows a dialog with no title and no cancel button, and
                // pressing OK finishes this activity.
                FragmentCommonDialog mFragmentCommonDialog = new FragmentCommonDialog();
                mFragmentCommonDialog.setCanceledOnTouchOutside(false);
                mFragmentCommonDialog.setShowCancelBtn(false);
                mFragmentCommonDialog.setVisibleTitle(false);
                mFragmentCommonDialog.setOnOKListener(() -> finish());
                mFragmentCommonDialog.setContent(getString(R.string.huanwei_null_use_tip));
                mFragmentCommonDialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        // The observer is registered before the request is sent, so the reply is handled by the
        // code above.
        showProgress();
        mViewModel.getChannelUse(currentChannel);
    }

    /**
     * Only the cases that create an intent start an activity, each with the channel and path
     * extras. Exit finishes the activity and leaves the intent null.
     */
    @OnClick({R.id.btn_face_capture, R.id.btn_rcsp, R.id.btn_rcs, R.id.btn_kitchen_waste, R.id.btn_trash_overflow, R.id.btn_exit})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_face_capture:
                intent = new Intent(this, TrashFaceCaptureCalibrationActivity.class);
                break;
            case R.id.btn_rcsp:
                intent = new Intent(this, TrashRcspCalibrationActivity.class);
                break;
            case R.id.btn_rcs:
                intent = new Intent(this, TrashRcsCalibrationActivity.class);
                break;
            case R.id.btn_trash_overflow:
                intent = new Intent(this, TrashOverflowCalibrationActivity.class);
                break;
        }
        if (intent != null) {
            intent.putExtra("channel", currentChannel);
            intent.putExtra("filePath", captureFilePath);
            startActivity(intent);
        }
    }
}
