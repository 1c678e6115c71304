/*
 * ButterKnife binding for FinishQuickSettingActivity. It looks up the two text fields and two
 * buttons in a source view and assigns them to the activity's fields. It routes clicks on both
 * buttons to onViewClicked through debouncing listeners. unbind nulls those fields and detaches
 * the listeners, and it may be called only once.
 */
package com.prirotor.mdvr.direct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishQuickSettingActivity_ViewBinding implements Unbinder {
  private FinishQuickSettingActivity target;

  private View mBtnPreviousView;
  private View mBtnNextView;

  public FinishQuickSettingActivity_ViewBinding(FinishQuickSettingActivity target) {
    // With no source given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public FinishQuickSettingActivity_ViewBinding(FinishQuickSettingActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.mEditTextCarNum = Utils.findRequiredViewAsType(source, R.id.editTextCarNum, "field 'mEditTextCarNum'", EditText.class);
    target.mEditTextCarBid = Utils.findRequiredViewAsType(source, R.id.editTextCarBid, "field 'mEditTextCarBid'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    mBtnPreviousView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
    // been dispatched, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FinishQuickSettingActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCarNum = null;
    target.mEditTextCarBid = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // The saved button views let the listeners be removed, so the views no longer hold a path back
    // to the activity.
    mBtnPreviousView.setOnClickListener(null);
    mBtnPreviousView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
