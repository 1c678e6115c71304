/*
 * Connects the calibration screen's views to the activity's fields and its onViewClicked method,
 * in Butter Knife's style. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. It attaches a debouncing click listener to every button and arrow
 * image, and each listener forwards to onViewClicked. The image view and loading layout get fields
 * only. unbind clears the fields and listeners and can run once per binding.
 */
package com.prirotor.mdvr.direct.calibrate.c8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;

public class Jp8DotLostCalibrationStandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private Jp8DotLostCalibrationStandActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View mUpView;
  private View mLeftView;
  private View mRightView;
  private View mDownView;
  private View mBackView;
  private View mSaveView;
  private View mHelpView;

  public Jp8DotLostCalibrationStandActivity_ViewBinding(
      Jp8DotLostCalibrationStandActivity target) {
    // With no view given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public Jp8DotLostCalibrationStandActivity_ViewBinding(final Jp8DotLostCalibrationStandActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails for a missing view, and the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.img_up, "field 'mImgUp' and method 'onViewClicked'");
    target.mImgUp = Utils.castView(view, R.id.img_up, "field 'mImgUp'", ImageView.class);
    mUpView = view;
    // The debouncing listener drops clicks that arrive before its re-enable message has run, then
    // calls the activity's shared click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    mLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "field 'mImgDown' and method 'onViewClicked'");
    target.mImgDown = Utils.castView(view, R.id.img_down, "field 'mImgDown'", ImageView.class);
    mDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image gets no click listener, so only the field is set.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CommonCalibrateImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    mHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the app's R class, while the others above use the imported R.
    target.mLayoutLoading = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.layout_loadig,
        "field 'mLayoutLoading'");
  }

  @Override
  public void unbind() {
    Jp8DotLostCalibrationStandActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.mImgUp = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mImgDown = null;
    target.mImage = null;
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.btnHelp = null;
    target.mLayoutLoading = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous classes.
    mUpView.setOnClickListener(null);
    mUpView = null;
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
    mDownView.setOnClickListener(null);
    mDownView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mHelpView.setOnClickListener(null);
    mHelpView = null;
  }
}
