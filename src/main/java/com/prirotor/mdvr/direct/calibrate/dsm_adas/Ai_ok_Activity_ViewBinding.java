/*
 * Binds the exit and previous buttons of the final AI screen and attaches debouncing listeners
 * that call onViewClicked. unbind undoes both and refuses a second call.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Ai_ok_Activity_ViewBinding implements Unbinder {
  private Ai_ok_Activity target;

  private View view2131230866;

  private View view2131230913;

  public Ai_ok_Activity_ViewBinding(Ai_ok_Activity target) {
    // The decor view is the lookup root, so the layout must already be inflated; a missing button
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  public Ai_ok_Activity_ViewBinding(final Ai_ok_Activity target, View source) {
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
  }

  @Override
  public void unbind() {
    Ai_ok_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;

    // Detaching the listeners drops the activity reference they hold through the captured target.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
  }
}
