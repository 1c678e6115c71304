/*
 * Reads and saves a list of dot calibration entries for the "MDVR-CTAIC" config path. getParam
 * turns the dash-separated path into a nested GET request and runs it on an executor from
 * Constant. It walks the response down the same keys and publishes the parsed list through
 * LiveData. saveData hands a list to setConfig under the same path and forwards the callback's
 * integer.
 */
package com.prirotor.mdvr.direct.calibrate.c8

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant
import com.symetia.sdk2.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject

class Jp8DotsLostCalibrationViewModel : BaseViewModel(), CoroutineScope by MainScope() {

    /**
     * Receives the parsed dot list once the request and parsing succeed.
     */
    val livedata_getDefaultParam = MutableLiveData<ArrayList<C8DotEntity>>()

    val livedata_saveData = MutableLiveData<Int>()

    val livedata_error = MutableLiveData<Any>()

    fun getParam() {
        val seq = "MDVR-CTAIC"
        if (!seq.contains("-")) {
            throw IllegalArgumentException()
        }
        val list = seq.split("-")
        // Build nested maps from the key path, the last key gets "?" as placeholder
        val param = HashMap<String, Any>()
        // For "MDVR-CTAIC", index 0 points map at param and nests a new map, and index 1 stores
        // the placeholder, giving {"MDVR": {"CTAIC": "?"}}.
        var map: HashMap<String, Any> = HashMap()
        for (i in list.indices) {
            val obj = HashMap<String, Any>()
            if (i == list.size - 1) {
                map[list[i]] = "?"
                continue
            }
            if (i == 0) {
                map = param
            }
            map[list[i]] = obj
            map = obj
        }
        val rootJson = HashMap<String, Any>()
        rootJson["OPERATION"] = "GET"
        rootJson["MODULE"] = "CONFIGMODEL"
        rootJson["PARAMETER"] = param
        val cmd = Gson().toJson(rootJson)


        // Runs on the executor's dispatcher, not the main thread, so results are published with
        // postValue.
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()){
            val mdvrConfig = generalImpl.getMDVRConfig(cmd)
            val result = mdvrConfig.responseStr
            try {
                // An empty response ends without posting anything, so observers receive neither
                // data nor an error.
                if (TextUtils.isEmpty(result)) {
                    return@launch
                }
                var jObj = JSONObject(result)
                // A missing intermediate key also ends silently. The last key must hold a JSON
                // array, or getJSONArray throws and the catch posts null to livedata_error.
                for (i in list.indices) {
                    if (i != list.size - 1) {
                        if (jObj.has(list[i])) {
                            jObj = jObj.getJSONObject(list[i])
                        } else {
                            return@launch
                        }
                    } else {
                        val jsonArray = jObj.getJSONArray(list[i])
                        val array = Gson().fromJson<ArrayList<C8DotEntity>>(
                            jsonArray.toString(),
                            object : TypeToken<ArrayList<C8DotEntity>>() {}.type
                        )
                        livedata_getDefaultParam.postValue(array)
                    }
                }
            } catch (e: Exception) {
                ExceptionHandler.handle(e)
                ExceptionHandler.handle(e)
                livedata_error.postValue(null)
            }
        }
    }

    /**
     * Writes under the same key path that getParam reads.
     */
    fun saveData(data: ArrayList<C8DotEntity>) {
        Log.d("标定排查", "data = ${Gson().toJson(data)}")
        setConfig("MDVR-CTAIC", data) {
            livedata_saveData.postValue(it)
        }
    }
}
