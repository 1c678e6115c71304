/*
 * Drives a P5 device's parameter screen through two channels: plain HTTP GETs against device.rsp
 * and download.rsp at mP5WebIp, sent with mCookieStr, and CONFIGMODEL get/set JSON messages passed
 * to a GeneralImpl instance. Every operation has the same shape: dispose the previous subscription
 * of the same kind, resolve the web port off the main thread, run the request in map, and post the
 * outcome to that operation's LiveData. The port is cached in mP5WebPort after the first lookup.
 * saveP5ImgData edits the tree cached by getP5Param and setModelStatus edits the one cached by
 * getModelStatus, so each read has to succeed before its write.
 */
package com.prirotor.mdvr.direct.p5common;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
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

import org.json.JSONObject;

public class P5InputParamViewModel extends AndroidViewModel {
    private static final String TAG = P5InputParamViewModel.class.getSimpleName();

    /**
     * One LiveData per operation, each written with postValue, so an observer that attaches later
     * still receives the last posted result.
     */
    MutableLiveData<OnOffNumber> livedata_loadNumOnBoard = new MutableLiveData<>();
    MutableLiveData<String> livedata_clearNumOnBoard = new MutableLiveData<>();
    MutableLiveData<P5DataEntity> livedata_p5ParamGetted = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_saveP5dataSuccess = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_getmodelstatus = new MutableLiveData<>();
    MutableLiveData<Integer> livedata_setmodelstatus = new MutableLiveData<>();
    MutableLiveData<String> livedata_download = new MutableLiveData<>();
    MutableLiveData<String> livedata_getdoor_position = new MutableLiveData<>();
    MutableLiveData<Bitmap> livedata_get_captureimage = new MutableLiveData<>();
    /**
     * Each operation keeps its own subscription so that a repeated call cancels only its own
     * in-flight request through dispose.
     */
    private Disposable mLoadOnBoardDisPosable;
    private Disposable mDownloadDisposable;
    private Disposable mClearOnBoardDisposable;
    private Disposable mGetCaptureImageDisposable;

    private Disposable mDisposableP5GetData;
    private Disposable mDisposableP5SaveData;
    private Disposable mDisposableP5GetModelStatusData;
    private Disposable mDisposableP5SetModelStatusData;
    private Disposable mP5GetDoorPisitionDisposable;
    private GeneralImpl mGeneralImpl;
    /**
     * Last P5 entity known to match the device: set when getP5Param parses a reply and again after
     * saveP5ImgData gets return code 0.
     */
    P5DataEntity mP5dataEntity;
    P5ParamConfig mP5ParamConfig;
    P5ModelConfig mP5ModelConfig;
    /**
     * 0 means not yet resolved; getWebPort asks BaseBiz only while it is 0, and every operation
     * stores the port it resolved here.
     */
    private int mP5WebPort = 0;
    private final Gson gson = new Gson();
    /**
     * Sent as the Cookie header on each getHttpResult request; setCookieStr replaces it for all
     * later requests.
     */
    private String mCookieStr = "Crole=1; keydata5abcd=YOUR_KEYDATA; role=1; session=YOUR_SESSION; uid=sampleuser; userlan=0";
    /**
     * Host of every HTTP URL, so setP5WebIp has to be called before loadNumOnBoard,
     * clearNumOnBorad, getCaptureImage or download.
     */
    private String mP5WebIp;

    /**
     * The connection mode picks GeneralImpl instance 0 for a direct P5 connection and 1 otherwise;
     * the same flag chooses the port source in getWebPort.
     */
    public P5InputParamViewModel(Application application) {
        super(application);
        if (GlobalDataUtils.getInstance().isDirectConnectedP5()) {
            mGeneralImpl = GeneralImpl.getInstance(0);
        } else {
            mGeneralImpl = GeneralImpl.getInstance(1);
        }
    }

    public void setP5WebIp(String p5WebIp) {
        mP5WebIp = p5WebIp;
    }

    void loadNumOnBoard() {     //车载乘客数量 加载
        dispose(mLoadOnBoardDisPosable);
        // Runs on a new thread rather than the io pool used by the other operations. On a non-200
        // reply getHttpResult returns an empty string, which Gson parses to null, so observers get
        // null in that case as well as on error.
        mLoadOnBoardDisPosable = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.newThread())
                .map(webPort -> getHttpResult("http://" + mP5WebIp + ":" + String.valueOf(webPort) + "/device.rsp?opt=liveView&cmd=getGetOnOffNumber"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    OnOffNumber onOffNumber = gson.fromJson(result, OnOffNumber.class);
                    livedata_loadNumOnBoard.postValue(onOffNumber);
                }, error -> {
                    ExceptionHandler.INSTANCE.handle(error);
                    livedata_loadNumOnBoard.postValue(null);
                });
    }

    /**
     * Performs a blocking GET with JSON headers and the cookie, waiting at most 6000 ms to
     * connect, and returns the body decoded with the platform default charset. A non-200 status
     * returns an empty string instead of throwing; connection and read failures throw IOException,
     * which ends the calling chain in its error handler.
     */
    private String getHttpResult(String spec) throws IOException {
        LogManager.e(TAG, "getHttpResult url = " + spec);
        URL url = new URL(spec);
        Log.e("LoadNumOnBoradAsyncTask", "path:" + spec);
        HttpURLConnection urlConnection = (HttpURLConnection) url
                .openConnection();
        urlConnection.setRequestProperty("Content-Type",
                "application/json; charset=UTF-8");
        urlConnection.setRequestProperty("Accept",
                "application/json");
        urlConnection.setRequestProperty("Cookie",
                mCookieStr);
        urlConnection.setRequestMethod("GET");
        urlConnection.setConnectTimeout(6000);
        if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream in = urlConnection.getInputStream();
            byte[] content = readInputStream(in);
            return new String(content);
        }
        return "";
    }

    void clearNumOnBorad() {
        dispose(mClearOnBoardDisposable);
        // Success posts the raw response body and failure posts the error message, so observers
        // receive a String either way and can only tell the two apart by content; a non-200 reply
        // arrives as an empty string.
        mClearOnBoardDisposable = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(webPort -> getHttpResult("http://" + mP5WebIp + ":" + String.valueOf(webPort) + "/device.rsp?opt=liveView&cmd=clearGetOnOffNumber"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> livedata_clearNumOnBoard.postValue(result), error -> {
                    ExceptionHandler.INSTANCE.handle(error);
                    livedata_clearNumOnBoard.postValue(error.getLocalizedMessage());
                });
    }

    public void getCaptureImage() {
        dispose(mGetCaptureImageDisposable);
        mGetCaptureImageDisposable = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(webport -> {
                    LogManager.d(TAG, "getCaptureImage start loadimg");
                    // v gets a fresh Math.random() value, so no two capture URLs are the same.
                    String imgUrl = "http://" + mP5WebIp + ":" + String.valueOf(webport) + "/device.rsp?opt=capture&cmd=onvif&ch=1&rst=4&v=" + Math.random();
                    // loadImage returns null on failure, and RxJava 2 rejects a null from map with
                    // a NullPointerException, so a failed download reaches the error handler below
                    // and null is still posted.
                    Bitmap bitmap = loadImage(imgUrl);
                    LogManager.d(TAG, "getCaptureImage end loadimg, url = " + imgUrl);
                    return bitmap;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
                    livedata_get_captureimage.postValue(bitmap);
                }, error -> {
                    ExceptionHandler.INSTANCE.handle(error);
                    livedata_get_captureimage.postValue(null);
                });
    }

    /**
     * Returns null for a null or empty URL, for any exception (which is logged), or when
     * BitmapFactory cannot decode the stream; only a 5000 ms connect timeout is set.
     */
    private Bitmap loadImage(final String imgUrl) {
        if (imgUrl != null && !"".equals(imgUrl)) {
            try {
                URL url = new URL(imgUrl);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.setConnectTimeout(5000);
                httpURLConnection.connect();
                InputStream in = httpURLConnection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap;
            } catch (Exception e) {
                LogManager.d(TAG, "loadImage err =" + e.getLocalizedMessage());
                return null;
            }
        }
        return null;
    }

    void download() {
        dispose(mDownloadDisposable);
        // Same shape as clearNumOnBorad: the response body, or the error message on failure, is
        // posted as a String.
        mDownloadDisposable = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(webport -> getHttpResult("http://" + mP5WebIp + ":" + String.valueOf(webport) + "/download.rsp?opt=saveSnapPicture"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> livedata_download.postValue(result), error -> {
                    ExceptionHandler.INSTANCE.handle(error);
                    livedata_download.postValue(error.getLocalizedMessage());
                });
    }


    /**
     * Copies the stream in 4096-byte chunks until read returns -1, then closes both streams. If an
     * IOException occurs mid-read it is printed and the bytes collected so far are returned, so
     * the caller sees a partial body the same way as a complete one.
     */
    private byte[] readInputStream(InputStream in) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len = 0;
        try {
            while ((len = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            in.close();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outStream.toByteArray();
    }

    void saveP5ImgData(P5DataEntity p5DataEntity) {
        dispose(mDisposableP5SaveData);
        mDisposableP5SaveData = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(type -> {
                    // Writes the new entity into the tree cached by getP5Param and sends the whole
                    // serialized config. If no config is cached yet, the resulting
                    // NullPointerException goes to the error handler only and nothing is posted.
                    mP5ParamConfig.getP5Mdvr().getP5Pis().getP5Pcp5t().setP5DataEntity(p5DataEntity);
                    String lastObj = gson.toJson(mP5ParamConfig);
                    return mGeneralImpl.setMDVRConfig(lastObj);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    LogManager.d(TAG, "saveP5ImgData error == " + String.valueOf(error));
                    livedata_saveP5dataSuccess.postValue(error);
                    setP5DataEntity(p5DataEntity, error);
                }, (e -> ExceptionHandler.INSTANCE.handle(e)));
    }

    /**
     * Example: code 0 caches p5DataEntity; code -1 leaves the previous entity in place, even
     * though the LiveData has already received -1.
     */
    private void setP5DataEntity(P5DataEntity p5DataEntity, int error) {
        if (error == 0) {
            mP5dataEntity = p5DataEntity;
        }
    }

    /**
     * Affects only requests started after the call, because getHttpResult reads the field when it
     * builds each connection.
     */
    void setCookieStr(String cookieStr) {
        mCookieStr = cookieStr;
    }

    void getP5Param() {
        dispose(mDisposableP5GetData);
        mDisposableP5GetData = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(type -> {
                    // Builds the request from the inside out into
                    // {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"PIS":{"PCP5T":{"P5":"?"}}}}},
                    // the same MDVR, PIS, PCP5T, P5 path that P5ParamConfig maps.
                    JSONObject childObject = new JSONObject();
                    childObject.put("P5", "?");
                    JSONObject childObject2 = new JSONObject();
                    childObject2.put("PCP5T", childObject);
                    JSONObject childObject3 = new JSONObject();
                    childObject3.put("PIS", childObject2);
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("MDVR", childObject3);
                    JSONObject obj = new JSONObject();
                    obj.put("MODULE", "CONFIGMODEL");
                    obj.put("OPERATION", "GET");
                    obj.put("PARAMETER", jsonObject2);
                    LogManager.d(TAG, "getP5Param param = " + obj);
                    return mGeneralImpl.getMDVRConfig(obj.toString()).getResponseStr();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogManager.d(TAG, "getP5Param = " + result);
                    postP5Data(result);
                }, (e -> ExceptionHandler.INSTANCE.handle(e)));
    }

    /**
     * A subscription that is null or already disposed is left alone, so this can run before an
     * operation's first call.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Caches the whole parsed config for saveP5ImgData and posts its P5 entity. If parsing fails
     * or any level of the path is missing, the exception is swallowed and the previously cached
     * entity, possibly null, is posted instead.
     */
    private void postP5Data(String result) {
        try {
            mP5ParamConfig = gson.fromJson(result, P5ParamConfig.class);
            mP5dataEntity = mP5ParamConfig.getP5Mdvr().getP5Pis().getP5Pcp5t().getP5DataEntity();
            livedata_p5ParamGetted.postValue(mP5dataEntity);
        } catch (Exception e) {
            livedata_p5ParamGetted.postValue(mP5dataEntity);
        }
    }

    void getModelStatus() {
        dispose(mDisposableP5GetModelStatusData);
        mDisposableP5GetModelStatusData = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(type -> {
                    // Requests only the MDVR.IPCCTR section.
                    JSONObject jsonObject0 = new JSONObject();
                    jsonObject0.put("IPCCTR", "?");

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("MDVR", jsonObject0);
                    JSONObject lastObject = new JSONObject();
                    lastObject.put("MODULE", "CONFIGMODEL");
                    lastObject.put("OPERATION", "GET");
                    lastObject.put("PARAMETER", jsonObject1);
                    LogManager.d(TAG, "getModelStatus lastObj = " + lastObject);
                    return mGeneralImpl.getMDVRConfig(lastObject.toString()).getResponseStr();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogManager.d(TAG, "getModelStatus = " + result);
                    // The parsed config is cached for setModelStatus, and only the OPM of the
                    // first IPCCTR element is reported.
                    mP5ModelConfig = gson.fromJson(result, P5ModelConfig.class);
                    int modelstatus = mP5ModelConfig.getP5Mdvr().getIpcctrArr()[0].getOptionModel();
                    livedata_getmodelstatus.postValue(modelstatus);
                }, error -> {
                    // Any failure, including an empty IPCCTR array or an unparsable reply, posts 0
                    // before the error is handed on.
                    livedata_getmodelstatus.postValue(0);
                    ExceptionHandler.INSTANCE.handle(error);
                });
    }

    void setModelStatus(int model) {
        dispose(mDisposableP5SetModelStatusData);
        mDisposableP5SetModelStatusData = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(type -> {
                    // Changes OPM on the first IPCCTR entry of the config cached by getModelStatus
                    // and sends the whole tree back.
                    mP5ModelConfig.getP5Mdvr().getIpcctrArr()[0].setOptionModel(model);
                    String lastObj = gson.toJson(mP5ModelConfig);
                    LogManager.d(TAG, "setModelStatus lastObj = " + lastObj);
                    return mGeneralImpl.setMDVRConfig(lastObj);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    LogManager.d(TAG, "setModelStatus error = " + String.valueOf(error));
                    livedata_setmodelstatus.postValue(0);
                }, error -> {
                    livedata_setmodelstatus.postValue(0);
                    ExceptionHandler.INSTANCE.handle(error);
                });
    }


    void getDoorPosition() {
        dispose(mP5GetDoorPisitionDisposable);
        mP5GetDoorPisitionDisposable = Observable.fromCallable(() -> {
            mP5WebPort = getWebPort();
            return mP5WebPort;
        }).subscribeOn(Schedulers.io())
                .map(type -> {
                    // Requests MDVR.RIP.DEVP; the reply is read through P5DoorConfig.
                    JSONObject jsonObject0 = new JSONObject();
                    jsonObject0.put("DEVP", "?");

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("RIP", jsonObject0);

                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("MDVR", jsonObject1);
                    JSONObject lastObject = new JSONObject();
                    lastObject.put("MODULE", "CONFIGMODEL");
                    lastObject.put("OPERATION", "GET");
                    lastObject.put("PARAMETER", jsonObject2);
                    LogManager.d(TAG, "getDoorPosition lastObj = " + lastObject);
                    return mGeneralImpl.getMDVRConfig(lastObject.toString()).getResponseStr();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogManager.d(TAG, "getDoorPosition result = " + result);
                    P5DoorConfig p5DoorConfig = gson.fromJson(result, P5DoorConfig.class);
                    int doorPosition = p5DoorConfig.getMdvr().getRip().getDoorPosition();
                    // The device value is shifted up by one before posting: 0 becomes "1" and 2
                    // becomes "3". On error "1" is posted, the same as a device value of 0.
                    livedata_getdoor_position.postValue(String.valueOf(doorPosition + 1));
                }, error -> {
                    livedata_getdoor_position.postValue("1");
                    ExceptionHandler.INSTANCE.handle(error);
                });
    }

    /**
     * Prefers the cached port. While that is 0, BaseBiz supplies the value, using getWebPort for a
     * direct P5 connection and getP2WebPort otherwise. If BaseBiz also yields 0, the lookup
     * repeats on the next operation.
     */
    private int getWebPort() {
        return mP5WebPort != 0 ? mP5WebPort :
                GlobalDataUtils.getInstance().isDirectConnectedP5() ? BaseBiz.getWebPort() : BaseBiz.getP2WebPort();
    }
}
