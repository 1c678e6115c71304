/*
 * Binds the layout activity_ai_adas_3_eg, whose root must be a ConstraintLayout, to five typed
 * fields for its three buttons, its guideline and its image. Both inflate overloads create the
 * view tree and pass it to bind. bind resolves every child before the private constructor stores
 * them, so a successfully built instance never holds a null view.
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

public final class ActivityAiAdas3EgBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view that was passed to bind.
   */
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

  @NonNull
  public final ImageView imageEg;

  private ActivityAiAdas3EgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Guideline guideline,
      @NonNull ImageView imageEg) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.imageEg = imageEg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas3EgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent but with attachToRoot false lets the parent size the root without
   * adding it. The view is added by hand only when attachToParent is true, and then parent must
   * not be null.
   */
  @NonNull
  public static ActivityAiAdas3EgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_adas_3_eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas3EgBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    // Lookups run in field order and stop at the first null. For example, a layout without
    // image_eg passes the first four checks and fails with "imageEg".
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
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imageEg";
      ImageView imageEg = rootView.findViewById(R.id.image_eg);
      if (imageEg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here instead of reporting a missing ID.
      return new ActivityAiAdas3EgBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, guideline, imageEg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
