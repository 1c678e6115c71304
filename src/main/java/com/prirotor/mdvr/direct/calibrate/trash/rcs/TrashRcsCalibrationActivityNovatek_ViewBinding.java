/*
 * Binds the Novatek calibration activity's fields to views with ButterKnife helpers. It looks up
 * each view by id in a source view, assigns it to the matching activity field, and routes six
 * buttons' clicks to onViewClicked. Each clickable view is also kept in a private field so unbind
 * can remove its listener. unbind then nulls every bound field and throws if called a second time.
 */
package com.prirotor.mdvr.direct.calibrate.trash.rcs;

import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public class TrashRcsCalibrationActivityNovatek_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null target marks the bindings as already
   * released.
   */
  private TrashRcsCalibrationActivityNovatek target;

  /**
   * Kept only so unbind can remove the listener from the same view it was attached to.
   */
  private View view2131230866;

  private View view2131230925;

  private View view2131230835;

  private View view2131230917;

  private View view2131230916;

  private View view2131230968;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this constructor runs.
   */
  public TrashRcsCalibrationActivityNovatek_ViewBinding(TrashRcsCalibrationActivityNovatek target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrashRcsCalibrationActivityNovatek_ViewBinding(final TrashRcsCalibrationActivityNovatek target,
      View source) {
    this.target = target;

    View view;
    // Only this lookup uses the id from com.symetia.sdk2.R; the other ids come from the app's own
    // R class. findRequiredViewAsType throws if the view is missing or of another type, and the
    // quoted text names the field in that error.
    target.mImageFront = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageFront'", TrashRcsCalibrationImageView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.guideline, "field 'mGuideline'", Guideline.class);
    // findRequiredView fails if the id is absent, then castView checks the type. The view is kept
    // both as a typed field and as a raw reference for unbinding.
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230866 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    // The tapped view is forwarded so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons, radio group and panel groups are bound without click listeners. The
    // activity reads or toggles them directly.
    target.mTextFront = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.text_front, "field 'mTextFront'", RadioButton.class);
    target.mTextLeftSide = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.text_left_side, "field 'mTextLeftSide'", RadioButton.class);
    target.mTextRightSide = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.text_right_side, "field 'mTextRightSide'", RadioButton.class);
    target.mRadioGroupPassenger = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.radioGroup, "field 'mRadioGroupPassenger'", RadioGroup.class);
    target.mGroupFront = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.group_front, "field 'mGroupFront'", Group.class);
    target.mGroupSide = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.group_side, "field 'mGroupSide'", Group.class);
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_redraw, "field 'mBtnRedraw' and method 'onViewClicked'");
    target.mBtnRedraw = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_redraw, "field 'mBtnRedraw'", Button.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_recall, "field 'mBtnRecall' and method 'onViewClicked'");
    target.mBtnRecall = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_recall, "field 'mBtnRecall'", Button.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload button follows the same pattern; onViewClicked's upload case checks the side
    // view's points before saving.
    view = Utils.findRequiredView(source, com.prirotor.mdvr.direct.R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, com.prirotor.mdvr.direct.R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The side drawing view is looked up last. It has no listener here, because touches are
    // handled inside the view.
    target.mImageSide = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.imageSide, "field 'mImageSide'", DotsCalibrationImageView.class);
  }

  @Override
  public void unbind() {
    TrashRcsCalibrationActivityNovatek target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any later use of them
    // before rebinding throws a NullPointerException.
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
    target.mBtnRecall = null;
    target.mBtnUpload = null;
    target.mImageSide = null;

    // Each stored button loses its listener so it no longer holds a reference to the activity, and
    // the stored view reference is then released.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
