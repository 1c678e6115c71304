/*
 * Fetches and saves a list of SimpleBsdParam entries stored under the config path MDVR-IAP-BSDS.
 * getSimpleBsdParam turns the dash-separated path into a nested GET request and sends it through
 * generalImpl on an IO coroutine. It then walks the JSON reply down the same path and parses the
 * array at the last key, caching the result in bsdList and publishing it through LiveData.
 * setSimpleBsdParam hands a list to setConfig under the same path and forwards the result it
 * reports.
 */
package com.prirotor.mdvr.direct.simpleBsdCalibrate

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class SimpleBsdViewModel(application: Application): BaseViewModel(application) {

    /**
     * livedata_getBsdParam gets the parsed list after each successful fetch, and livedata_onError
     * gets 0 when parsing throws.
     */
    val livedata_getBsdParam = MutableLiveData<List<SimpleBsdParam>>()
    val livedata_setBsdParamResult = MutableLiveData<Int>()
    val livedata_onError = MutableLiveData<Any>()

    /**
     * Replaced in place on each successful fetch, so it always mirrors the latest list received.
     */
    var bsdList: ArrayList<SimpleBsdParam> = ArrayList()

    fun getSimpleBsdParam() {
        val prarmsStr = "MDVR-IAP-BSDS"
        if (prarmsStr.contains("-")) {
            val parmaArray = prarmsStr.split("-")
            var parmMap = HashMap<String, Any>()
            val wholeMap = HashMap<String, Any>()
            // Build a nested request map from the path, with "?" as the leaf value
            parmaArray.forEachIndexed { i, parmStr ->
                val subMap = HashMap<String, Any>()
                if (i == parmaArray.size - 1) {
                    parmMap[parmStr] = "?"
                } else {
                    if (i == 0) {
                        // The initial parmMap is a throwaway, so the first key is redirected into
                        // wholeMap. For "MDVR-IAP-BSDS" the loop builds
                        // {"MDVR":{"IAP":{"BSDS":"?"}}}.
                        parmMap = wholeMap
                    }
                    parmMap[parmStr] = subMap
                    parmMap = subMap
                }
            }

            // Gson serializes this envelope, with the nested path map under PARAMETER, into the
            // JSON string that is sent to the device.
            val requestMap = hashMapOf<String, Any>(
                "OPERATION" to "GET",
                "MODULE" to "CONFIGMODEL",
                "PARAMETER" to wholeMap
            )

            val jsonStr = Gson().toJson(requestMap)

            // The request and parsing run on Dispatchers.IO, and results are delivered with
            // postValue, which LiveData accepts from background threads.
            launch(Dispatchers.IO) {

                // An empty response posts nothing to any LiveData, so observers see neither data
                // nor error.
                val responseStr = generalImpl.getMDVRConfig(jsonStr).responseStr

                try {
                    if (!TextUtils.isEmpty(responseStr)) {
                        var parmJsonObject: JSONObject? = JSONObject(responseStr)
                        // Walk down the response along the same path; the last key holds the data
                        parmaArray.forEachIndexed { i, parmStr ->
                            if (i != parmaArray.size - 1) {
                                if (parmJsonObject?.has(parmStr) == true) {
                                    parmJsonObject = parmJsonObject?.getJSONObject(parmStr)
                                } else {
                                    // A missing intermediate key also ends the coroutine silently,
                                    // with no LiveData update.
                                    return@launch
                                }
                            } else {
                                if (List::class.java == List::class.java || List::class.java == ArrayList::class.java) {
                                    // getJSONArray throws if the leaf value is missing or not an
                                    // array, and that lands in the catch below. The TypeToken
                                    // keeps the SimpleBsdParam element type so Gson builds typed
                                    // objects.
                                    val jsonArray = parmJsonObject!!.getJSONArray(parmStr)
                                    val type = object :
                                            TypeToken<List<SimpleBsdParam>>() {
                                            }.type
                                    val list = Gson().fromJson<List<SimpleBsdParam>>(
                                        jsonArray.toString(),
                                        type
                                    )

                                    // Clearing before addAll keeps repeated fetches from piling up
                                    // duplicate entries.
                                    bsdList.clear()
                                    bsdList.addAll(list)
                                    livedata_getBsdParam.postValue(list)
                                } else {
                                    val jsonObj = parmJsonObject!!.getJSONObject(parmStr)
                                    val tClass = List::class.java

                                    val list = Gson().fromJson(
                                        jsonObj.toString(),
                                        tClass
                                    ) as List<SimpleBsdParam>


                                    bsdList.clear()
                                    bsdList.addAll(list)
                                    livedata_getBsdParam.postValue(list)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure before bsdList is refilled leaves its previous contents
                    // untouched.
                    ExceptionHandler.handle(e)
                    livedata_onError.postValue(0)
                }

            }
        } else {
            throw IllegalArgumentException()

        }
    }

    /**
     * Writes the list back under the same path used for reading, and posts whatever Int setConfig
     * passes to its callback.
     */
    fun setSimpleBsdParam(bsdParamList: List<SimpleBsdParam>) {
        setConfig("MDVR-IAP-BSDS", bsdParamList) {
            livedata_setBsdParamResult.postValue(it)
        }
    }

    class SimpleBsdParam : Serializable {
        @SerializedName("CH")
        var channel = 0
        @SerializedName("BSPX")
        var x = 0
        @SerializedName("BSPY")
        var y = 0
        @SerializedName("BSH")
        var height = 0
    }
}
