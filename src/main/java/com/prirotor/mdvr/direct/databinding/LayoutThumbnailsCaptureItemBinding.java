/*
 * Gives typed access to the two children of the layout_thumbnails_capture_item layout, an
 * ImageView and a TextView under a FrameLayout root. The inflate overloads inflate that layout and
 * pass the root to bind, which finds both children by ID and throws instead of returning a binding
 * if either is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LayoutThumbnailsCaptureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShowPicCapture;

  @NonNull
  public final TextView tvShowChannelname;

  private LayoutThumbnailsCaptureItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShowPicCapture, @NonNull TextView tvShowChannelname) {
    this.rootView = rootView;
    this.ivShowPicCapture = ivShowPicCapture;
    this.tvShowChannelname = tvShowChannelname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailsCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailsCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root for bind; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_thumbnails_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailsCaptureItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // ivShowPicCapture is checked before tvShowChannelname, so when both are missing the exception
    // names only ivShowPicCapture.
    missingId: {
      id = R.id.iv_show_pic_capture;
      missingId = "ivShowPicCapture";
      ImageView ivShowPicCapture = rootView.findViewById(id);
      if (ivShowPicCapture == null) {
        break missingId;
      }

      id = R.id.tv_show_channelname;
      missingId = "tvShowChannelname";
      TextView tvShowChannelname = rootView.findViewById(id);
      if (tvShowChannelname == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new LayoutThumbnailsCaptureItemBinding((FrameLayout) rootView, ivShowPicCapture,
          tvShowChannelname);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
