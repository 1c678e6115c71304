/*
 * Gives typed, non-null access to the five child views of the fragment_maintain_thumbnails_camera
 * layout and to its ConstraintLayout root. The inflate overloads inflate that layout and delegate
 * to bind. bind looks up the two buttons, the grid, the button container and the text view by ID,
 * and builds the binding only if every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentMaintainThumbnailsCameraBinding implements ViewBinding {
  /**
   * Typed as the support-library ConstraintLayout, so getRoot returns that type and bind fails
   * with ClassCastException on any other root.
   */
  private final ConstraintLayout rootView;

  public final Button btnThumbnailReturn;

  public final Button btnThumbnailTakepic;

  public final GridView gvThumbnails;

  public final RelativeLayout layoutBtns;

  public final TextView tvOperationsNoPictures;

  private FragmentMaintainThumbnailsCameraBinding(ConstraintLayout rootView,
      Button btnThumbnailReturn, Button btnThumbnailTakepic, GridView gvThumbnails,
      RelativeLayout layoutBtns, TextView tvOperationsNoPictures) {
    this.rootView = rootView;
    this.btnThumbnailReturn = btnThumbnailReturn;
    this.btnThumbnailTakepic = btnThumbnailTakepic;
    this.gvThumbnails = gvThumbnails;
    this.layoutBtns = layoutBtns;
    this.tvOperationsNoPictures = tvOperationsNoPictures;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMaintainThumbnailsCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaintainThumbnailsCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root rather than
    // parent. The optional attach then happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_maintain_thumbnails_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaintainThumbnailsCameraBinding bind(View rootView) {
    int id;
    String missingId;
    // Lookups run in declaration order and stop at the first null. If gv_thumbnails is missing,
    // both buttons were already found, the message names gvThumbnails, and layoutBtns and
    // tvOperationsNoPictures are never searched.
    missing: {
      id = R.id.btn_thumbnail_return;
      missingId = "btnThumbnailReturn";
      Button btnThumbnailReturn = (Button) rootView.findViewById(id);
      if (btnThumbnailReturn == null) {
        break missing;
      }

      id = R.id.btn_thumbnail_takepic;
      missingId = "btnThumbnailTakepic";
      Button btnThumbnailTakepic = (Button) rootView.findViewById(id);
      if (btnThumbnailTakepic == null) {
        break missing;
      }

      id = R.id.gv_thumbnails;
      missingId = "gvThumbnails";
      GridView gvThumbnails = (GridView) rootView.findViewById(id);
      if (gvThumbnails == null) {
        break missing;
      }

      id = R.id.layout_btns;
      missingId = "layoutBtns";
      RelativeLayout layoutBtns = (RelativeLayout) rootView.findViewById(id);
      if (layoutBtns == null) {
        break missing;
      }

      id = R.id.tv_operations_no_pictures;
      missingId = "tvOperationsNoPictures";
      TextView tvOperationsNoPictures = (TextView) rootView.findViewById(id);
      if (tvOperationsNoPictures == null) {
        break missing;
      }

      // All five views exist at this point, so the instance never carries a null field.
      return new FragmentMaintainThumbnailsCameraBinding((ConstraintLayout) rootView,
          btnThumbnailReturn, btnThumbnailTakepic, gvThumbnails, layoutBtns,
          tvOperationsNoPictures);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
