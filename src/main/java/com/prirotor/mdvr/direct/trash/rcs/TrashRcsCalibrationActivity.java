/*
 * Calibration screen for one camera channel: it loads the channel's stored area through the view
 * model, lets the user choose the mounting side and then edit a front box or draw side points, and
 * saves either one back. initViews reads the channel and image path from the intent, wires the
 * radio group, and observes errors, the loaded config and the save result before requesting the
 * config. When the config arrives, the radio button matching the setup position is checked, and
 * that re-enters the radio listener. onViewClicked saves the front box with side code 3, or checks
 * and converts the side points before saving them with the chosen side code.
 */
package com.prirotor.mdvr.direct.trash.rcs;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.trash.TrashRcsCalibrationViewModel;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.util.List;

public class TrashRcsCalibrationActivity extends BaseActivity {

    TrashRcsCalibrationImageView mImageFront;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnSave;
    RadioButton mTextFront;
    RadioButton mTextLeftSide;
    RadioButton mTextRightSide;
    RadioGroup mRadioGroupPassenger;
    Group mGroupFront;
    Group mGroupSide;
    Button mBtnBack;
    Button mBtnRedraw;
    Button mBtnPrevious;
    Button mBtnUpload;
    DotsCalibrationImageView mImageSide;

    TrashRcsCalibrationViewModel mViewModel;
    /**
     * Index into the loaded channel list, taken from the intent.
     */
    int currentChannel = -1;
    /**
     * Function area at index 1 of the current channel; uploads copy its enable flag, and redraw
     * zeroes its corners.
     */
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    int ColorSaved = Color.GREEN;
    int ColorEdit = Color.RED;

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_rcs_calibration;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void initViews(View... v) {
        // Falls back to channel 0 when the intent carries no value.
        currentChannel = getIntent().getIntExtra("channel", 0);
        String filePath = getIntent().getStringExtra("filePath");
        mImageFront.setImagePath(filePath);
        mImageSide.setImageResource(filePath);

        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        // Also fires when the config observer calls setChecked, not only on a user tap.
        mRadioGroupPassenger.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.text_left_side) {

                mGroupFront.setVisibility(View.GONE);
                mGroupSide.setVisibility(View.VISIBLE);


            } else if (i == R.id.text_right_side) {
                mGroupFront.setVisibility(View.GONE);
                mGroupSide.setVisibility(View.VISIBLE);

            } else if (i == R.id.text_front) {
                mGroupFront.setVisibility(View.VISIBLE);
                mGroupSide.setVisibility(View.GONE);


                // 正面相机给一个默认框
                int imageHeight = mImageFront.getImageHeight();
                int imageWidth = mImageFront.getImageWidth();
                HuanweiFunctionArea huanweiFunctionArea = new HuanweiFunctionArea();
                huanweiFunctionArea.setLeftUpX(50);
                huanweiFunctionArea.setLeftUpY(imageHeight - 450);

                huanweiFunctionArea.setRightUpX(450);
                huanweiFunctionArea.setRightUpY(imageHeight - 50);

                huanweiFunctionArea.setLeftDownX(imageWidth - 450);
                huanweiFunctionArea.setLeftDownY(imageHeight - 450);

                huanweiFunctionArea.setRightDownX(imageWidth - 50);
                huanweiFunctionArea.setRightDownY(imageHeight - 50);

                FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(true);
                fragmentCommonDialog.setCancelBtnText("2");
                fragmentCommonDialog.setOkBtnText("1");
                fragmentCommonDialog.setTitle(getString(R.string.message));
                fragmentCommonDialog.setContent(getString(R.string.trash_can_calibrate_count_tip));


                // OK passes 1 and cancel passes 2 as the last initData argument, matching the
                // button labels set above.
                fragmentCommonDialog.setOnOKListener(() -> {
                    mImageFront.initData(huanweiFunctionArea, mImageFront.getWidth(), mImageFront.getHeight(), 1);
                    fragmentCommonDialog.dismiss();
                });

                fragmentCommonDialog.setOnCancelListener(() -> {
                    mImageFront.initData(huanweiFunctionArea, mImageFront.getWidth(), mImageFront.getHeight(), 2);
                    fragmentCommonDialog.dismiss();

                });
                fragmentCommonDialog.show(getSupportFragmentManager(), "trash");

            }
        });


        mViewModel.livedata_showError.observe(this, s -> {
            dismissProgress();
            Toast.makeText(getApplication(), s, Toast.LENGTH_SHORT).show();
        });

        mViewModel.livedata_getHuanweiChannelConfig.observe(this, huanweiFunctionChannelList -> {
            KLog.e("ai", ".initViews() " + huanweiFunctionChannelList.toString());
            dismissProgress();
            //显示数据
            mHuanweiFunctionArea = huanweiFunctionChannelList.get(currentChannel).getMFunctionList().get(1);
            HuanweiFunctionArea channelArea = mHuanweiFunctionArea;

            // Codes: 1 left, 2 right, 3 front; checking the front button opens the count dialog
            // through the listener.
            int setupPosition = huanweiFunctionChannelList.get(currentChannel).getSetupPosition();
            // body 1左侧 2右侧 3车头
            if (setupPosition == 1) {
                mTextLeftSide.setChecked(true);
            } else if (setupPosition == 2) {
                mTextRightSide.setChecked(true);
            } else if (setupPosition == 3) {
                mTextFront.setChecked(true);
            }
            // Deferred to a later UI-thread message so the conversion reads the side image's
            // measured width instead of reading it inside this callback.
            getWindow().getDecorView().post(() -> {
                List<PointF> points = mViewModel.parseToPoints(channelArea, mImageSide.getImageWidth(), mImageSide.getMeasuredWidth());
                mImageSide.setPoints(points);

            });

        });

        // The spinner stays visible until the config or an error arrives.
        showProgress();

        mViewModel.livedata_saveFinished.observe(this, (result) -> {
            dismissProgress();
            // A result of 0 means success.
            if (result == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.getHuanweiConfig();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:

                finish();
                break;
            case R.id.btn_previous:
                mImageSide.previousStep();
                mImageSide.setPaintColor(ColorEdit);
                break;
            case R.id.btn_save:


                // A null area returns before the spinner is shown.
                HuanweiFunctionArea huanweiFunctionArea = mImageFront.getTrashRcsArea();
                if (huanweiFunctionArea == null) return;
                showProgress();
                mViewModel.saveHuanweiConfig(currentChannel, 1, huanweiFunctionArea, 3);
                break;
            case R.id.btn_redraw:
                // Clears the drawn points and the stored corner values so the next upload starts
                // from an empty shape.
                mImageSide.clearAll();
                mImageSide.setPaintColor(ColorEdit);
                mHuanweiFunctionArea.setLeftUpY(0);
                mHuanweiFunctionArea.setLeftUpY(0);
                mHuanweiFunctionArea.setLeftDownX(0);
                mHuanweiFunctionArea.setLeftDownY(0);

                mHuanweiFunctionArea.setRightDownX(0);
                mHuanweiFunctionArea.setRightDownY(0);

                mHuanweiFunctionArea.setRightUpX(0);
                mHuanweiFunctionArea.setRightUpY(0);
                break;
            case R.id.btn_upload:
                // The spinner is shown first, so each early return below must dismiss it.
                showProgress();
                List<PointF> pointList = mImageSide.getPoints();
                // Only an empty shape or a complete four-point shape is accepted; one to three
                // points are rejected.
                if (pointList.size() == 0 || pointList.size() == 4) {//都ok
                } else {
                    Toast.makeText(this, " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }
                HuanweiFunctionArea huanweiFunctionArea2 = mViewModel.parse2Entity(pointList, mImageSide.getImageWidth(), mImageSide.getMeasuredWidth());
                if (huanweiFunctionArea2 == null) {
                    Toast.makeText(this, " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }

                // Keeps the enabled state that was loaded.
                huanweiFunctionArea2.setEnable(mHuanweiFunctionArea.getEnable());
                // Stays 0 if no radio button is checked.
                int side = 0;//body 1左侧 2右侧 3车头
                if (mTextFront.isChecked()) {
                    side = 3;
                } else {
                    if (mTextLeftSide.isChecked()) {
                        side = 1;
                    } else if (mTextRightSide.isChecked()) {
                        side = 2;
                    }
                }
                mViewModel.saveHuanweiConfig(currentChannel, 1, huanweiFunctionArea2, side);
                break;
            case R.id.btn_exit:

                finish();

                break;
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
}
