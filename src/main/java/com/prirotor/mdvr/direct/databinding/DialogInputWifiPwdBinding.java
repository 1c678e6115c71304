/*
 * Binds the Wi-Fi password dialog layout to its title, password field and OK and cancel buttons.
 * inflate creates the tree from R.layout.dialog_input_wifi_pwd and hands it to bind. bind resolves
 * the four children by ID and stores them through the private constructor only when all four are
 * found.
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

public final class DialogInputWifiPwdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnWifiConnectCancel;

  public final Button btnWifiConnectOk;

  /**
   * Typed as EditText so the entered text can be read without a cast.
   */
  public final EditText etWifiPassword;

  public final TextView tvTitle;

  private DialogInputWifiPwdBinding(LinearLayout rootView,
      Button btnWifiConnectCancel, Button btnWifiConnectOk,
      EditText etWifiPassword, TextView tvTitle) {
    this.rootView = rootView;
    this.btnWifiConnectCancel = btnWifiConnectCancel;
    this.btnWifiConnectOk = btnWifiConnectOk;
    this.etWifiPassword = etWifiPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogInputWifiPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation so the method returns the inflated root. A null parent with
   * attachToParent true throws at addView.
   */
  public static DialogInputWifiPwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_wifi_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four IDs are checked in field order. For example, if et_wifi_password is absent, both
   * buttons resolve first and the exception message ends in etWifiPassword.
   */
  public static DialogInputWifiPwdBinding bind(View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.btn_wifi_connect_cancel;
      missingView = "btnWifiConnectCancel";
      Button btnWifiConnectCancel = rootView.findViewById(id);
      if (btnWifiConnectCancel == null) {
        break missingId;
      }

      id = R.id.btn_wifi_connect_ok;
      missingView = "btnWifiConnectOk";
      Button btnWifiConnectOk = rootView.findViewById(id);
      if (btnWifiConnectOk == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      missingView = "etWifiPassword";
      EditText etWifiPassword = rootView.findViewById(id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInputWifiPwdBinding((LinearLayout) rootView, btnWifiConnectCancel,
          btnWifiConnectOk, etWifiPassword, tvTitle);
    }
    // Only reached by a break, with missingView naming the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
