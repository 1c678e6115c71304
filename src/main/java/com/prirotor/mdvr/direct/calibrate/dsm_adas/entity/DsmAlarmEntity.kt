/*
 * Holds one Gson-mapped integer under key ESST, defaulting to 2.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas.entity

import com.google.gson.annotations.SerializedName

class DsmAlarmEntity {
    @SerializedName("ESST")
    var sensitivity = 2
}
