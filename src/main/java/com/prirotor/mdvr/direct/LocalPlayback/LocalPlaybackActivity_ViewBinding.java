/*
 * Looks up LocalPlaybackActivity's views by id as required views of the expected types and assigns
 * them to its fields. Clicks on the play check box go through a DebouncingOnClickListener to play.
 * unbind reverses this by clearing the fields and the click listener, and it may be called only
 * once.
 */
package com.prirotor.mdvr.direct.LocalPlayback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class LocalPlaybackActivity_ViewBinding implements Unbinder {
  private LocalPlaybackActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View playView;

  public LocalPlaybackActivity_ViewBinding(LocalPlaybackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LocalPlaybackActivity_ViewBinding(LocalPlaybackActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoSurfaceView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBtnBack'", ImageButton.class);
    View view;
    // The same view becomes the mPlayCheckBox field and the click target that calls play.
    view = Utils.findRequiredView(source, R.id.iv_player_play, "field 'mPlayCheckBox' and method 'play'");
    target.mPlayCheckBox = Utils.castView(view, R.id.iv_player_play, "field 'mPlayCheckBox'", CheckBox.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play(p0);
      }
    });
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.tv_player_starttime, "field 'startTimeText'", TextView.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.tv_player_endtime, "field 'endTimeText'", TextView.class);
    target.localSeekBar = Utils.findRequiredViewAsType(source, R.id.playback_local_seekbar, "field 'localSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    LocalPlaybackActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mBtnBack = null;
    target.mPlayCheckBox = null;
    target.startTimeText = null;
    target.endTimeText = null;
    target.localSeekBar = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
