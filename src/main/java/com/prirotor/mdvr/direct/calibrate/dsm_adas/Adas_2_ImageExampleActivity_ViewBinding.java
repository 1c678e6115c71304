/*
 * Binds an Adas_2_ImageExampleActivity's layout to its fields. The constructor finds the exit,
 * previous and next buttons plus the constraint layout, stores them in the activity, and routes
 * each button's clicks to its onViewClicked. Unlike the other example bindings, this one binds no
 * image view. The three clickable views are kept so unbind can clear their listeners.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_2_ImageExampleActivity_ViewBinding implements Unbinder {
  private Adas_2_ImageExampleActivity target;

  private View viewBtnExit;

  private View viewBtnPrevious;

  private View viewBtnNext;

  public Adas_2_ImageExampleActivity_ViewBinding(Adas_2_ImageExampleActivity target) {
    // Relies on the decor view already containing the activity's layout; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public Adas_2_ImageExampleActivity_ViewBinding(final Adas_2_ImageExampleActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    viewBtnExit = view;
    // The debouncing listener ignores rapid repeat taps before passing the view to onViewClicked.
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
    // This is the only view without a listener, so it is nulled in unbind but needs no cleanup of
    // its own.
    target.mLayoutConstraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mLayoutConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Adas_2_ImageExampleActivity target = this.target;
    // unbind runs once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mLayoutConstraint = null;

    // Clearing each listener drops the anonymous classes' hold on the activity before the
    // references are nulled.
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
