/*
 * Reads and writes the "MDVR-IAP-RBP" bus parking configuration for the UI through the
 * BaseViewModel config calls. getparam turns the dash-separated key into a nested GET request and
 * runs it on the shared config executor. It then walks the reply along the same key path, caches
 * the whole returned list in busParkingList and posts the first entry to livedata_getparam.
 * setParam depends on that cache: it swaps in the edited first entry, sends the whole list back
 * and posts the Int result to livedata_setParam.
 */
package com.prirotor.mdvr.direct.calibrate.busParking

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.common.STResponseData
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant

import java.lang.reflect.Type
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class BusParkingViewModel : BaseViewModel(), CoroutineScope {

    private val mainScope = MainScope()
    val livedata_getparam = MutableLiveData<BusParkingEntity>()
    val livedata_setParam = MutableLiveData<Int>()
    /**
     * Filled only by getparam on the config executor thread, so setParam does nothing until a read
     * has succeeded.
     */
    private var busParkingList: MutableList<BusParkingEntity> = mutableListOf()

    fun getparam() {
        val key = "MDVR-IAP-RBP"
        if (!key.contains("-")) {
            throw IllegalArgumentException()
        }
        val parmaArray = key.split("-")

        // Nest every part of the key path into the PARAMETER map, the last part maps to "?"
        val parameter = HashMap<String, Any>()
        // Starts as a placeholder map and is repointed to parameter at index 0, so nesting begins
        // at the top-level map.
        var current = HashMap<String, Any>()
        // For "MDVR-IAP-RBP" this builds {"MDVR":{"IAP":{"RBP":"?"}}}: MDVR and IAP each get a new
        // child map, and the last part, RBP, gets "?".
        parmaArray.forEachIndexed { index, s ->
            val child = HashMap<String, Any>()
            if (index == parmaArray.size - 1) {
                current[s] = "?"
            } else {
                if (index == 0) {
                    current = parameter
                }
                current[s] = child
                current = child
            }
        }
        val request = HashMap<String, Any>()
        request["OPERATION"] = "GET"
        request["MODULE"] = "CONFIGMODEL"
        request["PARAMETER"] = parameter
        val cmd: String = Gson().toJson(request)

        // Runs on the single-thread config executor rather than the main dispatcher, so config
        // requests are made one at a time and off the UI thread.
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // Fixed at false, so the current configuration is requested rather than the default
            // one.
            val isGetDefaultParam: Boolean = false
            val response: STResponseData =
                if (!isGetDefaultParam)
                    generalImpl.getMDVRConfig(cmd)
                else
                    generalImpl.getMDVRDefaultConfig(cmd)
            val responseStr = response.responseStr

            try {
                // An empty reply ends the coroutine without posting, so observers keep their
                // previous value.
                if (TextUtils.isEmpty(responseStr)) {
                    return@launch
                }
                var resultObject = JSONObject(responseStr)

                // Walks down the reply using the same key parts as the request. If an intermediate
                // key is missing, the coroutine ends silently.
                parmaArray.forEachIndexed { index, s ->
                    if (index != parmaArray.size - 1) {
                        if (resultObject.has(s))
                            resultObject = resultObject.getJSONObject(s)
                        else
                            return@launch
                    } else {
                        val busParking: BusParkingEntity

                        if (List::class.java == List::class.java
                            || List::class.java == ArrayList::class.java
                        ) {
                            // The value under the last key is read as a JSON array of entries.
                            val jsonArray: JSONArray = resultObject.getJSONArray(s)
                            val listType: Type = object :
                                TypeToken<List<BusParkingEntity>>() {

                            }.type
                            val read2List: List<BusParkingEntity> =
                                Gson().fromJson(jsonArray.toString(), listType)
                            busParkingList.clear()
                            busParkingList.addAll(read2List)
                            // An empty array makes this index throw, and the catch below handles
                            // it, so nothing is posted.
                            busParking = read2List[0]
                        } else if (List::class.java == Int::class.javaObjectType || List::class.java == Long::class.javaObjectType || List::class.java == Double::class.javaObjectType || List::class.java == Boolean::class.javaObjectType || List::class.java == String::class.java) {
                            val target =
                                resultObject[s]
                                        as List<BusParkingEntity>
                            busParkingList.clear()
                            busParkingList.addAll(target)
                            busParking = target[0]
                        } else {
                            val jsonObject = resultObject.getJSONObject(s)

                            val configBean: List<BusParkingEntity> =
                                com.google.gson.Gson().fromJson(
                                    jsonObject.toString(),
                                    List::class.java
                                ) as List<BusParkingEntity>
                            busParkingList.clear()
                            busParkingList.addAll(configBean)
                            busParking = configBean[0]
                        }
                        // postValue is needed because this runs on the executor thread, not the
                        // main thread.
                        livedata_getparam.postValue(busParking)

                    }
                }
            } catch (e: Exception) {
                ExceptionHandler.handle(e)
                ExceptionHandler.handle(e)
            }
        }
    }

    /**
     * Only the first cached entry is edited. The rest of the list is sent back as it was read, so
     * the device receives the full array again.
     */
    fun setParam(busParkingEntity: BusParkingEntity) {
        if (busParkingList.isEmpty())
            return
        // This replaces the cached element itself, so a later setParam without a new getparam
        // builds on this edit.
        busParkingList[0] = busParkingEntity
        // Uses the same key path that getparam read. The callback posts the Int result of
        // setConfig to livedata_setParam.
        setConfig("MDVR-IAP-RBP", busParkingList, { livedata_setParam.postValue(it) })

    }

    /**
     * launch calls take this context, but getparam replaces its dispatcher with the config
     * executor.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
