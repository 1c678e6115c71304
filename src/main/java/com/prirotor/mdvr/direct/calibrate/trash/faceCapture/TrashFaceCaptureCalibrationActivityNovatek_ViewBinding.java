/*
 * Binds the Novatek calibration activity's view fields and click handling in the ButterKnife
 * pattern. The constructor looks up four fields and four buttons in the given root view. Each
 * button forwards its click to onViewClicked, which switches on the view id. unbind may run only
 * once: it clears the target's fields and detaches the listeners, and a second call throws.
 */
package com.prirotor.mdvr.direct.calibrate.trash.faceCapture;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public class TrashFaceCaptureCalibrationActivityNovatek_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    private TrashFaceCaptureCalibrationActivityNovatek target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    private View viewBack;
    private View viewRedraw;
    private View viewPrevious;
    private View viewUpload;

    public TrashFaceCaptureCalibrationActivityNovatek_ViewBinding(TrashFaceCaptureCalibrationActivityNovatek target) {
        // Without an explicit root, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TrashFaceCaptureCalibrationActivityNovatek_ViewBinding(final TrashFaceCaptureCalibrationActivityNovatek target, View source) {
        this.target = target;

        // Each required lookup fails at construction if the id is missing or the view has the
        // wrong type; the string only names the field in that message.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", DotsCalibrationImageView.class);
        target.mGuideline = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.guideline, "field 'mGuideline'", Guideline.class);
        target.mLayoutLoading = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.layout_loadig, "field 'mLayoutLoading'");
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_back, "method 'onViewClicked'");
        viewBack = view;
        // A debounced listener drops a rapid repeat tap; all four buttons route to the same
        // onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_redraw, "method 'onViewClicked'");
        viewRedraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_previous, "method 'onViewClicked'");
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_upload, "method 'onViewClicked'");
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TrashFaceCaptureCalibrationActivityNovatek target = this.target;
        // The target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mGuideline = null;
        target.mLayoutLoading = null;
        target.mConstraintLayout = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRedraw.setOnClickListener(null);
        viewRedraw = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}
