/*
 * Gives typed access to the views of the playback_storage_type_popup_widow layout: a LinearLayout
 * root holding an ImageView, three LinearLayouts and two TextViews. inflate builds the tree and
 * hands its root to bind. bind checks six ids in order and returns a holder with every field
 * non-null, or throws naming the first one it lacks.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class PlaybackStorageTypePopupWidowBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout and returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under divider_protect_storage, typed as ImageView. bind fails with ClassCastException
   * if the layout uses another view type for that id.
   */
  @NonNull
  public final ImageView dividerProtectStorage;

  @NonNull
  public final LinearLayout storageMainTypeLinearLayout;

  @NonNull
  public final LinearLayout storageProtectTypeLinearLayout;

  @NonNull
  public final LinearLayout storageSubTypeLinearLayout;

  /**
   * This field is resolved through R.id.textView1, the same constant
   * PlaybackVideoTypePopupWidowBinding uses. Each bind searches only its own root, so the two
   * holders pick up their own views.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private PlaybackStorageTypePopupWidowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dividerProtectStorage,
      @NonNull LinearLayout storageMainTypeLinearLayout,
      @NonNull LinearLayout storageProtectTypeLinearLayout,
      @NonNull LinearLayout storageSubTypeLinearLayout, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    // This constructor is called only from bind, after all six lookups returned non-null, so the
    // @NonNull fields hold real views.
    this.rootView = rootView;
    this.dividerProtectStorage = dividerProtectStorage;
    this.storageMainTypeLinearLayout = storageMainTypeLinearLayout;
    this.storageProtectTypeLinearLayout = storageProtectTypeLinearLayout;
    this.storageSubTypeLinearLayout = storageSubTypeLinearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackStorageTypePopupWidowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching. The returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackStorageTypePopupWidowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.playback_storage_type_popup_widow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackStorageTypePopupWidowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before looking up the view, so breaking out on the first
    // null leaves them describing that view. For example, if storage_sub_type_linearLayout is
    // missing, the textView lookups are skipped and the message names storageSubTypeLinearLayout.
    missingId: {
      id = R.id.divider_protect_storage;
      missingId = "dividerProtectStorage";
      ImageView dividerProtectStorage = rootView.findViewById(id);
      if (dividerProtectStorage == null) {
        break missingId;
      }

      id = R.id.storage_main_type_linearLayout;
      missingId = "storageMainTypeLinearLayout";
      LinearLayout storageMainTypeLinearLayout = rootView.findViewById(id);
      if (storageMainTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.storage_protect_type_linearLayout;
      missingId = "storageProtectTypeLinearLayout";
      LinearLayout storageProtectTypeLinearLayout = rootView.findViewById(id);
      if (storageProtectTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.storage_sub_type_linearLayout;
      missingId = "storageSubTypeLinearLayout";
      LinearLayout storageSubTypeLinearLayout = rootView.findViewById(id);
      if (storageSubTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      missingId = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      missingId = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs the layout's root view, not a child.
      return new PlaybackStorageTypePopupWidowBinding((LinearLayout) rootView, dividerProtectStorage,
          storageMainTypeLinearLayout, storageProtectTypeLinearLayout, storageSubTypeLinearLayout,
          textView1, textView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
