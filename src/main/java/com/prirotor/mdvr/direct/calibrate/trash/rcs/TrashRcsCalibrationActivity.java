/*
 * Runs a calibration screen for one channel of the stored configuration, with a side panel where
 * points are drawn and a front panel with its own image view. initViews reads the channel and
 * image path from the intent, registers LiveData observers on TrashRcsCalibrationViewModel, then
 * calls getHuanweiConfig, whose result picks the mounting radio button and echoes the stored area
 * as points on the side view. The radio group swaps panels, and choosing front also seeds the
 * front view with preset rectangles. onViewClicked turns the drawn points, or the front view's
 * area, into a HuanweiFunctionArea and passes it with a position code to saveHuanweiConfig.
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
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import java.util.List;

public class TrashRcsCalibrationActivity extends BaseActivity {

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
     * Stays -1 until initViews reads the "channel" extra, which defaults to 0. It is then the
     * index into the per-channel list delivered by the load observer and the channel passed on
     * every save.
     */
    int currentChannel = -1;
    /**
     * Replaced by element 1 of the loaded channel's function list. Upload copies its enable flag
     * into the new entity, and redraw zeroes its coordinates.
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
        // Both image views receive the same file path, so either panel can show the channel's
        // picture once the radio group makes it visible.
        currentChannel = getIntent().getIntExtra("channel", 0);

        String filePath = getIntent().getStringExtra("filePath");
        mImageFront.setImagePath(filePath);

        mImageSide.setImageResource(filePath);

        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        // Left and right share the side panel and differ only in the position code read at upload
        // time. Front is the only branch that builds a preset area and opens a dialog.
        mRadioGroupPassenger.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.text_left_side) {


                mGroupFront.setVisibility(View.GONE);
                mGroupSide.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.text_right_side) {

                mGroupFront.setVisibility(View.GONE);
                mGroupSide.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.text_front) {

                mGroupFront.setVisibility(View.VISIBLE);
                mGroupSide.setVisibility(View.GONE);

                // These are the front view's image dimensions, not its on-screen size, so the
                // preset corners below are in image pixels.
                int height = mImageFront.getImageHeight();
                int width = mImageFront.getImageWidth();

                // 外圈矩形
                int outInterval = 50;
                int outRectLength = 400;
                // Each corner sits 50 pixels in from an edge with a 400-pixel rectangle. For an
                // image 1280 by 720 the calls set LeftUp (50, 270), RightUp (450, 670), LeftDown
                // (830, 270) and RightDown (1230, 670).
                HuanweiFunctionArea huanweiFunctionArea = new HuanweiFunctionArea();
                huanweiFunctionArea.setLeftUpX(50);
                huanweiFunctionArea.setLeftUpY(height - outRectLength - outInterval);
                huanweiFunctionArea.setRightUpX(outRectLength + outInterval);
                huanweiFunctionArea.setRightUpY(height - outInterval);
                huanweiFunctionArea.setLeftDownX(width - outRectLength - outInterval);
                huanweiFunctionArea.setLeftDownY(height - outRectLength - outInterval);
                huanweiFunctionArea.setRightDownX(width - outInterval);
                huanweiFunctionArea.setRightDownY(height - outInterval);

                // The OK button labelled "1" and the cancel button labelled "2" both initialise
                // the front view with the preset area and the view's current size. They pass 1 or
                // 2 as the count, so either choice seeds the view.
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
                dialog.setCancelBtnText("2");
                dialog.setOkBtnText("1");
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.trash_can_calibrate_count_tip));
                dialog.setOnOKListener(() -> {
                    mImageFront.initData(huanweiFunctionArea, mImageFront.getWidth(), mImageFront.getHeight(), 1);
                    dialog.dismiss();
                });
                dialog.setOnCancelListener(() -> {
                    mImageFront.initData(huanweiFunctionArea, mImageFront.getWidth(), mImageFront.getHeight(), 2);
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), "trash");


            }


        });
        // Clears the progress indicator whether the failure came from the load or the save, then
        // shows the view model's message.
        mViewModel.livedata_showError.observe(this, s -> {
            dismissProgress();
            Toast.makeText(getApplication(), s, Toast.LENGTH_SHORT).show();
        });

        mViewModel.livedata_getHuanweiChannelConfig.observe(this, list -> {

            KLog.e("ai", ".initViews() " + list.toString());

            dismissProgress();

            // Both calls index the list with currentChannel; a list shorter than currentChannel +
            // 1 throws here. Element 1 of the function list is the same slot that both save paths
            // write, as function index 1.
            mHuanweiFunctionArea = list.get(currentChannel).getMFunctionList().get(1);
            HuanweiFunctionArea area = mHuanweiFunctionArea;
            int position = list.get(currentChannel).getSetupPosition();
            // Codes 1, 2 and 3 map to left, right and front. Checking a button fires the radio
            // group listener, so a stored front position also opens the count dialog. Any other
            // code leaves the selection unchanged.
            if (position == 1) {
                mTextLeftSide.setChecked(true);
            } else if (position == 2) {
                mTextRightSide.setChecked(true);
            } else if (position == 3) {
                mTextFront.setChecked(true);
            }

            // 回显左右测
            getWindow().getDecorView().post(() -> {

                // The side view's image width and measured width are both passed so the view model
                // can map stored coordinates onto the view. The post call delays this until the
                // view has been measured.
                List<PointF> points = mViewModel.parseToPoints(area, mImageSide.getImageWidth(), mImageSide.getMeasuredWidth());

                mImageSide.setPoints(points);


            });


        });
        // The spinner shown here is dismissed by the config observer or the error observer when
        // the fetch started below completes.
        showProgress();
        mViewModel.livedata_saveFinished.observe(this, integer -> {
            dismissProgress();
            // A result of 0 means success; any other value shows the failure message.
            if (integer == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });


        mViewModel.getHuanweiConfig();

    }

    /**
     * Every button wired by the view binding lands here, and the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_upload: {

                showProgress();
                List<PointF> points = mImageSide.getPoints();

                // Only exactly four points or none are accepted. For example, three points show
                // the error toast and hide the spinner before returning.
                if (points.size() != 4 && points.size() != 0) {
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }

                // Image width and measured width let the view model convert view points back to
                // image coordinates. A null result is treated the same as a bad point count.
                HuanweiFunctionArea entity = mViewModel.parse2Entity(points, mImageSide.getImageWidth(), mImageSide.getMeasuredWidth());

                if (entity == null) {

                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }


                entity.setEnable(mHuanweiFunctionArea.getEnable());

                // Stays 0 when no radio button is checked. Otherwise it uses the same 1, 2 and 3
                // codes that the load observer reads.
                int position = 0;
                if (mTextFront.isChecked()) {
                    position = 3;
                } else if (mTextLeftSide.isChecked()) {
                    position = 1;
                } else if (mTextRightSide.isChecked()) {
                    position = 2;

                }
                mViewModel.saveHuanweiConfig(currentChannel, 1, entity, position);
            }
            break;

            case R.id.btn_exit: {
                finish();
            }
            break;
            case R.id.btn_save: {
                // 保存前检查参数合法性,调用接口保存参数
                HuanweiFunctionArea mask = mImageFront.getTrashRcsArea();
                // The null check comes before showProgress, so an incomplete front area leaves no
                // spinner waiting for a result.
                if (mask == null) {
                    return;
                }
                showProgress();
                // The front panel always saves with position 3, whatever radio button is checked.
                mViewModel.saveHuanweiConfig(currentChannel, 1, mask, 3);

            }
            break;


            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_redraw:
                // Clears the drawn points and switches the paint to ColorEdit for new drawing. It
                // also zeroes the cached area's coordinates, though the next upload builds its
                // entity from the points and copies only the enable flag.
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
                // Removes the last drawing step from the side view and keeps the edit colour.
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
