/*
 * Collects the views of the activity_jp_steel_preview layout into final fields for its callers,
 * among them a VideoSurfaceView, a RadioGroup, a HorizontalScrollView and a tip text. The inflate
 * overloads build the tree and pass its root to bind. bind checks eight children in a fixed order
 * and returns a filled instance only when all exist; otherwise it throws naming the first one that
 * was not found.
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
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public final class ActivityJpSteelPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalibration;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final VideoSurfaceView preview;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textTip;

  private ActivityJpSteelPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalibration, @NonNull Button btnExit, @NonNull Button btnPrevious,
      @NonNull Guideline guideline, @NonNull VideoSurfaceView preview,
      @NonNull RadioGroup radioGroup, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.btnCalibration = btnCalibration;
    this.btnExit = btnExit;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.preview = preview;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJpSteelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJpSteelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; a given parent only shapes
    // its layout params, and a true attachToParent then needs that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_jp_steel_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJpSteelPreviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup; a null result breaks out of the labelled block with it naming
    // that view, so the return is skipped and the throw runs.
    String missingId;
    missingId: {
      missingId = "btnCalibration";
      Button btnCalibration = rootView.findViewById(R.id.btn_calibration);
      if (btnCalibration == null) {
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

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so a layout missing both preview and textTip reports
      // only preview.
      missingId = "preview";
      VideoSurfaceView preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "scrollView";
      HorizontalScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "textTip";
      TextView textTip = rootView.findViewById(R.id.text_tip);
      if (textTip == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityJpSteelPreviewBinding((ConstraintLayout) rootView, btnCalibration,
          btnExit, btnPrevious, guideline, preview, radioGroup, scrollView, textTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
