/*
 * Gson model of one area given as four corners (upper left, upper right, lower right, lower left),
 * each an x/y integer pair, plus an integer enable flag. Every field defaults to zero and carries
 * @Expose, so it is still written when Gson serializes only exposed fields.
 */
package com.prirotor.mdvr.direct.calibrate.trash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HuanweiFunctionArea {
    /**
     * 左上角坐标x
     */
    @SerializedName("LUX")
    @Expose
    var leftUpX: Int = 0
    /**
     * 左上角坐标y
     */
    @SerializedName("LUY")
    @Expose
    var leftUpY: Int = 0
    /**
     * 右上角坐标x
     */
    @SerializedName("RUX")
    @Expose
    var rightUpX: Int = 0
    /**
     * 右上角坐标y
     */
    @SerializedName("RUY")
    @Expose
    var rightUpY: Int = 0
    /**
     * 右下角坐标x
     */
    @SerializedName("RDX")
    @Expose
    var rightDownX: Int = 0
    /**
     * 右下角坐标y
     */
    @SerializedName("RDY")
    @Expose
    var rightDownY: Int = 0
    /**
     * 左下角坐标x
     */
    @SerializedName("LDX")
    @Expose
    var leftDownX: Int = 0
    /**
     * 左下角坐标y
     */
    @SerializedName("LDY")
    @Expose
    var leftDownY: Int = 0
    /**
     * 是否启用
     */
    @SerializedName("ENL")
    @Expose
    var enable: Int = 0
}
