/*
 * Binds the video pager layout. Its root is a VideoViewPager, and bind also looks up a
 * VideoViewPager by R.id.pager, storing both. Both inflate overloads load the layout and hand it
 * to bind, which throws NullPointerException naming "pager" if the lookup finds nothing.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.seldetor.video.view.VideoViewPager;
import com.prirotor.mdvr.direct.R;

public final class VideoPagerBinding implements ViewBinding {
  @NonNull
  private final VideoViewPager rootView;

  /**
   * findViewById also checks the view it is called on. If the root carries the ID pager, this
   * field and rootView are the same object.
   */
  @NonNull
  public final VideoViewPager pager;

  private VideoPagerBinding(@NonNull VideoViewPager rootView, @NonNull VideoViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public VideoViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Not attaching here keeps root as the
    // pager itself.
    View root = inflater.inflate(R.layout.video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPagerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.pager;
      missingId = "pager";
      VideoViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to VideoViewPager, so the layout's root element must be that type.
      return new VideoPagerBinding((VideoViewPager) rootView, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
