/*
 * Binds the device_profile_green_drive layout, a LinearLayout root with one required child,
 * greenDriveLinearlayout, which is typed as FrameLayout. inflate creates the tree and bind looks
 * up that child before constructing the immutable binding.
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

public final class DeviceProfileGreenDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under green_drive_linearlayout must be a FrameLayout or a subclass, even though the
   * root is a LinearLayout; any other widget there makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout greenDriveLinearlayout;

  private DeviceProfileGreenDriveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout greenDriveLinearlayout) {
    this.rootView = rootView;
    this.greenDriveLinearlayout = greenDriveLinearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileGreenDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileGreenDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated LinearLayout rather than the parent. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_profile_green_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileGreenDriveBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.green_drive_linearlayout;
      missingView = "greenDriveLinearlayout";
      FrameLayout greenDriveLinearlayout = rootView.findViewById(id);
      if (greenDriveLinearlayout == null) {
        break missingId;
      }

      return new DeviceProfileGreenDriveBinding((LinearLayout) rootView, greenDriveLinearlayout);
    }
    // With a single lookup, the message can only name greenDriveLinearlayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
