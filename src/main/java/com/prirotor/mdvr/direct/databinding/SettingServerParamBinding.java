/*
 * Turns the setting_server_param layout into one object holding its root FrameLayout and eight
 * views found by id. inflate builds the tree and hands the root to bind. bind looks up each view
 * in a fixed order and throws at the first missing one. The resulting instance only stores
 * references, so all reading and writing of the views happens in the code that holds the binding.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Created only by bind through the private constructor. All fields are final and non-null once an
 * instance exists.
 */
public final class SettingServerParamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout serverparamProgressBar;

  @NonNull
  public final LinearLayout settingServerParamAgmenttypeLy;

  @NonNull
  public final TextView settingServerParamAgmenttypeTv;

  @NonNull
  public final Button settingServerParamBtn;

  @NonNull
  public final TextView settingServerParamPrompt;

  @NonNull
  public final EditText settingServerParamUdpEt;

  @NonNull
  public final EditText setttingServerParamIpEt;

  @NonNull
  public final EditText setttingServerParamTcpEt;

  private SettingServerParamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout serverparamProgressBar,
      @NonNull LinearLayout settingServerParamAgmenttypeLy,
      @NonNull TextView settingServerParamAgmenttypeTv, @NonNull Button settingServerParamBtn,
      @NonNull TextView settingServerParamPrompt, @NonNull EditText settingServerParamUdpEt,
      @NonNull EditText setttingServerParamIpEt, @NonNull EditText setttingServerParamTcpEt) {
    this.rootView = rootView;
    this.serverparamProgressBar = serverparamProgressBar;
    this.settingServerParamAgmenttypeLy = settingServerParamAgmenttypeLy;
    this.settingServerParamAgmenttypeTv = settingServerParamAgmenttypeTv;
    this.settingServerParamBtn = settingServerParamBtn;
    this.settingServerParamPrompt = settingServerParamPrompt;
    this.settingServerParamUdpEt = settingServerParamUdpEt;
    this.setttingServerParamIpEt = setttingServerParamIpEt;
    this.setttingServerParamTcpEt = setttingServerParamTcpEt;
  }

  /**
   * Gives back the stored root as FrameLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingServerParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the tree. When attachToParent is true, the root is added with
   * addView afterwards, so parent must then be non-null. A non-null parent also shapes the root's
   * layout params even when the tree is not attached.
   */
  @NonNull
  public static SettingServerParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_server_param, parent, false);
    // Attaching separately keeps bind working on the layout's own root rather than on the parent,
    // which an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: at most one missing view is reported, namely the first in field order.
   */
  @NonNull
  public static SettingServerParamBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if that view is missing.
    String missingId;
    // A break out of this block skips the return and lands on the throw below.
    missingId: {
      missingId = "serverparamProgressBar";
      FrameLayout serverparamProgressBar = rootView.findViewById(R.id.serverparam_progressBar);
      if (serverparamProgressBar == null) {
        break missingId;
      }

      missingId = "settingServerParamAgmenttypeLy";
      LinearLayout settingServerParamAgmenttypeLy = rootView.findViewById(R.id.setting_server_param_agmenttype_ly);
      if (settingServerParamAgmenttypeLy == null) {
        break missingId;
      }

      missingId = "settingServerParamAgmenttypeTv";
      TextView settingServerParamAgmenttypeTv = rootView.findViewById(R.id.setting_server_param_agmenttype_tv);
      if (settingServerParamAgmenttypeTv == null) {
        break missingId;
      }

      missingId = "settingServerParamBtn";
      Button settingServerParamBtn = rootView.findViewById(R.id.setting_server_param_btn);
      if (settingServerParamBtn == null) {
        break missingId;
      }

      missingId = "settingServerParamPrompt";
      TextView settingServerParamPrompt = rootView.findViewById(R.id.setting_server_param_prompt);
      if (settingServerParamPrompt == null) {
        break missingId;
      }

      missingId = "settingServerParamUdpEt";
      EditText settingServerParamUdpEt = rootView.findViewById(R.id.setting_server_param_udp_et);
      if (settingServerParamUdpEt == null) {
        break missingId;
      }

      missingId = "setttingServerParamIpEt";
      EditText setttingServerParamIpEt = rootView.findViewById(R.id.settting_server_param_ip_et);
      if (setttingServerParamIpEt == null) {
        break missingId;
      }

      missingId = "setttingServerParamTcpEt";
      EditText setttingServerParamTcpEt = rootView.findViewById(R.id.settting_server_param_tcp_et);
      if (setttingServerParamTcpEt == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all eight lookups succeed. A root of another
      // type raises ClassCastException here instead of the missing-view message.
      return new SettingServerParamBinding((FrameLayout) rootView, serverparamProgressBar,
          settingServerParamAgmenttypeLy, settingServerParamAgmenttypeTv, settingServerParamBtn,
          settingServerParamPrompt, settingServerParamUdpEt, setttingServerParamIpEt,
          setttingServerParamTcpEt);
    }
    // missingId holds the name set just before the failed lookup. For example, if the udp EditText
    // is absent, the message ends in settingServerParamUdpEt, and the ip and tcp lookups never
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
