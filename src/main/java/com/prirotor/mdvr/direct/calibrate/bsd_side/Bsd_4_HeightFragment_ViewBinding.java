/*
 * Binds the height dialog's view fields to views found in a given source view and routes clicks on
 * both buttons to the fragment's click handler; unbind undoes this. The constructor looks up each
 * view by id, casts it to the field's type, and keeps the two button views so unbind can later
 * remove their listeners. unbind is meant to run once, after construction, and it nulls every
 * bound field on the fragment.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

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

public class Bsd_4_HeightFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private Bsd_4_HeightFragment target;

  /**
   * Held only so unbind can remove this button's listener.
   */
  private View commonOkBtnView;
  private View commonCancelBtnView;

  @UiThread
  public Bsd_4_HeightFragment_ViewBinding(final Bsd_4_HeightFragment target, View source) {
    this.target = target;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    View view;
    // The description text is used in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.common_ok_btn, "field 'mCommonOkBtn' and method 'onViewClicked'");
    target.mCommonOkBtn = Utils.castView(view, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    commonOkBtnView = view;
    // Both buttons call onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    commonCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextHeight2Ground = Utils.findRequiredViewAsType(source, R.id.editText_height_2_ground, "field 'mEditTextHeight2Ground'", EditText.class);
    target.mEditTextDistance2Headstock = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_headstock, "field 'mEditTextDistance2Headstock'", EditText.class);
    // A layout missing any of these ids fails the whole binding, so all six fields are set once
    // this constructor returns.
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mLayoutLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    Bsd_4_HeightFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mCommonOkBtn = null;
    target.mCommonCancelBtn = null;
    target.mEditTextHeight2Ground = null;
    target.mEditTextDistance2Headstock = null;
    target.mLayoutLoading = null;

    // Clearing the listeners drops the fragment reference they hold.
    commonOkBtnView.setOnClickListener(null);
    commonOkBtnView = null;
    commonCancelBtnView.setOnClickListener(null);
    commonCancelBtnView = null;
  }
}
