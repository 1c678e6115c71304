/*
 * Reads and writes the BSDC calibration array held under MDVR/IAP in the device configuration
 * through the GeneralImpl singleton, and reports results to the UI through LiveData. Every device
 * call is wrapped in Observable.fromCallable and runs on the shared single-thread executor
 * Constant.mSingleExecutorServiceToGetConfig, so requests run one at a time and results are
 * published with postValue. getBsdCalibrateData loads the array into mBSDEntityList and posts one
 * entry. saveBSDArray and saveBSDHeight change one entry of that cached list and send the whole
 * list back, so they need an earlier successful load.
 */
package com.prirotor.mdvr.direct.BSDCalibration;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.common.STQueryStatusType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.DeviceInfo;
import com.prirotor.mdvr.direct.maintenance.IPCModeBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BSDCalibrationViewModel extends ViewModel {
    private GeneralImpl mBiz = GeneralImpl.getInstance();
    /**
     * Cached copy of the last loaded BSDC array; it is replaced on the executor thread by each
     * load and changed in place on the caller's thread by the save methods.
     */
    private List<BSDEntity> mBSDEntityList = new ArrayList<>();
    private List<RemoteDevice> mRemoteDevices = new ArrayList<>();

    /**
     * Receives the integer that setMDVRConfig returns for a cross-point save.
     */
    public MutableLiveData<Integer> livedata_saveBsdData = new MutableLiveData<>();
    public MutableLiveData<Integer> livedata_saveBsdHeight = new MutableLiveData<>();
    /**
     * Receives the single entry picked by getBsdCalibrateData, not the whole array.
     */
    public MutableLiveData<BSDEntity> livedata_getBsdData = new MutableLiveData<>();
    public MutableLiveData<Nullable> livedata_request_finish = new MutableLiveData<>();


    /**
     * bsdViewType is used directly as a list index, so it must be below the number of entries the
     * device returned. With RxJava's lambda subscriber, an index out of range throws inside the
     * success callback and is passed to the error callback, which hands it to ExceptionHandler.
     */
    public void getBsdCalibrateData(int bsdViewType) {
        getBsdArrayObservable()
                .subscribe(bsdEntities -> {
                            livedata_getBsdData.postValue(bsdEntities.get(bsdViewType));
                        },
                        throwable -> {
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
    }

    /**
     * Filled by getIPCConfig with the parsed IPCCTR array.
     */
    List<IPCModeBean> mIPCModeBeans = new ArrayList<>();

    /**
     * Builds {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"IAP":{"BSDC":"?"}}}}
     * once, when the method is called. The device is queried only when the returned Observable is
     * subscribed, and the parsed list is also stored in mBSDEntityList as a side effect.
     */
    private Observable<List<BSDEntity>> getBsdArrayObservable() {

        HashMap sets = new HashMap();
        HashMap param = new HashMap();
        HashMap mdvr = new HashMap();
        HashMap iap = new HashMap();
        iap.put("BSDC", "?");
        mdvr.put("IAP", iap);
        param.put("MDVR", mdvr);
        sets.put("PARAMETER", param);
        sets.put("MODULE", "CONFIGMODEL");
        sets.put("OPERATION", "GET");
        String data = new Gson().toJson(sets);
        return Observable
                .fromCallable(() -> {
                    String ret = mBiz.getMDVRConfig(data).getResponseStr();
                    JSONObject jsonObject = new JSONObject(ret);
                    // The response is read as MDVR.IAP.BSDC with no PARAMETER wrapper; a missing
                    // key or a non-array value throws JSONException and ends the stream with an
                    // error.
                    JSONArray jary = jsonObject.getJSONObject("MDVR").getJSONObject("IAP").getJSONArray("BSDC");
                    mBSDEntityList = new Gson().fromJson(jary.toString(), new TypeToken<List<BSDEntity>>() {
                    }.getType());
                    return mBSDEntityList;
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }

    /**
     * Reads the remote device status; without a RESPONSE key it returns the device list of a
     * freshly built DeviceInfo.
     */
    private Observable<RemoteDevice[]> getRemoteDeviceListObservable() {
        return Observable
                .fromCallable(() -> {
                    String DeviceStatus = mBiz.getDeviceGenralStatus(STQueryStatusType.REMOTE_DEVICE_STATUS);
                    DeviceInfo deviceInfo = new DeviceInfo();
                    JSONObject jsonObject = new JSONObject(DeviceStatus);
                    if (jsonObject.has("RESPONSE")) {
                        deviceInfo = new Gson().fromJson(jsonObject.getJSONObject("RESPONSE").toString(), DeviceInfo.class);
                    }
                    if (deviceInfo == null) {
                        throw new NullPointerException("remote device null");
                    }
                    return deviceInfo.getRemoteDevices();
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }

    /**
     * Same request pattern as the BSDC load, but IPCCTR is requested and read directly under MDVR,
     * not under IAP.
     */
    private Observable<List<IPCModeBean>> getIPCConfig() {
        return Observable.fromCallable(() -> {
            final Long bufSize = 4L * 1024L;
            byte[] res = new byte[bufSize.intValue()];
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonParameter = new JSONObject();
            JSONObject jsonSubscribe = new JSONObject();
            JSONObject jsonSub = new JSONObject();
            try {
                jsonSubscribe.put("IPCCTR", "?");
                jsonParameter.put("MDVR", jsonSubscribe);
                jsonObject.put("MODULE", "CONFIGMODEL");
                jsonObject.put("OPERATION", "GET");
                jsonObject.put("PARAMETER", jsonParameter);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            String ret = mBiz.getMDVRConfig(jsonObject.toString()).getResponseStr();
            KLog.json("debug", ret);
            JSONObject j = new JSONObject(ret);
            JSONArray jary = j.getJSONObject("MDVR").getJSONArray("IPCCTR");
            KLog.json("debug", jary.toString());
            mIPCModeBeans = new Gson().fromJson(jary.toString(), new TypeToken<List<IPCModeBean>>() {
            }.getType());
            return mIPCModeBeans;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }

    /**
     * Stores x and y as ROIX/ROIY of entry index, then sends the full cached list as
     * {"MDVR":{"IAP":{"BSDC":[...]}}}, with no MODULE or OPERATION keys.
     */
    public void saveBSDArray(int index, int x, int y) {
        HashMap mdvr = new HashMap();
        HashMap mdvr2 = new HashMap();
        HashMap iap = new HashMap();
        // Nothing has been loaded yet, so there is no entry to edit or send.
        if (mBSDEntityList.size() == 0)
            return;
        // The cached entry is changed before the send, so it keeps the new values even if the save
        // fails.
        mBSDEntityList.get(index).setCrossPointX(x);
        mBSDEntityList.get(index).setCrossPointY(y);
        iap.put("BSDC", mBSDEntityList);
        mdvr2.put("IAP", iap);
        mdvr.put("MDVR", mdvr2);
        // Serialized here, on the caller's thread, so later edits to the list do not change this
        // request.
        String json = new Gson().toJson(mdvr);
        KLog.e("debug", json);
        Observable
                .fromCallable(() -> mBiz.setMDVRConfig(json))
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {
                            livedata_saveBsdData.postValue(integer);
                        },
                        throwable -> {
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
    }

    /**
     * Writes BINH and BFWH of entry index and sends the whole list in the same shape as
     * saveBSDArray. There is no empty-list check here, so index must refer to an already loaded
     * entry.
     */
    public void saveBSDHeight(int index, int bsdHeight, int horizontal) {
        HashMap mdvr = new HashMap();
        HashMap mdvr2 = new HashMap();
        HashMap iap = new HashMap();
        mBSDEntityList.get(index).setBsdHeight(bsdHeight);
        mBSDEntityList.get(index).setDistence2CarHead(horizontal);
        iap.put("BSDC", mBSDEntityList);
        mdvr2.put("IAP", iap);
        mdvr.put("MDVR", mdvr2);
        String json = new Gson().toJson(mdvr);
        KLog.e("debug", json);
        Observable
                .fromCallable(() -> mBiz.setMDVRConfig(json))
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {
                            livedata_saveBsdHeight.postValue(integer);
                        },
                        throwable -> {
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
    }

}
