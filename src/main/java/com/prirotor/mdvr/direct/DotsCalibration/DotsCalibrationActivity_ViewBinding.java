/*
 * Binds DotsCalibrationActivity's fields to views of its layout by id and sends clicks on the
 * back, redraw, previous and upload buttons to onViewClicked. The lookups are ButterKnife's
 * required-view calls, so a missing id or a view of the wrong type fails while binding. unbind
 * reverses everything: it nulls the activity's fields and removes the four click listeners, and it
 * may run only once.
 */
package com.prirotor.mdvr.direct.DotsCalibration;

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
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private DotsCalibrationActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131230845;

  private View view2131230913;

  private View view2131230910;

  private View view2131230963;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must already be set.
   */
  public DotsCalibrationActivity_ViewBinding(DotsCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotsCalibrationActivity_ViewBinding(final DotsCalibrationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230845 = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on the previous
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redraw, "field 'mBtnRedraw' and method 'onViewClicked'");
    target.mBtnRedraw = Utils.castView(view, R.id.btn_redraw, "field 'mBtnRedraw'", Button.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The frame that receives the overlays is the img_calibration view, whose dimension ratio the
    // activity changes after loading.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.img_calibration, "field 'mFrameLayout'", FrameLayout.class);
    // text_passage and text_cab are each bound twice: as named fields and as the first two entries
    // of mRadioButtons.
    target.mTextPassage = Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mTextPassage'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextCab = Utils.findRequiredViewAsType(source, R.id.text_cab, "field 'mTextCab'", RadioButton.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
    // This order fixes the indexes the activity relies on: 0 is the passage button, 1 the cab
    // button with its two-point limit, and so on up to 7.
    target.mRadioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_cab, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_right_alarm, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_roof_alarm, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_front_blind, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_back_passenger, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_right_bsd, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.text_bus_stop_crowd, "field 'mRadioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    DotsCalibrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mBtnBack = null;
    target.mBtnRedraw = null;
    target.mBtnPrevious = null;
    target.mBtnUpload = null;
    target.mFrameLayout = null;
    target.mTextPassage = null;
    target.mRadioGroup = null;
    target.mTextCab = null;
    target.mTextView2 = null;
    target.mConstraintLayout = null;
    target.mLayoutLoading = null;
    target.mRadioButtons = null;

    // Removing the listeners drops their references to the activity from the views.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
