/*
 * Binds the video view layout: a RelativeLayout root holding an IconView and a VideoSurfaceView.
 * Both inflate overloads load the layout and pass it to bind. bind looks up iconView, then
 * videoView, and stops at the first failure. A returned binding therefore always holds both child
 * views.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.icon_view; it must be an IconView, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final IconView iconView;

  @NonNull
  public final VideoSurfaceView videoView;

  private VideoViewBinding(@NonNull RelativeLayout rootView, @NonNull IconView iconView,
      @NonNull VideoSurfaceView videoView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater gets parent only for layout
   * params, and attachment happens through addView.
   */
  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // iconView is checked first: a layout missing both IDs reports "iconView".
      id = R.id.icon_view;
      missingId = "iconView";
      IconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.video_view;
      missingId = "videoView";
      VideoSurfaceView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast.
      return new VideoViewBinding((RelativeLayout) rootView, iconView, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
