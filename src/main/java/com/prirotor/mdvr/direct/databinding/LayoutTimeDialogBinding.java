/*
 * Provides typed references to a Button and a TextView inside the LinearLayout root of
 * layout_time_dialog. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing view. bind throws if either child ID cannot be
 * found under the root.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LayoutTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyCancel;

  @NonNull
  public final TextView tvDialogVerifyTime;

  private LayoutTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerifyCancel, @NonNull TextView tvDialogVerifyTime) {
    this.rootView = rootView;
    this.btnVerifyCancel = btnVerifyCancel;
    this.tvDialogVerifyTime = tvDialogVerifyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root; when attachment is
    // requested it uses parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run btnVerifyCancel first, then tvDialogVerifyTime, and the first null one decides
    // the name in the thrown message.
    missingId: {
      id = R.id.btn_verify_cancel;
      missingId = "btnVerifyCancel";
      Button btnVerifyCancel = rootView.findViewById(id);
      if (btnVerifyCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_verify_time;
      missingId = "tvDialogVerifyTime";
      TextView tvDialogVerifyTime = rootView.findViewById(id);
      if (tvDialogVerifyTime == null) {
        break missingId;
      }

      return new LayoutTimeDialogBinding((LinearLayout) rootView, btnVerifyCancel,
          tvDialogVerifyTime);
    }
    // Reached only through a break; the message is the fixed prefix plus the field name recorded
    // last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
