/*
 * Supplies the default feature switches for the app's screens: four getters hand out objects for
 * the common, preview, playback and preference groups, and each group answers yes or no through
 * methods that return fixed constants. Callers take a group from the version object and then query
 * its flags, so the groups share no state and can be created in any order. The nested classes are
 * public static so VersionStandardSafe and VersionZhongDongXiaoChe can extend them, override only
 * the flags they change, and inherit every other answer from here.
 */
package com.prirotor.mdvr.direct.versions;

/**
 * Holds no fields, so the getters need no setup and can be called at any time.
 */
public class VersionStandard implements IVersion {

    /**
     * Builds a new Common on every call rather than caching one; because every flag is a constant,
     * two instances always give the same answers. Subclasses override this getter so that it
     * returns their own Common subclass.
     */
    public ICommon getCommon() {
        return new Common();
    }

    public IPreview getPreview() {
        return new Preview();
    }

    public IPlayback getPlayback() {
        return new Playback();
    }

    /**
     * Returns the IPreference group, but the method is named getProfile, so subclasses must
     * override getProfile to swap in their own preference flags.
     */
    public IPreference getProfile() {
        return new Preference();
    }

    /**
     * Only one preference flag exists and it is off here; neither variant's Preference subclass
     * overrides it, so the log tab flag is false in all three versions.
     */
    public static class Preference implements IPreference{

        public boolean showLogTab() {
            return false;
        }
    }

    /**
     * Turns on the tab, AVI export, stream type and storage type choices, and turns off forced
     * stream choice, sub-stream-only playback and export capacity; no variant overrides any of
     * these.
     */
    public static class Playback implements IPlayback{

        public boolean showPlaybackTab() {
            return true;
        }

        public boolean forceEnableStreamChoice() {
            return false;
        }

        public boolean onlyUseSubStreamPlayback() {
            return false;
        }

        public boolean showExportAVI() {
            return true;
        }

        public boolean showExportCapacity() {
            return false;
        }

        public boolean showSelectStreamType() {
            return true;
        }

        public boolean showSelectStorageType() {
            return true;
        }

    }

    /**
     * Of the nine preview flags, five are on: left AI calibration, guide lines, C34 calibration
     * and the 263 driver register button. The other four are off, including
     * showAICalibrationButton; neither variant subclass changes any of them.
     */
    public static class Preview implements IPreview{

        public boolean fixedChannel2() {
            return false;
        }

        public boolean showLeftAICalibrationButton() {
            return true;
        }

        public boolean showGuideLines() {
            return true;
        }

        public boolean showC34Calibrate() {
            return true;
        }

        public boolean showAICalibrationButton() {
            return false;
        }

        public boolean showBwcStatus() {
            return false;
        }

        /**
         * Off here and in playback too, so in this version both preview and playback may use
         * streams other than the sub stream.
         */
        public boolean onlyUseSubStreamPreview() {
            return false;
        }

        public boolean showSwitchCameras() {
            return false;
        }

        public boolean show263DriverRegistButton() {
            return true;
        }

    }

    /**
     * The largest group covers login, base info, device module, version info and the others tab;
     * every answer is a literal, so a build changes behaviour only by subclassing and overriding
     * single methods.
     */
    public static class Common implements ICommon {

        /**
         * Off here, and neither variant overrides it, so all three versions share this login
         * button setting.
         */
        public boolean loginBtnAlwasEnable() {
            return false;
        }

        public boolean showCustomLoginBackground() {
            return false;
        }

        public boolean useLoginObject() {
            return false;
        }

        /**
         * Both default account and default password flags are on, while
         * clearPasswordTextWhenLogout is off, so this version shows defaults and keeps typed text
         * after logout.
         */
        public boolean showDefaultPassword() {
            return true;
        }

        public boolean showDefaultAccount() {
            return true;
        }

        public boolean clearPasswordTextWhenLogout() {
            return false;
        }


        public boolean enableQuickSetting() {
            return false;
        }

        public boolean showOthersElectronicFences() {
            return true;
        }

        public boolean showOthersTurkeyXiaoche() {
            return true;
        }

        public boolean showOthersDriverCheckingFile() {
            return true;
        }

        public boolean showDecodeType() {
            return true;
        }

        public boolean enableWifiWhenAppStart() {
            return true;
        }

        public boolean enableJudgeWifiStatusWhenLogout() {
            return true;
        }

        public boolean showLoginIpAndPort() {
            return true;
        }

        public boolean showImportServer() {
            return true;
        }

        public boolean showImportIPC() {
            return true;
        }

        public boolean showImportDsm() {
            return true;
        }

        public boolean showSearchWifiBtn() {
            return true;
        }

        public boolean filterSTwifi() {
            return true;
        }

        /**
         * The remember password checkbox and the fill-in of a remembered password are both on
         * here; they are separate flags, so one can be overridden without the other.
         */
        public boolean showRememberPasswordCheckbox() {
            return true;
        }

        public boolean fillInRememberedPassword() {
            return true;
        }

        public boolean showLoginTakePic() {
            return true;
        }

        public boolean showLoginPageTopLogo() {
            return true;
        }

        public boolean showLoginPageBottomLogo() {
            return true;
        }

        public boolean showLoginPageAppNameText() {
            return false;
        }

        /**
         * Off here; no variant in these files turns it on.
         */
        public boolean use190Md5Pwd() {
            return false;
        }

        public boolean showYunwei() {
            return true;
        }

        public boolean showExportPrintData() {
            return true;
        }

        public boolean showExportDsmAlarm() {
            return true;
        }

        public boolean showHelp() {
            return true;
        }

        public boolean showLocalDevice() {
            return false;
        }

        public boolean showHardwareConfig() {
            return true;
        }

        public boolean showPlatformLogin() {
            return true;
        }

        public boolean showAcceptance() {
            return false;
        }

        public boolean showPlatform() {
            return true;
        }

        /**
         * Only some base info items are on in this version (OBD status, battery, realtime, IO,
         * server status and its protocol type); the OBD connect status, simple style, VIN, engine
         * hours and six-axis items are off.
         */
        public boolean showBaseInfoOBDConnectStatus() {
            return false;
        }

        public boolean showBaseInfoOBDsimpleStyle() {
            return false;
        }

        public boolean showBaseInfoOBDstatus() {
            return true;
        }

        public boolean showBaseInfoOBDvinNumber() {
            return false;
        }

        public boolean showBaseInfoBatteryInfo() {
            return true;
        }

        public boolean showBaseIfoAccPauseInOthersTab() {
            return false;
        }

        public boolean showBaseInfoTemperatureInOthersTab() {
            return false;
        }

        public boolean showBaseInfoVoltageInOthersTab() {
            return false;
        }

        public boolean showBaseInfoIOConfiguredName() {
            return false;
        }

        public boolean showBaseIfo6AxisInSingleTab() {
            return false;
        }

        public boolean showBaseInfoSixAxisStatus() {
            return false;
        }

        /**
         * Off here, and no variant overrides it, so the super password path stays disabled in all
         * three versions.
         */
        public boolean canUseSuperPwd() {
            return false;
        }

        public boolean shouldGetServerParamFromECMS() {
            return false;
        }

        /**
         * Off here; VersionStandardSafe overrides only this one method to return true, and that is
         * the only difference between the two versions.
         */
        public boolean useSafePlatformLogin() {
            return false;
        }

        public boolean showBaseInfoHistoryStatus() {
            return false;
        }

        public boolean showBaseInfoRealtimeStatus() {
            return true;
        }

        public boolean showBaseInfoIOstatus() {
            return true;
        }

        public boolean showBaseInfoServerStatus() {
            return true;
        }

        public boolean showBaseInfoServerStatusProtocolType() {
            return true;
        }

        public boolean showBaseInfoOBDEngineHours() {
            return false;
        }

        public boolean showBaseInfoIOpanicBtnName() {
            return false;
        }

        public boolean showGreenDrive() {
            return true;
        }

        public boolean showSPADwhenUnknownWifiSsid() {
            return false;
        }

        public boolean showScanQRcodeToLogin() {
            return false;
        }

        public boolean showGreenDriveSixAxisStatus() {
            return true;
        }

        public boolean showBaseInfoBwcStatus() {
            return false;
        }

        /**
         * Of the device module items, only the communication module version, OBD connect status
         * and RWatch status are on; IMEI, IMSI, IP, wifi, battery, satellite and Bluetooth details
         * are off.
         */
        public boolean showDeviceModuleCommunicationModuleVersion() {
            return true;
        }

        public boolean showDeviceModuleCommunicationIMEI() {
            return false;
        }

        public boolean showDeviceModuleCommunicationIMSI() {
            return false;
        }

        public boolean showDeviceModuleCommunicationIP() {
            return false;
        }

        public boolean showDeviceModuleWifiEssid() {
            return false;
        }

        public boolean showDeviceModuleWifiMac() {
            return false;
        }

        public boolean showDeviceModuleWifiIP() {
            return false;
        }

        public boolean showDeviceModuleBatteryInfo() {
            return false;
        }

        public boolean showDeviceModuleSatelliteSpeed() {
            return false;
        }

        public boolean showDeviceModuleSatelliteDstaSource() {
            return false;
        }

        public boolean showDeviceModuleSatelliteAngle() {
            return false;
        }

        public boolean showDeviceModuleBluetooth() {
            return false;
        }

        public boolean showDeviceModuleOBDConnectStatus() {
            return true;
        }

        /**
         * Off here, and neither variant overrides it.
         */
        public boolean useC6DDeviceModuleFragment() {
            return false;
        }

        public boolean showDeviceModuleRWatchStatus() {
            return true;
        }

        public boolean showOthersPassengersDevices() {
            return true;
        }

        public boolean showOthersOBDupgrade() {
            return false;
        }

        /**
         * Version info shows the 4G, IPC channel one and CP4 entries; the Bluetooth/wifi, printer
         * and CAN box entries are off.
         */
        public boolean showVersionInfo4Gversion() {
            return true;
        }

        public boolean showVersionInfoBoolethWifiVersion() {
            return false;
        }

        public boolean showVersionInfoPrinterVersion() {
            return false;
        }

        public boolean showVersionInfoIPCchannelOne() {
            return true;
        }

        public boolean showVersionInfoCP4Version() {
            return true;
        }

        public boolean showStorageModuleFormatTypeDialog() {
            return true;
        }

        public boolean showOtherExportFaceLibrary() {
            return true;
        }

        public boolean showOtherImport190Evidence() {
            return false;
        }

        public boolean showOtherExport190Evidence() {
            return false;
        }

        /**
         * Off here, and no variant overrides it, so common users keep the standard SD card
         * formatting setting in all three versions.
         */
        public boolean canCommonUserFormatedSDCard() {
            return false;
        }

        public boolean showOtherIPCReset() {
            return false;
        }

        public boolean showVersionInfoCanBoxInfo() {
            return false;
        }

        public boolean showFastSettingAfterLogin() {
            return false;
        }

        /**
         * Off here; VersionZhongDongXiaoChe turns this flag on together with
         * showOthersC28CameraConfig.
         */
        public boolean showOthersZdxcExports() {
            return false;
        }

        public boolean showOthersExportGps() {
            return false;
        }

        /**
         * Off here; VersionZhongDongXiaoChe overrides it to true, and that is one of its two
         * changes.
         */
        public boolean showOthersC28CameraConfig() {
            return false;
        }

        public boolean showOthersRebootDevice() {
            return false;
        }

        /**
         * Off here, and neither variant overrides it.
         */
        public boolean useFixedIP() {
            return false;
        }
    }
}
