package com.symetia.ibase.utils;

import com.google.gson.Gson;
import com.symetia.ibase.entity.ChannelInfo;
import com.symetia.ibase.entity.FaultInfo;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.ibase.entity.PassRecord;
import com.symetia.ibase.entity.RecordInfo;
import com.symetia.ibase.entity.StorageInfo;
import com.symetia.sdk2.ExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 解析工具：设备维护检测信息的解析和 JSON 数组到对象列表的转换
 */
public class IGsonUtils extends StringUtils {

	/** "F" 中按子故障数组给出的故障位置 */
	private static final int ADASCERR = 37;
	private static final int DSMCERR = 36;
	private static final int REWATCHCERR = 35;
	private static final int AIBOXCERR = 34;
	private static final int SERIMUCH = 29;
	private static final int SERINO = 28;
	private static final int SERISTAT = 31;//串口状态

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
			if (jsonObject.has("F")&& !isEmpty(jsonObject.getString("F"))) {
				JSONArray jsonArray = jsonObject.getJSONArray("F");
				for (int i = 0; i < jsonArray.length(); i++) {
					// An empty slot still adds a placeholder entry. This keeps each list index
					// equal to its fault code, which getFaultMapList and getFaultName depend on.
					if (isEmpty(jsonArray.get(i).toString())) {
						FaultInfo faultInfo = new FaultInfo();
						faultInfo.setHashFault(false);
						faultInfos.add(faultInfo);
					} else {
						// These positions in "F" hold nested arrays of sub-faults rather than a
						// single object, so they are parsed apart. The indices must stay in line
						// with those tested in getFaultMapList.
						if(SERINO == i || SERIMUCH == i || SERISTAT == i){
							analysisSpecialFault(jsonArray.getJSONArray(i),faultInfos);
						}else if(AIBOXCERR == i || REWATCHCERR == i || DSMCERR == i || ADASCERR == i){
							analysisSpecialFault(jsonArray.getJSONArray(i),faultInfos);
						}else{
							JSONObject espJson = (JSONObject) jsonArray.get(i);
							getFaultInfo(espJson,faultInfos);
						}
					}
				}
				mainTainInfo.setStandardFaultInfos(faultInfos);
			}
			
			List<ChannelInfo> channelInfos = new ArrayList<ChannelInfo>();
			if (jsonObject.has("R")) {
				JSONObject rcordObject = jsonObject.getJSONObject("R");
				RecordInfo recordInfo = new RecordInfo();
				if(!isEmpty(rcordObject.toString())){
					if(rcordObject.has("ONL")&&!isEmpty(rcordObject.getString("ONL"))){
						recordInfo.setBootTime(rcordObject.getInt("ONL"));
					}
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
						// Empty storage entries are skipped, so pass record positions do not
						// follow the array indices.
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
				mainTainInfo.setMainTainLastTime(jsonObject.getString("T"));
			}
		} catch (JSONException e) {
			ExceptionHandler.INSTANCE.handle(e);
			// Any JSON error discards the partly parsed result, and the caller gets null.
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
		List<FaultInfo> espFaultInfos = new ArrayList<FaultInfo>();
		// An entry without sub-faults is still added, flagged as having no fault, so the index
		// alignment holds.
		if(!isEmpty(jsonArrayInner.toString())){
			FaultInfo faultInfo = new FaultInfo();
			for (int j = 0; j < jsonArrayInner.length(); j++) {
				if (!isEmpty(jsonArrayInner.get(j).toString())) {
					JSONObject espJson = (JSONObject) jsonArrayInner.get(j);
					getFaultInfo(espJson,espFaultInfos);
				}
			}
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
			// Every parsed object counts as a fault, whichever fields it had.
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
			// The same list is set again after each channel, so recordInfo always ends up
			// referring to the full list.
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
			// The same list is set again after each storage entry, so storageInfo always ends up
			// referring to the full list.
			storageInfo.setPassRecords(passRecords);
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
	    Gson gson = new Gson();
	    List<T> mList = new ArrayList<T>();
	    try {
	        for (int i = 0; i < jsonArray.length(); i++) {
	            // A single bad element ends the loop, so the list returned holds only the elements
	            // before it.
	            String json = jsonArray.getString(i);
	            T mT = gson.fromJson(json, clazz);
	            mList.add(mT);
	        }
	    } catch (JSONException e) {
	        ExceptionHandler.INSTANCE.handle(e);
	    }
	    return mList;
	}
}
