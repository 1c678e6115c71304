/*
 * Loads, edits and writes back the seat calibration table of a C34 unit reached through the
 * recording device. getCameraData chains three steps: read the remote-device list to get the C34
 * address, port and channel, log in to the C34, then fetch its six-row STCN table. That table is
 * kept in originC34Seats and shared by every later call. The three rows of channel 1 (rows 0–2) or
 * channel 2 (rows 3–5) are flattened and posted for display. setNewC34Data and getC34DefaultConfig
 * replace rows and write the whole table back, reporting the device reply or -1 through LiveData.
 */
package com.prirotor.mdvr.direct.calibrate.c34;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class C34CalibrationViewModel extends AndroidViewModel {
    /**
     * Two SDK handles: the default instance answers the remote-device query, and the one obtained
     * with argument 1 carries the C34 login and every calibration read and write.
     */
    private GeneralImpl mGeneralDevice, mGeneralC34;
    public MutableLiveData<String> livedata_showError;
    /**
     * Flattened seats of the current channel, posted from background threads after a read or a
     * default reset.
     */
    public MutableLiveData<List<C34Seat>> livedata_getSeatsInCurrentChannel;
    /**
     * Each receives the setMDVRConfig reply on success or -1 on any failure.
     */
    public MutableLiveData<Integer> livedata_saveFinished, livedata_restoreFinished;

    /**
     * Six seat rows as the C34 returns them; empty until a read succeeds, then replaced whole by
     * each read and patched by setNewC34Data.
     */
    private List<List<C34Seat>> originC34Seats;
    /**
     * Set from RECHL by getIpcIP; only 1 and 2 select a half of the table, so while it is still -1
     * reads and writes fail with the parameter error.
     */
    private int channelInRemoteC34 = -1;//遥控C34设备的通道

    public C34CalibrationViewModel(Application application) {
        super(application);
        mGeneralDevice = GeneralImpl.getInstance();
        mGeneralC34 = GeneralImpl.getInstance(1);
        livedata_showError = new MutableLiveData<>();
        livedata_getSeatsInCurrentChannel = new MutableLiveData<>();
        livedata_saveFinished = new MutableLiveData<>();
        livedata_restoreFinished = new MutableLiveData<>();
        originC34Seats = new ArrayList<>();
    }

    /**
     * Each flatMap starts only after the previous step emits, so login uses the address found by
     * getIpcIP and the read runs after login. The seats reach the UI inside getC34Config, so the
     * success callback has nothing to do; any exception ends the chain and its message is posted
     * to livedata_showError.
     */
    public void getCameraData(int remoteDeviceChannel) {
        getIpcIP(remoteDeviceChannel)
                .flatMap(stringIntegerPair ->
                        //登录C34设备
                        loginC34(stringIntegerPair.first, stringIntegerPair.second)
                )
                .flatMap(integer ->
                        //获取C34标定数据
                        getC34Config()
                )
                .subscribe(integer -> {
                }, throwable -> {
                    KLog.e("ai", "error:" + throwable.getMessage());
                    livedata_showError.postValue(throwable.getMessage());
                });
    }

    /**
     * 保存经过本地修改后的标定数据
     */
    public void setNewC34Data(List<C34Seat> seatsOne, List<C34Seat> seatsTwo, List<C34Seat> seatsTree) {
        //更新标定数据
        if (channelInRemoteC34 == 1) {
            // Each remove/add pair replaces one row in place and keeps the size at six; e.g.
            // channel 1 replaces rows 0, 1 and 2 and sends rows 3–5 back as last read. A
            // successful read must come first: on the initial empty list remove(0) throws
            // IndexOutOfBoundsException on the caller's thread.
            originC34Seats.remove(0);
            originC34Seats.add(0, seatsOne);
            originC34Seats.remove(1);
            originC34Seats.add(1, seatsTwo);
            originC34Seats.remove(2);
            originC34Seats.add(2, seatsTree);
        } else if (channelInRemoteC34 == 2) {
            originC34Seats.remove(3);
            originC34Seats.add(3, seatsOne);
            originC34Seats.remove(4);
            originC34Seats.add(4, seatsTwo);
            originC34Seats.remove(5);
            originC34Seats.add(5, seatsTree);
        }

        // When the channel is neither 1 nor 2 no row is replaced, and setC34Config rejects the
        // write.
        setC34Config(false);
    }

    /**
     * restoreOrSave only picks which LiveData gets the outcome: true for restore, false for save.
     * The whole originC34Seats table is sent, not just the current channel's half.
     */
    private void setC34Config(boolean restoreOrSave) {
        Observable.fromCallable(() ->
        {
            if (channelInRemoteC34 != 1 && channelInRemoteC34 != 2) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            HashMap<String, Object> map_CONFIGMODEL = new HashMap<>();
            HashMap<String, Object> map_MDVR = new HashMap<>();
            HashMap<String, Object> map_IAPE = new HashMap<>();
            //STCN是一个二维数组
            map_IAPE.put("STCN", originC34Seats);
            map_MDVR.put("IAPE", map_IAPE);
            map_CONFIGMODEL.put("MDVR", map_MDVR);
            // Produces {"MDVR":{"IAPE":{"STCN":[[...],...]}}} with each C34Seat under its ICN, IUD
            // and SPN names; unlike the GET requests it has no MODULE or OPERATION envelope.
            String json = new Gson().toJson(map_CONFIGMODEL);
            return mGeneralC34.setMDVRConfig(json);
        })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(response -> {
                    // Runs on the executor thread, hence postValue.
                    if (restoreOrSave)
                        livedata_restoreFinished.postValue(response);
                    else
                        livedata_saveFinished.postValue(response);
                }, throwable -> {
                    if (restoreOrSave)
                        livedata_restoreFinished.postValue(-1);
                    else
                        livedata_saveFinished.postValue(-1);
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * Emits 0 on success; the real output is the side effect of replacing originC34Seats and
     * posting the current channel's seats.
     */
    private Observable<Integer> getC34Config() {
        return Observable.fromCallable(() ->
        {
            //{"PARAMETER":{"MDVR":{"IAPE":"?"}},"MODULE":"CONFIGMODEL","OPERATION":"GET"}
            HashMap<String, Object> map_CONFIGMODEL = new HashMap<>();
            HashMap<String, Object> map_MDVR = new HashMap<>();
            HashMap<String, Object> map_IAPE = new HashMap<>();
            String fake = "?";
            String module = "CONFIGMODEL";
            String operation = "GET";

            // Built inside out: map_IAPE holds the "?" query, map_CONFIGMODEL wraps it under MDVR,
            // and the map named map_MDVR is the outer request holding PARAMETER, MODULE and
            // OPERATION.
            map_IAPE.put("IAPE", fake);
            map_CONFIGMODEL.put("MDVR", map_IAPE);
            map_MDVR.put("PARAMETER", map_CONFIGMODEL);
            map_MDVR.put("MODULE", module);
            map_MDVR.put("OPERATION", operation);
            String json = new Gson().toJson(map_MDVR);
            //获取C34标定数据
            String configStr = mGeneralC34.getMDVRConfig(json).getResponseStr();
            if (TextUtils.isEmpty(configStr)) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            KLog.json("debug", configStr);
            // A missing key or wrong type throws JSONException, which fails the chain like the
            // explicit checks.
            JSONArray jsapr = new JSONObject(configStr).getJSONObject("MDVR").getJSONObject("IAPE").getJSONArray("STCN");
            // Exactly six rows, three per channel, are required; this check and the size check
            // after Gson parsing report the same parameter error.
            if (jsapr.length() != 6) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            originC34Seats = new Gson().fromJson(jsapr.toString(), new TypeToken<List<List<C34Seat>>>() {
            }.getType());
            if (originC34Seats.size() != 6) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            List<C34Seat> seatsInCurrentChannel = new ArrayList<>();
            // Example: channel 2 whose rows 3, 4 and 5 hold 2, 1 and 3 seats yields a list of 6,
            // with row 3's seats first.
            if (channelInRemoteC34 == 1) {
                seatsInCurrentChannel.addAll(originC34Seats.get(0));
                seatsInCurrentChannel.addAll(originC34Seats.get(1));
                seatsInCurrentChannel.addAll(originC34Seats.get(2));
            } else if (channelInRemoteC34 == 2) {
                seatsInCurrentChannel.addAll(originC34Seats.get(3));
                seatsInCurrentChannel.addAll(originC34Seats.get(4));
                seatsInCurrentChannel.addAll(originC34Seats.get(5));
            }
            // Empty when the channel is neither 1 nor 2 or its three rows hold no seats; both
            // cases fail instead of posting an empty list.
            if (seatsInCurrentChannel.size() == 0) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            } else {
                livedata_getSeatsInCurrentChannel.postValue(seatsInCurrentChannel);
            }
            return 0;
        })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }

    private Observable<Integer> loginC34(String ip, int port) {
        return Observable.fromCallable(() ->
                {
                    int loginResult = mGeneralC34.loginDevice(ip, port, "admin", "<C34_PASSWORD>",
                            null, true);
                    // 5, -1 and 100 map to their own string resources, 0 passes, and any other
                    // code becomes a message through ErrorCode.parseCode.
                    if (loginResult == 5) {
                        //用户名或密码错误
                        throw new NullPointerException(getApplication().getString(R.string.username_or_password_error));
                    } else if (loginResult == -1) {
                        throw new NullPointerException(getApplication().getString(R.string.server_error));
                    } else if (loginResult == 100) {
                        throw new NullPointerException(getApplication().getString(R.string.LOGIN_EXPIRED));
                    } else if (loginResult == 0) {
                        //登录成功
                    } else {
                        throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(loginResult)));
                    }
                    return 0;
                }
        )
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));
    }

    /**
     * Returns REIP and REPORT of the REDEV entry at remoteDeviceChannel and stores its RECHL in
     * channelInRemoteC34, which every later read and write depends on. Runs on a new thread, not
     * the shared executor.
     */
    private Observable<Pair<String, Integer>> getIpcIP(int remoteDeviceChannel) {
        return Observable.fromCallable(() -> {
            //{"PARAMETER":{"MDVR":{"REDEV":"?"}},"MODULE":"CONFIGMODEL","OPERATION":"GET"}
            HashMap<String, Object> map_CONFIGMODEL = new HashMap<>();
            HashMap<String, Object> map_MDVR = new HashMap<>();
            HashMap<String, Object> map_REDEV = new HashMap<>();
            String fake = "?";
            String module = "CONFIGMODEL";
            String operation = "GET";

            map_REDEV.put("REDEV", fake);
            map_CONFIGMODEL.put("MDVR", map_REDEV);
            map_MDVR.put("PARAMETER", map_CONFIGMODEL);
            map_MDVR.put("MODULE", module);
            map_MDVR.put("OPERATION", operation);
            String json = new Gson().toJson(map_MDVR);
            //获取IPC设备的IP和端口
            String configStr = mGeneralDevice.getMDVRConfig(json).getResponseStr();
            if (TextUtils.isEmpty(configStr)) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            KLog.json("debug", configStr);
            JSONArray jsapr = new JSONObject(configStr).getJSONObject("MDVR").getJSONArray("REDEV");
            // The index must be below the array length: with 4 entries, 0–3 pass and 4 fails with
            // the parameter error.
            if (jsapr.length() <= remoteDeviceChannel) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            JSONObject remoteDevice = jsapr.getJSONObject(remoteDeviceChannel);
            String remoteAdress = remoteDevice.getString("REIP");
            int remotePort = remoteDevice.getInt("REPORT");
            channelInRemoteC34 = remoteDevice.getInt("RECHL");
            Pair<String, Integer> openVideo = new Pair<>(remoteAdress, remotePort);
            return openVideo;
        }).subscribeOn(Schedulers.newThread());
    }

    public void getDefaultData() {

    }

    /**
     * 退出登录
     */
    public void logoutC34() {
        // The logout result is discarded and nothing is reported to the view.
        Observable.fromCallable(() -> mGeneralC34.logout(null))
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * 重置C34默认配置
     */
    public void getC34DefaultConfig() {
        // Same request and parsing as getC34Config but through getMDVRDefaultConfig, so
        // originC34Seats and the displayed seats become the defaults for both channels before
        // anything is written. Only after that does setC34Config(true) push the whole table, so
        // the view already shows defaults if the write then fails.
        Observable.fromCallable(() ->
        {
            //{"PARAMETER":{"MDVR":{"IAPE":"?"}},"MODULE":"CONFIGMODEL","OPERATION":"GET"}
            HashMap<String, Object> map_CONFIGMODEL = new HashMap<>();
            HashMap<String, Object> map_MDVR = new HashMap<>();
            HashMap<String, Object> map_IAPE = new HashMap<>();
            String fake = "?";
            String module = "CONFIGMODEL";
            String operation = "GET";

            map_IAPE.put("IAPE", fake);
            map_CONFIGMODEL.put("MDVR", map_IAPE);
            map_MDVR.put("PARAMETER", map_CONFIGMODEL);
            map_MDVR.put("MODULE", module);
            map_MDVR.put("OPERATION", operation);
            String json = new Gson().toJson(map_MDVR);
            //获取C34默认标定数据
            String configStr = mGeneralC34.getMDVRDefaultConfig(json).getResponseStr();
            if (TextUtils.isEmpty(configStr)) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            KLog.json("debug", configStr);
            JSONArray jsapr = new JSONObject(configStr).getJSONObject("MDVR").getJSONObject("IAPE").getJSONArray("STCN");
            if (jsapr.length() != 6) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            originC34Seats = new Gson().fromJson(jsapr.toString(), new TypeToken<List<List<C34Seat>>>() {
            }.getType());
            if (originC34Seats.size() != 6) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            List<C34Seat> seatsInCurrentChannel = new ArrayList<>();
            if (channelInRemoteC34 == 1) {
                seatsInCurrentChannel.addAll(originC34Seats.get(0));
                seatsInCurrentChannel.addAll(originC34Seats.get(1));
                seatsInCurrentChannel.addAll(originC34Seats.get(2));
            } else if (channelInRemoteC34 == 2) {
                seatsInCurrentChannel.addAll(originC34Seats.get(3));
                seatsInCurrentChannel.addAll(originC34Seats.get(4));
                seatsInCurrentChannel.addAll(originC34Seats.get(5));
            }
            if (seatsInCurrentChannel.size() == 0) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            } else {
                livedata_getSeatsInCurrentChannel.postValue(seatsInCurrentChannel);
            }
            return 0;
        })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(s -> {
                    setC34Config(true);
                }, throwable -> {
                    // A failure before the write posts -1 to the same restore LiveData as a failed
                    // write, so both look alike to the view.
                    livedata_restoreFinished.postValue(-1);
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }
}
