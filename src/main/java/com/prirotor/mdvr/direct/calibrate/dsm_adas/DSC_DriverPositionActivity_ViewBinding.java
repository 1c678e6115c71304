/*
 * Connects DSC_DriverPositionActivity to its layout. The constructor finds each required view by
 * id, casts it into the activity's fields, and sends both button clicks to onViewClicked through
 * debouncing listeners. unbind undoes this by nulling the fields and removing the listeners, and
 * it may run only once.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class DSC_DriverPositionActivity_ViewBinding implements Unbinder {
  private DSC_DriverPositionActivity target;

  private View view2131230866;

  private View view2131230925;

  public DSC_DriverPositionActivity_ViewBinding(DSC_DriverPositionActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DSC_DriverPositionActivity_ViewBinding(final DSC_DriverPositionActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names the field and method and is used in the exception thrown when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    // The button is kept so unbind can clear its listener later.
    view2131230866 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap cannot
    // send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio controls get no listener here, so unbind only nulls their fields.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_adas_unit, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButtonLeft = Utils.findRequiredViewAsType(source, R.id.checkBox_left, "field 'mRadioButtonLeft'", RadioButton.class);
    target.mRadioButtonRight = Utils.findRequiredViewAsType(source, R.id.checkBox_right, "field 'mRadioButtonRight'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DSC_DriverPositionActivity target = this.target;
    // target is nulled below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnSave = null;
    target.mRadioGroup = null;
    target.mRadioButtonLeft = null;
    target.mRadioButtonRight = null;

    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
  }
}
