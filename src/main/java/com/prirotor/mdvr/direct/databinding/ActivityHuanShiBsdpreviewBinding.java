/*
 * Holds references to the views of the activity_huan_shi_bsdpreview layout so callers reach its
 * buttons, guideline and preview image through final fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up all six children by ID and constructs the object
 * only when every one is found; otherwise it throws with the name of the first view that was
 * absent.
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
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;

public final class ActivityHuanShiBsdpreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgPreview;

  private ActivityHuanShiBsdpreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalibrate, @NonNull Button btnExit, @NonNull Button btnPrevious,
      @NonNull Button btnRefresh, @NonNull Guideline guideline, @NonNull ImageView imgPreview) {
    this.rootView = rootView;
    this.btnCalibrate = btnCalibrate;
    this.btnExit = btnExit;
    this.btnPrevious = btnPrevious;
    this.btnRefresh = btnRefresh;
    this.guideline = guideline;
    this.imgPreview = imgPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuanShiBsdpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuanShiBsdpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given, because inflating with attach set to true
    // would return the parent rather than this layout's root, which bind needs. The parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_huan_shi_bsdpreview, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuanShiBsdpreviewBinding bind(@NonNull View rootView) {
    // Names the lookup in progress; a null result breaks out of the labelled block with this still
    // set, skipping the return and landing on the throw.
    String missingId;
    missingId: {
      missingId = "btnCalibrate";
      Button btnCalibrate = rootView.findViewById(R.id.btnCalibrate);
      if (btnCalibrate == null) {
        break missingId;
      }

      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btnExit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(R.id.btnPrevious);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "btnRefresh";
      Button btnRefresh = rootView.findViewById(R.id.btnRefresh);
      if (btnRefresh == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imgPreview";
      ImageView imgPreview = rootView.findViewById(R.id.imgPreview);
      if (imgPreview == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHuanShiBsdpreviewBinding((ConstraintLayout) rootView, btnCalibrate,
          btnExit, btnPrevious, btnRefresh, guideline, imgPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
