/*
 * Holds typed references to the seven child views of the device_preferences layout, whose root is
 * a FrameLayout. inflate builds the tree and passes its root to bind. bind looks up each child by
 * ID in field order and builds the object only when none is null. Otherwise it throws
 * NullPointerException naming the first missing field.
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

import com.prirotor.mdvr.direct.R;

/**
 * Constructed only through bind, so each public field of an instance refers to a view found under
 * rootView.
 */
public final class DevicePreferencesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView devicePreferenceWebview;

  /**
   * Declared as a LinearLayout even though its name ends in Framelayout. bind casts to
   * LinearLayout, so only that class or a subclass passes.
   */
  public final LinearLayout permissionDeniedFramelayout;

  public final LinearLayout preferencesLinearlayout;

  public final FrameLayout preferencesP2LoginLoadProgressBar;

  public final TextView preferencesPercentageTextview;

  /**
   * Typed as ProgressBar, not SeekBar, so only ProgressBar methods are available without a further
   * cast.
   */
  public final ProgressBar preferencesSeekbar;

  /**
   * Bound from R.id.textView1 and required like the others, so a layout without it makes bind
   * throw.
   */
  public final TextView textView1;

  private DevicePreferencesBinding(FrameLayout rootView,
      WebView devicePreferenceWebview,
      LinearLayout permissionDeniedFramelayout,
      LinearLayout preferencesLinearlayout,
      FrameLayout preferencesP2LoginLoadProgressBar,
      TextView preferencesPercentageTextview, ProgressBar preferencesSeekbar,
      TextView textView1) {
    this.rootView = rootView;
    this.devicePreferenceWebview = devicePreferenceWebview;
    this.permissionDeniedFramelayout = permissionDeniedFramelayout;
    this.preferencesLinearlayout = preferencesLinearlayout;
    this.preferencesP2LoginLoadProgressBar = preferencesP2LoginLoadProgressBar;
    this.preferencesPercentageTextview = preferencesPercentageTextview;
    this.preferencesSeekbar = preferencesSeekbar;
    this.textView1 = textView1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DevicePreferencesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePreferencesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching waits for the check below,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.device_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DevicePreferencesBinding bind(View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Any break leaves this block for the throw after it, while a full run returns from inside, so
    // the throw never follows success.
    missingId: {
      missingId = "devicePreferenceWebview";
      WebView devicePreferenceWebview = (WebView) rootView.findViewById(R.id.device_preference_webview);
      if (devicePreferenceWebview == null) {
        break missingId;
      }

      missingId = "permissionDeniedFramelayout";
      LinearLayout permissionDeniedFramelayout = (LinearLayout) rootView.findViewById(R.id.permission_denied_framelayout);
      if (permissionDeniedFramelayout == null) {
        break missingId;
      }

      missingId = "preferencesLinearlayout";
      LinearLayout preferencesLinearlayout = (LinearLayout) rootView.findViewById(R.id.preferences_linearlayout);
      if (preferencesLinearlayout == null) {
        break missingId;
      }

      missingId = "preferencesP2LoginLoadProgressBar";
      FrameLayout preferencesP2LoginLoadProgressBar = (FrameLayout) rootView.findViewById(R.id.preferences_p2_login_load_progressBar);
      if (preferencesP2LoginLoadProgressBar == null) {
        break missingId;
      }

      missingId = "preferencesPercentageTextview";
      TextView preferencesPercentageTextview = (TextView) rootView.findViewById(R.id.preferences_percentage_textview);
      if (preferencesPercentageTextview == null) {
        break missingId;
      }

      missingId = "preferencesSeekbar";
      // A null lookup and a wrong-class lookup fail differently. Null breaks to the
      // NullPointerException below, while a view that is not a ProgressBar throws
      // ClassCastException at this cast.
      ProgressBar preferencesSeekbar = (ProgressBar) rootView.findViewById(R.id.preferences_seekbar);
      if (preferencesSeekbar == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all seven lookups. A root of another type
      // still gets its children checked before the cast fails.
      return new DevicePreferencesBinding((FrameLayout) rootView, devicePreferenceWebview,
          permissionDeniedFramelayout, preferencesLinearlayout, preferencesP2LoginLoadProgressBar,
          preferencesPercentageTextview, preferencesSeekbar, textView1);
    }
    // For a layout lacking preferences_seekbar, five lookups pass first and the message ends with
    // "preferencesSeekbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
