/*
 * Binds Dsm_choose_channel_PreviewActivity's preview, guideline, three buttons, channel scroll
 * strip, radio group and tip text from its layout, and sends the buttons' clicks to onViewClicked.
 * The Calibration button, id btn_calibration, is stored in the field mBtnNext. Clickable views are
 * also held in private fields so unbind can strip their listeners. unbind nulls all eight bound
 * fields and throws if it is called twice.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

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

@SuppressWarnings("ALL")
public class Dsm_choose_channel_PreviewActivity_ViewBinding implements Unbinder {
  private Dsm_choose_channel_PreviewActivity target;

  private View view2131230866;

  private View view2131230913;

  /**
   * Calibration button, kept only so unbind can detach its listener; the two fields above play the
   * same role for Exit and Previous.
   */
  private View view2131230845;

  @UiThread
  public Dsm_choose_channel_PreviewActivity_ViewBinding(Dsm_choose_channel_PreviewActivity target) {
    // Uses the decor view as the search root, which covers every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dsm_choose_channel_PreviewActivity_ViewBinding(final Dsm_choose_channel_PreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // These writes go to the subclass fields. initViews later copies the preview, scroll view and
    // radio group into the base class fields.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230866 = view;
    // All three buttons get a debouncing listener that forwards to the same onViewClicked, which
    // then dispatches on the view id.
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
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups: a missing id or a wrong view type throws, with the quoted field name in
    // the message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextTopTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTopTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dsm_choose_channel_PreviewActivity target = this.target;
    // Bindings can be cleared only once; target is set to null next, so any repeat call ends here.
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

    // Removing each listener also drops the reference to target that the anonymous class captured.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
