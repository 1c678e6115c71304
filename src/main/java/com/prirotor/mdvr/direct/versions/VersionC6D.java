/*
 * Configures the C6D build by replacing common, preview and playback with static nested
 * subclasses. The preference group comes from VersionStandard, because getProfile is not
 * overridden. Each getter makes a new instance, and each override returns a constant.
 */
package com.prirotor.mdvr.direct.versions;

@SuppressWarnings("unused")
public class VersionC6D extends VersionStandard{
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
     * Guide lines are explicitly turned on in preview.
     */
    public static class Preview extends VersionStandard.Preview{
        @Override
        public boolean showGuideLines() {
            return true;
        }
    }

    /**
     * This group hides platform, help, passenger info and the IO, history and OBD status sections.
     * It enables GPS export, reboot, and the printer, Bluetooth/Wi-Fi and CP4 version lines.
     */
    public static class Common extends VersionStandard.Common {
        /**
         * Routes the device module page to the variant named for C6D.
         */
        @Override
        public boolean useC6DDeviceModuleFragment() {
            return true;
        }

        @Override
        public boolean showPlatform() {
            return false;
        }

        @Override
        public boolean showHelp() {
            return false;
        }

        @Override
        public boolean showOthersPassengersDevices() {
            return false;
        }

        @Override
        public boolean showOthersExportGps() {
            return true;
        }

        @Override
        public boolean showBaseInfoIOstatus() {
            return false;
        }

        @Override
        public boolean showBaseInfoHistoryStatus() {
            return false;
        }

        @Override
        public boolean showBaseInfoOBDstatus() {
            return false;
        }

        @Override
        public boolean showOthersRebootDevice() {
            return true;
        }

        @Override
        public boolean showVersionInfoPrinterVersion() {
            return true;
        }

        @Override
        public boolean showVersionInfoBoolethWifiVersion() {
            return true;
        }

        @Override
        public boolean showVersionInfoCP4Version() {
            return true;
        }
    }

    /**
     * Playback offers stream-type selection but hides storage-type selection.
     */
    public static class Playback extends VersionStandard.Playback{
        @Override
        public boolean showSelectStreamType() {
            return true;
        }

        @Override
        public boolean showSelectStorageType() {
            return false;
        }
    }
}
