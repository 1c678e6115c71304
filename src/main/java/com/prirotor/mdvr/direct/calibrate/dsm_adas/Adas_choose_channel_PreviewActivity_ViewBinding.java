/*
 * Connects the channel-preview screen to its layout. The constructor looks up the video view,
 * guideline, channel scroll strip, radio group and tip text under a root view, without listeners.
 * It also binds the exit, previous and calibration buttons, each with a debouncing listener that
 * calls onViewClicked. unbind nulls every field, detaches the three listeners and may run only
 * once.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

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

  private View view2131230866;

  private View view2131230913;

  private View view2131230845;

  public Adas_choose_channel_PreviewActivity_ViewBinding(
      Adas_choose_channel_PreviewActivity target) {
    // Falls back to the window decor view, so the activity's content must be set first; each
    // required lookup throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public Adas_choose_channel_PreviewActivity_ViewBinding(
      final Adas_choose_channel_PreviewActivity target, View source) {
    this.target = target;

    View view;
    // The surface view, scroll view and radio group bound here are the ones initViews copies into
    // the base class, so they must be set before initViews runs.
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
    // Field name and id differ: the button with id btn_calibration lands in mBtnNext, and
    // onViewClicked matches it by btn_calibration.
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
    target.mTextTopTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTopTip'", TextView.class);
  }

  @Override
  public void unbind() {
    Adas_choose_channel_PreviewActivity target = this.target;
    // Stops a second unbind before it touches the view fields that were already cleared.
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

    // Only the three clickable views are kept and cleared; their listeners hold the activity, so
    // removing them drops that reference.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
