package com.symetia.ibase.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.widget.TextView;

import com.symetia.ibase.entity.FaultType;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 字符串与检测工具：空值判断、取控件文本、按帧率/分辨率/画质估算码率、故障类型名称、
 * 检测结果计数、摄像头与通知权限判断
 */
public class StringUtils {

	/**
	 * 
	 * 功能描述:是否空值
	 *  
	 * @param mString
	 * @return boolean
	 * 
	 */
	public static boolean isEmpty(String mString) {
		// "null" counts as empty because JSON values read with getString come back as that
		// literal.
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
		// A null view gives an empty string, and surrounding spaces are trimmed.
		return textView != null ? textView.getText().toString().trim() : "";
	}

	/**
	 * 功能描述：获取转换系数
	 * 
	 * @param frameRate
	 * @param tc
	 * @return
	 */
	public static float getConversionFactor(int frameRate,int tc){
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
		float[] bitRates = getCurrentBitRate(resId);
		// Quality selects a row entry with 1 as the highest rate, so quality must lie in 1..8 or
		// the index goes out of range.
		float bitRate = bitRates[quality-1];
		float currenBitRate = 0.0f;
		if(tc == 0){
			// With tc 0 the rate is scaled against 25 fps. For example, D1 at quality 1 and 12 fps
			// gives 12*2048*1.2/25, about 1179.6.
			currenBitRate = (realFrameRate*bitRate*getConversionFactor(realFrameRate,tc))/25;
		}else if(tc == 1){
			// With tc 1 the rate is scaled against 30 fps. Any tc other than 0 or 1 leaves the
			// result at 0.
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
		for (int i = 0; i < strings.length; i++) {
			// The lookup checks whether a table name contains resId, yet returns the map entry for
			// resId itself. A partial id such as "1080" matches "1080P" but finds no entry, so
			// null is returned and the caller's index into it fails.
			if (strings[i].contains(resId)) {
				return braFloatMap.get(resId);
			}
		}
		// Any resolution name not in the table falls back to the CIF row.
		return braFloatMap.get("CIF");
		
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
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
				|| pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
				|| Build.VERSION.SDK_INT < 9 || Camera.getNumberOfCameras() > 0;

	}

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
	 * 
	 * 功能描述:检测是否一致
	 * 
	 * @param num
	 * @param resultList
	 * @return int
	 * 
	 */
	public static int getCheckNum(int num,List<HashMap<String, Integer>> resultList){
		int count = 0;
		for (HashMap<String, Integer> mHashMap : resultList) {

	        Iterator<Map.Entry<String, Integer>> iter = mHashMap.entrySet()
	                .iterator();
	        // Only the first entry of each map is compared. An empty map throws
	        // NoSuchElementException.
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
	 * 功能描述:获取数组第二项，为空时返回空串
	 * 
	 * @param strings
	 * @return String
	 * 
	 */
	public static String   getLastString(String[] strings){
		if(strings != null){
			// The array must have at least two elements.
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
		String CHECK_OP_NO_THROW = "checkOpNoThrow";  
		String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"; 
		
		AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = context.getApplicationInfo();
		String pkg = context.getApplicationContext().getPackageName();
		int uid = appInfo.uid;

		Class<?> appOpsClass = null;
		try {
			appOpsClass = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
					String.class);
			// The op constant and checkOpNoThrow are reached by reflection. Any failure there is
			// reported as notifications being disabled.
			Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

			int value = (Integer) opPostNotificationValue.get(Integer.class);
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
}
