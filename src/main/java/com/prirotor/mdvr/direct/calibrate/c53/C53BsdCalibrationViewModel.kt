package com.prirotor.mdvr.direct.calibrate.c53

import android.arch.lifecycle.MutableLiveData
import android.support.annotation.Nullable
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBSDEntity
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class C53BsdCalibrationViewModel:BaseViewModel(),CoroutineScope by MainScope(){
    /**
     *--------------------------------------------侧视盲区S------------------------------------------
     *
     * 此处CONFIG 数据以缓存在HashMap Key值为MDVR-IAP-BSDC Map<String, Any>? = ArrayList<Map<String, Any>
     * 主动需要调用一次getSideBsdParam
     */
    val livedata_getSideBsdParam = MutableLiveData<C53SideBSDEntity>()
    val livedata_error = MutableLiveData<Nullable>()
    fun getSideBsdParam() {
        getConfig("MDVR-IAP-BSDC") { body ->
            body?.entries?.firstOrNull()?.let {
                var arrayStringList = it.value as ArrayList<String>
                //当 getConfig never called, 还未缓存数据时，
                if (!getIsValueCached()){
                    //仅仅用做缓存数据用
                    getIsValueCached()
                    cacheConfig("MDVR-IAP-BSDC", arrayStringList)
                    return@getConfig
                }
                // A list with fewer than two entries is ignored silently, with neither a value nor
                // an error posted.
                if (arrayStringList.size < 2)
                    return@getConfig
                livedata_getSideBsdParam.postValue(C53SideBSDEntity().fromValue(arrayStringList[0]))
            }?: livedata_error.postValue(null)
        }
    }
    var cachedSideBsdArraylist :ArrayList<C53SideBSDEntity> = ArrayList<C53SideBSDEntity>()
    /**
     * 此处采用顺序存储
     * @param bsdIndex 盲区index
     * @param topViewBsdDotEntity 盲区对象 更改之后的对象
     */
    val livedata_setSideBsdParamResult = MutableLiveData<Int>()
    fun setSideBsdParam(bsdIndex:Int, topViewBsdDotEntity: C53SideBSDEntity) {
        val size = cachedSideBsdArraylist.size
        // The cache is filled only by getSideBsdDefault, so setting before defaults are loaded
        // always reports -1.
        if (size < 2) {
            livedata_setSideBsdParamResult.postValue(-1)
            return
        }
        // Replaces the entry in place so the other zones keep their positions; an index outside
        // the list throws.
        cachedSideBsdArraylist.removeAt(bsdIndex)
        cachedSideBsdArraylist.add(bsdIndex, topViewBsdDotEntity)
        // The whole list is written back, not just the changed zone, since the config is stored in
        // order.
        setConfig("MDVR-IAP-BSDC", cachedSideBsdArraylist){ it1 -> livedata_setSideBsdParamResult.postValue(it1) }
    }

    fun getSideBsdDefault() {
        // The true argument requests default values; these, not the current config, seed
        // cachedSideBsdArraylist.
        getConfig("MDVR-IAP-BSDC", true) { body ->
            val mapListener = body?.entries?.iterator()
            while (mapListener?.hasNext() == true) {
                // Every entry is processed and each overwrites the cache, so the last entry in the
                // map wins.
                val arrayStringList = mapListener.next().value as ArrayList<String>
                if (arrayStringList.size < 2)
                    return@getConfig
                val arrayList:ArrayList<C53SideBSDEntity> = ArrayList()
                for (items in arrayStringList){
                    // The non-null assertion throws if any item fails to parse.
                    arrayList.add((C53SideBSDEntity().fromValue(items)!!))
                }
                cachedSideBsdArraylist = arrayList
                livedata_getSideBsdDefaultParam.postValue(C53SideBSDEntity().fromValue(arrayStringList[0]))
            }
        }
    }
    val livedata_getSideBsdDefaultParam = MutableLiveData<C53SideBSDEntity>()
    /**
     * its support for setting seeing blind zone height,
     * @param bsdIndex 盲区index
     * @param height 盲区对应高度
     *
     */
    fun setSideBsdHeight(bsdIndex: Int, height:Int) {
        val size = cachedSideBsdArraylist.size
        // Same precondition as setSideBsdParam: defaults must be loaded first.
        if (size < 2) {
            livedata_setSideBsdHeightParamResult.postValue(-1)
            return
        }
        // Mutates the cached entity directly, so the change persists in the cache even if
        // setConfig fails.
        cachedSideBsdArraylist[bsdIndex].run {
            bsdHeight = height
        }
        setConfig("MDVR-IAP-BSDC", cachedSideBsdArraylist){ it1 -> livedata_setSideBsdHeightParamResult.postValue(it1) }
    }
    val livedata_setSideBsdHeightParamResult = MutableLiveData<Int>()

    /**
     *--------------------------------------------俯视盲区S------------------------------------------
     *
     * 此处CONFIG 数据以缓存在HashMap Key值为MDVR-IAP-BSDT Map<String, Any>? = ArrayList<Map<String, Any>
     * 主动需要调用一次getTopviewBsdParam
     */
    val livedata_getTopviewBsdParam = MutableLiveData<C53TopBSDEntity>()
    fun getTopviewBsdParam() {
        getConfig("MDVR-IAP-BSDT") { body ->
            body?.entries?.firstOrNull()?.let {
                var arrayStringList = it.value as ArrayList<String>
                //当 getConfig never called, 还未缓存数据时，
                if (!getIsValueCached()){
                    //仅仅用做缓存数据用
                    getIsValueCached()
                    cacheConfig("MDVR-IAP-BSDT", arrayStringList)
                    return@getConfig
                }
                if (arrayStringList.size < 2)
                    return@getConfig
                livedata_getTopviewBsdParam.postValue(C53TopBSDEntity().fromValue(arrayStringList[0]))
            }?: livedata_error.postValue(null)
        }
    }

    fun getTopC53PresetPointParam(installHeight: Int) {
        // 安装高度按10取整，并限制在200~340之间
        var targetHeight = installHeight.div(10).times(10)
        if (targetHeight <= 200)
            targetHeight = 200
        if (targetHeight.toInt() >= 340)
            targetHeight = 340
        getConfig("MDVR-IAP-BSDTH") { body ->
            (body?.get(targetHeight.toString()) as? ArrayList<String>)?.let { arrayStringList ->
                if (!getIsValueCached()) {
                    //仅仅用做缓存数据用
                    getIsValueCached()
                    cacheConfig("MDVR-IAP-BSDTH", arrayStringList)
                    return@getConfig
                }

                // Both preset queries post to the same LiveData, so an observer cannot tell top
                // from side results.
                livedata_getPresetParamResult.postValue(arrayStringList.map { items ->
                    PointEntity(items)
                })
            } ?: livedata_error.postValue(null)
        }
    }

    fun getSideC53PresetPointParam(installHeight: Int) {
        // 安装高度按10取整，并限制在200~340之间
        var targetHeight = installHeight.div(10).times(10)
        if (targetHeight <= 200)
            targetHeight = 200
        if (targetHeight.toInt() >= 340)
            targetHeight = 340
        getConfig("MDVR-IAP-BSDCH") { body ->
            (body?.get(targetHeight.toString()) as? ArrayList<String>)?.let { arrayStringList ->
                if (!getIsValueCached()) {
                    //仅仅用做缓存数据用
                    getIsValueCached()
                    cacheConfig("MDVR-IAP-BSDCH", arrayStringList)
                    return@getConfig
                }
                livedata_getPresetParamResult.postValue(arrayStringList.map { items ->
                    PointEntity(items)
                })
            } ?: livedata_error.postValue(null)
        }
    }
    val livedata_getPresetParamResult = MutableLiveData<List<PointEntity>>()

    /**
     * 此处采用顺序存储
     * @param bsdIndex 盲区index
     * @param topViewBsdDotEntity 盲区对象 更改之后的对象
     */
    val livedata_setTopviewBsdParamResult = MutableLiveData<Int>()
    var cachedTopviewBsdArraylist :ArrayList<C53TopBSDEntity> = ArrayList<C53TopBSDEntity>()
    fun setTopviewBsdParam(bsdIndex:Int,topViewBsdDotEntity: C53TopBSDEntity) {
        val size = cachedTopviewBsdArraylist.size
        // The cache is filled only by getBsdTopviewDefault; until then this reports -1.
        if (size < 2) {
            livedata_setTopviewBsdParamResult.postValue(-1)
            return
        }
        // Replaces in place to keep ordering; an invalid index throws.
        cachedTopviewBsdArraylist.removeAt(bsdIndex)
        cachedTopviewBsdArraylist.add(bsdIndex, topViewBsdDotEntity)
        setConfig("MDVR-IAP-BSDT", cachedTopviewBsdArraylist){ it1 -> livedata_setTopviewBsdParamResult.postValue(it1) }
    }

    fun getBsdTopviewDefault() {
        // Loads defaults and seeds cachedTopviewBsdArraylist; the last map entry overwrites
        // earlier ones.
        getConfig("MDVR-IAP-BSDT", true) { body ->
            val mapListener = body?.entries?.iterator()
            while (mapListener?.hasNext() == true) {
                val arrayStringList = mapListener.next().value as ArrayList<String>
                if (arrayStringList.size < 2) {
                    return@getConfig
                }
                val arrayList = java.util.ArrayList<C53TopBSDEntity>()
                for (items in arrayStringList) {
                    arrayList.add(C53TopBSDEntity().fromValue(items)!!)
                }
                cachedTopviewBsdArraylist = arrayList
                livedata_getTopviewBsdDefaultParam.postValue(C53TopBSDEntity().fromValue(arrayStringList[0]))
            }
        }
    }
    val livedata_getTopviewBsdDefaultParam = MutableLiveData<C53TopBSDEntity>()

    /**
     * its support for setting seeing blind zone height,
     * @param bsdIndex 盲区index
     * @param height 盲区对应高度
     *
     */
    fun setTopviewBsdHeight(bsdIndex: Int, height:Int) {
        val size = cachedTopviewBsdArraylist.size
        // Requires getBsdTopviewDefault to have loaded at least two zones.
        if (size < 2) {
            livedata_setTopviewBsdHeightParamResult.postValue(-1)
            return
        }
        // Mutates the cached entity directly before writing the whole list back.
        cachedTopviewBsdArraylist[bsdIndex].run {
            bsdHeight = height
        }
        setConfig("MDVR-IAP-BSDT", cachedTopviewBsdArraylist){ it1 -> livedata_setTopviewBsdHeightParamResult.postValue(it1) }
    }
    val livedata_setTopviewBsdHeightParamResult = MutableLiveData<Int>()

    /**
     * 此处获取各自的修正通道数据，
     * @param use 标定用途
     */
    val livedata_gotChannelIndexByUse = MutableLiveData<Int>()
    fun getUseChannel(use: CalibrationUse) {
        getConfig("MDVR-MAIN") { body ->
            body?.entries?.firstOrNull()?.let {
                // The MDVR-MAIN list maps each calibration use to a channel by fixed position
                // constants; a shorter list throws on lookup.
                val arrayList = it.value as ArrayList<Int>
                //当 getConfig never called, 还未缓存数据时，
                if (!getIsValueCached()) {
                    getIsValueCached()
                    //仅仅用做缓存数据用
                    cacheConfig(
                        "MDVR-MAIN",
                        arrayList.map<Int, Int> { i -> i.toInt() }
                    )
                    return@getConfig
                }
                // Posts only after the cache was primed by an earlier call, like the other
                // getters.
                livedata_gotChannelIndexByUse.postValue(when (use) {
                    CalibrationUse.INSTALLHEIGHT -> arrayList[USE_INSTALL_HEIGHT]
                    CalibrationUse.CORRECTHEIGHT ->arrayList[USE_CORRECT_HEIGHT]
                    CalibrationUse.CORRECTANGLE ->  arrayList[USE_CORRECT_ANGLE]
                    CalibrationUse.FAR_SIDEBSD ->  arrayList[USE_FAR_SIDE_BSD]
                    CalibrationUse.NEAR_SIDEBSD ->  arrayList[USE_NEAR_SIDE_BSD]
                    CalibrationUse.BSDTOP ->  arrayList[USE_BSD_TOP]
                    CalibrationUse.BSDSIDE ->  arrayList[USE_BSD_SIDE]
                })
            } ?: livedata_error.postValue(null)
        }
    }
}
