/*
 * Runs the side-only calibration screen for one channel, using the same layout and view model as
 * the other calibration activity. initViews loads the image into the side view, registers
 * observers for errors, the loaded configuration and save results, and then starts
 * getHuanweiConfig. The loaded configuration checks the matching position radio button and echoes
 * the stored area as points. The radio group listener does nothing here, so the selection only
 * sets the position code sent on upload. onViewClicked handles upload, back, redraw and recall;
 * ids without a case fall through the switch with no effect.
 */
package com.prirotor.mdvr.direct.calibrate.trash.rcs;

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
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel;

import java.util.List;

public class TrashRcsCalibrationActivityNovatek extends BaseActivity {

    Button mBtnExit;
    Button mBtnSave;
    RadioButton mTextFront;
    RadioButton mTextLeftSide;
    RadioButton mTextRightSide;
    RadioGroup mRadioGroupPassenger;
    Guideline mGuideline;
    TrashRcsCalibrationImageView mImageFront;
    com.prirotor.mdvr.direct.view.DotsCalibrationImageView mImageSide;
    com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel mViewModel;
    /**
     * Holds -1 until initViews reads the "channel" extra, which defaults to 0. It then indexes the
     * loaded list and is the channel passed on save.
     */
    int currentChannel = -1;
    /**
     * Replaced by element 1 of the loaded channel's function list. Its enable flag is carried into
     * uploaded entities.
     */
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    Group mGroupSide;
    Group mGroupFront;
    int ColorSaved = Color.GREEN;
    int ColorEdit = Color.RED;
    Button mBtnBack;
    Button mBtnRedraw;
    Button mBtnRecall;
    Button mBtnUpload;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_rcs_calibration;
    }

    @Override
    public void initViews(View... views) {
        currentChannel = getIntent().getIntExtra("channel", 0);

        String filePath = getIntent().getStringExtra("filePath");
        // Only the side view gets the image. The front view is bound but never initialised in this
        // class.
        mImageSide.setImageResource(filePath);

        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        mRadioGroupPassenger.setOnCheckedChangeListener((group, checkedId) -> {


        });
        mViewModel.livedata_showError.observe(this, s -> {
            dismissProgress();
            Toast.makeText(getApplication(), s, Toast.LENGTH_SHORT).show();
        });

        // Delivers every channel's configuration; currentChannel picks one, and a list too short
        // for that index throws.
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, list -> {

            KLog.e("ai", ".initViews() " + list.toString());

            dismissProgress();

            mHuanweiFunctionArea = list.get(currentChannel).getMFunctionList().get(1);
            HuanweiFunctionArea area = mHuanweiFunctionArea;
            // Codes 1, 2 and 3 check left, right and front. Since the group's listener is empty,
            // this only restores the selection used later for the upload position.
            int position = list.get(currentChannel).getSetupPosition();
            if (position == 1) {
                mTextLeftSide.setChecked(true);
            } else if (position == 2) {
                mTextRightSide.setChecked(true);
            } else if (position == 3) {
                mTextFront.setChecked(true);
            }

            // 回显左右测
            getWindow().getDecorView().post(() -> {

                List<PointF> points = mViewModel.parseToPoints(area, mImageSide.getImageWidth(), mImageSide.getMeasuredWidth());

                mImageSide.setPoints(points);


            });


        });
        // Shown before the fetch and cleared by whichever of the config or error observers fires
        // first.
        showProgress();
        mViewModel.livedata_saveFinished.observe(this, integer -> {
            dismissProgress();
            // A result of 0 is success; any non-zero value is reported as a failure.
            if (integer == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });


        mViewModel.getHuanweiConfig();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_upload: {

                showProgress();
                List<PointF> points = mImageSide.getPoints();

                // Only four points or none pass; a partial shape such as two points is rejected
                // and the spinner is hidden before returning.
                if (points.size() != 4 && points.size() != 0) {
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }

                // Converts view points back to image coordinates using the same two widths as the
                // echo path; a null entity gets the same error toast.
                HuanweiFunctionArea entity = mViewModel.parse2Entity(points, mImageSide.getImageWidth(), mImageSide.getMeasuredWidth());

                if (entity == null) {

                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }


                entity.setEnable(mHuanweiFunctionArea.getEnable());

                // Remains 0 if no radio button is checked, otherwise 3, 1 or 2 for front, left or
                // right.
                int position = 0;
                if (mTextFront.isChecked()) {
                    position = 3;
                } else if (mTextLeftSide.isChecked()) {
                    position = 1;
                } else if (mTextRightSide.isChecked()) {
                    position = 2;

                }
                // Writes function index 1, the same slot the load observer read the area from.
                mViewModel.saveHuanweiConfig(currentChannel, 1, entity, position);
            }
            break;


            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_redraw:
                // Clears the points and returns to the edit colour. The cached area's coordinates
                // are also zeroed, but uploads build the entity from the drawn points.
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
            case R.id.btn_recall:
                // Undoes the most recent drawing step on the side view.
                mImageSide.previousStep();
                mImageSide.setPaintColor(ColorEdit);
                break;


        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
