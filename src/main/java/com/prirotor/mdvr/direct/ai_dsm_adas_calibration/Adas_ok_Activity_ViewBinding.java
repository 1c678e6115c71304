/*
 * Binds Adas_ok_Activity's four buttons with ButterKnife. Each is looked up under the root, stored
 * in the activity's field, and given a listener that calls onViewClicked. The four view fields
 * keep those buttons for unbind, which clears the activity's fields and removes the listeners.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_ok_Activity_ViewBinding implements Unbinder {
  private Adas_ok_Activity target;

  /**
   * Each of these fields holds one bound button only so that unbind can detach its listener. The
   * code uses nothing in their names.
   */
  private View view7f090309;

  private View view7f090379;

  private View view7f090306;

  private View view7f090376;

  @UiThread
  public Adas_ok_Activity_ViewBinding(Adas_ok_Activity target) {
    // Binding against the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adas_ok_Activity_ViewBinding(final Adas_ok_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a non-Button view makes these lookups throw IllegalStateException at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view7f090309 = view;
    // Debouncing means a rapid second tap on any of these buttons does not call onViewClicked
    // again before the first tap is handled.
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
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes' and method 'onViewClicked'");
    target.mBtnYes = Utils.castView(view, R.id.btn_yes, "field 'mBtnYes'", Button.class);
    // The Yes button's view is kept in a field whose name matches the calibration button's field
    // in the channel screen's binding. Each binding class holds its own field, so the two never
    // share a value.
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "field 'mBtnLater' and method 'onViewClicked'");
    target.mBtnLater = Utils.castView(view, R.id.btn_later, "field 'mBtnLater'", Button.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null. Fields are nulled before listeners are
    // detached, and both lists must stay in step with the constructor.
    Adas_ok_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnYes = null;
    target.mBtnLater = null;

    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
  }
}
