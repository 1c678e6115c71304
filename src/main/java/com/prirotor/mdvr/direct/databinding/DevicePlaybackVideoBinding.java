/*
 * Holds typed references to the views of the device_playback_video layout, whose root is a
 * ConstraintLayout. Callers either call inflate, which builds the view tree and passes its root to
 * bind, or call bind directly on a tree that already exists. bind looks up 24 child views by
 * resource ID in a fixed order. It calls the private constructor only when every lookup is
 * non-null, so every public field of a returned instance holds a view. The object keeps no other
 * state, and all its fields are final and set once.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.XSeekBar;

/**
 * The private constructor leaves bind as the only way to get an instance. Calling bind twice on
 * the same tree yields two objects whose fields point at the same views.
 */
public final class DevicePlaybackVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, it is assigned once by the constructor from a lookup in bind.
   * It is non-null in any binding that bind returns.
   */
  public final TextView playPreviewChannelSpeed;

  /**
   * Declared as a FrameLayout despite the progressBar ending of its ID, so callers get FrameLayout
   * methods only. A view of another class under this ID makes bind throw ClassCastException.
   */
  public final FrameLayout playbackPreviewProgressBar;

  public final LinearLayout playbackVideoBackControlLayout;

  public final ImageView playbackVideoBackImageview;

  public final LinearLayout playbackVideoBackSeekbarLayout;

  /**
   * bind casts this lookup to VideoSurfaceView. A different class under the ID fails at the cast,
   * while an absent view fails at the null check.
   */
  public final VideoSurfaceView playbackVideoBackVideview;

  /**
   * From here the controls come as RelativeLayout and TextView pairs with matching IDs, for fast
   * forward, fast reverse, frame, play, slow play, sound and stop. bind looks up each member of a
   * pair as a separate required view.
   */
  public final RelativeLayout playbackVideoFastForwardRelativelayout;

  public final TextView playbackVideoFastForwardTextview;

  public final RelativeLayout playbackVideoFastReverseRelativelayout;

  public final TextView playbackVideoFastReverseTextview;

  public final RelativeLayout playbackVideoFrameRelativelayout;

  public final TextView playbackVideoFrameTextview;

  public final RelativeLayout playbackVideoPlayRelativelayout;

  public final TextView playbackVideoPlayTextview;

  /**
   * bind finds this layout and playbackVideoPlayTimeTextview independently across the whole tree,
   * so it never checks that one contains the other.
   */
  public final LinearLayout playbackVideoPlayTimeLayout;

  public final TextView playbackVideoPlayTimeTextview;

  /**
   * Typed as XSeekBar, so the cast in bind needs the view under playback_video_seekbar to be that
   * class or a subclass.
   */
  public final XSeekBar playbackVideoSeekbar;

  public final RelativeLayout playbackVideoSlowPlayRelativelayout;

  public final TextView playbackVideoSlowPlayTextview;

  public final RelativeLayout playbackVideoSoundRelativelayout;

  public final TextView playbackVideoSoundTextview;

  public final RelativeLayout playbackVideoStopRelativelayout;

  public final TextView playbackVideoStopTextview;

  public final TextView playbackVideoTotalTimeTextview;

  /**
   * Does no checks of its own, since bind calls it only after all 24 lookups have passed. A new
   * field needs a parameter here, an assignment below, and a lookup plus an argument in bind, all
   * in matching order.
   */
  private DevicePlaybackVideoBinding(ConstraintLayout rootView,
      TextView playPreviewChannelSpeed, FrameLayout playbackPreviewProgressBar,
      LinearLayout playbackVideoBackControlLayout,
      ImageView playbackVideoBackImageview,
      LinearLayout playbackVideoBackSeekbarLayout,
      VideoSurfaceView playbackVideoBackVideview,
      RelativeLayout playbackVideoFastForwardRelativelayout,
      TextView playbackVideoFastForwardTextview,
      RelativeLayout playbackVideoFastReverseRelativelayout,
      TextView playbackVideoFastReverseTextview,
      RelativeLayout playbackVideoFrameRelativelayout,
      TextView playbackVideoFrameTextview,
      RelativeLayout playbackVideoPlayRelativelayout,
      TextView playbackVideoPlayTextview,
      LinearLayout playbackVideoPlayTimeLayout,
      TextView playbackVideoPlayTimeTextview, XSeekBar playbackVideoSeekbar,
      RelativeLayout playbackVideoSlowPlayRelativelayout,
      TextView playbackVideoSlowPlayTextview,
      RelativeLayout playbackVideoSoundRelativelayout,
      TextView playbackVideoSoundTextview,
      RelativeLayout playbackVideoStopRelativelayout,
      TextView playbackVideoStopTextview,
      TextView playbackVideoTotalTimeTextview) {
    this.rootView = rootView;
    this.playPreviewChannelSpeed = playPreviewChannelSpeed;
    this.playbackPreviewProgressBar = playbackPreviewProgressBar;
    this.playbackVideoBackControlLayout = playbackVideoBackControlLayout;
    this.playbackVideoBackImageview = playbackVideoBackImageview;
    this.playbackVideoBackSeekbarLayout = playbackVideoBackSeekbarLayout;
    this.playbackVideoBackVideview = playbackVideoBackVideview;
    this.playbackVideoFastForwardRelativelayout = playbackVideoFastForwardRelativelayout;
    this.playbackVideoFastForwardTextview = playbackVideoFastForwardTextview;
    this.playbackVideoFastReverseRelativelayout = playbackVideoFastReverseRelativelayout;
    this.playbackVideoFastReverseTextview = playbackVideoFastReverseTextview;
    this.playbackVideoFrameRelativelayout = playbackVideoFrameRelativelayout;
    this.playbackVideoFrameTextview = playbackVideoFrameTextview;
    this.playbackVideoPlayRelativelayout = playbackVideoPlayRelativelayout;
    this.playbackVideoPlayTextview = playbackVideoPlayTextview;
    this.playbackVideoPlayTimeLayout = playbackVideoPlayTimeLayout;
    this.playbackVideoPlayTimeTextview = playbackVideoPlayTimeTextview;
    this.playbackVideoSeekbar = playbackVideoSeekbar;
    this.playbackVideoSlowPlayRelativelayout = playbackVideoSlowPlayRelativelayout;
    this.playbackVideoSlowPlayTextview = playbackVideoSlowPlayTextview;
    this.playbackVideoSoundRelativelayout = playbackVideoSoundRelativelayout;
    this.playbackVideoSoundTextview = playbackVideoSoundTextview;
    this.playbackVideoStopRelativelayout = playbackVideoStopRelativelayout;
    this.playbackVideoStopTextview = playbackVideoStopTextview;
    this.playbackVideoTotalTimeTextview = playbackVideoTotalTimeTextview;
  }

  /**
   * Returns the stored root already narrowed to ConstraintLayout, so callers need no cast to use
   * it as one.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching. The returned tree
   * stands alone until a caller adds getRoot() to a container.
   */
  public static DevicePlaybackVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePlaybackVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed every time so that the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.device_playback_video, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException. Callers must therefore supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, but findViewById searches only the inflated root and its descendants,
    // so views already in the parent are never bound.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, and rootView must itself be a ConstraintLayout. That cast
   * comes only after all lookups pass, so a tree with a missing child reports the child first. A
   * wrong root type then surfaces as ClassCastException.
   */
  public static DevicePlaybackVideoBinding bind(View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the single throw after it. The
    // success path returns from inside the block, so the throw is reached only through a break.
    missingId: {
      missingId = "playPreviewChannelSpeed";
      // Casting null to TextView succeeds, so an absent view reaches the null check. A present
      // view of the wrong class instead throws ClassCastException on this line.
      TextView playPreviewChannelSpeed = (TextView) rootView.findViewById(R.id.play_preview_channel_speed);
      if (playPreviewChannelSpeed == null) {
        break missingId;
      }

      missingId = "playbackPreviewProgressBar";
      FrameLayout playbackPreviewProgressBar = (FrameLayout) rootView.findViewById(R.id.playback_preview_progressBar);
      if (playbackPreviewProgressBar == null) {
        break missingId;
      }

      missingId = "playbackVideoBackControlLayout";
      LinearLayout playbackVideoBackControlLayout = (LinearLayout) rootView.findViewById(R.id.playback_video_back_control_layout);
      if (playbackVideoBackControlLayout == null) {
        break missingId;
      }

      missingId = "playbackVideoBackImageview";
      ImageView playbackVideoBackImageview = (ImageView) rootView.findViewById(R.id.playback_video_back_imageview);
      if (playbackVideoBackImageview == null) {
        break missingId;
      }

      missingId = "playbackVideoBackSeekbarLayout";
      LinearLayout playbackVideoBackSeekbarLayout = (LinearLayout) rootView.findViewById(R.id.playback_video_back_seekbar_layout);
      if (playbackVideoBackSeekbarLayout == null) {
        break missingId;
      }

      missingId = "playbackVideoBackVideview";
      VideoSurfaceView playbackVideoBackVideview = (VideoSurfaceView) rootView.findViewById(R.id.playback_video_back_videview);
      if (playbackVideoBackVideview == null) {
        break missingId;
      }

      missingId = "playbackVideoFastForwardRelativelayout";
      RelativeLayout playbackVideoFastForwardRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_fast_forward_relativelayout);
      if (playbackVideoFastForwardRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoFastForwardTextview";
      TextView playbackVideoFastForwardTextview = (TextView) rootView.findViewById(R.id.playback_video_fast_forward_textview);
      if (playbackVideoFastForwardTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoFastReverseRelativelayout";
      RelativeLayout playbackVideoFastReverseRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_fast_reverse_relativelayout);
      if (playbackVideoFastReverseRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoFastReverseTextview";
      TextView playbackVideoFastReverseTextview = (TextView) rootView.findViewById(R.id.playback_video_fast_reverse_textview);
      if (playbackVideoFastReverseTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoFrameRelativelayout";
      RelativeLayout playbackVideoFrameRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_frame_relativelayout);
      if (playbackVideoFrameRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoFrameTextview";
      TextView playbackVideoFrameTextview = (TextView) rootView.findViewById(R.id.playback_video_frame_textview);
      if (playbackVideoFrameTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoPlayRelativelayout";
      RelativeLayout playbackVideoPlayRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_play_relativelayout);
      if (playbackVideoPlayRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoPlayTextview";
      TextView playbackVideoPlayTextview = (TextView) rootView.findViewById(R.id.playback_video_play_textview);
      if (playbackVideoPlayTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoPlayTimeLayout";
      LinearLayout playbackVideoPlayTimeLayout = (LinearLayout) rootView.findViewById(R.id.playback_video_play_time_layout);
      if (playbackVideoPlayTimeLayout == null) {
        break missingId;
      }

      missingId = "playbackVideoPlayTimeTextview";
      TextView playbackVideoPlayTimeTextview = (TextView) rootView.findViewById(R.id.playback_video_play_time_textview);
      if (playbackVideoPlayTimeTextview == null) {
        break missingId;
      }

      // With this view absent, the 16 lookups above pass, missingId is left as
      // "playbackVideoSeekbar", and the break skips the 7 lookups that follow. Only the first
      // missing view is ever reported.
      missingId = "playbackVideoSeekbar";
      XSeekBar playbackVideoSeekbar = (XSeekBar) rootView.findViewById(R.id.playback_video_seekbar);
      if (playbackVideoSeekbar == null) {
        break missingId;
      }

      missingId = "playbackVideoSlowPlayRelativelayout";
      RelativeLayout playbackVideoSlowPlayRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_slow_play_relativelayout);
      if (playbackVideoSlowPlayRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoSlowPlayTextview";
      TextView playbackVideoSlowPlayTextview = (TextView) rootView.findViewById(R.id.playback_video_slow_play_textview);
      if (playbackVideoSlowPlayTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoSoundRelativelayout";
      RelativeLayout playbackVideoSoundRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_sound_relativelayout);
      if (playbackVideoSoundRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoSoundTextview";
      TextView playbackVideoSoundTextview = (TextView) rootView.findViewById(R.id.playback_video_sound_textview);
      if (playbackVideoSoundTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoStopRelativelayout";
      RelativeLayout playbackVideoStopRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_video_stop_relativelayout);
      if (playbackVideoStopRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackVideoStopTextview";
      TextView playbackVideoStopTextview = (TextView) rootView.findViewById(R.id.playback_video_stop_textview);
      if (playbackVideoStopTextview == null) {
        break missingId;
      }

      missingId = "playbackVideoTotalTimeTextview";
      TextView playbackVideoTotalTimeTextview = (TextView) rootView.findViewById(R.id.playback_video_total_time_textview);
      if (playbackVideoTotalTimeTextview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is sorted by field name. Many
      // share a type, so swapping two TextViews here would still compile and bind the wrong views.
      return new DevicePlaybackVideoBinding((ConstraintLayout) rootView, playPreviewChannelSpeed,
          playbackPreviewProgressBar, playbackVideoBackControlLayout, playbackVideoBackImageview,
          playbackVideoBackSeekbarLayout, playbackVideoBackVideview,
          playbackVideoFastForwardRelativelayout, playbackVideoFastForwardTextview,
          playbackVideoFastReverseRelativelayout, playbackVideoFastReverseTextview,
          playbackVideoFrameRelativelayout, playbackVideoFrameTextview,
          playbackVideoPlayRelativelayout, playbackVideoPlayTextview, playbackVideoPlayTimeLayout,
          playbackVideoPlayTimeTextview, playbackVideoSeekbar, playbackVideoSlowPlayRelativelayout,
          playbackVideoSlowPlayTextview, playbackVideoSoundRelativelayout,
          playbackVideoSoundTextview, playbackVideoStopRelativelayout, playbackVideoStopTextview,
          playbackVideoTotalTimeTextview);
    }
    // The message carries the field name, not the resource name; in the seekbar case above it
    // reads "Missing required view with ID: playbackVideoSeekbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
