/*
 * Connects TopView12DotsBsdCalibrationActivity's buttons, image view, loading frame and constraint
 * layout by id, and sends clicks on back, save and default to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root for lookups. unbind nulls the fields,
 * removes the three listeners, and throws if called a second time.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_top_view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetia.sdk2.R;

public class TopView12DotsBsdCalibrationActivity_ViewBinding implements Unbinder {
  private TopView12DotsBsdCalibrationActivity target;

  private View btnBackView;

  private View btnSaveView;

  private View btnDefaultView;

  public TopView12DotsBsdCalibrationActivity_ViewBinding(
      TopView12DotsBsdCalibrationActivity target) {
    // The decor view holds the whole window content, so every id below must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TopView12DotsBsdCalibrationActivity_ViewBinding(TopView12DotsBsdCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    // Debounced, so repeated taps in quick succession call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", TopView12DotsBsdCalibrationImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id comes from the app's own R class while the others use the other imported R class;
    // both must resolve to views in the same layout.
    target.mLayoutLoadig = Utils.findRequiredViewAsType(source, com.prirotor.mdvr.direct.R.id.layout_loadig, "field 'mLayoutLoadig'", FrameLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TopView12DotsBsdCalibrationActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of running the teardown
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mImage = null;
    target.btnDefault = null;
    target.mLayoutLoadig = null;
    target.mConstraintLayout = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
  }
}
