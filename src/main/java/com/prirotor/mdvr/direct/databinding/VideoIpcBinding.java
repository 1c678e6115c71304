/*
 * Binds the IPC video layout: a RelativeLayout root holding one IPCVideoLayout. inflate loads the
 * layout, attaches it to parent if asked, and then calls bind. bind finds the child by
 * R.id.videoLayout and throws NullPointerException naming "videoLayout" if it is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.seldetor.video.view.IPCVideoLayout;
import com.prirotor.mdvr.direct.R;

public final class VideoIpcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.videoLayout. This ID is separate from R.id.video_layout, which
   * VideoGroupBinding uses for its own field of the same name.
   */
  @NonNull
  public final IPCVideoLayout videoLayout;

  private VideoIpcBinding(@NonNull RelativeLayout rootView,
      @NonNull IPCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static VideoIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_ipc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIpcBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.videoLayout;
      missingId = "videoLayout";
      IPCVideoLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Both the cast to RelativeLayout and the child lookup must succeed for a binding to exist.
      return new VideoIpcBinding((RelativeLayout) rootView, videoLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
