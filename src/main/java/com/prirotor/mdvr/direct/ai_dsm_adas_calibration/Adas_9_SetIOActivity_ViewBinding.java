/*
 * Connects an Adas_9_SetIOActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's package-visible fields. Clicks on six of those views are
 * routed to the activity's single onViewClicked, which must tell them apart by view id. References
 * to the clickable views are kept here so unbind can detach their listeners. unbind then clears
 * the activity's fields and may run only once per binding.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_9_SetIOActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private Adas_9_SetIOActivity target;

  /**
   * Kept so unbind can remove the click listener set on this button; the matching activity field
   * is cleared separately.
   */
  private View btnSpinnerRightTurnView;
  private View btnSpinnerLeftTurnView;
  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;
  private View btnSpinnerSignalView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must exist
   * somewhere in the activity's content; a missing one makes the lookup fail instead of leaving a
   * field null.
   */
  public Adas_9_SetIOActivity_ViewBinding(Adas_9_SetIOActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_9_SetIOActivity_ViewBinding(final Adas_9_SetIOActivity target, View source) {
    this.target = target;

    View view;
    // Each spinner is paired with an image button whose click the activity handles; the spinner
    // itself gets no listener here.
    target.mSpinnerRightTrunIo = Utils.findRequiredViewAsType(source, R.id.spinner_right_trun_io, "field 'mSpinnerRightTrunIo'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_right_turn, "field 'mBtnSpinnerRightTurn' and method 'onViewClicked'");
    target.mBtnSpinnerRightTurn = Utils.castView(view, R.id.btn_spinner_right_turn, "field 'mBtnSpinnerRightTurn'", ImageButton.class);
    btnSpinnerRightTurnView = view;
    // The debouncing listener drops repeated taps that arrive before the first is handled, then
    // forwards the clicked view, so onViewClicked receives the button and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpinnerLeftTrunIo = Utils.findRequiredViewAsType(source, R.id.spinner_left_trun_io, "field 'mSpinnerLeftTrunIo'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_left_turn, "field 'mBtnSpinnerLeftTurn' and method 'onViewClicked'");
    target.mBtnSpinnerLeftTurn = Utils.castView(view, R.id.btn_spinner_left_turn, "field 'mBtnSpinnerLeftTurn'", ImageButton.class);
    btnSpinnerLeftTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Exit, previous and next share the same handler; only the view id distinguishes them.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Guideline, check box and signal-type spinner are bound as fields only, with no click
    // routing.
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'mCheckBox1'", CheckBox.class);
    target.mSpinnerSignalType = Utils.findRequiredViewAsType(source, R.id.spinner_signal_type, "field 'mSpinnerSignalType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_signal, "field 'mBtnSpinnerSignal' and method 'onViewClicked'");
    target.mBtnSpinnerSignal = Utils.castView(view, R.id.btn_spinner_signal, "field 'mBtnSpinnerSignal'", ImageButton.class);
    btnSpinnerSignalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Adas_9_SetIOActivity target = this.target;
    // A second unbind call lands here because target was nulled on the first call; this also stops
    // listeners being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields releases the views so they are not reached after the layout is
    // gone.
    target.mSpinnerRightTrunIo = null;
    target.mBtnSpinnerRightTurn = null;
    target.mSpinnerLeftTrunIo = null;
    target.mBtnSpinnerLeftTurn = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mGuideline = null;
    target.mCheckBox1 = null;
    target.mSpinnerSignalType = null;
    target.mBtnSpinnerSignal = null;

    // Each listener is detached before its reference is dropped; otherwise a later click could
    // still call onViewClicked on an activity whose fields are already null.
    btnSpinnerRightTurnView.setOnClickListener(null);
    btnSpinnerRightTurnView = null;
    btnSpinnerLeftTurnView.setOnClickListener(null);
    btnSpinnerLeftTurnView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSpinnerSignalView.setOnClickListener(null);
    btnSpinnerSignalView = null;
  }
}
