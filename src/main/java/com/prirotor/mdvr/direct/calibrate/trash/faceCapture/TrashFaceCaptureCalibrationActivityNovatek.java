/*
 * Calibrates the trash-capture area for one channel by letting the user place points on a still
 * image. After initViews loads the image and registers observers, the ViewModel query returns the
 * channel configs. Function index 2 of the current channel is turned into on-screen points with
 * parseToPoints and drawn. Redraw, previous-step and upload act on those points. Upload converts
 * them back with parse2Entity, copies the enable flag from the last loaded area, and saves to the
 * same channel and index 2. Line colour shows state: red while editing, green after a successful
 * save.
 */
package com.prirotor.mdvr.direct.calibrate.trash.faceCapture;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Toast;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.util.List;

/**
 * 垃圾抓拍校准; Novatek
 */
public class TrashFaceCaptureCalibrationActivityNovatek extends BaseActivity {
    /**
     * Point-drawing view; its image width and measured width are the two scales passed to both
     * conversion methods.
     */
    DotsCalibrationImageView mImageView;
    Guideline mGuideline;
    View mLayoutLoading;
    ConstraintLayout mConstraintLayout;

    int currentChannel = -1;
    TrashRcsCalibrationViewModel mViewModel;
    /**
     * Holds the area last loaded for this channel; upload keeps only its enable flag, and redraw
     * zeroes its corner coordinates.
     */
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    int ColorSaved = Color.GREEN;
    int ColorEdit = Color.RED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return com.prirotor.mdvr.direct.R.layout.activity_trash_face_capture_novatek;
    }

    @Override
    public void initViews(View... savedInstanceState) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String filePath = getIntent().getStringExtra("filePath");
        // The intent's file path string is passed straight to setImageResource here.
        mImageView.setImageResource(filePath);
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);

        // 显示错误
        mViewModel.livedata_showError.observe(this, data -> {
            dismissProgress();
            Toast.makeText(getApplication(), data, Toast.LENGTH_SHORT).show();
        });

        // 查询到值
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, huanweiRcsChannels -> {
            KLog.e("ai", ".initViews() " + huanweiRcsChannels.toString());
            dismissProgress();
            // The field keeps the loaded entry so upload can later copy its enable flag.
            HuanweiFunctionArea area = mHuanweiFunctionArea = huanweiRcsChannels.get(currentChannel).getMFunctionList().get(2);
            ConstraintSet set = new ConstraintSet();
            set.clone(mConstraintLayout);
            // Matches the view's aspect ratio to the picture, e.g. a 1280x720 image gives
            // "1280:720".
            set.setDimensionRatio(R.id.image, mImageView.getImageWidth() + ":" + mImageView.getImageHeight());
            set.applyTo(mConstraintLayout);

            // Posted so the measured width used for scaling is read after the new ratio is laid
            // out.
            getWindow().getDecorView().post(() -> {
                // Converts the stored area to view points, with the image width and the view's
                // measured width as the two scales.
                List<PointF> points = mViewModel.parseToPoints(area, mImageView.getImageWidth(), mImageView.getMeasuredWidth());
                mImageView.setPoints(points);
            });
        });

        showProgress();
        // 保存完成后的回调
        mViewModel.livedata_saveFinished.observe(this, errorCode -> {
            dismissProgress();
            if (errorCode == 0) {
                // Only a successful save switches the drawing to the saved colour; a failed save
                // keeps the edit colour.
                mImageView.setPaintColor(ColorSaved);
                Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });

        // 查询
        mViewModel.getHuanweiConfig();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.prirotor.mdvr.direct.R.id.btn_back:
                finish();
                break;
            case com.prirotor.mdvr.direct.R.id.btn_redraw:
                // Clears the drawn points, returns to the edit colour, and zeroes all eight corner
                // coordinates of the loaded area while keeping its enable flag.
                mImageView.clearAll();
                mImageView.setPaintColor(ColorEdit);
                mHuanweiFunctionArea.setLeftUpX(0);
                mHuanweiFunctionArea.setLeftUpY(0);
                mHuanweiFunctionArea.setLeftDownX(0);
                mHuanweiFunctionArea.setLeftDownY(0);
                mHuanweiFunctionArea.setRightDownX(0);
                mHuanweiFunctionArea.setRightDownY(0);
                mHuanweiFunctionArea.setRightUpX(0);
                mHuanweiFunctionArea.setRightUpY(0);
                break;
            case com.prirotor.mdvr.direct.R.id.btn_previous:
                // Undoes one point step; any change marks the area as edited again.
                mImageView.previousStep();
                mImageView.setPaintColor(ColorEdit);
                break;
            case com.prirotor.mdvr.direct.R.id.btn_upload:
                // Progress is shown first, so each early return below has to dismiss it.
                showProgress();
                List<PointF> points = mImageView.getPoints();

                // Only zero or four points pass, e.g. three placed points show the error, while an
                // empty list goes on to parse2Entity.
                if (points.size() != 0 && points.size() != 4) {
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(com.prirotor.mdvr.direct.R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }

                // Maps view points back to image coordinates, the reverse of parseToPoints with
                // the same two widths; a null result is rejected below.
                HuanweiFunctionArea area = mViewModel.parse2Entity(points, mImageView.getImageWidth(), mImageView.getMeasuredWidth());

                if (area == null) {
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(com.prirotor.mdvr.direct.R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }
                // Drawn points carry no enable state, so it is copied from the loaded area.
                area.setEnable(mHuanweiFunctionArea.getEnable());
                // Saves to function index 2 of the channel, the same slot read on load; completion
                // arrives through livedata_saveFinished.
                mViewModel.saveHuanweiConfig(currentChannel, 2, area, 0);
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
