/*
 * Gson model for one channel's enable flag, read from key EN.
 */
package com.prirotor.mdvr.direct.calibrate.yuntai

import com.google.gson.annotations.SerializedName

class YuntaiChannelEntity {
    @SerializedName("EN")
    var enable: Int = 0
}
