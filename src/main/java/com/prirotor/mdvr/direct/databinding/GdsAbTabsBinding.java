/*
 * Binds a LinearLayout-rooted tree from R.layout.gds_ab_tabs and exposes four LinearLayout and
 * ImageView pairs as non-null fields, one pair each for params, preview, profile and upgrade.
 * inflate loads the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves all eight children by ID in a fixed order and calls the private constructor, or throws
 * naming the first child that could not be found. The fields are final, so a binding keeps the
 * views found at bind time.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class GdsAbTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paramsLinearLayout;

  @NonNull
  public final ImageView paramsUnderlineImageview;

  @NonNull
  public final LinearLayout previewLinearLayout;

  @NonNull
  public final ImageView previewUnderlineImageview;

  @NonNull
  public final LinearLayout profileLinearLayout;

  @NonNull
  public final ImageView profileUnderlineImageview;

  @NonNull
  public final LinearLayout upgradeLinearLayout;

  @NonNull
  public final ImageView upgradeUnderlineImageview;

  /**
   * Parameters arrive in the same order as the lookups in bind. Because several share a type,
   * swapping two LinearLayout or two ImageView arguments would still compile but would bind the
   * wrong views.
   */
  private GdsAbTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paramsLinearLayout,
      @NonNull ImageView paramsUnderlineImageview,
      @NonNull LinearLayout previewLinearLayout,
      @NonNull ImageView previewUnderlineImageview,
      @NonNull LinearLayout profileLinearLayout,
      @NonNull ImageView profileUnderlineImageview,
      @NonNull LinearLayout upgradeLinearLayout,
      @NonNull ImageView upgradeUnderlineImageview) {
    this.rootView = rootView;
    this.paramsLinearLayout = paramsLinearLayout;
    this.paramsUnderlineImageview = paramsUnderlineImageview;
    this.previewLinearLayout = previewLinearLayout;
    this.previewUnderlineImageview = previewUnderlineImageview;
    this.profileLinearLayout = profileLinearLayout;
    this.profileUnderlineImageview = profileUnderlineImageview;
    this.upgradeLinearLayout = upgradeLinearLayout;
    this.upgradeUnderlineImageview = upgradeUnderlineImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdsAbTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsAbTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gds_ab_tabs, parent, false);
    // A non-null parent is required when attachToParent is true. With false, parent only supplies
    // layout parameters to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsAbTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "paramsLinearLayout";
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID. Each result is assigned to the declared subtype, so a view of another class under the
      // same ID fails with ClassCastException instead of taking the null break.
      LinearLayout paramsLinearLayout = rootView.findViewById(R.id.params_linearLayout);
      if (paramsLinearLayout == null) {
        break missingId;
      }

      missingId = "paramsUnderlineImageview";
      ImageView paramsUnderlineImageview = rootView.findViewById(R.id.params_underline_imageview);
      if (paramsUnderlineImageview == null) {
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

      missingId = "upgradeLinearLayout";
      LinearLayout upgradeLinearLayout = rootView.findViewById(R.id.upgrade_linearLayout);
      if (upgradeLinearLayout == null) {
        break missingId;
      }

      missingId = "upgradeUnderlineImageview";
      ImageView upgradeUnderlineImageview = rootView.findViewById(R.id.upgrade_underline_imageview);
      if (upgradeUnderlineImageview == null) {
        break missingId;
      }

      return new GdsAbTabsBinding((LinearLayout) rootView, paramsLinearLayout,
          paramsUnderlineImageview, previewLinearLayout, previewUnderlineImageview,
          profileLinearLayout, profileUnderlineImageview, upgradeLinearLayout,
          upgradeUnderlineImageview);
    }
    // Reached only through a break, and lookups after the first failure are skipped. With both
    // params views present but preview_linearLayout absent, missingId was last set to
    // "previewLinearLayout", so the message is "Missing required view with ID:
    // previewLinearLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
