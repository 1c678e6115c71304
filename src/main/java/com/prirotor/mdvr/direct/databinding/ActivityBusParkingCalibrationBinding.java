/*
 * Connects the activity_bus_parking_calibration layout to typed fields for two buttons, a nested
 * ConstraintLayout, a BusParkingCalibrationImageView, two image views and a frame layout. Both
 * inflate overloads produce the view tree and pass it to bind, which resolves seven IDs one after
 * another. If all are found bind returns a new binding around the root; otherwise it throws
 * NullPointerException with the name of the first missing view.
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
import com.prirotor.mdvr.direct.calibrate.busParking.BusParkingCalibrationImageView;

public final class ActivityBusParkingCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * Resolved from R.id.constraintLayout; because findViewById also matches rootView itself, this
   * is the root when the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The view under R.id.image must be a BusParkingCalibrationImageView or subclass for bind to
   * assign it.
   */
  @NonNull
  public final BusParkingCalibrationImageView image;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final FrameLayout layoutLoadig;

  /**
   * Plain assignment of views that bind has already verified as non-null.
   */
  private ActivityBusParkingCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnSave,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull BusParkingCalibrationImageView image, @NonNull ImageView imgDown,
      @NonNull ImageView imgUp, @NonNull FrameLayout layoutLoadig) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.layoutLoadig = layoutLoadig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusParkingCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusParkingCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself comes back; the optional parent contributes only layout
    // params.
    View root = inflater.inflate(R.layout.activity_bus_parking_calibration, parent, false);
    // Requires a non-null parent when true, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven views in declaration order and fails on the first absent one.
   */
  @NonNull
  public static ActivityBusParkingCalibrationBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, reported in the exception
    String missingId;
    int id;
    // On a break, missingId holds the view just looked up. Example: without R.id.img_down the
    // exception names "imgDown" and imgUp is never checked.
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
      // A view of another class under this ID fails with ClassCastException rather than reaching
      // the null check.
      BusParkingCalibrationImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      missingId = "imgDown";
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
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

      // Throws ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new ActivityBusParkingCalibrationBinding((ConstraintLayout) rootView, btnBack, btnSave,
          constraintLayout, image, imgDown, imgUp, layoutLoadig);
    }
    // Reached only by break; reports the field name, e.g. layoutLoadig.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
