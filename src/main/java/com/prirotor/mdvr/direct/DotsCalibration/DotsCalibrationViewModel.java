/*
 * Loads, edits and saves the device's calibration areas, and converts between on-screen corner
 * points and stored area coordinates. getCalibrationConfig fetches the area list on an IO thread,
 * keeps it in originCalibrationAreas and posts it to liveData_calibrationArea.
 * setCalibrationConfig2 merges edited areas back into that same list by index, sends the whole
 * list, and posts the device result to liveData_saveResult. Saving and clearData both work on the
 * list that the fetch stored, so the fetch must finish first. The two point parsers order four
 * touched corners by angle around their centre and scale them into stored units, while
 * parseToPoints(CalibrationArea, ...) scales stored corners back for drawing.
 */
package com.prirotor.mdvr.direct.DotsCalibration;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.PointF;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DotsCalibrationViewModel extends AndroidViewModel {
    private GeneralImpl mBiz = GeneralImpl.getInstance();
    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * Values are posted from background threads, so observers receive the list on the main thread;
     * null is posted when the fetch fails.
     */
    MutableLiveData<List<CalibrationArea>> liveData_calibrationArea = new MutableLiveData<>();
    /**
     * Receives the value returned by setMDVRConfig after a save; a failed save posts nothing.
     */
    MutableLiveData<Integer> liveData_saveResult = new MutableLiveData<>();


    public MutableLiveData<List<CalibrationArea>> getLiveData_calibrationArea() {
        return liveData_calibrationArea;
    }

    public MutableLiveData<Integer> getLiveData_saveResult() {
        return liveData_saveResult;
    }

    /**
     * Holds the full list as returned by the device, indexed by position. Saves write edited areas
     * back into it and serialize all of it, so unedited areas are resent unchanged. It stays null
     * until the first successful fetch.
     */
    List<CalibrationArea> originCalibrationAreas;

    public DotsCalibrationViewModel(Application application) {
        super(application);
    }

    /**
     * Requests the SAL section with the value "?", as
     * {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"SAL":"?"}}}, and runs the
     * blocking getMDVRConfig call on an IO thread.
     */
    public void getCalibrationConfig() {

        JSONObject request = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectSAL = new JSONObject();
        JSONObject jsonObjectMDVR = new JSONObject();
        try {
            jsonObjectSAL.put("SAL", "?");
            jsonObject.put("MDVR", jsonObjectSAL);
            request.put("MODULE", "CONFIGMODEL");
            request.put("OPERATION", "GET");
            request.put("PARAMETER", jsonObject);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        Observable.fromCallable(() -> mBiz.getMDVRConfig(request.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(stResponseData -> {
                    String str = stResponseData.getResponseStr();
                    // An empty response is only logged: neither LiveData receives a value, so
                    // observers keep whatever they last had.
                    if (!TextUtils.isEmpty(str)) {
                        KLog.json("debug", str);
                        // In RxJava 2, an exception thrown in this consumer, such as a missing
                        // MDVR or SAL key, goes to the error consumer below, which posts null.
                        JSONObject jobj = new JSONObject(str);
                        jobj = jobj.getJSONObject("MDVR");
                        JSONArray jsonArray = jobj.getJSONArray("SAL");

                        Type type = new TypeToken<List<CalibrationArea>>() {
                        }.getType();
                        List<CalibrationArea> areas = gson.fromJson(jsonArray.toString(), type);

                        // The stored list and the posted list are one object, so element changes
                        // made through either are shared with later saves.
                        originCalibrationAreas = areas;
                        liveData_calibrationArea.postValue(areas);

                        for (CalibrationArea calibrationArea : originCalibrationAreas) {
                            KLog.e("ai", "cali  OPERATION " + calibrationArea.toString());
                        }

                    } else {
                        KLog.e("ai", "json result is null");
                    }
                }, error -> {
                    ExceptionHandler.INSTANCE.handle(error);
                    liveData_calibrationArea.postValue(null);
                });
    }

    /**
     * Does nothing for a null or empty list. Each area that is flagged as changed and carries an
     * origin index other than -1 is enabled and put into originCalibrationAreas at that index;
     * other areas are ignored. The whole stored list is then sent as {"MDVR":{"SAL":[...]}}.
     */
    public void setCalibrationConfig2(List<CalibrationArea> list) {
        if (list == null || list.size() <= 0) return;

        Observable.fromCallable(() -> {
            for (int i = 0; i < list.size(); i++) {
                CalibrationArea calibrationArea = list.get(i);
                if (calibrationArea.isChanged()) {
                    if (calibrationArea.getIndexOfOriginArray() != -1) {
                        calibrationArea.setEnable(1);

                        // Removing and then adding at the same index replaces the element in place
                        // and keeps every other area at its position; for example, index 2 in a
                        // list of 4 stays index 2.
                        originCalibrationAreas.remove(calibrationArea.getIndexOfOriginArray());
                        originCalibrationAreas.add(calibrationArea.getIndexOfOriginArray(), calibrationArea);
                    }
                }
            }

            JSONObject request = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            // Serialized after the merge loop so that the request carries the edited areas; the
            // JSONArray round trip lets the list sit inside the org.json request.
            String jsonStr = gson.toJson(originCalibrationAreas);
            JSONArray jsonArray = new JSONArray(jsonStr);
            KLog.json("debug", jsonStr.toString());
            try {
                jsonObject.put("SAL", jsonArray);
                request.put("MDVR", jsonObject);
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            // This return value becomes the posted save result; errors are only passed to the
            // exception handler.
            return mBiz.setMDVRConfig(request.toString());
        })
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {
                            liveData_saveResult.postValue(o);
                        }
                        , e -> {
                            ExceptionHandler.INSTANCE.handle(e);
                        });

    }

    /**
     * Builds an area for the given channel and use from four view-space corners. Any point count
     * other than four, or corners whose x or y coordinates sum to zero, yields an enabled area
     * with no corners set.
     */
    public CalibrationArea parseToPoints(List<PointF> points, int camera, CalibrationUse use, int viewWidth, int viewHeight) {
        CalibrationArea calibrationArea = new CalibrationArea();
        calibrationArea.setChannel(camera);
        calibrationArea.setUse(use.getValue());
        calibrationArea.setEnable(1);
        if (points.size() != 4) return calibrationArea;
        PointF center_point = new PointF();
        float x_sum = 0f;
        float y_sum = 0f;
        for (PointF point : points) {
            x_sum += point.x;
            y_sum += point.y;
        }
        center_point.x = x_sum / points.size();
        center_point.y = y_sum / points.size();
        // A zero sum on either axis, for example all points at x=0, ends the method here before
        // any angle is computed.
        if (x_sum == 0 || y_sum == 0) {
            return calibrationArea;
        }

        List<PointF> left_points = new ArrayList<>();
        List<PointF> right_points = new ArrayList<>();
        KLog.e("ai", "point center point:" + center_point.x + " - " + center_point.y);
        HashMap<Integer, PointF> map_point_degree = new HashMap<>();
        List<Integer> degrees = new ArrayList<>();

        // Sort the corners by their signed angle around the center, measured from the downward axis
        for (PointF point : points) {
            // The reference vector points from the centre 100 px down the y axis. With centre
            // (50,50), top-right (100,0) gives -135, bottom-right (100,100) gives -45, bottom-left
            // (0,100) gives 45 and top-left (0,0) gives 135. After sorting, indices 0 to 3 are
            // therefore right-up, right-down, left-down and left-up.
            int degree = getDegree((int) center_point.x, (int) center_point.y, (int) center_point.x, (int) (center_point.y + 100), (int) point.x, (int) point.y);
            KLog.e("ai", "point : " + point.x + " - " + point.y + " degree: " + degree);
            // The map is keyed by degree, so when two corners share the same truncated angle, only
            // the later one stays in the map and both sorted slots resolve to it.
            map_point_degree.put(degree, point);
            degrees.add(degree);
        }
        Collections.sort(degrees);


        PointF left_up = map_point_degree.get(degrees.get(3));
        PointF right_up = map_point_degree.get(degrees.get(0));
        PointF left_down = map_point_degree.get(degrees.get(2));
        PointF right_down = map_point_degree.get(degrees.get(1));


        // Each view coordinate is scaled by viewWidth/viewHeight into the stored value; see
        // getImageDimension.
        calibrationArea.setLeftUpX(getImageDimension(viewWidth, viewHeight, left_up.x));
        calibrationArea.setLeftUpY(getImageDimension(viewWidth, viewHeight, left_up.y));
        calibrationArea.setRightUpX(getImageDimension(viewWidth, viewHeight, right_up.x));
        calibrationArea.setRightUpY(getImageDimension(viewWidth, viewHeight, right_up.y));
        calibrationArea.setLeftDownX(getImageDimension(viewWidth, viewHeight, left_down.x));
        calibrationArea.setLeftDownY(getImageDimension(viewWidth, viewHeight, left_down.y));
        calibrationArea.setRightDownX(getImageDimension(viewWidth, viewHeight, right_down.x));
        calibrationArea.setRightDownY(getImageDimension(viewWidth, viewHeight, right_down.y));
        return calibrationArea;

    }

    /**
     * Uses the same corner ordering and scaling as the four-point parseToPoints, but leaves
     * channel and use unset and logs only the centre.
     */
    public CalibrationArea parse2(List<PointF> points, int viewWidth, int viewHeight) {
        CalibrationArea calibrationArea = new CalibrationArea();
        calibrationArea.setEnable(1);
        if (points.size() != 4) return calibrationArea;
        PointF center_point = new PointF();
        float x_sum = 0f;
        float y_sum = 0f;
        for (PointF point : points) {
            x_sum += point.x;
            y_sum += point.y;
        }
        center_point.x = x_sum / points.size();
        center_point.y = y_sum / points.size();
        if (x_sum == 0 || y_sum == 0) {
            return calibrationArea;
        }

        List<PointF> left_points = new ArrayList<>();
        List<PointF> right_points = new ArrayList<>();
        KLog.e("ai", "point center point:" + center_point.x + " - " + center_point.y);
        HashMap<Integer, PointF> map_point_degree = new HashMap<>();
        List<Integer> degrees = new ArrayList<>();

        for (PointF point : points) {
            int degree = getDegree((int) center_point.x, (int) center_point.y, (int) center_point.x, (int) (center_point.y + 100), (int) point.x, (int) point.y);
            map_point_degree.put(degree, point);
            degrees.add(degree);
        }
        Collections.sort(degrees);


        PointF left_up = map_point_degree.get(degrees.get(3));
        PointF right_up = map_point_degree.get(degrees.get(0));
        PointF left_down = map_point_degree.get(degrees.get(2));
        PointF right_down = map_point_degree.get(degrees.get(1));


        calibrationArea.setLeftUpX(getImageDimension(viewWidth, viewHeight, left_up.x));
        calibrationArea.setLeftUpY(getImageDimension(viewWidth, viewHeight, left_up.y));
        calibrationArea.setRightUpX(getImageDimension(viewWidth, viewHeight, right_up.x));
        calibrationArea.setRightUpY(getImageDimension(viewWidth, viewHeight, right_up.y));
        calibrationArea.setLeftDownX(getImageDimension(viewWidth, viewHeight, left_down.x));
        calibrationArea.setLeftDownY(getImageDimension(viewWidth, viewHeight, left_down.y));
        calibrationArea.setRightDownX(getImageDimension(viewWidth, viewHeight, right_down.x));
        calibrationArea.setRightDownY(getImageDimension(viewWidth, viewHeight, right_down.y));
        return calibrationArea;

    }

    /**
     * Returns the angle in whole degrees between the vectors vertex→point0 and vertex→point1,
     * taken from acos of their dot product over the product of their lengths, so 0 to 180. The
     * result is negated when point1 lies right of the vertex. A point on the vertex gives 0/0 and
     * acos of NaN, and the int cast turns that into 0.
     */
    private int getDegree(long vertexPointX, long vertexPointY, long point0X, long point0Y, long point1X, long point1Y) {
        KLog.e("debug", "point DotsCalibrationViewModel.getDegree() called with: vertexPointX = [" + vertexPointX + "], vertexPointY = [" + vertexPointY + "], point0X = [" + point0X + "], point0Y = [" + point0Y + "], point1X = [" + point1X + "], point1Y = [" + point1Y + "]");
        long vector_0_X = point0X - vertexPointX;
        long vector_1_X = point1X - vertexPointX;
        long vector_0_Y = point0Y - vertexPointY;
        long vector_1_Y = point1Y - vertexPointY;


        long vector = (vector_0_X * vector_1_X) + (vector_0_Y * vector_1_Y);
        KLog.e("ai", "point vector: " + vector);
        double sqrt = Math.sqrt(
                (Math.abs(vector_0_X * vector_0_X) + Math.abs(vector_0_Y * vector_0_Y)) *
                        (Math.abs(vector_1_X * vector_1_X) + Math.abs(vector_1_Y * vector_1_Y)
                        ));
        KLog.e("ai", "point sqrt: " + sqrt);
        KLog.e("ai", "point sqrt :" + Math.abs(vector_0_X * vector_0_X));
        KLog.e("ai", "point sqrt :" + Math.abs(vector_0_Y * vector_0_Y));
        KLog.e("ai", "point sqrt :" + Math.abs(vector_1_X * vector_1_X));
        KLog.e("ai", "point sqrt :" + Math.abs(vector_1_Y * vector_1_Y));
        KLog.e("ai", "point sqrt :" + (
                (Math.abs(vector_0_X * vector_0_X) + Math.abs(vector_0_Y * vector_0_Y)) *
                        (Math.abs(vector_1_X * vector_1_X) + Math.abs(vector_1_Y * vector_1_Y)
                        )));


        double radian = Math.acos(vector / sqrt);//弧度
        KLog.e("ai", "point radian 弧度 " + radian);
        // The int cast truncates toward zero, so 44.9° becomes 44.
        int i = (int) ((radian * 180) / Math.PI);//角度
        return i * (point1X > vertexPointX ? -1 : 1);
    }


    /**
     * Converts a stored area into four view points in outline order: left-up, left-down,
     * right-down, right-up. A null area is treated as a new, empty one.
     */
    public List<PointF> parseToPoints(CalibrationArea calibrationArea, int viewWidth, int viewHeight) {
        if (calibrationArea == null) {
            calibrationArea = new CalibrationArea();
        }

        int i = 0;
        if (calibrationArea.getLeftUpX() == 0 && calibrationArea.getLeftUpY() == 0) i++;
        if (calibrationArea.getRightUpX() == 0 && calibrationArea.getRightUpY() == 0) i++;
        if (calibrationArea.getLeftDownX() == 0 && calibrationArea.getLeftDownY() == 0) i++;
        if (calibrationArea.getRightDownX() == 0 && calibrationArea.getRightDownY() == 0) i++;
        // If two or more corners sit at (0,0), the area counts as unset and all corners are
        // zeroed, so the points collapse to the origin instead of forming a partial shape. A
        // single (0,0) corner is kept as a real point.
        if (i > 1) {
            calibrationArea.setLeftUpX(0);
            calibrationArea.setLeftUpY(0);
            calibrationArea.setRightUpX(0);
            calibrationArea.setRightUpY(0);
            calibrationArea.setLeftDownX(0);
            calibrationArea.setLeftDownY(0);
            calibrationArea.setRightDownX(0);
            calibrationArea.setRightDownY(0);
        }
        KLog.e("ai", "area ：" + calibrationArea.toString());

        List<PointF> points = new ArrayList<>();
        float l_u_x = getDrawDimension(viewWidth, viewHeight, calibrationArea.getLeftUpX());
        float l_u_y = getDrawDimension(viewWidth, viewHeight, calibrationArea.getLeftUpY());
        PointF left_up = new PointF(l_u_x, l_u_y);

        float l_d_x = getDrawDimension(viewWidth, viewHeight, calibrationArea.getLeftDownX());
        float l_d_y = getDrawDimension(viewWidth, viewHeight, calibrationArea.getLeftDownY());
        PointF left_down = new PointF(l_d_x, l_d_y);

        float r_d_x = getDrawDimension(viewWidth, viewHeight, calibrationArea.getRightDownX());
        float r_d_y = getDrawDimension(viewWidth, viewHeight, calibrationArea.getRightDownY());
        PointF right_down = new PointF(r_d_x, r_d_y);

        float r_u_x = getDrawDimension(viewWidth, viewHeight, calibrationArea.getRightUpX());
        float r_u_y = getDrawDimension(viewWidth, viewHeight, calibrationArea.getRightUpY());
        PointF right_up = new PointF(r_u_x, r_u_y);


        points.add(left_up);
        points.add(left_down);
        points.add(right_down);
        points.add(right_up);
        return points;
    }

    /**
     * Replaces every stored area with a new default CalibrationArea, keeping the count, and
     * appends each index from 0 to size-1 to indexs. A prior successful fetch is required for the
     * stored list to exist.
     */
    public void clearData(List<Integer> indexs) {
        int size = originCalibrationAreas.size();
        originCalibrationAreas.clear();
        for (int i = 0; i < size; i++) {
            originCalibrationAreas.add(new CalibrationArea());
            indexs.add(i);
        }
    }

    /**
     * Converts a stored value to a view coordinate as x·height/width; in a 1280x720 view, 640
     * becomes 360, and getImageDimension reverses this.
     */
    private float getDrawDimension(int vw_width, int vw_height, int x) {
        return vw_height * 1f * x / vw_width;
    }

    /**
     * Converts a view coordinate to a stored value as X·width/height, truncated; in a 1280x720
     * view, 360 becomes 640.
     */
    private int getImageDimension(int vw_width, int vw_height, float X) {
        return (int) (X * vw_width * 1.0f / vw_height);
    }
}
