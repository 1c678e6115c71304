/*
 * Loads one side BSD calibration entry from the device configuration and posts it to the
 * calibration view model. load asks model.generalImpl for either the default or the current config
 * for cmd and follows the key path in parmaArray through the JSON. It parses the array under the
 * last key with Gson and posts the element chosen by Constant.C53_BSD_CURRENT_DIRECTION. Any
 * failure after the fetch goes to livedata_error.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import com.google.gson.Gson
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBSDEntity
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * cmd and parmaArray are held by reference and read only when load runs, so the caller may fill
 * them after construction as long as it does so before calling load.
 */
class C53SideBsdDefaultFetcher(
    private val model: BaseViewModel,
    private val isGetDefaultParam: Boolean,
    private val cmd: Ref.ObjectRef<String>,
    private val parmaArray: Ref.ObjectRef<MutableList<String>>,
    private val viewModel: C53BsdCalibrationViewModel
) {
    /**
     * Returns nothing and reports only through the view model's posted values. Nothing at all is
     * posted when the response is empty, parmaArray is empty, a path key is missing, or the
     * direction is neither 0 nor 1.
     */
    fun load() {
        val responseData = if (isGetDefaultParam) {
            model.generalImpl.getMDVRDefaultConfig(cmd.element)
        } else {

            model.generalImpl.getMDVRConfig(cmd.element)
        }
        val response = responseData.responseStr
        // The fetch and the responseStr read happen before this try, so only failures in parsing,
        // key lookup, casting or indexing reach the catch below.
        try {
            // TextUtils.isEmpty treats null and "" alike, and both end load quietly with no value
            // and no error posted.
            if (TextUtils.isEmpty(response)) {
                return
            }
            val jsonResultObject = JSONObject(response)
            var tmpJsonResultObject = jsonResultObject
            // Every key except the last steps into a nested object. With keys [A, B, C] and
            // {"A":{"B":{"C":[e0,e1]}}}, A and B are entered and C is read as the array.
            parmaArray.element.forEachIndexed { index, s ->
                if (index != parmaArray.element.size - 1) {
                    if (tmpJsonResultObject.has(s)) {
                        tmpJsonResultObject = tmpJsonResultObject.getJSONObject(s)
                    } else {
                        // forEachIndexed is inline, so this return leaves load itself and a
                        // missing intermediate key ends it silently. A key that is present but
                        // does not hold an object makes getJSONObject throw, and that is reported
                        // as an error.
                        return
                    }
                } else {
                    if (ArrayList::class.java == List::class.java || ArrayList::class.java == ArrayList::class.java) {
                        val jsonArray: JSONArray = tmpJsonResultObject.getJSONArray(s)
                        val gson = Gson()
                        // The TypeToken subclass keeps the element type at runtime, so Gson builds
                        // C53SideBSDEntity items instead of plain maps, and the casts below
                        // succeed.
                        val mType = C53SideBsdDefaultType().type
                        val returnList: ArrayList<*> = gson.fromJson(jsonArray.toString(), mType)
                        // Direction 0 posts the first element and 1 posts the second, so with
                        // [e0,e1] above, direction 1 posts e1. An array shorter than the chosen
                        // index throws into the catch.
                        when (Constant.C53_BSD_CURRENT_DIRECTION) {
                            0 -> {
                                viewModel.livedata_getSideBsdDefaultParam.postValue(returnList[0] as C53SideBSDEntity?)
                            }

                            1 -> {
                                viewModel.livedata_getSideBsdDefaultParam.postValue(returnList[1] as C53SideBSDEntity?)
                            }
                        }
                    } else {
                        if (ArrayList::class.java == Integer::class.java || ArrayList::class.java == java.lang.Long::class.java || ArrayList::class.java == java.lang.Double::class.java || ArrayList::class.java == java.lang.Boolean::class.java || ArrayList::class.java == String::class.java) {
                            val returnList: ArrayList<*> = tmpJsonResultObject.get(s) as ArrayList<*>
                            if (Constant.C53_BSD_CURRENT_DIRECTION == 0) {
                                viewModel.livedata_getSideBsdDefaultParam.postValue(returnList[0] as C53SideBSDEntity?)
                            } else if (Constant.C53_BSD_CURRENT_DIRECTION == 1) {
                                viewModel.livedata_getSideBsdDefaultParam.postValue(returnList[1] as C53SideBSDEntity?)
                            }
                        } else {
                            val jsonObject: JSONObject = tmpJsonResultObject.getJSONObject(s)
                            val gson = Gson()
                            val returnList: ArrayList<*> = gson.fromJson(jsonObject.toString(), ArrayList::class.java)
                            when (Constant.C53_BSD_CURRENT_DIRECTION) {
                                0 -> {
                                    viewModel.livedata_getSideBsdDefaultParam.postValue(returnList[0] as C53SideBSDEntity?)
                                }

                                1 -> {
                                    viewModel.livedata_getSideBsdDefaultParam.postValue(returnList[1] as C53SideBSDEntity?)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionHandler.handle(e)
            ExceptionHandler.handle(e)
            // Every caught failure is signalled the same way, by posting null, so observers learn
            // that the load failed but not why.
            viewModel.livedata_error.postValue(null)
        }
    }
}
