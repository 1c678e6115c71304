/*
 * Gson-mapped holder for a channel's enable flag, read from JSON key EN.
 */
package com.prirotor.mdvr.direct.yuntai

import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor leaves enable at 0 when JSON omits EN.
 */
class YuntaiChannelEntity {

    /**
     * 使能
     */
    @SerializedName("EN")
    var enable = 0
}
