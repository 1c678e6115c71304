/*
 * Plays one local recording on a VideoSurfaceView through STLocalPlayback and keeps a seek bar and
 * two time labels in step with it. The file path arrives in the "path" extra. The file is opened
 * when the surface is created and stopped when the surface is destroyed. Progress arrives as JSON
 * messages through the RMNetSDK callback, registered in initViews and unregistered in onDestroy,
 * and is mapped onto a 0..10000 bar. A user drag pauses playback, turns the bar position into
 * seconds using the last known total length, then resumes and seeks there.
 */
package com.prirotor.mdvr.direct.LocalPlayback;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.localplayback.STLocalPlayback;
import com.symetia.netplayback.STNetPlaybackCallback;
import com.symetia.rmmiddleware.RMNetSDK;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalPlaybackActivity extends BaseActivity implements STNetPlaybackCallback, SeekBar.OnSeekBarChangeListener {

  VideoSurfaceView mVideoView;
  ImageButton mBtnBack;
  CheckBox mPlayCheckBox;
  TextView startTimeText;
  TextView endTimeText;
  SeekBar localSeekBar;

  /**
   * Upper end of the seek bar; the progress is the played fraction scaled to 0..10000.
   */
  private static final int SEEKBAR_PROGRESS_MAX = 10000;

  /**
   * One player instance for the activity's lifetime; all play, pause, seek and stop calls go to
   * it.
   */
  private final STLocalPlayback localPlayback = new STLocalPlayback();

  /**
   * File length in seconds from the last progress message, which onProgressChanged needs to turn
   * bar positions into seconds; it stays 0 until a message arrives.
   */
  private int mEndSeconds = 0;
  /**
   * Second chosen by the latest user drag, applied in onStopTrackingTouch.
   */
  private int mSeekSeconds = 0;

  @Override
  public int bindLayout() {
    return R.layout.layout_playback_local;
  }

  @Override
  public void doBusiness(Context mContext) {

  }


  @Override
  public void initViews(View... view) {

    // Receives the playback messages handled in netPlaybackCallback.
    RMNetSDK.registerPlaybackMsgCallback(this);

    localSeekBar.setOnSeekBarChangeListener(this);

    // stop runs on an IO thread, and the activity finishes once it returns.
    mBtnBack.setOnClickListener(v ->
      Observable.fromCallable(localPlayback::stop)
        .subscribeOn(Schedulers.io())
        .subscribe(integer -> finish()));
    if (getIntent() != null && getIntent().hasExtra("path")) {

      String path = getIntent().getStringExtra("path");

      // An empty path, or a file that does not exist, leaves the surface without a callback, so
      // nothing is opened.
      if (StringUtils.isEmpty(path)) {
        return;
      }
      if (!new File(path).exists()) {
        ToastUtils.getInstance().showToast(this, getString(ErrorCode.parseCode(ErrorCode.FILE_IS_NOT_EXIST.getCode())));
        return;
      }
      // The file is opened only once the surface exists, because openPlayFile takes the view's
      // native handle.
      mVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
          localPlayback.openPlayFile(mVideoView.getNativePoint(), path, 0L);
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
          localPlayback.stop();
        }
      });
    }

  }

  /**
   * A checked box means paused, so its state is passed straight to pause.
   */
  public void play(View view) {
    final boolean checked = mPlayCheckBox.isChecked();
    localPlayback.pause(checked);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restores the state the check box shows after onPause forced a pause.
    localPlayback.pause(mPlayCheckBox.isChecked());
  }

  @Override
  protected void onPause() {
    super.onPause();
    localPlayback.pause(true);
  }

  @Override
  public void netPlaybackCallback(int nId, String message, int callBackId) {

    // A cheap text check runs before parsing; only messages whose PARAM carries TIME, CURSEC and
    // TOTALSEC update the UI.
    if (message.contains("TIME")) {
      try {
        JSONObject jsonObject = new JSONObject(message);
        if (!jsonObject.has("PARAM")) {
          return;
        }
        JSONObject object = jsonObject.getJSONObject("PARAM");
        if (!object.has("TIME") || !object.has("CURSEC") || !object.has("TOTALSEC")) {
          return;
        }

        int currentSeconds = object.getInt("CURSEC");
        int totalSeconds = object.getInt("TOTALSEC");
        // Example: CURSEC 30 and TOTALSEC 120 give 30/120*10000 = 2500.
        int progress = (int) (currentSeconds * 1.0f / totalSeconds * SEEKBAR_PROGRESS_MAX);

        KLog.e("ai", "local playback progress:" + progress);

        // subscribeOn the main thread makes fromCallable run updateTimeAndProgress there, since it
        // changes views.
        Observable.fromCallable(() -> {
          updateTimeAndProgress(progress, currentSeconds, totalSeconds);
          return 0;
        })
          .subscribeOn(AndroidSchedulers.mainThread())
          .subscribe();


      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
  }

  private void updateTimeAndProgress(int progress, int currentSeconds, int totalSeconds) {
    localSeekBar.setProgress(progress);
    startTimeText.setText(DateUtils.getSecond2Timestamp(currentSeconds, ":"));
    endTimeText.setText(DateUtils.getSecond2Timestamp(totalSeconds, ":"));
    mEndSeconds = totalSeconds;
    // At the end of the file the player rewinds to 0 and stays paused. The check box is set to
    // show paused, and the bar and start time are reset.
    if (currentSeconds == totalSeconds) {
      mPlayCheckBox.setChecked(true);

      localPlayback.seek(0);
      localPlayback.pause(true);
      localSeekBar.setProgress(0);
      startTimeText.setText(DateUtils.getSecond2Timestamp(0.0f, ":"));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RMNetSDK.unregisterPlaybackMsgCallback(this);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Programmatic setProgress calls from updateTimeAndProgress are ignored, so only drags change
    // mSeekSeconds.
    if (!fromUser) {
      return;
    }
    // Example: progress 5000 with mEndSeconds 120 gives 5000*120/10000 = 60 seconds.
    mSeekSeconds = (int) (progress * 1.0f * mEndSeconds / SEEKBAR_PROGRESS_MAX);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // Pauses while dragging; onStopTrackingTouch unpauses and then seeks.
    localPlayback.pause(true);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    localPlayback.pause(false);
    localPlayback.seek(mSeekSeconds);
  }
}
