/*
 * Gives typed access to the views of the playback_linkage_chart layout, which has a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind looks up five
 * required views by id in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first view it could not find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.SpeedChartView;

public final class PlaybackLinkageChartBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. getRoot returns it so the caller can
   * place the whole tree on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpeedChartView chart;

  @NonNull
  public final Button playbackChartBackBtn;

  @NonNull
  public final ImageView playbackChartBackImageview;

  @NonNull
  public final LinearLayout playbackChartBackLinearlayout;

  @NonNull
  public final ProgressBar progressbar;

  private PlaybackLinkageChartBinding(@NonNull LinearLayout rootView,
      @NonNull SpeedChartView chart, @NonNull Button playbackChartBackBtn,
      @NonNull ImageView playbackChartBackImageview,
      @NonNull LinearLayout playbackChartBackLinearlayout, @NonNull ProgressBar progressbar) {
    // Only bind calls this constructor, and only after every lookup returned non-null, so each
    // public field is set to a real view.
    this.rootView = rootView;
    this.chart = chart;
    this.playbackChartBackBtn = playbackChartBackBtn;
    this.playbackChartBackImageview = playbackChartBackImageview;
    this.playbackChartBackLinearlayout = playbackChartBackLinearlayout;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackLinkageChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to build layout params
    // from, and nothing is attached. The caller adds getRoot() to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackLinkageChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it. Attaching happens next, only on request, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.playback_linkage_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackLinkageChartBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and field name before its lookup, so the first null breaks out with
    // missingId naming that view. For example, a tree without playback_chart_back_btn ends in
    // "Missing required view with ID: playbackChartBackBtn", and the later lookups are skipped.
    missingId: {
      id = R.id.chart;
      missingId = "chart";
      SpeedChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.playback_chart_back_btn;
      missingId = "playbackChartBackBtn";
      Button playbackChartBackBtn = rootView.findViewById(id);
      if (playbackChartBackBtn == null) {
        break missingId;
      }

      id = R.id.playback_chart_back_imageview;
      missingId = "playbackChartBackImageview";
      ImageView playbackChartBackImageview = rootView.findViewById(id);
      if (playbackChartBackImageview == null) {
        break missingId;
      }

      id = R.id.playback_chart_back_linearlayout;
      missingId = "playbackChartBackLinearlayout";
      LinearLayout playbackChartBackLinearlayout = rootView.findViewById(id);
      if (playbackChartBackLinearlayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      return new PlaybackLinkageChartBinding((LinearLayout) rootView, chart, playbackChartBackBtn,
          playbackChartBackImageview, playbackChartBackLinearlayout, progressbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
