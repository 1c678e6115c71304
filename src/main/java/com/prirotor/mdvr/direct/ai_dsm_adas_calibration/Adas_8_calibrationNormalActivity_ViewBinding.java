/*
 * Looks up the four buttons and the spinner of Adas_8_calibrationNormalActivity in a root view and
 * assigns them to the activity's fields. Exit, previous and next all go to onViewClicked(View),
 * which switches on the clicked view's id. The image spinner button goes to the no-argument
 * onViewClicked instead. Each clickable view is also kept in a field of its own, so unbind can
 * detach its listener after the activity's fields are nulled.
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

public class Adas_8_calibrationNormalActivity_ViewBinding implements Unbinder {
  private Adas_8_calibrationNormalActivity target;

  private View view2131230856;

  private View view2131230886;

  private View view2131230867;

  private View view2131230907;

  /**
   * Uses the activity window's decor view as the search root. findRequiredView fails when an id is
   * absent, so the layout must already be in that window.
   */
  public Adas_8_calibrationNormalActivity_ViewBinding(Adas_8_calibrationNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_8_calibrationNormalActivity_ViewBinding(final Adas_8_calibrationNormalActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230856 = view;
    // The listener passes the clicked view on as p0, which lets one switch in the activity tell
    // exit, previous and next apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spinner, "field 'mBtnSpinner' and method 'onViewClicked'");
    target.mBtnSpinner = Utils.castView(view, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The spinner gets no listener, so it needs no field of its own to clear in unbind.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    Adas_8_calibrationNormalActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mBtnSpinner = null;
    target.mSpinner = null;

    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
