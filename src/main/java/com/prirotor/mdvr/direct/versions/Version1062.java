/*
 * Configures the 1062 build by giving all four flag groups its own nested subclasses of the
 * standard ones. Each getter constructs a fresh group object. Each nested class overrides only the
 * flags that differ and returns constants, so every other flag keeps VersionStandard's answer. The
 * nested classes are static, so they can be created without a Version1062 instance.
 */
package com.prirotor.mdvr.direct.versions;

public class Version1062 extends VersionStandard{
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

    /**
     * Preview keeps the standard buttons but disables guide lines and the sub-stream-only preview
     * restriction.
     */
    public static class Preview extends VersionStandard.Preview{
        @Override
        public boolean showGuideLines() {
            return false;
        }

        @Override
        public boolean onlyUseSubStreamPreview() {
            return false;
        }
    }


    /**
     * This group hides the top login logo, both platform entries, OBD status and several import,
     * export and other entries. It explicitly enables the communication IP, IMEI and IMSI fields,
     * the 4G version line, IPC reset, reboot and C28 camera config. Returning true here keeps
     * these on whatever the standard answer is.
     */
    public static class Common extends VersionStandard.Common {
        @Override
        public boolean showLoginPageTopLogo() {
            return false;
        }

        @Override
        public boolean showPlatform() {
            return false;
        }

        @Override
        public boolean showPlatformLogin() {
            return false;
        }

        @Override
        public boolean showBaseInfoOBDstatus() {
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
        public boolean showVersionInfo4Gversion() {
            return true;
        }


        @Override
        public boolean showExportDsmAlarm() {
            return false;
        }

        @Override
        public boolean showOthersPassengersDevices() {
            return false;
        }

        @Override
        public boolean showOtherIPCReset() {
            return true;
        }

        @Override
        public boolean showOthersRebootDevice() {
            return true;
        }

        @Override
        public boolean showImportServer() {
            return false;
        }

        @Override
        public boolean showImportIPC() {
            return false;
        }

        @Override
        public boolean showImportDsm() {
            return false;
        }

        @Override
        public boolean showExportPrintData() {
            return false;
        }

        @Override
        public boolean showOthersDriverCheckingFile() {
            return false;
        }

        @Override
        public boolean showHardwareConfig() {
            return false;
        }

        @Override
        public boolean showGreenDrive() {
            return false;
        }

        @Override
        public boolean showOthersElectronicFences() {
            return false;
        }

        @Override
        public boolean showOthersC28CameraConfig() {
            return true;
        }

        @Override
        public boolean showOthersExportGps() {
            return false;
        }

        @Override
        public boolean showYunwei() {
            return false;
        }

        /**
         * Returning true lets the common user role format the SD card as well.
         */
        @Override
        public boolean canCommonUserFormatedSDCard() {
            return true;
        }
    }

    /**
     * Playback shows the stream-type selector and lifts the sub-stream-only playback restriction.
     */
    public static class Playback extends VersionStandard.Playback{
        @Override
        public boolean showSelectStreamType() {
            return true;
        }

        @Override
        public boolean onlyUseSubStreamPlayback() {
            return false;
        }
    }

    /**
     * Preference forces the log tab to appear.
     */
    public static class Preference extends VersionStandard.Preference{
        @Override
        public boolean showLogTab() {
            return true;
        }
    }
}
