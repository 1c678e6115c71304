/*
 * Wraps the views of the device_log layout, a FrameLayout root holding a WebView, two LinearLayout
 * views, two TextView views and a ProgressBar, in final fields. Inflation by either overload feeds
 * the root into bind, which looks up six views by id in field order and calls the private
 * constructor only if all are found, otherwise throwing NullPointerException.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceLogBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView deviceLogWebview;

  @NonNull
  public final LinearLayout logLinearlayout;

  @NonNull
  public final TextView logPercentageTextview;

  /**
   * Declared as ProgressBar; a SeekBar in the layout would still be found, but only ProgressBar
   * methods are reachable through this field.
   */
  @NonNull
  public final ProgressBar logSeekbar;

  /**
   * Declared as LinearLayout; findViewById's result is assigned to that type, so the layout
   * element with this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout permissionDeniedFramelayout;

  @NonNull
  public final TextView textView1;

  private DeviceLogBinding(@NonNull FrameLayout rootView, @NonNull WebView deviceLogWebview,
      @NonNull LinearLayout logLinearlayout, @NonNull TextView logPercentageTextview,
      @NonNull ProgressBar logSeekbar, @NonNull LinearLayout permissionDeniedFramelayout,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.deviceLogWebview = deviceLogWebview;
    this.logLinearlayout = logLinearlayout;
    this.logPercentageTextview = logPercentageTextview;
    this.logSeekbar = logSeekbar;
    this.permissionDeniedFramelayout = permissionDeniedFramelayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned detached, without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root; the parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.device_log, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // The first lookup to fail decides the message, so a layout missing both the WebView and
      // textView1 reports deviceLogWebview.
      id = R.id.device_log_webview;
      WebView deviceLogWebview = rootView.findViewById(id);
      if (deviceLogWebview == null) {
        missingId = "deviceLogWebview";
        break missingId;
      }

      id = R.id.log_linearlayout;
      LinearLayout logLinearlayout = rootView.findViewById(id);
      if (logLinearlayout == null) {
        missingId = "logLinearlayout";
        break missingId;
      }

      id = R.id.log_percentage_textview;
      TextView logPercentageTextview = rootView.findViewById(id);
      if (logPercentageTextview == null) {
        missingId = "logPercentageTextview";
        break missingId;
      }

      id = R.id.log_seekbar;
      ProgressBar logSeekbar = rootView.findViewById(id);
      if (logSeekbar == null) {
        missingId = "logSeekbar";
        break missingId;
      }

      id = R.id.permission_denied_framelayout;
      LinearLayout permissionDeniedFramelayout = rootView.findViewById(id);
      if (permissionDeniedFramelayout == null) {
        missingId = "permissionDeniedFramelayout";
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }

      return new DeviceLogBinding((FrameLayout) rootView, deviceLogWebview, logLinearlayout,
          logPercentageTextview, logSeekbar, permissionDeniedFramelayout, textView1);
    }
    // Only reachable by a break, which always sets missingId first, so the concatenation never
    // sees an unset value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
