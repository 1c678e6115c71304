/*
 * Binds the acceptmode_dialog layout under a LinearLayout root: a title row with a title TextView,
 * a content TextView, an EditText whose ID names a speed, and a button row with OK and cancel
 * buttons. bind resolves the seven children in declaration order and builds the binding only if
 * every one is present. inflate is a thin wrapper that inflates the layout and defers to bind.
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

public final class AcceptmodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final TextView commonContent;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final LinearLayout commonTitleLayout;

  /**
   * Typed EditText here, while the floating-window binding uses the same R.id.text_speed for a
   * TextView; IDs are shared app-wide, so each layout decides the view's class.
   */
  @NonNull
  public final EditText textSpeed;

  private AcceptmodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull TextView commonContent, @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull LinearLayout commonTitleLayout, @NonNull EditText textSpeed) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonContent = commonContent;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.textSpeed = textSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptmodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptmodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached until the explicit addView, so calling with attachToParent true and a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.acceptmode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptmodeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "commonBtnLayout";
      // IDs with the common_ prefix map to camel-case fields, and error messages use the field
      // spelling, for example commonBtnLayout for R.id.common_btn_layout.
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingId = "commonContent";
      TextView commonContent = rootView.findViewById(R.id.common_content);
      if (commonContent == null) {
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

      missingId = "textSpeed";
      // The lookup result is assigned to an EditText, so if this layout's text_speed view is some
      // other class, this line throws ClassCastException instead of reaching the null check.
      EditText textSpeed = rootView.findViewById(R.id.text_speed);
      if (textSpeed == null) {
        break missingId;
      }

      // All seven references are passed in field order, and the root cast requires a LinearLayout.
      return new AcceptmodeDialogBinding((LinearLayout) rootView, commonBtnLayout, commonCancelBtn,
          commonContent, commonOkBtn, commonTitle, commonTitleLayout, textSpeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
