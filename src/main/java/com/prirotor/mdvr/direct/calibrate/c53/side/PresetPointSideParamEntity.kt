/*
 * Gson deserializes one side entry holding an Int and a point list.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

import com.google.gson.annotations.SerializedName
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity

class PresetPointSideParamEntity {
    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName("LSCVL")
    var installHeight: Int = 0

    @SerializedName("LSCP")
    var mPresetPointSideEntity: List<PointEntity> = ArrayList()

}
