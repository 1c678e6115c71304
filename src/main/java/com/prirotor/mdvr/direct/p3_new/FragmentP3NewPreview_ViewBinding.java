/*
 * Connects FragmentP3NewPreview's view fields to views in its layout and routes taps on the
 * capture button to its capture method. The constructor looks up each view by id in source and
 * assigns it. A missing view, or one of the wrong type, fails at once with a message naming the
 * field. unbind reverses this: it nulls every field, detaches the capture listener and drops its
 * target, and a second call throws. Binding must happen after the layout exists, and unbind at
 * most once.
 */
package com.prirotor.mdvr.direct.p3_new;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

public class FragmentP3NewPreview_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private FragmentP3NewPreview target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View captureButtonView;

  public FragmentP3NewPreview_ViewBinding(FragmentP3NewPreview target, View source) {
    this.target = target;

    // The description string goes into the error raised when the id is absent or the view is not a
    // CrossP3NewView.
    target.crossP3NewView = Utils.findRequiredViewAsType(source, R.id.p3_icon_view, "field 'crossP3NewView'", CrossP3NewView.class);
    // findRequiredView checks only that the view exists, so p3_icon_view_shi and v_cover are bound
    // as plain Views.
    target.p3_icon_view_shi = Utils.findRequiredView(source, R.id.p3_icon_view_shi, "field 'p3_icon_view_shi'");
    target.webview_login = Utils.findRequiredViewAsType(source, R.id.webview_login, "field 'webview_login'", WebView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webView'", WebView.class);
    target.lay_sign = Utils.findRequiredViewAsType(source, R.id.lay_sign, "field 'lay_sign'", ConstraintLayout.class);
    target.rb_normal_status = Utils.findRequiredViewAsType(source, R.id.rb_normal_status, "field 'rb_normal_status'", RadioButton.class);
    target.rb_sign_status = Utils.findRequiredViewAsType(source, R.id.rb_sign_status, "field 'rb_sign_status'", RadioButton.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview_videview, "field 'mSurfaceView'", VideoSurfaceView.class);
    target.iv_def = Utils.findRequiredViewAsType(source, R.id.iv_def, "field 'iv_def'", ImageView.class);
    target.iv_capture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'iv_capture'", ImageView.class);
    target.checkbox_calibration_line = Utils.findRequiredViewAsType(source, R.id.checkbox_calibration_line, "field 'checkbox_calibration_line'", CheckBox.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.mOnBoradNum = Utils.findRequiredViewAsType(source, R.id.getonnum, "field 'mOnBoradNum'", TextView.class);
    target.mOffBoradNum = Utils.findRequiredViewAsType(source, R.id.getoffnum, "field 'mOffBoradNum'", TextView.class);
    target.mDoorStatusText = Utils.findRequiredViewAsType(source, R.id.door_status, "field 'mDoorStatusText'", TextView.class);
    target.layout_count = Utils.findRequiredViewAsType(source, R.id.layout_count, "field 'layout_count'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_calibrate_click_action = Utils.findRequiredViewAsType(source, R.id.tv_calibrate_click_action, "field 'tv_calibrate_click_action'", TextView.class);
    target.p3_preview_clear_btn = Utils.findRequiredViewAsType(source, R.id.p3_preview_clear_btn, "field 'p3_preview_clear_btn'", Button.class);
    target.v_cover = Utils.findRequiredView(source, R.id.v_cover, "field 'v_cover'");
    target.commonCalibrateImageView = Utils.findRequiredViewAsType(source, R.id.view_calibrate_show, "field 'commonCalibrateImageView'", CommonCalibrateImageView.class);
    View view = Utils.findRequiredView(source, R.id.p3_preview_capture_btn, "method 'capture'");
    captureButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // work, so a quick double tap calls capture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capture(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentP3NewPreview target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crossP3NewView = null;
    target.p3_icon_view_shi = null;
    target.webview_login = null;
    target.webView = null;
    target.lay_sign = null;
    target.rb_normal_status = null;
    target.rb_sign_status = null;
    target.mSurfaceView = null;
    target.iv_def = null;
    target.iv_capture = null;
    target.checkbox_calibration_line = null;
    target.tv_tips = null;
    target.mOnBoradNum = null;
    target.mOffBoradNum = null;
    target.mDoorStatusText = null;
    target.layout_count = null;
    target.linearLayout = null;
    target.tv_calibrate_click_action = null;
    target.p3_preview_clear_btn = null;
    target.v_cover = null;
    target.commonCalibrateImageView = null;

    // Removing the listener frees the anonymous listener's reference to target.
    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
  }
}
