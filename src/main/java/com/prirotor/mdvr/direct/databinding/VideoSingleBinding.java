/*
 * Binds the single-video layout: a LinearLayout root and one VideoSurfaceView found by
 * R.id.video_single. The inflate overloads load the layout and call bind. bind either returns a
 * binding holding both references or throws NullPointerException naming "videoSingle".
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public final class VideoSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.video_single; the view with that ID must be a VideoSurfaceView, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final VideoSurfaceView videoSingle;

  private VideoSingleBinding(@NonNull LinearLayout rootView,
      @NonNull VideoSurfaceView videoSingle) {
    this.rootView = rootView;
    this.videoSingle = videoSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater never attaches, so root is the
   * LinearLayout rather than parent.
   */
  @NonNull
  public static VideoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSingleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.video_single;
      missingId = "videoSingle";
      VideoSurfaceView videoSingle = rootView.findViewById(id);
      if (videoSingle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The surface view may sit anywhere below it, because
      // findViewById searches the whole subtree.
      return new VideoSingleBinding((LinearLayout) rootView, videoSingle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
