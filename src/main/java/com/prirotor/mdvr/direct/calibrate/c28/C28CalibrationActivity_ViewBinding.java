/*
 * Binds the calibration screen's views to the activity's fields by id and routes clicks on back,
 * save and default to onViewClicked, while unbind reverses both. The one-argument constructor
 * searches from the window's decor view, so the activity's layout must already be set when it
 * runs. Each lookup throws an exception naming the field when its view is missing or has a
 * different type.
 */
package com.prirotor.mdvr.direct.calibrate.c28;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;

public class C28CalibrationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private C28CalibrationActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View mBtnBackView;

  private View mBtnSaveView;

  private View btnDefaultView;

  @UiThread
  public C28CalibrationActivity_ViewBinding(C28CalibrationActivity target) {
    // Uses the decor view as the search root, so every id below is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C28CalibrationActivity_ViewBinding(final C28CalibrationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_back, "field 'mBtnBack'", Button.class);
    mBtnBackView = view;
    // The debouncing listener drops a further click that arrives before the main thread re-enables
    // clicks, so a quick double tap does not start a second save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_save, "field 'mBtnSave'", Button.class);
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the sdk R class, the same id the activity uses when setting the image's
    // aspect ratio.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CommonCalibrateImageView.class);
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
    target.btnDefault = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutLoadig = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.layout_loadig, "field 'mLayoutLoadig'", FrameLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C28CalibrationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbind.
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mImage = null;
    target.btnDefault = null;
    target.mLayoutLoadig = null;
    target.mConstraintLayout = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
  }
}
