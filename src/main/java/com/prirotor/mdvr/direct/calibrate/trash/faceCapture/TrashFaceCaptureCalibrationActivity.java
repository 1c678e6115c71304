/*
 * Lets the user calibrate a trash-capture area on a still image for one channel. initViews reads
 * the channel and image path from the intent and loads the image into the custom view. It then
 * registers observers on the ViewModel before asking it for the config. The entry at index 2 of
 * the channel's function list is drawn, and Save sends the view's edited area back under the same
 * channel and index 2. A progress indicator is shown while the query or a save is pending, and
 * each result observer dismisses it.
 */
package com.prirotor.mdvr.direct.calibrate.trash.faceCapture;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel;

/**
 * 垃圾抓拍校准
 */
public class TrashFaceCaptureCalibrationActivity extends BaseActivity {
    /**
     * Holds the picture and the editable area; its reported image size sets the layout ratio, and
     * its measured width scales the area.
     */
    TrashFaceCaptureCalibrationImageView mImageFront;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnSave;
    ConstraintLayout mConstraintLayout;

    /**
     * Stays -1 until initViews replaces it with the "channel" extra, which falls back to 0 when
     * absent.
     */
    int currentChannel = -1;
    TrashRcsCalibrationViewModel mViewModel;
    /**
     * Set to the last loaded area; saving reads the edited area from the image view instead.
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
        return com.prirotor.mdvr.direct.R.layout.activity_trash_face_capture;
    }

    @Override
    public void initViews(View... savedInstanceState) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String filePath = getIntent().getStringExtra("filePath");
        mImageFront.setImagePath(filePath);
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);

        // 显示错误
        mViewModel.livedata_showError.observe(this, data -> {
            // Errors from either the query or the save end the progress shown for them.
            dismissProgress();
            Toast.makeText(getApplication(), data, Toast.LENGTH_SHORT).show();
        });

        // 查询到值
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, huanweiRcsChannels -> {
            KLog.e("ai", ".initViews() " + huanweiRcsChannels.toString());
            dismissProgress();
            // Picks this channel's entry, then its function at index 2, the same index passed to
            // saveHuanweiConfig on save; the field and the local refer to the same object.
            HuanweiFunctionArea area = mHuanweiFunctionArea = huanweiRcsChannels.get(currentChannel).getMFunctionList().get(2);

            ConstraintSet set = new ConstraintSet();
            set.clone(mConstraintLayout);
            // Gives the image view the picture's aspect ratio, e.g. a 1280x720 image yields
            // "1280:720", so its height follows its width.
            set.setDimensionRatio(R.id.image, mImageFront.getImageWidth() + ":" + mImageFront.getImageHeight());
            set.applyTo(mConstraintLayout);

            // initData needs the measured width after the new ratio is laid out, so it runs in a
            // posted runnable instead of reading the width now.
            getWindow().getDecorView().post(() -> {
                mImageFront.initData(area, mImageFront.getMeasuredWidth());
            });
        });

        // Shown before the query starts; the config or error observer dismisses it.
        showProgress();
        // 保存完成后的回调
        mViewModel.livedata_saveFinished.observe(this, errorCode -> {
            dismissProgress();
            // An error code of 0 means success; any other value shows the failure message.
            if (errorCode == 0) {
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
            case com.prirotor.mdvr.direct.R.id.btn_exit:
                finish();
                break;
            case com.prirotor.mdvr.direct.R.id.btn_save:
                HuanweiFunctionArea area = mImageFront.getTrashRcsArea();
                // A null area stops the save silently, before any progress is shown.
                if (area == null) return;
                showProgress();
                // Writes the edited area back to function index 2 of the current channel; the
                // result arrives through livedata_saveFinished.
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
