/*
 * Connects Dsm_1_MessageActivity's four buttons to its fields and sends every click on them to
 * onViewClicked, which tells them apart by view id. Each view is looked up as required and cast to
 * Button, so a missing id or a view of another type stops construction with an exception naming
 * the field. A private copy of each button lets unbind remove the listeners after it has nulled
 * the activity's fields.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Dsm_1_MessageActivity_ViewBinding implements Unbinder {
  private Dsm_1_MessageActivity target;

  private View exitView;
  private View previousView;
  private View egView;
  private View nextView;

  public Dsm_1_MessageActivity_ViewBinding(Dsm_1_MessageActivity target) {
    // The decor-view root means this overload must be called after the layout has been inflated
    // into the window.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_1_MessageActivity_ViewBinding(final Dsm_1_MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    exitView = view;
    // All four listeners are the same forwarding wrapper; the debouncing base class ignores a
    // click that comes before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eg, "field 'mBtnEg' and method 'onViewClicked'");
    target.mBtnEg = Utils.castView(view, R.id.btn_eg, "field 'mBtnEg'", Button.class);
    egView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dsm_1_MessageActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnEg = null;
    target.mBtnNext = null;

    exitView.setOnClickListener(null);
    exitView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    egView.setOnClickListener(null);
    egView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
