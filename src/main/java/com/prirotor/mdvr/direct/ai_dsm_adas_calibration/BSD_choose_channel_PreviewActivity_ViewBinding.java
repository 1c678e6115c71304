/*
 * Butterknife binding for BSD_choose_channel_PreviewActivity. It looks up each view by id into the
 * activity's package-visible fields and routes the exit, previous and calibration buttons to the
 * activity's onViewClicked. It keeps its own references to those three buttons so that unbind can
 * detach their listeners and null every bound field. After unbind, the binding must not be unbound
 * again.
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

public class BSD_choose_channel_PreviewActivity_ViewBinding implements Unbinder {
  private BSD_choose_channel_PreviewActivity target;

  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public BSD_choose_channel_PreviewActivity_ViewBinding(
      BSD_choose_channel_PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSD_choose_channel_PreviewActivity_ViewBinding(final BSD_choose_channel_PreviewActivity target,
      View source) {
    this.target = target;

    // A required lookup: if the id is missing from the layout or has another type, Butterknife
    // throws, and the quoted field name appears in its message.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    View view;
    // One view serves both as the mBtnExit field and as the click source, so the button is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    // The button is kept in this binding as well as in the activity, because unbind nulls the
    // activity field before it removes the listener.
    btnExitView = view;
    // A debouncing listener drops a second click that arrives while one is still being handled, so
    // a double tap fires onViewClicked once.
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
    // The calibration button id is bound to the field named mBtnNext.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and radio group bound here are the ones the activity copies into its base
    // class during initViews.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTextTopTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTopTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BSD_choose_channel_PreviewActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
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

    // The listeners are cleared so the buttons stop holding references to the activity through the
    // anonymous listeners.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
