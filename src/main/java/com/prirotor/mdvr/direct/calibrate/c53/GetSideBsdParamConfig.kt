/*
 * Fetches the side BSD parameter list from the MDVR config, either the live values or the
 * defaults, and hands the entry for the current direction to the calibration view model. It sends
 * cmd.element through the generalImpl of the base view model and parses the reply as JSON. It then
 * walks down the nested objects named by parmaArray and decodes the array at the last key with
 * Gson. The decoded list is cached on the view model before one item is posted, so the cache is
 * updated even if picking the item then throws.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.symetia.common.STResponseData
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBSDEntity
import com.prirotor.mdvr.direct.common.Constant

import kotlin.jvm.internal.Ref

import org.json.JSONObject

suspend fun getSideBsdParamConfig(
    baseViewModel: BaseViewModel,
    isGetDefaultParam: Boolean,
    cmd: Ref.ObjectRef<String>,
    parmaArray: Ref.ObjectRef<List<String>>,
    viewModel: C53BsdCalibrationViewModel
) {
    val isGetDefaultParam = isGetDefaultParam
    var stResponseData: STResponseData
    // isGetDefaultParam chooses the default-config query over the live one; both send the same
    // cmd.element.
    stResponseData = if (!isGetDefaultParam) {
        baseViewModel.generalImpl.getMDVRConfig(cmd.element)
    } else {
        baseViewModel.generalImpl.getMDVRDefaultConfig(cmd.element)
    }
    // A null responseStr skips the whole block, so nothing is posted, not even an error.
    stResponseData.responseStr?.let { result ->

        try {
            if (TextUtils.isEmpty(result)) {
                // Because let and forEachIndexed are inline, this return and the one below leave
                // getSideBsdParamConfig itself, ending quietly with no value and no error posted.
                return
            }
            var jsonObj: JSONObject? = JSONObject(result)
            // Every key but the last names a nested object to step into, and the last key names
            // the array. For parmaArray [a, b, c] the walk reads root.a, then a.b, then the array
            // c. With one key the array is read from the root, and an empty list does nothing.
            parmaArray.element.forEachIndexed { index, param ->
                if (index != parmaArray.element.size - 1) {
                    if (jsonObj!!.has(param)) {
                        jsonObj = jsonObj!!.getJSONObject(param)
                    } else {
                        return
                    }
                } else {
                    //以下是配置的param部分的值
                    if (ArrayList::class.java == List::class.java || ArrayList::class.java == ArrayList::class.java) {
                        // getJSONArray throws if the last key is missing or is not an array, which
                        // lands in the catch below. The TypeToken keeps the element type, so Gson
                        // builds C53SideBSDEntity objects.
                        val jsonArray = jsonObj!!.getJSONArray(param)
                        val treeNodeList = Gson().fromJson<ArrayList<C53SideBSDEntity>>(
                            jsonArray.toString(),
                            GetSideBsdParamTypeToken().type
                        )
                        Log.e("TAG", "getSideBsdParam: $treeNodeList")
                        viewModel.cachedSideBsdArraylist = treeNodeList
                        // Direction 0 posts the first entry and 1 the second, and any other value
                        // posts nothing. With a one-item list and direction 1, get(1) throws and
                        // the catch posts the error instead.
                        when(Constant.C53_BSD_CURRENT_DIRECTION){
                            0->{
                                viewModel.livedata_getSideBsdParam.postValue(treeNodeList.get(0))
                            }
                            1->{
                                viewModel.livedata_getSideBsdParam.postValue(treeNodeList.get(1))
                            }
                        }
                    } else if (ArrayList::class.java == java.lang.Integer::class.java
                        || ArrayList::class.java == java.lang.Long::class.java
                        || ArrayList::class.java == java.lang.Double::class.java
                        || ArrayList::class.java == java.lang.Boolean::class.java
                        || ArrayList::class.java == String::class.java
                    ) {
                        val oneTreeNode = jsonObj!!.get(param) as ArrayList<C53SideBSDEntity>
                        Log.e("TAG", "getSideBsdParam: $oneTreeNode")
                        viewModel.cachedSideBsdArraylist = oneTreeNode
                        when(Constant.C53_BSD_CURRENT_DIRECTION){
                            0->{
                                viewModel.livedata_getSideBsdParam.postValue(oneTreeNode.get(0))
                            }
                            1->{
                                viewModel.livedata_getSideBsdParam.postValue(oneTreeNode.get(1))
                            }
                        }
                    } else {
                        val oneTreeNode =
                            Gson().fromJson(
                                jsonObj!!.getJSONObject(param).toString(),
                                ArrayList::class.java
                            ) as ArrayList<C53SideBSDEntity>
                        Log.e("TAG", "getSideBsdParam: $oneTreeNode")
                        viewModel.cachedSideBsdArraylist = oneTreeNode
                        when(Constant.C53_BSD_CURRENT_DIRECTION){
                            0->{
                                viewModel.livedata_getSideBsdParam.postValue(oneTreeNode.get(0))
                            }
                            1->{
                                viewModel.livedata_getSideBsdParam.postValue(oneTreeNode.get(1))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse, index or cast failure is handled, logged and reported by posting null to
            // livedata_error, which is this function's only failure signal.
            ExceptionHandler.handle(e)
            Log.e("TAG", "getSideBsdParam: $e")
            ExceptionHandler.handle(e)
            viewModel.livedata_error.postValue(null)
        }

    }
}
