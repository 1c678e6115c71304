/*
 * Gives typed access to the views of activity_ai_adas_8_calibra_normal: exit, next and previous
 * buttons, an image button, a guideline, a spinner and a text view, under a ConstraintLayout root.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * tree to bind. Both paths end in bind, which validates all seven lookups before constructing the
 * object, so the public fields are non-null and fixed for the binding's lifetime.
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

public final class ActivityAiAdas8CalibraNormalBinding implements ViewBinding {
  /**
   * Root of the tree that every field below was found in.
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

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private ActivityAiAdas8CalibraNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull ImageButton btnSpinner, @NonNull Guideline guideline, @NonNull Spinner spinner,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpinner = btnSpinner;
    this.guideline = guideline;
    this.spinner = spinner;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas8CalibraNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas8CalibraNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent's type without attaching the view. The conditional addView then attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_adas_8_calibra_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas8CalibraNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    // The labeled block lets any failed lookup leave with one break and share the single throw
    // below. Only the first missing view is reported, even if several are absent.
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

      // Looked up like the other views, so a layout without a guideline element fails here with
      // "guideline".
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "spinner";
      Spinner spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAiAdas8CalibraNormalBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, btnSpinner, guideline, spinner, textView3);
    }
    // Example: if only textView3 is missing, all six earlier lookups succeed and the message ends
    // in "textView3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
