/*
 * Supports a serial-port configuration screen. It checks whether the three base-info values
 * (engine type, GDS version, OBD version) are all empty or all set, saves serial text to a file
 * named by baud rate and port, appends timestamped lines to a log view, and starts the SDK's
 * asynchronous info queries. The query results are passed in to parseJSON, which stores each value
 * in the app-wide GdsBaseInfo held by MyApp and posts a Message with one of the UPDATA codes and a
 * Bundle to the Handler given at construction.
 */
package com.prirotor.mdvr.direct.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSToolSDK;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.EngineTypeCode;
import com.prirotor.mdvr.direct.entity.GdsBaseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 用于串口配置界面的管理设计抽离
 */
public class BaseUtils {

    /**
     * Message.what codes that parseJSON posts for GDS version, OBD version and engine type
     * updates.
     */
    public static final int UPDATA_SystemVersion = 0x25;
    public static final int UPDATA_OBDVersion = 0x26;
    public static final int UPDATA_EngineType = 0x27;


    /**
     * Source of the shared GdsBaseInfo that parseJSON writes into.
     */
    private MyApp mMyApp;
    /**
     * Receives every update message; it handles them on its own Looper thread.
     */
    private Handler mHandler;

    public BaseUtils(MyApp myApp, Handler handler) {
        this.mMyApp = myApp;
        this.mHandler = handler;
    }

    /**
     *  验证 软件版本、设备版本、引擎类型 是否全部为null
     * */
    public boolean verifyBaseInfoIsAllEmpty(GdsBaseInfo gdsBaseInfo){
        // A partly filled record returns false here and also false from verifyBaseInfoIsAllValue.
        if (gdsBaseInfo.getEngineType() == null
                && gdsBaseInfo.getGdsVersion() == null
                && gdsBaseInfo.getObdVersion() == null){
            return true;
        }
        return false;
    }

    /**
     *  验证 软件版本、设备版本、引擎类型 是否全部有值
     * */
    public boolean verifyBaseInfoIsAllValue(GdsBaseInfo gdsBaseInfo){
        if (gdsBaseInfo.getEngineType() != null
                && gdsBaseInfo.getGdsVersion() != null
                && gdsBaseInfo.getObdVersion() != null){
            return true;
        }
        return false;
    }

    /**
     *  写入串口内容到文件中
     * */
    public boolean writeSerialPortMessage(Activity activity, String baudRate, String port, String message){
        boolean isSaveSuccess = false;
        // Without mounted external storage nothing is written; a toast is shown and false
        // returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            // Example: baud "9600" and port "ttyS1" give the file 9600_ttyS1.txt in the serial log
            // directory.
            String savePortName = baudRate + "_"+ port;
            File file = new File(Constant.SERIALPORT_LOG_FILE_PATH + savePortName + ".txt");
            try
            {
                if (!file.exists())
                {
                    File dir = new File(file.getParent());
                    dir.mkdirs();
                    file.createNewFile();
                }
                // The stream is opened without append, so each call replaces the file's content;
                // any exception during create or write makes the result false.
                FileOutputStream outStream = new FileOutputStream(file);
                outStream.write(message.getBytes());
                outStream.close();
                isSaveSuccess = true;
            } catch (Exception e) {
                isSaveSuccess = false;
            }
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "SD卡不存在", Toast.LENGTH_SHORT).show();
            isSaveSuccess = false;
        }
        return isSaveSuccess;
    }

    /**
     *  刷新textView内容
     * */
    public void refreshLogView(TextView view, String msg){
        view.append(msg + "  " + FormatDateUtil.fromDate(new Date()) + "\r\n");
        // Content height is estimated as line count times line height; when it exceeds the view,
        // it scrolls so the last line sits at the bottom. Example: 30 lines of 20 px in a 400 px
        // view scroll to y=200.
        int offset = view.getLineCount() * view.getLineHeight();
        if(offset > view.getHeight()){
            view.scrollTo(0, offset-view.getHeight());
        }

    }

    /**
     *  sdk接口查询基本信息
     * */
    public void queryBaseInfo(GDSToolSDK gdsToolSDK, GDSCallBack gdsCallBack){
        // The first four queries are asynchronous and report through gdsCallBack; the
        // network-parameter call is made without the callback.
        gdsToolSDK.GetSystemDateAsync(gdsCallBack);
        gdsToolSDK.GetGDSVersionAsync(gdsCallBack);
        gdsToolSDK.GetOBDVersionAsync(gdsCallBack);
        gdsToolSDK.GetEngineTypeAsync(gdsCallBack);
        gdsToolSDK.GetGDSNetWorkParam();
    }

    /**
     *  解析 sdk接口返回json,并更新软件版本，设备版本，引擎类型
     * */
    public void parseJSON(JSONObject json, int type) throws JSONException {
        // type is the SDK result code: 0x11 engine type, 0x0B OBD version, 0x04 GDS version. Other
        // codes, and results missing the expected key, change nothing and post nothing.
        switch (type){
            // 获取引擎类型
            case 0x11:
                if (json.has("type")){

                    int value = json.getInt("type");
                    // If the code has no name (null or empty), the raw number is stored and sent
                    // instead; an unnamed code 7 becomes "7".
                    String engine = EngineTypeCode.parseValue(value);
                    if (null == engine || "".equals(engine)){
                        mMyApp.getmGdsBaseInfo().setEngineType(String.valueOf(value));
                        engine = String.valueOf(value);
                    }else {
                        mMyApp.getmGdsBaseInfo().setEngineType(engine);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("engineType",engine);
                    sendHandlerMessage(bundle, UPDATA_EngineType);
                }

                break;
            // 获取OBD版本号
            case 0x0B:
                if (json.has("dataVersion")){

                    Bundle bundle = new Bundle();

                    mMyApp.getmGdsBaseInfo().setObdVersion(json.getString("dataVersion"));
                    bundle.putString("obdVersion",json.getString("dataVersion"));

                    sendHandlerMessage(bundle, UPDATA_OBDVersion);
                }
                break;

            // 获取GDS版本
            case 0x04:

                if (json.has("version")){
                    String version = json.getString("version");
                    mMyApp.getmGdsBaseInfo().setGdsVersion(version);
                    Bundle bundle = new Bundle();
                    bundle.putString("version",version);
                    sendHandlerMessage(bundle, UPDATA_SystemVersion);
                }

                break;
            default:
                break;
        }
    }


    private void sendHandlerMessage(Bundle bundle, int type){
        // obtainMessage takes a pooled Message already targeted at mHandler.
        Message message = mHandler.obtainMessage();
        message.what = type;
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

}
