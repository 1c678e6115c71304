/*
 * Attaches the confirmation activity's four buttons with ButterKnife helpers. Each button is found
 * by id, cast into the matching field and given a debouncing listener that passes the clicked view
 * to onViewClicked, where its id picks the action. The four views are held in viewSource fields in
 * binding order (exit, previous, yes, later) so that unbind can strip their listeners.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Dsm_ok_Activity_ViewBinding implements Unbinder {
  private Dsm_ok_Activity target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public Dsm_ok_Activity_ViewBinding(Dsm_ok_Activity target) {
    // Uses the window's decor view as the lookup root, so the content layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_ok_Activity_ViewBinding(final Dsm_ok_Activity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in the message, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes' and method 'onViewClicked'");
    target.mBtnYes = Utils.castView(view, R.id.btn_yes, "field 'mBtnYes'", Button.class);
    viewSource2 = view;
    // Debouncing guards against a rapid double tap on yes starting the check activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "field 'mBtnLater' and method 'onViewClicked'");
    target.mBtnLater = Utils.castView(view, R.id.btn_later, "field 'mBtnLater'", Button.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dsm_ok_Activity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnYes = null;
    target.mBtnLater = null;

    // Removing listeners drops the views' references back to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
