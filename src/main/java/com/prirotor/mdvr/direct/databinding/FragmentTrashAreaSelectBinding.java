/*
 * Wraps the views of the fragment_trash_area_select layout: a ConstraintLayout root holding two
 * spinners with image buttons, two check boxes, a guideline, and title and button views. Inflating
 * through either inflate method, or binding an existing root, funnels into bind. bind finds each
 * of the twelve children by id in field order and throws on the first one that is absent. A
 * successful call yields a binding whose final fields stay fixed to those views.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so every instance has
 * passed its null checks.
 */
public final class FragmentTrashAreaSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSpinner1;

  @NonNull
  public final ImageButton btnSpinner2;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout commonTitleLayout;

  /**
   * A ConstraintLayout Guideline is a non-drawn anchor that other views constrain against. Moving
   * it shifts those views rather than showing anything itself.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  /**
   * Stores the already validated views, with rootView as the owner of all the others.
   */
  private FragmentTrashAreaSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSpinner1, @NonNull ImageButton btnSpinner2,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull ConstraintLayout commonTitleLayout, @NonNull Guideline guideline0,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2) {
    this.rootView = rootView;
    this.btnSpinner1 = btnSpinner1;
    this.btnSpinner2 = btnSpinner2;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.guideline0 = guideline0;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, so adding it to a container brings in all
    // twelve bound children.
    return rootView;
  }

  @NonNull
  public static FragmentTrashAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees that root is the layout's top view, not the parent,
    // so bind searches the right subtree.
    View root = inflater.inflate(R.layout.fragment_trash_area_select, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashAreaSelectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    int id;
    String missingId;
    // Any break skips the return and lands on the throw. The return line runs only after all
    // twelve lookups find a view.
    missingId: {
      id = R.id.btn_spinner1;
      missingId = "btnSpinner1";
      // Searches the whole subtree of rootView. A view found under this id that is not an
      // ImageButton fails the implicit cast with ClassCastException.
      ImageButton btnSpinner1 = rootView.findViewById(id);
      if (btnSpinner1 == null) {
        // Lookups stop at the first failure. For example, if checkbox2 and spinner1 are both
        // missing, the exception names checkbox2, because it is looked up first.
        break missingId;
      }

      id = R.id.btn_spinner2;
      missingId = "btnSpinner2";
      ImageButton btnSpinner2 = rootView.findViewById(id);
      if (btnSpinner2 == null) {
        break missingId;
      }

      id = R.id.checkbox_1;
      missingId = "checkbox1";
      CheckBox checkbox1 = rootView.findViewById(id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      missingId = "checkbox2";
      CheckBox checkbox2 = rootView.findViewById(id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.common_btn_layout;
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      id = R.id.common_cancel_btn;
      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(id);
      if (commonCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_ok_btn;
      missingId = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missingId;
      }

      id = R.id.common_title;
      missingId = "commonTitle";
      TextView commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_title_layout;
      missingId = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.guideline0;
      missingId = "guideline0";
      Guideline guideline0 = rootView.findViewById(id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.spinner_1;
      missingId = "spinner1";
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner_2;
      missingId = "spinner2";
      Spinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout. Otherwise it
      // throws even though all of the children exist.
      return new FragmentTrashAreaSelectBinding((ConstraintLayout) rootView, btnSpinner1,
          btnSpinner2, checkbox1, checkbox2, commonBtnLayout, commonCancelBtn, commonOkBtn,
          commonTitle, commonTitleLayout, guideline0, spinner1, spinner2);
    }
    // missingId names the field of the lookup that broke out, so a missing spinner_2 view yields a
    // message ending in spinner2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
