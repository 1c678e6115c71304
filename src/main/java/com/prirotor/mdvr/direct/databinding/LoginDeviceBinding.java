/*
 * Gives typed, non-null access to the 23 child views of the login_device layout, whose root is a
 * FrameLayout: four edit texts, two check boxes, a radio group and two radio buttons, a spinner,
 * three buttons, and several text views and layouts. The inflate overloads inflate that layout and
 * pass the root to bind, and bind may also be used on a root inflated elsewhere. bind resolves
 * every child by ID in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that field's name. A binding is therefore built only when all 23 views
 * exist, and its final fields are set once in the private constructor.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LoginDeviceBinding implements ViewBinding {
  /**
   * Stored with its FrameLayout type, which is what getRoot returns; the cast in bind ensures this
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnScanQRcode;

  @NonNull
  public final CheckBox dealCheckbox;

  @NonNull
  public final TextView deviceAddrText;

  @NonNull
  public final EditText deviceIp;

  @NonNull
  public final EditText devicePort;

  @NonNull
  public final EditText devicePwdEdit;

  @NonNull
  public final EditText deviceUsernameEdit;

  @NonNull
  public final CheckBox keepStateCb;

  @NonNull
  public final LinearLayout layoutIp;

  @NonNull
  public final LinearLayout layoutRemember;

  @NonNull
  public final LinearLayout layoutWifiConnect;

  @NonNull
  public final LinearLayout llDealCheck;

  @NonNull
  public final Button loginDeviceBtn;

  @NonNull
  public final LinearLayout loginDialogView;

  @NonNull
  public final RadioButton rbDeviceLogin;

  @NonNull
  public final RadioButton rbMaintenanceLogin;

  @NonNull
  public final RadioGroup rgLogin;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView wifiConnectState;

  @NonNull
  public final Button wifiReconnectBtn;

  @NonNull
  public final Spinner wifiSpinner;

  /**
   * Takes 24 arguments in field order. Several share a type (four EditText, five LinearLayout, two
   * RadioButton, two CheckBox), so bind must pass them in exactly this order; swapping two of the
   * same type still compiles but points fields at the wrong views.
   */
  private LoginDeviceBinding(@NonNull FrameLayout rootView, @NonNull Button btnScanQRcode,
      @NonNull CheckBox dealCheckbox, @NonNull TextView deviceAddrText, @NonNull EditText deviceIp,
      @NonNull EditText devicePort, @NonNull EditText devicePwdEdit,
      @NonNull EditText deviceUsernameEdit, @NonNull CheckBox keepStateCb,
      @NonNull LinearLayout layoutIp, @NonNull LinearLayout layoutRemember,
      @NonNull LinearLayout layoutWifiConnect, @NonNull LinearLayout llDealCheck,
      @NonNull Button loginDeviceBtn, @NonNull LinearLayout loginDialogView,
      @NonNull RadioButton rbDeviceLogin, @NonNull RadioButton rbMaintenanceLogin,
      @NonNull RadioGroup rgLogin, @NonNull RelativeLayout rlSpinner, @NonNull TextView textView1,
      @NonNull TextView tvDeal, @NonNull TextView wifiConnectState, @NonNull Button wifiReconnectBtn,
      @NonNull Spinner wifiSpinner) {
    this.rootView = rootView;
    this.btnScanQRcode = btnScanQRcode;
    this.dealCheckbox = dealCheckbox;
    this.deviceAddrText = deviceAddrText;
    this.deviceIp = deviceIp;
    this.devicePort = devicePort;
    this.devicePwdEdit = devicePwdEdit;
    this.deviceUsernameEdit = deviceUsernameEdit;
    this.keepStateCb = keepStateCb;
    this.layoutIp = layoutIp;
    this.layoutRemember = layoutRemember;
    this.layoutWifiConnect = layoutWifiConnect;
    this.llDealCheck = llDealCheck;
    this.loginDeviceBtn = loginDeviceBtn;
    this.loginDialogView = loginDialogView;
    this.rbDeviceLogin = rbDeviceLogin;
    this.rbMaintenanceLogin = rbMaintenanceLogin;
    this.rgLogin = rgLogin;
    this.rlSpinner = rlSpinner;
    this.textView1 = textView1;
    this.tvDeal = tvDeal;
    this.wifiConnectState = wifiConnectState;
    this.wifiReconnectBtn = wifiReconnectBtn;
    this.wifiSpinner = wifiSpinner;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching, so the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static LoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // expects; a non-null parent still gives that root matching layout parameters.
    View root = inflater.inflate(R.layout.login_device, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException. The root is attached before bind runs, so a failed bind leaves it
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeviceBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the current lookup and missingId its field name; both are
    // overwritten before every findViewById call.
    int id;
    String missingId;
    // The labeled block lets any of the 23 null checks jump straight to the throw below. For
    // example, if a root lacked both keep_state_cb and wifi_spinner, the message would name
    // keepStateCb, since it is checked eighth and wifiSpinner last.
    missingId: {
      id = R.id.btn_scanQRcode;
      missingId = "btnScanQRcode";
      Button btnScanQRcode = rootView.findViewById(id);
      if (btnScanQRcode == null) {
        break missingId;
      }

      id = R.id.deal_checkbox;
      missingId = "dealCheckbox";
      CheckBox dealCheckbox = rootView.findViewById(id);
      if (dealCheckbox == null) {
        break missingId;
      }

      id = R.id.device_addr_text;
      missingId = "deviceAddrText";
      TextView deviceAddrText = rootView.findViewById(id);
      if (deviceAddrText == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared local type, so a view of another
      // class under this ID fails with ClassCastException here rather than being reported as
      // missing.
      id = R.id.device_ip;
      missingId = "deviceIp";
      EditText deviceIp = rootView.findViewById(id);
      if (deviceIp == null) {
        break missingId;
      }

      id = R.id.device_port;
      missingId = "devicePort";
      EditText devicePort = rootView.findViewById(id);
      if (devicePort == null) {
        break missingId;
      }

      id = R.id.device_pwd_edit;
      missingId = "devicePwdEdit";
      EditText devicePwdEdit = rootView.findViewById(id);
      if (devicePwdEdit == null) {
        break missingId;
      }

      id = R.id.device_username_edit;
      missingId = "deviceUsernameEdit";
      EditText deviceUsernameEdit = rootView.findViewById(id);
      if (deviceUsernameEdit == null) {
        break missingId;
      }

      id = R.id.keep_state_cb;
      missingId = "keepStateCb";
      CheckBox keepStateCb = rootView.findViewById(id);
      if (keepStateCb == null) {
        break missingId;
      }

      id = R.id.layout_ip;
      missingId = "layoutIp";
      LinearLayout layoutIp = rootView.findViewById(id);
      if (layoutIp == null) {
        break missingId;
      }

      id = R.id.layout_remember;
      missingId = "layoutRemember";
      LinearLayout layoutRemember = rootView.findViewById(id);
      if (layoutRemember == null) {
        break missingId;
      }

      id = R.id.layout_wifi_connect;
      missingId = "layoutWifiConnect";
      LinearLayout layoutWifiConnect = rootView.findViewById(id);
      if (layoutWifiConnect == null) {
        break missingId;
      }

      id = R.id.ll_deal_check;
      missingId = "llDealCheck";
      LinearLayout llDealCheck = rootView.findViewById(id);
      if (llDealCheck == null) {
        break missingId;
      }

      id = R.id.login_device_btn;
      missingId = "loginDeviceBtn";
      Button loginDeviceBtn = rootView.findViewById(id);
      if (loginDeviceBtn == null) {
        break missingId;
      }

      id = R.id.login_dialog_view;
      missingId = "loginDialogView";
      LinearLayout loginDialogView = rootView.findViewById(id);
      if (loginDialogView == null) {
        break missingId;
      }

      id = R.id.rb_device_login;
      missingId = "rbDeviceLogin";
      RadioButton rbDeviceLogin = rootView.findViewById(id);
      if (rbDeviceLogin == null) {
        break missingId;
      }

      id = R.id.rb_maintenance_login;
      missingId = "rbMaintenanceLogin";
      RadioButton rbMaintenanceLogin = rootView.findViewById(id);
      if (rbMaintenanceLogin == null) {
        break missingId;
      }

      id = R.id.rg_login;
      missingId = "rgLogin";
      RadioGroup rgLogin = rootView.findViewById(id);
      if (rgLogin == null) {
        break missingId;
      }

      id = R.id.rl_spinner;
      missingId = "rlSpinner";
      RelativeLayout rlSpinner = rootView.findViewById(id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.textView1;
      missingId = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      missingId = "tvDeal";
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.wifi_connect_state;
      missingId = "wifiConnectState";
      TextView wifiConnectState = rootView.findViewById(id);
      if (wifiConnectState == null) {
        break missingId;
      }

      id = R.id.wifi_reconnect_btn;
      missingId = "wifiReconnectBtn";
      Button wifiReconnectBtn = rootView.findViewById(id);
      if (wifiReconnectBtn == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 23 children were found.
      id = R.id.wifi_spinner;
      missingId = "wifiSpinner";
      Spinner wifiSpinner = rootView.findViewById(id);
      if (wifiSpinner == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type, even
      // though every child was found.
      return new LoginDeviceBinding((FrameLayout) rootView, btnScanQRcode, dealCheckbox,
          deviceAddrText, deviceIp, devicePort, devicePwdEdit, deviceUsernameEdit, keepStateCb,
          layoutIp, layoutRemember, layoutWifiConnect, llDealCheck, loginDeviceBtn, loginDialogView,
          rbDeviceLogin, rbMaintenanceLogin, rgLogin, rlSpinner, textView1, tvDeal,
          wifiConnectState, wifiReconnectBtn, wifiSpinner);
    }
    // Reached only through a break; the message is the fixed prefix followed by the name recorded
    // just before the failing lookup, for example ending in wifiSpinner when only that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
