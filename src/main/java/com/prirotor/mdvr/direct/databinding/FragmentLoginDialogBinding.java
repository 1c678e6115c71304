/*
 * Exposes the login dialog's views as typed fields: username, password and port edit fields, a
 * checkbox, a server-address text view, and login and cancel buttons under a LinearLayout root.
 * The inflate overloads produce the view tree and pass its root to bind. bind looks up all seven
 * children before constructing, so every field is set on any instance that exists. The first child
 * it cannot find ends the lookups with an exception naming that field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperationsCancel;

  @NonNull
  public final Button btnOperationsLogin;

  /**
   * Looked up under cb_pwd_visibity; the field keeps that ID's spelling.
   */
  @NonNull
  public final CheckBox cbPwdVisibity;

  @NonNull
  public final EditText etOperationsPort;

  @NonNull
  public final EditText etOperationsPwd;

  @NonNull
  public final EditText etOperationsUsername;

  @NonNull
  public final TextView tvOperationsServeradd;

  private FragmentLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOperationsCancel, @NonNull Button btnOperationsLogin,
      @NonNull CheckBox cbPwdVisibity, @NonNull EditText etOperationsPort,
      @NonNull EditText etOperationsPwd, @NonNull EditText etOperationsUsername,
      @NonNull TextView tvOperationsServeradd) {
    this.rootView = rootView;
    this.btnOperationsCancel = btnOperationsCancel;
    this.btnOperationsLogin = btnOperationsLogin;
    this.cbPwdVisibity = cbPwdVisibity;
    this.etOperationsPort = etOperationsPort;
    this.etOperationsPwd = etOperationsPwd;
    this.etOperationsUsername = etOperationsUsername;
    this.tvOperationsServeradd = tvOperationsServeradd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the caller gets a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the root itself. The parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    if (attachToParent) {
      // Dereferences parent; callers passing true must also pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // Lookups follow field order, from btnOperationsCancel to tvOperationsServeradd. For example,
    // if only the port and password fields are missing, the exception names etOperationsPort,
    // because that lookup comes first.
    missingId: {
      missingName = "btnOperationsCancel";
      Button btnOperationsCancel = rootView.findViewById(R.id.btn_operations_cancel);
      if (btnOperationsCancel == null) {
        break missingId;
      }

      missingName = "btnOperationsLogin";
      Button btnOperationsLogin = rootView.findViewById(R.id.btn_operations_login);
      if (btnOperationsLogin == null) {
        break missingId;
      }

      missingName = "cbPwdVisibity";
      CheckBox cbPwdVisibity = rootView.findViewById(R.id.cb_pwd_visibity);
      if (cbPwdVisibity == null) {
        break missingId;
      }

      missingName = "etOperationsPort";
      EditText etOperationsPort = rootView.findViewById(R.id.et_operations_port);
      if (etOperationsPort == null) {
        break missingId;
      }

      missingName = "etOperationsPwd";
      EditText etOperationsPwd = rootView.findViewById(R.id.et_operations_pwd);
      if (etOperationsPwd == null) {
        break missingId;
      }

      missingName = "etOperationsUsername";
      EditText etOperationsUsername = rootView.findViewById(R.id.et_operations_username);
      if (etOperationsUsername == null) {
        break missingId;
      }

      missingName = "tvOperationsServeradd";
      TextView tvOperationsServeradd = rootView.findViewById(R.id.tv_operations_serveradd);
      if (tvOperationsServeradd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentLoginDialogBinding((LinearLayout) rootView, btnOperationsCancel,
          btnOperationsLogin, cbPwdVisibity, etOperationsPort, etOperationsPwd, etOperationsUsername,
          tvOperationsServeradd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
