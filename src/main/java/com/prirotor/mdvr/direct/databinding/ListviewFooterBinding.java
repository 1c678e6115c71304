/*
 * Gives typed access to the listview_footer layout, which is a LinearLayout root with one required
 * LinearLayout child. inflate inflates the layout and passes the root to bind, which requires that
 * child to be present.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  private ListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the footer's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, and a null result throws at once with
    // the fixed name footerLayout.
    LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
    if (footerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("footerLayout"));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ListviewFooterBinding((LinearLayout) rootView, footerLayout);
  }
}
