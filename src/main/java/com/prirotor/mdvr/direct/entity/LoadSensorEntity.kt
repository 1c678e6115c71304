/*
 * Gson model for a total load value and a per-sensor list of IDs and link states, which is empty
 * by default.
 */
package com.prirotor.mdvr.direct.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LoadSensorEntity {
    @SerializedName("VOL")
    var totalWeight = 0
    @SerializedName("F")
    var sensorList: List<LoadSeneorDetail> = ArrayList()
    class LoadSeneorDetail{
        @SerializedName("ID")
        var id = 0
        @SerializedName("LINK")
        var status = 0
    }
}
