/*
 * Binds a password confirmation dialog layout. It has the shared title, content and OK/Cancel
 * views plus an EditText for the password and a TextView for error text. inflate builds the view
 * tree detached, attaches it only on request, and passes the layout's own root to bind. bind
 * resolves eight child views by ID and builds the binding only once every one is found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ConfirmPasswordDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final TextView commonContent;

  public final TextView commonErrorInfo;

  public final Button commonOkBtn;

  public final TextView commonTitle;

  public final LinearLayout commonTitleLayout;

  /**
   * The field is looked up under the resource ID restore_pwd_edit. Renaming either the field or
   * the ID requires changing the lookup in bind to match.
   */
  public final EditText restorePwdEdit;

  private ConfirmPasswordDialogBinding(LinearLayout rootView,
      LinearLayout commonBtnLayout, Button commonCancelBtn,
      TextView commonContent, TextView commonErrorInfo,
      Button commonOkBtn, TextView commonTitle,
      LinearLayout commonTitleLayout, EditText restorePwdEdit) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonContent = commonContent;
    this.commonErrorInfo = commonErrorInfo;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.restorePwdEdit = restorePwdEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmPasswordDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and addView attaches the root
   * afterwards. A null parent with attachToParent true throws NullPointerException at addView.
   */
  public static ConfirmPasswordDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, a layout missing both common_error_info and
   * restore_pwd_edit reports commonErrorInfo, because that view is checked earlier.
   */
  public static ConfirmPasswordDialogBinding bind(View rootView) {
    LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
    if (commonBtnLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonBtnLayout"));
    }

    Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
    if (commonCancelBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonCancelBtn"));
    }

    TextView commonContent = rootView.findViewById(R.id.common_content);
    if (commonContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonContent"));
    }

    TextView commonErrorInfo = rootView.findViewById(R.id.common_error_info);
    if (commonErrorInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonErrorInfo"));
    }

    Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
    if (commonOkBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonOkBtn"));
    }

    TextView commonTitle = rootView.findViewById(R.id.common_title);
    if (commonTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonTitle"));
    }

    LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
    if (commonTitleLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonTitleLayout"));
    }

    EditText restorePwdEdit = rootView.findViewById(R.id.restore_pwd_edit);
    if (restorePwdEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("restorePwdEdit"));
    }

    // The root must itself be a LinearLayout. Any other root type fails this cast with
    // ClassCastException, even after all lookups have passed.
    return new ConfirmPasswordDialogBinding((LinearLayout) rootView, commonBtnLayout,
        commonCancelBtn, commonContent, commonErrorInfo, commonOkBtn, commonTitle,
        commonTitleLayout, restorePwdEdit);
  }
}
