/*
 * Binds the views of a calibration screen: four action buttons, a dot calibration image view, two
 * containers, a scroll view, two radio groups, five radio buttons and a text view. Callers inflate
 * through one of the inflate overloads or pass an existing tree to bind, which resolves the
 * sixteen children by id in declaration order. The private constructor only stores what bind
 * found, so every public field is non-null once a binding exists. A missing child makes bind throw
 * a NullPointerException naming the first one that failed, and nothing is stored.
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

public final class ActivityTrashOverflowCalibrationBinding implements ViewBinding {
  /**
   * The tree's top view; bind casts it to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRecall;

  @NonNull
  public final Button btnRedraw;

  @NonNull
  public final Button btnUpload;

  /**
   * The dot calibration image view found under img_calibration.
   */
  @NonNull
  public final DotsCalibrationImageView imgCalibration;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ScrollView layoutLeft;

  @NonNull
  public final FrameLayout layoutLoadig;

  /**
   * The two radio groups are bound under separate ids, radioGroup and radioGroup_passenger, and
   * each is checked on its own.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupPassenger;

  @NonNull
  public final RadioButton textBack;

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
   * Sixteen children plus the root; only bind calls this, after every one of them has passed its
   * null check.
   */
  private ActivityTrashOverflowCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnRecall, @NonNull Button btnRedraw,
      @NonNull Button btnUpload, @NonNull DotsCalibrationImageView imgCalibration,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ScrollView layoutLeft,
      @NonNull FrameLayout layoutLoadig, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupPassenger, @NonNull RadioButton textBack,
      @NonNull RadioButton textFront, @NonNull RadioButton textLeftSide,
      @NonNull RadioButton textPassage, @NonNull RadioButton textRightSide,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecall = btnRecall;
    this.btnRedraw = btnRedraw;
    this.btnUpload = btnUpload;
    this.imgCalibration = imgCalibration;
    this.layoutConstraint = layoutConstraint;
    this.layoutLeft = layoutLeft;
    this.layoutLoadig = layoutLoadig;
    this.radioGroup = radioGroup;
    this.radioGroupPassenger = radioGroupPassenger;
    this.textBack = textBack;
    this.textFront = textFront;
    this.textLeftSide = textLeftSide;
    this.textPassage = textPassage;
    this.textRightSide = textRightSide;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the stored root unchanged, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTrashOverflowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashOverflowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when the caller asks for attaching, it is done by the addView
    // call below instead.
    View root = inflater.inflate(R.layout.activity_trash_overflow_calibration, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashOverflowCalibrationBinding bind(@NonNull View rootView) {
    // Each step assigns the field name before the lookup, so a break leaves the name of the failed
    // view for the exception message.
    String missingView;
    missingId: {
      missingView = "btnBack";
      // If the view under btn_back is not a Button, the cast throws ClassCastException instead of
      // the NullPointerException below.
      Button btnBack = (Button) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingView = "btnRecall";
      Button btnRecall = (Button) rootView.findViewById(R.id.btn_recall);
      if (btnRecall == null) {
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
      // The cast requires the view under layout_left to be a ScrollView.
      ScrollView layoutLeft = (ScrollView) rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        break missingId;
      }

      missingView = "layoutLoadig";
      FrameLayout layoutLoadig = (FrameLayout) rootView.findViewById(R.id.layout_loadig);
      if (layoutLoadig == null) {
        break missingId;
      }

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

      missingView = "textBack";
      // The five radio buttons follow in this fixed order; a layout missing several of them
      // reports only the first, textBack before textFront.
      RadioButton textBack = (RadioButton) rootView.findViewById(R.id.text_back);
      if (textBack == null) {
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

      missingView = "textView2";
      TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // Positional arguments must line up with the constructor; several share the types Button or
      // RadioButton, so a swapped pair would compile and silently bind the wrong views.
      return new ActivityTrashOverflowCalibrationBinding((ConstraintLayout) rootView, btnBack,
          btnRecall, btnRedraw, btnUpload, imgCalibration, layoutConstraint, layoutLeft,
          layoutLoadig, radioGroup, radioGroupPassenger, textBack, textFront, textLeftSide,
          textPassage, textRightSide, textView2);
    }
    // Only a break from the labelled block gets here; for example, a layout that lacks only
    // text_passage gives a message ending in textPassage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
