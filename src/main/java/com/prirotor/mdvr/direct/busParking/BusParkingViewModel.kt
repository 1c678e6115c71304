/*
 * Reads and writes the RBP list under MDVR/IAP in the device configuration through GeneralImpl,
 * with each request run on the IO dispatcher. getparam sends a GET request with "?" as the RBP
 * value, parses the returned RBP array into busParkingList and posts its first entry. setParam
 * replaces that first cached entry and writes the whole list back, posting the integer result.
 * setParam does nothing until getparam has filled the cache, and onCleared cancels the scope.
 */
package com.prirotor.mdvr.direct.busParking

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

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

class BusParkingViewModel : ViewModel(), CoroutineScope by MainScope() {

    private val generalImpl = GeneralImpl.getInstance()
    private var busParkingList: MutableList<BusParkingEntity> = mutableListOf()

    val livedata_getparam: MutableLiveData<BusParkingEntity> by lazy { MutableLiveData<BusParkingEntity>() }
    val livedata_setParam: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    fun getparam() {
        val map = hashMapOf<String, Any>()
        val parameter = hashMapOf<String, Any>()
        val mdvr = hashMapOf<String, Any>()
        val iap = hashMapOf<String, Any>()
        map["OPERATION"] = "GET"
        map["MODULE"] = "CONFIGMODEL"
        map["PARAMETER"] = parameter
        parameter["MDVR"] = mdvr
        mdvr["IAP"] = iap
        iap["RBP"] = "?"

        // The request runs off the main thread, so results are delivered with postValue rather
        // than setValue.
        launch(Dispatchers.IO) {
            val ecResult = generalImpl.getMDVRConfig(Gson().toJson(map))
            var responseStr = ecResult.responseStr
            try {
                val jsonobj = JSONObject(responseStr)
                // Without an MDVR key nothing is posted. A missing IAP or RBP, malformed JSON or
                // an empty array (busParkingList[0]) throws and is handed to ExceptionHandler.
                if (jsonobj.has("MDVR")) {
                    val jsonArray = JSONObject(responseStr)
                        .getJSONObject("MDVR")
                        .getJSONObject("IAP")
                        .getJSONArray("RBP")

                    val listtype = object :
                        TypeToken<MutableList<BusParkingEntity>>() {}.type
                    busParkingList =
                        Gson().fromJson(jsonArray.toString(), listtype)
                    livedata_getparam.postValue(busParkingList[0])
                }
            } catch (e: Exception) {
                //返回的json串不合规范会导致解析异常
                ExceptionHandler.handle(e)
            }
        }
    }


    fun setParam(busParkingEntity: BusParkingEntity) {
        if (busParkingList.size == 0) return
        busParkingList[0] = busParkingEntity
        // Unlike the GET request, the set payload has no OPERATION or MODULE wrapper, only
        // MDVR/IAP/RBP.
        val map = hashMapOf<String, Any>()
        val mdvr = hashMapOf<String, Any>()
        val iap = hashMapOf<String, Any>()

        map["MDVR"] = mdvr
        mdvr["IAP"] = iap
        // The whole cached list is sent, so entries after the first keep the values read by
        // getparam.
        iap["RBP"] = busParkingList

        launch(Dispatchers.IO) {
            val setMDVRConfig = generalImpl.setMDVRConfig(Gson().toJson(map))
            livedata_setParam.postValue(setMDVRConfig)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the MainScope stops pending requests, so nothing is posted after the
        // ViewModel is cleared.
        cancel()
    }
}
