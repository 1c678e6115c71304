/*
 * Gson-mapped area made of eight integer coordinates, keyed as four x/y pairs, plus an integer
 * enable flag; every field defaults to zero.
 */
package com.prirotor.mdvr.direct.trash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HuanweiFunctionArea {
    @SerializedName("LUX")
    @Expose
    var leftUpX = 0

    @SerializedName("LUY")
    @Expose
    var leftUpY = 0

    @SerializedName("RUX")
    @Expose
    var rightUpX = 0

    @SerializedName("RUY")
    @Expose
    var rightUpY = 0

    @SerializedName("LDX")
    @Expose
    var leftDownX = 0

    @SerializedName("LDY")
    @Expose
    var leftDownY = 0

    @SerializedName("RDX")
    @Expose
    var rightDownX = 0

    @SerializedName("RDY")
    @Expose
    var rightDownY = 0

    /**
     * An integer rather than a boolean, so it reads and writes as a JSON number under ENL.
     */
    @SerializedName("ENL")
    @Expose
    var enable = 0
}
