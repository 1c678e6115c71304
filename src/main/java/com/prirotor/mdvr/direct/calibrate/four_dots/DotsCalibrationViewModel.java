/*
 * Holds the list of calibration areas stored under the "MDVR-SAL" config key. It loads that list
 * through getJavaListConfig into originCalibrationAreas and a LiveData, then writes the edited
 * list back through setConfig and posts the save result to a second LiveData. Between load and
 * save, parse2 turns four touched points in draw coordinates into an area's corner fields in image
 * coordinates, and parseToPoints turns an area back into four drawable points.
 * getCalibrationConfig must succeed before setCalibrationConfig2 or clearData, since both work on
 * originCalibrationAreas.
 */
package com.prirotor.mdvr.direct.calibrate.four_dots;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.PointF;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DotsCalibrationViewModel extends BaseViewModel {

    private GeneralImpl mBiz = GeneralImpl.getInstance();
    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Observers get the loaded list, or null when loading failed.
     */
    MutableLiveData<List<CalibrationArea>> liveData_calibrationArea = new MutableLiveData<>();
    /**
     * Receives whatever integer setConfig hands to its callback after a save.
     */
    MutableLiveData<Integer> liveData_saveResult = new MutableLiveData<>();

    public MutableLiveData<List<CalibrationArea>> getLiveData_calibrationArea() {
        return liveData_calibrationArea;
    }

    public MutableLiveData<Integer> getLiveData_saveResult() {
        return liveData_saveResult;
    }

    /**
     * The last loaded list; setCalibrationConfig2 and clearData edit it in place, and it stays
     * null until the first successful load.
     */
    List<CalibrationArea> originCalibrationAreas;

    public void getCalibrationConfig() {

        // The first callback keeps and posts the same list object, so later in-place edits change
        // what observers already received; the second callback passes the error to the shared
        // ExceptionHandler and posts null.
        getJavaListConfig(CalibrationArea.class, "MDVR-SAL",
                areas -> {
                    originCalibrationAreas = areas;
                    liveData_calibrationArea.postValue(areas);
                    return null;
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                    liveData_calibrationArea.postValue(null);
                    return null;
                }, false);


    }


    /**
     * 直接在原始数据上修改，然后一次性上报。
     */
    public void setCalibrationConfig2(List<CalibrationArea> calibrationAreas) {

        // A null or empty list sends nothing and posts no save result.
        if (calibrationAreas != null && calibrationAreas.size() > 0) {
            for (int i = 0; i < calibrationAreas.size(); i++) {
                CalibrationArea calibrationArea = calibrationAreas.get(i);
                // Only areas flagged as changed and tied to a slot of the loaded list are written
                // back; each one is marked enabled and swapped into its slot by remove then add at
                // the same index, so the order and size of the loaded list are kept.
                if (calibrationArea.isChanged() && calibrationArea.getIndexOfOriginArray() != -1) {
                    calibrationArea.setEnable(1);
                    originCalibrationAreas.remove(calibrationArea.getIndexOfOriginArray());
                    originCalibrationAreas.add(calibrationArea.getIndexOfOriginArray(), calibrationArea);
                }
            }


            // The whole loaded list is uploaded, including entries that were not touched.
            setConfig("MDVR-SAL", originCalibrationAreas, conf -> {
                liveData_saveResult.postValue(conf);
                return null;
            });
        }

    }


    /**
     * Replaces every loaded area with a fresh CalibrationArea, keeping the count, and appends each
     * index to the caller's pos list; for 3 loaded areas, pos gains 0, 1 and 2. Nothing is
     * uploaded here.
     */
    public void clearData(List<Integer> pos) {
        int size = originCalibrationAreas.size();
        originCalibrationAreas.clear();
        for (int i = 0; i < size; i++) {
            originCalibrationAreas.add(new CalibrationArea());
            pos.add(i);
        }
    }

    /**
     * 把 四个点的 pointF 值转为对应的距离值
     */
    public CalibrationArea parse2(List<PointF> pointFS, int rawWidth, int rawHeight) {
        // Returned as is, with only enable set, when there are not exactly four points or when a
        // coordinate sum is zero.
        CalibrationArea calibrationArea = new CalibrationArea();
        calibrationArea.setEnable(1);

        if (pointFS.size() != 4) {
            return calibrationArea;
        }
        PointF center = new PointF();
        float x = 0, y = 0;
        for (PointF pointF : pointFS) {
            x += pointF.x;
            y += pointF.y;
        }

        center.x = x / pointFS.size();
        center.y = y / pointFS.size();


        if (x == 0 || y == 0) return calibrationArea;

        List<PointF> pointFList = new ArrayList<>();
        List<Integer> degreeList = new ArrayList<>();

        KLog.e("ai", "point center point:" + center.x + " - " + center.y);

        Map<Integer, PointF> pointDegreeMap = new HashMap<>();

        // Each point's signed angle is measured at the center against a reference vector pointing
        // straight down the screen (y + 100); points right of the center get negative angles.
        for (PointF pointF : pointFS) {
            int degree = getDegree((int) center.x, (int) center.y,
                    (int) center.x, (int) center.y + 100,
                    (int) pointF.x, (int) pointF.y);
            KLog.e("ai", "point : " + pointF.x + " - " + pointF.y + " degree: " + degree);


            pointDegreeMap.put(degree, pointF);

            degreeList.add(degree);
        }

        // Worked example with the center at (0,0): points (10,-10), (10,10), (-10,10) and
        // (-10,-10) give -135, -45, 45 and 135, so after sorting index 0 is right-top, 1 is
        // right-bottom, 2 is left-bottom and 3 is left-top.
        Collections.sort(degreeList);
        PointF lefTop = pointDegreeMap.get(degreeList.get(3));
        PointF rightTop = pointDegreeMap.get(degreeList.get(0));


        PointF lefBottom = pointDegreeMap.get(degreeList.get(2));
        PointF rightBottom = pointDegreeMap.get(degreeList.get(1));


        calibrationArea.setLeftUpX(getImageDimension(rawWidth, rawHeight, lefTop.x));
        calibrationArea.setLeftUpY(getImageDimension(rawWidth, rawHeight, lefTop.y));
        calibrationArea.setRightUpX(getImageDimension(rawWidth, rawHeight, rightTop.x));
        calibrationArea.setRightUpY(getImageDimension(rawWidth, rawHeight, rightTop.y));

        calibrationArea.setLeftDownX(getImageDimension(rawWidth, rawHeight, lefBottom.x));
        calibrationArea.setLeftDownY(getImageDimension(rawWidth, rawHeight, lefBottom.y));
        calibrationArea.setRightDownX(getImageDimension(rawWidth, rawHeight, rightBottom.x));
        calibrationArea.setRightDownY(getImageDimension(rawWidth, rawHeight, rightBottom.y));


        return calibrationArea;


    }

    /**
     * 通过三点带参点计算夹角
     *
     * @param px  第一个点p的x坐标
     * @param py  第一个点p的y坐标
     * @param p1x 第二个点p1的x坐标
     * @param p1y 第二个点p1的y坐标
     * @param p2x 第三个点p2的x坐标
     * @param p2y 第三个点p2的y坐标
     * @return 返回pp1与pp2的夹角
     */
    private int getDegree(long px, long py, long p1x, long p1y, long p2x, long p2y) {

        // Computes the unsigned angle from the cosine formula dot / (|pp1|·|pp2|), truncates it to
        // whole degrees, then negates it when p2 lies right of p. For example, p=(0,0), p1=(0,100)
        // and p2=(10,10) give dot 1000, sqrt(10000·200)≈1414.2, a ratio of ≈0.707 and 45°; since
        // 10 > 0, the result is -45. When p2x equals px, the sign stays positive.
        KLog.e("debug", "point DotsCalibrationViewModel.getDegree() called with: vertexPointX = [" + px + "], vertexPointY = [" + py + "], point0X = [" + p1x + "], point0Y = [" + p1y + "], point1X = [" + p2x + "], point1Y = [" + p2y + "]");

        long x1 = (p1x - px);//p1p的x分量
        long y1 = (p1y - py);//p1p的y分量
        long x2 = (p2x - px);//p2p的x分量
        long y2 = (p2y - py);//p2p的y分量

        long v = x1 * x2 + y1 * y2;//p1p向量dot乘p2p向量
        KLog.e("ai", "point vector: " + v);


        double sqrt = Math.sqrt((Math.abs(x1 * x1) + Math.abs(y1 * y1)) * (Math.abs(x2 * x2) + Math.abs(y2 * y2)));//dot乘以dot的乘积并获得其平方根
        KLog.e("ai", "point sqrt: " + sqrt);
        KLog.e("ai", "point sqrt :" + Math.abs(x1 * x1));
        KLog.e("ai", "point sqrt :" + Math.abs(y1 * y1));
        KLog.e("ai", "point sqrt :" + Math.abs(x2 * x2));
        KLog.e("ai", "point sqrt :" + Math.abs(y2 * y2));
        KLog.e("ai", "point sqrt :" + ((Math.abs(x1 * x1) + Math.abs(y1 * y1)) * (Math.abs(x2 * x2) + Math.abs(y2 * y2))));

        double v1 = v / sqrt;//p1p向量dot乘p2p向量除以dot乘以dot的乘积并获得其平方根
        double acos = Math.acos(v1);//反余弦
        KLog.e("ai", "point radian 弧度 " + acos);
        double s = acos * 180 / Math.PI;
        int i = p2x > px ? -1 : 1;
        return ((int) s) * (i);
    }

    /**
     * Converts an area's four corners to draw coordinates and returns them in the order left-top,
     * left-bottom, right-bottom, right-top; a null area is treated as a new CalibrationArea.
     */
    public List<PointF> parseToPoints(CalibrationArea calibrationArea, int drawViewRawWidth, int drawViewRawHeight) {
        List<PointF> points = new ArrayList<>();
        if (calibrationArea == null) calibrationArea = new CalibrationArea();
        int i = 0;
        if (calibrationArea.getLeftUpX() == 0 && calibrationArea.getLeftUpY() == 0) {
            i++;
        }
        if (calibrationArea.getRightUpX() == 0 && calibrationArea.getRightUpY() == 0) {
            i++;
        }
        if (calibrationArea.getLeftDownX() == 0 && calibrationArea.getLeftDownY() == 0) {
            i++;
        }
        if (calibrationArea.getRightDownX() == 0 && calibrationArea.getRightDownY() == 0) {
            i++;
        }

        // A corner counts as unset when both of its coordinates are 0. If two or more corners are
        // unset, all eight coordinates are zeroed on the passed area itself, so all four returned
        // points become (0,0); a single corner at the origin is kept.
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

        PointF leftTop, leftBottom, rightBottom, rightTop;

        float leftTopX, leftTopY, leftBottomX, leftBottomY, rightBottomX, rightBottomY, rightTopX, rightTopY;

        leftTopX = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getLeftUpX());
        leftTopY = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getLeftUpY());
        leftTop = new PointF(leftTopX, leftTopY);

        leftBottomX = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getLeftDownX());
        leftBottomY = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getLeftDownY());
        leftBottom = new PointF(leftBottomX, leftBottomY);


        rightBottomX = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getRightDownX());
        rightBottomY = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getRightDownY());
        rightBottom = new PointF(rightBottomX, rightBottomY);

        rightTopX = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getRightUpX());
        rightTopY = getDrawDimension(drawViewRawWidth, drawViewRawHeight, calibrationArea.getRightUpY());
        rightTop = new PointF(rightTopX, rightTopY);

        points.add(leftTop);
        points.add(leftBottom);
        points.add(rightBottom);
        points.add(rightTop);


        return points;
    }

    /**
     * Scales an image value by rawHeight/rawWidth, the same factor for both axes; with rawWidth
     * 1280 and rawHeight 720, an image value of 640 becomes 360.0.
     */
    private float getDrawDimension(int rawWidth, int rawHeight, int realSize) {
        return 1f * realSize * rawHeight / rawWidth;
    }

    /**
     * The inverse of getDrawDimension, truncated toward zero: with 1280 and 720, a draw value of
     * 360 becomes 640, and 100 becomes 177 rather than 177.8.
     */
    private int getImageDimension(int rawWidth, int rawHeight, float drawSize) {
        return (int) (1f * rawWidth * drawSize / rawHeight);
    }

}
