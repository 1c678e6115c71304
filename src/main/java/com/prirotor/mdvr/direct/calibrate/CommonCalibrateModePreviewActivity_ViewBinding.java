/*
 * Connects the calibration preview activity to its layout. A constructor looks up each required
 * view under a root and stores it in the matching field of the activity. Five of those views get
 * click listeners that all forward to the activity's single onViewClicked, which tells them apart
 * by view id. The click views are also kept in this object's own fields, so unbind can detach
 * their listeners after the activity's fields are cleared. unbind is meant to run once: it nulls
 * everything the constructor set and rejects a second call.
 */
package com.prirotor.mdvr.direct.calibrate;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class CommonCalibrateModePreviewActivity_ViewBinding implements Unbinder {
    private CommonCalibrateModePreviewActivity target;

    private View viewExit;
    private View viewPrevious;
    private View viewNext;
    private View viewNormalMode;
    private View viewCalibrationMode;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; the content must already be set, or the required lookups fail.
     */
    public CommonCalibrateModePreviewActivity_ViewBinding(CommonCalibrateModePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonCalibrateModePreviewActivity_ViewBinding(final CommonCalibrateModePreviewActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // under source or the view has another type, so a layout change fails here at bind time
        // rather than as a later null.
        target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
        target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
        View view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
        viewExit = view;
        // The debouncing listener collapses clicks that arrive in quick succession, so a burst of
        // taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
        target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field mBtnNext is bound to the view whose id is btn_calibration, so onViewClicked
        // sees that id when this button is pressed.
        view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three containers get no listener, so they need no saved view reference for unbind.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mChooseModeGroup = Utils.findRequiredViewAsType(source, R.id.choose_mode, "field 'mChooseModeGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_normal_mode, "field 'mNormalModeBtn' and method 'onViewClicked'");
        target.mNormalModeBtn = Utils.castView(view, R.id.btn_normal_mode, "field 'mNormalModeBtn'", RadioButton.class);
        viewNormalMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_calibration_mode, "field 'mCalibrationModeBtn' and method 'onViewClicked'");
        target.mCalibrationModeBtn = Utils.castView(view, R.id.btn_calibration_mode, "field 'mCalibrationModeBtn'", RadioButton.class);
        viewCalibrationMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying and then clearing target first makes a second unbind throw at once instead of
        // touching fields that are already null.
        CommonCalibrateModePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoSurfaceView = null;
        target.mGuideline = null;
        target.mBtnExit = null;
        target.mBtnPrevious = null;
        target.mBtnNext = null;
        target.mScrollView = null;
        target.mRadioGroup = null;
        target.mChooseModeGroup = null;
        target.mNormalModeBtn = null;
        target.mCalibrationModeBtn = null;

        // The listeners are removed through the saved views because the activity's button fields
        // were nulled above; dropping them also releases the anonymous listeners, each of which
        // holds the activity.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewNormalMode.setOnClickListener(null);
        viewNormalMode = null;
        viewCalibrationMode.setOnClickListener(null);
        viewCalibrationMode = null;

    }
}
