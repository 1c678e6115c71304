/*
 * Gives typed access to the fragment_maintain_thumbnails layout: two buttons, a grid and a text
 * view beneath a LinearLayout root. inflate creates the tree and delegates to bind, which resolves
 * each child by ID in declaration order. The binding is built only once all four are found;
 * otherwise bind throws a NullPointerException naming the first missing field. The fields are
 * final and set once, so a binding stays tied to the tree it was bound to.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentMaintainThumbnailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnThumbnailReturn;

  public final Button btnThumbnailTakepic;

  public final GridView gvThumbnails;

  public final TextView tvOperationsNoPictures;

  private FragmentMaintainThumbnailsBinding(LinearLayout rootView,
      Button btnThumbnailReturn, Button btnThumbnailTakepic,
      GridView gvThumbnails, TextView tvOperationsNoPictures) {
    this.rootView = rootView;
    this.btnThumbnailReturn = btnThumbnailReturn;
    this.btnThumbnailTakepic = btnThumbnailTakepic;
    this.gvThumbnails = gvThumbnails;
    this.tvOperationsNoPictures = tvOperationsNoPictures;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, leaving the caller to add
   * getRoot() to a container.
   */
  public static FragmentMaintainThumbnailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaintainThumbnailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintain_thumbnails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaintainThumbnailsBinding bind(View rootView) {
    String missingId;
    // Each failed lookup breaks out with missingId naming that field; e.g. if gv_thumbnails is
    // absent, btnThumbnailReturn and btnThumbnailTakepic are found, and then the break leads to
    // the throw with "gvThumbnails".
    missingId: {
      missingId = "btnThumbnailReturn";
      Button btnThumbnailReturn = (Button) rootView.findViewById(R.id.btn_thumbnail_return);
      if (btnThumbnailReturn == null) {
        break missingId;
      }

      missingId = "btnThumbnailTakepic";
      Button btnThumbnailTakepic = (Button) rootView.findViewById(R.id.btn_thumbnail_takepic);
      if (btnThumbnailTakepic == null) {
        break missingId;
      }

      missingId = "gvThumbnails";
      GridView gvThumbnails = (GridView) rootView.findViewById(R.id.gv_thumbnails);
      if (gvThumbnails == null) {
        break missingId;
      }

      missingId = "tvOperationsNoPictures";
      TextView tvOperationsNoPictures = (TextView) rootView.findViewById(R.id.tv_operations_no_pictures);
      if (tvOperationsNoPictures == null) {
        break missingId;
      }

      return new FragmentMaintainThumbnailsBinding((LinearLayout) rootView, btnThumbnailReturn,
          btnThumbnailTakepic, gvThumbnails, tvOperationsNoPictures);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
