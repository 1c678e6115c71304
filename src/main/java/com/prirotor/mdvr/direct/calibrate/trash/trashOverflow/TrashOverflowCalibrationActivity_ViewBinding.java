/*
 * Connects a TrashOverflowCalibrationActivity to its layout. The constructor looks up each
 * required view by resource id, casts it and stores it in the activity's fields. It also routes
 * clicks on the back, redraw, recall and upload buttons to the activity's single onViewClicked
 * method. The four button views are kept here so that unbind can detach their listeners. unbind
 * clears everything the constructor set and works once: a second call throws
 * IllegalStateException.
 */
package com.prirotor.mdvr.direct.calibrate.trash.trashOverflow;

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
   * Non-null from construction until unbind, which uses null to mark that the bindings were
   * already cleared.
   */
  private TrashOverflowCalibrationActivity target;

  /**
   * The button views are kept only so unbind can remove their click listeners after the activity's
   * own fields are nulled.
   */
  private View mBtnBackView;

  private View mBtnRedrawView;

  private View mBtnRecallView;

  private View mBtnUploadView;

  /**
   * Binds against the window's decor view, so every id is searched for in the whole window
   * hierarchy.
   */
  public TrashOverflowCalibrationActivity_ViewBinding(TrashOverflowCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrashOverflowCalibrationActivity_ViewBinding(final TrashOverflowCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method given in the description string, when
    // the id is absent. A layout that lacks any of these views therefore fails at bind time, not
    // later through a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    mBtnBackView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the first one, so a quick double tap calls onViewClicked once. All four buttons share that
    // handler, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redraw, "field 'mBtnRedraw' and method 'onViewClicked'");
    target.mBtnRedraw = Utils.castView(view, R.id.btn_redraw, "field 'mBtnRedraw'", Button.class);
    mBtnRedrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recall, "field 'mBtnRecall' and method 'onViewClicked'");
    target.mBtnRecall = Utils.castView(view, R.id.btn_recall, "field 'mBtnRecall'", Button.class);
    mBtnRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    mBtnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextPassage = Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mTextPassage'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.calibration_image, "field 'mImageView'", DotsCalibrationImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view type may carry this id.
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
    target.mTextFront = Utils.findRequiredViewAsType(source, R.id.text_front, "field 'mTextFront'", RadioButton.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", RadioButton.class);
    target.mTextLeftSide = Utils.findRequiredViewAsType(source, R.id.text_left_side, "field 'mTextLeftSide'", RadioButton.class);
    target.mTextRightSide = Utils.findRequiredViewAsType(source, R.id.text_right_side, "field 'mTextRightSide'", RadioButton.class);
    target.mRadioGroupPassenger = Utils.findRequiredViewAsType(source, R.id.radioGroup_passenger, "field 'mRadioGroupPassenger'", RadioGroup.class);
    // mRadioButtons holds one entry, the same view as mTextPassage, looked up again by its id.
    target.mRadioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mRadioButtons'", RadioButton.class)
        );
  }

  @Override
  public void unbind() {
    TrashOverflowCalibrationActivity target = this.target;
    // The check comes before the nulling, so a repeated unbind throws instead of touching
    // references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnRedraw = null;
    target.mBtnRecall = null;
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

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbind.
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
    mBtnRedrawView.setOnClickListener(null);
    mBtnRedrawView = null;
    mBtnRecallView.setOnClickListener(null);
    mBtnRecallView = null;
    mBtnUploadView.setOnClickListener(null);
    mBtnUploadView = null;
  }
}
