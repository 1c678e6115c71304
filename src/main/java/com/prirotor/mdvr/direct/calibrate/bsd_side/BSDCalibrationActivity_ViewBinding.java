/*
 * Connects the calibration activity's layout to its fields and click handler. The constructor
 * looks up each view by id under the source view and stores it on the target activity. For six of
 * those views it also attaches a click listener that forwards to target.onViewClicked. The six
 * view fields keep those views so unbind can detach the listeners later. unbind may be called at
 * most once; it clears the activity's fields and listeners and drops the reference to the
 * activity.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;

public class BSDCalibrationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private BSDCalibrationActivity target;

    private View view2131231475;
    private View view2131231459;
    private View view2131231472;
    private View view2131231457;
    private View view2131230835;
    private View view2131230925;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's inflated content.
     */
    public BSDCalibrationActivity_ViewBinding(BSDCalibrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BSDCalibrationActivity_ViewBinding(final BSDCalibrationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, naming the field and
        // method in its message; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_up, "field 'mImgUp' and method 'onViewClicked'");
        target.mImgUp = Utils.castView(view, R.id.img_up, "field 'mImgUp'", ImageView.class);
        view2131231475 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share this one handler, so the clicked view passed in is
                // the only thing that tells the sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
        target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        view2131231459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
        target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
        view2131231472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_down, "field 'mImgDown' and method 'onViewClicked'");
        target.mImgDown = Utils.castView(view, R.id.img_down, "field 'mImgDown'", ImageView.class);
        view2131231457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The calibration image is bound without a click listener, so no field keeps it for
        // unbind.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", BSDCalibrationImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id comes from a different R class than the others; the loading layout is kept as a
        // plain View with no listener.
        target.mLayoutLoading = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.layout_loadig,
                "field 'mLayoutLoading'");
    }

    @Override
    public void unbind() {
        BSDCalibrationActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views even if the activity object itself
        // lives on.
        target.mImgUp = null;
        target.mImgLeft = null;
        target.mImgRight = null;
        target.mImgDown = null;
        target.mImage = null;
        target.mBtnBack = null;
        target.mBtnSave = null;
        target.mLayoutLoading = null;

        // Each listener holds the activity, so removing it breaks the view-to-activity reference;
        // the field is then nulled as well.
        view2131231475.setOnClickListener(null);
        view2131231475 = null;
        view2131231459.setOnClickListener(null);
        view2131231459 = null;
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
        view2131231457.setOnClickListener(null);
        view2131231457 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
    }
}
