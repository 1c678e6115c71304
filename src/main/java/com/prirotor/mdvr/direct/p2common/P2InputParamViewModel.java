/*
 * Drives the HTTP configuration interface of a P2 device at port 80 of a given IP: it reads the P2
 * parameter block, writes it back, reads and clears an on/off count, and requests a snapshot
 * download. Each public method first disposes its own previous subscription. It then runs a
 * blocking HTTP call on the shared executor Constant.mSingleExecutorServiceToGetConfig and posts
 * the outcome to its own LiveData, so callers observe results rather than receive return values.
 * Response bodies are collected by readInputStream, and a non-200 reply or a caught exception
 * becomes an empty string.
 */
package com.prirotor.mdvr.direct.p2common;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an AndroidViewModel it receives the Application in its constructor and outlives configuration
 * changes of the screen that owns it.
 */
public class P2InputParamViewModel extends AndroidViewModel {
    /**
     * Every request URL uses this port, directly or through p2WebPort, which is reset to this same
     * value before each URL is built.
     */
    private static final int FIX_WEB_PORT = 80;

    /**
     * Both carry no data: observers treat a posted null as an event. Success is posted only when
     * the reply's RESPONSE.ERRORCODE is 0, and failure in every other outcome of saveImgData.
     */
    public MutableLiveData<Nullable> livedata_saveP2dataSuccess = new MutableLiveData<>();
    public MutableLiveData<Nullable> livedata_saveP2dataFailed = new MutableLiveData<>();
    /**
     * Written on the executor thread by the first step of getP2Param, loadNumOnBoard,
     * clearNumOnBorad and download, which pass it on to the URL-building step.
     */
    int p2WebPort = FIX_WEB_PORT;

    /**
     * Each Disposable holds the last subscription of one request kind, so a new call can cancel
     * the earlier one and only the newest result is posted.
     */
    Disposable mDisposableSaveData;
    private Disposable mGetParamDisposable;
    /**
     * Filled by getP2Param from the device reply. If parsing throws before the assignment, it
     * keeps its previous value, or null before any successful read.
     */
    public P2dataEntity.PARAMETERBean.MDVRBean.PISBean.PCP2TBean.P2Bean mP2Bean;
    /**
     * Updated by getP2Param and loadNumOnBoard only; saveImgData, clearNumOnBorad and download use
     * their own p2IP argument.
     */
    public String p2IP = "";

    public MutableLiveData<P2dataEntity.PARAMETERBean.MDVRBean.PISBean.PCP2TBean.P2Bean> livedata_p2ParamGetted = new MutableLiveData<>();
    public MutableLiveData<Nullable> livedata_p2ParamGetted_failed = new MutableLiveData<>();

    public P2InputParamViewModel(Application application) {
        super(application);
    }

    /**
     * Receives the raw reply body of the on/off count request, or an empty string when the status
     * is not HTTP 200 or the request threw.
     */
    public MutableLiveData<String> livedata_loadNumOnBoard = new MutableLiveData<>();
    Disposable loadOnBoardDisPosable;

    /**
     * Receives the raw reply of the clear request, empty on a non-200 status or a caught
     * exception.
     */
    public MutableLiveData<String> livedata_clearNumOnBoard = new MutableLiveData<>();
    Disposable clearOnBoardDisposable;

    /**
     * Receives the raw reply of the snapshot request, empty on a non-200 status or a caught
     * exception.
     */
    public MutableLiveData<String> livedata_download = new MutableLiveData<>();
    Disposable downloadDisposable;

    /**
     * Builds a CONFIGMODEL SET request holding the thirteen P2 fields nested under
     * PARAMETER.MDVR.PIS.PCP2T.P2 and POSTs it. The outcome goes to livedata_saveP2dataSuccess or
     * livedata_saveP2dataFailed.
     */
    public void saveImgData(String p2IP, P2dataEntity.PARAMETERBean.MDVRBean.PISBean.PCP2TBean.P2Bean p2Bean, int p2Video) {
        KLog.e("ai", "DialogFragmentP2Param.saveImgData() ");
        // Disposing the earlier save stops its result from being posted, so two quick saves report
        // only once.
        if (mDisposableSaveData != null && !mDisposableSaveData.isDisposed()) {
            mDisposableSaveData.dispose();
        }
        mDisposableSaveData = Observable
                .fromCallable(() -> {
                    String p2Data = "";
                    // Reads and writes share this endpoint; the OPERATION field in the body
                    // selects SET here.
                    String p2Path = "http://" + p2IP + ":" + FIX_WEB_PORT + "/getparameter.json";
                    try {
                        JSONObject jsonObject1 = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        JSONObject mdvr = new JSONObject();
                        JSONObject pis = new JSONObject();
                        JSONObject pcp2t = new JSONObject();
                        JSONObject p2 = new JSONObject();

                        p2.put("BCL", p2Bean.getLineY());
                        p2.put("RWES", p2Bean.getRightDownX());
                        p2.put("BHES", p2Bean.getRightDownY());
                        p2.put("THES", p2Bean.getLeftUpY());
                        p2.put("DIR", p2Bean.getArrowDirection());
                        p2.put("LWES", p2Bean.getLeftUpX());
                        p2.put("CBT", p2Bean.getCalibrationType());
                        p2.put("ISD", p2Bean.getSetupHorizontal());
                        p2.put("ITH", p2Bean.getSetupHeight());
                        p2.put("ODD", p2Bean.getDistanceToDoorEdge());
                        p2.put("LDD", p2Bean.getDistanceToLeftDoor());
                        p2.put("RDD", p2Bean.getDistanceToRightDoor());
                        p2.put("ICD", p2Bean.getDistanceToImageCenter());

                        pcp2t.put("P2", p2);
                        pis.put("PCP2T", pcp2t);
                        mdvr.put("PIS", pis);
                        parameter.put("MDVR", mdvr);
                        jsonObject1.put("MODULE", "CONFIGMODEL");
                        jsonObject1.put("OPERATION", "SET");
                        jsonObject1.put("PARAMETER", parameter);

                        // The JSON goes out as a raw REQ= form body, not URL-encoded, whereas
                        // getP2Param URL-encodes it into the query string.
                        String data = "REQ=" + jsonObject1.toString();

                        URL url = new URL(p2Path);
                        Log.e("SetImgDataAsynctask", "path:" + p2Path + "\ndata=" + data);

                        HttpURLConnection mHttpURLConnection = (HttpURLConnection) url.openConnection();
                        mHttpURLConnection.setRequestProperty("Accept", "application/json");
                        mHttpURLConnection.setRequestProperty("Cookie", "uid=admin");
                        mHttpURLConnection.setRequestMethod("POST");
                        // Bounds only connection setup, to 6 seconds; no read timeout is set.
                        mHttpURLConnection.setConnectTimeout(6 * 1000);
                        // setDoOutput(true) must precede getOutputStream; together with POST it
                        // makes what the writer prints the request body.
                        mHttpURLConnection.setDoOutput(true);
                        mHttpURLConnection.setDoInput(true);

                        // The body must be fully written and the writer closed before
                        // getResponseCode, which waits for the device's reply.
                        PrintWriter out = new PrintWriter(mHttpURLConnection.getOutputStream());
                        out.print(data);
                        out.flush();
                        out.close();

                        // Any other status leaves p2Data empty; new JSONObject("") then throws in
                        // the subscriber, whose catch posts failure.
                        if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = mHttpURLConnection.getInputStream();
                            byte[] result = readInputStream(in);
                            p2Data = new String(result);
                        }
                    } catch (JSONException e) {
                        // Only JSON-building errors are caught here. An IOException from
                        // connecting or writing leaves fromCallable and reaches the error
                        // callback, which posts livedata_saveP2dataFailed.
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    return p2Data;
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(
                        result -> {
                            if (result != null) {
                                KLog.e("ai", "P2InputParamViewModel.saveImgData() result " + result);
                                try {
                                    // Example: {"RESPONSE":{"ERRORCODE":0}} posts success.
                                    // {"RESPONSE":{"ERRORCODE":5}}, a reply without RESPONSE, or
                                    // one without ERRORCODE posts failure.
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.has("RESPONSE")) {
                                        JSONObject response = jsonObject.getJSONObject("RESPONSE");
                                        if (response.has("ERRORCODE")) {
                                            int errorCode = response.getInt("ERRORCODE");
                                            if (errorCode == 0) {
                                                //配置保存成功
                                                KLog.e("ai", "P2InputParamViewModel.saveImgData() 1");
                                                livedata_saveP2dataSuccess.postValue(null);
                                            } else {
                                                //配置保存失败
                                                KLog.e("ai", "P2InputParamViewModel.saveImgData() 2");
                                                livedata_saveP2dataFailed.postValue(null);
                                            }
                                        } else {
                                            KLog.e("ai", "P2InputParamViewModel.saveImgData() 3");
                                            //配置保存失败
                                            livedata_saveP2dataFailed.postValue(null);

                                        }
                                    } else {
                                        //配置保存失败
                                        KLog.e("ai", "P2InputParamViewModel.saveImgData() 4");
                                        livedata_saveP2dataFailed.postValue(null);

                                    }
                                } catch (JSONException e) {
                                    ExceptionHandler.INSTANCE.handle(e);
                                    //配置保存失败
                                    livedata_saveP2dataFailed.postValue(null);
                                }

                            } else {
                                //配置保存失败
                                KLog.e("ai", "P2InputParamViewModel.saveImgData() 6");
                                livedata_saveP2dataFailed.postValue(null);
                            }
                        }, e -> {
                            // Receives the IOExceptions that the callable does not catch, so a
                            // timeout or refused connection still reports failure.
                            ExceptionHandler.INSTANCE.handle(e);
                            livedata_saveP2dataFailed.postValue(null);
                        });
    }

    /**
     * Sends a CONFIGMODEL GET request as URL-encoded JSON after REQ= in the query string. It
     * parses the reply with Gson into P2dataEntity, stores the P2 part in mP2Bean and posts it.
     */
    public void getP2Param(String p2IP) {
        this.p2IP = p2IP;
        if (mGetParamDisposable != null && !mGetParamDisposable.isDisposed()) {
            mGetParamDisposable.dispose();
        }
        mGetParamDisposable = Observable
                .fromCallable(() -> {
                    // Because of subscribeOn, this step and the map after it both run on the
                    // config executor, not on the caller's thread.
                    p2WebPort = FIX_WEB_PORT;
                    return p2WebPort;
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(port -> {
                    String p2Data = "";
                    String p2Path = "http://" + p2IP + ":" + port + "/getparameter.json?REQ=";
                    try {
                        JSONObject jsonObject1 = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        JSONObject mdvr = new JSONObject();
                        JSONObject pis = new JSONObject();
                        JSONObject pcp2t = new JSONObject();
                        JSONObject p2 = new JSONObject();

                        p2.put("BCL", "?");
                        p2.put("RWES", "?");
                        p2.put("BHES", "?");
                        p2.put("THES", "?");
                        p2.put("DIR", "?");
                        p2.put("LWES", "?");
                        p2.put("DDEN", "?");

                        pcp2t.put("P2", "?");
                        pis.put("PCP2T", pcp2t);
                        mdvr.put("PIS", pis);
                        parameter.put("SESSION", "98190dc2-0890-4ef8-ac9a-5940995e6119");
                        parameter.put("MDVR", mdvr);
                        jsonObject1.put("MODULE", "CONFIGMODEL");
                        jsonObject1.put("OPERATION", "GET");
                        jsonObject1.put("PARAMETER", parameter);

                        // URL-encoding is needed because the JSON's braces, quotes and colons
                        // cannot appear raw in a query string.
                        String path = URLEncoder.encode(jsonObject1.toString(), "utf-8");
                        URL url = new URL(p2Path + path);
                        Log.e("LoadImgDataAsynctask", "path:" + p2Path + path);
                        HttpURLConnection mHttpURLConnection = (HttpURLConnection) url.openConnection();
                        mHttpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        mHttpURLConnection.setRequestProperty("Accept", "application/json");
                        mHttpURLConnection.setRequestProperty("Cookie", "uid=admin");
                        mHttpURLConnection.setRequestMethod("GET");
                        mHttpURLConnection.setConnectTimeout(6 * 1000);

                        if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = mHttpURLConnection.getInputStream();
                            byte[] result = readInputStream(in);
                            // The bytes are decoded with the platform default charset.
                            p2Data = new String(result);
                        }
                    } catch (Exception e) {
                        // This catch takes every Exception, including IOException, so the map
                        // always emits a string, possibly empty.
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    return p2Data;
                })
                .subscribe(
                        result -> {
                            try {
                                Log.d("P2Param", "getP2Param: " + result);
                                Gson gson = new Gson();
                                // An empty or malformed reply makes fromJson or the getter chain
                                // throw, and the catch posts
                                // livedata_p2ParamGetted_failed.
                                P2dataEntity conf = gson.fromJson(result, P2dataEntity.class);
                                mP2Bean = conf.getPARAMETER().getMDVR().getPIS().getPCP2T().getP2();

                                livedata_p2ParamGetted.postValue(mP2Bean);
                            } catch (Exception e) {
                                ExceptionHandler.INSTANCE.handle(e);
                                livedata_p2ParamGetted_failed.postValue(null);
                            }
                        }, e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Reads the on/off count from device.rsp with a plain GET and a 10-second connect timeout, and
     * posts the raw body without parsing it.
     */
    public void loadNumOnBoard(String p2IP) {
        this.p2IP = p2IP;
        if (loadOnBoardDisPosable != null && !loadOnBoardDisPosable.isDisposed()) {
            loadOnBoardDisPosable.dispose();
        }
        loadOnBoardDisPosable = Observable
                .fromCallable(() -> {
                    p2WebPort = FIX_WEB_PORT;
                    return p2WebPort;
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(port -> {
                    String p2Data = "";
                    String p2Path = "http://" + p2IP + ":" + port + "/device.rsp?opt=liveView&cmd=getGetOnOffNumber";
                    try {
                        URL url = new URL(p2Path);
                        Log.e("LoadNumOnBoradAsyncTask", "path:" + p2Path);
                        HttpURLConnection mHttpURLConnection = (HttpURLConnection) url.openConnection();
                        mHttpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        mHttpURLConnection.setRequestProperty("Accept", "application/json");
                        mHttpURLConnection.setRequestProperty("Cookie", "uid=admin");
                        mHttpURLConnection.setRequestMethod("GET");
                        mHttpURLConnection.setConnectTimeout(10 * 1000);

                        if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = mHttpURLConnection.getInputStream();
                            byte[] result = readInputStream(in);
                            p2Data = new String(result);
                        }
                    } catch (Exception e) {
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    return p2Data;
                }).subscribe(
                        result -> livedata_loadNumOnBoard.postValue(result),
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Follows the loadNumOnBoard pattern with the clear command and a 6-second timeout, but leaves
     * p2IP unchanged.
     */
    public void clearNumOnBorad(String p2IP) {
        if (clearOnBoardDisposable != null && !clearOnBoardDisposable.isDisposed()) {
            clearOnBoardDisposable.dispose();
        }
        clearOnBoardDisposable = Observable
                .fromCallable(() -> {
                    p2WebPort = FIX_WEB_PORT;
                    return p2WebPort;
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(port -> {
                    String p2Data = "";
                    String p2Path = "http://" + p2IP + ":" + port + "/device.rsp?opt=liveView&cmd=clearGetOnOffNumber";
                    try {
                        URL url = new URL(p2Path);
                        HttpURLConnection mHttpURLConnection = (HttpURLConnection) url.openConnection();
                        mHttpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        mHttpURLConnection.setRequestProperty("Accept", "application/json");
                        mHttpURLConnection.setRequestProperty("Cookie", "uid=admin");
                        mHttpURLConnection.setRequestMethod("GET");
                        mHttpURLConnection.setConnectTimeout(6 * 1000);

                        if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = mHttpURLConnection.getInputStream();
                            byte[] result = readInputStream(in);
                            p2Data = new String(result);
                        }
                    } catch (Exception e) {
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    return p2Data;
                })
                .subscribe(
                        result -> livedata_clearNumOnBoard.postValue(result),
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * POSTs the thirteen P2 fields plus DDEN to download.rsp?opt=saveSnapPicture with OPERATION
     * GET, and posts the raw reply to livedata_download. Its 30-second connect timeout is the
     * longest in the class.
     */
    public void download(String p2IP, P2dataEntity.PARAMETERBean.MDVRBean.PISBean.PCP2TBean.P2Bean p2Bean, int deviceId, int realPort) {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = Observable
                .fromCallable(() -> {
                    p2WebPort = FIX_WEB_PORT;
                    return p2WebPort;
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(port -> {
                    String p2dataInfo = "";
                    String p2Path = "http://" + p2IP + ":" + port + "/download.rsp?opt=saveSnapPicture";
                    try {
                        //数据
                        JSONObject jsonObject1 = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        JSONObject mdvr = new JSONObject();
                        JSONObject pis = new JSONObject();
                        JSONObject pcp2t = new JSONObject();
                        JSONObject p2 = new JSONObject();

                        p2.put("BCL", p2Bean.getLineY());
                        p2.put("RWES", p2Bean.getRightDownX());
                        p2.put("BHES", p2Bean.getRightDownY());
                        p2.put("THES", p2Bean.getLeftUpY());
                        p2.put("DIR", p2Bean.getArrowDirection());
                        p2.put("LWES", p2Bean.getLeftUpX());
                        p2.put("CBT", p2Bean.getCalibrationType());
                        p2.put("ISD", p2Bean.getSetupHorizontal());
                        p2.put("ITH", p2Bean.getSetupHeight());
                        p2.put("ODD", p2Bean.getDistanceToDoorEdge());
                        p2.put("LDD", p2Bean.getDistanceToLeftDoor());
                        p2.put("RDD", p2Bean.getDistanceToRightDoor());
                        p2.put("ICD", p2Bean.getDistanceToImageCenter());
                        // DDEN carries the deviceId argument and is the only field not taken from
                        // p2Bean.
                        p2.put("DDEN", deviceId);

                        pcp2t.put("P2", p2);
                        pis.put("PCP2T", pcp2t);
                        mdvr.put("PIS", pis);
                        parameter.put("MDVR", mdvr);
                        jsonObject1.put("MODULE", "CONFIGMODEL");
                        jsonObject1.put("OPERATION", "GET");
                        jsonObject1.put("PARAMETER", parameter);

                        String data = "REQ=" + jsonObject1.toString();

                        URL url = new URL(p2Path);
                        Log.e("DownloadAsynctask", "path:" + p2Path + "\ndata=" + data);
                        HttpURLConnection mHttpURLConnection = (HttpURLConnection) url.openConnection();
                        mHttpURLConnection.setRequestProperty("Accept", "application/json");
                        mHttpURLConnection.setRequestProperty("Cookie", "uid=admin");
                        mHttpURLConnection.setRequestMethod("POST");
                        mHttpURLConnection.setConnectTimeout(30 * 1000);
                        mHttpURLConnection.setDoOutput(true);
                        mHttpURLConnection.setDoInput(true);

                        PrintWriter out = new PrintWriter(mHttpURLConnection.getOutputStream());
                        out.print(data);
                        out.flush();
                        out.close();

                        if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = mHttpURLConnection.getInputStream();
                            byte[] result = readInputStream(in);
                            p2dataInfo = new String(result);
                        }
                    } catch (Exception e) {
                        // Any exception is caught, so livedata_download always receives a string
                        // and the error callback below is rarely reached.
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                    return p2dataInfo;
                })
                .subscribe(result -> {
                            KLog.e("ai", "P2InputParamViewModel.download() " + result);
                            livedata_download.postValue(result);
                        },
                        e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Copies the stream into memory in 4 KB chunks until read returns -1, then closes it. For
     * example, a 10,000-byte body is read as 4096, 4096 and 1808 bytes. On an IOException it
     * returns the bytes read so far, so a cut-off reply yields a truncated body rather than an
     * exception.
     */
    private byte[] readInputStream(InputStream inputStream) {
        byte[] buffer = new byte[1024 * 4];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            inputStream.close();
            outStream.close();
        } catch (IOException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return outStream.toByteArray();
    }
}
