/*
 * Connects TrashRcsCalibrationActivity to its layout: each annotated field is looked up by id in
 * the source view, cast to its declared type and assigned. Each of the six buttons is also kept in
 * a private field and given a click listener that forwards to onViewClicked. unbind reverses this
 * by nulling the activity's fields and detaching the listeners, and it may be called only once.
 */
package com.prirotor.mdvr.direct.trash.rcs;

import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public class TrashRcsCalibrationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TrashRcsCalibrationActivity target;

  /**
   * Kept only so that unbind can remove this button's listener; the same applies to the five
   * fields below.
   */
  private View view2131230870;

  private View view2131230920;

  private View view2131230845;

  private View view2131230913;

  private View view2131230910;

  private View view2131230963;

  public TrashRcsCalibrationActivity_ViewBinding(TrashRcsCalibrationActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TrashRcsCalibrationActivity_ViewBinding(final TrashRcsCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the requested type, so a layout change
    // fails at bind time rather than later.
    target.mImageFront = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageFront'", TrashRcsCalibrationImageView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230870 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextFront = Utils.findRequiredViewAsType(source, R.id.text_front, "field 'mTextFront'", RadioButton.class);
    target.mTextLeftSide = Utils.findRequiredViewAsType(source, R.id.text_left_side, "field 'mTextLeftSide'", RadioButton.class);
    target.mTextRightSide = Utils.findRequiredViewAsType(source, R.id.text_right_side, "field 'mTextRightSide'", RadioButton.class);
    target.mRadioGroupPassenger = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroupPassenger'", RadioGroup.class);
    target.mGroupFront = Utils.findRequiredViewAsType(source, R.id.group_front, "field 'mGroupFront'", Group.class);
    target.mGroupSide = Utils.findRequiredViewAsType(source, R.id.group_side, "field 'mGroupSide'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redraw, "field 'mBtnRedraw' and method 'onViewClicked'");
    target.mBtnRedraw = Utils.castView(view, R.id.btn_redraw, "field 'mBtnRedraw'", Button.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The side image comes from img_calibration, while the front image is bound from the separate
    // image id.
    target.mImageSide = Utils.findRequiredViewAsType(source, R.id.img_calibration, "field 'mImageSide'", DotsCalibrationImageView.class);
  }

  @Override
  public void unbind() {
    TrashRcsCalibrationActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the bindings count as released from here on.
    this.target = null;

    target.mImageFront = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnSave = null;
    target.mTextFront = null;
    target.mTextLeftSide = null;
    target.mTextRightSide = null;
    target.mRadioGroupPassenger = null;
    target.mGroupFront = null;
    target.mGroupSide = null;
    target.mBtnBack = null;
    target.mBtnRedraw = null;
    target.mBtnPrevious = null;
    target.mBtnUpload = null;
    target.mImageSide = null;

    // Detaching the listeners drops their references to the activity, and each stored view is then
    // nulled.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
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
