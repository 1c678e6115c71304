/*
 * Binds FragmentLoginDevice's view fields to the views of an inflated layout. The constructor
 * looks up each view by id in source and assigns it to the matching field, checking its type.
 * unbind clears those same fields so the fragment stops holding the views, and it may be called
 * only once per binding.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentLoginDevice_ViewBinding implements Unbinder {
  private FragmentLoginDevice target;

  public FragmentLoginDevice_ViewBinding(FragmentLoginDevice target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class, naming the field in the message.
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_device_btn, "field 'mLoginBtn'", Button.class);
    target.mDeviceIpEt = Utils.findRequiredViewAsType(source, R.id.device_ip, "field 'mDeviceIpEt'", EditText.class);
    target.mDevicePortEt = Utils.findRequiredViewAsType(source, R.id.device_port, "field 'mDevicePortEt'", EditText.class);
    target.mDeviceUserEt = Utils.findRequiredViewAsType(source, R.id.device_username_edit, "field 'mDeviceUserEt'", EditText.class);
    target.mDevicePasswordEt = Utils.findRequiredViewAsType(source, R.id.device_pwd_edit, "field 'mDevicePasswordEt'", EditText.class);
    target.mKeepSateCheckbox = Utils.findRequiredViewAsType(source, R.id.keep_state_cb, "field 'mKeepSateCheckbox'", CheckBox.class);
    target.mWifiReconnctBtn = Utils.findRequiredViewAsType(source, R.id.wifi_reconnect_btn, "field 'mWifiReconnctBtn'", Button.class);
    target.mLoginRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_login, "field 'mLoginRadioGroup'", RadioGroup.class);
    target.mMainTainLoginButton = Utils.findRequiredViewAsType(source, R.id.rb_maintenance_login, "field 'mMainTainLoginButton'", RadioButton.class);
    target.mDeviceLoginButton = Utils.findRequiredViewAsType(source, R.id.rb_device_login, "field 'mDeviceLoginButton'", RadioButton.class);
    // The progress view is bound as a plain View, with no type check.
    target.mProgressView = Utils.findRequiredView(source, R.id.login_dialog_view, "field 'mProgressView'");
    target.mProgressTipText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mProgressTipText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.device_addr_text, "field 'mAddressText'", TextView.class);
    target.llDealCheck = Utils.findRequiredViewAsType(source, R.id.ll_deal_check, "field 'llDealCheck'", LinearLayout.class);
    target.dealCheckbox = Utils.findRequiredViewAsType(source, R.id.deal_checkbox, "field 'dealCheckbox'", CheckBox.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tvDeal, "field 'tvDeal'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentLoginDevice target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment does not keep a detached hierarchy
    // reachable.
    target.mLoginBtn = null;
    target.mDeviceIpEt = null;
    target.mDevicePortEt = null;
    target.mDeviceUserEt = null;
    target.mDevicePasswordEt = null;
    target.mKeepSateCheckbox = null;
    target.mWifiReconnctBtn = null;
    target.mLoginRadioGroup = null;
    target.mMainTainLoginButton = null;
    target.mDeviceLoginButton = null;
    target.mProgressView = null;
    target.mProgressTipText = null;
    target.mAddressText = null;
    target.llDealCheck = null;
    target.dealCheckbox = null;
    target.tvDeal = null;
  }
}
