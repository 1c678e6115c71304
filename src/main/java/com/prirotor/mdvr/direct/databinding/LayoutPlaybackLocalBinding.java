/*
 * Holds typed references to the controls of the layout_playback_local layout: an ImageButton, a
 * CheckBox, a SeekBar, two TextViews, a VideoSurfaceView and a plain View, all inside a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind. bind finds each
 * child by id in field order and either builds the object or throws a NullPointerException naming
 * the first field whose view is missing. The class only stores the references; it attaches no
 * listeners and sets no state.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public final class LayoutPlaybackLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final CheckBox ivPlayerPlay;

  /**
   *拖动条
   */
  @NonNull
  public final SeekBar playbackLocalSeekbar;

  @NonNull
  public final TextView tvPlayerEndtime;

  @NonNull
  public final TextView tvPlayerStarttime;

  /**
   * VideoSurfaceView comes from the com.seldetor.video.view package; bind requires the view with
   * id video_view to be of that type.
   */
  @NonNull
  public final VideoSurfaceView videoView;

  /**
   * Kept as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View view4;

  private LayoutPlaybackLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull CheckBox ivPlayerPlay,
      @NonNull SeekBar playbackLocalSeekbar, @NonNull TextView tvPlayerEndtime,
      @NonNull TextView tvPlayerStarttime, @NonNull VideoSurfaceView videoView,
      @NonNull View view4) {
    this.rootView = rootView;
    this.back = back;
    this.ivPlayerPlay = ivPlayerPlay;
    this.playbackLocalSeekbar = playbackLocalSeekbar;
    this.tvPlayerEndtime = tvPlayerEndtime;
    this.tvPlayerStarttime = tvPlayerStarttime;
    this.videoView = videoView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaybackLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaybackLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attaching, the root is added to parent on the next lines,
    // so the returned binding's root is the inflated ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.layout_playback_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaybackLocalBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this block to the throw. There are seven lookups, in the
    // order of the constructor's parameters.
    missingId: {
      missingId = "back";
      ImageButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "ivPlayerPlay";
      CheckBox ivPlayerPlay = rootView.findViewById(R.id.iv_player_play);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      missingId = "playbackLocalSeekbar";
      SeekBar playbackLocalSeekbar = rootView.findViewById(R.id.playback_local_seekbar);
      if (playbackLocalSeekbar == null) {
        break missingId;
      }

      missingId = "tvPlayerEndtime";
      TextView tvPlayerEndtime = rootView.findViewById(R.id.tv_player_endtime);
      if (tvPlayerEndtime == null) {
        break missingId;
      }

      missingId = "tvPlayerStarttime";
      TextView tvPlayerStarttime = rootView.findViewById(R.id.tv_player_starttime);
      if (tvPlayerStarttime == null) {
        break missingId;
      }

      missingId = "videoView";
      VideoSurfaceView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // Last lookup; if it fails, the message reads Missing required view with ID: view4.
      missingId = "view4";
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutPlaybackLocalBinding((ConstraintLayout) rootView, back, ivPlayerPlay,
          playbackLocalSeekbar, tvPlayerEndtime, tvPlayerStarttime, videoView, view4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
