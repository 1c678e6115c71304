/*
 * Wires DsmPreviewActivity to its layout. The video surface, guideline and three buttons are
 * looked up by id and stored in the activity's fields. The buttons' clicks are forwarded through
 * debounced listeners to onViewClicked. The complete button fills the activity field mBtnNext, and
 * its listener passes the view whose id is btn_complete, the case onViewClicked matches. unbind
 * reverses all of this and may be called once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class DsmPreviewActivity_ViewBinding implements Unbinder {
  private DsmPreviewActivity target;

  private View btnExitView;
  private View btnPreviousView;
  private View btnCompleteView;

  public DsmPreviewActivity_ViewBinding(DsmPreviewActivity target) {
    // Searches the whole decor view; any missing id fails the bind at once rather than leaving a
    // null field.
    this(target, target.getWindow().getDecorView());
  }

  public DsmPreviewActivity_ViewBinding(final DsmPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The surface view lands in the subclass field, which initViews then copies into the base
    // class.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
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
    // Field name and id differ here: mBtnNext holds the btn_complete button.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_complete, "field 'mBtnNext'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DsmPreviewActivity target = this.target;
    // target is nulled on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // Listeners are removed so that a click after unbind cannot reach onViewClicked on the cleared
    // activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
