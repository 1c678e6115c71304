/*
 * Defines plain message holders. The outer MessageEvent pairs an int code with a payload of any
 * type. Each nested static class carries one fixed set of values, or none at all, so a receiver
 * can tell messages apart by class alone. Some classes take every value in a constructor and offer
 * only getters; others are filled through setters or public fields and start at Java defaults
 * until then. Several task classes share TaskEvent for type, progress and error code, while
 * OtherTaskEvent keeps those three values without extending it.
 */
package com.seldetor.video.entity;

import com.symetia.ibase.entity.BlackBoxGpsFrame;
import com.symetia.ibase.entity.P2resultEntity;
import com.prirotor.mdvr.direct.calibrate.bsd_side.RemoteDevice;
import com.prirotor.mdvr.direct.entity.SatelliteInfo;

import java.io.File;
import java.util.List;

/**
 * Nothing here ties a given what code to a payload type, so a receiver must know from what which
 * type to cast msg to before using it.
 */
public class MessageEvent {
	private int what;
	/**
	 * Stored as Object with no null check, so a null payload is kept as given and getMsg returns
	 * it unchanged.
	 */
	private Object msg;
	
	public MessageEvent(int what, Object msg) {
		this.what = what;
		this.msg = msg;
	}
	
	public int getWhat() {
		return what;
	}
	
	public Object getMsg() {
		return msg;
	}

	/**
	 * Fields are public and mutable, and a new instance starts with an empty name and checked
	 * false, so a sender sets both after new.
	 */
	public static class DT1CarTypeFileCheckEvent {
		public String totalName = "";
		public boolean checked= false;;
	}

	/**
	 * Empty classes such as this one carry no data; only the class itself tells a receiver which
	 * case occurred.
	 */
	public static class ReceiveDT1 {

	}

	public static class DismissCancelLoadingEvent {

	}

	public static class ShowCancelLoadingEvent {

	}


	public static class QuitAcceptMode {

	}

	public static class DevSerialEvent{

	}


	/**
	 * AVM标定状态
	 */
	public static class AVMCalibrateStatus {
		/**
		 * The 0 initializer is always overwritten because the only constructor takes status;
		 * setStatus lets the same instance carry a new value later.
		 */
		private int status = 0;

		public AVMCalibrateStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}

	/**
	 * 回读BlackBoxGPS的数据
	 */
	public static class ReceiveBlackboxDataList{
		/**
		 * The constructor stores the list reference as passed, so later changes the sender makes
		 * to that list show through this field; the two lists below behave the same way.
		 */
		public List<BlackBoxGpsFrame> mBlackBoxGpsFrames;

		public ReceiveBlackboxDataList(List<BlackBoxGpsFrame> mBlackBoxGpsFrames) {
			this.mBlackBoxGpsFrames = mBlackBoxGpsFrames;
		}
	}

	/**
	 * 回读RemoteDevice的数据
	 */
	public static class ReceiveRemoteDeviceList{
		public List<RemoteDevice> mRemoteDeviceList;

		public ReceiveRemoteDeviceList(List<RemoteDevice> mRemoteDeviceList) {
			this.mRemoteDeviceList = mRemoteDeviceList;
		}
	}

	/**
	 * 回读卫星信息数据
	 */
	public static class ReceiveSatelliteInfoList{
		public List<SatelliteInfo> mSatelliteInfos;

		public ReceiveSatelliteInfoList(List<SatelliteInfo> mSatelliteInfos) {
			this.mSatelliteInfos = mSatelliteInfos;
		}
	}

	/**
	 * Progress and error code are fixed at construction and have getters only; nothing here checks
	 * the range of either value.
	 */
	public static class PlayabckExportProgress{
		private int progress;
		private int errorCode;

		public PlayabckExportProgress(int progress, int errorCode) {
			this.progress = progress;
			this.errorCode = errorCode;
		}

		public int getProgress() {
			return progress;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}

	/**
	 * Holds only whether the save succeeded; the flag is set once in the constructor and cannot
	 * change afterwards.
	 */
	public static class P5DialogInputParamSaved {
		private boolean isSavedParamSuccess;

		public P5DialogInputParamSaved(boolean isSavedParamSuccess) {
			this.isSavedParamSuccess = isSavedParamSuccess;
		}

		public boolean isSavedParamSuccess() {
			return isSavedParamSuccess;
		}
	}

	/**
	 * Public fields start unchecked on channel 0 and are set directly by the sender after new; the
	 * two classes below keep just the flag.
	 */
	public static class MultiUpgradeSlaveDeviceChecked {
		public boolean isCheck = false;
		public int channel = 0;
	}

	public static class MultiUpgradeVeyesDeviceChecked {
		public boolean isCheck = false;
	}

	public static class MultiUpgradeCheckedChange {
		public boolean isCheck = false;
	}


	public static class SetParaSuccess {

	}

	/**
	 * webview页面load完成
	 *
	 */
	public static class LoadWebFinished {

	}

	/**
	 * 发送使用非正常分辨率提示语
	 */
	public static class ResolutionErrorMessage {
		/**
		 * No constructor takes the text, so getMessage returns null until setMessage is called;
		 * the two message classes below have the same shape.
		 */
		private String message;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	public static class BusParkingmessage {
		private String message;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}
	public static class C27message {
		private String message;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}
	/**
	 * All three fields start at Java defaults, false, 0 and null, and are filled only through
	 * setters; messageNullable may stay null, so a receiver checks it before use.
	 */
	public static class BSDmessage {
		private boolean forceQuit;
		private int alterStringResId;
		private String messageNullable;

		public boolean isForceQuit() {
			return forceQuit;
		}

		public void setForceQuit(boolean forceQuit) {
			this.forceQuit = forceQuit;
		}

		public int getAlterStringResId() {
			return alterStringResId;
		}

		public void setAlterStringResId(int alterStringResId) {
			this.alterStringResId = alterStringResId;
		}

		public String getMessageNullable() {
			return messageNullable;
		}

		public void setMessageNullable(String messageNullable) {
			this.messageNullable = messageNullable;
		}
	}


	public static class P2DialogInputParamSaved {

	}

	public static class DriverRegistSuccess {

	}
	public static class BaseInfoStart {

	}
	public static class BaseInfoGot {

	}

	/**
	 * 离线事件
	 */
	public static class OfflineEvent {

	}

	public static class LogoutEvent {

	}
	/**
	 * 提示ip设置成功
	 */
	public static class HintIpSetted {

	}

	/**
	 * progress reads 0 until setProgress is called, and no range is enforced on the value given.
	 */
	public static class UploadMaintainFileProgress {
		private int progress;

		public int getProgress() {
			return progress;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}
	}

	/**
	 * A fresh instance reads as not successful with id 0 until both setters are called.
	 */
	public static class UploadMaintainFileResult {
		private boolean isSuccess;
		private int messageResId;

		public int getMessageResId() {
			return messageResId;
		}

		public void setMessageResId(int messageResId) {
			this.messageResId = messageResId;
		}

		public boolean isSuccess() {
			return isSuccess;
		}

		/**
		 * The parameter name differs from the field, so no this prefix is needed to assign
		 * isSuccess.
		 */
		public void setSuccess(boolean success) {
			isSuccess = success;
		}
	}
	
	public static class MaintainActiityCreated {
		
	}

	public static class LocalMaintainTakePictureFinished {
		
	}

	public static class MaintainActiityFinished {
		
	}

	/**
	 * Five independent fields filled by setters; nothing keeps picturePath, pictureFullName and
	 * the File consistent, so a sender sets them together. Unset strings and the File read as
	 * null, fixedPosition as 0.
	 */
	public static class MaintainUploadSinglePicture{
		private String carNumber;
		private String picturePath;
		private int fixedPosition;
		private File mFile;
		private String pictureFullName;
		
		public String getPictureFullName() {
			return pictureFullName;
		}

		public void setPictureFullName(String pictureFullName) {
			this.pictureFullName = pictureFullName;
		}

		public File getFile() {
			return mFile;
		}

		public void setFile(File mFile) {
			this.mFile = mFile;
		}

		public int getFixedPosition() {
			return fixedPosition;
		}

		public void setFixedPosition(int fixedPosition) {
			this.fixedPosition = fixedPosition;
		}

		public String getPicturePath() {
			return picturePath;
		}

		public void setPicturePath(String picturePath) {
			this.picturePath = picturePath;
		}

		public String getCarNumber() {
			return carNumber;
		}

		public void setCarNumber(String carNumber) {
			this.carNumber = carNumber;
		}
	}
	
	public static class MaintainCarNumberSetted {
		private String carNumber;

		public String getCarNumber() {
			return carNumber;
		}

		public void setCarNumber(String carNumber) {
			this.carNumber = carNumber;
		}
		
	}

	/**
	 * The constants name the two values this class defines, LOAD 0 and UNLOAD 1; the constructor
	 * accepts any int without checking, so other values pass through unchanged.
	 */
	public static class MaintainLoadMsg{
		public static final int LOAD = 0;
		public static final int UNLOAD = 1;
		
		private int loadType;
		
		public MaintainLoadMsg(int type) {
			loadType = type;
		}

		public int getLoadType() {
			return loadType;
		}
	}
	
	/**
	 * Both values are fixed at construction; the frame type is not checked, so a null passed in is
	 * returned as null.
	 */
	public static class AddPreFragment{
		private VideoFrameType videoFrameType;
		private int position;

		public AddPreFragment(VideoFrameType videoFrameType, int position) {
			this.videoFrameType = videoFrameType;
			this.position = position;
		}

		public VideoFrameType getVideoFrameType(){
			return videoFrameType;
		}
		
		public int getPosition(){
			return position;
		}
	}
	
	public static class ScreenSnotSlipToThumbnail {
		
	}
	
	public static class ScreenSnotThuPre {
		
	}
	
	public static class ScreenSnotBrowseMsg {
		
	}
	
	public static class ScreenSnotPreMsg {
		
	}
	
	/**
	 * Unlike ThumbnilsPictakeMsg below, fixedPosition here comes from a setter and reads 0 until
	 * it is set.
	 */
	public static class RePhotoGraph {
		private int fixedPosition;

		public int getFixedPosition() {
			return fixedPosition;
		}

		public void setFixedPosition(int fixedPosition) {
			this.fixedPosition = fixedPosition;
		}
	}
	
	public static class ToPhotoThumbnail {
		
	}
	
	public static class ThumbnilsPictakeMsg{
		private int fixedPosition;
		
		public ThumbnilsPictakeMsg(int fixedPosition){
			this.fixedPosition = fixedPosition;
		}

		public int getFixedPosition() {
			return fixedPosition;
		}
	}
	
	public static class ThumbnilsPicPreMsg {
		
	}
	
	public static class TakePicPreMsg {
		
	}
	
	public static class BrowsePhotoThumbnailMsg {
		
	}
	
	public static class SlipPage{
		
	}
	
	public static class VideoParamStatus {
		
	}
	
	/**
	 * Carries one visibility flag fixed at construction; SurfaceViewStatus below has the same
	 * shape, and the two differ only by class.
	 */
	public static class CameraViewStatus {
		private boolean isVisible;

		public CameraViewStatus(boolean visible) {
			isVisible = visible;
		}

		public boolean isVisible() {
			return isVisible;
		}
	}

	public static class SurfaceViewStatus {
		private boolean isVisible;

		public SurfaceViewStatus(boolean visible) {
			isVisible = visible;
		}

		public boolean isVisible() {
			return isVisible;
		}
	}
	
	/**
	 * Keeps the page number and the list reference as given; getRotateList returns that same list,
	 * so a change made through it by any holder is seen by all others.
	 */
	public static class RotateChannelMsg {
		private int page;
		private List<Integer> mRotateList;

		public RotateChannelMsg(int p, List<Integer> list) {
			page = p;
			mRotateList = list;
		}

		public int getPage() {
			return page;
		}

		public List<Integer> getRotateList() {
			return mRotateList;
		}
	}
	
	public static class ItemStatus {
		private int channel;

		public ItemStatus(int channel) {
			this.channel = channel;
		}

		public int getChannel() {
			return channel;
		}
	}

	public static class CloseVideo {

	}
	
	public static class RecordStatus {
		private int channel;
		/**
		 * The entity passed to the constructor, returned unchanged by getStatusEntity.
		 */
		private RecordStatusEntity statusEntity;
		
		public RecordStatus(RecordStatusEntity entity) {
			this.channel = channel;
			statusEntity = entity;
		}

		public int getChannel() {
			return channel;
		}

		public RecordStatusEntity getStatusEntity() {
			return statusEntity;
		}
	}

	/**
	 * Holds one channel fixed at construction; ChannelMsgEvent below has the same shape and
	 * differs only by class.
	 */
	public static class SurfaceChangedEvent{
		private int channel ;

		public SurfaceChangedEvent(int channel) {
			this.channel = channel;
		}

		public int getChannel() {
			return channel;
		}
	}

	public static class ChannelMsgEvent {
		private int channel ;

		public ChannelMsgEvent(int channel) {
			this.channel = channel;
		}

		public int getChannel() {
			return channel;
		}
	}

	/**
	 * Adds no fields and passes type, errorCode and progress to TaskEvent in that order, the same
	 * order HwTaskEvent, P2TaskEvent and VersionTaskEvent use.
	 */
	public static class GreenDriveTaskEvent extends TaskEvent {
		public GreenDriveTaskEvent(int type, int errorCode, int progress) {
			super(type, errorCode, progress);
		}
	}

	public static class HwTaskEvent extends TaskEvent {
		public HwTaskEvent(int type, int errorCode, int progress) {
			super(type, errorCode, progress);
		}
	}

	public static class P2TaskEvent extends TaskEvent {
		public P2TaskEvent(int type, int errorCode, int progress) {
			super(type, errorCode, progress);
		}

		/**
		 * Calls TaskEvent() so type, progress and errorCode all stay 0.
		 */
		public P2TaskEvent(){super();}
	}

	/**
	 * 重新搜索版本
	 */
	public static class ReSearchVersion {

	}

	/**
	 * 版本task事件
	 */
	public static class VersionTaskEvent extends TaskEvent {
		public VersionTaskEvent(int type, int errorCode, int progress) {
			super(type, errorCode, progress);
		}
	}

	/**
	 * Does not extend TaskEvent, so code that accepts a TaskEvent does not receive this class. The
	 * extra result fields come through setters and stay null until set.
	 */
	public static class OtherTaskEvent {
		private int type;
		private int progress;
		private int errorCode;
		private String errorInfo;
		/**
		 * This field and mP2resultEntity have package access, so classes in this package can read
		 * or write them without the accessors.
		 */
		String zdxcCameraConfigResult;
		private String importAImp3FileName;
		P2resultEntity mP2resultEntity;

		public P2resultEntity getP2resultEntity() {
			return mP2resultEntity;
		}

		public void setP2resultEntity(P2resultEntity entity) {
			mP2resultEntity = entity;
		}

		public String getZdxcCameraConfigResult() {
			return zdxcCameraConfigResult;
		}

		public void setZdxcCameraConfigResult(String zdxcCameraConfigResult) {
			this.zdxcCameraConfigResult = zdxcCameraConfigResult;
		}

		public String getImportAImp3FileName() {
			return importAImp3FileName;
		}

		public void setImportAImp3FileName(String importAImp3FileName) {
			this.importAImp3FileName = importAImp3FileName;
		}

		/**
		 * Argument order is type, errorCode, progress, errorInfo, matching TaskEvent for the first
		 * three; new OtherTaskEvent(1, 0, 50, null) gives type 1, errorCode 0, progress 50 and
		 * null errorInfo.
		 */
		public OtherTaskEvent(int type, int errorCode, int progress, String errorInfo) {
			this.type = type;
			this.progress = progress;
			this.errorCode = errorCode;
			this.errorInfo = errorInfo;
		}

		public int getErrorCode() {
			return errorCode;
		}

		public int getProgress() {
			return progress;
		}

		public int getType() {
			return type;
		}

		public String getErrorInfo() {
			return errorInfo;
		}
	}

	/**
	 * Fields are private with getters only, so a task event's values cannot change once it is
	 * built.
	 */
	public static class TaskEvent {
		private int type;
		private int progress;
		private int errorCode;

		/**
		 * Parameters arrive as type, errorCode, progress while fields are declared type, progress,
		 * errorCode; TaskEvent(2, 5, 80) yields getErrorCode 5 and getProgress 80, so swapping the
		 * last two arguments swaps the values read back.
		 */
		public TaskEvent(int type, int errorCode, int progress) {
			this.type = type;
			this.progress = progress;
			this.errorCode = errorCode;
		}

		/**
		 * Leaves all three values at 0; P2TaskEvent() reaches this through super().
		 */
		public TaskEvent() {
		}

		public int getType() {
			return type;
		}

		public int getProgress() {
			return progress;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}

	/**
	 * The constructor takes the type first and the selection second; both are fixed once built.
	 */
	public static class SinglePhotoSlipEvent {
		private int currentType;
		private int currentSelected;

		public SinglePhotoSlipEvent(int type, int slected) {
			currentType = type;
			currentSelected = slected;
		}

		public int getCurrentSelected() {
			return currentSelected;
		}

		public int getCurrentType() {
			return currentType;
		}
	}

	/**
	 * Posted when a DSM calibration starts on the given channel.
	 */
	public static class AdasDsmCalibrationEvent {
		private int channel;

		public AdasDsmCalibrationEvent(int channel) {
			this.channel = channel;
		}
	}
}
