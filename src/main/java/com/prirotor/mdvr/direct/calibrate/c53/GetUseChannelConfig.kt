/*
 * Finds which channel index has a given use code in the device's current or default configuration
 * and reports it through live data. The keys in parmaArray form a path: each key but the last
 * enters a nested JSON object, and the last names an array of channel entries. The first entry
 * whose USE equals use.value gives the index posted to livedata_gotChannelIndexByUse, or -1 when
 * none match. An empty response or a missing intermediate key ends the call without posting, while
 * exceptions post null to livedata_error.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.common.STResponseData
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

fun getUseChannelConfig(
    mainViewModel: BaseViewModel,
    getDeafultConfigOrCurrent: Boolean,
    commandId: Ref.ObjectRef<String?>,
    parmaArray: Ref.ObjectRef<MutableList<String>?>,
    mViewModel: C53BsdCalibrationViewModel,
    use: CalibrationUse
) {
    // A true getDeafultConfigOrCurrent requests the default configuration and false the current
    // one, both with the same command id.
    val jsonString: STResponseData = if (!getDeafultConfigOrCurrent) {
        mainViewModel.generalImpl.getMDVRConfig(commandId.element)
    } else {
        mainViewModel.generalImpl.getMDVRDefaultConfig(commandId.element)
    }
    val responseStr = jsonString.responseStr

    try {
        // Returning here posts nothing, so observers of either live data get no signal for an
        // empty response.
        if (TextUtils.isEmpty(responseStr)) return
        var json = JSONObject(responseStr)
        // A null path list throws inside the try and ends in the error branch; an empty list posts
        // nothing.
        for ((index, s) in parmaArray.element!!.withIndex()) {
            if (index == parmaArray.element!!.size - 1) {
                val dataList: MutableList<ChannelMainEntity>
                // Stays -1 when no entry matches, which is the value observers receive as not
                // found.
                var channelIndex = -1
                // The last key is read according to the expected result type (an ArrayList here)
                if (ArrayList::class.java == List::class.java || ArrayList::class.java == ArrayList::class.java) {
                    // Throws a JSONException if the last key is missing or not an array, which is
                    // reported as an error.
                    val jsonArray: JSONArray = json.getJSONArray(s)
                    dataList = Gson().fromJson(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<ChannelMainEntity>>() {
                        }.type
                    )

                    // Example: entries [{"USE":0},{"USE":2},{"USE":2}] with use.value 2 give index
                    // 1, since the loop stops at the first match.
                    for ((index1, channelMainEntity) in dataList.withIndex()) {
                        if (channelMainEntity.use == use.value) {
                            channelIndex = index1
                            Log.e(
                                "TAG",
                                "Channel: " + channelIndex + " Use:" + channelMainEntity.use + " Value:" + use.value
                            )
                            break
                        }

                    }
                    // postValue delivers the index on the main thread, so this function can run on
                    // a worker thread.
                    mViewModel.livedata_gotChannelIndexByUse.postValue(channelIndex)

                } else if (ArrayList::class.java == Int::class.javaObjectType || ArrayList::class.java == Long::class.javaObjectType || ArrayList::class.java == Double::class.javaObjectType || ArrayList::class.java == Boolean::class.javaObjectType || ArrayList::class.java == String::class.java) {
                    dataList = json.get(s) as ArrayList<ChannelMainEntity>

                     for ((index1, channelMainEntity) in dataList.withIndex()) {
                        if (channelMainEntity.use == use.value) {
                            channelIndex = index1
                            Log.e(
                                "TAG",
                                "Channel: " + channelIndex + " Use:" + channelMainEntity.use + " Value:" + use.value
                            )
                            break
                        }

                    }
                    mViewModel.livedata_gotChannelIndexByUse.postValue(channelIndex)
                } else {
                    json = json.getJSONObject(s)
                    dataList = Gson().fromJson(
                        json.toString(),
                        ArrayList::class.java
                    ) as ArrayList<ChannelMainEntity>
                    for ((index1, channelMainEntity) in dataList.withIndex()) {
                        if (channelMainEntity.use == use.value) {
                            channelIndex = index1
                            Log.e(
                                "TAG",
                                "Channel: " + channelIndex + " Use:" + channelMainEntity.use + " Value:" + use.value
                            )
                            break
                        }
                    }
                    mViewModel.livedata_gotChannelIndexByUse.postValue(channelIndex)
                }
            } else {
                // For path ["A","B","C"], A and B are entered here in order before C is read as
                // the array; a key holding a non-object throws.
                if (json.has(s)) {
                    json = json.getJSONObject(s)

                } else {
                    return
                }
            }
        }

    } catch (e: Exception) {
        ExceptionHandler.handle(e)
        ExceptionHandler.handle(e)
        // Null is the only error payload, so observers learn that a failure happened but not its
        // cause.
        mViewModel.livedata_error.postValue(null)
    }
}
