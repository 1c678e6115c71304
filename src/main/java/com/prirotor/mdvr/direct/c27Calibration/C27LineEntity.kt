/*
 * Pairs two point sets, serialized under LCP and LCPE, each constructed with all-zero coordinates.
 */
package com.prirotor.mdvr.direct.c27Calibration

import com.google.gson.annotations.SerializedName

class C27LineEntity {
    @SerializedName("LCP")
    var dotEntity: C27DotEntity =C27DotEntity()

    @SerializedName("LCPE")
    var crossEntity: C27DotEntity=C27DotEntity()
}
