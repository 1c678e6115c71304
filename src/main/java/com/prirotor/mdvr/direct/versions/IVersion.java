/*
 * Defines the feature flags that screens read to decide what a given build shows and how it
 * behaves. The flags fall into four nested groups (common, preview, playback and preference), and
 * an IVersion object hands out each group through its own getter. Every flag is a no-argument
 * boolean. A variant can answer with a constant or compute its answer from runtime state. The
 * variants here extend a standard implementation and override only the answers that differ, so any
 * flag they leave alone keeps the base answer.
 */
package com.prirotor.mdvr.direct.versions;

/**
 * 版本配置接口，添加，删除功能修改{@link ICommon}
 */
@SuppressWarnings("unused")
public interface IVersion {

    /**
     * This is the broadest group. Because it is an interface, a new method here must be
     * implemented in every concrete class that implements it, and subclasses of such a class
     * inherit that answer unless they override it.
     */
    interface ICommon {

        /**
         * Login-page flags cover which logos and default credentials appear, the remember-password
         * behaviour, and whether the login button stays enabled.
         */
        boolean showCustomLoginBackground();
        boolean showLoginPageTopLogo();
        boolean showLoginPageBottomLogo();
        boolean showLoginPageAppNameText();
        boolean showDefaultAccount();
        boolean showDefaultPassword();
        boolean showRememberPasswordCheckbox();
        boolean fillInRememberedPassword();
        boolean clearPasswordTextWhenLogout();
        boolean loginBtnAlwasEnable();

        /**
         * Each of these only decides whether a field or entry appears on the status, module,
         * version and tool pages; none of them carries data.
         */
        boolean showBaseInfoIOstatus();
        boolean showBaseInfoOBDstatus();
        boolean showBaseInfoRealtimeStatus();
        boolean showBaseInfoBwcStatus();
        boolean showBaseInfoHistoryStatus();
        boolean showBaseInfoServerStatus();
        boolean showBaseInfoServerStatusProtocolType();
        boolean showBaseInfoBatteryInfo();
        boolean showBaseIfoAccPauseInOthersTab();
        boolean showBaseInfoVoltageInOthersTab();
        boolean showBaseInfoTemperatureInOthersTab();
        boolean showBaseIfo6AxisInSingleTab();
        boolean showBaseInfoSixAxisStatus();
        boolean showBaseInfoOBDsimpleStyle();
        boolean showBaseInfoIOpanicBtnName();
        boolean showBaseInfoIOConfiguredName();
        boolean showBaseInfoOBDConnectStatus();
        boolean showBaseInfoOBDvinNumber();
        boolean showBaseInfoOBDEngineHours();
        boolean showDeviceModuleSatelliteSpeed();
        boolean showDeviceModuleSatelliteDstaSource();
        boolean showDeviceModuleSatelliteAngle();
        boolean showDeviceModuleCommunicationIP();
        boolean showDeviceModuleCommunicationIMEI();
        boolean showDeviceModuleCommunicationModuleVersion();
        boolean showDeviceModuleCommunicationIMSI();
        boolean showDeviceModuleWifiIP();
        boolean showDeviceModuleWifiMac();
        boolean showDeviceModuleWifiEssid();
        boolean showDeviceModuleBatteryInfo();
        boolean showDeviceModuleBluetooth();
        boolean useC6DDeviceModuleFragment();
        boolean showDeviceModuleOBDConnectStatus();
        boolean showDeviceModuleRWatchStatus();
        boolean showGreenDrive();
        boolean showGreenDriveSixAxisStatus();
        boolean showExportDsmAlarm();
        boolean showExportPrintData();
        boolean showOtherExport190Evidence();
        boolean showOtherImport190Evidence();
        boolean showOtherExportFaceLibrary();
        boolean showLoginTakePic();
        boolean showLocalDevice();
        boolean showPlatform();
        boolean showPlatformLogin();
        boolean showSearchWifiBtn();
        boolean showScanQRcodeToLogin();
        boolean showFastSettingAfterLogin();
        boolean useSafePlatformLogin();
        boolean showLoginIpAndPort();
        boolean showVersionInfo4Gversion();
        boolean showVersionInfoBoolethWifiVersion();
        boolean showVersionInfoIPCchannelOne();
        boolean showVersionInfoCP4Version();
        boolean showVersionInfoCanBoxInfo();
        boolean showVersionInfoPrinterVersion();
        boolean showOthersPassengersDevices();
        boolean showAcceptance();
        boolean showOthersElectronicFences();
        boolean showOthersC28CameraConfig();
        boolean showOthersDriverCheckingFile();
        boolean showOthersOBDupgrade();
        boolean showOtherIPCReset();
        boolean showOthersRebootDevice();
        boolean showImportServer();
        boolean showImportDsm();
        boolean showOthersExportGps();
        boolean showOthersTurkeyXiaoche();
        boolean showDecodeType();
        boolean showHelp();
        boolean showHardwareConfig();
        boolean showYunwei();
        boolean showOthersZdxcExports();

        /**
         * Unlike the show... toggles, these use..., can... and filter... names are read as
         * behaviour switches.
         */
        boolean useFixedIP();
        boolean useLoginObject();
        boolean canCommonUserFormatedSDCard();
        boolean canUseSuperPwd();
        boolean use190Md5Pwd();
        boolean filterSTwifi();
        boolean showStorageModuleFormatTypeDialog();
        boolean showSPADwhenUnknownWifiSsid();
        boolean showImportIPC();

        boolean shouldGetServerParamFromECMS();
        boolean enableJudgeWifiStatusWhenLogout();

        boolean enableQuickSetting();

        boolean enableWifiWhenAppStart();
    }

    /**
     * These flags are for the live preview screen: buttons, guide lines, channel fixing and the
     * sub-stream-only restriction.
     */
    interface IPreview{
        boolean showSwitchCameras();
        boolean showBwcStatus();
        boolean showGuideLines();
        boolean show263DriverRegistButton();
        boolean showC34Calibrate();
        boolean fixedChannel2();
        boolean showAICalibrationButton();
        boolean showLeftAICalibrationButton();
        boolean onlyUseSubStreamPreview();
    }

    /**
     * These flags cover stream and storage selection, export options and whether the playback tab
     * appears at all.
     */
    interface IPlayback {
        boolean forceEnableStreamChoice();
        boolean showExportAVI();
        boolean showSelectStreamType();
        boolean showSelectStorageType();
        boolean showExportCapacity();
        boolean showPlaybackTab();
        boolean onlyUseSubStreamPlayback();
    }

    /**
     * This is the only preference flag, and it is reached through getProfile, not a getter named
     * after the interface.
     */
    interface IPreference {
        boolean showLogTab();
    }

    /**
     * Variant getters that build their own group return a new object on every call, so callers
     * should not compare returned groups by identity.
     */
    ICommon getCommon();
    IVersion.IPreview getPreview();
    IVersion.IPlayback getPlayback();
    IVersion.IPreference getProfile();
}
