/*
 * Binds Dsm_3_PreviewActivity's preview surface, guideline and three buttons from its layout and
 * routes the buttons' clicks to onViewClicked; unbind reverses this. The Complete button, id
 * btn_complete, is stored in the field mBtnNext. Views without a click handler are only found and
 * type-checked. Each clickable view is also kept in a private field so unbind can detach its
 * listener. A second unbind throws.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

@SuppressWarnings("ALL")
public class Dsm_3_PreviewActivity_ViewBinding implements Unbinder {
  private Dsm_3_PreviewActivity target;

  /**
   * Held only so unbind can clear this button's listener; the same holds for the next two fields.
   */
  private View view2131230866;

  private View view2131230913;

  private View view2131230850;

  @UiThread
  public Dsm_3_PreviewActivity_ViewBinding(Dsm_3_PreviewActivity target) {
    // Finds ids under the window's decor view, which is the root of the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dsm_3_PreviewActivity_ViewBinding(final Dsm_3_PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Written to the subclass field, which shadows the base class field; the activity copies it
    // across in initViews.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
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
    // A missing id, or a view of another class, fails here with an exception whose message names
    // the field, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_complete, "field 'mBtnNext'", Button.class);
    view2131230850 = view;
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
    Dsm_3_PreviewActivity target = this.target;
    // target doubles as the bound/unbound flag: it is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    // The listeners captured target, so removing them keeps the buttons from holding on to the
    // activity.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
