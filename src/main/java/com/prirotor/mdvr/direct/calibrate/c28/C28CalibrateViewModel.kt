/*
 * Loads, edits and saves per-channel lists of C28Dot points through the base class's getConfig and
 * setConfig, and reports each outcome through LiveData fields for an observer. getC28Param caches
 * the whole multi-channel list and posts one channel's dots. setC28Param writes back into that
 * cache, so it depends on an earlier successful load. Defaults come either from a separate config
 * key or from a fixed five-point list.
 */
package com.prirotor.mdvr.direct.calibrate.c28

import android.arch.lifecycle.MutableLiveData
import com.prirotor.mdvr.direct.BaseViewModel

class C28CalibrateViewModel : BaseViewModel() {
    val livedata_c28Param = MutableLiveData<List<C28Dot>>()
    val livedata_setParamResult = MutableLiveData<Int>()
    val livedata_getDefaultParam = MutableLiveData<List<C28Dot>>()
    val livedata_error = MutableLiveData<Int>()
    var c28MultiChannelParamList =
        arrayListOf<C28DotListEntity>()

    fun getC28Param(channel: Int) {
        // Replaces the whole cache, not just one channel, so later saves send every channel loaded
        // here.
        getConfig<List<C28DotListEntity>>("MDVR-IAP-PNTC", isGetDefaultParam = false, blockOnResult = {
            c28MultiChannelParamList = it as ArrayList<C28DotListEntity>
            livedata_c28Param.postValue(it[channel].dotList)
        }, blockOnError = {
            livedata_error.postValue(null)
        })
    }

    fun setC28Param(list: List<C28Dot>, channel: Int) {
        // Requires a prior successful getC28Param, otherwise an error is posted; the edited
        // channel's dots replace the cached entry before the full list is sent.
        if (channel !in c28MultiChannelParamList.indices) {
            livedata_error.postValue(null)
            return
        }
        c28MultiChannelParamList[channel].dotList = list as ArrayList<C28Dot>
        setConfig("MDVR-IAP-PNTC", c28MultiChannelParamList) {
            livedata_setParamResult.postValue(it)
        }
    }

    fun getDefault() {
        getConfig<List<C28Dot>>("MDVR-IAP-PNT", isGetDefaultParam = true, blockOnResult = {
            livedata_getDefaultParam.postValue(it)
        }, blockOnError = {
            livedata_error.postValue(null)
        })
    }

    /**
     * Posts to the same LiveData as getDefault, so observers cannot tell which source supplied the
     * five points.
     */
    fun getDefaultFixed() {
        val debugParameter: ArrayList<C28Dot> = arrayListOf()
        debugParameter.add(C28Dot(325, 260))
        debugParameter.add(C28Dot(997, 198))
        debugParameter.add(C28Dot(1682, 198))
        debugParameter.add(C28Dot(1888, 881))
        debugParameter.add(C28Dot(72, 877))
        livedata_getDefaultParam.postValue(debugParameter)
    }

}
