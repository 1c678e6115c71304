/*
 * Reads and writes the MDVR-IAP-ITD config and reports the outcome through LiveData.
 * getSimpleBsdParam turns the dash-separated path into a nested GET request and sends it off the
 * calling thread. It then walks the reply down the same keys and posts either the parsed entity or
 * the error code 0. setParam sends an entity back under the same path through setConfig and posts
 * its integer result.
 */
package com.prirotor.mdvr.direct.calibrate.c28_1062

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.entity.C28_1062Entity

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.json.JSONObject

class C28_1062ViewModel : BaseViewModel() {
    /**
     * Receives the entity parsed from the ITD object of a successful reply.
     */
    val livedata_getParam  = MutableLiveData<C28_1062Entity>()
    /**
     * Receives 0 when parsing the reply throws.
     */
    val livedata_onError = MutableLiveData<Any>()
    val livedata_setBsdParamResult = MutableLiveData<Int>()

    /**
     * Requests the MDVR-IAP-ITD config and posts the parsed entity to [livedata_getParam].
     */
    fun getSimpleBsdParam(){
        val parma = "MDVR-IAP-ITD"
        if (!parma.contains("-")) throw  IllegalArgumentException()
        val parmaArray = parma.split("-")
        val map = mutableMapOf<String, Any>()
        var childMap = mutableMapOf<String, Any>()
        // For MDVR-IAP-ITD this builds {"MDVR":{"IAP":{"ITD":"?"}}}. Index 0 points childMap at
        // map, each middle key nests a new map, and the last key gets "?".
        parmaArray.forEachIndexed { index, element ->
            val tembMap = mutableMapOf<String, Any>()
            if (index == parmaArray.size -1){
                childMap[element] = "?"
            }else{
                if (index == 0){
                    childMap = map
                }
                childMap[element] = tembMap
                childMap = tembMap
            }
        }
        // The sent JSON is
        // {"OPERATION":"GET","MODULE":"CONFIGMODEL","PARAMETER":{"MDVR":{"IAP":{"ITD":"?"}}}}.
        val get = mutableMapOf<String, Any>()
        get["OPERATION"] = "GET"
        get["MODULE"] = "CONFIGMODEL"
        get["PARAMETER"] = map

        val cmd = Gson().toJson(get)
        // Fixed to false, so the current config is requested rather than the default one.
        val isGetDefaultParam = false
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            val response = if (!isGetDefaultParam) generalImpl.getMDVRConfig(cmd) else generalImpl.getMDVRDefaultConfig(cmd)
            val msg = response.responseStr
            try {
                // An empty reply ends the coroutine without posting to either LiveData.
                if (TextUtils.isEmpty(msg)) return@launch
                var json = JSONObject(msg)
                var t: Any? = null
                // Keys before the last one step json into nested objects. The last key is then
                // parsed into the entity.
                parmaArray.forEachIndexed { index, element ->
                    if (index == parmaArray.size -1){
                        if (C28_1062Entity::class.java == List::class.java || C28_1062Entity::class.java == ArrayList::class.java){
                            val jsonArray = json.getJSONArray(element)
                            val type = object : TypeToken<C28_1062Entity>() {}.type
                            t = Gson().fromJson<C28_1062Entity>(jsonArray.toString(), type)
                            livedata_getParam.postValue(t as C28_1062Entity)
                        }else if (C28_1062Entity::class.java == Int::class.java
                            || C28_1062Entity::class.java == Long::class.java
                            || C28_1062Entity::class.java == Double::class.java
                            || C28_1062Entity::class.java == Boolean::class.java
                            || C28_1062Entity::class.java == String::class.java){
                            t = json.get(element) as C28_1062Entity
                            livedata_getParam.postValue(t as C28_1062Entity)
                        }else{
                            // For an entity class other than the list, number, Boolean and String
                            // types, the object under the last key is mapped by Gson.
                            val jsonObject = json.getJSONObject(element)
                            t = Gson().fromJson(jsonObject.toString(), C28_1062Entity::class.java)
                            livedata_getParam.postValue(t as C28_1062Entity)
                        }
                    }else{
                        // A missing intermediate key ends quietly, and no observer is notified.
                        if (json.has(element)){
                            json = json.getJSONObject(element)
                        }else{
                            return@launch
                        }
                    }
                }
            }catch (e: Exception){
                // JSON and cast errors are logged here, then signalled to observers as 0.
                ExceptionHandler.handle(e)
                livedata_onError.postValue(0)
            }
        }
    }

    fun setParam(c28Entity: C28_1062Entity){
        // Uses the same path key as the GET request, so reads and writes target the same config
        // node.
        setConfig("MDVR-IAP-ITD", c28Entity){livedata_setBsdParamResult.postValue(it)}
    }
}
