/*
 * Declares every general device operation as a method signature: login and logout, status and
 * fault queries, upload switches, config and log import/export, upgrades, maintenance and
 * peripheral control. Results come back as int codes, strings, entity objects or STResponseData,
 * and no meaning is fixed here for any int code.
 */
package com.symetia.ibase;

import android.graphics.PointF;
import com.symetia.common.STResponseData;
import com.symetia.ibase.entity.DevOpsEntity;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.ibase.entity.IPCVersionEntity;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.ibase.entity.RedEVEntity;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.ibase.entity.V5FaultReportEntity;
import java.util.List;

/**
 * 设备通用业务接口（登录、状态、参数、导入导出、升级、维护等），与 SDK 代际无关：设备相关参数以 Object 传递
 */
public interface IGeneral {

    /**
     * The callback is typed Object, so the compiler cannot check that it matches what an
     * implementation expects.
     */
    int loginDevice(String ip, int port, String username, String password, Object callback, boolean isAdaptMD5);

    /**
     * Takes the same untyped callback form as loginDevice.
     */
    int logout(Object callback);

    String getDevInfo();

    String getP3DevInfo();

    V5FaultReportEntity queryFaultReport();

    V5FaultReportEntity queryHistoryFaultReport();

    ServerState queryServerStatus();

    String queryIOStatusInfo();

    int adjustSixAxis();

    DevOpsEntity queryDevOps();

    StorageInfoEntity queryStorageInfo();

    /**
     * The second argument is untyped and has to match what the implementation casts it to.
     */
    int formatting(int index, Object type);

    int setUploadStateInfo(boolean switchType);

    void setOilSwitch(boolean state);

    void setTemperatureSwitch(boolean state);

    String getTempUnit();

    void setObdUploadInfoMask(boolean state);

    void setRwatchUploadInfoMask(boolean state);

    void setLockStateUploadInfoMask(boolean state);

    int setCarLockState(boolean state);

    /**
     * These import/export calls take only an int[]; its length and contents are not fixed by the
     * signature, so callers must match the implementation.
     */
    int importGDSConfigFile(int[] param);

    int exportGDSConfigFile(int[] param);

    /**
     * The remote variants take a path string and a single int instead of an int[].
     */
    int remoteImportGDSConfig(String path, int param);

    int remoteExportGDSConfig(String path, int param);

    int upgradeGDS(int[] param);

    List<IPCVersionEntity> queryIPCVersion(int index);

    /**
     * Start and end times are passed as strings; no format is fixed by this interface.
     */
    MainTainInfo mainTainCheckInfo(String stime, String etime);

    int exportMainTainRecord(int type, String info, String start, String end, int param);

    String getDownloaddataProcess(int taskID);

    int sendFileToDevice(Object type, String info, int param);

    String getSendFileProcess(int param);

    String getHWConfigTableInfo();

    int controlHWConfigTable(Object type, String info, String index, String microInfo);

    int importHWConfigFile(int[] param);

    int exportHWConfigFile(int[] param);

    String getCameraInfo();

    int setCameraInfo(String info);

    int controlAhdChannel(int channel, Object o, int param);

    /**
     * Takes both an int[] and a String[] and returns the nested UtcEntity type of MainTainInfo.
     */
    MainTainInfo.UtcEntity getCurrentDeviceUtcTime(int[] param, String[] info);

    /**
     * Most log exports share this shape: an int[], a switchIndex flag and a start/end time pair;
     * this one also takes an untyped type and a TXT output flag.
     */
    int exportAllAlarmLog(int[] param, boolean switchIndex, String startTime, String endTime, Object type, boolean isExportToTXTFile);

    int exportAllUserLog(int[] param, boolean switchIndex, String startTime, String endTime);

    int export1062CustomUserLog(int[] param, boolean switchIndex, String startTime, String endTime);

    int export1062CustomUserLog20(int[] param, boolean switchIndex, String startTime, String endTime);

    int exportParamsConfigFile(int[] param);

    int importParamsConfigFile(int[] param);

    int exportBlackBoxFile(int[] param, int index, boolean switchIndex, String startTime, String endTime);

    int exportAllDialLog(int[] param, boolean switchIndex, String startTime, String endTime);

    int restoreSetting();

    int exportImage(int[] param, boolean switchIndex, String startTime, String endTime);

    int exportPrintData(int[] param, boolean switchIndex, String startTime, String endTime);

    int exportFence(int[] param);

    int importFence(int[] param);

    int exportBorad(int[] param, boolean switchIndex, String location, String upLoad);

    int exportBoradPararm(int[] param);

    int importBoradPararm(int[] param);

    int exportDsmAlarmLog(int[] param, boolean switchIndex, String startTime, String finishTime);

    int exportGreenDriver(int[] param, boolean switchIndex, String startTime, String endTime);

    int exportBoradFromMdvr(int[] param, boolean switchIndex, String startTime, String endTime);

    int importDSMConfig(int[] param);

    int exportDSMConfig();

    int importServerConfig(int[] param);

    int importIPCConfig(int[] param);

    /**
     * The progress getters return Object, so callers must cast the result to the implementation's
     * own type.
     */
    Object getExportFileProcess(Object o);

    Object getImportFileProcess();

    DeviceVersionInfoEntity queryVersionInfo();

    int upgradeVersion();

    int upgradeCP4();

    String queryCP4Version();

    List<RedEVEntity> queryIPCList();

    int upgradeIPC(int channel, int[] param);

    /**
     * Java names are case-sensitive, so this no-argument upgradeRWatch and upgradeRwatch(int, int)
     * are two separate methods.
     */
    int upgradeRWatch();

    DeviceVersionInfoEntity queryUpgradeFileVersion();

    Object getUpgradeProcess(Object o, int p);

    Object getP2UpgradeProcess(Object p2Type, int param);

    /**
     * The trailing varargs may be left out entirely; implementations then receive an empty
     * Object[].
     */
    int upgradeP2(int param, int[] info, Object... objects);

    int upgradeP2TOF(int param, int[] info, Object... objects);

    String getDevStatusInfo(int channel);

    int setAudioTesting(boolean state);

    void stopOperationTask(Object type, int param);

    int upgradeRemoteGDS(String path, int param);

    int upgradeRemoteOBD(String path, int index, int param);

    Object getRemoteUpgradeProcess(int param);

    /**
     * A call with a single non-array argument binds to this overload, because Java tries
     * fixed-arity methods before varargs ones; calls with none or two or more arguments go to the
     * varargs form.
     */
    String getDeviceGenralStatus(Object param);

    String getDeviceGenralStatus(Object... param);

    int upgradeCanbox();

    int setControlDevCmd(int param);

    int upgradePrinter();

    /**
     * Unlike most exports, this one takes no int[] and no switchIndex flag.
     */
    int exportGpsData(String startTime, String endTime, boolean isUseDefaultMP3);

    void setSoundLightAlarmUploadInfoMask(boolean isSelect);

    int upgradeSoundLightAlarm();

    int setAdjustSixAxisWithExtern();

    /**
     * The config getter returns STResponseData, while the matching setter returns only an int.
     */
    STResponseData getMDVRConfig(String info);

    int setMDVRConfig(String info);

    <T> String queryChannelCamera(T[] param);

    <T> int switchChannelCamera(T[] param);

    int importDriverCheckingFile(int[] param);

    int deleteDriverCheckingFile();

    /**
     * Same signature shape as upgradeIPC: a channel plus an int[].
     */
    int upgradeCommunication(int channel, int[] param);

    int upgrade4G();

    int importEvidenceCategory(int[] param);

    int exportEvidenceCategory(int[] param);

    int remotePanlButton(int param, String info);

    int exportFaceLibrary();

    void searchLocal();

    int upgradeGPS();

    int exportCameraConfigDataFile();

    int importCameraConfigDataFile();

    int exportEvidenceDataBlockboxFile(boolean switchIndex, String startTime, String endTime);

    int enterAcceptanceMode(int param);

    int quitAcceptanceMode();

    STResponseData getLogLevelConfig();

    <T> int setLogLevelConfig(List<T> info);

    int exportC34CameraConfigDataFile();

    int importC34CameraConfigDataFile();

    int exportMotionSensorConfig();

    int importMotionSensorConfig();

    int importMP3File();

    STResponseData getMDVRDefaultConfig(String info);

    int exportDubaiCarPlatePicture();

    /**
     * Takes the channel as a long, unlike most int channel parameters here.
     */
    STResponseData restoreIPCchannel(long ipc);

    int hideGpsOsd(boolean param);

    int upgradeControlBox();

    int upgradeTemperaturePanel();

    int importTemperaturePanelConfig();

    int exportTemperaturePanelConfig();

    int importTemperaturePanelAudioFile();

    int restoreTemperaturePanelPwd();

    STResponseData getTemperaturePanelVersion();

    /**
     * Only the first argument is untyped; channel, speed and position are plain ints.
     */
    int yuntaiControlWidthPresetPosition(Object param, int channel, int speed, int position);

    int importAIAlarmMp3File();

    int deleteAIAlarmMp3File();

    int deleteSchoolBusMp3File();

    int upgradeRwatch(int param, int info);

    STResponseData getAllDevVersionInfo();

    STResponseData getP3AhdData(int param);

    int clearP3AhdCountInfo(int param);

    /**
     * The B3 variant below has the same parameters as this one.
     */
    int upgradeMultiChanneledSla(int channel, int[] param);

    int upgradeB3MultiChanneledSla(int channel, int[] param);

    int upgradePowerBox();

    int importVideoEncryptKey();

    int clearVideoEncryptKey();

    int importCanConfig();

    int exportCanConfig();

    int importFanceConfig();

    int exportFanceConfig();

    int importNetworkConfig();

    int exportNetworkConfig();

    int import526ParamConfig();

    int export526ParamConfig();

    /**
     * Takes its arguments as a List of Integer rather than an int[].
     */
    STResponseData get526StoragePassword(List<Integer> param);

    int enableVideoMosaicIfSupport();

    int disableVideoMosaic();

    int exportAvmConfig();

    int importAvmConfig();

    /**
     * One overload takes only a path, the other an index and a path.
     */
    int huanshiCatchPic(String path);

    int huanshiCatchPic(int index, String path);

    int startAvmCalibrate();

    /**
     * Points are given as float x/y pairs.
     */
    int startManualAVMCalibrate(List<PointF> param);

    int getAvmCalibrateStatusAnswerByUpevent();

    String getDT1OBDFileList();

    int updateDT1OBDCarTypeFlieInUSB();

    int updateDT1OBDCarTypeFlieWithId(int param, int[] info);

    int getCarModelList();

    int setCarModel(String param);

    int clearCarModel();

    int importAVMBoxConfig();

    int exportAvmBoxConfig();

    int importUpgradePublicKey();

    int clearUpgradePublicKey();
}

