/*
 * Listens for RMNetSDK device messages through one static callback, added by init and removed by
 * uninit. The callback first reacts to online and offline message types, then reads the payload as
 * UTF-8 JSON. It dispatches on the KEY field, or on OPERATION for PARSTATE. Each handled payload
 * is turned into entities with Gson, then posted on EventBus (some as sticky events), cached in
 * app-wide singletons or written to a file. A static counter that persists across messages tracks
 * consecutive GPS uploads that carry no location data.
 */
package com.prirotor.mdvr.direct;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.RecordStatusEntity;
import com.seldetor.video.entity.SwitchChannelCameraResultEntity;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.IconView;
import com.socks.library.KLog;
import com.symetia.ibase.entity.ElectronicLockState;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.calibrate.bsd_side.RemoteDevice;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.CameraStatusEntity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.LoadSensorEntity;
import com.prirotor.mdvr.direct.entity.LostRectResultEntity;
import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.prirotor.mdvr.direct.entity.P2VersionEntity;
import com.prirotor.mdvr.direct.entity.SatelliteInfo;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.PBMManager;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantRegister {
    /**
     * Counts GPS uploads in a row that had none of SI, DT1 or FMT. It is reset to 0 by an SI
     * message or once it reaches 3.
     */
    private static int noLocationInfoCount = 0;
    private static STNetDeviceCallback mSTNetDeviceCallback = (stNetDevMsgType, data, dataLen, netParam)-> {
        // Message types are compared by getValue. Online and offline both fall through to payload
        // parsing below, so a status message can still carry JSON.
        if (stNetDevMsgType.getValue() == STNetDevMsgType.NMSG_DEV_ONLINE.getValue()) {
            MainActivity.setNetDevMsgType(stNetDevMsgType);
            KLog.e("ai", "MainActivity.deviceMsgCallback() device online");
        } else if (stNetDevMsgType.getValue() == STNetDevMsgType.NMSG_DEV_OFFLINE.getValue()) {
            KLog.e("ai", "MainActivity.deviceMsgCallback() device offline");
            EventBus.getDefault().post(new MessageEvent.OfflineEvent());
        }
        // A null payload ends handling here, after any online or offline reaction has already
        // happened.
        if (data == null){
            return;
        }

        String json = new String(data,0,data.length,Charset.forName("utf-8"));
        Log.d("debug","stNetDevMsgType is " + stNetDevMsgType.getValue() + " "+ json);
        if (TextUtils.isEmpty(json)){
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only payloads that carry KEY or OPERATION continue.
            if (!jsonObject.has("KEY")
                    && !jsonObject.has("OPERATION")
                    && !json.equals("null")){
                return;
            }

            // Both fields default to an empty string, and every comparison puts the literal first,
            // so absent fields never cause a NullPointerException. All branches form one else-if
            // chain, so a payload matching a KEY branch is never checked for the PARSTATE
            // operation.
            String key = "";
            if (jsonObject.has("KEY")) {
                key = jsonObject.getString("KEY");
            }
            String operation = "";
            if (jsonObject.has("OPERATION")) {
                operation = jsonObject.getString("OPERATION");
            }
            if ("SENDRECORDSTATUS".equals(key)){
                //录像状态
                String param = jsonObject.getString("PARAM");
                // The status is cached in GlobalDataUtils and also posted as sticky, so
                // subscribers that register later still receive the latest value.
                RecordStatusEntity recordStatusEntity = new Gson().fromJson(param, RecordStatusEntity.class);
                GlobalDataUtils.getInstance().setRecordStatusEntity(recordStatusEntity);
                EventBus.getDefault().postSticky(new MessageEvent.RecordStatus(recordStatusEntity));

            }else if ("DEVINFOCHANGEUPLOAD".equals(key)){
                String param = jsonObject.getString("PARAM");
                // An empty PARAM, or the literal text null, ends handling before the object parse.
                if (TextUtils.isEmpty(param) || "null".equals(param) ){
                    return;
                }
                JSONObject object = new JSONObject(param);
                // Only the first present sub-key in the order CHNSIG, CAMS, LOAD, ELECLOCK, RDM,
                // DEVSERIAL is handled. LOAD and ELECLOCK are posted as sticky; the others are
                // not.
                if (object.has("CHNSIG")){
                    SwitchChannelCameraResultEntity entity = new Gson().fromJson(param, SwitchChannelCameraResultEntity.class);
                    EventBus.getDefault().post(entity);
                } else if (object.has("CAMS")) {
                    Type type = new TypeToken<List<CameraStatusEntity>>() {}.getType();
                    List<CameraStatusEntity> cameraStatus = new Gson().fromJson(object.getJSONArray("CAMS").toString(), type);
                    for (int i = 0; i < cameraStatus.size(); i++) {
                        CameraStatusEntity status = cameraStatus.get(i);
                        if (status == null) {
                            continue;
                        }
                        if ("ADAS".equals(status.getName())) {

                        } else if ("DSM".equals(status.getName())) {

                        }
                    }
                } else if (object.has("LOAD")) {
                    LoadSensorEntity entity = new Gson().fromJson(object.getJSONObject("LOAD").toString(), LoadSensorEntity.class);
                    EventBus.getDefault().postSticky(entity);
                } else if (object.has("ELECLOCK")) {
                    ElectronicLockState state = new Gson().fromJson(object.getJSONObject("ELECLOCK").toString(), ElectronicLockState.class);
                    EventBus.getDefault().postSticky(state);
                } else if (object.has("RDM")) {
                    Type type = new TypeToken<ArrayList<RemoteDevice>>(){}.getType();
                    ArrayList<RemoteDevice> remoteDeviceList = new Gson().fromJson(object.getJSONArray("RDM").toString(), type);
                    EventBus.getDefault().post(new MessageEvent.ReceiveRemoteDeviceList(remoteDeviceList));
                } else if (object.has("DEVSERIAL")) {
                    EventBus.getDefault().post(new MessageEvent.DevSerialEvent());
                }

                // This check runs after any of the sub-key branches above. The whole PARAM is
                // stored as a P2VersionEntity only when it has a RESPONSE object containing P2I.
                if (!object.has("RESPONSE")){
                    return;
                }
                if (!object.getJSONObject("RESPONSE").has("P2I")){
                    return;
                }
                MyApp.newInstance().setP2VersionEntity(new Gson().fromJson(param, P2VersionEntity.class));

            }else if ("DEVFAULTUPLOAD".equals(key)){
                //故障信息
                String devVerifyJsonString = jsonObject.getString("PARAM");
                MyApp.newInstance().setDevVerifyJsonString(devVerifyJsonString);
                // The fault text is kept in MyApp and on disk. The old Previous_Fault.txt is
                // deleted first, so the file holds only the latest upload.
                FileUtils.createFile(Constant.SAVE_FAULT_FILES_PATH);
                FileUtils.deleteFile(Constant.SAVE_FAULT_FILES_PATH + "Previous_Fault.txt");
                FileUtils.stringWriteInFile(devVerifyJsonString, Constant.SAVE_FAULT_FILES_PATH + "Previous_Fault.txt");
            } else if ("PARSTATE".equals(operation)) {
                KLog.e("ai", "PARSTATE  receive param");
                JSONObject jsonObject1 = jsonObject.getJSONObject("PARAMETER");
                LostRectResultEntity entity = new Gson().fromJson(jsonObject1.toString(), LostRectResultEntity.class);
                List<IconView.ColorRect> list = new ArrayList<>();
                // The resolution code selects the frame size passed with every rectangle. For
                // example, code 6 gives 1280 by 720, and any code outside 0 to 9 gives 0 by 0.
                int resolutionType = entity.getResolutionType();
                int height = getHeight(resolutionType);
                int width = getWidth(resolutionType);
                // Passenger rectangles are added first and goods rectangles after, each with its
                // own color constant. They are posted together under the entity's channel.
                for (LostRectResultEntity.RectEntity rectEntity : entity.getPassenegerRects()) {
                    list.add(new IconView.ColorRect(0xFF00FF00, rectEntity.x, rectEntity.y, rectEntity.width, rectEntity.height, width, height));
                }
                for (LostRectResultEntity.RectEntity rectEntity : entity.getGoodsRects()) {
                    list.add(new IconView.ColorRect(0xFFFF0000, rectEntity.x, rectEntity.y, rectEntity.width, rectEntity.height, width, height));
                }
                EventBus.getDefault().post(new MsgEvent.LostRactMsg(entity.getChannel(), list));
            } else if ("UPLOADGPSINFO".equals(key)) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("PARAM");
                // Example: three uploads in a row without SI, DT1 or FMT take the counter to 1, 2,
                // then 3. At 3 an empty satellite list is posted and the counter returns to 0. DT1
                // and FMT uploads leave the counter unchanged.
                if (jsonObject1.has("SI")) {
                    noLocationInfoCount = 0;
                    KLog.e("ai", "location info: has SI, count=" + noLocationInfoCount);
                    Type type = new TypeToken<List<SatelliteInfo>>(){}.getType();
                    List<SatelliteInfo> satelliteInfoList = (List<SatelliteInfo>) new Gson().fromJson(jsonObject1.getJSONArray("SI").toString(), type);
                    EventBus.getDefault().post(new MessageEvent.ReceiveSatelliteInfoList(satelliteInfoList));
                } else if (jsonObject1.has("DT1")) {
                    EventBus.getDefault().post(new MessageEvent.ReceiveDT1());
                } else if (jsonObject1.has("FMT")) {
                    // FMT payloads are handed whole to PBMManager instead of being posted.
                    PBMManager.getInstance().initData(jsonObject1);
                } else {
                    noLocationInfoCount++;
                    if (noLocationInfoCount >= 3) {
                        noLocationInfoCount = 0;
                        EventBus.getDefault().post(new MessageEvent.ReceiveSatelliteInfoList(new ArrayList<SatelliteInfo>()));
                    }
                }
            } else if ("UPEVENTSTATUS".equals(key)) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("PARAM");
                // A calibrate status event is posted only when PARAM holds TSAVM with a STATUS
                // field; other UPEVENTSTATUS payloads are ignored.
                if (jsonObject1.has("TSAVM")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("TSAVM");
                    if (jsonObject2.has("STATUS")) {
                        int status = jsonObject2.getInt("STATUS");
                        Log.i("AVM", "ConstantRegister: avm calibrate status  = " + status);
                        EventBus.getDefault().post(new MessageEvent.AVMCalibrateStatus(status));
                    }
                }
            }

        } catch (JSONException e) {
            // Any JSONException, for example from a required field that is missing, stops the
            // current message and goes to the SDK's ExceptionHandler.
            ExceptionHandler.INSTANCE.handle(e);
        }
    };

    /**
     * init and uninit register and remove the same static instance, so uninit undoes an earlier
     * init.
     */
    public static void init() {
        RMNetSDK.registerDevMsgCallback(mSTNetDeviceCallback);
    }

    public static void uninit() {
        RMNetSDK.unregisterDevMsgCallback(mSTNetDeviceCallback);
    }

    /**
     * Maps a resolution code to a frame height. Codes 0 and 1 share 144, codes 3 to 5 share 288,
     * and unlisted codes return 0.
     */
    private static int getHeight(int video_res) {
        int height = 0;
        switch (video_res) {
            case 0:
            case 1:
                height = 144;
                break;
            case 2:
                height = 240;
                break;
            case 3:
                height = 288;
                break;
            case 4:
                height = 288;
                break;
            case 5:
                height = 288;
                break;
            case 6:
                height = 720;
                break;
            case 7:
                height = 1086;
                break;
            case 8:
                height = 576;
                break;
            case 9:
                height = 1920;
                break;
        }
        return height;
    }

    /**
     * Width counterpart of getHeight: each code from 0 to 9 has its own width, and unlisted codes
     * return 0.
     */
    private static int getWidth(int video_res) {
        int width = 0;
        switch (video_res) {
            case 0:
                width = 176;
                break;
            case 1:
                width = 232;
                break;
            case 2:
                width = 320;
                break;
            case 3:
                width = 352;
                break;
            case 4:
                width = 464;
                break;
            case 5:
                width = 704;
                break;
            case 6:
                width = 1280;
                break;
            case 7:
                width = 1920;
                break;
            case 8:
                width = 2048;
                break;
            case 9:
                width = 2592;
                break;
        }
        return width;
    }
}
