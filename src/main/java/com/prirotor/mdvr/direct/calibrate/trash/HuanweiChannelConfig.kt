/*
 * Gson model of one channel: integer installation position and platform type, plus its function
 * areas under FUNC, which start as an empty list rather than null.
 */
package com.prirotor.mdvr.direct.calibrate.trash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HuanweiChannelConfig {

    /**
     * 安装位置
     */
    @SerializedName("IAT")
    @Expose
    var setupPosition: Int = 0

    @SerializedName("AIP")
    @Expose
    var platformType: Int = 0

    @SerializedName("FUNC")
    @Expose
    var mFunctionList: ArrayList<HuanweiFunctionArea> = ArrayList()
}
