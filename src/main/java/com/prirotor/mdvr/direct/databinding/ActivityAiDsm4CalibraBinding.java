/*
 * Binds the layout activity_ai_dsm_4_calibra to typed fields: three buttons, an image button, a
 * guideline, a spinner and a text view under a ConstraintLayout root. The inflate methods create
 * the tree, optionally add it to a parent, and call bind. bind resolves the views in order and
 * either constructs the binding or throws, naming the first field whose view was not found.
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
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiDsm4CalibraBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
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
  public final ImageButton btnSpinner;

  @NonNull
  public final Guideline guideline;

  /**
   * Found through R.id.spinner_mode, so its resource ID differs from the field name used in error
   * messages.
   */
  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityAiDsm4CalibraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull ImageButton btnSpinner, @NonNull Guideline guideline,
      @NonNull Spinner spinnerMode, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpinner = btnSpinner;
    this.guideline = guideline;
    this.spinnerMode = spinnerMode;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDsm4CalibraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDsm4CalibraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent supplying layout parameters only. If
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ai_dsm_4_calibra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDsm4CalibraBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    // Any failed lookup breaks out of this block with missingId naming the field, skipping the
    // return and reaching the throw.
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

      missingId = "btnSpinner";
      ImageButton btnSpinner = rootView.findViewById(R.id.btn_spinner);
      if (btnSpinner == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // A missing spinner_mode view is reported as "spinnerMode", the field name, not the resource
      // name.
      missingId = "spinnerMode";
      Spinner spinnerMode = rootView.findViewById(R.id.spinner_mode);
      if (spinnerMode == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ActivityAiDsm4CalibraBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, btnSpinner, guideline, spinnerMode, textView3);
    }
    // The first failure ends the search, so at most one missing view is named per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
