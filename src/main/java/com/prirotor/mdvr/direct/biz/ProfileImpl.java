/*
 * Implements the profile business interface as a thin layer over the mDvrNet handle. Query methods
 * fetch JSON strings and map them to entity types with one shared Gson. Some of these strings come
 * back as return values; others are written into a one-element out-array. Export, import and
 * upgrade methods forward a numeric type code and an int[] task-id array to the download or upload
 * calls. Most exports choose, by isExportAll, between a one-key download and a time-ranged
 * download. Apart from the static Gson and date formatter, the only state touched is the
 * check-info JSON cached on MyApp by mainTainCheckInfo.
 */
package com.prirotor.mdvr.direct.biz;

import android.util.Log;

import com.ixnovia.net.DvrNet;
import com.ixnovia.net.ServerState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirotor.mdvr.direct.MyApp;
import com.symetia.ibase.entity.DevOpsEntity;
import com.prirotor.mdvr.direct.entity.DeviceVersionInfoEntity;
import com.symetia.ibase.entity.IPCVersionEntity;
import com.symetia.ibase.entity.MainTainInfo;
import com.prirotor.mdvr.direct.entity.RedEVEntity;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.ibase.entity.V5FaultReportEntity;
import com.prirotor.mdvr.direct.util.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileImpl implements IProfilebiz {

    private static final String TAG = "ProfileImpl";

    /**
     * Gates the Log.d calls. Because it is true, the logs that read taskIDArr[0] run, so those
     * methods need an array of at least one element or they throw before reaching the device call.
     */
    private static final boolean DEBUG = true;

    /**
     * Shared by every query method. Gson returns null for a null or empty input string, so each
     * parsed result here may be null.
     */
    private static final Gson gson = new Gson();

    /**
     * Turns the current moment into an eight-digit day stamp in the default time zone.
     * exportParamsConfigFile and exportFence use it to build a whole-day window. One instance is
     * shared by all callers.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

    /**
     * Maps the storage JSON to StorageInfoEntity. The debug line parses the same string a second
     * time, so the logged object is a separate parse from the one returned.
     */
    @Override
    public StorageInfoEntity queryStorageInfo() {
        String json = mDvrNet.GetStorageInfo();
        if (DEBUG) Log.d(TAG, "queryStorageInfo() json = " + json);
        if (DEBUG) Log.d(TAG, "queryStorageInfo() " + gson.fromJson(json, StorageInfoEntity.class));
        return gson.fromJson(json, StorageInfoEntity.class);
    }

    /**
     * Same fetch-and-parse pattern as queryStorageInfo, applied to the device version JSON.
     */
    @Override
    public DeviceVersionInfoEntity queryVersionInfo() {
        String json = mDvrNet.GetDeviceVersion();
        if (DEBUG) Log.d(TAG, "queryVersionInfo() json = " + json);
        if (DEBUG)
            Log.d(TAG, "queryVersionInfo() " + gson.fromJson(json, DeviceVersionInfoEntity.class));
        return gson.fromJson(json, DeviceVersionInfoEntity.class);
    }

    /**
     * Calls GetYunweiInfo with (1, 0). queryFaultReport passes (0, 0) and queryHistoryFaultReport
     * passes (0, 1). These three queries differ only in this flag pair and in the entity type they
     * parse into.
     */
    @Override
    public DevOpsEntity queryDevOps() {
        String json = mDvrNet.GetYunweiInfo(1, 0);
        if (DEBUG) Log.d(TAG, "queryDeviceModule() json = " + json);
        if (DEBUG) Log.d(TAG, "queryDeviceModule() " + gson.fromJson(json, DevOpsEntity.class));
        return gson.fromJson(json, DevOpsEntity.class);
    }

    /**
     * Flag pair (0, 0), parsed into V5FaultReportEntity.
     */
    @Override
    public V5FaultReportEntity queryFaultReport() {
        String json = mDvrNet.GetYunweiInfo(0, 0);
        if (DEBUG) Log.d(TAG, "queryFaultReport() json = " + json);
        if (DEBUG)
            Log.d(TAG, "queryFaultReport() " + gson.fromJson(json, V5FaultReportEntity.class));
        return gson.fromJson(json, V5FaultReportEntity.class);
    }

    /**
     * Flag pair (0, 1). The result is parsed into the same entity type as queryFaultReport.
     */
    @Override
    public V5FaultReportEntity queryHistoryFaultReport() {
        String json = mDvrNet.GetYunweiInfo(0, 1);
        if (DEBUG) Log.d(TAG, "queryHistoryFaultReport() json = " + json);
        if (DEBUG)
            Log.d(TAG, "queryHistoryFaultReport() " + gson.fromJson(json, V5FaultReportEntity.class));
        return gson.fromJson(json, V5FaultReportEntity.class);
    }

    /**
     * Uses type code 4. When isExportAll is true, beginTime and endTime are ignored and
     * OnekeyDownload is called; otherwise SetDownload receives both strings unchanged. Index 0 of
     * taskIDArr is logged before and after the call, and the device call's int result is returned
     * as is.
     */
    @Override
    public int exportAllAlarmLog(int[] taskIDArr, boolean isExportAll, String beginTime,
            String endTime) {
        if (DEBUG) Log.d(TAG, "exportAllAlarmLog(" + taskIDArr[0] + ")");
        int result;
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(4, 1, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(4, beginTime, endTime, 1,
                    taskIDArr);
        }
        if (DEBUG) Log.d(TAG, "exportAllAlarmLog(void)  taskId = " + taskIDArr[0]);
        return result;
    }

    /**
     * Same shape as exportAllAlarmLog, with type code 64.
     */
    @Override
    public int exportAllUserLog(int[] taskIDArr, boolean isExportAll, String beginTime,
            String endTime) {
        if (DEBUG) Log.d(TAG, "exportAllUserLog(" + taskIDArr[0] + ")");
        int result;
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(64, 1, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(64, beginTime, endTime, 1,
                    taskIDArr);
        }
        if (DEBUG) Log.d(TAG, "exportAllUserLog(void)  taskId = " + taskIDArr[0]);
        return result;
    }

    /**
     * isOther picks the caller's type over the fixed code 35870. For example, isExportAll=false
     * and isOther=false sends SetDownload(35870, beginTime, endTime, 1, taskIDArr) and ignores
     * type. When isExportAll is true, the times are dropped in both sub-cases.
     */
    @Override
    public int exportBlackBoxFile(int[] taskIDArr, boolean isExportAll, int type, String beginTime,
            String endTime, boolean isOther) {
        if (DEBUG) Log.d(TAG, "exportBlackBoxFile(" + taskIDArr[0] + ")");
        int result;
        if (isExportAll) {
            if (isOther) {
                result = mDvrNet.OnekeyDownload(type, 1, taskIDArr);
            } else {
                result = mDvrNet.OnekeyDownload(35870, 1, taskIDArr);
            }
        } else {
            if (isOther) {
                result = mDvrNet.SetDownload(type, beginTime, endTime, 1, taskIDArr);
            } else {
                result = mDvrNet.SetDownload(35870, beginTime, endTime,
                        1, taskIDArr);
            }
        }
        if (DEBUG) Log.d(TAG, "exportBlackBoxFile(void)  taskId = " + taskIDArr[0]);
        return result;
    }

    /**
     * Same shape as exportAllAlarmLog, with type code 4096.
     */
    @Override
    public int exportAllDialLog(int[] taskIDArr, boolean isExportAll, String beginTime,
            String endTime) {
        if (DEBUG) Log.d(TAG, "exportAllDialLog(" + taskIDArr[0] + ")");
        int result;
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(4096, 1, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(4096, beginTime, endTime, 1, taskIDArr);
        }
        if (DEBUG) Log.d(TAG, "exportAllDialLog(void)  taskId = " + taskIDArr[0]);
        return result;
    }

    /**
     * Downloads type 32 for the current local day. A stamp D becomes the window from D + "000000"
     * to D + "235959", covering the whole day; any earlier day cannot be chosen here.
     */
    @Override
    public int exportParamsConfigFile(int[] taskIDArr) {
        String format1 = format.format(new Date());
        return mDvrNet.SetDownload(32,
                format1 + "000000", format1 + "235959", 1, taskIDArr);
    }

    @Override
    public int restoreSetting() {
        return mDvrNet.SetRestoreDefault();
    }

    /**
     * Every SetUpload call in this class passes empty begin and end strings and 1 as the fourth
     * argument, so only the type code tells them apart. This one uses 4.
     */
    @Override
    public int upgradeVersion(int[] taskIDArr) {
        return mDvrNet.SetUpload(4, "", "", 1, taskIDArr);
    }

    /**
     * Storage index and format type go through unchanged; the log shows both before the call.
     */
    @Override
    public int formatting(int index, int type) {
        if (DEBUG) Log.d(TAG, "FormatStorage()  storageIndex=" + index + "  formatType=" + type);
        return mDvrNet.FormatStorage(index, type);
    }

    /**
     * Parses into the same DeviceVersionInfoEntity type that queryVersionInfo returns.
     */
    @Override
    public DeviceVersionInfoEntity queryUpgradeFileVersion() {
        if (DEBUG) Log.d(TAG, "queryUpgradeVersion()");
        String json = mDvrNet.GetUpgradeSWVersion();
        if (DEBUG) Log.d(TAG, "queryUpgradeVersion() json=" + json);
        if (DEBUG)
            Log.d(TAG, "queryUpgradeVersion()" + gson.fromJson(json, DeviceVersionInfoEntity.class));
        if (DEBUG) Log.d(TAG, "queryUpgradeVersion(void)");
        return gson.fromJson(json, DeviceVersionInfoEntity.class);
    }

    /**
     * Upload type 1. Index 0 of taskIDArr is logged after the call.
     */
    @Override
    public int importParamsConfigFile(int[] taskIDArr) {

        if (DEBUG) Log.d(TAG, "importParamsConfigFile()");
        int result = mDvrNet.SetUpload(1, "", "", 1, taskIDArr);
        if (DEBUG) Log.d(TAG, "importParamsConfigFile(void) taskId=" + taskIDArr[0]);
        return result;
    }

    /**
     * Upload type 65536.
     */
    @Override
    public int importDSMConfig(int[] taskIDArr) {

        if (DEBUG) Log.d(TAG, "importDSMConfigFile()");
        int result = mDvrNet.SetUpload(65536, "", "", 1, taskIDArr);
        if (DEBUG) Log.d(TAG, "importDSMConfigFile(void) taskId=" + taskIDArr[0]);
        return result;

    }

    /**
     * Upload type 131072.
     */
    @Override
    public int importServerConfig(int[] taskIDArr) {
        if (DEBUG) Log.d(TAG, "importServerConfigFile()");
        int result = mDvrNet.SetUpload(131072, "", "", 1, taskIDArr);
        if (DEBUG) Log.d(TAG, "importServerConfigFile(void) taskId=" + taskIDArr[0]);
        return result;

    }

    /**
     * Upload type 262144.
     */
    @Override
    public int importIPCConfig(int[] taskIDArr) {
        if (DEBUG) Log.d(TAG, "importIPCConfigFile()");
        int result;
        result = mDvrNet.SetUpload(262144, "", "", 1, taskIDArr);
        if (DEBUG) Log.d(TAG, "importIPCConfigFile(void) taskId=" + taskIDArr[0]);
        return result;
    }

    /**
     * Same one-key or ranged choice as exportAllAlarmLog, with type code 512. The log here shows
     * the range rather than the task id.
     */
    @Override
    public int exportImage(int[] taskIDArr, boolean isExportAll, String beginTime, String endTime) {
        int result;
        if (DEBUG) Log.d(TAG, "exportImage(" + beginTime + "," + endTime + ")");
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(512, 1, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(512, beginTime, endTime, 1,
                    taskIDArr);
        }
        if (DEBUG) Log.d(TAG, "exportImage(void) taskId=" + taskIDArr[0]);
        return result;
    }

    /**
     * Type code 65536, with the same isExportAll choice.
     */
    @Override
    public int exportPrintData(int[] taskIDArr, boolean isExportAll, String beginTime,
            String endTime) {
        int result;
        if (DEBUG) Log.d(TAG, "exportPrintData(" + beginTime + "," + endTime + ")");
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(65536, 1, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(65536, beginTime, endTime, 1,
                    taskIDArr);
        }
        if (DEBUG) Log.d(TAG, "exportPrintData(void) taskId=" + taskIDArr[0]);
        return result;
    }


    /**
     * Type code 1024, with the same isExportAll choice.
     */
    @Override
    public int exportGreenDriver(int[] taskIDArr, boolean isExportAll, String beginTime,
            String endTime) {
        int result;
        if (DEBUG) Log.d(TAG, "exportGreenDriver(" + beginTime + "," + endTime + ")");
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(1024, 1, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(1024, beginTime, endTime, 1,
                    taskIDArr);
        }
        if (DEBUG) Log.d(TAG, "exportGreenDriver(void) taskId=" + taskIDArr[0]);
        return result;
    }

    /**
     * Passes fixed arguments 16 and 1, along with the caller's channel.
     */
    @Override
    public int upgradeIPC(int channel, int[] taskIDArr) {
        return mDvrNet.UpgradeIPCHost(16, 1, channel, taskIDArr);
    }

    /**
     * The device writes the list JSON into slot 0 of a one-element out-array.
     * GetRemoteDeviceList's return is not checked; if slot 0 stays null, Gson returns null, so
     * callers get null rather than an empty list. The TypeToken keeps the element type, so Gson
     * builds RedEVEntity objects.
     */
    @Override
    public List<RedEVEntity> queryIPCList() {
        if (DEBUG) Log.d(TAG, "queryIPCList()");
        String[] result = new String[1];
        mDvrNet.GetRemoteDeviceList(result);
        String json = result[0];
        if (DEBUG) Log.d(TAG, "queryIPCList() json=" + json);
        List<RedEVEntity> list = gson.fromJson(json,
                new TypeToken<List<RedEVEntity>>() {
                }.getType());
        if (DEBUG) Log.d(TAG, "queryIPCList()" + list);
        if (DEBUG) Log.d(TAG, "queryIPCList(void)");
        return list;
    }

    /**
     * Same out-array and TypeToken pattern as queryIPCList, keyed by index. A null slot likewise
     * yields a null list.
     */
    @Override
    public List<IPCVersionEntity> queryIPCVersion(int index) {
        if (DEBUG) Log.d(TAG, "queryIPCVersion(" + index + ")");
        String[] info = new String[1];
        mDvrNet.GetIPCVers(index, info);
        String json = info[0];
        if (DEBUG) Log.d(TAG, "queryIPCVersion() json=" + json);
        List<IPCVersionEntity> list = gson.fromJson(json,
                new TypeToken<List<IPCVersionEntity>>() {
                }.getType());
        if (DEBUG) Log.d(TAG, "queryIPCVersion() " + list);
        if (DEBUG) Log.d(TAG, "queryIPCVersion(void)");
        return list;
    }

    /**
     * Upload type 32.
     */
    @Override
    public int upgradeCP4(int[] taskIDArr) {
        return mDvrNet.SetUpload(32, "", "", 1, taskIDArr);
    }

    /**
     * Returns slot 0 as filled by GetVerByUsed(1, ...). It stays null if the call writes nothing.
     */
    @Override
    public String queryCP4Version() {
        String info[] = new String[1];
        mDvrNet.GetVerByUsed(1, info);
        return info[0];
    }

    @Override
    public void stopOperationTask(int taskID) {
        mDvrNet.StopTask(taskID);
    }

    @Override
    public ServerState[] queryServerStatus() {
        return mDvrNet.GetCmsConnectStatus();
    }

    /**
     * Returns the whole one-element array rather than its contents, so callers read element 0
     * themselves.
     */
    @Override
    public String[] queryIOStatusInfo() {
        String[] mIOStatusInfo = new String[1];
        mDvrNet.GetUpdateIOStatus(mIOStatusInfo);
        return mIOStatusInfo;
    }

    /**
     * Applies the same flag to GPS, state, six-axis and OBD upload, in that order. The first three
     * results are discarded; only SetOBDUpload's result is returned, so an earlier failure is not
     * reported.
     */
    @Override
    public int setOBDSwitch(boolean isOpen) {
        mDvrNet.SetGPSUpload(isOpen);
        mDvrNet.SetStateUpload(isOpen);
        mDvrNet.SetX6Upload(isOpen);
        return mDvrNet.SetOBDUpload(isOpen);
    }

    @Override
    public int setX6Adjust() {
        return mDvrNet.AdjustSixAxis();
    }

    @Override
    public int setAdjustSixAxisWithExtern() {
        // Always passes 0 as the external argument.
        return mDvrNet.AdjustSixAxisWithExtern(0);
    }

    @Override
    public int setAudioTesting(int nAU) {
        return mDvrNet.SetTalkbackTesting(nAU);
    }

    /**
     * Toggles mask value 128 and returns 0 whatever happens. The masks used in this class (32,
     * 128, 256, 512, 1024) are distinct powers of two, so the switches do not overlap.
     */
    @Override
    public int setOilSwitch(boolean isOpen) {
        mDvrNet.SetUploadInfoMask(isOpen, 128);
        return 0;
    }

    @Override
    public int setTemperatureSwitch(boolean isOpen) {
        mDvrNet.SetUploadInfoMask(isOpen, 256);
        return 0;
    }

    /**
     * Upload type 128.
     */
    @Override
    public int importGDSConfigFile(int[] taskID) {
        int nRet = mDvrNet.SetUpload(128, "", "", 1, taskID);
        return nRet;
    }

    /**
     * The remote variants take a device id and a single task id rather than an array.
     */
    @Override
    public int remoteImportGDSConfig(String deviceID, int taskID) {
        return mDvrNet.ImportParamFile(deviceID, 1, taskID);
    }

    /**
     * Sends empty times and 0 as the fourth argument, where the ranged exports pass 1.
     * exportHWConfigFile and exportBoradFromMdvr also pass 0 there.
     */
    @Override
    public int exportGDSConfigFile(int[] taskID) {
        int nResult = mDvrNet.SetDownload(131072,
                "",
                "",
                0, taskID);
        return nResult;
    }

    @Override
    public int remoteExportGDSConfig(String deviceID, int taskID) {
        return mDvrNet.ExportParamFile(deviceID, 1, taskID);
    }

    @Override
    public int upgradeGDS(int[] taskID) {
        return mDvrNet.SetUpload(256, "", "", 1, taskID);
    }

    /**
     * Device selector 1 with mode 0. upgradeRemoteOBD uses selector 2 and passes the caller's
     * obdMode.
     */
    @Override
    public int upgradeRemoteGDS(String deviceID, int taskID) {
        return mDvrNet.RemoteUpgradeDevice(deviceID, 1, taskID, 0);
    }

    @Override
    public int upgradeRemoteOBD(String deviceID, int taskID, int obdMode) {
        return mDvrNet.RemoteUpgradeDevice(deviceID, 2, taskID, obdMode);
    }

    /**
     * Progress text is read from slot 0 of the out-array and is null if the call leaves it
     * unwritten.
     */
    @Override
    public String upgradeRemoteGDSProcess(int taskID) {
        String[] str = new String[1];
        mDvrNet.GetRemoteUpgradeProcess(str, taskID);
        return str[0];
    }

    /**
     * Caches the raw check-info JSON on the MyApp instance before any parsing, so it is stored
     * even when it is empty or invalid. Parsing is done by TextUtils.analysisFaultInfo. A
     * JSONException is logged and, like the empty case, returns null.
     */
    @Override
    public MainTainInfo mainTainCheckInfo(String startTime, String endTime) {
        String devCheckInfo = mDvrNet.GetYunweiCheckInfo(startTime, endTime);
        Log.e("mainTainCheckInfo", devCheckInfo);
        MyApp app = MyApp.newInstance();
        app.setDevCheckInfoJson(devCheckInfo);
        if (!TextUtils.isEmpty(devCheckInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(devCheckInfo);
                MainTainInfo mainTainInfo = TextUtils.analysisFaultInfo(jsonObject);
                return mainTainInfo;
            } catch (JSONException e) {
                Log.e("JSONException", e.getMessage());
            }

        }
        return null;
    }

    /**
     * Fixed type 16. The filter and range pass through unchanged, and getDownloaddataProcess reads
     * progress for the same taskID.
     */
    @Override
    public int exportMainTainRecord(String RecordsFilter, String staartTime, String endTime,
            int taskID) {
        return mDvrNet
                .StartDownloadDataFile(16, RecordsFilter,
                        staartTime, endTime, taskID);
    }

    @Override
    public String getDownloaddataProcess(int taskID) {
        return mDvrNet.GetDownloaddataProcess(taskID);
    }

    @Override
    public int stopDownloadDataFile(int taskID) {
        return 0;
    }

    /**
     * The first argument is fixed at 0. getSendFileProcess reports progress for the same taskID.
     */
    @Override
    public int sendFileToDevice(int flags, String srcFilePath, int taskID) {
        return mDvrNet.SendFileToDevice(0, flags, srcFilePath, taskID);
    }

    @Override
    public String getSendFileProcess(int taskID) {
        return mDvrNet.GetSendFileProcess(taskID);
    }

    @Override
    public int StopSendFileProcess(int taskID) {
        return 0;
    }

    @Override
    public int verifyDeviceInfo() {
        return 0;
    }

    @Override
    public String getHWConfigTableInfo() {
        return mDvrNet.GetHWConfigTableInfo();
    }

    @Override
    public int controlHWConfigTable(int ctrlType, String strName, String strForm, String strValue) {
        Log.e("controlHWConfigTable", "ctrlType=" + ctrlType);
        return mDvrNet.ControlHWConfigTable(ctrlType, strName, strForm, strValue);
    }

    /**
     * Upload type 512.
     */
    @Override
    public int importHWConfigFile(int[] taskId) {

        int hwconfigImportType = 512;
        int nResult = mDvrNet.SetUpload(hwconfigImportType, "", "", 1, taskId);
        return nResult;
    }

    /**
     * Download type 524288, with empty times and 0 as the fourth argument.
     */
    @Override
    public int exportHWConfigFile(int[] taskId) {
        int hwconfigExportType = 524288;
        int nResult = mDvrNet.SetDownload(hwconfigExportType, "", "", 0, taskId);
        return nResult;
    }

    @Override
    public int exportMainTainFiles(int[] taskId) {
        return 0;
    }

    /**
     * Uses the same current-day window as exportParamsConfigFile, with type code 256.
     */
    @Override
    public int exportFence(int[] taskIDArr) {
        String format1 = format.format(new Date());
        int result = mDvrNet.SetDownload(256,
                format1 + "000000", format1 + "235959", 1, taskIDArr);
        return result;
    }

    /**
     * isExportAll is not read here; SetDownload with type 4194304 always receives the given range.
     */
    @Override
    public int exportBorad(int[] taskIDArr, boolean isExportAll, String beginTime, String endTime) {
        int result;
        if (DEBUG) Log.d(TAG, "exportBorad(" + beginTime + "," + endTime + ")");
        result = mDvrNet.SetDownload(4194304, beginTime, endTime, 1,
                taskIDArr);
        if (DEBUG) Log.d(TAG, "exportBorad(void) taskId=" + taskIDArr[0]);
        return result;
    }

    /**
     * Upload type 8.
     */
    @Override
    public int importFence(int[] taskId) {
        int fenceImportType = 8;
        int nResult = mDvrNet.SetUpload(fenceImportType, "", "", 1, taskId);
        return nResult;
    }

    @Override
    public String exportFileToEasyCheckSdCard(int flags) {
        return null;
    }

    @Override
    public String getDevStatusInfo(int flags) {
        String result = mDvrNet.GetDevStatusInfo(flags);
        return result;
    }

    @Override
    public int controlAhdChannel(int channel, int opType, int taskID) {
        return mDvrNet.ControlAhdChannel(channel, opType, taskID);
    }

    @Override
    public String getCameraInfo() {
        return mDvrNet.GetCameraInfo();
    }

    @Override
    public int setCameraInfo(String cameraInfo) {
        return mDvrNet.SetCameraInfo(cameraInfo);
    }

    /**
     * UpgradeP2 with type 1024 and second argument 0. upgradeP2TOF differs only in using 2048.
     */
    @Override
    public int upgradeP2(int index, int[] taskIDArr) {
        return mDvrNet.UpgradeP2(1024, 0, index, taskIDArr);
    }

    @Override
    public int upgradeP2TOF(int index, int[] taskIDArr) {
        return mDvrNet.UpgradeP2(2048, 0, index, taskIDArr);
    }

    /**
     * time and zone are out-parameters that the callee fills; its status is returned.
     */
    @Override
    public int getCurrentDeviceUtcTime(int[] time, String[] zone) {
        return mDvrNet.GetUTCTime(time, zone);
    }

    @Override
    public String getTempUnit() {
        return mDvrNet.GetTEMPUnit();
    }

    /**
     * Upload type 8192.
     */
    @Override
    public int upgradeRWatch(int[] taskIDArr) {
        return mDvrNet.SetUpload(8192, "", "", 1, taskIDArr);
    }

    /**
     * Uses alarm type 4 plus the ALARM_DSM subtype, through the overloads that take a subtype. The
     * parameter order differs from the other exports: the range comes first and isExportAll last.
     */
    @Override
    public int exportDsmAlarmLog(String startTime, String endTime, int[] taskId, boolean isExportAll) {
        return isExportAll ?
               mDvrNet.OnekeyDownload(4, DvrNet.DownAlaramType.ALARM_DSM,
                            1, taskId) :
               mDvrNet.SetDownload(4, DvrNet.DownAlaramType.ALARM_DSM, startTime, endTime,
                            1, taskId);
    }

    @Override
    public void setObdUploadInfoMask(boolean isOpen) {
        mDvrNet.SetUploadInfoMask(isOpen, 32);
    }

    @Override
    public void setRwatchUploadInfoMask(boolean isOpen) {
        mDvrNet.SetUploadInfoMask(isOpen, 512);
    }

    /**
     * Always a one-key download of type 8388608; no range is taken. Index 0 is logged before the
     * call.
     */
    @Override
    public int exportBoradPararm(int[] taskIDArr) {
        int downLoadType = 8388608;
        if (DEBUG) Log.d(TAG, "exportBoradPararm(void) taskId=" + taskIDArr[0]);
        int result = mDvrNet.OnekeyDownload(downLoadType, 1, taskIDArr);
        return result;
    }

    /**
     * Type 2097152. Passes 0 where most exports pass 1: as the second argument of OnekeyDownload
     * and the fourth of SetDownload.
     */
    @Override
    public int exportBoradFromMdvr(int[] taskIDArr, boolean isExportAll, String beginTime,
            String endTime) {
        int result;
        int downLoadType = 2097152;
        if (isExportAll) {
            result = mDvrNet.OnekeyDownload(downLoadType, 0, taskIDArr);
        } else {
            result = mDvrNet.SetDownload(downLoadType, beginTime, endTime, 0, taskIDArr);
        }

        if (DEBUG) Log.d(TAG, "exportBoradFromMdvr(void) taskId=" + taskIDArr[0]);
        return result;
    }

    /**
     * Mask value 1024.
     */
    @Override
    public void setLockStateUploadInfoMask(boolean isOpen) {
        mDvrNet.SetUploadInfoMask(isOpen, 1024);
    }

    @Override
    public int setCarLockState(boolean isOpen) {
        return mDvrNet.setCarLockState(isOpen);
    }


}
