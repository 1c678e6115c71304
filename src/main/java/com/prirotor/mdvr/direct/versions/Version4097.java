/*
 * Configures the 4097 build, whose common group differs from VersionStandard's only in hiding the
 * top login logo. getPreview, getPlayback and getProfile delegate to super and return
 * VersionStandard's groups.
 */
package com.prirotor.mdvr.direct.versions;

@SuppressWarnings({"WeakerAccess"})
public class Version4097 extends VersionStandard {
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
        return super.getPlayback();
    }

    @Override
    public IPreference getProfile() {
        return super.getProfile();
    }

    public static class Preview extends VersionStandard.Preview{

    }

    // Only the top login logo is hidden; every other common flag keeps the standard answer.
    public static class Common extends VersionStandard.Common {
        @Override
        public boolean showLoginPageTopLogo() {
            return false;
        }
    }

    public static class Playback extends VersionStandard.Playback{

    }

    public static class Preference extends VersionStandard.Preference{

    }
}
