/*
 * Configures the AoMenTaxi build with static nested common, preview and playback groups;
 * getProfile delegates to VersionStandard. Common switches on the fixed-IP, login-object and
 * super-password flags. Preview fixes channel 2, and playback hides the export capacity.
 */
package com.prirotor.mdvr.direct.versions;

@SuppressWarnings("unused")
public class VersionAoMenTaxi extends VersionStandard {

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
        return super.getProfile();
    }

    public static class Preview extends VersionStandard.Preview{
        @Override
        public boolean fixedChannel2() {
            return true;
        }
    }

    public static class Common extends VersionStandard.Common {

        @Override
        public boolean useFixedIP() {
            return true;
        }

        @Override
        public boolean useLoginObject() {
            return true;
        }

        @Override
        public boolean canUseSuperPwd() {
            return true;
        }
    }

    public static class Playback extends VersionStandard.Playback{
        @Override
        public boolean showExportCapacity() {
            return false;
        }
    }

    /**
     * This class is declared empty, so it answers exactly as VersionStandard.Preference does.
     */
    public static class Preference extends VersionStandard.Preference{
    }
}
