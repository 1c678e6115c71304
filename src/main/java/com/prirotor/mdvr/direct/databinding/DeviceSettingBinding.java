/*
 * Wraps the device_setting layout. inflate builds the tree, and bind finds its single required
 * child, setting_detail, and keeps it with the LinearLayout root; if that child is absent, bind
 * throws a NullPointerException naming settingDetail.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class DeviceSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout settingDetail;

  private DeviceSettingBinding(LinearLayout rootView, FrameLayout settingDetail) {
    this.rootView = rootView;
    this.settingDetail = settingDetail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeviceSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the optional addView
    // below attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeviceSettingBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "settingDetail";
      FrameLayout settingDetail = (FrameLayout) rootView.findViewById(R.id.setting_detail);
      if (settingDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a tree whose root is another type
      // throws ClassCastException.
      return new DeviceSettingBinding((LinearLayout) rootView, settingDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
