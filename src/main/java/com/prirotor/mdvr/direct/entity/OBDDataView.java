/*
 * Shows one snapshot of vehicle OBD readings as rows of text: each reading has a value TextView
 * and a second TextView that receives a count, and all of them are public fields. Setup comes
 * first: addView() inflates the data layout, binds every field through addView(View) and appends
 * the layout to the container. addView(View) can instead bind the fields against a view inflated
 * elsewhere. Then setObdInfo(GdsObdInfo) can be called repeatedly to overwrite the rows. Integer
 * readings are shown divided by 100 through ObdUtils.df, other strings as received, and status
 * codes as labels from string resources looked up through the stored Context.
 */
package com.prirotor.mdvr.direct.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.ObdUtils;

/**
 * Holds view references only and no reading data, so the screen always shows whatever the last
 * setObdInfo call wrote.
 */
public class OBDDataView {
	/**
	 * Used only by addView() to inflate the layout, so it must be set through the three-argument
	 * constructor before that call.
	 */
	private LayoutInflater mLayoutInflater;
	/**
	 * Root of the most recent layout inflated by addView(); it stays null when the fields are
	 * bound through addView(View) alone.
	 */
	public LinearLayout mOBDChildView;
	/**
	 * Container that addView() appends the inflated layout to; the no-argument addView() needs it
	 * to be non-null.
	 */
	private FrameLayout mLinearLayout;// 主布局
	/**
	 * Needed by every status-label method to reach string resources, so setObdInfo relies on it
	 * even when the layout came from elsewhere.
	 */
	private Context	mContext;
	/**
	 * Supplies everything the no-argument addView() needs: the inflater to build the layout and
	 * the container to hold it.
	 */
	public OBDDataView(Context context,LayoutInflater layoutinflater,FrameLayout linearLayout) {
		super();
		mContext=context;
		mLayoutInflater=layoutinflater;
		mLinearLayout=linearLayout;
	}

	
	/**
	 * Stores only the Context, so the inflater and container stay null; with this constructor the
	 * fields have to be bound by calling addView(View) on an existing view before setObdInfo is
	 * used.
	 */
	public OBDDataView(Context context) {
		super();
		mContext=context;
	}


	/**
	 * 能源类型
	 */
	public  TextView mOBDEnergyTypeTextView;
	/**
	 * 能源刷新时间
	 */
	public   TextView mOBDEnergyRefrehTextView;
	/**
	 * OBD总里程
	 */
	 public  TextView mOBDAllMileageTextView;
	/**
	 * OBD总里程刷新时间
	 */
	 public  TextView mOBDAllMileageRefreshTextView;

	/**
	 * OBD累计油耗 
	 */
	 public  TextView mOBDAllOilTextView;
	/**
	 * OBD累计油耗刷新时间
	 */
	 public  TextView mOBDAllOilRefreshTextView;

	/**
	 * OBD行程里程
	 */
	 public  TextView mOBDTravelDistanceTextView;
	/**
	 * OBD行程里程刷新时间
	 */
	 public  TextView mOBDTravelDistanceRefreshTextView;
	/**
	 * OBD行程油耗
	 */
	 public  TextView mOBDTravelOilTextView;
	/**
	 * OBD行程油耗刷新时间 
	 */
	 public  TextView mOBDTravelOilRefreshTextView;
	/**
	 * OBD瞬时油耗
	 */
	 public  TextView mOBDFuelEconomyTextView;
	/**
	 * OBD瞬时油耗刷新时间 
	 */
	 public  TextView mOBDFuelEconomyRefreshTextView;
	 /**
	  * OBD备用瞬时油耗
	  */
	 public  TextView mOBDOtherFuelEconomyTextView;
	 /**
	  * OBD备用瞬时油耗刷新时间
	  */
	 public  TextView mOBDOtherFuelEconomyRefreshTextView;

	 /**
	  * OBD转速
	  */
	 public  TextView mOBDValueTextViewS;
	 /**
	  * OBD转速刷新时间
	  */
	 public  TextView mODSValueSRefreshTextView;

	 /**
	  *  OBD车身总线速度
	  */
	 public  TextView mOBDobdSpeedTextView;
	 /**
	  *  OBD车身总线速度刷新时间
	  */
	 public  TextView mOBDobdSpeedRefreshTextView;

	 /**
	  *  OBD高精度定位速度
	  */
	 public  TextView mOBDgdsSpeedTextView;
	 /**
	  *  OBD高精度定位速度刷新时间
	  */
	 public  TextView mOBDgdsSpeedRefreshTextView;

	 /**
	  *  OBD脉冲速度
	  */
	 public  TextView mOBDpulseSpeedTextView;
	 /**
	  *  OBD脉冲速度刷新时间
	  */
	 public  TextView mOBDpulseSpeedRefreshTextView;

	 /**
	  *  OBD电压
	  */
	 public  TextView mOBDVoltageTextView;
	 /**
	  *  OBD电压刷新时间
	  */
	 public  TextView mOBDVoltageRefreshTextView;

	 /**
	  *  OBD水温
	  */
	 public  TextView mOBDValueTextViewWT;
	 /**
	  *  OBD水温刷新时间
	  */
	 public  TextView mOBDValueWTRefreshTextView;

	 /**
	  *  OBD进气歧管压力
	  */
	 public  TextView mOBDInletPressureTextView;
	 /**
	  *  OBD进气歧管压力刷新时间
	  */
	 public  TextView mOBDInletPressureRefreshTextView;

	 /**
	  *  OBD进气量(MAF)
	  */
	 public  TextView mOBDAirFlowTextView;
	 /**
	  *  OBD进气量(MAF)刷新时间
	  */
	 public  TextView mOBDAirFlowRefreshTextView;


	 /**
	  *  OBD燃料喷射量
	  */
	 public  TextView mOBDFuelInjectionTextView;
	 /**
	  *  OBD燃料喷射量刷新时间
	  */
	 public  TextView mOBDFuelInjectionRefreshTextView;

	 /**
	  *  OBD发动机负载
	  */
	 public  TextView mOBDEngineLoadTextView;
	 /**
	  *  OBD发动机负载刷新时间
	  */
	 public  TextView mOBDEngineLoadRefreshTextView;

	 /**
	  *  OBD节气门位置
	  */
	 public  TextView mOBDThrottlePositionTextView;
	 /**
	  *  OBD节气门位置刷新时间
	  */
	 public  TextView mOBDThrottlePositionRefreshTextView;

	 /**
	  *  OBD离合器状态
	  */
	 public  TextView mOBDSlutchStatusTextView;
	 /**
	  *  OBD离合器状态刷新时间
	  */
	 public  TextView mOBDSlutchStatusRefreshTextView;

	 /**
	  *  OBD脚刹状态
	  */
	 public  TextView mOBDFootBreakStatusTextView;
	 /**
	  *  OBD脚刹状态刷新时间
	  */
	 public  TextView mOBDFootBreakStatusRefreshTextView;

	 /**
	  *  OBD手刹状态
	  */
	 public  TextView mOBDHandBreakStatusTextView;
	 /**
	  *  OBD手刹状态刷新时间
	  */
	 public  TextView mOBDHandBreakStatusRefreshTextView;

	 /**
	  *  OBD熄火
	  */
	 public  TextView mOBDStallsTextView;
	 /**
	  *  OBD熄火刷新时间
	  */
	 public  TextView mOBDStallsRefreshTextView;

	 /**
	  *  OBD扭矩
	  */
	 public  TextView mOBDTorqueTextView;
	 /**
	  *  OBD扭矩刷新时间
	  */
	 public  TextView mOBDTorqueRefreshTextView;

	 /**
	  *  OBD空调(AC)
	  */
	 public  TextView mOBDAirConditionTextView;
	 /**
	  *  OBD空调(AC)刷新时间
	  */
	 public  TextView mOBDAirConditionRefreshTextView;

	 /**
	  *  OBD发动机运转状态
	  */
	 public  TextView mOBDEngineRunStatusTextView;
	 /**
	  *  OBD发动机运转状态刷新时间
	  */
	 public  TextView mOBDEngineRunstatusRefreshTextView;

	 /**
	  *  OBD前氧传感器
	  */
	 public  TextView mOBDFrontOxySensorTextView;
	 /**
	  *  OBD前氧传感器刷新时间
	  */
	 public  TextView mOBDFrontOxySensorRefreshTextView;

	 /**
	  *  OBD后氧传感器
	  */
	 public  TextView mOBDBackOxySensorTextView;
	 /**
	  *  OBD后氧传感器刷新时间
	  */
	 public  TextView mOBDBackOxySensorRefreshTextView;

	 /**
	  *  OBD尿素液位
	  */
	 public  TextView mOBDUreaLevelTextView;
	 /**
	  *  OBD尿素液位刷新时间
	  */
	 public  TextView mOBDUreaLevelRefreshTextView;

	 /**
	  *  OBD SCR工作状态
	  */
	 public  TextView mOBDScrWorkStatusTextView;
	 /**
	  *  OBD SCR工作状态刷新时间
	  */
	 public  TextView mOBDScrWorkStatusRefreshTextView;

	 /**
	  *  OBD N2O超标告警状态
	  */
	 public  TextView mOBDn2oOverrunAlarmStatusTextView;
	 /**
	  *  OBD N2O超标告警状态刷新时间
	  */
	 public TextView mOBDn2oOverrunAlarmStatusRefreshTextView;

	 /**
	  *  OBD NOx浓度数值
	  */
	 public  TextView mOBDnoxValueTextView;
	 /**
	  *  OBD NOx浓度数值刷新时间
	  */
	 public  TextView mOBDnoxValueRefreshTextView;

	 /**
	  * 底盘OBD检测状态
	  */
	 public  TextView mOBDobdStatusTextView;
	 /**
	  * 底盘OBD检测状态刷新时间
	  */
	 public  TextView mOBDobdStatusRefreshTextView;

	 /**
	  * 底盘采集状态
	  */
	 public  TextView mOBDCollectedStatusTextView;
	 /**
	  * 底盘采集状态刷新时间
	  */
	 public  TextView mOBDCollectedRefreshTextView;

	/**
	 * Each call inflates a fresh copy and rebinds every field to it, so copies added by earlier
	 * calls stay in the container but stop being updated.
	 */
	public void addView() {
		// With a null root and attachToRoot false, the layout's root-level layout_ attributes are
		// not applied, and the result is cast to LinearLayout, so the layout root must be a
		// LinearLayout or a ClassCastException follows.
		mOBDChildView = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_green_drive_obd_data, null, false);
		// Binds the fields before the layout is attached; the lookups work on the detached
		// hierarchy because findViewById searches the given view's own children.
		addView(mOBDChildView);
		// Attaching with no explicit params lets the container give the child its default layout
		// params.
		mLinearLayout.addView(mOBDChildView);
	}

	/**
	 * Every id must exist in the given view's hierarchy: findViewById returns null for a missing
	 * id, and setObdInfo later calls setText on each field without checking for null.
	 */
	public void addView(View view) {
		mOBDEnergyTypeTextView = (TextView) view.findViewById(R.id.green_drive_obd_energy_type);
		mOBDEnergyRefrehTextView = (TextView) view.findViewById(R.id.green_drive_obd_energy_refresh);
		mOBDAllMileageTextView = (TextView) view.findViewById(R.id.green_drive_obd_all_mileage);
		mOBDAllMileageRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_all_mileage_refresh);
		mOBDAllOilTextView = (TextView) view.findViewById(R.id.green_drive_obd_all_oil);
		mOBDAllOilRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_all_oil_refresh);
		mOBDTravelDistanceTextView = (TextView) view.findViewById(R.id.green_drive_obd_travel_distance);
		mOBDTravelDistanceRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_travel_distance_refresh);
		mOBDTravelOilTextView = (TextView) view.findViewById(R.id.green_drive_obd_travel_oil);
		mOBDTravelOilRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_travel_oil_refresh);
		mOBDFuelEconomyTextView = (TextView) view.findViewById(R.id.green_drive_obd_fuel_economy);
		mOBDFuelEconomyRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_fuel_economy_refresh);
		mOBDOtherFuelEconomyTextView = (TextView) view.findViewById(R.id.green_drive_obd_fuel_economy_other);
		mOBDOtherFuelEconomyRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_fuel_economy_other_refresh);
		// The rotation-speed pair uses ids with the obd_data_ prefix rather than green_drive_obd_,
		// but they must still sit in the same inflated hierarchy as the rest.
		mOBDValueTextViewS = (TextView) view.findViewById(R.id.obd_data_rotation_speed);
		mODSValueSRefreshTextView = (TextView) view.findViewById(R.id.obd_data_rotation_speed_refresh);
		mOBDobdSpeedTextView = (TextView) view.findViewById(R.id.green_drive_obd_obd_speed);
		mOBDobdSpeedRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_obd_speed_refresh);
		mOBDgdsSpeedTextView = (TextView) view.findViewById(R.id.green_drive_obd_gds_speed);
		mOBDgdsSpeedRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_gds_speed_refresh);
		mOBDpulseSpeedTextView = (TextView) view.findViewById(R.id.green_drive_obd_pulse_speed);
		mOBDpulseSpeedRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_pulse_speed_refresh);
		mOBDVoltageTextView = (TextView) view.findViewById(R.id.green_drive_obd_voltage);
		mOBDVoltageRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_voltage_refresh);
		// The water-temperature pair also uses the obd_data_ prefix, so renaming ids in the layout
		// means changing both naming styles here.
		mOBDValueTextViewWT = (TextView) view.findViewById(R.id.obd_data_water_temperature);
		mOBDValueWTRefreshTextView = (TextView) view.findViewById(R.id.obd_data_water_temperature_refresh);
		mOBDInletPressureTextView = (TextView) view.findViewById(R.id.green_drive_obd_inlet_pressure);
		mOBDInletPressureRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_inlet_pressure_refresh);
		mOBDAirFlowTextView = (TextView) view.findViewById(R.id.green_drive_obd_intake_air_flow);
		mOBDAirFlowRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_intake_air_refresh);
		mOBDFuelInjectionTextView = (TextView) view.findViewById(R.id.green_drive_obd_fuel_injection_quantity);
		mOBDFuelInjectionRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_injection_quantity_refresh);
		mOBDEngineLoadTextView = (TextView) view.findViewById(R.id.green_drive_obd_engine_load);
		mOBDEngineLoadRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_engine_load_refresh);
		mOBDThrottlePositionTextView = (TextView) view.findViewById(R.id.green_drive_obd_throttle_position);
		mOBDThrottlePositionRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_throttle_position_refresh);
		mOBDSlutchStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_slutch_status);
		mOBDSlutchStatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_slutch_status_refresh);
		mOBDFootBreakStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_foot_break_status);
		mOBDFootBreakStatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_foot_break_status_refresh);
		mOBDHandBreakStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_hand_break_status);
		mOBDHandBreakStatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_hand_break_status_refresh);
		mOBDStallsTextView = (TextView) view.findViewById(R.id.green_drive_obd_stalls);
		mOBDStallsRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_stalls_refresh);
		mOBDTorqueTextView = (TextView) view.findViewById(R.id.green_drive_obd_torque);
		mOBDTorqueRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_torque_refresh);
		mOBDAirConditionTextView = (TextView) view.findViewById(R.id.green_drive_obd_air_conditioning);
		mOBDAirConditionRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_air_conditioning_refresh);
		mOBDEngineRunStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_engine_running_status);
		mOBDEngineRunstatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_engine_running_status_refresh);
		mOBDFrontOxySensorTextView = (TextView) view.findViewById(R.id.green_drive_obd_front_oxygen_sensor);
		mOBDFrontOxySensorRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_front_oxygen_sensor_refresh);
		mOBDBackOxySensorTextView = (TextView) view.findViewById(R.id.green_drive_obd_after_oxygen_sensor);
		mOBDBackOxySensorRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_after_oxygen_sensor_refresh);
		mOBDUreaLevelTextView = (TextView) view.findViewById(R.id.green_drive_obd_urea_level);
		mOBDUreaLevelRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_urea_level_refresh);
		mOBDScrWorkStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_scr_operating_status);
		mOBDScrWorkStatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_scr_operating_status_refresh);
		mOBDn2oOverrunAlarmStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_n2o_overrun_alarm_status);
		mOBDn2oOverrunAlarmStatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_n2o_overrun_alarm_status_refresh);
		mOBDnoxValueTextView = (TextView) view.findViewById(R.id.green_drive_obd_nox_concentration_value);
		mOBDnoxValueRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_nox_concentration_value_refresh);
		mOBDobdStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_obd_status);
		mOBDobdStatusRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_obd_status_refresh);
		mOBDCollectedStatusTextView = (TextView) view.findViewById(R.id.green_drive_obd_collection_status_tv);
		// Collection status is the last pair bound; setObdInfo writes to it last as well.
		mOBDCollectedRefreshTextView = (TextView) view.findViewById(R.id.green_drive_obd_collection_status_refresh_tv);
	}

	/**
	 * Must run after the fields are bound and, as it only calls setText, on the thread that owns
	 * the views.
	 */
	public void setObdInfo(GdsObdInfo obdInfo) {
		// A null snapshot leaves every row showing its previous value and count instead of
		// clearing them.
		if (obdInfo == null) {
			return;
		} else {
			// Energy type, clutch, brakes, air conditioning, OBD status and collection status are
			// int codes mapped to string resources. Engine run, SCR and N2O alarm status codes are
			// shown as received; all other readings are raw strings formatted by setViewText.
			setViewTextByType(mOBDEnergyTypeTextView, getEnergyType(obdInfo.getEnergyType()), mOBDEnergyRefrehTextView,
					obdInfo.getEnergyTypeCount());
			// A mileage string of "123456" parses as an int and is shown as 123456 / 100 = 1234.56
			// in the ObdUtils.df pattern; a string such as "1234.5" fails parsing and is shown as
			// received.
			setViewText(mOBDAllMileageTextView, obdInfo.getAllMileage(), mOBDAllMileageRefreshTextView,
					obdInfo.getAllMileageCount());
			setViewText(mOBDAllOilTextView, obdInfo.getAllOil(), mOBDAllOilRefreshTextView, obdInfo.getAllOilCount());
			setViewText(mOBDTravelDistanceTextView, obdInfo.getTravelDistance(), mOBDTravelDistanceRefreshTextView,
					obdInfo.getTravelDistanceCount());
			setViewText(mOBDTravelOilTextView, obdInfo.getTravelOil(), mOBDTravelOilRefreshTextView,
					obdInfo.getTravelOilCount());
			setViewText(mOBDFuelEconomyTextView, obdInfo.getFuelEconomy(), mOBDFuelEconomyRefreshTextView,
					obdInfo.getFuelEconomyCount());
			setViewText(mOBDOtherFuelEconomyTextView, obdInfo.getOtherFuelEconomy(), mOBDOtherFuelEconomyRefreshTextView,
					obdInfo.getOtherFuelEconomyCount());
			// Rotation speed gets the same hundredths conversion as the other numeric readings, so
			// a string of "300000" becomes 3000.00 on screen.
			setViewText(mOBDValueTextViewS, obdInfo.getRotationSpeed(), mODSValueSRefreshTextView,
					obdInfo.getRotationSpeedCount());
			setViewText(mOBDobdSpeedTextView, obdInfo.getObdSpeed(), mOBDobdSpeedRefreshTextView,
					obdInfo.getObdSpeedCount());
			setViewText(mOBDgdsSpeedTextView, obdInfo.getGdsSpeed(), mOBDgdsSpeedRefreshTextView,
					obdInfo.getGdsSpeedCount());
			setViewText(mOBDpulseSpeedTextView, obdInfo.getPulseSpeed(), mOBDpulseSpeedRefreshTextView,
					obdInfo.getPulseSpeedCount());
			setViewText(mOBDVoltageTextView, obdInfo.getVoltage(), mOBDVoltageRefreshTextView,
					obdInfo.getVoltageCount());
			// The value and count getters here have differently spelled names, but they are still
			// paired the same way as every other row.
			setViewText(mOBDValueTextViewWT, obdInfo.getWaterTem(), mOBDValueWTRefreshTextView,
					obdInfo.getWaterTmCount());
			setViewText(mOBDInletPressureTextView, obdInfo.getInletPressure(), mOBDInletPressureRefreshTextView,
					obdInfo.getInletPressureCount());
			setViewText(mOBDAirFlowTextView, obdInfo.getAirFlow(), mOBDAirFlowRefreshTextView,
					obdInfo.getAirFlowCount());
			setViewText(mOBDFuelInjectionTextView, obdInfo.getFuelInjec(), mOBDFuelInjectionRefreshTextView,
					obdInfo.getFuelInjecCount());
			setViewText(mOBDEngineLoadTextView, obdInfo.getEngineLoad(), mOBDEngineLoadRefreshTextView,
					obdInfo.getEngineLoadCount());
			setViewText(mOBDThrottlePositionTextView, obdInfo.getThrottlePo(), mOBDThrottlePositionRefreshTextView,
					obdInfo.getThrottlePoCount());
			// Clutch, foot brake, hand brake and air conditioning codes outside 0 and 1 are shown
			// with the code-0 label, so the screen cannot tell an unexpected code from the idle
			// state.
			setViewTextByType(mOBDSlutchStatusTextView, getSlutchStatus(obdInfo.getSlutchStatus()),
					mOBDSlutchStatusRefreshTextView, obdInfo.getSlutchStatusCount());
			setViewTextByType(mOBDFootBreakStatusTextView, getFootBrakeStatus(obdInfo.getFootBreakStatus()),
					mOBDFootBreakStatusRefreshTextView, obdInfo.getFootBreakStatusCount());
			setViewTextByType(mOBDHandBreakStatusTextView, getHandBrakeStatus(obdInfo.getHandBreakStatus()),
					mOBDHandBreakStatusRefreshTextView, obdInfo.getHandBreakStatusCount());
			// Stalls is sent through setViewText like a numeric reading, so an integer string such
			// as "1" is shown as 0.01, not as a status label.
			setViewText(mOBDStallsTextView, obdInfo.getStalls(), mOBDStallsRefreshTextView,
					obdInfo.getStallsCount());
			setViewText(mOBDTorqueTextView, obdInfo.getTorque(), mOBDTorqueRefreshTextView,
					obdInfo.getTorqueCount());
			setViewTextByType(mOBDAirConditionTextView, getAirConditionStatus(obdInfo.getAirCondition()),
					mOBDAirConditionRefreshTextView, obdInfo.getAirConditionCount());
			// Engine run status, SCR status and the N2O alarm are status fields, so their codes go
			// through setViewTextByType and are shown without the hundredths conversion.
			setViewTextByType(mOBDEngineRunStatusTextView, obdInfo.getEngineRunStatus(), mOBDEngineRunstatusRefreshTextView,
					obdInfo.getEngineRunStatusCount());
			// Both oxygen sensor readings share the hundredths conversion, so "45" is shown as
			// 0.45 in the ObdUtils.df pattern.
			setViewText(mOBDFrontOxySensorTextView, obdInfo.getFrontOxySensor(), mOBDFrontOxySensorRefreshTextView,
					obdInfo.getFrontOxySensorCount());
			setViewText(mOBDBackOxySensorTextView, obdInfo.getBackOxySensor(), mOBDBackOxySensorRefreshTextView,
					obdInfo.getBackOxySensorCount());
			setViewText(mOBDUreaLevelTextView, obdInfo.getUreaLevel(), mOBDUreaLevelRefreshTextView,
					obdInfo.getUreaLevelCount());
			setViewTextByType(mOBDScrWorkStatusTextView, obdInfo.getScrWorkStatus(), mOBDScrWorkStatusRefreshTextView,
					obdInfo.getScrWorkStatusCount());
			setViewTextByType(mOBDn2oOverrunAlarmStatusTextView, obdInfo.getN2oOverrunAlarmStatus(),
					mOBDn2oOverrunAlarmStatusRefreshTextView, obdInfo.getN2oOverrunAlarmStatusCount());
			// The NOx value goes through setViewText, unlike the SCR and N2O status codes just
			// before it, so only this row is divided by 100.
			setViewText(mOBDnoxValueTextView, obdInfo.getNoxValue(), mOBDnoxValueRefreshTextView,
					obdInfo.getNoxValueCount());
			// The detection status is mapped to a label first, so an unknown code still yields a
			// non-null string and the row is always written.
			setViewTextByType(mOBDobdStatusTextView, getOBDStatus(obdInfo.getObdStatus()),
					mOBDobdStatusRefreshTextView, obdInfo.getObdStatusCount());
			// The value comes from getObdPickStatus while its count comes from
			// getObdPickCollectStatusCount; these two getters form the pair for this row.
			setViewTextByType(mOBDCollectedStatusTextView, getCollectedDataStatus(obdInfo.getObdPickStatus()),
					mOBDCollectedRefreshTextView, obdInfo.getObdPickCollectStatusCount());
		}

	}

	/**
	 * 对数值为null的值做处理
	 */
	private void setViewTextByType(TextView v1, String value, TextView v2, int count) {
		// Here the value is already a resolved label or a status code, so it is shown without the
		// hundredths conversion. Only null skips the update; the status lookups below never return
		// null, so their rows update on every call.
		if (value != null) {
			// The value is written as is, so a status code such as "2" is shown as 2, not as 0.02.
			v1.setText(value);
			// Appending to an empty string turns the int into decimal text, so a count of 7
			// appears as 7.
			v2.setText(count+"");
		}
	}

	/**
	 * 对数值为null的值做处理
	 */
	private void setViewText(TextView v1, String value, TextView v2, int count) {
		// A null value leaves both the reading and its count untouched, so the row keeps its last
		// shown pair and the new count is dropped.
		if (value != null) {
			try {
				// Integer.valueOf accepts only a plain optionally signed whole number within int
				// range; for example "-250" becomes -2.5 before formatting.
				v1.setText(getTwoDecimalString(Integer.valueOf(value)));
			} catch (Exception e) {
				// Any parse failure, such as a decimal point, surrounding spaces or a number
				// beyond int range, falls back to showing the raw string.
				v1.setText(value);
			}
			// The count is written after the value whichever branch ran, so the pair is always
			// updated together.
			v2.setText(count+"");
		}
	}

	/**
	 * Codes 1 to 5 map to gasoline, diesel, LNG, CNG and electricity labels; 0, negatives and
	 * anything above 5 get the unknown label.
	 */
	private String getEnergyType(int type) {
		// Each call fetches the string from resources again, so the label follows the Context's
		// current locale configuration.
		switch (type) {
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_energy_type_gasoline);
		case 2:
			return mContext.getResources().getString(R.string.green_drive_obd_energy_type_diesel);
		case 3:
			return mContext.getResources().getString(R.string.green_drive_obd_energy_type_lng);
		case 4:
			return mContext.getResources().getString(R.string.green_drive_obd_energy_type_cng);
		case 5:
			return mContext.getResources().getString(R.string.green_drive_obd_energy_type_electricity);
		default:
			return mContext.getResources().getString(R.string.green_drive_obd_energy_type_unknow);
		}
	}

	/**
	 * 脚刹状态 0:没有踩刹车，1：踩刹车
	 */
	private String getFootBrakeStatus(int type) {
		// Codes 0 and 1 get their own labels; every other code gets the no-brake label, the same
		// as 0.
		switch (type) {
		case 0:
			return mContext.getResources().getString(R.string.green_drive_obd_brake_status_no_brakes);
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_brake_status_brake);

		default:
			return mContext.getResources().getString(R.string.green_drive_obd_brake_status_no_brakes);
		}
	}

	/**
	 * 手刹状态
	 * 0:未手刹，1：手刹
	 */
	private String getHandBrakeStatus(int type) {
		// Only code 1 shows the hand-brake-on label; 0 and every unexpected code show not engaged.
		switch (type) {
		case 0:
			return mContext.getResources().getString(R.string.green_drive_obd_brake_status_not_handbrake);
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_brake_status_handbraking);
		default:
			return mContext.getResources().getString(R.string.green_drive_obd_brake_status_not_handbrake);
		}
	}

	/**
	 * 离合器状态
	 * 0:未踩离合器，1：离合器
	 */
	private String getSlutchStatus(int type) {
		// Only code 1 reports the clutch as pressed; any other code shows the not-pressed label.
		switch (type) {
		case 0:
			return mContext.getResources().getString(R.string.green_drive_obd_clutch_not_step_clutch);
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_clutch_step_clutch);
		default:
			return mContext.getResources().getString(R.string.green_drive_obd_clutch_not_step_clutch);
		}
	}

	/**
	 * OBD检测状态
	 * 0:正常，1：告警
	 */
	private String getOBDStatus(int type) {
		// Code 1 shows the alarm label; 0 and every other code show normal, so an unexpected code
		// never shows as an alarm.
		switch (type) {
		case 0:
			return mContext.getResources().getString(R.string.green_drive_obd_obd_status_normal);
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_obd_status_alarms);
		default:
			return mContext.getResources().getString(R.string.green_drive_obd_obd_status_normal);
		}
	}

	/**
	 * AC状态
	 * 0:停止，1：开启
	 */
	private String getAirConditionStatus(int type) {
		// Code 1 shows the running label; 0 and every other value show the stopped label.
		switch (type) {
		case 0:
			return mContext.getResources().getString(R.string.green_drive_obd_air_condition_stop);
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_air_condition_start);

		default:
			return mContext.getResources().getString(R.string.green_drive_obd_air_condition_stop);
		}
	}

	/**
	 * 数值除以100后按两位小数格式化
	 */
	private String getTwoDecimalString(int value) {
		// The cast to double comes before the division; with int division 150 / 100 would give 1
		// and drop the fraction, while this gives 1.5, which ObdUtils.df then formats.
		return ObdUtils.df.format((double) value / 100);
	}

	/**
	 * 0-正常，1：采样不可用
	 */
	private String getCollectedDataStatus(int type) {
		// Unlike the brake, clutch, air-conditioning and detection mappings, codes other than 0
		// and 1 do not fall back to the code-0 label here.
		switch (type) {
		case 0:
			return mContext.getResources().getString(R.string.green_drive_obd_status_normal);
		case 1:
			return mContext.getResources().getString(R.string.green_drive_obd_status_not_available);
		default:
			// Any other code, such as 2 or -1, shows the app-wide unknown string, not a
			// collection-specific label.
			return mContext.getResources().getString(R.string.unknown);
		}
	}
	
}
