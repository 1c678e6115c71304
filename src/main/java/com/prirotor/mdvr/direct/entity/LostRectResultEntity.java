/*
 * Receives a per-channel detection result through Gson: counts of passengers and goods, the
 * rectangle list for each, and a resolution type code.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LostRectResultEntity {

    /**
     * Starts at -2, so a result parsed without a CHN key keeps -2 instead of Java's default of 0.
     */
    @SerializedName("CHN")
    private int channel = -2;
    @SerializedName("PASNUM")
    private int passengerCount;
    /**
     * Both lists start empty, so their getters return a usable list until a setter passes null.
     * The count fields are separate values, and nothing keeps them equal to the list sizes.
     */
    @SerializedName("PASREC")
    private List<RectEntity> passenegerRects = new ArrayList<>();
    @SerializedName("GOODSNUM")
    private int goodsCount;
    @SerializedName("GOODSREC")
    private List<RectEntity> goodsRects = new ArrayList<>();
    @SerializedName("RST")
    private int resolutionType;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public List<RectEntity> getPassenegerRects() {
        return passenegerRects;
    }

    public void setPassenegerRects(List<RectEntity> passenegerRects) {
        this.passenegerRects = passenegerRects;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public List<RectEntity> getGoodsRects() {
        return goodsRects;
    }

    public void setGoodsRects(List<RectEntity> goodsRects) {
        this.goodsRects = goodsRects;
    }

    /**
     * Has no setter, so inside this class resolutionType gets a value only when Gson reads RST.
     */
    public int getResolutionType() {
        return resolutionType;
    }

    /**
     * Non-static inner class whose public fields are read directly and map from the X, Y, WIDTH
     * and HEIGHT keys; units and origin are not set here.
     */
    public class RectEntity {

        @SerializedName("X")
        public int x;
        @SerializedName("Y")
        public int y;
        @SerializedName("WIDTH")
        public int width;
        @SerializedName("HEIGHT")
        public int height;
    }
}
