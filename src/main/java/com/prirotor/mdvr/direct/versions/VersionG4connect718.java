/*
 * Configures the G4connect718 build with its own four groups. Most overrides hide the default
 * account and password, remembered passwords and several menu entries. The storage-format dialog
 * flag is different: it is computed on each call from the login result held by the GlobalDataUtils
 * singleton. Its answer therefore depends on when it is asked, being true before any login and
 * false once a 928_VB device is logged in.
 */
package com.prirotor.mdvr.direct.versions;

import com.seldetor.video.utils.GlobalDataUtils;

@SuppressWarnings({"WeakerAccess"})
public class VersionG4connect718 extends VersionStandard{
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

    public static class Preview extends VersionStandard.Preview{

    }

    public static class Common extends VersionStandard.Common {
        /**
         * If the login result is null, isC6D30 gives false, so this returns true; if the device
         * name is 928_VB, isC6D30 gives true, so this returns false.
         */
        @Override
        public boolean showStorageModuleFormatTypeDialog() {
            return !isC6D30();
        }

        // 以登录设备名称判断是否为 928_VB 设备
        private boolean isC6D30(){
            // The null check comes first because before login there is no result, and reading a
            // device name from it would throw.
            if(GlobalDataUtils.getInstance().getLoginResult() == null){
                return false;
            }
            // Calling equals on the constant means a null device name yields false instead of
            // throwing.
            return "928_VB".equals(GlobalDataUtils.getInstance().getLoginResult().getDevName());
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
        public boolean showYunwei() {
            return false;
        }

        @Override
        public boolean showPlatformLogin() {
            return false;
        }

        @Override
        public boolean showHardwareConfig() {
            return false;
        }

        @Override
        public boolean showRememberPasswordCheckbox() {
            return false;
        }

        @Override
        public boolean fillInRememberedPassword() {
            return false;
        }

        @Override
        public boolean showGreenDrive() {
            return false;
        }

        @Override
        public boolean showDefaultAccount() {
            return false;
        }

        @Override
        public boolean showDefaultPassword() {
            return false;
        }

        @Override
        public boolean showOthersOBDupgrade() {
            return false;
        }
    }

    public static class Playback extends VersionStandard.Playback{

    }

    public static class Preference extends VersionStandard.Preference{

    }
}
