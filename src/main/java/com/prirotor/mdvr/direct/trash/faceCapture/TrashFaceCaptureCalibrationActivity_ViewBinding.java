/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up the
 * image view, guideline and both buttons by id, failing if one is missing or of the wrong type,
 * and routes clicks on both buttons to onViewClicked. unbind clears those fields and listeners,
 * and a second call throws IllegalStateException.
 */
package com.prirotor.mdvr.direct.trash.faceCapture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class TrashFaceCaptureCalibrationActivity_ViewBinding implements Unbinder {
  private TrashFaceCaptureCalibrationActivity target;

  /**
   * Kept so unbind can remove the exit button's click listener.
   */
  private View view2131230870;

  /**
   * Kept so unbind can remove the save button's click listener.
   */
  private View view2131230920;

  @UiThread
  public TrashFaceCaptureCalibrationActivity_ViewBinding(TrashFaceCaptureCalibrationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrashFaceCaptureCalibrationActivity_ViewBinding(final TrashFaceCaptureCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImageFront = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageFront'", TrashFaceCaptureCalibrationImageView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230870 = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession; both
    // buttons share onViewClicked, which tells them apart by view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TrashFaceCaptureCalibrationActivity target = this.target;
    // The target is nulled first, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFront = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnSave = null;

    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
  }
}
