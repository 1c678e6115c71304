/*
 * Gives typed access to the views of the activity_image_example layout, holding its next and
 * previous buttons, guideline, example image, layout_constraint ConstraintLayout and help text in
 * final fields. inflate creates the tree and bind resolves all six children by ID. bind builds the
 * object only if none is absent and otherwise throws with the first absent view's name.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityImageExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageEg;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final TextView textHelp;

  private ActivityImageExampleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull Guideline guideline, @NonNull ImageView imageEg,
      @NonNull ConstraintLayout layoutConstraint, @NonNull TextView textHelp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.imageEg = imageEg;
    this.layoutConstraint = layoutConstraint;
    this.textHelp = textHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_example, parent, false);
    // The layout is inflated unattached and added here instead, so bind always receives the layout
    // root rather than the parent; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageExampleBinding bind(@NonNull View rootView) {
    // Carries the name of the current lookup out of the labelled block when a break fires on a
    // null result.
    String missingId;
    missingId: {
      missingId = "btnNext";
      // Field names do not always match resource IDs: btnNext is found under btn_next, yet a
      // failure reports btnNext.
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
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

      missingId = "imageEg";
      ImageView imageEg = rootView.findViewById(R.id.image_eg);
      if (imageEg == null) {
        break missingId;
      }

      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingId = "textHelp";
      TextView textHelp = rootView.findViewById(R.id.text_help);
      if (textHelp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails here with
      // ClassCastException.
      return new ActivityImageExampleBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          guideline, imageEg, layoutConstraint, textHelp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
