/*
 * Connects Adas_5_SetIOActivity's views to its fields with ButterKnife and routes clicks to its
 * onViewClicked. The constructor finds thirteen views under the root. Four spinners, a guideline
 * and a checkbox are only stored. The exit, previous and next buttons and four image buttons also
 * get a debounced click listener. The seven view fields keep those clickable views so that unbind,
 * which clears all thirteen activity fields, can detach each listener.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Adas_5_SetIOActivity_ViewBinding implements Unbinder {
  private Adas_5_SetIOActivity target;

  /**
   * One field per clickable view, seven in all, so unbind can remove that view's listener.
   */
  private View view7f0903b7;

  private View view7f0903b5;

  private View view7f090309;

  private View view7f090379;

  private View view7f090378;

  private View view7f0903b6;

  private View view7f0903b8;

  @UiThread
  public Adas_5_SetIOActivity_ViewBinding(Adas_5_SetIOActivity target) {
    // The decor view is used as root, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adas_5_SetIOActivity_ViewBinding(final Adas_5_SetIOActivity target, View source) {
    this.target = target;

    View view;
    // No selection listener is set on any spinner here. Only the reference is stored.
    target.mSpinnerRightTrunIo = Utils.findRequiredViewAsType(source, R.id.spinner_right_trun_io, "field 'mSpinnerRightTrunIo'", Spinner.class);
    // The view is cast to ImageButton, and castView throws IllegalStateException if the view with
    // this id is another type. All seven clickable views share onViewClicked, which has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_spinner_right_turn, "field 'mBtnSpinnerRightTurn' and method 'onViewClicked'");
    target.mBtnSpinnerRightTurn = Utils.castView(view, R.id.btn_spinner_right_turn, "field 'mBtnSpinnerRightTurn'", ImageButton.class);
    view7f0903b7 = view;
    // The debouncing listener drops clicks that come before an earlier click has been handled, so
    // one tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpinnerLeftTrunIo = Utils.findRequiredViewAsType(source, R.id.spinner_left_trun_io, "field 'mSpinnerLeftTrunIo'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_left_turn, "field 'mBtnSpinnerLeftTurn' and method 'onViewClicked'");
    target.mBtnSpinnerLeftTurn = Utils.castView(view, R.id.btn_spinner_left_turn, "field 'mBtnSpinnerLeftTurn'", ImageButton.class);
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit, previous and next buttons use the same ids as in the other calibration screens'
    // bindings. Each binding looks them up only under its own root.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view7f090309 = view;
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
    // The guideline and checkbox are stored without any listener. This binding attaches nothing to
    // the checkbox.
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'mCheckBox1'", CheckBox.class);
    target.mSpinnerSignalType = Utils.findRequiredViewAsType(source, R.id.spinner_signal_type, "field 'mSpinnerSignalType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_signal, "field 'mBtnSpinnerSignal' and method 'onViewClicked'");
    target.mBtnSpinnerSignal = Utils.castView(view, R.id.btn_spinner_signal, "field 'mBtnSpinnerSignal'", ImageButton.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The speed-source spinner and its image button are bound last. The lookup order has no effect
    // beyond which missing view is reported first.
    target.mSpinnerSpeedSource = Utils.findRequiredViewAsType(source, R.id.spinner_speed_source, "field 'mSpinnerSpeedSource'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner, "field 'mBtnSpinner' and method 'onViewClicked'");
    target.mBtnSpinner = Utils.castView(view, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once per binding, since a second call finds target null and throws. Any view added to
   * the constructor needs a matching null here, plus a listener removal if it is clickable.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adas_5_SetIOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mSpinnerSpeedSource = null;
    target.mBtnSpinner = null;

    // Each listener captures the activity as final target. Setting it to null breaks the link from
    // the view back to the activity, and the field is then cleared as well.
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
  }
}
