/*
 * Reads and writes the RDCP array under MDVR, one C27LineEntity per channel, each holding two
 * point sets. getC27Param requests RDCP, posts the entry at channelIndex and appends the parsed
 * list to mC27LineList. setC27Param overwrites both point sets of one cached entry and sends the
 * whole cached list back, posting the integer result. setC27Param depends on getC27Param having
 * filled the cache first, and onCleared cancels the scope so no request outlives the ViewModel.
 */
package com.prirotor.mdvr.direct.c27Calibration

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

class C27CalibrationViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    private val generalImpl = GeneralImpl.getInstance()
    private var mC27LineList: MutableList<C27LineEntity> = mutableListOf()

    val livedata_c27Param: MutableLiveData<C27LineEntity> by lazy { MutableLiveData<C27LineEntity>() }

    val livedata_setParamResult: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun getC27Param(channelIndex: Int) {
        val map = hashMapOf<String, Any>()
        val parameter = hashMapOf<String, Any>()
        val mdvr = hashMapOf<String, Any>()
        val rdcp = hashMapOf<String, Any>()
        map["OPERATION"] = "GET"
        map["MODULE"] = "CONFIGMODEL"
        map["PARAMETER"] = parameter
        parameter["MDVR"] = mdvr
        mdvr["RDCP"] = "?"

        // The JSON is built on the calling thread; only the device call and parsing run on IO.
        val json = Gson().toJson(map)
        launch(Dispatchers.IO) {
            val ecResult = generalImpl.getMDVRConfig(json)
            var responseStr = ecResult.responseStr
            try {
                // A null or empty response skips parsing, so nothing is posted and the cache stays
                // unchanged.
                if (!TextUtils.isEmpty(responseStr)) {
                    val jsonobj = JSONObject(responseStr)
                    if (jsonobj.has("MDVR")) {
                        // 通道
                        val jsonArray = jsonobj.getJSONObject("MDVR")
                            .getJSONArray("RDCP")
                        val listtype = object :
                            TypeToken<MutableList<C27LineEntity>>() {}.type
                        val list: MutableList<C27LineEntity> = Gson().fromJson(jsonArray.toString(), listtype)
                        // Posting comes before caching, so an out-of-range channelIndex throws
                        // here and the list is not added to mC27LineList.
                        livedata_c27Param.postValue(list[channelIndex])
                        mC27LineList.addAll(list)
                    }
                }
            } catch (e: Exception) {
                //返回的json串不合规范会导致解析异常
                ExceptionHandler.handle(e)
            }
        }
    }


    fun setC27Param(
        channelIndex: Int,
        c27DotEntity: C27DotEntity,
        crossEntity: C27DotEntity,
    ) {
        // Requires a cached list; with an empty cache or a channelIndex past its end, this
        // indexing throws on the calling thread.
        mC27LineList[channelIndex].dotEntity = c27DotEntity
        mC27LineList[channelIndex].crossEntity = crossEntity

        val map = hashMapOf<String, Any>()
        val mdvr = hashMapOf<String, Any>()

        map["MDVR"] = mdvr
        // Every channel is sent, not only the edited one, so the others keep the values read
        // earlier.
        mdvr["RDCP"] = mC27LineList

        launch(Dispatchers.IO) {
            val setMDVRConfig = generalImpl.setMDVRConfig(Gson().toJson(map))
            livedata_setParamResult.postValue(setMDVRConfig)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running.
        cancel()
    }
}
