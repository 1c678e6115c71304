/*
 * Wires the learn-more screen's four buttons. The constructor finds each required view under a
 * root view and casts it into the matching activity field. It then gives each one a debounced
 * listener that passes the clicked view to onViewClicked(View), which tells the buttons apart by
 * id. unbind() may run only once; it clears the four fields and removes every listener it set.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_3_learnMoreActivity_ViewBinding implements Unbinder {
  private Adas_3_learnMoreActivity target;

  private View view7f090096;

  private View view7f090097;

  private View view7f090095;

  private View view7f090094;

  /**
   * Uses the window decor view as the search root, so the content view must be in place before
   * binding or the lookups fail.
   */
  public Adas_3_learnMoreActivity_ViewBinding(Adas_3_learnMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_3_learnMoreActivity_ViewBinding(final Adas_3_learnMoreActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each view is copied into its own field below before
    // the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view7f090096 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learn_more, "field 'mBtnLearnMore' and method 'onViewClicked'");
    target.mBtnLearnMore = Utils.castView(view, R.id.btn_learn_more, "field 'mBtnLearnMore'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Adas_3_learnMoreActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnLearnMore = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
