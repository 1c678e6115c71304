/*
 * Keeps direct references to the ten views of the file_export_dialog layout, resolved once so
 * callers can use them without further lookups. Both inflate overloads build the tree and pass it
 * to bind, which can also be called alone on a tree inflated elsewhere. bind is the one place that
 * checks that each view exists, and it stops at the first view it cannot find. The root must be a
 * LinearLayout, since bind casts it to that type and getRoot returns it.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FileExportDialogBinding implements ViewBinding {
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
  public final RadioButton fileExportAll;

  @NonNull
  public final EditText fileExportEndTimeEt;

  @NonNull
  public final EditText fileExportStartTimeEt;

  @NonNull
  public final RadioButton fileExportTimestamp;

  @NonNull
  public final RadioGroup layoutRadioGroup;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FileExportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull LinearLayout commonTitleLayout, @NonNull RadioButton fileExportAll,
      @NonNull EditText fileExportEndTimeEt, @NonNull EditText fileExportStartTimeEt,
      @NonNull RadioButton fileExportTimestamp, @NonNull RadioGroup layoutRadioGroup) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.fileExportAll = fileExportAll;
    this.fileExportEndTimeEt = fileExportEndTimeEt;
    this.fileExportStartTimeEt = fileExportStartTimeEt;
    this.fileExportTimestamp = fileExportTimestamp;
    this.layoutRadioGroup = layoutRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means a non-null parent only supplies layout params here; attaching is
    // done separately by addView below, and only when asked.
    View root = inflater.inflate(R.layout.file_export_dialog, parent, false);
    // attachToParent set to true needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileExportDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup, missingId is set to that field's name, so a break leaves it naming the
    // first view not found. For example, with no common_ok_btn under the root, the message ends in
    // "commonOkBtn". Lookups stop at the first miss, so only one absent view is reported even when
    // several are absent.
    missingId: {
      missingId = "commonBtnLayout";
      // findViewById matches the root itself or any descendant and returns null when nothing
      // matches. A match of another view type fails with ClassCastException at this assignment
      // rather than through missingId.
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

      missingId = "fileExportAll";
      RadioButton fileExportAll = rootView.findViewById(R.id.file_export_all);
      if (fileExportAll == null) {
        break missingId;
      }

      missingId = "fileExportEndTimeEt";
      EditText fileExportEndTimeEt = rootView.findViewById(R.id.file_export_end_time_et);
      if (fileExportEndTimeEt == null) {
        break missingId;
      }

      missingId = "fileExportStartTimeEt";
      EditText fileExportStartTimeEt = rootView.findViewById(R.id.file_export_start_time_et);
      if (fileExportStartTimeEt == null) {
        break missingId;
      }

      missingId = "fileExportTimestamp";
      RadioButton fileExportTimestamp = rootView.findViewById(R.id.file_export_timestamp);
      if (fileExportTimestamp == null) {
        break missingId;
      }

      missingId = "layoutRadioGroup";
      RadioGroup layoutRadioGroup = rootView.findViewById(R.id.layout_radio_group);
      if (layoutRadioGroup == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new FileExportDialogBinding((LinearLayout) rootView, commonBtnLayout, commonCancelBtn,
          commonOkBtn, commonTitle, commonTitleLayout, fileExportAll, fileExportEndTimeEt,
          fileExportStartTimeEt, fileExportTimestamp, layoutRadioGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
