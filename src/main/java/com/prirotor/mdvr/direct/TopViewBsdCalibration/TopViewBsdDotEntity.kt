/*
 * Gson model of one RDL entry, holding twelve integer x/y pairs in three groups of four points
 * plus channel, enable and use values. Each JSON key is set by @SerializedName, so a Kotlin
 * property can be renamed without changing the wire format, but changing an annotation string
 * breaks the mapping. Every field starts at 0, so a key missing from the reply stays 0.
 */
package com.prirotor.mdvr.direct.TopViewBsdCalibration

import com.google.gson.annotations.SerializedName

class TopViewBsdDotEntity {
    /**
     * The a group holds four points, and the b and c groups repeat the same layout with their own
     * key prefixes.
     */
    @SerializedName("AOX")
    var a1x = 0

    @SerializedName("AOY")
    var a1y = 0

    @SerializedName("ATWX")
    var a2x = 0

    @SerializedName("ATWY")
    var a2y = 0

    @SerializedName("ATHX")
    var a3x = 0

    @SerializedName("ATHY")
    var a3y = 0

    @SerializedName("AFX")
    var a4x = 0

    @SerializedName("AFY")
    var a4y = 0
    @SerializedName("BOX")
    var b1x = 0

    @SerializedName("BOY")
    var b1y = 0

    @SerializedName("BTWX")
    var b2x = 0

    @SerializedName("BTWY")
    var b2y = 0

    @SerializedName("BTHX")
    var b3x = 0

    @SerializedName("BTHY")
    var b3y = 0

    @SerializedName("BFX")
    var b4x = 0

    @SerializedName("BFY")
    var b4y = 0

    @SerializedName("COX")
    var c1x = 0

    @SerializedName("COY")
    var c1y = 0

    @SerializedName("CTWX")
    var c2x = 0

    @SerializedName("CTWY")
    var c2y = 0

    @SerializedName("CTHX")
    var c3x = 0

    @SerializedName("CTHY")
    var c3y = 0

    @SerializedName("CFX")
    var c4x = 0

    @SerializedName("CFY")
    var c4y = 0

    /**
     * 通道号
     */
    @SerializedName("CHAL")
    var channel = 0

    /**
     * Read and written only as an integer here and sent back unchanged unless the caller edits it.
     */
    @SerializedName("ENL")
    var enable = 0

    @SerializedName("UEY")
    var use = 0
}
