/*
 * Fetches and saves per-channel function-area settings on the device through GeneralImpl config
 * calls, and converts four-corner areas between image coordinates and on-screen drawing
 * coordinates. getHuanweiConfig reads the MDVR/SANI/HWSAL section, caches the parsed list in
 * mChannelConfigs and posts it. saveHuanweiConfig edits that cached list in place and writes the
 * whole list back, so it does nothing until a fetch has filled the cache. getChannelUse reads the
 * MDVR/MAIN section and posts the USE value of one channel. Background results reach observers as
 * values posted to the public LiveData fields.
 */
package com.prirotor.mdvr.direct.calibrate.trash;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.PointF;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.calibrate.trash.rcs.TrashRcsArea;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashRcsCalibrationViewModel extends AndroidViewModel {

    /**
     * Shared device interface obtained once in the constructor; every query and save goes through
     * getMDVRConfig or setMDVRConfig on it.
     */
    private GeneralImpl mGeneralDevice;

    public MutableLiveData<String> livedata_showError = new MutableLiveData<>();
    public MutableLiveData<List<TrashRcsArea>> livedata_getTrashArea = new MutableLiveData<>();
    /**
     * Receives the return code of setMDVRConfig, or -1 when the save observable fails.
     */
    public MutableLiveData<Integer> livedata_saveFinished = new MutableLiveData<>();

    private List<TrashRcsArea> mTrashRcsAreas = new ArrayList<>();
    /**
     * Replaced by each successful getHuanweiConfig; saveHuanweiConfig mutates its entries and
     * serializes the whole list, so edits from several saves accumulate until the next fetch
     * replaces it.
     */
    private List<HuanweiChannelConfig> mChannelConfigs = new ArrayList<>();

    public MutableLiveData<List<HuanweiChannelConfig>> livedata_getHuanweiChannelConfig = new MutableLiveData<>();
    /**
     * Carries the USE value of the channel asked for in getChannelUse, or -1 when that channel
     * entry has no USE key.
     */
    public MutableLiveData<Integer> liveData_getUseOfChannel = new MutableLiveData<>();

    public TrashRcsCalibrationViewModel(Application application) {
        super(application);
        mGeneralDevice = GeneralImpl.getInstance();
    }

    /**
     * Sends {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"SANI":{"HWSAL":"?"}}}}
     * on the same executor that saveHuanweiConfig uses; any failure goes only to ExceptionHandler
     * and nothing is posted.
     */
    public void getHuanweiConfig() {
        Observable.fromCallable(() -> {
            Map<String, Object> parameterMap = new HashMap<>();
            Map<String, Object> Mdvr = new HashMap<>();
            Map<String, String> cmd = new HashMap<>();
            cmd.put("HWSAL", "?");

            Mdvr.put("SANI", cmd);

            parameterMap.put("MDVR", Mdvr);
            Map<String, Object> getConfigParam = new HashMap<>();
            getConfigParam.put("PARAMETER", parameterMap);
            getConfigParam.put("MODULE", "CONFIGMODEL");
            getConfigParam.put("OPERATION", "GET");

            String queryStr = new Gson().toJson(getConfigParam);
            STResponseData responseData = mGeneralDevice.getMDVRConfig(queryStr);

            String data = responseData.getResponseStr();
            // An empty response, or one without an MDVR or SANI key, raises an exception carrying
            // the PARAM_ERROR message so that the error consumer handles it.
            if (TextUtils.isEmpty(data)) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            KLog.json("debug", data);

            JSONObject json = new JSONObject(data);

            if (!json.has("MDVR")) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }

            JSONObject mdvr = json.getJSONObject("MDVR");
            if (!mdvr.has("SANI")) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }

            // A SANI object without an HWSAL array is not checked above; org.json's getJSONArray
            // throws JSONException here instead.
            JSONArray HWSAL = mdvr.getJSONObject("SANI").getJSONArray("HWSAL");
            List<HuanweiChannelConfig> channelConfigs = new Gson().fromJson(HWSAL.toString(), new ChannelConfigListType().getType());
            // The cache is assigned before the list is posted, so an observer reacting to the post
            // already sees the same list in mChannelConfigs.
            mChannelConfigs = channelConfigs;
            livedata_getHuanweiChannelConfig.postValue(channelConfigs);
            // The success consumer ignores this value; the posted list is the real result.
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).subscribe(
                integer -> {

                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                }
        );
    }

    /**
     * Returns silently, posting nothing, when the area is null, the cache is empty, or either
     * index lies past the end of its list; for example, with two cached channels a channelIndex of
     * 2 is ignored.
     */
    public void saveHuanweiConfig(int channelIndex, int functionIndex, HuanweiFunctionArea area, int setupPosition) {
        if (area == null) return;
        if (mChannelConfigs == null || mChannelConfigs.size() == 0) return;
        if (channelIndex > mChannelConfigs.size() - 1) return;

        HuanweiChannelConfig config = mChannelConfigs.get(channelIndex);
        // The setup position is written before the function index is checked, so an out-of-range
        // functionIndex still leaves the new position in the cached config even though nothing is
        // sent.
        config.setSetupPosition(setupPosition);
        ArrayList<HuanweiFunctionArea> functionList = config.getMFunctionList();
        if (functionIndex > functionList.size() - 1) return;

        // The area is marked enabled and stored in the cached list before the device write, so the
        // cache keeps the edit even if setMDVRConfig later fails.
        area.setEnable(1);
        functionList.set(functionIndex, area);
        Observable.fromCallable(() -> {
            Map<String, Object> parameterMap = new HashMap<>();
            Map<String, Object> Mdvr = new HashMap<>();
            Map<String, Object> cmd = new HashMap<>();
            parameterMap.put("MDVR", Mdvr);
            Mdvr.put("SANI", cmd);
            // The payload is {"MDVR":{"SANI":{"HWSAL":[...]}}}, holding every cached channel and
            // not just the edited one.
            cmd.put("HWSAL", mChannelConfigs);

            String param = new Gson().toJson(parameterMap);
            int ret = mGeneralDevice.setMDVRConfig(param);

            return ret;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).subscribe(
                integer -> {
                    // The device return code is posted unchanged.
                    livedata_saveFinished.postValue(integer);
                }, throwable -> {
                    livedata_saveFinished.postValue(-1);
                    ExceptionHandler.INSTANCE.handle(throwable);
                }
        );
    }

    /**
     * Queries the MDVR/MAIN section on the io scheduler and parses it in the success consumer,
     * which runs on that same background thread.
     */
    public void getChannelUse(int channel) {
        Observable.fromCallable(() -> {
            JSONObject queryJson = new JSONObject();
            JSONObject parameterJson = new JSONObject();
            JSONObject mdvrJson = new JSONObject();
            try {
                mdvrJson.put("MAIN", "?");
                parameterJson.put("MDVR", mdvrJson);
                queryJson.put("MODULE", "CONFIGMODEL");
                queryJson.put("OPERATION", "GET");
                queryJson.put("PARAMETER", parameterJson);
            } catch (JSONException e) {
                // A JSONException while building the query is only reported; the call still sends
                // whatever part of the query was built.
                ExceptionHandler.INSTANCE.handle(e);
            }
            return mGeneralDevice.getMDVRConfig(queryJson.toString());
        }).subscribeOn(Schedulers.io()).subscribe(
                responseData -> {
                    String data = responseData.getResponseStr();
                    if (!TextUtils.isEmpty(data)) {
                        KLog.json("debug", data);
                        // An exception thrown while parsing inside this consumer is routed by
                        // RxJava's LambdaObserver to the error consumer below.
                        JSONArray MAIN = new JSONObject(data).getJSONObject("MDVR").getJSONArray("MAIN");
                        // If the channel index is past the array, nothing is posted; for example,
                        // a MAIN array with four entries and channel 4 returns here.
                        if (MAIN.length() <= channel) {
                            return;
                        }
                        JSONObject channelJson = MAIN.getJSONObject(channel);
                        if (channelJson.has("USE")) {
                            liveData_getUseOfChannel.postValue(channelJson.getInt("USE"));
                        } else {
                            liveData_getUseOfChannel.postValue(-1);
                        }
                    } else {
                        // An empty response is only logged; neither LiveData receives a value.
                        KLog.e("ai", "json result is null");
                    }
                }, throwable -> {
                    KLog.e("ai", "error:" + throwable.getMessage());
                    // On failure this posts null to the channel-config LiveData, not to
                    // liveData_getUseOfChannel.
                    livedata_getHuanweiChannelConfig.postValue(null);
                }
        );
    }

    /**
     * Scales each coordinate by drawWH/imageWH, using one factor for both axes, and returns the
     * corners in the order left-up, left-down, right-down, right-up; a null area is treated as a
     * new default area.
     */
    public List<PointF> parseToPoints(HuanweiFunctionArea area, int imageWH, int drawWH) {
        if (area == null) {
            area = new HuanweiFunctionArea();
        }
        //矫正数据
        int dotEmptyCount = 0;
        // A corner counts as empty when both of its coordinates are 0. One empty corner is kept,
        // since a real corner may sit at the origin, but two or more reset all eight coordinates
        // of the passed area object to 0.
        if (area.getLeftUpX() == 0 && area.getLeftUpY() == 0) {
            dotEmptyCount++;
        }
        if (area.getRightUpX() == 0 && area.getRightUpY() == 0) {
            dotEmptyCount++;
        }
        if (area.getLeftDownX() == 0 && area.getLeftDownY() == 0) {
            dotEmptyCount++;
        }
        if (area.getRightDownX() == 0 && area.getRightDownY() == 0) {
            dotEmptyCount++;
        }
        if (dotEmptyCount > 1) {
            area.setLeftUpX(0);
            area.setLeftUpY(0);
            area.setRightUpX(0);
            area.setRightUpY(0);
            area.setLeftDownX(0);
            area.setLeftDownY(0);
            area.setRightDownX(0);
            area.setRightDownY(0);
        }

        KLog.e("ai", "area ：" + area.toString());
        List<PointF> pointFS = new ArrayList<>();
        // Example: imageWH 1920, drawWH 960 and leftUpX 400 give 960*400/1920 = 200.0.
        PointF pointFLeftUp = new PointF(getDrawDimension(imageWH, drawWH, area.getLeftUpX()), getDrawDimension(imageWH, drawWH, area.getLeftUpY()));
        PointF pointFLeftDown = new PointF(getDrawDimension(imageWH, drawWH, area.getLeftDownX()), getDrawDimension(imageWH, drawWH, area.getLeftDownY()));
        PointF pointFRightDown = new PointF(getDrawDimension(imageWH, drawWH, area.getRightDownX()), getDrawDimension(imageWH, drawWH, area.getRightDownY()));
        PointF pointFRightUp = new PointF(getDrawDimension(imageWH, drawWH, area.getRightUpX()), getDrawDimension(imageWH, drawWH, area.getRightUpY()));
        pointFS.add(pointFLeftUp);
        pointFS.add(pointFLeftDown);
        pointFS.add(pointFRightDown);
        pointFS.add(pointFRightUp);
        return pointFS;
    }

    /**
     * Reverses parseToPoints by classifying the four points by their angle around the centroid; it
     * returns an enabled area with no corners set when the list does not hold exactly four points
     * or when the x or y coordinates sum to 0.
     */
    public HuanweiFunctionArea parse2Entity(List<PointF> pointFS, int imageWH, int drawWH) {
        HuanweiFunctionArea area = new HuanweiFunctionArea();
        area.setEnable(1);
        if (pointFS.size() != 4) {
            return area;
        }

        PointF centerPoint = new PointF();

        float leftX = 0;
        float leftY = 0;

        for (PointF pt : pointFS) {
            leftX += pt.x;
            leftY += pt.y;
        }

        //中轴点
        centerPoint.x = leftX / pointFS.size();
        centerPoint.y = leftY / pointFS.size();

        if (leftX == 0 || leftY == 0) {
            return area;
        }

        List<PointF> pointFSLeft = new ArrayList<>();
        List<PointF> pointFSRight = new ArrayList<>();
        KLog.e("ai", "point center point:" + centerPoint.x + " - " + centerPoint.y);

        Map<Integer, PointF> pointFMap = new HashMap<>();
        List<Integer> integers = new ArrayList<>();
        // Each angle is measured from a vector pointing straight down from the centroid (+100 in
        // y), negative for points right of it. Angles are truncated to whole degrees and used as
        // map keys, so two points with the same angle share one key and the later point is
        // returned for both.
        for (PointF pointF : pointFS) {
            int degree = getDegree((int) centerPoint.x, (int) centerPoint.y, (int) centerPoint.x, (int) centerPoint.y + 100, (int) pointF.x, (int) pointF.y);
            pointFMap.put(degree, pointF);
            integers.add(degree);
        }

        // Example: centroid (100,100) with corners (50,50), (150,50), (150,150) and (50,150)
        // yields about 135, -135, -45 and 45; after sorting, index 0 is right-up, 1 right-down, 2
        // left-down and 3 left-up.
        Collections.sort(integers);

        PointF pointFLeftUp = pointFMap.get(integers.get(3));
        PointF pointFRightUp = pointFMap.get(integers.get(0));
        PointF pointFLeftDown = pointFMap.get(integers.get(2));
        PointF pointFRightDown = pointFMap.get(integers.get(1));

        // Scales back by imageWH/drawWH and truncates to int; for example, 200.0 with 1920/960
        // gives 400, while fractional results lose their fraction.
        area.setLeftUpX(getImageDimension(imageWH, drawWH, pointFLeftUp.x));
        area.setLeftUpY(getImageDimension(imageWH, drawWH, pointFLeftUp.y));
        area.setRightUpX(getImageDimension(imageWH, drawWH, pointFRightUp.x));
        area.setRightUpY(getImageDimension(imageWH, drawWH, pointFRightUp.y));
        area.setLeftDownX(getImageDimension(imageWH, drawWH, pointFLeftDown.x));
        area.setLeftDownY(getImageDimension(imageWH, drawWH, pointFLeftDown.y));
        area.setRightDownX(getImageDimension(imageWH, drawWH, pointFRightDown.x));
        area.setRightDownY(getImageDimension(imageWH, drawWH, pointFRightDown.y));
        return area;
    }

    private float getDrawDimension(int imageWH, int drawWH, int dimension) {
        // Multiplying by 1f first makes the whole expression float, so 960*400/1920 is not
        // truncated by integer division; imageWH 0 gives Infinity or NaN.
        return 1f * drawWH * dimension / imageWH;
    }

    private int getImageDimension(int imageWH, int drawWH, float dimension) {
        // The cast truncates toward zero; drawWH 0 gives Infinity, which the cast turns into
        // Integer.MAX_VALUE, or NaN, which it turns into 0.
        return (int) (1f * imageWH * dimension / drawWH);
    }

    /**
     * 获取两个向量的夹角,有方向型
     *
     * @param vertexPointX
     * @param vertexPointY
     * @param px0
     * @param py0
     * @param px1
     * @param py1
     * @return
     */
    private int getDegree(long vertexPointX, long vertexPointY, long px0, long py0, long px1, long py1) {
        KLog.e("debug", "point DotsCalibrationViewModel.getDegree() called with: vertexPointX = [" + vertexPointX + "], vertexPointY = [" + vertexPointY + "], point0X = [" + px0 + "], point0Y = [" + py0 + "], point1X = [" + px1 + "], point1Y = [" + py1 + "]");
        // Both vectors start at the vertex; the dot product divided by the product of their
        // lengths gives the cosine, and acos turns it into an unsigned angle from 0 to π.
        long firstVectorX = px0 - vertexPointX;
        long firstVectorY = py0 - vertexPointY;
        long secondVectorX = px1 - vertexPointX;
        long secondVectorY = py1 - vertexPointY;

        //向量乘法
        long vector = (firstVectorX * secondVectorX) + (firstVectorY * secondVectorY);
        KLog.e("ai", "point vector: " + vector);

        //模长乘法
        double multiSqrt = Math.sqrt((Math.abs(firstVectorX * firstVectorX) + Math.abs(firstVectorY * firstVectorY))
                * (Math.abs(secondVectorX * secondVectorX) + Math.abs(secondVectorY * secondVectorY)));

        KLog.e("ai", "point sqrt: " + multiSqrt);

        KLog.e("ai", "point sqrt :" + Math.abs(firstVectorX * firstVectorX));
        KLog.e("ai", "point sqrt :" + Math.abs(firstVectorY * firstVectorY));
        KLog.e("ai", "point sqrt :" + Math.abs(secondVectorX * secondVectorX));
        KLog.e("ai", "point sqrt :" + Math.abs(secondVectorY * secondVectorY));
        KLog.e("ai", "point sqrt :" + (Math.abs(firstVectorX * firstVectorX) + Math.abs(firstVectorY * firstVectorY))
                * (Math.abs(secondVectorX * secondVectorX) + Math.abs(secondVectorY * secondVectorY)));

        //夹角的弧度 0到Π
        double radian = Math.acos(vector / multiSqrt);
        KLog.e("ai", "point radian 弧度 " + radian);
        // Radians are converted to degrees and truncated. A second point equal to the vertex makes
        // 0/0.0, so acos yields NaN and the cast gives 0.
        int degree = (int) (radian * 180 / Math.PI);
        //方向
        int flag = (px1 > vertexPointX) ? -1 : 1;
        // The sign is -1 only when the second point lies strictly right of the vertex, so a point
        // straight above the vertex gives 180 and one straight below gives 0.
        return degree * flag;

    }


}
