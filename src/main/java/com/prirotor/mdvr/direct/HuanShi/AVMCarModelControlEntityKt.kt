/*
 * Serializes a control entity with Gson, using func, type, dir and value as JSON keys.
 */
package com.prirotor.mdvr.direct.HuanShi

import com.google.gson.Gson

fun AVMCarModelControlEntity.toJson() : String = Gson().toJson(this)
