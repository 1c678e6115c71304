/*
 * Holds blind-spot (BSD) calibration state for side-view and top-view zones and reads and writes
 * it in the device config by dash-separated key paths such as MDVR-IAP-BSDC and MDVR-IAP-BSDT.
 * Each getter splits its key on '-', turns the parts into a JSON GET command with configCommand,
 * and launches a loader on the config executor, passing it the view model, the command and the key
 * path. The setters work on the cached zone lists: with fewer than two cached entries they post
 * -1, otherwise they change one entry and write the whole list back through setConfig, posting its
 * result code. The preset-point getters first snap the install height to a multiple of ten within
 * 200 to 340.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.arch.lifecycle.MutableLiveData
import android.support.annotation.Nullable
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBSDEntity
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import com.prirotor.mdvr.direct.common.Constant
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Delegating CoroutineScope to MainScope gives launch its scope, but every launch below swaps in
 * the dispatcher wrapped from Constant.mSingleExecutorServiceToGetConfig, so the config reads run
 * on that executor.
 */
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
        // The split gives the three parts MDVR, IAP and BSDC; the same list is both encoded into
        // the GET command and handed to the loader as the key path.
        val parmaArray = "MDVR-IAP-BSDC".split("-")
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // The flag is false here, while the default fetchers below pass true.
            getSideBsdParamConfig(this@C53BsdCalibrationViewModel, false,
                    Ref.ObjectRef<String>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<List<String>>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel)
        }
    }
    /**
     * The zone list is kept in order, so position i is the bsdIndex the setters take. It starts
     * empty, so both side setters post -1 until it holds at least two zones.
     */
    var cachedSideBsdArraylist :ArrayList<C53SideBSDEntity> = ArrayList<C53SideBSDEntity>()
    /**
     * 此处采用顺序存储
     * @param bsdIndex 盲区index
     * @param topViewBsdDotEntity 盲区对象 更改之后的对象
     */
    val livedata_setSideBsdParamResult = MutableLiveData<Int>()
    fun setSideBsdParam(bsdIndex:Int, topViewBsdDotEntity: C53SideBSDEntity) {
        val size = cachedSideBsdArraylist.size
        // The cache is filled by getSideBsdParam, so setting before it has loaded always
        // reports -1.
        if (size < 2) {
            livedata_setSideBsdParamResult.postValue(-1)
            return
        }
        // Removing and then inserting at the same index replaces one zone and keeps the size and
        // order. For example, with three zones and bsdIndex 1, zones 0 and 2 stay as they were. A
        // bsdIndex outside 0 until size makes removeAt throw IndexOutOfBoundsException.
        cachedSideBsdArraylist.removeAt(bsdIndex)
        cachedSideBsdArraylist.add(bsdIndex, topViewBsdDotEntity)
        // The whole list is written under the key, not just the changed zone, and the integer the
        // callback receives is posted. Observers therefore see either -1 from the guard or this
        // code.
        setConfig("MDVR-IAP-BSDC", cachedSideBsdArraylist){ it1 -> livedata_setSideBsdParamResult.postValue(it1) }
    }

    fun getSideBsdDefault() {
        // The list is made mutable because the default fetcher takes a MutableList Ref; the
        // fetcher is built and load() is called inside the launched coroutine.
        val parmaArray = "MDVR-IAP-BSDC".split("-").toMutableList()
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            C53SideBsdDefaultFetcher(this@C53BsdCalibrationViewModel, true,
                    Ref.ObjectRef<String>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<MutableList<String>>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel).load()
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
        // Same precondition as setSideBsdParam: getSideBsdParam must have loaded first.
        if (size < 2) {
            livedata_setSideBsdHeightParamResult.postValue(-1)
            return
        }
        // This edits the cached entity in place, so the cache holds the new height even before
        // setConfig answers; an out-of-range bsdIndex throws here.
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
        val parmaArray = "MDVR-IAP-BSDT".split("-")
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            loadTopviewBsdParam(this@C53BsdCalibrationViewModel, false,
                    Ref.ObjectRef<String>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<List<String>>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel)
        }
    }

    fun getTopC53PresetPointParam(installHeight: Int) {
        // 安装高度按10取整，并限制在200~340之间
        var targetHeight = installHeight.div(10).times(10)
        if (targetHeight <= 200)
            targetHeight = 200
        if (targetHeight.toInt() >= 340)
            targetHeight = 340
        val parmaArray = "MDVR-IAP-BSDTH".split("-")
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // The snapped height reaches the loader in an IntRef, next to the command for the
            // MDVR-IAP-BSDTH key.
            loadTopC53PresetPointParam(this@C53BsdCalibrationViewModel, false,
                    Ref.ObjectRef<String>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<List<String>>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel,
                    Ref.IntRef().apply { element = targetHeight })
        }
    }

    fun getSideC53PresetPointParam(installHeight: Int) {
        // 安装高度按10取整，并限制在200~340之间
        var targetHeight = installHeight.div(10).times(10)
        if (targetHeight <= 200)
            targetHeight = 200
        if (targetHeight.toInt() >= 340)
            targetHeight = 340
        val parmaArray = "MDVR-IAP-BSDCH".split("-")
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            getSideC53PresetPointParamConfig(this@C53BsdCalibrationViewModel, false,
                    Ref.ObjectRef<String>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<List<String>>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel,
                    Ref.IntRef().apply { element = targetHeight })
        }
    }
    val livedata_getPresetParamResult = MutableLiveData<List<PointEntity>>()

    /**
     * 此处采用顺序存储
     * @param bsdIndex 盲区index
     * @param topViewBsdDotEntity 盲区对象 更改之后的对象
     */
    val livedata_setTopviewBsdParamResult = MutableLiveData<Int>()
    /**
     * This holds the top-view zones in the same order-based layout as the side cache, and it also
     * starts empty.
     */
    var cachedTopviewBsdArraylist :ArrayList<C53TopBSDEntity> = ArrayList<C53TopBSDEntity>()
    fun setTopviewBsdParam(bsdIndex:Int,topViewBsdDotEntity: C53TopBSDEntity) {
        val size = cachedTopviewBsdArraylist.size
        // The cache is filled by getTopviewBsdParam; until then this reports -1.
        if (size < 2) {
            livedata_setTopviewBsdParamResult.postValue(-1)
            return
        }
        // This uses the same remove-then-insert replacement as the side list, so bsdIndex must be
        // within 0 until size.
        cachedTopviewBsdArraylist.removeAt(bsdIndex)
        cachedTopviewBsdArraylist.add(bsdIndex, topViewBsdDotEntity)
        setConfig("MDVR-IAP-BSDT", cachedTopviewBsdArraylist){ it1 -> livedata_setTopviewBsdParamResult.postValue(it1) }
    }

    fun getBsdTopviewDefault() {
        val parmaArray = "MDVR-IAP-BSDT".split("-").toMutableList()
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            C53TopviewBsdDefaultFetcher(this@C53BsdCalibrationViewModel, true,
                    Ref.ObjectRef<String>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<MutableList<String>>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel).load()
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
        // Requires getTopviewBsdParam to have loaded at least two zones.
        if (size < 2) {
            livedata_setTopviewBsdHeightParamResult.postValue(-1)
            return
        }
        // This mutates the cached top-view entity in place before the whole list is written back
        // under MDVR-IAP-BSDT.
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
        // The MDVR-MAIN block is read, and the requested CalibrationUse is passed to the loader
        // along with nullable Refs.
        val parmaArray: MutableList<String> = "MDVR-MAIN".split("-").toMutableList()
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            getUseChannelConfig(this@C53BsdCalibrationViewModel, false,
                    Ref.ObjectRef<String?>().apply { element = configCommand(parmaArray) },
                    Ref.ObjectRef<MutableList<String>?>().apply { element = parmaArray }, this@C53BsdCalibrationViewModel, use)
        }
    }

    /**
     * The GET command the config readers send for the key path, e.g. "A-B" becomes
     * {"OPERATION":"GET","MODULE":"CONFIGMODEL","PARAMETER":{"A":{"B":"?"}}}, as BaseViewModel.getConfig builds it.
     */
    private fun configCommand(parmaArray: List<String>): String {
        var leaf: Any = "?"
        // The map is built from the last key outward. For MDVR, IAP and BSDC the loop gives
        // {BSDC:?}, then {IAP:{BSDC:?}}, then {MDVR:{IAP:{BSDC:?}}}. With an empty list, PARAMETER
        // stays the bare string "?".
        for (s in parmaArray.asReversed()) {
            leaf = hashMapOf(s to leaf)
        }
        val get = HashMap<String, Any>().apply {
            put("OPERATION", "GET")
            put("MODULE", "CONFIGMODEL")
            put("PARAMETER", leaf)
        }
        // A new Gson instance is made on each call, and the nested HashMaps are serialized as
        // nested JSON objects.
        return Gson().toJson(get)
    }
}
