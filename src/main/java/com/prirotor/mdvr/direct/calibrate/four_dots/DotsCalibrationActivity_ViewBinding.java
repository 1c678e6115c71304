/*
 * Looks up each view the dots-calibration screen needs inside a root view, stores it in the
 * activity's fields, and wires four buttons so that a click on any of them calls the activity's
 * single onViewClicked handler with the clicked view. The constructor does all of the binding at
 * once. unbind later releases the same fields and listeners, and it may be called only once per
 * binding.
 */
package com.prirotor.mdvr.direct.calibrate.four_dots;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class DotsCalibrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private DotsCalibrationActivity target;

  /**
   * The four button views are kept here, apart from the activity fields, so that unbind can still
   * remove their click listeners after those fields are nulled.
   */
  private View btnBackView;
  private View btnRedrawView;
  private View btnRecallView;
  private View btnUploadView;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity content; the
   * content layout must already be set.
   */
  public DotsCalibrationActivity_ViewBinding(DotsCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup below finds no view with the id, or finds one of the wrong class, the ButterKnife
   * helpers throw with the quoted field description, so the layout must contain every id bound
   * here.
   */
  public DotsCalibrationActivity_ViewBinding(final DotsCalibrationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked, which
    // has to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redraw, "field 'mBtnRedraw' and method 'onViewClicked'");
    target.mBtnRedraw = Utils.castView(view, R.id.btn_redraw, "field 'mBtnRedraw'", Button.class);
    btnRedrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recall, "field 'mBtnRecall' and method 'onViewClicked'");
    target.mBtnRecall = Utils.castView(view, R.id.btn_recall, "field 'mBtnRecall'", Button.class);
    btnRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mTextPassage = Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mTextPassage'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextCab = Utils.findRequiredViewAsType(source, R.id.text_cab, "field 'mTextCab'", RadioButton.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Kept as a plain View, since only the lookup without a cast is used for it.
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
    // Collects seven radio buttons in this order; the passage and cab buttons are the same view
    // objects that are also held in mTextPassage and mTextCab.
    target.mRadioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_cab, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_right_alarm, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_roof_alarm, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_front_blind, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_back_passenger, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_right_bsd, "field 'mRadioButtons'", RadioButton.class));
  }

  /**
   * Clears every bound field and detaches the click listeners so the views no longer reference the
   * activity; a second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DotsCalibrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnRedraw = null;
    target.mBtnRecall = null;
    target.mBtnUpload = null;
    target.mFrameLayout = null;
    target.mTextPassage = null;
    target.mRadioGroup = null;
    target.mTextCab = null;
    target.mTextView2 = null;
    target.mConstraintLayout = null;
    target.mLayoutLoading = null;
    target.mRadioButtons = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRedrawView.setOnClickListener(null);
    btnRedrawView = null;
    btnRecallView.setOnClickListener(null);
    btnRecallView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
