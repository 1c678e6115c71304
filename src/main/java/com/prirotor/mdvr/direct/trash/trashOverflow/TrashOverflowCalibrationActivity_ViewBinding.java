/*
 * Binds the calibration activity's fields to views found by id under a root view, and wires its
 * four buttons to onViewClicked. The constructor does every lookup at once. unbind reverses them,
 * clearing each field and click listener and leaving the binder unusable. The button views are
 * also kept in this class's own fields so that unbind can detach their listeners.
 */
package com.prirotor.mdvr.direct.trash.trashOverflow;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public class TrashOverflowCalibrationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private TrashOverflowCalibrationActivity target;

  private View btnBackView;
  private View btnRedrawView;
  private View btnPreviousView;
  private View btnUploadView;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this runs.
   */
  public TrashOverflowCalibrationActivity_ViewBinding(
      TrashOverflowCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrashOverflowCalibrationActivity_ViewBinding(
      final TrashOverflowCalibrationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup requires the view to exist. The description string names the field and method to
    // report when it is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener forwards each accepted click to the activity's shared handler, whose
    // switch tells the buttons apart by id.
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
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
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
    // The remaining fields need only a typed lookup and no listener.
    target.mTextPassage = Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mTextPassage'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img_calibration, "field 'mImageView'", DotsCalibrationImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    // The loading layout is bound as a plain View, with no cast.
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
    target.mTextFront = Utils.findRequiredViewAsType(source, R.id.text_front, "field 'mTextFront'", RadioButton.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", RadioButton.class);
    target.mTextLeftSide = Utils.findRequiredViewAsType(source, R.id.text_left_side, "field 'mTextLeftSide'", RadioButton.class);
    target.mTextRightSide = Utils.findRequiredViewAsType(source, R.id.text_right_side, "field 'mTextRightSide'", RadioButton.class);
    target.mRadioGroupPassenger = Utils.findRequiredViewAsType(source, R.id.radioGroup_passenger, "field 'mRadioGroupPassenger'", RadioGroup.class);
    // The list holds a single element: the same text_passage view that is bound to mTextPassage.
    target.mRadioButtons = Utils.listOf(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.text_passage, "field 'mRadioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    TrashOverflowCalibrationActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.mBtnBack = null;
    target.mBtnRedraw = null;
    target.mBtnPrevious = null;
    target.mBtnUpload = null;
    target.mTextPassage = null;
    target.mRadioGroup = null;
    target.mTextView2 = null;
    target.mImageView = null;
    target.mConstraintLayout = null;
    target.mLayoutLoading = null;
    target.mTextFront = null;
    target.mTextBack = null;
    target.mTextLeftSide = null;
    target.mTextRightSide = null;
    target.mRadioGroupPassenger = null;
    target.mRadioButtons = null;

    // Detaching the listeners stops the views from holding the anonymous listener classes, which
    // reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRedrawView.setOnClickListener(null);
    btnRedrawView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
