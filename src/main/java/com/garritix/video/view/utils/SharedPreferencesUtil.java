/*
 * Persists three settings in one SharedPreferences file named SharedPreferencesUtil: a list of
 * MdvrInfo objects, a per-channel list of Booleans and a single guideline flag. SerializableUtil
 * turns each list into a string before it is stored and back into a list when it is read. Every
 * accessor is synchronized on the instance. Each write uses commit, so it finishes before the
 * method returns.
 */
package com.garritix.video.view.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garritix.video.view.entity.MdvrInfo;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * SharedPreferences工具类(采用单例模式)
 */
public class SharedPreferencesUtil {
    /**
     * Created lazily by getInstance. The Context from the first call is the one kept, and later
     * ones are ignored.
     */
    private static SharedPreferencesUtil mSharedPreferencesUtil = null;
    public static final String KEY_MDVRS = "KEY_MDVRS";
    public static final String KEY_HASCAMERA = "KEY_HASCAMERA";
    public static final String KEY_GUIDELINE = "KEY_GUIDELINE";
    private SharedPreferences mSharedPreferences;

    /**
     * 获取单例
     * @param mContext 用于访问SharedPreferences
     */
    public static synchronized SharedPreferencesUtil getInstance(Context mContext) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(mContext);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * The constructor is public, so callers can bypass getInstance. Any such instance reads and
     * writes the same named file.
     */
    public SharedPreferencesUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences("SharedPreferencesUtil", Context.MODE_APPEND);
    }

    /***
     * 获取mdvrs列表
     *
     * @return
     */
    public synchronized MdvrInfo[] getMdvrInfoInfos() {

        String base64MdvrInfoInfos = mSharedPreferences.getString(KEY_MDVRS, "");
        // Returns null, not an empty array, when conversion throws an IOException
        // (StreamCorruptedException included) or yields null, so callers must check for null.
        try {
            List<MdvrInfo> readObjectFromStringMdvrInfoInfos = SerializableUtil.string2List(base64MdvrInfoInfos);
            if (readObjectFromStringMdvrInfoInfos != null)
                return readObjectFromStringMdvrInfoInfos.toArray(new MdvrInfo[0]);

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 保存mdvrInfo列表
     *
     * @param mdvrInfos
     */
    public synchronized void putMdvrInfos(List<MdvrInfo> mdvrInfos) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // If list2String throws, this empty string is what gets stored, replacing any list saved
        // earlier.
        String base64MdvrInfos = "";

        try {
            base64MdvrInfos = SerializableUtil.list2String(mdvrInfos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(KEY_MDVRS, base64MdvrInfos);
        // commit blocks until the write finishes, and its boolean result is not checked.
        editor.commit();
    }

    /***
     * 获取对每个通道是否有视频数据的判断
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    public synchronized List<Boolean> getCameraInfoInfos() {

        String base64MdvrInfoInfos = mSharedPreferences.getString(KEY_HASCAMERA, "");
        // Follows the same null-on-failure rule as getMdvrInfoInfos, here for the per-channel
        // Boolean list.
        try {
            List<Boolean> readObjectFromStringMdvrInfoInfos = SerializableUtil.string2List(base64MdvrInfoInfos);
            if (readObjectFromStringMdvrInfoInfos != null)
                return readObjectFromStringMdvrInfoInfos;

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 保存对每个通道视频是否有数据的判断列表
     *
     * @param cameraInfoInfos
     */
    public synchronized void putCameraInfoInfos(List<Boolean> cameraInfoInfos) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        String base64MdvrInfos = "";

        try {
            // Follows the same rule as putMdvrInfos: if encoding fails, an empty string overwrites
            // the stored list.
            base64MdvrInfos = SerializableUtil.list2String(cameraInfoInfos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(KEY_HASCAMERA, base64MdvrInfos);
        editor.commit();
    }

    /***
     * 设置辅助线状态
     */
    public synchronized void putGuidelineStatus(Boolean isGuidelineEnable) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        editor.putBoolean(KEY_GUIDELINE, isGuidelineEnable);
        editor.commit();
    }

    /***
     * 获取辅助线状态
     */
    public synchronized boolean getGuidelineStatus() {
        // Defaults to false when nothing has been stored yet.
        boolean isGuidelineEnable = mSharedPreferences.getBoolean(KEY_GUIDELINE, false);
        return isGuidelineEnable;
    }
}
