/*
 * Wraps the gds_ab_tab_params layout, a LinearLayout root with one required text view. inflate
 * builds the tree, and bind looks the text view up, returning a binding or throwing a
 * NullPointerException naming abTabParamsTextview when it is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class GdsAbTabParamsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView abTabParamsTextview;

  private GdsAbTabParamsBinding(LinearLayout rootView,
      TextView abTabParamsTextview) {
    this.rootView = rootView;
    this.abTabParamsTextview = abTabParamsTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GdsAbTabParamsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GdsAbTabParamsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; when attachToParent
    // is true it is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.gds_ab_tab_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GdsAbTabParamsBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "abTabParamsTextview";
      TextView abTabParamsTextview = (TextView) rootView.findViewById(R.id.ab_tab_params_textview);
      if (abTabParamsTextview == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new GdsAbTabParamsBinding((LinearLayout) rootView, abTabParamsTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
