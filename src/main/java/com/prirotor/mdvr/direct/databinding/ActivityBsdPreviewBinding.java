/*
 * Holds typed references to the views of the activity_bsd_preview layout: plain buttons, two radio
 * buttons, two radio groups, a guideline, a VideoSurfaceView, a horizontal scroll view and a tip
 * text view. inflate builds the view tree and delegates to bind, while bind alone can wrap a tree
 * inflated elsewhere. bind resolves each ID in turn and either constructs the binding with all
 * eleven views or throws, naming the first view it could not find. The fields are final and
 * assigned once in the private constructor.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

/**
 * Every public field is non-null once an instance exists, because bind is the only caller of the
 * constructor and checks each lookup first.
 */
public final class ActivityBsdPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalibration;

  /**
   * A RadioButton, separate from the Button btnCalibration; both are looked up, under different
   * IDs.
   */
  @NonNull
  public final RadioButton btnCalibrationMode;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final RadioButton btnNormalMode;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final RadioGroup chooseMode;

  @NonNull
  public final Guideline guideline;

  /**
   * Declared as VideoSurfaceView, so the view carrying R.id.preview must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final VideoSurfaceView preview;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textTip;

  /**
   * Assigns references only; the null checks happen in bind before this is called.
   */
  private ActivityBsdPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalibration, @NonNull RadioButton btnCalibrationMode,
      @NonNull Button btnExit, @NonNull RadioButton btnNormalMode, @NonNull Button btnPrevious,
      @NonNull RadioGroup chooseMode, @NonNull Guideline guideline,
      @NonNull VideoSurfaceView preview, @NonNull RadioGroup radioGroup,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.btnCalibration = btnCalibration;
    this.btnCalibrationMode = btnCalibrationMode;
    this.btnExit = btnExit;
    this.btnNormalMode = btnNormalMode;
    this.btnPrevious = btnPrevious;
    this.chooseMode = chooseMode;
    this.guideline = guideline;
    this.preview = preview;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBsdPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsdPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root, not the parent; the
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bsd_preview, parent, false);
    // With attachToParent true the parent must be non-null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven views in declaration order and stops at the first absent one, so only that
   * one name is reported even if several are missing.
   */
  @NonNull
  public static ActivityBsdPreviewBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, reported in the exception
    String missingId;
    int id;
    // Leaving this labeled block by break bypasses the return; the throw below then reads whatever
    // name was stored last. Example: if R.id.choose_mode is absent, missingId is "chooseMode" at
    // the break.
    missingId: {
      missingId = "btnCalibration";
      id = R.id.btn_calibration;
      Button btnCalibration = rootView.findViewById(id);
      if (btnCalibration == null) {
        break missingId;
      }

      missingId = "btnCalibrationMode";
      id = R.id.btn_calibration_mode;
      RadioButton btnCalibrationMode = rootView.findViewById(id);
      if (btnCalibrationMode == null) {
        break missingId;
      }

      missingId = "btnExit";
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnNormalMode";
      id = R.id.btn_normal_mode;
      RadioButton btnNormalMode = rootView.findViewById(id);
      if (btnNormalMode == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      id = R.id.btn_previous;
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "chooseMode";
      id = R.id.choose_mode;
      RadioGroup chooseMode = rootView.findViewById(id);
      if (chooseMode == null) {
        break missingId;
      }

      missingId = "guideline";
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      missingId = "preview";
      id = R.id.preview;
      // The generic findViewById assigns straight to VideoSurfaceView, so a different view class
      // under this ID raises ClassCastException, not the NullPointerException below.
      VideoSurfaceView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      missingId = "radioGroup";
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "scrollView";
      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "textTip";
      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new ActivityBsdPreviewBinding((ConstraintLayout) rootView, btnCalibration,
          btnCalibrationMode, btnExit, btnNormalMode, btnPrevious, chooseMode, guideline, preview,
          radioGroup, scrollView, textTip);
    }
    // Only a break reaches this line; the message carries the field name, e.g. textTip rather than
    // text_tip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
