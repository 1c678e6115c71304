/*
 * Holds references to the views of the device_profile_operations_slip_capture layout: a
 * LinearLayout root with two Buttons, a RelativeLayout, a FrameLayout, a support ViewPager, two
 * TextViews and a LinearLayout. The inflate methods produce the root and pass it to bind. bind
 * resolves the eight children in a fixed order and either returns a holder with every one set or
 * throws for the first one not found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public final class DeviceProfileOperationsSlipCaptureBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSlippicReturn;

  @NonNull
  public final Button btnSlippicTakepic;

  @NonNull
  public final RelativeLayout layoutNoPicture;

  @NonNull
  public final FrameLayout layoutPager;

  @NonNull
  public final ViewPager slipViewpager;

  @NonNull
  public final TextView tvPictureChannelNum;

  @NonNull
  public final TextView tvPictureLicense;

  @NonNull
  public final LinearLayout viewGroup;

  private DeviceProfileOperationsSlipCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSlippicReturn, @NonNull Button btnSlippicTakepic,
      @NonNull RelativeLayout layoutNoPicture, @NonNull FrameLayout layoutPager,
      @NonNull ViewPager slipViewpager, @NonNull TextView tvPictureChannelNum,
      @NonNull TextView tvPictureLicense, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.btnSlippicReturn = btnSlippicReturn;
    this.btnSlippicTakepic = btnSlippicTakepic;
    this.layoutNoPicture = layoutNoPicture;
    this.layoutPager = layoutPager;
    this.slipViewpager = slipViewpager;
    this.tvPictureChannelNum = tvPictureChannelNum;
    this.tvPictureLicense = tvPictureLicense;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileOperationsSlipCaptureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileOperationsSlipCaptureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while returning the root
    // itself for bind.
    View root = inflater.inflate(R.layout.device_profile_operations_slip_capture, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileOperationsSlipCaptureBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId always names the lookup in progress, so a break reports that view and skips every
    // later one. For example, if slip_viewpager is absent, the message ends in slipViewpager,
    // while both buttons and both layouts before it have already been found.
    missingId: {
      missingId = "btnSlippicReturn";
      Button btnSlippicReturn = rootView.findViewById(R.id.btn_slippic_return);
      if (btnSlippicReturn == null) {
        break missingId;
      }

      missingId = "btnSlippicTakepic";
      Button btnSlippicTakepic = rootView.findViewById(R.id.btn_slippic_takepic);
      if (btnSlippicTakepic == null) {
        break missingId;
      }

      missingId = "layoutNoPicture";
      RelativeLayout layoutNoPicture = rootView.findViewById(R.id.layout_no_picture);
      if (layoutNoPicture == null) {
        break missingId;
      }

      missingId = "layoutPager";
      FrameLayout layoutPager = rootView.findViewById(R.id.layout_pager);
      if (layoutPager == null) {
        break missingId;
      }

      missingId = "slipViewpager";
      // Typed as the support-library ViewPager, so the view with this ID in the layout must be
      // that class or a subclass of it.
      ViewPager slipViewpager = rootView.findViewById(R.id.slip_viewpager);
      if (slipViewpager == null) {
        break missingId;
      }

      missingId = "tvPictureChannelNum";
      TextView tvPictureChannelNum = rootView.findViewById(R.id.tv_picture_channel_num);
      if (tvPictureChannelNum == null) {
        break missingId;
      }

      missingId = "tvPictureLicense";
      TextView tvPictureLicense = rootView.findViewById(R.id.tv_picture_license);
      if (tvPictureLicense == null) {
        break missingId;
      }

      missingId = "viewGroup";
      // The field is named viewGroup but holds a LinearLayout.
      LinearLayout viewGroup = rootView.findViewById(R.id.viewGroup);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A rootView that is not a LinearLayout throws
      // ClassCastException here.
      return new DeviceProfileOperationsSlipCaptureBinding((LinearLayout) rootView,
          btnSlippicReturn, btnSlippicTakepic, layoutNoPicture, layoutPager, slipViewpager,
          tvPictureChannelNum, tvPictureLicense, viewGroup);
    }
    // Only a break from the block leads here, because its last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
