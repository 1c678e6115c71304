/*
 * Wraps the view tree inflated from activity_ai_adas_11_speed and holds direct references to seven
 * of its child views, so callers do not repeat ID lookups. Both inflate methods build the tree and
 * pass it to bind. bind finds each child by ID in a fixed order and either returns a new binding
 * or throws, naming the first view it could not find. After that the object only holds references:
 * callers reach the root through getRoot and the children through the public fields.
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

public final class ActivityAiAdas11SpeedBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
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
  public final TextView textView15;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAiAdas11SpeedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull ImageButton btnSpinner,
      @NonNull Guideline guideline, @NonNull Spinner spinner, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpinner = btnSpinner;
    this.guideline = guideline;
    this.spinner = spinner;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas11SpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas11SpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout
    // parameters. Attaching is done below by addView, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_adas_11_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas11SpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    // Breaking out of this labeled block skips the return and falls through to the throw, with
    // missingId still holding the name of the lookup that failed.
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

      missingId = "spinner";
      Spinner spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      missingId = "textView15";
      TextView textView15 = rootView.findViewById(R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityAiAdas11SpeedBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, btnSpinner, guideline, spinner, textView15);
    }
    // For example, if btn_next is absent the message ends in "btnNext" and the five lookups after
    // it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
