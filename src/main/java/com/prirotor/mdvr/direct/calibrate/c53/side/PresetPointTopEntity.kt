/*
 * Gson fills this list from the JSON array under key BSDTL.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

import com.google.gson.annotations.SerializedName

class PresetPointTopEntity {
    @SerializedName("BSDTL")
    var mPresetPointTopParamEntity: List<PresetPointTopParamEntity> = ArrayList()
}
