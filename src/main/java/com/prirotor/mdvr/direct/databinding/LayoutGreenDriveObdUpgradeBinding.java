/*
 * Holds direct references to the views of the layout_green_drive_obd_upgrade layout, a
 * RelativeLayout root with twenty-one required child views, so callers read fields instead of
 * repeating id lookups. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order, stops at the first one that is absent and throws an exception naming it, and
 * otherwise passes all of them to the private constructor. The object keeps no state beyond these
 * final references, so one instance matches one inflated view tree, and a new inflation needs a
 * new instance.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the root view
 * through getRoot.
 */
public final class LayoutGreenDriveObdUpgradeBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It is kept private and exposed only through getRoot, whose
   * return type is narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout obdUpgradeBottomLinearlayout;

  @NonNull
  public final TextView obdUpgradeEngineModelId;

  @NonNull
  public final LinearLayout obdUpgradeEngineModelLl;

  @NonNull
  public final TextView obdUpgradeEngineModelName;

  @NonNull
  public final RelativeLayout obdUpgradeEngineTypeRelativelayout;

  @NonNull
  public final Spinner obdUpgradeEngineTypeSpinner;

  @NonNull
  public final TextView obdUpgradeEngineVersion;

  @NonNull
  public final TextView obdUpgradeErrorResultTv;

  @NonNull
  public final Spinner obdUpgradeFileSpinner;

  @NonNull
  public final LinearLayout obdUpgradeLoadingLinearlayout;

  @NonNull
  public final TextView obdUpgradeLoadingTextview;

  @NonNull
  public final TextView obdUpgradeTextview2;

  @NonNull
  public final TextView obdUpgradeTextview3;

  @NonNull
  public final TextView obdUpgradeTextview4;

  @NonNull
  public final Button obdUpgradeUpgradingColseButton;

  /**
   * Declared as RelativeLayout to match the type that bind assigns its lookup to. The view under
   * this id must be a RelativeLayout or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout obdUpgradeUpgradingLinearlayout;

  @NonNull
  public final TextView obdUpgradeUpgradingProgressTextview;

  /**
   * Typed as ProgressBar, so any ProgressBar subclass placed under this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final ProgressBar obdUpgradeUpgradingSeekbar;

  @NonNull
  public final TextView obdUpgradeUpgradingStateTextview;

  @NonNull
  public final TextView obdUpgradeVersionTextview;

  @NonNull
  public final Button okBtn;

  private LayoutGreenDriveObdUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout obdUpgradeBottomLinearlayout, @NonNull TextView obdUpgradeEngineModelId,
      @NonNull LinearLayout obdUpgradeEngineModelLl, @NonNull TextView obdUpgradeEngineModelName,
      @NonNull RelativeLayout obdUpgradeEngineTypeRelativelayout,
      @NonNull Spinner obdUpgradeEngineTypeSpinner, @NonNull TextView obdUpgradeEngineVersion,
      @NonNull TextView obdUpgradeErrorResultTv, @NonNull Spinner obdUpgradeFileSpinner,
      @NonNull LinearLayout obdUpgradeLoadingLinearlayout,
      @NonNull TextView obdUpgradeLoadingTextview, @NonNull TextView obdUpgradeTextview2,
      @NonNull TextView obdUpgradeTextview3, @NonNull TextView obdUpgradeTextview4,
      @NonNull Button obdUpgradeUpgradingColseButton,
      @NonNull RelativeLayout obdUpgradeUpgradingLinearlayout,
      @NonNull TextView obdUpgradeUpgradingProgressTextview,
      @NonNull ProgressBar obdUpgradeUpgradingSeekbar,
      @NonNull TextView obdUpgradeUpgradingStateTextview,
      @NonNull TextView obdUpgradeVersionTextview, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.obdUpgradeBottomLinearlayout = obdUpgradeBottomLinearlayout;
    this.obdUpgradeEngineModelId = obdUpgradeEngineModelId;
    this.obdUpgradeEngineModelLl = obdUpgradeEngineModelLl;
    this.obdUpgradeEngineModelName = obdUpgradeEngineModelName;
    this.obdUpgradeEngineTypeRelativelayout = obdUpgradeEngineTypeRelativelayout;
    this.obdUpgradeEngineTypeSpinner = obdUpgradeEngineTypeSpinner;
    this.obdUpgradeEngineVersion = obdUpgradeEngineVersion;
    this.obdUpgradeErrorResultTv = obdUpgradeErrorResultTv;
    this.obdUpgradeFileSpinner = obdUpgradeFileSpinner;
    this.obdUpgradeLoadingLinearlayout = obdUpgradeLoadingLinearlayout;
    this.obdUpgradeLoadingTextview = obdUpgradeLoadingTextview;
    this.obdUpgradeTextview2 = obdUpgradeTextview2;
    this.obdUpgradeTextview3 = obdUpgradeTextview3;
    this.obdUpgradeTextview4 = obdUpgradeTextview4;
    this.obdUpgradeUpgradingColseButton = obdUpgradeUpgradingColseButton;
    this.obdUpgradeUpgradingLinearlayout = obdUpgradeUpgradingLinearlayout;
    this.obdUpgradeUpgradingProgressTextview = obdUpgradeUpgradingProgressTextview;
    this.obdUpgradeUpgradingSeekbar = obdUpgradeUpgradingSeekbar;
    this.obdUpgradeUpgradingStateTextview = obdUpgradeUpgradingStateTextview;
    this.obdUpgradeVersionTextview = obdUpgradeVersionTextview;
    this.okBtn = okBtn;
  }

  /**
   * Returns the same view that bind received, without a new lookup. This is the view a caller
   * attaches to a parent or window.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller
   * attaches getRoot() itself later.
   */
  @NonNull
  public static LayoutGreenDriveObdUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params suited to the parent's type.
   * attachToRoot stays false so that the inflater returns the layout's own root rather than the
   * parent, which is the view bind needs.
   */
  @NonNull
  public static LayoutGreenDriveObdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_green_drive_obd_upgrade, parent, false);
    // Attaching is done here instead of by the inflater. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, because findViewById searches rootView
   * and all its descendants. rootView itself must be a RelativeLayout, since it is cast to one
   * when the binding is built.
   */
  @NonNull
  public static LayoutGreenDriveObdUpgradeBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before its lookup so the exception names it.
    String missingId;
    // In this labeled block, a failed lookup breaks out to the throw that follows the block. Full
    // success returns from inside the block, so the throw is reached only through a break.
    missingId: {
      // Lookups run top to bottom and stop at the first absent view. For example, if
      // obd_upgrade_bottom_linearlayout exists but obd_upgrade_engine_model_id does not, missingId
      // holds "obdUpgradeEngineModelId" when the block exits, and no later id is searched.
      missingId = "obdUpgradeBottomLinearlayout";
      LinearLayout obdUpgradeBottomLinearlayout = rootView.findViewById(R.id.obd_upgrade_bottom_linearlayout);
      if (obdUpgradeBottomLinearlayout == null) {
        break missingId;
      }

      missingId = "obdUpgradeEngineModelId";
      // The local variable's declared type is the target of the generic findViewById result. A
      // view of some other type under this id therefore raises a ClassCastException here instead
      // of yielding null.
      TextView obdUpgradeEngineModelId = rootView.findViewById(R.id.obd_upgrade_engine_model_id);
      if (obdUpgradeEngineModelId == null) {
        break missingId;
      }

      missingId = "obdUpgradeEngineModelLl";
      LinearLayout obdUpgradeEngineModelLl = rootView.findViewById(R.id.obd_upgrade_engine_model_ll);
      if (obdUpgradeEngineModelLl == null) {
        break missingId;
      }

      missingId = "obdUpgradeEngineModelName";
      TextView obdUpgradeEngineModelName = rootView.findViewById(R.id.obd_upgrade_engine_model_name);
      if (obdUpgradeEngineModelName == null) {
        break missingId;
      }

      missingId = "obdUpgradeEngineTypeRelativelayout";
      RelativeLayout obdUpgradeEngineTypeRelativelayout = rootView.findViewById(R.id.obd_upgrade_engine_type_relativelayout);
      if (obdUpgradeEngineTypeRelativelayout == null) {
        break missingId;
      }

      missingId = "obdUpgradeEngineTypeSpinner";
      Spinner obdUpgradeEngineTypeSpinner = rootView.findViewById(R.id.obd_upgrade_engine_type_spinner);
      if (obdUpgradeEngineTypeSpinner == null) {
        break missingId;
      }

      missingId = "obdUpgradeEngineVersion";
      TextView obdUpgradeEngineVersion = rootView.findViewById(R.id.obd_upgrade_engine_version);
      if (obdUpgradeEngineVersion == null) {
        break missingId;
      }

      missingId = "obdUpgradeErrorResultTv";
      TextView obdUpgradeErrorResultTv = rootView.findViewById(R.id.obd_upgrade_error_result_tv);
      if (obdUpgradeErrorResultTv == null) {
        break missingId;
      }

      missingId = "obdUpgradeFileSpinner";
      Spinner obdUpgradeFileSpinner = rootView.findViewById(R.id.obd_upgrade_file_spinner);
      if (obdUpgradeFileSpinner == null) {
        break missingId;
      }

      missingId = "obdUpgradeLoadingLinearlayout";
      LinearLayout obdUpgradeLoadingLinearlayout = rootView.findViewById(R.id.obd_upgrade_loading_linearlayout);
      if (obdUpgradeLoadingLinearlayout == null) {
        break missingId;
      }

      missingId = "obdUpgradeLoadingTextview";
      TextView obdUpgradeLoadingTextview = rootView.findViewById(R.id.obd_upgrade_loading_textview);
      if (obdUpgradeLoadingTextview == null) {
        break missingId;
      }

      missingId = "obdUpgradeTextview2";
      TextView obdUpgradeTextview2 = rootView.findViewById(R.id.obd_upgrade_textview2);
      if (obdUpgradeTextview2 == null) {
        break missingId;
      }

      missingId = "obdUpgradeTextview3";
      TextView obdUpgradeTextview3 = rootView.findViewById(R.id.obd_upgrade_textview3);
      if (obdUpgradeTextview3 == null) {
        break missingId;
      }

      missingId = "obdUpgradeTextview4";
      TextView obdUpgradeTextview4 = rootView.findViewById(R.id.obd_upgrade_textview4);
      if (obdUpgradeTextview4 == null) {
        break missingId;
      }

      missingId = "obdUpgradeUpgradingColseButton";
      Button obdUpgradeUpgradingColseButton = rootView.findViewById(R.id.obd_upgrade_upgrading_colse_button);
      if (obdUpgradeUpgradingColseButton == null) {
        break missingId;
      }

      missingId = "obdUpgradeUpgradingLinearlayout";
      RelativeLayout obdUpgradeUpgradingLinearlayout = rootView.findViewById(R.id.obd_upgrade_upgrading_linearlayout);
      if (obdUpgradeUpgradingLinearlayout == null) {
        break missingId;
      }

      missingId = "obdUpgradeUpgradingProgressTextview";
      TextView obdUpgradeUpgradingProgressTextview = rootView.findViewById(R.id.obd_upgrade_upgrading_progress_textview);
      if (obdUpgradeUpgradingProgressTextview == null) {
        break missingId;
      }

      missingId = "obdUpgradeUpgradingSeekbar";
      ProgressBar obdUpgradeUpgradingSeekbar = rootView.findViewById(R.id.obd_upgrade_upgrading_seekbar);
      if (obdUpgradeUpgradingSeekbar == null) {
        break missingId;
      }

      missingId = "obdUpgradeUpgradingStateTextview";
      TextView obdUpgradeUpgradingStateTextview = rootView.findViewById(R.id.obd_upgrade_upgrading_state_textview);
      if (obdUpgradeUpgradingStateTextview == null) {
        break missingId;
      }

      missingId = "obdUpgradeVersionTextview";
      TextView obdUpgradeVersionTextview = rootView.findViewById(R.id.obd_upgrade_version_textview);
      if (obdUpgradeVersionTextview == null) {
        break missingId;
      }

      missingId = "okBtn";
      // This id is already in camel case, so the field name, the reported name and the resource
      // name are all the same text.
      Button okBtn = rootView.findViewById(R.id.okBtn);
      if (okBtn == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type shows up only after all
      // twenty-one lookups succeed. It appears as a ClassCastException, not as the
      // NullPointerException below.
      return new LayoutGreenDriveObdUpgradeBinding((RelativeLayout) rootView,
          obdUpgradeBottomLinearlayout, obdUpgradeEngineModelId, obdUpgradeEngineModelLl,
          obdUpgradeEngineModelName, obdUpgradeEngineTypeRelativelayout,
          obdUpgradeEngineTypeSpinner, obdUpgradeEngineVersion, obdUpgradeErrorResultTv,
          obdUpgradeFileSpinner, obdUpgradeLoadingLinearlayout, obdUpgradeLoadingTextview,
          obdUpgradeTextview2, obdUpgradeTextview3, obdUpgradeTextview4,
          obdUpgradeUpgradingColseButton, obdUpgradeUpgradingLinearlayout,
          obdUpgradeUpgradingProgressTextview, obdUpgradeUpgradingSeekbar,
          obdUpgradeUpgradingStateTextview, obdUpgradeVersionTextview, okBtn);
    }
    // The message uses the field name held in missingId, not the resource name. For example, a
    // missing obd_upgrade_file_spinner gives "Missing required view with ID:
    // obdUpgradeFileSpinner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
