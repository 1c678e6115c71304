/*
 * Android service that listens to GDS SDK results and turns driver-event bitmasks into counters
 * and last-occurrence times on the app-wide DriverAction. onCreate registers the service as a
 * callback and keeps the returned code, which onDestroy passes to LogoutAll, so registration lasts
 * for the service's lifetime. CallBack keeps only command 25 with errorCode 1 and at least three
 * result bytes. parseEventData then expands bytes 1 and 2 into sixteen flags, updates the
 * DriverAction fields for the event type in byte 0, and marks the app as updated.
 */
package com.symetia.gdstool;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.entity.DriverAction;
import com.symetia.gdstool.util.DateUtil;
import com.prirotor.mdvr.direct.MyApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverActionService extends Service implements GDSCallBack {

	private final static String TAG = "DriverActionService";

	/**
	 * Event type codes compared with the first result byte; after sign extension only values 1 to
	 * 4 reach a handled case, and any other value falls to default.
	 */
	private static final int BASE_EVENT  = 0x01;
	private static final int ECONOMIC_EVENT  = 0x02;
	private static final int CONDITION_ECVENT  = 0x03;
	private static final int SAFE_EVENT  = 0x04;
	
	private GDSToolSDK gdsApi;

	private MyApp app;

	/**
	 * Handle returned by RegisterAll; onDestroy hands it back to LogoutAll.
	 */
	private int registCode;

	@Override
	public IBinder onBind(Intent intent) {
		return new MyBinder();
	}

	/**
	 * Empty binder: bound clients get a handle but no methods to call.
	 */
	public class MyBinder extends Binder {
		
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e(TAG, "onCreate");
		gdsApi = MyApp.getGdsApi();
		app = MyApp.newInstance();
		// Registers this service for all SDK callbacks; results then arrive through CallBack.
		registCode = gdsApi.RegisterAll(this);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e(TAG, "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy");
		// Unregisters with the code from onCreate before the superclass teardown.
		gdsApi.LogoutAll(registCode);
		super.onDestroy();
	}

	@Override
	public void CallBack(GDSResultData data) {
		// Only command 25 carries driver events; all other results are ignored without logging.
		if(data.command == 25){
			Log.e(TAG, data.toString());
			// Any errorCode other than 1 is dropped after the result has been logged.
			if(data.errorCode != 1) return;	
			byte[] result = data.resultData;
			// byte 0: event type; bytes 1-2: one bit per event (1 = occurred, 0 = recovered)
			if(result == null || result.length < 3) return;
			// result[0] is widened to int with its sign, so a type byte of 0x80 or above becomes
			// negative and hits the default case.
			parseEventData(result[0], result);
		}
	}
	
	
	
	/**
	 * Synchronized on the service, so overlapping calls cannot interleave their read-modify-write
	 * of the shared DriverAction arrays.
	 */
	private synchronized void parseEventData(int eventType, byte[] eventInfo) {
		// All events in one call share this single timestamp string.
		String currentTimeString = DateUtil.formatDate(new Date());
		DriverAction info = app.getDriverAction();
		boolean isUpdate = false;
		List<Integer> eventList = new ArrayList<Integer>();
		for (int i = 0; i < 16; i++) {
			eventList.add(0);
		}

		// Bit j of eventInfo[i + 1] becomes flag i*8+j, least significant bit first; for example,
		// bytes 0x05 and 0x01 set flags 0, 2 and 8.
		for (int i = 0; i < 2; i++) {
			byte currentByte = eventInfo[i + 1];
			for (int j = 0; j < 8; j++) {
				int k = (currentByte & (0x01 << j));
				if (k != 0) {
					eventList.set(i * 8 + j, 1);
				} else {
					eventList.set(i * 8 + j, 0);
				}
			}
		}
		switch (eventType) {
		case BASE_EVENT:
			for (int i = 0; i < eventList.size(); i++) {
				if(eventList.get(i) == 1) {
					if(i == 0) {
						info.setIllegalDriveCount(info.getIllegalDriveCount() + 1);
						info.setIllegalDriveLastTime(currentTimeString);
					} else if(i >=1 && i <= 6) {
						int[] illegalStartCount = info.getIllegalStartCount();
						String[] illegalStartLasttime = info.getIllegalStartLastTime();
						// When getRefreshNum returns 0, the per-bit slot (bits 1-6 map to slots
						// 0-5) and its time are updated. Otherwise only slot 0 is counted and no
						// per-bit time changes. Time slot 6 takes the latest time for any of these
						// bits.
						if(DriverAction.getRefreshNum(illegalStartCount) == 0) {
							illegalStartCount[i-1] = illegalStartCount[i-1]+ 1;
							illegalStartLasttime[i-1] = currentTimeString;
						} else {
							illegalStartCount[0] = illegalStartCount[0]+ 1;
						}
						illegalStartLasttime[6] = currentTimeString;
						info.setIllegalStartCount(illegalStartCount);
						info.setIllegalStartLastTime(illegalStartLasttime);
					} else if(i >=7 && i<=14) {
						int[] brakeProtectCount = info.getBrakeProtectCount();
						String[] brakeProteLastTime = info.getBrakeProteLastTime();
						// Same rule as above: bits 7-14 map to slots 0-7, and time slot 8 holds
						// the latest time for any of them.
						if(DriverAction.getRefreshNum(brakeProtectCount) == 0) {
							brakeProtectCount[i - 7] = brakeProtectCount[i-7]+ 1;
							brakeProteLastTime[i - 7] = currentTimeString;
						}  else {
							brakeProtectCount[0] = brakeProtectCount[0]+ 1;
						}
						brakeProteLastTime[8] = currentTimeString;
						info.setBrakeProtectCount(info.getBrakeProtectCount());
						info.setBrakeProteLastTime(brakeProteLastTime);
					}
				} 
			}
			// Set even when no flag matched, so every BASE_EVENT message marks the app as updated.
			isUpdate = true;
			break;
		case ECONOMIC_EVENT:		
            for (int i = 0; i < eventList.size(); i++) {
            	if(eventList.get(i) == 1) {
					//翻车次数 0-2
					if(i>=0 && i<=2) {
						int overturnCount[] = info.getOverturnCount();
						String overturnLasttime[] = info.getOverturnLasttime();
						// Bits 0-2 map to slots 0-2, and time slot 3 keeps the latest time, under
						// the same getRefreshNum rule.
						if(DriverAction.getRefreshNum(overturnCount) == 0) {
							overturnCount[i] = overturnCount[i]+ 1;
							overturnLasttime[i] = currentTimeString;
						} else {
							overturnCount[0] = overturnCount[0]+ 1;
						}
						overturnLasttime[3] = currentTimeString;
						info.setOverturnCount(info.getOverturnCount());
						info.setOverturnLasttime(overturnLasttime);
					}
					
					//急踩油门次数
					else if(i>=7 && i<=9) {
						// Bit 7 is caught here because this range is tested before the
						// illegal-parking range, which therefore only sees bits 3 to 6.
						int kickdownCount[] = info.getKickdownCount();
						String kickdownLasttime[] = info.getKickdownLasttime();
						if(DriverAction.getRefreshNum(kickdownCount) == 0) {
							kickdownCount[i - 7] = kickdownCount[i-7]+ 1;
							kickdownLasttime[i - 7] = currentTimeString;
						} else {
							kickdownCount[0] = kickdownCount[0]+ 1;
						}
						kickdownLasttime[3] = currentTimeString;
						info.setKickdownCount(info.getKickdownCount());
						info.setKickdownLasttime(kickdownLasttime);
					}
					
					//怠速停车次数
					else if(i>=10 && i<=12) {
						int idlestopCount[] = info.getIdlestopCount();
						String idlestopLasttime[] = info.getIdlestopLasttime();
						if(DriverAction.getRefreshNum(idlestopCount) == 0) {
							idlestopCount[i - 10] = idlestopCount[i - 10]+ 1;
							idlestopLasttime[i - 10] = currentTimeString;
						} else {
							idlestopCount[0] = idlestopCount[0]+ 1;
						}
						idlestopLasttime[3] = currentTimeString;
						info.setIdlestopCount(info.getIdlestopCount());
						info.setIdlestopLasttime(idlestopLasttime);
					}
					
					//违章停车次数
					else if(i>=3 && i<=7) {
						// Bits 3-6 map to slots 0-3, with time slot 4 for the latest time; bits
						// 13-15 match no branch in this case.
						int illegalParkCount[] = info.getIllegalParkCount();
						String illegalParkLastTime[] = info.getIllegalParkLastTime();
						if(DriverAction.getRefreshNum(illegalParkCount) == 0) {
							illegalParkCount[i - 3] = illegalParkCount[i - 3] +1;
							illegalParkLastTime[i - 3] = currentTimeString;
						} else {
							illegalParkCount[0] = illegalParkCount[0]+ 1;
						}
						illegalParkLastTime[4] = currentTimeString;
						info.setIllegalParkCount(info.getIllegalParkCount());
						info.setIllegalParkLastTime(illegalParkLastTime);
					}
				}
            }
			isUpdate = true;
			break;
		// Only bit 0 (battery) and bit 6 (liquid temperature) are counted; other set bits are
		// ignored, yet isUpdate is still set.
		case CONDITION_ECVENT:
			for (int i = 0; i < eventList.size(); i++) {
				if(eventList.get(i) == 1) {
					if(i == 0) {
						info.setBatteryAbnormalCount(info.getBatteryAbnormalCount() + 1);
						info.setBatteryAbnormalLastTime(currentTimeString);
					} else if(i == 6) {
						info.setLiquidTemperatureCount(info.getLiquidTemperatureCount() + 1);
						info.setLiquidTemperatureLastTime(currentTimeString);
					}
				}
			}
			isUpdate = true;
			break;
		case SAFE_EVENT:
			// Unlike the other cases, isUpdate is set only after a handled bit: 0, 3, 5-7, 8-10 or
			// 11-13.
			for (int i = 0; i < eventList.size(); i++) {
				if(eventList.get(i) == 1) {
					//滑行
					if(i== 0) {
						info.setGlideCount(info.getGlideCount() + 1);
						info.setGlideCountLastTime(currentTimeString);
					}
					
					//跑偏
					else if(i == 3) {
						info.setRunOffCount(info.getRunOffCount() + 1);
						info.setRunOffLastTime(currentTimeString);
					}
					
					//急转弯
					else if(i>=5 && i <=7) {
						int sharpTurnCount[] = info.getSharpTurnCount();
						String sharpTurnLastTime[] = info.getSharpTurnLastTime();
						
						// Bits 5-7, 8-10 and 11-13 each map to slots 0-2, with slot 3 holding the
						// latest time, under the same getRefreshNum rule.
						if(DriverAction.getRefreshNum(sharpTurnCount) == 0) {
							sharpTurnCount[i-5]++;
							sharpTurnLastTime[i - 5] = currentTimeString;
						} else {
							sharpTurnCount[0]++;
						}
						sharpTurnLastTime[3] = currentTimeString;
						info.setSharpTurnCount(info.getSharpTurnCount());
						info.setSharpTurnLastTime(sharpTurnLastTime);
					}
					
					//急加速
					else if(i>=8 && i <=10) {
						int[] rapidAccCount = info.getRapidAccCount();
						String[] rapidAccLastTime = info.getRapidAccLastTime();
						if(DriverAction.getRefreshNum(rapidAccCount) == 0) {
							rapidAccCount[i -8]++;
							rapidAccLastTime[i - 8] = currentTimeString;
						} else {
							rapidAccCount[0]++;
						}
						rapidAccLastTime[3] = currentTimeString;
						info.setRapidAccCount(info.getRapidAccCount());
						info.setRapidAccLastTime(rapidAccLastTime);
					}
					
					//急减速
					else if(i>=11 && i <=13) {
						int[] rapidDecCount = info.getRapidDecCount();
						String[] rapidDecLastTime = info.getRapidDecLastTime();
						if(DriverAction.getRefreshNum(rapidDecCount) == 0) {
							rapidDecCount[i -11]++;
							rapidDecLastTime[i - 11] = currentTimeString;
						} else {
							rapidDecCount[0]++;
						}
						rapidDecLastTime[3] = currentTimeString;
						info.setRapidDecCount(info.getRapidDecCount());
						info.setRapidDecLastTime(rapidDecLastTime);
					}
					
					// other bits are ignored and do not mark an update
					else {
						continue;
					}
					isUpdate = true;
				}
			}
			break;
		default:
			break;
		}
		// Only a true value is ever passed on, so this method never clears the app flag.
		if(isUpdate) {
			app.setUpdate(isUpdate);
		}
	}

}
