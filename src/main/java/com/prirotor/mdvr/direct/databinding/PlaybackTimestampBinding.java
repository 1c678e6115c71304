/*
 * Wraps the playback_timestamp layout, a LinearLayout root holding one required TimePicker.
 * inflate builds the tree, and bind looks up the picker and fails with a NullPointerException
 * naming playbackTimePicker if it is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.prirotor.mdvr.direct.R;

public final class PlaybackTimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePicker playbackTimePicker;

  private PlaybackTimestampBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker playbackTimePicker) {
    this.rootView = rootView;
    this.playbackTimePicker = playbackTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it afterwards and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.playback_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackTimestampBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.playback_timePicker;
      missingId = "playbackTimePicker";
      TimePicker playbackTimePicker = rootView.findViewById(id);
      if (playbackTimePicker == null) {
        break missingId;
      }

      // The only lookup succeeded. The root is cast to LinearLayout, so a bind on any other view
      // type throws ClassCastException.
      return new PlaybackTimestampBinding((LinearLayout) rootView, playbackTimePicker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
