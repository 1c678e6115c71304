/*
 * Keeps app settings in one SharedPreferences file: a list of MdvrInfo and a list of Boolean
 * camera flags are turned into strings through SerializableUtil and stored under their keys,
 * beside a plain guideline flag. Every accessor is synchronized on the instance, and each put
 * commits before returning.
 */
package com.seldetor.video.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetia.ibase.entity.MdvrInfo;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.List;

public class SharedPreferencesUtil {
	private SharedPreferences mSharedPreferences;
	public static final String KEY_MDVRS = "KEY_MDVRS";
	public static final String KEY_HASCAMERA = "KEY_HASCAMERA";
	public static final String KEY_GUIDELINE = "KEY_GUIDELINE";

	private static SharedPreferencesUtil mSharedPreferencesUtil = null;
	
	/**
	 * The first call's context creates the shared instance and later contexts are ignored; the
	 * public constructor still lets callers make separate instances.
	 */
	public static synchronized SharedPreferencesUtil getInstance(Context context) {
		if (mSharedPreferencesUtil == null) {
			mSharedPreferencesUtil = new SharedPreferencesUtil(context);
		}
		return mSharedPreferencesUtil;
	}

	public SharedPreferencesUtil(Context context) {
		mSharedPreferences = context.getSharedPreferences("SharedPreferencesUtil", Context.MODE_APPEND);
	}

	public synchronized MdvrInfo[] getMdvrInfoInfos() {
		// An absent key yields the empty default; null is returned when string2List gives null or
		// throws.
		String jsonString = mSharedPreferences.getString(KEY_MDVRS, "");
		MdvrInfo[] mdvrInfos = null;
		try {
			List<MdvrInfo> list=SerializableUtil.string2List(jsonString);
			if (list!=null) {
				// A zero-length array lets toArray allocate one of the list's size.
				mdvrInfos = list.toArray(new MdvrInfo[0]);
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mdvrInfos;
	}

	public synchronized void putMdvrInfos(List<MdvrInfo> mdvrInfos) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// If serialization throws, this empty string is stored and replaces the previous list.
		String mdvrInfoString="";
		try {
			mdvrInfoString = SerializableUtil.list2String(mdvrInfos);
		} catch (IOException e) {
			e.printStackTrace();
		}
		editor.putString(KEY_MDVRS, mdvrInfoString);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	public synchronized List<Boolean> getCameraInfoInfos() {
		String jsonString = mSharedPreferences.getString(KEY_HASCAMERA, "");
		List<Boolean> isChecks=null;
		try {
			isChecks=SerializableUtil.string2List(jsonString);
			if (isChecks!=null) {
				return isChecks;
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when decoding gives null or fails.
		return null;
	}

	public synchronized void putCameraInfoInfos(List<Boolean> hasCameras) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		String isChecksString="";
		try {
			isChecksString = SerializableUtil.list2String(hasCameras);
		} catch (IOException e) {
			e.printStackTrace();
		}
		editor.putString(KEY_HASCAMERA, isChecksString);
		editor.commit();
	}

	public synchronized void putGuidelineStatus(Boolean status) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// status must be non-null, since it is unboxed for putBoolean.
		editor.putBoolean(KEY_GUIDELINE, status);
		editor.commit();
	}
	public synchronized boolean getGuidelineStatus() {
		// Reads false until putGuidelineStatus has stored a value.
		return mSharedPreferences.getBoolean(KEY_GUIDELINE, false);
	}
}
