/*
 * Fixed default settings for the scanner, held as static constants: which barcode families to
 * decode, the product search and country option, beep and vibration feedback, front light mode,
 * bulk and history behaviour, and camera tuning switches. The switches are boxed Boolean objects
 * rather than primitives, and the light mode is a string, so all of them can stand in for stored
 * preference values.
 */
package com.google.zxing.client.android;

import com.google.zxing.client.android.camera.FrontLightMode;

public class Contant {
    /* Product Mode */
    public static final Boolean KEY_DECODE_1D_PRODUCT = true;
    public static final Boolean KEY_DECODE_1D_INDUSTRIAL = true;
    public static final Boolean KEY_DECODE_QR = true;
    public static final Boolean KEY_DECODE_DATA_MATRIX = true;
    public static final Boolean KEY_DECODE_AZTEC = true;
    public static final Boolean KEY_DECODE_PDF417 = true;
    public static final Boolean KEY_CUSTOM_PRODUCT_SEARCH = true;
    /* Other Options */
    public static final String KEY_SEARCH_COUNTRY = "-";
    public static final Boolean KEY_PLAY_BEEP = true;
    public static final Boolean KEY_VIBRATE = false;
    /**
     * Kept as the text that toString gives for the OFF constant, not as the enum itself.
     */
    public static final String KEY_FRONT_LIGHT_MODE = FrontLightMode.OFF.toString();
    public static final Boolean KEY_BULK_MODE = true;
    public static final Boolean KEY_REMEMBER_DUPLICATES = true;
    public static final Boolean KEY_ENABLE_HISTORY = true;
    public static final Boolean KEY_SUPPLEMENTAL = true;
    public static final Boolean KEY_AUTO_FOCUS = true;
    public static final Boolean KEY_INVERT_SCAN = false;
    /**
     * These five DISABLE switches are true, so by their naming each of those camera features
     * starts switched off.
     */
    public static final Boolean KEY_DISABLE_AUTO_ORIENTATION = true;
    public static final Boolean KEY_DISABLE_CONTINUOUS_FOCUS = true;
    public static final Boolean KEY_DISABLE_EXPOSURE = true;
    public static final Boolean KEY_DISABLE_METERING = true;
    public static final Boolean KEY_DISABLE_BARCODE_SCENE_MODE = true;
}
