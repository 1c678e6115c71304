/*
 * Adapts the generic device-management calls of IGeneral to the network device SDK, covering
 * login, status and fault queries, file import, export and upgrade, and device control commands.
 * Query methods fetch a JSON reply, usually unwrap its "RESPONSE" object (and sometimes an inner
 * key), and turn the text into entities with the shared Gson instance, falling back to empty
 * entities, empty strings, empty lists or null. Command methods pass the SDK's STResponseData
 * through getResult or getLoginResult to get an int status, or return the SDK's own int. The
 * device handles mNetDevice and mP2NetDevice are not declared in this class, so they are interface
 * constants shared by every instance. mLoginType, fixed per instance, picks the P2 handle only for
 * login, logout and device-parameter get and set.
 */
package com.symetia.sdk2.biz;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.common.STQueryStatusType;
import com.symetia.common.STResponseData;
import com.symetia.common.STRestoreType;
import com.symetia.ibase.IGeneral;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.DevOpsEntity;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.ibase.entity.IPCVersionEntity;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.ibase.entity.RedEVEntity;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.ibase.entity.V5FaultReportEntity;
import com.symetia.ibase.utils.IGsonUtils;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.manager.STManager;
import com.symetia.netdevice.ChnSigInfo;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.STNetDeviceInfo;
import com.symetia.netdevice.devtype.STAHDOprType;
import com.symetia.netdevice.devtype.STExternDevType;
import com.symetia.netdevice.devtype.STLinkType;
import com.symetia.netdevice.devtype.STNetCtrlCmdType;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetDevFormatType;
import com.symetia.netdevice.devtype.STNetDevHWCtrlType;
import com.symetia.netdevice.devtype.STNetDevImportFileType;
import com.symetia.netdevice.devtype.STNetDevSendFileType;
import com.symetia.netdevice.devtype.STNetDevUpgradeFileType;
import com.symetia.netdevice.devtype.STNetRequestCtrlEventType;
import com.symetia.netdevice.devtype.STOpenCloseType;
import com.symetia.netdevice.devtype.STRemoteParamFileType;
import com.symetia.netdevice.devtype.STRmoteUpgradeType;
import com.symetia.netdevice.devtype.STStorageType;
import com.symetia.netdevice.devtype.YuntaiCommand;
import com.symetia.netdownloadfile.STNetDownloadFile;
import com.symetia.sdk2.BuildConfigHelper;
import com.symetia.sdk2.ExceptionHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralImpl implements IBaseBiz, IGeneral
{
    /**
     * Tag used for the Log.d and LogManager output of the status and ops queries.
     */
    private static final String TAG = GeneralImpl.class.getSimpleName();
    /**
     * Cached instance for every login type other than P2, and for either type in the fake flavor.
     */
    static GeneralImpl mGeneral;
    /**
     * Separate cached instance so that a P2 login keeps its own mLoginType next to the main one.
     */
    static GeneralImpl mGeneralP2;
    /**
     * Connection details are rebuilt on each loginDevice call and written only there.
     */
    private STNetDeviceInfo mNetDeviceInfo;
    /**
     * Built once when the instance is created, wrapping the shared device handle. It is used only
     * by exportMainTainRecord and getDownloaddataProcess, so it follows a single download at a
     * time.
     */
    private STNetDownloadFile mDownloadFile = new STNetDownloadFile(mNetDevice);
    /**
     * Stays 0 (LOGIN_TYPE_MDVR) when the no-argument constructor is used.
     */
    private int mLoginType;
    public static final int LOGIN_TYPE_MDVR = 0;
    public static final int LOGIN_TYPE_P2 = 1;
    /**
     * One Gson instance serves every entity conversion in this class.
     */
    private static final Gson gson = new Gson();
    /**
     * Yields a day stamp. Exports append "000000" and "235959" to it to cover the whole current
     * day.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");


    /**
     * mLoginType keeps its default of 0, so this instance behaves as an MDVR login.
     */
    protected GeneralImpl()
    {

    }

    protected GeneralImpl(int type)
    {
        this.mLoginType = type;
    }

    /**
     * In the fake flavor the call delegates to GeneralFake and stores its result in mGeneral.
     * Otherwise it lazily creates the MDVR instance once and returns that same object on every
     * later call.
     */
    public static GeneralImpl getInstance()
    {
        if("fake".equals(BuildConfigHelper.FLAVOR))
            return mGeneral = GeneralFake.getInstance();

        if (mGeneral == null)
            mGeneral = new GeneralImpl();
        return mGeneral;
    }

    /**
     * P2 gets its own cached instance. Every other type shares mGeneral, and the first call that
     * creates mGeneral fixes its mLoginType: a later call with another non-P2 type gets the
     * existing object unchanged. In the fake flavor the result always lands in mGeneral, whatever
     * the type.
     */
    public static GeneralImpl getInstance(int type)
    {
        if("fake".equals(BuildConfigHelper.FLAVOR))
            return mGeneral = GeneralFake.getInstance(type);

        if (type == LOGIN_TYPE_P2)
        {
            if (mGeneralP2 == null)
                mGeneralP2 = new GeneralImpl(LOGIN_TYPE_P2);

            return mGeneralP2;
        }

        if (mGeneral == null)
            mGeneral = new GeneralImpl(type);
        return mGeneral;
    }

    //登录调用该接口
    @Override
    public int loginDevice(String ip, int port, String username, String password, Object callback, boolean isAdaptMD5)
    {
        // A fresh info object per login means nothing carries over from an earlier session; the
        // N9M link type and the MD5 flag are set from the arguments on each call.
        mNetDeviceInfo = new STNetDeviceInfo();
        mNetDeviceInfo.setDeviceIP(ip);
        mNetDeviceInfo.setDeviceMediaPort(port);
        mNetDeviceInfo.setUsername(username);
        mNetDeviceInfo.setPassword(password);
        mNetDeviceInfo.setLinkType(STLinkType.LINK_N9M);
        mNetDeviceInfo.useMd5Normal = isAdaptMD5;
        mNetDeviceInfo.loginObject = 1;
        // The callback must really be an STNetDeviceCallback, or the cast throws
        // ClassCastException before any login starts.
        STResponseData data = null;
        if (mLoginType == LOGIN_TYPE_P2)
        {
            data = mP2NetDevice.loginDevice(mNetDeviceInfo, (STNetDeviceCallback) callback);
        } else
        {
            data = mNetDevice.loginDevice(mNetDeviceInfo, (STNetDeviceCallback) callback);
        }

        // getLoginResult reads a nested RESPONSE.ERRORCODE for SDK error 7, so the caller gets the
        // device's own login error code.
        return getLoginResult(data);
    }

    @Override
    public int logout(Object callback)
    {
        // Logout goes to the same handle that loginDevice used for this login type.
        KLog.e("ai", "GeneralImpl.logout() ");
        if (mLoginType == LOGIN_TYPE_P2)
            return mP2NetDevice.logoutDevice((STNetDeviceCallback) callback);
        else
            return mNetDevice.logoutDevice((STNetDeviceCallback) callback);

    }

    @Override
    public String getDevInfo()
    {
        // Always asks the MDVR handle, even on a P2 instance; getP3DevInfo is the P2-handle
        // counterpart.
        STResponseData data = mNetDevice.getDevInfoEX();
        return data.getResponseStr();
    }

    @Override
    public String getP3DevInfo()
    {
        STResponseData data = mP2NetDevice.getDevInfoEX();
        return data.getResponseStr();
    }


    @Override
    public V5FaultReportEntity queryFaultReport()
    {
        // An empty reply gives null. A reply without RESPONSE or RESPONSE.INFO gives an empty
        // entity, and otherwise the INFO text is parsed.
        STResponseData data = mNetDevice.requestFaultReportData();
        String faultStr = data.getResponseStr();
        if (TextUtils.isEmpty(faultStr))
            return null;

        try
        {
            JSONObject jsonObject = new JSONObject(faultStr);
            if (!jsonObject.has("RESPONSE"))
                return new V5FaultReportEntity();

            JSONObject object = jsonObject.getJSONObject("RESPONSE");
            if (!object.has("INFO"))
                return new V5FaultReportEntity();

            faultStr = object.getString("INFO");
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return gson.fromJson(faultStr, V5FaultReportEntity.class);
    }

    @Override
    public V5FaultReportEntity queryHistoryFaultReport()
    {
        // There is no empty check here. A parse error leaves info as "" and Gson returns null for
        // empty input, so callers can see null, an empty entity or a filled one.
        String info = "";
        try
        {
            STResponseData data = mNetDevice.requestFaultReportDataHistory();
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            if (!jsonObject.has("RESPONSE"))
                return new V5FaultReportEntity();

            JSONObject response = jsonObject.getJSONObject("RESPONSE");
            if (!response.has("INFO"))
                return new V5FaultReportEntity();
            info = response.getString("INFO");

        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return gson.fromJson(info, V5FaultReportEntity.class);
    }

    @Override
    public ServerState queryServerStatus()
    {
        // The fresh empty state is what comes back on an empty reply, a missing RESPONSE or any
        // JSONException, because the assignment from getServerState only happens on success.
        ServerState serverState = new ServerState();
        try
        {
            STResponseData data = mNetDevice.getServerStateAndInfo();
            // Logs the SDK error and raw text before parsing, so failed replies still leave a
            // trace.
            Log.d(TAG, "---> Error " + data.getError() + ",String is " + data.getResponseStr());
            if (TextUtils.isEmpty(data.getResponseStr()))
                return serverState;

            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            Log.d(TAG, jsonObject.toString());
            if (!jsonObject.has("RESPONSE"))
                return serverState;

            JSONObject response = jsonObject.getJSONObject("RESPONSE");
            serverState = getServerState(response);
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return serverState;
    }

    /**
     * The five arrays are read independently and their lengths are not compared; the server count
     * is the length of ADD, so {"CMSN":3,"ADD":["a","b"]} yields cmsn 2. Any missing key throws
     * JSONException up to queryServerStatus.
     */
    private ServerState getServerState(JSONObject response) throws JSONException
    {
        ServerState serverState = new ServerState();
        // fails early when the count field is missing; the count itself is taken from the address list
        response.getInt("CMSN");
        String[] add = getObjects(response, "ADD");
        int[] cpt = getObjectsToInt(response, "CPT");
        int[] cs = getObjectsToInt(response, "CS");
        int[] enables = getObjectsToInt(response, "E");
        int[] m = getObjectsToInt(response, "M");
        serverState.setAdd(add);
        serverState.setCpt(cpt);
        serverState.setCs(cs);
        serverState.setEnables(enables);
        serverState.setM(m);
        serverState.setCmsn(add.length);
        return serverState;
    }

    /**
     * Copies a JSON array into a String array of the same length, keeping the order.
     */
    private String[] getObjects(JSONObject response, String key) throws JSONException
    {
        JSONArray addJsonArray = response.getJSONArray(key);
        String[] infoArray = new String[addJsonArray.length()];
        for (int index = 0; index < addJsonArray.length(); index++)
        {
            infoArray[index] = addJsonArray.getString(index);
        }
        return infoArray;
    }

    /**
     * Blank entries become -1, so ["3","","1"] gives [3,-1,1]. A non-numeric entry throws
     * NumberFormatException, which is not a JSONException and is not caught by queryServerStatus.
     */
    private int[] getObjectsToInt(JSONObject response, String key) throws JSONException
    {
        JSONArray addJsonArray = response.getJSONArray(key);
        int[] infoArray = new int[addJsonArray.length()];
        for (int index = 0; index < addJsonArray.length(); index++)
        {
            String info = addJsonArray.getString(index);
            if (StringUtils.isEmpty(info))
                infoArray[index] = -1;
            else
                infoArray[index] = Integer.valueOf(info);
        }
        return infoArray;
    }

    @Override
    public String queryIOStatusInfo()
    {
        // Returns the RESPONSE value as text, re-serialized if it is an object. It gives "" when
        // the key is missing or the reply does not parse.
        STResponseData data = mNetDevice.getIOStatus();
        String info = "";
        try
        {
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            if (!jsonObject.has("RESPONSE"))
                return "";

            info = jsonObject.getString("RESPONSE");
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return info;
    }

    @Override
    public int adjustSixAxis()
    {
        // The SDK's int result is returned unchanged, without getResult mapping.
        return mNetDevice.adjustSixAxis();
    }

    @Override
    public DevOpsEntity queryDevOps()
    {
        // Logs the parsed reply, then unwraps RESPONSE.INFO. A parse error leaves "", which Gson
        // turns into null rather than an empty entity.
        STResponseData data = mNetDevice.requestStatusData();
        String devOpsStr = "";
        try
        {
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            LogManager.d(TAG, jsonObject.toString());
            if (!jsonObject.has("RESPONSE"))
                return new DevOpsEntity();

            JSONObject object = jsonObject.getJSONObject("RESPONSE");
            if (!object.has("INFO"))
                return new DevOpsEntity();

            devOpsStr = object.getString("INFO");

        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return gson.fromJson(devOpsStr, DevOpsEntity.class);
    }

    @Override
    public StorageInfoEntity queryStorageInfo()
    {
        // Unlike the fault and ops queries, the whole RESPONSE value is converted, not an INFO
        // child. A parse error leaves "" and the method returns null.
        STResponseData data = mNetDevice.getDiskInfo();
        String storageStr = "";
        try
        {
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            if (!jsonObject.has("RESPONSE"))
                return new StorageInfoEntity();

            storageStr = jsonObject.getString("RESPONSE");

        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return gson.fromJson(storageStr, StorageInfoEntity.class);
    }

    @Override
    public int formatting(int index, Object type)
    {
        // The type must be an STNetDevFormatType. Error 7 takes its code from RESPONSE.ERRORCODE
        // by way of getLoginResult.
        STResponseData data = mNetDevice.formatDisk(index, (STNetDevFormatType) type);
        return getLoginResult(data);
    }

    @Override
    public int setUploadStateInfo(boolean switchType)
    {
        return mNetDevice.setUploadStateInfo(switchType);
    }

    @Override
    public void setOilSwitch(boolean state)
    {
        // Sends the same single flag as setUploadStateInfo and discards the result.
        mNetDevice.setUploadStateInfo(state);
    }

    @Override
    public void setTemperatureSwitch(boolean state)
    {
        mNetDevice.setUploadStateInfo(state);
    }


    @Override
    public String getTempUnit()
    {
        // Returns the raw parameter text for the temperature parameter group, unparsed.
        STResponseData data = mNetDevice.getMDVRParam(STEnumType.STNetDevParamType.MDVR_GSP_TM);
        return data.getResponseStr();
    }

    @Override
    public void setObdUploadInfoMask(boolean state)
    {
        mNetDevice.setUploadStateInfo(state);
    }

    @Override
    public void setRwatchUploadInfoMask(boolean state)
    {
        // Runs on a new thread, so the call returns at once and the SDK result is never seen by
        // the caller.
        new Thread(() ->
        {
            mNetDevice.setUploadStateInfo(state);
        }).start();
    }

    @Override
    public void setLockStateUploadInfoMask(boolean state)
    {
        // Same fire-and-forget thread as setRwatchUploadInfoMask; the order of two quick calls is
        // not guaranteed.
        new Thread(() ->
        {
            mNetDevice.setUploadStateInfo(state);
        }).start();
    }

    @Override
    public int setCarLockState(boolean state)
    {
        return mNetDevice.setCarLockState(state);
    }

    @Override
    public int importGDSConfigFile(int[] param)
    {
        // The param array is not read. The SDK import runs with only the file type, and its status
        // is mapped by getResult.
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.GDSCONFIG_FILE);
        return getResult(responseData);
    }

    @Override
    public int exportGDSConfigFile(int[] param)
    {
        // Config-style exports pass empty start and end times, true for the switch flag and
        // default storage, because no time range applies.
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.GDSCONFIG_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int remoteImportGDSConfig(String path, int param)
    {
        // Only the file type and path reach the SDK; param is not read.
        STResponseData responseData = mNetDevice.remoteImportParamFile(STRemoteParamFileType.GDS, path);
        return getResult(responseData);
    }

    @Override
    public int remoteExportGDSConfig(String path, int param)
    {
        STResponseData responseData = mNetDevice.remoteExportParamFile(STRemoteParamFileType.GDS, path);
        return getResult(responseData);
    }

    @Override
    public int upgradeGDS(int[] param)
    {
        STResponseData responseData = mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_GDS);
        return getResult(responseData);
    }


    @Override
    public List<IPCVersionEntity> queryIPCVersion(int index)
    {
        // Unwraps RESPONSE.VERS as a JSON list. A missing key gives an empty list, while a parse
        // error leaves "" and returns null.
        KLog.e("ai", "GeneralImpl.queryIPCVersion() ");

        STResponseData data = mNetDevice.getIPCVersionsIndex(index);
        String ipc = "";
        try
        {
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            if (!jsonObject.has("RESPONSE"))
                return new ArrayList<>();

            JSONObject response = jsonObject.getJSONObject("RESPONSE");
            if (!response.has("VERS"))
                return new ArrayList<>();

            ipc = response.getString("VERS");

        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return gson.fromJson(ipc, new TypeToken<List<IPCVersionEntity>>()
        {
        }.getType());
    }

    @Override
    public MainTainInfo mainTainCheckInfo(String stime, String etime)
    {
        // Gives null for an empty reply, a missing RESPONSE or a parse error. Otherwise
        // IGsonUtils.analysisFaultInfo builds the entity from the RESPONSE object.
        STResponseData data = mNetDevice.getYunweiCheckInfoWithStartTime(stime, etime);
        String response = data.getResponseStr();
        if (TextUtils.isEmpty(response))
            return null;

        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(response);
            if (!jsonObject.has("RESPONSE"))
                return null;

            JSONObject jsonResponse = jsonObject.getJSONObject("RESPONSE");
            return IGsonUtils.analysisFaultInfo(jsonResponse);
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return null;
    }

    @Override
    public int exportMainTainRecord(int type, String info, String start, String end, int param)
    {

        // param is not read. Note that info goes last to the SDK, after the start and end times.
        return mDownloadFile.startDownloadOperationLogStart(type, start, end, info);
    }

    @Override
    public String getDownloaddataProcess(int taskID)
    {
        // taskID is not read; progress comes from the single download tracked by mDownloadFile.
        STResponseData data = mDownloadFile.getDownloadProcess();
        return data.getResponseStr();
    }

    @Override
    public int sendFileToDevice(Object type, String info, int param)
    {
        // The send type is always MAINTAIN. The caller's object is used as the location type and
        // must be a SendFileLocationType.
        return mNetDevice.sendFileToDevice(info, STNetDevSendFileType.SendFileType.MAINTAIN, (STNetDevSendFileType.SendFileLocationType) type, param);
    }

    @Override
    public String getSendFileProcess(int param)
    {
        STResponseData responseData = mNetDevice.getSendFileProcess(param);
        return responseData.getResponseStr();
    }

    @Override
    public String getHWConfigTableInfo()
    {
        STResponseData data = mNetDevice.getHWConfigTableInfo();
        return data.getResponseStr();
    }

    @Override
    public int controlHWConfigTable(Object type, String info, String index, String microInfo)
    {
        // Uses getLoginResult, so error 7 reads RESPONSE.ERRORCODE rather than a top-level
        // ERRORCODE.
        STResponseData data = mNetDevice.controlHWConfigTableInfo((STNetDevHWCtrlType) type, info, index, microInfo);
        return getLoginResult(data);
    }

    @Override
    public int importHWConfigFile(int[] param)
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.HWTABLE_FILE);
        return getResult(responseData);
    }

    @Override
    public int exportHWConfigFile(int[] param)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.HWTABLE_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public String getCameraInfo()
    {
        // Returns the raw camera parameter text; setCameraInfo sends the edited text back.
        STResponseData data = mNetDevice.getMDVRParam(STEnumType.STNetDevParamType.MDVR_PCA);
        return data.getResponseStr();
    }

    @Override
    public int setCameraInfo(String info)
    {
        return mNetDevice.setCameraParamInfo(info);
    }

    @Override
    public int controlAhdChannel(int channel, Object o, int param)
    {
        // The operation object must be an STAHDOprType.
        return mNetDevice.controlAHDCameraChannel(channel, (STAHDOprType) o, param);
    }

    @Override
    public MainTainInfo.UtcEntity getCurrentDeviceUtcTime(int[] param, String[] info)
    {
        // Both arguments are not read. A missing RESPONSE makes getString throw, which returns an
        // empty entity instead of null.
        MainTainInfo.UtcEntity utcEntity = null;
        try
        {
            STResponseData data = mNetDevice.getDeviceUTCTime();
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            String utcStr = jsonObject.getString("RESPONSE");
            utcEntity = gson.fromJson(utcStr, MainTainInfo.UtcEntity.class);
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
            return new MainTainInfo.UtcEntity();
        }
        return utcEntity;
    }

    @Override
    public int exportAllAlarmLog(int[] param, boolean switchIndex, String startTime,
                                 String endTime, Object type, boolean isExportToTXTFile)
    {
        // The type object is cast to the storage target. This is the only export that also asks
        // the SDK to convert the file to text.
        STResponseData responseData = mNetDevice.exportFileConvertTxt(STNetDevExportFileType.ALARM, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, ((STStorageType) type), isExportToTXTFile);
        return getResult(responseData);
    }

    @Override
    public int exportAllUserLog(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.USER, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int export1062CustomUserLog(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.USER_1062_CUSTOM, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int export1062CustomUserLog20(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        // Uses the timed control-event call instead of exportFile, but still maps the status
        // through getResult.
        STResponseData responseData = mNetDevice.commonCtrlEventTypeCommondWithTime(STNetRequestCtrlEventType.EXPORT_1062_USER_LOG_20, startTime, endTime, switchIndex);
        return getResult(responseData);
    }


    @Override
    public int exportParamsConfigFile(int[] param)
    {
        // The range is the current day, from 000000 to 235959.
        String date = format.format(new Date());
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.CONFIG, STNetDevExportFileType.STNetDevExportAlarmType.ALL, date + "000000", date + "235959", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importParamsConfigFile(int[] param)
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.CONFIG);
        // Logs the raw import reply before mapping it, which keeps the device's answer visible
        // when the code is not 0.
        LogManager.e("importParamsConfigFile", responseData.getResponseStr());
        return getResult(responseData);

    }

    @Override
    public int exportBlackBoxFile(int[] param, int index, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.BLACKBOX, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int exportAllDialLog(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.ROUTERLOG, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int restoreSetting()
    {
        // 0L is passed as the target for a whole-device restore; restoreIPCchannel passes a caller
        // value with the IPC restore type.
        STResponseData data = mNetDevice.requestSetDefault(STRestoreType.DEVICE, 0L);
        return getResult(data);
    }

    @Override
    public int exportImage(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.IMAGE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }


    // error 7 carries the real code inside the response, error 5 is mapped to 9999
    private int getLoginResult(STResponseData data)
    {
        // Error 7 means the real code is in RESPONSE.ERRORCODE. For example,
        // {"RESPONSE":{"ERRORCODE":3}} returns 3, and a reply that fails to parse keeps 7.
        int status = data.getError();
        if (data.getError() == 7)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(data.getResponseStr());
                // A reply with error 7 but no RESPONSE returns -1, which is different from
                // getResult.
                if (!jsonObject.has("RESPONSE"))
                    return -1;

                JSONObject response = jsonObject.getJSONObject("RESPONSE");
                status = response.getInt("ERRORCODE");

            } catch (JSONException e)
            {
                ExceptionHandler.INSTANCE.handle(e);
            }
        } else if (data.getError() == 5)
        {
            // So a login with SDK error 5 returns 9999, and every other error value, 0 included,
            // passes through unchanged.
            status = 9999;
        } else
        {
            status = data.getError();
        }
        return status;
    }

    /**
     * Same mapping as getLoginResult, except ERRORCODE is read from the top level. For example,
     * error 7 with {"ERRORCODE":12} gives 12, a missing key keeps 7, and error 5 gives 9999.
     */
    private int getResult(STResponseData data)
    {
        int status = data.getError();
        if (data.getError() == 7)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(data.getResponseStr());
                // A nested RESPONSE.ERRORCODE is not looked at here, so such a reply keeps status
                // 7.
                if (jsonObject.has("ERRORCODE"))
                    status = jsonObject.getInt("ERRORCODE");
            } catch (JSONException e)
            {
                ExceptionHandler.INSTANCE.handle(e);
            }
        } else if (data.getError() == 5)
        {
            status = 9999;
        } else
        {
            status = data.getError();
        }
        return status;
    }

    @Override
    public int exportPrintData(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.PRINTBACKUPFILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int exportFence(int[] param)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.EFENCE_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importFence(int[] param)
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.EFENCE_FILE);
        return getResult(responseData);
    }

    @Override
    public int exportBorad(int[] param, boolean switchIndex, String location, String upLoad)
    {

        // location and upLoad go into the slots where other exports pass start and end times.
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.PASSENGER_FLOW_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, location, upLoad, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int exportBoradPararm(int[] param)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.P2_PARAM, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importBoradPararm(int[] param)
    {

        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.P2_PARAM);
        return getResult(responseData);

    }


    @Override
    public int exportDsmAlarmLog(int[] param, boolean switchIndex, String startTime, String finishTime)
    {
        // Shares the ALARM file type with exportAllAlarmLog and narrows it to DSM alarms through
        // the alarm type.
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.ALARM, STNetDevExportFileType.STNetDevExportAlarmType.DSM, startTime, finishTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int exportGreenDriver(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.MEATDATA, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int exportBoradFromMdvr(int[] param, boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.PASSENGER_FLOW_MDVR_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importDSMConfig(int[] param)
    {
        // The DSM, server and IPC config imports go through upgradeFile with a parameter type, not
        // through importFile.
        STResponseData responseData = mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_DSM_PARAM);
        return getResult(responseData);
    }

    @Override
    public int exportDSMConfig()
    {
        // Same whole-current-day range as exportParamsConfigFile.
        String date = format.format(new Date());
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.DSM_CONFIG,
                STNetDevExportFileType.STNetDevExportAlarmType.ALL,
                date + "000000", date + "235959",
                true,
                STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importServerConfig(int[] param)
    {
        STResponseData responseData = mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_SERVER_PARAM);
        return getResult(responseData);
    }

    @Override
    public int importIPCConfig(int[] param)
    {
        STResponseData responseData = mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_IPC_PARAM);
        return getResult(responseData);
    }

    @Override
    public Object getExportFileProcess(Object o)
    {
        // The object must be an STNetDevExportFileType; the SDK's progress object is returned as
        // is.
        return mNetDevice.getExportFileProcess((STNetDevExportFileType) o);
    }

    @Override
    public Object getImportFileProcess()
    {
        return mNetDevice.getImportFileProcess();
    }

    @Override
    public DeviceVersionInfoEntity queryVersionInfo()
    {
        STResponseData data = mNetDevice.getDeviceVersionInfo();
        String versionStr = data.getResponseStr();
        try
        {
            JSONObject jsonObject = new JSONObject(versionStr);
            // The RESPONSE value is converted only when the key is present. A missing key or a
            // parse error falls through to an empty entity.
            if (jsonObject.has("RESPONSE") && jsonObject.get("RESPONSE") != null)
            {
                String response = jsonObject.getString("RESPONSE");
                return gson.fromJson(response, DeviceVersionInfoEntity.class);
            }
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return new DeviceVersionInfoEntity();
    }

    @Override
    public int upgradeVersion()
    {
        STResponseData responseData = mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_FIREWARE);
        return getResult(responseData);

    }

    @Override
    public int upgradeCP4()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_CP4));
    }

    @Override
    public String queryCP4Version()
    {
        // Returns RESPONSE.VERS as text; "" when RESPONSE or VERS is missing or the reply does not
        // parse.
        STResponseData data = mNetDevice.getUpgradefileInfo(STNetDevUpgradeFileType.UPGRADE_CP4);
        String version = "";
        try
        {
            JSONObject object = new JSONObject(data.getResponseStr());
            if (!object.has("RESPONSE"))
                return "";
            JSONObject response = object.getJSONObject("RESPONSE");
            if (response.has("VERS"))
                return response.getString("VERS");
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return version;
    }

    @Override
    public List<RedEVEntity> queryIPCList()
    {
        // Reads from the MDVR.REDEV path, since this reply is a parameter dump without a RESPONSE
        // wrapper. A parse error leaves "" and returns null.
        STResponseData responseData = mNetDevice.getMDVRParam(STEnumType.STNetDevParamType.MDVR_REDEV);
        String response = "";
        try
        {
            JSONObject jsonObject = new JSONObject(responseData.getResponseStr());
            if (!jsonObject.has("MDVR"))
                return new ArrayList<>();
            JSONObject mdvr = jsonObject.getJSONObject("MDVR");
            if (!mdvr.has("REDEV"))
                return new ArrayList<>();

            response = mdvr.getString("REDEV");

        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return gson.fromJson(response, new TypeToken<List<RedEVEntity>>()
        {
        }.getType());
    }

    @Override
    public int upgradeIPC(int channel, int[] param)
    {
        // The channel picks which IPC to upgrade; param is not read.
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_IPC, channel));
    }

    @Override
    public int upgradeRWatch()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_RWATCH));
    }

    @Override
    public DeviceVersionInfoEntity queryUpgradeFileVersion()
    {
        // DEVINFO is used first. Without it, ERRORCODE is stored on an empty entity. With neither,
        // devStr stays "" and Gson returns null.
        STResponseData data = mNetDevice.getUpgradeFileSwInfo();
        String devStr = "";
        try
        {
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            if (!jsonObject.has("RESPONSE"))
                return new DeviceVersionInfoEntity();

            JSONObject response = jsonObject.getJSONObject("RESPONSE");
            if (response.has("DEVINFO"))
                devStr = response.getString("DEVINFO");
            else if (response.has("ERRORCODE"))
            {
                DeviceVersionInfoEntity entity = new DeviceVersionInfoEntity();
                entity.setErrorCode(response.getInt("ERRORCODE"));
                return entity;
            }
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
            return new DeviceVersionInfoEntity();
        }

        return gson.fromJson(devStr, DeviceVersionInfoEntity.class);
    }

    @Override
    public Object getUpgradeProcess(Object o, int p)
    {
        // -1 works as a marker for "no index", selecting the SDK overload without one; any other
        // value, 0 included, is passed as the index.
        if (-1 == p)
            return mNetDevice.getUpgradeProcess((STNetDevUpgradeFileType) o);
        else
            return mNetDevice.getUpgradeProcess((STNetDevUpgradeFileType) o, p);

    }

    @Override
    public Object getP2UpgradeProcess(Object p2Type, int param)
    {

        // The int is mapped to a door position by getSTNetDeviceP2Type, as in upgradeP2.
        return mNetDevice.getP2UpgradeProcess((STNetDevUpgradeFileType) p2Type, getSTNetDeviceP2Type(param));
    }


    @Override
    public int upgradeP2(int param, int[] info, Object... objects)
    {
        return getResult(mNetDevice.upgradeP2File(STNetDevUpgradeFileType.UPGRADE_P2, getSTNetDeviceP2Type(param)));
    }

    /**
     * 0 maps to front and 1 to center. Every other value, such as 2, -1 or 5, maps to DOOR_BEBIND.
     */
    private STNetDevUpgradeFileType.STNetDeviceP2Type getSTNetDeviceP2Type(int param)
    {
        if (param == 0)
            return STNetDevUpgradeFileType.STNetDeviceP2Type.DOOR_FRONT;
        else if (1 == param)
            return STNetDevUpgradeFileType.STNetDeviceP2Type.DOOR_CENTER;
        else
            return STNetDevUpgradeFileType.STNetDeviceP2Type.DOOR_BEBIND;
    }

    @Override
    public int upgradeP2TOF(int param, int[] info, Object... objects)
    {
        // Same door mapping as upgradeP2, with the TOF upgrade type.
        return getResult(mNetDevice.upgradeP2File(STNetDevUpgradeFileType.UPGRADE_P2TOF, getSTNetDeviceP2Type(param)));
    }

    @Override
    public String getDevStatusInfo(int channel)
    {
        STResponseData data = mNetDevice.getCHNEnableAndLiveStatusInfo(channel);
        return data.getResponseStr();
    }

    @Override
    public int setAudioTesting(boolean state)
    {
        return getResult(mNetDevice.setUploadAUTest(state));
    }

    @Override
    public void stopOperationTask(Object type, int param)
    {
        // Stops a task chosen by export file type; param is not read.
        mNetDevice.stopTask((STNetDevExportFileType) type);
    }

    @Override
    public int upgradeRemoteGDS(String path, int param)
    {
        // param fills the SDK's third argument and the fourth is fixed at 0, while the OBD upgrade
        // passes both index and param.
        return getResult(mNetDevice.remoteUpgradeDevice(path, STRmoteUpgradeType.GDS, param, 0));
    }

    @Override
    public int upgradeRemoteOBD(String path, int index, int param)
    {
        return getResult(mNetDevice.remoteUpgradeDevice(path, STRmoteUpgradeType.OBD, index, param));
    }

    @Override
    public Object getRemoteUpgradeProcess(int param)
    {
        return mNetDevice.getRemoteUpgradeProcess(param);
    }

    @Override
    public String getDeviceGenralStatus(Object param)
    {
        // A call with one argument picks this overload over the varargs one, because Java tries
        // fixed-arity methods first.
        return mNetDevice.GetDevGenralStatusInfo((STQueryStatusType) param).getResponseStr();
    }

    @Override
    public String getDeviceGenralStatus(Object... param)
    {
        // ORs the bit values of the requested types, so values 1 and 4 ask for 5. No arguments
        // sends 0, and a duplicate type changes nothing.
        int value = 0;
        for (int index = 0; index < param.length; index++)
        {
            STQueryStatusType type = (STQueryStatusType) param[index];
            value = (value | type.getValue());

        }
        return mNetDevice.GetDevGenralStatusInfoByBits(value).getResponseStr();
    }

    @Override
    public int upgradeCanbox()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_CANBOX));
    }

    @Override
    public int setControlDevCmd(int param)
    {

        // The SDK's int result is returned without getResult mapping.
        return mNetDevice.SetControlDevCmd(getCtrlCmdType(param));
    }

    /**
     * 0 to 4 map to reboot, await, close, timed reboot and 3G sleep. Any other value, such as 5 or
     * -1, maps to AWAKEN.
     */
    private STNetCtrlCmdType getCtrlCmdType(int param)
    {
        if (param == 0)
            return STNetCtrlCmdType.REBOOT;
        else if (param == 1)
            return STNetCtrlCmdType.AWAIT;
        else if (param == 2)
            return STNetCtrlCmdType.CLOSE;
        else if (param == 3)
            return STNetCtrlCmdType.TIMING_REBOOT;
        else if (param == 4)
            return STNetCtrlCmdType.SLEEP_3G;
        else
            return STNetCtrlCmdType.AWAKEN;
    }

    @Override
    public int upgradePrinter()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_PRINTER));
    }

    @Override
    public int exportGpsData(String startTime, String endTime, boolean isUseDefaultMP3)
    {
        // isUseDefaultMP3 is passed in the switch-flag slot that other exports fill with
        // switchIndex.
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.GPSSOURCE_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, isUseDefaultMP3, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public void setSoundLightAlarmUploadInfoMask(boolean isSelect)
    {
        mNetDevice.setUploadStateInfo(isSelect);
    }

    @Override
    public int upgradeSoundLightAlarm()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_SLALARM));
    }

    @Override
    public int setAdjustSixAxisWithExtern()
    {
        return mNetDevice.adjustSixAxisWithExtern(STExternDevType.GDS);
    }

    @Override
    public STResponseData getMDVRConfig(String info)
    {

        // Parameter reads and writes follow the login type, unlike most queries here, which always
        // use the MDVR handle.
        if (mLoginType == LOGIN_TYPE_P2)
            return mP2NetDevice.getDevParamInfo(info);
        else
            return mNetDevice.getDevParamInfo(info);
    }

    @Override
    public int setMDVRConfig(String info)
    {
        if (mLoginType == LOGIN_TYPE_P2)
            return mP2NetDevice.setDevParamInfo(info);
        else
            return mNetDevice.setDevParamInfo(info);
    }

    @Override
    public <T> String queryChannelCamera(T[] param)
    {
        // param is not read; the whole channel control state comes back as raw text.
        return mNetDevice.getGeneralDevCtrl().getResponseStr();
    }

    @Override
    public <T> int switchChannelCamera(T[] param)
    {
        // The array passed in must really be a ChnSigInfo[] at runtime, or this cast throws
        // ClassCastException.
        ChnSigInfo[] sigInfos = (ChnSigInfo[]) param;
        return mNetDevice.setGeneralDevCtrl(sigInfos);
    }

    @Override
    public int importDriverCheckingFile(int[] param)
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.DRIVER_RESP_SURE);
        return getResult(responseData);
    }

    @Override
    public int deleteDriverCheckingFile()
    {
        STResponseData responseData = mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.REMOVE_DRIVER_CHECK_FILE);
        // Does not use getResult: 0 stays 0, and every other error, 7 included, becomes 9999.
        if (responseData.getError() == 0)
            return 0;
        else
            return 9999;
    }

    /**
     * Not part of the interface. It passes a raw request with its parameter map and returns the
     * bare SDK error code.
     */
    public int proxyMsgToDevice(HashMap<String, Object> params, byte[] reqData)
    {
        STResponseData data = mNetDevice.proxyMsg(params, reqData);
        return data.getError();
    }

    @Override
    public int upgradeCommunication(int channel, int[] param)
    {
        // The SDK's int result is returned directly, not mapped through getResult.
        return mNetDevice.upgradeMultiChannelCommunication(channel, param);
    }

    /**
     * Upgrades the 4G module, which is communication module 1.
     */
    @Override
    public int upgrade4G()
    {
        // Channel 0 with a one-element array of zero.
        return upgradeCommunication(0, new int[1]);
    }

    @Override
    public int importEvidenceCategory(int[] param)
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.EVIDENCE_FILE);
        return getResult(responseData);
    }


    @Override
    public int exportEvidenceCategory(int[] param)
    {
        // Exports the evidence categories for the whole current day.
        String date = format.format(new Date());
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.EVIDENCE_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, date + "000000", date + "235959", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int remotePanlButton(int param, String info)
    {
        return mNetDevice.remoteControlButton(param, info);
    }


    @Override
    public int exportFaceLibrary()
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.FACE_DATABASE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }


    @Override
    public void searchLocal()
    {
        // A static SDK call, independent of the login type or of any session.
        STManager.SearchLocalDevice();
    }

    @Override
    public int upgradeGPS()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_GPS));
    }

    /**
     * C28 摄像头配置
     */
    @Override
    public int exportCameraConfigDataFile()
    {
        // Like the other config-file exports, it passes no time range.
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.C28_CAMERA_CONFIG_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importCameraConfigDataFile()
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.C28_CAMERA_CONFIG_FILE);
        return getResult(responseData);
    }

    /**
     * Evidence data blackbox export
     */
    @Override
    public int exportEvidenceDataBlockboxFile(boolean switchIndex, String startTime, String endTime)
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.EVIDENCE_DATA_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, startTime, endTime, switchIndex, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    /**
     * 进入验收模式
     */
    @Override
    public int enterAcceptanceMode(int param)
    {
        // The param value is passed to the SDK unchanged, and the status is mapped by getResult.
        return getResult(mNetDevice.enterAcceptanceMode(param));

    }

    /**
     * 退出验收模式
     */
    @Override
    public int quitAcceptanceMode()
    {
        return getResult(mNetDevice.quitAcceptanceMode());
    }

    @Override
    public STResponseData getLogLevelConfig()
    {
        return mNetDevice.getLogLevelConfig();
    }

    /**
     * 设置日志配置
     */
    @Override
    public <T> int setLogLevelConfig(List<T> info)
    {
        // Unchecked cast to a raw List; the element type is not checked here.
        return mNetDevice.setLogLevelConfig((List) info);
    }

    /**
     * C34 摄像头配置
     */
    @Override
    public int exportC34CameraConfigDataFile()
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.C34_CAMERA_CONFIG_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importC34CameraConfigDataFile()
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.C34_CAMERA_CONFIG_FILE);
        return getResult(responseData);
    }

    @Override
    public int exportMotionSensorConfig()
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.MOTION_SENSOR_CONFIG_FILE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public int importMotionSensorConfig()
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.MOTION_SENSOR_CONFIG_FILE);
        return getResult(responseData);
    }

    @Override
    public int importMP3File()
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.SCHOOL_BUS_ALARM_MP3_FILE);
        return getResult(responseData);

    }

    /**
     * 获取默认设备配置信息
     */
    @Override
    public STResponseData getMDVRDefaultConfig(String info)
    {
        // Default parameters come from the same handle as getMDVRConfig for this login type.
        if (mLoginType == LOGIN_TYPE_P2)
            return mP2NetDevice.getDevDefaultParamInfo(info);
        else
            return mNetDevice.getDevDefaultParamInfo(info);

    }

    @Override
    public int exportDubaiCarPlatePicture()
    {
        STResponseData responseData = mNetDevice.exportFile(STNetDevExportFileType.DUBAI_CAR_PLATE_PICTURE, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT);
        return getResult(responseData);
    }

    @Override
    public STResponseData restoreIPCchannel(long ipc)
    {
        // Returns the raw response without getResult, so the caller inspects the error itself.
        return mNetDevice.requestSetDefault(STRestoreType.IPC, ipc);
    }

    @Override
    public int hideGpsOsd(boolean param)
    {
        return getResult(mNetDevice.hideGpsOSD(param));
    }

    @Override
    public int upgradeControlBox()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_CONTROL_BOX));
    }

    @Override
    public int upgradeTemperaturePanel()
    {
        return getResult(mNetDevice.upgradeFile(STNetDevUpgradeFileType.UPGRADE_TEMPERATURE_PANEL));
    }

    @Override
    public int importTemperaturePanelConfig()
    {
        return getResult(mNetDevice.importFile(STNetDevImportFileType.TEMPERATURE_PANEL_CONFIG));
    }

    @Override
    public int exportTemperaturePanelConfig()
    {
        return getResult(mNetDevice.exportFile(STNetDevExportFileType.TEMPERATURE_PANEL_CONFIG, STNetDevExportFileType.STNetDevExportAlarmType.ALL, "", "", true, STStorageType.DEFAULT));
    }

    @Override
    public int importTemperaturePanelAudioFile()
    {
        return getResult(mNetDevice.importFile(STNetDevImportFileType.TEMPERATURE_PANEL_AUDIO_FILE));
    }

    @Override
    public int restoreTemperaturePanelPwd()
    {
        return getResult(mNetDevice.restoreTemperturePanelPwd());
    }

    @Override
    public STResponseData getTemperaturePanelVersion()
    {
        return mNetDevice.getTemperaturePanelVersion();
    }

    @Override
    public int yuntaiControlWidthPresetPosition(Object param, int channel, int speed, int position)
    {
        // Note the order: the SDK takes position before speed, the reverse of this method's
        // parameters.
        return mNetDevice.controlTripodHead((YuntaiCommand) param, channel, position, speed);
    }

    @Override
    public int importAIAlarmMp3File()
    {
        STResponseData responseData = mNetDevice.importFile(STNetDevImportFileType.AI_MP3_FILE);
        return getResult(responseData);
    }

    @Override
    public int deleteAIAlarmMp3File()
    {
        // This delete, and the control-event methods that follow, send a single event type and map
        // the status through getResult.
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.DELETE_AI_ALARM_MP3_FILE));
    }

    @Override
    public int deleteSchoolBusMp3File()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.DELETE_SCHOOLBUS_ALARM_MP3_FILE));
    }

    @Override
    public int upgradeRwatch(int param, int info)
    {
        return getResult(mNetDevice.upgradeRwatch(param, info));
    }

    @Override
    public STResponseData getAllDevVersionInfo()
    {
        return mNetDevice.getAllDeviceVersionInfo();
    }

    @Override
    public STResponseData getP3AhdData(int param)
    {
        return mNetDevice.getApcPassengerInfo(param);
    }

    @Override
    public int clearP3AhdCountInfo(int param)
    {
        return mNetDevice.clearP3AhdCountInfo(param);
    }

    @Override
    public int upgradeMultiChanneledSla(int channel, int[] param)
    {
        return mNetDevice.upgradeMultiChanneledSLAV(channel, param);
    }

    @Override
    public int upgradeB3MultiChanneledSla(int channel, int[] param)
    {
        return mNetDevice.upgradeB3MultiChanneledSLAV(channel, param);
    }

    @Override
    public int upgradePowerBox()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.UPGRADE_POWER_BOX));
    }

    @Override
    public int importVideoEncryptKey()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_VIDEO_ENCRYPT_KEY));
    }

    @Override
    public int clearVideoEncryptKey()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.DELETE_VIDEO_ENCRYPT_KEY));
    }

    @Override
    public int importCanConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_CAN_CONFIG));
    }

    @Override
    public int exportCanConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.EXPORT_CAN_CONFIG));
    }

    @Override
    public int importFanceConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_FANCE_CONFIG));
    }

    @Override
    public int exportFanceConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.EXPORT_FANCE_CONFIG));
    }

    @Override
    public int importNetworkConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_NETWORK_CONFIG));
    }

    @Override
    public int exportNetworkConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.EXPORT_NETWORF_CONFIG));
    }

    @Override
    public int import526ParamConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_526_PARAM_CONFIG));

    }

    @Override
    public int export526ParamConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.EXPORT_526_PARAM_CONFIG));
    }

    @Override
    public STResponseData get526StoragePassword(List<Integer> param)
    {
        return mNetDevice.getStoragePassword(param);
    }

    @Override
    public int enableVideoMosaicIfSupport()
    {
        // Returns the SDK int directly. disableVideoMosaic sends the same switch type with false.
        return mNetDevice.sdkCommonCtrl(STOpenCloseType.VIDEO_MOSAIC, true);
    }

    @Override
    public int disableVideoMosaic()
    {
        return mNetDevice.sdkCommonCtrl(STOpenCloseType.VIDEO_MOSAIC, false);

    }

    @Override
    public int exportAvmConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.EXPORT_AVM_CONFIG));

    }

    @Override
    public int importAvmConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_AVM_CONFIG));
    }

    @Override
    public int huanshiCatchPic(String path)
    {
        // The one-argument form takes a snapshot with index 1.
        return getResult(mNetDevice.huanShiSnapShot(1, path));
    }

    @Override
    public int huanshiCatchPic(int index, String path)
    {
        return getResult(mNetDevice.huanShiSnapShot(index, path));
    }

    @Override
    public int startAvmCalibrate()
    {
        return getResult(mNetDevice.avmAutoCalibrate());
    }

    @Override
    public int startManualAVMCalibrate(List<PointF> param)
    {
        return getResult(mNetDevice.avmManualCalibrate(param));
    }

    @Override
    public int getAvmCalibrateStatusAnswerByUpevent()
    {
        // The status only says whether the request was accepted; the calibration state comes back
        // later as an event.
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.GET_AVM_CALIBRATE_STATUS));
    }

    @Override
    public String getDT1OBDFileList()
    {
        // Raw text of the car-type list status query.
        return mNetDevice.GetDevGenralStatusInfo(STQueryStatusType.DT1_CAR_TYPE_LIST).getResponseStr();
    }

    @Override
    public int updateDT1OBDCarTypeFlieInUSB()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.UPGRADE_CAR_TYPE_FILE_IN_USB));
    }

    @Override
    public int updateDT1OBDCarTypeFlieWithId(int param, int[] info)
    {
        return getResult(mNetDevice.updateDT1OBDCarTypeFileWithId(param, info));
    }

    @Override
    public int getCarModelList()
    {
        return getResult(mNetDevice.getCarModelList());
    }

    @Override
    public int setCarModel(String param)
    {
        return getResult(mNetDevice.setCarModel(param));
    }

    @Override
    public int clearCarModel()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.CLEAR_CAR_TYPE_FILE));
    }

    @Override
    public int importAVMBoxConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_AVM_BOX_CONFIG));
    }

    @Override
    public int exportAvmBoxConfig()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.EXPORT_AVM_BOX_CONFIG));
    }

    @Override
    public int importUpgradePublicKey()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.IMPORT_UPGRADE_PUBLIC_KEY));
    }

    @Override
    public int clearUpgradePublicKey()
    {
        return getResult(mNetDevice.commonCtrlEventTypeCommond(STNetRequestCtrlEventType.CLEAR_UPGRADE_PUBLIC_KEY));
    }
}
