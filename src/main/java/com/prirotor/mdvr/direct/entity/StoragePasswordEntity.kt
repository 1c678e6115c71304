/*
 * Gson model for a storage slot's enable flag and KEY string; the index stays -1 when STORAGEINDEX
 * is absent.
 */
package com.prirotor.mdvr.direct.entity

import com.google.gson.annotations.SerializedName

class StoragePasswordEntity {
    @SerializedName("STORAGEINDEX")
    var  storageIndex: Int = -1
    @SerializedName("ENABLE")
    var  isEnable: Int = 0

    @SerializedName("KEY")
    var  md5edPassword: String=""
}
