/*
 * Runs as an Android service that is registered with BaseBiz as a listener for device callbacks
 * between onCreate and onDestroy. Only receiveParameter acts on a callback. For the DEVFAULTUPLOAD
 * key, it stores the JSON text in the MyApp application object and rewrites Previous_Fault.txt
 * under Constant.SAVE_FAULT_FILES_PATH. Every other callback returns 0 without using its
 * arguments. Binding yields an empty binder, so clients gain no methods from it.
 */
package com.prirotor.mdvr.direct;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ixnovia.net.AccInfo;
import com.ixnovia.net.AccelInfo;
import com.ixnovia.net.IOInfo;
import com.ixnovia.net.IRegisterIOTCListener;
import com.ixnovia.net.OBDInfo;
import com.ixnovia.net.PBInfo;
import com.ixnovia.net.PluseInfo;
import com.ixnovia.net.PunchCardInfo;
import com.ixnovia.net.SensorInfo;
import com.ixnovia.net.SimpleGPSInfo;
import com.ixnovia.net.StateInfo;
import com.ixnovia.net.X6Info;
import com.seldetor.BlackBox.BlackBoxAccelFrame;
import com.seldetor.BlackBox.BlackBoxAlarmFrame;
import com.seldetor.BlackBox.BlackBoxGpsFrame;
import com.seldetor.BlackBox.BlackBoxStateFrame;
import com.garritix.video.view.biz.BaseBiz;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.FileUtils;

public class MainTainService extends Service implements IRegisterIOTCListener {
    private static final String TAG = "MainTainService";

    /**
     * Has no methods, so a bound client gets only a bare Binder handle.
     */
    public class MyBinder extends Binder {

    }

    /**
     * Android creates services through a no-argument constructor, which is declared below so the
     * system can create it from a service declaration.
     */
    public MainTainService(MainActivity mainActivity) {
    }

    public MainTainService() {
    }

    @Override
    public void onCreate() {
        // Registration here and unregistration in onDestroy mark the span in which this service is
        // listed with BaseBiz.
        BaseBiz.registerIOTCListener(MainTainService.this);

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        BaseBiz.unregisterIOTCListener(MainTainService.this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Creates a new binder on every call. Android normally calls onBind once per intent and
        // reuses the result for later binds.
        return new MyBinder();
    }

    @Override
    public int receiveAccelerateInfo(AccelInfo arg0) {
        return 0;
    }

    @Override
    public int receiveBlackBoxAccelFrame(int arg0, BlackBoxAccelFrame[] arg1) {
        return 0;
    }

    @Override
    public int receiveBlackBoxAlarmFrame(int arg0, BlackBoxAlarmFrame[] arg1) {
        return 0;
    }

    @Override
    public int receiveBlackBoxGpsFrame(int arg0, BlackBoxGpsFrame[] arg1) {
        return 0;
    }

    @Override
    public int receiveBlackBoxStateFrame(int arg0, BlackBoxStateFrame[] arg1) {
        return 0;
    }

    @Override
    public int receiveChnConfigInfo(int arg0, String[] arg1) {
        return 0;
    }

    @Override
    public int receiveEventStatusInfo(int arg0, int arg1, int arg2,
                                      String arg3) {
        return 0;
    }

    @Override
    public int receiveFrameData(int arg0, int arg1, int arg2, int arg3,
                                int arg4, long arg5) {
        return 0;
    }

    @Override
    public int receiveGPSInfo(SimpleGPSInfo arg0) {
        return 0;
    }

    @Override
    public int receiveHearbeatInfo(int arg0) {
        return 0;
    }

    @Override
    public int receiveIOStatusInfo(IOInfo[] arg0, AccInfo arg1, PluseInfo arg2) {
        return 0;
    }

    @Override
    public int receiveMediaTaskStop(String arg0) {
        return 0;
    }

    @Override
    public int receiveOBDInfo(OBDInfo arg0) {
        return 0;
    }

    @Override
    public int receivePBInfo(PBInfo arg0) {
        return 0;
    }

    @Override
    public int receiveParameter(String arg0, String mJsonString) {
        // Logs every parameter key and its full JSON text at error level, not only fault uploads.
        Log.e(TAG, "arg0=" + arg0 + "\nmJsonString=" + mJsonString);
        // The cast works only if the app's Application class is MyApp; otherwise it throws
        // ClassCastException.
        MyApp myApp = (MyApp) getApplication();
        // compareTo returning 0 means an exact, case-sensitive match. A null arg0 throws
        // NullPointerException here.
        if (arg0.compareTo("DEVFAULTUPLOAD") == 0) {
            Log.e(TAG, mJsonString);
            // The JSON goes to MyApp before any file step runs, so the in-memory copy is set even
            // if a later storage call fails.
            myApp.setDevVerifyJsonString(mJsonString);
            FileUtils.createFile(Constant.SAVE_FAULT_FILES_PATH);
            // Deleting first and then writing leaves the file holding only the latest upload. The
            // path joins the folder constant directly to the file name, so the constant must end
            // with a separator.
            FileUtils.deleteFile(Constant.SAVE_FAULT_FILES_PATH + "Previous_Fault.txt");
            FileUtils.stringWriteInFile(mJsonString, Constant.SAVE_FAULT_FILES_PATH + "Previous_Fault.txt");
        }
        // Returns 0 whether or not the key matched.
        return 0;
    }

    @Override
    public int receivePlaybackInfo(String arg0, int arg1, String arg2) {
        return 0;
    }

    @Override
    public int receiveProxyMsgData(byte[] arg0, int arg1) {
        return 0;
    }

    @Override
    public int receivePunchCardInfo(PunchCardInfo arg0) {
        return 0;
    }

    @Override
    public int receiveSensorInfo(SensorInfo arg0) {
        return 0;
    }

    @Override
    public int receiveSessionInfo(int arg0, int arg1, String arg2) {
        return 0;
    }

    @Override
    public int receiveStateInfo(StateInfo arg0) {
        return 0;
    }

    @Override
    public int receiveTransData(byte[] arg0, int arg1) {
        return 0;
    }

    @Override
    public int receiveX6Info(X6Info arg0) {
        return 0;
    }

    @Override
    public int receiveUploadInfo(String arg0) {
        return 0;
    }
}
