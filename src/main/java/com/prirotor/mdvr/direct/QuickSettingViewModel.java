/*
 * Reads and writes device configuration sections through GeneralImpl's getMDVRConfig and
 * setMDVRConfig, running each call on the io scheduler, and publishes the parsed entities and
 * write results through MutableLiveData for the screen to observe. The MCMS center server, ECMS
 * servers, M3G communication and RIP vehicle sections each follow the same pair of methods. A get
 * method sends a CONFIGMODEL GET request, parses its section under MDVR with Gson and keeps the
 * whole response text in a JSONObject field. The matching set method swaps the edited entity into
 * that stored document and sends the whole document back, so the get must have completed first.
 * getAndSetDebugMode chains a read of IPCCTR into setDebugMode in one stream.
 */
package com.prirotor.mdvr.direct;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.entity.CenterServerParam;
import com.prirotor.mdvr.direct.entity.M3GEntity;
import com.prirotor.mdvr.direct.entity.RipCarinfo;
import com.prirotor.mdvr.direct.entity.ServerParam;
import com.prirotor.mdvr.direct.maintenance.IPCModeBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速设置viewModel
 */
public class QuickSettingViewModel extends ViewModel {

    private MutableLiveData<CenterServerParam> serverParams;//中心服务器参数
    /**
     * Single shared GeneralImpl instance; every request in this class goes through it.
     */
    private GeneralImpl mBiz = GeneralImpl.getInstance();
    private MutableLiveData<M3GEntity> mM3GEntity;//通讯参数实体类
    private MutableLiveData<Integer> communicationServerType;//当前通讯默认服务类型
    private MutableLiveData<Integer> setServerParamResult;//中心服务器参数设置结果
    private MutableLiveData<List<ServerParam>> serverParamsECMSLivedata;//ECMS服务器参数
    private MutableLiveData<Integer> setServerParamECMSResultLiveData;//ECMS中心服务器参数设置结果
    private MutableLiveData<Integer> setCommunicationResult;//通讯参数设置结果
    private MutableLiveData<RipCarinfo> mRipCarinfo;//车辆信息实体类
    private MutableLiveData<Integer> setCarInfoResult;//设置车辆信息结果
    /**
     * Full GET response kept for setServerParams. It is empty until getServerParam succeeds, so a
     * set before then fails in getJSONObject("MDVR").
     */
    private JSONObject MDVRparam = new JSONObject();
    /**
     * Same role as MDVRparam for the ECMS array, filled by getECMSServerParam and written back by
     * setServerParamsECMS.
     */
    private JSONObject MDVRparamECMS = new JSONObject();
    /**
     * Full M3G read response, filled by getCommunicationModule and edited by
     * setCommunicationParam.
     */
    private JSONObject communicationParam = new JSONObject();
    /**
     * Full RIP read response, filled by getCarInfo and edited by setCarInfo.
     */
    private JSONObject carInfoParam = new JSONObject();

    /**
     * IPCCTR list last parsed by getAndSetDebugMode; when a later read comes back empty, this held
     * list is what gets written.
     */
    List<IPCModeBean> mIPCModeBeans = new ArrayList<>();

    /**
     * Every LiveData is created here, so the getters never return null and observers can attach
     * before any request has run.
     */
    public QuickSettingViewModel() {
        serverParams = new MutableLiveData<>();
        serverParamsECMSLivedata = new MutableLiveData<>();
        mM3GEntity = new MutableLiveData<>();
        communicationServerType = new MutableLiveData<>();
        setServerParamResult = new MutableLiveData<>();
        setServerParamECMSResultLiveData = new MutableLiveData<>();
        setCommunicationResult = new MutableLiveData<>();
        mRipCarinfo = new MutableLiveData<>();
        setCarInfoResult = new MutableLiveData<>();
    }

    public MutableLiveData<CenterServerParam> getServerParams() {
        return serverParams;
    }

    public MutableLiveData<M3GEntity> getM3GEntity() {
        return mM3GEntity;
    }

    public MutableLiveData<Integer> getCommunicationServerType() {
        return communicationServerType;
    }

    public MutableLiveData<Integer> getSetServerParamResult() {
        return setServerParamResult;
    }

    public MutableLiveData<Integer> getSetCommunicationResult() {
        return setCommunicationResult;
    }

    public MutableLiveData<RipCarinfo> getRipCarinfo() {
        return mRipCarinfo;
    }

    public MutableLiveData<Integer> getSetCarInfoResult() {
        return setCarInfoResult;
    }

    public MutableLiveData<List<ServerParam>> getServerParamsECMSLivedata() {
        return serverParamsECMSLivedata;
    }

    public MutableLiveData<Integer> getSetServerParamECMSResultLiveData() {
        return setServerParamECMSResultLiveData;
    }

    /**
     * 获取中心服务器
     */
    public void getServerParam() {
        KLog.e("ai", "QuickSettingViewModel.getServerParam() ");
        Long RESULT_SIZE = new Long(1024 * 4);
        byte[] result = new byte[RESULT_SIZE.intValue()];
        // Builds {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"MCMS":"?"}}}; the
        // answer is read back from MDVR.MCMS.
        JSONObject p = new JSONObject();
        JSONObject param = new JSONObject();
        JSONObject m = new JSONObject();
        JSONObject mdvr = new JSONObject();
        try {
            p.put("MODULE", "CONFIGMODEL");
            p.put("OPERATION", "GET");
            // param is filled only after it is put into p, yet the request still carries
            // MDVR.MCMS, because org.json keeps the inserted object itself rather than a snapshot.
            p.put("PARAMETER", param);
            param.put("MDVR", m);
            m.put("MCMS", "?");
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
            e.printStackTrace();
        }
        KLog.e("ai", "param :" + p.toString() + " result length " + RESULT_SIZE.intValue());
        // getMDVRConfig runs on an io thread and the response is handled on the main thread.
        Observable.fromCallable(() -> mBiz.getMDVRConfig(p.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stResponseData -> {
                    KLog.e("ai", "return " + String.valueOf(stResponseData) + " length :" + RESULT_SIZE.intValue());
                    String result1 = stResponseData.getResponseStr();
                    KLog.e("ai", "result " + result1);
                    // An empty or null response leaves both serverParams and MDVRparam unchanged.
                    if (!TextUtils.isEmpty(result1)) {
                        KLog.e("debug", result1);
                        JSONObject jsonObject = new JSONObject(result1);
                        // A missing MDVR or MCMS key throws JSONException inside the consumer;
                        // RxJava routes it to the error consumer, so nothing is posted.
                        JSONObject object = jsonObject.getJSONObject("MDVR");
                        JSONObject mcms = object.getJSONObject("MCMS");
                        CenterServerParam centerServerParam = new Gson().fromJson(mcms.toString(), CenterServerParam.class);
                        // The full text is stored, not just MCMS, so setServerParams can send back
                        // every other field the device returned.
                        MDVRparam = new JSONObject(result1);//保存获取的中心服务器参数到MDVRparam对象
                        serverParams.postValue(centerServerParam);
                    } else {
                        KLog.e("ai", "json result is null");
                    }
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * 设置中心服务器参数
     *
     * @param srverParam
     */
    public void setServerParams(CenterServerParam srverParam) {
        JSONObject Mcms = null;
        try {
            // The entity goes through Gson and back into a JSONObject so it can replace the MCMS
            // node inside the stored response.
            Mcms = new JSONObject(new Gson().toJson(srverParam));
            // Throws JSONException while MDVRparam has no MDVR object, that is before
            // getServerParam has succeeded; the catch passes it to ExceptionHandler and nothing is
            // sent.
            JSONObject mdvr = MDVRparam.getJSONObject("MDVR");
            mdvr.put("MCMS", Mcms);
            MDVRparam.put("MDVR", mdvr);
            KLog.e("ai", "json: " + MDVRparam.toString());
            // There is no observeOn, so the result callback runs on the io thread; postValue is
            // what allows publishing from there.
            Observable.fromCallable(() -> mBiz.setMDVRConfig(MDVRparam.toString()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ret -> {
                        // Only a zero return is published; any other code is dropped, so
                        // setServerParamResult observers never see a non-zero value.
                        if (ret == 0) {
                            KLog.e("ai", "QuickSettingViewModel.setServerParams() " + String.valueOf(ret));
                            setServerParamResult.postValue(ret);
                        }
                    }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * 获取ECMS
     */
    public void getECMSServerParam() {
        Long RESULT_SIZE = new Long(1024 * 4);
        byte[] result = new byte[RESULT_SIZE.intValue()];
        // Same request shape as getServerParam, but it asks for MDVR.ECMS.
        JSONObject p = new JSONObject();
        JSONObject param = new JSONObject();
        JSONObject m = new JSONObject();
        JSONObject mdvr = new JSONObject();
        try {
            p.put("MODULE", "CONFIGMODEL");
            p.put("OPERATION", "GET");
            p.put("PARAMETER", param);
            param.put("MDVR", m);
            m.put("ECMS", "?");
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        KLog.e("ai", "param :" + p.toString() + " result length " + RESULT_SIZE.intValue());
        // Without observeOn, parsing and the MDVRparamECMS assignment happen on the io thread.
        Observable.fromCallable(() -> mBiz.getMDVRConfig(p.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(stResponseData -> {
                    // Every occurrence of NT, RS and RPORT anywhere in the response text, in keys
                    // and values alike, becomes NWT, CS and CPORT, in that order, before parsing.
                    // For example, a key "NT" becomes "NWT". setServerParamsECMS applies the
                    // reverse replacements before writing.
                    String result1 = stResponseData.getResponseStr().replace("NT", "NWT").replace("RS", "CS").replace("RPORT", "CPORT");
                    if (!TextUtils.isEmpty(result1)) {
                        KLog.e("debug", result1);
                        JSONObject jsonObject = new JSONObject(result1);
                        JSONObject object = jsonObject.getJSONObject("MDVR");
                        // ECMS is an array, so it is read with getJSONArray and mapped through a
                        // TypeToken into List<ServerParam>.
                        JSONArray mcms = object.getJSONArray("ECMS");
                        Type type = new TypeToken<List<ServerParam>>() {
                        }.getType();
                        List<ServerParam> arrayList = new Gson().fromJson(mcms.toString(), type);
                        // Kept for setServerParamsECMS, which replaces only the ECMS array inside
                        // it.
                        MDVRparamECMS = new JSONObject(result1);
                        serverParamsECMSLivedata.postValue(arrayList);
                    } else {
                        KLog.e("ai", "json result is null");
                    }
                }, throwable -> {
                    Log.e("ai", throwable.getMessage());
                });
    }

    /**
     * 设置ECMS
     *
     * @param srverParam
     */
    public void setServerParamsECMS(CenterServerParam srverParam) {
        try {
            // Serializes the argument's getServerParams() list and turns NWT, CS and CPORT back
            // into NT, RS and RPORT before building the ECMS array.
            String json = new Gson().toJson(srverParam.getServerParams()).replace("NWT", "NT").replace("CS", "RS").replace("CPORT", "RPORT");
            JSONArray ECMS = new JSONArray(json);
            // Requires a completed getECMSServerParam; otherwise MDVRparamECMS has no MDVR object,
            // the JSONException is handled below and nothing is sent.
            JSONObject mdvr = MDVRparamECMS.getJSONObject("MDVR");
            mdvr.put("ECMS", ECMS);
            KLog.e("ai", "json: " + MDVRparam.toString());
            MDVRparamECMS.put("MDVR", mdvr);
            Observable.fromCallable(() -> mBiz.setMDVRConfig(MDVRparamECMS.toString()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ret -> {
                        // As in setServerParams, only a zero return reaches
                        // setServerParamECMSResultLiveData.
                        if (ret == 0) {
                            KLog.e("ai", "QuickSettingViewModel.setServerParams() " + String.valueOf(ret));
                            setServerParamECMSResultLiveData.postValue(ret);
                        }
                    }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }


    /**
     * 获取通讯参数
     */
    public void getCommunicationModule() {
        Long RESULT_SIZE = new Long(1024 * 4);
        byte[] result = new byte[RESULT_SIZE.intValue()];
        JSONObject p = new JSONObject();
        JSONObject param = new JSONObject();
        JSONObject mdvr = new JSONObject();
        JSONObject ml = new JSONObject();
        try {
            // Asks for both M3M and MP under MDVR.M3G; the M3G object in the reply is mapped as a
            // whole to M3GEntity.
            ml.put("M3M", "?");
            ml.put("MP", "?");
            mdvr.put("M3G", ml);
            param.put("MDVR", mdvr);
            p.put("MODULE", "CONFIGMODEL");
            p.put("OPERATION", "GET");
            p.put("PARAMETER", param);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        KLog.e("ai", "param :" + p.toString() + " result length " + RESULT_SIZE.intValue());
        Observable.fromCallable(() -> mBiz.getMDVRConfig(p.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stResponseData -> {
                    String result1 = stResponseData.getResponseStr();
                    if (!TextUtils.isEmpty(result1)) {
                        KLog.json("debug", result1);
                        JSONObject jsonObject = new JSONObject(result1);
                        JSONObject object = jsonObject.getJSONObject("MDVR");
                        JSONObject m3g = object.getJSONObject("M3G");
                        M3GEntity m3GEntity = new Gson().fromJson(m3g.toString(), M3GEntity.class);
                        // Stored in full so setCommunicationParam can replace only M3G and resend
                        // the rest.
                        communicationParam = new JSONObject(result1);
                        mM3GEntity.postValue(m3GEntity);
                    } else {
                        KLog.e("ai", "json result is null");
                    }
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * 设置通讯参数
     *
     * @param m3GEntity
     */
    public void setCommunicationParam(M3GEntity m3GEntity) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(m3GEntity));
            // Needs a prior successful getCommunicationModule; the empty initial
            // communicationParam makes this throw, and nothing is sent.
            JSONObject mdvr = communicationParam.getJSONObject("MDVR");
            mdvr.put("M3G", jsonObject);
            communicationParam.put("MDVR", mdvr);
            KLog.e("ai", "json : " + communicationParam.toString());
            Observable.fromCallable(() -> mBiz.setMDVRConfig(communicationParam.toString()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ret -> {
                        KLog.e("ai", "QuickSettingViewModel.setCommunicationParam() " + String.valueOf(ret));
                        // Unlike the server setters, the return code is posted whatever its value,
                        // so observers get the raw result.
                        setCommunicationResult.postValue(ret);
                    }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }


    /**
     * 获取当前默认服务器类型
     */
    public void getServerType() {
        KLog.e("ai", "QuickSettingViewModel.getServerType() ");
        // queryDevOps runs on the io thread; the NT value of its 3G entity is posted as the
        // current server type.
        Observable.fromCallable(() -> mBiz.queryDevOps())
                .subscribeOn(Schedulers.io())
                .subscribe(devOpsEntity -> {
                    KLog.e("ai", "QuickSettingViewModel.getServerType() " + String.valueOf(devOpsEntity));
                    // Without a 3G entity nothing is posted and the LiveData keeps its previous
                    // value.
                    if (devOpsEntity.getThreeGEntity() == null) {
                        return;
                    }
                    int nt = devOpsEntity.getThreeGEntity().getNt();
                    communicationServerType.postValue(nt);
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * 获取车辆信息
     */
    public void getCarInfo() {
        Long RESULT_SIZE = new Long(1024 * 4);
        byte[] result = new byte[RESULT_SIZE.intValue()];
        JSONObject p = new JSONObject();
        JSONObject param = new JSONObject();
        JSONObject m = new JSONObject();
        JSONObject mdvr = new JSONObject();
        try {
            // Requests MDVR.RIP; the RIP object in the reply becomes the RipCarinfo entity.
            m.put("RIP", "?");
            param.put("MDVR", m);
            p.put("MODULE", "CONFIGMODEL");
            p.put("OPERATION", "GET");
            p.put("PARAMETER", param);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        KLog.e("ai", "QuickSettingViewModel.getCarInfo() " + p.toString());
        Observable.fromCallable(() -> mBiz.getMDVRConfig(p.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(stResponseData -> {
                    String result1 = stResponseData.getResponseStr();
                    if (!TextUtils.isEmpty(result1)) {
                        KLog.json("debug", result1);
                        JSONObject jsonObject = new JSONObject(result1);
                        JSONObject object = jsonObject.getJSONObject("MDVR");
                        JSONObject rip = object.getJSONObject("RIP");
                        RipCarinfo ripCarinfo = new Gson().fromJson(rip.toString(), RipCarinfo.class);
                        // Full response kept so setCarInfo can replace RIP and send the rest back.
                        carInfoParam = new JSONObject(result1);
                        mRipCarinfo.postValue(ripCarinfo);
                    } else {
                        KLog.e("ai", "json result is null");
                    }
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * 设置车辆信息
     *
     * @param ripCarinfo
     */
    public void setCarInfo(RipCarinfo ripCarinfo) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(ripCarinfo));
            // Needs a prior successful getCarInfo, otherwise the lookup throws and the request is
            // not sent.
            JSONObject mdvr = carInfoParam.getJSONObject("MDVR");
            mdvr.put("RIP", jsonObject);
            carInfoParam.put("MDVR", mdvr);
            KLog.e("ai", "QuickSettingViewModel.setCarInfo() " + carInfoParam.toString());
            Observable.fromCallable(() -> mBiz.setMDVRConfig(carInfoParam.toString()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ret -> {
                        KLog.e("ai", "result " + String.valueOf(ret));
                        // Every return code is posted, not just zero.
                        setCarInfoResult.postValue(ret);
                    }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }


    /**
     * 车辆调试模式设置OPM
     */
    public Observable<Integer> setDebugMode(List<IPCModeBean> mIPCModeBeans) {
        // Returns a cold Observable: nothing is sent until it is subscribed, and setMDVRConfig
        // then runs on the io thread.
        return Observable.fromCallable(() -> {
            Long RESULT_SIZE = new Long(1024 * 4);
            byte[] result = new byte[RESULT_SIZE.intValue()];
            JSONObject p = new JSONObject();
            JSONObject param = new JSONObject();
            JSONObject mdvr = new JSONObject();
            // The parameter shadows the field of the same name, so the list passed in is what gets
            // serialized into MDVR.IPCCTR.
            String s = new Gson().toJson(mIPCModeBeans);
            JSONArray jsonArray = new JSONArray(s);
            KLog.json("debug", s.toString());
            try {
                mdvr.put("IPCCTR", jsonArray);
                param.put("MDVR", mdvr);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            // The body sent is {"MDVR":{"IPCCTR":[...]}}; the emitted Integer is setMDVRConfig's
            // return code.
            return mBiz.setMDVRConfig(param.toString());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the IPCCTR list, sets every entry's OPM to the argument and writes the list back, all
     * in one stream. For example, three entries read with OPM 0 are sent back with OPM equal to
     * the given value.
     */
    public void getAndSetDebugMode(int OPM) {
        Observable.fromCallable(() -> {
            Long RESULT_SIZE = new Long(1024 * 4);
            byte[] result = new byte[RESULT_SIZE.intValue()];
            JSONObject p = new JSONObject();
            JSONObject param = new JSONObject();
            JSONObject mdvr = new JSONObject();
            JSONObject ml = new JSONObject();
            try {
                mdvr.put("IPCCTR", "?");
                param.put("MDVR", mdvr);
                p.put("MODULE", "CONFIGMODEL");
                p.put("OPERATION", "GET");
                p.put("PARAMETER", param);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            return mBiz.getMDVRConfig(p.toString());
        }).subscribeOn(Schedulers.io())
                .map(new Function<STResponseData, List<IPCModeBean>>() {
                    @Override
                    public List<IPCModeBean> apply(STResponseData stResponseData) throws Exception {
                        String result1 = stResponseData.getResponseStr();
                        if (!TextUtils.isEmpty(result1)) {
                            KLog.json("debug", result1);
                            JSONObject jsonObject = new JSONObject(result1);
                            JSONObject object = jsonObject.getJSONObject("MDVR");
                            JSONArray jsonArray = object.getJSONArray("IPCCTR");
                            KLog.json("debug", jsonArray.toString());
                            Type type = new TypeToken<List<IPCModeBean>>() {
                            }.getType();
                            // Assigns the field rather than a local, so the parsed list stays held
                            // after the stream completes.
                            mIPCModeBeans = new Gson().fromJson(jsonArray.toString(), type);
                            for (IPCModeBean mIPCModeBean : mIPCModeBeans) {
                                mIPCModeBean.setOPM(OPM);
                            }
                        } else {
                            KLog.e("ai", "json result is null");
                        }
                        // On an empty response the previously held list, empty at first, is
                        // returned and still passed on to setDebugMode.
                        return mIPCModeBeans;
                    }
                })
                .flatMap((Function<List<IPCModeBean>, ObservableSource<Integer>>) this::setDebugMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {

                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }
}
