/*
 * Binds the driver-position screen's views onto a DSC_DriverPositionActivity and releases them
 * again. The constructor finds each view by id under a root view and stores it in the activity's
 * fields. For the exit and save buttons it also keeps a private reference and installs a
 * debouncing listener that forwards clicks to onViewClicked. unbind may run once after
 * construction, and clears both the fields and those two listeners.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class DSC_DriverPositionActivity_ViewBinding implements Unbinder {
    private DSC_DriverPositionActivity target;

    private View exitView;
    private View saveView;

    public DSC_DriverPositionActivity_ViewBinding(DSC_DriverPositionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DSC_DriverPositionActivity_ViewBinding(final DSC_DriverPositionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description when the id is
        // absent, so a layout missing any of these views fails here rather than later with a null
        // field.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_adas_unit, "field 'mRadioGroup'", RadioGroup.class);
        target.mRadioButtonLeft = Utils.findRequiredViewAsType(source, R.id.checkBox_left, "field 'mRadioButtonLeft'", RadioButton.class);
        target.mRadioButtonRight = Utils.findRequiredViewAsType(source, R.id.checkBox_right, "field 'mRadioButtonRight'", RadioButton.class);
    }

    @Override
    public void unbind() {
        DSC_DriverPositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnExit = null;
        target.mBtnSave = null;
        target.mRadioGroup = null;
        target.mRadioButtonLeft = null;
        target.mRadioButtonRight = null;

        // Detaching the listeners drops the activity that the anonymous classes captured; the
        // saved view references exist so this step can reach the views.
        exitView.setOnClickListener(null);
        exitView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
