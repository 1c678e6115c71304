/*
 * Binds the eleven child views of the activity_ai_adas_1_check layout to final fields under a
 * ConstraintLayout root. The views are four Buttons, two CheckBoxes, two Guidelines and three
 * TextViews. Both inflate methods inflate the layout, optionally attach it to a parent, and then
 * call bind. bind looks each view up by ID in a fixed order, throws on the first one missing, and
 * otherwise passes all of them to the private constructor. The object keeps only these references
 * and no state of its own.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Each field is final and set once. A caller that changes the layout's IDs must keep every one of
 * them present, or bind will fail.
 */
public final class ActivityAiAdas1CheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEg;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * The two CheckBoxes are bound as views only; their checked state stays in the widgets and is
   * not copied into this class.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final Guideline guideline;

  /**
   * guideline and guideline2 have the same type. If the layout swapped their IDs, bind would still
   * succeed, with each field pointing at the other view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private and called only from bind; with many arguments of the same type, the order here must
   * match that call.
   */
  private ActivityAiAdas1CheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEg,
      @NonNull Button btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextView text0, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnEg = btnEg;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas1CheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas1CheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only place the view joins parent;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ai_adas_1_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas1CheckBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants; a view of a different class under this
      // ID fails here with ClassCastException.
      id = R.id.btn_eg;
      missingId = "btnEg";
      Button btnEg = rootView.findViewById(id);
      if (btnEg == null) {
        break missingId;
      }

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

      id = R.id.checkBox1;
      missingId = "checkBox1";
      CheckBox checkBox1 = rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      missingId = "checkBox2";
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      missingId = "guideline2";
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.text0;
      missingId = "text0";
      TextView text0 = rootView.findViewById(id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      missingId = "text2";
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAiAdas1CheckBinding((ConstraintLayout) rootView, btnEg, btnExit, btnNext,
          btnPrevious, checkBox1, checkBox2, guideline, guideline2, text0, text1, text2);
    }
    // If both text0 and text2 are absent, the lookups stop at text0 (the ninth) and only text0 is
    // named; text2 is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
