/*
 * Binds the views of the activity_huan_shi_bsdquick_cail layout, including the DirectionButtons
 * and CommonCalibrateImageView widgets, to final fields so callers avoid repeated lookups. The
 * inflate overloads create the tree and hand its root to bind. bind searches for the eight
 * required children in a fixed order and returns a populated instance only when all are present.
 * The first missing view aborts the search with a NullPointerException that names it.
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

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.DirectionButtons;
import com.prirotor.mdvr.direct.R;

public final class ActivityHuanShiBsdquickCailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ConstraintLayout calibreteLayout;

  @NonNull
  public final DirectionButtons directionButtons;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CommonCalibrateImageView imgCalibration;

  private ActivityHuanShiBsdquickCailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnCalibrate, @NonNull Button btnHelp,
      @NonNull Button btnRefresh, @NonNull ConstraintLayout calibreteLayout,
      @NonNull DirectionButtons directionButtons, @NonNull Guideline guideline,
      @NonNull CommonCalibrateImageView imgCalibration) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalibrate = btnCalibrate;
    this.btnHelp = btnHelp;
    this.btnRefresh = btnRefresh;
    this.calibreteLayout = calibreteLayout;
    this.directionButtons = directionButtons;
    this.guideline = guideline;
    this.imgCalibration = imgCalibration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuanShiBsdquickCailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuanShiBsdquickCailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if any, only
    // provides layout params, and attaching happens separately below with a parent that must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_huan_shi_bsdquick_cail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuanShiBsdquickCailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the labelled block, it holds the name of
    // the view just found to be missing.
    String missingId;
    missingId: {
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnCalibrate";
      Button btnCalibrate = rootView.findViewById(R.id.btnCalibrate);
      if (btnCalibrate == null) {
        break missingId;
      }

      missingId = "btnHelp";
      Button btnHelp = rootView.findViewById(R.id.btnHelp);
      if (btnHelp == null) {
        break missingId;
      }

      missingId = "btnRefresh";
      Button btnRefresh = rootView.findViewById(R.id.btnRefresh);
      if (btnRefresh == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource ID: a missing calibrete_layout
      // yields a message ending in calibreteLayout.
      missingId = "calibreteLayout";
      ConstraintLayout calibreteLayout = rootView.findViewById(R.id.calibrete_layout);
      if (calibreteLayout == null) {
        break missingId;
      }

      missingId = "directionButtons";
      DirectionButtons directionButtons = rootView.findViewById(R.id.directionButtons);
      if (directionButtons == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imgCalibration";
      CommonCalibrateImageView imgCalibration = rootView.findViewById(R.id.imgCalibration);
      if (imgCalibration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityHuanShiBsdquickCailBinding((ConstraintLayout) rootView, btnBack,
          btnCalibrate, btnHelp, btnRefresh, calibreteLayout, directionButtons, guideline,
          imgCalibration);
    }
    // Example: if btnHelp is absent, btnBack and btnCalibrate are found, the third lookup breaks,
    // and the message ends in btnHelp; the later five views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
