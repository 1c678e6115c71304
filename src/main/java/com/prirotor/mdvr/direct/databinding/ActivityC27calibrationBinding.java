/*
 * Gives typed access to the activity_c27calibration layout: back and save buttons, a nested
 * ConstraintLayout, a C27CalibrationImageView, a frame layout and a tip text view. inflate builds
 * the tree and calls bind; bind finds the six required views by ID in order and creates the
 * binding only when none is missing. Otherwise it throws NullPointerException naming the first
 * absent view, so a binding never carries a null field.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.c27.C27CalibrationImageView;

public final class ActivityC27calibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * Comes from R.id.constraintLayout; it is the root itself if the root has that ID, since
   * findViewById checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final C27CalibrationImageView image;

  @NonNull
  public final FrameLayout layoutLoadig;

  @NonNull
  public final TextView tip;

  /**
   * Stores six views plus the root; bind has done all null checks before calling this.
   */
  private ActivityC27calibrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSave, @NonNull ConstraintLayout constraintLayout,
      @NonNull C27CalibrationImageView image, @NonNull FrameLayout layoutLoadig,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.layoutLoadig = layoutLoadig;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC27calibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC27calibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, when present, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_c27calibration, parent, false);
    // With true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six IDs in order; the first failure decides the reported name.
   */
  @NonNull
  public static ActivityC27calibrationBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, reported in the exception
    String missingId;
    int id;
    // A break here carries the name of the view just looked up. Example: a layout lacking R.id.tip
    // breaks with "tip" after the other five succeed.
    missingId: {
      missingId = "btnBack";
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnSave";
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "image";
      id = R.id.image;
      // The result is cast to C27CalibrationImageView, so a different view class under this ID
      // throws ClassCastException.
      C27CalibrationImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutLoadig";
      id = R.id.layout_loadig;
      FrameLayout layoutLoadig = rootView.findViewById(id);
      if (layoutLoadig == null) {
        break missingId;
      }

      missingId = "tip";
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // A top-level view other than ConstraintLayout throws ClassCastException at this cast.
      return new ActivityC27calibrationBinding((ConstraintLayout) rootView, btnBack, btnSave,
          constraintLayout, image, layoutLoadig, tip);
    }
    // Only a break leads here; the message uses the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
