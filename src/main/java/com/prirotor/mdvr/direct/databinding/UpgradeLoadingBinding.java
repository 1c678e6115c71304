/*
 * Gives typed access to a RelativeLayout root holding an ImageView, a ProgressBar and two
 * TextViews. inflate creates and optionally attaches the hierarchy, then calls bind. bind looks up
 * the four children in declaration order, throws at the first miss, and otherwise returns a
 * binding whose fields are all non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class UpgradeLoadingBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, unlike the LinearLayout roots of the neighbouring bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backToLoginImageview;

  @NonNull
  public final TextView progressValueTextview;

  @NonNull
  public final ProgressBar upgradeProgressbar;

  @NonNull
  public final TextView upgradeTipInfoTextview;

  /**
   * The constructor is private and only bind calls it. The two TextView parameters could be
   * swapped without a compile error, so keep the argument order in bind in step with this list.
   */
  private UpgradeLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backToLoginImageview, @NonNull TextView progressValueTextview,
      @NonNull ProgressBar upgradeProgressbar, @NonNull TextView upgradeTipInfoTextview) {
    this.rootView = rootView;
    this.backToLoginImageview = backToLoginImageview;
    this.progressValueTextview = progressValueTextview;
    this.upgradeProgressbar = upgradeProgressbar;
    this.upgradeTipInfoTextview = upgradeTipInfoTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the inflated RelativeLayout as the return value. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLoadingBinding bind(@NonNull View rootView) {
    // missingId holds the name of the field whose view is looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "backToLoginImageview";
      // missingId is set before each lookup, so a break always names the view being searched at
      // that moment.
      ImageView backToLoginImageview = rootView.findViewById(R.id.back_to_login_imageview);
      if (backToLoginImageview == null) {
        break missingId;
      }

      missingId = "progressValueTextview";
      TextView progressValueTextview = rootView.findViewById(R.id.progress_value_textview);
      if (progressValueTextview == null) {
        break missingId;
      }

      missingId = "upgradeProgressbar";
      ProgressBar upgradeProgressbar = rootView.findViewById(R.id.upgrade_progressbar);
      if (upgradeProgressbar == null) {
        break missingId;
      }

      missingId = "upgradeTipInfoTextview";
      TextView upgradeTipInfoTextview = rootView.findViewById(R.id.upgrade_tip_info_textview);
      if (upgradeTipInfoTextview == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. A root of any class other than
      // RelativeLayout throws ClassCastException.
      return new UpgradeLoadingBinding((RelativeLayout) rootView, backToLoginImageview,
          progressValueTextview, upgradeProgressbar, upgradeTipInfoTextview);
    }
    // Example: if back_to_login_imageview and progress_value_textview exist but
    // upgrade_progressbar does not, the message is "Missing required view with ID:
    // upgradeProgressbar", and the last lookup is skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
