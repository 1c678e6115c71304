/*
 * Wraps the slip-picture layout so its twelve child views can be reached as typed fields. Either
 * inflate overload builds the view tree from the layout resource and hands the root to bind. bind
 * looks up each view by its resource id and calls the private constructor only when every lookup
 * succeeds; otherwise it throws. getRoot then returns the LinearLayout that bind was given, and
 * the final fields never change after construction.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances can only come from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class DeviceProfileOperationsSlipPictureBinding implements ViewBinding {
  /**
   * The view that bind received, kept under its layout type; every other field was found inside
   * it.
   */
  private final LinearLayout rootView;

  public final Button btnSlippicDelete;

  public final Button btnSlippicReturn;

  public final Button btnSlippicTakepic;

  public final ConstraintLayout layoutConstraint;

  public final RelativeLayout layoutNoPicture;

  public final FrameLayout layoutPager;

  public final ViewPager slipViewpager;

  public final TextView text1;

  public final TextView textCarNumber;

  public final TextView textCount;

  public final TextView tvPictureChannelNum;

  public final LinearLayout viewGroup;

  /**
   * Only stores references; bind has already rejected null for each argument before this runs.
   */
  private DeviceProfileOperationsSlipPictureBinding(LinearLayout rootView,
      Button btnSlippicDelete, Button btnSlippicReturn,
      Button btnSlippicTakepic, ConstraintLayout layoutConstraint,
      RelativeLayout layoutNoPicture, FrameLayout layoutPager,
      ViewPager slipViewpager, TextView text1, TextView textCarNumber,
      TextView textCount, TextView tvPictureChannelNum,
      LinearLayout viewGroup) {
    this.rootView = rootView;
    this.btnSlippicDelete = btnSlippicDelete;
    this.btnSlippicReturn = btnSlippicReturn;
    this.btnSlippicTakepic = btnSlippicTakepic;
    this.layoutConstraint = layoutConstraint;
    this.layoutNoPicture = layoutNoPicture;
    this.layoutPager = layoutPager;
    this.slipViewpager = slipViewpager;
    this.text1 = text1;
    this.textCarNumber = textCarNumber;
    this.textCount = textCount;
    this.tvPictureChannelNum = tvPictureChannelNum;
    this.viewGroup = viewGroup;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's XML layout
   * parameters are not resolved against any container until the caller adds it somewhere.
   */
  public static DeviceProfileOperationsSlipPictureBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileOperationsSlipPictureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters;
    // attaching happens separately below, and inflate therefore returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.device_profile_operations_slip_picture, parent, false);
    // When this is true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first field, in declaration order, whose id is absent;
   * if both slip_viewpager and text_1 were missing, the message ends in slipViewpager. A view
   * found under an id but of another class fails its cast with ClassCastException instead.
   */
  public static DeviceProfileOperationsSlipPictureBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Every break jumps past this block to the throw, so the constructor call at its end is
    // reached only when all twelve lookups return a view.
    missingId: {
      missingId = "btnSlippicDelete";
      Button btnSlippicDelete = (Button) rootView.findViewById(R.id.btn_slippic_delete);
      if (btnSlippicDelete == null) {
        break missingId;
      }

      missingId = "btnSlippicReturn";
      Button btnSlippicReturn = (Button) rootView.findViewById(R.id.btn_slippic_return);
      if (btnSlippicReturn == null) {
        break missingId;
      }

      missingId = "btnSlippicTakepic";
      Button btnSlippicTakepic = (Button) rootView.findViewById(R.id.btn_slippic_takepic);
      if (btnSlippicTakepic == null) {
        break missingId;
      }

      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = (ConstraintLayout) rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingId = "layoutNoPicture";
      RelativeLayout layoutNoPicture = (RelativeLayout) rootView.findViewById(R.id.layout_no_picture);
      if (layoutNoPicture == null) {
        break missingId;
      }

      missingId = "layoutPager";
      FrameLayout layoutPager = (FrameLayout) rootView.findViewById(R.id.layout_pager);
      if (layoutPager == null) {
        break missingId;
      }

      missingId = "slipViewpager";
      ViewPager slipViewpager = (ViewPager) rootView.findViewById(R.id.slip_viewpager);
      if (slipViewpager == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = (TextView) rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "textCarNumber";
      TextView textCarNumber = (TextView) rootView.findViewById(R.id.text_car_number);
      if (textCarNumber == null) {
        break missingId;
      }

      missingId = "textCount";
      TextView textCount = (TextView) rootView.findViewById(R.id.text_count);
      if (textCount == null) {
        break missingId;
      }

      missingId = "tvPictureChannelNum";
      TextView tvPictureChannelNum = (TextView) rootView.findViewById(R.id.tv_picture_channel_num);
      if (tvPictureChannelNum == null) {
        break missingId;
      }

      missingId = "viewGroup";
      LinearLayout viewGroup = (LinearLayout) rootView.findViewById(R.id.viewGroup);
      if (viewGroup == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a tree with another root type fails here even
      // though every child was found.
      return new DeviceProfileOperationsSlipPictureBinding((LinearLayout) rootView, btnSlippicDelete,
          btnSlippicReturn, btnSlippicTakepic, layoutConstraint, layoutNoPicture, layoutPager,
          slipViewpager, text1, textCarNumber, textCount, tvPictureChannelNum, viewGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
