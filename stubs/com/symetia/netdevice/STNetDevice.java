// Stand-in for the recorder (a device, not rebuilt): the SDK's device handle. Each call is sent as an
// N9M JSON request through RMNetSDK.NAPIJsonCommand to the stand-in recorder (StandInRecorder).
package com.symetia.netdevice;

import android.graphics.PointF;

import com.symetia.common.STEnumType;
import com.symetia.common.STQueryStatusType;
import com.symetia.common.STResponseData;
import com.symetia.common.STRestoreType;
import com.symetia.netdevice.devtype.STAHDOprType;
import com.symetia.netdevice.devtype.STExternDevType;
import com.symetia.netdevice.devtype.STNetCtrlCmdType;
import com.symetia.netdevice.devtype.STNetDevBackupType;
import com.symetia.netdevice.devtype.STNetDevDiskType;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetDevFormatType;
import com.symetia.netdevice.devtype.STNetDevHWCtrlType;
import com.symetia.netdevice.devtype.STNetDevImportFileType;
import com.symetia.netdevice.devtype.STNetDevSendFileType;
import com.symetia.netdevice.devtype.STNetDevUpgradeFileType;
import com.symetia.netdevice.devtype.STNetRecordVideoType;
import com.symetia.netdevice.devtype.STNetRequestCtrlEventType;
import com.symetia.netdevice.devtype.STOpenCloseType;
import com.symetia.netdevice.devtype.STRemoteParamFileType;
import com.symetia.netdevice.devtype.STRmoteUpgradeType;
import com.symetia.netdevice.devtype.STStorageType;
import com.symetia.netdevice.devtype.YuntaiCommand;
import com.symetia.rmmiddleware.RMNetSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in device handle: builds the N9M request for each call and hands it to the native layer.
 */
public class STNetDevice {
    /** Session handle given by the recorder at login, sent as "HDEV". */
    protected long mDeviceHandle;

    public STNetDevice() {
    }

    /** Sends a whole N9M request text and waits for the answer (60 seconds). */
    public STResponseData sendCustomN9M(String content) {
        return sendCustomN9M(content, 60);
    }

    /** Sends a whole N9M request text and waits up to timeo seconds. */
    public STResponseData sendCustomN9M(String content, int timeo) {
        int size = 64 * 1024;
        while (true) {
            byte[] out = new byte[size];
            WrapLong retLen = new WrapLong(0L);
            long error = RMNetSDK.NAPIJsonCommand(content, new WrapLong(0L), out, new WrapLong(size), retLen);
            int len = (int) retLen.getValue();
            if (len > size) {
                size = len;
                continue;
            }
            return new STResponseData((int) error, new String(out, 0, len, StandardCharsets.UTF_8));
        }
    }

    /** Builds {"MODULE","OPERATION","PARAMETER":{...,"HDEV"}} from key/value pairs and sends it. */
    private STResponseData send(String module, String operation, Object... keyValues) {
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("HDEV", mDeviceHandle);
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                parameter.put((String) keyValues[i], wrap(keyValues[i + 1]));
            }
            JSONObject request = new JSONObject();
            request.put("MODULE", module);
            request.put("OPERATION", operation);
            request.put("PARAMETER", parameter);
            return sendCustomN9M(request.toString());
        } catch (JSONException e) {
            return new STResponseData(1, "");
        }
    }

    private static Object wrap(Object value) throws JSONException {
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof int[]) {
            JSONArray array = new JSONArray();
            for (int v : (int[]) value) {
                array.put(v);
            }
            return array;
        }
        if (value instanceof Object[] || value instanceof List) {
            JSONArray array = new JSONArray();
            Iterable<?> items = value instanceof List ? (List<?>) value : java.util.Arrays.asList((Object[]) value);
            for (Object item : items) {
                array.put(item instanceof String || item instanceof Number || item instanceof Enum
                        ? wrap(item) : new JSONObject(new com.google.gson.Gson().toJson(item)));
            }
            return array;
        }
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.ISO_8859_1);
        }
        return value == null ? JSONObject.NULL : value;
    }

    private STResponseData query(String key, Object... keyValues) {
        Object[] all = new Object[keyValues.length + 2];
        all[0] = "KEY";
        all[1] = key;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return send("DEVEMM", "GETSTATUS", all);
    }

    private STResponseData set(String key, Object value) {
        return send("DEVEMM", "SETSTATUS", "KEY", key, "VALUE", value);
    }

    private STResponseData task(String kind, Object type, Object... keyValues) {
        Object[] all = new Object[keyValues.length + 4];
        all[0] = "KIND";
        all[1] = kind;
        all[2] = "TYPE";
        all[3] = type;
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return send("TASK", "START", all);
    }

    private STResponseData progress(String kind, Object type) {
        return send("TASK", "GETPROGRESS", "KIND", kind, "TYPE", type);
    }

    // ---- session ----

    public STResponseData loginDevice(STNetDeviceInfo info, STNetDeviceCallback callback) {
        STResponseData data = send("CERTIFICATE", "CONNECT", "IP", info.getDeviceIP(), "PORT", info.getDeviceMediaPort(),
                "USER", info.getUsername(), "PASSWORD", info.getPassword());
        if (data.getError() == 0) {
            try {
                mDeviceHandle = new JSONObject(data.getResponseStr()).getJSONObject("RESPONSE").getLong("HDEV");
            } catch (JSONException e) {
                return new STResponseData(1, data.getResponseStr());
            }
            if (callback != null) {
                RMNetSDK.registerDevMsgCallback(callback);
            }
            StandInRecorder.push(com.symetia.netdevice.devtype.STNetDevMsgType.NMSG_DEV_ONLINE.getValue(), "{}");
            StandInRecorder.reportFaults(mDeviceHandle);
        }
        return data;
    }

    public int logoutDevice(STNetDeviceCallback callback) {
        STResponseData data = send("CERTIFICATE", "DISCONNECT");
        mDeviceHandle = 0;
        if (callback != null) {
            RMNetSDK.unregisterDevMsgCallback(callback);
        }
        return data.getError();
    }

    // ---- parameters ----

    public STResponseData getDevParamInfo(String info) {
        return sendParam("GET", info);
    }

    public int setDevParamInfo(String info) {
        return sendParam("SET", info).getError();
    }

    public STResponseData getDevDefaultParamInfo(String info) {
        return sendParam("GETDEFAULT", info);
    }

    /** info is the PARAMETER object ({"MDVR":{...}}) or a whole request carrying one. */
    private STResponseData sendParam(String operation, String info) {
        try {
            JSONObject parameter = new JSONObject(info);
            if (parameter.has("PARAMETER")) {
                parameter = parameter.getJSONObject("PARAMETER");
            }
            parameter.put("HDEV", mDeviceHandle);
            JSONObject request = new JSONObject();
            request.put("MODULE", "CONFIGMODEL");
            request.put("OPERATION", operation);
            request.put("PARAMETER", parameter);
            return sendCustomN9M(request.toString());
        } catch (JSONException e) {
            return new STResponseData(1, "");
        }
    }

    public STResponseData getMDVRParam(STEnumType.STNetDevParamType type) {
        if (type == STEnumType.STNetDevParamType.MDVR_SVIP) {
            return query("SVIP");
        }
        String key = type.name().substring("MDVR_".length()).replace("_", "");
        return sendParam("GET", "{\"MDVR\":{\"" + key + "\":\"?\"}}");
    }

    /** info is the whole camera table as the app writes it: {"MDVR":{"PCA":[...]}}. */
    public int setCameraParamInfo(String info) {
        return sendParam("SET", info).getError();
    }

    public int setVideoParam(int mode, int[] bright, int[] chorm, int[] contrase, int[] satura) {
        return send("DEVEMM", "SETVIDEOPARAM", "MASK", mode, "BRIGHT", bright, "CHORM", chorm, "CONTRAST", contrase,
                "SATURA", satura).getError();
    }

    public STResponseData requestSetDefault(STRestoreType type, long ipc) {
        return send("CONFIGMODEL", "RESTORE", "TYPE", type, "IPC", ipc);
    }

    // ---- statuses ----

    public STResponseData getDevInfoEX() {
        return query("DEVINFO");
    }

    public STResponseData requestFaultReportData() {
        return query("FAULTREPORT");
    }

    public STResponseData requestFaultReportDataHistory() {
        return query("FAULTHISTORY");
    }

    public STResponseData getServerStateAndInfo() {
        return query("SERVER");
    }

    public STResponseData getIOStatus() {
        return query("IO");
    }

    public STResponseData requestStatusData() {
        return query("DEVOPS");
    }

    public STResponseData getDiskInfo() {
        return query("DISK");
    }

    public STResponseData getIPCVersionsIndex(int index) {
        return query("IPCVERSION", "INDEX", index);
    }

    public STResponseData getYunweiCheckInfoWithStartTime(String stime, String etime) {
        return query("MAINTAIN", "STIME", stime, "ETIME", etime);
    }

    public STResponseData getHWConfigTableInfo() {
        return query("HWTABLE");
    }

    public STResponseData getDeviceUTCTime() {
        return query("UTC");
    }

    public STResponseData getDeviceVersionInfo() {
        return query("VERSION");
    }

    public STResponseData getAllDeviceVersionInfo() {
        return query("ALLVERSION");
    }

    public STResponseData getUpgradefileInfo(STNetDevUpgradeFileType type) {
        return query("UPGRADEFILE_" + type.name());
    }

    public STResponseData getUpgradeFileSwInfo() {
        return query("UPGRADEFILE");
    }

    public STResponseData getCHNEnableAndLiveStatusInfo(int channel) {
        return query("CHNSTATUS", "CHANNEL", channel);
    }

    public STResponseData GetDevGenralStatusInfo(STQueryStatusType type) {
        return GetDevGenralStatusInfoByBits(type.getValue());
    }

    /** Merges the RESPONSE of every status whose bit is set into one answer. */
    public STResponseData GetDevGenralStatusInfoByBits(int bits) {
        try {
            JSONObject merged = new JSONObject();
            for (STQueryStatusType type : STQueryStatusType.values()) {
                if (type == STQueryStatusType.ALL || (bits & type.getValue()) == 0) {
                    continue;
                }
                STResponseData data = query("GENERAL_" + type.name());
                if (data.getError() != 0) {
                    continue;
                }
                JSONObject response = new JSONObject(data.getResponseStr()).optJSONObject("RESPONSE");
                if (response == null) {
                    continue;
                }
                for (java.util.Iterator<String> keys = response.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, response.get(key));
                }
            }
            return new STResponseData(0, new JSONObject().put("RESPONSE", merged).toString());
        } catch (JSONException e) {
            return new STResponseData(1, "");
        }
    }

    public STResponseData getGeneralDevCtrl() {
        return query("GENERALDEVCTRL");
    }

    public int setGeneralDevCtrl(ChnSigInfo[] sigInfos) {
        return set("GENERALDEVCTRL", sigInfos).getError();
    }

    public STResponseData getLogLevelConfig() {
        return query("LOGLEVEL");
    }

    public int setLogLevelConfig(List info) {
        return set("LOGLEVEL", info).getError();
    }

    public STResponseData getDevicePlayBackPwd() {
        return query("PLAYBACKPWD");
    }

    /** Takes the driver's face picture on a channel and saves it as the file path (PNG); answers {"PICUUID","PICTIME"}. */
    public STResponseData getRemoteFace(int channel, String path) {
        STResponseData data = query("REMOTEFACE", "CHANNEL", channel);
        try {
            JSONObject face = new JSONObject(data.getResponseStr()).getJSONObject("RESPONSE");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
                out.write(java.util.Base64.getDecoder().decode(face.getString("PICDATA")));
            }
            return new STResponseData(data.getError(), new JSONObject().put("PICUUID", face.getString("PICUUID"))
                    .put("PICTIME", face.getString("PICTIME")).toString());
        } catch (JSONException | java.io.IOException e) {
            return new STResponseData(data.getError() != 0 ? data.getError() : 1, "");
        }
    }

    public STResponseData getTemperaturePanelVersion() {
        return query("TEMPERATUREPANELVERSION");
    }

    public STResponseData getApcPassengerInfo(int param) {
        return query("APCPASSENGER", "INDEX", param);
    }

    public STResponseData getStoragePassword(List<Integer> param) {
        return query("STORAGEPASSWORD", "DISKS", param);
    }

    public STResponseData getCarModelList() {
        return query("CARMODELLIST");
    }

    public STResponseData getFileTotalSize(STEnumType.STFileDataType dataType, STEnumType.STStreamType streamType,
                                           String day, String startTime, STNetDevDiskType diskType, long channel) {
        return send("STORM", "GETFILESIZE", "DATATYPE", dataType, "STREAMTYPE", streamType, "STARTTIME", day,
                "ENDTIME", startTime, "DISKTYPE", diskType, "CHANNEL", channel);
    }

    // ---- controls (the recorder keeps the last value under the key) ----

    public int adjustSixAxis() {
        return set("SIXAXIS", true).getError();
    }

    public int adjustSixAxisWithExtern(STExternDevType type) {
        return set("SIXAXIS_" + type.name(), true).getError();
    }

    public int setUploadStateInfo(boolean state) {
        return set("UPLOADSTATE", state).getError();
    }

    public int setCarLockState(boolean state) {
        return set("CARLOCK", state).getError();
    }

    public STResponseData setUploadAUTest(boolean state) {
        return set("AUTEST", state);
    }

    public int SetControlDevCmd(STNetCtrlCmdType type) {
        return set("DEVCTRL", type).getError();
    }

    public STResponseData controlHWConfigTableInfo(STNetDevHWCtrlType type, String info, String index, String microInfo) {
        return send("DEVEMM", "HWTABLECTRL", "TYPE", type, "INFO", info, "INDEX", index, "MICRO", microInfo);
    }

    public int controlAHDCameraChannel(int channel, STAHDOprType type, int param) {
        return set("AHDCHANNEL" + channel, type).getError();
    }

    public int controlTripodHead(YuntaiCommand command, int channel, int position, int speed) {
        return send("DEVEMM", "PTZCTRL", "CMD", command, "CHANNEL", channel, "POSITION", position, "SPEED", speed).getError();
    }

    public int deriverInfoRegist(String name, String driverCard, SnapFileInfo[] fileInfo) {
        return send("DEVEMM", "DRIVERREGIST", "NAME", name, "CARD", driverCard, "FILES", fileInfo).getError();
    }

    public STResponseData enterAcceptanceMode(int param) {
        return set("ACCEPTANCEMODE", param);
    }

    public STResponseData quitAcceptanceMode() {
        return set("ACCEPTANCEMODE", 0);
    }

    public STResponseData hideGpsOSD(boolean param) {
        return set("HIDEGPSOSD", param);
    }

    public STResponseData restoreTemperturePanelPwd() {
        return set("TEMPERATUREPANELPWD", "");
    }

    public int remoteControlButton(int param, String info) {
        return send("DEVEMM", "PANELBUTTON", "BUTTON", param, "INFO", info).getError();
    }

    public int sdkCommonCtrl(STOpenCloseType type, boolean open) {
        return set("SDKCTRL_" + type.name(), open).getError();
    }

    public int clearP3AhdCountInfo(int param) {
        return send("DEVEMM", "CLEARAPCCOUNT", "INDEX", param).getError();
    }

    public STResponseData setCarModel(String param) {
        return set("CARMODEL", param);
    }

    public STResponseData setRecordLock(boolean lock, long channel, STEnumType.STStreamType type, String[] fileNames,
                                        String[] times) {
        return send("STORM", "SETRECORDLOCK", "LOCK", lock, "CHANNEL", channel, "STREAMTYPE", type, "FILENAME",
                fileNames, "TIME", times);
    }

    public STResponseData proxyMsg(HashMap<String, Object> params, byte[] reqData) {
        return send("DEVEMM", "PROXYMSG", "PARAM", new JSONObject((Map) params), "DATA", reqData);
    }

    public STResponseData commonCtrlEventTypeCommond(STNetRequestCtrlEventType type) {
        return task("EVENT", type);
    }

    public STResponseData commonCtrlEventTypeCommondWithTime(STNetRequestCtrlEventType type, String startTime,
                                                             String endTime, boolean switchIndex) {
        return task("EVENT", type, "STARTTIME", startTime, "ENDTIME", endTime);
    }

    public STResponseData avmAutoCalibrate() {
        return task("EVENT", "AVM_AUTO_CALIBRATE");
    }

    public STResponseData avmManualCalibrate(List<PointF> points) {
        return task("EVENT", "AVM_MANUAL_CALIBRATE", "POINTS", points);
    }

    public STResponseData huanShiSnapShot(int index, String path) {
        return task("SNAPSHOT", "AVM", "INDEX", index, "PATH", path);
    }

    // ---- tasks: start, poll, stop ----

    public STResponseData exportFile(STNetDevExportFileType type, STNetDevExportFileType.STNetDevExportAlarmType alarmType,
                                     String startTime, String endTime, boolean switchIndex, STStorageType storageType) {
        return task("EXPORT", type, "ALARMTYPE", alarmType, "STARTTIME", startTime, "ENDTIME", endTime,
                "STORAGE", storageType);
    }

    public STResponseData exportFileConvertTxt(STNetDevExportFileType type,
                                               STNetDevExportFileType.STNetDevExportAlarmType alarmType,
                                               String startTime, String endTime, boolean switchIndex,
                                               STStorageType storageType, boolean toTxt) {
        return task("EXPORT", type, "ALARMTYPE", alarmType, "STARTTIME", startTime, "ENDTIME", endTime,
                "STORAGE", storageType, "TXT", toTxt);
    }

    public STResponseData getExportFileProcess(STNetDevExportFileType type) {
        return progress("EXPORT", type);
    }

    public STResponseData importFile(STNetDevImportFileType type) {
        return task("IMPORT", type);
    }

    public STResponseData getImportFileProcess() {
        return progress("IMPORT", null);
    }

    /** A remote import or export is an import or export task of the recorder (the app polls it as such), with the phone's path. */
    public STResponseData remoteImportParamFile(STRemoteParamFileType type, String path) {
        return task("IMPORT", type, "PATH", path);
    }

    public STResponseData remoteExportParamFile(STRemoteParamFileType type, String path) {
        return task("EXPORT", type, "PATH", path);
    }

    public STResponseData upgradeFile(STNetDevUpgradeFileType type) {
        return task("UPGRADE", type);
    }

    public STResponseData upgradeFile(STNetDevUpgradeFileType type, int index) {
        return task("UPGRADE", type, "INDEX", index);
    }

    public STResponseData getUpgradeProcess(STNetDevUpgradeFileType type) {
        return progress("UPGRADE", type);
    }

    public STResponseData getUpgradeProcess(STNetDevUpgradeFileType type, int index) {
        return progress("UPGRADE", type);
    }

    public STResponseData upgradeP2File(STNetDevUpgradeFileType type, STNetDevUpgradeFileType.STNetDeviceP2Type door) {
        return task("UPGRADE", type, "DOOR", door);
    }

    public STResponseData getP2UpgradeProcess(STNetDevUpgradeFileType type, STNetDevUpgradeFileType.STNetDeviceP2Type door) {
        return progress("UPGRADE", type);
    }

    public STResponseData upgradeRwatch(int param, int info) {
        return task("UPGRADE", STNetDevUpgradeFileType.UPGRADE_RWATCH, "INDEX", param);
    }

    public int upgradeMultiChannelCommunication(int channel, int[] param) {
        return task("UPGRADE", "COMMUNICATION", "CHANNEL", channel).getError();
    }

    public int upgradeMultiChanneledSLAV(int channel, int[] param) {
        return task("UPGRADE", STNetDevUpgradeFileType.UPGRADE_SLALARM, "CHANNEL", channel, "POSITIONS", param).getError();
    }

    public int upgradeB3MultiChanneledSLAV(int channel, int[] param) {
        return task("UPGRADE", "B3_SLALARM", "CHANNEL", channel, "POSITIONS", param).getError();
    }

    /** Loads the car-type file of that id into the DT1 box; info[0] gets the task's id (SSRC). */
    public STResponseData updateDT1OBDCarTypeFileWithId(int param, int[] info) {
        STResponseData data = task("UPGRADE", "DT1_CAR_TYPE", "ID", param);
        if (data.getError() == 0 && info != null && info.length > 0) {
            try {
                info[0] = new JSONObject(data.getResponseStr()).getJSONObject("RESPONSE").getInt("TASKID");
            } catch (JSONException e) {
                return new STResponseData(1, data.getResponseStr());
            }
        }
        return data;
    }

    public STResponseData remoteUpgradeDevice(String path, STRmoteUpgradeType type, int index, int param) {
        return task("REMOTEUPGRADE", type, "PATH", path, "INDEX", index, "PARAM", param);
    }

    public STResponseData getRemoteUpgradeProcess(int param) {
        return progress("REMOTEUPGRADE", null);
    }

    public STResponseData backupRecordFile(STNetDevBackupType type, String startTime, String endTime, long channel,
                                           STEnumType.STStreamType streamType, STNetDevDiskType diskType,
                                           STNetRecordVideoType videoType) {
        return task("BACKUP", type, "STARTTIME", startTime, "ENDTIME", endTime, "CHANNEL", channel,
                "STREAMTYPE", streamType, "DISKTYPE", diskType, "VIDEOTYPE", videoType);
    }

    public STResponseData getBackupRecordFileProcess() {
        return progress("BACKUP", null);
    }

    /** Blocks until the recorder has formatted the disk: starts the task and polls it to its end. */
    public STResponseData formatDisk(int index, STNetDevFormatType type) {
        STResponseData data = task("FORMAT", type, "INDEX", index);
        while (data.getError() == 0) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return new STResponseData(1, "");
            }
            data = progress("FORMAT", type);
            try {
                if (new JSONObject(data.getResponseStr()).getJSONObject("RESPONSE").optInt("PRO") == 100) {
                    return new STResponseData(0, "{\"RESPONSE\":{\"ERRORCODE\":0}}");
                }
            } catch (JSONException e) {
                return new STResponseData(1, data.getResponseStr());
            }
        }
        return data;
    }

    public int sendFileToDevice(String info, STNetDevSendFileType.SendFileType type,
                                STNetDevSendFileType.SendFileLocationType location, int param) {
        STResponseData data = task("SENDFILE", type, "PATH", info, "LOCATION", location);
        try {
            return data.getError() == 0 ? new JSONObject(data.getResponseStr()).getJSONObject("RESPONSE").getInt("TASKID") : data.getError();
        } catch (JSONException e) {
            return -1;
        }
    }

    public STResponseData getSendFileProcess(int taskId) {
        return progress("SENDFILE", null);
    }

    public int stopTask(STNetDevExportFileType type) {
        return send("TASK", "STOP", "KIND", "EXPORT", "TYPE", type).getError();
    }

    public int stopTask(STNetDevBackupType type) {
        return send("TASK", "STOP", "KIND", "BACKUP", "TYPE", type).getError();
    }
}
