/*
 * Holds typed references to the capture layout's four views: a back ImageView, a SurfaceView for
 * the preview, a status TextView and a ViewfinderView. inflate merges the layout into a parent
 * supplied by the caller, then passes that parent to bind. bind finds each view by ID and throws
 * as soon as one is absent, so a returned binding never has a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.client.android.ViewfinderView;
import com.prirotor.mdvr.direct.R;

/**
 * Capture 相机扫码的 Binding
 */
public final class CaptureBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or whatever view the caller passes to bind. It is kept as a
   * plain View and never cast, so bind accepts a root of any type.
   */
  private final View rootView;

  public final ImageView captureBack;

  public final SurfaceView previewView;

  public final TextView statusView;

  public final ViewfinderView viewfinderView;

  private CaptureBinding(View rootView, ImageView captureBack,
      SurfaceView previewView, TextView statusView,
      ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.captureBack = captureBack;
    this.previewView = previewView;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // The layout is merged into the parent, so the parent itself becomes the root view.
  public static CaptureBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflation because the merged layout needs a parent to land
    // in, and bind then uses that same parent as the root it searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.capture, parent);
    return bind(parent);
  }

  /**
   * The views are looked up in the order below, and the first missing one throws. The message
   * names the Java field, not the resource ID: if preview_view is absent, the message ends with
   * previewView.
   */
  public static CaptureBinding bind(View rootView) {
    ImageView captureBack = rootView.findViewById(R.id.capture_back);
    if (captureBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("captureBack"));
    }

    SurfaceView previewView = rootView.findViewById(R.id.preview_view);
    if (previewView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("previewView"));
    }

    TextView statusView = rootView.findViewById(R.id.status_view);
    if (statusView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("statusView"));
    }

    ViewfinderView viewfinderView = rootView.findViewById(R.id.viewfinder_view);
    if (viewfinderView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewfinderView"));
    }

    return new CaptureBinding(rootView, captureBack, previewView, statusView,
        viewfinderView);
  }
}
