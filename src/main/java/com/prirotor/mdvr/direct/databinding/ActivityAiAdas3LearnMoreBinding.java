/*
 * Binds the activity_ai_adas_3_learn_more layout, exposing its ConstraintLayout root along with
 * four buttons, a Guideline and two TextViews. Instances come only from bind, reached directly or
 * through either inflate overload. bind checks every view in a fixed order and throws a
 * NullPointerException naming the first one absent, and because the constructor is private, no
 * instance can exist with a null field.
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

public final class ActivityAiAdas3LearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  private ActivityAiAdas3LearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnLearnMore, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull Guideline guideline, @NonNull TextView textView13,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLearnMore = btnLearnMore;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.textView13 = textView13;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas3LearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas3LearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_adas_3_learn_more, parent, false);
    // parent must be non-null here; with attachToParent true and parent null, addView throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas3LearnMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "btnExit";
      Button btnExit = (Button) rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnLearnMore";
      Button btnLearnMore = (Button) rootView.findViewById(R.id.btn_learn_more);
      if (btnLearnMore == null) {
        break missingId;
      }

      missingId = "btnNext";
      Button btnNext = (Button) rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = (Button) rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "textView13";
      TextView textView13 = (TextView) rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        break missingId;
      }

      missingId = "textView3";
      // R.id.textView3 is the same constant the other bindings with a textView3 field use; the
      // search is limited to this rootView, so it finds the one inside this layout.
      TextView textView3 = (TextView) rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout passes every
      // check above and then fails here with ClassCastException.
      return new ActivityAiAdas3LearnMoreBinding((ConstraintLayout) rootView, btnExit, btnLearnMore,
          btnNext, btnPrevious, guideline, textView13, textView3);
    }
    // Example: if btnExit and btnLearnMore exist but btn_next does not, the message ends with
    // btnNext, and btnPrevious, guideline and both text views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
