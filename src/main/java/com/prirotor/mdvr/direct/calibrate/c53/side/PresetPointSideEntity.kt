/*
 * Gson fills this list from the JSON array under key BSDCL.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

import com.google.gson.annotations.SerializedName

class PresetPointSideEntity {
    @SerializedName("BSDCL")
    var mPresetPointSideParamEntity: List<PresetPointSideParamEntity> = ArrayList()
}
