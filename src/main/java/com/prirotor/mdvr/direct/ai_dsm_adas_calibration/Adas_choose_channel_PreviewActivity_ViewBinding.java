/*
 * Binds Adas_choose_channel_PreviewActivity's views with ButterKnife. It fills the activity's
 * preview, guideline, three buttons, scroll view, radio group and tip fields from a root view.
 * Clicks on the exit, previous and calibration buttons are routed to onViewClicked, and unbind
 * undoes all of it. The assignments land in the activity's own fields, and its initViews passes
 * three of them on to the base preview class.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class Adas_choose_channel_PreviewActivity_ViewBinding implements Unbinder {
  private Adas_choose_channel_PreviewActivity target;

  private View view7f090309;

  private View view7f090379;

  private View view7f090306;

  @UiThread
  public Adas_choose_channel_PreviewActivity_ViewBinding(Adas_choose_channel_PreviewActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adas_choose_channel_PreviewActivity_ViewBinding(final Adas_choose_channel_PreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type. The preview must therefore be a VideoSurfaceView or a subclass of it.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id btn_calibration fills the field mBtnNext. onViewClicked tells buttons apart
    // by view id, not by field, so this pairing does not affect routing.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are only looked up, with no listener attached. The scroll view and radio group
    // are the views initViews hands to the base class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextTopTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTopTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of running twice.
    Adas_choose_channel_PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mScrollView = null;
    target.mRadioGroup = null;
    target.mTextTopTip = null;

    // Each listener captures the activity as its final target. Removing the listeners keeps these
    // views from holding the activity after unbinding.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
  }
}
