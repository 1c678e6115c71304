/*
 * Butterknife binding for Bsd_2_PreviewActivity. It fills the preview, guideline and three button
 * fields from the layout and sends every button click to onViewClicked. Unlike the channel
 * screen's binding, it binds no scroll view, radio group or tip text. unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class Bsd_2_PreviewActivity_ViewBinding implements Unbinder {
  private Bsd_2_PreviewActivity target;

  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;

  @UiThread
  public Bsd_2_PreviewActivity_ViewBinding(Bsd_2_PreviewActivity target) {
    // The decor view is the search root, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bsd_2_PreviewActivity_ViewBinding(final Bsd_2_PreviewActivity target, View source) {
    this.target = target;

    // A missing or mistyped preview view makes the lookup throw, naming mVideoSurfaceView in the
    // message.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    // The button is kept here so its listener can still be removed after the activity field is
    // nulled.
    btnExitView = view;
    // Debouncing lets only one of two rapid taps through, which keeps a double tap from starting
    // two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calibration button id fills the mBtnNext field.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Bsd_2_PreviewActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // Removing the listeners breaks the reference chain from each button back to the activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
