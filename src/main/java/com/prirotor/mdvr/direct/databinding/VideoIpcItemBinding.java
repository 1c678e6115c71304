/*
 * Wraps a layout whose root is itself an IPCVideoView and has no child views to look up. Both
 * inflate overloads end in bind, which only checks for null and casts.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.seldetor.video.view.IPCVideoView;
import com.prirotor.mdvr.direct.R;

public final class VideoIpcItemBinding implements ViewBinding {
  @NonNull
  private final IPCVideoView rootView;

  /**
   * Private; the only field is the root, so bind needs no lookups before constructing.
   */
  private VideoIpcItemBinding(@NonNull IPCVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IPCVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIpcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIpcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root is the IPCVideoView itself, not parent.
    View root = inflater.inflate(R.layout.video_ipc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is searched here. A null view gives a NullPointerException with the message
   * "rootView", and a view of another type fails at the cast.
   */
  @NonNull
  public static VideoIpcItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoIpcItemBinding((IPCVideoView) rootView);
  }
}
