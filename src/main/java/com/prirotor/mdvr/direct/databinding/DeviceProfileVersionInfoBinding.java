/*
 * Binds the version-info layout, a ScrollView root holding one TableLayout, to a typed holder.
 * inflate delegates to bind, which looks up that single table and throws, naming it, if it is
 * absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileVersionInfoBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TableLayout tableLayout;

  private DeviceProfileVersionInfoBinding(ScrollView rootView,
      TableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static DeviceProfileVersionInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileVersionInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_profile_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, the check is a single if rather than a labeled block, but the
   * failure message has the same form as in the other bindings.
   */
  public static DeviceProfileVersionInfoBinding bind(View rootView) {
    TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.tableLayout);
    if (tableLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tableLayout"));
    }

    // The root must be a ScrollView, or this cast throws ClassCastException.
    return new DeviceProfileVersionInfoBinding((ScrollView) rootView, tableLayout);
  }
}
