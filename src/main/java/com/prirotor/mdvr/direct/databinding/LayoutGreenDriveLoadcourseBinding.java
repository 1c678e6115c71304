/*
 * Binds the layout_green_drive_loadcourse resource, a RelativeLayout root holding one WebView and
 * one Button, which bind resolves and hands to the private constructor; both inflate overloads
 * inflate the resource and then call bind.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class LayoutGreenDriveLoadcourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds the WebView reference; it loads no content and changes no settings on
   * it.
   */
  @NonNull
  public final WebView gdsDriverLoadcourseWv;

  @NonNull
  public final Button guideBackBtn;

  private LayoutGreenDriveLoadcourseBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView gdsDriverLoadcourseWv, @NonNull Button guideBackBtn) {
    this.rootView = rootView;
    this.gdsDriverLoadcourseWv = gdsDriverLoadcourseWv;
    this.guideBackBtn = guideBackBtn;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDriveLoadcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDriveLoadcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, so bind receives the RelativeLayout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_green_drive_loadcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDriveLoadcourseBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookups; its field name goes into the error.
    int id;
    String missingId;
    missingId: {
      id = R.id.gds_driver_loadcourse_wv;
      missingId = "gdsDriverLoadcourseWv";
      WebView gdsDriverLoadcourseWv = rootView.findViewById(id);
      if (gdsDriverLoadcourseWv == null) {
        break missingId;
      }

      id = R.id.guide_back_btn;
      missingId = "guideBackBtn";
      Button guideBackBtn = rootView.findViewById(id);
      if (guideBackBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other two
      // bindings, or the cast throws ClassCastException.
      return new LayoutGreenDriveLoadcourseBinding((RelativeLayout) rootView, gdsDriverLoadcourseWv,
          guideBackBtn);
    }
    // With neither view present the WebView lookup fails first, giving Missing required view with
    // ID: gdsDriverLoadcourseWv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
