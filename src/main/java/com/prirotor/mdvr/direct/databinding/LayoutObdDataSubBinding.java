/*
 * Holds typed references to the thirty TextViews of the layout_obd_data_sub layout and to its
 * LinearLayout root, so callers can reach each view through a field instead of looking it up by
 * id. Both inflate overloads inflate that layout and hand the root to bind. bind looks up every
 * view by id in a fixed order and either builds the object or throws, naming the first view it
 * could not find. The views are named in pairs, each with a twin whose name adds Refresh; the
 * class only keeps the references and never reads or writes their contents.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, and the
 * only way to get one is through bind, either directly or via inflate.
 */
public final class LayoutObdDataSubBinding implements ViewBinding {
  /**
   * The inflated LinearLayout that contains all thirty TextViews; it is private and exposed only
   * through getRoot, which is what ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields give direct access without casts; the field itself cannot be reassigned,
   * but callers can change the TextView it points to freely.
   */
  @NonNull
  public final TextView greenDriveObdAfterOxygenSensor;

  @NonNull
  public final TextView greenDriveObdAfterOxygenSensorRefresh;

  @NonNull
  public final TextView greenDriveObdAirConditioning;

  @NonNull
  public final TextView greenDriveObdAirConditioningRefresh;

  /**
   * This pair is declared with the RefreshTv twin first, unlike the others; the constructor
   * parameters and bind's lookups follow the same order, so reordering one of the three means
   * reordering all of them.
   */
  @NonNull
  public final TextView greenDriveObdCollectionStatusRefreshTv;

  @NonNull
  public final TextView greenDriveObdCollectionStatusTv;

  @NonNull
  public final TextView greenDriveObdEngineRunningStatus;

  @NonNull
  public final TextView greenDriveObdEngineRunningStatusRefresh;

  @NonNull
  public final TextView greenDriveObdFootBreakStatus;

  @NonNull
  public final TextView greenDriveObdFootBreakStatusRefresh;

  @NonNull
  public final TextView greenDriveObdFrontOxygenSensor;

  @NonNull
  public final TextView greenDriveObdFrontOxygenSensorRefresh;

  @NonNull
  public final TextView greenDriveObdHandBreakStatus;

  @NonNull
  public final TextView greenDriveObdHandBreakStatusRefresh;

  @NonNull
  public final TextView greenDriveObdN2oOverrunAlarmStatus;

  @NonNull
  public final TextView greenDriveObdN2oOverrunAlarmStatusRefresh;

  @NonNull
  public final TextView greenDriveObdNoxConcentrationValue;

  @NonNull
  public final TextView greenDriveObdNoxConcentrationValueRefresh;

  @NonNull
  public final TextView greenDriveObdObdStatus;

  @NonNull
  public final TextView greenDriveObdObdStatusRefresh;

  @NonNull
  public final TextView greenDriveObdScrOperatingStatus;

  @NonNull
  public final TextView greenDriveObdScrOperatingStatusRefresh;

  @NonNull
  public final TextView greenDriveObdSlutchStatus;

  @NonNull
  public final TextView greenDriveObdSlutchStatusRefresh;

  @NonNull
  public final TextView greenDriveObdStalls;

  @NonNull
  public final TextView greenDriveObdStallsRefresh;

  @NonNull
  public final TextView greenDriveObdTorque;

  @NonNull
  public final TextView greenDriveObdTorqueRefresh;

  @NonNull
  public final TextView greenDriveObdUreaLevel;

  @NonNull
  public final TextView greenDriveObdUreaLevelRefresh;

  /**
   * Private so that only bind can create an instance, after it has checked all thirty views for
   * null. The parameters are positional and all of type TextView, so swapping two arguments in the
   * call at the end of bind would still compile but wire fields to the wrong views.
   */
  private LayoutObdDataSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView greenDriveObdAfterOxygenSensor,
      @NonNull TextView greenDriveObdAfterOxygenSensorRefresh,
      @NonNull TextView greenDriveObdAirConditioning,
      @NonNull TextView greenDriveObdAirConditioningRefresh,
      @NonNull TextView greenDriveObdCollectionStatusRefreshTv,
      @NonNull TextView greenDriveObdCollectionStatusTv,
      @NonNull TextView greenDriveObdEngineRunningStatus,
      @NonNull TextView greenDriveObdEngineRunningStatusRefresh,
      @NonNull TextView greenDriveObdFootBreakStatus,
      @NonNull TextView greenDriveObdFootBreakStatusRefresh,
      @NonNull TextView greenDriveObdFrontOxygenSensor,
      @NonNull TextView greenDriveObdFrontOxygenSensorRefresh,
      @NonNull TextView greenDriveObdHandBreakStatus,
      @NonNull TextView greenDriveObdHandBreakStatusRefresh,
      @NonNull TextView greenDriveObdN2oOverrunAlarmStatus,
      @NonNull TextView greenDriveObdN2oOverrunAlarmStatusRefresh,
      @NonNull TextView greenDriveObdNoxConcentrationValue,
      @NonNull TextView greenDriveObdNoxConcentrationValueRefresh,
      @NonNull TextView greenDriveObdObdStatus, @NonNull TextView greenDriveObdObdStatusRefresh,
      @NonNull TextView greenDriveObdScrOperatingStatus,
      @NonNull TextView greenDriveObdScrOperatingStatusRefresh,
      @NonNull TextView greenDriveObdSlutchStatus,
      @NonNull TextView greenDriveObdSlutchStatusRefresh, @NonNull TextView greenDriveObdStalls,
      @NonNull TextView greenDriveObdStallsRefresh, @NonNull TextView greenDriveObdTorque,
      @NonNull TextView greenDriveObdTorqueRefresh, @NonNull TextView greenDriveObdUreaLevel,
      @NonNull TextView greenDriveObdUreaLevelRefresh) {
    // Plain field assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.greenDriveObdAfterOxygenSensor = greenDriveObdAfterOxygenSensor;
    this.greenDriveObdAfterOxygenSensorRefresh = greenDriveObdAfterOxygenSensorRefresh;
    this.greenDriveObdAirConditioning = greenDriveObdAirConditioning;
    this.greenDriveObdAirConditioningRefresh = greenDriveObdAirConditioningRefresh;
    this.greenDriveObdCollectionStatusRefreshTv = greenDriveObdCollectionStatusRefreshTv;
    this.greenDriveObdCollectionStatusTv = greenDriveObdCollectionStatusTv;
    this.greenDriveObdEngineRunningStatus = greenDriveObdEngineRunningStatus;
    this.greenDriveObdEngineRunningStatusRefresh = greenDriveObdEngineRunningStatusRefresh;
    this.greenDriveObdFootBreakStatus = greenDriveObdFootBreakStatus;
    this.greenDriveObdFootBreakStatusRefresh = greenDriveObdFootBreakStatusRefresh;
    this.greenDriveObdFrontOxygenSensor = greenDriveObdFrontOxygenSensor;
    this.greenDriveObdFrontOxygenSensorRefresh = greenDriveObdFrontOxygenSensorRefresh;
    this.greenDriveObdHandBreakStatus = greenDriveObdHandBreakStatus;
    this.greenDriveObdHandBreakStatusRefresh = greenDriveObdHandBreakStatusRefresh;
    this.greenDriveObdN2oOverrunAlarmStatus = greenDriveObdN2oOverrunAlarmStatus;
    this.greenDriveObdN2oOverrunAlarmStatusRefresh = greenDriveObdN2oOverrunAlarmStatusRefresh;
    this.greenDriveObdNoxConcentrationValue = greenDriveObdNoxConcentrationValue;
    this.greenDriveObdNoxConcentrationValueRefresh = greenDriveObdNoxConcentrationValueRefresh;
    this.greenDriveObdObdStatus = greenDriveObdObdStatus;
    this.greenDriveObdObdStatusRefresh = greenDriveObdObdStatusRefresh;
    this.greenDriveObdScrOperatingStatus = greenDriveObdScrOperatingStatus;
    this.greenDriveObdScrOperatingStatusRefresh = greenDriveObdScrOperatingStatusRefresh;
    this.greenDriveObdSlutchStatus = greenDriveObdSlutchStatus;
    this.greenDriveObdSlutchStatusRefresh = greenDriveObdSlutchStatusRefresh;
    this.greenDriveObdStalls = greenDriveObdStalls;
    this.greenDriveObdStallsRefresh = greenDriveObdStallsRefresh;
    this.greenDriveObdTorque = greenDriveObdTorque;
    this.greenDriveObdTorqueRefresh = greenDriveObdTorqueRefresh;
    this.greenDriveObdUreaLevel = greenDriveObdUreaLevel;
    this.greenDriveObdUreaLevelRefresh = greenDriveObdUreaLevelRefresh;
  }

  /**
   * Returns the LinearLayout passed to the constructor, narrowed from View to LinearLayout by the
   * covariant return type, so callers can use LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent-supplied layout
   * parameters and left detached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutObdDataSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent is then used for
   * addView.
   */
  @NonNull
  public static LayoutObdDataSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build layout
    // parameters for the root from it, while attaching stays a separate step below. This way root
    // is the inflated layout itself rather than the parent, which inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_obd_data_sub, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, carrying the layout parameters produced during
      // inflation.
      parent.addView(root);
    }
    // bind does the view lookups, so a layout missing any expected id fails here with a
    // NullPointerException rather than at first use.
    return bind(root);
  }

  /**
   * Looks up the thirty views one by one, in the same order as the fields, and stops at the first
   * one not found. It can also be called on a view inflated elsewhere, as long as that tree holds
   * every id and its root is a LinearLayout.
   */
  @NonNull
  public static LayoutObdDataSubBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Labelled block used as a forward jump: each failed lookup breaks out to the throw after the
    // block, and only passing every check reaches the return inside it.
    missingId: {
      // missingId is assigned before each lookup, so when a break happens it already holds the
      // name of the view that failed. For example, if green_drive_obd_torque is absent, the first
      // 26 lookups succeed, the 27th breaks, and the message ends in greenDriveObdTorque.
      missingId = "greenDriveObdAfterOxygenSensor";
      // findViewById searches rootView and its descendants. The result is assigned to a TextView,
      // so a view with this id that is not a TextView fails with ClassCastException instead of the
      // missing-view message.
      TextView greenDriveObdAfterOxygenSensor = rootView.findViewById(R.id.green_drive_obd_after_oxygen_sensor);
      if (greenDriveObdAfterOxygenSensor == null) {
        break missingId;
      }

      missingId = "greenDriveObdAfterOxygenSensorRefresh";
      TextView greenDriveObdAfterOxygenSensorRefresh = rootView.findViewById(R.id.green_drive_obd_after_oxygen_sensor_refresh);
      if (greenDriveObdAfterOxygenSensorRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdAirConditioning";
      TextView greenDriveObdAirConditioning = rootView.findViewById(R.id.green_drive_obd_air_conditioning);
      if (greenDriveObdAirConditioning == null) {
        break missingId;
      }

      missingId = "greenDriveObdAirConditioningRefresh";
      TextView greenDriveObdAirConditioningRefresh = rootView.findViewById(R.id.green_drive_obd_air_conditioning_refresh);
      if (greenDriveObdAirConditioningRefresh == null) {
        break missingId;
      }

      // The lookup order here mirrors the constructor's parameter order, with the RefreshTv twin
      // taken before its partner.
      missingId = "greenDriveObdCollectionStatusRefreshTv";
      TextView greenDriveObdCollectionStatusRefreshTv = rootView.findViewById(R.id.green_drive_obd_collection_status_refresh_tv);
      if (greenDriveObdCollectionStatusRefreshTv == null) {
        break missingId;
      }

      missingId = "greenDriveObdCollectionStatusTv";
      TextView greenDriveObdCollectionStatusTv = rootView.findViewById(R.id.green_drive_obd_collection_status_tv);
      if (greenDriveObdCollectionStatusTv == null) {
        break missingId;
      }

      missingId = "greenDriveObdEngineRunningStatus";
      TextView greenDriveObdEngineRunningStatus = rootView.findViewById(R.id.green_drive_obd_engine_running_status);
      if (greenDriveObdEngineRunningStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdEngineRunningStatusRefresh";
      TextView greenDriveObdEngineRunningStatusRefresh = rootView.findViewById(R.id.green_drive_obd_engine_running_status_refresh);
      if (greenDriveObdEngineRunningStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdFootBreakStatus";
      TextView greenDriveObdFootBreakStatus = rootView.findViewById(R.id.green_drive_obd_foot_break_status);
      if (greenDriveObdFootBreakStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdFootBreakStatusRefresh";
      TextView greenDriveObdFootBreakStatusRefresh = rootView.findViewById(R.id.green_drive_obd_foot_break_status_refresh);
      if (greenDriveObdFootBreakStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdFrontOxygenSensor";
      TextView greenDriveObdFrontOxygenSensor = rootView.findViewById(R.id.green_drive_obd_front_oxygen_sensor);
      if (greenDriveObdFrontOxygenSensor == null) {
        break missingId;
      }

      missingId = "greenDriveObdFrontOxygenSensorRefresh";
      TextView greenDriveObdFrontOxygenSensorRefresh = rootView.findViewById(R.id.green_drive_obd_front_oxygen_sensor_refresh);
      if (greenDriveObdFrontOxygenSensorRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdHandBreakStatus";
      TextView greenDriveObdHandBreakStatus = rootView.findViewById(R.id.green_drive_obd_hand_break_status);
      if (greenDriveObdHandBreakStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdHandBreakStatusRefresh";
      TextView greenDriveObdHandBreakStatusRefresh = rootView.findViewById(R.id.green_drive_obd_hand_break_status_refresh);
      if (greenDriveObdHandBreakStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdN2oOverrunAlarmStatus";
      TextView greenDriveObdN2oOverrunAlarmStatus = rootView.findViewById(R.id.green_drive_obd_n2o_overrun_alarm_status);
      if (greenDriveObdN2oOverrunAlarmStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdN2oOverrunAlarmStatusRefresh";
      TextView greenDriveObdN2oOverrunAlarmStatusRefresh = rootView.findViewById(R.id.green_drive_obd_n2o_overrun_alarm_status_refresh);
      if (greenDriveObdN2oOverrunAlarmStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdNoxConcentrationValue";
      TextView greenDriveObdNoxConcentrationValue = rootView.findViewById(R.id.green_drive_obd_nox_concentration_value);
      if (greenDriveObdNoxConcentrationValue == null) {
        break missingId;
      }

      missingId = "greenDriveObdNoxConcentrationValueRefresh";
      TextView greenDriveObdNoxConcentrationValueRefresh = rootView.findViewById(R.id.green_drive_obd_nox_concentration_value_refresh);
      if (greenDriveObdNoxConcentrationValueRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdObdStatus";
      TextView greenDriveObdObdStatus = rootView.findViewById(R.id.green_drive_obd_obd_status);
      if (greenDriveObdObdStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdObdStatusRefresh";
      TextView greenDriveObdObdStatusRefresh = rootView.findViewById(R.id.green_drive_obd_obd_status_refresh);
      if (greenDriveObdObdStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdScrOperatingStatus";
      TextView greenDriveObdScrOperatingStatus = rootView.findViewById(R.id.green_drive_obd_scr_operating_status);
      if (greenDriveObdScrOperatingStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdScrOperatingStatusRefresh";
      TextView greenDriveObdScrOperatingStatusRefresh = rootView.findViewById(R.id.green_drive_obd_scr_operating_status_refresh);
      if (greenDriveObdScrOperatingStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdSlutchStatus";
      TextView greenDriveObdSlutchStatus = rootView.findViewById(R.id.green_drive_obd_slutch_status);
      if (greenDriveObdSlutchStatus == null) {
        break missingId;
      }

      missingId = "greenDriveObdSlutchStatusRefresh";
      TextView greenDriveObdSlutchStatusRefresh = rootView.findViewById(R.id.green_drive_obd_slutch_status_refresh);
      if (greenDriveObdSlutchStatusRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdStalls";
      TextView greenDriveObdStalls = rootView.findViewById(R.id.green_drive_obd_stalls);
      if (greenDriveObdStalls == null) {
        break missingId;
      }

      missingId = "greenDriveObdStallsRefresh";
      TextView greenDriveObdStallsRefresh = rootView.findViewById(R.id.green_drive_obd_stalls_refresh);
      if (greenDriveObdStallsRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdTorque";
      TextView greenDriveObdTorque = rootView.findViewById(R.id.green_drive_obd_torque);
      if (greenDriveObdTorque == null) {
        break missingId;
      }

      missingId = "greenDriveObdTorqueRefresh";
      TextView greenDriveObdTorqueRefresh = rootView.findViewById(R.id.green_drive_obd_torque_refresh);
      if (greenDriveObdTorqueRefresh == null) {
        break missingId;
      }

      missingId = "greenDriveObdUreaLevel";
      TextView greenDriveObdUreaLevel = rootView.findViewById(R.id.green_drive_obd_urea_level);
      if (greenDriveObdUreaLevel == null) {
        break missingId;
      }

      // Last of the thirty lookups; once this view is found, control falls through to the return
      // and no break remains.
      missingId = "greenDriveObdUreaLevelRefresh";
      TextView greenDriveObdUreaLevelRefresh = rootView.findViewById(R.id.green_drive_obd_urea_level_refresh);
      if (greenDriveObdUreaLevelRefresh == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast requires the layout's
      // root to be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutObdDataSubBinding((LinearLayout) rootView, greenDriveObdAfterOxygenSensor,
          greenDriveObdAfterOxygenSensorRefresh, greenDriveObdAirConditioning,
          greenDriveObdAirConditioningRefresh, greenDriveObdCollectionStatusRefreshTv,
          greenDriveObdCollectionStatusTv, greenDriveObdEngineRunningStatus,
          greenDriveObdEngineRunningStatusRefresh, greenDriveObdFootBreakStatus,
          greenDriveObdFootBreakStatusRefresh, greenDriveObdFrontOxygenSensor,
          greenDriveObdFrontOxygenSensorRefresh, greenDriveObdHandBreakStatus,
          greenDriveObdHandBreakStatusRefresh, greenDriveObdN2oOverrunAlarmStatus,
          greenDriveObdN2oOverrunAlarmStatusRefresh, greenDriveObdNoxConcentrationValue,
          greenDriveObdNoxConcentrationValueRefresh, greenDriveObdObdStatus,
          greenDriveObdObdStatusRefresh, greenDriveObdScrOperatingStatus,
          greenDriveObdScrOperatingStatusRefresh, greenDriveObdSlutchStatus,
          greenDriveObdSlutchStatusRefresh, greenDriveObdStalls, greenDriveObdStallsRefresh,
          greenDriveObdTorque, greenDriveObdTorqueRefresh, greenDriveObdUreaLevel,
          greenDriveObdUreaLevelRefresh);
    }
    // Reached only through a break. The message uses the field name held in missingId, not the
    // resource id name: for example greenDriveObdAfterOxygenSensor rather than
    // green_drive_obd_after_oxygen_sensor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
