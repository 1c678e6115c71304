/*
 * Binds the fragment_trash2_dialog layout: a ConstraintLayout holding a title row, two spinners
 * with image buttons and check boxes, a button row with OK and cancel, and a guideline. inflate
 * builds the tree and passes the root to bind, which resolves all twelve children by ID in order.
 * The binding is constructed only after every lookup succeeds. The first absent ID aborts the
 * whole bind with a NullPointerException that names the field, so callers never see a partly
 * filled binding.
 */
package com.prirotor.mdvr.direct.databinding;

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

public final class FragmentTrash2DialogBinding implements ViewBinding {
  /**
   * This ConstraintLayout comes from the android.support.constraint package, so the layout's root
   * and commonTitleLayout must be that class for the casts in bind to succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnSpinner1;

  public final ImageButton btnSpinner2;

  public final CheckBox checkbox1;

  public final CheckBox checkbox2;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final Button commonOkBtn;

  public final TextView commonTitle;

  public final ConstraintLayout commonTitleLayout;

  public final Guideline guideline0;

  public final Spinner spinner1;

  public final Spinner spinner2;

  private FragmentTrash2DialogBinding(ConstraintLayout rootView,
      ImageButton btnSpinner1, ImageButton btnSpinner2,
      CheckBox checkbox1, CheckBox checkbox2,
      LinearLayout commonBtnLayout, Button commonCancelBtn,
      Button commonOkBtn, TextView commonTitle,
      ConstraintLayout commonTitleLayout, Guideline guideline0,
      Spinner spinner1, Spinner spinner2) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTrash2DialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so its return value is the layout root rather than parent;
   * attachToParent is then honoured by addView, which requires parent to be non-null.
   */
  public static FragmentTrash2DialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrash2DialogBinding bind(View rootView) {
    String missingId;
    // Twelve lookups share this block, and each sets missingId first, so the throw after the block
    // names the field whose ID returned null; e.g. a layout without spinner2 passes the first
    // eleven checks and fails with "Missing required view with ID: spinner2".
    missingId: {
      missingId = "btnSpinner1";
      ImageButton btnSpinner1 = (ImageButton) rootView.findViewById(R.id.btn_spinner1);
      if (btnSpinner1 == null) {
        break missingId;
      }

      missingId = "btnSpinner2";
      ImageButton btnSpinner2 = (ImageButton) rootView.findViewById(R.id.btn_spinner2);
      if (btnSpinner2 == null) {
        break missingId;
      }

      missingId = "checkbox1";
      CheckBox checkbox1 = (CheckBox) rootView.findViewById(R.id.checkbox1);
      if (checkbox1 == null) {
        break missingId;
      }

      missingId = "checkbox2";
      CheckBox checkbox2 = (CheckBox) rootView.findViewById(R.id.checkbox2);
      if (checkbox2 == null) {
        break missingId;
      }

      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = (LinearLayout) rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingId = "commonCancelBtn";
      Button commonCancelBtn = (Button) rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingId = "commonOkBtn";
      Button commonOkBtn = (Button) rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingId = "commonTitle";
      TextView commonTitle = (TextView) rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingId = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = (ConstraintLayout) rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingId = "guideline0";
      // A Guideline is itself a View inside the ConstraintLayout, so it is found by ID like the
      // other children even though it draws nothing.
      Guideline guideline0 = (Guideline) rootView.findViewById(R.id.guideline0);
      if (guideline0 == null) {
        break missingId;
      }

      missingId = "spinner1";
      Spinner spinner1 = (Spinner) rootView.findViewById(R.id.spinner1);
      if (spinner1 == null) {
        break missingId;
      }

      missingId = "spinner2";
      Spinner spinner2 = (Spinner) rootView.findViewById(R.id.spinner2);
      if (spinner2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a tree whose root is not this
      // ConstraintLayout type.
      return new FragmentTrash2DialogBinding((ConstraintLayout) rootView, btnSpinner1, btnSpinner2,
          checkbox1, checkbox2, commonBtnLayout, commonCancelBtn, commonOkBtn, commonTitle,
          commonTitleLayout, guideline0, spinner1, spinner2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
