/*
 * Binds a dialog layout that offers two radio buttons, a RadioGroup and a single OK button to
 * typed fields. inflate builds the tree from R.layout.dialog_choice_verify and forwards the root
 * to bind. bind resolves all five children by ID before the private constructor runs. A missing
 * child ends in a NullPointerException that names it, so no instance has a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prirotor.mdvr.direct.R;

public final class DialogChoiceVerifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout commonBtnLayout;

  public final Button commonOkBtn;

  public final RadioButton rbDialogLaterVerification;

  public final RadioButton rbDialogRevalidation;

  public final RadioGroup rgDialogVerify;

  private DialogChoiceVerifyBinding(LinearLayout rootView,
      LinearLayout commonBtnLayout, Button commonOkBtn,
      RadioButton rbDialogLaterVerification, RadioButton rbDialogRevalidation,
      RadioGroup rgDialogVerify) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonOkBtn = commonOkBtn;
    this.rbDialogLaterVerification = rbDialogLaterVerification;
    this.rbDialogRevalidation = rbDialogRevalidation;
    this.rgDialogVerify = rgDialogVerify;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChoiceVerifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent fails at addView. The inflated root is added
   * explicitly so the returned view is the layout's own root and not the parent.
   */
  public static DialogChoiceVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If rb_dialog_revalidation is absent after the first three succeed,
   * the break skips the constructor and the message ends in rbDialogRevalidation.
   */
  public static DialogChoiceVerifyBinding bind(View rootView) {
    int id;
    // Assigned before each break, so the throw below always has the name of the lookup that
    // failed.
    String missingView;
    missingId: {
      id = R.id.common_btn_layout;
      missingView = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      id = R.id.common_ok_btn;
      missingView = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missingId;
      }

      id = R.id.rb_dialog_later_verification;
      missingView = "rbDialogLaterVerification";
      RadioButton rbDialogLaterVerification = rootView.findViewById(id);
      if (rbDialogLaterVerification == null) {
        break missingId;
      }

      id = R.id.rb_dialog_revalidation;
      missingView = "rbDialogRevalidation";
      RadioButton rbDialogRevalidation = rootView.findViewById(id);
      if (rbDialogRevalidation == null) {
        break missingId;
      }

      id = R.id.rg_dialog_verify;
      missingView = "rgDialogVerify";
      RadioGroup rgDialogVerify = rootView.findViewById(id);
      if (rgDialogVerify == null) {
        break missingId;
      }

      return new DialogChoiceVerifyBinding((LinearLayout) rootView, commonBtnLayout, commonOkBtn,
          rbDialogLaterVerification, rbDialogRevalidation, rgDialogVerify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
