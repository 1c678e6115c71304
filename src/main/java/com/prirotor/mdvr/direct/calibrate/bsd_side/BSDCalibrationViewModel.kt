/*
 * Loads the BSD calibration entries from the device config and writes edited entries back.
 * getBsdCalibrateData builds a nested GET request from the dash-separated key "MDVR-IAP-BSDC" and
 * runs it on a shared single-thread executor. It walks the JSON reply down the same keys, caches
 * the list in mBSDEntityList, and posts the entry for the requested direction. saveBSDArray and
 * saveBSDHeight edit that cache in place and send the whole list through setConfig, so they depend
 * on an earlier successful load. Results reach observers through the LiveData fields; an
 * out-of-range direction posts a force-quit MessageEvent on EventBus.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldetor.video.entity.MessageEvent
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.common.ErrorCode

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class BSDCalibrationViewModel : BaseViewModel() {
   /**
    * Written by the config executor and read and mutated by the save methods. It stays empty until
    * a load parses successfully.
    */
   private var mBSDEntityList = listOf<BSDEntity>()
   /**
    * Holds the setConfig callback result, or -1 when no cached entry exists for the direction.
    */
   val livedata_saveBsdData: MutableLiveData<Int> = MutableLiveData()
   val livedata_saveBsdHeight: MutableLiveData<Int> = MutableLiveData()

   val livedata_getBsdData: MutableLiveData<BSDEntity> = MutableLiveData()

   /**
    * bsdDirection is an index into the returned list, so it selects which entry observers of
    * livedata_getBsdData receive.
    */
   fun getBsdCalibrateData(bsdDirection: Int) {
      val constantStr = "MDVR-IAP-BSDC"
      if (!constantStr.contains("-")) throw IllegalArgumentException()
      val parmaArray = constantStr.split("-")
      val rawHashMap = HashMap<String, Any>()
      val targetHashMap = HashMap<String, Any>()

      var tmpHashMap: HashMap<String, Any> = targetHashMap

      // Nest each dash-separated key under the previous one; the last key gets "?" as placeholder value
      for ((index, value) in parmaArray.withIndex()) {
         if (index == parmaArray.size - 1) {
            tmpHashMap[value] = "?"
         } else {
            val childHashMap = HashMap<String, Any>()
            // Switching to rawHashMap on the first key makes it the root. For MDVR, IAP, BSDC it
            // becomes {"MDVR":{"IAP":{"BSDC":"?"}}}, while targetHashMap remains an empty starting
            // value.
            if (index == 0) {
               tmpHashMap = rawHashMap
            }
            tmpHashMap[value] = childHashMap
            tmpHashMap = childHashMap
         }
      }

      val content = HashMap<String, Any>()
      content["OPERATION"] = "GET"
      content["MODULE"] = "CONFIGMODEL"
      content["PARAMETER"] = rawHashMap
      // Produces roughly {"OPERATION":"GET","MODULE":"CONFIGMODEL","PARAMETER":{"MDVR":{...}}};
      // HashMap gives no fixed key order.
      val cmd = Gson().toJson(content)

      val isGetDefaultParam = false
      // Using the single executor from Constant runs config fetches one at a time.
      launch(context = Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
         val mDVRConfig = if (!isGetDefaultParam) {
            generalImpl.getMDVRConfig(cmd)
         } else {
            generalImpl.getMDVRDefaultConfig(cmd)
         }
         val responseData = mDVRConfig.responseStr
         try {
            // An empty reply returns without posting anything, so observers see no change.
            if (TextUtils.isEmpty(responseData)) return@launch
            val data = JSONObject(responseData)
            var resultObject = data

            // resultType decides how the value under the last key is read. As a List, it is parsed
            // from a JSONArray by Gson.
            val resultType: Class<*> = List::class.java

            // "MDVR" and "IAP" descend into nested objects, and a missing one ends the walk
            // silently. Only "BSDC", the last key, is parsed.
            loop@ for ((index, name) in parmaArray.withIndex()) {
               when {
                  index != parmaArray.size - 1 -> when {
                        resultObject.has(name) -> resultObject = resultObject.getJSONObject(name)
                        else -> break@loop
                     }

                  resultType == List::class.java || resultType == ArrayList::class.java -> {
                     val jsonArr = resultObject.getJSONArray(name)
                     val type = object : TypeToken<List<BSDEntity>>() {}.type
                     val targetArray = Gson().fromJson<List<BSDEntity>>(jsonArr.toString(), type)
                     mBSDEntityList = targetArray
                     // With a list of two entries, direction 2 reaches here and posts a force-quit
                     // event carrying the NOT_SUPPORT_FUNCTION message instead of a value.
                     if (bsdDirection >= mBSDEntityList.size) {
                        val messageEvent = MessageEvent.BSDmessage()
                        messageEvent.isForceQuit = true
                        messageEvent.alterStringResId = ErrorCode.parseCode(ErrorCode.NOT_SUPPORT_FUNCTION.code)
                        EventBus.getDefault().post(messageEvent)
                     } else {
                        // postValue is used because this runs on the executor thread, not the main
                        // thread.
                        livedata_getBsdData.postValue(mBSDEntityList[bsdDirection])
                     }
                  }

                  resultType == Integer::class.java || resultType == java.lang.Long::class.java ||
                        resultType == java.lang.Double::class.java || resultType == java.lang.Boolean::class.java ||
                                                                       resultType == String::class.java -> {
                     val targetObject: List<BSDEntity> = resultObject[name] as List<BSDEntity>
                     mBSDEntityList = targetObject
                     if (bsdDirection >= mBSDEntityList.size) {
                        val messageEvent = MessageEvent.BSDmessage()
                        messageEvent.isForceQuit = true
                        messageEvent.alterStringResId = ErrorCode.parseCode(ErrorCode.NOT_SUPPORT_FUNCTION.code)
                        EventBus.getDefault().post(messageEvent)
                     } else {
                        livedata_getBsdData.postValue(mBSDEntityList[bsdDirection])
                     }
                  }

                  else -> {
                     val jsonObject = resultObject.getJSONObject(name)
                     val targetList = Gson().fromJson(jsonObject.toString(), resultType) as List<BSDEntity>
                     mBSDEntityList = targetList
                     if (bsdDirection >= mBSDEntityList.size) {
                        val messageEvent = MessageEvent.BSDmessage()
                        messageEvent.isForceQuit = true
                        messageEvent.alterStringResId = ErrorCode.parseCode(ErrorCode.NOT_SUPPORT_FUNCTION.code)
                        EventBus.getDefault().post(messageEvent)
                     } else {
                        livedata_getBsdData.postValue(mBSDEntityList[bsdDirection])
                     }
                  }
               }
            }
         } catch (e: Exception) {
            // A missing or non-array final key lands here, and nothing is posted to the LiveData.
            ExceptionHandler.handle(e)
            ExceptionHandler.handle(e)
         }
      }

   }


   /**
    * Updates the cross point of one cached entry, then saves the whole list.
    */
   fun saveBSDArray(direction: Int, crossPointX: Int, crossPointY: Int) {
      if (mBSDEntityList.isEmpty() || direction >= mBSDEntityList.size) {
         livedata_saveBsdData.postValue(-1)
      } else {
         // The cache is changed before setConfig runs, so it keeps the new values whatever the
         // callback reports.
         mBSDEntityList[direction].crossPointX = crossPointX
         mBSDEntityList[direction].crossPointY = crossPointY
         // Every direction's entry is written back under the same key, so the others are saved as
         // currently cached.
         setConfig("MDVR-IAP-BSDC", mBSDEntityList) {
            livedata_saveBsdData.postValue(it)
         }
      }
   }

   /**
    * Works like saveBSDArray, but sets height and distence2CarHead and reports through
    * livedata_saveBsdHeight.
    */
   fun saveBSDHeight(direction: Int, height: Int, distanceToCarHead: Int) {
      if (mBSDEntityList.isEmpty() || direction >= mBSDEntityList.size) {
         livedata_saveBsdHeight.postValue(-1)
      } else {
         mBSDEntityList[direction].bsdHeight = height
         mBSDEntityList[direction].distence2CarHead = distanceToCarHead
         setConfig("MDVR-IAP-BSDC", mBSDEntityList) {
            livedata_saveBsdHeight.postValue(it)
         }
      }
   }
}
