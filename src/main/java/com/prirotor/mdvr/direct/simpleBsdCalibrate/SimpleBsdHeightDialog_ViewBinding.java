/*
 * Connects the views in SimpleBsdHeightDialog's layout to the dialog's fields and sends clicks on
 * the OK and Cancel buttons to onViewClicked. The dialog creates it through ButterKnife.bind and
 * keeps it as its Unbinder. unbind reverses this: it clears the fields, removes both click
 * listeners and rejects a second call.
 */
package com.prirotor.mdvr.direct.simpleBsdCalibrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
  /**
   * Dialog being bound; it is set to null by unbind, which marks this binding as cleared.
   */
  private SimpleBsdHeightDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the dialog's
   * fields are cleared.
   */
  private View view2131231073;

  private View view2131231069;

  @UiThread
  public SimpleBsdHeightDialog_ViewBinding(final SimpleBsdHeightDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the layout does not contain the
    // id, so a layout change that drops a view fails at bind time rather than later with a null
    // view.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_ok_btn, "field 'mCommonOkBtn' and method 'onViewClicked'");
    target.mCommonOkBtn = Utils.castView(view, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    view2131231073 = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame, so a double
    // tap on OK does not send the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextHeight2Ground = Utils.findRequiredViewAsType(source, R.id.editText_height_2_ground, "field 'mEditTextHeight2Ground'", EditText.class);
    target.mEditTextEarlyAlarmWidth = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_early_alarm, "field 'mEditTextEarlyAlarmWidth'", EditText.class);
    target.mEditTextAlarmWidth = Utils.findRequiredViewAsType(source, R.id.editText_distance_3_alarm, "field 'mEditTextAlarmWidth'", EditText.class);
    target.mEditTextUrgentAlarmWidth = Utils.findRequiredViewAsType(source, R.id.editText_distance_3_urgent_alarm, "field 'mEditTextUrgentAlarmWidth'", EditText.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mLayoutLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleBsdHeightDialog target = this.target;
    // A second unbind throws, because the target has already been released.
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

    // Removing the listeners stops the buttons from holding the dialog through the anonymous
    // listener classes.
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
  }
}
