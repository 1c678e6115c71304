/*
 * Gson model mapping the EN, X, Y and H keys to an enable flag, point coordinates and a height.
 */
package com.prirotor.mdvr.direct.entity

import com.google.gson.annotations.SerializedName

class C28_1062Entity {
    @SerializedName("EN")
    var enable: Int = 0

    @SerializedName("X")
    var dotX: Int = 0

    @SerializedName("Y")
    var dotY: Int = 0

    @SerializedName("H")
    var height: Int = 0
}
