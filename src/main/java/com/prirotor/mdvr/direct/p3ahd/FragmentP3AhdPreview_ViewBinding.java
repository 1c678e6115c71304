/*
 * Binds a FragmentP3AhdPreview to its layout. The constructor finds each required view under the
 * given root by id, casts it to the field's type and stores it in the fragment. For the eight
 * clickable views it also installs a debouncing click listener that forwards to a fragment method.
 * unbind reverses all of this: it clears every fragment field and detaches every listener,
 * reaching the views through private references kept for that purpose. The two calls form a pair:
 * the constructor runs first, and unbind may run only once.
 */
package com.prirotor.mdvr.direct.p3ahd;

import android.view.View;
import android.webkit.WebView;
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
import com.prirotor.mdvr.direct.p3common.P3EditImageView;

public class FragmentP3AhdPreview_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as a sign that the
   * bindings were already cleared.
   */
  private FragmentP3AhdPreview target;

  /**
   * This field and the View fields below hold the clickable views, so unbind can still reach them
   * to detach listeners after it has nulled the fragment's own fields.
   */
  private View calibrationSpinnerButtonView;

  private View inputParamButtonView;

  private View modeSpinnerButtonView;

  private View captureButtonView;

  private View saveButtonView;

  private View detectionRectangleView;

  private View calibrationLineView;

  private View clearButtonView;

  public FragmentP3AhdPreview_ViewBinding(FragmentP3AhdPreview target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type, quoting the description. A layout missing any of these views
    // therefore fails here, not later through a null field.
    target.mCalibrationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mCalibrationSpinner'", Spinner.class);
    View view;
    // The view is found once and used twice, as a typed field and as the click source, so the
    // description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.btn_spinner, "field 'mBtnSpinner' and method 'selectCalibrationSpinner'");
    target.mBtnSpinner = Utils.castView(view, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    calibrationSpinnerButtonView = view;
    // DebouncingOnClickListener ignores clicks until they are re-enabled on the next main-thread
    // pass after the previous one. A fast double tap therefore calls selectCalibrationSpinner
    // once, and the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCalibrationSpinner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input_param, "field 'mBtnInputParam' and method 'inputParam'");
    target.mBtnInputParam = Utils.castView(view, R.id.btn_input_param, "field 'mBtnInputParam'", Button.class);
    inputParamButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputParam(p0);
      }
    });
    target.mModeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'mModeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_mode, "field 'mBtnModeSpinner' and method 'selectModeSpinner'");
    target.mBtnModeSpinner = Utils.castView(view, R.id.btn_spinner_mode, "field 'mBtnModeSpinner'", ImageButton.class);
    modeSpinnerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectModeSpinner(p0);
      }
    });
    // Display-only views get a field and no listener, so unbind clears them but has nothing to
    // detach.
    target.mP3CaptureImageView = Utils.findRequiredViewAsType(source, R.id.p3_capture_imageview, "field 'mP3CaptureImageView'", P3EditImageView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview_videview, "field 'mSurfaceView'", VideoSurfaceView.class);
    target.mP3IconView = Utils.findRequiredViewAsType(source, R.id.p3_icon_view, "field 'mP3IconView'", IconView.class);
    view = Utils.findRequiredView(source, R.id.p3_preview_capture_btn, "field 'mCaptureBtn' and method 'capture'");
    target.mCaptureBtn = Utils.castView(view, R.id.p3_preview_capture_btn, "field 'mCaptureBtn'", Button.class);
    captureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p3_preview_save_btn, "field 'mSaveBtn' and method 'save'");
    target.mSaveBtn = Utils.castView(view, R.id.p3_preview_save_btn, "field 'mSaveBtn'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    target.mOnBoradNum = Utils.findRequiredViewAsType(source, R.id.getonnum, "field 'mOnBoradNum'", TextView.class);
    target.mOffBoradNum = Utils.findRequiredViewAsType(source, R.id.getoffnum, "field 'mOffBoradNum'", TextView.class);
    target.mDoorStatusText = Utils.findRequiredViewAsType(source, R.id.door_status, "field 'mDoorStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_detection_rectangle, "field 'checkbox_detection_rectangle' and method 'detectionRectangle'");
    target.checkbox_detection_rectangle = Utils.castView(view, R.id.checkbox_detection_rectangle, "field 'checkbox_detection_rectangle'", CheckBox.class);
    detectionRectangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detectionRectangle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_calibration_line, "field 'checkbox_calibration_line' and method 'calibrationLine'");
    target.checkbox_calibration_line = Utils.castView(view, R.id.checkbox_calibration_line, "field 'checkbox_calibration_line'", CheckBox.class);
    calibrationLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calibrationLine(p0);
      }
    });
    target.mP3PreviewTipText = Utils.findRequiredViewAsType(source, R.id.tv_p3_preview_tip, "field 'mP3PreviewTipText'", TextView.class);
    target.mP3ChannelText = Utils.findRequiredViewAsType(source, R.id.tv_p3_channel, "field 'mP3ChannelText'", TextView.class);
    target.mP3DoorPositionText = Utils.findRequiredViewAsType(source, R.id.tv_p3_door, "field 'mP3DoorPositionText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // No type is requested here, so the view is stored as a plain View with no cast check.
    target.mLayoutCount = Utils.findRequiredView(source, R.id.layout_count, "field 'mLayoutCount'");
    target.mTextAlgorithmInvalid = Utils.findRequiredViewAsType(source, R.id.text_state_invalid, "field 'mTextAlgorithmInvalid'", TextView.class);
    // The clear button has no fragment field; clearButtonView is the only reference to it, kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.p3_preview_clear_btn, "method 'clear'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the rest of the method keep using the fragment after this.target has
    // been nulled.
    FragmentP3AhdPreview target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy; fragment code
    // that reads them after unbind gets null.
    target.mCalibrationSpinner = null;
    target.mBtnSpinner = null;
    target.mBtnInputParam = null;
    target.mModeSpinner = null;
    target.mBtnModeSpinner = null;
    target.mP3CaptureImageView = null;
    target.mSurfaceView = null;
    target.mP3IconView = null;
    target.mCaptureBtn = null;
    target.mSaveBtn = null;
    target.mOnBoradNum = null;
    target.mOffBoradNum = null;
    target.mDoorStatusText = null;
    target.checkbox_detection_rectangle = null;
    target.checkbox_calibration_line = null;
    target.mP3PreviewTipText = null;
    target.mP3ChannelText = null;
    target.mP3DoorPositionText = null;
    target.mWebView = null;
    target.mLayoutCount = null;
    target.mTextAlgorithmInvalid = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from keeping
    // the fragment reachable; the private references are then nulled as well.
    calibrationSpinnerButtonView.setOnClickListener(null);
    calibrationSpinnerButtonView = null;
    inputParamButtonView.setOnClickListener(null);
    inputParamButtonView = null;
    modeSpinnerButtonView.setOnClickListener(null);
    modeSpinnerButtonView = null;
    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    detectionRectangleView.setOnClickListener(null);
    detectionRectangleView = null;
    calibrationLineView.setOnClickListener(null);
    calibrationLineView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
