/*
 * Binds the ab_tab_playback layout, a LinearLayout root with an ImageView and a TextView child, to
 * typed public fields. inflate creates the hierarchy detached, optionally adds it to the given
 * parent, then delegates to bind. bind can also be used on its own for a view that already holds
 * these ids.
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

public final class AbTabPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abTabPlaybackImageview;

  @NonNull
  public final TextView abTabPlaybackTextview;

  /**
   * The constructor is private, so bind is the only source of instances and every field is
   * non-null once constructed.
   */
  private AbTabPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView abTabPlaybackImageview, @NonNull TextView abTabPlaybackTextview) {
    this.rootView = rootView;
    this.abTabPlaybackImageview = abTabPlaybackImageview;
    this.abTabPlaybackTextview = abTabPlaybackTextview;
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
  public static AbTabPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.ab_tab_playback, root, false);
    // When attachToRoot is true, root must be non-null, because this branch calls addView on it.
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified View to a new instance of {@link AbTabPlaybackBinding}.
   */
  @NonNull
  public static AbTabPlaybackBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // A failed lookup breaks out with missingId naming that view; e.g. a missing
    // ab_tab_playback_textview gives a message ending in "abTabPlaybackTextview".
    missingId: {
      missingId = "abTabPlaybackImageview";
      ImageView abTabPlaybackImageview = rootView.findViewById(R.id.ab_tab_playback_imageview);
      if (abTabPlaybackImageview == null) {
        break missingId;
      }

      missingId = "abTabPlaybackTextview";
      TextView abTabPlaybackTextview = rootView.findViewById(R.id.ab_tab_playback_textview);
      if (abTabPlaybackTextview == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless bind was given a LinearLayout.
      return new AbTabPlaybackBinding((LinearLayout) rootView, abTabPlaybackImageview,
          abTabPlaybackTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
