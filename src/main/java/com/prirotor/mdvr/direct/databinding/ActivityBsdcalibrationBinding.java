/*
 * Binds the activity_bsdcalibration layout to an object exposing its back and save buttons, a
 * BSDCalibrationImageView, four arrow-named image views and a frame layout. inflate creates the
 * view tree and hands it to bind; bind finds each of the eight required views by ID and, only if
 * all are present, builds the binding around the root. A missing view ends bind with a
 * NullPointerException naming it, so no instance ever holds a null field.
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
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationImageView;

public final class ActivityBsdcalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * Must be a BSDCalibrationImageView (or subclass) under R.id.image, since bind assigns the
   * lookup to this type directly.
   */
  @NonNull
  public final BSDCalibrationImageView image;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final FrameLayout layoutLoadig;

  /**
   * Takes references that bind has already checked for null; no further validation is done here.
   */
  private ActivityBsdcalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnSave, @NonNull BSDCalibrationImageView image,
      @NonNull ImageView imgDown, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgUp, @NonNull FrameLayout layoutLoadig) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.image = image;
    this.imgDown = imgDown;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgUp = imgUp;
    this.layoutLoadig = layoutLoadig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBsdcalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsdcalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the return value is the new root; the parent, if any, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_bsdcalibration, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eight IDs in a fixed order; the first one missing determines the exception message.
   */
  @NonNull
  public static ActivityBsdcalibrationBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, reported in the exception
    String missingId;
    int id;
    // Each failed lookup breaks out here with missingId naming that view. Example: a layout
    // without R.id.img_right stops at "imgRight" and never looks up imgUp or layoutLoadig.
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

      missingId = "image";
      id = R.id.image;
      // A view with this ID but of another class throws ClassCastException here, because
      // findViewById's result is cast to the declared type.
      BSDCalibrationImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      missingId = "imgDown";
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      missingId = "imgLeft";
      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "imgUp";
      id = R.id.img_up;
      ImageView imgUp = rootView.findViewById(id);
      if (imgUp == null) {
        break missingId;
      }

      missingId = "layoutLoadig";
      id = R.id.layout_loadig;
      FrameLayout layoutLoadig = rootView.findViewById(id);
      if (layoutLoadig == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityBsdcalibrationBinding((ConstraintLayout) rootView, btnBack, btnSave, image,
          imgDown, imgLeft, imgRight, imgUp, layoutLoadig);
    }
    // The message reports the field name such as layoutLoadig, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
