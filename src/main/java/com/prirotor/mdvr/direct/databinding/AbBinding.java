/*
 * Gives typed access to the three required child views of the ab layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also take a view inflated
 * elsewhere. bind looks up each child by id in a fixed order and builds the instance only if all
 * three are found; otherwise it throws a NullPointerException naming the first absent field.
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

public final class AbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abMoreImageview;

  @NonNull
  public final TextView mdvrEssidTextview;

  @NonNull
  public final TextView textView1;

  private AbBinding(@NonNull LinearLayout rootView, @NonNull ImageView abMoreImageview,
      @NonNull TextView mdvrEssidTextview, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.abMoreImageview = abMoreImageview;
    this.mdvrEssidTextview = mdvrEssidTextview;
    this.textView1 = textView1;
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
  public static AbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller attaches
    // the view to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflater never attaches the view; attaching happens by hand afterwards, so root must be
    // non-null whenever attachToRoot is true.
    View rootView = inflater.inflate(R.layout.ab, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified View to a new instance of {@link AbBinding}.
   */
  @NonNull
  public static AbBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Each break leaves the labelled block before the return, so the throw below reports the name
    // assigned last, e.g. "mdvrEssidTextview" if only that lookup fails.
    missingId: {
      missingId = "abMoreImageview";
      ImageView abMoreImageview = rootView.findViewById(R.id.ab_more_imageview);
      if (abMoreImageview == null) {
        break missingId;
      }

      missingId = "mdvrEssidTextview";
      TextView mdvrEssidTextview = rootView.findViewById(R.id.mdvr_essid_textview);
      if (mdvrEssidTextview == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new AbBinding((LinearLayout) rootView, abMoreImageview, mdvrEssidTextview, textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
