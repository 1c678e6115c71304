/*
 * Wires TrashOverflowCalibrationActivityNovatek's view fields and click handling to a view tree,
 * and removes that wiring on unbind. The constructor looks up each required view by id and casts
 * it into the matching activity field. For the four buttons it also keeps the view and attaches a
 * debouncing listener that forwards to onViewClicked. unbind clears the same fields and listeners
 * and can succeed only once per instance.
 */
package com.prirotor.mdvr.direct.calibrate.trash.trashOverflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class TrashOverflowCalibrationActivityNovatek_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, and that is how a second unbind is detected.
   */
  private TrashOverflowCalibrationActivityNovatek target;

  /**
   * Button views are kept separately so unbind can still remove their listeners after the activity
   * fields are cleared.
   */
  private View btnBackView;

  private View btnRedrawView;

  private View btnRecallView;

  private View btnUploadView;

  @UiThread
  public TrashOverflowCalibrationActivityNovatek_ViewBinding(
      TrashOverflowCalibrationActivityNovatek target) {
    // Uses the window's decor view as the search root, so the activity's content must be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrashOverflowCalibrationActivityNovatek_ViewBinding(
      final TrashOverflowCalibrationActivityNovatek target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable posted by the first one
    // has run on the main thread, so a fast double tap on upload reaches onViewClicked once.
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
    // The remaining views are found and cast in one step, with no listener attached.
    target.mTextPassage = Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mTextPassage'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", DotsCalibrationImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Kept as a plain View, so no cast is done.
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
    target.mTextFront = Utils.findRequiredViewAsType(source, R.id.text_front, "field 'mTextFront'", RadioButton.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", RadioButton.class);
    target.mTextLeftSide = Utils.findRequiredViewAsType(source, R.id.text_left_side, "field 'mTextLeftSide'", RadioButton.class);
    target.mTextRightSide = Utils.findRequiredViewAsType(source, R.id.text_right_side, "field 'mTextRightSide'", RadioButton.class);
    target.mRadioGroupPassenger = Utils.findRequiredViewAsType(source, R.id.radioGroup_passenger, "field 'mRadioGroupPassenger'", RadioGroup.class);
    // A one-element list holding the same text_passage radio button that is bound to mTextPassage.
    target.mRadioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mRadioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TrashOverflowCalibrationActivityNovatek target = this.target;
    // A second call throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from this point the instance counts as unbound.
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

    // Detaching the listeners stops the kept button views from calling back into the activity
    // after unbind.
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
