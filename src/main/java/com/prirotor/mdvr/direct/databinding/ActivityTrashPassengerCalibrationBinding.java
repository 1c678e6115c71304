/*
 * Binds the views of a second calibration screen whose layout differs from the first calibration
 * screen in having btnPrevious instead of btnRecall and no textBack radio button. Inflate produces
 * the view tree, bind looks up the fifteen required children one by one, and the private
 * constructor stores them as final, non-null fields. If any lookup returns null, bind throws a
 * NullPointerException naming that child and never constructs a binding.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public final class ActivityTrashPassengerCalibrationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as ConstraintLayout because bind casts its argument to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Found under btn_previous; this layout binds no btnRecall.
   */
  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRedraw;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final DotsCalibrationImageView imgCalibration;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ScrollView layoutLeft;

  @NonNull
  public final FrameLayout layoutLoadig;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupPassenger;

  /**
   * Four radio buttons are bound here; there is no textBack field, so callers cannot rely on one
   * existing.
   */
  @NonNull
  public final RadioButton textFront;

  @NonNull
  public final RadioButton textLeftSide;

  @NonNull
  public final RadioButton textPassage;

  @NonNull
  public final RadioButton textRightSide;

  @NonNull
  public final TextView textView2;

  /**
   * Called only at the end of bind, so every parameter has passed its null check.
   */
  private ActivityTrashPassengerCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnPrevious, @NonNull Button btnRedraw,
      @NonNull Button btnUpload, @NonNull DotsCalibrationImageView imgCalibration,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ScrollView layoutLeft,
      @NonNull FrameLayout layoutLoadig, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupPassenger, @NonNull RadioButton textFront,
      @NonNull RadioButton textLeftSide, @NonNull RadioButton textPassage,
      @NonNull RadioButton textRightSide, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrevious = btnPrevious;
    this.btnRedraw = btnRedraw;
    this.btnUpload = btnUpload;
    this.imgCalibration = imgCalibration;
    this.layoutConstraint = layoutConstraint;
    this.layoutLeft = layoutLeft;
    this.layoutLoadig = layoutLoadig;
    this.radioGroup = radioGroup;
    this.radioGroupPassenger = radioGroupPassenger;
    this.textFront = textFront;
    this.textLeftSide = textLeftSide;
    this.textPassage = textPassage;
    this.textRightSide = textRightSide;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself, never a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityTrashPassengerCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashPassengerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; attaching, if requested, happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.activity_trash_passenger_calibration, parent, false);
    // A null parent together with true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashPassengerCalibrationBinding bind(@NonNull View rootView) {
    // Keeps the name of the lookup in progress so the throw below reports the view that actually
    // failed.
    String missingView;
    missingId: {
      missingView = "btnBack";
      // A view of another class under btn_back makes this cast throw ClassCastException rather
      // than reach the null check.
      Button btnBack = (Button) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingView = "btnPrevious";
      Button btnPrevious = (Button) rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingView = "btnRedraw";
      Button btnRedraw = (Button) rootView.findViewById(R.id.btn_redraw);
      if (btnRedraw == null) {
        break missingId;
      }

      missingView = "btnUpload";
      Button btnUpload = (Button) rootView.findViewById(R.id.btn_upload);
      if (btnUpload == null) {
        break missingId;
      }

      missingView = "imgCalibration";
      DotsCalibrationImageView imgCalibration =
          (DotsCalibrationImageView) rootView.findViewById(R.id.img_calibration);
      if (imgCalibration == null) {
        break missingId;
      }

      missingView = "layoutConstraint";
      ConstraintLayout layoutConstraint =
          (ConstraintLayout) rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingView = "layoutLeft";
      ScrollView layoutLeft = (ScrollView) rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        break missingId;
      }

      missingView = "layoutLoadig";
      FrameLayout layoutLoadig = (FrameLayout) rootView.findViewById(R.id.layout_loadig);
      if (layoutLoadig == null) {
        break missingId;
      }

      // radioGroup and radioGroup_passenger are separate ids, and each must be present on its own.
      missingView = "radioGroup";
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingView = "radioGroupPassenger";
      RadioGroup radioGroupPassenger =
          (RadioGroup) rootView.findViewById(R.id.radioGroup_passenger);
      if (radioGroupPassenger == null) {
        break missingId;
      }

      missingView = "textFront";
      RadioButton textFront = (RadioButton) rootView.findViewById(R.id.text_front);
      if (textFront == null) {
        break missingId;
      }

      missingView = "textLeftSide";
      RadioButton textLeftSide = (RadioButton) rootView.findViewById(R.id.text_left_side);
      if (textLeftSide == null) {
        break missingId;
      }

      missingView = "textPassage";
      RadioButton textPassage = (RadioButton) rootView.findViewById(R.id.text_passage);
      if (textPassage == null) {
        break missingId;
      }

      missingView = "textRightSide";
      RadioButton textRightSide = (RadioButton) rootView.findViewById(R.id.text_right_side);
      if (textRightSide == null) {
        break missingId;
      }

      // Final lookup; passing it means all fifteen children were found.
      missingView = "textView2";
      TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, because same-typed Buttons and
      // RadioButtons could be swapped without a compile error.
      return new ActivityTrashPassengerCalibrationBinding((ConstraintLayout) rootView, btnBack,
          btnPrevious, btnRedraw, btnUpload, imgCalibration, layoutConstraint, layoutLeft,
          layoutLoadig, radioGroup, radioGroupPassenger, textFront, textLeftSide, textPassage,
          textRightSide, textView2);
    }
    // Names only the first missing view in lookup order; a layout lacking both btn_previous and
    // textView2 reports btnPrevious.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
