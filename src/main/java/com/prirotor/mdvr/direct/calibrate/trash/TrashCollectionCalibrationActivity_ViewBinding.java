/*
 * Connects the activity's annotated fields and click handler to views found under a source view.
 * The one-argument constructor uses the activity window's decor view as that source. The four
 * buttons route clicks through debouncing listeners to onViewClicked, and both the radio button
 * field and the one-element list point at the same view. unbind clears the fields and detaches the
 * listeners, and a second call throws.
 */
package com.prirotor.mdvr.direct.calibrate.trash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class TrashCollectionCalibrationActivity_ViewBinding implements Unbinder {
  private TrashCollectionCalibrationActivity target;

  /**
   * These four fields keep the clicked views so unbind can detach their listeners.
   */
  private View view2131230835;

  private View view2131230917;

  private View view2131230916;

  private View view2131230968;

  @UiThread
  public TrashCollectionCalibrationActivity_ViewBinding(TrashCollectionCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrashCollectionCalibrationActivity_ViewBinding(final TrashCollectionCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has the wrong type, naming the field in
    // the message.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_layer, "field 'mFrameLayout'", FrameLayout.class);
    target.mTextPassage = Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mTextPassage'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
    view = Utils.findRequiredView(source, R.id.image_return, "method 'onViewClicked'");
    view2131230835 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so rapid
    // taps cannot start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redraw, "method 'onViewClicked'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This list holds the same view that was already bound to mTextPassage above.
    target.mRadioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_passage, "field 'mRadioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TrashCollectionCalibrationActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mTextPassage = null;
    target.mRadioGroup = null;
    target.mConstraintLayout = null;
    target.mLayoutLoading = null;
    target.mRadioButtons = null;

    // Detaching each listener stops later clicks from reaching the released activity.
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
