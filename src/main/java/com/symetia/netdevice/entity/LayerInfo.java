/*
 * Holds one layer shape record as Gson reads and writes it under upper-case JSON keys, with its
 * coordinates as a list of Position entries. Fields are public and preset, so a key absent from
 * the JSON leaves its default: empty strings, 0, or -1 for areaType and stationType.
 */
package com.symetia.netdevice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LayerInfo {
    /**
     * 形状类型
     */
    @SerializedName("LAYERTYPE")
    public int layerType = 0;

    /**
     * 形状ID
     */
    @SerializedName("LAYERID")
    public String layerId = "";

    /**
     * 形状规则
     */
    @SerializedName("RULE")
    public int rule = 0;

    /**
     * 区域类型
     */
    @SerializedName("AREATYPE")
    public int areaType = -1;

    /**
     * 半径
     */
    @SerializedName("RADIUS")
    public int radius = 0;

    /**
     * 坐标信息
     */
    @SerializedName("POINT")
    public List<Position> positionList = new ArrayList<>();

    /**
     * 站点名称
     */
    @SerializedName("STATIONNAME")
    public String stationName = "";

    /**
     * 站点类型
     */
    @SerializedName("STATIONTYPE")
    public int stationType = -1;

    /**
     * Builds a one-line debug string of every field; the point list appears under the label
     * position, each point printed through Position.toString.
     */
    @Override
    public String toString() {
        return "LayerInfo{" +
                "layerType=" + layerType +
                ", layerId='" + layerId + '\'' +
                ", rule=" + rule +
                ", areaType=" + areaType +
                ", radius=" + radius +
                ", position=" + positionList +
                ", stationName='" + stationName + '\'' +
                ", stationType=" + stationType +
                '}';
    }
}
