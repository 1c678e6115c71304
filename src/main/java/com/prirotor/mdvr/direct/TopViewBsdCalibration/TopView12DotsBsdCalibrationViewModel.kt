/*
 * Reads the blind-spot calibration dot lists from the MDVR configuration, lets a screen edit one
 * of them, and writes the list back. getParam and getDefault each build the same nested GET
 * request for MDVR.PIS.PBT.RDL. They run it on the IO dispatcher through GeneralImpl, parse the
 * returned RDL array with Gson, and post the entry chosen by
 * Constant.TOP_VIEW_BSD_CURRENT_DIRECTION. Only getParam keeps the whole list in cachedArraylist,
 * and setParam edits that cached list and sends all of it back. So a getParam that returns at
 * least two entries must finish before setParam can succeed.
 */
package com.prirotor.mdvr.direct.TopViewBsdCalibration

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.support.annotation.Nullable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.common.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

class TopView12DotsBsdCalibrationViewModel(application: Application) : AndroidViewModel(application), CoroutineScope by MainScope() {

    /**
     * Receives the one entry picked from the current configuration, posted from a background
     * thread.
     */
    val livedata_getParam = MutableLiveData<TopViewBsdDotEntity>()
    /**
     * Only posted, with null, when getDefault's request or parsing throws.
     */
    val livedata_error = MutableLiveData<Nullable>()

    val livedata_getDefaultParam = MutableLiveData<TopViewBsdDotEntity>()
    /**
     * Holds the integer returned by setMDVRConfig, or -1 when setParam ran before two entries were
     * cached.
     */
    val livedata_setParamResult = MutableLiveData<Int>()
    /**
     * Replaced whole by each successful getParam and edited in place by setParam; getDefault never
     * touches it.
     */
    var cachedArraylist: ArrayList<TopViewBsdDotEntity> = ArrayList<TopViewBsdDotEntity>()

    private val generalImpl = GeneralImpl.getInstance()

    fun getParam() {
        val cmdmap = HashMap<String,Any>()
        val param = HashMap<String,Any>()
        val mdvr = HashMap<String,Any>()
        val pis = HashMap<String,Any>()
        val pbt = HashMap<String,Any>()
        cmdmap.put("OPERATION", "GET")
        cmdmap.put("MODULE", "CONFIGMODEL")
        cmdmap.put("PARAMETER", param)
        param.put("MDVR", mdvr)
        mdvr.put("PIS", pis)
        pis.put("PBT", pbt)
        // "?" stands as the RDL value in the request, while the reply is read as a JSON array
        // under the same MDVR.PIS.PBT path.
        pbt.put("RDL", "?")
        val cmdstr = Gson().toJson(cmdmap)

        // The config call runs off the main thread, which is why results go out through postValue
        // rather than setValue.
        launch(Dispatchers.IO) {
            val mdvrConfig = generalImpl.getMDVRConfig(cmdstr)
            val responseStr = mdvrConfig.getResponseStr()
            try {
                if (!TextUtils.isEmpty(responseStr)) {
                    val jsonObject = JSONObject(responseStr)
                    // A reply without MDVR is dropped silently, while a missing PIS, PBT or RDL
                    // throws JSONException into the catch and leaves the cache as it was.
                    if (jsonObject.has("MDVR")) {
                        val mdvrJsonObject = jsonObject.getJSONObject("MDVR")
                        val PISJsonObject = mdvrJsonObject.getJSONObject("PIS")
                        val PBTJsonObject = PISJsonObject.getJSONObject("PBT")
                        val RDLJsonArray = PBTJsonObject.getJSONArray("RDL")
                        val type = object : TypeToken<List<TopViewBsdDotEntity>>() {}.type
                        // The cast holds because Gson builds an ArrayList for a List type.
                        val topViewBsdEntityList: ArrayList<TopViewBsdDotEntity> = Gson().fromJson<MutableList<TopViewBsdDotEntity?>>(RDLJsonArray.toString(), type) as ArrayList<TopViewBsdDotEntity>

                        cachedArraylist = topViewBsdEntityList

                        //根据左右两边判断
                        if (Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 0) {
                            // Direction 0 takes index 0 and 1 takes index 1; any other value
                            // caches the list but posts nothing, and a list too short for the
                            // index throws into the catch.
                            livedata_getParam.postValue(topViewBsdEntityList.get(0))
                        }
                        else if (Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 1) {
                            livedata_getParam.postValue(topViewBsdEntityList.get(1))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Failures here are only handed to ExceptionHandler; no LiveData is posted, unlike
                // getDefault.
                ExceptionHandler.handle(e)
            }
        }
    }

    /**
     * The index must lie inside the cached list, or removeAt throws on the caller's thread; for
     * example, a cache [L, R] with index 1 becomes [L, new] before sending.
     */
    fun setParam( topViewBsdIndex:Int, topViewBsdDotEntity: TopViewBsdDotEntity){
        if (cachedArraylist.size < 2){
            livedata_setParamResult.postValue(-1)
            return
        }

        val cmdmap = HashMap<String,Any>()
        val mdvr = HashMap<String,Any>()
        val pis = HashMap<String,Any>()
        val pbt = HashMap<String,Any>()
        // rdl is the same list object as the cache, so the replacement made next is what gets
        // serialised.
        val rdl = cachedArraylist

        //根据index来确定数组的位置

        cachedArraylist.removeAt(topViewBsdIndex)
        cachedArraylist.add(topViewBsdIndex,topViewBsdDotEntity)
        // This request carries only the MDVR tree, without the OPERATION, MODULE and PARAMETER
        // wrapper used by the reads.
        cmdmap.put("MDVR", mdvr)
        mdvr.put("PIS", pis)
        pis.put("PBT", pbt)
        pbt.put("RDL", rdl)
        launch(Dispatchers.IO) {
            val setMDVRConfig = generalImpl.setMDVRConfig(Gson().toJson(cmdmap))
            livedata_setParamResult.postValue(setMDVRConfig)
        }

    }


    /**
     * Same request and entry choice as getParam but against the default configuration, and the
     * result is not cached, so a later setParam still edits the list from getParam.
     */
    fun getDefault() {
        val cmdmap = HashMap<String,Any>()
        val param = HashMap<String,Any>()
        val mdvr = HashMap<String,Any>()
        val pis = HashMap<String,Any>()
        val pbt = HashMap<String,Any>()
        cmdmap.put("OPERATION", "GET")
        cmdmap.put("MODULE", "CONFIGMODEL")
        cmdmap.put("PARAMETER", param)
        param.put("MDVR", mdvr)
        mdvr.put("PIS", pis)
        pis.put("PBT", pbt)
        pbt.put("RDL", "?")
        val cmdstr = Gson().toJson(cmdmap)

        launch(Dispatchers.IO) {
            val mdvrDefaultConfig = generalImpl.getMDVRDefaultConfig(cmdstr)
            val responseStr = mdvrDefaultConfig.getResponseStr()
            try {
                if (!TextUtils.isEmpty(responseStr)) {
                    val jsonObject = JSONObject(responseStr)
                    if (jsonObject.has("MDVR")) {
                        val mdvrJsonObject = jsonObject.getJSONObject("MDVR")
                        val PISJsonObject = mdvrJsonObject.getJSONObject("PIS")
                        val PBTJsonObject = PISJsonObject.getJSONObject("PBT")
                        val RDLJsonArray = PBTJsonObject.getJSONArray("RDL")
                        val type = object : TypeToken<List<TopViewBsdDotEntity>>() {}.type
                        val topViewDefaultBsdEntityList: ArrayList<TopViewBsdDotEntity> = Gson().fromJson<MutableList<TopViewBsdDotEntity?>>(RDLJsonArray.toString(), type) as ArrayList<TopViewBsdDotEntity>

                        if (Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 0) {
                            livedata_getDefaultParam.postValue(topViewDefaultBsdEntityList.get(0))
                        }
                        else if (Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 1) {
                            livedata_getDefaultParam.postValue(topViewDefaultBsdEntityList.get(1))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                ExceptionHandler.handle(e)
                livedata_error.postValue(null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope, so coroutines started by launch stop with the ViewModel.
        cancel()
    }

}
