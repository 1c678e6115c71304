/*
 * Loads the device's list of calibration areas, picks the slot used for kitchen waste and writes
 * an edited area back into that slot. getCalibrationConfig must run first: it fills
 * originCalibrationAreas, the free-slot index list and foundTrashUseIndex, and posts a copy of the
 * chosen area to liveData_calibrationArea. setCalibrationConfig2 and clearData then use that
 * shared state. The device calls run on the RxJava io scheduler, so every LiveData is updated with
 * postValue.
 */
package com.prirotor.mdvr.direct.trash.kitchenWaste;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.DotsCalibration.CalibrationArea;
import com.prirotor.mdvr.direct.DotsCalibration.CalibrationUse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashKitchenWasteCalibrationViewModel extends AndroidViewModel {

    public MutableLiveData<String> livedata_showError = new MutableLiveData<>();
    private GeneralImpl mBiz;
    Gson gson;
    /**
     * Whole area list in device order, or null until a load succeeds; a save resends the entire
     * list with one entry replaced.
     */
    List<CalibrationArea> originCalibrationAreas;
    MutableLiveData<CalibrationArea> liveData_calibrationArea = new MutableLiveData<>();
    MutableLiveData<Integer> liveData_saveResult = new MutableLiveData<>();
    MutableLiveData<Nullable> liveData_showClearAlert = new MutableLiveData<>();
    /**
     * Positions in originCalibrationAreas whose use is None, i.e. free slots; the first one is
     * taken when no kitchen-waste entry exists.
     */
    List<Integer> mNoneUseIndexOfOriginArray = new ArrayList<>();
    /**
     * -1 means no slot has been chosen yet.
     */
    int foundTrashUseIndex = -1;

    public TrashKitchenWasteCalibrationViewModel(Application application) {
        super(application);
        mBiz = GeneralImpl.getInstance();
        // Only fields marked @Expose are read from or written to JSON.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }


    public void getCalibrationConfig() {

        int len = new Long(4*1024).intValue();
        byte[] rcvBuff = new byte[len];
        JSONObject cmdJson = new JSONObject();
        JSONObject mdvrJson = new JSONObject();
        JSONObject stateJson = new JSONObject();
        JSONObject funcList = new JSONObject();
        try {
            // Request shape:
            // {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"SAL":"?"}}}.
            stateJson.put("SAL", "?");
            mdvrJson.put("MDVR", stateJson);
            cmdJson.put("MODULE", "CONFIGMODEL");
            cmdJson.put("OPERATION", "GET");
            cmdJson.put("PARAMETER", mdvrJson);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

        KLog.e("ai", "QuickSettingViewModel.getCarInfo() " + cmdJson.toString());

        // There is no observeOn, so the result handler also runs on an io thread.
        Observable.fromCallable(() -> {

            return mBiz.getMDVRConfig(cmdJson.toString());

        })
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    String response = result.getResponseStr();

                    if (!TextUtils.isEmpty(response)) {
                        KLog.json("debug", response);
                        // A JSONException thrown in this handler is routed by RxJava to the error
                        // handler below, which posts null.
                        JSONObject jsonResult = new JSONObject(response);
                        JSONArray array = jsonResult.getJSONObject("MDVR").getJSONArray("SAL");
                        Type type = new TypeToken<List<CalibrationArea>>() {
                        }.getType();
                        originCalibrationAreas = gson.fromJson(array.toString(), type);

                        // The target starts with the kitchen-waste use, so it keeps that label
                        // even when no entry matches.
                        CalibrationArea target = new CalibrationArea();
                        target.setUse(CalibrationUse.KITCHEN_WASTE.getValue());
                        for (int i = 0; i < originCalibrationAreas.size(); i++) {
                            CalibrationArea calibrationArea = originCalibrationAreas.get(i);

                            // If several entries match, the last one wins, both for the copied
                            // values and for the index.
                            if (calibrationArea.getUse() == CalibrationUse.KITCHEN_WASTE.getValue()) {
                                calibrationArea.cloneTo(target);
                                foundTrashUseIndex = i;
                            }

                            // 如果没有设置过，都是0
                            if (calibrationArea.getLeftDownX() == 0 && calibrationArea.getLeftDownY() == 0 && calibrationArea.getLeftUpX() == 0 && calibrationArea.getLeftUpY() == 0) {
                                calibrationArea.setUse(CalibrationUse.None.getValue());
                                calibrationArea.setRightDownX(0);
                                calibrationArea.setRightDownY(0);
                                calibrationArea.setRightUpX(0);
                                calibrationArea.setRightUpY(0);
                            }
                            if (calibrationArea.getUse() == CalibrationUse.None.getValue()) {
                                mNoneUseIndexOfOriginArray.add(i);
                            }
                        }

                        // Example: no kitchen-waste entry and free list [1, 3] gives
                        // foundTrashUseIndex 1 and leaves [3].
                        if (foundTrashUseIndex == -1 && mNoneUseIndexOfOriginArray.size() > 0) {
                            foundTrashUseIndex = mNoneUseIndexOfOriginArray.get(0);
                            mNoneUseIndexOfOriginArray.remove(0);
                        }
                        target.setIndexOfOriginArray(foundTrashUseIndex);
                        liveData_calibrationArea.postValue(target);

                    } else {
                        KLog.e("ai", "json result is null");
                    }
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                    // A null value tells the observer that loading failed.
                    liveData_calibrationArea.postValue(null);
                });
    }

    /**
     * Needs a prior successful load; otherwise originCalibrationAreas is null and the callable
     * fails into the error handler.
     */
    public void setCalibrationConfig2(CalibrationArea calibrationArea) {
        if (calibrationArea == null) return;
        if (foundTrashUseIndex == -1) {
            // 没找到已经使用的，取一个None的位置
            if (mNoneUseIndexOfOriginArray.size() > 0) {
                foundTrashUseIndex = mNoneUseIndexOfOriginArray.get(0);
                mNoneUseIndexOfOriginArray.remove(0);
                calibrationArea.setIndexOfOriginArray(foundTrashUseIndex);
            } else {// 都已设置了数据，没有空位
                // No free slot is left, so a null value is posted only to trigger the clear
                // prompt.
                liveData_showClearAlert.postValue(null);
                return;
            }

        }
        // When a slot was already chosen, this relies on the index that getCalibrationConfig
        // stored in the passed area.
        if (calibrationArea.getIndexOfOriginArray() == -1) return;

        Observable.fromCallable(() -> {
            calibrationArea.setEnable(1);
            // Removing and then inserting at the same index replaces the entry in place, so the
            // other positions stay unchanged.
            originCalibrationAreas.remove(calibrationArea.getIndexOfOriginArray());
            originCalibrationAreas.add(calibrationArea.getIndexOfOriginArray(), calibrationArea);

            JSONObject cmdJson = new JSONObject();
            JSONObject mdvrJson = new JSONObject();
            String jsonStr = gson.toJson(originCalibrationAreas);
            JSONArray jsonArray = new JSONArray(jsonStr);
            KLog.json("debug", jsonStr.toString());
            try {
                mdvrJson.put("SAL", jsonArray);
                // Sent as {"MDVR":{"SAL":[...]}}, the same shape that the load response is read
                // from.
                cmdJson.put("MDVR", mdvrJson);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            int setMDVRResult = mBiz.setMDVRConfig(cmdJson.toString());
            return setMDVRResult;
        })
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                    // The device's int result is forwarded unchanged for the UI to interpret.
                    liveData_saveResult.postValue(res);
                }, thr -> {
                    ExceptionHandler.INSTANCE.handle(thr);
                });
    }

    public void clearData() {
        // Keeps the list length but replaces every entry with a new CalibrationArea and records
        // each index as free; nothing is sent to the device.
        int count = originCalibrationAreas.size();
        originCalibrationAreas.clear();
        for (int i = 0; i < count; i++) {
            CalibrationArea calibrationArea = new CalibrationArea();
            originCalibrationAreas.add(calibrationArea);
            mNoneUseIndexOfOriginArray.add(i);
        }

    }
}
