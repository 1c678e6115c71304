/*
 * Binds one Wi-Fi list item layout: a LinearLayout root holding two ImageViews and a TextView
 * found by ID. Each inflate call builds a new view tree and a new binding for it. bind finds
 * wifiSignalIv, wifiSignalLock and wifiSsidTv in that order and throws NullPointerException naming
 * the first one missing.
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

public final class WifiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.wifi_signal_iv; the view with that ID must be an ImageView.
   */
  @NonNull
  public final ImageView wifiSignalIv;

  @NonNull
  public final ImageView wifiSignalLock;

  @NonNull
  public final TextView wifiSsidTv;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private WifiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView wifiSignalIv,
      @NonNull ImageView wifiSignalLock, @NonNull TextView wifiSsidTv) {
    this.rootView = rootView;
    this.wifiSignalIv = wifiSignalIv;
    this.wifiSignalLock = wifiSignalLock;
    this.wifiSsidTv = wifiSsidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Passing it lets the inflater build layout
   * params for root without attaching, so root stays the item's own LinearLayout.
   */
  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Order matters only for the error: with all three IDs missing, the message names
      // "wifiSignalIv".
      id = R.id.wifi_signal_iv;
      missingId = "wifiSignalIv";
      ImageView wifiSignalIv = rootView.findViewById(id);
      if (wifiSignalIv == null) {
        break missingId;
      }

      id = R.id.wifi_signal_lock;
      missingId = "wifiSignalLock";
      ImageView wifiSignalLock = rootView.findViewById(id);
      if (wifiSignalLock == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_tv;
      missingId = "wifiSsidTv";
      TextView wifiSsidTv = rootView.findViewById(id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout, or this cast throws.
      return new WifiItemBinding((LinearLayout) rootView, wifiSignalIv, wifiSignalLock, wifiSsidTv);
    }
    // Reached only through a break, with missingId naming the failed field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
