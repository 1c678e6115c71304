/*
 * Binds a LinearLayout-rooted tree from R.layout.gds_device_preview and exposes two FrameLayout
 * children, previewProgressBar and profileDetail, as non-null fields. inflate loads the layout and
 * hands the root to bind, which looks both up by ID and builds the binding, or throws
 * NullPointerException naming the first missing field.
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

public final class GdsDevicePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout previewProgressBar;

  @NonNull
  public final FrameLayout profileDetail;

  private GdsDevicePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout previewProgressBar, @NonNull FrameLayout profileDetail) {
    this.rootView = rootView;
    this.previewProgressBar = previewProgressBar;
    this.profileDetail = profileDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdsDevicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsDevicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gds_device_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsDevicePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "previewProgressBar";
      // The result is assigned to FrameLayout, so the view under preview_progressBar must be a
      // FrameLayout or a subclass of it, or this line throws ClassCastException.
      FrameLayout previewProgressBar = rootView.findViewById(R.id.preview_progressBar);
      if (previewProgressBar == null) {
        break missingId;
      }

      missingId = "profileDetail";
      FrameLayout profileDetail = rootView.findViewById(R.id.profile_detail);
      if (profileDetail == null) {
        break missingId;
      }

      return new GdsDevicePreviewBinding((LinearLayout) rootView, previewProgressBar,
          profileDetail);
    }
    // If preview_progressBar resolves but profile_detail does not, the message reads "Missing
    // required view with ID: profileDetail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
