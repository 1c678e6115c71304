/*
 * Binds five child views of one calibration screen layout, including a custom image view of type
 * TrashFaceCaptureCalibrationImageView and a Guideline, to final typed fields. inflate builds the
 * tree and passes it to bind, which can also be called on an existing tree. bind resolves each id
 * in order and constructs the binding only when all five resolve; otherwise it throws a
 * NullPointerException naming the first missing field. getRoot returns the root that bind
 * received.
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

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.trash.faceCapture.TrashFaceCaptureCalibrationImageView;

public final class ActivityTrashFaceCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Guideline guideline;

  /**
   * Must be a TrashFaceCaptureCalibrationImageView or subclass, or bind throws ClassCastException
   * while assigning it.
   */
  @NonNull
  public final TrashFaceCaptureCalibrationImageView image;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  private ActivityTrashFaceCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnSave, @NonNull Guideline guideline,
      @NonNull TrashFaceCaptureCalibrationImageView image,
      @NonNull ConstraintLayout layoutConstraint) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSave = btnSave;
    this.guideline = guideline;
    this.image = image;
    this.layoutConstraint = layoutConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with a non-null parent used to build the root's layout parameters; the
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trash_face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashFaceCaptureBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Each break skips the remaining lookups and the constructor; if btn_exit and guideline are
    // both absent, only btnExit is reported.
    missingId: {
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "image";
      TrashFaceCaptureCalibrationImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even with all
      // five views found.
      return new ActivityTrashFaceCaptureBinding((ConstraintLayout) rootView, btnExit, btnSave,
          guideline, image, layoutConstraint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
