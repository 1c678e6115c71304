/*
 * Gson-mapped record of twelve integer coordinates, four x/y points in each of groups A, B and C,
 * plus channel, enable and use integers. Each property is bound to an uppercase JSON key by
 * @SerializedName, so the wire format follows the annotation strings, not the Kotlin names. Every
 * value starts at zero, so a new instance holds all-zero points until it is filled in.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_top_view

import com.google.gson.annotations.SerializedName

class TopViewBsdDotEntity {
    //AOX
    @SerializedName("AOX")
    var a1x: Int = 0

    //AOY
    @SerializedName("AOY")
    var a1y: Int = 0

    //ATWX
    @SerializedName("ATWX")
    var a2x: Int = 0

    //ATWY
    @SerializedName("ATWY")
    var a2y: Int = 0

    //ATHX
    @SerializedName("ATHX")
    var a3x: Int = 0

    //ATHY
    @SerializedName("ATHY")
    var a3y: Int = 0

    //AFX
    @SerializedName("AFX")
    var a4x: Int = 0

    //AFY
    @SerializedName("AFY")
    var a4y: Int = 0

    //BOX
    @SerializedName("BOX")
    var b1x: Int = 0

    //BOY
    @SerializedName("BOY")
    var b1y: Int = 0

    //BTWX
    @SerializedName("BTWX")
    var b2x: Int = 0

    //BTWY
    @SerializedName("BTWY")
    var b2y: Int = 0

    //BTHX
    @SerializedName("BTHX")
    var b3x: Int = 0

    //BTHY
    @SerializedName("BTHY")
    var b3y: Int = 0

    //BFX
    @SerializedName("BFX")
    var b4x: Int = 0

    //BFY
    @SerializedName("BFY")
    var b4y: Int = 0

    //COX
    @SerializedName("COX")
    var c1x: Int = 0

    //COY
    @SerializedName("COY")
    var c1y: Int = 0

    //CTWX
    @SerializedName("CTWX")
    var c2x: Int = 0

    //CTWY
    @SerializedName("CTWY")
    var c2y: Int = 0

    //CTHX
    @SerializedName("CTHX")
    var c3x: Int = 0

    //CTHY
    @SerializedName("CTHY")
    var c3y: Int = 0

    //CFX
    @SerializedName("CFX")
    var c4x: Int = 0

    //CFY
    @SerializedName("CFY")
    var c4y: Int = 0

    //CHAL
    @SerializedName("CHAL")
    var channel: Int = 0

    //ENL
    @SerializedName("ENL")
    var enable: Int = 0

    //UEY
    @SerializedName("UEY")
    var use: Int = 0

}
