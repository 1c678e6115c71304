/*
 * Holds references to the views of the device_profile_operations_channel_capture layout: a
 * FrameLayout root with a LinearLayout and a nested FrameLayout. inflate builds the root and
 * passes it to bind, or a caller passes an existing root directly. bind resolves both children in
 * order and throws for the first one missing, so both fields are always non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileOperationsChannelCaptureBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a FrameLayout, because bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layMaintainPb;

  @NonNull
  public final FrameLayout operationsContainer;

  private DeviceProfileOperationsChannelCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layMaintainPb, @NonNull FrameLayout operationsContainer) {
    this.rootView = rootView;
    this.layMaintainPb = layMaintainPb;
    this.operationsContainer = operationsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileOperationsChannelCaptureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileOperationsChannelCaptureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params from the parent while returning the
    // inflated root.
    View root = inflater.inflate(R.layout.device_profile_operations_channel_capture, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileOperationsChannelCaptureBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Only the first failed lookup is reported. If lay_maintain_pb is absent, the message ends in
    // layMaintainPb and operations_container is not searched.
    missingId: {
      missingId = "layMaintainPb";
      LinearLayout layMaintainPb = rootView.findViewById(R.id.lay_maintain_pb);
      if (layMaintainPb == null) {
        break missingId;
      }

      missingId = "operationsContainer";
      FrameLayout operationsContainer = rootView.findViewById(R.id.operations_container);
      if (operationsContainer == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException unless rootView is a
      // FrameLayout, even though the two children were already resolved.
      return new DeviceProfileOperationsChannelCaptureBinding((FrameLayout) rootView,
          layMaintainPb, operationsContainer);
    }
    // Reached only through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
