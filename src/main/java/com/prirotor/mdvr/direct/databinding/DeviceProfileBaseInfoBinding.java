/*
 * Holds typed references to the two child views of the device_profile_base_info layout, whose root
 * is a LinearLayout. inflate builds the tree and bind finds both children by ID, throwing
 * NullPointerException with the field name if either is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileBaseInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Must be a TableLayout or a subclass for the cast in bind to pass.
   */
  public final TableLayout baseInfoTablelayout;

  public final LinearLayout layoutTabs;

  private DeviceProfileBaseInfoBinding(LinearLayout rootView,
      TableLayout baseInfoTablelayout, LinearLayout layoutTabs) {
    this.rootView = rootView;
    this.baseInfoTablelayout = baseInfoTablelayout;
    this.layoutTabs = layoutTabs;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeviceProfileBaseInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileBaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_profile_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeviceProfileBaseInfoBinding bind(View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "baseInfoTablelayout";
      TableLayout baseInfoTablelayout = (TableLayout) rootView.findViewById(R.id.base_info_tablelayout);
      if (baseInfoTablelayout == null) {
        break missingId;
      }

      missingId = "layoutTabs";
      LinearLayout layoutTabs = (LinearLayout) rootView.findViewById(R.id.layout_tabs);
      if (layoutTabs == null) {
        break missingId;
      }

      // Reached only after both lookups pass, and rootView must itself be a LinearLayout for this
      // cast.
      return new DeviceProfileBaseInfoBinding((LinearLayout) rootView, baseInfoTablelayout,
          layoutTabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
