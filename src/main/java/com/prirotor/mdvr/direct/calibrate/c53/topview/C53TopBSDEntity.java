package com.prirotor.mdvr.direct.calibrate.c53.topview;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One top-view blind-spot area of the C53 config (MDVR-IAP-BSDT, one entry per direction): its
 * mounting height and calibration points. Written in Java so the Kotlin callers can both
 * assign a read-only list to pointList and add to it.
 */
public class C53TopBSDEntity {
    /**
     * Unlike the side entry, there is no CH key. The direction follows from the entry's place in
     * the list.
     */
    @SerializedName("BINH")
    private int bsdHeight;
    @SerializedName("PNT")
    private List<PointEntity> pointList = new ArrayList<>();

    /**
     * Parses one entry given as JSON text.
     */
    public C53TopBSDEntity fromValue(String value) {
        // This ignores the receiver's state and returns a new object.
        return new Gson().fromJson(value, C53TopBSDEntity.class);
    }

    public int getBsdHeight() {
        return bsdHeight;
    }

    public void setBsdHeight(int bsdHeight) {
        this.bsdHeight = bsdHeight;
    }

    public List<PointEntity> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointEntity> pointList) {
        this.pointList = pointList;
    }

    @Override
    public String toString() {
        return "C53TopBSDEntity{bsdHeight=" + bsdHeight + ", pointList=" + pointList + '}';
    }
}
