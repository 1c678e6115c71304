/*
 * Wraps the inflated thumbnail-capture layout, whose root is a LinearLayout, and exposes its two
 * buttons, its grid and its empty-state text as typed fields. Both inflate overloads lead into
 * bind, which looks each view up once. A caller therefore gets either an object with every field
 * filled or an exception naming the first view that could not be found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentCaptureThumbnailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnThumbnailCapture;

  @NonNull
  public final Button btnThumbnailReturn;

  @NonNull
  public final GridView gvThumbnails;

  @NonNull
  public final TextView tvOperationsNoPictures;

  private FragmentCaptureThumbnailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnThumbnailCapture, @NonNull Button btnThumbnailReturn,
      @NonNull GridView gvThumbnails, @NonNull TextView tvOperationsNoPictures) {
    this.rootView = rootView;
    this.btnThumbnailCapture = btnThumbnailCapture;
    this.btnThumbnailReturn = btnThumbnailReturn;
    this.gvThumbnails = gvThumbnails;
    this.tvOperationsNoPictures = tvOperationsNoPictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater derives no layout params for the root from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the inflated root instead of the
    // parent. Attaching is done by hand below, and that requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture_thumbnails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureThumbnailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // A failed lookup breaks out of this labelled block to the throw, and reaching the return
    // skips the throw. Because missingName is set before every lookup, when both gvThumbnails and
    // tvOperationsNoPictures are absent the message names gvThumbnails.
    missingId: {
      missingName = "btnThumbnailCapture";
      Button btnThumbnailCapture = rootView.findViewById(R.id.btn_thumbnail_capture);
      if (btnThumbnailCapture == null) {
        break missingId;
      }

      missingName = "btnThumbnailReturn";
      Button btnThumbnailReturn = rootView.findViewById(R.id.btn_thumbnail_return);
      if (btnThumbnailReturn == null) {
        break missingId;
      }

      missingName = "gvThumbnails";
      GridView gvThumbnails = rootView.findViewById(R.id.gv_thumbnails);
      if (gvThumbnails == null) {
        break missingId;
      }

      missingName = "tvOperationsNoPictures";
      TextView tvOperationsNoPictures = rootView.findViewById(R.id.tv_operations_no_pictures);
      if (tvOperationsNoPictures == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
      return new FragmentCaptureThumbnailsBinding((LinearLayout) rootView, btnThumbnailCapture,
          btnThumbnailReturn, gvThumbnails, tvOperationsNoPictures);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
