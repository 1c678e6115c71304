/*
 * Wires FragmentP5Preview's view fields and click handlers to views in its layout, and undoes both
 * in unbind. Each clickable view is looked up once, cast into its fragment field, kept in a
 * private field here, and given a DebouncingOnClickListener that calls the matching fragment
 * method. The other views are only assigned. unbind nulls the fragment fields and then removes
 * each stored listener, so a view added here needs its matching clearing step there.
 */
package com.prirotor.mdvr.direct.p5common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class FragmentP5Preview_ViewBinding implements Unbinder {
    private FragmentP5Preview target;

    /**
     * These are the views that carry click listeners, kept so that unbind can remove the listeners
     * after the fragment's fields are cleared.
     */
    private View inputParamBtnView;
    private View modeSpinnerBtnView;
    private View captureBtnView;
    private View saveBtnView;
    private View downLoadBtnView;
    private View calibrationLineView;
    private View clearBtnView;

    public FragmentP5Preview_ViewBinding(FragmentP5Preview target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // Button. The description string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_p5_input_param, "field 'mP5InputParamBtn' and method 'inputParam'");
        target.mP5InputParamBtn = Utils.castView(view, R.id.btn_p5_input_param, "field 'mP5InputParamBtn'", Button.class);
        inputParamBtnView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap calls inputParam only once. Its on/off flag is
        // shared by every such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputParam(p0);
            }
        });
        // The spinner itself gets no click handler. selectModeSpinner is bound to the separate
        // btn_spinner_mode button below.
        target.mModeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'mModeSpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btn_spinner_mode, "field 'mModeSpinnerBtn' and method 'selectModeSpinner'");
        target.mModeSpinnerBtn = Utils.castView(view, R.id.btn_spinner_mode, "field 'mModeSpinnerBtn'", ImageButton.class);
        modeSpinnerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectModeSpinner(p0);
            }
        });
        // The capture view has the same P5EditImageView type that the edit dialog uses.
        target.mP5CaptureImageView = Utils.findRequiredViewAsType(source, R.id.p5_capture_imageview, "field 'mP5CaptureImageView'", P5EditImageView.class);
        target.mP5SurfaceView = Utils.findRequiredViewAsType(source, R.id.p5_preview_surface_view, "field 'mP5SurfaceView'", VideoSurfaceView.class);
        target.mP5IconView = Utils.findRequiredViewAsType(source, R.id.p5_icon_view, "field 'mP5IconView'", IconView.class);
        view = Utils.findRequiredView(source, R.id.p5_preview_capture_btn, "field 'mCaptureBtn' and method 'capture'");
        target.mCaptureBtn = Utils.castView(view, R.id.p5_preview_capture_btn, "field 'mCaptureBtn'", Button.class);
        captureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.capture(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p5_preview_save_btn, "field 'mSaveBtn' and method 'save'");
        target.mSaveBtn = Utils.castView(view, R.id.p5_preview_save_btn, "field 'mSaveBtn'", Button.class);
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p5_preview_download_btn, "field 'mDownLoadBtn' and method 'downLoad'");
        target.mDownLoadBtn = Utils.castView(view, R.id.p5_preview_download_btn, "field 'mDownLoadBtn'", Button.class);
        downLoadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downLoad(p0);
            }
        });
        target.mOnBoradNum = Utils.findRequiredViewAsType(source, R.id.getonnum, "field 'mOnBoradNum'", TextView.class);
        target.mOffBoradNum = Utils.findRequiredViewAsType(source, R.id.getoffnum, "field 'mOffBoradNum'", TextView.class);
        target.mDoorStatusText = Utils.findRequiredViewAsType(source, R.id.door_status, "field 'mDoorStatusText'", TextView.class);
        // The detection checkbox is only assigned, while the calibration checkbox below also calls
        // calibrationLine when clicked.
        target.checkbox_detection_rectangle = Utils.findRequiredViewAsType(source, R.id.checkbox_detection_rectangle, "field 'checkbox_detection_rectangle'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.checkbox_calibration_line, "field 'checkbox_calibration_line' and method 'calibrationLine'");
        target.checkbox_calibration_line = Utils.castView(view, R.id.checkbox_calibration_line, "field 'checkbox_calibration_line'", CheckBox.class);
        calibrationLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calibrationLine(p0);
            }
        });
        target.mP5PreviewTipText = Utils.findRequiredViewAsType(source, R.id.tv_p5_preview_tip, "field 'mP5PreviewTipText'", TextView.class);
        target.mP5DoorPositionText = Utils.findRequiredViewAsType(source, R.id.tv_p5_door, "field 'mP5DoorPositionText'", TextView.class);
        // The door group is kept as a plain View, so only View methods are available on it without
        // a cast.
        target.mP5DoorGroup = Utils.findRequiredView(source, R.id.group_p5_door, "field 'mP5DoorGroup'");
        // TWebView has no import, so it resolves to a type in this package.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", TWebView.class);
        // The clear button has no field in the fragment; only its click is bound, to clear.
        view = Utils.findRequiredView(source, R.id.p5_preview_clear_btn, "method 'clear'");
        clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentP5Preview target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment holding no views from the destroyed layout.
        target.mP5InputParamBtn = null;
        target.mModeSpinner = null;
        target.mModeSpinnerBtn = null;
        target.mP5CaptureImageView = null;
        target.mP5SurfaceView = null;
        target.mP5IconView = null;
        target.mCaptureBtn = null;
        target.mSaveBtn = null;
        target.mDownLoadBtn = null;
        target.mOnBoradNum = null;
        target.mOffBoradNum = null;
        target.mDoorStatusText = null;
        target.checkbox_detection_rectangle = null;
        target.checkbox_calibration_line = null;
        target.mP5PreviewTipText = null;
        target.mP5DoorPositionText = null;
        target.mP5DoorGroup = null;
        target.mWebView = null;

        // Each listener is removed before its reference is dropped; otherwise the view would still
        // call into the fragment after unbinding.
        inputParamBtnView.setOnClickListener(null);
        inputParamBtnView = null;
        modeSpinnerBtnView.setOnClickListener(null);
        modeSpinnerBtnView = null;
        captureBtnView.setOnClickListener(null);
        captureBtnView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        downLoadBtnView.setOnClickListener(null);
        downLoadBtnView = null;
        calibrationLineView.setOnClickListener(null);
        calibrationLineView = null;
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
    }
}
