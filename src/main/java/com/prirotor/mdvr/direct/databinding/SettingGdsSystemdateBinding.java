/*
 * Binds the LinearLayout root of R.layout.setting_gds_systemdate to a prompt TextView, two Buttons
 * and a second TextView. inflate produces the root and hands it to bind, which finds each child by
 * ID in field order and builds the binding only when all four are present.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SettingGdsSystemdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setSystemDatePrompt;

  @NonNull
  public final Button settingGetSystemDateDeviceBtn;

  @NonNull
  public final Button settingSetSystemDateDeviceBtn;

  @NonNull
  public final TextView settingSystemDateDeviceTv;

  /**
   * The two Buttons and the two TextViews share types pairwise, so this order and the call in bind
   * must line up or views land in the wrong fields without a compile error.
   */
  private SettingGdsSystemdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView setSystemDatePrompt, @NonNull Button settingGetSystemDateDeviceBtn,
      @NonNull Button settingSetSystemDateDeviceBtn, @NonNull TextView settingSystemDateDeviceTv) {
    this.rootView = rootView;
    this.setSystemDatePrompt = setSystemDatePrompt;
    this.settingGetSystemDateDeviceBtn = settingGetSystemDateDeviceBtn;
    this.settingSetSystemDateDeviceBtn = settingSetSystemDateDeviceBtn;
    this.settingSystemDateDeviceTv = settingSystemDateDeviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingGdsSystemdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingGdsSystemdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the layout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_gds_systemdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingGdsSystemdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.set_system_date_prompt;
      missingId = "setSystemDatePrompt";
      TextView setSystemDatePrompt = rootView.findViewById(id);
      if (setSystemDatePrompt == null) {
        break missingId;
      }

      // The get button is looked up before the set button, so when both are absent the message
      // names settingGetSystemDateDeviceBtn.
      id = R.id.setting_get_system_date_device_btn;
      missingId = "settingGetSystemDateDeviceBtn";
      Button settingGetSystemDateDeviceBtn = rootView.findViewById(id);
      if (settingGetSystemDateDeviceBtn == null) {
        break missingId;
      }

      id = R.id.setting_set_system_date_device_btn;
      missingId = "settingSetSystemDateDeviceBtn";
      Button settingSetSystemDateDeviceBtn = rootView.findViewById(id);
      if (settingSetSystemDateDeviceBtn == null) {
        break missingId;
      }

      id = R.id.setting_system_date_device_tv;
      missingId = "settingSystemDateDeviceTv";
      TextView settingSystemDateDeviceTv = rootView.findViewById(id);
      if (settingSystemDateDeviceTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, after all four
      // lookups have already succeeded.
      return new SettingGdsSystemdateBinding((LinearLayout) rootView, setSystemDatePrompt,
          settingGetSystemDateDeviceBtn, settingSetSystemDateDeviceBtn, settingSystemDateDeviceTv);
    }
    // missingId holds the binding name, e.g. "Missing required view with ID:
    // settingSystemDateDeviceTv" when only the last TextView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
