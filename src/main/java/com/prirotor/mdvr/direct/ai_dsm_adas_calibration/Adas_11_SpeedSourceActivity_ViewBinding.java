/*
 * Attaches Adas_11_SpeedSourceActivity's spinner and four buttons to its layout. The constructor
 * looks up each required view by id, checks its type and stores it in the activity. Each of the
 * four buttons also gets a debouncing listener that calls onViewClicked with the tapped view.
 * unbind reverses this once: it nulls the activity's fields, removes the listeners and forgets the
 * kept views.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_11_SpeedSourceActivity_ViewBinding implements Unbinder {
  private Adas_11_SpeedSourceActivity target;

  private View btnSpinnerView;
  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;

  @UiThread
  public Adas_11_SpeedSourceActivity_ViewBinding(Adas_11_SpeedSourceActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adas_11_SpeedSourceActivity_ViewBinding(final Adas_11_SpeedSourceActivity target,
      View source) {
    this.target = target;

    View view;
    // The spinner gets no listener here; the activity opens it through the separate image button.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    // The view is fetched once and used for both the field and the listener. Keeping it in
    // btnSpinnerView lets unbind reach it after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_spinner, "field 'mBtnSpinner' and method 'onViewClicked'");
    target.mBtnSpinner = Utils.castView(view, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    btnSpinnerView = view;
    // The debouncing base drops a tap that arrives before it re-enables itself, so rapid repeated
    // taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // If btn_next is missing or is not a Button, binding throws here, before Next can ever send a
    // speed request.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Adas_11_SpeedSourceActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of running on
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mBtnSpinner = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // The listeners capture the activity, so they are removed before the kept views are dropped.
    btnSpinnerView.setOnClickListener(null);
    btnSpinnerView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
