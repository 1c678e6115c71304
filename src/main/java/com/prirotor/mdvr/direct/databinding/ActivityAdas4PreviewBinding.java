/*
 * Binds the activity_adas_4_preview layout: a ConstraintLayout root with exit, next and previous
 * buttons, a Guideline, and a VideoSurfaceView whose ID names a preview. bind resolves all five
 * children, including the Guideline, which only positions other views but still must be present.
 * The binding is created only when every lookup succeeds.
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

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public final class ActivityAdas4PreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  /**
   * Only the reference is held here; nothing in this class configures the video view.
   */
  @NonNull
  public final VideoSurfaceView preview;

  private ActivityAdas4PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Guideline guideline,
      @NonNull VideoSurfaceView preview) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdas4PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdas4PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes layout params only; addView follows if
    // requested.
    View root = inflater.inflate(R.layout.activity_adas_4_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdas4PreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "guideline";
      // The Guideline is looked up like any other child, so a layout without R.id.guideline fails
      // here and reports guideline.
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "preview";
      // A view with ID preview that is not a VideoSurfaceView throws ClassCastException on
      // assignment, before the null check runs.
      VideoSurfaceView preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityAdas4PreviewBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, guideline, preview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
