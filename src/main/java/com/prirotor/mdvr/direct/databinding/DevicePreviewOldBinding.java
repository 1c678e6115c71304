/*
 * Builds a typed holder for the views of the device_preview_old layout. inflate creates the view
 * tree from that layout and hands its root to bind, which looks up six child views by ID and keeps
 * them in final fields next to the root. bind can also be called alone on a tree inflated
 * elsewhere. Lookups stop at the first missing ID and raise a NullPointerException naming the
 * field, so a returned binding has no null view field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;

import com.seldetor.video.view.IndicatorView;
import com.prirotor.mdvr.direct.R;

public final class DevicePreviewOldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout because bind
   * casts the root to that type.
   */
  private final FrameLayout rootView;

  public final IndicatorView idIndicator;

  public final FrameLayout liveProgressBar;

  public final FrameLayout previewContainer;

  public final Button previewControllerEditBtn;

  public final FrameLayout previewControllerFramelayout;

  public final FrameLayout previewProgressBar;

  private DevicePreviewOldBinding(FrameLayout rootView, IndicatorView idIndicator,
      FrameLayout liveProgressBar, FrameLayout previewContainer,
      Button previewControllerEditBtn,
      FrameLayout previewControllerFramelayout,
      FrameLayout previewProgressBar) {
    this.rootView = rootView;
    this.idIndicator = idIndicator;
    this.liveProgressBar = liveProgressBar;
    this.previewContainer = previewContainer;
    this.previewControllerEditBtn = previewControllerEditBtn;
    this.previewControllerFramelayout = previewControllerFramelayout;
    this.previewProgressBar = previewProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static DevicePreviewOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePreviewOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // view is added by hand below; this makes bind receive the layout's own root rather than the
    // parent. With attachToParent true and a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_preview_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DevicePreviewOldBinding bind(View rootView) {
    String missingId;
    // missingId is set to the field name before each lookup, and break jumps past the return to
    // the throw, so the message reports the first ID not found; e.g. a layout lacking
    // live_progressBar yields "Missing required view with ID: liveProgressBar".
    missingId: {
      missingId = "idIndicator";
      IndicatorView idIndicator = (IndicatorView) rootView.findViewById(R.id.id_indicator);
      if (idIndicator == null) {
        break missingId;
      }

      missingId = "liveProgressBar";
      FrameLayout liveProgressBar = (FrameLayout) rootView.findViewById(R.id.live_progressBar);
      if (liveProgressBar == null) {
        break missingId;
      }

      missingId = "previewContainer";
      FrameLayout previewContainer = (FrameLayout) rootView.findViewById(R.id.preview_container);
      if (previewContainer == null) {
        break missingId;
      }

      missingId = "previewControllerEditBtn";
      Button previewControllerEditBtn = (Button) rootView.findViewById(R.id.preview_controller_edit_btn);
      if (previewControllerEditBtn == null) {
        break missingId;
      }

      missingId = "previewControllerFramelayout";
      FrameLayout previewControllerFramelayout = (FrameLayout) rootView.findViewById(R.id.preview_controller_framelayout);
      if (previewControllerFramelayout == null) {
        break missingId;
      }

      missingId = "previewProgressBar";
      FrameLayout previewProgressBar = (FrameLayout) rootView.findViewById(R.id.preview_progressBar);
      if (previewProgressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DevicePreviewOldBinding((FrameLayout) rootView, idIndicator, liveProgressBar,
          previewContainer, previewControllerEditBtn, previewControllerFramelayout,
          previewProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
