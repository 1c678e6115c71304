/*
 * Variant of VersionStandard for a SmartPad device; it returns its own Common, Preview, Playback
 * and Preference objects, building a new one on each call. Most overrides return constants.
 * Several login, Wi-Fi and export flags ask isSpad() on every call, so their answers change as the
 * device logs in or out. Common and Preview each hold their own identical isSpad(), and both must
 * change together if the detection rule changes. Preference adds nothing, so preference flags
 * behave as in VersionStandard.
 */
package com.prirotor.mdvr.direct.versions;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.MyApp;

public class VersionSmartPad extends VersionStandard {


    @Override
    public ICommon getCommon() {
        return new Common();
    }

    @Override
    public IPreview getPreview() {
        return new Preview();
    }

    @Override
    public IPlayback getPlayback() {
        return new Playback();
    }


    @Override
    public IPreference getProfile() {
        return new Preference();
    }


    public static class Common extends VersionStandard.Common {

        @Override
        public boolean showExportPrintData() {
            return false;
        }

        @Override
        public boolean showSearchWifiBtn() {
            // The search-Wi-Fi button is hidden exactly when isSpad() is true, the inverse of
            // showSPADwhenUnknownWifiSsid below.
            return !isSpad();
        }

        @Override
        public boolean showStorageModuleFormatTypeDialog() {
            return false;
        }

        @Override
        public boolean showHardwareConfig() {
            return false;
        }

        @Override
        public boolean showSPADwhenUnknownWifiSsid() {
            return isSpad();
        }

        // Before login the SPAD is recognised by its build; after login by the device name.
        private boolean isSpad() {
            // The login state picks the rule: before login only the phone's own build values can
            // be checked.
            boolean login = MyApp.newInstance().isDeviceLogin();
            if (!login) {
                // Both Build.MODEL and Build.DEVICE must match exactly and case-sensitively. A
                // build with the right MODEL but another DEVICE counts as not SPAD.
                if ("msm8953 for arm64".equals(android.os.Build.MODEL) && "msm8953_64".equals(android.os.Build.DEVICE)) {
                    return true;
                }
                return false;
            } else {
                // When logged in but no login result is stored, the answer is false rather than a
                // failed getDevName call.
                if (GlobalDataUtils.getInstance().getLoginResult() == null) {
                    return false;
                }
                // After login only the device name in the login result counts. "SPAD" must match
                // exactly, so "spad" or a null name give false.
                if ("SPAD".equals(GlobalDataUtils.getInstance().getLoginResult().getDevName())) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public boolean showBaseInfoIOpanicBtnName() {
            return !isSpad();
        }

        @Override
        public boolean showExportDsmAlarm() {
            // The "& true" leaves the value equal to isSpad(), so DSM alarm export follows SPAD
            // detection.
            return isSpad() & true;
        }

        @Override
        public boolean showScanQRcodeToLogin() {
            return !isSpad();
        }

        @Override
        public boolean clearPasswordTextWhenLogout() {
            return true;
        }

        @Override
        public boolean enableQuickSetting() {
            return true;
        }

        @Override
        public boolean showLoginPageTopLogo() {
            return false;
        }

        @Override
        public boolean showAcceptance() {
            return true;
        }

        @Override
        public boolean loginBtnAlwasEnable() {
            // The login button stays enabled only while SPAD is detected. For example, before
            // login on an msm8953_64 build with the matching MODEL, this returns true.
            return isSpad();
        }

        @Override
        public boolean showVersionInfoIPCchannelOne() {
            return false;
        }

        @Override
        public boolean enableWifiWhenAppStart() {
            // Before login the build-value branch of isSpad() decides, so a matching build skips
            // enabling Wi-Fi at start.
            return !isSpad();
        }

        @Override
        public boolean enableJudgeWifiStatusWhenLogout() {
            return !isSpad();
        }

        @Override
        public boolean shouldGetServerParamFromECMS() {
            // Server parameters come from ECMS only while isSpad() is true.
            return isSpad();
        }

        @Override
        public boolean showBaseIfo6AxisInSingleTab() {
            return true;
        }

        @Override
        public boolean showBaseInfoOBDvinNumber() {
            return true;
        }

        @Override
        public boolean showBaseInfoHistoryStatus() {
            return false;
        }

        @Override
        public boolean showBaseInfoTemperatureInOthersTab() {
            return true;
        }

        @Override
        public boolean showBaseIfoAccPauseInOthersTab() {
            return true;
        }

        @Override
        public boolean showBaseInfoVoltageInOthersTab() {
            return true;
        }

        @Override
        public boolean showBaseInfoRealtimeStatus() {
            return false;
        }

        @Override
        public boolean showBaseInfoOBDEngineHours() {
            return true;
        }

        @Override
        public boolean showBaseInfoSixAxisStatus() {
            return true;
        }

        @Override
        public boolean showBaseInfoOBDConnectStatus() {
            return true;
        }

        @Override
        public boolean showBaseInfoIOConfiguredName() {
            return true;
        }

        @Override
        public boolean showBaseInfoServerStatusProtocolType() {
            return false;
        }

        @Override
        public boolean showDeviceModuleCommunicationIP() {
            return true;
        }

        @Override
        public boolean showDeviceModuleCommunicationIMEI() {
            return true;
        }

        @Override
        public boolean showDeviceModuleCommunicationIMSI() {
            return true;
        }

        @Override
        public boolean showDeviceModuleCommunicationModuleVersion() {
            return true;
        }

        @Override
        public boolean showDeviceModuleBluetooth() {
            return true;
        }

        @Override
        public boolean showDeviceModuleWifiEssid() {
            return true;
        }

        @Override
        public boolean showDeviceModuleWifiMac() {
            return true;
        }

        @Override
        public boolean showGreenDrive() {
            return false;
        }

        @Override
        public boolean showGreenDriveSixAxisStatus() {
            return false;
        }

        @Override
        public boolean showOthersElectronicFences() {
            return true;
        }

        @Override
        public boolean showOthersOBDupgrade() {
            return false;
        }

        @Override
        public boolean showOthersRebootDevice() {
            return true;
        }

        @Override
        public boolean showOthersDriverCheckingFile() {
            return false;
        }

        @Override
        public boolean showOthersExportGps() {
            return false;
        }

        @Override
        public boolean showImportDsm() {
            return true;
        }

        @Override
        public boolean showImportIPC() {
            return false;
        }

        @Override
        public boolean showOtherExportFaceLibrary() {
            return false;
        }

        @Override
        public boolean showVersionInfoCanBoxInfo() {
            return true;
        }

        @Override
        public boolean showVersionInfoCP4Version() {
            return true;
        }

        @Override
        public boolean showImportServer() {
            return false;
        }

        @Override
        public boolean showDeviceModuleSatelliteAngle() {
            return true;
        }

        @Override
        public boolean showDeviceModuleSatelliteDstaSource() {
            return true;
        }

        @Override
        public boolean showDeviceModuleSatelliteSpeed() {
            return true;
        }

        @Override
        public boolean showDeviceModuleRWatchStatus() {
            return true;
        }

        @Override
        public boolean showPlatform() {
            return false;
        }

        @Override
        public boolean showBaseInfoBatteryInfo() {
            return false;
        }

        @Override
        public boolean showDeviceModuleOBDConnectStatus() {
            return false;
        }

        @Override
        public boolean showYunwei() {
            return false;
        }

        @Override
        public boolean showBaseInfoOBDsimpleStyle() {
            return true;
        }

        @Override
        public boolean showLoginIpAndPort() {
            return true;
        }

        @Override
        public boolean showPlatformLogin() {
            return false;
        }

        @Override
        public boolean showDeviceModuleBatteryInfo() {
            return true;
        }

        @Override
        public boolean showOthersPassengersDevices() {
            return false;
        }

        @Override
        public boolean showDeviceModuleWifiIP() {
            return true;
        }

        @Override
        public boolean showOthersTurkeyXiaoche() {
            return false;
        }

        @Override
        public boolean showLoginPageAppNameText() {
            return true;
        }
    }

    public static class Preview extends VersionStandard.Preview {


        @Override
        public boolean show263DriverRegistButton() {
            return false;
        }


        @Override
        public boolean showGuideLines() {
            return true;
        }

        @Override
        public boolean showSwitchCameras() {
            // Camera switching is offered only on a detected SPAD, using Preview's own copy of
            // isSpad().
            return isSpad();
        }

        /**
         * Same detection rule as Common.isSpad().
         */
        private boolean isSpad() {
            // Any change to this rule must also be made in Common.isSpad(), or flags in the two
            // groups will disagree about the same device.
            boolean login = MyApp.newInstance().isDeviceLogin();
            if (!login) {
                if ("msm8953 for arm64".equals(android.os.Build.MODEL) && "msm8953_64".equals(android.os.Build.DEVICE)) {
                    return true;
                }
                return false;
            } else {
                if (GlobalDataUtils.getInstance().getLoginResult() == null) {
                    return false;
                }
                if ("SPAD".equals(GlobalDataUtils.getInstance().getLoginResult().getDevName())) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public boolean showC34Calibrate() {
            return false;
        }

        @Override
        public boolean showLeftAICalibrationButton() {
            return true;
        }
    }

    public static class Playback extends VersionStandard.Playback {
        /**
         * Storage type and stream type selection are both shown; other playback flags come from
         * VersionStandard.Playback.
         */
        @Override
        public boolean showSelectStorageType() {
            return true;
        }

        @Override
        public boolean showSelectStreamType() {
            return true;
        }
    }

    /**
     * No overrides, so every preference flag keeps its VersionStandard value.
     */
    public static class Preference extends VersionStandard.Preference {
    }

}
