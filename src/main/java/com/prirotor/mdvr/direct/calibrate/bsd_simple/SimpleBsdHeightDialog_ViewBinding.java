/*
 * Connects SimpleBsdHeightDialog's fields to views in an inflated layout by id, and routes clicks
 * on the OK and cancel buttons to its onViewClicked. The constructor does every lookup once.
 * unbind then nulls those fields and detaches both listeners, and it can run only once per
 * binding.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_simple;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class SimpleBsdHeightDialog_ViewBinding implements Unbinder {
  private SimpleBsdHeightDialog target;

  /**
   * The button views are kept here so unbind can still detach their listeners after the target's
   * fields are cleared.
   */
  private View commonOkBtnView;

  private View commonCancelBtnView;

  public SimpleBsdHeightDialog_ViewBinding(SimpleBsdHeightDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing or the view has a
    // different type, so a layout change breaks here rather than at first use.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_ok_btn, "field 'mCommonOkBtn' and method 'onViewClicked'");
    target.mCommonOkBtn = Utils.castView(view, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    commonOkBtnView = view;
    // Debounced listener, so a quick double tap on OK does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    commonCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditTextHeight2Ground = Utils.findRequiredViewAsType(source, R.id.editText_height_2_ground, "field 'mEditTextHeight2Ground'", EditText.class);
    target.mEditTextEarlyAlarmWidth = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_early_alarm, "field 'mEditTextEarlyAlarmWidth'", EditText.class);
    target.mEditTextAlarmWidth = Utils.findRequiredViewAsType(source, R.id.editText_distance_3_alarm, "field 'mEditTextAlarmWidth'", EditText.class);
    target.mEditTextUrgentAlarmWidth = Utils.findRequiredViewAsType(source, R.id.editText_distance_3_urgent_alarm, "field 'mEditTextUrgentAlarmWidth'", EditText.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mLayoutLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SimpleBsdHeightDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mCommonOkBtn = null;
    target.mCommonCancelBtn = null;
    target.mEditTextHeight2Ground = null;
    target.mEditTextEarlyAlarmWidth = null;
    target.mEditTextAlarmWidth = null;
    target.mEditTextUrgentAlarmWidth = null;
    target.mLayoutLoading = null;

    commonOkBtnView.setOnClickListener(null);
    commonOkBtnView = null;
    commonCancelBtnView.setOnClickListener(null);
    commonCancelBtnView = null;
  }
}
