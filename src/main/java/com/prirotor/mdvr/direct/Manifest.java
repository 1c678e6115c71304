/*
 * Exposes the app's custom permission name as Manifest.permission.JPUSH_MESSAGE for code to
 * reference.
 */
package com.prirotor.mdvr.direct;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.prirotor.mdvr.direct.permission.JPUSH_MESSAGE";
    }
}
