/*
 * Binds Adas_1_CheckActivity's layout to its fields. The constructor finds four buttons and two
 * checkboxes by id, stores them in the activity's fields, and routes every button click to the
 * single onViewClicked handler. The binding keeps its own references to the four clickable views
 * so that unbind can clear their listeners after nulling the activity's fields. unbind works once;
 * a second call throws.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_1_CheckActivity_ViewBinding implements Unbinder {
  private Adas_1_CheckActivity target;

  private View viewBtnExit;

  private View viewBtnPrevious;

  private View viewBtnEg;

  private View viewBtnNext;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups throw.
   */
  public Adas_1_CheckActivity_ViewBinding(Adas_1_CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_1_CheckActivity_ViewBinding(final Adas_1_CheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    viewBtnExit = view;
    // The debouncing listener drops rapid repeat taps. All four buttons forward to onViewClicked,
    // which switches on the clicked view's id.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkboxes get no listener, so no extra view reference is kept for unbind.
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'mCheckBox1'", CheckBox.class);
    target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'mCheckBox2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    Adas_1_CheckActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnEg = null;
    target.mBtnNext = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnEg.setOnClickListener(null);
    viewBtnEg = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
