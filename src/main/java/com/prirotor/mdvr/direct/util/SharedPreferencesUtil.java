/*
 * Persists app settings and cached lists in one private SharedPreferences file named
 * "SharedPreferencesUtil", reached through a process-wide instance from getInstance. Most members
 * are getter/setter pairs around one key, and each getter has a hard-coded fallback for keys that
 * were never written. Setters write either with commit, which blocks the calling thread until the
 * write is done, or with apply, which updates memory at once and writes to disk later. Entity
 * lists go through SerializableUtil into a string, per-channel cross-line flags through org.json,
 * and calibration dots through Gson, so a key's reader and writer must use the same encoding. Many
 * methods are synchronized on the instance, but a read-modify-write spread over several calls is
 * not atomic.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.BlackBoxGpsFrame;
import com.symetia.ibase.entity.FaultType;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.ibase.utils.StringUtils;
import com.prirotor.mdvr.direct.c6d_entity.TestItemInfo;
import com.prirotor.mdvr.direct.calibrate.c8.C8DotEntity;
import com.prirotor.mdvr.direct.entity.RoleUser;
import com.prirotor.mdvr.direct.entity.WifiInfo;
import com.seldetor.video.utils.SerializableUtil;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferencesUtil {
    /**
     * Handle to the backing preferences file, set once in the constructor and used by every
     * accessor.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Lazily created shared instance; only getInstance assigns it.
     */
    private static SharedPreferencesUtil mSharedPreferencesUtil = null;
    /**
     * Fallbacks returned by the platform getters while the matching KEY_PLATFORM_* entry has never
     * been written.
     */
    private static final String DEFAULT_PLATFORM_USER = "admin";
    private static final String DEFAULT_PLATFORM_PAWD = "123456";
    private static final String DEFAULT_PLATFORM_IP = "192.168.151.43";
    private static final String DEFAULT_PLATFORM_PORT = "8000";

    /**
     * Creates the instance on the first call, using the application context so the singleton does
     * not keep an Activity alive. It is synchronized so two threads racing on that first call
     * cannot each build one. Later calls ignore the context argument.
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context.getApplicationContext());
        }

        return mSharedPreferencesUtil;
    }

    /**
     * The constructor is public, so callers can build extra instances. Android returns the same
     * SharedPreferences object for the same file name within a process, so the data is shared, but
     * synchronized methods on different instances do not lock against each other.
     */
    public SharedPreferencesUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences("SharedPreferencesUtil", Context.MODE_PRIVATE);
    }
    /**
     * These key strings are the names stored on disk; changing a value orphans whatever was saved
     * under the old name.
     */
    public static final String KEY_CROSS_LINE_STRING="KEY_CROSS_LINE_STRING";
    public static final String KEY_USERNAME="KEY_USERNAME";
    public static final String KEY_PASSWORD="KEY_PASSWORD";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String START_TIME = "START_TIME";
    public static final String START_FORMAT_TIME = "START_FORMAT_TIME";
    public static final String SERVER_IP = "SERVER_IP";
    public static final String SERVER_PORT = "SERVER_PORT";
    public static final String LOACATION_PROVIDER = "LOACATION_PROVIDER";
    public static final String SERVER_REMEMBER_PWD = "SERVER_REMEMBER_PWD";

    public static final String ALL_TASK = "ALL_TASK";
    public static final String KEY_ROLE_USER = "KEY_ROLE_USER";
    public static final String KEY_FAULTS_TYPE = "KEY_FAULTS_TYPE";
    public static final String KEY_WIFIINFO = "KEY_WIFIINFO";
    public static final String UPLOAD_TYPE = "UPLOAD_TYPE";
    public static final String KEY_PLATFORM_USER = "KEY_PLATFORM_USER";
    public static final String KEY_PLATFORM_PWD = "KEY_PLATFORM_PWD";
    public static final String KEY_PLATFORM_IP = "KEY_PLATFORM_IP";
    public static final String KEY_PLATFORM_PORT = "KEY_PLATFORM_PORT";
    public static final String KEY_IS_SAVE = "KEY_IS_SAVE";//定距拍照 开始项目即保存
    public static final String KEY_IS_CENTER = "KEY_IS_CENTER";//定点拍照 开始项目即保存
    public static final String KEY_IS_DRAWTEXT = "KEY_IS_DRAWTEXT";//算法数据录制 时间叠加显示

    public static final String TEST_INFO = "TEST_INFO";
    public static final String REGISTRATION_ID = "REGISTRATION_ID";//推送 id
    public static final String KEY_USER_SECONDPWD = "KEY_USER_SECONDPWD";//维护人员二次密码
    public static final String KEY_PREVIEW_DECODE_TYPE = "KEY_PREVIEW_DECODE_TYPE"; // 预览解码类型
    public static final String KEY_PREVIEW_HARDWARE_DECODE_TYPE = "KEY_PREVIEW_HARDWARE_DECODE_TYPE"; // 360预览硬解码类型
    public static final String KEY_SHOULD_SHOW_YUE_BIAO_DECLARATION_DIALOG = "KEY_SHOULD_SHOW_YUE_BIAO_DECLARATION_DIALOG";
    private static final String KEY_DEVICE_NO = "KEY_DEVICE_NO";

    public static final String KEY_BlackBoxGpsFrame = "BlackBoxGpsFrame";

    public static final String KEY_INPUT_CAR_NUMBER = "KEY_INPUT_CAR_NUMBER"; // 输入车号点击确定后本地保存, 再次保存则覆盖之前的
    public static final String KEY_OFFLINE_MAINTAIN_START_TIME = "KEY_OFFLINE_MAINTAIN_START_TIME"; // 离线维护保存的开始外检时间
    public static final String KEY_OFFLINE_MAINTAIN_FINISH_TIME = "KEY_OFFLINE_MAINTAIN_FINISH_TIME"; // 结束外检后保存的结束时间

    public static final String LOGIN_CHECK_DEAL="login_check_deal";

    public static final String KEY_IS_IN_ACCEPTANCE_MODE = "KEY_IS_IN_ACCEPTANCE_MODE";

    private static final String KEY_CHANNEL_CROSS_LINE = "KEY_CHANNEL_CROSS_LINE";
    private static final String KEY_USER_PRIVACY_AGREED = "KEY_USER_PRIVACY_AGREED";

    public static final String KEY_526_HDD_PASSWORD_CHECK = "KEY_526_HDD_PASSWORD_CHECK";
    public static final String KEY_526_SD_PASSWORD_CHECK = "KEY_526_SD_PASSWORD_CHECK";
    public static final String KEY_LONG_CLICK_NOTICE ="KEY_LONG_CLICK_NOTICE";

    public static final String TPX_CALIBRATION_MACHINE_IP = "tpx_calibration_machine_ip";
    public static final String TPX_CALIBRATION_MACHINE_ADMIN_PWD = "tpx_calibration_machine_admin_pwd";
    public static final String TPX_CALIBRATION_MACHINE_USER_PWD = "tpx_calibration_machine_user_pwd";

    public static final String TPX_ANDROID_IP = "tpx_android_ip";
    public static final String TPX_ANDROID_ADMIN_PWD = "tpx_android_admin_pwd";
    public static final String TPX_ANDROID_USER_PWD = "tpx_android_user_pwd";

    public static final String TPX_360_MACHINE_IP = "tpx_360_machine_ip";
    public static final String TPX_360_MACHINE_ADMIN_PWD = "tpx_360_machine_admin_pwd";
    public static final String TPX_360_MACHINE_USER_PWD = "tpx_360_machine_user_pwd";

    public static final String C8_DOT_LIST = "c8_dot_list";

    public void setCrossLineStatus(boolean status) {
        // Writes with commit, so the calling thread waits for the disk write.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_CROSS_LINE_STRING, status);
        edit.commit();
    }

    public boolean getCrossLineStatus() {
        // Defaults to false when the flag has never been set.
        boolean status = mSharedPreferences.getBoolean(KEY_CROSS_LINE_STRING, false);
        return status;
    }
    public void setLongClickStatus(boolean status) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_LONG_CLICK_NOTICE, status);
        edit.commit();
    }
    public boolean getLongClickStatus() {
        // Unlike most flags here, this one defaults to true, so it reads as true until
        // setLongClickStatus(false) has been stored.
        boolean status = mSharedPreferences.getBoolean(KEY_LONG_CLICK_NOTICE, true);
        return status;
    }
    public static final String KEY_DETECTION_RECTANGLE_STRING="KEY_DETECTION_RECTANGLE_STRING";
    public void setDetectionRectangleStatus(boolean status) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_DETECTION_RECTANGLE_STRING, status);
        edit.commit();
    }

    public boolean getDetectionRectangleStatus() {
        boolean status = mSharedPreferences.getBoolean(KEY_DETECTION_RECTANGLE_STRING, false);
        return status;
    }

    /*****************************
     * 审车：用户名
     *********************************************************/
    public void setMainTainStaffName(String userName) {
        // Stores the name as given, with no encoding. An empty string from the getter means either
        // nothing was saved or an empty name was saved.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_USERNAME, userName);
        edit.commit();
    }

    public String getMainTainStaffName() {
        String userName = mSharedPreferences.getString(KEY_USERNAME, "");
        return userName;
    }

    /****************************
     * 审车：用户密码
     ****************************************************/
    public void setMainTainStaffPwd(String userPwd) {
        // Same pattern as the name: the getter returns an empty string when nothing is stored.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_PASSWORD, userPwd);
        edit.commit();
    }

    public String getMainTainStaffPwd() {
        String userPwd = mSharedPreferences.getString(KEY_PASSWORD, "");
        return userPwd;
    }

    /**
     * Returns false until setLogin(true) has been written.
     */
    public boolean isLogin() {
        return mSharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public void setLogin(boolean flag) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(IS_LOGIN, flag);
        edit.commit();
    }

    public String getStartTime() {
        // The fallback argument is computed by DateUtils on every call, even when a time is
        // stored, because Java evaluates arguments before getString runs. With nothing stored,
        // each call returns a freshly computed value, so two calls can differ.
        return mSharedPreferences.getString(START_TIME, DateUtils.getCurrentTime());
    }

    public void setStartTime(String time) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(START_TIME, time);
        edit.commit();
    }

    public String getStartFormatTime() {
        // Follows the same fallback rule as getStartTime but uses the formatted variant.
        // START_TIME and START_FORMAT_TIME are separate keys, and this class does not keep them in
        // step.
        return mSharedPreferences.getString(START_FORMAT_TIME, DateUtils.getCurrentFormatTime());
    }

    public void setStartFormatTime(String time) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(START_FORMAT_TIME, time);
        edit.commit();
    }

    public String getMaintainServerIP() {
        // The literal address is returned until setMaintainServerIP stores one.
        return mSharedPreferences.getString(SERVER_IP, "192.168.240.1");
    }

    public void setMaintainServerIP(String ip) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(SERVER_IP, ip);
        edit.commit();
    }

    public String getMaintainServerPort() {
        // The port is stored and returned as a string, falling back to "80".
        return mSharedPreferences.getString(SERVER_PORT, "80");
    }

    /**
     * Stores only the flag; it does not touch KEY_PASSWORD.
     */
    public void setMaintainServerRememberPwd(boolean flag) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(SERVER_REMEMBER_PWD, flag);
        edit.commit();
    }

    public boolean getMaintainServerRememberPwd() {
        return mSharedPreferences.getBoolean(SERVER_REMEMBER_PWD, false);
    }

    /**
     * Stores the string with no validation; getMaintainServerPort returns it in the same form.
     */
    public void setMaintainServerPort(String port) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(SERVER_PORT, port);
        edit.commit();
    }

    /**
     * 得到上传的方式
     */
    public int getUpLoadWay()
    {
        // Returns 0 when no upload type has been stored.
        return mSharedPreferences.getInt(UPLOAD_TYPE,0);
    }


    public void setUpLoadWay(int type)
    {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(UPLOAD_TYPE, type);
        edit.commit();
    }

    /**
     * Hands the string stored under ALL_TASK to SerializableUtil.string2List.
     * StreamCorruptedException is a subclass of IOException, so it is caught first. Any
     * IOException is only printed, and the method then returns null, as it also does when
     * string2List yields null, so callers must null-check.
     */
    public synchronized List<TaskInfo> getTaskInfosList() {
        String productBase64 = mSharedPreferences.getString(ALL_TASK, "");
        List<TaskInfo> taskInfos = null;
        try {
            taskInfos = SerializableUtil.string2List(productBase64);
            if (taskInfos != null) {
                return taskInfos;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes the whole list and replaces the stored entry. If serialization throws, saveList
     * stays the empty string and that is written, replacing the previous list. Both this method
     * and the getter are synchronized, so a read on this instance never interleaves with this
     * write.
     */
    public synchronized void putTaskInfosList(List<TaskInfo> taskInfosList) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        String saveList = "";
        try {
            saveList = SerializableUtil.list2String(taskInfosList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString(ALL_TASK, saveList);
        edit.commit();
    }

    /**
     * 获取定位方式
     */
    public String getLocationProvider() {
        // Falls back to LocationManager.NETWORK_PROVIDER. The key's stored spelling must stay as
        // it is, or previously saved providers can no longer be read.
        return mSharedPreferences.getString(LOACATION_PROVIDER, LocationManager.NETWORK_PROVIDER);
    }

    public void setLocationProvider(String type) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(LOACATION_PROVIDER, type);
        edit.commit();
    }

    /************************************ 菜单权限获取相关 **********************************************/
    public synchronized List<RoleUser> getRoleUsersList() {
        // Same decode path and null-on-failure rule as getTaskInfosList, but for the KEY_ROLE_USER
        // entry.
        String productBase64 = mSharedPreferences.getString(KEY_ROLE_USER, "");
        List<RoleUser> taskInfos = null;
        try {
            taskInfos = SerializableUtil.string2List(productBase64);
            if (taskInfos != null) {
                return taskInfos;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the stored role list entirely; on a serialization error an empty string is stored
     * instead.
     */
    public synchronized void putRoleUsersList(List<RoleUser> taskInfosList) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        String saveList = "";
        try {
            saveList = SerializableUtil.list2String(taskInfosList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString(KEY_ROLE_USER, saveList);
        edit.commit();
    }

    /************************************ 故障类型 **********************************************/
    public synchronized List<FaultType> getFaultTypesList() {
        // Same decode path as getTaskInfosList for the KEY_FAULTS_TYPE entry; returns null when
        // decoding yields null or throws IOException.
        String productBase64 = mSharedPreferences.getString(KEY_FAULTS_TYPE, "");
        List<FaultType> taskInfos = null;
        try {
            taskInfos = SerializableUtil.string2List(productBase64);
            if (taskInfos != null) {
                return taskInfos;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the fault list; a serialization error leaves an empty string under KEY_FAULTS_TYPE.
     */
    public synchronized void putFaultTypesList(List<FaultType> taskInfosList) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        String saveList = "";
        try {
            saveList = SerializableUtil.list2String(taskInfosList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString(KEY_FAULTS_TYPE, saveList);
        edit.commit();
    }


    /**
     * 获取推送id
     */
    public String getRegistrationId()
    {
        // An empty string means no registration id has been stored yet.
        return mSharedPreferences.getString(REGISTRATION_ID, "");
    }

    public void setRegistrationId(String id)
    {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(REGISTRATION_ID, id);
        edit.commit();
    }



    public String getPlatformUser()
    {
        // Returns DEFAULT_PLATFORM_USER until setPlatformUser writes a value. An explicitly stored
        // empty string is returned as is and is not replaced by the default.
        return mSharedPreferences.getString(KEY_PLATFORM_USER, DEFAULT_PLATFORM_USER);
    }

    public void setPlatformUser(String platformUser)
    {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_PLATFORM_USER, platformUser);
        edit.commit();
    }

    public String getPlatformPwd()
    {
        // Same rule as getPlatformUser, falling back to DEFAULT_PLATFORM_PAWD.
        return mSharedPreferences.getString(KEY_PLATFORM_PWD, DEFAULT_PLATFORM_PAWD);
    }

    public void setPlatformPwd(String platformPwd)
    {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_PLATFORM_PWD, platformPwd);
        edit.commit();
    }

    public String getPlatformIp()
    {
        // Same rule, falling back to DEFAULT_PLATFORM_IP.
        return mSharedPreferences.getString(KEY_PLATFORM_IP, DEFAULT_PLATFORM_IP);
    }

    public void setPlatformIp(String platformIp)
    {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_PLATFORM_IP, platformIp);
        edit.commit();
    }

    public String getPlatformPort()
    {
        // Same rule, with the port kept as a string and falling back to DEFAULT_PLATFORM_PORT.
        return mSharedPreferences.getString(KEY_PLATFORM_PORT, DEFAULT_PLATFORM_PORT);
    }

    public void setPlatformPort(String platformPort)
    {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_PLATFORM_PORT, platformPort);
        edit.commit();
    }

    /**
     * 得到二次密码
     */
    public String getUserSecPwd() {
        // Returns an empty string when no second password has been saved.
        return mSharedPreferences.getString(KEY_USER_SECONDPWD, "");
    }

    /**
     * 保存二次密码
     * @param secPwd
     */
    public void saveUserSecPwd(String secPwd) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_USER_SECONDPWD, secPwd);
        edit.commit();
    }
    //是否开始项目即保存(定距拍照)
    public boolean isSave() {
        // Returns false until setSave(true) has been stored.
        return mSharedPreferences.getBoolean(KEY_IS_SAVE, false);
    }
    //设置是否开始项目即保存(定距拍照)
    public void setSave(boolean isDrawText) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Writes the argument to KEY_IS_SAVE and commits synchronously, whereas setCenter and
        // setDrawText below queue their writes with apply.
        edit.putBoolean(KEY_IS_SAVE, isDrawText).commit();
    }

    //是否开始项目即保存(定点拍照)
    public boolean isCenter() {
        return mSharedPreferences.getBoolean(KEY_IS_CENTER, false);
    }
    //是否设置定点拍照
    public void setCenter(boolean isCenter) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // apply updates the in-memory value at once, so an immediate isCenter sees the change,
        // while the disk write happens in the background.
        edit.putBoolean(KEY_IS_CENTER, isCenter).apply();
    }
    //算法数据录制 时间叠加显示
    public boolean isDrawText() {
        return mSharedPreferences.getBoolean(KEY_IS_DRAWTEXT, false);
    }
    //算法数据录制 时间叠加显示
    public void setDrawText(boolean isDrawText) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Queued with apply, like setCenter.
        edit.putBoolean(KEY_IS_DRAWTEXT, isDrawText).apply();
    }
    //设备检测信息
    public synchronized List<TestItemInfo> getTestItemInfosList() {
        // Reads the literal key "TEST_INFO", which equals the TEST_INFO constant. Only IOException
        // is caught here, and null is returned on that error or on a null result.
        String productBase64 = mSharedPreferences.getString("TEST_INFO", "");
        List<TestItemInfo> taskInfos = null;
        try {
            taskInfos = SerializableUtil.string2List(productBase64);
            if (taskInfos != null) {
                return taskInfos;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    //设备检测信息
    public synchronized void putTestItemInfosList(List<TestItemInfo> taskInfosList) {
        // Writes under the same literal key as the getter, so both must change together if the key
        // is renamed. A serialization error stores an empty string.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        String saveList = "";
        try {
            saveList = SerializableUtil.list2String(taskInfosList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString("TEST_INFO", saveList);
        edit.commit();
    }
    /**
     * 获取保存的wifi
     */
    public synchronized List<WifiInfo> getWifiInfosList() {
        // Uses the literal "KEY_WIFIINFO", which matches the KEY_WIFIINFO constant's value, so
        // data saved through either spelling lands in one entry.
        String productBase64 = mSharedPreferences.getString("KEY_WIFIINFO", "");
        List<WifiInfo> taskInfos = null;
        try {
            taskInfos = SerializableUtil.string2List(productBase64);
            if (taskInfos != null) {
                return taskInfos;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 保存wifi
     *
     * @param wifiInfoList
     */
    public synchronized void putWifiInfosList(List<WifiInfo> wifiInfoList) {

        // Replaces the whole stored wifi list; a serialization error stores an empty string
        // instead.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        String saveList = "";
        try {
            saveList = SerializableUtil.list2String(wifiInfoList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString("KEY_WIFIINFO", saveList);
        edit.commit();

    }

    public synchronized List<BlackBoxGpsFrame> getBlackBoxGpsFramesList() {
        // Unlike the other list getters, this one returns null straight away when the stored
        // string is empty, without calling SerializableUtil.
        String productBase64 = mSharedPreferences.getString(KEY_BlackBoxGpsFrame, "");
        if (StringUtils.isEmpty(productBase64)) {
            return null;
        }
        List<BlackBoxGpsFrame> taskInfos = null;
        try {
            // Any other stored string goes through the same decode path as the other lists; a null
            // result or an IOException also ends in null.
            taskInfos = SerializableUtil.string2List(productBase64);
            if (taskInfos != null) {
                return taskInfos;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void putBlackBoxGpsFramesList(List<BlackBoxGpsFrame> taskInfosList) {
        // Overwrites the GPS-frame list; if serialization throws, the empty string stored here
        // makes the getter return null early.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        String saveList = "";
        try {
            saveList = SerializableUtil.list2String(taskInfosList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString(KEY_BlackBoxGpsFrame, saveList);
        edit.commit();
    }

    /**
     * 离线记录维护时保存车号
     */
    public synchronized void setInputCarNumber(String carNumber) {
        // Overwrites any earlier car number; getCarNumber reads it back from the same key.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_INPUT_CAR_NUMBER, carNumber);
        edit.commit();
    }

    public synchronized String getCarNumber() {
        // Returns an empty string when no car number has been saved.
        return mSharedPreferences.getString(KEY_INPUT_CAR_NUMBER, "");
    }

    /**
     * 离线记录维护时保存开始外检时间
     */
    public synchronized void setKeyOfflineMaintainStartTime(String startTime) {
        // Start and finish times use separate keys and are written independently; nothing here
        // checks their order.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_OFFLINE_MAINTAIN_START_TIME, startTime);
        edit.commit();
    }

    public synchronized String getKeyOfflineMaintainStartTime() {
        // Returns an empty string when no start time is stored.
        return mSharedPreferences.getString(KEY_OFFLINE_MAINTAIN_START_TIME, "");
    }

    /**
     * 离线记录维护时保存结束外检时间
     */
    public synchronized void setKeyOfflineMaintainFinishTime(String finishTime) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(KEY_OFFLINE_MAINTAIN_FINISH_TIME, finishTime);
        edit.commit();
    }

    public synchronized String getKeyOfflineMaintainFinishTime() {
        // Returns an empty string when no finish time is stored.
        return mSharedPreferences.getString(KEY_OFFLINE_MAINTAIN_FINISH_TIME, "");
    }

    public synchronized int getPreviewDecodeType() {
        // Returns 0 when nothing has been stored.
        return mSharedPreferences.getInt(KEY_PREVIEW_DECODE_TYPE, 0);
    }

    public synchronized void setPreviewDecodeType(int type) {
        // Committed in one chained call; the boolean result of commit is ignored.
        mSharedPreferences.edit().putInt(KEY_PREVIEW_DECODE_TYPE, type).commit();
    }

    public synchronized int getPreviewHardwareDecodeType() {
        // Defaults to 1, not 0 like getPreviewDecodeType.
        return mSharedPreferences.getInt(KEY_PREVIEW_HARDWARE_DECODE_TYPE, 1);
    }

    public synchronized void setPreviewHardwareDecodeType(int previewHardwareDecodeType) {
        mSharedPreferences.edit().putInt(KEY_PREVIEW_HARDWARE_DECODE_TYPE, previewHardwareDecodeType).commit();
    }

    /**
     * Returns an empty string until setDeviceNo has stored a value.
     */
    public synchronized String getDeviceNo() { return mSharedPreferences.getString(KEY_DEVICE_NO, ""); }

    /**
     * Queued with apply, so getDeviceNo sees the new value at once in this process.
     */
    public synchronized void setDeviceNo(String deviceNo) { mSharedPreferences.edit().putString(KEY_DEVICE_NO, deviceNo).apply(); }

    /**
     * Builds one JSONObject keyed by channel number as a string, wraps it as the only element of a
     * JSONArray and stores the array's text. For example, {1=true, 3=false} becomes
     * [{"1":true,"3":false}]. The stored entry is replaced, not merged, so channels missing from
     * map are dropped.
     */
    public synchronized void putCrossLineMapOfChannel(Map<Integer, Boolean> map) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        Iterator<Map.Entry<Integer, Boolean>> itr = map.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<Integer, Boolean> entry = itr.next();
            try {
                // A JSONException on one entry is logged and that entry is skipped; the rest are
                // still written.
                object.put(String.valueOf(entry.getKey()), entry.getValue()); // 每一个通道和布尔值对应
            } catch (JSONException e) {
                LogManager.e("putCrossLineMapOfChannel", e.getLocalizedMessage());
            }
        }
        jsonArray.put(object);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_CHANNEL_CROSS_LINE, jsonArray.toString());
        // Written with apply, so the change is in memory at once and reaches disk later.
        editor.apply();
    }

    /**
     * Parses the stored array and merges each object's name/value pairs into a new
     * ConcurrentHashMap. When nothing is stored, the empty string fails to parse, the
     * JSONException is logged and an empty map is returned. If parsing fails partway, the entries
     * read so far are kept.
     */
    public synchronized Map<Integer, Boolean> getCrossLineMapOfChannel() {
        Map<Integer,Boolean> map = new ConcurrentHashMap<>();
        String data = mSharedPreferences.getString(KEY_CHANNEL_CROSS_LINE, "");
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JSONArray names = object.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String key = names.getString(j);
                        Boolean isShowHelpLine = object.getBoolean(key);
                        // Integer.valueOf reverses the String.valueOf used on write.
                        // ConcurrentHashMap rejects null, but getBoolean returns a primitive, so
                        // the boxed value is never null.
                        map.put(Integer.valueOf(key), isShowHelpLine);
                    }
                }
            }
        } catch (JSONException e) {
            LogManager.e("getCrossLineMapOfChannel", e.getLocalizedMessage());
        }
        return map;
    }

    public synchronized boolean isInAcceptanceMode() {
        // Returns false until setInAcceptanceMode(true) has been stored.
        return mSharedPreferences.getBoolean(KEY_IS_IN_ACCEPTANCE_MODE, false);
    }

    public synchronized void setInAcceptanceMode(boolean show) {
        // Stores the argument under KEY_IS_IN_ACCEPTANCE_MODE with apply.
        mSharedPreferences.edit().putBoolean(KEY_IS_IN_ACCEPTANCE_MODE, show).apply();
    }

    public synchronized boolean isAgreedUserPrivacy() {
        // Returns false until setAgreedUserPrivacy(true) has been stored.
        return mSharedPreferences.getBoolean(KEY_USER_PRIVACY_AGREED, false);
    }

    public synchronized void setAgreedUserPrivacy(boolean agreed) {
        mSharedPreferences.edit().putBoolean(KEY_USER_PRIVACY_AGREED, agreed).apply();
    }

    public static final String KEY_GUIDELINE="KEY_GUIDELINE";
    /**
     * The Boolean argument is unboxed for putBoolean, so it must not be null; a null throws a
     * NullPointerException before anything is written.
     */
    public synchronized void putGuidelineStatus(Boolean status) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_GUIDELINE, status);
        edit.commit();
    }

    public synchronized boolean getGuidelineStatus() {
        // Returns false when the key is unset.
        boolean status = mSharedPreferences.getBoolean(KEY_GUIDELINE, false);
        return status;
    }

    /**
     * The HDD and SD flags use separate keys and are set independently; both read false until set.
     */
    public synchronized void set526HddPasswordChecked(boolean checked) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_526_HDD_PASSWORD_CHECK, checked);
        edit.commit();
    }

    public synchronized boolean is526HddPasswordChecked() {
        return mSharedPreferences.getBoolean(KEY_526_HDD_PASSWORD_CHECK, false);
    }

    public synchronized void set526SdCardPasswordChecked(boolean checked) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_526_SD_PASSWORD_CHECK, checked);
        edit.commit();
    }

    public synchronized boolean is526SdCardPasswordChecked() {
        return mSharedPreferences.getBoolean(KEY_526_SD_PASSWORD_CHECK, false);
    }

    /**
     * Defaults to true, so it returns true until setShouldShouldYueBiaoDeclaration(false) has been
     * stored.
     */
    public synchronized boolean shouldShowYueBiaoDeclaration() {
        return mSharedPreferences.getBoolean(KEY_SHOULD_SHOW_YUE_BIAO_DECLARATION_DIALOG, true);
    }

    public synchronized void setShouldShouldYueBiaoDeclaration(boolean shouldShow) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(KEY_SHOULD_SHOW_YUE_BIAO_DECLARATION_DIALOG, shouldShow);
        edit.commit();
    }

    /**
     * Stores the IP and, depending on isAdmin, either the admin or the user password in one
     * commit, so the keys are written together. The other role's password is left untouched. The
     * IP is overwritten on every call, whichever role is saved.
     */
    public synchronized void setTPXCalibrationMachineData(String ip, boolean isAdmin, String password) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(TPX_CALIBRATION_MACHINE_IP, ip);
        if (isAdmin) {
            editor.putString(TPX_CALIBRATION_MACHINE_ADMIN_PWD, password);
        } else {
            editor.putString(TPX_CALIBRATION_MACHINE_USER_PWD, password);
        }
        editor.commit();
    }

    public synchronized String getTPXCalibrationMachineIp() {
        // Returns the literal fallback IP until setTPXCalibrationMachineData stores one.
        return mSharedPreferences.getString(TPX_CALIBRATION_MACHINE_IP, "10.100.100.1");
    }

    public synchronized String getTPXCalibrationMachinePwd(boolean isAdmin) {
        // isAdmin chooses both the key and the role's fallback string, so admin and user passwords
        // are read back independently.
        return mSharedPreferences.getString(isAdmin ? TPX_CALIBRATION_MACHINE_ADMIN_PWD : TPX_CALIBRATION_MACHINE_USER_PWD,
                isAdmin ? "admin" : "user");
    }

    /**
     * Same pattern as setTPXCalibrationMachineData, applied to the TPX_ANDROID_* keys.
     */
    public synchronized void setTPXAndroidMachineData(String ip, boolean isAdmin, String password) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(TPX_ANDROID_IP, ip);
        if (isAdmin) {
            editor.putString(TPX_ANDROID_ADMIN_PWD, password);
        } else {
            editor.putString(TPX_ANDROID_USER_PWD, password);
        }
        editor.commit();
    }

    public synchronized String getTPXAndroidIp() {
        // Returns the literal fallback IP until setTPXAndroidMachineData stores one.
        return mSharedPreferences.getString(TPX_ANDROID_IP, "10.100.100.2");
    }

    public synchronized String getTPXAndroidPwd(boolean isAdmin) {
        // isAdmin picks both the key and the role-specific fallback, as in
        // getTPXCalibrationMachinePwd.
        return mSharedPreferences.getString(isAdmin ? TPX_ANDROID_ADMIN_PWD : TPX_ANDROID_USER_PWD, isAdmin ? "admin" : "user");
    }

    /**
     * Same pattern as setTPXCalibrationMachineData, applied to the TPX_360_MACHINE_* keys.
     */
    public synchronized void setTPX360MachineData(String ip, boolean isAdmin, String password) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(TPX_360_MACHINE_IP, ip);
        if (isAdmin) {
            editor.putString(TPX_360_MACHINE_ADMIN_PWD, password);
        } else {
            editor.putString(TPX_360_MACHINE_USER_PWD, password);
        }
        editor.commit();
    }

    public synchronized String getTPX360MachineIp() {
        // Returns the literal fallback IP until setTPX360MachineData stores one.
        return mSharedPreferences.getString(TPX_360_MACHINE_IP, "10.100.100.3");
    }

    public synchronized String getTPX360MachinePwd(boolean isAdmin) {
        // isAdmin picks both the key and the role-specific fallback, as in the other two TPX
        // password getters.
        return mSharedPreferences.getString(isAdmin ? TPX_360_MACHINE_ADMIN_PWD : TPX_360_MACHINE_USER_PWD, isAdmin ? "admin" : "user");
    }

    /**
     * Serializes the list to JSON with a fresh Gson and commits it under C8_DOT_LIST, replacing
     * the previous list.
     */
    public synchronized void setC8DotList(List<C8DotEntity> entityList) {
        Gson gson = new Gson();
        String json = gson.toJson(entityList);
        mSharedPreferences.edit().putString(C8_DOT_LIST, json).commit();
    }

    public synchronized List<C8DotEntity> getC8DotList() {
        String json = mSharedPreferences.getString(C8_DOT_LIST, "");
        // When nothing is stored, returns a new empty list rather than null, unlike the
        // SerializableUtil-based getters.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<C8DotEntity> element type that erasure
        // would drop, so Gson builds C8DotEntity objects instead of generic maps.
        return gson.fromJson(json, new TypeToken<List<C8DotEntity>>() {
        }.getType());
    }

    public synchronized void setLoginCheckDeal(boolean check){
        // Committed synchronously; isLoginCheckDeal reads false until this stores true.
        mSharedPreferences.edit().putBoolean(LOGIN_CHECK_DEAL, check).commit();
    }
    public synchronized boolean isLoginCheckDeal(){
        return mSharedPreferences.getBoolean(LOGIN_CHECK_DEAL, false);
    }
}
