/*
 * Gson-mapped pair of rectangles, inner and outer, each stored as an upper-left and a lower-right
 * corner under short JSON keys; every field starts at 0.
 */
package com.prirotor.mdvr.direct

import com.google.gson.annotations.SerializedName

class HuanShiBSDParamEntity {
    @SerializedName("ULX")              //预警内边缘
    var innerUpLeftX :Int = 0
    @SerializedName("ULY")              //预警内边缘
    var innerUpLeftY :Int = 0
    @SerializedName("LRX")              //预警内边缘
    var innerLowRightX :Int = 0
    @SerializedName("LRY")              //预警内边缘
    var innerLowRightY :Int = 0

    /**
     * The O-prefixed keys mirror the four inner keys.
     */
    @SerializedName("OULX")              //预警外边缘
    var outUpLeftX :Int = 0
    @SerializedName("OULY")              //预警外边缘
    var outUpLeftY :Int = 0
    @SerializedName("OLRX")              //预警外边缘
    var outLowRightX :Int = 0
    @SerializedName("OLRY")              //预警外边缘
    var outLowRightY :Int = 0


}
