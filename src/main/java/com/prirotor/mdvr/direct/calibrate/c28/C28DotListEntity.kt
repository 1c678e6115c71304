/*
 * Gson model holding the C28Dot points read from the JSON key "P".
 */
package com.prirotor.mdvr.direct.calibrate.c28

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class C28DotListEntity {
    @SerializedName("P")
    var dotList:ArrayList<C28Dot> = arrayListOf()
}
