/*
 * Declares the native command set of the gdsjni library, plus the class's own GDSCallBack
 * implementation. Most commands come in pairs: a blocking form that returns a GDSResultData, and
 * an Async form with the same leading arguments plus a GDSCallBack. Login and RegisterAll return
 * an int. LogoutAll, Close, RestartGDS, RestartGDSAsync and the two RegisterReconnect methods
 * return nothing. Every method except CallBack is implemented in native code, so argument meanings
 * and call order are fixed there.
 */
package com.example.gdsjni;

import android.util.Log;

public class GDSToolSDK implements GDSCallBack {
	static {
		// This load must happen before any native method here can bind. If GDSSetParam has already
		// loaded the library, this call is ignored.
		System.loadLibrary("gdsjni");
	}

	/**
	 * Returns a plain int rather than a GDSResultData; devID and timeOut pass through unchanged.
	 */
	public native int Login(String devID, int timeOut);

	public native void LogoutAll(int flag);

	public native GDSResultData GetGDSVersion();

	public native GDSResultData GetGDSVersionAsync(GDSCallBack callBack);

	public native GDSResultData GetGDSInstallData();

	public native GDSResultData GetGDSInstallDataAsync(GDSCallBack callBack);

	public native GDSResultData GetGDSWorkMode();

	public native GDSResultData GetGDSWorkModeAsync(GDSCallBack callBack);

	public native GDSResultData GetEngineType();

	public native GDSResultData GetEngineTypeAsync(GDSCallBack callBack);

	public native GDSResultData GetGDSNetWorkParam();

	public native GDSResultData GetGDSNetWorkParamAsync(GDSCallBack callBack);

	/**
	 * GetNetWorkState is declared only in blocking form, with no Async variant.
	 */
	public native GDSResultData GetNetWorkState();

	public native GDSResultData GetErrorCode();

	public native GDSResultData GetErrorCodeAsync(GDSCallBack callBack);

	public native GDSResultData ClearErrorCode();

	public native GDSResultData ClearErrorCodeAsync(GDSCallBack callBack);

	public native GDSResultData GetOBDData();

	public native GDSResultData GetOBDDataAsync(GDSCallBack callBack);

	public native GDSResultData GetOBDVersion();

	public native GDSResultData GetOBDVersionAsync(GDSCallBack callBack);

	public native GDSResultData GetOBDOr6AxisState();

	public native GDSResultData GetOBDOr6AxisStateAsync(GDSCallBack callBack);

	public native GDSResultData GetOBDSupportEngineTypes();

	public native GDSResultData GetOBDSupportEngineTypesAsync(
			GDSCallBack callBack);

	public native GDSResultData GetBaseStatisticsData();

	public native GDSResultData GetBaseStatisticsDataAsync(GDSCallBack callBack);

	public native GDSResultData GetEconomyStatisticsData();

	public native GDSResultData GetEconomyStatisticsDataAsync(
			GDSCallBack callBack);

	public native GDSResultData GetDriveStatisticsData();

	public native GDSResultData GetDriveStatisticsDataAsync(GDSCallBack callBack);

	/**
	 * ClearStatisticsData and GetAlarmThreshold take an int type that is passed to native code
	 * unchanged, with no Java range check.
	 */
	public native GDSResultData ClearStatisticsData(int type);

	public native GDSResultData ClearStatisticsDataAsync(int type,
			GDSCallBack callBack);

	/**
	 * GetAlarmInAsync is declared only in Async form and has no blocking counterpart.
	 */
	public native GDSResultData GetAlarmInAsync(GDSCallBack callBack);

	public native GDSResultData GetAlarmThreshold(int type);

	public native GDSResultData GetAlarmThresholdAsync(int type,
			GDSCallBack callBack);

	public native GDSResultData GetLatitudeAndLongitude();

	public native GDSResultData GetLatitudeAndLongitudeAsync(GDSCallBack callBack);

	public native GDSResultData CalibrationInertiaSensor();

	public native GDSResultData CalibrationInertiaSensorAsync(GDSCallBack callBack);

	public native GDSResultData GetSystemDate();

	public native GDSResultData GetSystemDateAsync(GDSCallBack callBack);

	public native GDSResultData PCRequestLink();

	public native GDSResultData PCRequestLinkAsync(GDSCallBack callBack);

	public native GDSResultData SetGDSInstallData(int urgeModel);

	public native GDSResultData SetGDSInstallDataAsync(int urgeModel,
			GDSCallBack callBack);

	/**
	 * RestartGDS and RestartGDSAsync return void, so unlike the other commands no GDSResultData
	 * comes back from a restart call.
	 */
	public native void RestartGDS();

	public native void RestartGDSAsync(GDSCallBack callBack);

	/**
	 * The byte array is handed to native code as is, with no copying or checks in Java.
	 */
	public native GDSResultData UpgradeGDS(byte[] upGradeMsg);

	public native GDSResultData UpgradeGDSAsync(byte[] upGradeMsg,
			GDSCallBack callBack);

	public native GDSResultData SetGDSWorkMode(int workModel);

	/**
	 * The final modifier on a native method's parameter has no effect on callers or on the native
	 * side.
	 */
	public native GDSResultData SetGDSWorkModeAsync(final int workModel,
			GDSCallBack callBack);

	public native GDSResultData SetEngineType(int engineType);

	public native GDSResultData SetEngineTypeAsync(int engineType,
			GDSCallBack callBack);

	public native GDSResultData SetOBDSupportEngineTypes(byte[] param);

	public native GDSResultData SetOBDSupportEngineTypesAsync(byte[] param,
			GDSCallBack callBack);

	public native GDSResultData SetGDSNetWorkParam(byte[] param);

	/**
	 * SetGDSParamAsync and GetGDSParamAsync are declared only in Async form, and their callback
	 * parameter is named Callback.
	 */
	public native GDSResultData SetGDSParamAsync(byte[] param, GDSCallBack Callback);

	public native GDSResultData GetGDSParamAsync(byte[] param, GDSCallBack Callback);

	public native GDSResultData SetGDSNetWorkParamAsync(byte[] param,
			GDSCallBack callBack);

	/**
	 * SetSystemDate takes a boxed Byte[] while SetSystemDateAsync takes a primitive byte[]. A
	 * caller holding a byte[] must box each element to use the blocking form; for example, a
	 * 4-byte array becomes a Byte[4].
	 */
	public native GDSResultData SetSystemDate(Byte[] param);

	public native GDSResultData SetSystemDateAsync(byte[] param,
			GDSCallBack callBack);

	/**
	 * Both arguments are boxed Byte[], whereas the Async form takes a primitive byte[] port, a
	 * primitive byte[] param and the callback.
	 */
	public native GDSResultData TransparendOBDUpgrade(
			Byte[] customData, Byte[] customdata);

	public native GDSResultData TransparendOBDUpgradeAsync(byte[] port,
			byte[] param, GDSCallBack callBack);

	public native GDSResultData SendInertiaSensorData();

	public native GDSResultData SendInertiaSensorDataAsync(GDSCallBack callBack);

	public native GDSResultData SendEventData();

	public native GDSResultData SendEventDataAsync(GDSCallBack callBack);

	public native GDSResultData SetAlarmOutAsync(GDSCallBack callBack);

	/**
	 * The int and the byte[] pass through unchanged, and the Async form only appends the callback.
	 */
	public native GDSResultData SetTotakMileageAndOilBaseValue(int first,
			byte[] param);

	public native GDSResultData SetTotakMileageAndOilBaseValueAsync(int first,
			byte[] param, GDSCallBack callBack);

	public native GDSResultData SetBatteryVoltageData(int param);

	public native GDSResultData SetBatteryVoltageDataAsync(int param,
			GDSCallBack callBack);

	public native GDSResultData SetCoolantTempData(int first, int param);

	public native GDSResultData SetCoolantTempDataAsync(int first, int param,
			GDSCallBack callBack);

	/**
	 * The blocking and Async forms name the middle argument second and smart respectively. JNI
	 * binds by position, so only the order first, middle, param matters.
	 */
	public native GDSResultData SetIdlespeedTooLongData(int first,
			int second, int param);

	public native GDSResultData SetIdlespeedTooLongDataAsync(int first,
			int smart, int param, GDSCallBack callBack);

	public native GDSResultData SetEngineOverTurnData(int first,
			int param);

	public native GDSResultData SetEngineOverTurnDataAsync(int first,
			int param, GDSCallBack callBack);

	/**
	 * The setters from here through SetRightSharpData share the three-int shape (first, smart,
	 * param), and each Async twin appends only the callback.
	 */
	public native GDSResultData SetEngineMissData(int first, int smart,
			int param);

	public native GDSResultData SetEngineMissDataAsync(int first,
			int smart, int param, GDSCallBack callBack);

	public native GDSResultData SetGlideAirData(int first, int smart,
			int param);

	public native GDSResultData SetGlideAirDataAsync(int first, int smart,
			int param, GDSCallBack callBack);

	public native GDSResultData SetLeftSharpData(int first, int smart,
			int param);

	public native GDSResultData SetLeftSharpDataAsync(int first, int smart,
			int param, GDSCallBack callBack);

	public native GDSResultData SetRapidAccData(int first, int smart,
			int param);

	public native GDSResultData SetRapidAccDataAsync(int first, int smart,
			int param, GDSCallBack callBack);

	public native GDSResultData SetRapidDecData(int first, int smart,
			int param);

	public native GDSResultData SetRapidDecDataAsync(int first, int smart,
			int param, GDSCallBack callBack);

	public native GDSResultData SetRightSharpData(int first, int smart,
			int param);

	public native GDSResultData SetRightSharpDataAsync(int first,
			int smart, int param, GDSCallBack callBack);

	/**
	 * Two-int setters such as this one and SetKickDownData keep the same argument order in both
	 * forms.
	 */
	public native GDSResultData SetInertiaSensorTimeInterval(int first,
			int param);

	public native GDSResultData SetInertiaSensorTimeIntervalAsync(int first, int param, 
			GDSCallBack callBack);

	public native GDSResultData SetKickDownData(int first, int param);

	public native GDSResultData SetKickDownDataAsync(int first, int param,
			GDSCallBack callBack);

	public native GDSResultData SetDefaultAlarmThreshold();

	public native GDSResultData SetDefaultAlarmThresholdAsync(GDSCallBack callBack);

	/**
	 * The two RegisterReconnect methods return nothing and RegisterAll returns an int. Each hands
	 * its callback to native code.
	 */
	public native void RegisterReconnectWill(GDSCallBack callBack);

	public native void RegisterReconnectDid(GDSCallBack callBack);

	public native int RegisterAll(GDSCallBack callBack);

	public native void Close();

	/**
	 * Only logs a fixed tag and message. Because the class implements GDSCallBack, an instance can
	 * pass itself to any Async or Register method, and this log line is then the callback's only
	 * visible effect.
	 */
	public void CallBack(GDSResultData data) {
		Log.v("GDSToolSDK", "GDSCallBack");
	};
}
