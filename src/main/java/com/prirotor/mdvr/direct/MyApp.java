/*
 * Serves as the application object and as a process-wide holder of session state that screens
 * share. onCreate first stores itself in the static me field, which newInstance returns. It then
 * starts the middleware and its logging, loads version data, registers the application with
 * ApplicationHolder and starts MaintainUploadService. For system-app builds it also installs a
 * WebView provider by reflection. Most other members are getter and setter pairs for credentials,
 * device Wi-Fi details, login flags, device status, maintenance records and GDS entities.
 */
package com.prirotor.mdvr.direct;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.example.gdsjni.GDSToolSDK;
import com.seldetor.video.entity.RecordStatusEntity;
import com.symetia.ibase.entity.DeviceStatus;
import com.symetia.ibase.entity.MainTainFault;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.manager.LogLevel;
import com.symetia.manager.STManager;
import com.symetia.sdk2.ApplicationHolder;
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDDebugModeEntity;
import com.prirotor.mdvr.direct.entity.GDSDriveActionEntity;
import com.prirotor.mdvr.direct.entity.GdsBaseInfo;
import com.prirotor.mdvr.direct.entity.P2VersionEntity;
import com.prirotor.mdvr.direct.entity.ServerParam;
import com.prirotor.mdvr.direct.maintenance.MaintainUploadService;
import com.prirotor.mdvr.direct.util.CrashHandler;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyApp extends MultiDexApplication{
	private static final boolean DEBUG_STRICT_MODE = true;
	private static final boolean IS_DEBUG = true;
	public static final boolean isAudioDev = false;
	public static final boolean isDump = false;
	/**
	 * Sentinel for "no CP4 upgrade task"; mCP4UpgradeTaskId starts at this value. It is a mutable
	 * static, so reassigning it changes what every caller compares against.
	 */
	public static int NO_TASK = -1;


	/**
	 * dvr 返回值 判断网络是否成功
	 */

	public static boolean isNetWorkSuccess = true;

	/**
	 * 
	 * 是否是后台编译第一次进入webview
	 */
	private boolean isFirstOpenWebView = true;

	private CrashHandler mCrashHandler;

	/**
	 * Starts non-null so getServerParam has a value before any server data is stored;
	 * setServerParam may replace it with any object, including null.
	 */
	private ServerParam mServerParam = new ServerParam();

	private String mLastRefreshTime;

	private String gdsVersion, obdVersion;

	private String userName;
	private String password;
	private String ip;
	private int port;

	private int channel;
	private int devClass;
	private String deviceModel;

	/* 用于连接dvr wifi */
	private String essid;
	private String capabilities;
	private String wifipassword;

	/**
	 * Holds NO_TASK (-1) until setCP4UpgradeTaskId stores a real id.
	 */
	private int mCP4UpgradeTaskId = NO_TASK;

	private RecordStatusEntity recordStatusEntity;

	private P2VersionEntity mP2VersionEntity;
	private GDSDriveActionEntity mGdsDriveActionEntity = new GDSDriveActionEntity();

	public GDSDriveActionEntity getGdsDriveActionEntity() {
		return mGdsDriveActionEntity;
	}

	public void setGdsDriveActionEntity(GDSDriveActionEntity mGdsDriveActionEntity) {
		this.mGdsDriveActionEntity = mGdsDriveActionEntity;
	}

	// What the standalone GDS tool (com.symetia.gdstool) last read from the box.
	private com.symetia.gdstool.entity.BaseInfo mBaseInfo = new com.symetia.gdstool.entity.BaseInfo();
	private com.symetia.gdstool.entity.RegistParam mRegistParam = new com.symetia.gdstool.entity.RegistParam();
	private com.symetia.gdstool.entity.CallParam mCallParam = new com.symetia.gdstool.entity.CallParam();
	private com.symetia.gdstool.entity.DriverAction mDriverAction = new com.symetia.gdstool.entity.DriverAction();

	/**
	 * Each of these four getters returns the single instance created with the application object,
	 * so a change made through one caller is seen by every other.
	 */
	public com.symetia.gdstool.entity.BaseInfo getBaseInfo() {
		return mBaseInfo;
	}

	public com.symetia.gdstool.entity.RegistParam getRegistParam() {
		return mRegistParam;
	}

	public com.symetia.gdstool.entity.CallParam getCallParam() {
		return mCallParam;
	}

	public com.symetia.gdstool.entity.DriverAction getDriverAction() {
		return mDriverAction;
	}

	private static GDSToolSDK gdsApi;

	private GdsBaseInfo mGdsBaseInfo = new GdsBaseInfo();

	/**
	 * Returns the instance stored by onCreate or setMe rather than building one; it is null if
	 * called before either has run.
	 */
	public static MyApp newInstance() {

		return me;
	}

	private static MyApp me;

	private boolean isUpdate = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before anything else so code reached from the calls below already gets this
		// object from newInstance.
		me = this;
		// The middleware is initialized before its log level is set; the second argument is passed
		// to STManager as given.
		STManager.initMiddleWare();
		STManager.setLogLevel(LogLevel.NORMAL, 20);
		// Version data is parsed before the isSystemApp check below, which reads VersionManager
		// state.
		VersionManager.parseXml2CurrentVersion();
		ApplicationHolder.INSTANCE.setApplication(this);
		// Runs at every process start; startService on a service that is already running only
		// delivers another start request.
		startService(new Intent(this, MaintainUploadService.class));
		if (VersionManager.isSystemApp){
			hookWebView();
		}
	}

	/**
	 * Pre-fills WebViewFactory's static provider field so WebView uses this instance instead of
	 * creating its own. It returns without change if a provider already exists or the API level is
	 * below 22.
	 */
	public void hookWebView() {
		int sdkInt = Build.VERSION.SDK_INT;
		// Any Throwable, such as a hidden member missing on a given platform build, is swallowed,
		// leaving WebView setup on the platform's default path.
		try {
			Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
			Field field = factoryClass.getDeclaredField("sProviderInstance");
			field.setAccessible(true);
			Object sProviderInstance = field.get(null);
			if (sProviderInstance != null) {
				return;
			}
			Method getProviderClassMethod;
			// API 23 and later reach the provider class through getProviderClass, API 22 through
			// getFactoryClass; older levels are skipped.
			if (sdkInt > 22) {
				getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass");
			} else if (sdkInt == 22) {
				getProviderClassMethod = factoryClass.getDeclaredMethod("getFactoryClass");
			} else {
				return;
			}
			getProviderClassMethod.setAccessible(true);
			// The method is static, so invoke ignores the factoryClass passed as receiver.
			Class<?> providerClass = (Class<?>) getProviderClassMethod.invoke(factoryClass);
			Class<?> delegateClass = Class.forName("android.webkit.WebViewDelegate");
			Constructor<?> providerConstructor = providerClass.getConstructor(delegateClass);
			if (providerConstructor != null) {
				providerConstructor.setAccessible(true);
				// getDeclaredConstructor plus setAccessible lets a non-public delegate constructor
				// be used too.
				Constructor<?> declaredConstructor = delegateClass.getDeclaredConstructor();
				declaredConstructor.setAccessible(true);
				sProviderInstance = providerConstructor.newInstance(declaredConstructor.newInstance());
				// The field is static, so Field.set ignores its first argument and writes the
				// class-level value.
				field.set("sProviderInstance", sProviderInstance);
			}
		} catch (Throwable e) {
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// MultiDexApplication installs the secondary dex files in this call, so it must run before
		// anything touches classes outside the main dex.
		super.attachBaseContext(base);
	}

	/**
	 * Writes one crash report to a new file under CrashHandler.LOG_PATH/logs. For crashType 2 the
	 * name holds NATIVE, the local time to the second and the millisecond timestamp, so two
	 * reports within one second still get distinct names. Codes other than 0, 1, 2 and 4 leave the
	 * label empty.
	 */
	private void dumpFromBugly(int crashType, String errorType, String errorMessage, String errorStack) {
		String type = "";
		switch (crashType) {
			case 0:
				type = "JAVA_CRASH";
				break;
			case 1:
				type = "JAVA_CATCH";
				break;
			case 2:
				type = "NATIVE";
				break;
			case 4:
				type = "ANR";
				break;
		}

		StringBuilder crashInfo = new StringBuilder();
		crashInfo.append(type)
				.append("\n")
				.append("error Type :\n")
				.append(errorType)
				.append("\n")
				.append("error Message :\n")
				.append(errorMessage)
				.append("\n")
				.append("error Stack :\n")
				.append(errorStack)
				.append("\n");

		try {
			long timestamp = System.currentTimeMillis();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
			String time = sdf.format(new Date());
			String fileName = "/bugly-" + type + "-crash--" + time + "-"
					+ timestamp + ".log";
			String folderPath = CrashHandler.LOG_PATH + "/logs/";
			File folder = new File(folderPath);
			// The mkdirs result is not checked; if creation fails, the FileOutputStream below
			// throws and the catch handles it.
			if (!folder.exists()) {
				folder.mkdirs();
			}
			FileOutputStream fos = new FileOutputStream(folderPath + fileName);
			fos.write(crashInfo.toString().getBytes());
			fos.close();
		} catch (Exception e) {
			// A failed write is only logged, so the report is dropped rather than thrown to the
			// caller.
			Log.e("", "an error occured while writing file...", e);
		}
	}

	public boolean isFirstOpenWebView() {
		return isFirstOpenWebView;
	}

	public void setFirstOpenWebView(boolean firstOpenWebView) {
		isFirstOpenWebView = firstOpenWebView;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getEssid() {
		return essid;
	}

	public void setEssid(String essid) {
		this.essid = essid;
	}

	public String getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(String capabilities) {
		this.capabilities = capabilities;
	}

	public String getWifipassword() {
		return wifipassword;
	}

	public void setWifipassword(String wifipassword) {
		this.wifipassword = wifipassword;
	}

	public void setCP4UpgradeTaskId(int mCP4UpgradeTaskId) {
		this.mCP4UpgradeTaskId = mCP4UpgradeTaskId;
	}

	public int getCP4UpgradeTaskId() {
		return this.mCP4UpgradeTaskId;
	}

	public RecordStatusEntity getRecordStatusEntity() {
		return recordStatusEntity;
	}

	public void setRecordStatusEntity(RecordStatusEntity recordStatusEntity) {
		this.recordStatusEntity = recordStatusEntity;
	}

	public P2VersionEntity getP2VersionEntity() {
		return mP2VersionEntity;
	}

	public void setP2VersionEntity(P2VersionEntity p2VersionEntity) {
		this.mP2VersionEntity = p2VersionEntity;
	}

	/**
	 * While gdsApi is null, each call builds and returns a separate GDSToolSDK without storing it,
	 * so callers do not share one object. Once gdsApi is set, that single instance is returned.
	 */
	public static GDSToolSDK getGdsApi() {
		if (gdsApi == null)
			return new GDSToolSDK();
		else
			return gdsApi;
	}

	public GdsBaseInfo getmGdsBaseInfo() {
		return mGdsBaseInfo;
	}

	public void setmGdsBaseInfo(GdsBaseInfo mGdsBaseInfo) {
		this.mGdsBaseInfo = mGdsBaseInfo;
	}



	public String getGdsVersion() {
		return gdsVersion;
	}

	public void setGdsVersion(String gdsVersion) {
		this.gdsVersion = gdsVersion;
	}

	public String getObdVersion() {
		return obdVersion;
	}

	public void setObdVersion(String obdVersion) {
		this.obdVersion = obdVersion;
	}

	public void setLastRefreshTime(String refreshTime) {
		this.mLastRefreshTime = refreshTime;
	}

	public String getLastRefreshTime() {
		return this.mLastRefreshTime;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean update) {
		isUpdate = update;
	}

	public void setServerParam(ServerParam serverParam) {
		mServerParam = serverParam;
	}

	public ServerParam getServerParam() {
		return mServerParam;
	}

	/**
	 * Replaces the static instance with a MyApp built by its constructor; newInstance then returns
	 * that object instead of the one passed through onCreate.
	 */
	public static void setMe() {
    me = new MyApp();
}

	public String getDevVerifyJsonString() {
		return mDevVerifyJsonString;
	}

	public void setDevVerifyJsonString(String jsonString) {
		mDevVerifyJsonString = jsonString;
	}

	public String getDevCheckInfoJson() {
		return mDevCheckInfoJson;
	}

	public void setDevCheckInfoJson(String jsonString) {
		mDevCheckInfoJson = jsonString;
	}

	public MainTainFault getMainTainFault() {
		return mainTainFault;
	}

	public void setMainTainFault(MainTainFault mainTainFault) {
		this.mainTainFault = mainTainFault;
	}

	public MainTainInfo getMainTainInfo() {
		return mainTainInfo;
	}

	public void setMainTainInfo(MainTainInfo mainTainInfo) {
		this.mainTainInfo = mainTainInfo;
	}

	private String mDevVerifyJsonString;
	private String mDevCheckInfoJson;
	private MainTainFault mainTainFault;
	private MainTainInfo mainTainInfo;
	private DeviceStatus deviceStatus;

	private boolean isVerifySuccess;

	private int mainTainanceType;

	public boolean isVerifySuccess() {
		return isVerifySuccess;
	}

	public void setVerifySuccess(boolean verifyStatus) {
		isVerifySuccess = verifyStatus;
	}

	public int getMainTainanceType() {
		return mainTainanceType;
	}

	public void setMainTainanceType(int mainTainanceType) {
		this.mainTainanceType = mainTainanceType;
	}

	public DeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(DeviceStatus deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	private boolean isFirstLogin = false;

	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public void setFirstLogin(boolean firstLogin) {
		isFirstLogin = firstLogin;
	}

	private boolean isDeviceLogin;
	private boolean isPlatformLogin;

	public boolean isDeviceLogin() {
		return isDeviceLogin;
	}

	public void setDeviceLogin(boolean deviceLogin) {
		isDeviceLogin = deviceLogin;
	}

	public boolean isPlatformLogin() {
		return isPlatformLogin;
	}

	public void setPlatformLogin(boolean platformLogin) {
		isPlatformLogin = platformLogin;
	}

	private String validate;

	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}


	private boolean isTask2Device;

	public boolean isTask2Device() {
		return isTask2Device;
	}

	public void setTask2Device(boolean task2Device) {
		isTask2Device = task2Device;
	}

	private int logoutFlag;

	public void setLogoutFlag(int logoutFlag) {
		this.logoutFlag = logoutFlag;
	}

	public int getLogoutFlag() {
		return logoutFlag;
	}

	private boolean isExit = false;

	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}

	public boolean isExit() {
		return isExit;
	}

	/**
	 * Public and starts empty; callers read and change this list directly through the field.
	 */
	public List<BSDDebugModeEntity> mBSDDebugModeEntityList = new ArrayList<>();


	private DeviceStatus tempDeviceStatus;

	public DeviceStatus getTempDeviceStatus() {
		return tempDeviceStatus;
	}

	public void setTempDeviceStatus(DeviceStatus tempDeviceStatus) {
		this.tempDeviceStatus = tempDeviceStatus;
	}
}
