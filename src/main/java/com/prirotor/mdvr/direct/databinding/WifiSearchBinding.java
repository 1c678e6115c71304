/*
 * Binds the wifi_search layout to a text view and a WifiSearchView. inflate loads the layout, then
 * bind looks up both children by ID and stores them beside the root. A binding is only built once
 * both lookups have succeeded.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.WifiSearchView;

public final class WifiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final WifiSearchView wifiSearchIv;

  private WifiSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull WifiSearchView wifiSearchIv) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.wifiSearchIv = wifiSearchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when asked. inflate(inflater) passes a null parent and
    // false, so the root is never added anywhere.
    View root = inflater.inflate(R.layout.wifi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missing child breaks out with its ID name, so the exception names the first view that
    // failed, checked in declaration order.
    missingView: {
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        missingId = "textView1";
        break missingView;
      }

      WifiSearchView wifiSearchIv = rootView.findViewById(R.id.wifi_search_iv);
      if (wifiSearchIv == null) {
        missingId = "wifiSearchIv";
        break missingView;
      }

      // This assumes the layout root is a LinearLayout; a different root type fails with
      // ClassCastException.
      return new WifiSearchBinding((LinearLayout) rootView, textView1, wifiSearchIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
