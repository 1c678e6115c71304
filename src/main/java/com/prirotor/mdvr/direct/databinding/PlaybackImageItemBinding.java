/*
 * Gives typed access to the single ImageView in the playback_image_item layout, whose root must be
 * a LinearLayout. inflate builds the layout and passes its root to bind, which looks up
 * R.id.playback_item_image and either constructs the binding or throws a NullPointerException
 * naming playbackItemImage.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PlaybackImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playbackItemImage;

  private PlaybackImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playbackItemImage) {
    this.rootView = rootView;
    this.playbackItemImage = playbackItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. parent only shapes LayoutParams,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.playback_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackImageItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "playbackItemImage";
      ImageView playbackItemImage = rootView.findViewById(R.id.playback_item_image);
      if (playbackItemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PlaybackImageItemBinding((LinearLayout) rootView, playbackItemImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
