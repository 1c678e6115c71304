/*
 * Binds the six child views of the activity_ai_adas_2_eg layout to final fields under a
 * ConstraintLayout root. The views are three Buttons, a Guideline, an ImageView and a nested
 * ConstraintLayout. The inflate methods end in bind, which finds each view by ID in order and
 * either builds the object or throws, naming the first field whose view is absent.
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

/**
 * Exposes the looked-up views as final fields; they are set once by the private constructor, and
 * only bind calls it.
 */
public final class ActivityAiAdas2EgBinding implements ViewBinding {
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

  /**
   * Bound as its own field, separate from rootView, although both have the type ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  private ActivityAiAdas2EgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Guideline guideline,
      @NonNull ImageView imageEg, @NonNull ConstraintLayout layoutConstraint) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.imageEg = imageEg;
    this.layoutConstraint = layoutConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas2EgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas2EgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens in the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ai_adas_2_eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas2EgBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_exit;
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.guideline;
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_eg;
      missingId = "imageEg";
      ImageView imageEg = rootView.findViewById(id);
      if (imageEg == null) {
        break missingId;
      }

      // findViewById also tests the root itself. If the root carries the layout_constraint ID,
      // this returns the root, and layoutConstraint and getRoot refer to the same view.
      id = R.id.layout_constraint;
      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // at this cast with ClassCastException.
      return new ActivityAiAdas2EgBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, guideline, imageEg, layoutConstraint);
    }
    // If image_eg is missing, the first four lookups pass and the fifth breaks. layout_constraint
    // is never searched, and the message ends with imageEg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
