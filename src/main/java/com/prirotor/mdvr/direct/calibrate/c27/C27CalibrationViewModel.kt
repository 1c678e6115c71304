/*
 * Asks the device config for the calibration line list, keeps it in memory, and publishes one
 * channel's entry through LiveData; saving edits that cached list and writes the whole list back.
 * getC27Param builds a nested JSON GET command and runs it on a background executor. It then walks
 * the reply down the same key path and parses the final array with Gson. setC27Param indexes into
 * that cached list, so a successful get must come first or the indexing throws.
 */
package com.prirotor.mdvr.direct.calibrate.c27

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.json.JSONObject

class C27CalibrationViewModel : BaseViewModel(), CoroutineScope by MainScope() {
    private val livedata_c27Param: MutableLiveData<C27LineEntity> = MutableLiveData()
    private val livedata_setParamResult: MutableLiveData<Int> = MutableLiveData()
    /**
     * Cache of every channel's entry from the last successful get; it stays empty until then.
     */
    private var mC27LineList = mutableListOf<C27LineEntity>()
    fun getLivedata_c27Param(): MutableLiveData<C27LineEntity> {
        return livedata_c27Param
    }

    fun getLivedata_setParamResult(): MutableLiveData<Int> {
        return livedata_setParamResult
    }

    fun getC27Param(channelIndex: Int){//获取标定参数
        // Yields the keys MDVR and RDCP; the loop below nests them so PARAMETER becomes {"MDVR":
        // {"RDCP": "?"}}, with "?" as the leaf value.
        val path = "MDVR-RDCP".split("-")
        val configModelMap = HashMap<String, Any>()
        var valueMap:HashMap<String,Any> = configModelMap
        path.forEachIndexed { index, s ->
            val innerMap = HashMap<String,Any>()
            if(index == path.size-1){
                valueMap[s] = "?"
            } else {
                if(index == 0){
                    valueMap = configModelMap
                }
                valueMap[s] = innerMap
                valueMap = innerMap
            }
        }
        val directory = HashMap<String, Any>()
        directory["OPERATION"] = "GET"
        directory["MODULE"] = "CONFIGMODEL"
        directory["PARAMETER"] = configModelMap
        val cmd = Gson().toJson(directory)
        // Runs on the dispatcher that wraps Constant's executor, which is why the results below
        // are delivered with postValue rather than setValue.
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.getMDVRConfig(cmd).apply {
                try {
                    // An empty reply ends the coroutine silently, without posting anything.
                    if(TextUtils.isEmpty(responseStr)) return@launch
                    val jsonObject = JSONObject(responseStr)
                    var onlyLineJsonObject = jsonObject
                    path.forEachIndexed { index, s ->
                        if(index != path.size - 1){//判断当前是否是最后一个数据
                            if(onlyLineJsonObject.has(s)){
                                onlyLineJsonObject = onlyLineJsonObject.getJSONObject(s)
                            } else {
                                // A missing intermediate key stops the parse with no LiveData
                                // update.
                                return@launch
                            }
                        } else {
                            val lineList = onlyLineJsonObject.getJSONArray(s)
                            val arrayType = object : TypeToken<List<C27LineEntity>>() {}.type
                            val myLineList = Gson().fromJson<List<C27LineEntity>>(lineList.toString(),arrayType)
                            // An out-of-range channelIndex throws here, before the cache is
                            // replaced, so the previous list survives.
                            livedata_c27Param.postValue(myLineList[channelIndex])
                            mC27LineList.clear()
                            mC27LineList.addAll(myLineList)
                        }
                    }
                } catch (e: Exception) {
                    ExceptionHandler.handle(e)
                    ExceptionHandler.handle(e)
                }
            }
        }
    }

    fun setC27Param(channelIndex : Int, c27DotEntity : C27DotEntity, crossEntity : C27DotEntity){//设置标定参数
        // Edits the cached entity in place, then sends the full list, so the other channels are
        // written back unchanged.
        mC27LineList[channelIndex].dotEntity = c27DotEntity
        mC27LineList[channelIndex].crossEntity = crossEntity
        setConfig("MDVR-RDCP",mC27LineList){
            livedata_setParamResult.postValue(it)
        }
    }
}
