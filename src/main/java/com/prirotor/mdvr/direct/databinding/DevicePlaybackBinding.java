/*
 * Wraps the device_playback layout, a FrameLayout root holding two FrameLayout views, in final
 * fields. Both inflate overloads end in bind, which finds the two views by id and returns the
 * binding, or throws NullPointerException naming the missing field, with playbackContainer checked
 * first.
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

public final class DevicePlaybackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playbackContainer;

  /**
   * Declared as FrameLayout; bind requires the view under playback_progressBar to be a
   * FrameLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout playbackProgressBar;

  private DevicePlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playbackContainer, @NonNull FrameLayout playbackProgressBar) {
    this.rootView = rootView;
    this.playbackContainer = playbackContainer;
    this.playbackProgressBar = playbackProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePlaybackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.playback_container;
      FrameLayout playbackContainer = rootView.findViewById(id);
      if (playbackContainer == null) {
        missingId = "playbackContainer";
        break missingId;
      }

      id = R.id.playback_progressBar;
      FrameLayout playbackProgressBar = rootView.findViewById(id);
      if (playbackProgressBar == null) {
        missingId = "playbackProgressBar";
        break missingId;
      }

      // Both lookups succeeded; the root cast requires the layout's top element to be a
      // FrameLayout.
      return new DevicePlaybackBinding((FrameLayout) rootView, playbackContainer,
          playbackProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
