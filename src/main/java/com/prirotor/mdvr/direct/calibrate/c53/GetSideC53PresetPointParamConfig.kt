/*
 * Looks up the preset point parameters that match an install height for the current side
 * direction, reading either the live or the default MDVR config. The request, JSON parsing,
 * descent through the objects named by parmaArray and Gson decoding of the last key's array all
 * follow getSideBsdParamConfig. The list entry at index Constant.C53_BSD_CURRENT_DIRECTION is then
 * searched for parameter sets whose installHeight equals roundedNumber.element. Each match is
 * posted to livedata_getPresetParamResult. Unlike getSideBsdParamConfig, a failure here posts no
 * error value.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.symetia.common.STResponseData
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.side.PresetPointSideEntity
import com.prirotor.mdvr.direct.common.Constant

import kotlin.jvm.internal.Ref

import org.json.JSONObject

suspend fun getSideC53PresetPointParamConfig(
    baseViewModel: BaseViewModel,
    isGetDefaultParam: Boolean,
    cmd: Ref.ObjectRef<String>,
    parmaArray: Ref.ObjectRef<List<String>>,
    viewModel: C53BsdCalibrationViewModel,
    roundedNumber: Ref.IntRef
) {

                val isGetDefaultParam = isGetDefaultParam
                var stResponseData: STResponseData
                stResponseData = if (!isGetDefaultParam) {
                    baseViewModel.generalImpl.getMDVRConfig(cmd.element)
                } else {
                    baseViewModel.generalImpl.getMDVRDefaultConfig(cmd.element)
                }
                // A null reply skips everything, and an empty one returns below without posting.
                stResponseData.responseStr?.let { result ->

                    try {
                        if (TextUtils.isEmpty(result)) {
                            return
                        }
                        var jsonObj: JSONObject? = JSONObject(result)
                        parmaArray.element.forEachIndexed { index, param ->
                            if (index != parmaArray.element.size - 1) {
                                if (jsonObj!!.has(param)) {
                                    jsonObj = jsonObj!!.getJSONObject(param)
                                } else {
                                    // The inline lambdas let this return end the whole function
                                    // when a path key is absent, so the caller gets no result and
                                    // no error.
                                    return
                                }
                            } else {
                                //以下是配置的param部分的值
                                if (ArrayList::class.java == List::class.java || ArrayList::class.java == ArrayList::class.java) {
                                    val jsonArray = jsonObj!!.getJSONArray(param)
                                    val treeNodeList = Gson().fromJson<ArrayList<*>>(
                                        jsonArray.toString(),
                                        GetSideC53PresetPointParamTypeToken().type
                                    )

                                    // The direction value is used directly as the list index, so
                                    // an out-of-range value throws and is caught below. The cast
                                    // holds because the TypeToken made Gson build
                                    // PresetPointSideEntity elements.
                                    val directionPresetPointEntity = (treeNodeList.get(Constant.C53_BSD_CURRENT_DIRECTION)) as PresetPointSideEntity
                                    // Every entry with a matching height posts its
                                    // mPresetPointSideEntity, in list order. For roundedNumber 3
                                    // and heights 2, 3, 4, only the second entry is posted, and if
                                    // none match, nothing is posted. If several match, observers
                                    // may see only the last, since postValue keeps just the newest
                                    // pending value.
                                    directionPresetPointEntity.mPresetPointSideParamEntity.forEach { presetPointSideParamEntity ->
                                        if (presetPointSideParamEntity.installHeight == roundedNumber.element){
                                            viewModel.livedata_getPresetParamResult.postValue(presetPointSideParamEntity.mPresetPointSideEntity)
                                        }
                                    }

                                } else if (ArrayList::class.java == java.lang.Integer::class.java
                                    || ArrayList::class.java == java.lang.Long::class.java
                                    || ArrayList::class.java == java.lang.Double::class.java
                                    || ArrayList::class.java == java.lang.Boolean::class.java
                                    || ArrayList::class.java == String::class.java
                                ) {
                                    val oneTreeNode = jsonObj!!.get(param) as ArrayList<*>
                                    val directionPresetPointEntity = (oneTreeNode.get(Constant.C53_BSD_CURRENT_DIRECTION)) as PresetPointSideEntity
                                    directionPresetPointEntity.mPresetPointSideParamEntity.forEach { presetPointSideParamEntity ->
                                        if (presetPointSideParamEntity.installHeight == roundedNumber.element){
                                            viewModel.livedata_getPresetParamResult.postValue(presetPointSideParamEntity.mPresetPointSideEntity)
                                        }
                                    }

                                } else {
                                    val oneTreeNode =
                                        Gson().fromJson(
                                            jsonObj!!.getJSONObject(param).toString(),
                                            ArrayList::class.java
                                        ) as ArrayList<*>
                                    val directionPresetPointEntity = (oneTreeNode.get(Constant.C53_BSD_CURRENT_DIRECTION)) as PresetPointSideEntity
                                    directionPresetPointEntity.mPresetPointSideParamEntity.forEach { presetPointSideParamEntity ->
                                        if (presetPointSideParamEntity.installHeight == roundedNumber.element){
                                            viewModel.livedata_getPresetParamResult.postValue(presetPointSideParamEntity.mPresetPointSideEntity)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures are only handled and logged, and livedata_error is not touched,
                        // so observers simply see no new preset result.
                        ExceptionHandler.handle(e)
                        Log.e("TAG", "getPresentBsdParam: ${e.message}")
                        ExceptionHandler.handle(e)
                    }
                }
            }
