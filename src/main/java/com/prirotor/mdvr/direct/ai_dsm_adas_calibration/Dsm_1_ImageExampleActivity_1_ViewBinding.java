/*
 * Binds Dsm_1_ImageExampleActivity_1's buttons, example image and constraint layout. Clicks on
 * exit, previous and next go to the activity's onViewClicked through debouncing listeners. Every
 * lookup is required, so the layout must contain all five ids even though the activity later hides
 * exit and next. The three clickable views are kept privately so unbind can remove their listeners
 * after nulling the activity's fields, and unbind is valid once per binding.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Dsm_1_ImageExampleActivity_1_ViewBinding implements Unbinder {
  private Dsm_1_ImageExampleActivity_1 target;

  private View exitView;
  private View previousView;
  private View nextView;

  public Dsm_1_ImageExampleActivity_1_ViewBinding(Dsm_1_ImageExampleActivity_1 target) {
    // Searching from the decor view covers the whole window, so this form only works once the
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_1_ImageExampleActivity_1_ViewBinding(final Dsm_1_ImageExampleActivity_1 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    exitView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageEg = Utils.findRequiredViewAsType(source, R.id.image_eg, "field 'mImageEg'", ImageView.class);
    target.mLayoutConstraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mLayoutConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Dsm_1_ImageExampleActivity_1 target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mImageEg = null;
    target.mLayoutConstraint = null;

    exitView.setOnClickListener(null);
    exitView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
