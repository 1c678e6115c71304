/*
 * Holds typed references into the layout activity_ai_adas_4_calibra: three buttons, an image
 * button, a guideline, a spinner and a text view under a ConstraintLayout root. The inflate
 * overloads produce the tree and delegate to bind. bind checks each child in a fixed order and
 * builds the object only when all seven are present; otherwise it throws. Every field is final and
 * set once in the constructor, so later layout changes are not reflected in the stored references.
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

public final class ActivityAiAdas4CalibraBinding implements ViewBinding {
  /**
   * Kept private so the root is read only through the ViewBinding getRoot contract.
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
   * Takes views already resolved by bind; nothing here checks them again.
   */
  private ActivityAiAdas4CalibraBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAiAdas4CalibraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas4CalibraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted; the explicit addView below does
    // it instead. A true attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_ai_adas_4_calibra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas4CalibraBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    // Each failed lookup breaks to the throw with missingId set to that field's name, so the error
    // names a field, not a resource ID: btn_spinner missing yields "btnSpinner".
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

      missingId = "textView3";
      // findViewById searches the whole subtree under rootView, so this view need not be a direct
      // child of the root.
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityAiAdas4CalibraBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, btnSpinner, guideline, spinner, textView3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
