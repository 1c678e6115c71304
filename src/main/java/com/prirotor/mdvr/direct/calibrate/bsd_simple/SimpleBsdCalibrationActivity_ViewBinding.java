/*
 * Looks up the simple BSD calibration screen's views in a source view, casts each to its expected
 * type and stores it in the activity's fields. The back, save and default buttons each get a
 * debounced click listener that forwards the tapped view to the activity's onViewClicked. Those
 * three button views are also kept here so that unbind can detach their listeners later. Unbind
 * clears every field that the constructor set and may only run once, because it marks the binding
 * as cleared.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

/**
 * Binds the simple BSD calibration views and routes the back, save and default buttons to
 * onViewClicked.
 */
public class SimpleBsdCalibrationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private SimpleBsdCalibrationActivity target;

  /**
   * Button views are kept only so that unbind can remove their click listeners.
   */
  private View btnBackView;
  private View btnSaveView;
  private View btnDefaultView;

  @UiThread
  public SimpleBsdCalibrationActivity_ViewBinding(SimpleBsdCalibrationActivity target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleBsdCalibrationActivity_ViewBinding(final SimpleBsdCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from easy_bsd_calibration.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    // The cast fails if the view with this id is not a Button.
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    // Debouncing stops a quick double tap from sending two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can choose its action from the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image has no click handler, so it is found and cast in one step and no reference to it
    // is kept for unbind.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CommonCalibrateImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutLoadig = Utils.findRequiredViewAsType(source, R.id.layout_loadig, "field 'mLayoutLoadig'", FrameLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'mTextHeight'", TextView.class);
    target.mTextRange = Utils.findRequiredViewAsType(source, R.id.text_range, "field 'mTextRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is set to null before the activity's views are
    // cleared.
    SimpleBsdCalibrationActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later code that reads them gets
    // null.
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mImage = null;
    target.btnDefault = null;
    target.mLayoutLoadig = null;
    target.mConstraintLayout = null;
    target.mTextHeight = null;
    target.mTextRange = null;

    // The listeners are removed so the buttons no longer reference the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
  }
}
