/*
 * Exposes the take-picture layout's nine child views, including a SurfaceView and a plain View, as
 * typed final fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves each id in turn and constructs the object only when every one resolves;
 * otherwise it throws. getRoot gives back the LinearLayout root for placing on screen.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileOperationsTakepicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSetCarnumber;

  public final Button btnTakepicPicture;

  public final Button btnTakepicReturn;

  public final Button btnTakepicTakepic;

  public final SurfaceView cameraSurfaceView;

  public final RelativeLayout frameLayout;

  public final ConstraintLayout layoutConstraint;

  public final TextView textCarNumber;

  /**
   * Held as a plain View, so bind needs no cast for it and any view class under that id is
   * accepted.
   */
  public final View viewFocus;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private DeviceProfileOperationsTakepicBinding(LinearLayout rootView,
      Button btnSetCarnumber, Button btnTakepicPicture,
      Button btnTakepicReturn, Button btnTakepicTakepic,
      SurfaceView cameraSurfaceView, RelativeLayout frameLayout,
      ConstraintLayout layoutConstraint, TextView textCarNumber,
      View viewFocus) {
    this.rootView = rootView;
    this.btnSetCarnumber = btnSetCarnumber;
    this.btnTakepicPicture = btnTakepicPicture;
    this.btnTakepicReturn = btnTakepicReturn;
    this.btnTakepicTakepic = btnTakepicTakepic;
    this.cameraSurfaceView = cameraSurfaceView;
    this.frameLayout = frameLayout;
    this.layoutConstraint = layoutConstraint;
    this.textCarNumber = textCarNumber;
    this.viewFocus = viewFocus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  public static DeviceProfileOperationsTakepicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileOperationsTakepicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets it supply layout parameters without
    // adding the view yet.
    View root = inflater.inflate(R.layout.device_profile_operations_takepic, parent, false);
    // Adding the view here rather than inside inflate keeps root as the layout's own root; with
    // attachToRoot true, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order, and the first null ends the block; for example, a tree
   * without camera_surfaceView fails with "Missing required view with ID: cameraSurfaceView".
   */
  public static DeviceProfileOperationsTakepicBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "btnSetCarnumber";
      Button btnSetCarnumber = (Button) rootView.findViewById(R.id.btn_set_carnumber);
      if (btnSetCarnumber == null) {
        break missingId;
      }

      missingId = "btnTakepicPicture";
      Button btnTakepicPicture = (Button) rootView.findViewById(R.id.btn_takepic_picture);
      if (btnTakepicPicture == null) {
        break missingId;
      }

      missingId = "btnTakepicReturn";
      Button btnTakepicReturn = (Button) rootView.findViewById(R.id.btn_takepic_return);
      if (btnTakepicReturn == null) {
        break missingId;
      }

      missingId = "btnTakepicTakepic";
      Button btnTakepicTakepic = (Button) rootView.findViewById(R.id.btn_takepic_takepic);
      if (btnTakepicTakepic == null) {
        break missingId;
      }

      missingId = "cameraSurfaceView";
      SurfaceView cameraSurfaceView = (SurfaceView) rootView.findViewById(R.id.camera_surfaceView);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      missingId = "frameLayout";
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = (ConstraintLayout) rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingId = "textCarNumber";
      TextView textCarNumber = (TextView) rootView.findViewById(R.id.text_car_number);
      if (textCarNumber == null) {
        break missingId;
      }

      missingId = "viewFocus";
      // There is no cast here, so this step can fail only when view_focus is absent.
      View viewFocus = rootView.findViewById(R.id.view_focus);
      if (viewFocus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound tree has a
      // different root type.
      return new DeviceProfileOperationsTakepicBinding((LinearLayout) rootView, btnSetCarnumber,
          btnTakepicPicture, btnTakepicReturn, btnTakepicTakepic, cameraSurfaceView, frameLayout,
          layoutConstraint, textCarNumber, viewFocus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
