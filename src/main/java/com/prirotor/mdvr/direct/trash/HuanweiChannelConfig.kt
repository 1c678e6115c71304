/*
 * Gson-mapped channel settings: an integer under key IAT and a list of function areas under FUNC.
 */
package com.prirotor.mdvr.direct.trash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HuanweiChannelConfig {
    @SerializedName("IAT")
    @Expose
    var setupPosition: Int = 0
    @SerializedName("FUNC")
    @Expose
    var mFunctionList = arrayListOf<HuanweiFunctionArea>()
}
