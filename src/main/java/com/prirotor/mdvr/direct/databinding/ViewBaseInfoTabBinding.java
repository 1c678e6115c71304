/*
 * Binds the base info tab layout: a LinearLayoutCompat root with a TextView and an ImageView found
 * by ID. Both inflate overloads load the layout and call bind. bind checks
 * baseInfoFaultCurrentHyperlink before divider1 and throws NullPointerException naming the first
 * one missing. A binding is created only when both views are found and the root is a
 * LinearLayoutCompat.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ViewBaseInfoTabBinding implements ViewBinding {
  /**
   * Typed as the support library's LinearLayoutCompat, the same type bind casts to, so getRoot
   * returns it without a further cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView baseInfoFaultCurrentHyperlink;

  /**
   * Typed ImageView, so the view with ID divider1 must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView divider1;

  private ViewBaseInfoTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView baseInfoFaultCurrentHyperlink, @NonNull ImageView divider1) {
    this.rootView = rootView;
    this.baseInfoFaultCurrentHyperlink = baseInfoFaultCurrentHyperlink;
    this.divider1 = divider1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater never attaches, so root is the
   * LinearLayoutCompat itself.
   */
  @NonNull
  public static ViewBaseInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseInfoTabBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Checked first: if both IDs are missing, the message names "baseInfoFaultCurrentHyperlink".
      id = R.id.base_info_fault_current_hyperlink;
      missingId = "baseInfoFaultCurrentHyperlink";
      TextView baseInfoFaultCurrentHyperlink = rootView.findViewById(id);
      if (baseInfoFaultCurrentHyperlink == null) {
        break missingId;
      }

      id = R.id.divider1;
      missingId = "divider1";
      ImageView divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast then requires a LinearLayoutCompat root.
      return new ViewBaseInfoTabBinding((LinearLayoutCompat) rootView, baseInfoFaultCurrentHyperlink,
          divider1);
    }
    // The message carries the field name from missingId, such as "divider1", not the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
