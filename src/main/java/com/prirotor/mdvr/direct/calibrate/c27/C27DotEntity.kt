/*
 * Holds four corner points, each as an integer X and Y, which Gson maps to and from the short JSON
 * keys in the annotations; all values start at zero.
 */
package com.prirotor.mdvr.direct.calibrate.c27

import com.google.gson.annotations.SerializedName

class C27DotEntity {
    @SerializedName("LDX")
    var leftDownX = 0
    @SerializedName("LDY")
    var leftDownY = 0
    @SerializedName("LUX")
    var leftUpX = 0
    @SerializedName("LUY")
    var leftUpY = 0
    @SerializedName("RDX")
    var rightDownX = 0
    @SerializedName("RDY")
    var rightDownY = 0
    @SerializedName("RUX")
    var rightUpX = 0
    @SerializedName("RUY")
    var rightUpY = 0
}
