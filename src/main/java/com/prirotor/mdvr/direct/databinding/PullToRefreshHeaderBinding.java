/*
 * Wraps the pull_to_refresh_header layout, rooted in a LinearLayout, in an object that holds five
 * child views: an arrow image, a last-update text, an inner LinearLayout, a refreshing progress
 * bar and a tip text. Both inflate methods inflate the layout without attaching, attach it
 * themselves if asked, and pass the root to bind. bind looks the five IDs up in order and throws,
 * naming the first one not found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView lastUpdate;

  /**
   * This field is separate from the root: it is found under the layout ID, while the root is
   * reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar refreshing;

  @NonNull
  public final TextView tip;

  private PullToRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView lastUpdate, @NonNull LinearLayout layout, @NonNull ProgressBar refreshing,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.lastUpdate = lastUpdate;
    this.layout = layout;
    this.refreshing = refreshing;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // The checks run arrow, lastUpdate, layout, refreshing, tip. If both last_update and tip are
    // missing, the exception names only lastUpdate, because the block is left at the first null.
    missingId: {
      missingId = "arrow";
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "lastUpdate";
      TextView lastUpdate = rootView.findViewById(R.id.last_update);
      if (lastUpdate == null) {
        break missingId;
      }

      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "refreshing";
      ProgressBar refreshing = rootView.findViewById(R.id.refreshing);
      if (refreshing == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails here with a
      // ClassCastException even when all five children were found.
      return new PullToRefreshHeaderBinding((LinearLayout) rootView, arrow, lastUpdate, layout,
          refreshing, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
