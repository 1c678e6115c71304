/*
 * Wraps the views of the activity_main_p3ahd layout in one object, with a typed field per view.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up seven
 * views by id under that root and constructs the binding only when all of them are found;
 * otherwise it throws a NullPointerException naming the first absent field. getRoot returns the
 * LinearLayout the tree was bound from, which callers show before reading the fields.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class ActivityMainP3ahdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button p2BackBtn;

  @NonNull
  public final LinearLayout p2BackLinearlayout;

  @NonNull
  public final LinearLayout p2ParamsLinearLayout;

  @NonNull
  public final ImageView p2ParamsUnderlineImageview;

  @NonNull
  public final LinearLayout p2PreviewLinearLayout;

  @NonNull
  public final ImageView p2PreviewUnderlineImageview;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityMainP3ahdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull Button p2BackBtn,
      @NonNull LinearLayout p2BackLinearlayout, @NonNull LinearLayout p2ParamsLinearLayout,
      @NonNull ImageView p2ParamsUnderlineImageview,
      @NonNull LinearLayout p2PreviewLinearLayout,
      @NonNull ImageView p2PreviewUnderlineImageview) {
    this.rootView = rootView;
    this.container = container;
    this.p2BackBtn = p2BackBtn;
    this.p2BackLinearlayout = p2BackLinearlayout;
    this.p2ParamsLinearLayout = p2ParamsLinearLayout;
    this.p2ParamsUnderlineImageview = p2ParamsUnderlineImageview;
    this.p2PreviewLinearLayout = p2PreviewLinearLayout;
    this.p2PreviewUnderlineImageview = p2PreviewUnderlineImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainP3ahdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and the tree is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainP3ahdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout params; attaching,
    // when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main_p3ahd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainP3ahdBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // Each lookup records its field name before searching, so a break leaves missingId naming the
    // view that failed. Lookups run in field order, so only the first absent view is reported: a
    // tree holding container but no p2_back_btn yields "Missing required view with ID: p2BackBtn".
    missingId: {
      missingId = "container";
      FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "p2BackBtn";
      Button p2BackBtn = (Button) rootView.findViewById(R.id.p2_back_btn);
      if (p2BackBtn == null) {
        break missingId;
      }

      missingId = "p2BackLinearlayout";
      LinearLayout p2BackLinearlayout = (LinearLayout) rootView.findViewById(R.id.p2_back_linearlayout);
      if (p2BackLinearlayout == null) {
        break missingId;
      }

      missingId = "p2ParamsLinearLayout";
      LinearLayout p2ParamsLinearLayout = (LinearLayout) rootView.findViewById(R.id.p2_params_linearLayout);
      if (p2ParamsLinearLayout == null) {
        break missingId;
      }

      missingId = "p2ParamsUnderlineImageview";
      ImageView p2ParamsUnderlineImageview = (ImageView) rootView.findViewById(R.id.p2_params_underline_imageview);
      if (p2ParamsUnderlineImageview == null) {
        break missingId;
      }

      missingId = "p2PreviewLinearLayout";
      LinearLayout p2PreviewLinearLayout = (LinearLayout) rootView.findViewById(R.id.p2_preview_linearLayout);
      if (p2PreviewLinearLayout == null) {
        break missingId;
      }

      missingId = "p2PreviewUnderlineImageview";
      ImageView p2PreviewUnderlineImageview = (ImageView) rootView.findViewById(R.id.p2_preview_underline_imageview);
      if (p2PreviewUnderlineImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, and it runs
      // only after all seven lookups have succeeded.
      return new ActivityMainP3ahdBinding((LinearLayout) rootView, container, p2BackBtn,
          p2BackLinearlayout, p2ParamsLinearLayout, p2ParamsUnderlineImageview,
          p2PreviewLinearLayout, p2PreviewUnderlineImageview);
    }
    // Only a break reaches this throw, because the block's last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
