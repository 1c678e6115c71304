/*
 * Binds the plain calibration activity's views and its exit and save buttons in the ButterKnife
 * pattern. The constructor fills the image, guideline, button and layout fields from the given
 * root view, and both buttons forward clicks to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.prirotor.mdvr.direct.calibrate.trash.faceCapture;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;

public class TrashFaceCaptureCalibrationActivity_ViewBinding implements Unbinder {
    private TrashFaceCaptureCalibrationActivity target;
    /**
     * Kept so unbind can detach the listeners; these are the same views stored in mBtnExit and
     * mBtnSave.
     */
    private View viewExit;
    private View viewSave;

    public TrashFaceCaptureCalibrationActivity_ViewBinding(TrashFaceCaptureCalibrationActivity target) {
        // Without an explicit root, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TrashFaceCaptureCalibrationActivity_ViewBinding(final TrashFaceCaptureCalibrationActivity target, View source) {
        this.target = target;

        target.mImageFront = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageFront'", TrashFaceCaptureCalibrationImageView.class);
        target.mGuideline = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.guideline, "field 'mGuideline'", Guideline.class);
        View view;
        // The exit view is found once, then cast to Button for the field and given the listener,
        // so the field and the listener share one view.
        view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_exit, "field 'mBtnExit'", Button.class);
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_save, "field 'mBtnSave'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the layout whose dimension ratio the activity changes once the config loads.
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TrashFaceCaptureCalibrationActivity target = this.target;
        // The target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageFront = null;
        target.mGuideline = null;
        target.mBtnExit = null;
        target.mBtnSave = null;
        target.mConstraintLayout = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
