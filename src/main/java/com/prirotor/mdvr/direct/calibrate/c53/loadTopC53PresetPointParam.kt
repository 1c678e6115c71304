/*
 * Fetches the current or default MDVR configuration for a command and follows a key path to a JSON
 * array of top-view preset entries. It then posts the preset values whose install height matches
 * the caller's. The Ref holders pass the command, key path and height, and only their element is
 * read. Every key but the last must name a nested object, and the last names the array. Empty data
 * or a missing key ends the call without posting anything.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.common.STResponseData
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.side.PresetPointTopEntity
import com.prirotor.mdvr.direct.common.Constant
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import org.json.JSONObject

fun loadTopC53PresetPointParam(
    model: BaseViewModel,
    isGetDefaultParam: Boolean,
    cmd: Ref.ObjectRef<String>,
    parmaArray: Ref.ObjectRef<List<String>>,
    viewModel: C53BsdCalibrationViewModel,
    installHeight: Ref.IntRef
) {
    // isGetDefaultParam chooses between the device's current values and its defaults for the same
    // command string.
    val response: STResponseData =
        if (!isGetDefaultParam) {
            model.generalImpl.getMDVRConfig(cmd.element)
        } else {
            model.generalImpl.getMDVRDefaultConfig(cmd.element)
        }
    val data = response.responseStr
    try {
        // TextUtils.isEmpty is true for both null and "", so either ends the call with no result
        // posted.
        if (TextUtils.isEmpty(data)) return
        var jsonObject = JSONObject(data)
        // For a path such as ["a", "b", "c"], the loop descends into a and then b, and reads c as
        // the array. A single-key path goes straight to the array read.
        for ((index, value) in parmaArray.element.withIndex()) {
            if (index != parmaArray.element.size - 1) {
                if (jsonObject.has(value)) {
                    jsonObject = jsonObject.getJSONObject(value)
                } else {
                    return
                }
            } else {
                // Kotlin's ArrayList is an alias of java.util.ArrayList, so this comparison holds
                // and the array is parsed in this branch.
                if (ArrayList::class.java == MutableList::class.java || ArrayList::class.java == java.util.ArrayList::class.java) {
//                    而且其类型不是Entity类
                    val arrayObject = jsonObject.getJSONArray(value)
                    // The anonymous subclass keeps the element type at runtime, so Gson builds
                    // PresetPointTopEntity objects rather than generic maps.
                    val typeToken: TypeToken<ArrayList<PresetPointTopEntity>> =
                        object : TypeToken<ArrayList<PresetPointTopEntity>>() {}
                    val listType: Type = typeToken.type

                    val list: ArrayList<PresetPointTopEntity> = Gson().fromJson(arrayObject.toString(), listType)
                    Log.e("TAG", "getPresentBsdParam: " + list.toString())
                    // The current direction constant indexes the list. An index at or beyond its
                    // size throws and lands in the catch below.
                    val topBSDEntity = list[Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION]
                    for (supply in topBSDEntity.mPresetPointTopParamEntity) {
                        // Each entry whose installHeight equals the requested height is posted. If
                        // several match, LiveData may deliver only the last one posted.
                        if (supply.installHeight==installHeight.element){
                            viewModel.livedata_getPresetParamResult.postValue(supply.mPresetPointTopEntity)
                        }
                    }
                } else if (ArrayList::class.java == Int::class.javaObjectType
                    || ArrayList::class.java == Long::class.javaObjectType
                    || ArrayList::class.java == Double::class.javaObjectType
                    || ArrayList::class.java == Boolean::class.javaObjectType
                    || ArrayList::class.java == String::class.java
                ) {
                    val list: ArrayList<PresetPointTopEntity> = jsonObject.get(value) as ArrayList<PresetPointTopEntity>

                    Log.e("TAG", "getPresentBsdParam: " + list.toString())
                    val topBSDEntity = list[Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION]
                    for (supply in topBSDEntity.mPresetPointTopParamEntity) {
                        if (supply.installHeight==installHeight.element){
                            viewModel.livedata_getPresetParamResult.postValue(supply.mPresetPointTopEntity)
                        }
                    }
                } else {
//                    如果是bsd实体类
                    val item = jsonObject.getJSONObject(value)
                    val list: ArrayList<PresetPointTopEntity> =
                        Gson().fromJson(item.toString(), ArrayList::class.java) as ArrayList<PresetPointTopEntity>

                    Log.e("TAG", "getPresentBsdParam: " + list.toString())
                    val topBSDEntity = list[Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION]
                    for (supply in topBSDEntity.mPresetPointTopParamEntity) {
                        if (supply.installHeight==installHeight.element){
                            viewModel.livedata_getPresetParamResult.postValue(supply.mPresetPointTopEntity)
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any parse, cast or index failure ends here, and nothing is posted, neither a result nor
        // an error value.
        ExceptionHandler.handle(e)

        Log.e("TAG", "getPresentBsdParam: " + e.message)
        ExceptionHandler.handle(e)
    }
}
