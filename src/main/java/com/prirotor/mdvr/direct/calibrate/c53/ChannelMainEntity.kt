/*
 * Gson model of one channel entry, mapping JSON key USE to use, default 0.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.annotations.SerializedName

class ChannelMainEntity {
    @SerializedName("USE")
    var use = 0
}
