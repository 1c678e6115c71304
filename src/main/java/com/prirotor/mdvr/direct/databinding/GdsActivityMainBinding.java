/*
 * Binds a FrameLayout-rooted tree from R.layout.gds_activity_main and exposes eight child views of
 * mixed types as non-null typed fields. inflate loads the layout and passes the root to bind. bind
 * resolves the eight children in the same order as the fields and constructs the binding, or
 * throws NullPointerException naming the first one absent. getRoot returns the root FrameLayout
 * itself.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class GdsActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityMainNetstateErrorImg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView mainGdsGradeTv;

  @NonNull
  public final ProgressBar mainGdsProgressbar;

  @NonNull
  public final RelativeLayout mainGdsUpgradeLoading;

  @NonNull
  public final RelativeLayout networkStateRl;

  @NonNull
  public final TextView networkStatusTv;

  @NonNull
  public final LinearLayout shangmian;

  private GdsActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityMainNetstateErrorImg, @NonNull FrameLayout container,
      @NonNull TextView mainGdsGradeTv, @NonNull ProgressBar mainGdsProgressbar,
      @NonNull RelativeLayout mainGdsUpgradeLoading, @NonNull RelativeLayout networkStateRl,
      @NonNull TextView networkStatusTv, @NonNull LinearLayout shangmian) {
    this.rootView = rootView;
    this.activityMainNetstateErrorImg = activityMainNetstateErrorImg;
    this.container = container;
    this.mainGdsGradeTv = mainGdsGradeTv;
    this.mainGdsProgressbar = mainGdsProgressbar;
    this.mainGdsUpgradeLoading = mainGdsUpgradeLoading;
    this.networkStateRl = networkStateRl;
    this.networkStatusTv = networkStatusTv;
    this.shangmian = shangmian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned root is the inflated view, and a non-null
    // parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.gds_activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "activityMainNetstateErrorImg";
      // Each lookup updates missingId first, so a break always leaves the name of the view just
      // searched for.
      ImageView activityMainNetstateErrorImg = rootView.findViewById(R.id.activity_main_netstate_error_img);
      if (activityMainNetstateErrorImg == null) {
        break missingId;
      }

      missingId = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "mainGdsGradeTv";
      TextView mainGdsGradeTv = rootView.findViewById(R.id.main_gds_grade_tv);
      if (mainGdsGradeTv == null) {
        break missingId;
      }

      missingId = "mainGdsProgressbar";
      ProgressBar mainGdsProgressbar = rootView.findViewById(R.id.main_gds_progressbar);
      if (mainGdsProgressbar == null) {
        break missingId;
      }

      missingId = "mainGdsUpgradeLoading";
      RelativeLayout mainGdsUpgradeLoading = rootView.findViewById(R.id.main_gds_upgrade_loading);
      if (mainGdsUpgradeLoading == null) {
        break missingId;
      }

      missingId = "networkStateRl";
      RelativeLayout networkStateRl = rootView.findViewById(R.id.network_state_rl);
      if (networkStateRl == null) {
        break missingId;
      }

      missingId = "networkStatusTv";
      TextView networkStatusTv = rootView.findViewById(R.id.network_status_tv);
      if (networkStatusTv == null) {
        break missingId;
      }

      missingId = "shangmian";
      LinearLayout shangmian = rootView.findViewById(R.id.shangmian);
      if (shangmian == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed. A root of another
      // class passes the lookups and then throws ClassCastException here.
      return new GdsActivityMainBinding((FrameLayout) rootView, activityMainNetstateErrorImg,
          container, mainGdsGradeTv, mainGdsProgressbar, mainGdsUpgradeLoading, networkStateRl,
          networkStatusTv, shangmian);
    }
    // If the first six views resolve but network_status_tv is absent, missingId holds
    // "networkStatusTv" and the message is "Missing required view with ID: networkStatusTv";
    // shangmian is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
