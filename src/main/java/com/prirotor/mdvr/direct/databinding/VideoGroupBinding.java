/*
 * Binds the video group layout: a RelativeLayout root holding an IconLayout and a VideoLayout from
 * the video view package. Both inflate overloads end in bind, so freshly inflated and existing
 * views get the same checks. bind looks up iconLayout first and then videoLayout, and stops at the
 * first one that is missing. The error therefore names only that one view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.seldetor.video.view.IconLayout;
import com.seldetor.video.view.VideoLayout;
import com.prirotor.mdvr.direct.R;

public final class VideoGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconLayout iconLayout;

  @NonNull
  public final VideoLayout videoLayout;

  /**
   * Private; bind passes only views it has already found.
   */
  private VideoGroupBinding(@NonNull RelativeLayout rootView, @NonNull IconLayout iconLayout,
      @NonNull VideoLayout videoLayout) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the root typed as RelativeLayout, narrower than the View declared by ViewBinding, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the inflated view and not parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // The lookup order decides the reported name: if both views are missing, the message names
      // "iconLayout".
      id = R.id.icon_layout;
      missingId = "iconLayout";
      IconLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      missingId = "videoLayout";
      VideoLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws.
      return new VideoGroupBinding((RelativeLayout) rootView, iconLayout, videoLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
