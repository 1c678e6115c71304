/*
 * Holds one channel's eight calibration points as integer x/y pairs: four corners, plus middles of
 * the left, right, top and bottom edges. Gson maps each field to the short key in its annotation.
 * Serializable lets the object go through Java serialization too.
 */
package com.prirotor.mdvr.direct.calibrate.c8

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class C8DotEntity : Serializable {
    @SerializedName("ID")
    var id = 0
    @SerializedName("CHAL")
    var channel = 0
    /**
     * An integer flag, not a boolean. Any key missing from the JSON leaves its field at 0.
     */
    @SerializedName("ENL")
    var enable = 0
    @SerializedName("LUX")
    var leftUpX = 0

    @SerializedName("LUY")
    var leftUpY = 0

    @SerializedName("RUX")
    var rightUpX = 0

    @SerializedName("RUY")
    var rightUpY = 0

    @SerializedName("LDX")
    var leftDownX = 0

    @SerializedName("LDY")
    var leftDownY = 0

    @SerializedName("RDX")
    var rightDownX = 0

    @SerializedName("RDY")
    var rightDownY = 0

    @SerializedName("LLX")
    var leftMiddleX = 0

    @SerializedName("LLY")
    var leftMiddleY = 0

    @SerializedName("RLX")
    var rightMiddleX = 0

    @SerializedName("RLY")
    var rightMiddleY = 0

    @SerializedName("BLX")
    var bottomMiddleX = 0

    @SerializedName("BLY")
    var bottomMiddleY = 0

    @SerializedName("TLX")
    var topMiddleX = 0

    @SerializedName("TLY")
    var topMiddleY = 0
}
