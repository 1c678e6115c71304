/*
 * Reads and writes two device calibration settings through the JSON calls getMDVRConfig and
 * setMDVRConfig. The first is the trash-dump areas under MDVR.SANI.TRASHST.CLAIB, and the second
 * is the per-channel function areas under MDVR.SANI.HWSAL. Each device call runs in an RxJava
 * callable off the main thread, and results reach the UI through the public MutableLiveData fields
 * by postValue. The getters cache what they parse in mTrashRcsAreas and mChannelConfigs, and the
 * save methods edit and resend those caches, so they depend on an earlier completed get. It also
 * converts function-area corners between device coordinates and drawn points, ordering four drawn
 * points into corners by their angle around the centroid.
 */
package com.prirotor.mdvr.direct.trash;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.PointF;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.trash.rcs.TrashRcsArea;
import com.prirotor.mdvr.direct.trash.rcs.TrashRcsArea.Position;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 垃圾倾倒标定
 */
public class TrashRcsCalibrationViewModel extends AndroidViewModel {

    /**
     * Singleton device interface that all config reads and writes go through.
     */
    private GeneralImpl mGeneralDevice;

    /**
     * Only declared and created in this class; no method here posts to it.
     */
    public MutableLiveData<String> livedata_showError;
    /**
     * Receives the trash-dump areas after missing rectangles have been replaced by default boxes.
     */
    public MutableLiveData<List<TrashRcsArea>> livedata_getTrashArea;
    /**
     * Shared by both save paths: it receives the value returned by setMDVRConfig, or -1 when the
     * save callable throws.
     */
    public MutableLiveData<Integer> livedata_saveFinished;

    /**
     * Filled by getTrashCanAreaConfig and relied on by setTrashCanAreaConfig's single-area case,
     * which edits entries 0 and 1 in place.
     */
    private List<TrashRcsArea> mTrashRcsAreas;

    public TrashRcsCalibrationViewModel(Application application) {
        super(application);
        mGeneralDevice = GeneralImpl.getInstance();
        livedata_showError = new MutableLiveData<>();
        livedata_getTrashArea = new MutableLiveData<>();
        livedata_saveFinished = new MutableLiveData<>();
        mTrashRcsAreas = new ArrayList<>();
    }

    //设置垃圾倾倒标定
    public void setTrashCanAreaConfig(List<TrashRcsArea> trashRcsAreas) {
        // Lists that are null, empty, or longer than two are ignored silently, and no saveFinished
        // value is posted for them.
        if (trashRcsAreas != null && trashRcsAreas.size() != 0 && trashRcsAreas.size() <= 2) {

            Observable.fromCallable(() -> {
                HashMap<String, Object> json = new HashMap<>();
                HashMap<String, Object> MDVR = new HashMap<>();
                HashMap<String, Object> SANI = new HashMap<>();
                HashMap<String, Object> TRASHST = new HashMap<>();
                // A single area replaces slot 0 of the cached pair, and slot 1 is sent with two
                // fresh Position objects. This needs at least two cached areas; otherwise remove
                // or get throws here and -1 is posted.
                if (trashRcsAreas.size() == 1) {
                    mTrashRcsAreas.remove(0);
                    mTrashRcsAreas.add(0, trashRcsAreas.get(0));
                    Position[] positions = new Position[]{new Position(), new Position()};
                    mTrashRcsAreas.get(1).setPositions(positions);
                    TRASHST.put("CLAIB", mTrashRcsAreas);
                } else if (trashRcsAreas.size() == 2) {
                    // With two areas the caller's list is sent as is and the cache is left
                    // untouched.
                    TRASHST.put("CLAIB", trashRcsAreas);
                }
                SANI.put("TRASHST", TRASHST);
                MDVR.put("SANI", SANI);
                json.put("MDVR", MDVR);
                // The save request is the bare MDVR tree, without the MODULE/OPERATION/PARAMETER
                // wrapper that the get requests use.
                String jsonRequest = new Gson().toJson(json);
                return mGeneralDevice.setMDVRConfig(jsonRequest);
            })
                    .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                    .subscribe(aInteger -> {
                        // Whatever setMDVRConfig returned is forwarded unchanged; this class does
                        // not interpret success codes.
                        livedata_saveFinished.postValue(aInteger);
                    }, throwable -> {
                        livedata_saveFinished.postValue(-1);
                        ExceptionHandler.INSTANCE.handle(throwable);
                    });
        }
    }


    /**
     * The two sizes set where the default boxes are placed when the device returns an area with no
     * extent.
     */
    public void getTrashCanAreaConfig(int previewMaxWidth, int previewHeight) {
        Observable.fromCallable(() -> {
            HashMap<String, Object> json = new HashMap<>();
            HashMap<String, Object> MDVR = new HashMap<>();
            HashMap<String, Object> SANI = new HashMap<>();
            HashMap<String, Object> TRASHST = new HashMap<>();
            // "?" in place of a value asks the device to return that key's current setting.
            TRASHST.put("CLAIB", "?");
            SANI.put("TRASHST", TRASHST);
            MDVR.put("SANI", SANI);
            json.put("MDVR", MDVR);
            HashMap<String, Object> result = new HashMap<>();
            result.put("PARAMETER", json);
            result.put("MODULE", "CONFIGMODEL");
            result.put("OPERATION", "GET");
            String jsonRequest = new Gson().toJson(result);
            STResponseData responseData = mGeneralDevice.getMDVRConfig(jsonRequest);
            String response = responseData.getResponseStr();
            // Empty responses and empty area lists are both turned into exceptions, so they reach
            // ExceptionHandler and livedata_getTrashArea is not updated.
            if (TextUtils.isEmpty(response)) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            KLog.json("debug", response);
            JSONObject jsonObject = new JSONObject(response);
            // Any missing key along this path makes JSONObject throw, which also ends in
            // ExceptionHandler with no LiveData update.
            JSONArray jsonArray = jsonObject.getJSONObject("MDVR").getJSONObject("SANI").getJSONObject("TRASHST").getJSONArray("CLAIB");
            mTrashRcsAreas = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<TrashRcsArea>>() {
            }.getType());
            if (mTrashRcsAreas.size() == 0) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            // Each area needs at least two positions, because only positions[0] and positions[1]
            // are read, as opposite corners.
            for (int i = 0; i < mTrashRcsAreas.size(); i++) {
                Position[] positions = mTrashRcsAreas.get(i).getPositions();
                int dx = positions[1].getX() - positions[0].getX();
                int dy = positions[1].getY() - positions[0].getY();
                // A rectangle whose corners share an x or a y has no area, so it is replaced by a
                // 400x400 box inset 50 from the bottom-left (index 0) or bottom-right (index 1).
                // For example, with width 1280 and height 720 these are (50,270)-(450,670) and
                // (830,270)-(1230,670). Indices above 1 are left unchanged.
                if (dx == 0 || dy == 0) {
                    if (i == 0) {
                        positions[0].setX(50);
                        positions[0].setY(previewHeight - 450);
                        positions[1].setX(450);
                        positions[1].setY(previewHeight - 50);
                    } else if (i == 1) {
                        positions[0].setX(previewMaxWidth - 450);
                        positions[0].setY(previewHeight - 450);
                        positions[1].setX(previewMaxWidth - 50);
                        positions[1].setY(previewHeight - 50);
                    }

                }
            }
            // Posts the cached list object itself, so the areas that observers receive are the
            // same objects a later single-area save edits.
            livedata_getTrashArea.postValue(mTrashRcsAreas);
            // The returned 0 is discarded by the empty success consumer; the LiveData post above
            // is the real output.
            return 0;
        })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(aInteger -> {
                }, throwable -> {
                    // Read failures only reach ExceptionHandler; no LiveData receives an error
                    // value.
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }


    //华卫标定
    private List<HuanweiChannelConfig> mChannelConfigs = new ArrayList<>();
    /**
     * Receives the HWSAL list parsed into mChannelConfigs. It also receives null when
     * getChannelUse fails.
     */
    public MutableLiveData<List<HuanweiChannelConfig>> livedata_getHuanweiChannelConfig = new MutableLiveData<>();

    //获取华卫配置
    public void getHuanweiConfig() {
        // Same request shape as the trash read, but asks for SANI.HWSAL, and it checks for MDVR
        // and SANI explicitly before descending.
        Observable.fromCallable(() -> {
            HashMap<String, Object> json = new HashMap<>();
            HashMap<String, Object> MDVR = new HashMap<>();
            HashMap<String, Object> SANI = new HashMap<>();
            SANI.put("HWSAL", "?");
            MDVR.put("SANI", SANI);
            json.put("MDVR", MDVR);
            HashMap<String, Object> result = new HashMap<>();
            result.put("PARAMETER", json);
            result.put("MODULE", "CONFIGMODEL");
            result.put("OPERATION", "GET");
            String jsonRequest = new Gson().toJson(result);
            STResponseData responseData = mGeneralDevice.getMDVRConfig(jsonRequest);
            String response = responseData.getResponseStr();
            if (TextUtils.isEmpty(response)) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            KLog.json("debug", response);

            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.has("MDVR")) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }

            JSONObject mdvrObj = jsonObject.getJSONObject("MDVR");
            if (!mdvrObj.has("SANI")) {
                throw new NullPointerException(getApplication().getString(ErrorCode.parseCode(ErrorCode.PARAM_ERROR.getCode())));
            }
            // A missing HWSAL key or a non-array value still throws here, and that goes only to
            // ExceptionHandler.
            JSONArray jsonArray = mdvrObj.getJSONObject("SANI").getJSONArray("HWSAL");
            mChannelConfigs = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<HuanweiChannelConfig>>() {
            }.getType());
            // The cache and the posted list are the same object, so later edits in
            // saveHuanweiConfig are visible through it.
            livedata_getHuanweiChannelConfig.postValue(mChannelConfigs);
            return 0;
        })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(aInteger -> {
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * @param channleIndex  通道号
     * @param functionIndex 功能区域
     */
    public void saveHuanweiConfig(int channleIndex, int functionIndex, HuanweiFunctionArea area, int switchs) {
        // Does nothing until getHuanweiConfig has filled the cache, and nothing when area is null
        // or channleIndex is beyond the last channel.
        if (area != null && mChannelConfigs != null && mChannelConfigs.size() != 0) {
            if (channleIndex <= mChannelConfigs.size() - 1) {
                HuanweiChannelConfig configEntity = mChannelConfigs.get(channleIndex);
                // The setup position is written before functionIndex is checked, so an
                // out-of-range functionIndex still leaves this change in the cache without sending
                // it.
                configEntity.setSetupPosition(switchs);
                List<HuanweiFunctionArea> functionList = configEntity.getMFunctionList();
                if (functionIndex > functionList.size() - 1) {
                    return;
                }
                // The saved area is always marked enabled, whatever enable value the caller set.
                area.setEnable(1);
                functionList.set(functionIndex, area);

                // Keeps each function index enabled on at most one channel. For example, saving
                // channel 1, function 2 out of three channels sets function 2 to 0 on channels 0
                // and 2. Each other channel needs an entry at functionIndex, or get throws on the
                // caller's thread.
                for (int i = 0; i < mChannelConfigs.size(); i++) {
                    if (i != channleIndex) {
                        mChannelConfigs.get(i).getMFunctionList().get(functionIndex).setEnable(0);
                    }
                }
                // The whole edited channel list is sent, not just the changed channel.
                Observable.fromCallable(() -> {
                    HashMap<String, Object> json = new HashMap<>();

                    HashMap<String, Object> MDVR = new HashMap<>();
                    HashMap<String, Object> SANI = new HashMap<>();

                    json.put("MDVR", MDVR);
                    MDVR.put("SANI", SANI);
                    SANI.put("HWSAL", mChannelConfigs);
                    String jsonRequest = new Gson().toJson(json);
                    return mGeneralDevice.setMDVRConfig(jsonRequest);
                })
                        .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                        .subscribe(aInteger -> {
                            livedata_saveFinished.postValue(aInteger);
                        }, throwable -> {
                            livedata_saveFinished.postValue(-1);
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
            }
        }
    }


    /**
     * Receives the USE value of the requested channel, or -1 when that channel's entry has no USE
     * key.
     */
    public MutableLiveData<Integer> liveData_getUseOfChannel = new MutableLiveData<>();

    /**
     * 判断某个通道是否有打开
     */
    public void getChannelUse(int channleIndex) {
        // Unlike the other reads, this one runs on the io scheduler and parses the response in the
        // success consumer instead of the callable.
        Observable.fromCallable(() -> {
            JSONObject requestJson = new JSONObject();
            JSONObject PARAMETERJson = new JSONObject();
            JSONObject MDVRJson = new JSONObject();
            JSONObject MAINJson = new JSONObject();
            try {
                MDVRJson.put("MAIN", "?");
                PARAMETERJson.put("MDVR", MDVRJson);
                requestJson.put("MODULE", "CONFIGMODEL");
                requestJson.put("OPERATION", "GET");
                requestJson.put("PARAMETER", PARAMETERJson);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            return mGeneralDevice.getMDVRConfig(requestJson.toString());
        })
                .subscribeOn(Schedulers.io())
                .subscribe(responseData -> {
                    String response = responseData.getResponseStr();
                    if (!TextUtils.isEmpty(response)) {
                        KLog.json("debug", response);

                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONObject("MDVR").getJSONArray("MAIN");
                        // When the MAIN array is shorter than the index, nothing is posted at all.
                        if (jsonArray.length() <= channleIndex) {
                            return;
                        }

                        JSONObject channelObject = jsonArray.getJSONObject(channleIndex);
                        if (channelObject.has("USE")) {
                            liveData_getUseOfChannel.postValue(channelObject.getInt("USE"));
                        } else {
                            liveData_getUseOfChannel.postValue(-1);
                        }
                    } else {
                        KLog.e("ai", "json result is null");
                    }

                }, throwable -> {
                    // JSON errors thrown in the success consumer also end up here. This posts null
                    // to livedata_getHuanweiChannelConfig, not to liveData_getUseOfChannel.
                    KLog.e("ai", "error:" + throwable.getMessage());
                    livedata_getHuanweiChannelConfig.postValue(null);
                });

    }

    /**
     * 转成屏幕点集
     */
    public List<PointF> parseToPoints(HuanweiFunctionArea area, int imageWidth, int imageHeight) {
        // A null area is replaced by a fresh HuanweiFunctionArea, so the result always has four
        // points.
        if (area == null) {
            area = new HuanweiFunctionArea();
        }


        // Counts the corners that sit at (0,0). If more than one does, the area is treated as
        // unset and all eight coordinates are zeroed, so every point lands at the origin.
        int count = 0;
        if (area.getLeftUpX() == 0 && area.getLeftUpY() == 0) {
            count += 1;
        }
        if (area.getRightUpX() == 0 && area.getRightUpY() == 0) {
            count += 1;
        }
        if (area.getLeftDownX() == 0 && area.getLeftDownY() == 0) {
            count += 1;
        }
        if (area.getRightDownX() == 0 && area.getRightDownY() == 0) {
            count += 1;
        }
        if (count > 1) {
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
        // Output order is left-up, left-down, right-down, right-up, a walk around the
        // quadrilateral that callers can draw in sequence.
        List<PointF> pointFS = new ArrayList<>();
        // Both x and y are scaled by the same factor, imageHeight / imageWidth. For example, with
        // 1280x720, a device value of 640 becomes 360.0.
        float leftupx = getDrawDimension(imageWidth, imageHeight, area.getLeftUpX());
        float leftupy = getDrawDimension(imageWidth, imageHeight, area.getLeftUpY());
        PointF p1 = new PointF(leftupx, leftupy);


        float leftshowdownx = getDrawDimension(imageWidth, imageHeight, area.getLeftDownX());
        float leftshowdowny = getDrawDimension(imageWidth, imageHeight, area.getLeftDownY());
        PointF p2 = new PointF(leftshowdownx, leftshowdowny);


        float rightshowdownx = getDrawDimension(imageWidth, imageHeight, area.getRightDownX());
        float rightdownshowdowny = getDrawDimension(imageWidth, imageHeight, area.getRightDownY());
        PointF p3 = new PointF(rightshowdownx, rightdownshowdowny);


        float rightshowx = getDrawDimension(imageWidth, imageHeight, area.getRightUpX());
        float rightshowy = getDrawDimension(imageWidth, imageHeight, area.getRightUpY());
        PointF p4 = new PointF(rightshowx, rightshowy);

        pointFS.add(p1);
        pointFS.add(p2);
        pointFS.add(p3);
        pointFS.add(p4);


        return pointFS;
    }

    /**
     * 解析为模型数据
     *
     * @param actuaPoints 转成模型数据
     */
    public HuanweiFunctionArea parse2Entity(List<PointF> actuaPoints, int imageWidth, int imageHeight) {
        // Early returns give back an enabled area whose coordinates are whatever
        // HuanweiFunctionArea starts with.
        HuanweiFunctionArea area = new HuanweiFunctionArea();
        area.setEnable(1);
        // Only exactly four points can be mapped to the four corners.
        if (actuaPoints.size() != 4) {
            return area;
        }
        PointF pointF = new PointF();
        float x = 0, y = 0;
        for (PointF point : actuaPoints) {
            x += point.x;
            y += point.y;
        }
        // Centroid of the four points, used as the vertex for the angle of each point.
        pointF.x = x / actuaPoints.size();
        pointF.y = y / actuaPoints.size();
        // Tests the sums, not the centroid, so this only catches points whose x or y values add up
        // to zero.
        if (x == 0 || y == 0) {
            return area;
        }
        List<Integer> integers = new ArrayList<>();
        List<PointF> pointFS = new ArrayList<>();
        KLog.e("ai", "point center point:" + (pointF.x) + " - " + (pointF.y));
        HashMap<Integer, PointF> temps = new HashMap<>();
        List<Integer> degrees = new ArrayList<>();
        for (PointF point : actuaPoints) {
            // Each angle is measured between a reference pointing 100 pixels below the centroid
            // and the line to the point; points right of the centroid get negative angles. The
            // centroid is truncated to int first. Two points with the same whole-degree angle
            // share one map key, and the later one overwrites the earlier.
            int degree = getDegree((int) pointF.x, (int) pointF.y, (int) pointF.x, (int) pointF.y + 100, (int) point.x, (int) point.y);
            temps.put(degree, point);
            degrees.add(degree);
        }
        // For the square (100,100),(300,100),(100,300),(300,300) the angles are 135, -135, 45 and
        // -45, which sort to [-135, -45, 45, 135]. Index 0 is then the top-right point, 1 the
        // bottom-right, 2 the bottom-left and 3 the top-left, matching the setters below.
        Collections.sort(degrees);
        PointF leftPoint = temps.get(degrees.get(3));
        PointF leftDownPoint = temps.get(degrees.get(0));
        PointF rightDownPoint = temps.get(degrees.get(2));
        PointF rightPoint = temps.get(degrees.get(1));
        // Scales by imageWidth / imageHeight, the inverse of getDrawDimension, and truncates to
        // int, so a round trip can lower a coordinate by one.
        area.setLeftUpX(getImageDimension(imageWidth, imageHeight, leftPoint.x));
        area.setLeftUpY(getImageDimension(imageWidth, imageHeight, leftPoint.y));
        area.setRightUpX(getImageDimension(imageWidth, imageHeight, leftDownPoint.x));
        area.setRightUpY(getImageDimension(imageWidth, imageHeight, leftDownPoint.y));
        area.setLeftDownX(getImageDimension(imageWidth, imageHeight, rightDownPoint.x));
        area.setLeftDownY(getImageDimension(imageWidth, imageHeight, rightDownPoint.y));
        area.setRightDownX(getImageDimension(imageWidth, imageHeight, rightPoint.x));
        area.setRightDownY(getImageDimension(imageWidth, imageHeight, rightPoint.y));

        return area;
    }

    /**
     * 获取向量的夹角的角度
     * 向量运算 a.b=|a||b|*cosY
     *
     * @param vertexPointX 中心点坐标
     * @param point0X      基线点
     * @param point1X      a点坐标
     */
    private int getDegree(long vertexPointX, long vertexPointY, long point0X, long point0Y, long point1X, long point1Y) {
        KLog.e("debug", "point DotsCalibrationViewModel.getDegree() called with: vertexPointX = [" + vertexPointX + "], vertexPointY = [" + vertexPointY + "], point0X = [" + point0X + "], point0Y = [" + point0Y + "], point1X = [" + point1X + "], point1Y = [" + point1Y + "]");
        // Vectors from the vertex to the reference point and to the measured point; they are kept
        // as long so the products below do not overflow int.
        long point0vertexX = point0X - vertexPointX;
        long point1vertexX = point1X - vertexPointX;

        long point0vertexY = point0Y - vertexPointY;
        long point1vertexY = point1Y - vertexPointY;

        long vector = point0vertexX * point1vertexX + point0vertexY * point1vertexY;
        KLog.e("ai", "point vector: " + vector);
        // Product of the squared lengths of the two vectors, under one square root.
        double sqrt = Math.sqrt((Math.abs(point0vertexX * point0vertexX) + Math.abs(point0vertexY * point0vertexY)) * (Math.abs(point1vertexX * point1vertexX) + Math.abs(point1vertexY * point1vertexY)));
        KLog.e("ai", "point sqrt: " + sqrt);
        KLog.e("ai", "point sqrt :" + Math.abs(point0vertexX * point0vertexX));
        KLog.e("ai", "point sqrt :" + Math.abs(point0vertexY * point0vertexY));
        KLog.e("ai", "point sqrt :" + Math.abs(point1vertexX * point1vertexX));
        KLog.e("ai", "point sqrt :" + Math.abs(point1vertexY * point1vertexY));
        KLog.e("ai", "point sqrt :" + (Math.abs(point0vertexX * point0vertexX) + Math.abs(point0vertexY * point0vertexY)) * (Math.abs(point1vertexX * point1vertexX) + Math.abs(point1vertexY * point1vertexY)));
        // A point lying on the vertex gives 0/0, which is NaN. acos(NaN) is NaN, and casting it to
        // int gives 0 degrees.
        double tmp = vector / sqrt;
        double acos = Math.acos(tmp);
        KLog.e("ai", "point radian 弧度 " + acos);

        // Converts radians to whole degrees by truncation, giving 0 to 180, then negates the
        // result when the point is right of the vertex, so the range is -180 to 180.
        return ((int) ((acos * 180) / Math.PI)) * (point1X > vertexPointX ? -1 : 1);
    }

    private float getDrawDimension(int imageWidth, int imageHeight, int actualDimension) {//计算转化为绘制点

        // Device value times imageHeight / imageWidth; a zero imageWidth gives an infinite or NaN
        // float instead of throwing.
        return 1.0f * imageHeight * actualDimension / imageWidth;
    }

    private int getImageDimension(int imageWidth, int imageHeight, float DrawDimension) { //计算转化为实际点
        // Inverse of getDrawDimension: drawn value times imageWidth / imageHeight, truncated
        // toward zero.
        return (int) (1.0f * imageWidth * DrawDimension / imageHeight);
    }


}
