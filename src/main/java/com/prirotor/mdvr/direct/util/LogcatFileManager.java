package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.util.Log;

import com.prirotor.mdvr.direct.common.Constant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the app's logcat into a file that the launcher can then share: start returns the file's
 * path (also kept in Constant.LogFileRecordingPath), stop ends the recording.
 */
public class LogcatFileManager {

    private static final String TAG = "LogcatFileManager";
    private static final LogcatFileManager INSTANCE = new LogcatFileManager();

    private Process mLogcatProcess;

    private LogcatFileManager() {
    }

    public static LogcatFileManager getInstance() {
        return INSTANCE;
    }

    public String startLogcatManager(Context context) {
        // Stop any running recording first, so only one logcat process writes at a time.
        stopLogcatManager();
        File folder = new File(context.getExternalFilesDir(null), "Logcat");
        // Result ignored; if the folder cannot be made, logcat fails to write the file.
        folder.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, "logcat_" + time + ".log");
        // Set before logcat starts, so the path is returned even when starting fails and the file
        // may not exist.
        Constant.LogFileRecordingPath = file.getAbsolutePath();
        try {
            // "-v time" stamps each line; "-f" has logcat write the file itself until the process
            // is destroyed.
            mLogcatProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "-f", file.getAbsolutePath()});
        } catch (IOException e) {
            Log.e(TAG, "startLogcatManager: " + e.getMessage());
        }
        return Constant.LogFileRecordingPath;
    }

    public void stopLogcatManager() {
        if (mLogcatProcess != null) {
            // Ends the recording; the file keeps what was written so far.
            mLogcatProcess.destroy();
            mLogcatProcess = null;
        }
    }
}
