/*
 * Binds DriverRegist_PreviewActivity's preview, guideline, three buttons, scroll view and radio
 * group from its layout, and routes exit, previous and calibration clicks to onViewClicked, as a
 * ButterKnife Unbinder. Constructing it does all lookups at once and throws if any required view
 * is missing or of another type. It keeps the clickable views so unbind can detach their listeners
 * after clearing the activity's fields. unbind may run once; a later call throws
 * IllegalStateException.
 */
package com.prirotor.mdvr.direct.calibrate.driverRegist;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class DriverRegist_PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private DriverRegist_PreviewActivity target;

  private View view2131230866;
  private View view2131230913;
  private View view2131230845;

  public DriverRegist_PreviewActivity_ViewBinding(DriverRegist_PreviewActivity target) {
    // Binds against the decor view, so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DriverRegist_PreviewActivity_ViewBinding(final DriverRegist_PreviewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field description is used only in the exception thrown for a missing or mistyped
    // view.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230866 = view;
    // The debounced listener drops a click that comes before the main thread's next pass after
    // another click, so one tap starts at most one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calibration id fills mBtnNext, which the activity relabels as the capture button.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DriverRegist_PreviewActivity target = this.target;
    // A second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mScrollView = null;
    target.mRadioGroup = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // activity.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
