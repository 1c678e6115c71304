/*
 * Reads and writes the C28 point list through the device config interface. A request turns the
 * dash-separated key into a nested GET command and sends it off the main thread. The response JSON
 * is walked down the same keys, and the last level is parsed into C28Dot objects and posted to a
 * LiveData. Current values go to livedata_c28Param and defaults to livedata_getDefaultParam. Write
 * results go to livedata_setParamResult and parse failures to livedata_error.
 */
package com.prirotor.mdvr.direct.c28calibrate

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class C28CalibrateViewModel(application: Application) : BaseViewModel(application){
    val livedata_c28Param = MutableLiveData<List<C28Dot>>()
    val livedata_setParamResult = MutableLiveData<Int>()
    val livedata_getDefaultParam = MutableLiveData<List<C28Dot>>()

    val livedata_error = MutableLiveData<Int>()

    /**
     * 获取参数
     */
    fun getC28Param() {
        requestC28Param(false, livedata_c28Param)
    }

    /**
     * 查询参数（当前值或默认值），结果投递到 target
     */
    private fun requestC28Param(isGetDefaultParam: Boolean, target: MutableLiveData<List<C28Dot>>) {
        // The key must contain a dash, or an IllegalArgumentException is thrown.
        if (!"MDVR-IAP-PNT".contains("-")) {
            throw IllegalArgumentException()
        }
        val parmaArray = "MDVR-IAP-PNT".split("-")
        val parmaObject = HashMap<String, Any>()

        // Builds the nesting. At index 0 the target becomes parmaObject, so the top key lands
        // there. Each later key before the last maps to a fresh map, which becomes the next
        // target. The last key gets "?". "MDVR-IAP-PNT" yields {MDVR:{IAP:{PNT:"?"}}}.
        var innerObject: MutableMap<String, Any> = HashMap()
        for ((index, s) in parmaArray.withIndex()) {
            val toInner: MutableMap<String, Any> = HashMap()
            if (index == parmaArray.size - 1) {
                innerObject[s] = "?"
            } else {
                if (index == 0) {
                    innerObject = parmaObject
                }
                innerObject[s] = toInner
                innerObject = toInner
            }

        }

        // The command wraps that nesting as PARAMETER, alongside OPERATION=GET and
        // MODULE=CONFIGMODEL.
        val rootMap = HashMap<String, Any?>()
        with(rootMap) {
            this["OPERATION"] = "GET"
            this["MODULE"] = "CONFIGMODEL"
            this["PARAMETER"] = parmaObject
        }

        val cmd = Gson().toJson(rootMap)

        // The device call and parsing run on the IO dispatcher, so results are delivered with
        // postValue.
        launch(Dispatchers.IO) {
            val stResponseData = if (!isGetDefaultParam) {
                generalImpl.getMDVRConfig(cmd)
            } else {
                generalImpl.getMDVRDefaultConfig(cmd)
            }

            val rlt = stResponseData.responseStr
            try {
                //1.判断json字符串能否解析
                if (TextUtils.isEmpty(rlt)) {
                    return@launch
                }

                var jobj = JSONObject(rlt)
                // Descends through every key but the last. A missing intermediate key also ends
                // the request without posting anything.
                for ((index, s: String) in parmaArray.withIndex()) {
                    if (index != parmaArray.size - 1) {
                        if (jobj.has(s)) {
                            jobj = jobj.getJSONObject(s)
                        } else {
                            return@launch
                        }
                    } else {
                        //TODO:类型判断修改，String,Int也需要解析
                        val list: List<C28Dot>
                        if (List::class == List::class || List::class == ArrayList::class) {
                            // The last key is read as a JSON array. The TypeToken subclass keeps
                            // the List<C28Dot> element type for Gson.
                            val jarray = jobj.getJSONArray(s)
                            //解析题用到的TypeToken 其实是 TypeToken的子类，在Gson中是泛型类型擦除的补救机制
                            val type = object : TypeToken<List<C28Dot>>() {}.type
                            list = Gson().fromJson<List<C28Dot>>(jarray.toString(), type)
                        } else {
                            jobj = jobj.getJSONObject(s)
                            @Suppress("UNCHECKED_CAST")
                            list = Gson().fromJson(jobj.toString(), List::class.java) as List<C28Dot>
                        }

                        target.postValue(list)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as malformed JSON or a last key that is not an array, is
                // handed to ExceptionHandler. livedata_error is then posted null, so observers are
                // notified with a null value.
                ExceptionHandler.handle(e)
                livedata_error.postValue(null)
            }

        }
    }

    /**
     * 设置参数
     * @param list C28 DOT
     */
    fun setC28Param(list: List<C28Dot>) {
        // Writes under the same key through the inherited setConfig. The Int it gives the callback
        // is posted as the result.
        setConfig("MDVR-IAP-PNT",list){
            livedata_setParamResult.postValue(it)
        }
    }

    fun getDefault(){
        requestC28Param(true, livedata_getDefaultParam)
    }

    fun getDefaultFixed(){
        // Five fixed points with no device request. They are posted to the same LiveData as
        // getDefault, so observers cannot tell the two sources apart.
        val defaultdots  = ArrayList<C28Dot>().apply {
            add(C28Dot(325,260))
            add(C28Dot(997,198))
            add(C28Dot(1682,198))
            add(C28Dot(1888,881))
            add(C28Dot(72,877))
        }

        livedata_getDefaultParam.postValue(defaultdots)
    }
}
