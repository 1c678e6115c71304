/*
 * Static helpers for the maintenance app. They parse device maintenance JSON into MainTainInfo,
 * FaultInfo, RecordInfo and StorageInfo objects, turn fault codes back into display text, estimate
 * expected bit rates from frame rate, resolution and quality, and build or parse the JSON strings
 * exchanged with devices and the server. The position of each entry in the parsed F array is its
 * fault code, so the list order that analysisFaultInfo produces is what getFaultMapList and
 * getFaultName later depend on. Other helpers format times as yyyyMMddHHmmss strings, read server
 * settings and task lists through SharedPreferencesUtil, and keep selection state for fault-type
 * and user lists. Every field and method is static, so nothing is shared between calls.
 */
package com.prirotor.mdvr.direct.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnovia.net.ServerState;
import com.google.gson.Gson;
import com.seldetor.BlackBox.DateTime;
import com.symetia.ibase.entity.MdvrInfo;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.CameraInfo;
import com.symetia.ibase.entity.ChannelInfo;
import com.symetia.ibase.entity.DeviceFault;
import com.symetia.ibase.entity.DeviceTask;
import com.symetia.ibase.entity.FaultInfo;
import com.symetia.ibase.entity.FaultType;
import com.symetia.ibase.entity.MainTainFault;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.ibase.entity.PassRecord;
import com.symetia.ibase.entity.RecordInfo;
import com.prirotor.mdvr.direct.entity.RoleUser;
import com.symetia.ibase.entity.StorageInfo;
import com.symetia.ibase.entity.TaskInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串操作工具
 * 
 */
public class TextUtils {
	/**
	 * Positions in the F fault array that hold a nested array instead of one object (28, 29 and 31
	 * for serial faults, 34 to 37 for the AI-box group). The same numbers are the codes that
	 * getFaultName maps to text.
	 */
	private static final int ADASCERR = 37;
	private static final int DSMCERR = 36;
	private static final int REWATCHCERR = 35;
	private static final int AIBOXCERR = 34;
	private static final int SERIMUCH = 29;
	private static final int SERINO = 28;
	private static final int SERISTAT = 31;//串口状态
	/**
	 * Main platform types that isChangYun pairs with a subtype. In that test only the D5 and D5M
	 * pairs depend on the main type.
	 */
	private static final int PTD_D5 = 14;//平台类型- D5
	private static final int PTD_D5M = 16;//平台类型- D5M
	/** D5 -Analog */
	private static final int SYSTEM_TYPE_D5_SD = 20;	
	/** D5 - AHD */	
	private static final int SYSTEM_TYPE_D5_AHD = 21;	
	/** D5M 35 -Analog */
	private static final int SYSTEM_TYPE_D5M35_SD = 22;
	/** D5M 35 - AHD */
	private static final int SYSTEM_TYPE_D5M35_HDD = 23;
	
	/**
	 * isChangYun accepts 32 only when the main type is PTD_D5_35. It accepts 33 for any main type.
	 */
	private static final int SYSTEM_TYPE_D5_35_STANDARD = 32;  // 标清
	private static final int SYSTEM_TYPE_D5_35_SV_HDD = 33;    // 高清
	
	/** D5 -Analog */
	private static final int PTD_D5_35 = 20;
	
	/** D5M 50-AHD */
	private static final int SYSTEM_TYPE_D5M_50_HDD = 46;  
		
	/** D5M 50-CVI */
	private static final int SYSTEM_TYPE_D5M_50_SD = 52;   	
		
	/** D5M 5.0 plus  */
	private static final int SYSTEM_TYPE_D5P_50 = 53;	
	
	/** D5 35 -Analog */
	private static final int SYSTEM_TYPE_D5_35_SV_SD = 47;   
	/** D5 50 -Analog */
	private static final int SYSTEM_TYPE_D5_50 = 50; 
	
	/**
	 * 
	 * 功能描述:是否空值
	 *  
	 * @param mString
	 * @return boolean
	 * 
	 */
	public static boolean isEmpty(String mString) {
		// The literal "null" counts as empty because org.json's getString returns that text for a
		// JSON null. The callers below rely on this when they skip null fields. Whitespace-only
		// text is not treated as empty here.
		return mString == null || "".equals(mString) || mString.isEmpty()
				|| "null".equals(mString);
	}

	/**
	 * 
	 * 功能描述:获取text文本
	 *  
	 * @param textView
	 * @return String
	 * 
	 */
	public static String getTextString(TextView textView) {
		// A null view yields "" instead of throwing. The text is trimmed, so padding typed by the
		// user is dropped.
		return textView != null ? textView.getText().toString().trim() : "";
	}

	/**
	 * 
	 * 功能描述:秒数转换为时分秒格式
	 * 
	 * @param second
	 * @param split
	 * @return String
	 * 
	 */
	public static String getSecond2Timestamp(float second, String split) {
		// All three parts come from the rounded total. For example, 3725.4 rounds to 3725, giving
		// s=5, m=62%60=2 and h=1, so the result is "01:02:05" with ":" as split. An hour count of
		// exactly 24 is shown as 00. Larger hour counts are kept as they are.
		int s = Math.round(second) % 60;
		int m = Math.round(second) / 60 % 60;
		int h = Math.round(second) / 60 / 60;
		return String.format("%02d", (h == 24 ? 0 : h)) + split
				+ String.format("%02d", m) + split + String.format("%02d", s);
	}

	/**
	 * 
	 * 功能描述:获取字符串信息
	 *  
	 * @param activity
	 * @param resourcesId
	 * @return String
	 * 
	 */
	public static String getStringFromResources(Activity activity,
			int resourcesId) {
		// Fails with a resources exception when the id has no string entry.
		return activity.getResources().getString(resourcesId);
	}

	/**
	 * 
	 * 功能描述:显示Toast
	 *  
	 * @param context
	 * @param toastString void
	 * 
	 */
	public static void showToast(Context context, String toastString) {
		// The toast uses the short duration and is shown immediately.
		Toast toast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
		toast.show();
	}

	

	/**
	 * 将秒数转换为时间字符串
	 * @param currentTimeLen
	 * @return
	 */
	public static String getEndTime(long currentTimeLen) {
		// The argument is in seconds and is scaled to milliseconds. The result uses the same
		// yyyyMMddHHmmss pattern that getTimestampByDate(String) parses, so the two convert back
		// and forth in the default time zone.
		Date currentTime = new Date(currentTimeLen * 1000);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}

	/**
	 * 
	 * 功能描述: 将毫秒转换为时间 
	 * 
	 * @param time
	 * @param timeZone
	 * @return
	 * String
	 * 
	 */
	public static String converTime(long time,String timeZone) {
		// Without a time zone string the offset stays "0", and the time is formatted unchanged.
		String offsetHours = "0";
		if(timeZone != null && !timeZone.isEmpty()) {
			// The last character of timeZone is dropped, and the rest is read as a number from
			// which 480 is subtracted. The difference is divided by 60 to give hours. For example,
			// "540X" gives 540, then 60, then "1.00", so one hour is added.
			float diff = (Float.parseFloat(timeZone.substring(0, timeZone.length()-1))-480);
			DecimalFormat decimalFormat = new DecimalFormat(".00");
			offsetHours = decimalFormat.format(diff/60);
		}
		// DecimalFormat(".00") writes 0 as ".00". Float.parseFloat accepts that as 0.0, so a zero
		// difference adds nothing.
		Date currentTime = new Date(time+(long)(Float.parseFloat(offsetHours)*(3600*1000)));
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}
	/**
	 * 将秒数减去截取时长后转换为时间字符串
	 * @param currentTimeLen
	 * @param cutTime
	 * @return
	 */
	public static String getStartTime(long currentTimeLen, long cutTime) {
		// Units are mixed here. currentTimeLen is in seconds and is scaled first, so cutTime is
		// subtracted as milliseconds. For example, 1000 s with cutTime 60000 gives the moment at
		// 940 s.
		Date date = new Date(currentTimeLen * 1000 - cutTime);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date);
	}

	/**
	 * The current local time in the same compact pattern as getEndTime and getStartTime.
	 */
	public static String getCurrentTime() {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date);
	}


	/**
	 * 
	 * 功能描述:当前时间戳
	 * 
	 * @return
	 * String
	 * 
	 */
	public static String getCurrentTimestamp() {
		// Whole seconds since the epoch. The integer division drops the milliseconds.
		String dateString = String.valueOf(new Date().getTime()/1000);
		return dateString;
	}


	/**
	 * 
	 * 功能描述:时间赋值
	 * 
	 * @return
	 * String
	 * 
	 */
	public static String getCurrentFormatTime() {
		Date date = new Date();
		// Human-readable form. getMainTainRecord uses it as the end time of a maintenance record.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		return dateFormat.format(date);
		
	}

	/**
	 * 
	 * 功能描述: 当前时间
	 * 
	 * @return
	 * String
	 * 
	 */
	public static String getCurrentDateTime() {
		Date date = new Date(); 
		// Date only, with no time part.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}

	/**
	 * 
	 * 功能描述:把时间转换为long类型
	 *  
	 * @param dateTime
	 * @return long
	 * 
	 */
	public static long getTimestampByDate(DateTime dateTime) {
		// java.util.Date's deprecated field constructor treats the year as an offset from 1900 and
		// the month as 0-based, and it takes the DateTime fields in that form as they are.
		Date date = new Date(dateTime.cYear,dateTime.cMonth,dateTime.cDay,dateTime.cHour,dateTime.cMinute,dateTime.cSecond);
		return date.getTime();
	}

	/**
	 * 
	 * 功能描述:将时间字符串转换为long类型
	 *  
	 * @param mTimeString
	 * @return long
	 * 
	 */
	public static long getTimestampByDate(String mTimeString) {
		// A string that does not match yyyyMMddHHmmss is logged and gives 0, not an exception.
		long time = 0;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = null;
		try {
			date = sdf1.parse(mTimeString);
			time = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}


	/**
	 * 
	 * 功能描述:判断值是否为空
	 *  
	 * @param editText
	 * @return boolean
	 * 
	 */
	public static boolean editIsNotEmpty(EditText editText) {
		// The text is trimmed first, so blank input or the literal "null" counts as not filled.
		return !isEmpty(editText.getText().toString().trim());
	}

	/**
	 * 
	 * 功能描述:判断是否具备摄像头
	 *  
	 * @param activity
	 * @return boolean
	 * 
	 */
	@SuppressWarnings("deprecation")
	public static boolean isHashCamera(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		// Any one of the camera features is enough. Before API 9 the method returns true without
		// asking. Because || short-circuits, Camera.getNumberOfCameras, which only exists from API
		// 9, is never called on older systems.
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
				|| pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
				|| Build.VERSION.SDK_INT < 9 || Camera.getNumberOfCameras() > 0;

	}

	/**
	 * 
	 * 功能描述:解析维护信息
	 *  
	 * @param jsonObject
	 * @return MainTainInfo
	 * 
	 */
	public static MainTainInfo analysisFaultInfo(JSONObject jsonObject) {
		MainTainInfo mainTainInfo = new MainTainInfo();
		List<FaultInfo> faultInfos = new ArrayList<FaultInfo>();
		try {
			// F holds one entry per fault code. The list built here is indexed by that code, which
			// getFaultMapList uses as the index passed to getFaultName.
			if (jsonObject.has("F")&& !isEmpty(jsonObject.getString("F"))) {
				JSONArray jsonArray = jsonObject.getJSONArray("F");
				for (int i = 0; i < jsonArray.length(); i++) {
					// An empty entry still adds a FaultInfo with no fault. This keeps later
					// entries at the list position that matches their code.
					if (isEmpty(jsonArray.get(i).toString())) {
						FaultInfo faultInfo = new FaultInfo();
						faultInfo.setHashFault(false);
						faultInfos.add(faultInfo);
					} else {
						// Serial fault codes carry an array of per-port faults.
						// analysisSpecialFault folds that array into a single wrapper entry so the
						// position stays aligned.
						if(SERINO == i || SERIMUCH == i || SERISTAT == i){
							analysisSpecialFault(jsonArray.getJSONArray(i),faultInfos);
						}else if(AIBOXCERR == i || REWATCHCERR == i || DSMCERR == i || ADASCERR == i){
							analysisSpecialFault(jsonArray.getJSONArray(i),faultInfos);
						}else{
							// Every other code is expected to be an object. A non-object element
							// raises ClassCastException, which the JSONException handler below
							// does not catch.
							JSONObject espJson = (JSONObject) jsonArray.get(i);
							getFaultInfo(espJson,faultInfos);
						}
					}
				}
				// The standard fault list is set only when F is present and not empty. Otherwise
				// it is left as the MainTainInfo default.
				mainTainInfo.setStandardFaultInfos(faultInfos);
			}
			
			List<ChannelInfo> channelInfos = new ArrayList<ChannelInfo>();
			// Unlike F and S, R is not checked for emptiness first. A non-object value makes
			// getJSONObject throw, and then the whole result becomes null.
			if (jsonObject.has("R")) {
				JSONObject rcordObject = jsonObject.getJSONObject("R");
				RecordInfo recordInfo = new RecordInfo();
				if(!isEmpty(rcordObject.toString())){
					if(rcordObject.has("ONL")&&!isEmpty(rcordObject.getString("ONL"))){
						recordInfo.setBootTime(rcordObject.getInt("ONL"));
					}
					// Channels are read between the boot time and the channel count.
					// getChannelInfo fills channelInfos and attaches it to recordInfo.
					getChannelInfo(rcordObject, channelInfos, recordInfo);
					if(rcordObject.has("RNO")&&!isEmpty(rcordObject.getString("RNO"))){
						recordInfo.setChannelNum(rcordObject.getInt("RNO"));
					}
					if(rcordObject.has("TS")&&!isEmpty(rcordObject.getString("TS"))){
						recordInfo.setTs(rcordObject.getInt("TS"));
					}
				}
				mainTainInfo.setRecordInfo(recordInfo);
			}
			
			// The storage object is created even when S is missing, but it is attached only inside
			// the S branch.
			StorageInfo storageInfo = new StorageInfo();
			List<PassRecord> passRecords = new ArrayList<PassRecord>();
			if (jsonObject.has("S")
					&& !isEmpty(jsonObject.getString("S"))) {
				JSONObject storageObject = jsonObject.getJSONObject("S");
				if (storageObject.has("SNO")
						&& !isEmpty(storageObject.getString("SNO"))) {
					storageInfo.setStorNum(storageObject.getInt("SNO"));
				}
				if (storageObject.has("SS")
						&& !isEmpty(storageObject.getString("SS"))) {
					JSONArray subStorageArray = storageObject.getJSONArray("SS");
					for (int i = 0; i < subStorageArray.length(); i++) {
						// Empty sub-storage entries are dropped without a placeholder, so storage
						// records are not position-aligned the way faults are.
						if (isEmpty(subStorageArray.get(i).toString())) {

						} else {
							JSONObject subStorageObject = subStorageArray.getJSONObject(i);
							getStorageInfo(subStorageObject,passRecords,storageInfo);
						}
					}
				}
				mainTainInfo.setStorageInfo(storageInfo);
			}
			
			if (jsonObject.has("T")
					&& !isEmpty(jsonObject.getString("T"))) {
				// The last maintenance time is kept as the raw string from the device.
				mainTainInfo.setMainTainLastTime(jsonObject.getString("T"));
			}
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
			// Any JSON type mismatch anywhere above discards the partly built result, so callers
			// must handle a null return.
			mainTainInfo = null;
		}

		return mainTainInfo;
	}

	/**
	 * 
	 * 功能描述:专门解析二级json 特殊情况
	 *  
	 * @param jsonArrayInner void
	 * @param faultInfos 
	 * @throws JSONException 
	 * 
	 */
	private static void analysisSpecialFault(
			JSONArray jsonArrayInner, List<FaultInfo> faultInfos) throws JSONException {
		// Sub-faults are gathered into their own list, and one wrapper FaultInfo is appended to
		// the outer list in their place.
		List<FaultInfo> espFaultInfos = new ArrayList<FaultInfo>();
		if(!isEmpty(jsonArrayInner.toString())){
			FaultInfo faultInfo = new FaultInfo();
			for (int j = 0; j < jsonArrayInner.length(); j++) {
				// Empty sub-entries are skipped, so a nested array of only empty values produces a
				// wrapper with hashFault false.
				if (!isEmpty(jsonArrayInner.get(j).toString())) {
					JSONObject espJson = (JSONObject) jsonArrayInner.get(j);
					getFaultInfo(espJson,espFaultInfos);
				}
			}
			// The wrapper is marked as a fault only when at least one sub-entry was parsed.
			// getFaultMapList skips wrappers that are not marked.
			if(espFaultInfos.size() > 0){
				faultInfo.setFaultInfosList(espFaultInfos);
				faultInfo.setHashFault(true);
			}else{
				faultInfo.setHashFault(false);
			}
			faultInfos.add(faultInfo);
		}
		
	}



	/**
	 * 
	 * 功能描述:解析FaultInfo
	 * 
	 * @param espJson
	 * @param espFaultInfos
	 * @throws JSONException 
	 * 
	 */
	private static void getFaultInfo(JSONObject espJson,
			List<FaultInfo> espFaultInfos) throws JSONException {
		// Keys that are absent or empty leave their setter uncalled. SW and BID are read with
		// getInt, so a non-numeric value throws JSONException up to analysisFaultInfo.
		if(espJson != null){
			FaultInfo faultInfo = new FaultInfo();
			if (espJson.has("DT")
					&& !isEmpty(espJson.getString("DT"))) {
				faultInfo.setFaultTime(espJson.getString("DT"));
			}
			if (espJson.has("FCM")
					&& !isEmpty(espJson.getString("FCM"))) {
				faultInfo.setFcm(espJson.getString("FCM"));
			}
			if (espJson.has("FFM")
					&& !isEmpty(espJson.getString("FFM"))) {
				faultInfo.setFfm(espJson.getString("FFM"));
			}
			if (espJson.has("SN")
					&& !isEmpty(espJson.getString("SN"))) {
				faultInfo.setSntring(espJson.getString("SN"));
			}
			if (espJson.has("SNAME")
					&& !isEmpty(espJson.getString("SNAME"))) {
				faultInfo.setsName(espJson.getString("SNAME"));
			}
			if (espJson.has("SW")
					&& !isEmpty(espJson.getString("SW"))) {
				faultInfo.setSerialException(espJson.getInt("SW"));
			}
			if (espJson.has("BID")
					&& !isEmpty(espJson.getString("BID"))) {
				faultInfo.setBid(espJson.getInt("BID"));
			}
			// Any object that reaches this point counts as a fault, even one with none of the
			// known keys.
			faultInfo.setHashFault(true);
			espFaultInfos.add(faultInfo);
		}
	}
    
	/**
	 * 
	 * 功能描述:设置ChannelInfo的值
	 * 
	 * @param channelObject
	 * @param channelInfos
	 * @param recordInfo
	 * @throws JSONException 
	 * 
	 */
	private static void getRecordInfo(JSONObject channelObject,List<ChannelInfo> channelInfos, RecordInfo recordInfo) throws JSONException {
		// Builds one ChannelInfo from a CI element. Only keys that are present and non-empty are
		// set, and the numeric ones are read as ints.
		if(channelObject != null){
			ChannelInfo channelInfo = new ChannelInfo();
			if (channelObject.has("BR")
					&& !isEmpty(channelObject.getString("BR"))) {
				channelInfo.setBitRate(channelObject.getInt("BR"));
			}
			if (channelObject.has("CH")
					&& !isEmpty(channelObject.getString("CH"))) {
				channelInfo.setCurChannel(channelObject.getInt("CH"));
			}
			if (channelObject.has("FR")
					&& !isEmpty(channelObject.getString("FR"))) {
				channelInfo.setFps(channelObject.getInt("FR"));
			}
			if (channelObject.has("RL")
					&& !isEmpty(channelObject.getString("RL"))) {
				channelInfo.setRecordLen(channelObject.getInt("RL"));
			}
			if (channelObject.has("QA")
					&& !isEmpty(channelObject.getString("QA"))) {
				channelInfo.setQuality(channelObject.getInt("QA"));
			}
			if (channelObject.has("RE")
					&& !isEmpty(channelObject.getString("RE"))) {
				channelInfo.setResolution(channelObject.getInt("RE"));
			}
			channelInfos.add(channelInfo);
			// The same shared list is set on recordInfo after each append. recordInfo therefore
			// ends up holding every channel, but it is never set if no channel is parsed.
			recordInfo.setChannelInfos(channelInfos);
		}
	}

	/**
	 * 
	 * 功能描述:设置ChannelInfos的值
	 * 
	 * @param rcordObject
	 * @param channelInfos
	 * @param recordInfo
	 * @throws JSONException 
	 * 
	 */
	private static void getChannelInfo(JSONObject rcordObject,
			List<ChannelInfo> channelInfos, RecordInfo recordInfo) throws JSONException {
		// An absent or empty CI leaves recordInfo without a channel list. Empty elements inside CI
		// are skipped.
		if (rcordObject.has("CI")
				&& !isEmpty(rcordObject.getString("CI"))) {
			JSONArray channelArray = rcordObject.getJSONArray("CI");
			if(channelArray != null){
				for (int i = 0; i < channelArray.length(); i++) {
					if (isEmpty(channelArray.get(i).toString())) {
					} else {
						JSONObject channelObject = channelArray.getJSONObject(i);
						getRecordInfo(channelObject,channelInfos,recordInfo);
					}
				}
			}
		}
		
	}

	/**
	 * 
	 * 功能描述:设置storageInfos的值
	 * 
	 * @param mSSObject
	 * @param passRecords
	 * @param storageInfo
	 * @throws JSONException 
	 * 
	 */
	private static void getStorageInfo(JSONObject mSSObject, List<PassRecord> passRecords, StorageInfo storageInfo) throws JSONException {
		// A fresh PassRecord is made per call, and it is only added when the object is non-null.
		PassRecord passRecord = new PassRecord();
		if(mSSObject != null){
			if (mSSObject.has("HS")
					&& !isEmpty(mSSObject.getString("HS"))) {
				passRecord.setHealthStatus(mSSObject.getInt("HS"));
			}
			if (mSSObject.has("MS")
					&& !isEmpty(mSSObject.getString("MS"))) {
				passRecord.setMemeoryStatus(mSSObject.getInt("MS"));
			}
			if (mSSObject.has("PC")
					&& !isEmpty(mSSObject.getString("PC"))) {
				passRecord.setPowerCount(mSSObject.getInt("PC"));
			}
			if (mSSObject.has("PH")
					&& !isEmpty(mSSObject.getString("PH"))) {
				passRecord.setPowerTime(mSSObject.getInt("PH"));
			}
			if (mSSObject.has("SID")
					&& !isEmpty(mSSObject.getString("SID"))) {
				passRecord.setStorgeId(mSSObject.getString("SID"));
			}
			if (mSSObject.has("SN")
					&& !isEmpty(mSSObject.getString("SN"))) {
				passRecord.setStorgeNum(mSSObject.getString("SN"));
			}
			if (mSSObject.has("ST")
					&& !isEmpty(mSSObject.getString("ST"))) {
				passRecord.setStorgeType(mSSObject.getInt("ST"));
			}
			passRecords.add(passRecord);
			// As with channels, the shared list is set again after each append, so storageInfo
			// holds all records parsed so far.
			storageInfo.setPassRecords(passRecords);
		}
		
	}

	/**
	 * 
	 * 功能描述:获得码流值
	 * 
	 * @param channelInfo
	 * @param mainTainFault
	 * @return Float[]
	 * 
	 */
	public static Float[] getBitRateArray(ChannelInfo channelInfo,MainTainFault mainTainFault) {
		// Returns the pair {lower, upper} of bit rates for the channel's quality and for a
		// neighbouring quality level. TS from the record info selects the 25 or 30 frame base in
		// getCurrentBitRate.
		int quality = channelInfo.getQuality();
		Float[] bitRateArray = new Float[2];
		float bitRate = getCurrentBitRate(channelInfo.getFps(), channelInfo.getResolutionString(channelInfo.getResolution()),quality,mainTainFault.getRecordInfo().getTs());
		// Quality 1 (or less) is compared with the level above it. Qualities 2 to 8 are compared
		// with the level below. For example, quality 3 is compared with 2. Above 8 the same
		// quality is used twice, so both bounds are equal.
		if (quality <= 1) {
			quality = quality + 1;
		} else if (quality <= 8) {
			quality = quality - 1;
		}
		float otherBitRate = getCurrentBitRate(channelInfo.getFps(), channelInfo.getResolutionString(channelInfo.getResolution()),quality,mainTainFault.getRecordInfo().getTs());
		// Ordering the two values makes index 0 the minimum and index 1 the maximum, whichever
		// direction the neighbour went.
		bitRateArray[0] = bitRate < otherBitRate ? bitRate : otherBitRate;
		bitRateArray[1] = bitRate > otherBitRate ? bitRate : otherBitRate;
		return bitRateArray;
	}
	
	/**
	 * 
	 * 功能描述:设备校验-写入到文本
	 * 
	 * @param sdNo
	 * @param startTime
	 * @param endTime
	 * @param userName
	 * @param password
	 * @param desc
	 * @return String
	 * 
	 */
	public static String getMaintainRecordString(String sdNo,
			String startTime, String endTime, String userName, String password,
			String desc,int currentTyp,int upLoadMonaul) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("{");
		// Each value is followed by ,\" so the opening quote of the next key is already written.
		// The last value closes the object with } instead.
		sBuilder.append("\"DSNO\":").append(jsonString(sdNo)).append(",\"");
		sBuilder.append("M_STARTTIME\":").append(jsonString(startTime)).append(",\"");
		sBuilder.append("M_ENDTIME\":").append(jsonString(endTime)).append(",\"");
		sBuilder.append("USERNAME\":").append(jsonString(userName)).append(",\"");
		sBuilder.append("PASSWORD\":").append(jsonString(password)).append(",\"");
		// Line breaks become <br/> before quoting, so the description is stored on one line. A
		// \r\n pair becomes a single tag.
		String s = desc.replaceAll("\r\n|\r|\n|\n\r", "<br/>");
		sBuilder.append("DESCRIBE\":").append(jsonString(s)).append(",\"");
		// The two type codes are written as bare JSON numbers. All other fields are quoted
		// strings.
		sBuilder.append("CURRENT_TYPE\":").append(currentTyp).append(",\"");
		sBuilder.append("UPLOAD_TYPE\":").append(upLoadMonaul).append("}");
		return sBuilder.toString();
	}

	private static String jsonString(String value) {
		// String.valueOf turns null into the text "null". That text is then quoted, so a null
		// becomes the JSON string "null", not JSON null.
		return JSONObject.quote(String.valueOf(value));
	}
	
	/**
	 * 
	 * 功能描述:获取服务器地址
	 * 
	 * @param myApp
	 * @param isHash
	 * @return String
	 * 
	 */
	public static String getServerAddress(MyApp myApp,boolean isHash) {
		String mUrlString = "";
		String mServerStart = "http://";
		String mServerIP = SharedPreferencesUtil.getInstance(myApp).getMaintainServerIP();
		String mServerPort = SharedPreferencesUtil.getInstance(myApp).getMaintainServerPort();
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(mServerStart);
		sBuilder.append(mServerIP).append(":");
		sBuilder.append(mServerPort);
		if(isHash){
			sBuilder.append("/Saffron");
		}
		mUrlString = sBuilder.toString();
		return mUrlString;
	}
	
	/**
	 * 
	 * 功能描述:获取服务器登陆地址
	 *  
	 * @param myApp
	 * @param isHash
	 * @return String
	 * 
	 */
	public static String getLoginAddress(MyApp myApp,boolean isHash) {
		// Same base as getServerAddress, with the /RegisterLogin.do endpoint appended after the
		// optional path.
		String mUrlString = "";
		String serverStart = "http://";
		String serverIP = SharedPreferencesUtil.getInstance(myApp).getMaintainServerIP();
		String serverPort = SharedPreferencesUtil.getInstance(myApp).getMaintainServerPort();
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(serverStart);
		sBuilder.append(serverIP).append(":");
		sBuilder.append(serverPort);
		if(isHash){
			sBuilder.append("/Saffron");
		}
		sBuilder.append("/RegisterLogin.do");
		mUrlString = sBuilder.toString();
		return mUrlString;
	}
	
	/**
	 * 
	 * 功能描述:设备校验
	 * 
	 * @param myApp
	 * @param descText
	 * @return boolean
	 * 
	 */
	public static boolean getMainTainRecord(MyApp myApp,EditText descText,int currentTyp,int upLoadMonaul,DialogUtil dialogUtil) {
		boolean isSuccess = false;
		// A blank description (after trimming) or the literal "null" blocks saving and returns
		// false. The dialog is then left open.
		if(TextUtils.isEmpty(descText.getText().toString().trim())){
			isSuccess = false;
		}else{
			// The record joins the logged-in device number, the stored start time, the current
			// time as end time, the stored staff name and password, and the trimmed description.
			String mMainTainRecordString = TextUtils.getMaintainRecordString(
					com.seldetor.video.utils.GlobalDataUtils.getInstance().getLoginResult().getDsNo(),
					SharedPreferencesUtil.getInstance(myApp).getStartFormatTime(),
					TextUtils.getCurrentFormatTime(),
					SharedPreferencesUtil.getInstance(myApp).getMainTainStaffName(),
					SharedPreferencesUtil.getInstance(myApp).getMainTainStaffPwd(),
					descText.getText().toString().trim(),currentTyp,upLoadMonaul);
			if(!TextUtils.isEmpty(mMainTainRecordString)){
				// The record is written to Maintain_Record.txt under the fault files directory.
				// The method reports success regardless of how the write goes.
				FileUtils.stringWriteInFile(mMainTainRecordString, Constant.SAVE_FAULT_FILES_PATH+"Maintain_Record.txt");
			}
			if(dialogUtil != null){
				dialogUtil.dismiss();
			}
			isSuccess = true;
		}
		return isSuccess;
	}
	
	/**
	 * 
	 * 功能描述:文本下划线处理
	 * 
	 * @param textView
	 * @param textString 
	 * 
	 */
	public static void setTextUnderLine(TextView textView, String textString) {
		SpannableString mSpannableString = new SpannableString(textString);
		// EXCLUSIVE_EXCLUSIVE means text inserted at either end later is not underlined. The span
		// covers the whole string.
		mSpannableString.setSpan(new UnderlineSpan(), 0, textString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(mSpannableString);
	}

	/**
	 * 
	 * 功能描述:发送Messgae方法
	 * 
	 * @param updateHandler
	 * @param what
	 * @param object 
	 * 
	 */
	public static void sendMessage(Handler updateHandler, int what,Object object) {
		// Pending messages with the same what are dropped first. Only the newest update per code
		// stays queued, so rapid calls do not pile up.
		updateHandler.removeMessages(what);
		Message message = updateHandler.obtainMessage();
		message.what = what;
		message.obj = object;
		updateHandler.sendMessage(message);
	}
	
	/**
	 * 
	 * 功能描述: 根据状态码判断故障类型
	 * 
	 * @param myApp
	 * @param index 状态码
	 * @return
	 * String
	 * 
	 */
	public static String getFaultName(MyApp myApp,int index){
		// Maps a fault code, which is the fault's position in the F array, to its display string.
		// Codes 0 to 37 are covered, and any other value returns null.
		String faultTypeString = null;
		if (index == 0) {
			faultTypeString = myApp.getResources().getString(R.string.NOGPS);
		} else if (index == 1) {
			faultTypeString = myApp.getResources().getString(R.string.GPSINVA);
		} else if (index == 2) {
			faultTypeString = myApp.getResources().getString(R.string.NOEXIST);
		} else if (index == 3) {
			faultTypeString = myApp.getResources().getString(R.string.NORECORD);
		} else if (index == 4) {
			faultTypeString = myApp.getResources().getString(R.string.PARTERR);
		} else if (index == 5) {
			faultTypeString = myApp.getResources().getString(R.string.BADBLOCK);
		} else if (index == 6) {
			faultTypeString = myApp.getResources().getString(R.string.NOFORMAT);
		} else if (index == 7) {
			faultTypeString = myApp.getResources().getString(R.string.VIDEOLOSS);
		} else if (index == 8) {
			faultTypeString = myApp.getResources().getString(R.string.LOWVOL);
		} else if (index == 9) {
			faultTypeString = myApp.getResources().getString(R.string.HIGHVOL);
		} else if (index == 10) {
			faultTypeString = myApp.getResources().getString(R.string.LOWTEMP);
		} else if (index == 11) {
			faultTypeString = myApp.getResources().getString(R.string.HIGHTEMP);
		} else if (index == 12) {
			faultTypeString = myApp.getResources().getString(R.string.SDNO);
		} else if (index == 13) {
			faultTypeString = myApp.getResources().getString(R.string.SDMUCH);
		} else if (index == 14) {
			faultTypeString = myApp.getResources().getString(R.string.HDDNO);
		} else if (index == 15) {
			faultTypeString = myApp.getResources().getString(R.string.HDDMUCH);
		} else if (index == 16) {
			faultTypeString = myApp.getResources().getString(R.string.DIGINO);
		} else if (index == 17) {
			faultTypeString = myApp.getResources().getString(R.string.DIGIMUCH);
		} else if (index == 18) {
			faultTypeString = myApp.getResources().getString(R.string.ANALNO);
		} else if (index == 19) {
			faultTypeString = myApp.getResources().getString(R.string.ANALMUCH);
		} else if (index == 20) {
			faultTypeString = myApp.getResources().getString(R.string.WIRENO);
		} else if (index == 21) {
			faultTypeString = myApp.getResources().getString(R.string.WIREMUCH);
		} else if (index == 22) {
			faultTypeString = myApp.getResources().getString(R.string.WIFINO);
		} else if (index == 23) {
			faultTypeString = myApp.getResources().getString(R.string.WIFIMUCH);
		} else if (index == 24) {
			faultTypeString = myApp.getResources().getString(R.string.GPSNO);
		} else if (index == 25) {
			faultTypeString = myApp.getResources().getString(R.string.GPSMUCH);
		} else if (index == 26) {
			faultTypeString = myApp.getResources().getString(R.string.CP4NO);
		} else if (index == 27) {
			faultTypeString = myApp.getResources().getString(R.string.CP4MUCH);
		} else if (index == 28) {
			faultTypeString = myApp.getResources().getString(R.string.SERINO);
		} else if (index == 29) {
			faultTypeString = myApp.getResources().getString(R.string.SERIMUCH);
		} else if (index == 30) {
			faultTypeString = myApp.getResources().getString(R.string.WRITEERR);
		} else if (index == 31) {
			faultTypeString = myApp.getResources().getString(R.string.SERISTAT);
		} else if (index == 32) {
			faultTypeString = myApp.getResources().getString(R.string.SUBMFAULT);
		} else if(index == 33){
			faultTypeString = myApp.getResources().getString(R.string.ENCRFAULT);
		}else if(index == 34){
			faultTypeString = myApp.getResources().getString(R.string.AIBOXCERR);
		}else if(index == 35){
			faultTypeString = myApp.getResources().getString(R.string.REWATCHCERR);
		}else if(index == 36){
			faultTypeString = myApp.getResources().getString(R.string.DSMCERR);
		}else if(index == 37){
			faultTypeString = myApp.getResources().getString(R.string.ADASCERR);
		}
		return faultTypeString;
		
	}
	
	/**
	 * Linear search by id. It returns the first match's text, or null when no type has that id. An
	 * empty list also gives null.
	 */
	public static String getFaultType(int type,List<FaultType> faultTypes){
		String text = null; 
		for(FaultType faultType:faultTypes){
			if(type == faultType.getId()){
				text = faultType.getText();
				return text;
			}
		}
		return text;
	}
	
	/**
	 * 功能描述：获取转换系数
	 * 
	 * @param frameRate
	 * @param tc
	 * @return
	 */
	public static float getConversionFactor(int frameRate,int tc){
		// Gives a weight that rises as the frame rate falls. tc 0 uses bands up to 25 fps and tc 1
		// uses bands up to 30 fps. A frame rate outside the bands, or any other tc, keeps 1.0. For
		// example, 12 fps with tc 0 gives 1.2.
		float conversionFactor = 1.0f;
		if(tc == 0){
			if(frameRate>=1 && frameRate<=5){
				conversionFactor = 1.4f;
			}else if(frameRate>=6 && frameRate<=11){
				conversionFactor = 1.3f;
			}else if(frameRate>=12 && frameRate<=17){
				conversionFactor = 1.2f;
			}else if(frameRate>=18 && frameRate<=22){
				conversionFactor = 1.1f;
			}else if(frameRate>=23 && frameRate<=25){
				conversionFactor = 1.0f;
			}
		}else if(tc == 1){
			if(frameRate>=1 && frameRate<=6){
				conversionFactor = 1.4f;
			}else if(frameRate>=7 && frameRate<=14){
				conversionFactor = 1.3f;
			}else if(frameRate>=15 && frameRate<=21){
				conversionFactor = 1.2f;
			}else if(frameRate>=22 && frameRate<=27){
				conversionFactor = 1.1f;
			}else if(frameRate>=28 && frameRate<=30){
				conversionFactor = 1.0f;
			}
		}
		return conversionFactor;
	}
	
	/**
	 * 功能描述：根据帧率、分辨率、图像质量获取实时码流
	 * 
	 * @param realFrameRate
	 * @param resId
	 * @param quality
	 * @param tc
	 * @return
	 */
	public static float getCurrentBitRate(int realFrameRate, String resId,int quality,int tc) {
		// Quality selects a column from 1 to 8 in the resolution's row. Quality 0 or above 8 falls
		// outside the eight-entry row and throws ArrayIndexOutOfBoundsException.
		float[] bitRates = getCurrentBitRate(resId);
		float bitRate = bitRates[quality-1];
		float currenBitRate = 0.0f;
		// The table value is scaled by real/base frame rate and the conversion factor. For
		// example, D1 at quality 1 is 2048; at 12 fps with tc 0 this gives 12*2048*1.2/25 =
		// 1179.648. A tc other than 0 or 1 gives 0.
		if(tc == 0){
			currenBitRate = (realFrameRate*bitRate*getConversionFactor(realFrameRate,tc))/25;
		}else if(tc == 1){
			currenBitRate = (realFrameRate*bitRate*getConversionFactor(realFrameRate,tc))/30;
		}
		return currenBitRate;
	}
	
	/**
	 * 功能描述：获取统计码流
	 * 
	 * @param resId
	 * @return
	 */
	public static float[] getCurrentBitRate(String resId) {
		// The name-to-row map is rebuilt on every call. Row i of bitRates belongs to strings[i],
		// and each row lists eight rates from highest to lowest quality.
		Map<String,float[]> braFloatMap = new HashMap<String, float[]>();
		String[] strings = {"CIF", "HD1", "D1", "QCIF", "QVGA", "VGA", "720P", "1080P", "3MP", "5MP",
	            "WQCIF", "WCIF", "WHD1", "WD1", "960P", "Q1080P", "SVGA", "XGA","4M"};
		float[][] bitRates = {
				{1024.0f, 768.0f, 640.0f, 512.0f, 440.0f, 350.0f, 312.0f, 280.0f},
				{1536.0f, 1280.0f, 1024.0f, 768.0f, 640.0f, 560.0f, 500.0f, 450.0f},
				{2048.0f, 1536.0f, 1280.0f, 1024.0f, 900.0f, 800.0f, 720.0f, 640.0f},
				{512.0f, 448.0f, 416.0f, 384.0f, 352.0f, 320.0f, 288.0f, 256.0f},
				{512.0f, 448.0f, 416.0f, 384.0f, 352.0f, 320.0f, 288.0f, 256.0f},
				{2048.0f, 1536.0f, 1280.0f, 1024.0f, 900.0f, 800.0f, 720.0f, 640.0f},
				{6144.0f, 4800.0f, 4128.0f, 3456.0f, 2784.0f, 2112.0f, 1440.0f, 768.0f},
				{8192.0f, 6390.0f, 5496.0f, 4602.0f, 3708.0f, 2814.0f, 1920.0f, 1024.0f},
				{8192.0f, 6390.0f, 5496.0f, 4602.0f, 3708.0f, 2814.0f, 1920.0f, 1024.0f},
				{8192.0f, 6390.0f, 5496.0f, 4602.0f, 3708.0f, 2814.0f, 1920.0f, 1024.0f},
				{665.6f, 582.4f, 540.8f, 499.2f, 457.6f, 416.0f, 374.4f, 332.8f},
				{1331.2f, 998.4f, 832.0f, 665.6f, 572.0f, 455.0f, 405.6f, 364.0f},
				{1996.8f, 1664.0f, 1331.2f, 998.4f, 832.0f, 728.0f, 650.0f, 585.0f},
				{2662.4f, 1996.8f, 1664.0f, 1331.2f, 1170.0f, 1040.0f, 936.0f, 832.0f},
				{7987.2f, 6240.0f, 5366.4f, 4492.8f, 3619.2f, 2745.6f, 1872.0f, 998.4f},
				{2048.0f, 1597.5f, 1374.0f, 1150.5f, 927.0f, 703.5f, 480.0f, 256.0f},
				{2048.0f, 1536.0f, 1280.0f, 1024.0f, 900.0f, 800.0f, 720.0f, 640.0f},
				{6144.0f, 4800.0f, 4128.0f, 3456.0f, 2784.0f, 2112.0f, 1440.0f, 768.0f},
				{15360.0f, 13312.0f, 11264.0f, 9216.0f, 7680.0f, 6144.0f, 4608.0f, 3072.0f},
		};
		for(int i = 0;i<strings.length;i++){
			braFloatMap.put(strings[i], bitRates[i]);
		}
		// A resolution name contained in none of the listed names falls back to the CIF row below.
		for (int i = 0; i < strings.length; i++) {
			if (strings[i].contains(resId)) {
				return braFloatMap.get(resId);
			}
		}
		return braFloatMap.get("CIF");
		
	}
	
	/**
	 * 
	 * 功能描述:移除完成的上传任务
	 * void
	 * 
	 */
	public static void removeTask(Context context) {
		// The cleaned list is written back only when a non-empty list was read. A null or empty
		// stored list is left untouched.
		List<TaskInfo> taskInfos = SharedPreferencesUtil.getInstance(context).getTaskInfosList();
		if(taskInfos != null && taskInfos.size() > 0){
			for(int i = 0;i<taskInfos.size();i++){
				if(taskInfos.get(i).isFinish()){
					taskInfos.remove(i);
					// 删除后下一项前移，需重新检查当前位置
					i--;
				}
			}
			SharedPreferencesUtil.getInstance(context).putTaskInfosList(taskInfos);
		}
	}
	
	/**
	 * 
	 * 功能描述:更新ListView item界面
	 * 
	 * @param position
	 * @param listView
	 * @param taskInfo void
	 * 
	 */
	public static void updateItemView(int position,ListView listView,TaskInfo taskInfo){
		//得到第一个可显示控件的位置，  
        int visibleFirstPosi = listView.getFirstVisiblePosition();  
        // Only rows currently on screen have a view. Rows off screen are refreshed by the adapter
        // when they scroll into view.
        int visibleLastPosi = listView.getLastVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新  
        if(position >= visibleFirstPosi && position <= visibleLastPosi){ 
            //得到要更新的item的view  
            View view = listView.getChildAt(position-visibleFirstPosi);  
            //通过ViewHolder更新界面  
        	ViewHolder helper = (ViewHolder)view.getTag();
        	TextView mUserText = (TextView) helper.getConvertView().findViewById(R.id.tv_login_task_user);
        	TextView mTimeText = (TextView) helper.getConvertView().findViewById(R.id.tv_login_task_time);
        	TextView mSchText = (TextView) helper.getConvertView().findViewById(R.id.tv_login_task_sch);
        	TextView mStateText = (TextView) helper.getConvertView().findViewById(R.id.tv_login_task_state);
        	View upLoadView = helper.getConvertView().findViewById(R.id.fl_login_upload);
        	mUserText.setText(taskInfo.getUserName());
        	mTimeText.setText(taskInfo.getMainTainTime());
        	mSchText.setText(taskInfo.getSchedule()+"%");
        	// A finished task shows its state label and hides the upload control. An unfinished
        	// task shows the reverse.
        	if(taskInfo.isFinish()){
        		mStateText.setVisibility(View.VISIBLE);
        		upLoadView.setVisibility(View.GONE);
        	}else{
        		 mStateText.setVisibility(View.GONE);
        		 upLoadView.setVisibility(View.VISIBLE);
        	}
        }  
	}
	
	/**
	 * 
	 * 功能描述:检测是否一致
	 * 
	 * @param num
	 * @param resultList
	 * @return int
	 * 
	 */
	public static int getCheckNum(int num,List<HashMap<String, Integer>> resultList){
		// Counts the maps whose value equals num.
		int count = 0;
		for (HashMap<String, Integer> mHashMap : resultList) {

	        Iterator<Map.Entry<String, Integer>> iter = mHashMap.entrySet()
	                .iterator();
	        // Only the first entry of each map is read, so each map is expected to hold a single
	        // entry. An empty map makes next() throw NoSuchElementException.
	        Map.Entry<String, Integer> entry = iter.next();
	        int isOk = entry.getValue();
	        if (isOk == num) {
	            count++;
	        }
	    }
		return count;
	}
	
	/**
	 * 
	 * 功能描述:串口状态
	 * 
	 * @param myApp
	 * @param serialType
	 * @return String
	 * 
	 */
	   public static String getSerialPortStatus(MyApp myApp,int serialType){
	    	String string = null;
	    	// Codes 0 to 7 each have a label. Any other code is shown as normal, the same as 0.
	    	switch (serialType) {
			case 0:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_normal);
				break;
			case 1:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_disconnect);
				break;
			case 2:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_Loose);
				break;
			case 3:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_set_error);
				break;
			case 4:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_data_error);
				break;
			case 5:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_not_connected);
				break;
			case 6:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_not_configured);
				break;
			case 7:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_connected);
				break;
			default:
				string = myApp.getResources().getString(R.string.tv_operations_maintainance_normal);
				break;
			}
	    	return string;
	    }
	   
	public static String getCurrentRecordLen(Context context,int time) {
		// Splits seconds into minutes and seconds. For example, 125 gives "2" plus the minutes
		// unit string, a space, then "5s".
		String text = (time/60)+context.getString(R.string.tv_device_verify_record_lens_unit)+" ";
		String text1 = (time%60)+"s";
		return text+text1;
	}   
	
	/**
	 * 
	 * 功能描述:获取故障类别
	 * 
	 * @param faultInfos
	 * @return List<Map<String,String>>
	 * 
	 */
	public static List<Map<String, String>> getFaultMapList(MyApp myApp,List<FaultInfo> faultInfos) {
		// Only entries marked as faults produce a map, each with the single key "faultName". The
		// loop index is the fault code, so this depends on analysisFaultInfo keeping positions
		// aligned.
		List<Map<String,String>> mapsList = new ArrayList<Map<String,String>>();
		for (int index = 0; index < faultInfos.size(); index++){
			FaultInfo faultInfo = faultInfos.get(index);
			if(faultInfo != null){
				if(faultInfo.isHashFault()){
					Map<String,String> stringsMap = new HashMap<String, String>();
					List<FaultInfo> tmpFaultInfos =  faultInfo.getFaultInfosList();
					// Serial faults without sub-entries fall through to the plain fault name,
					// and so does the AI-box group when its sub-fault list is null.
					if((SERINO == index || SERIMUCH == index || SERISTAT == index)
							&& tmpFaultInfos != null && tmpFaultInfos.size() > 0){
						getSpecialFaults(myApp, tmpFaultInfos,index ,stringsMap);
					}else if((AIBOXCERR == index || REWATCHCERR == index || DSMCERR == index || ADASCERR == index) && tmpFaultInfos != null){
						getSpecialFaults(myApp, tmpFaultInfos,index ,stringsMap);
					}
					else{
						stringsMap.put("faultName", getFaultName(myApp,index));
					}
					mapsList.add(stringsMap);
				}
			}
		}
		return mapsList;
	}
	
	/**
	 * 
	 * 功能描述:专门处理特殊的二级json文件
	 * 
	 * @param tmpFaultInfos
	 * @param index void
	 * 
	 */
	private static void getSpecialFaults(MyApp myApp,List<FaultInfo> tmpFaultInfos,int index,Map<String,String> stringsMap) {
		// All sub-faults are concatenated into one string stored under "faultName". Entries are
		// not separated except by the trailing space in the serial branch.
		StringBuilder sBuilder = new StringBuilder();
		for (int i = 0; i < tmpFaultInfos.size(); i++) {
			FaultInfo faultInfo = tmpFaultInfos.get(i);
			if(faultInfo != null){
				// Serial status entries read fault name, a colon, port name, then the status
				// label. For example, one port with SW 1 gives name:port plus the disconnected
				// label.
				if(SERISTAT == index){ 
					sBuilder.append(getFaultName(myApp,index)+":");
					sBuilder.append(faultInfo.getsName());
					sBuilder.append(getSerialPortStatus(myApp, faultInfo.getSerialException()));
				}else if(AIBOXCERR == index || REWATCHCERR == index || DSMCERR == index || ADASCERR == index){
					// AI-box faults are numbered from one. A BID of 0 is shown as "(AI-box1)".
					sBuilder.append(getFaultName(myApp,index)+"(AI-box"+(faultInfo.getBid()+1)+")");
				}else{
					// Other serial faults put the port name before the fault name.
					sBuilder.append(faultInfo.getsName());
					sBuilder.append(getFaultName(myApp,index)+" ");
				}
			}
			
		}
		stringsMap.put("faultName", sBuilder.toString());
		
	}

	/**
	 * Any failure, whether invalid JSON or a Gson mapping error, returns null, as does a missing
	 * or empty MDVR key.
	 */
	public static MdvrInfo[] getMdvrInfos(String jsonString){
		Gson gson = new Gson();
		try {
			JSONObject mdvrObject = new JSONObject(jsonString);
			if(mdvrObject.has("MDVR") && !isEmpty(mdvrObject.getString("MDVR"))){
				String mainJsonString = mdvrObject.getString("MDVR");
				// The MDVR value is taken as a string and mapped by Gson onto CameraInfo, which
				// supplies the info array.
				return gson.fromJson(mainJsonString, CameraInfo.class).getMdvrInfos();
			}
		} catch (Exception e) {
			return null;
		}
		return null;
		 
	}
	
	/**
	 * 
	 * 功能描述:将摄像头信息拼接为json字符串
	 * 
	 * @param mdvrInfos
	 * @return String
	 * 
	 */
	public static String getCameraInfoString(MdvrInfo[] mdvrInfos){
		// Produces {"MDVR":{"PCA":[...]}}, with the array serialized by Gson. A null array is
		// written as null. The outer MDVR key is the one getMdvrInfos looks up.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("{\"MDVR\"").append(":").append("{");
		stringBuilder.append("\"PCA\"").append(":");
		Gson gson = new Gson();
		String mdvrInfoString = gson.toJson(mdvrInfos);
		stringBuilder.append(mdvrInfoString);
		return stringBuilder.append("}").append("}").toString();
	}
	
	/**
	 * 
	 * 功能描述:IPC设备获取通道情况
	 * 
	 * @param jsonString
	 * @return List<ChannelInfo>
	 * 
	 */
	public static List<ChannelInfo> getChannelInfo(String jsonString) {
		// Reads channel settings from CPI.CH. Empty channel slots are added as null so list
		// positions match channel numbers, and a missing CPI gives null.
		List<ChannelInfo> channelInfosList  = new ArrayList<ChannelInfo>();
		try { 
			JSONObject jsonObject = new JSONObject(jsonString);
			if(jsonObject.has("CPI") && jsonObject.get("CPI") != null){
				JSONObject ipcJsonObject = jsonObject.getJSONObject("CPI");
				// When CH is absent the has test fails and get("CH") throws JSONException. The
				// catch then returns null, the same result as the else branch.
				if(ipcJsonObject.has("CH") || ipcJsonObject.get("CH") != null){
					JSONArray channelArray = ipcJsonObject.getJSONArray("CH");
					for(int i = 0;i < channelArray.length();i++){
						if(!isEmpty(channelArray.getString(i))){
							JSONObject channelObject = channelArray.getJSONObject(i);
							ChannelInfo channelInfo = new ChannelInfo();
							if(channelObject.has("MD") && !isEmpty(channelObject.getString("MD"))){
								channelInfo.setMd(channelObject.getInt("MD"));
							}
							if(channelObject.has("TYPE") && !isEmpty(channelObject.getString("TYPE"))){
								channelInfo.setType(channelObject.getInt("TYPE"));
							}
							if(channelObject.has("PROT") && !isEmpty(channelObject.getString("PROT"))){
								channelInfo.setProt(channelObject.getInt("PROT"));
							}
							channelInfosList.add(channelInfo);
						}else{
							// The null placeholder keeps later channels at their original index.
							channelInfosList.add(null);
						}
					}
				}else{
					channelInfosList = null;
				}
			}else{
				channelInfosList = null;
			}
		} catch (JSONException e) {
			Log.e("getChannelInfo",e.getMessage());
			channelInfosList = null;
		}
		return channelInfosList;
	}
	
	
	/**
	 * 
	 * 功能描述:保存用户信息
	 * 
	 * @param myApp
	 * @param roleUserJsonString void
	 * 
	 */
	public static void saveLoginMessage(MyApp myApp,String roleUserJsonString){
		// Saves three independent parts of the login reply: the flattened role-user tree, the
		// Validate value and the fault-type list. Invalid JSON logs the error and saves nothing.
		List<RoleUser> roleUsers = new ArrayList<RoleUser>();
		try {
			JSONObject jsonObject = new JSONObject(roleUserJsonString);
			if(jsonObject.has("RoleUser") && !isEmpty(jsonObject.getString("RoleUser"))){
				JSONArray roleJsonArray = jsonObject.getJSONArray("RoleUser");
				if(roleJsonArray != null && roleJsonArray.length() > 0){
					// The tree is flattened in depth-first order, and the stored list is replaced
					// only when the array has at least one element.
					recursiveRoleUsers(roleUsers, roleJsonArray);
					SharedPreferencesUtil.getInstance(myApp).putRoleUsersList(roleUsers);
				}
			}
			// Validate is stored even when empty, unlike the other keys.
			if(jsonObject.has("Validate")){
				myApp.setValidate(jsonObject.getString("Validate"));
			}
			if(jsonObject.has("FaultType") && !isEmpty(jsonObject.getString("FaultType"))){
				// Each fault-type element is mapped by Gson and then stored for later lookup by
				// getFaultType and the selection helpers.
				List<FaultType> faultTypes = json2List(jsonObject.getJSONArray("FaultType"), FaultType.class);
				SharedPreferencesUtil.getInstance(myApp).putFaultTypesList(faultTypes);
			}
		} catch (JSONException e) {
			Log.e("getRoleUserList", e.getLocalizedMessage());
		}
		
	}
	
	/** 
	 * 将json数组逐项转换为对象列表
	 *  
	 * @param jsonArray 
	 * @param clazz 
	 * <T>
	 * @return 
	 */ 
	public static <T> List<T> json2List(JSONArray jsonArray,
	        Class<T> clazz) {
	    // Each element's JSON text is mapped separately. A JSONException stops the loop and
	    // returns the items mapped so far. Gson's own parse errors are not caught here and reach
	    // the caller.
	    Gson gson = new Gson();
	    List<T> mList = new ArrayList<T>();
	    try {
	        for (int i = 0; i < jsonArray.length(); i++) {
	            String json = jsonArray.getString(i);
	            T mT = gson.fromJson(json, clazz);
	            mList.add(mT);
	        }
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
	    return mList;
	}
	
	/**
	 * 
	 * 功能描述:遍历ROLEUSER信息
	 * 
	 * @param roleUsers
	 * @param roleJsonArray void
	 * 
	 */
	private static void recursiveRoleUsers(List<RoleUser> roleUsers,
			JSONArray roleJsonArray) {
		// A failure on one element is logged and skips that element and its children. Later
		// siblings are still read.
		for(int i = 0;i<roleJsonArray.length();i++){
			try {
				JSONObject object = roleJsonArray.getJSONObject(i);
				RoleUser roleUser = new RoleUser();
				if(object.has("id") && !isEmpty(object.getString("id"))){
					roleUser.setId(object.getInt("id"));
				}
				if(object.has("text") && !isEmpty(object.getString("text"))){
					roleUser.setText(object.getString("text"));
				}
				if(object.has("attribute") && !isEmpty(object.getString("attribute"))){
					roleUser.setAttribute(object.getString("attribute"));
				}
				// The parent is added before its children, giving pre-order. For example, [{A,
				// children:[{B}]},{C}] yields A, B, C.
				roleUsers.add(roleUser);
				if(object.has("children") && !isEmpty(object.getString("children"))){
					recursiveRoleUsers(roleUsers,object.getJSONArray("children"));
				}
			} catch (JSONException e) {
				Log.e("recursiveRoleUsers", e.getLocalizedMessage());
			}
		}
	}
	
	/**
	 * 
	 * 功能描述:设置故障复选框选中值
	 * 
	 * @param faultTypes
	 * @param position
	 * @param isAllSelected
	 * @param isSelected
	 * @return String[]
	 * 
	 */
	public static String[] setFaultTypesSelected(List<FaultType> faultTypes,int position ,boolean isAllSelected,boolean isSelected){
		// Returns {texts, ids} of the selected types joined by commas. Both stay null when nothing
		// is selected.
		String[] faultTypeStrings = new String[2];
		StringBuilder editBuilder = new StringBuilder(); 
		StringBuilder sBuilder = new StringBuilder();
		for(int i = 0;i<faultTypes.size();i++){
			// The select-all path forces every item to isSelected. Otherwise only the item at
			// position is toggled, and a position outside the list toggles nothing.
			if(isAllSelected){
				faultTypes.get(i).setSelected(isSelected);
			}else{
				//全选框的一级目录
				if(i == position){
					faultTypes.get(i).setSelected(!faultTypes.get(i).isSelected());
				}
			}
				if(faultTypes.get(i).isSelected()){
					sBuilder.append(faultTypes.get(i).getId()+",");
					editBuilder.append(faultTypes.get(i).getText()+",");
				}
		}
		
		// The trailing comma is cut from both strings. For example, selected ids 3 and 5 give
		// "3,5".
		if(editBuilder.toString().length() > 0){
			faultTypeStrings[0] = editBuilder.toString().substring(0, editBuilder.toString().length()-1);
			faultTypeStrings[1] = sBuilder.toString().substring(0, sBuilder.toString().length()-1);
		}
		return faultTypeStrings;
		
	}
	
	/**
	 * 
	 * 功能描述:查询故障类别全选框是否选中
	 * 
	 * @param faultTypes
	 * @return boolean
	 * 
	 */
	public static boolean isFaultAllSelected(List<FaultType> faultTypes) {
		// Returns at the first unselected type. An empty list counts as all selected.
		boolean isAllSelected = true;
		for(FaultType faultType:faultTypes){
			if(!faultType.isSelected()){
				isAllSelected = false;
				return isAllSelected;
			}
		}
		return isAllSelected;
	}

	/**
	 * 
	 * 功能描述:查询用户全选框是否选中
	 * 
	 * @param roleUsers
	 * @return boolean
	 * 
	 */
	public static boolean isUserAllSelected(List<RoleUser> roleUsers) {
		// Same rule as isFaultAllSelected: the first unselected user ends the check, and an empty
		// list gives true.
		boolean isAllSelected = true;
		for(RoleUser roleUser:roleUsers){
			if(!roleUser.isSelected()){
				isAllSelected = false;
				return isAllSelected;
			}
		}
		return isAllSelected;
	}
	
	/**
	 * 
	 * 功能描述:指派用户
	 * 
	 * @param roleUsers
	 * @param position
	 * @param isAllSelected
	 * @param isSelected
	 * @return String[]
	 * 
	 */
	public static String[] setUsersSelected(List<RoleUser> roleUsers,int position ,boolean isAllSelected,boolean isSelected){
		// Mirrors setFaultTypesSelected for users: [0] holds the comma-joined texts and [1] the
		// comma-joined ids.
		String[] usersStrings = new String[2];
		StringBuilder editBuilder = new StringBuilder();
		StringBuilder sBuilder = new StringBuilder();
		for(int i = 0;i<roleUsers.size();i++){
			if(isAllSelected){
				roleUsers.get(i).setSelected(isSelected);
			}else{
				//全选框和一级Rolegroup选中
				if(i == position){
					roleUsers.get(i).setSelected(!roleUsers.get(i).isSelected());
				}
			}
				if(roleUsers.get(i).isSelected()){
					sBuilder.append(roleUsers.get(i).getId()+",");
					editBuilder.append(roleUsers.get(i).getText()+",");
				}
		}
		
		// The check uses the id builder. Both builders grow together, so either would decide the
		// same case.
		if(sBuilder.toString().length() > 0){
			usersStrings[0] = editBuilder.toString().substring(0, editBuilder.toString().length()-1);
			usersStrings[1] = sBuilder.toString().substring(0, sBuilder.toString().length()-1);
		}
		return usersStrings;
		
	}
	
	/**
	 * 
	 * 功能描述:获取数组第二项，为空时返回空串
	 * 
	 * @param strings
	 * @return String
	 * 
	 */
	public static String   getLastString(String[] strings){
		// Picks index 1, the comma-joined ids from the selection helpers. A null array or a null
		// entry gives "".
		if(strings != null){
			if(strings[1] == null){
				return "";
			}else{
				return strings[1];
			}
		}else{
			return "";
		}
	}
	
	@SuppressLint("NewApi")
	public static boolean isNotificationEnabled(Context context){
		// The notification op and checkOpNoThrow are reached through reflection because they are
		// hidden members of AppOpsManager.
		String CHECK_OP_NO_THROW = "checkOpNoThrow";  
		String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"; 
		
		AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = context.getApplicationInfo();
		String pkg = context.getApplicationContext().getPackageName();
		int uid = appInfo.uid;

		Class<?> appOpsClass = null;
		try {
			appOpsClass = Class.forName(AppOpsManager.class.getName());
			// The method takes op code, uid and package name, in that order, matching the invoke
			// call below.
			Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
					String.class);
			Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

			// The field is static, so the object passed to get is ignored and the constant's int
			// value is returned.
			int value = (Integer) opPostNotificationValue.get(Integer.class);
			// Only MODE_ALLOWED counts as enabled. Ignored, errored or default modes all give
			// false.
			return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 
	 * 功能描述:設備故障去重
	 * 
	 * @param deviceFaults
	 * @return List<DeviceTask>
	 * 
	 */
	public static List<DeviceTask> getDeviceTasks(List<DeviceFault> deviceFaults){
		// Builds one task per distinct chip code. Because the codes come from a HashSet, the task
		// order does not follow the input order.
		List<DeviceTask> deviceTasks = new ArrayList<DeviceTask>();
		Set<String> chipCodeSet  = new HashSet<String>();
		for(DeviceFault deviceFault:deviceFaults){
			chipCodeSet.add(deviceFault.getChipCode());
		}
		// Each code scans the whole fault list, so the work grows with codes times faults. For
		// example, faults (A,2), (A,5), (B,1) give task A with "2/5/" and task B with "1/".
		for(String code:chipCodeSet){
			DeviceTask deviceTask = new DeviceTask();
			List<DeviceFault> tmpDeviceFaults = new ArrayList<DeviceFault>();
			StringBuilder faultIds = new StringBuilder();
			for(DeviceFault deviceFault:deviceFaults){
				if(code.equals(deviceFault.getChipCode())){
					tmpDeviceFaults.add(deviceFault);
					faultIds.append(deviceFault.getFaultType()).append("/");
				}
			}
			// One task a chip: its code, its car and its faults' types joined by "/", as the task list reads them.
			deviceTask.setChipCode(code);
			// The car licence comes from the first fault found for the chip. A group always has at
			// least one fault, because each code came from the list.
			deviceTask.setCarLicense(tmpDeviceFaults.get(0).getCarLicense());
			deviceTask.setBeforeFaultId(faultIds.toString());
			deviceTasks.add(deviceTask);
		}
		
		return deviceTasks;
		
	}
	
	public static String getRepairedByType(Context context,int repairType) {
		String repairString = "";
		// Codes 0 to 2 map to repair states. Any other code gives an empty string.
		switch (repairType) {
		case 0:
			repairString = context.getResources().getString(R.string.tv_maintaince_device_fault_to_be_repaired);
			break;
		case 1:
			repairString = context.getResources().getString(R.string.tv_operations_device_maintaining);
			break;
		case 2:
			repairString = context.getResources().getString(R.string.tv_operations_maintain_complete);
			break;
		default:
			break;
		}
		return repairString;
	}
	
	/**
	 * 
	 * 功能描述:方位
	 * 
	 * @param context
	 * @param degree
	 * @return String
	 * 
	 */
	public static String getDirection(Context context,int degree){
		String string = "";
		// Adding 22 before dividing by 45 centres each of the eight sectors on its compass
		// direction. For example, 22 gives north and 23 gives north-east. 338 gives 8, which the
		// default maps back to north, and -30 truncates to 0.
		int lastDegree = (degree+22)/45;
		switch (lastDegree) {
		case 0:
			string = context.getResources().getString(R.string.platform_direction_due_north);
			break;
		case 1:
			string = context.getResources().getString(R.string.platform_direction_north_east);
			break;
		case 2:
			string = context.getResources().getString(R.string.platform_direction_due_east);
			break;
		case 3:
			string = context.getResources().getString(R.string.platform_direction_south_east);
			break;
		case 4:
			string = context.getResources().getString(R.string.platform_direction_due_south);
			break;
		case 5:
			string = context.getResources().getString(R.string.platform_direction_south_west);
			break;
		case 6:
			string = context.getResources().getString(R.string.platform_direction_due_west);
			break;
		case 7:
			string = context.getResources().getString(R.string.platform_direction_north_west);
			break;
		default:
			string = context.getResources().getString(R.string.platform_direction_due_north);
			break;
		}
		return string;
	}
	
	public static String getUpLoadWay(int upLoadWay,Context context){
		String string = "";
		// Codes 0 to 2 name the upload source. Any other value is shown as the device option, the
		// same as 0.
		switch (upLoadWay) {
		case 0:
			string = context.getResources().getString(R.string.rb_choice_device);
			break;
		case 1:
			string = context.getResources().getString(R.string.rb_choice_platform);
			break;
		case 2:
			string = context.getResources().getString(R.string.rb_choice_export_easycheck_sdcard);
			break;
		default:
			string = context.getResources().getString(R.string.rb_choice_device);
			break;
		}
		return string;
	}
	
	public static void saveServerInfo(Context context,ServerState[] serverStates){
		// A null or empty array leaves the stored server IP unchanged.
		if(serverStates == null || serverStates.length == 0){
			return;
		}
		for(int i = 0;i<serverStates.length;i++){
			ServerState serverState = serverStates[i];
			// Only entries whose nE is 1 and nCPT is 0x3 are used. Each match overwrites the
			// stored IP, so the last one wins.
			if(serverState != null && serverState.nE == 1){
				if(serverState.nCPT == 0x3){
					if(serverState.addr != null){
						// Only an address with exactly one colon is accepted. The IP part is
						// stored and the port is not saved.
						String[] ipAddrPort = serverState.addr.split(":");
						if(ipAddrPort.length == 2){
							SharedPreferencesUtil.getInstance(context).setMaintainServerIP(ipAddrPort[0]);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * 功能描述:是否畅云平台
	 * 
	 * @param mainType
	 * @param subType
	 * @return boolean 
	 * 
	 */
	public static boolean isChangYun(int mainType,int subType){
		// Subtype 20 counts only with main type PTD_D5, 22 only with PTD_D5M, and 32 only with
		// PTD_D5_35. Every other listed subtype counts for any main type. For example, main 16
		// with sub 20 gives false, and any main type with sub 53 gives true.
		return ((PTD_D5 == mainType && SYSTEM_TYPE_D5_SD == subType) ||
				SYSTEM_TYPE_D5_AHD == subType||
				(PTD_D5M == mainType && SYSTEM_TYPE_D5M35_SD == subType)||
				SYSTEM_TYPE_D5M35_HDD == subType || 
				(PTD_D5_35 == mainType && SYSTEM_TYPE_D5_35_STANDARD == subType)||
				SYSTEM_TYPE_D5_35_SV_HDD == subType || 
				SYSTEM_TYPE_D5M_50_HDD == subType||
				SYSTEM_TYPE_D5_35_SV_SD == subType||
				SYSTEM_TYPE_D5_50 == subType||
				SYSTEM_TYPE_D5M_50_SD == subType||
				SYSTEM_TYPE_D5P_50 == subType);
	}
}
