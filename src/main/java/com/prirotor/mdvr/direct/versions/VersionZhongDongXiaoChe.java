/*
 * Variant of VersionStandard that turns on two others-tab flags, C28 camera config and the exports
 * flag, and otherwise keeps the standard answers. Each getter returns this class's nested
 * subclass, and the preference, playback and preview subclasses are empty.
 */
package com.prirotor.mdvr.direct.versions;

public class VersionZhongDongXiaoChe extends VersionStandard {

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
        public boolean showOthersC28CameraConfig() {
            return true;
        }

        @Override
        public boolean showOthersZdxcExports() {
            return true;
        }
    }
}
