/*
 * Gives typed access to the views of the playback_video_type_popup_widow layout: a LinearLayout
 * root with one TextView and three LinearLayouts. inflate builds the tree and passes its root to
 * bind. bind resolves the four ids in field order and builds the holder, or throws naming the
 * first missing one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class PlaybackVideoTypePopupWidowBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is found through R.id.textView1, which PlaybackStorageTypePopupWidowBinding also
   * uses. The lookup is limited to this root's subtree, so each holder gets its own TextView.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout videoMainTypeLinearLayout;

  @NonNull
  public final LinearLayout videoPhoneTypeLinearLayout;

  @NonNull
  public final LinearLayout videoSubTypeLinearLayout;

  private PlaybackVideoTypePopupWidowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull LinearLayout videoMainTypeLinearLayout,
      @NonNull LinearLayout videoPhoneTypeLinearLayout,
      @NonNull LinearLayout videoSubTypeLinearLayout) {
    // bind calls this constructor only after all four lookups succeeded, so every field refers to
    // a live view in the root's tree.
    this.rootView = rootView;
    this.textView1 = textView1;
    this.videoMainTypeLinearLayout = videoMainTypeLinearLayout;
    this.videoPhoneTypeLinearLayout = videoPhoneTypeLinearLayout;
    this.videoSubTypeLinearLayout = videoSubTypeLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackVideoTypePopupWidowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackVideoTypePopupWidowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // addView follows only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_video_type_popup_widow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackVideoTypePopupWidowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null breaks out of this block with id and missingId still set for that view. For
    // example, a missing video_phone_type_linearLayout skips the last lookup and reports
    // videoPhoneTypeLinearLayout.
    missingId: {
      id = R.id.textView1;
      missingId = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.video_main_type_linearLayout;
      missingId = "videoMainTypeLinearLayout";
      LinearLayout videoMainTypeLinearLayout = rootView.findViewById(id);
      if (videoMainTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_phone_type_linearLayout;
      missingId = "videoPhoneTypeLinearLayout";
      LinearLayout videoPhoneTypeLinearLayout = rootView.findViewById(id);
      if (videoPhoneTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_sub_type_linearLayout;
      missingId = "videoSubTypeLinearLayout";
      LinearLayout videoSubTypeLinearLayout = rootView.findViewById(id);
      if (videoSubTypeLinearLayout == null) {
        break missingId;
      }

      return new PlaybackVideoTypePopupWidowBinding((LinearLayout) rootView, textView1,
          videoMainTypeLinearLayout, videoPhoneTypeLinearLayout, videoSubTypeLinearLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
