/*
 * Binds the gds_ab layout: an image view and two text views under a LinearLayout root. inflate
 * creates the tree and hands it to bind. bind finds the three children by ID and returns them with
 * the root, or throws a NullPointerException naming the first one it cannot find.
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

public final class GdsAbBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView abMoreImageview;

  public final TextView essidTextview;

  public final TextView textView1;

  private GdsAbBinding(LinearLayout rootView, ImageView abMoreImageview,
      TextView essidTextview, TextView textView1) {
    this.rootView = rootView;
    this.abMoreImageview = abMoreImageview;
    this.essidTextview = essidTextview;
    this.textView1 = textView1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GdsAbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GdsAbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so bind receives the gds_ab root itself; the addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.gds_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GdsAbBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "abMoreImageview";
      ImageView abMoreImageview = (ImageView) rootView.findViewById(R.id.ab_more_imageview);
      if (abMoreImageview == null) {
        break missingId;
      }

      missingId = "essidTextview";
      TextView essidTextview = (TextView) rootView.findViewById(R.id.essid_textview);
      if (essidTextview == null) {
        break missingId;
      }

      missingId = "textView1";
      // findViewById returns the first view with this ID in the subtree, so if the tree holds more
      // than one textView1, only one is kept.
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      return new GdsAbBinding((LinearLayout) rootView, abMoreImageview, essidTextview, textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
