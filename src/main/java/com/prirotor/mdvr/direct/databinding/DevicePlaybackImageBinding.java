/*
 * Binds the device_playback_image layout, whose root is a LinearLayout, to typed fields for its
 * image view, list view and text view. inflate creates the tree and passes it to bind, which finds
 * each view by ID and throws a NullPointerException naming the first field whose view is absent,
 * so a returned binding has no null fields.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DevicePlaybackImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView playbackImage;

  public final ListView playbackImageList;

  public final TextView textView1;

  private DevicePlaybackImageBinding(LinearLayout rootView,
      ImageView playbackImage, ListView playbackImageList,
      TextView textView1) {
    this.rootView = rootView;
    this.playbackImage = playbackImage;
    this.playbackImageList = playbackImageList;
    this.textView1 = textView1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DevicePlaybackImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePlaybackImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_playback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DevicePlaybackImageBinding bind(View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    missingId: {
      missingId = "playbackImage";
      ImageView playbackImage = (ImageView) rootView.findViewById(R.id.playback_image);
      if (playbackImage == null) {
        break missingId;
      }

      missingId = "playbackImageList";
      ListView playbackImageList = (ListView) rootView.findViewById(R.id.playback_image_list);
      if (playbackImageList == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a tree rooted in another type fails with
      // ClassCastException even after all three lookups succeed.
      return new DevicePlaybackImageBinding((LinearLayout) rootView, playbackImage, playbackImageList,
          textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
