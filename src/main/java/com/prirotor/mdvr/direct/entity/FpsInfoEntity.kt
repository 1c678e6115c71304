/*
 * Gson model for a keyed frame-rate report for one channel, with the received and decoded video
 * rates kept as strings.
 */
package com.prirotor.mdvr.direct.entity

import com.google.gson.annotations.SerializedName

open class FpsInfoEntity {

    @SerializedName("KEY")
    var key: String?=null

    /**
     * Lateinit: reading it before Gson fills PARAM throws.
     */
    @SerializedName("PARAM")
    lateinit var fps: FpsData

    open class FpsData {
        @JvmField
        @SerializedName("CH")
        var channel = 0
        @JvmField
        @SerializedName("RECVEVIDEO")
        var receiveFps: String = ""
        @JvmField
        @SerializedName("DECODEVIDEO")
        var decodeFps: String = ""
    }
}
