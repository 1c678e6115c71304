/*
 * Gives typed access to the fourteen views of the playback_linkage_video layout: its
 * ConstraintLayout root plus thirteen required children, among them text views, image views,
 * linear layouts, an XSeekBar and a VideoSurfaceView. The inflate overloads build the tree from
 * that layout and pass its root to bind. bind resolves every child by id in the order of the
 * fields and returns a fully populated holder, or throws on the first id it cannot find. The
 * fields are final and set once, so a holder always refers to the same view instances as the tree
 * it was bound from.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.XSeekBar;

public final class PlaybackLinkageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playLinkageChannelSpeed;

  @NonNull
  public final ImageView playbackLinkageBackImageview;

  @NonNull
  public final LinearLayout playbackLinkageBottomLayout;

  @NonNull
  public final ImageView playbackLinkagePlayImageview;

  @NonNull
  public final LinearLayout playbackLinkagePlayTimeLayout;

  @NonNull
  public final TextView playbackLinkagePlayTimeTextview;

  /**
   * This field holds whatever view carries the playback_linkage_seekbar id. Its declared type is
   * XSeekBar, so a view of another type under that id makes bind fail with ClassCastException.
   */
  @NonNull
  public final XSeekBar playbackLinkageSeekbar;

  @NonNull
  public final LinearLayout playbackLinkageTopLayout;

  @NonNull
  public final TextView playbackLinkageTotalTimeTextview;

  /**
   * This field is declared as a ConstraintLayout. bind assigns the view found under
   * playback_linkage_video_back_relativelayout to it, so the layout must use that type for the id
   * or the assignment cast fails.
   */
  @NonNull
  public final ConstraintLayout playbackLinkageVideoBackRelativelayout;

  /**
   * This is the view under playback_linkage_video_back_videoview, typed as VideoSurfaceView. It is
   * resolved in the same pass as the other children, so it is non-null whenever a holder exists.
   */
  @NonNull
  public final VideoSurfaceView playbackLinkageVideoBackVideoview;

  @NonNull
  public final ImageView playbackLinkageVoiceImageview;

  /**
   * This field is declared as a FrameLayout. bind looks it up under playback_preview_progressBar
   * and casts to that type.
   */
  @NonNull
  public final FrameLayout playbackPreviewProgressBar;

  private PlaybackLinkageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playLinkageChannelSpeed, @NonNull ImageView playbackLinkageBackImageview,
      @NonNull LinearLayout playbackLinkageBottomLayout,
      @NonNull ImageView playbackLinkagePlayImageview,
      @NonNull LinearLayout playbackLinkagePlayTimeLayout,
      @NonNull TextView playbackLinkagePlayTimeTextview, @NonNull XSeekBar playbackLinkageSeekbar,
      @NonNull LinearLayout playbackLinkageTopLayout,
      @NonNull TextView playbackLinkageTotalTimeTextview,
      @NonNull ConstraintLayout playbackLinkageVideoBackRelativelayout,
      @NonNull VideoSurfaceView playbackLinkageVideoBackVideoview,
      @NonNull ImageView playbackLinkageVoiceImageview,
      @NonNull FrameLayout playbackPreviewProgressBar) {
    // Only bind reaches this private constructor, after every lookup succeeded. That check is what
    // backs the @NonNull annotations on all thirteen public fields.
    this.rootView = rootView;
    this.playLinkageChannelSpeed = playLinkageChannelSpeed;
    this.playbackLinkageBackImageview = playbackLinkageBackImageview;
    this.playbackLinkageBottomLayout = playbackLinkageBottomLayout;
    this.playbackLinkagePlayImageview = playbackLinkagePlayImageview;
    this.playbackLinkagePlayTimeLayout = playbackLinkagePlayTimeLayout;
    this.playbackLinkagePlayTimeTextview = playbackLinkagePlayTimeTextview;
    this.playbackLinkageSeekbar = playbackLinkageSeekbar;
    this.playbackLinkageTopLayout = playbackLinkageTopLayout;
    this.playbackLinkageTotalTimeTextview = playbackLinkageTotalTimeTextview;
    this.playbackLinkageVideoBackRelativelayout = playbackLinkageVideoBackRelativelayout;
    this.playbackLinkageVideoBackVideoview = playbackLinkageVideoBackVideoview;
    this.playbackLinkageVoiceImageview = playbackLinkageVoiceImageview;
    this.playbackPreviewProgressBar = playbackPreviewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackLinkageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root keeps no layout params from a
    // container and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackLinkageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent create layout params for the
    // root. addView then attaches it only when requested, which means a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.playback_linkage_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackLinkageVideoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block turns every missing view into one exit. id and missingId are overwritten
    // before each lookup, so on a break they describe the view that failed, and later lookups
    // never run.
    missingId: {
      id = R.id.play_linkage_channel_speed;
      missingId = "playLinkageChannelSpeed";
      TextView playLinkageChannelSpeed = rootView.findViewById(id);
      if (playLinkageChannelSpeed == null) {
        break missingId;
      }

      id = R.id.playback_linkage_back_imageview;
      missingId = "playbackLinkageBackImageview";
      ImageView playbackLinkageBackImageview = rootView.findViewById(id);
      if (playbackLinkageBackImageview == null) {
        break missingId;
      }

      id = R.id.playback_linkage_bottom_layout;
      missingId = "playbackLinkageBottomLayout";
      LinearLayout playbackLinkageBottomLayout = rootView.findViewById(id);
      if (playbackLinkageBottomLayout == null) {
        break missingId;
      }

      id = R.id.playback_linkage_play_imageview;
      missingId = "playbackLinkagePlayImageview";
      ImageView playbackLinkagePlayImageview = rootView.findViewById(id);
      if (playbackLinkagePlayImageview == null) {
        break missingId;
      }

      id = R.id.playback_linkage_play_time_layout;
      missingId = "playbackLinkagePlayTimeLayout";
      LinearLayout playbackLinkagePlayTimeLayout = rootView.findViewById(id);
      if (playbackLinkagePlayTimeLayout == null) {
        break missingId;
      }

      id = R.id.playback_linkage_play_time_textview;
      missingId = "playbackLinkagePlayTimeTextview";
      TextView playbackLinkagePlayTimeTextview = rootView.findViewById(id);
      if (playbackLinkagePlayTimeTextview == null) {
        break missingId;
      }

      id = R.id.playback_linkage_seekbar;
      missingId = "playbackLinkageSeekbar";
      XSeekBar playbackLinkageSeekbar = rootView.findViewById(id);
      if (playbackLinkageSeekbar == null) {
        break missingId;
      }

      id = R.id.playback_linkage_top_layout;
      missingId = "playbackLinkageTopLayout";
      LinearLayout playbackLinkageTopLayout = rootView.findViewById(id);
      if (playbackLinkageTopLayout == null) {
        break missingId;
      }

      id = R.id.playback_linkage_total_time_textview;
      missingId = "playbackLinkageTotalTimeTextview";
      TextView playbackLinkageTotalTimeTextview = rootView.findViewById(id);
      if (playbackLinkageTotalTimeTextview == null) {
        break missingId;
      }

      id = R.id.playback_linkage_video_back_relativelayout;
      missingId = "playbackLinkageVideoBackRelativelayout";
      ConstraintLayout playbackLinkageVideoBackRelativelayout = rootView.findViewById(id);
      if (playbackLinkageVideoBackRelativelayout == null) {
        break missingId;
      }

      id = R.id.playback_linkage_video_back_videoview;
      missingId = "playbackLinkageVideoBackVideoview";
      // findViewById searches rootView and its descendants only. A VideoSurfaceView elsewhere in
      // the window is not found here.
      VideoSurfaceView playbackLinkageVideoBackVideoview = rootView.findViewById(id);
      if (playbackLinkageVideoBackVideoview == null) {
        break missingId;
      }

      id = R.id.playback_linkage_voice_imageview;
      missingId = "playbackLinkageVoiceImageview";
      ImageView playbackLinkageVoiceImageview = rootView.findViewById(id);
      if (playbackLinkageVoiceImageview == null) {
        break missingId;
      }

      id = R.id.playback_preview_progressBar;
      missingId = "playbackPreviewProgressBar";
      FrameLayout playbackPreviewProgressBar = rootView.findViewById(id);
      if (playbackPreviewProgressBar == null) {
        break missingId;
      }

      // All thirteen children were found. The root itself is cast to ConstraintLayout, so bind
      // must receive the root of this layout, not one of its children.
      return new PlaybackLinkageVideoBinding((ConstraintLayout) rootView, playLinkageChannelSpeed,
          playbackLinkageBackImageview, playbackLinkageBottomLayout, playbackLinkagePlayImageview,
          playbackLinkagePlayTimeLayout, playbackLinkagePlayTimeTextview, playbackLinkageSeekbar,
          playbackLinkageTopLayout, playbackLinkageTotalTimeTextview,
          playbackLinkageVideoBackRelativelayout, playbackLinkageVideoBackVideoview,
          playbackLinkageVoiceImageview, playbackPreviewProgressBar);
    }
    // This line is reached only through a break. missingId holds the field name rather than the
    // resource name; for example, a missing playback_linkage_seekbar reports "Missing required
    // view with ID: playbackLinkageSeekbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
