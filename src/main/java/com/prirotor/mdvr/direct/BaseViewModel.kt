/*
 * Lets ViewModels read and write device configuration values by a dash-separated path. Each getter
 * turns the path into nested maps ending in a "?" placeholder, wraps them in a GET request for the
 * CONFIGMODEL module, serialises the request with Gson and sends it through generalImpl in a
 * coroutine. The JSON reply is then walked along the same path, and the value at the last key is
 * converted to the requested type before the result callback runs. setConfig builds the same
 * nesting with the entity as the leaf, and onCleared cancels the coroutine scope that every
 * request is launched in.
 */
package com.prirotor.mdvr.direct

import android.arch.lifecycle.ViewModel
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.socks.library.KLog
import com.symetia.sdk2.ExceptionHandler
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.common.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Delegates CoroutineScope to MainScope, so each launch below belongs to this ViewModel's job;
 * each launch passes its own dispatcher, so the Main default is never used.
 */
open class BaseViewModel : ViewModel(), CoroutineScope by MainScope() {
    /**
     * Takes the runtime class, so each subclass gets its own simple name.
     */
    protected var TAG = javaClass.simpleName

    /**
     * Shared SDK entry point used by every config read and write below.
     */
    val generalImpl = GeneralImpl.getInstance()


    // strParam is a dash-separated path into the device config, e.g. "A-B-C"
    inline fun <reified T : Any>getConfig(strParam:String,
                 noinline blockOnResult: (T) -> Any
                 ,noinline blockOnError: (Exception) -> Any,isGetDefaultParam:Boolean = false
    ) {

        // Requiring a dash means the split yields at least two parts, so index 0 is never the last
        // one and preMap is always swapped for root before anything is put into it.
        if (!strParam.contains("-"))
            throw  IllegalArgumentException()

        val parmaArray = strParam.split("-")

        val root = HashMap<String,Any>()

        var preMap = HashMap<String,Any>()

        // For "A-B-C" this builds root = {A:{B:{C:"?"}}}: A and B each get a fresh map and become
        // the next parent, and C gets the placeholder.
        parmaArray.forEachIndexed { index, s ->
            val map = HashMap<String,Any>()

            if (index == parmaArray.size-1)
                preMap.put(s,"?")
            else{
                if (index==0) preMap = root
                preMap.put(s,map)
                preMap = map
                }
        }

        val get = HashMap<String,Any>().apply {
            put("OPERATION","GET")
            put("MODULE","CONFIGMODEL")
            put("PARAMETER",root)
        }

        val cmd = Gson().toJson(get)

        // Runs the SDK call on a dispatcher wrapping Constant.mSingleExecutorServiceToGetConfig,
        // so blockOnResult and blockOnError are also invoked on that executor's thread, not the
        // main thread.
        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            // The request is made before the try, so only parsing and callback failures reach
            // blockOnError.
            val result = if (!isGetDefaultParam) generalImpl.getMDVRConfig(cmd) else generalImpl.getMDVRDefaultConfig(cmd)
            val responseStr = result.responseStr
            try {
                // An empty reply ends the coroutine without calling either callback.
                if (TextUtils.isEmpty(responseStr)) return@launch
                var obj = JSONObject(responseStr)
                parmaArray.forEachIndexed { index, s ->
                    if (index != parmaArray.size-1) {
                        // A missing intermediate key also ends silently; forEachIndexed is inline,
                        // so return@launch leaves the whole coroutine, not just this element.
                        if (obj.has(s))
                            obj = obj.getJSONObject(s)
                        else
                            return@launch
                    }else{
                        if (T::class.java == List::class.java || T::class.java == ArrayList::class.java){
                            val array = obj.getJSONArray(s)


                            // Because T is reified, the TypeToken keeps the element type, so for
                            // example a List of a data class deserialises into those objects
                            // rather than maps.
                            val type = object : TypeToken<T>() {}.type
                            blockOnResult(Gson().fromJson(array.toString(),type))
                        }else if (T::class.java == Int::class.javaObjectType || T::class.java == Long::class.javaObjectType
                                || T::class.java == Double::class.javaObjectType || T::class.java == Boolean::class.javaObjectType
                                || T::class.java == String::class.java){
                            // The cast is unchecked, so a JSON value of a different type can fail
                            // later in the caller instead of here. Long and Double are read as
                            // numbers of that type first.
                            blockOnResult((when (T::class.java) {
                                Long::class.javaObjectType -> obj.getLong(s)
                                Double::class.javaObjectType -> obj.getDouble(s)
                                else -> obj.get(s)
                            }) as T)
                        }
                        else{
                            // Any other type must be a nested JSON object; getJSONObject throws on
                            // an array or primitive, and that ends in blockOnError.
                            val jsonObject = obj.getJSONObject(s)
                            blockOnResult(Gson().fromJson(jsonObject.toString(), T::class.java))
                        }
                    }
                }

            }catch (e:Exception){
                // Exceptions thrown by blockOnResult itself are also caught here and passed to
                // blockOnError.
                ExceptionHandler.handle(e)
                blockOnError(e)
            }
        }
    }


    /**
     * Same flow as getConfig for callers that pass a Class instead of a reified type; it has no
     * List branch, so arrays are read with getJavaListConfig.
     */
    fun <T>getJavaObjectConfig(clazz: Class<T>,strParam: String,
                                       blockOnResult: (T) -> Any
                                       ,blockOnError: (Exception) -> Any,isGetDefaultParam:Boolean = false
    ) {

        if (!strParam.contains("-"))
            throw  IllegalArgumentException()

        val parmaArray = strParam.split("-")

        val root = HashMap<String,Any>()

        var preMap = HashMap<String,Any>()

        parmaArray.forEachIndexed { index, s ->
            val map = HashMap<String,Any>()

            if (index == parmaArray.size-1)
                preMap.put(s,"?")
            else{
                if (index==0) preMap = root
                preMap.put(s,map)
                preMap = map
            }
        }

        val get = HashMap<String,Any>().apply {
            put("OPERATION","GET")
            put("MODULE","CONFIGMODEL")
            put("PARAMETER",root)
        }

        val cmd = Gson().toJson(get)

        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {
            val result = if (!isGetDefaultParam) generalImpl.getMDVRConfig(cmd) else generalImpl.getMDVRDefaultConfig(cmd)

            val responseStr = result.responseStr
            try {
                if (TextUtils.isEmpty(responseStr)) return@launch
                var obj = JSONObject(responseStr)
                parmaArray.forEachIndexed { index, s ->
                    if (index != parmaArray.size-1) {
                        if (obj.has(s))
                            obj = obj.getJSONObject(s)
                        else
                            return@launch
                    }else{
                        if (clazz == Int::class.javaObjectType || clazz == Long::class.javaObjectType
                                || clazz == Double::class.javaObjectType || clazz == Boolean::class.javaObjectType
                                || clazz == String::class.java){
                            // T is erased here, so the cast is not checked and the callback
                            // receives the value in whatever type org.json parsed it to.
                            blockOnResult(obj.get(s) as T)
                        }
                        else{
                            val jsonObject = obj.getJSONObject(s)
                            // Gson maps the nested object onto clazz.
                            blockOnResult(Gson().fromJson(jsonObject.toString(), clazz))
                        }
                    }
                }

            }catch (e:Exception){
                ExceptionHandler.handle(e)
                blockOnError(e)
            }
        }
    }

    fun <T>getJavaListConfig(itemClazz: Class<T>,strParam: String,
                               blockOnResult: (List<@JvmSuppressWildcards T>) -> Any
                               ,blockOnError: (Exception) -> Any,isGetDefaultParam:Boolean = false
    ) {

        if (!strParam.contains("-"))
            throw  IllegalArgumentException()

        val parmaArray = strParam.split("-")

        val root = HashMap<String,Any>()

        var preMap = HashMap<String,Any>()

        parmaArray.forEachIndexed { index, s ->
            val map = HashMap<String,Any>()

            if (index == parmaArray.size-1)
                preMap.put(s,"?")
            else{
                if (index==0) preMap = root
                preMap.put(s,map)
                preMap = map
            }
        }

        val get = HashMap<String,Any>().apply {
            put("OPERATION","GET")
            put("MODULE","CONFIGMODEL")
            put("PARAMETER",root)
        }

        val cmd = Gson().toJson(get)

        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()) {

            // Logs the thread the coroutine runs on, at error level under the tag "ai".
            KLog.e("ai","getJavaListConfig launch current name ${Thread.currentThread().name}")

            val result = if (!isGetDefaultParam) generalImpl.getMDVRConfig(cmd) else generalImpl.getMDVRDefaultConfig(cmd)

            val responseStr = result.responseStr
            try {
                if (TextUtils.isEmpty(responseStr)) return@launch
                var obj = JSONObject(responseStr)
                parmaArray.forEachIndexed { index, s ->
                    if (index != parmaArray.size-1) {
                        if (obj.has(s))
                            obj = obj.getJSONObject(s)
                        else
                            return@launch
                    }else{
                        val array = obj.getJSONArray(s)

                        val list = arrayListOf<T>()

                        // The element type is checked once per element; an empty array gives an
                        // empty list and the callback still runs.
                        for (i in 0 until array.length()){
                            if (itemClazz == Int::class.javaObjectType || itemClazz == Long::class.javaObjectType
                                    || itemClazz == Double::class.javaObjectType || itemClazz == Boolean::class.javaObjectType
                                    || itemClazz == String::class.java){
                                // Wrapper and String elements are added as org.json returned them,
                                // without conversion.
                                list.add(array.get(i) as T)
                            }
                            else{
                                // Other element types must be JSON objects; one primitive element
                                // throws, the partial list is dropped and blockOnError runs
                                // instead.
                                val jsonObject = array.getJSONObject(i)
                                list.add(Gson().fromJson(jsonObject.toString(), itemClazz))
                            }
                        }
                        blockOnResult(list)
                    }
                }

            }catch (e:Exception){
                ExceptionHandler.handle(e)
                blockOnError(e)
            }
        }
    }

    /**
     * Writes entity at the path: for "A-B-C" the body is {A:{B:{C:entity}}}, serialised by Gson
     * without the OPERATION/MODULE wrapper the getters use.
     */
    fun setConfig(strParam:String,entity: Any,blockOnResult: (Int) -> Any) {

        if (!strParam.contains("-"))
            throw  IllegalArgumentException()

        val parmaArray = strParam.split("-")


        val root = HashMap<String,Any>()

        var preMap = HashMap<String,Any>()

        parmaArray.forEachIndexed { index, s ->
            val map = HashMap<String,Any>()

            if (index == parmaArray.size-1)
                preMap.put(s,entity)
            else{
                if (index==0) preMap = root
                preMap.put(s,map)
                preMap = map
            }
        }

        launch(Constant.mSingleExecutorServiceToGetConfig.asCoroutineDispatcher()){
            // The Int from setMDVRConfig is passed unchanged to blockOnResult on the executor's
            // thread; this method has no error callback.
            val setMDVRConfig = generalImpl.setMDVRConfig(Gson().toJson(root))
            blockOnResult(setMDVRConfig)
        }

    }


    override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope job, so a request launched from this ViewModel that has not
        // started yet will not run.
        cancel()
    }
}
