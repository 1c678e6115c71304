/*
 * Holds references to the views of the device_profile_hwconfig_linearlayout_item layout: a
 * LinearLayout root and two pairs of check and name TextViews. Its four IDs match the first four
 * looked up by the three-item check binding. The inflate methods funnel into bind, which resolves
 * the views in order and either returns a fully filled holder or throws for the first one absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileHwconfigLinearlayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hwconfigItem1CheckTv;

  @NonNull
  public final TextView hwconfigItem1NameTv;

  @NonNull
  public final TextView hwconfigItem2CheckTv;

  @NonNull
  public final TextView hwconfigItem2NameTv;

  private DeviceProfileHwconfigLinearlayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hwconfigItem1CheckTv, @NonNull TextView hwconfigItem1NameTv,
      @NonNull TextView hwconfigItem2CheckTv, @NonNull TextView hwconfigItem2NameTv) {
    this.rootView = rootView;
    this.hwconfigItem1CheckTv = hwconfigItem1CheckTv;
    this.hwconfigItem1NameTv = hwconfigItem1NameTv;
    this.hwconfigItem2CheckTv = hwconfigItem2CheckTv;
    this.hwconfigItem2NameTv = hwconfigItem2NameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileHwconfigLinearlayoutItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileHwconfigLinearlayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent, and the call still
    // returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.device_profile_hwconfig_linearlayout_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileHwconfigLinearlayoutItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is assigned before each lookup, so breaking out reports only the first view that
    // was not found. If hwconfig_item2_check_tv were absent, the message would end in
    // hwconfigItem2CheckTv.
    missingId: {
      missingId = "hwconfigItem1CheckTv";
      TextView hwconfigItem1CheckTv = rootView.findViewById(R.id.hwconfig_item1_check_tv);
      if (hwconfigItem1CheckTv == null) {
        break missingId;
      }

      missingId = "hwconfigItem1NameTv";
      TextView hwconfigItem1NameTv = rootView.findViewById(R.id.hwconfig_item1_name_tv);
      if (hwconfigItem1NameTv == null) {
        break missingId;
      }

      missingId = "hwconfigItem2CheckTv";
      TextView hwconfigItem2CheckTv = rootView.findViewById(R.id.hwconfig_item2_check_tv);
      if (hwconfigItem2CheckTv == null) {
        break missingId;
      }

      missingId = "hwconfigItem2NameTv";
      TextView hwconfigItem2NameTv = rootView.findViewById(R.id.hwconfig_item2_name_tv);
      if (hwconfigItem2NameTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DeviceProfileHwconfigLinearlayoutItemBinding((LinearLayout) rootView,
          hwconfigItem1CheckTv, hwconfigItem1NameTv, hwconfigItem2CheckTv, hwconfigItem2NameTv);
    }
    // Only breaks reach this line; a successful run has already returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
