/*
 * Attaches Adas_3_ImageExampleActivity's three buttons, example image and constraint layout to its
 * layout. Each button gets a debouncing listener that calls onViewClicked. All three buttons are
 * bound and get listeners, even though the activity hides two of them. unbind nulls all five
 * fields and removes the listeners, and it may run only once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_3_ImageExampleActivity_ViewBinding implements Unbinder {
  private Adas_3_ImageExampleActivity target;

  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;

  @UiThread
  public Adas_3_ImageExampleActivity_ViewBinding(Adas_3_ImageExampleActivity target) {
    // The decor view is the search root, so lookups cover everything the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adas_3_ImageExampleActivity_ViewBinding(final Adas_3_ImageExampleActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws with this description, which names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    // The listener captures target, so it keeps the activity reachable from the button until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener. initViews reads both of them, to set the image and to
    // re-centre Previous.
    target.mImageEg = Utils.findRequiredViewAsType(source, R.id.image_eg, "field 'mImageEg'", ImageView.class);
    target.mLayoutConstraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mLayoutConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Adas_3_ImageExampleActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mImageEg = null;
    target.mLayoutConstraint = null;

    // Removing each listener before dropping the kept view cuts the button's path back to the
    // activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
