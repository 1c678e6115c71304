package com.prirotor.mdvr.direct.biz;

import com.ixnovia.net.ServerState;
import com.garritix.video.view.biz.IBaseBiz;
import com.symetia.ibase.entity.DevOpsEntity;
import com.prirotor.mdvr.direct.entity.DeviceVersionInfoEntity;
import com.symetia.ibase.entity.IPCVersionEntity;
import com.symetia.ibase.entity.MainTainInfo;
import com.prirotor.mdvr.direct.entity.RedEVEntity;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.ibase.entity.V5FaultReportEntity;

import java.util.List;

/**
 * Device profile, maintenance, import/export and upgrade operations. Most methods return an int
 * status code from the device layer. Methods taking an int[] task or event id receive that id
 * through the array.
 */
public interface IProfilebiz extends IBaseBiz {

	/**
	 * Description：获取设备硬件基本状态信息
	 * 
	 * @return String: 该字符串内容采用逗号分隔的多个设备硬件状态数字(均用字符表示) GPS状态，Gsensor状态，SD/TF卡有无，SD/TF卡容量，SD/TF卡容量>剩余容量>>已录像回看可用容量状态
	 */
	public String getDevStatusInfo(int type);

	/**
	 * 设置温度单位
	 * @param state 温度单位开关
	 */
	public int setTemperatureSwitch(boolean state);
	
	/**Description：获取温度单位
	 * 
	 * @return String 温度单位
	 * 
	 */
	public String getTempUnit();

	/**
	 * setOilSwitch
	 * type:
	 * false：关闭油位自动校准
	 * true：开启油位自动校准
	 */
	public int setOilSwitch(boolean type);


	/**Description:查询设备版本类信息.
	 * 
	 * @return DeviceVersionInfoEntity
	 */
	public DeviceVersionInfoEntity queryVersionInfo();

	/**Description:查询出厂固件版本信息.
	 * 
	 * @return DeviceVersionInfoEntity
	 */
	public DeviceVersionInfoEntity queryUpgradeFileVersion();

	/**
	 * Description：设置OBD开关
	 * 
	 * @param state：是否开启
	 */
	public int setOBDSwitch(boolean state);
	
	/**Description：控制加密配置文件表
	 *
	 * @param showName:显示的名称
	 * @param filePath:工具保存的文件
	 * @param type:刷新类型
	 * @param eventName:事件名称
	 */
	public int controlHWConfigTable(int type, String eventName, String showName, String filePath);

	/**
	 * 获取下载任务的进度等相关信息
	 * @param eventId 任务Id
	 */
	public String getDownloaddataProcess(int eventId);

	/**
	 * 导出Info信息
	 * @param eventId
	 * @param filePath
	 * @return
	 */
	public int exportPrintData(int[] eventId, boolean state, String filePath,
							   String fileName);

	/**获取硬件表配置文件信息
	 *
	 * @return 硬件表配置文件信息
	 */
	public String getHWConfigTableInfo();

	/**
	 * 二手车输入密码验证
	 * @param userName:用户名
	 * @param passward:密码
	 * @return 期望返回的mainTainCheckInfo对象
	 */
	MainTainInfo mainTainCheckInfo(String userName,String passward);

	/**
	 * 获取设备IPC列表
	 * @return
	 */
	List<RedEVEntity> queryIPCList();

	/**二手车检测项时发送相关文件
	 *
	 * @param type:文件类型
	 * @param fileName:文件名
	 * @param eventId:该任务的Id
	 */
	public int sendFileToDevice(int type, String fileName, int eventId);

	/**发送文件时获取进度
	 *
	 * @param eventId:获取该任务的Id
	 */
	public String getSendFileProcess(int eventId);

	/**
	 * eventId names the download task to stop.
	 */
	public int stopDownloadDataFile(int eventId);

	/**P2获取CP4版本
	 *
	 * @return CP4版本号
	 */
	public String queryCP4Version();

	/**
	 * 设置摄像机信息型号/名称
	 */
	public int setCameraInfo(String info);

	/**获取摄像机信息
	 *
	 * @return：名称
	 */
	public String getCameraInfo();

	/**
	 * 开/关音频测试模式
	 * @param audioTesting:1/0:开/关
	 */
	int setAudioTesting(int audioTesting);

	/**获取设备IPC通道版本号
	 *
	 * @param chnum:通道号
	 * @return IPCVersionEntity列表
	 */
	public List<IPCVersionEntity> queryIPCVersion(int chnum);

	/**
	 * type selects the upgrade kind. The task id is handed back through eventId.
	 */
	public int  upgradeIPC(int type, int[] eventId);

	/**P2升级
	 *
	 * @param eventId 升级任务Id
	 */
	public int upgradeP2(int type, int[] eventId);

	/**P2 TOF升级
	 *
	 * @param eventId
	 * @return
	 */
	public int upgradeP2TOF(int type, int[] eventId);

	/**
	 * GDS升级
	 * @param eventId
	 * @return
	 */
	public int upgradeGDS(int[] eventId);

	/**远程OBD升级
	 *
	 * @param ip:iP地址
	 * @param port:端口
	 * @param type:升级类型
	 */
	public int upgradeRemoteOBD(String ip, int port, int type);

	/**远程gds导入
	 *
	 * @param ip:IP地址
	 * @param port:端口
	 */
	public int remoteImportGDSConfig(String ip, int port);

	/**远程gds导出
	 *
	 * @param ip:IP地址
	 * @param port:端口
	 */
	public int remoteExportGDSConfig(String ip, int port);

	/**导出故障记录信息
	 *
	 * @param eventType:任务Id
	 */
	public int exportMainTainFiles(int[] eventType);

	/**获取DevOps
	 *
	 * @return DevOpsEntity
	 */
	public DevOpsEntity queryDevOps();

	/**
	 * Starts a remote GDS upgrade on the given ip and port. Its progress is read with
	 * upgradeRemoteGDSProcess.
	 */
	public int upgradeRemoteGDS(String ip, int port);

	/**
	 * taskId is the task started by upgradeRemoteGDS. Progress comes back as a string.
	 */
	public String upgradeRemoteGDSProcess(int taskId);

	/**
	 * 获取IO设备的状态
	 */
	public String[] queryIOStatusInfo();

	/**
	 * 校准X6陀螺仪
	 */
	public int setX6Adjust();

	/**
	 * 校准六轴传感器
	 */
	public int setAdjustSixAxisWithExtern();

	/**
	 * state switches the rwatch upload info mask on or off.
	 */
	public void setRwatchUploadInfoMask(boolean state);

	/**升级rwatch
	 *
	 * @param updatePKG:升级任务Id
	 */
	public int upgradeRWatch(int[] updatePKG);
	
	/**
	 * The upgrade task id is handed back through eventId.
	 */
	public int upgradeVersion(int[] eventId);

	/**
	 * 设置洗车是否上传
	 * @param state 是否洗车
	 */
	public void setLockStateUploadInfoMask(boolean state);

	/**
	 * 停止发送文件
	 *
	 * @param retef
	 */
	public int StopSendFileProcess(int retef);

	/**
	 * Returns the device status code for the restore request.
	 */
	public int restoreSetting();

	/**查询服务器状态
	 *
	 *@return ServerState数组
	 */
	public ServerState[] queryServerStatus();

	/**升级CP4
	 * @param eventId 任务Id
	 */
	public int upgradeCP4(int[] eventId);

	/**
	 * open/close lock state
	 * @param state:true:open false:close
	 */
	public int setCarLockState(boolean state);

	/**
	 * 校验设备信息
	 */
	public int verifyDeviceInfo( );

	/**
	 * taskId names the running task to stop. No status is returned.
	 */
	public void stopOperationTask(int taskId);

	/**
	 * Exports maintenance records between begintime and endtime to sPath under the task eventId.
	 */
	public int exportMainTainRecord(String begintime,String endtime,String sPath,int eventId);

	public void setObdUploadInfoMask(boolean state);

	public StorageInfoEntity queryStorageInfo();

	/**
	 * isSDCard selects the storage, and filePath is the export target. The task id comes back
	 * through taskId. The alarm, dial and user variants share this shape.
	 */
	public int exportAllAlarmLog(int[] taskId, boolean isSDCard,
								 String bOnlyGps, String filePath);

	public int exportAllDialLog(int[] taskId, boolean isSDCard,
								String bOnlyGps, String filePath);

	public int exportAllUserLog(int[] taskId, boolean isSDCard,
								String bOnlyGps, String filePath);

	public int exportHWConfigFile(int[] eventId);

	public int exportBoradFromMdvr(int[] taskId, boolean isSDCard, String bOnlyGps, String filePath);

	/**
	 * 导出参数配置文件
	 * @param eventId 任务Id
	 */
	public int exportParamsConfigFile(int[] eventId);

	/**
	 * The channel and control values are passed through as numbers.
	 */
	public int controlAhdChannel(int nAnalogChn, int nControlType, int nAhdType);

	/**
	 * Export over a time range. type and flag are passed through unchanged.
	 */
	public int exportBlackBoxFile(int[] taskId, boolean isSDCard, int type,
								  String beginTime, String endTime, boolean flag);

	public int exportBorad(int[] taskId, boolean isSDCard, String bOnlyGps, String filePath);

	public int exportBoradPararm(int[] eventId);

	public int exportDsmAlarmLog(String beginTime, String endTime, int[] taskId, boolean isSDCard);

	public int exportFence(int[] eventId);

	public String exportFileToEasyCheckSdCard(int type);

	public int exportGDSConfigFile(int[] eventId);

	public int exportGreenDriver(int[] taskId, boolean isSDCard, String beginTime, String endTime);

	public int exportImage(int[] taskId, boolean isSDCard, String beginTime, String endTime);

	/**
	 * type and disk are passed through as numbers.
	 */
	public int formatting(int type, int disk);

	/**
	 * Out parameters: utcTime receives the numeric time and timeStr the text form. The int is the
	 * status.
	 */
	public int getCurrentDeviceUtcTime(int[] utcTime, String[] timeStr);

	public int importDSMConfig(int[] eventId);

	public int importFence(int[] eventId);

	public int importGDSConfigFile(int[] eventId);

	public int importHWConfigFile(int[] eventId);

	public int importIPCConfig(int[] eventId);

	public int importParamsConfigFile(int[] eventId);

	public int importServerConfig(int[] eventId);

	/**
	 * 查询故障报告
	 */
	public V5FaultReportEntity queryFaultReport();

	/**
	 * 查询历史故障报告
	 */
	public V5FaultReportEntity queryHistoryFaultReport();
}
