/*
 * Wraps the view tree of the obd_upgrade layout and exposes its root RelativeLayout plus 29 child
 * views as public final, non-null fields, each typed as the widget class bind assigns it to.
 * Callers either use an inflate method, which inflates R.layout.obd_upgrade and passes the result
 * to bind, or call bind directly on a tree they already have. bind resolves every id before the
 * private constructor runs, so an instance exists only when all of them were found. Otherwise bind
 * throws a NullPointerException that names the first missing field. The object keeps no other
 * state and does nothing with the views after storing them.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot.
 * Widget access goes through the final fields below, which are set once in the constructor and
 * never reassigned.
 */
public final class ObdUpgradeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout obdUpgradeBottomLinearlayout;

  @NonNull
  public final Spinner obdUpgradeBrandsSpinner;

  @NonNull
  public final Spinner obdUpgradeDisplacementSpinner;

  @NonNull
  public final TextView obdUpgradeEngineModelId;

  @NonNull
  public final LinearLayout obdUpgradeEngineModelLl;

  @NonNull
  public final TextView obdUpgradeEngineModelName;

  /**
   * The only EditText here; this class adds no accessor or listener for its text, so code works
   * with the EditText itself.
   */
  @NonNull
  public final EditText obdUpgradeEngineTypeEdittext;

  @NonNull
  public final RelativeLayout obdUpgradeEngineTypeRelativelayout;

  @NonNull
  public final TextView obdUpgradeEngineVersion;

  @NonNull
  public final LinearLayout obdUpgradeLoadingLinearlayout;

  @NonNull
  public final TextView obdUpgradeLoadingTextview;

  @NonNull
  public final Button obdUpgradeSetButton;

  @NonNull
  public final TextView obdUpgradeTextview2;

  @NonNull
  public final TextView obdUpgradeTextview3;

  @NonNull
  public final TextView obdUpgradeTextview4;

  @NonNull
  public final TextView obdUpgradeTextview5;

  @NonNull
  public final TextView obdUpgradeTextview6;

  @NonNull
  public final TextView obdUpgradeTextview7;

  @NonNull
  public final LinearLayout obdUpgradeTitleLinearlayout;

  @NonNull
  public final Button obdUpgradeUpgradingColseButton;

  /**
   * Holds a RelativeLayout, which is the type bind assigns from
   * R.id.obd_upgrade_upgrading_linearlayout, so only RelativeLayout and its supertypes' API is
   * available through it.
   */
  @NonNull
  public final RelativeLayout obdUpgradeUpgradingLinearlayout;

  @NonNull
  public final TextView obdUpgradeUpgradingProgressTextview;

  /**
   * Declared as ProgressBar, so bind accepts any ProgressBar subclass under this id, but only the
   * ProgressBar API is reachable through the field without a further cast.
   */
  @NonNull
  public final ProgressBar obdUpgradeUpgradingSeekbar;

  @NonNull
  public final TextView obdUpgradeUpgradingStateTextview;

  @NonNull
  public final Spinner obdUpgradeVehicleTypeSpinner;

  @NonNull
  public final TextView obdUpgradeVersionTextview;

  @NonNull
  public final Spinner obdUpgradeYearsSpinner;

  @NonNull
  public final Button okBtn;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null. The constructor only copies references and does no lookup or validation of
   * its own.
   */
  private ObdUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout obdUpgradeBottomLinearlayout, @NonNull Spinner obdUpgradeBrandsSpinner,
      @NonNull Spinner obdUpgradeDisplacementSpinner, @NonNull TextView obdUpgradeEngineModelId,
      @NonNull LinearLayout obdUpgradeEngineModelLl, @NonNull TextView obdUpgradeEngineModelName,
      @NonNull EditText obdUpgradeEngineTypeEdittext,
      @NonNull RelativeLayout obdUpgradeEngineTypeRelativelayout,
      @NonNull TextView obdUpgradeEngineVersion,
      @NonNull LinearLayout obdUpgradeLoadingLinearlayout,
      @NonNull TextView obdUpgradeLoadingTextview, @NonNull Button obdUpgradeSetButton,
      @NonNull TextView obdUpgradeTextview2, @NonNull TextView obdUpgradeTextview3,
      @NonNull TextView obdUpgradeTextview4, @NonNull TextView obdUpgradeTextview5,
      @NonNull TextView obdUpgradeTextview6, @NonNull TextView obdUpgradeTextview7,
      @NonNull LinearLayout obdUpgradeTitleLinearlayout,
      @NonNull Button obdUpgradeUpgradingColseButton,
      @NonNull RelativeLayout obdUpgradeUpgradingLinearlayout,
      @NonNull TextView obdUpgradeUpgradingProgressTextview,
      @NonNull ProgressBar obdUpgradeUpgradingSeekbar,
      @NonNull TextView obdUpgradeUpgradingStateTextview,
      @NonNull Spinner obdUpgradeVehicleTypeSpinner, @NonNull TextView obdUpgradeVersionTextview,
      @NonNull Spinner obdUpgradeYearsSpinner, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.obdUpgradeBottomLinearlayout = obdUpgradeBottomLinearlayout;
    this.obdUpgradeBrandsSpinner = obdUpgradeBrandsSpinner;
    this.obdUpgradeDisplacementSpinner = obdUpgradeDisplacementSpinner;
    this.obdUpgradeEngineModelId = obdUpgradeEngineModelId;
    this.obdUpgradeEngineModelLl = obdUpgradeEngineModelLl;
    this.obdUpgradeEngineModelName = obdUpgradeEngineModelName;
    this.obdUpgradeEngineTypeEdittext = obdUpgradeEngineTypeEdittext;
    this.obdUpgradeEngineTypeRelativelayout = obdUpgradeEngineTypeRelativelayout;
    this.obdUpgradeEngineVersion = obdUpgradeEngineVersion;
    this.obdUpgradeLoadingLinearlayout = obdUpgradeLoadingLinearlayout;
    this.obdUpgradeLoadingTextview = obdUpgradeLoadingTextview;
    this.obdUpgradeSetButton = obdUpgradeSetButton;
    this.obdUpgradeTextview2 = obdUpgradeTextview2;
    this.obdUpgradeTextview3 = obdUpgradeTextview3;
    this.obdUpgradeTextview4 = obdUpgradeTextview4;
    this.obdUpgradeTextview5 = obdUpgradeTextview5;
    this.obdUpgradeTextview6 = obdUpgradeTextview6;
    this.obdUpgradeTextview7 = obdUpgradeTextview7;
    this.obdUpgradeTitleLinearlayout = obdUpgradeTitleLinearlayout;
    this.obdUpgradeUpgradingColseButton = obdUpgradeUpgradingColseButton;
    this.obdUpgradeUpgradingLinearlayout = obdUpgradeUpgradingLinearlayout;
    this.obdUpgradeUpgradingProgressTextview = obdUpgradeUpgradingProgressTextview;
    this.obdUpgradeUpgradingSeekbar = obdUpgradeUpgradingSeekbar;
    this.obdUpgradeUpgradingStateTextview = obdUpgradeUpgradingStateTextview;
    this.obdUpgradeVehicleTypeSpinner = obdUpgradeVehicleTypeSpinner;
    this.obdUpgradeVersionTextview = obdUpgradeVersionTextview;
    this.obdUpgradeYearsSpinner = obdUpgradeYearsSpinner;
    this.okBtn = okBtn;
  }

  /**
   * Returns the same view bind received, narrowed to RelativeLayout by the covariant return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams. Use the three-argument form when the root will sit in a known ViewGroup.
   */
  @NonNull
  public static ObdUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ObdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from the parent without adding it, leaving the attach decision to the branch below.
    View root = inflater.inflate(R.layout.obd_upgrade, parent, false);
    // Attaching here instead of through the inflater keeps root as the inflated layout root. With
    // attachToRoot true the inflater would return parent, and bind would then search the parent
    // and cast it as the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, root has already been added to parent when attachToParent
    // was true.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. view must itself be a RelativeLayout and contain every id
   * below, or the call throws instead of returning a partial binding.
   */
  @NonNull
  public static ObdUpgradeBinding bind(@NonNull View view) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    // A failed lookup jumps out of this labeled block while missingId still holds the name set
    // just before that lookup, and the throw after the block reports it. Reaching the return
    // inside the block skips the throw.
    missing: {
      missingId = "cancelBtn";
      // findViewById checks view and then its descendants and returns the first match or null. The
      // result is cast to Button on assignment, so a view of another class under this id throws
      // ClassCastException here before the null check.
      Button cancelBtn = view.findViewById(R.id.cancel_btn);
      if (cancelBtn == null) {
        break missing;
      }

      missingId = "obdUpgradeBottomLinearlayout";
      LinearLayout obdUpgradeBottomLinearlayout = view.findViewById(R.id.obd_upgrade_bottom_linearlayout);
      if (obdUpgradeBottomLinearlayout == null) {
        break missing;
      }

      missingId = "obdUpgradeBrandsSpinner";
      Spinner obdUpgradeBrandsSpinner = view.findViewById(R.id.obd_upgrade_brands_spinner);
      if (obdUpgradeBrandsSpinner == null) {
        break missing;
      }

      missingId = "obdUpgradeDisplacementSpinner";
      Spinner obdUpgradeDisplacementSpinner = view.findViewById(R.id.obd_upgrade_displacement_spinner);
      if (obdUpgradeDisplacementSpinner == null) {
        break missing;
      }

      missingId = "obdUpgradeEngineModelId";
      TextView obdUpgradeEngineModelId = view.findViewById(R.id.obd_upgrade_engine_model_id);
      if (obdUpgradeEngineModelId == null) {
        break missing;
      }

      missingId = "obdUpgradeEngineModelLl";
      LinearLayout obdUpgradeEngineModelLl = view.findViewById(R.id.obd_upgrade_engine_model_ll);
      if (obdUpgradeEngineModelLl == null) {
        break missing;
      }

      missingId = "obdUpgradeEngineModelName";
      TextView obdUpgradeEngineModelName = view.findViewById(R.id.obd_upgrade_engine_model_name);
      if (obdUpgradeEngineModelName == null) {
        break missing;
      }

      missingId = "obdUpgradeEngineTypeEdittext";
      EditText obdUpgradeEngineTypeEdittext = view.findViewById(R.id.obd_upgrade_engine_type_edittext);
      if (obdUpgradeEngineTypeEdittext == null) {
        break missing;
      }

      missingId = "obdUpgradeEngineTypeRelativelayout";
      RelativeLayout obdUpgradeEngineTypeRelativelayout = view.findViewById(R.id.obd_upgrade_engine_type_relativelayout);
      if (obdUpgradeEngineTypeRelativelayout == null) {
        break missing;
      }

      missingId = "obdUpgradeEngineVersion";
      TextView obdUpgradeEngineVersion = view.findViewById(R.id.obd_upgrade_engine_version);
      if (obdUpgradeEngineVersion == null) {
        break missing;
      }

      missingId = "obdUpgradeLoadingLinearlayout";
      LinearLayout obdUpgradeLoadingLinearlayout = view.findViewById(R.id.obd_upgrade_loading_linearlayout);
      if (obdUpgradeLoadingLinearlayout == null) {
        break missing;
      }

      missingId = "obdUpgradeLoadingTextview";
      TextView obdUpgradeLoadingTextview = view.findViewById(R.id.obd_upgrade_loading_textview);
      if (obdUpgradeLoadingTextview == null) {
        break missing;
      }

      // Lookups run in this fixed order, so when several ids are missing only the first in the
      // sequence is named. For example, if both obd_upgrade_set_button and ok_btn are absent, the
      // message ends with obdUpgradeSetButton.
      missingId = "obdUpgradeSetButton";
      Button obdUpgradeSetButton = view.findViewById(R.id.obd_upgrade_set_button);
      if (obdUpgradeSetButton == null) {
        break missing;
      }

      missingId = "obdUpgradeTextview2";
      TextView obdUpgradeTextview2 = view.findViewById(R.id.obd_upgrade_textview2);
      if (obdUpgradeTextview2 == null) {
        break missing;
      }

      missingId = "obdUpgradeTextview3";
      TextView obdUpgradeTextview3 = view.findViewById(R.id.obd_upgrade_textview3);
      if (obdUpgradeTextview3 == null) {
        break missing;
      }

      missingId = "obdUpgradeTextview4";
      TextView obdUpgradeTextview4 = view.findViewById(R.id.obd_upgrade_textview4);
      if (obdUpgradeTextview4 == null) {
        break missing;
      }

      missingId = "obdUpgradeTextview5";
      TextView obdUpgradeTextview5 = view.findViewById(R.id.obd_upgrade_textview5);
      if (obdUpgradeTextview5 == null) {
        break missing;
      }

      missingId = "obdUpgradeTextview6";
      TextView obdUpgradeTextview6 = view.findViewById(R.id.obd_upgrade_textview6);
      if (obdUpgradeTextview6 == null) {
        break missing;
      }

      missingId = "obdUpgradeTextview7";
      TextView obdUpgradeTextview7 = view.findViewById(R.id.obd_upgrade_textview7);
      if (obdUpgradeTextview7 == null) {
        break missing;
      }

      missingId = "obdUpgradeTitleLinearlayout";
      LinearLayout obdUpgradeTitleLinearlayout = view.findViewById(R.id.obd_upgrade_title_linearlayout);
      if (obdUpgradeTitleLinearlayout == null) {
        break missing;
      }

      missingId = "obdUpgradeUpgradingColseButton";
      Button obdUpgradeUpgradingColseButton = view.findViewById(R.id.obd_upgrade_upgrading_colse_button);
      if (obdUpgradeUpgradingColseButton == null) {
        break missing;
      }

      missingId = "obdUpgradeUpgradingLinearlayout";
      RelativeLayout obdUpgradeUpgradingLinearlayout = view.findViewById(R.id.obd_upgrade_upgrading_linearlayout);
      if (obdUpgradeUpgradingLinearlayout == null) {
        break missing;
      }

      missingId = "obdUpgradeUpgradingProgressTextview";
      TextView obdUpgradeUpgradingProgressTextview = view.findViewById(R.id.obd_upgrade_upgrading_progress_textview);
      if (obdUpgradeUpgradingProgressTextview == null) {
        break missing;
      }

      // The result is assigned to a ProgressBar, so a SeekBar or any other ProgressBar subclass in
      // the layout passes this step.
      missingId = "obdUpgradeUpgradingSeekbar";
      ProgressBar obdUpgradeUpgradingSeekbar = view.findViewById(R.id.obd_upgrade_upgrading_seekbar);
      if (obdUpgradeUpgradingSeekbar == null) {
        break missing;
      }

      missingId = "obdUpgradeUpgradingStateTextview";
      TextView obdUpgradeUpgradingStateTextview = view.findViewById(R.id.obd_upgrade_upgrading_state_textview);
      if (obdUpgradeUpgradingStateTextview == null) {
        break missing;
      }

      missingId = "obdUpgradeVehicleTypeSpinner";
      Spinner obdUpgradeVehicleTypeSpinner = view.findViewById(R.id.obd_upgrade_vehicle_type_spinner);
      if (obdUpgradeVehicleTypeSpinner == null) {
        break missing;
      }

      missingId = "obdUpgradeVersionTextview";
      TextView obdUpgradeVersionTextview = view.findViewById(R.id.obd_upgrade_version_textview);
      if (obdUpgradeVersionTextview == null) {
        break missing;
      }

      missingId = "obdUpgradeYearsSpinner";
      Spinner obdUpgradeYearsSpinner = view.findViewById(R.id.obd_upgrade_years_spinner);
      if (obdUpgradeYearsSpinner == null) {
        break missing;
      }

      // Last lookup; once it succeeds every local is non-null, matching the constructor's @NonNull
      // parameters.
      missingId = "okBtn";
      Button okBtn = view.findViewById(R.id.ok_btn);
      if (okBtn == null) {
        break missing;
      }

      // The root is cast only after all children were found, so a missing child is reported even
      // when view is not a RelativeLayout. When every child is present and view is not a
      // RelativeLayout, this cast throws ClassCastException.
      return new ObdUpgradeBinding((RelativeLayout) view, cancelBtn, obdUpgradeBottomLinearlayout,
          obdUpgradeBrandsSpinner, obdUpgradeDisplacementSpinner, obdUpgradeEngineModelId,
          obdUpgradeEngineModelLl, obdUpgradeEngineModelName, obdUpgradeEngineTypeEdittext,
          obdUpgradeEngineTypeRelativelayout, obdUpgradeEngineVersion, obdUpgradeLoadingLinearlayout,
          obdUpgradeLoadingTextview, obdUpgradeSetButton, obdUpgradeTextview2, obdUpgradeTextview3,
          obdUpgradeTextview4, obdUpgradeTextview5, obdUpgradeTextview6, obdUpgradeTextview7,
          obdUpgradeTitleLinearlayout, obdUpgradeUpgradingColseButton,
          obdUpgradeUpgradingLinearlayout, obdUpgradeUpgradingProgressTextview,
          obdUpgradeUpgradingSeekbar, obdUpgradeUpgradingStateTextview, obdUpgradeVehicleTypeSpinner,
          obdUpgradeVersionTextview, obdUpgradeYearsSpinner, okBtn);
    }
    // The message is the fixed prefix followed by the field name, for example "Missing required
    // view with ID: okBtn" when only ok_btn is absent. It names the Java field, not the resource
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
