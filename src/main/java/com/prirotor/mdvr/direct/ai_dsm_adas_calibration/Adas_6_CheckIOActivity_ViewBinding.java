/*
 * Wires Adas_6_CheckIOActivity's views with ButterKnife. The constructor looks up the status text
 * and three buttons under a root view, stores them in the activity's fields, and routes each
 * button's clicks to the activity's onViewClicked. The three view fields keep the buttons so that
 * unbind can reverse all of this.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_6_CheckIOActivity_ViewBinding implements Unbinder {
  private Adas_6_CheckIOActivity target;

  private View view7f090309;

  private View view7f090379;

  private View view7f090378;

  @UiThread
  public Adas_6_CheckIOActivity_ViewBinding(Adas_6_CheckIOActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adas_6_CheckIOActivity_ViewBinding(final Adas_6_CheckIOActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
    // when the id is missing or the view has another type. A layout that lacks these views
    // therefore fails at bind time rather than later.
    target.mTextIoStatus = Utils.findRequiredViewAsType(source, R.id.text_io_status, "field 'mTextIoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view7f090309 = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f090378 = view;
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
    // Clears target first, so a second unbind throws. It then drops the activity's view references
    // and detaches the click listeners. Each listener holds the activity, so this keeps the views
    // from keeping it reachable.
    Adas_6_CheckIOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextIoStatus = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
