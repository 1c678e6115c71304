/*
 * Binds the local-list layout, rooted in a ConstraintLayout, exposing a back image, a title with
 * its container, and a list view. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, and then call bind. bind resolves the four child views and throws as soon
 * as one is missing, so a returned binding has no null fields.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a Button; bind fails at its assignment if the view with ID back is another
   * type.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final LinearLayout commonTitleLayout;

  @NonNull
  public final ListView listview;

  private FragmentLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView commonTitle, @NonNull LinearLayout commonTitleLayout,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.back = back;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.listview = listview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater so the inflated root, not the parent, comes back. A
    // true attachToParent with a null parent throws in the branch below.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // back is checked first. When back and listview are both absent, the message names back,
    // because the throw is reached on the first failed lookup.
    missingId: {
      missingName = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingName = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingName = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      // Succeeds only when the view passed to bind is a ConstraintLayout; otherwise this cast
      // throws ClassCastException.
      return new FragmentLocalBinding((ConstraintLayout) rootView, back, commonTitle,
          commonTitleLayout, listview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
