/*
 * Reads and writes the P3 image, install and mode settings of one device channel and hands each
 * result to the screen through a LiveData field. Two transports are used: plain HTTP GETs to the
 * device's web endpoints, carrying cookieStr as the Cookie header, and JSON config strings passed
 * to mGeneralImpl's getMDVRConfig or setMDVRConfig. Every request first resolves the web port into
 * mP3WebPort, then does its work on a background scheduler and delivers on the main thread. Each
 * operation disposes its own previous subscription before starting, so a repeated call replaces
 * the pending one. mP3dataEntity keeps the last entity that was saved or parsed successfully and
 * is posted again whenever a read cannot be parsed.
 */
package com.prirotor.mdvr.direct.p3common;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.LogManager;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class P3InputParamViewModel extends AndroidViewModel {
    /**
     * Picked once in the constructor from the connection mode; every config read and write in this
     * class goes through it.
     */
    private GeneralImpl mGeneralImpl;
    /**
     * One handle per operation kind, so starting an operation cancels only an earlier run of the
     * same kind; the login request keeps no handle.
     */
    private Disposable loadOnBoardDisPosable, clearOnBoardDisposable, mDisposableP3GetData, mDisposableP3SaveData, mDisposableP3GetModelStatusData, mDisposableP3SetModelStatusData;
    /**
     * 0 means "not resolved yet": the first request stores the port here and every later request
     * reuses it, so a change in connection mode after that is not picked up.
     */
    private int mP3WebPort = 0;
    String mP3Ip = "";//p3ip

    MutableLiveData<String> livedata_loadNumOnBoard = new MutableLiveData<>();
    MutableLiveData<String> livedata_clearNumOnBoard = new MutableLiveData<>();
    MutableLiveData<P3DataEntity> livedata_p3ParamGetted = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_saveP3dataSuccess = new MutableLiveData<>();
    MutableLiveData<String> livedata_saveP3dataFailed = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_getmodelstatus = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_setmodelstatus = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_logindevice = new MutableLiveData<>();
    P3DataEntity mP3dataEntity;//用于保存已修改的值

    private Gson gson = new Gson();

    /**
     * Sent as the Cookie header by getHttpResult on every HTTP request; setCookieStr replaces it.
     */
    private String cookieStr = "Crole=1; keydata5abcd=YOUR_KEYDATA; role=1; session=YOUR_SESSION; uid=demo_user; userlan=0";

    public P3InputParamViewModel(Application application) {
        super(application);
        // Instance 0 serves the direct connection and instance 1 every other case; P3MainActivity
        // logs out instance 1 when it leaves.
        if (GlobalDataUtils.getInstance().isDirectConnectedP3()) {
            mGeneralImpl = GeneralImpl.getInstance(0);
        } else {
            mGeneralImpl = GeneralImpl.getInstance(1);
        }
    }

    /**
     * Calls logincheck.rsp with the user name, password, channel and saved language; the response
     * body is only logged, and cookieStr is not changed here.
     */
    void loginDeviceToGetCookie(String ip,int ch,String uName,String pwd) {
        this.mP3Ip = ip;
        final String language = PreferenceConstant.getLanguage();
        final String url = "http://" + this.mP3Ip + ":" + BaseBiz.getP2WebPort() + "/logincheck.rsp?username=" + uName + "&userpwd=" + pwd + "&url=advance.rsp?ch=" + ch + "&language=" + language;


        // The URL above is already fixed with BaseBiz.getP2WebPort(), so the value emitted here
        // only fills mP3WebPort when it is still 0.
        Observable.fromCallable((Callable<Object>) () -> {
            if (mP3WebPort == 0) {
                mP3WebPort = BaseBiz.getP2WebPort();
            }
            return mP3WebPort;
        })
                .subscribeOn(Schedulers.newThread())
                .map((Function<Object, String>) integer -> {

                    return getHttpResult(url);
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LogManager.d("loginDeviceToGetCookie", s);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * Fetches the on/off counter for channel ch and posts the raw response text; a non-200 reply
     * posts an empty string.
     */
    void loadNumOnBoard(String ip, int ch) {
        this.mP3Ip = ip;
        // Dropping the earlier subscription means a slow older reply can no longer overwrite the
        // newer result.
        dispose(loadOnBoardDisPosable);
        loadOnBoardDisPosable = Observable.fromCallable((Callable<Object>) () -> {
            if (mP3WebPort == 0) {
                mP3WebPort = getWebPort();
            }
            return mP3WebPort;
        })
                .subscribeOn(Schedulers.newThread())
                .map((Function<Object, String>) integer -> {

                    // For example, port 80 and ch 2 give
                    // ".../device.rsp?opt=liveView&cmd=getGetOnOffNumber&ch=2" on the given host.
                    String url = "http://" + ip + ":" + integer + "/device.rsp?opt=liveView&cmd=getGetOnOffNumber&ch=" + ch;
                    return getHttpResult(url);
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    livedata_loadNumOnBoard.postValue(s);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * 通过HttpURLConnection获取返回值
     *
     * @return result 请求响应字符串
     */
    private String getHttpResult(String url) throws IOException {
        // 日志中隐藏密码
        String logUrl = url.replaceAll("userpwd=[^&]*", "userpwd=***");
        // Both log calls print the masked form, while the request itself is made with the unmasked
        // url.
        LogManager.e("getHttpResult", "url = " + logUrl);
        URL u = new URL(url);
        HttpURLConnection conn;
        Log.e("LoadNumOnBoradAsyncTask", "path:" + logUrl);
        conn = (HttpURLConnection) u.openConnection();
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("Cookie", cookieStr);
        conn.setRequestMethod("GET");

        conn.setConnectTimeout(6000);
        // Any status other than 200 returns "" instead of throwing; connection errors and timeouts
        // do throw IOException, which reaches the subscriber's error handler.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            byte[] data = readInputStream(conn.getInputStream());
            // The bytes are decoded with the platform default charset.
            return new String(data);
        }

        return "";
    }

    /**
     * Same flow as loadNumOnBoard with the clearGetOnOffNumber command; unlike it, this does not
     * update mP3Ip.
     */
    void clearNumOnBorad(String ip, int ch) {
        dispose(clearOnBoardDisposable);
        clearOnBoardDisposable = Observable.fromCallable(() -> {
            if (mP3WebPort == 0) {
                mP3WebPort = getWebPort();
            }
            return mP3WebPort;
        })
                .subscribeOn(Schedulers.io())
                .map((Function<Object, String>) integer -> {
                    String url = "http://" + ip + ":" + integer + "/device.rsp?opt=liveView&cmd=clearGetOnOffNumber&ch=" + ch;
                    return getHttpResult(url);
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    livedata_clearNumOnBoard.postValue(s);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    private int getWebPort() {
        // A direct P3 connection uses BaseBiz.getWebPort(), any other uses the P2 web port.
        return GlobalDataUtils.getInstance().isDirectConnectedP3() ? BaseBiz.getWebPort() : BaseBiz.getP2WebPort();
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1; if an IOException occurs it is
     * printed and the bytes read so far are returned.
     */
    private byte[] readInputStream(InputStream inputStream) {
        byte[] buffer = new byte[1024 * 4];

        int n = 0;

        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            while ((n = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            inputStream.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] data = baos.toByteArray();

        return data;

    }

    /**
     * Writes the entity's corner points, calibration mode and install data for one channel through
     * setMDVRConfig, whose integer result is treated as an error code with 0 meaning success.
     */
    void saveP3ImgData(String ip, P3DataEntity p3dataEntity, int channelCount) {
        dispose(mDisposableP3SaveData);
        mDisposableP3SaveData = Observable.fromCallable((Callable<Object>) () -> {
            if (mP3WebPort == 0) {
                mP3WebPort = getWebPort();
            }
            return mP3WebPort;
        })
                .subscribeOn(Schedulers.io())
                .map((Function<Object, Integer>) webPort -> {

                    //构建Jsonobject
                    JSONArray p3dataArray = new JSONArray();

                    // The empty objects pad the P3 array so the real entry lands at index
                    // channelCount; with channelCount 2 the array is [{}, {}, {FLUX…}].
                    for (int i = 0; i < channelCount; i++) {
                        p3dataArray.put(new JSONObject());
                    }

                    //角点坐标
                    JSONObject jso = new JSONObject();//P3图像配置
                    jso.put("FLUX", p3dataEntity.getFlux());
                    jso.put("FLUY", p3dataEntity.getFluy());
                    jso.put("FRDX", p3dataEntity.getFrdx());
                    jso.put("FRDY", p3dataEntity.getFrdy());
                    jso.put("DLUX", p3dataEntity.getDlux());
                    jso.put("DLUY", p3dataEntity.getDluy());
                    jso.put("DRDX", p3dataEntity.getDrdx());
                    jso.put("DRDY", p3dataEntity.getDrdy());
                    //标定方式
                    jso.put("CM", p3dataEntity.getCalibrationType());
                    //安装数据
                    jso.put("IDD", p3dataEntity.getDistanceToDoorEdge());
                    jso.put("IH", p3dataEntity.getSetupHeight());
                    jso.put("IICD", p3dataEntity.getDistanceToImageCenter());
                    jso.put("ILDD", p3dataEntity.getDistanceToLeftDoor());
                    jso.put("IRDD", p3dataEntity.getDistanceToRightDoor());
                    jso.put("ISD", p3dataEntity.getSetupDirection());

                    p3dataArray.put(jso);

                    // Wraps the array as {"MDVR":{"PIS":{"PCP3T":{"P3":[…]}}}}, the same path that
                    // postP3Data walks when reading.
                    JSONObject lastObject = new JSONObject();
                    lastObject.put("P3", p3dataArray);
                    JSONObject lastObject2 = new JSONObject();
                    lastObject2.put("PCP3T", lastObject);
                    JSONObject lastObject4 = new JSONObject();
                    lastObject4.put("PIS", lastObject2);
                    JSONObject lastObject5 = new JSONObject();
                    lastObject5.put("MDVR", lastObject4);
                    return mGeneralImpl.setMDVRConfig(lastObject5.toString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    LogManager.d("saveP3ImgData", "error == " + String.valueOf(error));
                    // Success posts 0 and broadcasts SetParaSuccess on the EventBus; any other
                    // code is posted as text to the failure LiveData.
                    if (error == 0) {
                        livedata_saveP3dataSuccess.postValue(error);

                        EventBus.getDefault().post(new MessageEvent.SetParaSuccess());
                    } else {
                        livedata_saveP3dataFailed.postValue(String.valueOf(error));
                    }
                    // Only a save that returned 0 replaces the cached entity.
                    setP3DataEntity(p3dataEntity, error);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    private void setP3DataEntity(P3DataEntity p3dataEntity, int error) {
        if (error == 0) {
            this.mP3dataEntity = p3dataEntity;
        }
    }


    void setCookieStr(String cookieStr) {
        this.cookieStr = cookieStr;
    }

    /**
     * Requests the same keys that saveP3ImgData writes, plus DP, and parses the reply in
     * postP3Data on the main thread.
     */
    void getP3Param(String ip, int channelCount) {
        this.mP3Ip = ip;
        dispose(mDisposableP3GetData);
        mDisposableP3GetData = Observable.fromCallable(() -> {
            if (mP3WebPort == 0) {
                mP3WebPort = getWebPort();
            }
            return mP3WebPort;
        })
                .subscribeOn(Schedulers.io())
                .map((Function<Integer, String>) webPort -> {
                    //获取参数的json
                    JSONArray p3dataArray = new JSONArray();


                    for (int i = 0; i < channelCount; i++) {
                        p3dataArray.put(new JSONObject());
                    }

                    //角点坐标
                    JSONObject jso = new JSONObject();//P3图像配置
                    // The "?" values form the read request; the save path sends real values under
                    // the same keys.
                    jso.put("FLUX", "?");
                    jso.put("FLUY", "?");
                    jso.put("FRDX", "?");
                    jso.put("FRDY", "?");
                    jso.put("DLUX", "?");
                    jso.put("DLUY", "?");
                    jso.put("DRDX", "?");
                    jso.put("DRDY", "?");
                    //标定方式
                    jso.put("CM", "?");
                    //安装数据
                    jso.put("IDD", "?");
                    jso.put("IH", "?");
                    jso.put("IICD", "?");
                    jso.put("ILDD", "?");
                    jso.put("IRDD", "?");
                    jso.put("ISD", "?");

                    //检测防范区域
                    jso.put("DP", "?");

                    p3dataArray.put(jso);

                    JSONObject lastObject = new JSONObject();
                    lastObject.put("P3", p3dataArray);
                    JSONObject lastObject2 = new JSONObject();
                    lastObject2.put("PCP3T", lastObject);
                    JSONObject lastObject4 = new JSONObject();
                    lastObject4.put("PIS", lastObject2);
                    JSONObject lastObject5 = new JSONObject();
                    lastObject5.put("MDVR", lastObject4);


                    // Reads wrap the MDVR tree in a MODULE/OPERATION/PARAMETER envelope, while
                    // saves send the MDVR tree directly.
                    JSONObject lastObj = new JSONObject();
                    lastObj.put("MODULE", "CONFIGMODEL");
                    lastObj.put("OPERATION", "GET");
                    lastObj.put("PARAMETER", lastObject5);
                    return mGeneralImpl.getMDVRConfig(lastObj.toString()).getResponseStr();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LogManager.d("getP3Param", s);
                    postP3Data(s, channelCount);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * Null-safe, and skips handles that are already disposed, so it can be called before the first
     * request.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Walks MDVR → PIS → PCP3T → P3, takes the element at index channelCount and converts it to
     * P3DataEntity with Gson. A missing level, bad JSON or an index past the array end posts the
     * previous mP3dataEntity instead, which is null until a read or save has succeeded.
     */
    private void postP3Data(String result, int channelCount) {
        try {
            JSONObject jSONObjectNEW = new JSONObject(result);
            if (!jSONObjectNEW.has("MDVR")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                return;
            }
            JSONObject json_mdvr = jSONObjectNEW.getJSONObject("MDVR");
            if (!json_mdvr.has("PIS")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                return;
            }
            JSONObject json_pis = json_mdvr.getJSONObject("PIS");
            if (!json_pis.has("PCP3T")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                return;
            }
            JSONObject json_pcp3t = json_pis.getJSONObject("PCP3T");
            if (!json_pcp3t.has("P3")) {
                livedata_p3ParamGetted.postValue(mP3dataEntity);
                return;
            }
            JSONArray json_p3 = json_pcp3t.getJSONArray("P3");
            // getString on an array element that is an object returns that object's JSON text,
            // which Gson then parses.
            String mJsonObject = json_p3.getString(channelCount);

            mP3dataEntity = gson.fromJson(mJsonObject, P3DataEntity.class);
            livedata_p3ParamGetted.postValue(mP3dataEntity);
        } catch (Exception e1) {
            livedata_p3ParamGetted.postValue(mP3dataEntity);
            return;
        }
    }

    /**
     * Reads the OPM value of channel channelCount under MDVR → IPCCTR and posts it; every missing
     * key or failure posts 0.
     */
    void getModelStatus(String ip, int channelCount) {
        dispose(mDisposableP3GetModelStatusData);
        mDisposableP3GetModelStatusData = Observable.fromCallable(() -> {
            if (mP3WebPort == 0) {
                mP3WebPort = getWebPort();
            }
            return mP3WebPort;
        })

                .subscribeOn(Schedulers.io())
                .map((Function<Integer, String>) webPort -> {
                    //构建Jsonobject
                    JSONArray p3dataArray = new JSONArray();
                    for (int i = 0; i < channelCount; i++) {
                        p3dataArray.put(new JSONObject());
                    }

                    JSONObject jso = new JSONObject();//P3图像配置
                    jso.put("OPM", "?");


                    p3dataArray.put(jso);

                    JSONObject lastObject = new JSONObject();
                    lastObject.put("IPCCTR", p3dataArray);
                    JSONObject lastObject5 = new JSONObject();
                    lastObject5.put("MDVR", lastObject);

                    JSONObject lastObj = new JSONObject();
                    lastObj.put("MODULE", "CONFIGMODEL");
                    lastObj.put("OPERATION", "GET");
                    lastObj.put("PARAMETER", lastObject5);

                    LogManager.d("getModelStatus", "lastObj = " + lastObj);
                    return mGeneralImpl.getMDVRConfig(lastObj.toString()).getResponseStr();
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LogManager.d("getModelStatus", s);

                    // Parsing happens inside the success callback; an exception thrown here (bad
                    // JSON, or an IPCCTR array shorter than channelCount + 1) is routed by RxJava
                    // to the error callback below, which posts 0.
                    JSONObject String_to_JSON = new JSONObject(s);
                    if (!String_to_JSON.has("MDVR")) {
                        livedata_getmodelstatus.postValue(0);
                        return;
                    }
                    JSONObject json_mdvr = String_to_JSON.getJSONObject("MDVR");
                    if (!json_mdvr.has("IPCCTR")) {
                        livedata_getmodelstatus.postValue(0);
                        return;
                    }
                    JSONArray json_ipcctr = json_mdvr.getJSONArray("IPCCTR");
                    JSONObject o = json_ipcctr.getJSONObject(channelCount);
                    if (!o.has("OPM")) {
                        livedata_getmodelstatus.postValue(0);
                        return;
                    }

                    int opm = o.getInt("OPM");
                    livedata_getmodelstatus.postValue(opm);

                }, throwable -> {
                    livedata_getmodelstatus.postValue(0);
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * Sends OPM = status for channel channelCount through setMDVRConfig; the returned code is only
     * logged.
     */
    void setModelStatus(String ip, int channelCount, int status) {
        dispose(mDisposableP3SetModelStatusData);
        mDisposableP3SetModelStatusData = Observable.fromCallable(() -> {
            if (mP3WebPort == 0) {
                mP3WebPort = getWebPort();
            }
            return mP3WebPort;
        })

                .subscribeOn(Schedulers.io())
                .map((Function<Integer, Integer>) webPort -> {
                    //构建Jsonobject
                    JSONArray p3dataArray = new JSONArray();
                    for (int i = 0; i < channelCount; i++) {
                        p3dataArray.put(new JSONObject());
                    }

                    JSONObject jso = new JSONObject();//P3图像配置
                    jso.put("OPM", status);


                    p3dataArray.put(jso);

                    JSONObject lastObject = new JSONObject();
                    lastObject.put("IPCCTR", p3dataArray);
                    JSONObject lastObject5 = new JSONObject();
                    lastObject5.put("MDVR", lastObject);
                    LogManager.d("setModelStatus", "lastObj = " + lastObject5);
                    return mGeneralImpl.setMDVRConfig(lastObject5.toString());
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LogManager.d("setModelStatus", "error = " + String.valueOf(s));
                    // 0 is posted whether the device accepted the change or not, so observers
                    // learn only that the request finished.
                    livedata_setmodelstatus.postValue(0);
                }, throwable -> {
                    livedata_setmodelstatus.postValue(0);
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }
}
