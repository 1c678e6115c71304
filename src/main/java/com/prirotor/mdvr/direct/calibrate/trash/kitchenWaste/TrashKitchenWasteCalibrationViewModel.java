/*
 * Reads the device's calibration-area list, the "SAL" array of the MDVR configuration, through
 * GeneralImpl on an IO thread, finds the kitchen-waste entry or a free slot for one, and posts
 * that area to liveData_calibrationArea. setCalibrationConfig2 puts an edited area back into the
 * list at its slot and sends the whole list, posting the result code; clearData blanks the list in
 * memory. All three share originCalibrationAreas, foundTrashUseIndex and
 * mNoneUseIndexOfOriginArray, and saving and clearing work on the list that getCalibrationConfig
 * loads, so that load must finish first.
 */
package com.prirotor.mdvr.direct.calibrate.trash.kitchenWaste;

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
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationArea;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashKitchenWasteCalibrationViewModel extends AndroidViewModel {
    /**
     * Full SAL list as returned by the device; it stays null until the callback in
     * getCalibrationConfig parses a response.
     */
    List<CalibrationArea> originCalibrationAreas;

    public TrashKitchenWasteCalibrationViewModel(Application application) {
        super(application);
    }

    private GeneralImpl mBiz = GeneralImpl.getInstance();
    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public MutableLiveData<String> livedata_showError = new MutableLiveData<>();
    /**
     * Outputs: the loaded area (null after a load error), the save result code, and a value-less
     * signal that no free slot is left.
     */
    MutableLiveData<CalibrationArea> liveData_calibrationArea = new MutableLiveData<>();
    MutableLiveData<Integer> liveData_saveResult = new MutableLiveData<>();
    MutableLiveData<Nullable> liveData_showClearAlert = new MutableLiveData<>();

    public void getCalibrationConfig() {
        int validLength = new Long(4096L).intValue();
        byte[] result = new byte[validLength];
        JSONObject jobject = new JSONObject();
        JSONObject parameter = new JSONObject();
        JSONObject MDVRconfig = new JSONObject();
        JSONObject SALconfig = new JSONObject();

        // Request built here:
        // {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"SAL":"?"}}}; a
        // JSONException is only handled, and the request is still sent.
        try {
            MDVRconfig.put("SAL", "?");
            parameter.put("MDVR", MDVRconfig);
            jobject.put("MODULE", "CONFIGMODEL");
            jobject.put("OPERATION", "GET");
            jobject.put("PARAMETER", parameter);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

        KLog.e("ai", "QuickSettingViewModel.getCarInfo() " + jobject.toString());
        // The device call runs on an IO thread and results reach observers through postValue; an
        // empty response is only logged, and nothing is posted.
        Observable.fromCallable(() -> mBiz.getMDVRConfig(jobject.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            String string = data.getResponseStr();
                            if (!TextUtils.isEmpty(string)) {
                                KLog.json("debug", string);
                                JSONObject object = new JSONObject(string);
                                JSONObject mdvrObject = object.getJSONObject("MDVR");
                                JSONArray SALArray = mdvrObject.getJSONArray("SAL");
                                Type type = new TypeToken<List<CalibrationArea>>() {
                                }.getType();
                                originCalibrationAreas = gson.fromJson(SALArray.toString(), type);
                                // area is a new object set to kitchen-waste use and passed to
                                // cloneTo of each matching entry; if several entries match, the
                                // last one also sets foundTrashUseIndex.
                                CalibrationArea area = new CalibrationArea();
                                area.setUse(CalibrationUse.KITCHEN_WASTE.getValue());
                                for (int i = 0; i < originCalibrationAreas.size(); i++) {
                                    CalibrationArea calibrationArea = originCalibrationAreas.get(i);
                                    if (calibrationArea.getUse() == CalibrationUse.KITCHEN_WASTE.getValue()) {
                                        calibrationArea.cloneTo(area);
                                        foundTrashUseIndex = i;
                                    }
                                    // An entry whose LeftDown and LeftUp values are all zero
                                    // counts as unused: its use becomes None and the listed
                                    // coordinates are set to 0; every None entry's index then
                                    // joins the free list.
                                    if(calibrationArea.getLeftDownX()==0&&calibrationArea.getLeftDownY()==0&&
                                            calibrationArea.getLeftUpX()==0&&calibrationArea.getLeftUpY()==0){
                                        calibrationArea.setUse(CalibrationUse.None.getValue());
                                        calibrationArea.setRightDownX(0);
                                        calibrationArea.setLeftUpY(0);
                                        calibrationArea.setRightUpX(0);
                                        calibrationArea.setRightUpY(0);
                                    }
                                    if (calibrationArea.getUse() == CalibrationUse.None.getValue()) {
                                        mNoneUseIndexOfOriginArray.add(i);
                                    }
                                }
                                // With no kitchen-waste entry the first free index is claimed and
                                // removed from the free list; uses [other, None, None] give index
                                // 1 and leave [2] free. With nothing free, the posted area keeps
                                // index -1.
                                if (foundTrashUseIndex == -1 && mNoneUseIndexOfOriginArray.size() > 0) {
                                    foundTrashUseIndex = mNoneUseIndexOfOriginArray.get(0);
                                    mNoneUseIndexOfOriginArray.remove(0);
                                }
                                area.setIndexOfOriginArray(foundTrashUseIndex);
                                liveData_calibrationArea.postValue(area);
                            } else {
                                KLog.e("ai", "json result is null");
                            }
                        },
                        errorMsg -> {
                            ExceptionHandler.INSTANCE.handle(errorMsg);
                            liveData_calibrationArea.postValue(null);
                        });

    }


    /**
     * Indices of None entries still free, in list order; the first is claimed next.
     * foundTrashUseIndex stays -1 until a kitchen-waste entry or free slot is found.
     */
    List<Integer> mNoneUseIndexOfOriginArray = new ArrayList<>();
    int foundTrashUseIndex = -1;

    /**
     * Saves area into its slot. With no slot yet it claims the first free index, or, when none is
     * left, posts liveData_showClearAlert and stops; an area whose own index is still -1 is not
     * saved.
     */
    public void setCalibrationConfig2(CalibrationArea area) {
        if (area == null) {
            return;
        }
        if (foundTrashUseIndex == -1) {// 如果还没有找到类型为Trash of CalibrationUse
            if (mNoneUseIndexOfOriginArray.size() > 0) {
                foundTrashUseIndex = mNoneUseIndexOfOriginArray.get(0);
                mNoneUseIndexOfOriginArray.remove(0);
                area.setIndexOfOriginArray(foundTrashUseIndex);
            } else {
                liveData_showClearAlert.postValue(null);
                return;
            }
        }

        int indexOfOriginAreas = area.getIndexOfOriginArray();
        if (indexOfOriginAreas == -1) {
            return;// TODO: 显示警告,不能再添加了
        }
        // On an IO thread the area is marked enabled and put back at its index by remove then add,
        // keeping list size and order; the whole list is sent as {"MDVR":{"SAL":[...]}} and the
        // returned code goes to liveData_saveResult. Errors are only handled, with nothing posted.
        Observable.fromCallable(() -> {
                    area.setEnable(1);
                    originCalibrationAreas.remove(area.getIndexOfOriginArray());
                    originCalibrationAreas.add(area.getIndexOfOriginArray(), area);

                    JSONObject jobject = new JSONObject();
                    JSONObject MDVRconfig = new JSONObject();

                    String Str = gson.toJson(originCalibrationAreas);
                    JSONArray SALArray = new JSONArray(Str);
                    KLog.json("debug", Str.toString());
                    try {
                        MDVRconfig.put("SAL", SALArray);
                        jobject.put("MDVR", MDVRconfig);
                    } catch (JSONException e) {
                        ExceptionHandler.INSTANCE.handle(e);
                    }

                return mBiz.setMDVRConfig(jobject.toString());
        })
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                            liveData_saveResult.postValue(result);
                        },
                        errorMsg -> {
                            ExceptionHandler.INSTANCE.handle(errorMsg);
                        });
    }

    /**
     * Replaces every entry with a blank CalibrationArea, keeping the count, and appends each index
     * to the free list; with 3 entries, 0, 1 and 2 are added. Nothing is sent to the device here,
     * and the list must already be loaded.
     */
    public void clearData() {
        int length = originCalibrationAreas.size(); // 记录一个后台配置的原始数据长度
        originCalibrationAreas.clear();
        for (int i = 0; i < length; i++) {
            originCalibrationAreas.add(new CalibrationArea());
            mNoneUseIndexOfOriginArray.add(i);
        }
    }

}
