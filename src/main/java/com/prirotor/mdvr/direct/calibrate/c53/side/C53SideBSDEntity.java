package com.prirotor.mdvr.direct.calibrate.c53.side;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One side-view blind-spot area of the C53 config (MDVR-IAP-BSDC, one entry per direction): its
 * channel, mounting height and calibration points. Written in Java so the Kotlin callers can both
 * assign a read-only list to pointList and add to it.
 */
public class C53SideBSDEntity {
    /**
     * The keys are the recorder's names, so renaming these fields does not change the JSON.
     */
    @SerializedName("CH")
    private int channel;
    @SerializedName("BINH")
    private int bsdHeight;
    @SerializedName("PNT")
    private List<PointEntity> pointList = new ArrayList<>();

    /**
     * Parses one entry given as JSON text.
     */
    public C53SideBSDEntity fromValue(String value) {
        // This ignores the receiver's state and returns a new object.
        return new Gson().fromJson(value, C53SideBSDEntity.class);
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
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
        return "C53SideBSDEntity{channel=" + channel + ", bsdHeight=" + bsdHeight + ", pointList=" + pointList + '}';
    }
}
