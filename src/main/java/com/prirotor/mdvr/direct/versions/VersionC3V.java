/*
 * Configures the C3V build with its own common and playback groups, while preview and preference
 * delegate to VersionStandard. Common hides help and the top login logo but turns on the custom
 * login background, and playback hides the playback tab.
 */
package com.prirotor.mdvr.direct.versions;

public class VersionC3V extends VersionStandard{
    @Override
    public ICommon getCommon() {
        return new Common();
    }

    @Override
    public IPreview getPreview() {
        return super.getPreview();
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

        /**
         * Returning true selects the custom login background, which pairs with the hidden top logo
         * above.
         */
        @Override
        public boolean showCustomLoginBackground() {
            return true;
        }

    }

    public static class Playback extends VersionStandard.Playback{
        @Override
        public boolean showPlaybackTab() {
            return false;
        }
    }

    public static class Preference extends VersionStandard.Preference{
    }
}
