/*
 * Binds the device_playback_linkage layout, rooted at a FrameLayout, to typed references for a
 * ViewPager, two TextViews, a RelativeLayout and a FrameLayout container. The inflate overloads
 * build the tree and delegate to bind. bind looks each view up by ID in declaration order and
 * either returns a binding whose fields are all non-null or throws a NullPointerException carrying
 * the name of the first absent field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DevicePlaybackLinkageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RelativeLayout playbackAudioChannelRelativelayout;

  public final FrameLayout playbackLinkageChartContainer;

  /**
   * This is the android.support.v4 ViewPager, so the view at R.id.playback_linkage_pager must be
   * that class or a subclass, not the androidx one, for the cast in bind to succeed.
   */
  public final ViewPager playbackLinkagePager;

  public final TextView textFps;

  public final TextView textTouch;

  private DevicePlaybackLinkageBinding(FrameLayout rootView,
      RelativeLayout playbackAudioChannelRelativelayout,
      FrameLayout playbackLinkageChartContainer,
      ViewPager playbackLinkagePager, TextView textFps,
      TextView textTouch) {
    this.rootView = rootView;
    this.playbackAudioChannelRelativelayout = playbackAudioChannelRelativelayout;
    this.playbackLinkageChartContainer = playbackLinkageChartContainer;
    this.playbackLinkagePager = playbackLinkagePager;
    this.textFps = textFps;
    this.textTouch = textTouch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DevicePlaybackLinkageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePlaybackLinkageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view; with attachToParent true, addView is
    // called here before bind, so the view stays in parent even if bind then throws.
    View root = inflater.inflate(R.layout.device_playback_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DevicePlaybackLinkageBinding bind(View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    missingId: {
      missingId = "playbackAudioChannelRelativelayout";
      RelativeLayout playbackAudioChannelRelativelayout = (RelativeLayout) rootView.findViewById(R.id.playback_audio_channel_relativelayout);
      if (playbackAudioChannelRelativelayout == null) {
        break missingId;
      }

      missingId = "playbackLinkageChartContainer";
      FrameLayout playbackLinkageChartContainer = (FrameLayout) rootView.findViewById(R.id.playback_linkage_chart_container);
      if (playbackLinkageChartContainer == null) {
        break missingId;
      }

      missingId = "playbackLinkagePager";
      ViewPager playbackLinkagePager = (ViewPager) rootView.findViewById(R.id.playback_linkage_pager);
      if (playbackLinkagePager == null) {
        break missingId;
      }

      missingId = "textFps";
      TextView textFps = (TextView) rootView.findViewById(R.id.text_fps);
      if (textFps == null) {
        break missingId;
      }

      missingId = "textTouch";
      TextView textTouch = (TextView) rootView.findViewById(R.id.text_touch);
      if (textTouch == null) {
        break missingId;
      }

      return new DevicePlaybackLinkageBinding((FrameLayout) rootView,
          playbackAudioChannelRelativelayout, playbackLinkageChartContainer, playbackLinkagePager,
          textFps, textTouch);
    }
    // For example, if only R.id.text_touch is absent, the four earlier lookups succeed, and the
    // message ends in "textTouch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
