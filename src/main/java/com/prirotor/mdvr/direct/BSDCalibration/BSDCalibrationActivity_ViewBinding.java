/*
 * Connects BSDCalibrationActivity's view fields to the views in its layout and routes clicks on
 * the four arrows and the back and save buttons to onViewClicked. The constructor looks up each id
 * under the given root, casts it to the field's type and keeps every clickable view in its own
 * field. unbind clears the activity fields, removes those click listeners and drops the
 * references, and may run only once.
 */
package com.prirotor.mdvr.direct.BSDCalibration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class BSDCalibrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private BSDCalibrationActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the five fields below
   * serve the same purpose.
   */
  private View view2131231457;

  private View view2131231455;

  private View view2131231456;

  private View view2131231454;

  private View view2131230845;

  private View view2131230920;

  public BSDCalibrationActivity_ViewBinding(BSDCalibrationActivity target) {
    // Uses the activity's window decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BSDCalibrationActivity_ViewBinding(final BSDCalibrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.img_up, "field 'mImgUp' and method 'onViewClicked'");
    target.mImgUp = Utils.castView(view, R.id.img_up, "field 'mImgUp'", ImageView.class);
    view2131231457 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // callback has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    view2131231455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view2131231456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "field 'mImgDown' and method 'onViewClicked'");
    target.mImgDown = Utils.castView(view, R.id.img_down, "field 'mImgDown'", ImageView.class);
    view2131231454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view and the loading overlay get no click listener, so no view field is kept for
    // them.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", BSDCalibrationImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230845 = view;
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
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loadig, "field 'mLayoutLoading'");
  }

  @Override
  public void unbind() {
    BSDCalibrationActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUp = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mImgDown = null;
    target.mImage = null;
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mLayoutLoading = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
  }
}
