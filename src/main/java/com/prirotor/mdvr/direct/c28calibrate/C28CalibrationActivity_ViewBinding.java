/*
 * Binds C28CalibrationActivity's buttons, image view and layouts by id from a source view and
 * routes clicks on back, save and default to onViewClicked. unbind must follow the constructor
 * exactly once. It clears every bound field and detaches the three listeners.
 */
package com.prirotor.mdvr.direct.c28calibrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

public class C28CalibrationActivity_ViewBinding implements Unbinder {
  private C28CalibrationActivity target;

  /**
   * view2131230845, view2131230920 and view2131230855 hold the back, save and default buttons so
   * their listeners can be detached in unbind.
   */
  private View view2131230845;

  private View view2131230920;

  private View view2131230855;

  @UiThread
  public C28CalibrationActivity_ViewBinding(C28CalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C28CalibrationActivity_ViewBinding(final C28CalibrationActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws if the id is missing from the layout or the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230845 = view;
    // Debouncing ignores a second click that arrives before the first is processed, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CommonCalibrateImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutLoadig = Utils.findRequiredViewAsType(source, R.id.layout_loadig, "field 'mLayoutLoadig'", FrameLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C28CalibrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mImage = null;
    target.btnDefault = null;
    target.mLayoutLoadig = null;
    target.mConstraintLayout = null;

    // Detaching the listeners releases the activity reference held by each click callback.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
