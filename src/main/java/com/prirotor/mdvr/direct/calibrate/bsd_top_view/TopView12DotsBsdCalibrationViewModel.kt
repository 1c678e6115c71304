/*
 * Reads, edits and writes back top-view BSD calibration entries of twelve points each from the
 * device configuration, and passes results to the UI through LiveData. Each operation first asks
 * the login result which platform is in use. On the newer one it uses the "MDVR-IAP-BSDT" path,
 * whose entries hold a flat point list that is mapped to and from TopViewBsdDotEntity. Otherwise
 * it uses "MDVR-PIS-PBT-RDL", whose entries are parsed as TopViewBsdDotEntity directly. getParam
 * and getDefault build a nested GET request, run it on the config executor, walk the JSON reply
 * down the path and post the entry picked by the current direction constant. getParam also caches
 * the whole list, and setParam edits that cache and sends it back.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_top_view

import android.arch.lifecycle.MutableLiveData
import android.support.annotation.Nullable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldetor.video.utils.GlobalDataUtils
import com.symetia.sdk2.ExceptionHandler
import com.prirotor.mdvr.direct.BaseViewModel
import com.prirotor.mdvr.direct.calibrate.c53.PointEntity
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity
import com.prirotor.mdvr.direct.common.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The scope is delegated to MainScope, but every launch here passes the config executor's
 * dispatcher. The request and the JSON parsing therefore run off the main thread, and results
 * reach observers through postValue.
 */
class TopView12DotsBsdCalibrationViewModel : BaseViewModel(),CoroutineScope by MainScope() {

    /**
     * Receives the stored entry for the active direction. It is already a TopViewBsdDotEntity on
     * both platforms.
     */
    val livedata_getParam = MutableLiveData<TopViewBsdDotEntity>()
    /**
     * Works as a signal only: the posted value is always null. It is posted when parsing, casting
     * or indexing throws inside a fetch coroutine. A missing path key in the reply posts nothing
     * here.
     */
    val livedata_error = MutableLiveData<Nullable>()
    /**
     * Filled like livedata_getParam but from the default configuration. getDefault never touches
     * the caches, so a default is saved only if it is later passed into setParam.
     */
    val livedata_getDefaultParam = MutableLiveData<TopViewBsdDotEntity>()
    /**
     * Gets the integer handed to the setConfig callback, or -1 when setParam has no cached list of
     * at least two entries to edit.
     */
    val livedata_setParamResult = MutableLiveData<Int>()
    /**
     * Holds the full entry list from the last older-platform getParam. setParam replaces one
     * element and sends the whole list back.
     */
    var cachedArraylist =  ArrayList<TopViewBsdDotEntity>()
    /**
     * Holds the full entry list from the last newer-platform getParam, in its device form. The
     * entry that is not edited goes back as it was parsed.
     */
    var cachedBSDTArraylist =  ArrayList<C53TopBSDEntity>()

    /**
     * The result arrives later on livedata_getParam or livedata_error, not on return.
     */
    fun getParam(){

        // The platform flag selects both the config path and the element type parsed from the
        // reply. setParam and getDefault make the same choice, so a cache filled on one branch is
        // only used on that branch.
        if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()){

            // A dash-separated key path into the config tree. Each segment becomes one nesting
            // level of the request and of the reply.
            var sequence = "MDVR-IAP-BSDT"
            // Throws IllegalArgumentException if the path has no dash. The loop below attaches its
            // chain to mapData only at index 0 when that index is not the last one.
            require(sequence.contains('-'))
            // Yields ["MDVR","IAP","BSDT"]. The same list is reused inside the coroutine to walk
            // the reply.
            val list = sequence.split('-')
            val mapData = hashMapOf<String, Any>()
            var next = hashMapOf<String, Any>()
            // Builds the nested parameter map. Trace for MDVR-IAP-BSDT: index 0 points next at
            // mapData and adds MDVR → m0. Index 1 adds IAP → m1 inside m0. Index 2 is last and
            // sets BSDT → "?". The result is {MDVR:{IAP:{BSDT:"?"}}}.
            list.forEachIndexed { index, s ->
                val m = hashMapOf<String, Any>()
                if (index == list.size - 1) {
                    next[s] = "?"
                } else {
                    // next switches to mapData only at the first segment, which links the chain to
                    // the root that is sent. The empty map next started with is dropped.
                    if (index == 0)next = mapData
                    next[s] = m
                    next = m
                }
            }
            // The request envelope is a GET on the CONFIGMODEL module, with the nested path as
            // PARAMETER.
            val map = HashMap<String, Any>()
            map["OPERATION"] = "GET"
            map["MODULE"] = "CONFIGMODEL"
            map["PARAMETER"] = mapData
            // Gson serializes the nested HashMaps as nested JSON objects.
            val json = Gson().toJson(map)

            // Runs on the dispatcher made from Constant.mSingleExecutorServiceToGetConfig, off the
            // main thread.
            launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {

                // This call is made on the executor thread. Only the parsing that follows is
                // inside the try. An empty response string ends the coroutine with nothing posted.
                val mdvrConfig = generalImpl.getMDVRConfig(json)
                val responseStr = mdvrConfig.getResponseStr()
                try {
                    if (!TextUtils.isEmpty(responseStr)) {
                        val response = JSONObject(responseStr)
                        var json = response
                        // Walks the reply along the same keys as the request. For MDVR-IAP-BSDT
                        // the reply must look like {"MDVR":{"IAP":{"BSDT":[...]}}}: two descents,
                        // then the value under BSDT is read.
                        list.forEachIndexed { index, s ->
                            if(index != list.size - 1){
                                if (!json.has(s)) {
                                    // Returns from the whole coroutine, not just this iteration. A
                                    // reply without a path key therefore posts neither a value nor
                                    // an error.
                                    return@launch
                                } else {
                                    // getJSONObject throws JSONException if the key holds
                                    // something other than an object. The catch below reports that
                                    // through livedata_error.
                                    json = json.getJSONObject(s)
                                }
                            }else{
                                when {
                                    List::class.java == ArrayList::class.java || ArrayList::class.java == ArrayList::class.java -> {
                                        // Reads the leaf as a JSON array. If the leaf is not an
                                        // array, this throws into the catch.
                                        val ja = json.getJSONArray(s)
                                        // TypeToken keeps the generic element type, so Gson builds
                                        // C53TopBSDEntity objects instead of plain maps.
                                        val type = object : TypeToken<ArrayList<C53TopBSDEntity>>() {}.type
                                        val list: ArrayList<C53TopBSDEntity> = Gson().fromJson(ja.toString(), type)
                                        // The cache is replaced before the direction check, so it
                                        // is refreshed even when no entry gets posted.
                                        cachedBSDTArraylist = list
                                        // Direction 0 posts the first entry and direction 1 the
                                        // second, after mapping its points to lettered dots; any
                                        // other value posts nothing. A list too short for the
                                        // index throws IndexOutOfBoundsException, which is caught
                                        // below.
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getParam.postValue(convertBSDTTopViewToPISTopView(list[0]))
                                            }
                                            1 ->{
                                                livedata_getParam.postValue(convertBSDTTopViewToPISTopView(list[1]))
                                            }
                                        }

                                    }
                                    ArrayList::class.java == Int::class.javaObjectType || ArrayList::class.java == Long::class.javaObjectType || ArrayList::class.java == Double::class.javaObjectType || ArrayList::class.java == Boolean::class.javaObjectType || ArrayList::class.java == String::class.java -> {
                                        var obj: ArrayList<C53TopBSDEntity> = json.get(s) as ArrayList<C53TopBSDEntity>
                                        cachedBSDTArraylist = obj
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getParam.postValue(convertBSDTTopViewToPISTopView(obj[0]))
                                            }
                                            1 ->{
                                                livedata_getParam.postValue(convertBSDTTopViewToPISTopView(obj[1]))
                                            }
                                        }

                                    }
                                    else -> {
                                        val jo = json.getJSONObject(s)
                                        val list: ArrayList<C53TopBSDEntity> = Gson().fromJson(jo.toString(), ArrayList::class.java) as ArrayList<C53TopBSDEntity>
                                        cachedBSDTArraylist = list
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getParam.postValue(convertBSDTTopViewToPISTopView(list[0]))
                                            }
                                            1 ->{
                                                livedata_getParam.postValue(convertBSDTTopViewToPISTopView(list[1]))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ExceptionHandler.handle(e)
                    ExceptionHandler.handle(e)
                    // Observers only learn that the fetch failed; the exception itself goes to
                    // ExceptionHandler.
                    livedata_error.postValue(null)
                }
            }

        }else{

            // This is the older-platform path, whose entries need no point mapping. The same loop
            // turns it into {MDVR:{PIS:{PBT:{RDL:"?"}}}}.
            var sequence = "MDVR-PIS-PBT-RDL"
            require(sequence.contains('-'))
            val list = sequence.split('-')
            val mapData = hashMapOf<String, Any>()
            var next = hashMapOf<String, Any>()
            list.forEachIndexed { index, s ->
                val m = hashMapOf<String, Any>()
                if (index == list.size - 1) {
                    next[s] = "?"
                } else {
                    if (index == 0)next = mapData
                    next[s] = m
                    next = m
                }
            }
            val map = HashMap<String, Any>()
            map["OPERATION"] = "GET"
            map["MODULE"] = "CONFIGMODEL"
            map["PARAMETER"] = mapData
            val json = Gson().toJson(map)

            launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {

                // Same blocking request as on the newer platform, differing only in the path
                // inside the JSON.
                val mdvrConfig = generalImpl.getMDVRConfig(json)
                val responseStr = mdvrConfig.getResponseStr()
                try {
                    if (!TextUtils.isEmpty(responseStr)) {
                        val response = JSONObject(responseStr)
                        var json = response
                        // Makes three descents (MDVR, PIS, PBT) before reading the value under
                        // RDL.
                        list.forEachIndexed { index, s ->
                            if(index != list.size - 1){
                                if (!json.has(s)) {
                                    return@launch
                                } else {
                                    json = json.getJSONObject(s)
                                }
                            }else{
                                when {
                                    List::class.java == ArrayList::class.java || ArrayList::class.java == ArrayList::class.java -> {
                                        val ja = json.getJSONArray(s)
                                        val type = object : TypeToken<ArrayList<TopViewBsdDotEntity>>() {}.type
                                        val list: ArrayList<TopViewBsdDotEntity> = Gson().fromJson(ja.toString(), type)
                                        // The list is cached before posting; setParam later edits
                                        // this list in place.
                                        cachedArraylist = list
                                        // Entries are posted as parsed, so the observer gets the
                                        // very object stored in cachedArraylist.
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getParam.postValue(list[0])
                                            }
                                            1 ->{
                                                livedata_getParam.postValue(list[1])
                                            }
                                        }

                                    }
                                    ArrayList::class.java == Int::class.javaObjectType || ArrayList::class.java == Long::class.javaObjectType || ArrayList::class.java == Double::class.javaObjectType || ArrayList::class.java == Boolean::class.javaObjectType || ArrayList::class.java == String::class.java -> {
                                        var obj: ArrayList<TopViewBsdDotEntity> = json.get(s) as ArrayList<TopViewBsdDotEntity>
                                        cachedArraylist = obj
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getParam.postValue(obj[0])
                                            }
                                            1 ->{
                                                livedata_getParam.postValue(obj[1])
                                            }
                                        }

                                    }
                                    else -> {
                                        val jo = json.getJSONObject(s)
                                        val list: ArrayList<TopViewBsdDotEntity> = Gson().fromJson(jo.toString(), ArrayList::class.java) as ArrayList<TopViewBsdDotEntity>
                                        cachedArraylist = list
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getParam.postValue(list[0])
                                            }
                                            1 ->{
                                                livedata_getParam.postValue(list[1])
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ExceptionHandler.handle(e)
                    ExceptionHandler.handle(e)
                    livedata_error.postValue(null)
                }
            }
        }
    }

    /**
     * Maps the device's flat point list to lettered dots. Point index 3·(n−1)+k goes to dot n of
     * letter a, b or c for k = 0, 1, 2. For example a2 comes from index 3, b4 from index 10 and c3
     * from index 8. pointList needs at least twelve entries or this throws
     * IndexOutOfBoundsException, which getParam and getDefault catch.
     */
    private fun convertBSDTTopViewToPISTopView(bsdtEntity: C53TopBSDEntity): TopViewBsdDotEntity {

        val pisTopViewEntity = TopViewBsdDotEntity()
        pisTopViewEntity.a1x = bsdtEntity.pointList[0].x
        pisTopViewEntity.a1y = bsdtEntity.pointList[0].y
        // This is a stride of three: consecutive numbers of the same letter sit three points
        // apart.
        pisTopViewEntity.a2x = bsdtEntity.pointList[3].x
        pisTopViewEntity.a2y = bsdtEntity.pointList[3].y
        pisTopViewEntity.a3x = bsdtEntity.pointList[6].x
        pisTopViewEntity.a3y = bsdtEntity.pointList[6].y
        pisTopViewEntity.a4x = bsdtEntity.pointList[9].x
        pisTopViewEntity.a4y = bsdtEntity.pointList[9].y
        pisTopViewEntity.b1x = bsdtEntity.pointList[1].x
        pisTopViewEntity.b1y = bsdtEntity.pointList[1].y
        pisTopViewEntity.b2x = bsdtEntity.pointList[4].x
        pisTopViewEntity.b2y = bsdtEntity.pointList[4].y
        pisTopViewEntity.b3x = bsdtEntity.pointList[7].x
        pisTopViewEntity.b3y = bsdtEntity.pointList[7].y
        pisTopViewEntity.b4x = bsdtEntity.pointList[10].x
        pisTopViewEntity.b4y = bsdtEntity.pointList[10].y
        pisTopViewEntity.c1x = bsdtEntity.pointList[2].x
        pisTopViewEntity.c1y = bsdtEntity.pointList[2].y
        pisTopViewEntity.c2x = bsdtEntity.pointList[5].x
        pisTopViewEntity.c2y = bsdtEntity.pointList[5].y
        pisTopViewEntity.c3x = bsdtEntity.pointList[8].x
        pisTopViewEntity.c3y = bsdtEntity.pointList[8].y
        pisTopViewEntity.c4x = bsdtEntity.pointList[11].x
        pisTopViewEntity.c4y = bsdtEntity.pointList[11].y
        return pisTopViewEntity
    }

    /**
     * Reverses convertBSDTTopViewToPISTopView and builds exactly twelve points in the order a1,
     * b1, c1, a2 … c4, so a round trip returns the same coordinates. Only pointList is set on the
     * new entity. Other fields of the entry it replaces in setParam are not copied over.
     */
    private fun convertPISTopViewToBSDTTopView(topViewBsdDotEntity: TopViewBsdDotEntity): C53TopBSDEntity {

        val bsdt = C53TopBSDEntity()
        // The list starts empty, so each explicit index equals the list size at that step and
        // every add appends.
        bsdt.pointList = ArrayList()
        bsdt.pointList.add(0, PointEntity(topViewBsdDotEntity.a1x, topViewBsdDotEntity.a1y))
        bsdt.pointList.add(1, PointEntity(topViewBsdDotEntity.b1x, topViewBsdDotEntity.b1y))
        bsdt.pointList.add(2, PointEntity(topViewBsdDotEntity.c1x, topViewBsdDotEntity.c1y))
        bsdt.pointList.add(3, PointEntity(topViewBsdDotEntity.a2x, topViewBsdDotEntity.a2y))
        bsdt.pointList.add(4, PointEntity(topViewBsdDotEntity.b2x, topViewBsdDotEntity.b2y))
        bsdt.pointList.add(5, PointEntity(topViewBsdDotEntity.c2x, topViewBsdDotEntity.c2y))
        bsdt.pointList.add(6, PointEntity(topViewBsdDotEntity.a3x, topViewBsdDotEntity.a3y))
        bsdt.pointList.add(7, PointEntity(topViewBsdDotEntity.b3x, topViewBsdDotEntity.b3y))
        bsdt.pointList.add(8, PointEntity(topViewBsdDotEntity.c3x, topViewBsdDotEntity.c3y))
        bsdt.pointList.add(9, PointEntity(topViewBsdDotEntity.a4x, topViewBsdDotEntity.a4y))
        bsdt.pointList.add(10, PointEntity(topViewBsdDotEntity.b4x, topViewBsdDotEntity.b4y))
        bsdt.pointList.add(11, PointEntity(topViewBsdDotEntity.c4x, topViewBsdDotEntity.c4y))
        return bsdt
    }

    /**
     * Replaces the entry at topViewBsdIndex in the list cached by the last getParam and writes the
     * whole list back. Valid indexes run from 0 to the cache size minus one. An index out of that
     * range throws from removeAt, and nothing here catches it. The outcome arrives on
     * livedata_setParamResult.
     */
    fun setParam(topViewBsdIndex: Int, topViewBsdDotEntity: TopViewBsdDotEntity){

        if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()){

            // getParam must have cached at least two entries, the ones indexed by directions 0 and
            // 1. Otherwise -1 is posted and nothing is sent.
            if(cachedBSDTArraylist.size >= 2){
                // Removing and then inserting at the same index keeps the order, so the other
                // entry stays in place. Example: with [e0, e1] and index 1, the list becomes [e0,
                // converted].
                cachedBSDTArraylist.removeAt(topViewBsdIndex)
                cachedBSDTArraylist.add(topViewBsdIndex,convertPISTopViewToBSDTTopView(topViewBsdDotEntity))
                // Writes under the same path getParam read from, and forwards the callback's
                // integer unchanged.
                setConfig("MDVR-IAP-BSDT", cachedBSDTArraylist) { t: Int ->
                    livedata_setParamResult.postValue(t)
                }
            }else{
                livedata_setParamResult.postValue(-1)
            }

        }else{

            if(cachedArraylist.size >= 2){

                // The caller's object is stored without a copy. Later changes to it alter what the
                // next setParam sends.
                cachedArraylist.removeAt(topViewBsdIndex)
                cachedArraylist.add(topViewBsdIndex,topViewBsdDotEntity)
                setConfig("MDVR-PIS-PBT-RDL", cachedArraylist) { t: Int ->
                    livedata_setParamResult.postValue(t)
                }
            }else{
                // -1 is posted when no older-platform getParam has filled the cache with two
                // entries.
                livedata_setParamResult.postValue(-1)
            }
        }

    }

    /**
     * Builds the same request and parsing as getParam, but goes through getMDVRDefaultConfig and
     * posts to livedata_getDefaultParam. Both caches stay untouched, so a later setParam still
     * edits the list from the last getParam.
     */
    fun getDefault(){

        if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()){

            var sequence = "MDVR-IAP-BSDT"
            require(sequence.contains('-'))
            val list = sequence.split('-')
            val mapData = hashMapOf<String, Any>()
            var next = hashMapOf<String, Any>()
            list.forEachIndexed { index, s ->
                val m = hashMapOf<String, Any>()
                if (index == list.size - 1) {
                    next[s] = "?"
                } else {
                    if (index == 0)next = mapData
                    next[s] = m
                    next = m
                }
            }
            val map = HashMap<String, Any>()
            map["OPERATION"] = "GET"
            map["MODULE"] = "CONFIGMODEL"
            map["PARAMETER"] = mapData
            val json = Gson().toJson(map)

            launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {

                // Fetches the default configuration. The reply is walked along the same key path
                // as the current configuration.
                var mdvrConfig =  generalImpl.getMDVRDefaultConfig(json)
                val responseStr = mdvrConfig.getResponseStr()
                try {
                    if (!TextUtils.isEmpty(responseStr)) {
                        val response = JSONObject(responseStr)
                        var json = response
                        list.forEachIndexed { index, s ->
                            if(index != list.size - 1){
                                if (!json.has(s)) {
                                    return@launch
                                } else {
                                    json = json.getJSONObject(s)
                                }
                            }else{
                                when {
                                    List::class.java == ArrayList::class.java || ArrayList::class.java == ArrayList::class.java -> {
                                        val ja = json.getJSONArray(s)
                                        val type = object : TypeToken<ArrayList<C53TopBSDEntity>>() {}.type
                                        val list: ArrayList<C53TopBSDEntity> = Gson().fromJson(ja.toString(), type)
                                        // Nothing is cached here. The chosen default entry is
                                        // mapped from its point list to lettered dots and posted.
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getDefaultParam.postValue(convertBSDTTopViewToPISTopView(list[0]))
                                            }
                                            1 ->{
                                                livedata_getDefaultParam.postValue(convertBSDTTopViewToPISTopView(list[1]))

                                            }
                                        }

                                    }
                                    ArrayList::class.java == Int::class.javaObjectType || ArrayList::class.java == Long::class.javaObjectType || ArrayList::class.java == Double::class.javaObjectType || ArrayList::class.java == Boolean::class.javaObjectType || ArrayList::class.java == String::class.java -> {
                                        var obj: ArrayList<C53TopBSDEntity> = json.get(s) as ArrayList<C53TopBSDEntity>

                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getDefaultParam.postValue(convertBSDTTopViewToPISTopView(obj[0]))
                                            }
                                            1 ->{
                                                livedata_getDefaultParam.postValue(convertBSDTTopViewToPISTopView(obj[1]))
                                            }
                                        }

                                    }
                                    else -> {
                                        val jo = json.getJSONObject(s)
                                        val list: ArrayList<C53TopBSDEntity> = Gson().fromJson(jo.toString(), ArrayList::class.java) as ArrayList<C53TopBSDEntity>

                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getDefaultParam.postValue(convertBSDTTopViewToPISTopView(list[0]))
                                            }
                                            1 ->{
                                                livedata_getDefaultParam.postValue(convertBSDTTopViewToPISTopView(list[1]))

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ExceptionHandler.handle(e)
                    ExceptionHandler.handle(e)
                    // A failure while reading defaults uses the same livedata_error as getParam,
                    // so observers cannot tell which request failed.
                    livedata_error.postValue(null)
                }
            }

        }else{

            // Older-platform defaults use the same path and request shape as the older-platform
            // getParam.
            var sequence = "MDVR-PIS-PBT-RDL"
            require(sequence.contains('-'))
            val list = sequence.split('-')
            val mapData = hashMapOf<String, Any>()
            var next = hashMapOf<String, Any>()
            list.forEachIndexed { index, s ->
                val m = hashMapOf<String, Any>()
                if (index == list.size - 1) {
                    next[s] = "?"
                } else {
                    if (index == 0)next = mapData
                    next[s] = m
                    next = m
                }
            }
            val map = HashMap<String, Any>()
            map["OPERATION"] = "GET"
            map["MODULE"] = "CONFIGMODEL"
            map["PARAMETER"] = mapData
            val json = Gson().toJson(map)

            launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {

                // Fetches defaults for the older-platform path. Like the call above, it sits
                // outside the try.
                var mdvrConfig =  generalImpl.getMDVRDefaultConfig(json)
                val responseStr = mdvrConfig.getResponseStr()
                try {
                    if (!TextUtils.isEmpty(responseStr)) {
                        val response = JSONObject(responseStr)
                        var json = response
                        list.forEachIndexed { index, s ->
                            if(index != list.size - 1){
                                if (!json.has(s)) {
                                    return@launch
                                } else {
                                    json = json.getJSONObject(s)
                                }
                            }else{
                                when {
                                    List::class.java == ArrayList::class.java || ArrayList::class.java == ArrayList::class.java -> {
                                        val ja = json.getJSONArray(s)
                                        val type = object : TypeToken<ArrayList<TopViewBsdDotEntity>>() {}.type
                                        val list: ArrayList<TopViewBsdDotEntity> = Gson().fromJson(ja.toString(), type)
                                        // Posts the parsed default entry as it is; cachedArraylist
                                        // is not replaced.
                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getDefaultParam.postValue(list[0])
                                            }
                                            1 ->{
                                                livedata_getDefaultParam.postValue(list[1])

                                            }
                                        }

                                    }
                                    ArrayList::class.java == Int::class.javaObjectType || ArrayList::class.java == Long::class.javaObjectType || ArrayList::class.java == Double::class.javaObjectType || ArrayList::class.java == Boolean::class.javaObjectType || ArrayList::class.java == String::class.java -> {
                                        var obj: ArrayList<TopViewBsdDotEntity> = json.get(s) as ArrayList<TopViewBsdDotEntity>

                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getDefaultParam.postValue(obj[0])
                                            }
                                            1 ->{
                                                livedata_getDefaultParam.postValue(obj[1])
                                            }
                                        }

                                    }
                                    else -> {
                                        val jo = json.getJSONObject(s)
                                        val list: ArrayList<TopViewBsdDotEntity> = Gson().fromJson(jo.toString(), ArrayList::class.java) as ArrayList<TopViewBsdDotEntity>

                                        when(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION){

                                            0 ->{
                                                livedata_getDefaultParam.postValue(list[0])
                                            }
                                            1 ->{
                                                livedata_getDefaultParam.postValue(list[1])

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ExceptionHandler.handle(e)
                    ExceptionHandler.handle(e)
                    livedata_error.postValue(null)
                }
            }
        }

    }


}
