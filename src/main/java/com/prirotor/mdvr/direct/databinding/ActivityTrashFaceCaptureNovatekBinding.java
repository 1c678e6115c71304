/*
 * Holds typed references to the views of one inflated screen layout, so callers reach its four
 * buttons, guideline, dot image view and two containers without repeated lookups. Either inflate
 * overload inflates the layout resource and hands the root to bind, which finds each required
 * child by id in a fixed order and passes them all to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming it, so a binding is never built with a null
 * field. All fields are final, which ties each instance to the single view tree it was made from.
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
import android.widget.FrameLayout;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public final class ActivityTrashFaceCaptureNovatekBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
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

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DotsCalibrationImageView image;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final FrameLayout layoutLoadig;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityTrashFaceCaptureNovatekBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnRecall, @NonNull Button btnRedraw,
      @NonNull Button btnUpload, @NonNull Guideline guideline,
      @NonNull DotsCalibrationImageView image, @NonNull ConstraintLayout layoutConstraint,
      @NonNull FrameLayout layoutLoadig) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecall = btnRecall;
    this.btnRedraw = btnRedraw;
    this.btnUpload = btnUpload;
    this.guideline = guideline;
    this.image = image;
    this.layoutConstraint = layoutConstraint;
    this.layoutLoadig = layoutLoadig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashFaceCaptureNovatekBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashFaceCaptureNovatekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; any attaching happens below through addView,
    // while passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_trash_face_capture_novatek, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashFaceCaptureNovatekBinding bind(@NonNull View rootView) {
    // Updated to the next view's name before each lookup, so a labelled break carries the right
    // name down to the throw.
    String missingView;
    missingId: {
      missingView = "btnBack";
      // findViewById searches the root and its descendants; a view of another class under this id
      // makes the cast throw ClassCastException before the null check is reached.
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

      missingView = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingView = "image";
      DotsCalibrationImageView image =
          (DotsCalibrationImageView) rootView.findViewById(com.symetia.sdk2.R.id.image);
      if (image == null) {
        break missingId;
      }

      missingView = "layoutConstraint";
      ConstraintLayout layoutConstraint =
          (ConstraintLayout) rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingView = "layoutLoadig";
      FrameLayout layoutLoadig = (FrameLayout) rootView.findViewById(R.id.layout_loadig);
      if (layoutLoadig == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityTrashFaceCaptureNovatekBinding((ConstraintLayout) rootView, btnBack,
          btnRecall, btnRedraw, btnUpload, guideline, image, layoutConstraint, layoutLoadig);
    }
    // Only the first missing view in lookup order is named; if btnRecall and guideline were both
    // absent, the message would end with btnRecall.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
