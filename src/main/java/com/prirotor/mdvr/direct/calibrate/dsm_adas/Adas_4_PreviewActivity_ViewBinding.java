/*
 * Binds the preview screen. The video surface view and the guideline are only looked up and stored
 * on the activity. The exit, previous and next buttons also get debounced listeners that pass the
 * clicked view to onViewClicked(View). unbind() runs once, nulls all five activity fields and
 * detaches the three listeners.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class Adas_4_PreviewActivity_ViewBinding implements Unbinder {
  private Adas_4_PreviewActivity target;

  private View view7f090096;

  private View view7f090095;

  private View view7f090094;

  /**
   * Binds against the window decor view, so the layout must already be set.
   */
  public Adas_4_PreviewActivity_ViewBinding(Adas_4_PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_4_PreviewActivity_ViewBinding(final Adas_4_PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view is not of the expected type.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    // Held so unbind() can clear this button's listener.
    view7f090096 = view;
    // All three buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Adas_4_PreviewActivity target = this.target;
    // A second unbind() throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
