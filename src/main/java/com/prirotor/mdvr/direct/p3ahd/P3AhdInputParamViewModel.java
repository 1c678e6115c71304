/*
 * Backs a channel-parameter screen for an APCP3 device section. Each package-visible method builds
 * a JSON request and calls the GeneralImpl singleton off the main thread through RxJava. It then
 * posts the outcome into one of the MutableLiveData fields for the UI to observe. getP3Param
 * caches the whole APCP3 array in mOldAPCP3Data and the chosen channel's entry in mP3dataEntity.
 * saveP3ImgData patches one element of that cached array and writes it back, so a load has to come
 * before a save. The remaining calls read or clear a per-channel count, and read or set the OPM
 * value under IPCCTR.
 */
package com.prirotor.mdvr.direct.p3ahd;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class P3AhdInputParamViewModel extends AndroidViewModel {

    private GeneralImpl mGeneralImpl;
    private int mP3WebPort;
    /**
     * There is one Disposable per operation. Each method disposes its own before subscribing
     * again, so a repeated call drops the earlier pending result instead of letting both post.
     */
    private Disposable loadOnBoardDisPosable;
    private Disposable clearOnBoardDisposable;
    private Disposable mDisposableP3GetData;
    private Disposable mDisposableP3SaveData;
    private Disposable mDisposableP3GetModelStatusData;
    private Disposable mDisposableP3SetModelStatusData;
    private Gson gson;

    /**
     * These are filled with postValue, which is valid from any thread. That matters because most
     * subscribers here run on the Constant executor rather than the main thread.
     */
    MutableLiveData<String> livedata_loadNumOnBoard;
    MutableLiveData<Integer> livedata_clearNumOnBoard;
    MutableLiveData<P3AhdDataEntity> livedata_p3ParamGetted;
    MutableLiveData<Integer> livedata_saveP3dataSuccess;
    MutableLiveData<String> livedata_saveP3dataFailed;
    MutableLiveData<Integer> livedata_getmodelstatus;
    MutableLiveData<Integer> livedata_setmodelstatus;
    MutableLiveData<Integer> livedata_logindevice;

    /**
     * Holds the whole APCP3 array from the last reply that contained one, and is null until then.
     * saveP3ImgData replaces only its own channel's element and sends the other elements back as
     * they were.
     */
    private JSONArray mOldAPCP3Data;
    /**
     * Holds the channel entry from the last load or the last save that returned 0, and may be
     * null. postP3Data falls back to it whenever a reply can't be used.
     */
    P3AhdDataEntity mP3dataEntity;

    public P3AhdInputParamViewModel(Application application) {
        super(application);
        mGeneralImpl = GeneralImpl.getInstance();
        mP3WebPort = 0;

        livedata_loadNumOnBoard = new MutableLiveData<>();
        livedata_clearNumOnBoard = new MutableLiveData<>();
        livedata_p3ParamGetted = new MutableLiveData<>();
        livedata_saveP3dataSuccess = new MutableLiveData<>();
        livedata_saveP3dataFailed = new MutableLiveData<>();
        livedata_getmodelstatus = new MutableLiveData<>();
        livedata_setmodelstatus = new MutableLiveData<>();
        livedata_logindevice = new MutableLiveData<>();
        gson = new Gson();
    }

    /**
     * Posts the channel's raw response string, or an empty string when the response carries a
     * non-zero error. If the call throws, nothing is posted and only ExceptionHandler sees it.
     */
    void loadNumOnBoard(int chn) {
        dispose(loadOnBoardDisPosable);
        loadOnBoardDisPosable = Observable.fromCallable(() -> {
            STResponseData responseData = mGeneralImpl.getP3AhdData(chn);
            String result = "";
            if(responseData.getError() != 0){
                return result;
            }
            return responseData.getResponseStr();
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(result -> livedata_loadNumOnBoard.postValue(result),
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Posts whatever status clearP3AhdCountInfo returns for the channel. Unlike the other calls,
     * this one runs on the io scheduler.
     */
    void clearNumOnBorad(int chn) {
        dispose(clearOnBoardDisposable);
        clearOnBoardDisposable = Observable
                .fromCallable(() -> mGeneralImpl.clearP3AhdCountInfo(chn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((status) -> livedata_clearNumOnBoard.postValue(status),
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Needs mOldAPCP3Data from an earlier getP3Param. While it is null, the put below throws
     * inside the callable, and the error goes only to ExceptionHandler.
     */
    void saveP3ImgData(P3AhdDataEntity dataEntity, int channel) {
        dispose(mDisposableP3SaveData);
        mDisposableP3SaveData = Observable.fromCallable(() -> {
            // Example: for channel 1 with a loaded three-element array, element 1 becomes the
            // entity's Gson JSON. The payload is then MDVR, then APCP3, then [old0, new1, old2].
            mOldAPCP3Data.put(channel, new JSONObject(gson.toJson(dataEntity)));
            JSONObject item =  new JSONObject();
            item.put("APCP3",mOldAPCP3Data);
            JSONObject parameter = new JSONObject();
            parameter.put("MDVR",item);
            KLog.e("ai","P3AhdInputParamViewModel.saveP3ImgData() "
                    +parameter.toString());
            return mGeneralImpl.setMDVRConfig(parameter.toString());
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    LogManager.d("saveP3ImgData", "error == " + String.valueOf(error));
                    // Zero means success: observers get 0 and a SetParaSuccess event goes to the
                    // default EventBus. Any other code is posted as text to the failure LiveData.
                    if (error == 0) {
                        livedata_saveP3dataSuccess.postValue(error);
                        EventBus.getDefault().post(new MessageEvent.SetParaSuccess());
                    } else {
                        livedata_saveP3dataFailed.postValue(String.valueOf(error));
                    }
                    setP3DataEntity(dataEntity,error);
                }, e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Caches the saved entity only when the device returned 0, so a save with any other code keeps
     * the previous cache.
     */
    private void setP3DataEntity(P3AhdDataEntity mP3dataEntity,int error) {
        if(error == 0){
            this.mP3dataEntity = mP3dataEntity;
        }
    }

    /**
     * 获得P3设置参数
     */
    void getP3Param(int channel) {
        dispose(mDisposableP3GetData);
        // Asks for the whole APCP3 section, using the ? placeholder inside a CONFIGMODEL GET
        // request. The channel is applied only when the reply is parsed.
        mDisposableP3GetData = Observable.fromCallable(() -> {
            JSONArray ipcctr = new JSONArray();
            JSONObject apcp3 = new JSONObject();
            apcp3.put("APCP3","?");
            JSONObject mdvr = new JSONObject();
            mdvr.put("MDVR",apcp3);
            JSONObject total = new JSONObject();
            total.put("MODULE", "CONFIGMODEL");
            total.put("OPERATION", "GET");
            total.put("PARAMETER",mdvr);
            return mGeneralImpl.getMDVRConfig(total.toString()).getResponseStr();
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(response -> {
                            LogManager.d("getP3Param",response);
                            postP3Data(response, channel);
                        },
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Null-safe, and skips subscriptions that are already disposed.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Observers always receive a value. It is the parsed channel entity, or the cached
     * mP3dataEntity (possibly null) when MDVR or APCP3 is missing, the channel index is out of
     * range, or parsing throws.
     */
    private void postP3Data(String response,int channel){
        try {
            JSONObject bodyJson = new JSONObject(response);
            if(!bodyJson.has("MDVR")){
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                return;
            }
            JSONObject mdvr = bodyJson.getJSONObject("MDVR");
            if(!mdvr.has("APCP3")){
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                return;
            }
            // Stored before indexing, so the full array is cached even if the channel lookup below
            // throws.
            mOldAPCP3Data = mdvr.getJSONArray("APCP3");
            String entityJson = mdvr.getJSONArray("APCP3").getString(channel);
            P3AhdDataEntity p3dataEntity = gson.fromJson(entityJson, P3AhdDataEntity.class);
            mP3dataEntity = p3dataEntity;
            livedata_p3ParamGetted.postValue(p3dataEntity);
        } catch (Exception e) {
            livedata_p3ParamGetted.postValue(mP3dataEntity);
        }
    }


    void getModelStatus(int chn){
        dispose(mDisposableP3GetModelStatusData);
        mDisposableP3GetModelStatusData = Observable.fromCallable(() -> {
            // Builds an IPCCTR array whose index chn holds the query, with empty objects before
            // it. For chn 2 that is [{}, {}, {OPM: ?}].
            JSONArray ipcctr = new JSONArray();
            for (int i = 0; i < chn; i++) {
                ipcctr.put(new JSONObject());
            }
            JSONObject lastObj = new JSONObject();
            lastObj.put("OPM", "?");
            ipcctr.put(lastObj);

            JSONObject mdvr = new JSONObject();
            mdvr.put("IPCCTR", ipcctr);

            JSONObject obj = new JSONObject();
            obj.put("MDVR", mdvr);

            JSONObject parameter = new JSONObject();
            parameter.put("MODULE", "CONFIGMODEL");
            parameter.put("OPERATION", "GET");
            parameter.put("PARAMETER", obj);

            LogManager.d("getModelStatus","lastObj = " +parameter);
            return mGeneralImpl.getMDVRConfig(parameter.toString()).getResponseStr();
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(response -> {
                            LogManager.d("getModelStatus",response);
                            JSONObject bodyJson = new JSONObject(response);
                            // Each missing level posts 0. An exception thrown in this consumer is
                            // passed by RxJava to the error consumer, which also posts 0, so 0
                            // also stands for no usable answer.
                            if(!bodyJson.has("MDVR")){
                                livedata_getmodelstatus.postValue(0);
                                return;
                            }

                            JSONObject mdvr = bodyJson.getJSONObject("MDVR");
                            if(!mdvr.has("IPCCTR")){
                                livedata_getmodelstatus.postValue(0);
                                return;
                            }

                            JSONArray ipcctr = mdvr.getJSONArray("IPCCTR");
                            // Reads back the same index that the request padded up to.
                            JSONObject ipcctrObj = ipcctr.getJSONObject(chn);
                            if(!ipcctrObj.has("OPM")){
                                livedata_getmodelstatus.postValue(0);
                                return;
                            }
                            int opm = ipcctrObj.getInt("OPM");
                            livedata_getmodelstatus.postValue(opm);
                        },
                        e -> {
                            livedata_getmodelstatus.postValue(0);
                            ExceptionHandler.INSTANCE.handle(e);
                        });
    }

    void setModelStatus(int chn,int OPM){
        dispose(mDisposableP3SetModelStatusData);
        // Uses the same padded IPCCTR layout as getModelStatus, but carries the value. The MDVR
        // object goes straight to setMDVRConfig, without the MODULE and OPERATION wrapper.
        mDisposableP3SetModelStatusData = Observable.fromCallable(() -> {
            JSONArray ipcctr = new JSONArray();
            for (int i = 0; i < chn; i++) {
                ipcctr.put(new JSONObject());
            }
            JSONObject lastObj = new JSONObject();
            lastObj.put("OPM", OPM);
            ipcctr.put(lastObj);
            JSONObject mdvr = new JSONObject();
            mdvr.put("IPCCTR", ipcctr);
            JSONObject obj = new JSONObject();
            obj.put("MDVR", mdvr);
            LogManager.d("setModelStatus","lastObj = " +obj);
            return mGeneralImpl.setMDVRConfig(obj.toString());
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(response -> {
                            // Observers receive 0 whether the call returned or threw. The returned
                            // code reaches only the log.
                            LogManager.d("setModelStatus","error = " +String.valueOf(response));
                            livedata_setmodelstatus.postValue(0);
                        },
                        e -> {
                            livedata_setmodelstatus.postValue(0);
                            ExceptionHandler.INSTANCE.handle(e);
                        });
    }
}
