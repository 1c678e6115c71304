/*
 * Wraps one inflated LinearLayout and hands out direct references to 36 TextViews inside it, so
 * callers can set text on them without repeated lookups. Callers get an instance from one of the
 * two inflate methods, which build the view tree and pass its root to bind, or they call bind
 * directly on a tree that already exists. bind looks up each view by resource ID in a fixed order
 * and throws at the first one that is absent. Otherwise it passes all of them to the private
 * constructor, which only stores them, and the instance holds no other state.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from bind, because the constructor is private, so every field below refers
 * to a view that was found when bind ran.
 */
public final class LayoutGreenDriveObdDataBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. Its type is LinearLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eighteen fields have names ending in Refresh and eighteen do not. All are listed in
   * alphabetical order of field name, and the constructor parameters and the lookups in bind
   * follow that same order.
   */
  @NonNull
  public final TextView greenDriveObdAllMileage;

  @NonNull
  public final TextView greenDriveObdAllMileageRefresh;

  @NonNull
  public final TextView greenDriveObdAllOil;

  @NonNull
  public final TextView greenDriveObdAllOilRefresh;

  @NonNull
  public final TextView greenDriveObdEnergyRefresh;

  /**
   * greenDriveObdEnergyType sorts after greenDriveObdEnergyRefresh, so here the Refresh view comes
   * first.
   */
  @NonNull
  public final TextView greenDriveObdEnergyType;

  @NonNull
  public final TextView greenDriveObdEngineLoad;

  @NonNull
  public final TextView greenDriveObdEngineLoadRefresh;

  @NonNull
  public final TextView greenDriveObdFuelEconomy;

  /**
   * greenDriveObdFuelEconomyOther and its Refresh view sort between greenDriveObdFuelEconomy and
   * greenDriveObdFuelEconomyRefresh.
   */
  @NonNull
  public final TextView greenDriveObdFuelEconomyOther;

  @NonNull
  public final TextView greenDriveObdFuelEconomyOtherRefresh;

  @NonNull
  public final TextView greenDriveObdFuelEconomyRefresh;

  /**
   * No field is named greenDriveObdFuelInjectionQuantityRefresh. The closest Refresh name is
   * greenDriveObdInjectionQuantityRefresh, which the sort places after the GdsSpeed pair.
   */
  @NonNull
  public final TextView greenDriveObdFuelInjectionQuantity;

  @NonNull
  public final TextView greenDriveObdGdsSpeed;

  @NonNull
  public final TextView greenDriveObdGdsSpeedRefresh;

  @NonNull
  public final TextView greenDriveObdInjectionQuantityRefresh;

  @NonNull
  public final TextView greenDriveObdInletPressure;

  @NonNull
  public final TextView greenDriveObdInletPressureRefresh;

  @NonNull
  public final TextView greenDriveObdIntakeAirFlow;

  /**
   * The Refresh name here drops the word Flow that appears in greenDriveObdIntakeAirFlow.
   */
  @NonNull
  public final TextView greenDriveObdIntakeAirRefresh;

  @NonNull
  public final TextView greenDriveObdObdSpeed;

  @NonNull
  public final TextView greenDriveObdObdSpeedRefresh;

  @NonNull
  public final TextView greenDriveObdPulseSpeed;

  @NonNull
  public final TextView greenDriveObdPulseSpeedRefresh;

  @NonNull
  public final TextView greenDriveObdThrottlePosition;

  @NonNull
  public final TextView greenDriveObdThrottlePositionRefresh;

  @NonNull
  public final TextView greenDriveObdTravelDistance;

  @NonNull
  public final TextView greenDriveObdTravelDistanceRefresh;

  @NonNull
  public final TextView greenDriveObdTravelOil;

  @NonNull
  public final TextView greenDriveObdTravelOilRefresh;

  @NonNull
  public final TextView greenDriveObdVoltage;

  @NonNull
  public final TextView greenDriveObdVoltageRefresh;

  /**
   * The last four fields begin with obdData rather than greenDriveObd, which is why they sort
   * after all the others.
   */
  @NonNull
  public final TextView obdDataRotationSpeed;

  @NonNull
  public final TextView obdDataRotationSpeedRefresh;

  @NonNull
  public final TextView obdDataWaterTemperature;

  @NonNull
  public final TextView obdDataWaterTemperatureRefresh;

  /**
   * Stores the arguments without checking them, because bind, its only caller, has already tested
   * every view for null. All 36 view parameters share the TextView type, so swapping two arguments
   * still compiles and quietly binds a field to the wrong view. Any change must keep this order in
   * step with the fields and with the call in bind.
   */
  private LayoutGreenDriveObdDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView greenDriveObdAllMileage, @NonNull TextView greenDriveObdAllMileageRefresh,
      @NonNull TextView greenDriveObdAllOil, @NonNull TextView greenDriveObdAllOilRefresh,
      @NonNull TextView greenDriveObdEnergyRefresh, @NonNull TextView greenDriveObdEnergyType,
      @NonNull TextView greenDriveObdEngineLoad, @NonNull TextView greenDriveObdEngineLoadRefresh,
      @NonNull TextView greenDriveObdFuelEconomy, @NonNull TextView greenDriveObdFuelEconomyOther,
      @NonNull TextView greenDriveObdFuelEconomyOtherRefresh,
      @NonNull TextView greenDriveObdFuelEconomyRefresh,
      @NonNull TextView greenDriveObdFuelInjectionQuantity, @NonNull TextView greenDriveObdGdsSpeed,
      @NonNull TextView greenDriveObdGdsSpeedRefresh,
      @NonNull TextView greenDriveObdInjectionQuantityRefresh,
      @NonNull TextView greenDriveObdInletPressure,
      @NonNull TextView greenDriveObdInletPressureRefresh,
      @NonNull TextView greenDriveObdIntakeAirFlow,
      @NonNull TextView greenDriveObdIntakeAirRefresh, @NonNull TextView greenDriveObdObdSpeed,
      @NonNull TextView greenDriveObdObdSpeedRefresh, @NonNull TextView greenDriveObdPulseSpeed,
      @NonNull TextView greenDriveObdPulseSpeedRefresh,
      @NonNull TextView greenDriveObdThrottlePosition,
      @NonNull TextView greenDriveObdThrottlePositionRefresh,
      @NonNull TextView greenDriveObdTravelDistance,
      @NonNull TextView greenDriveObdTravelDistanceRefresh,
      @NonNull TextView greenDriveObdTravelOil, @NonNull TextView greenDriveObdTravelOilRefresh,
      @NonNull TextView greenDriveObdVoltage, @NonNull TextView greenDriveObdVoltageRefresh,
      @NonNull TextView obdDataRotationSpeed, @NonNull TextView obdDataRotationSpeedRefresh,
      @NonNull TextView obdDataWaterTemperature,
      @NonNull TextView obdDataWaterTemperatureRefresh) {
    // Each assignment copies a parameter into the field of the same name, one to one.
    this.rootView = rootView;
    this.greenDriveObdAllMileage = greenDriveObdAllMileage;
    this.greenDriveObdAllMileageRefresh = greenDriveObdAllMileageRefresh;
    this.greenDriveObdAllOil = greenDriveObdAllOil;
    this.greenDriveObdAllOilRefresh = greenDriveObdAllOilRefresh;
    this.greenDriveObdEnergyRefresh = greenDriveObdEnergyRefresh;
    this.greenDriveObdEnergyType = greenDriveObdEnergyType;
    this.greenDriveObdEngineLoad = greenDriveObdEngineLoad;
    this.greenDriveObdEngineLoadRefresh = greenDriveObdEngineLoadRefresh;
    this.greenDriveObdFuelEconomy = greenDriveObdFuelEconomy;
    this.greenDriveObdFuelEconomyOther = greenDriveObdFuelEconomyOther;
    this.greenDriveObdFuelEconomyOtherRefresh = greenDriveObdFuelEconomyOtherRefresh;
    this.greenDriveObdFuelEconomyRefresh = greenDriveObdFuelEconomyRefresh;
    this.greenDriveObdFuelInjectionQuantity = greenDriveObdFuelInjectionQuantity;
    this.greenDriveObdGdsSpeed = greenDriveObdGdsSpeed;
    this.greenDriveObdGdsSpeedRefresh = greenDriveObdGdsSpeedRefresh;
    this.greenDriveObdInjectionQuantityRefresh = greenDriveObdInjectionQuantityRefresh;
    this.greenDriveObdInletPressure = greenDriveObdInletPressure;
    this.greenDriveObdInletPressureRefresh = greenDriveObdInletPressureRefresh;
    this.greenDriveObdIntakeAirFlow = greenDriveObdIntakeAirFlow;
    this.greenDriveObdIntakeAirRefresh = greenDriveObdIntakeAirRefresh;
    this.greenDriveObdObdSpeed = greenDriveObdObdSpeed;
    this.greenDriveObdObdSpeedRefresh = greenDriveObdObdSpeedRefresh;
    this.greenDriveObdPulseSpeed = greenDriveObdPulseSpeed;
    this.greenDriveObdPulseSpeedRefresh = greenDriveObdPulseSpeedRefresh;
    this.greenDriveObdThrottlePosition = greenDriveObdThrottlePosition;
    this.greenDriveObdThrottlePositionRefresh = greenDriveObdThrottlePositionRefresh;
    this.greenDriveObdTravelDistance = greenDriveObdTravelDistance;
    this.greenDriveObdTravelDistanceRefresh = greenDriveObdTravelDistanceRefresh;
    this.greenDriveObdTravelOil = greenDriveObdTravelOil;
    this.greenDriveObdTravelOilRefresh = greenDriveObdTravelOilRefresh;
    this.greenDriveObdVoltage = greenDriveObdVoltage;
    this.greenDriveObdVoltageRefresh = greenDriveObdVoltageRefresh;
    this.obdDataRotationSpeed = obdDataRotationSpeed;
    this.obdDataRotationSpeedRefresh = obdDataRotationSpeedRefresh;
    this.obdDataWaterTemperature = obdDataWaterTemperature;
    this.obdDataWaterTemperatureRefresh = obdDataWaterTemperatureRefresh;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so the caller can place it in a window
   * or parent when inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root tag are not turned into LayoutParams. Use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static LayoutGreenDriveObdDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced by the attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDriveObdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root.
    // With true, LayoutInflater would return the parent instead, and bind would search and cast
    // the wrong view. Supplying the parent still lets LayoutParams of the parent's kind be built
    // for the root.
    View root = inflater.inflate(R.layout.layout_green_drive_obd_data, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // On both paths bind receives the same layout root, so attaching does not change which views
    // are found.
    return bind(root);
  }

  /**
   * Performs lookups only and inflates nothing, so rootView must already contain all 36 IDs
   * (findViewById also checks rootView itself). On success the result wraps rootView. On the first
   * missing ID it throws a NullPointerException that carries that view's field name.
   */
  @NonNull
  public static LayoutGreenDriveObdDataBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is kept for the error message.
    String missingId;
    // In this labeled block, each failed lookup breaks out to the throw below, while the success
    // path returns from inside the block. The throw is therefore reached only after a break, so
    // missingId is always assigned when it is read.
    missingId: {
      // Lookups run in field order, and only the first absent view is reported. For example, if
      // both the engine load and voltage views are missing, the message names
      // greenDriveObdEngineLoad, and the later lookups never run.
      TextView greenDriveObdAllMileage = rootView.findViewById(R.id.green_drive_obd_all_mileage);
      if (greenDriveObdAllMileage == null) {
        missingId = "greenDriveObdAllMileage";
        break missingId;
      }

      TextView greenDriveObdAllMileageRefresh = rootView.findViewById(R.id.green_drive_obd_all_mileage_refresh);
      if (greenDriveObdAllMileageRefresh == null) {
        missingId = "greenDriveObdAllMileageRefresh";
        break missingId;
      }

      TextView greenDriveObdAllOil = rootView.findViewById(R.id.green_drive_obd_all_oil);
      if (greenDriveObdAllOil == null) {
        missingId = "greenDriveObdAllOil";
        break missingId;
      }

      TextView greenDriveObdAllOilRefresh = rootView.findViewById(R.id.green_drive_obd_all_oil_refresh);
      if (greenDriveObdAllOilRefresh == null) {
        missingId = "greenDriveObdAllOilRefresh";
        break missingId;
      }

      // The Refresh view of the energy pair is looked up before greenDriveObdEnergyType because
      // the order follows the alphabetical field names.
      TextView greenDriveObdEnergyRefresh = rootView.findViewById(R.id.green_drive_obd_energy_refresh);
      if (greenDriveObdEnergyRefresh == null) {
        missingId = "greenDriveObdEnergyRefresh";
        break missingId;
      }

      TextView greenDriveObdEnergyType = rootView.findViewById(R.id.green_drive_obd_energy_type);
      if (greenDriveObdEnergyType == null) {
        missingId = "greenDriveObdEnergyType";
        break missingId;
      }

      TextView greenDriveObdEngineLoad = rootView.findViewById(R.id.green_drive_obd_engine_load);
      if (greenDriveObdEngineLoad == null) {
        missingId = "greenDriveObdEngineLoad";
        break missingId;
      }

      TextView greenDriveObdEngineLoadRefresh = rootView.findViewById(R.id.green_drive_obd_engine_load_refresh);
      if (greenDriveObdEngineLoadRefresh == null) {
        missingId = "greenDriveObdEngineLoadRefresh";
        break missingId;
      }

      TextView greenDriveObdFuelEconomy = rootView.findViewById(R.id.green_drive_obd_fuel_economy);
      if (greenDriveObdFuelEconomy == null) {
        missingId = "greenDriveObdFuelEconomy";
        break missingId;
      }

      // Checked between greenDriveObdFuelEconomy and greenDriveObdFuelEconomyRefresh, again
      // because of name order.
      TextView greenDriveObdFuelEconomyOther = rootView.findViewById(R.id.green_drive_obd_fuel_economy_other);
      if (greenDriveObdFuelEconomyOther == null) {
        missingId = "greenDriveObdFuelEconomyOther";
        break missingId;
      }

      TextView greenDriveObdFuelEconomyOtherRefresh = rootView.findViewById(R.id.green_drive_obd_fuel_economy_other_refresh);
      if (greenDriveObdFuelEconomyOtherRefresh == null) {
        missingId = "greenDriveObdFuelEconomyOtherRefresh";
        break missingId;
      }

      TextView greenDriveObdFuelEconomyRefresh = rootView.findViewById(R.id.green_drive_obd_fuel_economy_refresh);
      if (greenDriveObdFuelEconomyRefresh == null) {
        missingId = "greenDriveObdFuelEconomyRefresh";
        break missingId;
      }

      // This view and greenDriveObdInjectionQuantityRefresh are looked up apart, with the GdsSpeed
      // pair between them, because their names sort differently.
      TextView greenDriveObdFuelInjectionQuantity = rootView.findViewById(R.id.green_drive_obd_fuel_injection_quantity);
      if (greenDriveObdFuelInjectionQuantity == null) {
        missingId = "greenDriveObdFuelInjectionQuantity";
        break missingId;
      }

      TextView greenDriveObdGdsSpeed = rootView.findViewById(R.id.green_drive_obd_gds_speed);
      if (greenDriveObdGdsSpeed == null) {
        missingId = "greenDriveObdGdsSpeed";
        break missingId;
      }

      TextView greenDriveObdGdsSpeedRefresh = rootView.findViewById(R.id.green_drive_obd_gds_speed_refresh);
      if (greenDriveObdGdsSpeedRefresh == null) {
        missingId = "greenDriveObdGdsSpeedRefresh";
        break missingId;
      }

      TextView greenDriveObdInjectionQuantityRefresh = rootView.findViewById(R.id.green_drive_obd_injection_quantity_refresh);
      if (greenDriveObdInjectionQuantityRefresh == null) {
        missingId = "greenDriveObdInjectionQuantityRefresh";
        break missingId;
      }

      TextView greenDriveObdInletPressure = rootView.findViewById(R.id.green_drive_obd_inlet_pressure);
      if (greenDriveObdInletPressure == null) {
        missingId = "greenDriveObdInletPressure";
        break missingId;
      }

      TextView greenDriveObdInletPressureRefresh = rootView.findViewById(R.id.green_drive_obd_inlet_pressure_refresh);
      if (greenDriveObdInletPressureRefresh == null) {
        missingId = "greenDriveObdInletPressureRefresh";
        break missingId;
      }

      // Pairs with greenDriveObdIntakeAirRefresh, the next lookup, even though the two names
      // differ in their last word.
      TextView greenDriveObdIntakeAirFlow = rootView.findViewById(R.id.green_drive_obd_intake_air_flow);
      if (greenDriveObdIntakeAirFlow == null) {
        missingId = "greenDriveObdIntakeAirFlow";
        break missingId;
      }

      TextView greenDriveObdIntakeAirRefresh = rootView.findViewById(R.id.green_drive_obd_intake_air_refresh);
      if (greenDriveObdIntakeAirRefresh == null) {
        missingId = "greenDriveObdIntakeAirRefresh";
        break missingId;
      }

      TextView greenDriveObdObdSpeed = rootView.findViewById(R.id.green_drive_obd_obd_speed);
      if (greenDriveObdObdSpeed == null) {
        missingId = "greenDriveObdObdSpeed";
        break missingId;
      }

      TextView greenDriveObdObdSpeedRefresh = rootView.findViewById(R.id.green_drive_obd_obd_speed_refresh);
      if (greenDriveObdObdSpeedRefresh == null) {
        missingId = "greenDriveObdObdSpeedRefresh";
        break missingId;
      }

      TextView greenDriveObdPulseSpeed = rootView.findViewById(R.id.green_drive_obd_pulse_speed);
      if (greenDriveObdPulseSpeed == null) {
        missingId = "greenDriveObdPulseSpeed";
        break missingId;
      }

      TextView greenDriveObdPulseSpeedRefresh = rootView.findViewById(R.id.green_drive_obd_pulse_speed_refresh);
      if (greenDriveObdPulseSpeedRefresh == null) {
        missingId = "greenDriveObdPulseSpeedRefresh";
        break missingId;
      }

      TextView greenDriveObdThrottlePosition = rootView.findViewById(R.id.green_drive_obd_throttle_position);
      if (greenDriveObdThrottlePosition == null) {
        missingId = "greenDriveObdThrottlePosition";
        break missingId;
      }

      TextView greenDriveObdThrottlePositionRefresh = rootView.findViewById(R.id.green_drive_obd_throttle_position_refresh);
      if (greenDriveObdThrottlePositionRefresh == null) {
        missingId = "greenDriveObdThrottlePositionRefresh";
        break missingId;
      }

      TextView greenDriveObdTravelDistance = rootView.findViewById(R.id.green_drive_obd_travel_distance);
      if (greenDriveObdTravelDistance == null) {
        missingId = "greenDriveObdTravelDistance";
        break missingId;
      }

      TextView greenDriveObdTravelDistanceRefresh = rootView.findViewById(R.id.green_drive_obd_travel_distance_refresh);
      if (greenDriveObdTravelDistanceRefresh == null) {
        missingId = "greenDriveObdTravelDistanceRefresh";
        break missingId;
      }

      TextView greenDriveObdTravelOil = rootView.findViewById(R.id.green_drive_obd_travel_oil);
      if (greenDriveObdTravelOil == null) {
        missingId = "greenDriveObdTravelOil";
        break missingId;
      }

      TextView greenDriveObdTravelOilRefresh = rootView.findViewById(R.id.green_drive_obd_travel_oil_refresh);
      if (greenDriveObdTravelOilRefresh == null) {
        missingId = "greenDriveObdTravelOilRefresh";
        break missingId;
      }

      TextView greenDriveObdVoltage = rootView.findViewById(R.id.green_drive_obd_voltage);
      if (greenDriveObdVoltage == null) {
        missingId = "greenDriveObdVoltage";
        break missingId;
      }

      TextView greenDriveObdVoltageRefresh = rootView.findViewById(R.id.green_drive_obd_voltage_refresh);
      if (greenDriveObdVoltageRefresh == null) {
        missingId = "greenDriveObdVoltageRefresh";
        break missingId;
      }

      // From here on the IDs use the obd_data_ prefix instead of green_drive_obd_. A view missing
      // under either prefix fails the same way.
      TextView obdDataRotationSpeed = rootView.findViewById(R.id.obd_data_rotation_speed);
      if (obdDataRotationSpeed == null) {
        missingId = "obdDataRotationSpeed";
        break missingId;
      }

      TextView obdDataRotationSpeedRefresh = rootView.findViewById(R.id.obd_data_rotation_speed_refresh);
      if (obdDataRotationSpeedRefresh == null) {
        missingId = "obdDataRotationSpeedRefresh";
        break missingId;
      }

      TextView obdDataWaterTemperature = rootView.findViewById(R.id.obd_data_water_temperature);
      if (obdDataWaterTemperature == null) {
        missingId = "obdDataWaterTemperature";
        break missingId;
      }

      // This is the last check. Reaching the return below means all 36 lookups returned non-null
      // views.
      TextView obdDataWaterTemperatureRefresh = rootView.findViewById(R.id.obd_data_water_temperature_refresh);
      if (obdDataWaterTemperatureRefresh == null) {
        missingId = "obdDataWaterTemperatureRefresh";
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout. Any other root type causes a
      // ClassCastException here, after every lookup has already passed.
      return new LayoutGreenDriveObdDataBinding((LinearLayout) rootView, greenDriveObdAllMileage,
          greenDriveObdAllMileageRefresh, greenDriveObdAllOil, greenDriveObdAllOilRefresh,
          greenDriveObdEnergyRefresh, greenDriveObdEnergyType, greenDriveObdEngineLoad,
          greenDriveObdEngineLoadRefresh, greenDriveObdFuelEconomy, greenDriveObdFuelEconomyOther,
          greenDriveObdFuelEconomyOtherRefresh, greenDriveObdFuelEconomyRefresh,
          greenDriveObdFuelInjectionQuantity, greenDriveObdGdsSpeed, greenDriveObdGdsSpeedRefresh,
          greenDriveObdInjectionQuantityRefresh, greenDriveObdInletPressure,
          greenDriveObdInletPressureRefresh, greenDriveObdIntakeAirFlow,
          greenDriveObdIntakeAirRefresh, greenDriveObdObdSpeed, greenDriveObdObdSpeedRefresh,
          greenDriveObdPulseSpeed, greenDriveObdPulseSpeedRefresh, greenDriveObdThrottlePosition,
          greenDriveObdThrottlePositionRefresh, greenDriveObdTravelDistance,
          greenDriveObdTravelDistanceRefresh, greenDriveObdTravelOil, greenDriveObdTravelOilRefresh,
          greenDriveObdVoltage, greenDriveObdVoltageRefresh, obdDataRotationSpeed,
          obdDataRotationSpeedRefresh, obdDataWaterTemperature, obdDataWaterTemperatureRefresh);
    }
    // The message is the fixed prefix followed by the field name, for example "Missing required
    // view with ID: greenDriveObdVoltage". It holds the Java field name, not the resource ID name
    // such as green_drive_obd_voltage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
