/*
 * Binds the child views of one calibration screen layout, including a custom image view of type
 * TopView12DotsBsdCalibrationImageView, to final typed fields. inflate builds the tree from the
 * layout resource and passes it to bind; bind can also be called on a tree that is already
 * inflated. bind fetches each view by id, returns a binding only when all six are found, and
 * otherwise throws a NullPointerException naming the first missing field. getRoot returns the root
 * view bind received, cast to ConstraintLayout.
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
import com.prirotor.mdvr.direct.calibrate.bsd_top_view.TopView12DotsBsdCalibrationImageView;

public final class ActivityTopViewBsdCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as the custom image class, so the view with id image must be that class or a subclass;
   * otherwise bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TopView12DotsBsdCalibrationImageView image;

  @NonNull
  public final FrameLayout layoutLoadig;

  private ActivityTopViewBsdCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnDefault, @NonNull Button btnSave,
      @NonNull ConstraintLayout constraintLayout, @NonNull TopView12DotsBsdCalibrationImageView image,
      @NonNull FrameLayout layoutLoadig) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDefault = btnDefault;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.layoutLoadig = layoutLoadig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopViewBsdCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopViewBsdCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but false, so it builds the root's layout parameters without
    // attaching; attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_top_view_bsd_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopViewBsdCalibrationBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // A break leaves the block with missingId naming the view whose lookup failed; with
    // btn_default and btn_save both absent, btnDefault is reported.
    missingId: {
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnDefault";
      Button btnDefault = rootView.findViewById(R.id.btn_default);
      if (btnDefault == null) {
        break missingId;
      }

      missingId = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "image";
      TopView12DotsBsdCalibrationImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutLoadig";
      FrameLayout layoutLoadig = rootView.findViewById(R.id.layout_loadig);
      if (layoutLoadig == null) {
        break missingId;
      }

      // Reached once all six views are non-null; the cast fails with ClassCastException for a root
      // of any other layout type.
      return new ActivityTopViewBsdCalibrationBinding((ConstraintLayout) rootView, btnBack,
          btnDefault, btnSave, constraintLayout, image, layoutLoadig);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
