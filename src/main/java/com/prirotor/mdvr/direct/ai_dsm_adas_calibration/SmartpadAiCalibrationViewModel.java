/*
 * Reads and writes device settings for the AI calibration screens, such as per-channel IPC modes,
 * ADAS height and driver position, IO and speed alarms, camera flip data, user type, storage
 * passwords and one PIS flag. Each getter builds a JSON request with MODULE CONFIGMODEL, OPERATION
 * GET and a PARAMETER object whose MDVR path ends in a "?" value. It passes the request to
 * GeneralImpl.getMDVRConfig and parses the reply from the same path. Setters send a bare MDVR
 * object to setMDVRConfig. Work runs on the executor in Constant.mSingleExecutorServiceToGetConfig
 * (storage calls use new threads), and results reach the UI only through the MutableLiveData
 * fields. Some setters need a getter to have run first: channel edits rely on the static
 * mOriginIPCModeBeans list filled by getIPCConfig, savePCA on the static cameraArray filled by
 * getPCAExtra, and setSpeedConfig on config filled by getSpeedAlarmTriggerSource.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.entity.MdvrInfo;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.BaseViewModel;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.entity.AdasHeightEntity;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.entity.AdasHeightEntityN9M20;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.entity.SpeedAlarmConfig;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.IOAlarmSettingEntity;
import com.prirotor.mdvr.direct.entity.StoragePasswordEntity;
import com.prirotor.mdvr.direct.maintenance.IPCModeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model whose public methods start background requests and return at once; observers read
 * outcomes from the LiveData fields below, and failures go to ExceptionHandler, sometimes with a
 * fallback value posted as well.
 */
public class SmartpadAiCalibrationViewModel extends BaseViewModel {

    /**
     * Each get field carries a parsed value and each set field carries the Integer code returned
     * by setMDVRConfig; every post uses postValue, so they may be filled from background threads.
     */
    public MutableLiveData<Integer> liveData_getDebugMode = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_SetDebugModeResult = new MutableLiveData<>();
    public MutableLiveData<AdasHeightEntity> liveData_getAdasHeigth = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setAdasHeigthResult = new MutableLiveData<>();
    public MutableLiveData<List<IOAlarmSettingEntity>> liveData_queryIOConfig = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setIOConfigResult = new MutableLiveData<>();
    public MutableLiveData<SpeedAlarmConfig> liveData_getSpeedConfig = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setSpeedConfigResult = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_getDsmCameraPositionResult = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setDsmCameraPositionResult = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_getCL29M_channel = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setCL29M_config = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_getAdasDriverPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setAdasDriverPosition = new MutableLiveData<>();
    /**
     * Receives 0 when reading the ADAS height or the ADAS driver position fails, including a reply
     * that lacks the expected keys.
     */
    public MutableLiveData<Integer> liveData_onError = new MutableLiveData<>();
    /**
     * Posted true once PCAE or PCA camera data has been stored in GlobalDataUtils, and false only
     * when the PCA fallback read also fails.
     */
    public MutableLiveData<Boolean> mLiveData_getPacComplete = new MutableLiveData<>();
    public MutableLiveData<Integer> xiaoCheGotUserType = new MutableLiveData<>();

    public MutableLiveData<StorageInfoEntity> mLiveData_getStorageEntity = new MutableLiveData<>();
    public MutableLiveData<List<StoragePasswordEntity>> mLiveData_getStoragePassword = new MutableLiveData<>();
    public MutableLiveData<String> mLiveData_getStoragePasswordErrorTip = new MutableLiveData<>();

    //粤标通勤参数获取和设置
    public MutableLiveData<Integer> mLiveData_getYueBiaoParamChecked = new MutableLiveData<>();
    public MutableLiveData<Integer> mLiveData_setueBiaoParamChecked = new MutableLiveData<>();

    /**
     * Both index accessors return the constant 0, so callers using them address the first element
     * of the IPC list.
     */
    public int getAdasChannelIndex(){
        return 0;
    }
    public int getDsmChannelIndex(){
        return 0;
    }
    /**
     * Singleton gateway to the device; every config read and write in this class goes through it.
     */
    private GeneralImpl mBiz = GeneralImpl.getInstance();
    public SmartpadAiCalibrationViewModel(Application application) {
        super(application);
    }
    /**
     * Fire-and-forget form of setDebugModeObservable; the device's result code goes to
     * liveData_SetDebugModeResult and errors only reach the handler.
     */
    public void setDebugMode(int channel, int debugMode){
         setDebugModeObservable(channel, debugMode).subscribe(integer -> {
             liveData_SetDebugModeResult.postValue(integer);
         },e->{
             ExceptionHandler.INSTANCE.handle(e);
         });
    }

    /**
     * Needs getIPCConfig to have filled mOriginIPCModeBeans with more than channel entries;
     * otherwise get throws inside the callable and the error goes to the subscriber's error path.
     */
    public Observable<Integer> setDebugModeObservable(int channel, int debugMode){
        return Observable.fromCallable(() -> {

            byte[] bytes = new byte[new Long(4096).intValue()];
            JSONObject jsonObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();

            // Edits the cached bean in place, so the static list keeps the new OPM after this call
            // and any later restoreAllIPCdebugMode sends this value, not the one first read.
            mOriginIPCModeBeans.get(channel).setOPM(debugMode);
            Gson gson = new Gson();
            // The full list is sent, not just the changed channel; for two channels with OPM 0 and
            // channel 1 set to 2, IPCCTR goes out as [OPM 0, OPM 2].
            String listStr = gson.toJson(mOriginIPCModeBeans);
            // Gson's text is parsed back into an org.json array so it nests as a real JSON array
            // under IPCCTR instead of as a quoted string.
            JSONArray jsonArray = new JSONArray(listStr);
            KLog.json("debug", listStr.toString());
            try {
                json2.put("IPCCTR", jsonArray);
                json1.put("MDVR", json2);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

            Integer responseData ;
            // Set requests carry only the MDVR object, with no MODULE or OPERATION wrapper like
            // the one getIPCConfig builds.
            responseData = mBiz.setMDVRConfig(json1.toString());

            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));

    }
    /**
     * Same reporting as setDebugMode, but every channel receives the same OPM.
     */
    public void setAllChannelDebugMode(int debugMode){
        setAllChannelDebugModeObservable(debugMode).subscribe(integer -> {
            liveData_SetDebugModeResult.postValue(integer);
        },e->{
            ExceptionHandler.INSTANCE.handle(e);
        });
    }


    public Observable<Integer> setAllChannelDebugModeObservable(int debugMode) {

        // Works on clones so mOriginIPCModeBeans keeps the values read from the device; a cache
        // with OPM 0 and 0 and debugMode 1 sends 1 and 1 while the cache still holds 0 and 0.
        return Observable.fromCallable(() -> {

            byte[] bytes = new byte[new Long(4096).intValue()];
            JSONObject jsonObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();
            List<IPCModeBean> tempList = new ArrayList<>();
            for(IPCModeBean ipcModeBean:mOriginIPCModeBeans){
                IPCModeBean outBean = ipcModeBean.clone();
                outBean.setOPM(debugMode);
                tempList.add(outBean);
            }

            Gson gson = new Gson();
            String listStr = gson.toJson(tempList);
            JSONArray jsonArray = new JSONArray(listStr);
            KLog.json("debug", listStr.toString());
            try {
                json2.put("IPCCTR", jsonArray);
                json1.put("MDVR", json2);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

            Integer responseData ;
            responseData = mBiz.setMDVRConfig(json1.toString());

            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }

    /**
     * Resends the cached list unchanged, undoing setAllChannelDebugMode; channels changed by
     * setDebugMode or setCameraPosition keep their new values because those methods edited the
     * cache itself.
     */
    public Observable<Integer> restoreAllIPCdebugMode() {

        return Observable.fromCallable(() -> {

            byte[] bytes = new byte[new Long(4096).intValue()];
            JSONObject jsonObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();

            Gson gson = new Gson();
            String listStr = gson.toJson(mOriginIPCModeBeans);
            JSONArray jsonArray = new JSONArray(listStr);
            try {
                json2.put("IPCCTR", jsonArray);
                json1.put("MDVR", json2);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

            Integer responseData ;
            responseData = mBiz.setMDVRConfig(json1.toString());

            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }
    /**
     * Reads fresh from the device, which also replaces the static cache, then posts the OPM of the
     * given channel; an index past the list end ends in the error handler.
     */
    public void getIPCDebugMode(int channel){
        getIPCConfig().subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(ipcModeBeans -> ipcModeBeans.get(channel).getOPM()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    liveData_getDebugMode.postValue(integer);
                },e->{
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }
    /**
     * Static, so every instance of this view model shares it; it is empty until the first
     * successful getIPCConfig and is replaced as a whole on each read.
     */
    static List<IPCModeBean> mOriginIPCModeBeans = new ArrayList<>();
    /**
     * Returns the same list object it stores in mOriginIPCModeBeans, so changes a subscriber makes
     * to the beans change the cache too.
     */
    public Observable<List<IPCModeBean>> getIPCConfig() {
        return Observable.fromCallable(() -> {

            byte[] bytes = new byte[new Long(4096).intValue()];
            JSONObject jsonObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            try {
                // The "?" marks the queried key; the reply is read back from the same MDVR.IPCCTR
                // path.
                json2.put("IPCCTR", "?");
                json1.put("MDVR", json2);
                json3.put("MODULE", "CONFIGMODEL");
                json3.put("OPERATION", "GET");
                json3.put("PARAMETER", json1);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            STResponseData responseData;
            responseData = mBiz.getMDVRConfig(json3.toString());
            String result = responseData.getResponseStr();
            KLog.json("debug", result);
            // A reply without MDVR or IPCCTR makes these getters throw; the Observable then
            // errors, and the old cache stays in place because the assignment below is never
            // reached.
            JSONObject jsonRespObject = new JSONObject(result);
            JSONObject jsonWithMac = jsonRespObject.getJSONObject("MDVR");
            JSONArray jsonArrayWithIPCCTR = jsonWithMac.getJSONArray("IPCCTR");
            KLog.json("debug", jsonArrayWithIPCCTR.toString());
            Gson gson = new Gson();
            mOriginIPCModeBeans = gson.fromJson(jsonArrayWithIPCCTR.toString(), new TypeToken<List<IPCModeBean>>() {
            }.getType());

            return mOriginIPCModeBeans;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));


    }

    /**
     * An empty reply posts nothing; malformed JSON or missing MDVR or IAP keys go to the error
     * callback, which also posts 0 to liveData_onError.
     */
    public void getAdasSetupHeight(){
        Observable.fromCallable(() -> {
            byte[] bytes = new byte[new Long(4096).intValue()];
            HashMap<String,Object> parentMap = new HashMap<>();
            HashMap<String,Object> grandsonMap = new HashMap<>();
            HashMap<String,Object> childMap = new HashMap<>();
            HashMap<String,Object> smapMap = new HashMap<>();
            // The request nests as PARAMETER.MDVR.IAP = "?", built from maps and serialized by
            // Gson instead of org.json.
            childMap.put("IAP","?");
            grandsonMap.put("MDVR",childMap);
            parentMap.put("PARAMETER",grandsonMap);
            parentMap.put("MODULE","CONFIGMODEL");
            parentMap.put("OPERATION","GET");
            Gson gson=new Gson();
            String map1Str=gson.toJson(parentMap);
            STResponseData responseData;
            responseData = mBiz.getMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(responseData -> {
                    String response=responseData.getResponseStr();
                    if (!TextUtils.isEmpty(response)) {
                        KLog.json("debug", response);
                        JSONObject jsonRespObject = new JSONObject(response);
                        JSONObject jsonWithMac = jsonRespObject.getJSONObject("MDVR");
                        JSONObject jsonObject = jsonWithMac.getJSONObject("IAP");
                        // The login result chooses the entity class; both go into the same
                        // LiveData, so AdasHeightEntityN9M20 must be assignable to
                        // AdasHeightEntity and observers may need to check the runtime class.
                        boolean isNewVersion = GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion();
                        if (isNewVersion){
                            AdasHeightEntityN9M20 heigthEntity = new Gson().fromJson(jsonObject.toString(), AdasHeightEntityN9M20.class);
                            liveData_getAdasHeigth.postValue(heigthEntity);
                        }else {
                            AdasHeightEntity heigthEntity = new Gson().fromJson(jsonObject.toString(), AdasHeightEntity.class);
                            liveData_getAdasHeigth.postValue(heigthEntity);
                        }

                    }

                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                    liveData_onError.postValue(0);
                });
    }

    /**
     * Sends the given entity as MDVR.IAP through Gson; the device's result code is posted, and
     * errors only reach the handler.
     */
    public void setAdasHeight(AdasHeightEntity height){
        Observable.fromCallable(() -> {
            HashMap<String,Object> parentMap = new HashMap<>();
            HashMap<String,Object> childMap = new HashMap<>();
            childMap.put("IAP",height);
            parentMap.put("MDVR",childMap);
            Gson gson=new Gson();
            String map1Str=gson.toJson(parentMap);
            Integer responseData;
            responseData = mBiz.setMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(reslut -> {
                    liveData_setAdasHeigthResult.postValue(reslut);

                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * Reads the single integer at MDVR.IAP.LRR; a missing key makes getInt throw, so the error
     * path logs the failure and posts 0 to liveData_onError.
     */
    public void getAdasDriverPosition(){
        Observable.fromCallable(() -> {
            byte[] bytes = new byte[new Long(4096).intValue()];
            HashMap<String,Object> parentMap = new HashMap<>();
            HashMap<String,Object> grandsonMap = new HashMap<>();
            HashMap<String,Object> childMapParam = new HashMap<>();
            HashMap<String,Object> childMap = new HashMap<>();
            childMap.put("LRR","?");
            grandsonMap.put("IAP",childMap);
            childMapParam.put("MDVR",grandsonMap);
            parentMap.put("PARAMETER",childMapParam);
            parentMap.put("MODULE","CONFIGMODEL");
            parentMap.put("OPERATION","GET");
            Gson gson=new Gson();
            String map1Str=gson.toJson(parentMap);
            STResponseData responseData;
            responseData = mBiz.getMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(responseData -> {
                    String response=responseData.getResponseStr();
                    if (!TextUtils.isEmpty(response)) {
                        KLog.json("debug", response);
                        JSONObject jsonRespObject = new JSONObject(response);
                        JSONObject jsonWithMac = jsonRespObject.getJSONObject("MDVR");
                        JSONObject jsonObject = jsonWithMac.getJSONObject("IAP");
                        int advisePosition = jsonObject.getInt("LRR");
                        liveData_getAdasDriverPosition.postValue(advisePosition);
                    }

                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                    liveData_onError.postValue(0);
                });
    }

    /**
     * Hands the dash-joined path and value to the inherited setConfig; the callback posts whatever
     * result it receives and returns 0.
     */
    public void setAdasDriverPosition(int advisePosition){
        setConfig("MDVR-IAP-LRR", advisePosition, reslut -> {
            liveData_setAdasDriverPosition.postValue(reslut);
            return 0;

        });
    }


    /**
     * The request JSON is built on the calling thread; the try only covers that building, and
     * errors from the device call or from parsing the reply go to the subscriber's error callback.
     */
    public void queryIOAlarmSetting(){
        JSONObject jsonObject = new JSONObject();
        JSONObject json1 = new JSONObject();
        JSONObject json2 = new JSONObject();
        JSONObject json3 = new JSONObject();
        try
        {
            json2.put("IOP", "?");
            json1.put("MDVR", json2);
            json3.put("MODULE", "CONFIGMODEL");
            json3.put("OPERATION", "GET");
            json3.put("PARAMETER", json1);
            Long byteNum = new Long(4096);
            KLog.e("ai","IOP: "+json3.toString());
            Observable.fromCallable(()->{
                STResponseData stResponseData = mBiz.getMDVRConfig(json3.toString());
                return stResponseData;

            }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseData -> {
                String response=responseData.getResponseStr();
                KLog.e("ai","result "+response);
                // An empty reply is only logged, so liveData_queryIOConfig keeps its previous
                // value.
                if (!TextUtils.isEmpty(response)) {
                    KLog.json("debug", response);
                    JSONObject jsonRespObject = new JSONObject(response);
                    JSONObject jsonWithMac = jsonRespObject.getJSONObject("MDVR");
                    JSONArray jsonArrayWithIPCCTR = jsonWithMac.getJSONArray("IOP");
                    Gson gson = new Gson();
                    // Stores the parsed list in ioAlarmSettingEntityList before posting, so the
                    // field and the LiveData hold the same list object.
                    ioAlarmSettingEntityList = gson.fromJson(jsonArrayWithIPCCTR.toString(),new TypeToken<List<IOAlarmSettingEntity>>(){}.getType());
                    for (IOAlarmSettingEntity alarmEntity:ioAlarmSettingEntityList) {
                        KLog.e("ai","IOP :"+alarmEntity.toString());
                    }

                    liveData_queryIOConfig.postValue(ioAlarmSettingEntityList);
                }else {
                    KLog.e("ai","json result is null");
                }

            },e->{
                ExceptionHandler.INSTANCE.handle(e);
            });
        } catch (JSONException e)
        {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Last IO alarm list read by queryIOAlarmSetting; null until one read succeeds, and
     * setIOConfig does not use it.
     */
    List<IOAlarmSettingEntity> ioAlarmSettingEntityList ;
    /**
     * Sends the caller's list as the MDVR.IOP array and posts the result code; errors only reach
     * the handler.
     */
    public void setIOConfig(List<IOAlarmSettingEntity> list){
        Observable.fromCallable(() -> {
            HashMap<String,Object> parentMap=new HashMap<>();
            HashMap<String,Object> childMap=new HashMap<>();
            childMap.put("IOP",list);
            parentMap.put("MDVR",childMap);
            Gson gson=new Gson();
            String map1Str=gson.toJson(parentMap);
            Integer responseData;
            responseData = mBiz.setMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(reslut -> {
                    liveData_setIOConfigResult.postValue(reslut);

                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }
    /**
     * Last SAP config read; setSpeedConfig edits and resends it, so it is null until
     * getSpeedAlarmTriggerSource succeeds.
     */
    SpeedAlarmConfig config;
    /**
     * get speed alarm trigger source.
     */
    public void getSpeedAlarmTriggerSource(){
        // Queries MDVR.SAP and keeps the parsed object in config as well as posting it; an empty
        // reply is only logged.
        Observable.fromCallable(() -> {

            HashMap<String,Object> parentMap=new HashMap<>();
            HashMap<String ,Object> grandsonMap=new HashMap<>();
            HashMap<String ,Object> childMap=new HashMap<>();
            childMap.put("SAP","?");
            grandsonMap.put("MDVR",childMap);
            parentMap.put("PARAMETER",grandsonMap);
            parentMap.put("MODULE","CONFIGMODEL");
            parentMap.put("OPERATION","GET");
            Gson gson=new Gson();
            String map1Str=gson.toJson(parentMap);
            STResponseData responseData;
            responseData = mBiz.getMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
         .subscribe(responseData -> {
                    String response=responseData.getResponseStr();
                    KLog.e("ai","result "+response);
                    if (!TextUtils.isEmpty(response)) {
                        KLog.e("debug", response);
                        JSONObject jsonRespObject = new JSONObject(response);
                        JSONObject jsonWithMac = jsonRespObject.getJSONObject("MDVR");
                        JSONObject jsonObject = jsonWithMac.getJSONObject("SAP");
                        config = new Gson().fromJson(jsonObject.toString(), SpeedAlarmConfig.class);
                        liveData_getSpeedConfig.postValue(config);
                    }else {
                        KLog.e("ai","json result is null");
                    }

                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * Needs config from an earlier read; if it is null, setSF throws inside the callable and the
     * error reaches only the handler, with no result posted.
     */
    public void setSpeedConfig(int speedFactor){

        Observable.fromCallable(() -> {

            HashMap<String,Object> parentMap=new HashMap<>();
            HashMap<String ,Object> grandsonMap=new HashMap<>();
            HashMap<String ,Object> childMap=new HashMap<>();
            // Only SF changes; the other SAP fields go back exactly as last read, and the edit
            // stays in config for later calls.
            config.setSF(speedFactor);
            childMap.put("SAP",config);
            parentMap.put("MDVR",childMap);
            Gson gson=new Gson();
            String map1Str=gson.toJson(parentMap);
            Integer responseData;
            responseData = mBiz.setMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {
                    liveData_setSpeedConfigResult.postValue(integer);
                },e->{
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }

    /**
     * Like getIPCDebugMode, but posts the channel's IAT value; it also replaces the shared IPC
     * cache.
     */
    public void getCameraPosition(int channel){
        getIPCConfig().subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(ipcModeBeans -> ipcModeBeans.get(channel).getIAT()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    liveData_getDsmCameraPositionResult.postValue(integer);
                },e->{
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * Same flow as setDebugModeObservable for IAT: the cached bean at channel is changed in place
     * and the whole list is sent under MDVR.IPCCTR.
     */
    public void setCameraPosition(int channel, int cameraPositon){
        Observable.fromCallable(() -> {

            byte[] bytes = new byte[new Long(4096).intValue()];
            JSONObject jsonObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();

            mOriginIPCModeBeans.get(channel).setIAT(cameraPositon);
            Gson gson = new Gson();
            String listStr = gson.toJson(mOriginIPCModeBeans);
            JSONArray jsonArray = new JSONArray(listStr);
            KLog.json("debug", listStr.toString());
            try {
                json2.put("IPCCTR", jsonArray);
                json1.put("MDVR", json2);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

            Integer responseData ;
            responseData = mBiz.setMDVRConfig(json1.toString());
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(stResponseData -> {
                    liveData_setDsmCameraPositionResult.postValue(stResponseData);

                },e->{
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }

    /**
     * 获取PCA 摄像头属性
     */
    public void getPCA() {
        // Tries the PCAE key first; getPCAExtra falls back to PCA by itself if that read fails.
        getPCAExtra(true);
    }

    /**
     * isExtra picks the key, PCAE or PCA, for both the request and the reply; a reply without it
     * returns quietly, with no post and no fallback.
     */
    private void getPCAExtra(boolean isExtra) {
        Observable.fromCallable(() -> {
            HashMap<String, Object> parentMap = new HashMap<>();
            HashMap<String, Object> child1Map = new HashMap<>();
            HashMap<String, Object> child2Map = new HashMap<>();
            child2Map.put(isExtra?"PCAE":"PCA", "?");
            child1Map.put("MDVR", child2Map);
            parentMap.put("PARAMETER", child1Map);
            parentMap.put("MODULE", "CONFIGMODEL");
            parentMap.put("OPERATION", "GET");
            Gson gson = new Gson();
            String map1Str = gson.toJson(parentMap);

            STResponseData responseData = mBiz.getMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(result -> {
                    String response = result.getResponseStr();
                    KLog.e("ai", "result " + response);
                    // Throwing here sends the failure to the error callback, so an empty PCAE
                    // reply still triggers the PCA fallback.
                    if (TextUtils.isEmpty(response)) {
                        throw new NullPointerException("pcae json result is null");
                    }

                    JSONObject jsonRespObject = new JSONObject(response);
                    if (jsonRespObject.has("MDVR") && jsonRespObject.getJSONObject("MDVR").has(isExtra?"PCAE":"PCA")) {
                        // Kept in the static cameraArray so savePCA can later write into these
                        // same JSON objects.
                        cameraArray = jsonRespObject.getJSONObject("MDVR").getJSONArray(isExtra?"PCAE":"PCA");
                    } else {
                        return;
                    }

                    List<MdvrInfo> mdvrInfoList = new ArrayList<>();
                    for (int i = 0; i < cameraArray.length(); i++) {
                        JSONObject obj = cameraArray.getJSONObject(i);
                        MdvrInfo mdvrInfo = new MdvrInfo();
                        mdvrInfo.setRt(obj.getInt("RT"));
                        if (isExtra) {
                            //0-正常 1-ism 2-翻转 3IsM翻转
                            int fm = obj.getInt("FM");
                            // Splits the combined FM code into two flags; a value outside 0 to 3,
                            // such as 5, falls to default and clears both.
                            switch (fm) {
                                case 0:
                                default:
                                    mdvrInfo.setFlipStatus(0);
                                    mdvrInfo.setIsm(0);
                                    break;

                                case 1:
                                    mdvrInfo.setFlipStatus(0);
                                    mdvrInfo.setIsm(1);
                                    break;

                                case 2:
                                    // FM 2 gives flip 1 and ism 0; FM 3 sets both flags.
                                    mdvrInfo.setFlipStatus(1);
                                    mdvrInfo.setIsm(0);
                                    break;

                                case 3:
                                    mdvrInfo.setFlipStatus(1);
                                    mdvrInfo.setIsm(1);
                                    break;
                            }
                        } else {
                            // PCA replies carry the two flags as separate F and ISM integers, so
                            // no decoding is needed.
                            mdvrInfo.setFlipStatus(obj.getInt("F"));
                            mdvrInfo.setIsm(obj.getInt("ISM"));
                        }
                        mdvrInfoList.add(mdvrInfo);
                    }
                    MdvrInfo[] infos = mdvrInfoList.toArray(new MdvrInfo[mdvrInfoList.size()]);
                    // Cameras are stored in reply order, so index i in GlobalDataUtils matches
                    // element i of cameraArray.
                    GlobalDataUtils.getInstance().setCameraInfo(infos);
                    mLiveData_getPacComplete.postValue(true);
                    // Records which key the stored data came from; it is set only after a
                    // successful parse.
                    Constant.IS_PCAE = isExtra;
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                    // The PCA retry has isExtra false, so a second failure posts false and does
                    // not recurse; at most two requests are made.
                    if (isExtra) {
                        getPCAExtra(false);
                    } else {
                        mLiveData_getPacComplete.postValue(false);
                    }
                });
    }
    /**
     * Static and shared by all instances; it holds the org.json array from the last successful
     * PCAE or PCA read.
     */
    static JSONArray cameraArray;

    /**
     * Does nothing until a PCA read has filled cameraArray; cameraInfo needs at least as many
     * entries as the array, or get throws and the error reaches only the handler.
     */
    public void savePCA(List<MdvrInfo> cameraInfo, boolean isPCAE) {
        if (cameraArray == null) {
            return;
        }
        Observable.fromCallable(() -> {
            Long byteNum = new Long(4096);

            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();

            for (int i = 0; i < cameraArray.length(); i++) {
                // Writes into the stored objects, so keys other than RT, FM, F and ISM stay as
                // read, and the edits remain in cameraArray afterwards.
                JSONObject obj = cameraArray.getJSONObject(i);
                MdvrInfo info = cameraInfo.get(i);

                obj.put("RT", info.getRt());
                if (isPCAE) {
                    //0-正常 1-ism 2-翻转 3IsM翻转
                    int flipStatus = info.getFlipStatus();
                    int ism = info.getIsm();
                    // Reverse of the FM decoding in getPCAExtra; any non-zero value counts as set,
                    // so flip 1 with ism 0 writes FM 2, and flip 1 with ism 1 writes FM 3.
                    if (flipStatus == 0 && ism == 0) {
                        obj.put("FM", 0);
                    } else if (flipStatus != 0 && ism != 0) {
                        obj.put("FM", 3);
                    } else if (flipStatus != 0) {
                        obj.put("FM", 2);
                    } else {
                        obj.put("FM", 1);
                    }
                } else {
                    obj.put("F", info.getFlipStatus());
                    obj.put("ISM", info.getIsm());
                }
            }

            KLog.json("debug", cameraArray.toString());

            // The key comes from isPCAE, not from Constant.IS_PCAE, which records the key the
            // array was read from.
            String key = isPCAE?"PCAE":"PCA";
            try {
                json2.put(key, cameraArray);
                json1.put("MDVR", json2);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }


            // The result code is dropped by the subscriber below; no LiveData reports the outcome
            // of a save.
            Integer responseData = mBiz.setMDVRConfig(json1.toString());
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
          .subscribe(responseData -> {

            },e->{
                ExceptionHandler.INSTANCE.handle(e);
            }
          );

    }

    /**
     * 获取当前小车登录用户的类型，可能是管理员，也可能是查询者
     */
    public void getXiaoCheUserType() {

        // Reads the MDVR.USRMNG.USRINFO list and posts USRTYPE for each entry whose USRNAME equals
        // the app's current user name; if no entry matches, nothing is posted.
        Observable.fromCallable(() -> {
            HashMap<String, Object> parentMap = new HashMap<>();
            HashMap<String, Object> child1Map = new HashMap<>();
            HashMap<String, Object> child2Map = new HashMap<>();
            HashMap<String, Object> child3Map = new HashMap<>();
            child3Map.put("USRINFO", "?");
            child2Map.put("USRMNG", child3Map);
            child1Map.put("MDVR", child2Map);
            parentMap.put("PARAMETER", child1Map);
            parentMap.put("MODULE", "CONFIGMODEL");
            parentMap.put("OPERATION", "GET");
            Gson gson = new Gson();
            String map1Str = gson.toJson(parentMap);
            KLog.e("ai","currentThread USRINFO"+Thread.currentThread().getName());
            STResponseData responseData = mBiz.getMDVRConfig(map1Str);
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(result -> {
                    String response = result.getResponseStr();
                    KLog.e("ai", "result " + response);
                    // An empty reply is thrown into the error callback, which only passes it to
                    // the handler.
                    if (TextUtils.isEmpty(response)) {
                        throw new NullPointerException("pcae json result is null");
                    }

                    JSONArray userArray;
                    JSONObject jsonRespObject = new JSONObject(response);
                    if (jsonRespObject.has("MDVR") && jsonRespObject.getJSONObject("MDVR").has("USRMNG")) {
                        // USRMNG present without a USRINFO array makes getJSONArray throw, which
                        // also ends in the error callback.
                        userArray = jsonRespObject.getJSONObject("MDVR").getJSONObject("USRMNG").getJSONArray("USRINFO");
                    } else {
                        return;
                    }

                    for (int i = 0; i < userArray.length(); i++) {
                        JSONObject user = userArray.getJSONObject(i);
                        if(user.has("USRNAME") && user.has("USRTYPE") && user.getString("USRNAME").equals(MyApp.newInstance().getUserName())){
                            int userType = user.getInt("USRTYPE");//以登录用户为准
                            KLog.e("ai","xiaoche post user:"+MyApp.newInstance().getUserName()+", type :"+userType);
                            // Each matching entry posts its type; LiveData delivers only the
                            // latest pending postValue, so with several matches observers may see
                            // only the last.
                            xiaoCheGotUserType.postValue(userType);
                        }
                    }

                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * Runs on a new thread instead of the config executor, and posts the storage entity returned
     * by the gateway.
     */
    public void queryStorageInfo() {
        Observable.fromCallable(()-> {
           return mBiz.queryStorageInfo();
        }).subscribeOn(Schedulers.newThread()).subscribe(storageInfoEntity -> {
            mLiveData_getStorageEntity.postValue(storageInfoEntity);
        }, e -> {
            ExceptionHandler.INSTANCE.handle(e);
        });
    }

    /**
     * Outcomes: a non-zero ERRORCODE posts localized error text, zero with an SK array posts the
     * parsed list, zero without SK posts an empty tip, a reply without ERRORCODE posts nothing,
     * and any exception posts an empty tip.
     */
    public void getStoragePassword(List<Integer> storageIds) {
        Observable.fromCallable(()-> {
            return mBiz.get526StoragePassword(storageIds);
        }).subscribeOn(Schedulers.newThread()).subscribe(responseData -> {

            JSONObject jsonRespObject = new JSONObject(responseData.getResponseStr());
            if (jsonRespObject.has("ERRORCODE")) {
                int errorCode = jsonRespObject.getInt("ERRORCODE");
                if (errorCode != 0) {
                    // ErrorCode.parseCode turns the device code into a string resource id, which
                    // is then resolved through the application's resources.
                    int error = ErrorCode.parseCode(errorCode);
                    String errorTip = getApplication().getResources().getString(error);
                    mLiveData_getStoragePasswordErrorTip.postValue(errorTip);
                }else {
                    if (jsonRespObject.has("SK")) {
                        JSONArray array = jsonRespObject.getJSONArray("SK");
                        List<StoragePasswordEntity> entity = new Gson().fromJson(array.toString(), new TypeToken<List<StoragePasswordEntity>>() {
                        }.getType());
                        mLiveData_getStoragePassword.postValue(entity);
                    }else {
                        mLiveData_getStoragePasswordErrorTip.postValue("");
                    }
                }
            }

        }, e -> {
            mLiveData_getStoragePasswordErrorTip.postValue("");
            ExceptionHandler.INSTANCE.handle(e);
        });
    }

    /**
     * The request is built on the calling thread and asks for MDVR.PIS.PBT.TKAI.DYWE; on success
     * the integer is posted, and on any failure -1 is posted so observers can tell it apart from a
     * real value.
     */
    public void getYueBiaoParam(){
        byte[] bytes = new byte[new Long(4096).intValue()];
        JSONObject jsonObject = new JSONObject();
        JSONObject json1 = new JSONObject();
        JSONObject json2 = new JSONObject();
        JSONObject json3 = new JSONObject();
        JSONObject json4 = new JSONObject();
        JSONObject json5 = new JSONObject();
        try {
            json5.put("DYWE", "?");
            json4.put("TKAI", json5);
            json3.put("PBT", json4);
            json2.put("PIS", json3);
            json1.put("MDVR", json2);
            jsonObject.put("MODULE", "CONFIGMODEL");
            jsonObject.put("OPERATION", "GET");
            jsonObject.put("PARAMETER", json1);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

            KLog.e("ai", "QuickSettingViewModel.getCarInfo() " + jsonObject.toString());

        Observable.fromCallable(()->{
            return mBiz.getMDVRConfig(jsonObject.toString());

        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(responseData -> {
                    String response=responseData.getResponseStr();
                    // An empty reply is only logged, so mLiveData_getYueBiaoParamChecked keeps its
                    // previous value.
                    if (!TextUtils.isEmpty(response)) {
                        KLog.json("debug", response);

                        JSONObject jsonRespObject = new JSONObject(response);
                        JSONObject callingJson = jsonRespObject.getJSONObject("MDVR");
                        JSONObject Jjson1 = callingJson.getJSONObject("PIS");
                        JSONObject Jjson2 = Jjson1.getJSONObject("PBT");
                        int param = Jjson2.getJSONObject("TKAI").getInt("DYWE");
                        KLog.e("ai","FragmentLoginDevice.getDeviceInfoTask() get yuebiao param  post");
                        mLiveData_getYueBiaoParamChecked.postValue(param);

                    }else {
                        KLog.e("ai","json result is null");
                    }

                }, (Throwable e) -> {
                    ExceptionHandler.INSTANCE.handle(e);
                    mLiveData_getYueBiaoParamChecked.postValue(-1);
                });
    }
    /**
     * Sends DYWE as 1 when enable is true and 0 when false, then posts the device's result code.
     */
    public void setYueBiaoParam(boolean enable){
        JSONObject jsonObject = new JSONObject();
        JSONObject json1=new JSONObject();
        JSONObject json2=new JSONObject();
        JSONObject json3=new JSONObject();
        JSONObject json4=new JSONObject();
        try {
            // The variables are filled from the inside out, so json4 ends up as
            // MDVR.PIS.PBT.TKAI.DYWE, the same path getYueBiaoParam reads.
            json2.put("DYWE",enable?1:0);
            json1.put("TKAI",json2);
            jsonObject.put("PBT",json1);
            json3.put("PIS",jsonObject);
            json4.put("MDVR",json3);

            Observable.fromCallable(()->{
                return mBiz.setMDVRConfig(json4.toString());

            }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                    .subscribe(result -> {
                        KLog.e("ai", "result " + String.valueOf(result));
                        mLiveData_setueBiaoParamChecked.postValue(result);
                    }, (Throwable e) -> {
                        ExceptionHandler.INSTANCE.handle(e);
                    });
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }
}
