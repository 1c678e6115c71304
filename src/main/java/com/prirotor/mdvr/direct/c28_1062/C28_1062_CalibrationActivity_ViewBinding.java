/*
 * Connects C28_1062_CalibrationActivity to its layout. Each bound field is looked up by id in a
 * source view, type-checked and assigned. The back, save and default buttons get click listeners
 * that forward to onViewClicked. unbind undoes this once, clearing fields and listeners, and a
 * second call throws.
 */
package com.prirotor.mdvr.direct.c28_1062;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

public class C28_1062_CalibrationActivity_ViewBinding implements Unbinder {
  private C28_1062_CalibrationActivity target;

  /**
   * view2131230845, view2131230920 and view2131230855 keep the back, save and default buttons, so
   * unbind can still remove their listeners after the activity's fields are cleared.
   */
  private View view2131230845;

  private View view2131230920;

  private View view2131230855;

  @UiThread
  public C28_1062_CalibrationActivity_ViewBinding(C28_1062_CalibrationActivity target) {
    // Searches for views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C28_1062_CalibrationActivity_ViewBinding(final C28_1062_CalibrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view has another type, so layout ids and field types must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230845 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap cannot run onViewClicked twice, such as sending a double save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CommonCalibrateImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutLoadig = Utils.findRequiredViewAsType(source, R.id.layout_loadig, "field 'mLayoutLoadig'", FrameLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'mTextHeight'", TextView.class);
    target.mTextRange = Utils.findRequiredViewAsType(source, R.id.text_range, "field 'mTextRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C28_1062_CalibrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mImage = null;
    target.btnDefault = null;
    target.mLayoutLoadig = null;
    target.mConstraintLayout = null;
    target.mTextHeight = null;
    target.mTextRange = null;

    // Removing the listeners stops the buttons from holding the activity through their click
    // callbacks.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
