/*
 * Variant of VersionStandard that swaps in its own Common and Preview flag objects. These hide the
 * help entry, the login page top logo and the 263 driver registration button, and show the AI
 * calibration button. Playback and preference objects come straight from VersionStandard.
 */
package com.prirotor.mdvr.direct.versions;

public class VersionHangTianHaiTe extends VersionStandard {


    @Override
    public ICommon getCommon() {
        // A new Common is built on every call, so callers cannot count on getting the same
        // instance back.
        return new Common();
    }


    @Override
    public IPreview getPreview() {
        return new Preview();
    }

    @Override
    public IPlayback getPlayback() {
        // Delegates to VersionStandard, so playback and preference flags stay the standard ones.
        return super.getPlayback();
    }


    @Override
    public IPreference getProfile() {
        return super.getProfile();
    }

    public static class Common extends VersionStandard.Common {

        @Override
        public boolean showHelp() {
            return false;
        }

        @Override
        public boolean showLoginPageTopLogo() {
            return false;
        }
    }

    public static class Preview extends VersionStandard.Preview {
        @Override
        public boolean show263DriverRegistButton() {
            return false;
        }

        @Override
        public boolean showAICalibrationButton() {
            return true;
        }
    }

    public static class Playback extends VersionStandard.Playback {

    }

    public static class Preference extends VersionStandard.Preference {

    }
}
