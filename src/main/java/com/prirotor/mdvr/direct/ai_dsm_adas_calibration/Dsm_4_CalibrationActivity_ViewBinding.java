/*
 * Wires a Dsm_4_CalibrationActivity to its layout: each required view is found by id and cast into
 * the activity's field. Exit, Previous and Next get a debouncing listener that passes the clicked
 * view to onViewClicked(View), while the spinner arrow gets one that calls the no-argument
 * onViewClicked. unbind may run once; it nulls the five fields, then detaches the four listeners
 * through the views kept here, and a second call throws.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Dsm_4_CalibrationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private Dsm_4_CalibrationActivity target;

  /**
   * Held so unbind can remove the listener after the activity's mBtnExit field is nulled.
   */
  private View viewBtnExit;

  private View viewBtnPrevious;

  private View viewBtnNext;

  private View viewBtnSpinner;

  public Dsm_4_CalibrationActivity_ViewBinding(Dsm_4_CalibrationActivity target) {
    // Uses the decor view as the lookup root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_4_CalibrationActivity_ViewBinding(final Dsm_4_CalibrationActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The mode spinner is bound without a listener, so it has no stored view and nothing to
    // detach.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'mSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner, "field 'mBtnSpinner' and method 'onViewClicked'");
    target.mBtnSpinner = Utils.castView(view, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    viewBtnSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the overload without arguments, which opens the spinner's dropdown instead of
        // switching on an id.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dsm_4_CalibrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mSpinner = null;
    target.mBtnSpinner = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSpinner.setOnClickListener(null);
    viewBtnSpinner = null;
  }
}
