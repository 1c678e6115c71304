/*
 * Holds typed references to six child views of the device_preview_back layout, whose root is a
 * FrameLayout. inflate creates the tree and hands it to bind. bind finds each child by ID in order
 * and either builds the instance with all six non-null or throws NullPointerException naming the
 * first field it could not find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.OverLayerLiveVideoRelativeLayout;

public final class DevicePreviewBackBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * bind casts this lookup to OverLayerLiveVideoRelativeLayout, so the view under
   * layout_overlay_control must be that class or a subclass.
   */
  public final OverLayerLiveVideoRelativeLayout layoutOverlayControl;

  /**
   * liveProgressBar and previewProgressBar are both declared as FrameLayout, not ProgressBar, and
   * are found under separate IDs.
   */
  public final FrameLayout liveProgressBar;

  public final Button previewControllerEditBtn;

  public final FrameLayout previewControllerFramelayout;

  public final FrameLayout previewProgressBar;

  public final TextView textFps;

  private DevicePreviewBackBinding(FrameLayout rootView,
      OverLayerLiveVideoRelativeLayout layoutOverlayControl,
      FrameLayout liveProgressBar, Button previewControllerEditBtn,
      FrameLayout previewControllerFramelayout,
      FrameLayout previewProgressBar, TextView textFps) {
    this.rootView = rootView;
    this.layoutOverlayControl = layoutOverlayControl;
    this.liveProgressBar = liveProgressBar;
    this.previewControllerEditBtn = previewControllerEditBtn;
    this.previewControllerFramelayout = previewControllerFramelayout;
    this.previewProgressBar = previewProgressBar;
    this.textFps = textFps;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DevicePreviewBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePreviewBackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the layout's own root comes back.
    // attachToParent true with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.device_preview_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DevicePreviewBackBinding bind(View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Success returns from inside the labeled block, so control reaches the throw after it only
    // through a break.
    missingId: {
      missingId = "layoutOverlayControl";
      OverLayerLiveVideoRelativeLayout layoutOverlayControl = (OverLayerLiveVideoRelativeLayout) rootView.findViewById(R.id.layout_overlay_control);
      if (layoutOverlayControl == null) {
        break missingId;
      }

      missingId = "liveProgressBar";
      FrameLayout liveProgressBar = (FrameLayout) rootView.findViewById(R.id.live_progressBar);
      if (liveProgressBar == null) {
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

      // Last of the six lookups. If text_fps alone is missing, the five before it pass and the
      // thrown message ends with "textFps".
      missingId = "textFps";
      TextView textFps = (TextView) rootView.findViewById(R.id.text_fps);
      if (textFps == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only here, after every child has been found.
      return new DevicePreviewBackBinding((FrameLayout) rootView, layoutOverlayControl,
          liveProgressBar, previewControllerEditBtn, previewControllerFramelayout,
          previewProgressBar, textFps);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
