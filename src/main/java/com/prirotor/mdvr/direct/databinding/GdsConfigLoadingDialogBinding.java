/*
 * Gives typed access to the views of the gds_config_loading_dialog layout: a LinearLayout root
 * with a button, a progress bar inside a nested LinearLayout, and two text views. The inflate
 * methods create the layout and hand its root to bind, which finds all five children by id and
 * either builds the immutable binding or throws for the first view that is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Only reachable through bind, because the constructor is private.
 */
public final class GdsConfigLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backToLoginButton;

  @NonNull
  public final TextView progressValueTextview;

  @NonNull
  public final LinearLayout upgradeProgressLinearlayout;

  @NonNull
  public final ProgressBar upgradeProgressbar;

  @NonNull
  public final TextView upgradeTipInfoTextview;

  /**
   * Stores the five children that bind found and checked against null.
   */
  private GdsConfigLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button backToLoginButton, @NonNull TextView progressValueTextview,
      @NonNull LinearLayout upgradeProgressLinearlayout, @NonNull ProgressBar upgradeProgressbar,
      @NonNull TextView upgradeTipInfoTextview) {
    this.rootView = rootView;
    this.backToLoginButton = backToLoginButton;
    this.progressValueTextview = progressValueTextview;
    this.upgradeProgressLinearlayout = upgradeProgressLinearlayout;
    this.upgradeProgressbar = upgradeProgressbar;
    this.upgradeTipInfoTextview = upgradeTipInfoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static GdsConfigLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsConfigLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view. When attachToParent is
    // true, parent must then be non-null for the addView below.
    View root = inflater.inflate(R.layout.gds_config_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsConfigLoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    int id;
    String missingId;
    // All five lookups must succeed to reach the return. Otherwise the first missing view, in
    // field order, is the one named by the exception.
    missingId: {
      id = R.id.back_to_login_button;
      missingId = "backToLoginButton";
      Button backToLoginButton = rootView.findViewById(id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.progress_value_textview;
      missingId = "progressValueTextview";
      TextView progressValueTextview = rootView.findViewById(id);
      if (progressValueTextview == null) {
        break missingId;
      }

      id = R.id.upgrade_progress_linearlayout;
      missingId = "upgradeProgressLinearlayout";
      LinearLayout upgradeProgressLinearlayout = rootView.findViewById(id);
      if (upgradeProgressLinearlayout == null) {
        break missingId;
      }

      id = R.id.upgrade_progressbar;
      missingId = "upgradeProgressbar";
      ProgressBar upgradeProgressbar = rootView.findViewById(id);
      if (upgradeProgressbar == null) {
        break missingId;
      }

      id = R.id.upgrade_tip_info_textview;
      missingId = "upgradeTipInfoTextview";
      TextView upgradeTipInfoTextview = rootView.findViewById(id);
      if (upgradeTipInfoTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new GdsConfigLoadingDialogBinding((LinearLayout) rootView, backToLoginButton,
          progressValueTextview, upgradeProgressLinearlayout, upgradeProgressbar,
          upgradeTipInfoTextview);
    }
    // For example, a missing upgrade_progressbar view produces "Missing required view with ID:
    // upgradeProgressbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
