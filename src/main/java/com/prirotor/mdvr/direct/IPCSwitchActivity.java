/*
 * Shows the IPC video fragment for the logged-in user's channel and lets the user confirm or
 * cancel. Confirm and back both stop all video in the fragment on an io thread while the progress
 * overlay is shown, then hide the overlay on the main thread. After that, confirm broadcasts a
 * WEB_ACTION intent and finishes, while back only finishes. Cancel finishes at once without
 * stopping video. The fragment is created in doBusiness, and the button and overlay fields are
 * filled by the binding class before initViews attaches the click listener.
 */
package com.prirotor.mdvr.direct;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.seldetor.video.fragment.FragmentIPCVideoView;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.sdk2.ExceptionHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IPCSwitchActivity extends com.symetia.ibase.base.BaseActivity implements View.OnClickListener {

  private static final String TAG = IPCSwitchActivity.class.getSimpleName();
  private static final boolean DEBUG = true;

  private FragmentIPCVideoView mFragmentIPCVideoView;
  public Button mOkBtn;
  public Button mCancelBtn;
  public FrameLayout mProgressBarLayout;

  public void back() {
    onBackPressed();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ipc_bind_ok_btn:
        closeVideo();
        break;
      case R.id.ipc_bind_cancel_btn:
        finish();
        break;
    }
  }

  /**
   * Returns without showing the overlay if doBusiness has not yet created the fragment.
   * stopAllVideo runs on Schedulers.io so the UI thread stays free. The emitted 0 only signals
   * that the stop is done, and errors are passed to the shared ExceptionHandler.
   */
  private void closeVideo() {
    if (null == mFragmentIPCVideoView) {
      return;
    }
    loadingView();
    Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
      mFragmentIPCVideoView.stopAllVideo();
      emitter.onNext(0);
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(integer -> {
          unLoadingView();
          sendSetP2Msg();
        }, e -> ExceptionHandler.INSTANCE.handle(e));
  }

  /**
   * Sends the bare WEB_ACTION broadcast with no extras and then closes this screen, so listeners
   * get it only after video has stopped.
   */
  private void sendSetP2Msg() {
    Intent intent = new Intent();
    intent.setAction("WEB_ACTION");
    sendBroadcast(intent);
    finish();
  }

  /**
   * Uses the same stop-then-close sequence as closeVideo but finishes without broadcasting. The
   * default back handling is replaced entirely, so while the fragment is null a back press does
   * nothing.
   */
  @Override
  public void onBackPressed() {
    if (null == mFragmentIPCVideoView) {
      return;
    }
    loadingView();
    Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
      mFragmentIPCVideoView.stopAllVideo();
      emitter.onNext(0);
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(integer -> {
          unLoadingView();
          finish();
        }, e -> ExceptionHandler.INSTANCE.handle(e));
  }

  public void removeFragmentIPCVideoView() {
    getSupportFragmentManager().beginTransaction().remove(mFragmentIPCVideoView).commit();
  }

  /**
   * Visibility changes are posted to the overlay's own message queue, so both methods can be
   * called from any thread and take effect in the order they were called.
   */
  public void loadingView() {
    mProgressBarLayout.post(() -> mProgressBarLayout.setVisibility(View.VISIBLE));
  }

  public void unLoadingView() {
    mProgressBarLayout.post(() -> mProgressBarLayout.setVisibility(View.GONE));
  }

  @Override
  public int bindLayout() {
    return R.layout.ipc_switch;
  }

  @Override
  public void initViews(View... view) {
    mOkBtn.setOnClickListener(this);
    mCancelBtn.setOnClickListener(this);
  }

  @Override
  public void doBusiness(Context context) {
    mFragmentIPCVideoView = FragmentIPCVideoView.newInstance(
        GlobalDataUtils.getInstance().getLoginResult().getChannel());
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.ipc_switch_container, mFragmentIPCVideoView).commit();
  }
}
