/*
 * Holds references to the views of the device_profile_module_info_last_bottom layout: a
 * LinearLayout root with two Buttons and a ListView. inflate produces the root view and passes it
 * to bind. bind resolves the three children by ID and returns a holder only when all three exist;
 * otherwise it throws naming the first one missing.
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
import android.widget.ListView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileModuleInfoLastBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModuleTopRefresh;

  @NonNull
  public final Button btnModuleTopSetting;

  @NonNull
  public final ListView listviewModule;

  private DeviceProfileModuleInfoLastBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModuleTopRefresh, @NonNull Button btnModuleTopSetting,
      @NonNull ListView listviewModule) {
    this.rootView = rootView;
    this.btnModuleTopRefresh = btnModuleTopRefresh;
    this.btnModuleTopSetting = btnModuleTopSetting;
    this.listviewModule = listviewModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileModuleInfoLastBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the root in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileModuleInfoLastBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root the parent's layout params, and the call still
    // returns the root itself.
    View root = inflater.inflate(R.layout.device_profile_module_info_last_bottom, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileModuleInfoLastBottomBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookup order decides which name is reported. If both buttons are missing, only
    // btnModuleTopRefresh appears in the message because the block exits at the first null.
    missingId: {
      missingId = "btnModuleTopRefresh";
      Button btnModuleTopRefresh = rootView.findViewById(R.id.btn_module_top_refresh);
      if (btnModuleTopRefresh == null) {
        break missingId;
      }

      missingId = "btnModuleTopSetting";
      Button btnModuleTopSetting = rootView.findViewById(R.id.btn_module_top_setting);
      if (btnModuleTopSetting == null) {
        break missingId;
      }

      missingId = "listviewModule";
      ListView listviewModule = rootView.findViewById(R.id.listview_module);
      if (listviewModule == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DeviceProfileModuleInfoLastBottomBinding((LinearLayout) rootView,
          btnModuleTopRefresh, btnModuleTopSetting, listviewModule);
    }
    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
