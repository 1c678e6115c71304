/*
 * Binds the four buttons of the ADAS-done prompt. Each is looked up under a root view, cast to
 * Button and kept in its own view field. Each also gets a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields, removes the four listeners and throws if called again.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_ok_Activity_ViewBinding implements Unbinder {
  private Adas_ok_Activity target;

  private View view2131230866;

  private View view2131230913;

  private View view2131230973;

  private View view2131230878;

  public Adas_ok_Activity_ViewBinding(Adas_ok_Activity target) {
    // Searches the decor view, so the content view must be set before binding; any missing button
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  public Adas_ok_Activity_ViewBinding(final Adas_ok_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes' and method 'onViewClicked'");
    target.mBtnYes = Utils.castView(view, R.id.btn_yes, "field 'mBtnYes'", Button.class);
    view2131230973 = view;
    // Yes and later use the same handler; onViewClicked routes them by id to the DSM screen or
    // home.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "field 'mBtnLater' and method 'onViewClicked'");
    target.mBtnLater = Utils.castView(view, R.id.btn_later, "field 'mBtnLater'", Button.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Adas_ok_Activity target = this.target;
    // A second call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnYes = null;
    target.mBtnLater = null;

    // Removing the listeners breaks their captured reference to the activity.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
