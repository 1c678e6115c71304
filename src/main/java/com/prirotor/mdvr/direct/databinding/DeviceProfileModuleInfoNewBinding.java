/*
 * Holds references to the views of the device_profile_module_info_new layout: a ScrollView root
 * and the single TableLayout inside it. With only one child to resolve, bind checks it directly
 * and needs no labelled block to track which lookup failed.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileModuleInfoNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TableLayout tableLayout;

  private DeviceProfileModuleInfoNewBinding(@NonNull ScrollView rootView,
      @NonNull TableLayout tableLayout) {
    // rootView must be the ScrollView that contains tableLayout for getRoot and the table to refer
    // to the same tree.
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileModuleInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileModuleInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false lets the inflater apply the parent's layout params while returning the
    // ScrollView itself.
    View root = inflater.inflate(R.layout.device_profile_module_info_new, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileModuleInfoNewBinding bind(@NonNull View rootView) {
    TableLayout tableLayout = rootView.findViewById(R.id.tableLayout);
    if (tableLayout == null) {
      // The missing name is passed as a literal here because there is only one lookup that can
      // fail.
      throw new NullPointerException("Missing required view with ID: ".concat("tableLayout"));
    }

    // The cast throws ClassCastException unless the bound view is a ScrollView.
    return new DeviceProfileModuleInfoNewBinding((ScrollView) rootView, tableLayout);
  }
}
