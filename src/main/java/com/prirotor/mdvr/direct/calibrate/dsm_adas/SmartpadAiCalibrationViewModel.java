/*
 * Reads and writes device configuration entries for the DSM/ADAS calibration screens and reports
 * every outcome through public MutableLiveData fields that observers watch. Most entries go
 * through the inherited keyed helpers getJavaObjectConfig, getJavaListConfig and setConfig, each
 * given a success callback and, for reads, a failure callback. Camera PCA/PCAE data, user info and
 * the DYWE flag are instead built as raw JSON requests and run on the shared config executor. Read
 * methods cache what they fetch (IPC beans, DSM alarms, speed config, PCAE lists, the raw camera
 * array), and the matching set methods edit that cache and send it back, so a successful read must
 * come before its write.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Pair;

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
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.AdasHeightEntity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.AdasHeightEntityN9M20;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.DsmAlarmEntity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.PCAE;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.SpeedAlarmConfig;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.IOAlarmSettingEntity;
import com.prirotor.mdvr.direct.entity.StoragePasswordEntity;
import com.prirotor.mdvr.direct.maintenance.IPCModeBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results are posted with postValue, usually from the executor or callback threads, so observers
 * receive them on the main thread rather than on the thread that made the call.
 */
public class SmartpadAiCalibrationViewModel extends BaseViewModel {
    /**
     * Shared device-access singleton; every raw config read and write, storage query and IO status
     * query in this class goes through it.
     */
    private GeneralImpl mBiz = GeneralImpl.getInstance();

    // dsm
    public MutableLiveData<Integer> liveData_getDebugMode = new MutableLiveData<>();
    /**
     * Fed by both setDebugMode and setAllChannelDebugMode with the result code of the MDVR-IPCCTR
     * write.
     */
    public MutableLiveData<Integer> liveData_SetDebugModeResult = new MutableLiveData<>();

    // adas
    public MutableLiveData<AdasHeightEntity> liveData_getAdasHeigth = new MutableLiveData<>();
    /**
     * Receives the result code of setAdasHeight's write.
     */
    public MutableLiveData<Integer> liveData_setAdasHeigthResult = new MutableLiveData<>();

    // io
    public MutableLiveData<Pair<List<IOAlarmSettingEntity>, Integer>> liveData_queryIOConfig = new MutableLiveData<>();
    /**
     * Receives the result code of setIOConfig's write.
     */
    public MutableLiveData<Integer> liveData_setIOConfigResult = new MutableLiveData<>();

    // 速度报警
    public MutableLiveData<SpeedAlarmConfig> liveData_getSpeedConfig = new MutableLiveData<>();
    /**
     * Receives the result code of setSpeedConfig's write.
     */
    public MutableLiveData<Integer> liveData_setSpeedConfigResult = new MutableLiveData<>();

    // 摄像头安装位置
    public MutableLiveData<Integer> liveData_getDsmCameraPositionResult = new MutableLiveData<>();
    /**
     * Receives the result code of setCameraPosition's write.
     */
    public MutableLiveData<Integer> liveData_setDsmCameraPositionResult = new MutableLiveData<>();

    //ADAS 摄像头安装位置
    public MutableLiveData<Integer> liveData_getAdasDriverPosition = new MutableLiveData<>();
    /**
     * Posted only after the second write (MDVR-IAP-CFLAG) finishes, but it carries the result of
     * the first write.
     */
    public MutableLiveData<Integer> liveData_setAdasDriverPosition = new MutableLiveData<>();

    /**
     * Only getAdasDriverPosition posts here, always with 0, when its read fails.
     */
    public MutableLiveData<Integer> liveData_onError = new MutableLiveData<>();

    // channel
    public MutableLiveData<Integer> liveData_getChannelRotate = new MutableLiveData<>();
    /**
     * Gets -1 when nothing is cached or the check read fails, the raw nonzero code when the write
     * fails, and 0 only when a re-read confirms the new rotation.
     */
    public MutableLiveData<Integer> liveData_setChannelRotate = new MutableLiveData<>();

    /**
     * Posted by getLDWSensitivity only when the channel index is inside the list.
     */
    public MutableLiveData<Integer> liveData_getChannelSensitivity = new MutableLiveData<>();

    // 转向灯
    public MutableLiveData<Integer> liveData_getTurningSignalType = new MutableLiveData<>();
    /**
     * Failure signal for getTurningSignalType, always posted as 0; successes go to the field
     * above.
     */
    public MutableLiveData<Integer> liveData_getTurningSignalTypeFailed = new MutableLiveData<>();
    public MutableLiveData<Integer> liveData_setTurningSignalTypeResult = new MutableLiveData<>();

    // 车辆配置 -VIN
    public MutableLiveData<String> liveData_getVin = new MutableLiveData<>();
    /**
     * Failure signal for getVin, always posted as 0.
     */
    public MutableLiveData<Integer> liveData_getVinFailed = new MutableLiveData<>();
    /**
     * Receives the result code of setVin's write.
     */
    public MutableLiveData<Integer> liveData_setVin = new MutableLiveData<>();

    // 设备UI单位
    public MutableLiveData<Integer> liveData_protocol_deviceUIUnit = new MutableLiveData<>();

    /**
     * Speed alarm config cached by getSpeedAlarmTriggerSource; setSpeedConfig edits SF on this
     * same object and writes it back, so it stays null until a read succeeds.
     */
    SpeedAlarmConfig config;

    /**
     * Static, so every instance of this view model shares one list. getIPCDebugMode and
     * getCameraPosition replace it. setDebugMode and setCameraPosition edit entries in place.
     * restoreAllIPCdebugMode sends it unchanged.
     */
    static List<IPCModeBean> mOriginIPCModeBeans = new ArrayList<>();
    /**
     * Filled by getLDWSensitivity and edited by setLDWSensitivity, which does nothing while this
     * is null.
     */
    List<DsmAlarmEntity> mDsmAlarmEntities;
    /**
     * Stored by queryIOAlarmSetting; setIOConfig writes the list it is given rather than this
     * field.
     */
    List<IOAlarmSettingEntity> ioAlarmSettingEntityList;


    // 摄像头配置，PCAE 或 PCA
    static JSONArray cameraArray;
    /**
     * Records which key getChannelRotate got its list from: true for MDVR-PCAE, false after
     * falling back to MDVR-PCA. setChannelRotate writes to and re-reads the same key.
     */
    boolean isPCAE = false;
    /**
     * Per-channel list replaced by getChannelRotate; setChannelRotate changes one entry and writes
     * the whole list back.
     */
    ArrayList<PCAE> mOriginPcaes = new ArrayList<>();

    //pcae
    public MutableLiveData<Boolean> mLiveData_getPacComplete = new MutableLiveData<>();
    // 小车登录用户类型
    public MutableLiveData<Integer> xiaoCheGotUserType = new MutableLiveData<>();


    // 通道配置-存储匹配-实时请求存储信息
    public MutableLiveData<StorageInfoEntity> mLiveData_getStorageEntity = new MutableLiveData<>();
    // 通道配置-存储匹配-获取存储密码
    public MutableLiveData<List<StoragePasswordEntity>> mLiveData_getStoragePassword = new MutableLiveData<>();
    // 通道配置-存储匹配-获取存储密码-错误提示信息
    public MutableLiveData<String> mLiveData_getStoragePasswordErrorTip = new MutableLiveData<>();

    //个人配置 app相关 粤标参数获取
    public MutableLiveData<Integer> mLiveData_getYueBiaoParamChecked = new MutableLiveData<>();
    //个人配置 app相关 粤标参数设置
    public MutableLiveData<Integer> mLiveData_setueBiaoParamChecked = new MutableLiveData<>();


    /**
     * 设备UI单位
     */
    public void getLiveData_protocol_deviceUIUnit() {
        // Reads MDVR-GSP-LU as an Integer; any failure posts -1 instead of a unit value.
        getJavaObjectConfig(Integer.class, "MDVR-GSP-LU",
                integer -> {
                    liveData_protocol_deviceUIUnit.postValue(integer);
                    return null;
                },
                throwable -> {
                    liveData_protocol_deviceUIUnit.postValue(-1);
                    return null;
                }, false);
    }
    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// dsm
    /////////////////////////////////////////////////////////////////////////////////////////
    public void setDebugMode(int channelIndex, int debugMode) {
        // Needs mOriginIPCModeBeans filled first by getIPCDebugMode or getCameraPosition, and
        // channelIndex below its size. The entry is changed in place and the whole array is
        // written, so later writes of this cache also carry the new OPM.
        mOriginIPCModeBeans.get(channelIndex).setOPM(debugMode);
        setConfig("MDVR-IPCCTR", mOriginIPCModeBeans, result -> {
            liveData_SetDebugModeResult.postValue(result);
            return null;
        });
    }

    /**
     * Sets OPM on clones, so the device gets the target mode on every channel while the cached
     * beans keep their old values for restoreAllIPCdebugMode. Example: cached OPM [0,0,0] with
     * target 1 sends [1,1,1] and leaves the cache at [0,0,0].
     */
    public void setAllChannelDebugMode(int targetMode) {
        List<IPCModeBean> ipcModeBeans = new ArrayList<>();
        for (IPCModeBean it : mOriginIPCModeBeans) {
            IPCModeBean clone = null;
            try {
                clone = it.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                ExceptionHandler.INSTANCE.handle(e);
            }
            clone.setOPM(targetMode);
            ipcModeBeans.add(clone);
        }
        setConfig("MDVR-IPCCTR", ipcModeBeans, result -> {
            liveData_SetDebugModeResult.postValue(result);
            return null;
        });
    }

    /**
     * Returns a cold Observable, so nothing is sent until it is subscribed. It then serializes the
     * cached IPC beans under MDVR.IPCCTR, sends them with setMDVRConfig on the shared config
     * executor, and emits that call's int result.
     */
    public Observable<Integer> restoreAllIPCdebugMode() {

        return Observable.fromCallable(() -> {
            byte data[] = new byte[new Long(4096).intValue()];
            JSONObject jsonObject = new JSONObject();

            JSONObject requestJson = new JSONObject();
            JSONObject parameterjson = new JSONObject();

            Gson gson = new Gson();
            // The Gson output is parsed back into a JSONArray so it nests as a real array; putting
            // the string itself would send it as one quoted JSON string.
            String ipcXmlStr = gson.toJson(mOriginIPCModeBeans);
            //转换成json
            JSONArray ipcArray = new JSONArray(ipcXmlStr);

            try {
                parameterjson.put("IPCCTR", ipcArray);
                requestJson.put("MDVR", parameterjson);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            // The write request holds only the MDVR parameter tree, unlike the GET requests below,
            // which wrap it with MODULE, OPERATION and PARAMETER.
            return mBiz.setMDVRConfig(requestJson.toString());
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig));

    }

    /**
     * 获取调试模式
     * <p>
     * MDVR-IPCCTR 中对应通道的 OPM:调试模式
     */
    public void getIPCDebugMode(int channelIndex) {
        // Replaces the shared static cache with the fresh list before reading OPM, so later
        // debug-mode and camera-position writes start from device values. channelIndex must be
        // below the list size. On failure only the handler runs and no LiveData is posted.
        getJavaListConfig(IPCModeBean.class,
                "MDVR-IPCCTR",
                ipcModeBeans -> {
                    mOriginIPCModeBeans = ipcModeBeans;

                    IPCModeBean ipcModeBean = ipcModeBeans.get(channelIndex);
                    int opm = ipcModeBean.getOPM();
                    liveData_getDebugMode.postValue(opm);
                    return null;
                },
                throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                    return null;
                }, false);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// adas
    /////////////////////////////////////////////////////////////////////////////////////////
    public void getAdasSetupHeight() {
        // The login result's platform flag picks the entity class to parse MDVR-IAP into; both
        // branches post into the same LiveData, which compiles only because AdasHeightEntityN9M20
        // can be assigned to AdasHeightEntity.
        if (GlobalDataUtils.getInstance()
                .getLoginResult().isNewPlayformVersion()) {
            getJavaObjectConfig(AdasHeightEntityN9M20.class, "MDVR-IAP",
                    config -> {
                        liveData_getAdasHeigth.postValue(config);
                        return null;
                    },
                    throwable -> {
                        ExceptionHandler.INSTANCE.handle(throwable);
                        return null;
                    }, false);
        } else {
            getJavaObjectConfig(AdasHeightEntity.class, "MDVR-IAP",
                    config -> {
                        liveData_getAdasHeigth.postValue(config);
                        return null;
                    },
                    throwable -> {
                        ExceptionHandler.INSTANCE.handle(throwable);
                        return null;
                    }, false);
        }


    }

    /**
     * Writes the whole entity back under MDVR-IAP and posts the result code.
     */
    public void setAdasHeight(AdasHeightEntity adasHeightEntity) {
        setConfig("MDVR-IAP", adasHeightEntity,
                result -> {
                    liveData_setAdasHeigthResult.postValue(result);
                    return null;
                });
    }

    /**
     * Always returns 0, whatever the device.
     */
    public int getAdasChannelIndex() {
        return 0;
    }

    // adas摄像头安装位置
    public void getAdasDriverPosition() {
        // A failure is reported through the shared liveData_onError with 0, not through the
        // position LiveData.
        getJavaObjectConfig(Integer.class, "MDVR-IAP-LRR",
                result -> {
                    liveData_getAdasDriverPosition.postValue(result);
                    return null;
                },
                e -> {
                    liveData_onError.postValue(0);
                    return null;
                }, false);
    }

    /**
     * Chains two writes. The second write (MDVR-IAP-CFLAG set to 1) starts inside the first
     * write's callback whatever that result was. The posted value is the first write's result, and
     * result2 is not used.
     */
    public void setAdasDriverPosition(int cameraPosition) {
        setConfig("MDVR-IAP-LRR", cameraPosition,
                result -> {
                    setConfig("MDVR-IAP-CFLAG", 1,
                            result2 -> {
                                liveData_setAdasDriverPosition.postValue(result);
                                return 0;
                            });
                    return 0;
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// 各通道灵敏度
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取通道灵敏度
     *
     * @param channelIndex
     */
    public void getLDWSensitivity(int channelIndex) {
        // The list is cached before the bounds check, so setLDWSensitivity can work even after a
        // read whose index was out of range. An out-of-range index or a failed read posts nothing.
        getJavaListConfig(DsmAlarmEntity.class,
                "MDVR-DSM-DSMA",
                dsmAlarmEntities -> {
                    this.mDsmAlarmEntities = dsmAlarmEntities;
                    if (channelIndex >= dsmAlarmEntities.size()) {
                        return null;
                    }
                    DsmAlarmEntity dsmAlarmEntity = dsmAlarmEntities.get(channelIndex);

                    liveData_getChannelSensitivity.postValue(dsmAlarmEntity.getSensitivity());
                    return null;
                },
                throwable -> {
                    return null;
                }, false);
    }


    /**
     * 设置通道灵敏度
     *
     * @param channelIndex
     * @param tagetSensitivity
     */
    public void setLDWSensitivity(int channelIndex, int tagetSensitivity) {
        // Does nothing before a successful getLDWSensitivity or when channelIndex is out of range;
        // even a finished write posts no result.
        if (mDsmAlarmEntities == null) {
            return;
        }
        if (channelIndex >= mDsmAlarmEntities.size()) {
            return;
        }

        // Changes the cached entry in place, then writes the whole MDVR-DSM-DSMA array, because
        // this key is written as a list.
        DsmAlarmEntity dsmAlarmEntity = mDsmAlarmEntities.get(channelIndex);
        dsmAlarmEntity.setSensitivity(tagetSensitivity);
        setConfig("MDVR-DSM-DSMA", mDsmAlarmEntities,
                result -> {
                    return null;
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// IO报警
    /////////////////////////////////////////////////////////////////////////////////////////
    public void queryIOAlarmSetting() {
        //查询io状态
        String ioStatusJson = GeneralImpl.getInstance().queryIOStatusInfo();
        // size counts the entries of the IO array from queryIOStatusInfo, which runs on the
        // calling thread. A response without "IO" returns before the config is read. Malformed
        // JSON leaves size at 0 but still reads the config. Example: {"IO":[{},{}]} gives size 2.
        int size = 0;
        try {
            JSONObject jsonObject = new JSONObject(ioStatusJson);
            if (!jsonObject.has("IO"))
                return;
            JSONArray jsonArray = jsonObject.getJSONArray("IO");
            size = jsonArray.length();
        } catch (JSONException e) {
            e.printStackTrace();
            ExceptionHandler.INSTANCE.handle(e);
        }


        // A final copy is needed because the lambda can capture only effectively final locals, and
        // size is reassigned above.
        final int finalSize = size;
        getJavaListConfig(IOAlarmSettingEntity.class, // MDVR-IOP  下的数组
                "MDVR-IOP",
                ioConfigEntities -> {
                    this.ioAlarmSettingEntityList = ioConfigEntities;
                    // Posts the config list paired with the IO entry count found above.
                    Pair<List<IOAlarmSettingEntity>, Integer> pair = new Pair<>(
                            ioAlarmSettingEntityList, finalSize);
                    liveData_queryIOConfig.postValue(pair);
                    return null;
                },
                throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                    return null;
                }, false);
    }

    /**
     * 配置IO
     *
     * @param ioAlarmSettingEntityList
     */
    public void setIOConfig(List<IOAlarmSettingEntity> ioAlarmSettingEntityList) {
        // Writes the given list as the full MDVR-IOP array, so the caller must pass every entry,
        // for example the list from liveData_queryIOConfig after editing.
        setConfig("MDVR-IOP", ioAlarmSettingEntityList,
                result -> {
                    liveData_setIOConfigResult.postValue(result);
                    return null;
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// 转向灯
    /////////////////////////////////////////////////////////////////////////////////////////
    public void getTurningSignalType() {
        // Reads MDVR-GSP-FLR as an Integer; a failure posts 0 to the separate failure LiveData.
        getJavaObjectConfig(Integer.class, "MDVR-GSP-FLR",
                result -> {
                    liveData_getTurningSignalType.postValue(result);
                    return null;
                },
                e -> {
                    liveData_getTurningSignalTypeFailed.postValue(0);
                    return null;
                }, false);
    }

    public void setTurningSignalType(int type) {
        setConfig("MDVR-GSP-FLR", type,
                result -> {
                    liveData_setTurningSignalTypeResult.postValue(result);
                    return null;
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// 速度报警触发
    /////////////////////////////////////////////////////////////////////////////////////////
    public void getSpeedAlarmTriggerSource() {
        // Caches the config for setSpeedConfig, posts it to LiveData, and also posts the same
        // object on the default EventBus for any SpeedAlarmConfig subscriber.
        getJavaObjectConfig(SpeedAlarmConfig.class, "MDVR-SAP",
                config -> {
                    this.config = config;
                    liveData_getSpeedConfig.postValue(config);
                    EventBus.getDefault().post(config);
                    return null;
                },
                throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                    return null;
                }, false);
    }

    /**
     * Does nothing until a read has succeeded. SF is changed on the cached object before the
     * write, so the cache holds the new source even if the write fails.
     */
    public void setSpeedConfig(int targetSpeedSource) {
        if (config == null) {
            return;
        }

        config.setSF(targetSpeedSource);
        setConfig("MDVR-SAP", config,
                result -> {
                    liveData_setSpeedConfigResult.postValue(result);
                    return null;
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// 摄像头安装位置
    /////////////////////////////////////////////////////////////////////////////////////////

    public void getCameraPosition(int channel) {
        // Reads the IAT of one channel and, like getIPCDebugMode, replaces the shared static IPC
        // cache with the fresh list.
        getJavaListConfig(IPCModeBean.class, "MDVR-IPCCTR",
                result -> {
                    mOriginIPCModeBeans = result;
                    int iat = result.get(channel).getIAT();
                    liveData_getDsmCameraPositionResult.postValue(iat);
                    return null;
                },
                e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                    return null;
                }, false);
    }

    /**
     * Sets IAT and resets OPM to 0 on the same cached entry, then writes the whole MDVR-IPCCTR
     * array. It needs a prior read that filled the cache and a channel below its size.
     */
    public void setCameraPosition(int channel, int cameraPosition) {
        mOriginIPCModeBeans.get(channel).setIAT(cameraPosition);
        mOriginIPCModeBeans.get(channel).setOPM(0);

        setConfig("MDVR-IPCCTR", mOriginIPCModeBeans,
                result -> {
                    liveData_setDsmCameraPositionResult.postValue(result);
                    return null;
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //////////////// 摄像头角度
    /////////////////////////////////////////////////////////////////////////////////////////
    public void getChannelRotate(int channel) {
        // Tries MDVR-PCAE first. Its failure handler then requests MDVR-PCA, and whichever key
        // answers sets isPCAE. If both fail, only the handlers run and nothing is posted.
        getJavaListConfig(PCAE.class, "MDVR-PCAE",
                pcaes -> {
                    mOriginPcaes = (ArrayList<PCAE>) pcaes;
                    PCAE pcae = pcaes.get(channel);
                    int rotate = pcae.getRT();

                    liveData_getChannelRotate.postValue(rotate);
                    isPCAE = true;

                    return null;
                },
                throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                    getJavaListConfig(PCAE.class, "MDVR-PCA",
                            pcaes -> {
                                mOriginPcaes = (ArrayList<PCAE>) pcaes;
                                PCAE pcae = pcaes.get(channel);
                                int rotate = pcae.getRT();

                                liveData_getChannelRotate.postValue(rotate);
                                isPCAE = false;
                                return null;
                            },
                            throwable2 -> {
                                ExceptionHandler.INSTANCE.handle(throwable2);
                                return null;
                            }, false);
                    return null;
                }, false);
    }

    public void setChannelRotate(int channel, int tagetRotate) {
        // With nothing cached it reports -1 at once, because no list exists to edit and write.
        if (mOriginPcaes == null || mOriginPcaes.isEmpty()) {
            liveData_setChannelRotate.postValue(-1);
            return;
        }

        // Edits the cached entry in place; channel must be below the cached list size.
        mOriginPcaes.get(channel).setRT(tagetRotate);
        setConfig(
                isPCAE ? "MDVR-PCAE" : "MDVR-PCA",
                mOriginPcaes,
                result -> {
                    // A nonzero write result is posted as is. A zero result triggers a re-read of
                    // the same key, and 0 is posted only when that channel's RT now equals the
                    // target, so a different read-back value posts nothing.
                    if (result != 0) {
                        liveData_setChannelRotate.postValue(result);
                    } else {
                        // 重新读取一次，验证设置是否生效
                        String key = isPCAE ? "MDVR-PCAE" :
                                "MDVR-PCA";
                        getJavaListConfig(PCAE.class, key,
                                pcaes -> {
                                    PCAE pcae = pcaes.get(channel);
                                    int rotate = pcae.getRT();
                                    if (rotate == tagetRotate) {

                                        liveData_setChannelRotate.postValue(0);
                                    }
                                    return null;
                                },
                                throwable -> {
                                    ExceptionHandler.INSTANCE.handle(throwable);
                                    liveData_setChannelRotate.postValue(-1);
                                    return null;
                                }, false);
                    }
                    return null;
                });
    }

    /**
     * Starts with the PCAE format; the error path of getPCAExtra falls back to PCA.
     */
    public void getPCA() {
        getPCAExtra(true);
    }

    /**
     * Builds {"PARAMETER":{"MDVR":{"PCAE":"?"}},"MODULE":"CONFIGMODEL","OPERATION":"GET"} (or PCA)
     * with Gson and runs it on the shared config executor. The subscriber then runs on that
     * executor thread, hence postValue, and turns each channel into an MdvrInfo for
     * GlobalDataUtils.
     */
    private void getPCAExtra(boolean isAIPCA) {
        Observable.fromCallable(() -> {

            Map<String, String> queFocus = new HashMap<>();
            queFocus.put(isAIPCA ? "PCAE" : "PCA", "?");
            Map<String, Map<String, String>> PARAMETERMap = new HashMap<>();
            PARAMETERMap.put("MDVR", queFocus);
            Map<String, Object> queFocusMap = new HashMap<>();

            queFocusMap.put("PARAMETER", PARAMETERMap);
            queFocusMap.put("MODULE", "CONFIGMODEL");
            queFocusMap.put("OPERATION", "GET");
            STResponseData responseData = mBiz.getMDVRConfig((new Gson()).toJson(queFocusMap));
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(responseData -> {
                    String result = responseData.getResponseStr();
                    KLog.i("ai", "result " + result);

                    // An empty response and a missing key are thrown on purpose so the error
                    // consumer deals with them like a failed query: with isAIPCA true that retries
                    // with PCA, and with false it posts false.
                    if (TextUtils.isEmpty(result)) {
                        throw new NullPointerException("pcae json result is null");
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("MDVR")) {
                        if (jsonObject.getJSONObject("MDVR").has((isAIPCA ? "PCAE" : "PCA"))) {
                            // The raw array is kept in the static field so savePCA can later edit
                            // these same JSONObjects in place.
                            cameraArray = jsonObject.getJSONObject("MDVR")
                                    .getJSONArray((isAIPCA ? "PCAE" : "PCA"));

                            List<MdvrInfo> mMdvrInfos = new ArrayList<>();
                            for (int i = 0; i < cameraArray.length(); i++) {
                                JSONObject pcaJSONObject = cameraArray.getJSONObject(i);
                                MdvrInfo currentChannelInfo = new MdvrInfo();
                                currentChannelInfo.setRt(pcaJSONObject.getInt("RT"));
                                if (isAIPCA) {// 翻转状态和视角模式
                                    int fm = pcaJSONObject.getInt("FM");
/*                                    FM:0-正常
                                    1-视角
                                    2-翻转
                                    3-翻转加视角*/

                                    currentChannelInfo.setFlipStatus(
                                            fm == 2 || fm == 3 ? 1 : 0);
                                    // Follows the FM table above. FM 3 gives flip 1 and view 1, FM
                                    // 2 gives flip 1 and view 0, FM 1 gives flip 0 and view 1, and
                                    // FM 0 gives both 0.
                                    currentChannelInfo.setIsm(
                                            fm == 1 || fm == 3 ? 1 : 0);
                                    // 补光模式
                                    if (pcaJSONObject.has("BM"))
                                        currentChannelInfo.setBm(pcaJSONObject.getInt("BM"));
                                } else {
                                    // The PCA format keeps flip and view mode as separate F and
                                    // ISM fields, so they are copied over directly.
                                    currentChannelInfo.setFlipStatus(pcaJSONObject.getInt("F"));
                                    currentChannelInfo.setIsm(pcaJSONObject.getInt("ISM"));
                                }
                                mMdvrInfos.add(currentChannelInfo);
                            }
                            MdvrInfo[] pca = mMdvrInfos.toArray(new MdvrInfo[mMdvrInfos.size()]);
                            // Publishes the per-channel array globally before signalling
                            // completion, so observers of mLiveData_getPacComplete can read it.
                            GlobalDataUtils.getInstance().setCameraInfo(pca);
                            mLiveData_getPacComplete.postValue(true);
                            // Records globally which format the device answered with.
                            Constant.IS_PCAE = isAIPCA;
                            return;
                        }
                    }
                    throw new JSONException("missing " + (isAIPCA ? "PCAE" : "PCA") + " in result");
                }, throwable -> {
                    // The first failure with PCAE retries once with PCA. A failure of that retry
                    // posts false, so the recursion goes at most one level deep.
                    ExceptionHandler.INSTANCE.handle(throwable);
                    if (isAIPCA) {
                        getPCAExtra(false);
                    } else {
                        mLiveData_getPacComplete.postValue(false);
                    }

                });
    }

    /**
     * Needs a prior successful getPCA so that cameraArray holds data; it does nothing otherwise.
     * mMoidifyMdvrInfo needs at least as many entries as cameraArray. isAIPCA picks the fields
     * written (FM/BM or F/ISM) and the key, separately from the format getPCA found.
     */
    public void savePCA(List<MdvrInfo> mMoidifyMdvrInfo, boolean isAIPCA) {
        if (cameraArray == null) {
            return;
        }
        Observable.fromCallable(() -> {

            long size = new Long(4096);

            JSONObject requestJson = new JSONObject();
            JSONObject parameterjson = new JSONObject();


            for (int j = 0; j < cameraArray.length(); j++) {
                // Changes the cached JSONObjects in place, so cameraArray holds the new values
                // even when the write fails.
                JSONObject jsonObject1 = cameraArray
                        .getJSONObject(j);
                MdvrInfo mdvrInfo = mMoidifyMdvrInfo.get(j);
                jsonObject1.put("RT", mdvrInfo.getRt());
                if (isAIPCA) {// 翻转状态和视角模式
                    // Packs the two flags back into FM, treating any nonzero value as set.
                    // Example: flip 1 with view 0 gives 2, flip 1 with view 1 gives 3, and both 0
                    // gives 0.
                    int rt = mdvrInfo.getFlipStatus();
                    int ism = mdvrInfo.getIsm();
                    int fmTarget = 0;
                    if (rt != 0 && ism != 0) {
                        fmTarget = 3;
                    } else if (rt != 0) {
                        fmTarget = 2;
                    } else if (ism != 0) {
                        fmTarget = 1;
                    }
                    jsonObject1.put("FM",
                            fmTarget);
                    // BM is written for every channel, even one whose read left it unset because
                    // BM was absent.
                    jsonObject1.put("BM", mdvrInfo.getBm());// 补光模式

                } else {
                    jsonObject1.put("F", mdvrInfo.getFlipStatus());// 翻转状态
                    jsonObject1.put("ISM", mdvrInfo.getIsm());//视角模式
                }

            }
            KLog.json("debug", cameraArray.toString());

            try {
                parameterjson.put((isAIPCA ? "PCAE" : "PCA"),
                        cameraArray);
                requestJson.put("MDVR", parameterjson);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            // The result code is returned but the subscriber ignores it; only errors reach the
            // handler.
            int result = mBiz.setMDVRConfig(requestJson.toString());
            return result;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * 描述：获取小车登录用户的权限
     */
    public void getXiaoCheUserType() {
        // Sends a GET for MDVR.USRMNG.USRINFO on the config executor and posts USRTYPE for each
        // entry whose USRNAME equals the app's current user name. Each match is posted, and no
        // match posts nothing.
        Observable.fromCallable(() -> {

            Map<String, String> usrNameMap = new HashMap<>();
            usrNameMap.put("USRINFO", "?");
            Map<String, Object> usrMngMap = new HashMap<>();
            usrMngMap.put("USRMNG", usrNameMap);
            Map<String, Map<String, Object>> mdvrMap = new HashMap<>();
            mdvrMap.put("MDVR", usrMngMap);

            Map<String, Object> queFocusMap = new HashMap<>();

            queFocusMap.put("PARAMETER", mdvrMap);
            queFocusMap.put("MODULE", "CONFIGMODEL");
            queFocusMap.put("OPERATION", "GET");
            KLog.e("ai", "currentThread USRINFO" + Thread
                    .currentThread().getName());
            STResponseData responseData = mBiz.getMDVRConfig((new Gson()).toJson(queFocusMap));
            return responseData;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(responseData -> {
                    String result = responseData.getResponseStr();
                    KLog.e("ai", "result " + result);

                    // An empty response is thrown so it ends in the error handler; no LiveData is
                    // posted in that case.
                    if (TextUtils.isEmpty(result)) {
                        throw new NullPointerException("pcae json result is null");
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("MDVR")
                            && jsonObject.getJSONObject("MDVR")
                            .has("USRMNG")) {
                        // getJSONArray throws if USRMNG has no USRINFO, and the error consumer
                        // then handles it.
                        JSONArray usrinfoArray = jsonObject.getJSONObject("MDVR")
                                .getJSONObject("USRMNG")
                                .getJSONArray("USRINFO");
                        for (int i = 0; i < usrinfoArray.length(); i++) {
                            JSONObject jsonObject1 = usrinfoArray.getJSONObject(i);
                            // The has checks come before getString and getInt, so entries missing
                            // either field are skipped instead of throwing.
                            if (jsonObject1.has("USRNAME") &&
                                    jsonObject1.has("USRTYPE") &&
                                    jsonObject1.getString("USRNAME")
                                            .equals(MyApp.newInstance().getUserName())) {
                                int userType = jsonObject1.getInt("USRTYPE");
                                KLog.e("ai", "xiaoche post user:" + MyApp.newInstance().getUserName() + ", type :" + userType);
                                xiaoCheGotUserType.postValue(userType);
                            }
                        }
                    }
                    return;
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    // get vin
    public void getVin() {
        // Reads MDVR-VS-VIN as a String; a failure posts 0 to liveData_getVinFailed.
        getJavaObjectConfig(String.class, "MDVR-VS-VIN",
                vin -> {
                    liveData_getVin.postValue(vin);
                    return null;
                },
                throwable -> {
                    liveData_getVinFailed.postValue(0);
                    return null;
                }, false);
    }

    public void setVin(String vin) {
        // Writes the VIN string under the same key and posts the result code.
        setConfig("MDVR-VS-VIN", vin,
                result -> {
                    liveData_setVin.postValue(result);
                    return null;
                });
    }


    /**
     * 描述：获取存储器信息
     */
    public void queryStorageInfo() {
        // Runs on a new thread for each call rather than on the config executor, so it can overlap
        // with config requests.
        Observable.fromCallable(() -> mBiz.queryStorageInfo())
                .subscribeOn(Schedulers.newThread())
                .subscribe(storageInfoEntity -> {
                    mLiveData_getStorageEntity.postValue(storageInfoEntity);
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * 描述：获取存储器-密码
     */
    public void getStoragePassword(List<Integer> devIdAppList) {
        // A nonzero ERRORCODE posts a localized message through the resource id from
        // ErrorCode.parseCode. Zero with SK posts the password list, and zero without SK posts an
        // empty tip. A response without ERRORCODE posts nothing, and any thrown error posts an
        // empty tip.
        Observable.fromCallable(() -> mBiz.get526StoragePassword(devIdAppList))
                .subscribeOn(Schedulers.newThread())
                .subscribe(stResponseData -> {
                    JSONObject jsonObject = new JSONObject(stResponseData.getResponseStr());

                    if (jsonObject.has("ERRORCODE")) {
                        int code = jsonObject.getInt("ERRORCODE");
                        if (code != 0) {
                            mLiveData_getStoragePasswordErrorTip.postValue(
                                    MyApp.newInstance().getResources()
                                            .getString(ErrorCode.parseCode(code)));
                        } else if (jsonObject.has(
                                "SK")) {
                            JSONArray jsonArray = jsonObject.getJSONArray(
                                    "SK");
                            // The anonymous TypeToken keeps the List element type, which Gson
                            // cannot get from a plain List class.
                            List<StoragePasswordEntity> storgePassList = new Gson().fromJson(
                                    jsonArray.toString(),
                                    new TypeToken<List<StoragePasswordEntity>>() {
                                    }.getType());
                            mLiveData_getStoragePassword.postValue(storgePassList);
                        } else {
                            mLiveData_getStoragePasswordErrorTip.postValue("");
                        }
                    }

                }, throwable -> {
                    mLiveData_getStoragePasswordErrorTip.postValue("");
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }


    public void getYueBiaoParam() {

        // The request tree is built on the calling thread; only the device call and the parsing
        // run on the config executor.
        long size = 4096; // byte //int最大表示2^31-1
        size = new Long(size);
        byte data[] = new byte[(int) size];
        JSONObject requestJson = new JSONObject();
        JSONObject parameterjson = new JSONObject();
        JSONObject mdvrjson = new JSONObject();
        JSONObject pisjson = new JSONObject();
        JSONObject pbtjson = new JSONObject();
        JSONObject dywetk = new JSONObject();

        try {
            dywetk.put("DYWE", "?");
            pbtjson.put("TKAI", dywetk);
            pisjson.put("PBT", pbtjson);
            mdvrjson.put("PIS", pisjson);
            parameterjson.put("MDVR", mdvrjson);
            requestJson.put("MODULE", "CONFIGMODEL");
            requestJson.put("OPERATION", "GET");
            // The resulting request is
            // {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"PIS":{"PBT":{"TKAI":{"DYWE":"?"}}}}}}.
            requestJson.put("PARAMETER", parameterjson);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

        KLog.e("ai", "QuickSettingViewModel.getCarInfo() " + requestJson.toString());
        Observable.fromCallable(() ->
                mBiz.getMDVRConfig(requestJson.toString()))
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(responseData -> {

                    String result = responseData.getResponseStr();
                        if (!TextUtils.isEmpty(result)) {
                            KLog.json("debug", result);
                            JSONObject resultJsonObject = new JSONObject(result);
                            // Each getJSONObject throws JSONException if its level is missing,
                            // which sends the error consumer to post -1.
                            JSONObject dywetk1 = resultJsonObject.getJSONObject("MDVR").getJSONObject("PIS").getJSONObject("PBT")
                                    .getJSONObject("TKAI");

                            int dywe = dywetk1.getInt("DYWE");
                            KLog.e("ai","FragmentLoginDevice.getDeviceInfoTask() get yuebiao param  post");
                            mLiveData_getYueBiaoParamChecked.postValue(dywe);
                        } else {
                            // An empty response is only logged; observers get no value.
                            KLog.e("ai", "json result is null");
                        }

                        return;
                    }, throwable ->

                    {
                        ExceptionHandler.INSTANCE.handle(throwable);
                        mLiveData_getYueBiaoParamChecked.postValue(-1);
                    }

            );
    }


    /**
     * Maps the checkbox to DYWE 1 or 0 in a write tree without MODULE or OPERATION, like the other
     * writes here, and posts the raw result code; errors are only handled, not posted.
     */
    public void setYueBiaoParam(boolean hasChecked) {
        JSONObject pisjson = new JSONObject();
        JSONObject pbtjson = new JSONObject();
        JSONObject dywetk = new JSONObject();
        JSONObject mdvrjson = new JSONObject();
        JSONObject requestJson = new JSONObject();

        try {
            dywetk.put("DYWE", hasChecked ? 1 : 0);
            pbtjson.put("TKAI", dywetk);
            pisjson.put("PBT", pbtjson);
            mdvrjson.put("PIS", pisjson);
            requestJson.put("MDVR", mdvrjson);

            // Sits inside the try because the puts above throw JSONException; errors raised by the
            // device call go to the Rx error consumer instead.
            Observable.fromCallable(() -> mBiz.setMDVRConfig(
                    requestJson.toString()
            ))
                    .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                    .subscribe(integer -> {
                        KLog.e("ai", "result " + String.valueOf(integer));
                        mLiveData_setueBiaoParamChecked.postValue(integer);
                    }, throwable -> {
                        ExceptionHandler.INSTANCE.handle(throwable);
                    });
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

}
