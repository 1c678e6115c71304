/*
 * Wraps a view tree inflated from R.layout.preview_left_item and holds references to its
 * LinearLayout root and twelve children, arranged as four groups (DriverAction, IoStatus, ObdInfo,
 * SixaxisInfo) of one ImageView, one RelativeLayout and one TextView each. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by resource ID and calls
 * the private constructor only once all twelve have been found. Callers then read the public
 * fields or getRoot, and no view is looked up again.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PreviewLeftItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type is guaranteed by
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once; because bind rejects any null lookup before
   * constructing, callers can use them without null checks.
   */
  @NonNull
  public final ImageView previewLeftDriverActionImageview;

  @NonNull
  public final RelativeLayout previewLeftDriverActionRelativeLayout;

  @NonNull
  public final TextView previewLeftDriverActionTextview;

  @NonNull
  public final ImageView previewLeftIoStatusImageview;

  @NonNull
  public final RelativeLayout previewLeftIoStatusRelativeLayout;

  @NonNull
  public final TextView previewLeftIoStatusTextview;

  @NonNull
  public final ImageView previewLeftObdInfoImageview;

  @NonNull
  public final RelativeLayout previewLeftObdInfoRelativeLayout;

  @NonNull
  public final TextView previewLeftObdInfoTextview;

  @NonNull
  public final ImageView previewLeftSixaxisInfoImageview;

  @NonNull
  public final RelativeLayout previewLeftSixaxisInfoRelativeLayout;

  @NonNull
  public final TextView previewLeftSixaxisInfoTextview;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument came from
   * the same tree; arguments are stored exactly as passed.
   */
  private PreviewLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView previewLeftDriverActionImageview,
      @NonNull RelativeLayout previewLeftDriverActionRelativeLayout,
      @NonNull TextView previewLeftDriverActionTextview,
      @NonNull ImageView previewLeftIoStatusImageview,
      @NonNull RelativeLayout previewLeftIoStatusRelativeLayout,
      @NonNull TextView previewLeftIoStatusTextview,
      @NonNull ImageView previewLeftObdInfoImageview,
      @NonNull RelativeLayout previewLeftObdInfoRelativeLayout,
      @NonNull TextView previewLeftObdInfoTextview,
      @NonNull ImageView previewLeftSixaxisInfoImageview,
      @NonNull RelativeLayout previewLeftSixaxisInfoRelativeLayout,
      @NonNull TextView previewLeftSixaxisInfoTextview) {
    this.rootView = rootView;
    this.previewLeftDriverActionImageview = previewLeftDriverActionImageview;
    this.previewLeftDriverActionRelativeLayout = previewLeftDriverActionRelativeLayout;
    this.previewLeftDriverActionTextview = previewLeftDriverActionTextview;
    this.previewLeftIoStatusImageview = previewLeftIoStatusImageview;
    this.previewLeftIoStatusRelativeLayout = previewLeftIoStatusRelativeLayout;
    this.previewLeftIoStatusTextview = previewLeftIoStatusTextview;
    this.previewLeftObdInfoImageview = previewLeftObdInfoImageview;
    this.previewLeftObdInfoRelativeLayout = previewLeftObdInfoRelativeLayout;
    this.previewLeftObdInfoTextview = previewLeftObdInfoTextview;
    this.previewLeftSixaxisInfoImageview = previewLeftSixaxisInfoImageview;
    this.previewLeftSixaxisInfoRelativeLayout = previewLeftSixaxisInfoRelativeLayout;
    this.previewLeftSixaxisInfoTextview = previewLeftSixaxisInfoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against and the
    // root stays detached until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.preview_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PreviewLeftItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; a view with this ID but another class throws ClassCastException at the assignment
      // instead of yielding null.
      id = R.id.preview_left_driver_action_imageview;
      // Set before each lookup so that a break leaves it naming the view that failed; if only the
      // IoStatus TextView is absent, five lookups pass and the sixth leaves
      // previewLeftIoStatusTextview here.
      missingId = "previewLeftDriverActionImageview";
      ImageView previewLeftDriverActionImageview = rootView.findViewById(id);
      if (previewLeftDriverActionImageview == null) {
        break missingId;
      }

      id = R.id.preview_left_driver_action_relativeLayout;
      missingId = "previewLeftDriverActionRelativeLayout";
      RelativeLayout previewLeftDriverActionRelativeLayout = rootView.findViewById(id);
      if (previewLeftDriverActionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.preview_left_driver_action_textview;
      missingId = "previewLeftDriverActionTextview";
      TextView previewLeftDriverActionTextview = rootView.findViewById(id);
      if (previewLeftDriverActionTextview == null) {
        break missingId;
      }

      id = R.id.preview_left_io_status_imageview;
      missingId = "previewLeftIoStatusImageview";
      ImageView previewLeftIoStatusImageview = rootView.findViewById(id);
      if (previewLeftIoStatusImageview == null) {
        break missingId;
      }

      id = R.id.preview_left_io_status_relativeLayout;
      missingId = "previewLeftIoStatusRelativeLayout";
      RelativeLayout previewLeftIoStatusRelativeLayout = rootView.findViewById(id);
      if (previewLeftIoStatusRelativeLayout == null) {
        break missingId;
      }

      id = R.id.preview_left_io_status_textview;
      missingId = "previewLeftIoStatusTextview";
      TextView previewLeftIoStatusTextview = rootView.findViewById(id);
      if (previewLeftIoStatusTextview == null) {
        break missingId;
      }

      id = R.id.preview_left_obd_info_imageview;
      missingId = "previewLeftObdInfoImageview";
      ImageView previewLeftObdInfoImageview = rootView.findViewById(id);
      if (previewLeftObdInfoImageview == null) {
        break missingId;
      }

      id = R.id.preview_left_obd_info_relativeLayout;
      missingId = "previewLeftObdInfoRelativeLayout";
      RelativeLayout previewLeftObdInfoRelativeLayout = rootView.findViewById(id);
      if (previewLeftObdInfoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.preview_left_obd_info_textview;
      missingId = "previewLeftObdInfoTextview";
      TextView previewLeftObdInfoTextview = rootView.findViewById(id);
      if (previewLeftObdInfoTextview == null) {
        break missingId;
      }

      // The SixaxisInfo group is checked last, so its absence is reported only when the other nine
      // views exist.
      id = R.id.preview_left_sixaxis_info_imageview;
      missingId = "previewLeftSixaxisInfoImageview";
      ImageView previewLeftSixaxisInfoImageview = rootView.findViewById(id);
      if (previewLeftSixaxisInfoImageview == null) {
        break missingId;
      }

      id = R.id.preview_left_sixaxis_info_relativeLayout;
      missingId = "previewLeftSixaxisInfoRelativeLayout";
      RelativeLayout previewLeftSixaxisInfoRelativeLayout = rootView.findViewById(id);
      if (previewLeftSixaxisInfoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.preview_left_sixaxis_info_textview;
      missingId = "previewLeftSixaxisInfoTextview";
      TextView previewLeftSixaxisInfoTextview = rootView.findViewById(id);
      if (previewLeftSixaxisInfoTextview == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, even after all
      // twelve lookups succeeded.
      return new PreviewLeftItemBinding((LinearLayout) rootView,
          previewLeftDriverActionImageview, previewLeftDriverActionRelativeLayout,
          previewLeftDriverActionTextview, previewLeftIoStatusImageview,
          previewLeftIoStatusRelativeLayout, previewLeftIoStatusTextview,
          previewLeftObdInfoImageview, previewLeftObdInfoRelativeLayout,
          previewLeftObdInfoTextview, previewLeftSixaxisInfoImageview,
          previewLeftSixaxisInfoRelativeLayout, previewLeftSixaxisInfoTextview);
    }
    // Reached only by a break, since the block otherwise ends in a return; the message carries the
    // field name, e.g. "...: previewLeftDriverActionImageview" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
