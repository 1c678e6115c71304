/*
 * Wires the check-IO screen's views to its fields. The constructor looks up the status text and
 * three buttons under a root view, keeps each button's view and attaches a debouncing listener
 * that forwards clicks to onViewClicked. unbind reverses this. The three view fields exist so
 * unbind can detach those listeners, and unbind may be called only once.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_6_CheckIOActivity_ViewBinding implements Unbinder {
  private Adas_6_CheckIOActivity target;

  private View view2131230866;

  private View view2131230913;

  private View view2131230890;

  public Adas_6_CheckIOActivity_ViewBinding(Adas_6_CheckIOActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public Adas_6_CheckIOActivity_ViewBinding(final Adas_6_CheckIOActivity target, View source) {
    this.target = target;

    View view;
    target.mTextIoStatus = Utils.findRequiredViewAsType(source, R.id.text_io_status, "field 'mTextIoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230866 = view;
    // All three buttons share onViewClicked, which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Adas_6_CheckIOActivity target = this.target;
    // A second unbind throws here instead of reaching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextIoStatus = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // The listeners capture the activity, so removing them drops that reference.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
