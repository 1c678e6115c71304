/*
 * Wires a Dsm_5_ConfirmActivity to its layout: the constructor finds Exit, Previous, the example
 * button and Start by id, casts each into the activity's field, and gives each a debouncing
 * listener. That listener passes the clicked view to onViewClicked(View), where the id picks the
 * action. unbind may run once; it nulls the four fields, then removes the listeners through the
 * views it kept, and a second call throws IllegalStateException.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Dsm_5_ConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is rejected.
   */
  private Dsm_5_ConfirmActivity target;

  /**
   * The four raw views are stored here because unbind nulls the activity fields before it detaches
   * listeners.
   */
  private View viewBtnExit;

  private View viewBtnPrevious;

  private View viewBtnEg;

  private View viewBtnStart;

  public Dsm_5_ConfirmActivity_ViewBinding(Dsm_5_ConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_5_ConfirmActivity_ViewBinding(final Dsm_5_ConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with this description rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    viewBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eg, "field 'mBtnEg' and method 'onViewClicked'");
    target.mBtnEg = Utils.castView(view, R.id.btn_eg, "field 'mBtnEg'", Button.class);
    viewBtnEg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    viewBtnStart = view;
    // Clicks are debounced, so a second tap handled before the main thread re-enables clicks does
    // not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Dsm_5_ConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnEg = null;
    target.mBtnStart = null;

    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnEg.setOnClickListener(null);
    viewBtnEg = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
