/*
 * Connects the five view fields of BasePreFragment to views found by id in a source view, and
 * later clears them. The constructor looks up each view as a required view of the given type.
 * unbind nulls the same fields so the fragment no longer holds the views.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetor.video.view.IconLayout;
import com.seldetor.video.view.IndicatorView;
import com.seldetor.video.view.VideoLayout;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.VideoFrameLayout;

public class BasePreFragment_ViewBinding implements Unbinder {
  private BasePreFragment target;

  public BasePreFragment_ViewBinding(BasePreFragment target, View source) {
    this.target = target;

    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.id_indicator, "field 'mIndicatorView'", IndicatorView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", VideoLayout.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'mIconLayout'", IconLayout.class);
    target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'mVideoFrameLayout'", VideoFrameLayout.class);
    target.mParentFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mParentFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BasePreFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mVideoLayout = null;
    target.mIconLayout = null;
    target.mVideoFrameLayout = null;
    target.mParentFrameLayout = null;
  }
}
