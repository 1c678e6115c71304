/*
 * Binds the view tree inflated from R.layout.refresh_top_item, giving direct references to an
 * ImageView, a ProgressBar and two TextViews under a LinearLayout root. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves the four views in order and
 * throws at the first one it cannot find, so a returned instance has all four fields set.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class RefreshTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headArrowImageView;

  @NonNull
  public final ProgressBar headProgressBar;

  @NonNull
  public final TextView refreshHint;

  @NonNull
  public final TextView refreshTime;

  private RefreshTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headArrowImageView, @NonNull ProgressBar headProgressBar,
      @NonNull TextView refreshHint, @NonNull TextView refreshTime) {
    this.rootView = rootView;
    this.headArrowImageView = headArrowImageView;
    this.headProgressBar = headProgressBar;
    this.refreshHint = refreshHint;
    this.refreshTime = refreshTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from parent and still return the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.refresh_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with head_arrowImageView and head_progressBar present but refresh_hint absent, bind
   * throws "Missing required view with ID: refreshHint" and never looks up refresh_time.
   */
  @NonNull
  public static RefreshTopItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.head_arrowImageView;
      ImageView headArrowImageView = rootView.findViewById(id);
      if (headArrowImageView == null) {
        missingId = "headArrowImageView";
        break missingId;
      }

      id = R.id.head_progressBar;
      ProgressBar headProgressBar = rootView.findViewById(id);
      if (headProgressBar == null) {
        missingId = "headProgressBar";
        break missingId;
      }

      id = R.id.refresh_hint;
      TextView refreshHint = rootView.findViewById(id);
      if (refreshHint == null) {
        missingId = "refreshHint";
        break missingId;
      }

      id = R.id.refresh_time;
      TextView refreshTime = rootView.findViewById(id);
      if (refreshTime == null) {
        missingId = "refreshTime";
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class is reported only after all
      // four IDs were found.
      return new RefreshTopItemBinding((LinearLayout) rootView, headArrowImageView, headProgressBar,
          refreshHint, refreshTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
