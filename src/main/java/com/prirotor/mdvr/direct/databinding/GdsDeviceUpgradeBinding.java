/*
 * Binds the gds_device_upgrade layout, whose root must be a LinearLayout, and exposes its single
 * required child, a FrameLayout with ID upgrade_detail. Both inflate overloads pass the new tree
 * to bind, which checks that child before building the binding.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Layout binding class for layout <code>res/layout/gds_device_upgrade.xml</code>.
 */
public final class GdsDeviceUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout upgradeDetail;

  private GdsDeviceUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout upgradeDetail) {
    this.rootView = rootView;
    this.upgradeDetail = upgradeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdsDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent gives the root parent-based layout parameters,
    // and makes inflate return the root itself for bind.
    View root = inflater.inflate(R.layout.gds_device_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsDeviceUpgradeBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    missingId: {
      missingId = "upgradeDetail";
      // If upgrade_detail is absent, the break skips the constructor and the exception names
      // upgradeDetail.
      FrameLayout upgradeDetail = rootView.findViewById(R.id.upgrade_detail);
      if (upgradeDetail == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when bind gets a tree rooted in any
      // other view type.
      return new GdsDeviceUpgradeBinding((LinearLayout) rootView, upgradeDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
