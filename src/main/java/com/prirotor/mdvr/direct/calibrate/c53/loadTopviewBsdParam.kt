/*
 * Fetches the current or default MDVR configuration for a command and follows a key path to a JSON
 * array of top-view BSD entries. It caches the whole parsed list on the view model and posts the
 * entry for the current direction. Every key but the last must name a nested object, and the last
 * names the array. Empty data or a missing key returns without posting. A thrown exception instead
 * posts null to the error LiveData.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.common.STResponseData
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity
import com.prirotor.mdvr.direct.common.Constant
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import org.json.JSONObject

fun loadTopviewBsdParam(
    model: BaseViewModel,
    isGetDefaultParam: Boolean,
    cmd: Ref.ObjectRef<String>,
    parmaArray: Ref.ObjectRef<List<String>>,
    viewModel: C53BsdCalibrationViewModel
) {
    val response: STResponseData =
        if (!isGetDefaultParam) {
            model.generalImpl.getMDVRConfig(cmd.element)
        } else {
            model.generalImpl.getMDVRDefaultConfig(cmd.element)
        }
    val data = response.responseStr
    try {
        // A null or empty response ends the call, and cachedTopviewBsdArraylist keeps its previous
        // value.
        if (TextUtils.isEmpty(data)) return
        var jsonObject = JSONObject(data)
        // For a path such as ["a", "b", "c"], the loop descends into a and then b, and c must hold
        // the array.
        for ((index, value) in parmaArray.element.withIndex()) {
            if (index != parmaArray.element.size - 1) {
                if (jsonObject.has(value)) {
                    jsonObject = jsonObject.getJSONObject(value)
                } else {
                    return
                }
            } else {
                // Since ArrayList aliases java.util.ArrayList, this comparison is true and the
                // JSON array is parsed here.
                if (ArrayList::class.java == MutableList::class.java || ArrayList::class.java == java.util.ArrayList::class.java) {
//                    而且其类型不是Entity类
                    val arrayObject = jsonObject.getJSONArray(value)
                    // The named C53TopviewBsdTypeToken subclass carries
                    // ArrayList<C53TopBSDEntity>, so Gson creates entity objects instead of maps.
                    val typeToken: TypeToken<ArrayList<C53TopBSDEntity>> = C53TopviewBsdTypeToken()
                    val listType: Type = typeToken.type

                    val list: ArrayList<C53TopBSDEntity> = Gson().fromJson(arrayObject.toString(), listType)
                    Log.e("TAG", "getTopviewBsdParam: " + list.toString())
                    // The full list is cached before the direction check, so it is stored even
                    // when no entry gets posted.
                    viewModel.cachedTopviewBsdArraylist = list
                    // Only directions 0 and 1 post an entry, and any other value posts nothing.
                    // With a one-element list and direction 1, list[1] throws
                    // IndexOutOfBoundsException, which the catch handles.
                    if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION==0){
                        viewModel.livedata_getTopviewBsdParam.postValue(list[0])
                    }else if(Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION==1){
                        viewModel.livedata_getTopviewBsdParam.postValue(list[1])
                    }
                } else if (ArrayList::class.java == Int::class.javaObjectType
                    || ArrayList::class.java == Long::class.javaObjectType
                    || ArrayList::class.java == Double::class.javaObjectType
                    || ArrayList::class.java == Boolean::class.javaObjectType
                    || ArrayList::class.java == String::class.java
                ) {
                    val list: ArrayList<C53TopBSDEntity> = jsonObject.get(value) as ArrayList<C53TopBSDEntity>
                    Log.e("TAG", "getTopviewBsdParam: " + list.toString())
                    viewModel.cachedTopviewBsdArraylist = list
                    if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION==0){
                        viewModel.livedata_getTopviewBsdParam.postValue(list[0])
                    }else if(Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION==1){
                        viewModel.livedata_getTopviewBsdParam.postValue(list[1])
                    }
                } else {
//                    如果是bsd实体类
                    val item = jsonObject.getJSONObject(value)
                    val list: ArrayList<C53TopBSDEntity> =
                        Gson().fromJson(item.toString(), ArrayList::class.java) as ArrayList<C53TopBSDEntity>
                    Log.e("TAG", "getTopviewBsdParam: " + list.toString())
                    viewModel.cachedTopviewBsdArraylist = list
                    if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION==0){
                        viewModel.livedata_getTopviewBsdParam.postValue(list[0])
                    }else if(Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION==1){
                        viewModel.livedata_getTopviewBsdParam.postValue(list[1])
                    }
                }
            }
        }
    } catch (e: Exception) {
        ExceptionHandler.handle(e)

        Log.e("TAG", "getTopviewBsdParam: " + e.message)
        ExceptionHandler.handle(e)
        // Posting null signals failure to observers of livedata_error. The early returns above
        // skip this, so they stay silent.
        viewModel.livedata_error.postValue(null)
    }
}
