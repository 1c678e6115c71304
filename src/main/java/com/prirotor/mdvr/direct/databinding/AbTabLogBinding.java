/*
 * Wraps the ab_tab_log layout, a LinearLayout root holding one ImageView and one TextView, as a
 * binding object. Either inflate variant inflates the layout and passes it to bind. bind resolves
 * both children by id and builds an instance only if both exist.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class AbTabLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abTabLogImageview;

  @NonNull
  public final TextView abTabLogTextview;

  private AbTabLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView abTabLogImageview,
      @NonNull TextView abTabLogTextview) {
    this.rootView = rootView;
    this.abTabLogImageview = abTabLogImageview;
    this.abTabLogTextview = abTabLogTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaching is kept out of the inflater and done explicitly afterwards, so attachToRoot true
    // with a null root fails at addView.
    View rootView = inflater.inflate(R.layout.ab_tab_log, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified View to a new instance of {@link AbTabLogBinding}.
   */
  @NonNull
  public static AbTabLogBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The image is checked before the text, so when both are missing only "abTabLogImageview" is
    // reported.
    missingId: {
      missingId = "abTabLogImageview";
      ImageView abTabLogImageview = rootView.findViewById(R.id.ab_tab_log_imageview);
      if (abTabLogImageview == null) {
        break missingId;
      }

      missingId = "abTabLogTextview";
      TextView abTabLogTextview = rootView.findViewById(R.id.ab_tab_log_textview);
      if (abTabLogTextview == null) {
        break missingId;
      }

      // The cast needs the given root view to be a LinearLayout, or it throws a
      // ClassCastException.
      return new AbTabLogBinding((LinearLayout) rootView, abTabLogImageview, abTabLogTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
