/*
 * Gson model for one satellite's type, PRN, signal-to-noise ratio, elevation and azimuth, with a
 * readable toString.
 */
package com.prirotor.mdvr.direct.entity

import com.google.gson.annotations.SerializedName

class SatelliteInfo {
    /**
     * Defaults to -1, so an entry without ST can be told apart from type 0.
     */
    @SerializedName("ST")
    var satelliteType = -1
    @SerializedName("PRN")
    var id: Int = 0
    @SerializedName("SNR")
    var snr: Int = 0
    @SerializedName("ELEV")
    var heightAngle: Int = 0
    /**
     *卫星方位角
     */
    @SerializedName("AZM")
    var locationAngle: Int = 0

    override fun toString(): String {
        return "SatelliteInfo(satelliteType=$satelliteType, id=$id, snr=$snr, heightAngle=$heightAngle, locationAngle=$locationAngle)"
    }

}
