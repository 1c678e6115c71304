/*
 * Wraps one inflated layout whose root is a RadioGroup and gives typed access to its eleven
 * required children: ten radio buttons and one nested RadioGroup. Either inflate overload builds
 * the view tree and then hands it to bind. bind looks up every required view by ID, and only when
 * all of them are found does it call the private constructor. So an instance exists only if every
 * lookup succeeded. All fields are final and set once, so the binding keeps a fixed set of view
 * references for the life of that view tree.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prirotor.mdvr.direct.R;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance.
 */
public final class IncludeLayoutGreenDriveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its static type is RadioGroup because bind casts the view it is
   * given to that type.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton divider3;

  @NonNull
  public final RadioButton divider7;

  @NonNull
  public final RadioButton greenDriveBaseInfo;

  @NonNull
  public final RadioButton greenDriveDrivingBehavior;

  @NonNull
  public final RadioButton greenDriveGdsUpgrade;

  @NonNull
  public final RadioButton greenDriveImportConfile;

  @NonNull
  public final RadioButton greenDriveLoadingTutorial;

  @NonNull
  public final RadioButton greenDriveObdData;

  @NonNull
  public final RadioButton greenDriveObdUpgrade;

  /**
   * bind finds this view with findViewById, which also matches the view it is called on. If the
   * layout gave the root this same ID, this field would refer to the root itself.
   */
  @NonNull
  public final RadioGroup greenDriveRadiogroup;

  @NonNull
  public final RadioButton greenDriveSixaxisData;

  private IncludeLayoutGreenDriveBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton divider3, @NonNull RadioButton divider7,
      @NonNull RadioButton greenDriveBaseInfo, @NonNull RadioButton greenDriveDrivingBehavior,
      @NonNull RadioButton greenDriveGdsUpgrade, @NonNull RadioButton greenDriveImportConfile,
      @NonNull RadioButton greenDriveLoadingTutorial, @NonNull RadioButton greenDriveObdData,
      @NonNull RadioButton greenDriveObdUpgrade, @NonNull RadioGroup greenDriveRadiogroup,
      @NonNull RadioButton greenDriveSixaxisData) {
    // No checks are done here; bind has already rejected every null reference before calling the
    // constructor.
    this.rootView = rootView;
    this.divider3 = divider3;
    this.divider7 = divider7;
    this.greenDriveBaseInfo = greenDriveBaseInfo;
    this.greenDriveDrivingBehavior = greenDriveDrivingBehavior;
    this.greenDriveGdsUpgrade = greenDriveGdsUpgrade;
    this.greenDriveImportConfile = greenDriveImportConfile;
    this.greenDriveLoadingTutorial = greenDriveLoadingTutorial;
    this.greenDriveObdData = greenDriveObdData;
    this.greenDriveObdUpgrade = greenDriveObdUpgrade;
    this.greenDriveRadiogroup = greenDriveRadiogroup;
    this.greenDriveSixaxisData = greenDriveSixaxisData;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutGreenDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With no parent, the inflater cannot build
    // parent-specific layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutGreenDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is always switched off here and done separately below.
    View root = inflater.inflate(R.layout.include_layout_green_drive, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path runs whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutGreenDriveBinding bind(@NonNull View rootView) {
    // id holds the resource ID being looked up; missingId is assigned only on the path that breaks
    // out.
    int id;
    String missingId;
    // Each lookup leaves this labeled block on the first null, skipping the remaining lookups and
    // the constructor. Example: if divider3 is present but divider7 is absent, the message names
    // "divider7", even if later views are also missing.
    missingId: {
      id = R.id.divider3;
      RadioButton divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        missingId = "divider3";
        break missingId;
      }

      id = R.id.divider7;
      RadioButton divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        missingId = "divider7";
        break missingId;
      }

      id = R.id.green_drive_base_info;
      RadioButton greenDriveBaseInfo = rootView.findViewById(id);
      if (greenDriveBaseInfo == null) {
        // The reported name is the camelCase field name, not the resource name: a missing
        // green_drive_base_info is reported as "greenDriveBaseInfo".
        missingId = "greenDriveBaseInfo";
        break missingId;
      }

      id = R.id.green_drive_driving_behavior;
      RadioButton greenDriveDrivingBehavior = rootView.findViewById(id);
      if (greenDriveDrivingBehavior == null) {
        missingId = "greenDriveDrivingBehavior";
        break missingId;
      }

      id = R.id.green_drive_gds_upgrade;
      RadioButton greenDriveGdsUpgrade = rootView.findViewById(id);
      if (greenDriveGdsUpgrade == null) {
        missingId = "greenDriveGdsUpgrade";
        break missingId;
      }

      id = R.id.green_drive_import_confile;
      RadioButton greenDriveImportConfile = rootView.findViewById(id);
      if (greenDriveImportConfile == null) {
        missingId = "greenDriveImportConfile";
        break missingId;
      }

      id = R.id.green_drive_loading_tutorial;
      RadioButton greenDriveLoadingTutorial = rootView.findViewById(id);
      if (greenDriveLoadingTutorial == null) {
        missingId = "greenDriveLoadingTutorial";
        break missingId;
      }

      id = R.id.green_drive_obd_data;
      RadioButton greenDriveObdData = rootView.findViewById(id);
      if (greenDriveObdData == null) {
        missingId = "greenDriveObdData";
        break missingId;
      }

      id = R.id.green_drive_obd_upgrade;
      RadioButton greenDriveObdUpgrade = rootView.findViewById(id);
      if (greenDriveObdUpgrade == null) {
        missingId = "greenDriveObdUpgrade";
        break missingId;
      }

      id = R.id.green_drive_radiogroup;
      RadioGroup greenDriveRadiogroup = rootView.findViewById(id);
      if (greenDriveRadiogroup == null) {
        missingId = "greenDriveRadiogroup";
        break missingId;
      }

      id = R.id.green_drive_sixaxis_data;
      RadioButton greenDriveSixaxisData = rootView.findViewById(id);
      if (greenDriveSixaxisData == null) {
        missingId = "greenDriveSixaxisData";
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RadioGroup, for example a
      // root taken from another layout.
      return new IncludeLayoutGreenDriveBinding((RadioGroup) rootView, divider3, divider7,
          greenDriveBaseInfo, greenDriveDrivingBehavior, greenDriveGdsUpgrade,
          greenDriveImportConfile, greenDriveLoadingTutorial, greenDriveObdData,
          greenDriveObdUpgrade, greenDriveRadiogroup, greenDriveSixaxisData);
    }
    // Reached only through a break, and each break assigns missingId first, so concat never
    // receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
