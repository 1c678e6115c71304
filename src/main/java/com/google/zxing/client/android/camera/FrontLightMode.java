package com.google.zxing.client.android.camera;

/**
 * How the scanner uses the camera's front light; the scanner's default (Contant) keeps it off.
 */
public enum FrontLightMode {
    /** The light stays off. */
    OFF
}
