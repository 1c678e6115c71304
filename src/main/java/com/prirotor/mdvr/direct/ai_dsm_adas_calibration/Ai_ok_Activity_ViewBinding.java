/*
 * Connects the exit and previous buttons of Ai_ok_Activity to its fields and sends their clicks to
 * onViewClicked. unbind clears both fields and listeners, and it can run only once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Ai_ok_Activity_ViewBinding implements Unbinder {
  private Ai_ok_Activity target;

  /**
   * Kept so unbind can detach the exit button's listener.
   */
  private View view2131230870;

  /**
   * Kept so unbind can detach the previous button's listener.
   */
  private View view2131230910;

  public Ai_ok_Activity_ViewBinding(Ai_ok_Activity target) {
    // Looks up both ids from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public Ai_ok_Activity_ViewBinding(Ai_ok_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_exit. Its click reaches onViewClicked, which calls toHome.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its click reaches onViewClicked, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230910 = view;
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
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;

    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
