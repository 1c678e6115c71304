/*
 * Binds the FrameLayout root of R.layout.setting_call_param to seven children: a FrameLayout named
 * callparamProgressBar, four EditText fields, a Button and a prompt TextView. inflate builds the
 * root detached, optionally adds it to parent, then passes it to bind. bind finds each child by ID
 * and constructs the binding only when all seven are present. The fields are final, so callers can
 * change the views' contents but not which views are held.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SettingCallParamBinding implements ViewBinding {
  /**
   * The root and callparamProgressBar are both FrameLayouts but separate views: the root comes
   * from the cast in bind, the other from its own ID lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout callparamProgressBar;

  @NonNull
  public final EditText settingCallParamApnEt;

  @NonNull
  public final Button settingCallParamBtn;

  @NonNull
  public final TextView settingCallParamPrompt;

  @NonNull
  public final EditText settingCallParamPwEt;

  @NonNull
  public final EditText setttingCallParamPhoneNumEt;

  @NonNull
  public final EditText setttingCallParamUsernameEt;

  /**
   * Four parameters are EditText, so a reordering in bind's constructor call would still compile
   * while storing views in the wrong fields.
   */
  private SettingCallParamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout callparamProgressBar,
      @NonNull EditText settingCallParamApnEt, @NonNull Button settingCallParamBtn,
      @NonNull TextView settingCallParamPrompt, @NonNull EditText settingCallParamPwEt,
      @NonNull EditText setttingCallParamPhoneNumEt,
      @NonNull EditText setttingCallParamUsernameEt) {
    this.rootView = rootView;
    this.callparamProgressBar = callparamProgressBar;
    this.settingCallParamApnEt = settingCallParamApnEt;
    this.settingCallParamBtn = settingCallParamBtn;
    this.settingCallParamPrompt = settingCallParamPrompt;
    this.settingCallParamPwEt = settingCallParamPwEt;
    this.setttingCallParamPhoneNumEt = setttingCallParamPhoneNumEt;
    this.setttingCallParamUsernameEt = setttingCallParamUsernameEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCallParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCallParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params while
    // inflate still returns the root itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.setting_call_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCallParamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.callparam_progressBar;
      missingId = "callparamProgressBar";
      FrameLayout callparamProgressBar = rootView.findViewById(id);
      if (callparamProgressBar == null) {
        break missingId;
      }

      id = R.id.setting_call_param_apn_et;
      missingId = "settingCallParamApnEt";
      EditText settingCallParamApnEt = rootView.findViewById(id);
      if (settingCallParamApnEt == null) {
        break missingId;
      }

      id = R.id.setting_call_param_btn;
      missingId = "settingCallParamBtn";
      Button settingCallParamBtn = rootView.findViewById(id);
      if (settingCallParamBtn == null) {
        break missingId;
      }

      id = R.id.setting_call_param_prompt;
      missingId = "settingCallParamPrompt";
      TextView settingCallParamPrompt = rootView.findViewById(id);
      if (settingCallParamPrompt == null) {
        break missingId;
      }

      id = R.id.setting_call_param_pw_et;
      missingId = "settingCallParamPwEt";
      EditText settingCallParamPwEt = rootView.findViewById(id);
      if (settingCallParamPwEt == null) {
        break missingId;
      }

      // This lookup and the next use IDs starting settting_call_param, unlike the others; the
      // layout's IDs must match exactly or bind throws naming setttingCallParamPhoneNumEt or
      // setttingCallParamUsernameEt.
      id = R.id.settting_call_param_phoneNum_et;
      missingId = "setttingCallParamPhoneNumEt";
      EditText setttingCallParamPhoneNumEt = rootView.findViewById(id);
      if (setttingCallParamPhoneNumEt == null) {
        break missingId;
      }

      id = R.id.settting_call_param_username_et;
      missingId = "setttingCallParamUsernameEt";
      EditText setttingCallParamUsernameEt = rootView.findViewById(id);
      if (setttingCallParamUsernameEt == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException even when all
      // seven lookups succeed.
      return new SettingCallParamBinding((FrameLayout) rootView, callparamProgressBar,
          settingCallParamApnEt, settingCallParamBtn,
          settingCallParamPrompt, settingCallParamPwEt, setttingCallParamPhoneNumEt,
          setttingCallParamUsernameEt);
    }
    // Reached only by a break; if the password field is missing, four lookups pass and the message
    // reads "Missing required view with ID: settingCallParamPwEt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
