/*
 * Holds the seven views of the format_usb_storage_dialog layout as non-null final fields: a
 * LinearLayout root, the shared title and button views, and two RadioButtons. The inflate
 * overloads produce the tree and defer to bind, which looks up every view in a fixed order and
 * either builds the object or throws on the first absent ID. Callers that already have an inflated
 * tree can go straight to bind.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FormatUsbStorageDialogBinding implements ViewBinding {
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
  public final RadioButton formatTypeFat32Rb;

  @NonNull
  public final RadioButton formatTypeN9mRb;

  /**
   * Private; the only caller is bind, after each view has been found.
   */
  private FormatUsbStorageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull LinearLayout commonTitleLayout, @NonNull RadioButton formatTypeFat32Rb,
      @NonNull RadioButton formatTypeN9mRb) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.formatTypeFat32Rb = formatTypeFat32Rb;
    this.formatTypeN9mRb = formatTypeN9mRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatUsbStorageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatUsbStorageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a parent passed here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.format_usb_storage_dialog, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatUsbStorageDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw below, with missingId still
    // holding the name assigned just before that lookup. A layout lacking common_title gives
    // "Missing required view with ID: commonTitle".
    missingId: {
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingId = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingId = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingId = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingId = "formatTypeFat32Rb";
      // The two RadioButtons are looked up last, so a layout lacking both reports only
      // formatTypeFat32Rb.
      RadioButton formatTypeFat32Rb = rootView.findViewById(R.id.format_type_fat32_rb);
      if (formatTypeFat32Rb == null) {
        break missingId;
      }

      missingId = "formatTypeN9mRb";
      RadioButton formatTypeN9mRb = rootView.findViewById(R.id.format_type_n9m_rb);
      if (formatTypeN9mRb == null) {
        break missingId;
      }

      // Reached once all seven lookups return non-null; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new FormatUsbStorageDialogBinding((LinearLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, formatTypeFat32Rb,
          formatTypeN9mRb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
