/*
 * Configures the 43020 build with its own common and preview groups, which the getters build fresh
 * as inner-class instances. Playback and preference are delegated to VersionStandard. Every
 * override returns a constant, and unlisted flags keep the standard answers.
 */
package com.prirotor.mdvr.direct.versions;

public class Version43020 extends VersionStandard {

    @Override
    public ICommon getCommon() {
        return new CurrentCommon();
    }

    @Override
    public IPreview getPreview() {
        return new CurrentPreview();
    }

    @Override
    public IPlayback getPlayback() {
        return super.getPlayback();
    }

    @Override
    public IPreference getProfile() {
        return super.getProfile();
    }

    /**
     * This group hides the bottom login logo, platform, OBD upgrade, help, the 4G version line,
     * the IPC, server and DSM imports, the DSM alarm export, decode type, OBD and IO status, and
     * passenger info. It forces GPS export and reboot on.
     */
    class CurrentCommon extends VersionStandard.Common {
        @Override
        public boolean showLoginPageBottomLogo() {
            return false;
        }

        @Override
        public boolean showPlatform() {
            return false;
        }

        @Override
        public boolean showOthersOBDupgrade() {
            return false;
        }

        /**
         * GPS export is forced on here, whereas the 1062, 1448 and 190 builds turn it off.
         */
        @Override
        public boolean showOthersExportGps() {
            return true;
        }

        @Override
        public boolean showHelp() {
            return false;
        }

        @Override
        public boolean showVersionInfo4Gversion() {
            return false;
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
        public boolean showExportDsmAlarm() {
            return false;
        }

        @Override
        public boolean showImportDsm() {
            return false;
        }

        @Override
        public boolean showDecodeType() {
            return false;
        }

        @Override
        public boolean showBaseInfoOBDstatus() {
            return false;
        }

        @Override
        public boolean showBaseInfoIOstatus() {
            return false;
        }

        @Override
        public boolean showOthersRebootDevice() {
            return true;
        }

        @Override
        public boolean showOthersPassengersDevices() {
            // 乘车信息
            return false;
        }
    }

    /**
     * Preview differs from the standard only by hiding the 263 driver-registration button.
     */
    class CurrentPreview extends VersionStandard.Preview {

        @Override
        public boolean show263DriverRegistButton() {
            // 配置首页，驾驶员登记不显示
            return false;
        }
    }
}
