/*
 * Static entry point that hands out the flag groups of one shared IVersion. The field starts as a
 * VersionStandard and this class never reassigns it, so each accessor forwards to that object.
 */
package com.prirotor.mdvr.direct.versions;

public class VersionHolder {

    private static IVersion currentVersion = new VersionStandard();

    public static IVersion getCurrentVersion() {
        return currentVersion;
    }

    public static IVersion.ICommon getCommon() {
        return currentVersion.getCommon();
    }

    public static IVersion.IPreview getPreview() {
        return currentVersion.getPreview();
    }


    public static IVersion.IPlayback getPlayback() {
        return currentVersion.getPlayback();
    }

    public static IVersion.IPreference getPreference() {
        // The preference group is taken from the version's getProfile.
        return currentVersion.getProfile();
    }
}
