/*
 * Reads and writes a list of per-channel parameters through the device config interface.
 * getSimpleBsdParam turns the dash-separated key into a nested query map and sends it as a GET
 * request on the shared config executor. It then walks the JSON reply down the same key path,
 * stores the parsed list in bsdList and posts it to observers. Writing goes through setConfig with
 * the same key, and each outcome reaches observers through the three LiveData fields.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_simple

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant

import java.io.Serializable

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.json.JSONObject

class SimpleBsdViewModel : BaseViewModel() {
    val livedata_getBsdParam = MutableLiveData<List<SimpleBsdParam>>()
    val livedata_setBsdParamResult = MutableLiveData<Int>()
    val livedata_onError = MutableLiveData<Any>()

    /**
     * Holds the last list read, replaced as a whole on each successful read.
     */
    var bsdList = arrayListOf<SimpleBsdParam>()

    /**
     * Gson maps these fields to the CH, BSPX, BSPY and BSH keys of each array element.
     */
    class SimpleBsdParam : Serializable {
        @SerializedName("CH")
        var channel: Int = 0

        @SerializedName("BSPX")
        var x = 0
        @SerializedName("BSPY")
        var y = 0
        @SerializedName("BSH")
        var height = 0
    }

    fun getSimpleBsdParam() {
        val getSimpleBsdParam_key: String = "MDVR-IAP-BSDS"
        val nodeList =
            if (getSimpleBsdParam_key.contains(
                    "-"
                )
            ) getSimpleBsdParam_key.split("-") else throw IllegalArgumentException()

        val key_configMap = HashMap<String, Any>()
        var rootMap = key_configMap
        // Each node but the last becomes a nested map and the last maps to "?", so "MDVR-IAP-BSDS"
        // yields {"MDVR":{"IAP":{"BSDS":"?"}}}.
        nodeList.forEachIndexed { index, s ->
            val childMap = HashMap<String, Any>()
            if (index == nodeList.size - 1) {
                rootMap[s] = "?"
                return@forEachIndexed
            } else if (index == 0) {
                rootMap = key_configMap
            }
            rootMap[s] = childMap
            rootMap = childMap
        }

        val map = HashMap<String, Any>()
        map["OPERATION"] = "GET"
        map["MODULE"] = "CONFIGMODEL"
        map["PARAMETER"] = key_configMap
        val json = Gson().toJson(map)
        launch(context=Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            var mdvrConfig = if (false) {
                generalImpl.getMDVRDefaultConfig(json)
            } else {
                generalImpl.getMDVRConfig(json)
            }
            var responseStr = mdvrConfig.responseStr
            try {
                // An empty reply or a missing intermediate node ends the call quietly, without
                // posting anything.
                if (TextUtils.isEmpty(responseStr)) return@launch
                var responseJSON = JSONObject(responseStr)
                nodeList.forEachIndexed { index, s ->
                    if (index == nodeList.size - 1) {
                        // The last node must hold an array; any JSON or Gson failure lands in the
                        // catch, which posts 0 to livedata_onError.
                        val array = responseJSON.getJSONArray(s)
                        val type = object : TypeToken<List<SimpleBsdParam>>() {}.type
                        val obtainList = Gson().fromJson<List<SimpleBsdParam>>(array.toString(), type)
                        bsdList.clear()
                        bsdList.addAll(obtainList)
                        livedata_getBsdParam.postValue(obtainList)
                        return@forEachIndexed
                    } else {
                        if (!responseJSON.has(s)) return@launch
                        responseJSON = responseJSON.getJSONObject(s)
                    }
                }
            }catch (e:Exception){
                ExceptionHandler.handle(e)
                livedata_onError.postValue(0)
            }
        }
    }

    fun setSimpleBsdParam(bsdParamList:List<SimpleBsdParam>) {
        // Sends the list under the same key and posts the Int result that setConfig hands to the
        // callback.
        setConfig("MDVR-IAP-BSDS",bsdParamList){livedata_setBsdParamResult.postValue(it)}
    }
}
