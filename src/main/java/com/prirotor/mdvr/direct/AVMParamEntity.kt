/*
 * Gson-mapped holder for one integer read from JSON key BVR.
 */
package com.prirotor.mdvr.direct

import com.google.gson.annotations.SerializedName

class AVMParamEntity{
    @SerializedName("BVR")              //每个通道休息画面可视范围
    var viewRange:Int=0
}
