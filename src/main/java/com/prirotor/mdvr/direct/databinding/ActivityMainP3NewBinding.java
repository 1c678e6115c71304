/*
 * Binds the activity_main_p3_new layout, whose LinearLayout root must hold the same seven required
 * child IDs, the p2_ prefixed ones included, that ActivityMainP2Binding looks up. The inflate
 * overloads create the tree and pass its root to bind. bind finds each child by ID and returns a
 * populated instance only when none is absent; otherwise it throws a NullPointerException naming
 * the first absent field.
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

public final class ActivityMainP3NewBinding implements ViewBinding {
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
   * Private so every instance is built by bind after all seven views have been found.
   */
  private ActivityMainP3NewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Button p2BackBtn, @NonNull LinearLayout p2BackLinearlayout,
      @NonNull LinearLayout p2ParamsLinearLayout, @NonNull ImageView p2ParamsUnderlineImageview,
      @NonNull LinearLayout p2PreviewLinearLayout, @NonNull ImageView p2PreviewUnderlineImageview) {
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
  public static ActivityMainP3NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so getRoot() must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainP3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root that bind expects; a parent,
    // when present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main_p3_new, parent, false);
    if (attachToParent) {
      // Reached only for a true attachToParent, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainP3NewBinding bind(@NonNull View rootView) {
    // Records which view is being sought; a null lookup breaks out of the labelled block with it
    // set, skipping the constructor call.
    String missingId;
    missingId: {
      missingId = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "p2BackBtn";
      Button p2BackBtn = rootView.findViewById(R.id.p2_back_btn);
      if (p2BackBtn == null) {
        break missingId;
      }

      missingId = "p2BackLinearlayout";
      LinearLayout p2BackLinearlayout = rootView.findViewById(R.id.p2_back_linearlayout);
      if (p2BackLinearlayout == null) {
        break missingId;
      }

      missingId = "p2ParamsLinearLayout";
      LinearLayout p2ParamsLinearLayout = rootView.findViewById(R.id.p2_params_linearLayout);
      if (p2ParamsLinearLayout == null) {
        break missingId;
      }

      missingId = "p2ParamsUnderlineImageview";
      // Lookups run in a fixed order and stop at the first null, so if both underline images are
      // absent only p2ParamsUnderlineImageview is reported.
      ImageView p2ParamsUnderlineImageview =
          rootView.findViewById(R.id.p2_params_underline_imageview);
      if (p2ParamsUnderlineImageview == null) {
        break missingId;
      }

      missingId = "p2PreviewLinearLayout";
      LinearLayout p2PreviewLinearLayout = rootView.findViewById(R.id.p2_preview_linearLayout);
      if (p2PreviewLinearLayout == null) {
        break missingId;
      }

      missingId = "p2PreviewUnderlineImageview";
      ImageView p2PreviewUnderlineImageview =
          rootView.findViewById(R.id.p2_preview_underline_imageview);
      if (p2PreviewUnderlineImageview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityMainP3NewBinding((LinearLayout) rootView, container, p2BackBtn,
          p2BackLinearlayout, p2ParamsLinearLayout, p2ParamsUnderlineImageview,
          p2PreviewLinearLayout, p2PreviewUnderlineImageview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
