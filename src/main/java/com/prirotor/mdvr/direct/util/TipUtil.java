/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 提示类
 */

public class TipUtil {
    public static void vibrate(Context context , long milliseconds){
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

}
