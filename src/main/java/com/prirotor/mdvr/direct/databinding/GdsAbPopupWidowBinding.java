/*
 * Binds the gds_ab_popup_widow layout, a LinearLayout whose children include four LinearLayout
 * rows, two image views and a text view. inflate builds the tree and passes the root to bind,
 * which looks the seven children up by ID in a fixed order. The binding is constructed only when
 * all seven are present; otherwise bind throws a NullPointerException naming the first missing
 * field. Callers reach the rows through the public final fields and the whole tree through
 * getRoot.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class GdsAbPopupWidowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout aboutLinearLayout;

  public final LinearLayout helpLinearLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout logoutLinearLayout;

  public final LinearLayout settingLinearLayout;

  public final TextView textView1;

  private GdsAbPopupWidowBinding(LinearLayout rootView,
      LinearLayout aboutLinearLayout, LinearLayout helpLinearLayout,
      ImageView imageView1, ImageView imageView2,
      LinearLayout logoutLinearLayout, LinearLayout settingLinearLayout,
      TextView textView1) {
    this.rootView = rootView;
    this.aboutLinearLayout = aboutLinearLayout;
    this.helpLinearLayout = helpLinearLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.logoutLinearLayout = logoutLinearLayout;
    this.settingLinearLayout = settingLinearLayout;
    this.textView1 = textView1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout params and stays detached until the
   * caller adds getRoot() somewhere.
   */
  public static GdsAbPopupWidowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GdsAbPopupWidowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gds_ab_popup_widow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GdsAbPopupWidowBinding bind(View rootView) {
    String missingId;
    // missingId always names the lookup in progress, so breaking out reports that field; e.g.
    // without imageView2, the first three lookups succeed and the message ends in "imageView2".
    missingId: {
      missingId = "aboutLinearLayout";
      LinearLayout aboutLinearLayout = (LinearLayout) rootView.findViewById(R.id.about_linearLayout);
      if (aboutLinearLayout == null) {
        break missingId;
      }

      missingId = "helpLinearLayout";
      LinearLayout helpLinearLayout = (LinearLayout) rootView.findViewById(R.id.help_linearLayout);
      if (helpLinearLayout == null) {
        break missingId;
      }

      missingId = "imageView1";
      ImageView imageView1 = (ImageView) rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = (ImageView) rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "logoutLinearLayout";
      LinearLayout logoutLinearLayout = (LinearLayout) rootView.findViewById(R.id.logout_linearLayout);
      if (logoutLinearLayout == null) {
        break missingId;
      }

      missingId = "settingLinearLayout";
      LinearLayout settingLinearLayout = (LinearLayout) rootView.findViewById(R.id.setting_linearLayout);
      if (settingLinearLayout == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Every argument here was checked non-null above; only the root cast can still fail, with
      // ClassCastException, if the root is not a LinearLayout.
      return new GdsAbPopupWidowBinding((LinearLayout) rootView, aboutLinearLayout,
          helpLinearLayout, imageView1, imageView2, logoutLinearLayout, settingLinearLayout,
          textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
