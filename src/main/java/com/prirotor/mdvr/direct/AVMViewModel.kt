/*
 * Runs surround-view (AVM) work for the UI: picture capture, automatic, manual and status
 * calibration requests, car-model commands, and reading and writing two device config sections,
 * each passed to generalImpl inside a launched coroutine. Most calls go through the shared
 * executor in Constant, so they leave the caller's thread at once. getAvmCalibrateStatus is the
 * exception and runs on Dispatchers.IO. Results come back only through the MutableLiveData fields,
 * filled with postValue, so observers get them on the main thread and can miss values posted in
 * quick succession.
 */
package com.prirotor.mdvr.direct

import android.arch.lifecycle.MutableLiveData
import android.graphics.PointF
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.socks.library.KLog
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.HuanShi.AVMCarModelControlEntity
import com.prirotor.mdvr.direct.HuanShi.toJson
import com.prirotor.mdvr.direct.common.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject

class AVMViewModel : BaseViewModel() {
    /**
     * Each field below is filled only from a coroutine of the matching method; the get fields
     * carry parsed entities or the capture path, the set fields the Int that setConfig hands to
     * its callback.
     */
    var liveData_getAvmPictureResult = MutableLiveData<String>()
    var liveData_getAvmParamResult = MutableLiveData<AVMParamEntity>()
    var liveData_setAvmParamResult = MutableLiveData<Int>()
    var liveData_getHuanShiBSDParamResult = MutableLiveData<HuanShiBSDParamEntity>()
    var liveData_setHuanShiParamResult = MutableLiveData<Int>()
    /**
     * Shorthand that always asks for subType 1.
     */
    fun getAvmPicture(filePath : String) : Int{
        return getAvmPicture(1, filePath)
    }
    /**
     * Returns 0 at once, before the capture has run, so the return value says nothing about
     * success; watch liveData_getAvmPictureResult instead.
     */
    fun getAvmPicture(subType: Int,filePath : String) : Int{
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.huanshiCatchPic(subType,filePath)
            // The path is posted once huanshiCatchPic returns, whatever the capture produced, so
            // observers learn only that the call finished.
            liveData_getAvmPictureResult.postValue(filePath)
        }
        return 0
    }

    fun startAvmCalibrate() {
        // Fire-and-forget: no result is posted here and the caller is not told when calibration
        // ends.
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            generalImpl.startAvmCalibrate()
        }
    }

    fun startManualAVMCalibrate(listPoint: List<PointF>) {
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // The point list is handed over as given; no count or range is checked here.
            generalImpl.startManualAVMCalibrate(listPoint)
        }
    }

    fun getAvmCalibrateStatus() {
        KLog.i("AVM","获取环视bsd标定状态")
        // Runs on Dispatchers.IO rather than the config executor, so it does not wait behind
        // queued config calls; the answer is not posted by this method.
        launch(Dispatchers.IO) {
            KLog.i("AVM","获取环视bsd标定状态 异步调用")
            generalImpl.getAvmCalibrateStatusAnswerByUpevent()
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                 AVM参数                                                        //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    fun queryAVMParam()
    {
        val isGetDefaultParam = false
        // The dash path becomes the key chain, here ["MDVR", "IAP"].
        val parmaArray = ("MDVR-IAP").split("-")
        val parmaObj : HashMap<String,Any> = HashMap<String,Any>()
        var tmp : HashMap<String,Any> = HashMap<String,Any>()
        // Builds a nested request map from the keys: index 0 points tmp at parmaObj and adds an
        // empty child, each later non-last key steps into its child, and the last key gets "?".
        // For ["MDVR", "IAP"] this gives {"MDVR": {"IAP": "?"}}.
        parmaArray.forEachIndexed { index, it ->
            val tmpNew : HashMap<String,Any> = HashMap<String,Any>()
            if(index == (parmaArray.size - 1))
                tmp[it] = "?"
            else
            {
                if(index == 0)
                    tmp = parmaObj
                tmp[it] = tmpNew
                tmp = tmpNew
            }
        }
        val methodObj : HashMap<String,Any> = HashMap<String,Any>()
        methodObj["OPERATION"] = "GET"
        methodObj["MODULE"] = "CONFIGMODEL"
        methodObj["PARAMETER"] = parmaObj
        // Serialized command, e.g.
        // {"OPERATION":"GET","MODULE":"CONFIGMODEL","PARAMETER":{"MDVR":{"IAP":"?"}}}; key order
        // follows HashMap, not insertion order.
        val cmd = Gson().toJson(methodObj)
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            var stRtnData = if(!isGetDefaultParam)
                generalImpl.getMDVRConfig(cmd)
            else
                generalImpl.getMDVRDefaultConfig(cmd)
            val data = stRtnData.responseStr
            var tmp : JSONObject
            try {
                // A null or zero-length response ends the coroutine quietly, so nothing is posted
                // and observers keep their old value.
                if(TextUtils.isEmpty(data)) return@launch
                val configObj = JSONObject(data)
                tmp = configObj
                //遍历返回内容json，找到需要的内容
                parmaArray.forEachIndexed{index,it->
                    if(index != (parmaArray.size - 1))
                    {
                        // Walks the response along the same keys; a missing level ends the
                        // coroutine without posting.
                        if(tmp.has(it))
                            tmp = tmp.getJSONObject(it)
                        else
                        {
                            return@launch
                        }
                    }
                    else
                    {
                        // The branch is picked by comparing the entity class with list and boxed
                        // scalar classes; for any other class Gson parses the JSON object stored
                        // under the last key.
                        val result = when (AVMParamEntity::class.java) {
                                            List::class.java,ArrayList::class.java->
                                            {

                                                val jsonArray = tmp.getJSONArray(it)
                                                Gson().fromJson<AVMParamEntity>(jsonArray.toString(), object : TypeToken<AVMParamEntity>() {}.type)
                                            }
                                            Integer::class.java,java.lang.Long::class.java,java.lang.Double::class.java,java.lang.Boolean::class.java,String::class.java ->
                                            {
                                                tmp.get(it) as AVMParamEntity
                                            }
                                            else ->Gson().fromJson(tmp.getJSONObject(it).toString(), AVMParamEntity::class.java)
                                        }
                        // Posted only when every key was found and parsing succeeded.
                        liveData_getAvmParamResult.postValue(result)
                    }
                }
            } catch (e : Exception) {
                // JSON or Gson errors, such as a last key holding a non-object, are handed to
                // ExceptionHandler and nothing is posted.
                ExceptionHandler.handle(e)
            }
        }
    }
    fun setAVMParam(entity: AVMParamEntity)
    {
        // The same dash path as the query is passed to setConfig, whose callback Int is posted as
        // the result.
        setConfig("MDVR-IAP",entity){
            liveData_setAvmParamResult.postValue(it)
        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                              唤 视 BSD 相 关                                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun queryHuanShiBSDParam()
    {
        val isGetDefaultParam = false
        // Three keys, so the request becomes {"MDVR": {"TSP": {"AVMC": "?"}}} and the reply is
        // walked through MDVR then TSP before AVMC is parsed.
        val parmaArray = ("MDVR-TSP-AVMC").split("-")
        val parmaObj : HashMap<String,Any> = HashMap<String,Any>()
        var tmp : HashMap<String,Any> = HashMap<String,Any>()
        parmaArray.forEachIndexed { index, it ->
            val tmpNew : HashMap<String,Any> = HashMap<String,Any>()
            if(index == (parmaArray.size - 1))
                tmp[it] = "?"
            else
            {
                if(index == 0)
                    tmp = parmaObj
                tmp[it] = tmpNew
                tmp = tmpNew
            }
        }
        val methodObj : HashMap<String,Any> = HashMap<String,Any>()
        methodObj["OPERATION"] = "GET"
        methodObj["MODULE"] = "CONFIGMODEL"
        methodObj["PARAMETER"] = parmaObj
        val cmd = Gson().toJson(methodObj)
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            var stRtnData = if(!isGetDefaultParam)
                generalImpl.getMDVRConfig(cmd)
            else
                generalImpl.getMDVRDefaultConfig(cmd)
            val data = stRtnData.responseStr
            var tmp : JSONObject
            try {
                if(TextUtils.isEmpty(data)) return@launch
                val configObj = JSONObject(data)
                tmp = configObj
                //遍历返回内容json，找到需要的内容
                parmaArray.forEachIndexed{index,it->
                    if(index != (parmaArray.size - 1))
                    {
                        if(tmp.has(it))
                            tmp = tmp.getJSONObject(it)
                        else
                        {
                            return@launch
                        }
                    }
                    else
                    {
                        // Same class comparison as in queryAVMParam, applied to
                        // HuanShiBSDParamEntity.
                        val result = when (HuanShiBSDParamEntity::class.java) {
                            List::class.java,ArrayList::class.java->
                            {
                                val jsonArray = tmp.getJSONArray(it)
                                Gson().fromJson<HuanShiBSDParamEntity>(jsonArray.toString(), object : TypeToken<HuanShiBSDParamEntity>() {}.type)
                            }
                            Integer::class.java,java.lang.Long::class.java,java.lang.Double::class.java,java.lang.Boolean::class.java,String::class.java ->
                            {
                                tmp.get(it) as HuanShiBSDParamEntity
                            }
                            else ->Gson().fromJson(tmp.getJSONObject(it).toString(), HuanShiBSDParamEntity::class.java)
                        }
                        liveData_getHuanShiBSDParamResult.postValue(result)
                    }
                }
            } catch (e : Exception) {
                ExceptionHandler.handle(e)
            }
        }
    }
    fun setHuanShiBSDParam(entity: HuanShiBSDParamEntity)
    {
        // Writes the same MDVR-TSP-AVMC path that queryHuanShiBSDParam reads.
        setConfig("MDVR-TSP-AVMC",entity){
            liveData_setHuanShiParamResult.postValue(it)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                            AVM 车型相关                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun getCarModelList()
    {
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // No result is posted by this method.
            generalImpl.getCarModelList()
        }
    }

    fun setCarModel(model : String)
    {
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // The model string is passed on unchecked.
            generalImpl.setCarModel(model)
        }
    }
    fun controlAvmCarModelWithCommond(avmCarModelControlEntity: AVMCarModelControlEntity)
    {
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // Header for a message that proxyMsgToDevice sends to the device, with the JSON body
            // given separately.
            val header = hashMapOf<String,Any>()
            header["M"] = 0x3b0001
            header["A"] = 0x1
            // Millisecond time cut to its low 32 bits with toInt(), so the value wraps and can be
            // negative.
            header["S"] = (System.currentTimeMillis()).toInt()
            header["DT"] = 0x3
            // L is the byte count of the UTF-8 JSON body, not its character count: a 40-character
            // ASCII body gives 40, and any multibyte character adds more; it must match the bytes
            // passed on the next line.
            header["L"] = avmCarModelControlEntity.toJson().toByteArray().size
            header["SERIAL"] = 0
            generalImpl.proxyMsgToDevice(header,avmCarModelControlEntity.toJson().toByteArray())
        }
    }

}
