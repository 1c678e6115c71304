/*
 * One channel's entry, pairing two corner sets that are serialized under LCP and LCPE, each
 * defaulting to a fresh C27DotEntity.
 */
package com.prirotor.mdvr.direct.calibrate.c27

import com.google.gson.annotations.SerializedName

class C27LineEntity {
    @SerializedName("LCP")
    var dotEntity : C27DotEntity = C27DotEntity()
    @SerializedName("LCPE")
    var crossEntity : C27DotEntity = C27DotEntity()
}
