/*
 * Holds references to the views of the device_profile_hwconfig_linearlayout_check layout: a
 * LinearLayout root and five TextViews. Both inflate methods end in bind, and a caller can also
 * pass an already inflated view straight to bind. bind looks up each view by ID in a fixed order.
 * It either builds the holder from all of them or throws on the first one it cannot find, so an
 * instance never holds a null view. Every field is final and is set once in the private
 * constructor.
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

public final class DeviceProfileHwconfigLinearlayoutCheckBinding implements ViewBinding {
  /**
   * Outer element of the layout. It is returned by getRoot and must really be a LinearLayout,
   * because bind casts to that type.
   */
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

  @NonNull
  public final TextView hwconfigItem3CheckTv;

  private DeviceProfileHwconfigLinearlayoutCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hwconfigItem1CheckTv, @NonNull TextView hwconfigItem1NameTv,
      @NonNull TextView hwconfigItem2CheckTv, @NonNull TextView hwconfigItem2NameTv,
      @NonNull TextView hwconfigItem3CheckTv) {
    this.rootView = rootView;
    this.hwconfigItem1CheckTv = hwconfigItem1CheckTv;
    this.hwconfigItem1NameTv = hwconfigItem1NameTv;
    this.hwconfigItem2CheckTv = hwconfigItem2CheckTv;
    this.hwconfigItem2NameTv = hwconfigItem2NameTv;
    this.hwconfigItem3CheckTv = hwconfigItem3CheckTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileHwconfigLinearlayoutCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileHwconfigLinearlayoutCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent.
    // The call still returns the inflated root rather than the parent, which is the view bind
    // needs. Attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.device_profile_hwconfig_linearlayout_check, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileHwconfigLinearlayoutCheckBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves it naming the view that
    // failed, and later lookups are skipped. For example, if hwconfig_item1_name_tv is absent, the
    // exception message ends in hwconfigItem1NameTv and the three lookups after it never run.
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

      missingId = "hwconfigItem3CheckTv";
      TextView hwconfigItem3CheckTv = rootView.findViewById(R.id.hwconfig_item3_check_tv);
      if (hwconfigItem3CheckTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new DeviceProfileHwconfigLinearlayoutCheckBinding((LinearLayout) rootView,
          hwconfigItem1CheckTv, hwconfigItem1NameTv, hwconfigItem2CheckTv, hwconfigItem2NameTv,
          hwconfigItem3CheckTv);
    }
    // Reached only through a break, because the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
