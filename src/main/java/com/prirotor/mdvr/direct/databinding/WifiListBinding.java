/*
 * Binds the wifi_list layout to typed fields. inflate loads the layout, bind finds the refresh
 * button and the list view by ID, and the private constructor stores them so callers reach the
 * views without further lookups. Every instance comes from bind, so a binding exists only when
 * both views were found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class WifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button wifiListRefreshBtn;

  @NonNull
  public final ListView wifiListView;

  private WifiListBinding(@NonNull LinearLayout rootView, @NonNull Button wifiListRefreshBtn,
      @NonNull ListView wifiListView) {
    this.rootView = rootView;
    this.wifiListRefreshBtn = wifiListRefreshBtn;
    this.wifiListView = wifiListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent can still supply layout
    // params. Passing attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each failed lookup record its ID name and jump to the single shared
    // throw below.
    missingView: {
      Button wifiListRefreshBtn = rootView.findViewById(R.id.wifi_list_refresh_btn);
      if (wifiListRefreshBtn == null) {
        missingId = "wifiListRefreshBtn";
        break missingView;
      }

      ListView wifiListView = rootView.findViewById(R.id.wifi_list_view);
      if (wifiListView == null) {
        missingId = "wifiListView";
        break missingView;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WifiListBinding((LinearLayout) rootView, wifiListRefreshBtn, wifiListView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
