/*
 * Holds typed references to the views of the ab_tabs layout: a LinearLayout root, three plain
 * ImageViews, and five named pairs (log, params, playback, preview, profile), each made of a
 * LinearLayout and an underline ImageView. Both inflate overloads funnel into bind. bind resolves
 * every child by resource ID beneath the root and only then calls the private constructor, so an
 * instance never exists with a missing view. Callers read the public final fields directly and
 * hand getRoot() to whatever hosts the layout.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class AbTabsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the passed root to this type, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout logLinearLayout;

  @NonNull
  public final ImageView logUnderlineImageview;

  @NonNull
  public final LinearLayout paramsLinearLayout;

  @NonNull
  public final ImageView paramsUnderlineImageview;

  @NonNull
  public final LinearLayout playbackLinearLayout;

  @NonNull
  public final ImageView playbackUnderlineImageview;

  @NonNull
  public final LinearLayout previewLinearLayout;

  @NonNull
  public final ImageView previewUnderlineImageview;

  @NonNull
  public final LinearLayout profileLinearLayout;

  @NonNull
  public final ImageView profileUnderlineImageview;

  /**
   * Private, so the only way in is bind, which has already null-checked every child argument; the
   * constructor itself does no checks.
   */
  private AbTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout logLinearLayout, @NonNull ImageView logUnderlineImageview,
      @NonNull LinearLayout paramsLinearLayout, @NonNull ImageView paramsUnderlineImageview,
      @NonNull LinearLayout playbackLinearLayout, @NonNull ImageView playbackUnderlineImageview,
      @NonNull LinearLayout previewLinearLayout, @NonNull ImageView previewUnderlineImageview,
      @NonNull LinearLayout profileLinearLayout, @NonNull ImageView profileUnderlineImageview) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.logLinearLayout = logLinearLayout;
    this.logUnderlineImageview = logUnderlineImageview;
    this.paramsLinearLayout = paramsLinearLayout;
    this.paramsUnderlineImageview = paramsUnderlineImageview;
    this.playbackLinearLayout = playbackLinearLayout;
    this.playbackUnderlineImageview = playbackUnderlineImageview;
    this.previewLinearLayout = previewLinearLayout;
    this.previewUnderlineImageview = previewUnderlineImageview;
    this.profileLinearLayout = profileLinearLayout;
    this.profileUnderlineImageview = profileUnderlineImageview;
  }

  /**
   * Returns the same root instance on every call, narrowed from View to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root element's
   * XML layout params are not applied.
   */
  @NonNull
  public static AbTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the parent is still
    // passed so the root gets layout params matching it, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.ab_tabs, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child surfaces as an exception with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static AbTabsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    // Each break skips the rest of the block, including the return, so control reaches the throw
    // only after a failed lookup.
    missingId: {
      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      // For example, when imageView1 and imageView2 are found but imageView3 is not, missingId is
      // left as imageView3 and the message reads Missing required view with ID: imageView3.
      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "logLinearLayout";
      // The reported name is the Java field name, not the resource name: if R.id.log_linearLayout
      // is absent, the message ends in logLinearLayout.
      LinearLayout logLinearLayout = rootView.findViewById(R.id.log_linearLayout);
      if (logLinearLayout == null) {
        break missingId;
      }

      missingId = "logUnderlineImageview";
      ImageView logUnderlineImageview = rootView.findViewById(R.id.log_underline_imageview);
      if (logUnderlineImageview == null) {
        break missingId;
      }

      missingId = "paramsLinearLayout";
      LinearLayout paramsLinearLayout = rootView.findViewById(R.id.params_linearLayout);
      if (paramsLinearLayout == null) {
        break missingId;
      }

      missingId = "paramsUnderlineImageview";
      ImageView paramsUnderlineImageview = rootView.findViewById(R.id.params_underline_imageview);
      if (paramsUnderlineImageview == null) {
        break missingId;
      }

      missingId = "playbackLinearLayout";
      LinearLayout playbackLinearLayout = rootView.findViewById(R.id.playback_linearLayout);
      if (playbackLinearLayout == null) {
        break missingId;
      }

      missingId = "playbackUnderlineImageview";
      ImageView playbackUnderlineImageview = rootView.findViewById(R.id.playback_underline_imageview);
      if (playbackUnderlineImageview == null) {
        break missingId;
      }

      missingId = "previewLinearLayout";
      LinearLayout previewLinearLayout = rootView.findViewById(R.id.preview_linearLayout);
      if (previewLinearLayout == null) {
        break missingId;
      }

      missingId = "previewUnderlineImageview";
      ImageView previewUnderlineImageview = rootView.findViewById(R.id.preview_underline_imageview);
      if (previewUnderlineImageview == null) {
        break missingId;
      }

      missingId = "profileLinearLayout";
      LinearLayout profileLinearLayout = rootView.findViewById(R.id.profile_linearLayout);
      if (profileLinearLayout == null) {
        break missingId;
      }

      missingId = "profileUnderlineImageview";
      ImageView profileUnderlineImageview = rootView.findViewById(R.id.profile_underline_imageview);
      if (profileUnderlineImageview == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root; any other View type
      // throws ClassCastException even if all thirteen children are found.
      return new AbTabsBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          logLinearLayout, logUnderlineImageview, paramsLinearLayout, paramsUnderlineImageview,
          playbackLinearLayout, playbackUnderlineImageview, previewLinearLayout,
          previewUnderlineImageview, profileLinearLayout, profileUnderlineImageview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
