/*
 * Holds eight integer coordinates for four corner points, which Gson maps to the short keys LUX
 * through RDY; each value starts at zero.
 */
package com.prirotor.mdvr.direct.c27Calibration

import com.google.gson.annotations.SerializedName

class C27DotEntity {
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
}
