/*
 * Reads and clears on-board passenger counts over plain HTTP GET, and reads and writes the
 * device's P3 region parameters and pan-tilt control mode through a GeneralImpl configuration
 * channel. Each operation builds an RxJava chain: it resolves the web port (cached in mP3WebPort
 * after the first lookup), does the blocking work on a background scheduler, then posts the result
 * to a MutableLiveData for the UI to observe. Each operation kind keeps its own Disposable and
 * disposes the previous one before starting again, so a repeated call cancels the earlier one
 * still in flight. Parsed P3 entities are cached in fields and reposted whenever a later response
 * lacks that data or fails to parse.
 */
package com.prirotor.mdvr.direct.p3_new;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.LogManager;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class P3InputParamNewViewModel extends AndroidViewModel {

    /**
     * Last CAB section parsed by postP3Data; reposted as the fallback when a response lacks it or
     * parsing throws, so observers get null before the first successful parse.
     */
    P3NewCBAEntity mP3dataCBAEntity;
    /**
     * Last P3 entry parsed for the requested channel; plays the same fallback role as
     * mP3dataCBAEntity.
     */
    P3DataNewEntity mP3dataEntity;
    String mP3Ip = "";
    /**
     * Cached device web port, where 0 means not resolved yet. The next chain then looks it up
     * through getWebPort, and once it is non-zero it is reused for the rest of this view model's
     * life.
     */
    private int mP3WebPort = 0;
    /**
     * 获取上客人数
     */
    MutableLiveData<String> livedata_loadNumOnBoard  = new MutableLiveData<>();
    /**
     * Receives the raw body of the clear request, or an empty string when the device answers with
     * any status other than 200.
     */
    MutableLiveData<String> livedata_clearNumOnBoard = new MutableLiveData<>();
    /*新p3参数*/
    MutableLiveData<P3DataNewEntity> livedata_p3ParamGetted = new MutableLiveData<>();
    /**
     * postP3Data posts here on every path it takes, together with livedata_p3ParamGetted.
     */
    MutableLiveData<P3NewCBAEntity> livedata_p3ParamCBAGetted = new MutableLiveData<>();
    /*保存新p3数据*/
    MutableLiveData<Integer> livedata_saveP3dataSuccess = new MutableLiveData<>();
    MutableLiveData<String> livedata_saveP3dataFailed = new MutableLiveData<>();
    /*新p3云台控制模式*/
    MutableLiveData<Integer> livedata_getmodelstatus = new MutableLiveData<>();
    /**
     * Always receives 0 once a set call completes or fails, so observers learn that the call ended
     * but not its result.
     */
    MutableLiveData<Integer> livedata_setmodelstatus = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_logindevice = new MutableLiveData<>();

    /**
     * One handle per operation kind; each method disposes its own handle before reassigning it.
     */
    private Disposable loadOnBoardDisPosable;
    private Disposable clearOnBoardDisposable;
    private Disposable mDisposableP3SaveData;
    private Disposable mDisposableP3GetData;
    private Disposable mDisposableP3GetModelStatusData;
    private Disposable mDisposableP3SetModelStatusData;
    /**
     * Chosen once in the constructor: instance 0 when P3Util reports the new direct-connected
     * device, instance 1 otherwise.
     */
    private GeneralImpl mGeneralImpl;
    /**
     * Used by postP3Data to map JSON fragments of the response onto the entity classes.
     */
    private Gson gson = new Gson();
    /**
     * Sent as the Cookie header of every request built in getHttpResult; setCookieStr can replace
     * it.
     */
    private String cookieStr = "Crole=1; keydata5abcd=KEYDATA_PLACEHOLDER; role=1; session=SESSION_PLACEHOLDER;" +
            " uid=exampleuser; userlan=0";

    /**
     * The GeneralImpl choice depends on the login result at construction time and is not revisited
     * later.
     */
    public P3InputParamNewViewModel(Application application) {
        super(application);
        if (P3Util.isP3NewDirectConnected()){
            mGeneralImpl = GeneralImpl.getInstance(0);
        }else {
            mGeneralImpl = GeneralImpl.getInstance(1);
        }
    }

    /**
     * 获取上客人数
     * @param ip
     * @param ch
     */
    void loadNumOnBoard(String ip, int ch) {
        mP3Ip = ip;
        dispose(loadOnBoardDisPosable);
        // The port lookup here uses getWebPort. Whichever request
        // resolves the port first decides the cached value for all the others.
        loadOnBoardDisPosable = Observable.just(mP3WebPort)
                .flatMap(webPort -> {
                    if (webPort == 0) {
                        mP3WebPort = getWebPort();
                    }
                    return Observable.just(mP3WebPort);
                })
                .subscribeOn(Schedulers.newThread())
                .flatMap(webPort -> {
                    // type=0 is the load request. For ch 1 the query is chn=1&type=0&_= followed
                    // by the current millisecond time, so two consecutive URLs differ.
                    String path = "http://" + ip + ":" + webPort + "/devapi/v1/basic/passengerinfodeal?chn="
                            + ch + "&type=" + 0 + "&" + "_=" + System.currentTimeMillis();
                    // getHttpResult blocks. An IOException thrown here travels to the error
                    // consumer, which hands it to ExceptionHandler and posts nothing to the
                    // LiveData.
                    String result = getHttpResult(path);
                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    livedata_loadNumOnBoard.postValue(result);
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));

    }

    /**
     * Performs a blocking GET that sends JSON Accept and Content-Type headers and the current
     * cookie. On HTTP 200 it returns the whole body, and for any other status it returns an empty
     * string. Connection failures surface as IOException to the calling chain.
     */
    private String getHttpResult(String url) throws IOException {
        LogManager.e("getHttpResult", "url = " + url);
        URL path = new URL(url);
        Log.e("LoadNumOnBoradAsyncTask", "path:" + url);
        HttpURLConnection connection = (HttpURLConnection) path.openConnection();
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Accept", "application/json");
        /*加入cookie验证*/
        connection.setRequestProperty("Cookie", cookieStr);
        connection.setRequestMethod("GET");
        // The connect timeout is 6000 ms.
        connection.setConnectTimeout(6 * 1000);
        // getResponseCode sends the request and waits for the status line.
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = connection.getInputStream();
            byte[] bt = readInputStream(inputStream);
            // new String(byte[]) decodes with the platform default charset.
            return new String(bt);
        }
        return "";
    }

    /**
     * 清空所有乘客上下客人数
     *
     * @param ip
     * @param ch
     */
    void clearNumOnBorad(String ip, int ch) {
        dispose(clearOnBoardDisposable);
        clearOnBoardDisposable = Observable.just(mP3WebPort)
                .flatMap(webPort -> {
                    if (webPort == 0) {
                        mP3WebPort = getWebPort();
                    }
                    return Observable.just(mP3WebPort);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(webPort -> {
                    // type=1 selects the clear operation; everything else matches the load URL,
                    // including the millisecond _ parameter.
                    String path = "http://" + ip + ":" + webPort + "/devapi/v1/basic/passengerinfodeal?chn="
                            + ch + "&type=" + 1 + "&" + "_=" + System.currentTimeMillis();
                    String result = getHttpResult(path);
                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    livedata_clearNumOnBoard.postValue(result);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });

    }

    /**
     * Evaluated at lookup time with the same login-type check as the constructor:
     * BaseBiz.getWebPort for the new direct device, getP2WebPort otherwise.
     */
    private int getWebPort() {
        if (P3Util.isP3NewDirectConnected()) {
            return BaseBiz.getWebPort();
        }
        return BaseBiz.getP2WebPort();
    }


    /**
     * Copies the stream into memory in 4 KB chunks until read returns -1. An IOException part-way
     * is only printed, and the bytes gathered so far are still returned, so the caller can receive
     * a partial body.
     */
    private byte[] readInputStream(InputStream inputStream) {
        byte[] bt = new byte[1024 * 4];
        int len = -1;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(bt)) != -1) {
                byteArrayOutputStream.write(bt, 0, len);
            }
            inputStream.close();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }




    /**
     * 保存新p3配置数据
     *
     * @param ip
     * @param p3dataEntity
     */
    void saveP3ImgData(String ip, P3DataNewEntity p3dataEntity,int chn) {
        // Only the latest save is kept; an earlier save that has not finished is disposed.
        dispose(mDisposableP3SaveData);
        mDisposableP3SaveData = Observable.just(mP3WebPort)
                .flatMap(webPort -> {
                    if (webPort == 0) {
                        mP3WebPort = getWebPort();
                    }
                    return Observable.just(mP3WebPort);
                })
                .subscribeOn(Schedulers.io())
                .map(webPort -> {
                    /**fill chn*/
                    JSONArray array = new JSONArray();
                    // Pads the array with chn empty objects, so the real entry lands at index chn.
                    // For example, chn=2 yields [{},{},{FLUX...}].
                    for (int j = 0; j < chn; j++) {
                        JSONObject chnObject = new JSONObject();
                        array.put(chnObject);
                    }
                    JSONObject p3DataChnObject = new JSONObject();
                    // Only the four F coordinates come from the entity. DLUX to DRDY are always 0
                    // and CM is always 1.
                    p3DataChnObject.put("FLUX", p3dataEntity.getFlux());
                    p3DataChnObject.put("FLUY", p3dataEntity.getFluy());
                    p3DataChnObject.put("FRDX", p3dataEntity.getFrdx());
                    p3DataChnObject.put("FRDY", p3dataEntity.getFrdy());
                    p3DataChnObject.put("DLUX", 0);
                    p3DataChnObject.put("DLUY",  0);
                    p3DataChnObject.put("DRDX", 0);
                    p3DataChnObject.put("DRDY", 0);
                    p3DataChnObject.put("CM", 1);
                    array.put(p3DataChnObject);

                    // The final shape is {"MDVR":{"PIS":{"PCP3T":{"P3":[...]}}}}, handed to
                    // setMDVRConfig without the MODULE/OPERATION wrapper used by the reads.
                    JSONObject p3Object = new JSONObject();
                    p3Object.put("P3", array);
                    JSONObject pcp3Object = new JSONObject();
                    pcp3Object.put("PCP3T", p3Object);
                    JSONObject pisObj = new JSONObject();
                    pisObj.put("PIS", pcp3Object);
                    JSONObject obj = new JSONObject();
                    obj.put("MDVR", pisObj);
                    LogManager.d("新P3逻辑", "saveP3ImgData 参数=" + obj.toString());
                    // The returned code flows downstream as the value named error. A JSONException
                    // from put goes to the error consumer instead.
                    return mGeneralImpl.setMDVRConfig(obj.toString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    LogManager.d("新P3逻辑", "saveP3ImgData error == " + error);
                    livedata_saveP3dataSuccess.postValue(error);
                    EventBus.getDefault().post(new MessageEvent.SetParaSuccess());
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * Takes effect for every request that reaches getHttpResult afterwards, because the header
     * reads the field when each connection is built.
     */
    void setCookieStr(String cookies) {
        this.cookieStr = cookies;
    }

    public String getCookieStr() {
        return cookieStr;
    }

    /**
     * 获取新P3参数
     *
     * @param ip
     */
    void getP3Param(String ip, int ch) {
        mP3Ip = ip;
        dispose(mDisposableP3GetData);
        mDisposableP3GetData = Observable.just(mP3WebPort)
                .flatMap(webPort -> {
                    if (webPort == 0) {
                        mP3WebPort = getWebPort();
                    }
                    return Observable.just(mP3WebPort);
                })
                .subscribeOn(Schedulers.io())
                .map(webPort -> {
                    // The request is
                    // {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"PIS":"?"}}};
                    // the log line below prints only the PARAMETER part.
                    JSONObject pisObject = new JSONObject();
                    pisObject.put("PIS", "?");
                    JSONObject param = new JSONObject();
                    param.put("MDVR", pisObject);
                    JSONObject lastObj = new JSONObject();
                    lastObj.put("MODULE", "CONFIGMODEL");
                    lastObj.put("OPERATION", "GET");
                    lastObj.put("PARAMETER", param);
                    LogManager.d("新P3逻辑", "getP3Param 参数=" + param.toString());
                    return mGeneralImpl.getMDVRConfig(lastObj.toString()).getResponseStr();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    LogManager.d("新P3逻辑", "getP3Param 返回=" + str);
                    // Parsing happens on the main thread; postP3Data handles every malformed or
                    // partial response itself.
                    postP3Data(str,ch);
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }

    /**
     * Null-tolerant, and skips handles that are already disposed.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Walks MDVR, then PIS, then PCP3T. If any level is missing, or anything throws, both LiveData
     * receive the cached entities, so every path posts to both at least once. If the CAB step
     * throws after P3 was posted, the catch posts P3 a second time, this time with the updated
     * cache.
     */
    private void postP3Data(String str,int chn) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (!jsonObject.has("MDVR")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                livedata_p3ParamCBAGetted.postValue(mP3dataCBAEntity);
                return;
            }
            JSONObject MDVR = jsonObject.getJSONObject("MDVR");

            if (!MDVR.has("PIS")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                livedata_p3ParamCBAGetted.postValue(mP3dataCBAEntity);
                return;
            }

            JSONObject PIS = MDVR.getJSONObject("PIS");
            if (!PIS.has("PCP3T")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                livedata_p3ParamCBAGetted.postValue(mP3dataCBAEntity);
                return;
            }

            JSONObject PCP3T = PIS.getJSONObject("PCP3T");

            if (PCP3T.has("P3")) {
                JSONArray p3JsonArr = PCP3T.getJSONArray("P3");
                // Reads the JSON text of the array element at index chn. For example, chn=1 takes
                // the second object. An index past the end throws JSONException, and the catch
                // then reposts the cache.
                String p3JsonStr = p3JsonArr.getString(chn);
                P3DataNewEntity p3NewEntity = gson.fromJson(p3JsonStr, P3DataNewEntity.class);
                // The cache is updated before posting so later fallback posts reuse this entry.
                mP3dataEntity = p3NewEntity;
                livedata_p3ParamGetted.postValue(p3NewEntity);
            }else {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
            }

            if (PCP3T.has("CAB")) {
                // The CAB object is mapped onto P3NewCBAEntity as a whole.
                JSONObject p3CBAJson = PCP3T.getJSONObject("CAB");
                String p3CBAStr = p3CBAJson.toString();
                P3NewCBAEntity p3NewEntity = gson.fromJson(p3CBAStr, P3NewCBAEntity.class);
                mP3dataCBAEntity = p3NewEntity;
                livedata_p3ParamCBAGetted.postValue(p3NewEntity);
            }else {
                livedata_p3ParamCBAGetted.postValue(mP3dataCBAEntity);
            }
        } catch (Exception e) {
            livedata_p3ParamGetted.postValue(mP3dataEntity);
            livedata_p3ParamCBAGetted.postValue(mP3dataCBAEntity);
        }
    }

    /**
     * 可以单独获取云台控制模式
     *
     * @param ip
     */
    void getModelStatus(String ip, int chn) {
        dispose(mDisposableP3GetModelStatusData);
        mDisposableP3GetModelStatusData = Observable.just(mP3WebPort)
                .flatMap(webPort -> {
                    if (webPort == 0) {
                        mP3WebPort = getWebPort();
                    }
                    return Observable.just(mP3WebPort);
                })
                .subscribeOn(Schedulers.io())
                .map(webPort -> {
                    LogManager.d("新P3逻辑", "getModelStatus ch = " + chn);
                    // Sends {"MDVR":{"IPCCTR":"?"}} inside the same CONFIGMODEL GET envelope that
                    // getP3Param uses.
                    JSONObject IPCCTR = new JSONObject();
                    IPCCTR.put("IPCCTR", "?");

                    JSONObject MDVR = new JSONObject();
                    MDVR.put("MDVR", IPCCTR);

                    JSONObject lastObj = new JSONObject();
                    lastObj.put("MODULE", "CONFIGMODEL");
                    lastObj.put("OPERATION", "GET");
                    lastObj.put("PARAMETER", MDVR);
                    LogManager.d("新P3逻辑", "getModelStatus 请求模式参数 lastObj = " + lastObj);
                    return mGeneralImpl.getMDVRConfig(lastObj.toString()).getResponseStr();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    LogManager.d("新P3逻辑", "getModelStatus 返回  str= " + str);
                    // Reads MDVR.IPCCTR[chn].OPM. An empty array, a missing OPM, a missing key, an
                    // index past the end or malformed JSON all post 0.
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        JSONObject mdvrObject = jsonObject.getJSONObject("MDVR");
                        JSONArray jsonArray = mdvrObject.getJSONArray("IPCCTR");
                        if (jsonArray.length() > 0) {
                            JSONObject object = jsonArray.getJSONObject(chn);
                            if (object.has("OPM")) {
                                int opm = object.getInt("OPM");
                                livedata_getmodelstatus.postValue(opm);
                            } else {
                                livedata_getmodelstatus.postValue(0);
                            }
                        } else {
                            livedata_getmodelstatus.postValue(0);
                        }
                    } catch (Exception e) {
                        livedata_getmodelstatus.postValue(0);
                    }

                }, e -> {
                    // The failure path also posts 0 before handing the error to ExceptionHandler,
                    // so observers always get a value.
                    LogManager.d("新P3逻辑", "getMessage=" + e.getMessage());
                    livedata_getmodelstatus.postValue(0);
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * 可以单独设置云台控制模式
     *
     * @param ip
     * @param chn
     * @param mode
     */
    void setModelStatus(String ip, int chn, int mode) {
        dispose(mDisposableP3SetModelStatusData);
        mDisposableP3SetModelStatusData = Observable.just(mP3WebPort)
                .flatMap(webPort -> {
                    if (webPort == 0) {
                        mP3WebPort = getWebPort();
                    }
                    return Observable.just(mP3WebPort);
                })
                .subscribeOn(Schedulers.io())
                .map(webPort -> {
                    // Pads the array the same way as saveP3ImgData. For example, chn=1 and mode=2
                    // produce {"MDVR":{"IPCCTR":[{},{"OPM":2}]}}, sent without the MODULE
                    // envelope.
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < chn; i++) {
                        JSONObject obj = new JSONObject();
                        array.put(obj);
                    }
                    JSONObject chnObject = new JSONObject();
                    chnObject.put("OPM", mode);
                    array.put(chnObject);

                    JSONObject IPCCTR = new JSONObject();
                    IPCCTR.put("IPCCTR", array);

                    JSONObject MDVR = new JSONObject();
                    MDVR.put("MDVR", IPCCTR);
                    LogManager.d("新P3逻辑", "setModelStatus lastObj = " + MDVR);
                    return mGeneralImpl.setMDVRConfig(MDVR.toString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    // The returned code is only logged; both outcomes post 0.
                    LogManager.d("新P3逻辑", "setModelStatus error = " + str);
                    livedata_setmodelstatus.postValue(0);
                }, e -> {
                    livedata_setmodelstatus.postValue(0);
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }


}
