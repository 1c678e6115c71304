/*
 * Configures the 1448 build with its own common, preview and playback groups. The preference group
 * comes from VersionStandard, because getProfile is not overridden. Each getter constructs a new
 * nested object whose overrides return constants, and unlisted flags keep the standard answers.
 * The nested classes are non-static inner classes, so each instance is bound to the Version1448
 * object that created it.
 */
package com.prirotor.mdvr.direct.versions;

public class Version1448 extends VersionStandard {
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

    /**
     * Preview removes both AI calibration buttons and the guide lines.
     */
    class Preview extends VersionStandard.Preview{
        @Override
        public boolean showLeftAICalibrationButton() {
            return false;
        }

        @Override
        public boolean showAICalibrationButton() {
            return false;
        }

        @Override
        public boolean showGuideLines() {
            return false;
        }
    }

    /**
     * This group hides green drive, self-check, fences, GPS export, passenger info, platform, the
     * DSM alarm export and the DSM, IPC and server imports. It also hides decode type, hardware
     * config and the login photo. It forces on OBD status and OBD upgrade, the communication IP,
     * IMEI and IMSI fields, reboot and C28 camera config.
     */
    class Common extends VersionStandard.Common {
        // 绿驾
        @Override
        public boolean showGreenDrive() {
            return false;
        }
        // 车辆自检
        @Override
        public boolean showOthersDriverCheckingFile() {
            return false;
        }
        // 电子围栏
        @Override
        public boolean showOthersElectronicFences() {
            return false;
        }

        @Override
        public boolean showOthersExportGps() {
            return false;
        }

        //其他：乘车信息 不显示
        @Override
        public boolean showOthersPassengersDevices() {
            return false;
        }

        @Override
        public boolean showOthersOBDupgrade() {
            return true;
        }

        @Override
        public boolean showPlatform() {
            return false;
        }

        @Override
        public boolean showExportDsmAlarm() {
            return false;
        }

        /**
         * OBD status is on in this build, alongside the OBD upgrade entry enabled above.
         */
        @Override
        public boolean showBaseInfoOBDstatus() {
            return true;
        }

        @Override
        public boolean showHardwareConfig() {
            return false;
        }

        @Override
        public boolean showImportDsm() {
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
        public boolean showImportIPC() {
            return false;
        }

        @Override
        public boolean showImportServer() {
            return false;
        }

        @Override
        public boolean showDecodeType() {
            return false;
        }

        @Override
        public boolean showPlatformLogin() {
            return false;
        }

        @Override
        public boolean showYunwei() {
            return false;
        }

        @Override
        public boolean showOthersRebootDevice() {
            return true;
        }

        @Override
        public boolean showOthersC28CameraConfig() {
            return true;
        }

        @Override
        public boolean showLoginTakePic() {
            return false;
        }
    }

    /**
     * Playback drops AVI export and always enables stream choice.
     */
    class Playback extends VersionStandard.Playback{
        @Override
        public boolean showExportAVI() {
            return false;
        }

        @Override
        public boolean forceEnableStreamChoice() {
            return true;
        }
    }
}
