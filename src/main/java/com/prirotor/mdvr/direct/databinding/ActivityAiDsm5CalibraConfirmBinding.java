/*
 * Wraps activity_ai_dsm_5_calibra_confirm, whose ConstraintLayout root contains four buttons, a
 * guideline and two text views, in typed final fields. Unlike the sibling step layouts there is no
 * next button; btnEg and btnStart appear instead. inflate builds the tree and delegates to bind.
 * bind checks the seven IDs in order and either constructs the binding or throws, naming the first
 * missing field.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiDsm5CalibraConfirmBinding implements ViewBinding {
  /**
   * Private root view, read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEg;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, with every argument already null-checked in bind.
   */
  private ActivityAiDsm5CalibraConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEg, @NonNull Button btnExit, @NonNull Button btnPrevious,
      @NonNull Button btnStart, @NonNull Guideline guideline, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnEg = btnEg;
    this.btnExit = btnExit;
    this.btnPrevious = btnPrevious;
    this.btnStart = btnStart;
    this.guideline = guideline;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDsm5CalibraConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDsm5CalibraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is left to the addView below. A true
    // attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_ai_dsm_5_calibra_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDsm5CalibraConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    // btnEg is checked first here, so a tree lacking every ID reports "btnEg". Each later check
    // runs only if all earlier ones passed.
    missingId: {
      missingId = "btnEg";
      Button btnEg = rootView.findViewById(R.id.btn_eg);
      if (btnEg == null) {
        break missingId;
      }

      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "btnStart";
      Button btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // text1 and text2 are resolved through R.id.text1 and R.id.text2, which match their field
      // names.
      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "text2";
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityAiDsm5CalibraConfirmBinding((ConstraintLayout) rootView, btnEg, btnExit,
          btnPrevious, btnStart, guideline, text1, text2);
    }
    // For example, a layout missing btn_start throws with "btnStart" after the three earlier
    // lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
