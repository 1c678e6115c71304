/*
 * Binds the device_playback_preview layout, whose root is a RelativeLayout, to its single
 * ViewPager. inflate builds the tree and hands it to bind, which throws a NullPointerException
 * naming playbackPerviewPager if R.id.playback_perview_pager is absent under the root.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.prirotor.mdvr.direct.R;

public final class DevicePlaybackPreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as the android.support.v4 ViewPager, so the view at R.id.playback_perview_pager must be
   * that class or a subclass for the cast in bind to succeed.
   */
  public final ViewPager playbackPerviewPager;

  private DevicePlaybackPreviewBinding(RelativeLayout rootView,
      ViewPager playbackPerviewPager) {
    this.rootView = rootView;
    this.playbackPerviewPager = playbackPerviewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DevicePlaybackPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePlaybackPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_playback_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DevicePlaybackPreviewBinding bind(View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    missingId: {
      missingId = "playbackPerviewPager";
      ViewPager playbackPerviewPager = (ViewPager) rootView.findViewById(R.id.playback_perview_pager);
      if (playbackPerviewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after the lookup succeeds, so a root of the wrong
      // type surfaces as ClassCastException rather than the NullPointerException below.
      return new DevicePlaybackPreviewBinding((RelativeLayout) rootView, playbackPerviewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
