/*
 * Wraps an inflated driver_regist_dialog layout and exposes its root plus twelve sub-views as
 * typed, non-null public fields. Callers get an instance in one of two ways: through inflate,
 * which inflates the layout and passes the root to bind, or by calling bind directly on a view
 * tree inflated elsewhere. bind looks up each view by resource id in a fixed order and builds the
 * object only when all twelve lookups succeed; otherwise it throws. The fields are final and set
 * once in the private constructor, so a binding keeps pointing at the views found under the root
 * it was built from.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DriverRegistDialogBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind gets it by casting the view it was given, so the layout's top-level
   * element must be a FrameLayout.
   */
  private final @NonNull
  FrameLayout rootView;

  /**
   * Looked up through R.id._id; the field name drops the leading underscore of the resource name,
   * and Name does the same with R.id._name.
   */
  public final @NonNull
  TextView Id;

  public final @NonNull
  TextView Name;

  public final @NonNull
  LinearLayout commonBtnLayout;

  public final @NonNull
  Button commonCancelBtn;

  public final @NonNull
  ConstraintLayout commonContentLayout;

  public final @NonNull
  Button commonOkBtn;

  public final @NonNull
  TextView commonTitle;

  public final @NonNull
  LinearLayout commonTitleLayout;

  public final @NonNull
  ProgressBar progressView;

  public final @NonNull
  EditText textId;

  public final @NonNull
  TextView textMessage;

  public final @NonNull
  EditText textName;

  private DriverRegistDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView Id,
                                    @NonNull TextView Name, @NonNull LinearLayout commonBtnLayout,
                                    @NonNull Button commonCancelBtn,
                                    @NonNull ConstraintLayout commonContentLayout,
                                    @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
                                    @NonNull LinearLayout commonTitleLayout,
                                    @NonNull ProgressBar progressView, @NonNull EditText textId,
                                    @NonNull TextView textMessage, @NonNull EditText textName) {
    this.rootView = rootView;
    this.Id = Id;
    this.Name = Name;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonContentLayout = commonContentLayout;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.progressView = progressView;
    this.textId = textId;
    this.textMessage = textMessage;
    this.textName = textName;
  }

  @Override
  public @NonNull
  FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static DriverRegistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so LayoutInflater returns the layout
   * root itself rather than the parent; parent, when given, only supplies layout params. Attaching
   * is then done with addView, which needs a non-null parent whenever attachToParent is true.
   */
  public static DriverRegistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_regist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the resource id and a field name before calling findViewById. When a lookup
   * returns null, the labeled break leaves the block with missingId naming that view. Lookups run
   * in field order and stop at the first miss: if commonOkBtn and textName are both absent, the
   * message ends in "commonOkBtn". findViewById also matches the root itself, not only its
   * descendants.
   */
  public static DriverRegistDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id._id;
      missingId = "Id";
      TextView Id = rootView.findViewById(id);
      if (Id == null) {
        break missingId;
      }

      id = R.id._name;
      missingId = "Name";
      TextView Name = rootView.findViewById(id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.common_btn_layout;
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      // This is the same R class as the import, written out in full, so the id value is identical.
      id = com.prirotor.mdvr.direct.R.id.common_cancel_btn;
      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(id);
      if (commonCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_content_layout;
      missingId = "commonContentLayout";
      ConstraintLayout commonContentLayout = rootView.findViewById(id);
      if (commonContentLayout == null) {
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.common_ok_btn;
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
      LinearLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      missingId = "progressView";
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_id;
      missingId = "textId";
      EditText textId = rootView.findViewById(id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_message;
      missingId = "textMessage";
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_name;
      missingId = "textName";
      EditText textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and it runs only
      // after all lookups have passed.
      return new DriverRegistDialogBinding((FrameLayout) rootView, Id, Name, commonBtnLayout,
                                           commonCancelBtn, commonContentLayout, commonOkBtn,
                                           commonTitle, commonTitleLayout, progressView, textId,
                                           textMessage, textName);
    }
    // Reached only through a break, so missingId has always been assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
