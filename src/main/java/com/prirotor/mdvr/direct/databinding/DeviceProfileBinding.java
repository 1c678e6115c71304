/*
 * Binds the device_profile layout: a FrameLayout root with two FrameLayout children exposed as the
 * final fields profileDetail and profileProgressBar. inflate builds the tree and hands it to bind.
 * bind finds both children by id before constructing the binding, and it throws instead of
 * returning a partial object.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout profileDetail;

  @NonNull
  public final FrameLayout profileProgressBar;

  private DeviceProfileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout profileDetail,
      @NonNull FrameLayout profileProgressBar) {
    this.rootView = rootView;
    this.profileDetail = profileDetail;
    this.profileProgressBar = profileProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated FrameLayout rather than the parent, which the cast in
    // bind needs. The parent only supplies layout parameters, and attaching happens below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.device_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.profile_detail;
      missingView = "profileDetail";
      FrameLayout profileDetail = rootView.findViewById(id);
      if (profileDetail == null) {
        break missingId;
      }

      id = R.id.profile_progressBar;
      missingView = "profileProgressBar";
      FrameLayout profileProgressBar = rootView.findViewById(id);
      if (profileProgressBar == null) {
        break missingId;
      }

      // Both children are typed as plain FrameLayout, so anything nested under profile_progressBar
      // is reached only through that container. The cast requires the root itself to be a
      // FrameLayout.
      return new DeviceProfileBinding((FrameLayout) rootView, profileDetail, profileProgressBar);
    }
    // If profile_detail is missing, the second lookup never runs, and the message names
    // profileDetail even when profile_progressBar is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
