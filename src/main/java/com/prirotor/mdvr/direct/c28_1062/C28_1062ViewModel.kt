/*
 * Reads and writes the configuration at key path "MDVR-IAP-ITD" through generalImpl and reports
 * the outcome via LiveData. getSimpleBsdParam splits the path on "-" into nested keys and builds a
 * matching request with "?" at the leaf. On an IO coroutine it sends the request, walks the JSON
 * reply down the same keys and posts the parsed leaf as C28_1062Entity. setParam passes the entity
 * to setConfig under the same path and forwards its integer result.
 */
package com.prirotor.mdvr.direct.c28_1062

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.entity.C28_1062Entity

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
class C28_1062ViewModel(application: Application) : BaseViewModel(application) {

    val livedata_getParam = MutableLiveData<C28_1062Entity>()
    val livedata_setBsdParamResult = MutableLiveData<Int>()
    val livedata_onError = MutableLiveData<Any>()

    fun getSimpleBsdParam() {
        val configPath = "MDVR-IAP-ITD"
        // A path without "-" fails with IllegalArgumentException before any request is made.
        require(configPath.contains("-"))
        val listPath = configPath.split("-")

        val parameters = HashMap<String, Any?>()
        var ptr = parameters
        // Worked trace: ["MDVR","IAP","ITD"] becomes {"MDVR":{"IAP":{"ITD":"?"}}}, with ptr
        // stepping one level deeper for each middle key.
        for ((index, item) in listPath.withIndex()) {
            if (index == listPath.size - 1) {
                ptr[item] = "?"
            } else {
                if (index == 0) ptr = parameters
                ptr[item] = HashMap<String, Any?>()
                ptr = ptr[item] as HashMap<String, Any?>
            }

        }

        // The request carries OPERATION "GET", MODULE "CONFIGMODEL" and the nested key map as
        // PARAMETER.
        val map = HashMap<String, Any>().apply {
            this["OPERATION"] = "GET"
            this["MODULE"] = "CONFIGMODEL"
            this["PARAMETER"] = parameters
        }
        val jsonSend = Gson().toJson(map)

        // The network call and parsing run on Dispatchers.IO, so results go out through postValue,
        // which can be called from a background thread.
        launch(Dispatchers.IO) {
            val response = generalImpl.getMDVRConfig(jsonSend)
            val result: String? = response.responseStr
            try {
                // A null or empty reply returns silently, so no LiveData is updated, not even
                // livedata_onError.
                if (TextUtils.isEmpty(result)) return@launch
                var data = JSONObject(result)
                // The reply is walked with the same keys as the request. A missing middle key also
                // ends the coroutine without posting anything.
                for ((index, item) in listPath.withIndex()) {
                    if (index != listPath.size - 1) {
                        // middle key
                        data = if (data.has(item)) {
                            data.getJSONObject(item)
                        } else {
                            return@launch
                        }
                    } else {// data is entity
                        //如果实体是数组类型
                        if (C28_1062Entity::class.java == List::class.java || C28_1062Entity::class.java == ArrayList::class.java) {
                            val jsonArray = data.getJSONArray(item)
                            val type: Type = object : TypeToken<C28_1062Entity>() {}.type
                            livedata_getParam.postValue(Gson().fromJson(jsonArray.toString(), type))
                        } else {
                            // A missing or non-object leaf throws JSONException, as does malformed
                            // reply text, and both land in the catch below.
                            val jsonObject = data.getJSONObject(item)
                            livedata_getParam.postValue(
                                Gson()
                                    .fromJson(jsonObject.toString(), C28_1062Entity::class.java)
                            )
                        }

                    }
                }
            } catch (e: Exception) {
                ExceptionHandler.handle(e)
                // The 0 only signals a failure, and this code attaches no other meaning to the
                // value.
                livedata_onError.postValue(0)
            }
        }
    }

    fun setParam(c28Entity: C28_1062Entity) {
        // The integer passed to livedata_setBsdParamResult is whatever setConfig reports.
        setConfig("MDVR-IAP-ITD", c28Entity) { livedata_setBsdParamResult.postValue(it) }
    }
}
