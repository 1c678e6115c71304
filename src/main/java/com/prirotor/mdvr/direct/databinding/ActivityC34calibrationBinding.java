/*
 * Exposes the views of the activity_c34calibration layout: five buttons, a C34CalibrationImageView
 * and a frame layout. Callers inflate through one of the two inflate methods or bind a view tree
 * they already have; both reach bind, which resolves seven IDs in order. bind returns a binding
 * only if every lookup succeeds, and otherwise throws NullPointerException naming the first
 * missing view. Fields are final and set once by the private constructor.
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

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.c34.C34CalibrationImageView;

public final class ActivityC34calibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnDisable;

  @NonNull
  public final Button btnEnable;

  @NonNull
  public final Button btnSave;

  /**
   * Must be a C34CalibrationImageView or subclass under R.id.image, since bind assigns the lookup
   * to this type.
   */
  @NonNull
  public final C34CalibrationImageView image;

  @NonNull
  public final FrameLayout layoutLoadig;

  /**
   * Assigns the root and seven views; nulls are already excluded by bind.
   */
  private ActivityC34calibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnDefault, @NonNull Button btnDisable,
      @NonNull Button btnEnable, @NonNull Button btnSave, @NonNull C34CalibrationImageView image,
      @NonNull FrameLayout layoutLoadig) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDefault = btnDefault;
    this.btnDisable = btnDisable;
    this.btnEnable = btnEnable;
    this.btnSave = btnSave;
    this.image = image;
    this.layoutLoadig = layoutLoadig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC34calibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC34calibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the new root is returned; a given parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_c34calibration, parent, false);
    // A true flag with a null parent would call addView on null, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the buttons first, then image and layoutLoadig; the first absent view is the one
   * reported.
   */
  @NonNull
  public static ActivityC34calibrationBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, reported in the exception
    String missingId;
    int id;
    // missingId names the view whose lookup just failed when a break exits. Example: without
    // R.id.btn_disable the message names "btnDisable" and btnEnable is never looked up.
    missingId: {
      missingId = "btnBack";
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnDefault";
      id = R.id.btn_default;
      Button btnDefault = rootView.findViewById(id);
      if (btnDefault == null) {
        break missingId;
      }

      missingId = "btnDisable";
      id = R.id.btn_disable;
      Button btnDisable = rootView.findViewById(id);
      if (btnDisable == null) {
        break missingId;
      }

      missingId = "btnEnable";
      id = R.id.btn_enable;
      Button btnEnable = rootView.findViewById(id);
      if (btnEnable == null) {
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
      // A view of a different class under this ID throws ClassCastException here, before any null
      // check.
      C34CalibrationImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutLoadig";
      id = R.id.layout_loadig;
      FrameLayout layoutLoadig = rootView.findViewById(id);
      if (layoutLoadig == null) {
        break missingId;
      }

      // Requires the top-level view to be a ConstraintLayout, else ClassCastException.
      return new ActivityC34calibrationBinding((ConstraintLayout) rootView, btnBack, btnDefault,
          btnDisable, btnEnable, btnSave, image, layoutLoadig);
    }
    // Reported with the field name, e.g. btnDefault rather than btn_default.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
