/*
 * Looks up the activity's buttons, image view and layouts in a view hierarchy, assigns them to the
 * activity's fields, and routes clicks on the back, save and default buttons to onViewClicked. The
 * clicked views are kept in fields so that unbind can detach their listeners and clear every
 * reference, which may happen only once.
 */
package com.prirotor.mdvr.direct.TopViewBsdCalibration;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class TopView12DotsBsdCalibrationActivity_ViewBinding implements Unbinder {
    private TopView12DotsBsdCalibrationActivity target;

    private View viewBtnBack;
    private View viewBtnSave;
    private View viewBtnDefault;

    /**
     * Uses the window's decor view as the root, so this constructor works only after the
     * activity's content view has been set.
     */
    public TopView12DotsBsdCalibrationActivity_ViewBinding(TopView12DotsBsdCalibrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopView12DotsBsdCalibrationActivity_ViewBinding(final TopView12DotsBsdCalibrationActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws at once, and the quoted text names the field and method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        viewBtnBack = view;
        // The debouncing listener drops further clicks until the previous one has been handled, so
        // one quick double tap cannot trigger two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image view and the two layouts take no listener; they are only looked up and cast to
        // their declared types.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", TopView12DotsBsdCalibrationImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
        target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
        viewBtnDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutLoadig = Utils.findRequiredViewAsType(source, R.id.layout_loadig, "field 'mLayoutLoadig'", FrameLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TopView12DotsBsdCalibrationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mBtnSave = null;
        target.mImage = null;
        target.btnDefault = null;
        target.mLayoutLoadig = null;
        target.mConstraintLayout = null;

        // Listeners are removed so the views no longer point back to the activity through the
        // click handlers.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnDefault.setOnClickListener(null);
        viewBtnDefault = null;
    }
}
