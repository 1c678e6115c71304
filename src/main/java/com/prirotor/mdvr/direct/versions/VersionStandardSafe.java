/*
 * Variant of VersionStandard that differs only in returning true from useSafePlatformLogin. Each
 * getter is overridden to return this class's nested subclasses; three of those add nothing, so
 * their flags match the standard defaults exactly.
 */
package com.prirotor.mdvr.direct.versions;

public class VersionStandardSafe extends VersionStandard {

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

    public static class Preference extends VersionStandard.Preference{

    }

    public static class Playback extends VersionStandard.Playback{


    }

    public static class Preview extends VersionStandard.Preview{


    }

    public static class Common extends VersionStandard.Common {

        @Override
        public boolean useSafePlatformLogin() {
            return true;
        }
    }
}
