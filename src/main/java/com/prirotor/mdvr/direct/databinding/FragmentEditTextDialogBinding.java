/*
 * Holds typed references into the edit-text dialog layout: a LinearLayout root, title and
 * button-row containers, a title text, OK and cancel buttons, and one EditText for input. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing view tree
 * to bind. Both paths end in bind, which throws as soon as one required view cannot be found, so
 * no partly filled binding is ever returned.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentEditTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final LinearLayout commonTitleLayout;

  @NonNull
  public final EditText etContent;

  private FragmentEditTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull LinearLayout commonTitleLayout, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for callers that have no container: it passes a null parent and false
    // for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater, because that would make it return the
    // parent. The parent is still passed so the root's layout params can be generated for it.
    View root = inflater.inflate(R.layout.fragment_edit_text_dialog, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so a null parent combined with true throws here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // Each lookup covers rootView and its descendants. A null result jumps past the return to the
    // throw, and missingName then holds the name of the lookup that failed, for example etContent
    // when only the input field is absent.
    missingId: {
      missingName = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingName = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingName = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingName = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingName = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingName = "etContent";
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new FragmentEditTextDialogBinding((LinearLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, etContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
