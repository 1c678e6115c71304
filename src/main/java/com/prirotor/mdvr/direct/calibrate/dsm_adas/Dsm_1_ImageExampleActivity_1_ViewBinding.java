/*
 * Wires Dsm_1_ImageExampleActivity_1 to its layout. The constructor finds each required view by
 * id, stores the three buttons, the image and the constraint layout in the activity's fields, and
 * routes every button click to onViewClicked through a debouncing listener. unbind, allowed once,
 * nulls those fields and removes the listeners.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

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

  private View view2131230866;

  private View view2131230913;

  private View view2131230890;

  public Dsm_1_ImageExampleActivity_1_ViewBinding(Dsm_1_ImageExampleActivity_1 target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_1_ImageExampleActivity_1_ViewBinding(final Dsm_1_ImageExampleActivity_1 target,
      View source) {
    this.target = target;

    View view;
    // The text names the field and method and goes into the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    // Kept so unbind can remove this listener; the other two buttons are kept the same way.
    view2131230866 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230890 = view;
    // The activity hides next, but its listener is still attached here and cleared in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageEg = Utils.findRequiredViewAsType(source, R.id.image_eg, "field 'mImageEg'", ImageView.class);
    // initViews reads mImageEg and mLayoutConstraint, so it would meet null fields if it ran
    // before this constructor.
    target.mLayoutConstraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mLayoutConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Dsm_1_ImageExampleActivity_1 target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mImageEg = null;
    target.mLayoutConstraint = null;

    // Removing the listeners as well as nulling the fields means a click after unbind no longer
    // reaches the activity.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
