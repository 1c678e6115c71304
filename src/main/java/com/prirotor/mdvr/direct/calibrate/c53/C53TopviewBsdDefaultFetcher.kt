/*
 * Fetches one top-view BSD calibration entry, either the default or the current config for cmd,
 * and hands it to the calibration view model. load walks the JSON response along the keys in
 * parmaArray and reads the last key as an array of C53TopBSDEntity. It then posts the element that
 * Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION selects to livedata_getTopviewBsdDefaultParam.
 * Errors raised after the fetch are posted to livedata_error.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import com.google.gson.Gson
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both Ref holders are dereferenced at load time, not at construction, so their contents must be
 * set before load is called.
 */
class C53TopviewBsdDefaultFetcher(
    private val model: BaseViewModel,
    private val isGetDefaultParam: Boolean,
    private val cmd: Ref.ObjectRef<String>,
    private val parmaArray: Ref.ObjectRef<MutableList<String>>,
    private val viewModel: C53BsdCalibrationViewModel
){

    /**
     * isGetDefaultParam decides which config source is queried. The result is delivered only by
     * posting, never returned.
     */
    fun load() {
        val responseData = if (isGetDefaultParam) {
            model.generalImpl.getMDVRDefaultConfig(cmd.element)
        } else {

            model.generalImpl.getMDVRConfig(cmd.element)
        }
        val response = responseData.responseStr
        // Only code inside this try is covered, so the config request above is not caught here.
        try {
            // A null or empty response exits without posting either a value or an error.
            if (TextUtils.isEmpty(response)) {
                return
            }
            val jsonResultObject = JSONObject(response)
            var tmpJsonResultObject = jsonResultObject
            // For keys [X, Y], X must name a nested object and Y the array within it. A one-key
            // path reads the array straight from the top-level object.
            parmaArray.element.forEachIndexed { index, s ->
                if (index != parmaArray.element.size - 1) {
                    if (tmpJsonResultObject.has(s)) {
                        tmpJsonResultObject = tmpJsonResultObject.getJSONObject(s)
                    } else {
                        // This leaves load, not just the current iteration, because forEachIndexed
                        // is inline. A wrong-typed value under the key instead throws from
                        // getJSONObject and lands in the catch.
                        return
                    }
                } else {
                    if (ArrayList::class.java == List::class.java || ArrayList::class.java == ArrayList::class.java) {
                        val jsonArray: JSONArray = tmpJsonResultObject.getJSONArray(s)
                        val gson = Gson()
                        // Without this type token Gson would produce untyped maps, and the
                        // C53TopBSDEntity casts below would fail.
                        val mType = C53TopviewBsdDefaultType().type
                        val returnList: ArrayList<*> = gson.fromJson(jsonArray.toString(), mType)
                        // Index 0 is posted for direction 0 and index 1 for direction 1, and other
                        // values post nothing. An array with a single entry plus direction 1
                        // throws IndexOutOfBoundsException, which is then handled as an error.
                        when (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION) {
                            0 -> {
                                viewModel.livedata_getTopviewBsdDefaultParam.postValue(returnList[0] as C53TopBSDEntity?)
                            }

                            1 -> {
                                viewModel.livedata_getTopviewBsdDefaultParam.postValue(returnList[1] as C53TopBSDEntity?)
                            }
                        }
                    } else {
                        if (ArrayList::class.java == Integer::class.java || ArrayList::class.java == java.lang.Long::class.java || ArrayList::class.java == java.lang.Double::class.java || ArrayList::class.java == java.lang.Boolean::class.java || ArrayList::class.java == String::class.java) {
                            val returnList: ArrayList<*> = tmpJsonResultObject.get(s) as ArrayList<*>
                            if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION == 0) {
                                viewModel.livedata_getTopviewBsdDefaultParam.postValue(returnList[0] as C53TopBSDEntity?)
                            } else if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION == 1) {
                                viewModel.livedata_getTopviewBsdDefaultParam.postValue(returnList[1] as C53TopBSDEntity?)
                            }
                        } else {
                            val jsonObject: JSONObject = tmpJsonResultObject.getJSONObject(s)
                            val gson = Gson()
                            val returnList: ArrayList<*> = gson.fromJson(jsonObject.toString(), ArrayList::class.java)
                            when (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION) {
                                0 -> {
                                    viewModel.livedata_getTopviewBsdDefaultParam.postValue(returnList[0] as C53TopBSDEntity?)
                                }

                                1 -> {
                                    viewModel.livedata_getTopviewBsdDefaultParam.postValue(returnList[1] as C53TopBSDEntity?)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionHandler.handle(e)
            ExceptionHandler.handle(e)
            // Observers receive null on this channel for any caught exception, with no detail
            // about its cause.
            viewModel.livedata_error.postValue(null)
        }
    }
}
