/*
 * Gson deserializes one top entry, an Int plus a PointEntity list, and defaults stay when keys are
 * missing.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

import com.google.gson.annotations.SerializedName
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity

class PresetPointTopParamEntity {
    @SerializedName("LSTVL")
    var installHeight: Int = 0

    @SerializedName("LSTP")
    var mPresetPointTopEntity: List<PointEntity> = ArrayList()
}
